/*
 * Shows a list of topics fetched for a healing id in a dialog. It marks the topics whose ids the
 * caller passed in as related, and hands the list back through PriorityListener when OK is tapped.
 * onCreate builds the views, then starts LoadDataTask, which queries CsmTopicService off the main
 * thread and fills the shared topicList in onPostExecute. topicList is the same list object given
 * to TopicListAdapter, so it is refreshed in place. setSelectedTopicIds has to be called before
 * the load finishes for its ids to be marked.
 */
package com.fenrivan.followup.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.Topic4Json1;
import com.fenrivan.followup.service.dossier.CsmTopicService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.Validator;
import com.fenrivan.followup.view.TopicListAdapter;

import java.util.ArrayList;
import java.util.List;

public class InGroupDialog extends Dialog implements View.OnClickListener {

    public Activity context;
    private String healingId;
    private Topic4Json1 r4j;
    /**
     * Created once and shared with the adapter. It is only cleared and refilled, never replaced,
     * so the adapter always sees the current data.
     */
    private List<Topic4Json1.TopicInfo> topicList = new ArrayList<Topic4Json1.TopicInfo>();
    private TopicListAdapter topicListAdapter;
    private List<String> mSelectedTopicIdList; // 外部传递过来的、已经设置好的题库 ID
    private MyApplication mApp;


    private PriorityListener listener;

    public interface PriorityListener {
        /**
         * 刷新优先级取值范围界面
         */
        public void refreshPriorityUI(final List<Topic4Json1.TopicInfo> inList);
    }


    public InGroupDialog(Activity context, String healingId, PriorityListener priorityListener) {
        super(context, R.style.team_dialog);
        this.context = context;
        this.healingId = healingId;
        this.listener = priorityListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ruzu_dialog);
        mApp = (MyApplication) context.getApplication();
        initView();
        // A null or empty id is sent as "0". The task applies the same default to a blank team id.
        if (healingId == null || "".equals(healingId)) {
            healingId = "0";
        }
        new LoadDataTask().execute(healingId);
    }

    private void initView() {
        ListView listView = (ListView) this.findViewById(R.id.lv_list);
        topicListAdapter = new TopicListAdapter(context, topicList);
        listView.setAdapter(topicListAdapter);

        ((TextView) this.findViewById(R.id.tv_cancel)).setOnClickListener(this);
        ((TextView) this.findViewById(R.id.tv_ok)).setOnClickListener(this);
    }


    /**
     * @param mSelectedTopicIds 传递系统设置中已经有的题库ID到这来，用于设置选中状态
     */
    public void setSelectedTopicIds(List<String> mSelectedTopicIds) {
        mSelectedTopicIdList = mSelectedTopicIds;
    }

    @Override
    public void onClick(View v) {
        // OK passes the live topicList, the same object the adapter shows, not a copy. Cancel just
        // closes the dialog.
        if (v.getId() == R.id.tv_ok) {
            listener.refreshPriorityUI(topicList);
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    private class LoadDataTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            try {
                String teamId = mApp.getCurrentTeamId();
                if (Validator.isBlank(mApp.getCurrentTeamId())) {
                    teamId = "0";
                }
                r4j = CsmTopicService.getInstance().queryTopicList(mApp.getCurrDoctorICare().doctor_id, teamId, params[0]);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception becomes a failed Topic4Json1 carrying the error_desc text plus the
                // exception message, so onPostExecute always has a result to check.
                r4j = new Topic4Json1(false, context.getString(R.string.error_desc) + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            DialogUtil.dismissProgress();
            if (r4j.success) {
                List<Topic4Json1.TopicInfo> tiList = r4j.data;
                // A successful result with null data leaves the current list untouched. Matching
                // ids set isRelated to "1", and other topics keep the value they came with. For
                // example, selected ids [a] over topics a and b marks only a.
                if (tiList != null) {
                    for (Topic4Json1.TopicInfo ti : tiList) {
                        if (mSelectedTopicIdList != null && mSelectedTopicIdList.contains(ti.id)) {
                            ti.isRelated = "1";
                        }
                    }
                    topicList.clear();
                    topicList.addAll(tiList);
                    topicListAdapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(context, r4j.msg, Toast.LENGTH_LONG).show();
            }
            super.onPostExecute(result);
        }
    }

}
