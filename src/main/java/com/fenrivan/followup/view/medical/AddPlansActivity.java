/*
 * Lets a doctor build a batch of follow-up plans for one healing record. It loads the record's
 * forms in the background and groups them by their flage value. The user picks forms through a
 * dialog, and each picked form is listed as a removable row. The start and end dates are kept in
 * order by two text watchers, and the end-date picker limits how far the end can go. mCheckedForm
 * is the shared selection: the dialog callback replaces it, row deletion shrinks it, convertData
 * reads it to restore check marks, and submit turns each entry into one AddPlanMul sent in a
 * single request.
 */
package com.fenrivan.followup.view.medical;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.TimeUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.AddPlanMul;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.GetForms4Json;
import com.fenrivan.followup.service.IllRecordService;
import com.fenrivan.followup.util.DateDialogUtil;
import com.fenrivan.followup.util.DateUtil;
import com.fenrivan.followup.util.DialogFactory;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.NoDoubleClickListener;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.view.dialog.ChooseFormDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AddPlansActivity extends LoginDoctorFilterActivity {
    private LinearLayout ll_container;// 组动态布局的容器
    private TextView tv_pre_date;// 起始日期提醒
    private TextView tv_last_date;// 终止日期提醒
    /**
     * Forms returned for healingId; set only when the load succeeds with at least one form, so it
     * stays null otherwise.
     */
    private List<GetForms4Json.GetForm> mFormList;
    /**
     * Holds three groups once built by convertData: index 0 holds "D" forms, index 1 holds "E"
     * forms and index 2 holds everything else. The delete handler relies on this order.
     */
    private List<List<GetForms4Json.GetForm>> mConvertedListData;
    /**
     * Current selection, in row order. updateUI hands this same list to every row, so a row's
     * delete handler removes from it directly.
     */
    private List<GetForms4Json.GetForm> mCheckedForm;
    private String remindContent;
    /**
     * Both ids come from the launching Intent and are copied into every submitted plan; healingId
     * also selects which forms load. An absent extra leaves the field null.
     */
    private String healingId;
    private String userId;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_plans_add);
        setTitle(getString(R.string.add_plan_title));

        Intent intent = getIntent();
        healingId = intent.getStringExtra("healingId");
        userId = intent.getStringExtra("userId");
        initView();
        loadForm();
    }

    private void initView() {
        // tv_rightImage is inherited from the base activity and serves here as the save button
        // that calls submit.
        tv_rightImage.setText(getString(R.string.save));
        tv_rightImage.setVisibility(View.VISIBLE);
        tv_rightImage.setOnClickListener(new NoDoubleClickListener() {
            @Override public void onNoDoubleClick(View v) {
                submit();
            }
        });
        tv_pre_date = (TextView) findViewById(R.id.tv_pre_date);
        tv_last_date = (TextView) findViewById(R.id.tv_last_date);
        // Both dates start as today, so an untouched screen submits today as both start and end.
        String date = DateUtil.getNowDateTime("yyyy-MM-dd");
        tv_pre_date.setText(date);
        tv_last_date.setText(date);
        tv_pre_date.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                                    int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The dates are zero-padded yyyy-MM-dd text, so String order equals calendar order. A
            // start later than the end pulls the end up to match. That change fires the other
            // watcher, which then sees equal dates and leaves them alone, so the pair never loops.
            @Override public void afterTextChanged(Editable s) {
                String to_time = tv_last_date.getText().toString();
                String from_time = tv_pre_date.getText().toString();
                if(from_time.compareTo(to_time) > 0) {
                    tv_last_date.setText(from_time);
                }
            }
        });
        tv_last_date.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                                    int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Mirror of the start watcher: an end earlier than the start drags the start back to
            // it.
            @Override public void afterTextChanged(Editable s) {
                String to_time = tv_last_date.getText().toString();
                String from_time = tv_pre_date.getText().toString();
                if(from_time.compareTo(to_time) > 0) {
                    tv_pre_date.setText(to_time);
                }
            }
        });
        tv_pre_date.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The start picker has no bounds, so choosing an earlier start can widen the span
                // past the end picker's limit; submit checks the span again.
                DateDialogUtil.allDateAutoSetTextView(AddPlansActivity.this, tv_pre_date);
            }
        });

        tv_last_date.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Parsed with the same pattern that fills the field; the parsed start becomes the
                // end picker's lower bound.
                Date fromDate = TimeUtils.string2Date(tv_pre_date.getText().toString(),
                        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                // The L suffix keeps the product in long: 89 × 86,400,000 ms is 7,689,600,000,
                // which would overflow int.
                long maxTime = fromDate.getTime() + 89 * 86400000L;// 限制最大日期不超过起始日期后89天

                Calendar minCalendar = Calendar.getInstance();
                minCalendar.setTime(fromDate);
                Calendar maxCalendar = Calendar.getInstance();
                maxCalendar.setTime(new Date(maxTime));
                DialogFactory.INSTANCE.datePicker(mContext, tv_last_date, minCalendar, maxCalendar, false, false);
            }
        });

        TextView tv_choose_form = (TextView) findViewById(R.id.tv_choose_form);
        tv_choose_form.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // convertData always adds three groups, so this test in effect asks whether a load
                // with at least one form has finished.
                if(mConvertedListData != null && mConvertedListData.size() >= 1) {
                    // Rebuilt before each opening so the check marks reflect the current
                    // mCheckedForm, including rows deleted since the last opening.
                    convertData(mFormList);
                    new ChooseFormDialog(AddPlansActivity.this, mConvertedListData,
                            new ChooseFormDialog.OnFormChooseListener() {
                                @Override public void onFormChecked(List<GetForms4Json.GetForm> forms) {
                                    updateUI(forms);
                                }
                            }).show();
                } else {
                    showToast(R.string.add_plan_no_form);
                }
            }
        });
        ll_container = (LinearLayout) findViewById(R.id.ll_container);

    }

    private void updateUI(List<GetForms4Json.GetForm> forms) {
        // Rows are rebuilt from scratch because each row's delete handler captured its index.
        // After a removal, old indices would point at the wrong forms.
        ll_container.removeAllViews();
        mCheckedForm = forms;
        for(int i = 0; i < mCheckedForm.size(); i++) {
            updateChosenForms(mCheckedForm, i);
        }
    }

    /**
     * The service call runs on a plain thread, and its result is applied on the UI thread. A
     * failed or empty result leaves mFormList and mConvertedListData as they were, so the chooser
     * keeps reporting that there are no forms.
     */
    private void loadForm() {
        DialogUtil.showProgress(this);
        new Thread() {
            @Override public void run() {
                final GetForms4Json f4j = IllRecordService.getInstance().getFormsByHealingId(healingId);
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        DialogUtil.dismissProgress();
                        if(f4j.success && f4j.data.size() > 0) {
                            mFormList = f4j.data;
                            convertData(mFormList);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Splits forms into three groups by flage and clears isChecked on every form. It then sets the
     * flag again only where formId matches an entry of mCheckedForm. Example: with forms A("D"),
     * B("E") and C(null flage) and mCheckedForm holding B, the groups become [A], [B] and [C], and
     * only B is checked. The lists hold the same objects as forms, so the flags are set on the
     * objects in mFormList.
     */
    private void convertData(List<GetForms4Json.GetForm> forms) {
        mConvertedListData = new ArrayList<>();
        List<GetForms4Json.GetForm> temp1Forms = new ArrayList<>();
        List<GetForms4Json.GetForm> temp2Forms = new ArrayList<>();
        List<GetForms4Json.GetForm> temp3Forms = new ArrayList<>();
        for(int i = 0; i < forms.size(); i++) {
            if("D".equals(forms.get(i).flage)) {
                temp1Forms.add(forms.get(i));
            } else if("E".equals(forms.get(i).flage)) {
                temp2Forms.add(forms.get(i));
            } else {
                temp3Forms.add(forms.get(i));
            }
            forms.get(i).isChecked = false;
            if(mCheckedForm != null && !mCheckedForm.isEmpty()) {
                for(int j = 0; j < mCheckedForm.size(); j++) {
                    if(mCheckedForm.get(j).formId.equals(forms.get(i).formId)) {
                        forms.get(i).isChecked = true;
                    }

                }
            }
        }
        mConvertedListData.clear();
        mConvertedListData.add(temp1Forms);
        mConvertedListData.add(temp2Forms);
        mConvertedListData.add(temp3Forms);
    }

    /**
     * 提交新增的随访计划
     */
    private void submit() {
        // Checks run in order: empty start, empty end, a span of 90 days or more, then an empty
        // selection. The first failure shows a toast and nothing is sent.
        String Starttime = tv_pre_date.getText().toString();
        String Endtime = tv_last_date.getText().toString();
        if(TextUtils.isEmpty(Starttime)) {
            ToastUtils.showToast(this, getString(R.string.select_start_time), Toast.LENGTH_SHORT);
            return;
        } else if(TextUtils.isEmpty(Endtime)) {
            ToastUtils.showToast(this, getString(R.string.select_end_time), Toast.LENGTH_SHORT);
            return;
        }

        // This check is needed even though the end picker is capped, because moving the start
        // earlier leaves the end where it was. Only a result of 90 or more is rejected, so 89
        // passes.
        int intervalDays = DateUtil.daysBetween(DateUtil.string2Date(Starttime, "yyyy-MM-dd"),
                DateUtil.string2Date(Endtime, "yyyy-MM-dd"));
        if(intervalDays >= 90) {
            ToastUtils.showToast(this, getString(R.string.add_plan_time_interval), Toast.LENGTH_SHORT);
            return;
        }

        if(mCheckedForm != null && mCheckedForm.size() != 0) {
            // One plan per selected form; all plans share the same ids and date range.
            final List<AddPlanMul> plans = new ArrayList<>();
            for(int i = 0; i < mCheckedForm.size(); i++) {
                AddPlanMul plan = new AddPlanMul();
                plan.formId = mCheckedForm.get(i).formId;
                plan.healingId = healingId;
                plan.doctorId = MyApplication.getInstance()
                        .getCurrDoctorICare().doctor_id;
                plan.userId = userId;
                plan.teamId = MyApplication.getInstance()
                        .getCurrentTeamId();
                plan.formFlag = mCheckedForm.get(i).flage;
                // Both dates travel in one field, start first and then end, joined by a comma.
                plan.planExeDate = Starttime + "," + Endtime;
                // Only "D" forms carry reminder text. Each "D" plan gets its own form's text,
                // which its row keeps up to date.
                if("D".equals(mCheckedForm.get(i).flage)) {
                    plan.remindContent = mCheckedForm.get(i).content_text;
                }
                plans.add(plan);
            }
            DialogUtil.showProgress(this);
            // The result is held in a field of the thread so the UI-thread runnable can read it
            // after the call returns.
            new Thread() {
                BaseBeanMy b4j = null;

                @Override public void run() {
                    b4j = IllRecordService.getInstance().addNewPlanMul(plans);
                    runOnUiThread(new Runnable() {
                        @Override public void run() {
                            DialogUtil.dismissProgress();
                            // On success the screen closes. On failure it stays open with the
                            // selection intact and shows the returned msg.
                            if(b4j.success) {
                                showToast(R.string.add_plan_success);
                                finish();
                            } else {
                                showToast(b4j.msg);
                            }

                        }
                    });
                }
            }.start();
        } else {
            ToastUtils.showToast(this, getString(R.string.toast_select_form), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Inflates the row for tempForms[position] and appends it to ll_container. The captured
     * position is valid only until the list changes.
     */
    private void updateChosenForms(final List<GetForms4Json.GetForm> tempForms, final int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_plans_add, ll_container, false);
        TextView tv_plan_name = (TextView) view.findViewById(R.id.tv_plan_name);
        tv_plan_name.setText(tempForms.get(position).title);
        final EditText et_fucha = (EditText) view.findViewById(R.id.et_fucha);
        final GetForms4Json.GetForm tempForm = tempForms.get(position);
        // Building a "D" row sets remindContent to the form's content_text. Edits in the row then
        // overwrite both.
        if("D".equals(tempForm.flage)) {
            et_fucha.setVisibility(View.VISIBLE);
            // The text is set before the watcher is attached, so filling the row does not trigger
            // a write-back.
            et_fucha.setText(tempForm.content_text);
            remindContent = tempForm.content_text;
            et_fucha.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                                        int after) {
                }

                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override public void afterTextChanged(Editable s) {
                    remindContent = et_fucha.getText().toString();
                    tempForm.content_text = remindContent;
                }
            });
        } else {
            et_fucha.setVisibility(View.GONE);
        }
        ImageView im_delete = (ImageView) view.findViewById(R.id.im_delete);
        im_delete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                new AlertDialog.Builder(AddPlansActivity.this).setTitle(R.string.delete_form)
                        .setMessage(R.string.delete_form_ask)
                        .setPositiveButton(getText(R.string.determine), new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialogInterface, int i) {
                                // String.valueOf turns a null flage into "null", which falls to
                                // default instead of throwing in the switch. Each branch searches
                                // the group that convertData filed that flag under.
                                switch(String.valueOf(tempForms.get(position).flage)) {
                                    case "D":
                                        for(int j = 0; j < mConvertedListData.get(0).size(); j++) {
                                            // Matching is by title, not formId, so every form in
                                            // the group with the same title is unchecked.
                                            if(tempForms.get(position).title.equals(
                                                    (mConvertedListData.get(0).get(j)).title)) {
                                                (mConvertedListData.get(0).get(j)).isChecked = false;
                                            }
                                        }
                                        break;
                                    case "E":
                                        for(int j = 0; j < mConvertedListData.get(1).size(); j++) {
                                            if(tempForms.get(position).title.equals(
                                                    (mConvertedListData.get(1).get(j)).title)) {
                                                (mConvertedListData.get(1).get(j)).isChecked = false;
                                            }
                                        }
                                        break;
                                    default:
                                        for(int j = 0; j < mConvertedListData.get(2).size(); j++) {
                                            if(tempForms.get(position).title.equals(
                                                    (mConvertedListData.get(2).get(j)).title)) {
                                                (mConvertedListData.get(2).get(j)).isChecked = false;
                                            }
                                        }
                                        break;
                                }
                                remindContent = "";
                                // tempForms is mCheckedForm itself, so this removal drops the form
                                // from what submit sends.
                                tempForms.remove(position);
                                updateUI(tempForms);
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .show();
            }
        });
        ll_container.addView(view);
    }
}
