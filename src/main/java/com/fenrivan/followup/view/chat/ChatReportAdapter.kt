/*
 * Shows attachment thumbnails in a list. An item whose attachmentType is "add" shows the add-image
 * icon and hides its delete button; every other item loads its attachmentUrl and shows the delete
 * button. Tapping delete opens a confirmation dialog. Confirming shows a progress dialog and calls
 * AskExpertService.delFileId on a new thread. It then switches to the UI thread of the hosting
 * ChatReportActivity, hides the progress, and either removes the row and tells the
 * OnDeleteItemListener or shows the server message in a toast.
 */
package com.fenrivan.followup.view.chat

import androidx.appcompat.app.AlertDialog
import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.entity.AttachmentList
import com.fenrivan.followup.entity.BaseBeanMy
import com.fenrivan.followup.service.AskExpertService
import com.fenrivan.followup.util.DialogUtil
import com.fenrivan.followup.util.DownloadUtil
import com.fenrivan.followup.util.LogUtils
import com.fenrivan.followup.util.ToastUtils
import com.fenrivan.followup.view.ChatReportActivity
import com.fenrivan.followup.widget.CustomShapeImageView
import android.view.View
import android.widget.ImageView
import android.widget.Toast

class ChatReportAdapter : BaseQuickAdapter<AttachmentList, BaseViewHolder>(R.layout.inner_img2) {
    //interface
    var mOnDeleteItemListener: OnDeleteItemListener? = null
    override fun convert(helper: BaseViewHolder, item: AttachmentList) {
        val ivPhoto = helper.getView<CustomShapeImageView>(R.id.iv_photo)
        val ivDel = helper.getView<ImageView>(R.id.iv_del)
        if (item.attachmentType == "add") {
            ivDel.visibility = View.GONE
            ivPhoto.setImageResource(R.drawable.ic_add_image)
            ivPhoto.contentDescription = mContext.getString(R.string.upload_picture)
        } else {
            ivDel.visibility = View.VISIBLE
            // Cleared because a recycled view may still carry the upload description from an "add"
            // item.
            ivPhoto.contentDescription = null
            DownloadUtil.loadImage(ivPhoto, item.attachmentUrl, R.drawable.img_pic, R.drawable.img_pic, R.drawable.img_pic)
        }
        // The listener is set on every bind, so a recycled view's listener always refers to the
        // item it now shows.
        ivDel.setOnClickListener {
            showDeleteDialog(helper, item)
        }
    }

    private fun showDeleteDialog(helper: BaseViewHolder, process: AttachmentList) {
        LogUtils.i("getAdapterPosition ${helper.adapterPosition}")
        AlertDialog.Builder(mContext).setTitle(R.string.tips).setMessage(R.string.tips_confirm_delete)
                .setPositiveButton(R.string.determine) { _, _ ->
                    deleteFileFormServer(helper, process)
                }.setNegativeButton(R.string.cancel, null).show()
    }

    /**
     * The adapter's context must be a ChatReportActivity, because the cast below needs it to
     * return to the UI thread.
     */
    private fun deleteFileFormServer(helper: BaseViewHolder, process: AttachmentList) {
        DialogUtil.showProgress(mContext)
        object : Thread() {
            var bm: BaseBeanMy? = null

            override fun run() {
                // This is a blocking network call, which is why it runs on a new thread and not on
                // the UI thread.
                bm = AskExpertService.getInstance().delFileId(process.attachmentId)
                (mContext as ChatReportActivity).runOnUiThread {
                    DialogUtil.dismissProgress()
                    if (bm!!.success) {
                        // adapterPosition is read when the reply arrives, not when delete was
                        // tapped, so it gives the row's current place if the list changed in the
                        // meantime.
                        remove(helper.adapterPosition)
                        mOnDeleteItemListener?.onDelete()
                    } else {
                        ToastUtils.showToast(mContext, bm!!.msg, Toast.LENGTH_SHORT)
                    }
                }
            }
        }.start()
    }

    fun setOnDeleteItemListener(onDeleteItemListener: OnDeleteItemListener?) {
        mOnDeleteItemListener = onDeleteItemListener
    }

    //接口
    interface OnDeleteItemListener {
        fun onDelete()
    }
}
