/*
 * Binds each patient row of a form-completion list, in done or undone mode, and keeps the host
 * screen's select-all box, send button and selection tip in step with the row checkboxes. convert
 * fills in the name, form count and bed number. In undone mode it also fills the phone line with
 * its reveal toggle and the row checkbox, then rebuilds the nested topic and form views through
 * addTopic and addForm. Checkbox clicks write isChecked back into the row data; while the
 * select-all flag is set they also edit the shared userList and carry the count forward from the
 * tip text. getUserIdPhoneList reads that same state to produce the ids and phones to send.
 */
package com.fenrivan.followup.view.statistics;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dorlatec.me.common.Local;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.UserIdPhone;
import com.fenrivan.followup.entity.statistics.TheFormCompletion;
import com.fenrivan.followup.util.CheckBoxUtil;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.util.ViewUtil;
import com.fenrivan.followup.view.PlanInfoWebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单完成情况统计-表单列表适配器
 *
 */
public class FormListCompletionAdapter extends BaseQuickAdapter<TheFormCompletion.PageDataBean, BaseViewHolder> {
    /**
     * Fixed in the constructor: true hides the phone and checkbox, shows execDate instead of
     * planExecDate, and gives the time column a larger weight.
     */
    private boolean isDone;
    /**
     * These three views belong to the host screen. Row click handlers change their state directly,
     * so they must stay valid while this adapter is in use.
     */
    private TextView tvSend;
    private TextView tvTip;
    private CheckBox cbCheckAll;
    /**
     * Set by the host. Checking a row scans all rows to tick the select-all box only when this
     * equals the number of loaded rows, or when select-all mode is on.
     */
    private int totals;
    /**
     * Switches checkbox clicks and getUserIdPhoneList to the userList and tip-count path instead
     * of counting loaded rows.
     */
    private boolean isJustClickedCheckAll;

    public void setIsClickedCheckAll(boolean isJustClickedCheckAll) {
        this.isJustClickedCheckAll = isJustClickedCheckAll;
    }

    /**
     * Keeps the three header views so row clicks can update them; every row uses the
     * item_form_list layout.
     */
    public FormListCompletionAdapter(boolean isDone, CheckBox cbCheckAll, TextView tvTip, TextView tvSend) {
        super(R.layout.item_form_list);
        this.isDone = isDone;
        this.cbCheckAll = cbCheckAll;
        this.tvTip = tvTip;
        this.tvSend = tvSend;
    }

