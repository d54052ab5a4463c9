/*
 * Draws each treatment record row from the list owned by HealingListActivity, reading that
 * activity's dossierId and dossier directly. A row shows the name, date, department, diagnosis and
 * a group label, plus two buttons. The first opens a view or an edit screen depending on the
 * record category; the second starts joining topic groups. Joining requires the dossier to have a
 * telephone number, and without one the user is offered the patient info screen instead. Chosen
 * groups are posted on a worker thread, and on success the activity reloads the list through
 * refreshData.
 */
package com.fenrivan.followup.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.HealingAndTopics;
import com.fenrivan.followup.entity.HealingListNew4Json;
import com.fenrivan.followup.entity.Topic4Json1;
import com.fenrivan.followup.service.HealingService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.util.Validator;
import com.fenrivan.followup.view.dialog.InGroupDialog;
import com.fenrivan.followup.view.medical.AddMedicalRecordsActivity;
import com.fenrivan.followup.view.medical.PhysicalInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class HealingListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Shared with the activity, which clears and refills it before calling notifyDataSetChanged.
     */
    private List<HealingListNew4Json.HealingNew> mListData;
    /**
     * Typed as the activity itself rather than a plain Context, because rows read its dossier
     * fields and call refreshData and runOnUiThread.
     */
    private HealingListActivity context;

    public HealingListAdapter(HealingListActivity context, List<HealingListNew4Json.HealingNew> mListData) {
        this.context = context;
        this.mListData = mListData;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public HealingListNew4Json.HealingNew getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; the listeners here and in the activity work with positions
        // instead.
        return 0;
    }

    /**
     * Row views are cached on the convertView tag, so recycled rows skip findViewById.
     */
    public class ViewHolder {
        TextView tv_healing_name;// 诊疗名称
        TextView tv_healing_date;// 诊疗时间
        TextView tv_diagnose_before;// 诊断前的标志
        TextView tv_diagnose;// 诊断
        TextView tv_group;// 加入分组
        TextView tv_modify_heal;// 查看并修改诊疗
        TextView tv_department;//诊疗科室
        LinearLayout ll_modify_heal;// 查看并修改诊疗按钮
        LinearLayout ll_group;// 加入分组
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        HealingListNew4Json.HealingNew ct;
        // A new row is inflated without a parent and tagged with its holder; a recycled row reuses
        // the holder from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.healing_list_item, null);
            holder.tv_healing_name = convertView.findViewById(R.id.tv_healing_name);
            holder.tv_department = convertView.findViewById(R.id.tv_department);
            holder.tv_healing_date = convertView.findViewById(R.id.tv_healing_date);
            holder.tv_diagnose_before = convertView.findViewById(R.id.tv_diagnose_before);
            holder.tv_diagnose = convertView.findViewById(R.id.tv_diagnose);
            holder.tv_group = convertView.findViewById(R.id.tv_group);
            // 查看并修改按钮
            holder.tv_modify_heal = convertView.findViewById(R.id.tv_modify_heal);
            holder.ll_modify_heal = convertView.findViewById(R.id.ll_modify_heal);

            holder.ll_group = convertView.findViewById(R.id.ll_group);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every view's text, visibility and listener is set below, because a recycled row still
        // carries the previous record's values.
        ct = mListData.get(position);
        holder.tv_healing_name.setText(ct.healing_name);
        holder.tv_healing_date.setText(ct.healing_date);
        // The label before the diagnosis is made INVISIBLE rather than GONE, so it keeps its space
        // when there is no diagnosis.
        if (TextUtils.isEmpty(ct.diagnose)) {
            holder.tv_diagnose_before.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_diagnose_before.setVisibility(View.VISIBLE);
        }

        // When the department is empty, the view is cleared.
        if(!TextUtils.isEmpty(ct.department)) {
            holder.tv_department.setText(ct.department);
        } else {
            holder.tv_department.setText("");
        }

        holder.tv_diagnose.setText(ct.diagnose);

        // ------判断加入了几个小组
        if (ct.topics != null && ct.topics.size() > 0) {
            if (ct.topics.size() == 1) {
                holder.tv_group.setText(ct.topics.get(0));
            } else {
                holder.tv_group.setText(ct.topics.size() + context.getString(R.string.healing_group));
            }
        } else {
            holder.tv_group.setText(context.getString(R.string.join));
        }
        // Category "1" opens PhysicalInfoActivity with the dossier, patient and healing ids. Any
        // other value, including null, opens AddMedicalRecordsActivity for this healing id with
        // the "View" label swapped for "Edit".
        if ("1".equals(ct.healing_category)) {
            holder.tv_modify_heal.setText(R.string.view);
            holder.ll_modify_heal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PhysicalInfoActivity.class);
                    intent.putExtra("dossierId", context.dossierId);
                    // Reads dossier from the activity, which sets it together with the rows.
                    intent.putExtra("patientId", context.dossier.id);
                    intent.putExtra("healingId", ct.id);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.tv_modify_heal.setText(R.string.edit);
            holder.ll_modify_heal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AddMedicalRecordsActivity.class);
                    intent.putExtra("dossierId", context.dossierId);
                    intent.putExtra("healingId", ct.id);
                    context.startActivity(intent);
                }
            });
        }

        holder.ll_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The telephone is checked at tap time, so it reflects the most recently loaded
                // dossier.
                if (Validator.isBlank(context.dossier.telephone)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(context.getString(R.string.tips));
                    builder.setMessage(context.getString(R.string.dialog_complete_phone));
                    builder.setPositiveButton(context.getString(R.string.determine), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(context, PatientInfoActivity.class);
                            intent.putExtra("patientId", context.dossierId);
                            context.startActivity(intent);
                        }
                    });
                    builder.setNegativeButton(context.getString(R.string.cancel), null);
                    builder.show();
                } else {
                    // The dialog hands back the topic list, which inGroupThread filters before
                    // submitting.
                    InGroupDialog inGroupDialog = new InGroupDialog(context, ct.id, new InGroupDialog.PriorityListener() {
                        @Override
                        public void refreshPriorityUI(List<Topic4Json1.TopicInfo> list) {
                            // 加入组的提交数据
                            inGroupThread(list, ct.id);
                        }
                    });
                    inGroupDialog.show();
                }
            }
        });
        return convertView;
    }

    /**
     * 提交已选分组信息
     */
    private void inGroupThread(List<Topic4Json1.TopicInfo> list, String healingId) {
        // Keeps only topics whose isRelated is "1", ignoring case; if none are flagged, an empty
        // id list is still sent.
        List<String> topicIds = new ArrayList<>();
        for (Topic4Json1.TopicInfo info : list) {
            if ("1".equalsIgnoreCase(info.isRelated)) {
                topicIds.add(info.id);
            }
        }
        final HealingAndTopics healingAndTopics = new HealingAndTopics();
        healingAndTopics.setTopicIds(topicIds);
        healingAndTopics.setHealingId(healingId);
        // The request also carries the application's current team id.
        healingAndTopics.setTeamId(MyApplication.getInstance().getCurrentTeamId());
        new Thread() {
            BaseBeanMy bbm;

            @Override
            public void run() {
                DialogUtil.showProgress(context);
                // The network call runs on this worker thread, and its result is handled back on
                // the UI thread.
                bbm = HealingService.getInstance().ruZu(healingAndTopics);
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissProgress();
                        if (bbm.success) {
                            ToastUtils.showToast(context, context.getString(R.string.toast_join_success), Toast.LENGTH_SHORT);
                            // Success reloads the whole record list, so the group labels update.
                            context.refreshData();
                        } else {
                            ToastUtils.showToast(context, bbm.msg, Toast.LENGTH_SHORT);
                        }
                    }
                });
            }
        }.start();
    }
}
