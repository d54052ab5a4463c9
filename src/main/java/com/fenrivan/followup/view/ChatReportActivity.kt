/*
 * Screen for reporting a chat message: the user enters text, attaches up to nine images shown in a
 * three-column grid, and submits a feedback request tagged with the message type passed to start.
 * The adapter list holds the uploaded attachments plus one placeholder item of type "add".
 * setAddBtnVisibility moves that placeholder to the end, or removes it once ten entries exist, and
 * updateUploadCount derives the shown count from the same list. Tapping the placeholder asks for
 * storage permission and opens a multi-image picker. Each path the picker returns is uploaded
 * separately, and all uploads share one uuid that commit later sends with the report.
 */
package com.fenrivan.followup.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrivan.followup.R
import com.fenrivan.followup.api.UserApi
import com.fenrivan.followup.base.MyApplication
import com.fenrivan.followup.databinding.ActivityChatReportBinding
import com.fenrivan.followup.entity.AttachmentList
import com.fenrivan.followup.entity.FeedBackParams
import com.fenrivan.followup.rxnetwork.http.HttpResult
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber
import com.fenrivan.followup.rxnetwork.service.Rx1Service
import com.fenrivan.followup.util.DialogUtil
import com.fenrivan.followup.util.NetworkUtils
import com.fenrivan.followup.util.PhoneUtil
import com.fenrivan.followup.view.chat.ChatReportAdapter
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.PermissionHelper
import com.fenrivan.library.common.PermissionInterceptor
import com.fenrivan.library.common.getTrimmedText
import com.fenrivan.library.common.onClickWithoutShake
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import me.nereo.multi_image_selector.MultiImageSelector

class ChatReportActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, msgType: String, msgId: String) {
            Intent(context, ChatReportActivity::class.java).run {
                putExtra("msgType", msgType)
                putExtra("msgId", msgId)
                context.startActivity(this)
            }
        }
    }

    private lateinit var binding: ActivityChatReportBinding
    private lateinit var adapter: ChatReportAdapter
    private lateinit var msgType: String
    /**
     * Counts the successful uploads in the current batch so the progress dialog closes after the
     * last one.
     */
    private var uploadIndex = 0
    /**
     * Created by getUUID on the first upload and reused for every later upload and for imgUuid in
     * commit; stays empty if nothing was uploaded.
     */
    private var fileUuid = ""
    /**
     * One fixed placeholder instance, so indexOf and contains can find it in the adapter list.
     */
    private val addImageAttachment: AttachmentList = AttachmentList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        msgType = intent.getStringExtra("msgType") ?: ""
        binding.rvImage.itemAnimator = null
        binding.rvImage.layoutManager = GridLayoutManager(mContext, 3)
        adapter = ChatReportAdapter()
        binding.rvImage.adapter = adapter
        // After the adapter deletes an item, the placeholder is re-added or moved to the end and
        // the count refreshed.
        adapter.setOnDeleteItemListener(object : ChatReportAdapter.OnDeleteItemListener {
            override fun onDelete() {
                setAddBtnVisibility()
                updateUploadCount()
            }
        })
        addImageAttachment.attachmentType = "add"
        adapter.addData(addImageAttachment)
        setAddBtnVisibility()
        updateUploadCount()

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)!!
            if (item.attachmentType == "add") {
                choosePicture()
            }
        }

        binding.btnCommit.onClickWithoutShake { commit() }
    }

    fun commit() {
        if (binding.etContent.getTrimmedText().isEmpty()) {
            showToast(getString(R.string.hint_report_content))
            return
        }
        // The placeholder stays in the list while fewer than ten entries exist, so a size of 1
        // means no image has been uploaded yet.
        if (adapter.data.size == 1) {
            showToast(getString(R.string.hint_report_image))
            return
        }
        val params = FeedBackParams()
        params.userId = MyApplication.getInstance().currDoctorICare.unified_user_id
        params.content = binding.etContent.getTrimmedText()
        params.imgUuid = fileUuid
        params.replyFrom = "D"
        params.source = "YWAPP"
        params.netEnvironment = NetworkUtils.getNetworkType(this).toString()
        params.phoneModel = Build.BRAND + " " + Build.MODEL
        params.sysVersion = PhoneUtil.getVersionName(this)
        params.type = "J"
        params.msgType = msgType
        // The feedback is sent through a ProgressSubscriber; a successful result closes the
        // screen, and any other result shows the server message.
        UserApi.ins.saveFeedback(params).subscribe(object : ProgressSubscriber<HttpResult<*>>(mContext) {
            override fun onSuccess(httpResult: HttpResult<*>) {
                if (httpResult.isSuccess) {
                    showToast(getString(R.string.report_success))
                    finish()
                } else {
                    showToast(httpResult.msg)
                }
            }
        })
    }

    private fun choosePicture() {
        XXPermissions.with(mContext)
                // 申请单个权限
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(PermissionInterceptor("授权通过后，支持用户选择相册中图片进行上传。"))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permission: MutableList<String>, all: Boolean) {
                        // The picker opens only when every requested permission was granted.
                        if (all) {
                            val selector = MultiImageSelector.create()
                            selector.showCamera(false)
                            selector.multi()
                            // The limit fills the list up to ten entries; e.g. the placeholder
                            // plus 3 images gives size 4, so 6 more can be picked, for 9 images in
                            // all.
                            selector.count(10 - adapter.data.size).start(this@ChatReportActivity, 1001)
                        }
                    }

                    override fun onDenied(permission: MutableList<String>, never: Boolean) {
                        PermissionHelper.onDeny(mContext, permission, never)
                    }
                })
    }

    private fun setAddBtnVisibility() {
        // Ten entries means nine images plus the placeholder, so the placeholder is dropped to
        // stop further picks.
        if (adapter.data.size == 10) {
            adapter.remove(adapter.data.indexOf(addImageAttachment))
        } else {
            if (!adapter.data.contains(addImageAttachment)) {
                adapter.addData(addImageAttachment)
            } else {
                // Removing and re-adding moves the placeholder behind images that uploadFile has
                // appended, keeping it as the last tile.
                adapter.remove(adapter.data.indexOf(addImageAttachment))
                adapter.addData(addImageAttachment)
            }
        }
    }

    private fun updateUploadCount() {
        if (adapter.data.contains(addImageAttachment)) {
            // The placeholder is not counted, so the placeholder plus 4 images shows "(4/9)".
            binding.tvStatus.text = ("(" + (adapter.data.size - 1) + "/9)")
        } else {
            binding.tvStatus.text = ("(" + adapter.data.size + "/9)")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick returns here without starting any upload.
        if (resultCode != RESULT_OK) return

        if (requestCode == 1001) { //获取照片成功
            val selected =
                    data?.getStringArrayListExtra("select_result")

            // The counter is reset and one progress dialog covers the whole batch; each upload
            // gets the batch size so the last success can be detected.
            uploadIndex = 0
            DialogUtil.showProgress(mContext)
            selected?.forEach { url ->
                uploadFile(url, selected.size)
            }
        }
    }

    private fun getUUID(): String {
        if (fileUuid.isEmpty()) {
            fileUuid = PhoneUtil.generateUUID()
        }
        return fileUuid
    }

    private fun uploadFile(path: String, size: Int) {
        // getUUID gives every file of this report the same id.
        Rx1Service.instance.uploadFile("A", getUUID(), path)
                .subscribe({ result ->
                    val it = AttachmentList()
                    // Only the first element of the upload result is used to build the new tile.
                    it.attachmentId = result[0].id
                    it.attachmentUrl = result[0].fileUrl
                    it.attachmentType = result[0].contentType
                    adapter.addData(it)
                    setAddBtnVisibility()
                    updateUploadCount()
                    uploadIndex++
                    if (uploadIndex == size) {
                        DialogUtil.dismissProgress()
                    }
                }, {
                    // Any failed upload closes the progress dialog at once, even while other
                    // uploads in the batch are still running.
                    DialogUtil.dismissProgress()
                    showToast(getString(R.string.toast_upload_failed))
                })
    }
}
