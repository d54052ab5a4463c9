/*
 * Shows a paged list of follow-up form completion rows, driven either by doctor query parameters
 * or by general form parameters, chosen by the "fromDoctor" intent extra. onCreate reads the
 * serialized parameters and decides whether this is the completed variant, which hides the send
 * and check-all controls. It then sets the header column weights, and initData builds the adapter
 * and loads page one. Each load-more request advances pageNo and fetches ten more rows, rolling
 * back on failure. The check-all box fetches every matching user id and phone from the server and
 * hands them to the adapter; the send button passes the adapter's checked list to the mass message
 * screen.
 */
package com.fenrivan.followup.view.statistics;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.databinding.ActivityFormListBinding;
import com.fenrivan.followup.entity.UserIdPhone;
import com.fenrivan.followup.entity.statistics.FormCompletionDoctor;
import com.fenrivan.followup.entity.statistics.FormNumCompletion;
import com.fenrivan.followup.entity.statistics.TheFormCompletion;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.util.CheckBoxUtil;
import com.fenrivan.followup.view.MassMessageActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class FormListCompletionActivity extends LoginDoctorFilterActivity {

    private ActivityFormListBinding binding;

    /**
     * True when the list shows completed forms (doctor planType "2" or form flag "1"); it hides
     * the send and check-all controls and changes the column weights.
     */
    private boolean isDone = false;
    /**
     * Stays -1 until the first successful page arrives, so the title with the total is set only
     * once, from the first response.
     */
    private int totalPersons = -1;
    /**
     * One-based page index; it is incremented before each load-more request and decremented on
     * failure, never below 1.
     */
    private int pageNo = 1;
    /**
     * Only one of params and doctorParams is read from the intent, depending on fromDoctor; the
     * other stays null.
     */
    private FormNumCompletion params;
    private FormCompletionDoctor doctorParams;
    private FormListCompletionAdapter mAdapter;
    private boolean fromDoctor = false;

    /**
     * Set true after a successful select-all and false on uncheck; while true, loadData marks
     * newly appended rows as checked.
     */
    private boolean isJustClickedCheckAll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFormListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        fromDoctor = getIntent().getBooleanExtra("fromDoctor", false);
        if (fromDoctor) {
            doctorParams = (FormCompletionDoctor) getIntent().getSerializableExtra("doctorParams");
            // planType "2" marks the completed list; any other value keeps the undone layout,
            // whose last column shows the plan time.
            if ("2".equals(doctorParams.planType)) {
                isDone = true;
                binding.tvSend.setVisibility(View.GONE);
                binding.rlCheckAll.setVisibility(View.GONE);
            } else {//未完成  时间间隔的
                binding.tvTableTitle.setText(getString(R.string.statistics_plan_time));
            }
        } else {
            params = (FormNumCompletion) getIntent().getSerializableExtra("params");
            // In the form path flag "1" plays the same role as planType "2" in the doctor path.
            if("1".equals(params.flag)) {
                isDone = true;
                binding.tvSend.setVisibility(View.GONE);
                binding.rlCheckAll.setVisibility(View.GONE);
            }else {
                binding.tvTableTitle.setText(getString(R.string.statistics_plan_time));
            }
        }
        // Must run after isDone is settled, because the weights depend on it.
        changeTextViewWeight(binding.tvFormName, binding.tvDoctorName, binding.tvTableTitle);

        initData();
    }

    /**
     * Zero widths with weights make the three header columns share the row: done gives
     * 0.35/0.25/0.4 and undone gives 0.5/0.2/0.3, each summing to 1.0.
     */
    private void changeTextViewWeight(TextView formName, TextView doctorName, TextView formTime) {
        LinearLayout.LayoutParams formNameParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams doctorNameParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams formTimeParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        formNameParams.weight = (isDone ? 0.35f : 0.5f);
        doctorNameParams.weight = isDone ? 0.25f : 0.2f;
        formTimeParams.weight = isDone ? 0.4f : 0.3f;
        formName.setLayoutParams(formNameParams);
        doctorName.setLayoutParams(doctorNameParams);
        formTime.setLayoutParams(formTimeParams);
        if (isDone){
            formTime.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * initOriginalData always runs first and wires an adapter to loadData; in the doctor path
     * initDoctorData then replaces mAdapter and its load-more listener. The click listeners read
     * mAdapter at click time, so they use the replacement.
     */
    private void initData() {
        initOriginalData();
        if (fromDoctor) {
            initDoctorData();
        } else {
            loadData();
        }
    }

    private void initDoctorData() {
        binding.swipeLayout.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new FormListCompletionAdapter(isDone, binding.cbCheckAll, binding.tvTip, binding.tvSend);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new FormLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before the fetch; onFailed steps it back so a retry asks for
                // the same page.
                pageNo++;
                loadDoctorData();
            }
        }, binding.recyclerView);
        loadDoctorData();
    }

    private void loadDoctorData() {
        // Without doctor parameters no request is made, and the list stays empty.
        if (doctorParams==null){
            return;
        }
        // The current team id is written into the shared parameter object before every request.
        doctorParams.teamId = getMyApplication().getCurrentTeamId();
        Rx1Service.getInstance()
                .listPlansDoctor(pageNo, 10, doctorParams)
                .subscribe(new ProgressSubscriber<TheFormCompletion>(mContext) {
                    @Override
                    public void onSuccess(TheFormCompletion data) {
                        mAdapter.addData(data.pageData);

                        int totals = data.totals;
                        if (isDone) {
                            // Only the first response sets the title, so later pages cannot change
                            // the count shown.
                            if (totalPersons == -1) {
                                totalPersons = totals;
                                setTitle(getString(R.string.statistics_done_form_number) + "(" + totalPersons + ")");
                            }
                        } else {
                            if (totalPersons == -1) {
                                totalPersons = totals;
                                setTitle(getString(R.string.statistics_undone_form_number) + "(" + totalPersons + ")");
                            }
                        }
                        mAdapter.setTotals(totals);
                        // Example: with totals 23, the adapter holds 10 and then 20 rows, so
                        // loadMoreComplete allows another page; after 23 rows loadMoreEnd stops
                        // further requests.
                        if (mAdapter.getData().size() >= totals) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Rolling back keeps pageNo pointing at the last page that loaded.
                        if (pageNo > 1) pageNo--;
                        mAdapter.loadMoreFail();
                    }

                });
    }


    private void initOriginalData() {
        SpannableString spannableString = new SpannableString(
                getString(R.string.statistics_select_patient) + "0" + getString(R.string.person));
        // Start offset of the highlighted count in the tip: 5 by default, 16 when the default
        // locale string contains "en". Only the single character "0" is coloured here.
        int i = 5;
        String language = Locale.getDefault().toString();
        if (language.contains("en")) {
            i = 16;
        }
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#487FBF")), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTip.setText(spannableString);
        binding.tvTip.setVisibility(View.VISIBLE);

        CheckBoxUtil.setCheckBox(binding.cbCheckAll, mContext,
                (int) getResources().getDimension(R.dimen.common_18),
                (int) getResources().getDimension(R.dimen.common_8));
        // Copied to a final local so the server callback can colour the count at the same offset.
        final int finalStart = i;
        binding.cbCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already holds the state after the click. The box is forced back to
                // unchecked until the server answers, so it shows checked only on success.
                if (binding.cbCheckAll.isChecked()) {
                    binding.cbCheckAll.setChecked(false);
                    showProgress();
                    //复选框由未选中变为选中，flag = 0 ， 根据查询出的id,获取userId和Phone
                    HashMap<String, Object> yearParams = new HashMap<>();
                    // flag "0" is sent with the planIds from whichever parameter object this
                    // screen uses.
                    yearParams.put("flag", "0");
                    //planIds 取自医生参数或表单参数
                    if (fromDoctor) {
                        yearParams.put("planIds", doctorParams.planIds);
                    } else {
                        yearParams.put("planIds", params.planIds);
                    }
                    Rx1Service.getInstance()
                            .listPlansSelectAll(yearParams)
                            .subscribe(new Action1<UserIdPhone>() {
                                @Override
                                public void call(UserIdPhone data) {
                                    isJustClickedCheckAll = true;
                                    mAdapter.setIsClickedCheckAll(true);
                                    //点击选中后，列表中的复选框显示为选中
                                    ArrayList<UserIdPhone.UserListBean> userList = new ArrayList<>();
                                    // A null or empty id list leaves userList empty; otherwise
                                    // userIds[i] is paired with userTels[i], which requires
                                    // userTels to be at least as long.
                                    if (data.userIds == null || data.userIds.size() <= 0) {
                                    } else {
                                        UserIdPhone.UserListBean userListBean;
                                        for (int i = 0; i < data.userIds.size(); i++) {
                                            userListBean = new UserIdPhone.UserListBean(data.userIds.get(i), data.userTels.get(i));
                                            userList.add(userListBean);
                                        }
                                    }
                                    mAdapter.setUserList(userList);
                                    binding.cbCheckAll.setChecked(true);
                                    dismissProgress();
                                    // The tip is rebuilt with the server total, and the span
                                    // covers every digit: a total of 123 colours finalStart to
                                    // finalStart + 3.
                                    SpannableString spannableString = new SpannableString(getString(R.string.statistics_select_patient) + data.totals + getString(R.string.person));
                                    String totals = "" + data.totals;
                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#487FBF")), finalStart,
                                            finalStart + totals.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    binding.tvTip.setText(spannableString);
                                    binding.tvTip.setVisibility(View.VISIBLE);
                                    binding.tvSend.setEnabled(true);

                                    updateListChecked(true);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // On failure the progress is closed, a toast is shown, and the
                                    // box stays unchecked.
                                    dismissProgress();
                                    showToast(getString(R.string.failed_try_again));
                                    binding.cbCheckAll.setChecked(false);
                                }
                            });
                } else {
                    // Unchecking clears the flag, hides the tip, disables sending, unchecks the
                    // loaded rows and clears the adapter's user list.
                    isJustClickedCheckAll = false;
                    mAdapter.setIsClickedCheckAll(false);
                    //点击未选中后，列表中的复选框全部显示为未选中
                    binding.tvTip.setVisibility(View.GONE);
                    binding.tvSend.setEnabled(false);

                    updateListChecked(false);
                    mAdapter.setUserList(null);
                }
            }
        });


        binding.swipeLayout.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Default adapter for the form path; load-more here calls loadData, which reads params.
        mAdapter = new FormListCompletionAdapter(isDone, binding.cbCheckAll, binding.tvTip, binding.tvSend);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new FormLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                loadData();
            }
        }, binding.recyclerView);

        binding.tvSend.setOnClickListener(v -> {
            // An analytics event is logged before the checked list is handed over.
            MobclickAgent.onEvent(this, "statistics_mass");
            sendAll();
        });
    }

    /**
     * Rows with an empty phone are skipped unless isPhonePrefixSf is set, so they keep their
     * previous checked state. notifyDataSetChanged then redraws every row.
     */
    private void updateListChecked(boolean b) {
        List<TheFormCompletion.PageDataBean> pageData = mAdapter.getData();
        for (TheFormCompletion.PageDataBean bean : pageData) {
            if (TextUtils.isEmpty(bean.userPhone) && !bean.isPhonePrefixSf) {
                continue;
            }
            bean.isChecked = b;
        }
        mAdapter.notifyDataSetChanged();
    }


    private void loadData() {
        // Page size, page index and team id are written into params before each request, because
        // the same object is reused for every page.
        params.pageSize = 10;
        params.pageNo = pageNo;
        params.teamId = getMyApplication().getCurrentTeamId();
        Rx1Service.getInstance()
                .listPlans(params)
                .subscribe(new ProgressSubscriber<TheFormCompletion>(mContext) {
                    @Override
                    public void onSuccess(TheFormCompletion data) {
                        mAdapter.addData(data.pageData);

                        int totals = data.totals;
                        if (isDone) {
                            if (totalPersons == -1) {
                                totalPersons = totals;
                                setTitle(getString(R.string.statistics_done_form_number) + "(" + totalPersons + ")");
                            }
                        } else {
                            if (totalPersons == -1) {
                                totalPersons = totals;
                                setTitle(getString(R.string.statistics_undone_form_number) + "(" + totalPersons + ")");
                            }
                        }
                        mAdapter.setTotals(totals);
                        if (mAdapter.getData().size() >= totals) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        // Rows appended after a select-all would otherwise show unchecked, so the
                        // checked state is applied again after each page.
                        if (isJustClickedCheckAll) {
                            //点击全选，在加载后面几页时复选框全显示为选中
                            updateListChecked(true);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (pageNo > 1) pageNo--;
                        mAdapter.loadMoreFail();
                    }

                });
    }

    //群发医生随访完成情况
    private void sendAll() {
        // The checked id/phone list goes through the MyApplication singleton instead of intent
        // extras, and then MassMessageActivity is started.
        List<ArrayList<String>> checkedUserIdPhoneList = mAdapter.getUserIdPhoneList();
        MyApplication.getInstance().setCheckedPatientData(checkedUserIdPhoneList);
        startActivity(new Intent(mContext, MassMessageActivity.class));
    }
}
