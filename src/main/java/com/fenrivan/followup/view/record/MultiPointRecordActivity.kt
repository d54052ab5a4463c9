/*
 * Collects a doctor's multi-site practice record (ID number, record end date, certificate photos
 * and a digital signature stamp) and submits it. onCreate fetches the existing record, fills the
 * form, and only then wires every listener through setEventListener, so nothing responds to taps
 * before the record has loaded. The parallel arrays ivs, divs and uuids share slot indexes 0–8.
 * currentChoose carries the tapped slot from the click through the picker, onActivityResult and
 * uploadFile or deleteImage. The signature path runs syncAndSign → toSignImage → setSignImage →
 * downloadCert or updateCert → toModifySignImage → saveAndShowStampPic, and saveRecord validates
 * everything before posting.
 */
package com.fenrivan.followup.view.record

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.org.bjca.sdk.core.kit.BJCASDK
import com.blankj.utilcode.util.TimeUtils
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.base.MyApplication
import com.fenrivan.followup.entity.File4Json
import com.fenrivan.followup.entity.FileInfo
import com.fenrivan.followup.entity.RecordInfo
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber
import com.fenrivan.followup.rxnetwork.service.Rx1Service
import com.fenrivan.followup.sign.SignConstants
import com.fenrivan.followup.util.CommonlyUsedTools
import com.fenrivan.followup.util.DialogFactory
import com.fenrivan.followup.util.DialogUtil
import com.fenrivan.followup.util.FileUtils
import com.fenrivan.followup.util.ImageUtils
import com.fenrivan.followup.util.ViewUtil
import com.fenrivan.followup.view.SimpleTextWatcher
import com.fenrivan.followup.widget.DeletableImageView
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.ImageLoader
import com.fenrivan.library.common.PermissionHelper
import com.fenrivan.library.common.PermissionInterceptor
import com.fenrivan.library.common.local
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toast
import com.fenrivan.library.common.trimmedText
import com.fenrivan.library.network.execute
import com.fenrivan.library.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import me.nereo.multi_image_selector.MultiImageSelector
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class MultiPointRecordActivity : BaseActivity() {

    /**
     * Uploaded-image previews, one per slot in the same order as ivs; a non-null fileId is what
     * marks a slot as filled for saveRecord and deleteImage.
     */
    private lateinit var divs: Array<DeletableImageView>
    /**
     * Tap targets shown while a slot is empty; uploadFile disables one while its upload is in
     * flight.
     */
    private lateinit var ivs: Array<View>
    /**
     * Ten entries: the first two images of each of the record's image lists, plus index 9 for the
     * signature image.
     */
    private lateinit var fileInfoList: Array<FileInfo>
    private lateinit var status: String//备案状态
    private lateinit var recordInfo: RecordInfo
    /**
     * Read when an async result arrives, not captured at click time, so every callback acts on
     * whichever slot was tapped last.
     */
    private var currentChoose: Int = 0
    /**
     * Upload group per slot; the two sides of each certificate share one uuid, and the avatar at
     * index 8 has its own.
     */
    private lateinit var uuids: Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_point_record)
        // A missing extra becomes "", which is not "0", so the status banner is shown in that case
        // too.
        status = intent.getStringExtra("status") ?: ""
        if (status != "0") {
            showStatusView()
        }
        ivs = arrayOf(
                findViewById(R.id.ivIDCard1) as ImageView,
                findViewById(R.id.ivIDCard2) as ImageView,
                findViewById(R.id.ivPractice1) as ImageView,
                findViewById(R.id.ivPractice2) as ImageView,
                findViewById(R.id.ivQualifications1) as ImageView,
                findViewById(R.id.ivQualifications2) as ImageView,
                findViewById(R.id.ivJobTitle1) as ImageView,
                findViewById(R.id.ivJobTitle2) as ImageView,
                findViewById(R.id.ivAvatar) as ImageView)
        divs = arrayOf(
                findViewById(R.id.divIDCard1) as DeletableImageView,
                findViewById(R.id.divIDCard2) as DeletableImageView,
                findViewById(R.id.divPractice1) as DeletableImageView,
                findViewById(R.id.divPractice2) as DeletableImageView,
                findViewById(R.id.divQualifications1) as DeletableImageView,
                findViewById(R.id.divQualifications2) as DeletableImageView,
                findViewById(R.id.divJobTitle1) as DeletableImageView,
                findViewById(R.id.divJobTitle2) as DeletableImageView,
                findViewById(R.id.divAvatar) as DeletableImageView)

        val bizContent = BizContent(urlParams = hashMapOf("doctorId" to local.doctorId))
        // The callback runs only after the record arrives, which is why listeners are attached
        // here; recordInfo is lateinit and is used later by saveRecord.
        execute(ApiManager.getRecordInfo(bizContent).compose(ProgressTransformer()), { it: RecordInfo ->
            setEventListener()
            recordInfo = it
            (findViewById(R.id.etIDNumber) as EditText).setText(SPUtils.getString(mContext, "recordIdCard", ""))
            if (!it.id_card.isNullOrEmpty()) (findViewById(R.id.etIDNumber) as EditText).setText(it.id_card)
            (findViewById(R.id.tvSelectDate) as EditText).setText(SPUtils.getString(mContext, "recordEndDate", ""))
            if (!it.end_date.isNullOrEmpty()) (findViewById(R.id.tvSelectDate) as EditText).setText(it.end_date)

            // Nine entries matching ivs and divs by index, e.g. slots 2 and 3 both upload into
            // prac_uuid.
            uuids = arrayOf(it.card_uuid, it.card_uuid,
                    it.prac_uuid, it.prac_uuid,
                    it.doc_uuid, it.doc_uuid,
                    it.title_uuid, it.title_uuid,
                    it.doc_photo_uuid
            )
            // Two empty FileInfo objects are appended so indexes 0 and 1 always exist: a list the
            // server returned with one image becomes [image, empty], and an empty list becomes
            // [empty, empty].
            it.card_imgs.addAll(listOf(FileInfo(), FileInfo()))
            it.prac_imgs.addAll(listOf(FileInfo(), FileInfo()))
            it.doc_imgs.addAll(listOf(FileInfo(), FileInfo()))
            it.title_imgs.addAll(listOf(FileInfo(), FileInfo()))
            it.doc_photo_imgs.addAll(listOf(FileInfo(), FileInfo()))
            // digital_sign_imgs can arrive null, so it is created before padding; the other lists
            // are padded without such a check.
            if (it.digital_sign_imgs == null) it.digital_sign_imgs = ArrayList()
            it.digital_sign_imgs.addAll(listOf(FileInfo(), FileInfo()))

            // Index 9 has no matching entry in divs or ivs; it is handled separately in the loop
            // below.
            fileInfoList = Array(10) { index ->
                when (index) {
                    0 -> it.card_imgs[0]
                    1 -> it.card_imgs[1]
                    2 -> it.prac_imgs[0]
                    3 -> it.prac_imgs[1]
                    4 -> it.doc_imgs[0]
                    5 -> it.doc_imgs[1]
                    6 -> it.title_imgs[0]
                    7 -> it.title_imgs[1]
                    8 -> it.doc_photo_imgs[0]
                    else -> it.digital_sign_imgs[0]
                }
            }
            fileInfoList.forEachIndexed { index, info ->
                if (index == 9) {
                    if (info.upload_attachment_url != null) {
                        (findViewById(R.id.ivSignImage) as ImageView).visibility = View.VISIBLE
                        (findViewById(R.id.tvSetSign) as TextView).visibility = View.GONE
                        ImageLoader.loadImage(findViewById(R.id.ivSignImage) as ImageView, info.upload_attachment_url)
                    }
                } else {
                    if (info.upload_attachment_url != null) {
                        divs[index].setImageUrl(info.upload_attachment_url)
                        // Restoring fileId lets deleteImage and saveRecord's checks work for files
                        // uploaded in an earlier session.
                        divs[index].fileId = info.id
                        divs[index].visibility = View.VISIBLE
                        // INVISIBLE rather than GONE keeps the placeholder's layout space while
                        // the preview is shown.
                        ivs[index].visibility = View.INVISIBLE
                    }
                }
            }

        }, this)
    }

    /**
     * Attaches every input and click handler; called once, from the record-loaded callback in
     * onCreate.
     */
    private fun setEventListener() {
        (findViewById(R.id.etIDNumber) as EditText).addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Lower-case x is replaced with upper-case; setText re-enters this watcher, but
                // the second pass finds no "x", so it does not loop, and the cursor is moved to
                // the end.
                if (s.toString().contains("x")) {
                    val id = s.toString().replace("x", "X")
                    (findViewById(R.id.etIDNumber) as EditText).setText(id)
                    (findViewById(R.id.etIDNumber) as EditText).setSelection(id.length)
                }
            }

            override fun afterTextChanged() {
                // Only complete-looking IDs (15 or 18 characters) are saved as the draft, so
                // partial typing never overwrites a good draft.
                if ((findViewById(R.id.etIDNumber) as EditText).text.toString().length == 15||(findViewById(R.id.etIDNumber) as EditText).text.toString().length == 18) {
                    SPUtils.put(mContext, "recordIdCard", (findViewById(R.id.etIDNumber) as EditText).text.toString())
                }
            }

        })
        (findViewById(R.id.tvSelectDate) as EditText).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged() {
                // The end-date draft is saved whenever the field is non-blank, including when the
                // date picker fills it.
                if ((findViewById(R.id.tvSelectDate) as EditText).trimmedText.isNotEmpty()) {
                    SPUtils.put(mContext, "recordEndDate", (findViewById(R.id.tvSelectDate) as EditText).text.toString())
                }
            }
        })
        (findViewById(R.id.etIDNumber) as EditText).keyListener = object : DigitsKeyListener() {
            // Restricts typing to digits plus x/X; combined with the watcher above, the stored
            // value only ever contains an upper-case X.
            override fun getAcceptedChars(): CharArray {
                return charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'x', 'X')
            }

            override fun getInputType(): Int {
                // Reports a phone input type so the keyboard requested is a numeric-style one.
                return InputType.TYPE_CLASS_PHONE
            }
        }
        // 点击上传图片
        ivs.forEachIndexed { index, view ->
            view.onClickWithoutShake {
                // The slot must be recorded before the picker opens, because the picked image
                // comes back later through onActivityResult.
                currentChoose = index
                showPickerDialog()
            }
        }
        //删除图片
        divs.forEachIndexed { index, divIDCard ->
            divIDCard.onDeleteClick {
                currentChoose = index
                // deleteImage reads currentChoose to know which slot to reset when the server call
                // succeeds.
                deleteImage(divIDCard.fileId)
            }
        }
        //点击同步信息
        (findViewById(R.id.tvSetSign) as TextView).onClickWithoutShake {
            // First-time signing syncs the doctor's info with the entered ID before signing.
            syncAndSign()
        }
        //点击重新签名
        (findViewById(R.id.ivSignImage) as ImageView).onClickWithoutShake {
            // Tapping an existing signature goes straight to signing and skips the sync step.
            toSignImage()
        }
        //保存按钮
        (findViewById(R.id.btnCommit) as Button).onClickWithoutShake {
            saveRecord()
        }
        //选择日期
        (findViewById(R.id.tvSelectDate) as EditText).onClickWithoutShake {
            // The picker writes its result into the field, which triggers the end-date watcher and
            // saves the draft.
            DialogFactory.datePicker(this, findViewById(R.id.tvSelectDate) as EditText,
                    null, null, true, false)
        }
    }

    /**
     * Validates the ID the same way saveRecord does, posts doctorId and cardNo, and only after
     * that call succeeds moves on to signing.
     */
    private fun syncAndSign() {
        val idNo = (findViewById(R.id.etIDNumber) as EditText).text.toString()
        if (idNo.isEmpty()) {
            toast(getString(R.string.hint_input_id))
            return
        }

        if (!CommonlyUsedTools.isIDCard(idNo)) {
            toast(getString(R.string.wrong_id_number))
            return
        }
        execute(ApiManager.synchronizationDocInfo(BizContent(body = hashMapOf("doctorId" to local.doctorId, "cardNo" to (findViewById(R.id.etIDNumber) as EditText).text.toString())))
                .compose(ProgressTransformer()), {
            toSignImage()
        }, this)
    }

    /**
     * The phone-state permission must be granted before the certificate SDK is used; setSignImage
     * runs only when all requested permissions were granted.
     */
    private fun toSignImage() {
        //申请拿到android获取设备信息的权限
        XXPermissions.with(mContext)
                .permission(
                        Permission.READ_PHONE_STATE)
                .interceptor(PermissionInterceptor(
                        "授权通过后，可下载证书进行签名"))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all) {
                            setSignImage()
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        PermissionHelper.onDeny(mContext, permissions, never)
                    }
                })

    }

    /**
     * Status "3" shows the not-passed text; any other value that reaches here shows the expired
     * text.
     */
    private fun showStatusView() {
        (findViewById(R.id.llStatus) as LinearLayout).visibility = View.VISIBLE
        (findViewById(R.id.tvStatus) as TextView).text =
                if (status == "3") getString(R.string.record_not_passed) else getString(R.string.record_expired)
        ViewUtil.setClientServiceText(this, findViewById(R.id.tvClientService) as TextView, getString(R.string.service_phone))
    }

    /**
     * 设置签名图
     */
    private fun setSignImage(){
        // The SDK server URL is set before any certificate query, so each later SDK call targets
        // the environment from SignConstants.
        BJCASDK.getInstance().setServerUrl(SignConstants.ENV_TYPE)
        //判断是否存在证书
        val existsCert = BJCASDK.getInstance().existsCert(mContext)
        if (existsCert) {
            //已存在证书信息，判断证书信息是否有效
            BJCASDK.getInstance().getUserInfo(mContext, "YOUR_BJCA_APP_ID") { result ->
                val gson = Gson()
                // Gson maps JSON numbers to Double and booleans to Boolean in an untyped map,
                // which is why the casts below use those types.
                val resultMap: Map<String, Any> = gson.fromJson(result, object : TypeToken<Map<String?, Any?>?>() {}.type)
                val deviceFit = resultMap["deviceFit"] as Boolean
                // The certificate counts as usable only when it fits this device and its status is
                // "0"; otherwise a fresh certificate is downloaded.
                if (deviceFit && "0" == resultMap["status"]) {
                    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val endTime: Date = TimeUtils.string2Date(resultMap["endTime"] as String?, dateFormat)
                    val nowTime: Date = TimeUtils.string2Date(resultMap["nowTime"] as String?, dateFormat)
                    //到期时间与当前时间的差值
                    val diffTime: Long = endTime.time - nowTime.time
                    val days: Double = resultMap["certUpdateTipDay"] as Double
                    // certUpdateTipDay is converted to milliseconds; for 30 days the limit is
                    // 30×86,400,000 = 2,592,000,000 ms, and a certificate that close to endTime,
                    // or past it, is renewed before stamping.
                    if (diffTime <= (days * 24 * 60 * 60 * 1000).toLong()) {
                        updateCert()
                    } else {
                        if (nowTime.time - endTime.time > 0) { //证书到期
                            downloadCert()
                        } else { //证书有效
                            toModifySignImage()
                        }
                    }
                } else {
                    downloadCert()
                }
            }
        } else {
            downloadCert()
        }
    }

    /**
     * 设置印章图
     */
    private fun toModifySignImage() {
        // The SDK lets the user draw a stamp and returns JSON; status "0" carries the stamp image
        // as a Base64 string in stampPic.
        BJCASDK.getInstance().drawStamp(this, "YOUR_BJCA_APP_ID") { s ->
            try {
                val jsonObject = JSONObject(s)
                if (TextUtils.equals(jsonObject.getString("status"), "0")) { //成功
                    val stampPic = jsonObject.getString("stampPic")
                    saveAndShowStampPic(stampPic)
                } else {
                    // On a non-zero status the whole raw JSON response is shown to the user.
                    toast(s)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    //保存并显示图片
    private fun saveAndShowStampPic(stampPic: String) {
        // The Base64 stamp string is sent to the server as-is; the view is updated only after the
        // save succeeds.
        val bizContent = BizContent(body = hashMapOf("doctorId" to local.doctorId, "signStr" to stampPic))
        execute(ApiManager.saveSignPic(bizContent).compose(ProgressTransformer(this)), {
            (findViewById(R.id.ivSignImage) as ImageView).visibility = View.VISIBLE
            (findViewById(R.id.tvSetSign) as TextView).visibility = View.GONE
            // The same Base64 string is decoded locally to display the stamp without a second
            // download.
            val bytes = Base64.decode(stampPic, Base64.DEFAULT)
            (findViewById(R.id.ivSignImage) as ImageView).setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }, this)
    }

    /**
     * 调用证书续期方法
     */
    private fun updateCert() {
        // After a successful renewal the flow continues straight to drawing the stamp; on failure
        // the SDK's message is shown and the flow stops.
        BJCASDK.getInstance().certUpdate(mContext as Activity, "YOUR_BJCA_APP_ID") { s ->
            val jsonObject = JSONObject(s)
            if (jsonObject.getString("status") == "0") {
                toModifySignImage()
            } else {
                toast(jsonObject.getString("message"))
            }
        }
    }

    /**
     * 调用证书下载方法
     */
    private fun downloadCert() {
        // Downloads a new certificate tied to the current doctor's phone, then continues to
        // stamping exactly as updateCert does.
        BJCASDK.getInstance().certDown(mContext as Activity, "YOUR_BJCA_APP_ID", MyApplication.getInstance().currDoctorICare.phone) { s ->
            val jsonObject = JSONObject(s)
            if (jsonObject.getString("status") == "0") {
                toModifySignImage()
            } else {
                toast(jsonObject.getString("message"))
            }
        }
    }


    //提交保存
    private fun saveRecord() {
        // Checks run in form order and the first failure shows a toast and stops; both ID card
        // sides are required, but only the first image of the practice, qualification and
        // job-title pairs.
        val idNo = (findViewById(R.id.etIDNumber) as EditText).text.toString()
        if (idNo.isEmpty()) {
            toast(getString(R.string.hint_input_id))
            return
        }
        if (!CommonlyUsedTools.isIDCard(idNo)) {
            toast(getString(R.string.wrong_id_number))
            return
        }
        if ((findViewById(R.id.divIDCard1) as DeletableImageView).fileId == null) {
            toast(getString(R.string.toast_id_portrait))
            return
        }
        if ((findViewById(R.id.divIDCard2) as DeletableImageView).fileId == null) {
            toast(getString(R.string.toast_id_badge))
            return
        }
        if ((findViewById(R.id.divPractice1) as DeletableImageView).fileId == null) {
            toast("${getString(R.string.please_upload)}${getString(R.string.physician_license_document)}")
            return
        }
        if ((findViewById(R.id.divQualifications1) as DeletableImageView).fileId == null) {
            toast("${getString(R.string.please_upload)}${getString(R.string.physician_qualification_documents)}")
            return
        }
        if ((findViewById(R.id.divJobTitle1) as DeletableImageView).fileId == null) {
            toast("${getString(R.string.please_upload)}${getString(R.string.physician_certificate_document)}")
            return
        }
        if ((findViewById(R.id.divAvatar) as DeletableImageView).fileId == null) {
            toast("${getString(R.string.please_upload)}${getString(R.string.physician_certified_photo)}")
            return
        }
        // The signature counts as set only when its ImageView is visible, which happens on load or
        // after saveAndShowStampPic succeeds.
        if ((findViewById(R.id.ivSignImage) as ImageView).visibility != View.VISIBLE) {
            toast(getString(R.string.toast_set_digital_signature))
            return
        }
        val endDate = (findViewById(R.id.tvSelectDate) as EditText).trimmedText
        if (endDate.isEmpty()) {
            toast("${getString(R.string.please_choose)}${getString(R.string.record_end_date)}")
            return
        }
        // Uploaded images are referenced here only through the group uuids used at upload time,
        // not by individual file ids.
        val map = hashMapOf("doctorId" to local.doctorId,
                "prac_uuid" to recordInfo.prac_uuid,
                "doc_uuid" to recordInfo.doc_uuid,
                "doc_photo_uuid" to recordInfo.doc_photo_uuid,
                "card_uuid" to recordInfo.card_uuid,
                "title_uuid" to recordInfo.title_uuid,
                "id_card" to idNo,
                "end_date" to endDate)
        execute(ApiManager.saveRecord(BizContent(body = map)).compose(ProgressTransformer()), {
            toast(getString(R.string.submit_success))
            // Drafts are cleared only after a successful submit, so a failed submit keeps the
            // typed ID and date for next time.
            SPUtils.remove(mContext, "recordIdCard")
            SPUtils.remove(mContext, "recordEndDate")
            setResult(RESULT_OK)
            finish()
        }, this)
    }

    //删除图片
    private fun deleteImage(fileId: String?) {
        // fileId comes from the tapped preview; its delete button only appears on filled slots,
        // where fileId was set.
        DialogUtil.showProgress(mContext)
        val map = hashMapOf("attId" to fileId!!)
        execute(ApiManager.deleteAttachment(BizContent(urlParams = map)).compose(ProgressTransformer()), {
            // On success the slot returns to its empty state: placeholder enabled and shown,
            // preview hidden, and fileId cleared so saveRecord sees it as missing.
            ivs[currentChoose].isEnabled = true
            ivs[currentChoose].visibility = View.VISIBLE
            divs[currentChoose].visibility = View.GONE
            divs[currentChoose].fileId = null
        }, this)
    }

    /**
     * Item 0 opens the gallery and item 1 the camera; each one asks for its permissions first and
     * only starts when all are granted.
     */
    private fun showPickerDialog() {
        AlertDialog.Builder(mContext)
                .setTitle(R.string.upload_picture)
                .setItems(arrayOf(getString(R.string.picture), getString(R.string.camera))) { _, which ->
                    // 判断手机有无权限
                    if (which == 0) {
                        XXPermissions.with(mContext)
                                .permission(
                                        Permission.WRITE_EXTERNAL_STORAGE)
                                .interceptor(PermissionInterceptor(
                                        "授权通过后，支持用户上传相册中证书相关的照片，用于用户身份审核。"))
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                        if (all) {
                                            // Single selection with no camera tile; the result
                                            // returns to onActivityResult under
                                            // REQUEST_CODE_IMAGE.
                                            MultiImageSelector.create().showCamera(false).single()
                                                    .start(this@MultiPointRecordActivity, ImageUtils.REQUEST_CODE_IMAGE)
                                        }
                                    }

                                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                        PermissionHelper.onDeny(mContext, permissions, never)
                                    }
                                })
                    } else {
                        XXPermissions.with(mContext)
                                .permission(Permission.CAMERA,
                                        Permission.WRITE_EXTERNAL_STORAGE)
                                .interceptor(PermissionInterceptor(
                                        "授权通过后，支持用户上传证书相关的照片，用于用户身份审核。"))
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                        if (all) {
                                            // The photo's path is not passed back through the
                                            // Intent; onActivityResult reads it from
                                            // ImageUtils.getTookPhotoPath.
                                            ImageUtils.openCamera(this@MultiPointRecordActivity, ImageUtils.REQUEST_CODE_CAMERA)
                                        }
                                    }

                                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                        PermissionHelper.onDeny(mContext, permissions, never)
                                    }
                                })
                    }
                }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks leave the slot unchanged and still enabled.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            ImageUtils.REQUEST_CODE_CAMERA -> {
                uploadFile(ImageUtils.getTookPhotoPath())
            }
            ImageUtils.REQUEST_CODE_IMAGE -> {
                // In single mode the "select_result" list holds exactly the one chosen path.
                val select = data?.getStringArrayListExtra("select_result")
                uploadFile(select!![0])
            }
            else -> {
            }
        }
    }

    /**
     * Uploads the image for slot currentChoose and swaps the placeholder for a preview when the
     * upload succeeds.
     */
    private fun uploadFile(path: String?) {
        // Disabling the placeholder blocks a second tap on the same slot while its upload is
        // running; onError re-enables it.
        ivs[currentChoose].isEnabled = false
        // Compresses into a separate file that is deleted in onCompleted or onError, not the picked original.
        val compressImage = ImageUtils.compressImage(com.blankj.utilcode.util.ImageUtils.getBitmap(path), true, 1024)
        // The slot's uuid is passed so both sides of a certificate upload into the same group.
        Rx1Service.instance.uploadFile("BA", uuids[currentChoose], compressImage)
                .subscribe(object : ProgressSubscriber<List<File4Json.FileInfo>>(mContext) {
                    override fun onSuccess(t: List<File4Json.FileInfo>) {
                        ivs[currentChoose].visibility = View.INVISIBLE
                        divs[currentChoose].visibility = View.VISIBLE
                        // Only the first returned file is used; its id becomes the slot's fileId
                        // and its URL is shown in the preview.
                        divs[currentChoose].fileId = t[0].id
                        divs[currentChoose].setImageUrl(t[0].fileUrl)
                    }

                    override fun onError(e: Throwable) {
                        ivs[currentChoose].isEnabled = true
                        showToast(getString(R.string.toast_upload_failed))
                        // The temporary file is deleted on a background thread so file I/O stays
                        // off the main thread.
                        Thread {
                            FileUtils.delFile(compressImage)
                        }.start()
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                        Thread {
                            FileUtils.delFile(compressImage)
                        }.start()
                    }
                })
    }
}
