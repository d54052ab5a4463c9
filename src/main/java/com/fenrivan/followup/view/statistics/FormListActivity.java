/*
 * Shows a paged list of forms for one completion filter, either done or undone, and lets the user
 * select all reachable patients to send them a mass message. onCreate reads the FormNum filter
 * from the intent, decides done mode from the "isChecked" extra, and sets the title and column
 * weights. initData then wires the select-all checkbox, the adapter and the send button, and loads
 * page 1. loadData appends pages of 10 until the row count reaches the done or undone total
 * carried in params. Select-all state lives both in isJustClickedCheckAll and in the adapter, and
 * is reapplied to every newly loaded page.
 */
package com.fenrivan.followup.view.statistics;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.databinding.ActivityFormListBinding;
import com.fenrivan.followup.entity.FormNum;
import com.fenrivan.followup.entity.TheForm;
import com.fenrivan.followup.entity.UserIdPhone;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.util.CheckBoxUtil;
import com.fenrivan.followup.view.MassMessageActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

/**
 * 表单列表（未完成/已完成）
 *
 */
public class FormListActivity extends LoginDoctorFilterActivity {
    private ActivityFormListBinding binding;
    private FormListAdapter mAdapter;
    /**
     * True only when the isChecked extra is "0"; it hides sending and select-all and switches the
     * column layout.
     */
    private boolean isDone = false;
    private FormNum params;
    /**
     * One-based page number; it is advanced before each load-more request and stepped back on
     * failure.
     */
    private int pageNo = 1;
    /**
     * Remembers that a select-all succeeded, so pages loaded later are ticked as well.
     */
    private boolean isJustClickedCheckAll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFormListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String isChecked = getIntent().getStringExtra("isChecked");
        // The filter from the intent must be present; its flag is overwritten with the isChecked
        // extra, so every later query carries that value.
        params = (FormNum) getIntent().getSerializableExtra("params");
        params.flag = isChecked;

        // 0已完成 1未完成
        if ("0".equals(isChecked)) {
            isDone = true;
            binding.tvSend.setVisibility(View.GONE);
            binding.rlCheckAll.setVisibility(View.GONE);
            setTitle(getString(R.string.statistics_done_form_number) + "(" + params.doneNum + ")");
        } else {
            setTitle(getString(R.string.statistics_undone_form_number) + "(" + params.undoneNum + ")");
            binding.tvTableTitle.setText(R.string.statistics_plan_time);
        }

        // 更改控件weight
        changeTextViewWeight(binding.tvFormName, binding.tvDoctorName, binding.tvTableTitle);

