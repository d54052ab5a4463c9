/*
 * Shows the doctor job titles fetched from UserService and hands the one the user taps back to the
 * calling activity. onCreate wires the back arrow and the list, then loadData fetches on a
 * background thread and passes the result to the UI thread. There the tag names fill a plain
 * ArrayAdapter. Tapping a row returns that entry's tagId and tagName with RESULT_OK and closes the
 * screen. A failed request shows a toast instead.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.entity.DoctorJobTitle;
import com.fenrivan.followup.service.UserService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:选择职称
 */
public class ChooseJobTitleActivity extends BaseActivity {
    private ListView mListView;
    private ArrayAdapter mAdapter;
    /**
     * Written on the worker thread and then read on the UI thread and in the click listener; the
     * rows are built from its data in order, so a row position is also an index into data.
     */
    private DoctorJobTitle doctorJobTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_job_title);
        setTitle(getString(R.string.select_duty));
        tv_leftImage = (ImageView) findViewById(R.id.tv_leftImage);
        tv_leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mListView = findViewById(R.id.lv_data);
        // A cache color hint of 0 makes the list's scrolling background transparent.
        mListView.setCacheColorHint(0);
        mListView.setDivider(null);
        loadData();
    }

    private void loadData() {
        // The progress dialog stays up until the UI-thread callback dismisses it, on success or
        // failure alike.
        DialogUtil.showProgress(ChooseJobTitleActivity.this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocking service call, which is why it runs on a separate thread rather than the
                // main thread.
                doctorJobTitle = UserService.getInstance().getDoctorJobTitle();
                // Views may only be touched on the UI thread, so the adapter and the dismissal
                // happen here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissProgress();
                        if (doctorJobTitle.success) {
                            List<String> data = new ArrayList<>();
                            for (int i = 0; i < doctorJobTitle.data.size(); i++) {
                                data.add(doctorJobTitle.data.get(i).tagName);
                            }

                            mAdapter = new ArrayAdapter(ChooseJobTitleActivity.this,
                                    android.R.layout.simple_list_item_1, data);
                            mListView.setAdapter(mAdapter);
                            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    Intent intent = new Intent();
                                    // The row position maps straight to the data index, e.g.
                                    // tapping the third row returns data.get(2).
                                    intent.putExtra("tagId", doctorJobTitle.data.get(position).tagId);
                                    intent.putExtra("tagName", doctorJobTitle.data.get(position).tagName);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        } else {
                            ToastUtils.showToast(ChooseJobTitleActivity.this, "请求数据失败", Toast.LENGTH_SHORT);
                        }
                    }
                });
            }
        }).start();
    }
}
