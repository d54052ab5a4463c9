/*
 * Shows a dialog listing the topics fetched for the current doctor and team, and reports the
 * tapped topic back through a callback. onCreate sets the layout, wires the list and adapter in
 * initView, then starts LoadDataTask. The task fills the shared r4j field on a background thread.
 * On the UI thread it then copies r4j.data into topicList, the same list object the adapter holds,
 * and notifies the adapter. Tapping a row builds a KeyValue of that topic's id and name, hands it
 * to the PriorityListener and dismisses the dialog.
 */
package com.fenrivan.followup.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.KeyValue;
import com.fenrivan.followup.entity.Topic4Json1;
import com.fenrivan.followup.service.dossier.CsmTopicService;
import com.fenrivan.followup.util.DensityUtils;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.Validator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseTitleDialog extends Dialog {

    /**
     * Activity used to build the dialog, to reach the application object, and to anchor the
     * progress indicator and toasts.
     */
    public Activity context;
    private PriorityListener listener;
    private ListView lv_topic_data;

    //分组分层数据
    private List<Topic4Json1.TopicInfo> topicList = new ArrayList<>();
    /**
     * The adapter holds topicList by reference, so clearing and refilling that list and then
     * calling notifyDataSetChanged is how loaded data reaches the screen.
     */
    private GroupSelectAdapter topicListAdapter;

    //网络请求实体类
    private Topic4Json1 r4j;

    /**
     * Assigned in onCreate before the task starts; the background task reads the doctor and team
     * ids from it.
     */
    private MyApplication mApp;

    //选中填充数据
    public static interface PriorityListener {
        public void refreshPriorityUI(KeyValue keyValue);
    }

    public ChooseTitleDialog(Activity context, PriorityListener listener) {
        super(context, R.style.team_dialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(R.layout.dialog_choose_title);

        mApp = (MyApplication) context.getApplication();

        // initView must run before the task is started so the adapter exists by the time
        // onPostExecute notifies it.
        initView();
        //加载数据
        new LoadDataTask().execute();
    }

    public void initView() {
        //分组View
        lv_topic_data = (ListView) this.findViewById(R.id.lv_topic_data);

        topicListAdapter = new GroupSelectAdapter(topicList);
        lv_topic_data.setAdapter(topicListAdapter);
        lv_topic_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The position indexes r4j.data directly; topicList was filled from that same
            // r4j.data, so the row indexes match.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //刷新UI
                listener.refreshPriorityUI(new KeyValue(r4j.data.get(position).id, r4j.data.get(position).topic_name));
                ChooseTitleDialog.this.dismiss();
            }
        });
    }

    //加载数据任务
    private class LoadDataTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the request; onPostExecute dismisses the progress
            // indicator on both success and failure.
            DialogUtil.showProgress(context);
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                // When Validator.isBlank reports the current team id as blank, the query is sent
                // with team id "0" instead.
                String team_id = mApp.getCurrentTeamId();
                if (Validator.isBlank(mApp.getCurrentTeamId())) {
                    team_id = "0";
                }
                r4j = CsmTopicService.getInstance().queryTopicList(mApp.getCurrDoctorICare().doctor_id, team_id, null);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception becomes a failed Topic4Json1 whose msg is the request-failure
                // string followed by the exception message, so onPostExecute still has a result to
                // read and shows it as a toast.
                r4j = new Topic4Json1(false, StringUtils.getString(R.string.request_server_exception) + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            DialogUtil.dismissProgress();
            // A successful reply with null data leaves the current list and rows unchanged.
            if (r4j.success) {
                if (r4j.data != null) {
                    topicList.clear();
                    topicList.addAll(r4j.data);
                    topicListAdapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(context, r4j.msg, Toast.LENGTH_LONG).show();
            }
            super.onPostExecute(result);
        }
    }

    //分组适配器
    public class GroupSelectAdapter extends BaseAdapter {
        public List<Topic4Json1.TopicInfo> topicList;
        private Map<Integer, View> map = new HashMap<Integer, View>();// 具体viewid map集合

        public GroupSelectAdapter(List<Topic4Json1.TopicInfo> topicList) {
            this.topicList = topicList;
        }

        public Map<Integer, View> getMap() {
            return map;
        }

        @Override
        public int getCount() {
            // Follows the shared list, so the list shows no rows until the load completes.
            return topicList.size();
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new 40dp-high, centred, 16sp TextView for every row showing the topic name,
            // without reusing convertView.
            TextView view = new TextView(parent.getContext());
            //设置view的宽高等...
            view.setHeight(DensityUtils.dp2px(context, 40));
            view.setTextSize(16);
            view.setGravity(Gravity.CENTER);
            view.setText(topicList.get(position).topic_name);
            return view;
        }

    }

}
