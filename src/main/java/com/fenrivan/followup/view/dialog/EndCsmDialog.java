/*
 * Records how a patient's follow-up ends: one of five exclusive reasons, a year-and-month date
 * shown only for the death reason, and a remark, all passed on as an EndCsm. finishFlag is the
 * shared state: checkbox changes write its code (cb_cured "1", cb_death "2", cb_quit "3", cb_other
 * "4", cb_lose "5") and getBean reads it on confirm. The longer constructor's values pre-fill the
 * form through setDefaultValues. Confirm hands the result to the callback without dismissing;
 * cancel dismisses.
 */
package com.fenrivan.followup.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.EndCsm;
import com.fenrivan.followup.util.DateTimePickDialogUtil;
import com.fenrivan.followup.util.LogUtils;

public class EndCsmDialog extends Dialog implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private DatePicker dp_death_time;
    /**
     * They act as radio buttons: checking one clears the other four.
     */
    private CheckBox cb_death, cb_cured, cb_other, cb_quit, cb_lose;
    private EndCsm endCsm;
    private EditText et_remark;

    /**
     * Sent back as the EndCsm id.
     */
    private String dossierId;
    private CallBack mCallBack; //按钮事件回调接口

    /**
     * Null means no reason is chosen; otherwise it holds a code from "1" to "5".
     */
    private String finishFlag;
    /**
     * Expected as year, then "-", then a 1-based month, e.g. month 3 written as "3".
     */
    private String deadDate;
    private String remark;

    public EndCsmDialog(Context context, String id) {
        super(context, R.style.EndCsmDialog);
        dossierId = id;
    }

    public EndCsmDialog(Context context, String id, String finishFlag, String deadDate, String remark) {
        super(context, R.style.EndCsmDialog);
        dossierId = id;
        this.finishFlag = finishFlag;
        this.deadDate = deadDate;
        this.remark = remark;
    }

    public void setOnOkClickListener(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 隐藏Title部分
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_end_csm);
        initView();
    }


    private void initView() {
        cb_death = findViewById(R.id.cb_death);
        cb_cured = findViewById(R.id.cb_cured);
        cb_quit = findViewById(R.id.cb_quit);
        cb_lose = findViewById(R.id.cb_lose);
        cb_other = findViewById(R.id.cb_other);
        et_remark = findViewById(R.id.et_remark);

        dp_death_time = findViewById(R.id.dp_death_time);
        // Only year and month are shown; getBean ignores the day.
        DateTimePickDialogUtil.hideDay(dp_death_time);
        TextView tv_ok = findViewById(R.id.tv_ok);
        TextView tv_cancel = findViewById(R.id.tv_cancel);

        cb_death.setOnCheckedChangeListener(this);
        cb_quit.setOnCheckedChangeListener(this);
        cb_cured.setOnCheckedChangeListener(this);
        cb_lose.setOnCheckedChangeListener(this);
        cb_other.setOnCheckedChangeListener(this);
        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // Runs after the listeners are attached, so pre-checking a box fires onCheckedChanged and
        // sets finishFlag and the picker's visibility.
        setDefaultValues();
    }

    public interface CallBack {
        void onClickOk(EndCsm endCsm);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unticking the last ticked box resets the flag to null. The nested setChecked(false)
        // calls below re-enter this method, but the newly ticked box is already checked, so they
        // don't reset it. The new code is assigned only after they return.
        if (!isChecked && !cb_death.isChecked() && !cb_cured.isChecked() && !cb_quit.isChecked()
                && !cb_lose.isChecked() && !cb_other.isChecked()) {
            finishFlag = null;
        }
        if (buttonView.getId() == R.id.cb_death) {
            if (isChecked) {
                cb_cured.setChecked(false);
                cb_quit.setChecked(false);
                cb_other.setChecked(false);
                cb_lose.setChecked(false);
                dp_death_time.setVisibility(View.VISIBLE);
                finishFlag = "2";
            } else {
                // Only the death box hides the picker when unticked; the other boxes hide it only
                // when ticked.
                dp_death_time.setVisibility(View.GONE);
            }
        } else if (buttonView.getId() == R.id.cb_cured) {
            if (isChecked) {
                cb_death.setChecked(false);
                cb_quit.setChecked(false);
                cb_other.setChecked(false);
                cb_lose.setChecked(false);
                dp_death_time.setVisibility(View.GONE);
                finishFlag = "1";
            }
        } else if (buttonView.getId() == R.id.cb_quit) {
            if (isChecked) {
                cb_cured.setChecked(false);
                cb_death.setChecked(false);
                cb_other.setChecked(false);
                cb_lose.setChecked(false);
                dp_death_time.setVisibility(View.GONE);
                finishFlag = "3";
            }
        } else if (buttonView.getId() == R.id.cb_lose) {
            if (isChecked) {
                cb_cured.setChecked(false);
                cb_quit.setChecked(false);
                cb_death.setChecked(false);
                cb_other.setChecked(false);
                dp_death_time.setVisibility(View.GONE);
                finishFlag = "5";
            }
        } else if (buttonView.getId() == R.id.cb_other) {
            if (isChecked) {
                cb_cured.setChecked(false);
                cb_quit.setChecked(false);
                cb_death.setChecked(false);
                cb_lose.setChecked(false);
                dp_death_time.setVisibility(View.GONE);
                finishFlag = "4";
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_ok) {
            // Each confirm builds a new EndCsm. With no callback set, nothing happens beyond
            // building it.
            getBean();
            if (mCallBack != null)
                mCallBack.onClickOk(endCsm);
        } else if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    private void getBean() {
        // DatePicker months are 0-based, hence +1. Month index 0 gives "<year>-1", with no zero
        // padding.
        String deadDate = dp_death_time.getYear() + "-" + (dp_death_time.getMonth() + 1);
        endCsm = new EndCsm();
        String remark = et_remark.getText().toString().trim();
        endCsm.setId(dossierId);
        // Needs a current doctor in MyApplication when confirm is pressed.
        endCsm.setDoctorId(MyApplication.getInstance().getCurrDoctorICare().doctor_id);
        endCsm.setFinishCsmFlag(finishFlag);
        endCsm.setFinishCsmRemark(remark);
        // The date is set only for the death code "2"; other reasons leave it unset even if the
        // picker was changed.
        if ("2".equals(finishFlag))
            endCsm.setDeadDate(deadDate);
    }

    /**
     * 前面已填结果的回填
     */
    private void setDefaultValues() {
        try {
            if (finishFlag != null && finishFlag.length() > 0) {
                // A non-numeric flag throws and is caught below. Codes outside 1 to 5 tick
                // nothing.
                int finishFlags = Integer.parseInt(finishFlag);
                switch (finishFlags) {
                    case 1:
                        cb_cured.setChecked(true);
                        break;
                    case 2:
                        cb_death.setChecked(true);
                        dp_death_time.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        cb_quit.setChecked(true);
                        break;
                    case 4:
                        cb_other.setChecked(true);
                        break;
                    case 5:
                        cb_lose.setChecked(true);
                        break;
                }
            }
            if (deadDate != null && deadDate.length() > 0) {
                String date[] = deadDate.split("-");
                // "year-month" becomes init(year, month - 1, day 1). The empty listener only fills
                // init's signature. A missing part throws, and the remark step is then skipped.
                dp_death_time.init(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, 1, new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    }
                });
            }
            if (remark != null && remark.length() > 0) {
                et_remark.setText(this.remark);
                // Puts the cursor after the restored remark.
                et_remark.setSelection(this.remark.length());
            }
        } catch (Exception e) {
            // Any failure is only logged, and the pre-fill steps after it in the block do not run.
            LogUtils.e("异常信息" + e.getMessage());
        }

    }
}
