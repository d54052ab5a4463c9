/*
 * Shows each uploaded attachment as a photo tile with a delete icon, and removes a tile only after
 * the server confirms the deletion. Tapping the icon opens a confirmation dialog. Confirming shows
 * a progress indicator, calls the delete service on a new thread, and posts the result back to the
 * UI thread through the hosting activity. On success the row is removed and the optional delete
 * listener is told; on failure the server's message is shown as a toast. The adapter's context
 * must be a RegisterActivity, because the result is posted through it.
 */
package com.fenrivan.followup.view.account;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.AttachmentList;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.service.AskExpertService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.DownloadUtil;
import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.widget.CustomShapeImageView;

public class CompleteRegisterPhotoAdapter extends BaseQuickAdapter<AttachmentList, BaseViewHolder> {
    /**
     * Optional; while it is null, a deletion only changes the list itself.
     */
    private OnDeleteItemListener mOnDeleteItemListener;

    public CompleteRegisterPhotoAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AttachmentList item) {
        CustomShapeImageView ivPhoto = (CustomShapeImageView) helper.getView(R.id.iv_photo);
        ImageView ivDel = (ImageView) helper.getView(R.id.iv_del);

        // 加载图片
        ivDel.setVisibility(View.VISIBLE);
        // The same placeholder drawable is passed for all three loading states.
        DownloadUtil.loadImage(ivPhoto, item.attachmentUrl, R.drawable.img_pic, R.drawable.img_pic, R.drawable.img_pic);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder is passed instead of a position so that the row's current position
                // can be read when the deletion finishes.
                showDeleteDialog(helper, item);
            }
        });
    }

    /**
     * 删除图片确认框
     */
    private void showDeleteDialog(final BaseViewHolder helper, final AttachmentList attachment) {
        LogUtils.i("getAdapterPosition " + helper.getAdapterPosition());
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.tips)
                .setMessage(R.string.tips_confirm_delete)
                .setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteFileFormServer(helper, attachment);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * 删除图片
     */
    private void deleteFileFormServer(final BaseViewHolder helper, final AttachmentList attachment) {
        // The progress indicator stays up until the UI-thread callback dismisses it, whether the
        // call succeeded or not.
        DialogUtil.showProgress(mContext);
        new Thread() {
            BaseBeanMy bm;

            @Override
            public void run() {
                // The service call is made synchronously here, which is why it runs on its own
                // thread and not the main one.
                bm = AskExpertService.getInstance().delFileId(attachment.attachmentId);
                ((RegisterActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissProgress();
                        if (bm.success) {
                            // The position is read now, not when the tile was bound, because
                            // earlier removals may have shifted this row.
                            remove(helper.getAdapterPosition());
                            if (mOnDeleteItemListener != null) {
                                mOnDeleteItemListener.onDelete();
                            }
                        } else
                            ToastUtils.showToast(mContext, bm.msg, Toast.LENGTH_SHORT);
                    }
                });
            }
        }.start();
    }

    public void setOnDeleteItemListener(OnDeleteItemListener mOnDeleteItemListener) {
        this.mOnDeleteItemListener = mOnDeleteItemListener;
    }

    interface OnDeleteItemListener {
        void onDelete();
    }
}
