/*
 * Fetches doctor titles from UserService on a background thread and shows their names in a list.
 * Tapping a row returns that entry's id and name to the caller with RESULT_OK and closes the
 * screen. The activity is its own click listener, used only for the back arrow. On a failed
 * request, the msg that came back is shown in a toast.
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
import com.fenrivan.followup.entity.DoctorTitle;
import com.fenrivan.followup.service.UserService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:选择职称
 */
public class ChooseTitleActivity extends BaseActivity implements View.OnClickListener {
	private ListView mListView;
	private ArrayAdapter<String> mAdapter;
	/**
	 * Written on the worker thread and read on the UI thread; a row position indexes directly into
	 * its data list.
	 */
	private DoctorTitle doctorTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_title);
		setTitle(getString(R.string.select_job_title));
		tv_leftImage = (ImageView) findViewById(R.id.tv_leftImage);
		tv_leftImage.setOnClickListener(this);
		mListView = findViewById(R.id.lv_data);
		mListView.setCacheColorHint(0);
		mListView.setDivider(null);
		loadData();
	}

	private void loadData() {
		DialogUtil.showProgress(ChooseTitleActivity.this);

		new Thread(() -> {
            // Blocking call, kept off the main thread; the result is applied inside runOnUiThread.
            doctorTitle = UserService.getInstance().getDoctorTitle();
            runOnUiThread(() -> {
                DialogUtil.dismissProgress();
                if (doctorTitle.success) {
                    List<String> data = new ArrayList<>();
                    for (int i = 0; i < doctorTitle.data.size(); i++) {
                        data.add(doctorTitle.data.get(i).name);
                    }

                    mAdapter = new ArrayAdapter<>(ChooseTitleActivity.this,
                            android.R.layout.simple_list_item_1, data);
                    mListView.setAdapter(mAdapter);
                    mListView.setOnItemClickListener((parent, view, position, id) -> {
                        Intent intent = new Intent();
                        // The position equals the index into doctorTitle.data because the adapter
                        // was built from it in the same order.
                        intent.putExtra("id", doctorTitle.data.get(position).id);
                        intent.putExtra("name", doctorTitle.data.get(position).name);
                        setResult(RESULT_OK, intent);
                        finish();
                    });
                } else {
                    ToastUtils.showToast(ChooseTitleActivity.this, doctorTitle.msg, Toast.LENGTH_SHORT);
                }
            });
        }).start();
	}

	@Override
	public void onClick(View v) {
		// Only the back arrow finishes the screen; any other id is ignored.
		switch (v.getId()) {
		case R.id.tv_leftImage:
			finish();
			break;
		default:
			break;
		}

	}
}
