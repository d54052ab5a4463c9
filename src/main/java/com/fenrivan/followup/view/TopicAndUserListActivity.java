/*
 * Lists dossier entries for the current doctor and team, filtered by a topic picked from a
 * horizontal bar and by a search text, with paging and swipe-to-delete. Each load runs on a plain
 * thread, posts its result to the UI thread and appends it to mListData, which the adapter
 * displays. The first successful load also appends the server's topics after the fixed first entry
 * and builds the topic bar. Tapping a topic, searching or loading more changes currentTopic, mPage
 * and the list before intiData is called again.
 */
package com.fenrivan.followup.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.DossierList4Json.DossierInfo;
import com.fenrivan.followup.entity.dossier.CsmTopic;
import com.fenrivan.followup.entity.dossier.DossierUserList4Json;
import com.fenrivan.followup.service.dossier.DossierService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.widget.swipelistview.BaseSwipeListViewListener;
import com.fenrivan.followup.widget.swipelistview.SwipeListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicAndUserListActivity extends BaseActivity {
    public CsmTopic csmTopic;
    public String searchText = "";
    /**
     * This is the adapter's backing list. Each load appends a page to it, so any action that
     * starts over must clear it first.
     */
    public List<DossierInfo> mListData = new ArrayList<DossierInfo>();
    public TopicUserListAdapter mAdapter;
    public SwipeListView lv_data;
    /**
     * 1-based page index, sent with a fixed page size of 10.
     */
    public int mPage = 1;
    public EditText et_searchtext;
    public LinearLayout hv_topic;
    public ImageView iv_search;
    public TextView tv_button_add;
    public List<TextView> tvlist = new ArrayList<TextView>();
    public List<CsmTopic> topicList = new ArrayList<CsmTopic>();
    /**
     * Index into topicList of the selected topic. Index 0 is the entry added in onCreate.
     */
    public int currentTopic = 0;
    /**
     * Static, so it holds the width of the last created instance. reloadSlide reads it.
     */
    public static int deviceWidth;
    private MyApplication mApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topicanduserlist);
        setTitle("病历列表");
        csmTopic = (CsmTopic) getIntent().getSerializableExtra("csmTopic");
        mApp = (MyApplication) getApplication();
        // Must run before reloadSlide, which derives the swipe offset from this width.
        deviceWidth = getDeviceWidth();
        lv_data = findViewById(R.id.lv_data_swip);
        mAdapter = new TopicUserListAdapter(this, R.layout.item_csm_popic,
                mListData, lv_data);
        hv_topic = findViewById(R.id.hv_topic);
        tv_button_add = findViewById(R.id.tv_button_add);
        lv_data.setAdapter(mAdapter);
        lv_data.setSwipeListViewListener(new TestBaseSwipeListViewListener());
        et_searchtext = findViewById(R.id.et_searchtext);
        iv_search = findViewById(R.id.iv_search);
        iv_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new search starts over at page 1 with an empty list; otherwise the results
                // would be added after the old rows.
                mPage = 1;
                mListData.clear();
                intiData();
            }
        });
        lv_data.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves on one page, and intiData appends that page to the rows already shown.
                mPage++;
                intiData();
            }
        });
        tv_button_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TopicAndUserListActivity.this, PatientInfoActivity.class);
                // Passes the selected topic's id under the key "patientId".
                intent.putExtra("patientId", topicList.get(currentTopic).id);
                startActivity(intent);
            }
        });
        reloadSlide();
        // Added before the first intiData, so that topicList.get(currentTopic) has an element at
        // index 0. It also makes a size of 1 the sign that the server topics are not loaded yet.
        CsmTopic topics = new CsmTopic();
        topics.id = "";
        topics.topic_name = "全部";
        topicList.add(topics);
        intiData();
    }

    private void intiData() {
        showProgress();
        new Thread() {
            @Override
            public void run() {
                // Trimmed, so a search of only spaces is sent as an empty string.
                searchText = et_searchtext.getText() == null ? "" : et_searchtext.getText().toString().trim();
                final DossierUserList4Json dossierUserList = DossierService
                        .getInstance().queryUserList(
                                getCurrDoctorICare().doctor_id, mApp.getCurrentTeamId(),
                                topicList.get(currentTopic).id, searchText, mPage, 10);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dossierUserList.success) {
                            mListData.addAll(dossierUserList.data.pageModel.pageData);
                            // Passes the server total and the count now held. For example, with
                            // totals 25, pages 1 and 2 leave 20 loaded, and page 3 brings the
                            // count to 25.
                            lv_data.onLoadMoreComplete(dossierUserList.data.pageModel.totals, mListData.size());
                            // True only before the server topics are appended, so the topic bar is
                            // built once and later loads keep the first topic list.
                            if (topicList.size() == 1) {
                                topicList.addAll(dossierUserList.data.topics);
                                intiTopic();
                            }
                        }
                        // Runs after a failed load too, so the progress is dismissed and the list
                        // is redrawn with what it already had.
                        mAdapter.notifyDataSetChanged();
                        dismissProgress();
                    }

                });
            }
        }.start();

    }

    private void intiTopic() {
        Log.d("msg", "初始化专题栏目");
        // Rebuilds the whole bar so that only the current topic is orange at size 18 and the rest
        // are black at size 14.
        hv_topic.removeAllViews();
        for (int i = 0; i < topicList.size(); i++) {
            // Copied to a final local so that each listener keeps its own index.
            final int num = i;
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_text, null);
            tv.setText(topicList.get(i).topic_name);
            if (currentTopic == i) {
                tv.setTextColor(getResources().getColor(R.color.base_text_orange));
                tv.setTextSize(18);
            } else {
                tv.setTextColor(getResources().getColor(R.color.base_text_black));
                tv.setTextSize(14);
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting a topic redraws the bar, then restarts paging from page 1 with an
                    // empty list.
                    currentTopic = num;
                    intiTopic();
                    mListData.clear();
                    mPage = 1;
                    intiData();
                }
            });
            hv_topic.addView(tv);

        }
    }

    private void reloadSlide() {
        lv_data.setSwipeMode(3);
        lv_data.setSwipeActionLeft(0);
        // The left offset is three quarters of the screen width; for example, 1080 px gives 810.
        lv_data.setOffsetLeft(deviceWidth * 3 / 4);
        lv_data.setAnimationTime(0);
        lv_data.setSwipeOpenOnLongPress(false);
    }


    class TestBaseSwipeListViewListener extends BaseSwipeListViewListener {

        @Override
        public void onClickFrontView(int position) {
            super.onClickFrontView(position);
            // Opens HealingListActivity with the tapped row's identity fields and the whole topic
            // list. The cast holds because topicList is an ArrayList.
            Intent intent = new Intent(TopicAndUserListActivity.this, HealingListActivity.class);
            intent.putExtra("dossierId", mListData.get(position).dossier_id);
            intent.putExtra("name", mListData.get(position).name);
            intent.putExtra("gender_code", mListData.get(position).gender_code);
            intent.putExtra("birth_date", mListData.get(position).birth_date);
            intent.putExtra("topicList",
                    (Serializable) topicList);
            startActivity(intent);
        }

        @Override
        public void onDismiss(int[] reverseSortedPositions) {
            // Each dismissed position gets its own confirmation dialog and its own delete request.
            for (int position : reverseSortedPositions) {
                deltetDossier(position);
            }
        }
    }

    private int getDeviceWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int mScreenWidth = dm.widthPixels;
        return mScreenWidth;
    }

    private void deltetDossier(final int position) {
        new AlertDialog.Builder(this)
                .setTitle("删除消息")
                .setMessage("删除该病历，请确认？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DialogUtil.showProgress(TopicAndUserListActivity.this);
                        // The delete call runs off the UI thread, and its result is handled back
                        // on it.
                        new Thread() {
                            BaseBeanMy result = null;

                            @Override
                            public void run() {
                                result = DossierService.getInstance()
                                        .deleteDossier(mListData.get(position).dossier_id, getCurrDoctorICare().doctor_id, mApp.getCurrentTeamId());
                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        DialogUtil.dismissProgress();
                                        // A null result and success false both count as failure.
                                        // The row at position is removed only on success.
                                        if (result != null && result.success) {
                                            mListData.remove(position);
                                            showToast("删除成功!");
                                            mAdapter.notifyDataSetChanged();
                                        } else {
                                            showToast("操作失败");
                                        }
                                    }
                                });
                            }
                        }.start();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

}