        initData();
    }

    private void changeTextViewWeight(TextView tvFormName, TextView tvDoctorName, TextView tvTime) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Widths are 0, so the weights alone set the columns, and each mode sums to 1.0: done uses
        // 0.35+0.25+0.4, undone uses 0.5+0.2+0.3.
        lp.weight = isDone ? 0.35f : 0.5f;
        lp1.weight = isDone ? 0.25f : 0.2f;
        lp2.weight = isDone ? 0.4f : 0.3f;

        tvFormName.setLayoutParams(lp);
        tvDoctorName.setLayoutParams(lp1);
        tvTime.setLayoutParams(lp2);

        if (isDone) {
            tvTime.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    private void initData() {
        // Initial tip with a selected count of 0.
        SpannableString spannableString = new SpannableString(getString(R.string.statistics_select_patient) + "0" + getString(R.string.person));
        // The highlight offset depends on whether the default locale string contains "en"; the
        // span here covers the single character of "0", and the success callback reuses the same
        // start.
        int start = Locale.getDefault().toString().contains("en") ? 16 : 5;
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#487FBF")), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTip.setText(spannableString);
        binding.tvTip.setVisibility(View.VISIBLE);

        // 设置checkBox
        CheckBoxUtil.setCheckBox(binding.cbCheckAll, mContext, (int) getResources().getDimension(R.dimen.common_18), (int) getResources().getDimension(R.dimen.common_8));
        binding.cbCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClick runs after the box has already toggled, so checked means the user just
                // ticked it. The box is unticked at once and only ticked again once the server
                // returns the full user list.
                if (binding.cbCheckAll.isChecked()) {
                    binding.cbCheckAll.setChecked(false);
                    showProgress();
                    Rx1Service.getInstance()
                            .queryingAllUsers(params)
                            .subscribe(new Action1<UserIdPhone>() {
                                @Override
                                public void call(UserIdPhone userIdPhone) {
                                    // On success, the state is recorded in the activity and the
                                    // adapter and the user list is handed over. The highlight
                                    // covers the totals digits, for example totals 123 spans start
                                    // to start+3. Send is then enabled.
                                    isJustClickedCheckAll = true;
                                    mAdapter.setIsClickedCheckAll(true);
                                    mAdapter.setUserList(userIdPhone.userList);
                                    binding.cbCheckAll.setChecked(true);
                                    dismissProgress();
                                    SpannableString spannableString = new SpannableString(getString(R.string.statistics_select_patient) +
                                            userIdPhone.totals + getString(R.string.person));
                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#487FBF")),
                                            start, start + ("" + userIdPhone.totals).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    binding.tvTip.setText(spannableString);
                                    binding.tvTip.setVisibility(View.VISIBLE);
                                    binding.tvSend.setEnabled(true);
                                    updateListChecked(true);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // On failure the box stays unchecked and nothing else changes.
                                    dismissProgress();
                                    showToast(getString(R.string.failed_try_again));
                                    binding.cbCheckAll.setChecked(false);
                                }
                            });

                } else {
                    // Unticking clears the flag in the activity and the adapter, hides the tip,
                    // disables send, unticks rows and sets the adapter's user list to null.
                    isJustClickedCheckAll = false;
                    mAdapter.setIsClickedCheckAll(false);
                    binding.tvTip.setVisibility(View.GONE);
                    binding.tvSend.setEnabled(false);
                    updateListChecked(false);
                    mAdapter.setUserList(null);
                }
            }
        });


        // Pull-to-refresh is disabled; pages arrive only through load-more.
        binding.swipeLayout.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the checkbox, tip and send views so it can update them from taps on
        // rows.
        binding.recyclerView.setAdapter(mAdapter = new FormListAdapter(isDone, binding.cbCheckAll, binding.tvTip, binding.tvSend));
        mAdapter.setLoadMoreView(new FormLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request; onFailed steps it back so a retry asks for
                // the same page.
                pageNo++;
                loadData();
            }
        }, binding.recyclerView);

        binding.tvSend.setOnClickListener(view -> {
            MobclickAgent.onEvent(this, "statistics_mass");
            sendAll();
        });
        loadData();
    }

    /**
     * 根据userList更新列表checked
     */
    private void updateListChecked(boolean isChecked) {
        List<TheForm.PageDataBean> pageData = mAdapter.getData();
        for (TheForm.PageDataBean pageDataBean : pageData) {
            // Only rows with a phone number or the isPhonePrefixSf flag change; other rows keep
            // their checked state.
            if (!TextUtils.isEmpty(pageDataBean.userPhone) || pageDataBean.isPhonePrefixSf) {
                pageDataBean.isChecked = isChecked;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void loadData() {
        // 每页10条
        params.pageSize = 10;
        params.pageNo = pageNo;
        Rx1Service.getInstance().getTheForms(params).subscribe(new ProgressSubscriber<TheForm>(mContext) {
            @Override
            public void onSuccess(TheForm theForm) {
                mAdapter.addData(theForm.pageData);
                // The total is parsed from the string in params on each page. For example, with
                // undoneNum "25", two pages hold 20 rows and 20<25 gives loadMoreComplete; a third
                // page of 5 makes 25>=25 and gives loadMoreEnd.
                int totals = isDone ? Integer.parseInt(params.doneNum) : Integer.parseInt(params.undoneNum);
                mAdapter.setTotals(totals);
                if (mAdapter.getData().size() >= totals) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                // A page loaded after a select-all gets ticked too, so the selection covers every
                // loaded row.
                if (isJustClickedCheckAll) {
                    updateListChecked(true);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                pageNo--;
                mAdapter.loadMoreFail();
            }

        });
    }

    private void sendAll() {
        // The selected ID and phone list is stored in the application singleton before
        // MassMessageActivity starts, so the next screen can read it there.
        List<ArrayList<String>> data = mAdapter.getUserIdPhoneList();
        MyApplication.getInstance().setCheckedPatientData(data);
        startActivity(new Intent(mContext, MassMessageActivity.class));
    }
}
