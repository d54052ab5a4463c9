/*
 * Binds a list of patient dossier records to list rows and wires each row's actions. getView fills
 * a recycled ViewHolder_SJ from one DossierInfo and then calls setAllListener. The diagnosis area
 * opens the healing record list, and the row opens the dossier detail. A long press opens
 * showCourseDialog, which offers endCSM or deleteDossier. The join area either prompts for missing
 * data or starts LoadDataTask and opens the refreshUI dialog. Server calls run on worker threads
 * or an AsyncTask and apply results through runOnUiThread, while topicList is shared between the
 * loading task and the join dialog.
 */
package com.fenrivan.followup.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.DossierList4Json;
import com.fenrivan.followup.entity.EndCsm;
import com.fenrivan.followup.entity.HealingAndTopics;
import com.fenrivan.followup.entity.Topic4Json1;
import com.fenrivan.followup.entity.dossier.EndCsmResult;
import com.fenrivan.followup.service.HealingService;
import com.fenrivan.followup.service.dossier.CsmTopicService;
import com.fenrivan.followup.service.dossier.DossierService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.DrawableUtils;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.util.Validator;
import com.fenrivan.followup.view.dialog.EndCsmDialog;
import com.fenrivan.followup.view.dossier.DossierDetailActivity;
import com.fenrivan.followup.view.medical.AddMedicalRecordsActivity;
import com.fenrivan.library.common.LocalCache;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class DossierListAdapter extends BaseAdapter {

    private Activity context;
    /**
     * Holds the caller's list itself, since the constructor only assigns the reference, so
     * deleteDossier's removal also changes the caller's list.
     */
    private List<DossierList4Json.DossierInfo> mData;
    private MyApplication mApp;
    private LayoutInflater mInflater;
    private String doctorId;
    /**
     * Written by LoadDataTask.doInBackground on a worker thread and read by onPostExecute on the
     * main thread.
     */
    private Topic4Json1 r4j;
    /**
     * Replaced each time refreshUI builds a join dialog; onPostExecute notifies whichever adapter
     * was built last.
     */
    private TopicListAdapter topicListAdapter;
    /**
     * Backs the join dialog's adapter. It is cleared before each load and filled in onPostExecute,
     * and the dialog's OK handler reads the isRelated flags from it.
     */
    private List<Topic4Json1.TopicInfo> topicList = new ArrayList<Topic4Json1.TopicInfo>();

    public DossierListAdapter(Activity c,
                              List<DossierList4Json.DossierInfo> data, String doctorId) {
        super();
        this.context = c;
        this.mData = data;
        mInflater = LayoutInflater.from(c);
        // The cast requires the activity's application object to be a MyApplication, otherwise it
        // throws ClassCastException.
        mApp = (MyApplication) context.getApplication();
        this.doctorId = doctorId;
    }

    public int getCount() {
        return mData.size();
    }

    public Object getItem(int arg0) {
        return null;
    }

    public long getItemId(int arg0) {
        return 0;
    }

    /**
     * Views are looked up once per inflated row and cached in the tag, then rebound on every call.
     * Every visibility and text is set in both branches because a recycled row keeps whatever the
     * previous item left on it.
     */
    public View getView(final int position, View convertView, ViewGroup arg2) {

        ViewHolder_SJ holder = null;
        if (convertView == null) {
            holder = new ViewHolder_SJ();
            // Passing the parent with attachToRoot false lets the layout params resolve while the
            // ListView adds the view itself.
            convertView = mInflater.inflate(R.layout.dossier_list_item, arg2, false);
            holder.iv_dossier_gender = convertView.findViewById(R.id.iv_dossier_gender);
            holder.tv_dossier_name = convertView.findViewById(R.id.tv_dossier_name);
            holder.tv_dossier_age = convertView.findViewById(R.id.tv_dossier_age);
            holder.tv_bed_no = convertView.findViewById(R.id.tv_bed_no);
            holder.tv_dossier_healingname = convertView.findViewById(R.id.tv_dossier_healingname);
            holder.tv_dossier_recently_diagnose = convertView.findViewById(R.id.tv_dossier_recently_diagnose);

            holder.tv_ruzu = convertView.findViewById(R.id.tv_ruzu);
            holder.iv_tag = convertView.findViewById(R.id.tv_tag);
            holder.iv_emphase = convertView.findViewById(R.id.iv_emphase);
            holder.ivVideoSf = convertView.findViewById(R.id.ivToSf);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder_SJ) convertView.getTag();
        }

        // Set on every bind, because a recycled view that once showed row 0 would otherwise keep
        // the top background.
        if (position == 0) {
            convertView.setBackgroundResource(R.drawable.bg_item_dossier_top5);
        } else {
            convertView.setBackgroundResource(R.drawable.bg_item_dossier);
        }


        final DossierList4Json.DossierInfo di = mData.get(position);

        // "1" and "2" pick the two gender icons; any other value, null included, falls back to the
        // unknown icon.
        if ("1".equals(di.gender_code)) {
            holder.iv_dossier_gender.setImageResource(R.drawable.iv_gender_men);
        } else if ("2".equals(di.gender_code)) {
            holder.iv_dossier_gender.setImageResource(R.drawable.iv_gender_women);
        } else {
            holder.iv_dossier_gender.setImageResource(R.drawable.iv_gender_unknown);
        }

        holder.tv_dossier_age.setText(di.age);
        // With 3 topics the label is "3" plus the group unit. With exactly 1 it is that topic's
        // name, and with none it is the join text. di.topics must not be null.
        if (di.topics.size() > 1) {
            holder.tv_ruzu.setText(di.topics.size() + context.getString(R.string.dossier_group_unit));
        } else if (di.topics.size() > 0) {
            if (di.topics.size() == 1) {
                holder.tv_ruzu.setText(di.topics.get(0));
            } else {
                holder.tv_ruzu.setText(di.topics.size() + context.getString(R.string.dossier_group_unit));
            }
        } else {
            holder.tv_ruzu.setText(context.getString(R.string.join));
        }


        //设置患者姓名，处理只是患者名字的长度，超过四个为的只显示三个
        String patientName = "";
        if (!TextUtils.isEmpty(di.name)) {
            // Names longer than four characters keep three plus an ellipsis, so "ABCDEF" shows as
            // "ABC…". A three-character name gets one full-width space and a two-character name
            // gets two, padding them to four columns. A four-character name is unchanged, and a
            // one-character name gets no padding.
            if (di.name.length() > 4) {
                patientName = di.name.substring(0, 3) + "…";
            } else {
                patientName = di.name;
                int nameInterval = 4 - di.name.length();
                if (nameInterval == 1) {
                    patientName = di.name + "　";
                } else if (nameInterval == 2) {
                    patientName = di.name + "　　";
                }
            }
        } else {
            // A null or empty name is passed through as is.
            patientName = di.name;
        }

        holder.tv_dossier_name.setText(patientName);
        //无诊断时不显示
        if (TextUtils.isEmpty(di.recently_diagnose)) {
            holder.tv_dossier_healingname.setVisibility(View.GONE);
            holder.tv_dossier_recently_diagnose.setVisibility(View.GONE);
        } else {
            holder.tv_dossier_healingname.setVisibility(View.VISIBLE);
            holder.tv_dossier_recently_diagnose.setVisibility(View.VISIBLE);
            holder.tv_dossier_recently_diagnose.setText(di.recently_diagnose);
        }
        //Flag显示
        if ("0".equals(di.finish_csm_flag) || TextUtils.isEmpty(di.finish_csm_flag)) {
            holder.iv_tag.setVisibility(View.GONE);
        } else {
            holder.iv_tag.setVisibility(View.VISIBLE);
        }
        //重点显示
        if ("1".equals(di.emphase)) {
            holder.iv_emphase.setVisibility(View.VISIBLE);
        } else {
            holder.iv_emphase.setVisibility(View.GONE);
        }
        //显示的出，出院标识，住院床号
        if (!TextUtils.isEmpty(di.recently_bed_no)) {
            holder.tv_bed_no.setVisibility(View.VISIBLE);
            holder.tv_bed_no.setText(di.recently_bed_no);
            if (TextUtils.isEmpty(di.recently_leave_date)) { //在院
                holder.tv_bed_no.setTextColor(Color.WHITE);
                holder.tv_bed_no.setBackgroundDrawable(DrawableUtils.getRadiusDrawable(context, 20, "#3573BB"));
            } else {
                holder.tv_bed_no.setTextColor(Color.parseColor("#858486"));
                holder.tv_bed_no.setBackgroundDrawable(DrawableUtils.getRadiusDrawable(context, 20, "#D6D6D6"));
            }
            if (!TextUtils.isEmpty(di.leaveDays)) {
                holder.tv_bed_no.append(" " + context.getString(R.string.out_hos) + di.leaveDays);
            }
        } else {
            holder.tv_bed_no.setVisibility(View.GONE);
        }
        //是否有视频收费显示标识  0 是
        if ("0".equals(di.videoLabel)) {
            holder.ivVideoSf.setVisibility(View.VISIBLE);
        } else {
            holder.ivVideoSf.setVisibility(View.GONE);
        }

        //下面是各种点击事件
        setAllListener(convertView, di, position);


        return convertView;
    }

    /**
     * 添加各种监听事件
     *
     * @param view
     * @param di
     * @param position
     */
    private void setAllListener(View view, final DossierList4Json.DossierInfo di,
                                final int position) {
        // These containers are looked up on every bind rather than cached in the holder.
        LinearLayout ll_dossier = view.findViewById(R.id.ll_dossier);//整个item的点击事件
        LinearLayout ll_ruzu = view.findViewById(R.id.ll_ruzu);//入组对应的点击事件
        LinearLayout ll_zhenduan = view.findViewById(R.id.ll_zhenduan);//对应诊断的点击事件

        //医学记录列表点击事件
        ll_zhenduan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "main_pateint_visiting_record");
                // Passes the dossier fields as string extras; the keys must match what
                // HealingListActivity reads.
                Intent intent = new Intent(context, HealingListActivity.class);
                intent.putExtra("dossierId", di.dossier_id);
                intent.putExtra("gender_code", di.gender_code);
                intent.putExtra("name", di.name);
                intent.putExtra("birth_date", di.birth_date);
                intent.putExtra("healingId", di.recently_healing_id);
                intent.putExtra("finishFlag", di.finish_csm_flag);
                context.startActivity(intent);
            }
        });


        //跳转到档案详情
        ll_dossier.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DossierDetailActivity.class);
                // "".equals(null) is false, so a null id still reaches the null check. Only a
                // present, non-empty healing id opens the detail; otherwise a toast asks for a
                // healing record.
                if (!"".equals(di.recently_healing_id) && di.recently_healing_id != null) {
                    intent.putExtra("finishFlag", di.finish_csm_flag);
                    intent.putExtra("dossierId", di.dossier_id);
                    intent.putExtra("healingId", di.recently_healing_id);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, context
                            .getString(R.string.toast_add_healing_record), Toast.LENGTH_LONG).show();
                }
            }
        });

        //长按弹出结束病历或删除档案的对话框
        ll_dossier.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // The position captured here is the one bound at the time of the last getView for
                // this view.
                showCourseDialog(position);
                // Returning true consumes the long press, so the view's click listener does not
                // also run when the press is released.
                return true;
            }
        });
        //入组点击事件
        ll_ruzu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "main_pateint_follow_up");
                // Phone is checked before the healing record, and topics are only loaded when both
                // are present. Each missing case shows a prompt whose positive button opens the
                // screen to fill it in, while the null negative listener just closes the prompt.
                if (Validator.isBlank(di.telephone)) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    alert.setTitle(context.getString(R.string.tips));
                    alert.setMessage(context
                            .getString(R.string.dialog_complete_phone));
                    alert.setPositiveButton(
                            context.getString(R.string.determine),
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(context, PatientInfoActivity.class);
                                    intent.putExtra("patientId", di.dossier_id);
                                    context.startActivity(intent);
                                }
                            });
                    alert.setNegativeButton(
                            context.getString(R.string.cancel), null);
                    alert.show();
                } else {
                    if (Validator.isBlank(di.recently_healing_id)) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(context);
                        alert.setTitle(context.getString(R.string.tips));
                        alert.setMessage(context
                                .getString(R.string.dialog_complete_healing));
                        alert.setPositiveButton(
                                context.getString(R.string.determine),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();

                                        Intent intent = new Intent(context, AddMedicalRecordsActivity.class);
                                        intent.putExtra("dossierId", di.dossier_id);
                                        // By this branch's condition the healing id here is blank.
                                        intent.putExtra("healingId", di.recently_healing_id);
                                        intent.putExtra("isChecked", "add");
                                        context.startActivity(intent);
                                    }
                                });
                        alert.setNegativeButton(
                                context.getString(R.string.cancel), null);
                        alert.show();
                    } else {
                        // Cleared first so the new dialog does not show the previous patient's
                        // topics while loading.
                        topicList.clear();
                        // onPostExecute runs on the main thread only after this click handler
                        // returns, so refreshUI has already assigned topicListAdapter by the time
                        // it is notified.
                        new LoadDataTask().execute(new String[]{di.recently_healing_id});
                        refreshUI(di.recently_healing_id);
                    }

                }
            }
        });
    }


    /**
     * Dialog显示弹框
     *
     * @param position
     */
    private void showCourseDialog(final int position) {
        String sf;
        // The button reads as "over" for a finished record (flag non-empty and not "0") and as
        // "end" otherwise.
        if (!"0".equals(mData.get(position).finish_csm_flag) && !TextUtils.isEmpty(mData.get(position).finish_csm_flag)) {
            sf = context.getString(R.string.over);
        } else {
            sf = context.getString(R.string.end_csm);
        }
        // A final copy is needed because sf is assigned in two branches and so cannot be captured
        // by the anonymous listener.
        final String sf1 = sf;
        final Dialog dialog = new Dialog(context, R.style.team_dialog);
        View endTimeView = LayoutInflater.from(context).inflate(R.layout.end_dialog, null);

        TextView tv_end_csm = endTimeView
                .findViewById(R.id.tv_end_csm);
        tv_end_csm.setText(sf);
        TextView tv_delete_dossier = endTimeView.findViewById(R.id.tv_delete_dossier);
        View view_vertical_line = endTimeView.findViewById(R.id.view_vertical_line);
        // When deletion is not allowed, the delete option is hidden and the divider's color set to
        // 0 (transparent), so no stray line remains.
        boolean isCodeDelete = LocalCache.getInstance().getCanDeleteDossier();
        if (!isCodeDelete) {
            tv_delete_dossier.setVisibility(View.GONE);
            view_vertical_line.setBackgroundColor(0);
        }

        tv_end_csm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The shown label decides the action; tapping "over" does nothing and leaves this
                // dialog open.
                if (sf1.equals(context.getString(R.string.over))) {
                    return;
                } else {
                    // endCSM opens its own dialog, after which this one is closed.
                    endCSM(mData.get(position).dossier_id);
                    dialog.dismiss();
                }

            }
        });
        tv_delete_dossier.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissed before the request starts; deleteDossier shows its own progress
                // indicator.
                dialog.dismiss();
                deleteDossier(mData.get(position).dossier_id, position, doctorId, mApp.getCurrentTeamId());
            }
        });
        dialog.setContentView(endTimeView);
        dialog.show();

    }

    /**
     * Cached in each row's tag, and its fields are filled once when getView inflates the row.
     */
    public class ViewHolder_SJ {

        public ImageView iv_dossier_gender;
        public TextView tv_dossier_name;
        public TextView tv_dossier_age;
        public TextView tv_bed_no; //住院号如果有的话
        public TextView tv_ruzu;
        public TextView tv_dossier_healingname;
        public TextView tv_dossier_recently_diagnose;
        public ImageView iv_tag;//病历已结束标识
        public ImageView iv_emphase; //是否重点的flag
        public ImageView ivVideoSf;//是否收费

    }


    /**
     * 结束病历
     *
     * @param dossierId
     */
    private void endCSM(final String dossierId) {
        // EndCsmDialog collects the end reason. The callback rejects an empty finish flag, then
        // calls DossierService.finishCsm on a new thread and returns to the UI thread to close
        // both dialogs and show the outcome.
        final EndCsmDialog dialog = new EndCsmDialog(context,
                dossierId);

        dialog.setOnOkClickListener(new EndCsmDialog.CallBack() {
            @Override
            public void onClickOk(final EndCsm endCsm) {
                // Returning here leaves the dialog open so a reason can still be chosen.
                if (TextUtils.isEmpty(endCsm.getFinishCsmFlag())) {
                    ToastUtils.showToast(context, context
                            .getString(R.string.dialog_check_end_reason), Toast.LENGTH_SHORT);
                    return;
                }

                DialogUtil.showProgress(context);

                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // The request's dossier id is filled from the object's own id before
                        // sending.
                        endCsm.setDossierId(endCsm.getId());
                        final EndCsmResult ecr = DossierService
                                .getInstance().finishCsm(endCsm);
                        context.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                dialog.dismiss();
                                DialogUtil.dismissProgress();
                                // On success an empty message 1 goes to PageFragment2.mHandler
                                // when that handler is set. On failure the server's msg is shown
                                // if non-empty, else a generic failure text.
                                if (ecr.success) {
                                    ToastUtils.showToast(context, context.getString(R.string.toast_end_csm_success), Toast.LENGTH_SHORT);
                                    if (PageFragment2.mHandler != null) {
                                        PageFragment2.mHandler.sendEmptyMessage(1);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(ecr.msg)) {
                                        ToastUtils.showToast(context, ecr.msg, Toast.LENGTH_SHORT);
                                    } else {
                                        ToastUtils.showToast(context, context.getString(R.string.toast_end_csm_failed), Toast.LENGTH_SHORT);
                                    }
                                }
                            }
                        });
                    }
                }).start();
            }
        });

        // Back presses and outside taps cannot close this dialog.
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * 设置入组点击后的Dialog
     *
     * @param healing_id
     */
    private void refreshUI(final String healing_id) {
        // The dialog is shown immediately on the shared topicList, which may still be empty until
        // LoadDataTask fills it.
        LinearLayout ll = (LinearLayout) mInflater.inflate(
                R.layout.ruzu_dialog, null);
        ListView mListView = ll.findViewById(R.id.lv_list);
        topicListAdapter = new TopicListAdapter(context,
                topicList);
        mListView.setAdapter(topicListAdapter);

        TextView tv_cancel = ll.findViewById(R.id.tv_cancel);
        TextView tv_ok = ll.findViewById(R.id.tv_ok);

        final Dialog builder = new Dialog(context, R.style.team_dialog);

        builder.setContentView(ll);

        tv_cancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                builder.cancel();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final HealingAndTopics healingAndTopics = new HealingAndTopics();
                List<String> list = new ArrayList<String>();
                // Only topics whose isRelated equals "1", ignoring case, are sent. Flags "1", "0",
                // "1" give two ids.
                for (Topic4Json1.TopicInfo ti : topicList) {
                    if ("1".equalsIgnoreCase(ti.isRelated)) {
                        list.add(ti.id);
                    }
                }
                healingAndTopics.setHealingId(healing_id);
                healingAndTopics.setTopicIds(list);
                // The healing id, selected topic ids and current team id form the join request
                // sent by ruZu.
                healingAndTopics.setTeamId(mApp.getCurrentTeamId());

                DialogUtil.showProgress(context);
                new Thread() {
                    // Set by the worker thread and read in the posted runnable that follows it.
                    BaseBeanMy bbm;

                    public void run() {
                        bbm = HealingService.getInstance()
                                .ruZu(healingAndTopics);
                        context.runOnUiThread(new Runnable() {
                            public void run() {
                                DialogUtil.dismissProgress();
                                // The dialog is closed whether joining succeeds or fails. Only
                                // success sends message 1 to PageFragment2.mHandler, and only when
                                // that handler is set.
                                if (bbm.success) {
                                    ToastUtils.showToast(context, context
                                            .getString(R.string.toast_join_success), Toast.LENGTH_LONG);
                                    if (PageFragment2.mHandler != null) {
                                        PageFragment2.mHandler.sendEmptyMessage(1);
                                    }

                                    builder.cancel();
                                } else {
                                    ToastUtils.showToast(context,
                                            context.getString(R.string.toast_cancel_join), Toast.LENGTH_LONG);

                                    builder.cancel();
                                }

                            }
                        });
                    }
                }.start();
            }
        });
        builder.show();

    }

    //删除档案方法,存在刷新列表的情况
    public void deleteDossier(final String dossierId, final int position, final String doctorId, final String teamId) {
        DialogUtil.showProgress(context);
        new Thread() {
            BaseBeanMy b4j = null;

            public void run() {
                b4j = DossierService.getInstance().deleteDossier(dossierId, doctorId, teamId);
                context.runOnUiThread(new Runnable() {

                    public void run() {
                        DialogUtil.dismissProgress();
                        if (b4j.success) {
                            // Removing by index shifts every later entry down by one, and
                            // notifyDataSetChanged rebinds the rows to match.
                            mData.remove(position);
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, b4j.msg,
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                });
            }
        }.start();
    }


    /**
     * 异步加载主题（关联病历的相关主题）
     */
    private class LoadDataTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {

            try {
                String teamId = mApp.getCurrentTeamId();
                if (Validator.isBlank(mApp.getCurrentTeamId())) {
                    teamId = "0";
                }
                //获取相关主题集合
                r4j = CsmTopicService.getInstance().queryTopicList(mApp.getCurrDoctorICare().doctor_id, teamId, params[0]);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception becomes a failed Topic4Json1 carrying the error text plus the
                // exception message, so onPostExecute always has a result to read.
                r4j = new Topic4Json1(false, context.getString(R.string.error_desc) + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            DialogUtil.dismissProgress();
            // On success with null data the list stays as it was cleared before loading. On
            // failure the message is shown as a toast.
            if (r4j.success) {
                if (r4j.data != null) {
                    topicList.clear();
                    topicList.addAll(r4j.data);
                    // Notifies the adapter that refreshUI created when the join dialog was opened.
                    topicListAdapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(context, r4j.msg, Toast.LENGTH_LONG).show();
            }
            super.onPostExecute(result);
        }

    }

}
