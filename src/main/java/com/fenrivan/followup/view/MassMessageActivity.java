/*
 * Composes one message for a set of checked patients, sends it over one or both channels, and
 * manages reusable message templates. onCreate takes two lists from the application's
 * checked-patient data: index 0 holds user ids and index 1 holds phone numbers. It removes
 * duplicates from both in place, then initData wires every click. The text lives in etContent as
 * spanned HTML. getHyperlinkList reads its URLSpans back into index ranges for sending, saving and
 * updating, and setContent turns a template's ranges back into anchor tags. Each network call runs
 * on a new thread and posts its result through runOnUiThread.
 */
package com.fenrivan.followup.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dorlatec.me.common.Local;
import cn.com.dorlatec.dossier.view.sms.TemplateBottomDialog;
import cn.com.dorlatec.dossier.view.sms.TemplateBottomDialog.OnTextClickListener;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.databinding.ActivityMassMessageBinding;
import com.fenrivan.followup.entity.AllMessageInfo;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.MessageModel;
import com.fenrivan.followup.entity.ModelInfo;
import cn.com.dorlatec.dossier.entity.ReplyModelHyperlinkListEntity;
import com.fenrivan.followup.entity.SaveModelResult;
import com.fenrivan.followup.service.MessageService;
import com.fenrivan.followup.util.DensityUtils;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.NoDoubleClickListener;
import com.fenrivan.followup.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class MassMessageActivity extends LoginDoctorFilterActivity {
    /**
     * Replaced in onCreate by the application's own list object, so the in-place filtering below
     * changes that shared list too. It holds the recipients for the cbWeixin channel.
     */
    private List<String> userIdList = new ArrayList<>();
    /**
     * Phone recipients for the SMS channel. After filterPhoneList it may be empty even when
     * patients were checked.
     */
    private List<String> phoneList = new ArrayList<>();
    private ActivityMassMessageBinding binding;
    private TemplateBottomDialog templateDialog;
    /**
     * A single request object reused for every send attempt, so sendMessage rewrites or nulls
     * every channel field each time.
     */
    final AllMessageInfo mes = new AllMessageInfo();
    /**
     * The adapter holds this same list object. Clearing, refilling or removing entries here and
     * then notifying the adapter is what updates the visible rows.
     */
    private List<MessageModel.DataEntity.ReplyListEntity> mReplyLists = new ArrayList<>();
    private TemplateAdapter mAdapter;
    /**
     * Null until a template row is tapped. The add button uses it to choose between the naming
     * dialog (new template) and the create-or-update sheet. Deleting or creating a template does
     * not reset it.
     */
    private String currentTemplateId;
    private String currentTemplateName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMassMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.message_content));
        // Index 0 holds patient ids and index 1 holds phone numbers.
        userIdList = MyApplication.getInstance().getCheckedPatientData().get(0);
        phoneList = MyApplication.getInstance().getCheckedPatientData().get(1);
        // Both filters must run before initData, because sendMessage joins these lists exactly as
        // they stand.
        filterUserIdList(userIdList);
        filterPhoneList(phoneList);
        initData();
    }

    /**
     * Removes duplicates while keeping first-seen order through LinkedHashSet, then drops entries
     * that are null, not exactly 11 characters long, or start with "sf". The loop runs backwards
     * so a removal never shifts an index not yet visited. Example: ["13800000000", "13800000000",
     * "sf123", null] dedupes to three entries, then loses null and "sf123", leaving one number.
     */
    private void filterPhoneList(List<String> phones) {
        LinkedHashSet<String> list = new LinkedHashSet<>(phones.size());
        list.addAll(phones);
        phones.clear();
        phones.addAll(list);
        for (int i = phones.size() - 1; i >= 0; i--) {
            if (phones.get(i) == null || phones.get(i).length() != 11 || phones.get(i).startsWith("sf")) {
                phones.remove(i);
            }
        }
    }

    /**
     * Only removes duplicates, keeping order. Unlike phones, no entry is dropped for its value.
     */
    private void filterUserIdList(List<String> userIdS) {
        LinkedHashSet<String> list = new LinkedHashSet<>(userIdS.size());
        list.addAll(userIdS);
        userIdS.clear();
        userIdS.addAll(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        userIdList = null;
        phoneList = null;
        // Clears the shared checked-patient data once this screen is gone, so it is not held after
        // the screen closes.
        MyApplication.getInstance().setCheckedPatientDataNull();// 释放内存
    }

    /**
     * Fetches the doctor's templates off the main thread on every opening of the list. On success
     * it rebuilds the adapter over the refreshed list and opens the list. On failure it shows a
     * toast and the list stays hidden.
     */
    private void getMessageModels() {
        showProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final MessageModel messageModel = MessageService.getInstance().GetModelList(
                        MyApplication.getInstance().getCurrDoctorICare().doctor_id);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        if (messageModel.success) {
                            mReplyLists.clear();
                            mReplyLists.addAll(messageModel.data.replyList);
                            mAdapter = new TemplateAdapter(mReplyLists);
                            binding.lvTemplate.setAdapter(mAdapter);
                            // This is reached only while the list is hidden, so the toggle takes
                            // its show branch.
                            showOrHideTemplateList();
                        } else {
                            ToastUtils.showToast(mContext, getString(R.string.failed_request), Toast.LENGTH_SHORT);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Chooses a direction from the current visibility alone. Showing fades the backdrop from 0 to
     * 1 over 200 ms and slides the list in. Hiding slides the list out and fades the backdrop.
     */
    private void showOrHideTemplateList() {
        if (binding.flTemplateList.getVisibility() == View.GONE) {
            binding.flTemplateList.setVisibility(View.VISIBLE);
            binding.ivArrow.setImageResource(R.drawable.ic_arrow_up_white);
            //插入一个透明度渐变动画
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);  //创建一个AlphaAnimation对象，参数从0到1，说明是从全透明变化到不透明
            alphaAnimation.setDuration(200);  //设置动画时长，单位为毫秒
            binding.flTemplateList.startAnimation(alphaAnimation);  //view执行这个动画
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_slide_in_from_top);
            binding.lvTemplate.startAnimation(animation);
        } else {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_slide_out_to_top);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);//同上，逆过程
                    alphaAnimation.setDuration(200);
                    binding.flTemplateList.startAnimation(alphaAnimation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility changes only when the slide-out ends, so the container counts as
                    // visible for the whole hide animation.
                    binding.flTemplateList.setVisibility(View.GONE);//别忘了隐藏
                    binding.ivArrow.setImageResource(R.drawable.ic_arrow_down_white);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            binding.lvTemplate.startAnimation(animation);
        }
    }

    private void initData() {
        // Both the SMS checkbox and its tip appear only when SMS is available. The two conditions
        // are equivalent.
        binding.cbSms.setVisibility(Local.INSTANCE.isHaveSMS() ? View.VISIBLE : View.GONE);
        binding.clSmsTip.setVisibility(!Local.INSTANCE.isHaveSMS() ? View.GONE : View.VISIBLE);
        binding.llInsertLink.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "main_send_message_content_insert_link");
            // Collapses an open template list at once, without the slide animation, before the
            // link dialog appears.
            if (binding.flTemplateList.getVisibility() == View.VISIBLE) {
                binding.flTemplateList.setVisibility(View.GONE);
                binding.ivArrow.setImageResource(R.drawable.ic_arrow_down_white);
            }
            showInsertLinkDialog();
        });
        binding.tvAdd.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "main_send_message_content_insert_template");
            // Checks the editor's plain text. An empty editor blocks saving in any form.
            if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
                ToastUtils.showToast(mContext, getString(R.string.toast_input_content), Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(currentTemplateId)) {
                showAddTitleDialog();
            } else {
                showAddOrUpdateDialog();
            }
        });
        binding.btnSend.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "main_send_message_content_send");
            sendMessage();
        });
        // Repeated rapid taps are filtered by NoDoubleClickListener. An open list is closed, and a
        // closed one is refetched rather than just shown.
        binding.llTemplate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MobclickAgent.onEvent(MassMessageActivity.this, "main_send_message_content_common_template");
                if (binding.flTemplateList.getVisibility() == View.VISIBLE){
                    showOrHideTemplateList();
                }else {
                    getMessageModels();
                }
            }
        });
        // A tap on the backdrop around the list closes it when the finger lifts. Returning true
        // consumes every touch, so views beneath the backdrop get none.
        binding.flTemplateList.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) showOrHideTemplateList();
            return true;
        });
        binding.lvTemplate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This is the single placeholder row shown when there are no templates. Tapping it
                // clears the editor and closes the list, but leaves the current template id as it
                // was.
                if (mAdapter.getCount() == 1 && mAdapter.mInfo.size() == 0) {
                    binding.etContent.setText("");
                    showOrHideTemplateList();
                    return;
                }
                // Remembers the chosen template so that a later save offers to update it.
                currentTemplateId = mReplyLists.get(position).id;
                currentTemplateName = mReplyLists.get(position).model_name;
                setContent(mReplyLists.get(position), binding.etContent);
                showOrHideTemplateList();
            }
        });
        binding.lvTemplate.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Long-pressing the placeholder row does nothing, because the list it would index
                // is empty.
                if (mReplyLists.isEmpty()) return true;
                new AlertDialog.Builder(mContext)
                        .setMessage(getString(R.string.delete_template_start)
                                + mReplyLists.get(position).model_name
                                + getString(R.string.delete_template_end))
                        .setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The position captured at long-press is the one deleted, both on
                                // the server and locally.
                                deleteModel(position);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                return true;
            }
        });
    }

    // 设置条目点击后，和高亮
    private void setContent(MessageModel.DataEntity.ReplyListEntity entity, EditText etContent) {
        // The stored content is plain text, and each link's startIndex/endIndex refer to positions
        // in that text.
        String modelContent = entity.model_content;
        StringBuilder stringBuilder = new StringBuilder(modelContent);
        List<ReplyModelHyperlinkListEntity> hyperlinkList = entity.csmReplyModelHyperlinkList;
        if (hyperlinkList != null && !hyperlinkList.isEmpty()) {
            // Holds how much anchor markup has been inserted so far, so later ranges are shifted
            // into the growing string. This assumes each range comes in ascending order and each
            // name is as long as its range. Example: "see AB and CD" with links at 4–6 and 11–13
            // and url "u1": replacing 4–6 adds 17 characters of markup, so the second range
            // becomes 28–30.
            int length = 0;
            for (int i = 0; i < hyperlinkList.size(); i++) {
                try {
                    stringBuilder.replace(Integer.parseInt(hyperlinkList.get(i).startIndex) + length,
                            Integer.parseInt(hyperlinkList.get(i).endIndex) + length, "<a href=\"" + hyperlinkList.get(i).hyperlinkUrl + "\">" + hyperlinkList.get(i).hyperlinkName + "</a>");
                    length += ("<a href=\"" + hyperlinkList.get(i).hyperlinkUrl + "\"></a>").length();
                } catch (Exception exception) {
                }
            }
        }
        // Html.fromHtml treats raw newlines as whitespace, so they become <br> first to keep line
        // breaks. The anchors come back as URLSpans.
        etContent.setText(Html.fromHtml(stringBuilder.toString().replaceAll("\\n", "<br>")));
        // Puts the cursor at the end of the loaded text.
        etContent.setSelection(etContent.getText().length());
    }

    /**
     * Deletes a template by the id at the given position on a background thread. The same position
     * is removed locally only after the server reports success.
     */
    private void deleteModel(int position) {
        new Thread(new Runnable() {
            private BaseBeanMy result;

            @Override
            public void run() {
                result = MessageService.getInstance().deleteModel(mReplyLists.get(position).id);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.success) {
                            ToastUtils.showToast(mContext, getString(R.string.delete_success), Toast.LENGTH_SHORT);
                            mReplyLists.remove(position);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(mContext, getString(R.string.toast_delete_failed), Toast.LENGTH_SHORT);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Asks for a name and saves the editor's content as a new template. An empty name only shows a
     * toast and skips the save.
     */
    private void showAddTitleDialog() {
        final EditText editText = new EditText(mContext);
        new AlertDialog.Builder(mContext).setView(editText)
                .setTitle(R.string.toast_template_name)
                .setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        String name = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            ToastUtils.showToast(mContext, getString(R.string.toast_template_name), Toast.LENGTH_SHORT);
                            return;
                        }
                        // toString drops the spans, so the content is saved as plain text. The
                        // links travel separately as ranges in the same coordinates, which is the
                        // format setContent reads back.
                        final String content = binding.etContent.getText().toString();
                        final ModelInfo model = new ModelInfo();
                        model.modelName = name;
                        model.modelContent = content;
                        model.replyModelHyperlinkList = getHyperlinkList();
                        model.doctorId = MyApplication.getInstance().getCurrDoctorICare().doctor_id;
                        DialogUtil.showProgress(mContext);
                        new Thread(new Runnable() {
                            SaveModelResult result;

                            @Override
                            public void run() {
                                result = MessageService.getInstance().saveModel(model);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtil.dismissProgress();
                                        if (result.success) {
                                            ToastUtils.showToast(mContext, getString(R.string.add_success), Toast.LENGTH_LONG);
                                            dialog.dismiss();
                                            // The bottom sheet exists only if the user came
                                            // through the create-or-update choice. From the naming
                                            // dialog alone it is null.
                                            if (templateDialog != null) templateDialog.dismiss();
                                        } else {
                                            ToastUtils.showToast(mContext, result.msg, Toast.LENGTH_LONG);
                                        }
                                    }
                                });
                            }
                        }).start();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Converts every URLSpan in the editor into its start and end positions, URL and visible text.
     * It returns an empty list when there are none. The cast relies on the EditText editable being
     * a SpannableStringBuilder.
     */
    private List<ReplyModelHyperlinkListEntity> getHyperlinkList() {
        SpannableStringBuilder ssb = (SpannableStringBuilder) binding.etContent.getText();
        URLSpan[] spans = ssb.getSpans(0, binding.etContent.getText().length(), URLSpan.class);
        List<ReplyModelHyperlinkListEntity> list = new ArrayList<>();
        for (URLSpan span : spans) {
            int start = ssb.getSpanStart(span);
            int end = ssb.getSpanEnd(span);
            String link = span.getURL();
            String linkName = binding.etContent.getText().subSequence(start, end).toString();
            ReplyModelHyperlinkListEntity entity = new ReplyModelHyperlinkListEntity(start, end, link, linkName);
            list.add(entity);
        }
        // getSpans gives no order guarantee, so the entries are sorted by start. setContent's
        // running offset depends on that order.
        Collections.sort(list); //根据start升序排序
        return list;
    }

    /**
     * 发送
     */
    private void sendMessage() {
        // Plain text without markup. The links go separately through hyperlinkList.
        String msg = binding.etContent.getText().toString();
        mes.doctorId = MyApplication.getInstance().getCurrDoctorICare().doctor_id;
        mes.msg = msg;
        mes.hyperlinkList = getHyperlinkList();
        StringBuilder builder = new StringBuilder();
        // Joins the phones with a trailing comma, which is stripped below. Example: ["a", "b"]
        // becomes "a,b," and then "a,b".
        for (int i = 0; i < phoneList.size(); i++) {
            builder.append(phoneList.get(i));
            builder.append(",");
        }
        String idStrTel = builder.toString();
        StringBuilder builder2 = new StringBuilder();
        for (int i = 0; i < userIdList.size(); i++) {
            builder2.append(userIdList.get(i));
            builder2.append(",");
        }
        String idStr = builder2.toString();
        // Only the phone string is guarded against being empty, because filtering can leave no
        // valid numbers.
        if (!"".equals(idStrTel)) {
            idStrTel = idStrTel.substring(0, idStrTel.length() - 1);// 收件人去掉","
        }
        idStr = idStr.substring(0, idStr.length() - 1);// 收件人去掉","
        // Channel "1" is addressed by user id and channel "2" by phone. An unchecked channel is
        // reset to null so values from an earlier attempt on the reused request are not sent.
        if (binding.cbWeixin.isChecked()) {
            mes.idStr1 = idStr;
            mes.msgType1 = "1";
        } else {
            mes.idStr1 = null;
            mes.msgType1 = null;
        }
        if (binding.cbSms.isChecked()) {
            mes.idStr2 = idStrTel;
            mes.msgType2 = "2";
        } else {
            mes.idStr2 = null;
            mes.msgType2 = null;
        }
        // The request is filled before this validation, but nothing is sent unless at least one
        // channel is checked and the text is not empty.
        if (!binding.cbWeixin.isChecked() && !binding.cbSms.isChecked()) {
            DialogUtil.showToasMsg(mContext, getString(R.string.toast_send_way));
        } else if ("".equals(msg)) {
            DialogUtil.showToasMsg(mContext, getString(R.string.toast_input_content_to_send));
        } else {
            DialogUtil.showProgress(mContext);
            new Thread() {
                BaseBeanMy result;

                @Override
                public void run() {
                    result = MessageService.getInstance().doctorSendAllMessage(mes);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtil.dismissProgress();
                            if (result.success) {
                                DialogUtil.showToasMsg(mContext, getString(R.string.toast_send_success));
                                // Returns result code 0 to the caller, then closes the screen.
                                setResult(0);
                                finish();
                            } else {
                                DialogUtil.showToasMsg(mContext, result.msg);
                            }
                        }
                    });
                }
            }.start();
        }
    }

    /**
     * Creates the create-or-update sheet once and reuses it. Its listener sends "create" to the
     * naming dialog and "update" to updateTemplate.
     */
    private void showAddOrUpdateDialog() {
        if (templateDialog == null) {
            templateDialog = new TemplateBottomDialog();
            templateDialog.setOnTextClickListener(new OnTextClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.tv_create) {
                        showAddTitleDialog();
                    } else if (view.getId() == R.id.tv_update) {
                        updateTemplate();
                    }
                }
            });
        }
        templateDialog.show(getSupportFragmentManager());
    }

    /**
     * Overwrites the currently selected template, keeping its id and name and replacing only its
     * content and links. The local template list is not changed here; the next opening of the list
     * fetches it again.
     */
    private void updateTemplate() {
        String content = binding.etContent.getText().toString();
        final ModelInfo model = new ModelInfo();
        model.id = currentTemplateId;
        model.modelName = currentTemplateName;
        model.modelContent = content;
        model.replyModelHyperlinkList = getHyperlinkList();
        model.doctorId = MyApplication.getInstance().getCurrDoctorICare().doctor_id;
        DialogUtil.showProgress(mContext);
        new Thread(new Runnable() {
            SaveModelResult result;

            @Override
            public void run() {
                result = MessageService.getInstance().updateModel(model);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissProgress();
                        if (result.success) {
                            ToastUtils.showToast(mContext, getString(R.string.update_success), Toast.LENGTH_LONG);
                            // The sheet is always set here, because this method is reached only
                            // from its update button.
                            templateDialog.dismiss();
                        } else {
                            ToastUtils.showToast(mContext, result.msg, Toast.LENGTH_LONG);
                        }
                    }
                });
            }
        }).start();
    }

    private void showInsertLinkDialog() {
        InsertLinkDialog dialog = new InsertLinkDialog(mContext, new Callback<String>() {
            @Override
            public void onCallback(String result) {
                // The dialog returns the URL and the display name joined by a comma. Index 0
                // becomes the href and index 1 the link text.
                String link = "<a href=\"" + result.split(",")[0] + "\">" + result.split(",")[1] + "</a>";
                int indexOfCursor = binding.etContent.getSelectionStart();
                Editable editable = binding.etContent.getEditableText();
                Spanned spanned = Html.fromHtml(link);
                // A negative cursor, meaning no selection, or one past the end appends the link at
                // the end of the text.
                if (indexOfCursor < 0 || indexOfCursor > editable.length()) {
                    editable.append(spanned);
                } else {
                    List<ReplyModelHyperlinkListEntity> list = getHyperlinkList();
                    if (!list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            int start = Integer.parseInt(list.get(i).startIndex);
                            int end = Integer.parseInt(list.get(i).endIndex);
                            // A cursor strictly inside an existing link, or at its end, is moved
                            // to that link's end so the new link is not nested in it. Example: an
                            // existing link at 4–6 with the cursor at 5 inserts at 6. A cursor at
                            // 4 stays and inserts before the link.
                            if (indexOfCursor > start && indexOfCursor <= end) {
                                indexOfCursor = end;
                                break;
                            }
                        }
                    }
                    editable.insert(indexOfCursor, spanned);
                }
                // Places the cursor just after the inserted link text.
                binding.etContent.setSelection(indexOfCursor + spanned.length());
            }
        });
        dialog.show();
    }

    /**
     * Renders template names as plain text rows over the activity's shared list. getItem and
     * getItemId carry no data, so the click handlers index mReplyLists by position directly.
     */
    private class TemplateAdapter extends BaseAdapter {
        private List<MessageModel.DataEntity.ReplyListEntity> mInfo;

        private TemplateAdapter(List<MessageModel.DataEntity.ReplyListEntity> info) {
            mInfo = info;
        }

        @Override
        public int getCount() {
            // Reports one row when empty so the placeholder can show. For example, 0 templates
            // gives 1 row and 3 templates give 3.
            return mInfo.size() == 0 ? 1 : mInfo.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // A new TextView is built for every row and convertView is never reused.
            TextView textView = new TextView(mContext);
            if (getCount() == 1 && mInfo.size() == 0) {
                textView.setText(R.string.no_data);
                textView.setPadding(DensityUtils.dp2px(mContext, 10),
                        DensityUtils.dp2px(mContext, 10),
                        DensityUtils.dp2px(mContext, 10),
                        DensityUtils.dp2px(mContext, 10));
                return textView;
            }
            textView.setText(mInfo.get(i).model_name);
            textView.setPadding(DensityUtils.dp2px(mContext, 10),
                    DensityUtils.dp2px(mContext, 10),
                    DensityUtils.dp2px(mContext, 10),
                    DensityUtils.dp2px(mContext, 10));
            return textView;
        }
    }
}