    @Override
    protected void convert(BaseViewHolder helper, TheFormCompletion.PageDataBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvBedNo = helper.getView(R.id.tv_bed_no);
        // The bed column's minimum width is the measured width of the statistics_add_bed string
        // plus one, truncated by the cast, so 37.6 becomes 38.
        int nameWidth = (int) (ViewUtil.getTextWidth(tvBedNo, mContext.getString(R.string.statistics_add_bed)) + 1);
        tvBedNo.setMinWidth(nameWidth);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvPhone = helper.getView(R.id.tv_phone);
        final RelativeLayout rlCb = helper.getView(R.id.rl_cb);
        final ImageView ivPhoneEye = helper.getView(R.id.iv_phone_eye);
        final CheckBox checkBox = helper.getView(R.id.checkBox);
        CheckBoxUtil.setCheckBox(checkBox, mContext, (int) mContext.getResources().getDimension(R.dimen.common_18),
                (int) mContext.getResources().getDimension(R.dimen.common_8));
        LinearLayout llGroup = helper.getView(R.id.ll_group);
        // Names of exactly two characters get one extra trailing space character; other names are
        // shown unchanged.
        if (item.userName.length() == 2) {
            tvName.setText(item.userName + "　");
        } else {
            tvName.setText(item.userName);
        }
        // formNum must be a decimal integer string, since parseInt throws otherwise. Counts above
        // 99 are capped, so 150 shows as 99+ while 42 shows as 42.
        int nums = Integer.parseInt(item.formNum);
        tvNum.setText("" + (nums > 99 ? 99 + "+" : nums));
        // A bed number gets one color when leaveDate is empty and another when it is set. Without
        // a bed number the text is cleared, so a reused row does not keep the previous patient's
        // value.
        if (!TextUtils.isEmpty(item.bedNo)) {
            tvBedNo.setText(item.bedNo);
            if (TextUtils.isEmpty(item.leaveDate)) {
                tvBedNo.setTextColor(Color.parseColor("#3573BB"));
            } else {
                tvBedNo.setTextColor(Color.parseColor("#9B9B9B"));
            }
        } else {
            tvBedNo.setText("");
        }
        if (isDone) {
            tvPhone.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        } else {
            //手机号脱敏开关处理
            if (Local.INSTANCE.isOpenDecryptPhone()) {
                ivPhoneEye.setVisibility(View.VISIBLE);
                // isShowDecrypt on the item picks the field shown, so the choice survives
                // rebinding. The eye icon's tag mirrors it for the click handler: tag phone goes
                // with item.phone, a null tag with item.userPhone.
                if (item.isShowDecrypt) {
                    ivPhoneEye.setImageResource(R.drawable.ic_eye_opened);
                    ivPhoneEye.setTag("phone");
                    tvPhone.setText(item.phone);
                } else {
                    ivPhoneEye.setImageResource(R.drawable.ic_eye_closed);
                    ivPhoneEye.setTag(null);
                    tvPhone.setText(item.userPhone);
                }
                // An empty result gets the placeholder string unless isPhonePrefixSf is set, in
                // which case it stays blank.
                if (TextUtils.isEmpty(tvPhone.getText().toString()) && !item.isPhonePrefixSf) {
                    tvPhone.setText(mContext.getString(R.string.statistics_information));
                }
                ivPhoneEye.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles on the icon's tag. Any tag other than phone, including null,
                        // reveals item.phone; otherwise the handler switches back to
                        // item.userPhone and clears the tag. The item flag is written too, so the
                        // next convert draws the same state.
                        if (ivPhoneEye.getTag() == null || !ivPhoneEye.getTag().toString().equals("phone")) {
                            item.isShowDecrypt = true;
                            ivPhoneEye.setTag("phone");
                            tvPhone.setText(item.phone);
                            ivPhoneEye.setImageResource(R.drawable.ic_eye_opened);
                        } else {
                            item.isShowDecrypt = false;
                            tvPhone.setText(item.userPhone);
                            ivPhoneEye.setImageResource(R.drawable.ic_eye_closed);
                            ivPhoneEye.setTag(null);
                        }
                        // The placeholder is written first and then blanked for isPhonePrefixSf
                        // rows, which gives the same result as the bind path above.
                        if (TextUtils.isEmpty(tvPhone.getText().toString())) {
                            tvPhone.setText(mContext.getString(R.string.statistics_information));
                            if (item.isPhonePrefixSf) {
                                tvPhone.setText("");
                            }
                        }
                    }
                });
                // The eye is hidden when there is nothing to reveal, that is for isPhonePrefixSf
                // rows or rows showing the placeholder. This overrides the VISIBLE set earlier.
                if (item.isPhonePrefixSf || tvPhone.getText().toString().equals(mContext.getString(R.string.statistics_information))) {
                    ivPhoneEye.setVisibility(View.GONE);
                } else {
                    ivPhoneEye.setVisibility(View.VISIBLE);
                }
            } else {
                // With the reveal switch off only userPhone is shown, and an empty one falls back
                // to blank or the placeholder by the same isPhonePrefixSf rule.
                if (!TextUtils.isEmpty(item.userPhone)) {
                    tvPhone.setText(item.userPhone);
                } else {
                    if (item.isPhonePrefixSf) {
                        tvPhone.setText("");
                    } else {
                        tvPhone.setText(mContext.getString(R.string.statistics_information));
                    }
                }
            }
            rlCb.setVisibility(View.VISIBLE);
            tvNum.setBackgroundResource(R.drawable.bg_form_unfinished_red);
            // The check state is restored from the data on every bind, since the checkbox view is
            // reused across rows.
            checkBox.setChecked(item.isChecked);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row with no userPhone and no isPhonePrefixSf cannot be selected: the
                    // click's check is undone and a toast is shown.
                    if (TextUtils.isEmpty(item.userPhone) && !item.isPhonePrefixSf) {
                        checkBox.setChecked(false);
                        ToastUtils.showToast(mContext, mContext.getString(R.string.statistics_information_no_select), Toast.LENGTH_SHORT);
                    } else {
                        if (checkBox.isChecked()) {
                            item.isChecked = true;
                            // Checking a row can only complete the set, so the full scan runs only
                            // when every row is loaded or select-all mode is on. The header box is
                            // ticked only if no loaded row is left unchecked, and unchecking any
                            // row always clears it.
                            if (totals == getData().size() || isJustClickedCheckAll) {
                                boolean allChecked = true;
                                for (TheFormCompletion.PageDataBean pageDataBean : getData()) {
                                    if (!pageDataBean.isChecked) {
                                        allChecked = false;
                                        break;
                                    }
                                }
                                if (allChecked) {
                                    cbCheckAll.setChecked(true);
                                }
                            }
                        } else {
                            item.isChecked = false;
                            cbCheckAll.setChecked(false);
                        }
                        // Counts the checked rows among the loaded data; the send button is
                        // enabled exactly when at least one is checked.
                        int checkedNums = 0;
                        for (TheFormCompletion.PageDataBean bean : getData()) {
                            if (bean.isChecked) {
                                checkedNums++;
                            }
                        }
                        if (checkedNums > 0) {
                            tvSend.setEnabled(true);
                        } else {
                            tvSend.setEnabled(false);
                        }
                        // The lengths of the prefix and suffix strings locate the number inside
                        // the tip text, which has the form prefix + count + suffix.
                        int indexFirstNum = mContext.getString(R.string.statistics_select_patient).length();
                        int indexSecondNum = mContext.getString(R.string.person).length();
                        // In select-all mode the count comes from the tip, not from the loaded
                        // rows. The number between prefix and suffix is parsed and moved by one,
                        // and userList gains or loses this row, matched by dossierId. The tip must
                        // hold a parseable number, and setUserList must have been called first.
                        if (isJustClickedCheckAll) {
                            String text = tvTip.getText().toString();
                            int oldCheckNums = Integer.parseInt(text.substring(indexFirstNum, text.length() - indexSecondNum));
                            if (!checkBox.isChecked()) {
                                --oldCheckNums;
                                for (UserIdPhone.UserListBean userListBean : userList) {
                                    if (item.dossierId.equals(userListBean.dossierId)) {
                                        // Leaving the loop right after remove stops the iterator
                                        // from continuing over a list that has just changed.
                                        userList.remove(userListBean);
                                        break;
                                    }
                                }
                            } else {
                                ++oldCheckNums;
                                userList.add(new UserIdPhone.UserListBean(item.dossierId, item.userId, item.phone));
                            }
                            checkedNums = oldCheckNums;
                        }
                        SpannableString spannableString = new SpannableString(mContext.getString(R.string.statistics_select_patient) +
                                checkedNums + mContext.getString(R.string.person));
                        // Only the digits are colored. With a prefix of length 5 and a count of
                        // 12, the span covers indices 5 to 7.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#487FBF")), indexFirstNum, indexFirstNum + ("" + checkedNums).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTip.setText(spannableString);
                        tvTip.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // Clears the views a previous bind added to this reused row before the topic block is
        // added again.
        llGroup.removeAllViews();
        addTopic(llGroup, item);
    }

    /**
     * Builds one topic header holding one child line per plan and attaches it to llGroup only
     * after the children are in place. Inflating with attachToRoot false takes layout params from
     * llGroup without adding the view twice.
     */
    private void addTopic(LinearLayout llGroup, TheFormCompletion.PageDataBean item) {
        LayoutInflater inflater = LayoutInflater.from(llGroup.getContext());
        View headerView = inflater.inflate(R.layout.item_form_group, llGroup, false);

        TextView tvTopic = headerView.findViewById(R.id.tv_topic);
        LinearLayout llParent = headerView.findViewById(R.id.ll_parent);

        tvTopic.setText(item.topicName);
        llParent.removeAllViews();
        for (int i = 0; i < item.plans.size(); i++) {
            addForm(llParent, item.plans.get(i));
        }

        llGroup.addView(headerView);
    }

    /**
     * Each form line is inflated fresh, so a click listener from another form never carries over.
     */
    private void addForm(LinearLayout llParent, TheFormCompletion.PageDataBean.PlansBean form) {
        LayoutInflater inflater = LayoutInflater.from(llParent.getContext());
        View childView = inflater.inflate(R.layout.item_form_child, llParent, false);

        TextView tvFormName = childView.findViewById(R.id.tv_form_name);
        TextView tvDoctorName = childView.findViewById(R.id.tv_doctor_name);
        TextView tvTime = childView.findViewById(R.id.tv_time);
        changeTextViewWeight(tvFormName, tvDoctorName, tvTime);
        tvFormName.setText(form.formTitle);
        //这些类型的表单不可点击，文字显示为深灰色
        if ("7".equals(form.typeFlag) || "8".equals(form.typeFlag) || "9".equals(form.typeFlag)
                || "10".equals(form.typeFlag) || "3".equals(form.typeFlag) || "5".equals(form.typeFlag)) {
            tvFormName.setTextColor(Color.parseColor("#4A4A4A"));
        } else {
            // All other types open PlanInfoWebViewActivity with the form's title, planId, link and
            // typeFlag; writer is always passed empty here.
            tvFormName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PlanInfoWebViewActivity.class);
                    intent.putExtra("title", form.formTitle);
                    intent.putExtra("planId", form.planId);
                    intent.putExtra("link", form.link);
                    intent.putExtra("writer", "");
                    intent.putExtra("type_flag", form.typeFlag);
                    v.getContext().startActivity(intent);
                }
            });
        }
        // A missing healingDoctor shows the R.string.no text.
        if (TextUtils.isEmpty(form.healingDoctor)) {
            tvDoctorName.setText(mContext.getString(R.string.no));
        } else {
            tvDoctorName.setText(form.healingDoctor);
        }
        // Done lists show the execution date, undone lists the planned date.
        if (isDone) {
            tvTime.setText(form.execDate);
        } else {
            tvTime.setText(form.planExecDate);
        }

        llParent.addView(childView);
    }

    /**
     * 根据已完成/未完成列表修改相应的列占比
     *
     * @param tvFormName  表单名称
     * @param tvDoctorName  医生
     * @param tvTime  时间
     */
    private void changeTextViewWeight(TextView tvFormName, TextView tvDoctorName, TextView tvTime) {
        // Zero width lets the weights alone split the row: 0.35 + 0.25 + 0.40 in done mode and
        // 0.50 + 0.20 + 0.30 otherwise, each summing to 1. Each view gets its own params object,
        // because changing a shared one would also alter the views already given it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = isDone ? 0.35f : 0.50f;
        tvFormName.setLayoutParams(params);
        params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = isDone ? 0.25f : 0.20f;
        tvDoctorName.setLayoutParams(params);
        params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = isDone ? 0.40f : 0.30f;
        tvTime.setLayoutParams(params);
        if (isDone) {
            tvTime.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * The selection used in select-all mode. The host supplies it and checkbox clicks edit it in
     * place, so the host sees the changes.
     */
    private ArrayList<UserIdPhone.UserListBean> userList;

    public void setUserList(ArrayList<UserIdPhone.UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * The value the checkbox handler compares with the number of loaded rows.
     */
    public void setTotals(int totals) {
        this.totals = totals;
    }

    /**
     * Returns two parallel lists, user ids at index 0 and phones at index 1, matched by position.
     * In select-all mode they come from userList; otherwise they come from loaded rows with
     * isChecked set, using the phone field rather than userPhone.
     */
    public List<ArrayList<String>> getUserIdPhoneList() {
        List<ArrayList<String>> userIdPhoneList = new ArrayList<>();
        ArrayList<String> userIdList = new ArrayList<>();
        ArrayList<String> phoneList = new ArrayList<>();
        if (isJustClickedCheckAll) {
            for (int i = 0; i < userList.size(); i++) {
                userIdList.add(userList.get(i).userId);
                phoneList.add(userList.get(i).phone);
            }
        } else {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).isChecked) {
                    userIdList.add(getData().get(i).userId);
                    phoneList.add(getData().get(i).phone);
                }
            }
        }
        userIdPhoneList.add(userIdList);
        userIdPhoneList.add(phoneList);
        return userIdPhoneList;
    }
}
