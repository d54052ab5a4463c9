/*
 * Lists the current doctor's topics for the current team. Each row has a send action that opens
 * TopicSendMessageActivity with that topic's id. onCreate attaches an adapter over mListData and
 * starts LoadDataTask, and the task's result replaces mListData on the UI thread.
 */
package com.fenrivan.followup.view;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.dossier.CsmTopic;
import com.fenrivan.followup.entity.dossier.CsmTopic4Json;
import com.fenrivan.followup.service.dossier.CsmTopicService;
import com.fenrivan.followup.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicListActivity extends LoginDoctorFilterActivity {
    ListView mListView;
    /**
     * LoadDataTask replaces this list rather than filling it. Because the adapter reads the field
     * on every call, it shows the new list.
     */
    List<CsmTopic> mListData = new ArrayList<CsmTopic>();
    private myAdapter mAdapter;
    private MyApplication mApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_list);
        setTitle("选择专题");
        mApp = (MyApplication) getApplication();
        mListView = findViewById(R.id.mListView);
        // Built with the application context, which is used only to get the layout inflater.
        mAdapter = new myAdapter(getApplicationContext());
        mListView.setAdapter(mAdapter);
        new LoadDataTask().execute();
    }

    private class myAdapter extends BaseAdapter {
        private Context ctx;
        private LayoutInflater inflater;

        public myAdapter(Context ctx) {
            this.ctx = ctx;
            inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Reads the field at call time, so notifyDataSetChanged picks up a list swapped in by
            // LoadDataTask.
            return mListData.size();
        }

        @Override
        public Object getItem(int position) {
            return mListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call. The ViewHolder only gathers this one row's views.
            View v = inflater.inflate(R.layout.item_topic_send_message, null);
            ViewHolder vh = new ViewHolder();
            // Final so that the send listener uses this row's topic.
            final CsmTopic ct = mListData.get(position);
            vh.item_topic_topic_date = v
                    .findViewById(R.id.item_topic_topic_date);
            // Null fields are shown as empty text.
            vh.item_topic_topic_date.setText(ct.valid_time == null ? ""
                    : ct.valid_time);
            vh.item_topic_topic_name = v
                    .findViewById(R.id.item_topic_topic_name);
            vh.item_topic_topic_name.setText(ct.topic_name == null ? ""
                    : ct.topic_name);
            vh.item_topic_csm_num = v
                    .findViewById(R.id.item_topic_csm_num);
            vh.item_topic_csm_num.setText(ct.csm_num == null ? "" : ct.csm_num);
            vh.item_topic_topic_des = v
                    .findViewById(R.id.item_topic_topic_des);
            vh.item_topic_topic_des
                    .setText(ct.topic_des == null ? "" : ct.topic_des);
            vh.ll_send = v.findViewById(R.id.ll_send);
            vh.ll_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(TopicListActivity.this,
                            TopicSendMessageActivity.class);
                    i.putExtra("topicId", ct.id);
                    startActivity(i);
                }
            });
            return v;
        }
    }

    public class ViewHolder {
        public TextView item_topic_topic_date;
        public TextView item_topic_topic_name;
        public TextView item_topic_csm_num;
        public TextView item_topic_topic_des;
        public LinearLayout ll_send;
    }

    private class LoadDataTask extends AsyncTask<Void, Void, Void> {
        CsmTopic4Json ct4j;

        @Override
        protected Void doInBackground(Void... params) {
            // A task cancelled before it runs skips the request.
            if (isCancelled()) {
                return null;
            }
            // Queries by the logged-in doctor's id and the team id held by the application.
            ct4j = CsmTopicService.getInstance().findByDocId(
                    getCurrDoctorICare().doctor_id, mApp.getCurrentTeamId());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            DialogUtil.dismissProgress();
            // On failure the list stays as it was, which at this point is empty.
            if (ct4j.success) {
                mListData = ct4j.data;
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
