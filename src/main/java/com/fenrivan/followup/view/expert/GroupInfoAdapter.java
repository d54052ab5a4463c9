/*
 * Binds a list of GroupInfo entries to rows that show a doctor's avatar, name, title, department
 * and specialty, plus an add button. convert fills each row and wires the add button to
 * onIvAddClicked. That method asks for confirmation in a dialog, and its positive action calls
 * addExpert. addExpert sends an add-friend request on behalf of the logged-in doctor and hides the
 * tapped button once the server reports success. The first row is always put into the "already
 * friend" state before the button's visibility is decided.
 */
package com.fenrivan.followup.view.expert;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.JklApi;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.GroupInfo;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.util.DownloadUtil;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.view.dialog.DialogFactory;

public class GroupInfoAdapter extends BaseQuickAdapter<GroupInfo, BaseViewHolder> {
    public GroupInfoAdapter() {
        super(R.layout.item_group_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupInfo item) {
        DownloadUtil.loadImage((ImageView) helper.getView(R.id.iv_doctor_avatar), item.doctor_head_url, R.drawable.icon_head);
        helper.setText(R.id.tv_doctor_name, item.name);
        helper.setText(R.id.tv_doctor_title, item.title_name);
        helper.setText(R.id.tv_doctor_department, item.daily_name);
        helper.setText(R.id.tv_good_at, item.good_disease);
        // This writes "1" into the item object itself, not just into the view, so whichever entry
        // sits at position 0 stays marked as a friend in the data from then on.
        if (helper.getLayoutPosition() == 0) {
            //首项置为已加好友
            item.isFriend = "1";
        }
        // The second argument is true only when isFriend is exactly "0". A null value or any other
        // string, including the "1" forced on the first row, passes false.
        helper.setGone(R.id.iv_add, "0".equals(item.isFriend));
        // The listener is set again on every bind because row views are recycled. Capturing the
        // current item keeps a reused view from acting on a previous row's doctor.
        helper.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onIvAddClicked(view, item.name, item.doctor_id);
            }
        });
    }

    /**
     * 点击添加好友
     */
    private void onIvAddClicked(final View view, String name, final String expertId) {
        // The message is the start string, a space, the doctor's name, a space and the end string.
        // The button view is passed through so addExpert can hide exactly the button that was
        // tapped.
        DialogFactory.createAlertDialog(mContext, mContext.getString(R.string.expert_add_dialog_content_start) + " " + name + " " +
                mContext.getString(R.string.expert_add_dialog_content_end), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is closed before the request starts.
                dialog.dismiss();
                addExpert(view, expertId);
            }
        });
    }

    private void addExpert(final View view, String expertId) {
        // Sends the current doctor's id, the chosen expert's id and the flag "1".
        JklApi.getIns().addOrDeleteFriend(MyApplication.getInstance().getCurrDoctorICare().doctor_id, expertId, "1")
                .subscribe(new ProgressSubscriber<HttpResult>(mContext) {
                    @Override
                    public void onSuccess(HttpResult o) {
                        // Only a successful result shows the toast and hides the button. Any other
                        // result leaves the row unchanged.
                        if (o.isSuccess()) {
                            ToastUtils.showToast(mContext, mContext.getString(R.string.expert_add_success), Toast.LENGTH_SHORT);
                            view.setVisibility(View.GONE);
                        }
                    }
                });
    }

}
