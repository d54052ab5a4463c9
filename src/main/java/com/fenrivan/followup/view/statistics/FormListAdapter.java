/*
 * Binds patient rows for a RecyclerView list, each showing name, bed number, pending form count,
 * an optional phone with an eye toggle, a selection checkbox and a nested list of topics with
 * their forms. convert fills one row and rebuilds its topic and form children through addTopic and
 * addForm, while changeTextViewWeight sizes the form columns. Selection state lives on each
 * PageDataBean's isChecked and is mirrored into the host's select-all checkbox, the tip text and
 * the send button passed to the constructor. After the host sets isJustClickedCheckAll, userList
 * and the count shown in tvTip become the record of the selection, and getUserIdPhoneList reads
 * from them instead of the loaded rows.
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
import com.fenrivan.followup.entity.TheForm;
import com.fenrivan.followup.entity.TheForm.PageDataBean;
import com.fenrivan.followup.entity.UserIdPhone;
import com.fenrivan.followup.util.CheckBoxUtil;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.util.ViewUtil;
import com.fenrivan.followup.view.PlanInfoWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class FormListAdapter extends BaseQuickAdapter<TheForm.PageDataBean, BaseViewHolder> {

    /**
     * Host-owned views that rows write into: tvTip shows the selected count and tvSend is enabled
     * only while something is selected.
     */
    private TextView tvTip, tvSend;
    private CheckBox cbCheckAll;
    /**
     * 是否已随访
     */
    private boolean isDone;
    /**
     * Count supplied by the host through setTotals; the select-all box is ticked automatically
     * only when it equals the loaded row count or after select-all.
     */
    private int totals;

    /**
     * Selection list supplied by the host and edited in place when rows are toggled after
     * select-all; it must be non-null whenever isJustClickedCheckAll is true.
     */
    private ArrayList<UserIdPhone.UserListBean> userList;


    /**
     * When true, the selected count is read back from tvTip and userList is kept up to date, so
     * rows that were never loaded can still count as selected.
     */
    private boolean isJustClickedCheckAll;

    public void setIsClickedCheckAll(boolean flag) {
        this.isJustClickedCheckAll = flag;
    }

    /**
     * isDone also picks the column weights and which date each form shows, so it holds for the
     * adapter's whole life.
     */
    public FormListAdapter(boolean isDone, CheckBox cbCheckAll, TextView tvTip, TextView tvSend) {
        super(R.layout.item_form_list);
        this.isDone = isDone;
        this.cbCheckAll = cbCheckAll;
        this.tvTip = tvTip;
        this.tvSend = tvSend;
    }

    @Override
    protected void convert(BaseViewHolder helper, TheForm.PageDataBean item) {

        TextView tvName = (TextView) helper.getView(R.id.tv_name);

        TextView tvNo = (TextView) helper.getView(R.id.tv_bed_no);
        // Every row's bed column is at least as wide as the statistics_add_bed text plus one
        // pixel, even when bedNo is shorter.
        tvNo.setMinWidth((int) (ViewUtil.getTextWidth(tvNo, mContext.getString(R.string.statistics_add_bed)) + 1));
        TextView tvNum = (TextView) helper.getView(R.id.tv_num);//待完成随访数量
        RelativeLayout rlCB = (RelativeLayout) helper.getView(R.id.rl_cb);
        TextView tvPhone = helper.getView(R.id.tv_phone);
        ImageView ivEyePhone = helper.getView(R.id.iv_phone_eye);
        CheckBox checkBox = helper.getView(R.id.checkBox);
        CheckBoxUtil.setCheckBox(checkBox, mContext, (int) mContext.getResources().getDimension(R.dimen.common_18), (int) mContext.getResources().getDimension(R.dimen.common_8));
        LinearLayout llGroup = helper.getView(R.id.ll_group);

        // A two-character name gets a full-width space appended, so it takes up three characters
        // like a longer name.
        if (item.userName.length() == 2) {
            tvName.setText(item.userName + "　");
        } else {
            tvName.setText(item.userName);
        }
        // Integer.parseInt throws NumberFormatException if formNum is null or not numeric; a value
        // of 150 shows as "99+", while 42 shows as "42".
        int formNum = Integer.parseInt(item.formNum);
        String num = formNum + "";
        tvNum.setText(formNum > 99 ? 99 + "+" : num);
        tvNo.setText(item.bedNo);
        if (TextUtils.isEmpty(item.leaveDate)) {
            tvNo.setTextColor(Color.parseColor("#3573BB"));
        } else {
            tvNo.setTextColor(Color.parseColor("#9B9B9B"));
        }

        if (isDone) {//显隐藏 checkBox
            tvPhone.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        } else {
            // With phone decryption on, item.isShowDecrypt chooses between item.phone and
            // item.userPhone, and the flag persists on the item so a recycled row shows the same
            // choice again.
            if (Local.INSTANCE.isOpenDecryptPhone()) {
                ivEyePhone.setVisibility(View.VISIBLE);

                if (item.isShowDecrypt) {
                    ivEyePhone.setImageResource(R.drawable.ic_eye_opened);
                    tvPhone.setText(item.phone);
                } else {
                    ivEyePhone.setImageResource(R.drawable.ic_eye_closed);
                    tvPhone.setText(item.userPhone);
                }
                // When the chosen number is empty, the placeholder string is shown, unless
                // isPhonePrefixSf is set, in which case the field stays blank.
                if (TextUtils.isEmpty(tvPhone.getText().toString()) && !item.isPhonePrefixSf) {
                    tvPhone.setText(mContext.getString(R.string.statistics_information));
                }
                ivEyePhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int temp = 0;
                        // isShowDecrypt true means the row currently shows item.phone. False means
                        // it shows item.userPhone, so each click flips between them.
                        if (item.isShowDecrypt) {
                            temp = 1;
                        }
                        if (temp == 0) {
                            item.isShowDecrypt = true;
                            ivEyePhone.setTag("phone");
                            tvPhone.setText(item.phone);
                            ivEyePhone.setImageResource(R.drawable.ic_eye_opened);
                        } else {
                            item.isShowDecrypt = false;
                            tvPhone.setText(item.userPhone);
                            ivEyePhone.setImageResource(R.drawable.ic_eye_closed);
                            ivEyePhone.setTag(null);
                        }
                        // After a toggle, an empty number becomes the placeholder, or blank when
                        // isPhonePrefixSf is set, matching what the bind code shows.
                        if (TextUtils.isEmpty(tvPhone.getText().toString())) {
                            tvPhone.setText(mContext.getString(R.string.statistics_information));
                            if (item.isPhonePrefixSf) {
                                tvPhone.setText("");
                            }
                        }
                    }
                });
                // Overrides the VISIBLE set above: the eye is hidden when isPhonePrefixSf is set
                // or only the placeholder is showing, since there is no number to toggle.
                if (!item.isPhonePrefixSf && !tvPhone.getText().toString().equals(mContext.getString(R.string.statistics_information))) {
                    ivEyePhone.setVisibility(View.VISIBLE);
                } else {
                    ivEyePhone.setVisibility(View.GONE);
                }
            } else {
                // Without decryption, only userPhone is shown, with the same placeholder and blank
                // rules as above.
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

            rlCB.setVisibility(View.VISIBLE);
            tvNum.setBackgroundResource(R.drawable.bg_form_unfinished_red);

            // Restores the stored state for a recycled holder; because selection is handled in an
            // OnClickListener, this programmatic setChecked does not run that handler.
            checkBox.setChecked(item.isChecked);

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int checkCount = 0;
                    int length_person = mContext.getString(R.string.person).length();
                    // Rows with no userPhone cannot be selected unless isPhonePrefixSf is set: the
                    // box is unticked again and a toast explains why, before any count changes.
                    if (TextUtils.isEmpty(item.userPhone) && !item.isPhonePrefixSf) {//为空的话 只做这一个事情
                        checkBox.setChecked(false);
                        ToastUtils.showToast(mContext, mContext.getString(R.string.statistics_information_no_select), Toast.LENGTH_SHORT);
                        return;
                    }
                    if (checkBox.isChecked()) {
                        item.isChecked = true;
                        // The whole list is scanned only when every row is known to be loaded, so
                        // select-all is never ticked from a partial page.
                        if (totals == getData().size() || isJustClickedCheckAll) {
                            boolean isAllCheck = true;
                            for (PageDataBean bean : getData()) {
                                if (!bean.isChecked) {
                                    isAllCheck = false;
                                    break;
                                }
                            }
                            if (isAllCheck) {
                                cbCheckAll.setChecked(true);
                            }
                        }
                    } else {
                        item.isChecked = false;
                        // Unticking any row always clears the select-all box.
                        cbCheckAll.setChecked(false);
                    }
                    // 判断并记录选中的患者数
                    for (PageDataBean bean : getData()) {
                        if (bean.isChecked) {
                            checkCount++;
                        }
                    }
                    if (checkCount > 0) {
                        tvSend.setEnabled(true);
                    } else {
                        tvSend.setEnabled(false);
                    }

                    if (isJustClickedCheckAll) {
                        // 全选后从提示文字中读取已选人数
                        String llEstedCount = tvTip.getText().toString();
                        // The number is cut out between the select-patient prefix and the person
                        // suffix; for example, with a 4-character prefix, a 1-character suffix and
                        // a 7-character tip, substring(4, 6) gives the two digits.
                        checkCount = Integer.parseInt(llEstedCount.substring((mContext.getString(R.string.statistics_select_patient).length()),llEstedCount.length()-length_person));
                        if (!checkBox.isChecked()) {
                            checkCount--;
                            // The loop stops right after remove, which avoids a
                            // ConcurrentModificationException from the for-each iterator.
                            for (UserIdPhone.UserListBean userListBean : userList) {
                                if (item.dossierId.equals(userListBean.dossierId)) {
                                    userList.remove(userListBean);
                                    break;
                                }
                            }
                        } else {
                            checkCount++;
                            // After select-all, the stored entry takes item.phone, the same field
                            // getUserIdPhoneList returns for checked rows.
                            userList.add(new UserIdPhone.UserListBean(item.dossierId, item.userId, item.phone));
                        }
                    }
                    SpannableString ss = new SpannableString(mContext.getString(R.string.statistics_select_patient) + checkCount + mContext.getString(R.string.person));
                    // Only the digits are coloured: for checkCount 12 and a 4-character prefix,
                    // the span covers 4 to 6.
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#487FBF")), (mContext.getString(R.string.statistics_select_patient).length()), (checkCount + "").length() + (mContext.getString(R.string.statistics_select_patient).length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTip.setText(ss);
                    tvTip.setVisibility(View.VISIBLE);
                }
            });
        }
        //综合评估-一级标题，随访方案-二级标题,表单列表-三级
        llGroup.removeAllViews();
        // The group was emptied first because the holder is recycled; topics and forms are rebuilt
        // from item.topicList on every bind.
        for (int j = 0; j < item.topicList.size(); j++) {
            addTopic(llGroup, item.topicList.get(j));
        }
    }

    /**
     * 类选一级标题-二级标题
     * 增加一级标题 综合评估-随访方案
     */
    private void addTopic(LinearLayout parent, PageDataBean.TopicListBean topicListBean) {
        // Each topic gets its own inflated group view, which is filled with its forms before it is
        // attached, so parent gets one child per topic in list order.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_form_group, parent, false);
        TextView tvTopic = (TextView) view.findViewById(R.id.tv_topic);
        LinearLayout llParent = view.findViewById(R.id.ll_parent);
        tvTopic.setText(topicListBean.topicName);
        llParent.removeAllViews();
        for (int i = 0; i < topicListBean.formList.size(); i++) {
            addForm(llParent, topicListBean.formList.get(i));
        }
        parent.addView(view);//添加一级标题
    }

    /**
     * 加载完整的子view
     */
    private void addForm(LinearLayout llParent, PageDataBean.TopicListBean.FormListBean formListBean) {
        // Inflates with attachToRoot false so the child keeps its layout params until addView at
        // the end.
        LayoutInflater factory = LayoutInflater.from(llParent.getContext());
        View view = factory.inflate(R.layout.item_form_child, llParent, false);

        TextView tvName = view.findViewById(R.id.tv_form_name);
        TextView tvDoctor = view.findViewById(R.id.tv_doctor_name);
        TextView tvTime = view.findViewById(R.id.tv_time);

        //针对已完成随访的列表的表单名 和 表单时间修改样式
        changeTextViewWeight(tvName, tvDoctor, tvTime);

        tvName.setText(formListBean.formName);
        // Forms with these typeFlag values get grey names and no click handler; every other form
        // opens PlanInfoWebViewActivity.
        if ("7".equals(formListBean.typeFlag) || "8".equals(formListBean.typeFlag) || "9".equals(formListBean.typeFlag)
                || "10".equals(formListBean.typeFlag) || "3".equals(formListBean.typeFlag) || "5".equals(formListBean.typeFlag)) {
            tvName.setTextColor(Color.parseColor("#4A4A4A"));
        } else {
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The started page receives the form's title, planId, link and typeFlag, plus
                    // an empty writer.
                    Intent intent = new Intent(v.getContext(), PlanInfoWebViewActivity.class);
                    intent.putExtra("title", formListBean.formName);//表单名称
                    intent.putExtra("planId", formListBean.planId);
                    intent.putExtra("link", formListBean.link);
                    intent.putExtra("writer", "");
                    intent.putExtra("type_flag", formListBean.typeFlag);
                    v.getContext().startActivity(intent);
                }
            });
        }

        if (TextUtils.isEmpty(formListBean.healingDoctorName)) {
            tvDoctor.setText(mContext.getString(R.string.no));
        } else {
            tvDoctor.setText(formListBean.healingDoctorName);
        }
        // Completed lists show the execution date, while pending lists show the planned date.
        if (isDone) {
            tvTime.setText(formListBean.execDate);
        } else {
            tvTime.setText(formListBean.planExecDate);
        }
        llParent.addView(view);
    }

    private void changeTextViewWeight(TextView tvName, TextView tvDoctor, TextView tvTime) {
        // Width 0 lets the weights alone split the row; both sets add up to 1.0 (0.35+0.25+0.4 for
        // done, 0.5+0.2+0.3 for pending).
        LinearLayout.LayoutParams pName = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams pDoctor = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams pTime = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        pName.weight = isDone ? 0.35f : 0.5f;
        pDoctor.weight = isDone ? 0.25f : 0.2f;
        pTime.weight = isDone ? 0.4f : 0.3f;
        tvName.setLayoutParams(pName);
        tvDoctor.setLayoutParams(pDoctor);
        tvTime.setLayoutParams(pTime);
        if (isDone) {
            tvTime.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    public void setUserList(ArrayList<UserIdPhone.UserListBean> userList) {
        this.userList = userList;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }

    /**
     * Returns two parallel lists, user ids at index 0 and phones at index 1, so entry i of each
     * belongs to the same patient.
     */
    public List<ArrayList<String>> getUserIdPhoneList() {
        List<ArrayList<String>> dataList = new ArrayList<>();
        ArrayList<String> mUserIdList = new ArrayList<>();//userId
        ArrayList<String> mPhoneList = new ArrayList<>();//电话

        // After select-all, the answer comes from userList, which may include patients not yet
        // loaded; otherwise it comes from the checked loaded rows in adapter order.
        if (isJustClickedCheckAll) {
            for (int i = 0; i < userList.size(); i++) {
                mUserIdList.add(userList.get(i).userId);
                mPhoneList.add(userList.get(i).phone);
            }
        } else {
            List<PageDataBean> pageDataBeans = getData();
            for (int i = 0; i < pageDataBeans.size(); i++) {
                if (pageDataBeans.get(i).isChecked) {
                    mUserIdList.add(pageDataBeans.get(i).userId);
                    mPhoneList.add(pageDataBeans.get(i).phone);
                }
            }
        }

        dataList.add(mUserIdList);
        dataList.add(mPhoneList);

        return dataList;
    }
}
