/*
 * Shows a paged list of message entries for a doctor passed in the intent, or for the logged-in
 * doctor when none is passed, and lets the user open, mark or delete each entry. onCreate reads
 * the intent extras into doctorId, teamId and fromId, wires the adapter listeners and fetches page
 * one. loadData then appends later pages whenever the adapter asks for more, keeping pageNo in
 * step with what has been loaded. Status changes and deletions call the service on a worker thread
 * and then update the row at the captured adapter position on the UI thread. A status of "Y" means
 * read; any other value shows the red dot.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.MsgInfo;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.service.MessageService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.view.dialog.MessageAlertDialog;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 存放随访管理界面提示信息列表界面,患者对应的聊天列表
 */
public class MessageListActivity extends LoginDoctorFilterActivity {

    RecyclerView recyclerView;

    /**
     * One-based page that loadData requests; it is raised before each load-more request and
     * lowered again when that request fails.
     */
    private int pageNo = 1;
    private String doctorId;
    private String doctorName;
    private String teamId;
    private BaseQuickAdapter<MsgInfo.PageDataBean, BaseViewHolder> adapter;
    /**
     * Raw "doctorId" extra, kept even after doctorId falls back to the logged-in doctor. When it
     * is empty or equals the logged-in doctor's id, the user may change message status.
     */
    private String fromId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        // Result code 100 is set at the start, so the caller gets it however this screen is
        // closed.
        setResult(100);
        recyclerView = ((RecyclerView) findViewById(R.id.recyclerView));

        doctorName = getIntent().getStringExtra("doctorName");
        if (TextUtils.isEmpty(doctorName)) {
            setTitle(getString(R.string.message));

        } else {
            setTitle(doctorName);
        }
        doctorId = getIntent().getStringExtra("doctorId");
        fromId = getIntent().getStringExtra("doctorId");
        // With no doctorId extra, the logged-in doctor's own messages load and teamId stays null;
        // a passed id loads within the current team instead.
        if (TextUtils.isEmpty(doctorId)) {
            doctorId = getCurrDoctorICare().doctor_id;
        } else {
            teamId = getMyApplication().getCurrentTeamId();
        }

        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The increment comes first so loadData fetches the next page; loadData's error
                // branch undoes it.
                pageNo++;
                loadData();
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MsgInfo.PageDataBean item = ((MsgInfo.PageDataBean) adapter.getItem(position));
                // Tapping an unread entry marks it read only under the ownership rule on fromId.
                // Another doctor's messages keep their status, but the reply screen opens in every
                // case.
                if ("N".equals(item.status)) {
                    if (TextUtils.isEmpty(fromId)) {
                        updateMsgStatus(item, true, position);
                    } else {
                        if (fromId.equals(getCurrDoctorICare().doctor_id)) {
                            updateMsgStatus(item, true, position);
                        }
                    }
                }
                Intent intent = new Intent(mContext, ReplyListActivity.class);
                intent.putExtra("userId", item.userId);
                intent.putExtra("doctorId", doctorId);
                startActivity(intent);
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // The long-press menu follows the same ownership rule as tap. Returning false
                // otherwise leaves the press unhandled.
                if ((!TextUtils.isEmpty(fromId) && fromId.equals(getCurrDoctorICare().doctor_id)) || TextUtils.isEmpty(fromId)) {
                    MsgInfo.PageDataBean item = ((MsgInfo.PageDataBean) adapter.getItem(position));
                    // Any status other than "Y" counts as unread, so the dialog can offer to mark
                    // the entry read.
                    boolean isUnread = !"Y".equals(item.status);
                    new MessageAlertDialog(mContext, isUnread, new MessageAlertDialog.ItemClickListener() {
                        @Override
                        public void onItemOneClick() {
                            deleteMessage(item.id, position);
                        }

                        @Override
                        public void onItemTwoClick(boolean isChangeToRead) {
                            updateMsgStatus(item, isChangeToRead, position);
                        }
                    }).show();
                    return true;
                }
                return false;
            }
        });
        showProgress();
        loadData();
    }

    /**
     * 进入当前界面时，分页加载数据
     */
    private void loadData() {
        // Fetches page pageNo for the doctor and team. doOnCompleted hides the progress only on
        // normal completion, so the error callback hides it as well.
        Rx1Service.getInstance()
                .listCsmMsg(doctorId, teamId, this.pageNo)
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        dismissProgress();
                    }
                })
                .subscribe(new Action1<MsgInfo>() {

                    @Override
                    public void call(MsgInfo msg) {
                        // Page 1 replaces the whole list, for example after the first load; any
                        // later page is appended.
                        if (pageNo == 1) {
                            adapter.setNewData(msg.pageData);
                        } else {
                            adapter.addData(msg.pageData);
                        }
                        // For example, 20 rows loaded against totals of 20 ends loading, while 10
                        // of 20 lets the adapter request page 2.
                        if (adapter.getData().size() >= msg.totals) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissProgress();
                        // A failed first page leaves pageNo at 1 and shows no retry footer.
                        if (pageNo != 1) {
                            pageNo--;
                            adapter.loadMoreFail();//这里的意思是保持历史pageNo,点击事件之后再次调用下一页
                        }
                    }
                });
    }

    /**
     * Sends "Y" or "N" for the entry on a worker thread. The local status and the row at position
     * change only after the server reports success; on failure the server's message is shown and
     * the row is left as it was.
     */
    private void updateMsgStatus(final MsgInfo.PageDataBean msg, final boolean isChangeToRead, final int position) {
        new Thread() {
            @Override
            public void run() {
                final String status = isChangeToRead ? "Y" : "N";
                final BaseBeanMy result = MessageService.getInstance().updateMsgStatus(msg.id, status);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.success) {
                            if (isChangeToRead) {
                                msg.status = "Y";
                            } else {
                                msg.status = "N";
                            }
                            adapter.notifyItemChanged(position);
                        } else {
                            showToast(result.msg);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Binds the name, time and content of each row; the red dot is hidden only when status is
     * exactly "Y".
     */
    private BaseQuickAdapter<MsgInfo.PageDataBean, BaseViewHolder> getAdapter() {
        return new BaseQuickAdapter<MsgInfo.PageDataBean, BaseViewHolder>(R.layout.item_msg_list) {
            @Override
            protected void convert(BaseViewHolder helper, MsgInfo.PageDataBean item) {
                helper.setText(R.id.tv_patient_name, item.name);
                helper.setText(R.id.tv_time, item.msgTime);
                helper.setText(R.id.tv_content, item.msgContent);
                if ("Y".equals(item.status)) {
                    helper.setVisible(R.id.iv_red_point, false);
                } else {
                    helper.setVisible(R.id.iv_red_point, true);
                }
            }
        };
    }

    /**
     * 删除消息
     * */
    private void deleteMessage(final String msgId, final int position) {
        // A blocking progress dialog covers the request and is dismissed on the UI thread whatever
        // the outcome. Success removes the row at the position captured when the menu opened.
        DialogUtil.showProgress(mContext);
        new Thread() {
            BaseBeanMy result = null;

            @Override
            public void run() {
                result = MessageService.getInstance().delMessage(msgId);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissProgress();
                        if (result.success) {
                            adapter.remove(position);
                            MessageListActivity.this.showToast(getString(R.string.delete_success));
                        } else {
                            MessageListActivity.this.showToast(result.msg);
                        }
                    }
                });
            }
        }.start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
