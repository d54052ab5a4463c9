/*
 * Collects a user's remaining registration details and submits them to the server. When the
 * launching intent carries no user id, the screen first fills every field from the stored
 * registration record. Otherwise the user picks hospital, department, administrative post and
 * title in child screens, whose results arrive in onActivityResult. Up to six certificate photos
 * and one ID-card photo are chosen or taken, uploaded one file per request under a shared
 * per-group UUID, and appended to two adapters whose sizes drive the add buttons and photo strips.
 * Finishing validates the form, copies the trimmed inputs into fields, and builds the request from
 * those fields and the stored ids.
 */
package com.fenrivan.followup.view.account

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.method.NumberKeyListener
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.entity.AttachmentList
import com.fenrivan.followup.entity.CompleteRegisterParams
import com.fenrivan.followup.entity.PostFile4Json
import com.fenrivan.followup.util.CommonlyUsedTools
import com.fenrivan.followup.util.DialogUtil
import com.fenrivan.followup.util.ImageUtils
import com.fenrivan.followup.util.PhoneUtil
import com.fenrivan.followup.util.UploadFileUtils
import com.fenrivan.followup.util.ViewUtil
import com.fenrivan.followup.view.ChooseJobTitleActivity
import com.fenrivan.followup.view.ChooseTitleActivity
import com.fenrivan.followup.view.DepartmentListActivity
import com.fenrivan.followup.view.WorkNoPopup
import com.fenrivan.followup.view.medical.QueryListHospitalActivity
import com.fenrivan.followup.widget.CustomDialog
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.toast
import com.fenrivan.library.common.trimmedText
import com.fenrivan.library.network.execute
import com.fenrivan.library.widget.HorizontalRecyclerViewDivider
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.tbruyelle.rxpermissions2.RxPermissions

import me.nereo.multi_image_selector.MultiImageSelector

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivityForResult

/**
 * 完善注册信息界面
 */
class CompleteRegisterActivity : BaseActivity(), View.OnClickListener {
    /**
     * Request codes for child screens and ID-card picks. onActivityResult dispatches on these
     * alongside ImageUtils.REQUEST_CODE_IMAGE and ImageUtils.REQUEST_CODE_CAMERA, so a clash would
     * send a result to the wrong branch.
     */
    companion object {
        private const val REQUEST_CODE_HOSPITAL = 1
        private const val REQUEST_CODE_DEPARTMENT = 2
        private const val REQUEST_CODE_JOB_TITLE = 3
        private const val REQUEST_CODE_DUTIES = 4
        private const val REQUEST_CODE_IMAGE_ID_CARD = 5
        private const val REQUEST_CODE_CAMERA_ID_CARD = 6
    }

    /**
     * Each view is looked up on first use, so none may be touched before setContentView runs in
     * onCreate.
     */
    private val mTvHospital by lazy { findViewById<TextView>(R.id.mTvHospital) }
    private val mTvDepartment by lazy { findViewById<TextView>(R.id.mTvDepartment) }
    private val mTvJobTitle by lazy { findViewById<TextView>(R.id.mTvJobTitle) }
    private val mTvDuties by lazy { findViewById<TextView>(R.id.mTvDuties) }
    private val mIvAddImage by lazy { findViewById<ImageView>(R.id.mIvAddImage) }
    private val mIvAddIDCard by lazy { findViewById<ImageView>(R.id.mIvAddIDCard) }
    private val mBtnFinish by lazy { findViewById<Button>(R.id.mBtnFinish) }
    private val mTvViewExampleCert by lazy { findViewById<TextView>(R.id.mTvViewExampleCert) }
    private val mTvViewExampleIDCard by lazy { findViewById<TextView>(R.id.mTvViewExampleIDCard) }
    private val mTvWorkNo by lazy { findViewById<TextView>(R.id.mTvWorkNo) }
    private val mEtIdCard by lazy { findViewById<EditText>(R.id.mEtIdCard) }
    private val mRvCertificate by lazy { findViewById<RecyclerView>(R.id.mRvCertificate) }
    private val mRvIDCard by lazy { findViewById<RecyclerView>(R.id.mRvIDCard) }
    private val mRlIDCard by lazy { findViewById<View>(R.id.mRlIDCard) }
    private val mRlCertificate by lazy { findViewById<View>(R.id.mRlCertificate) }
    private val mEtName by lazy { findViewById<EditText>(R.id.mEtName) }
    private val mEtWorkNo by lazy { findViewById<EditText>(R.id.mEtWorkNo) }

    /**
     * Filled by formVerify just before submission. buildRegisterParams reads mName and mIdCard, so
     * it must run only after formVerify has returned true.
     */
    private lateinit var mName: String
    private lateinit var mHospital: String
    private lateinit var mDepartment: String
    private lateinit var mDuties: String
    private lateinit var mIdCard: String

    /**
     * Identifiers sent with the request. They are set either by loadRegisterInfo or by the
     * child-screen results. mJobTitleId is nullable and formVerify never checks the post, so it
     * may be sent as null.
     */
    private lateinit var mPhoneNumber: String
    private lateinit var mUnifiedUserId: String
    private lateinit var mHospitalId: String
    private lateinit var mDepartmentId: String
    private lateinit var mDepartmentSubId: String
    private var mJobTitleId: String? = null
    private lateinit var mDutiesId: String
    private var mSampleDialog: CustomDialog? = null
    /**
     * Counts finished uploads in the current batch. It is reset to 0 before each batch and
     * compared with the batch size in uploadFile.
     */
    private var uploadIndex = 0
    /**
     * Group ids for the certificate and ID-card uploads, where empty means no group yet. getUUID
     * creates one on first need so that every file in a group shares it, and both are sent in the
     * register request.
     */
    private var mFileUuid: String? = ""
    private var mIdCardUuid: String? = ""
    private lateinit var mAdapter: CompleteRegisterPhotoAdapter
    private lateinit var mIDCardAdapter: CompleteRegisterPhotoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complete_register)
        // Missing extras become empty strings. An empty user id is what triggers loadRegisterInfo
        // at the end of onCreate.
        mUnifiedUserId = intent.getStringExtra("unifiedUserId") ?: ""
        mPhoneNumber = intent.getStringExtra("telephone") ?: ""
        mTvHospital.setOnClickListener(this)
        mTvDepartment.setOnClickListener(this)
        mTvJobTitle.setOnClickListener(this)
        mTvDuties.setOnClickListener(this)
        mIvAddImage.setOnClickListener(this)
        mIvAddIDCard.setOnClickListener(this)
        mBtnFinish.setOnClickListener(this)
        mTvViewExampleCert.setOnClickListener(this)
        mTvViewExampleIDCard.setOnClickListener(this)
        mTvWorkNo.setOnClickListener(this)
        // 身份证号输入限制
        mEtIdCard.keyListener = object : NumberKeyListener() {
            override fun getInputType(): Int = InputType.TYPE_CLASS_TEXT

            override fun getAcceptedChars(): CharArray = "0123456789Xx".toCharArray()
        }
        // With no item animator, the strip redraws without change animations on the
        // notifyDataSetChanged calls made after each upload.
        mRvCertificate.itemAnimator = null
        mRvCertificate.addItemDecoration(HorizontalRecyclerViewDivider(0, dip(10), 0, 0, 0))
        mRvCertificate.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mAdapter = CompleteRegisterPhotoAdapter()
        mRvCertificate.adapter = mAdapter
        // Deleting a certificate photo re-runs the visibility rule, so the add button returns
        // below six photos and the strip hides when it is empty.
        mAdapter.setOnDeleteItemListener {
            setBtnAddImageAndRvVisibility()
        }
        mIDCardAdapter = CompleteRegisterPhotoAdapter()
        mIDCardAdapter.setOnDeleteItemListener {
            setBtnAddImageAndRvVisibility(true)
        }
        mRvIDCard.itemAnimator = null
        mRvIDCard.addItemDecoration(HorizontalRecyclerViewDivider(0, dip(10), 0, 0, 0))
        mRvIDCard.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mRvIDCard.adapter = mIDCardAdapter
        // Only an empty user id leads to fetching the stored registration; with an id present, the
        // form starts blank.
        if (mUnifiedUserId.isEmpty()) {
            loadRegisterInfo()
        }
    }

    /**
     * 查询注册人员信息
     */
    private fun loadRegisterInfo() {
        // Looks up the record by phone number. On success every field is overwritten with server
        // values, including ids and both upload UUIDs, so later uploads through getUUID join the
        // existing groups.
        ApiManager.getRegisterInfo(BizContent(urlParams = hashMapOf("telephone" to mPhoneNumber)))
            .compose(ProgressTransformer(this))
            .execute({
                mUnifiedUserId = it.user_id
                mEtName.setText(it.name)
                mTvHospital.text = it.hos_name
                mHospitalId = it.hospital_id
                mTvDepartment.text = it.desc_sub
                mDepartmentId = it.department_id
                mDepartmentSubId = it.department_sub_id
                mTvDuties.text = it.title_name
                mJobTitleId = it.administrator
                mDutiesId = it.title_id
                mTvJobTitle.text = it.tag_name
                mEtWorkNo.setText(it.work_no)
                mEtIdCard.setText(it.id_card)
                mFileUuid = it.fileUuid_reg
                mIdCardUuid = it.id_card_uuid
                // Server attachments are mapped with only an id and a url, while fresh uploads in
                // uploadFile also set attachmentType.
                val list = mutableListOf<AttachmentList>()
                it.regAttachments.forEach {
                    AttachmentList().apply {
                        attachmentId = it.regAttachmentId
                        attachmentUrl = it.regAttachmentUrl
                    }.let {
                        list.add(it)
                    }
                }
                mAdapter.addData(list)
                setBtnAddImageAndRvVisibility()
                val idCardList = mutableListOf<AttachmentList>()
                it.idCardAttachments.forEach {
                    AttachmentList().apply {
                        attachmentId = it.regAttachmentId
                        attachmentUrl = it.regAttachmentUrl
                    }.let {
                        idCardList.add(it)
                    }
                }
                mIDCardAdapter.addData(idCardList)
                setBtnAddImageAndRvVisibility(true)
            }, this)
    }


    /**
     * 显示拍照|选择图片dialog
     */
    private fun showPickerDialog(isIDCard: Boolean = false) {
        // Item 0 opens the gallery and item 1 opens the camera. Either way, camera and storage
        // permissions are requested together before anything launches.
        AlertDialog.Builder(mContext)
            .setTitle(R.string.upload_picture)
            .setItems(arrayOf(getString(R.string.picture), getString(R.string.camera))) { di, i ->
                RxPermissions(this).requestEachCombined(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe {
                    // requestEachCombined reports one combined result. A denial shows a toast only
                    // when never-ask-again is set; otherwise it does nothing.
                    if (it.granted) {
                        if (i == 0) {
                            if (isIDCard) {
                                // An ID card allows a single image, matching the one-photo limit
                                // that formVerify enforces.
                                MultiImageSelector.create().single().showCamera(false).start(this, REQUEST_CODE_IMAGE_ID_CARD)
                            } else {
                                // Caps the multi-select at six minus the photos already held; for
                                // example, with 4 in the strip the selector allows 2.
                                MultiImageSelector.create().multi().showCamera(false)
                                    .count(6 - mAdapter.data.size).start(this, ImageUtils.REQUEST_CODE_IMAGE)
                            }
                        } else if (isIDCard) {
                            // ID-card shots come back under their own request code, so
                            // onActivityResult can tell them apart from certificate shots.
                            ImageUtils.openCamera(this, REQUEST_CODE_CAMERA_ID_CARD)
                        } else {
                            ImageUtils.openCamera(this)
                        }
                    } else {
                        if (it.neverAskAgain) {
                            toast(getString(R.string.toast_open_permission))
                        }
                    }
                }
            }.show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvHospital -> // 所在医院
                startActivityForResult<QueryListHospitalActivity>(REQUEST_CODE_HOSPITAL)
            R.id.mTvDepartment -> // 所在科室
                startActivityForResult<DepartmentListActivity>(REQUEST_CODE_DEPARTMENT)
            R.id.mTvJobTitle -> // 行政职务
                startActivityForResult<ChooseJobTitleActivity>(REQUEST_CODE_JOB_TITLE)
            R.id.mTvDuties -> // 职称
                startActivityForResult<ChooseTitleActivity>(REQUEST_CODE_DUTIES)
            R.id.mIvAddImage -> showPickerDialog() // 添加证件
            R.id.mIvAddIDCard ->
                showPickerDialog(true) // 身份证照片
            R.id.mBtnFinish -> //完成
                doCompleteRegister()
            R.id.mTvViewExampleCert -> // 查看职业证照样例
                showSampleDialog()
            R.id.mTvViewExampleIDCard -> // 查看身份证照片样例
                showSampleDialog(true)
            R.id.mTvWorkNo -> { // 查看工号样例
                // Shows the work-number sample as a popup anchored to the tapped view, with no
                // shadow and no animation.
                XPopup.Builder(mContext).hasShadowBg(false).popupAnimation(PopupAnimation.NoAnimation).isCenterHorizontal(true)
                    .atView(v).asCustom(WorkNoPopup(mContext)).show()
            }
            else -> {
            }
        }
    }

    /**
     * 显示证照样例dialog
     */
    private fun showSampleDialog(isIDCard: Boolean = false) {
        // The certificate sample uses the layout's default image; only the ID-card case swaps the
        // picture.
        val view = View.inflate(this, R.layout.dialog_certificate_sample, null)
        if (isIDCard) {
            view.findViewById<ImageView>(R.id.iv_image)
                .setImageResource(R.drawable.pic_id_card_sample)
        }
        // Close dismisses through mSampleDialog, which is reassigned on each call, so it closes
        // the most recently created dialog.
        view.findViewById<Button>(R.id.btn_close).setOnClickListener { mSampleDialog?.dismiss() }
        mSampleDialog = CustomDialog.Builder(this).setContentView(view).style(R.style.CertificateDialog).canceledOnTouchOutside(true).create()
        mSampleDialog!!.show()
    }

    /**
     * 完成注册
     */
    private fun doCompleteRegister() {

        // formVerify both checks the form and fills the fields that buildRegisterParams reads.
        if (!formVerify()) {
            return
        }
        ApiManager.completeRegister(BizContent(buildRegisterParams()))
            .compose(ProgressTransformer())
            .execute({
                // Only a successful response reaches the dialog; errors are passed to this
                // activity as the execute handler.
                showCompleteDialog()
            }, this)
    }

    /**
     * 完善信息成功弹窗
     */
    private fun showCompleteDialog() {
        // Declared before it is assigned so that the click listener captures it and can dismiss
        // the dialog created below. The dialog cannot be cancelled, so only OK closes it and
        // finishes the screen.
        var alertDialog: AlertDialog? = null
        val view = layoutInflater.inflate(R.layout.dialog_commit_result, null)
        view.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            alertDialog?.dismiss()
            finish()
        }
        ViewUtil.setClientServiceText(mContext, view.findViewById<TextView>(R.id.tv_service))
        alertDialog = AlertDialog.Builder(mContext).setView(view).setCancelable(false).show()
    }

    private fun buildRegisterParams(): CompleteRegisterParams {
        // The work number is taken as typed, with no trimming or validation.
        val workNo = mEtWorkNo.text.toString()
        // mFileUuid stays empty when no certificate photo was uploaded or loaded, since getUUID
        // creates it only on upload.
        return CompleteRegisterParams(
            telephone = mPhoneNumber,
            unifiedUserId = mUnifiedUserId,
            hospitalId = mHospitalId,
            departmentId = mDepartmentId,
            departmentSubId = mDepartmentSubId,
            name = mName,
            titleId = mDutiesId,
            administrator = mJobTitleId,
            workNo = workNo,
            fileUuidReg = mFileUuid,
            idCard = mIdCard,
            idCardUuid = mIdCardUuid
        )
    }

    private fun formVerify(): Boolean {
        // Checks run in order, and the first failure shows its toast and stops: name, hospital,
        // department, title, ID number present, ID number format, then exactly one ID-card photo.
        // Certificate photos and the administrative post are not required.
        mName = mEtName.trimmedText.trim()
        if (mName.isEmpty()) {
            toast(getString(R.string.toast_input_name))
            return false
        }
        mHospital = mTvHospital.trimmedText
        if (mHospital.isEmpty()) {
            toast(getString(R.string.toast_select_hospital))
            return false
        }
        mDepartment = mTvDepartment.trimmedText
        if (mDepartment.isEmpty()) {
            toast(getString(R.string.toast_select_department))
            return false
        }
        mDuties = mTvDuties.trimmedText
        if (mDuties.isEmpty()) {
            toast(getString(R.string.toast_job_title))
            return false
        }
        mIdCard = mEtIdCard.trimmedText
        if (mIdCard.isEmpty()) {
            toast(getString(R.string.hint_input_id))
            return false
        }
        // The format rule itself is delegated to CommonlyUsedTools.isIDCard.
        if (!CommonlyUsedTools.isIDCard(mIdCard)) {
            toast(getString(R.string.wrong_id_number))
            return false
        }

        // Exactly one ID-card photo passes; zero fails, and so would two.
        if (mIDCardAdapter.itemCount != 1) {
            toast(getString(R.string.upload_id_card))
            return false
        }
        return true
    }

    /**
     * 清除EditText焦点 解决点照片EditText获取焦点
     */
    private fun clearEditTextFocus() {
        mEtName.clearFocus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs before the result check, so focus is cleared even when the child screen was
        // cancelled.
        clearEditTextFocus()
        // A cancelled pick leaves every field as it was.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_HOSPITAL -> {
                // Each child screen returns display text and ids under its own extra keys. The
                // text goes to the view that formVerify later reads, and the id goes to the field
                // sent in the request.
                mTvHospital.text = data?.getStringExtra("hospitalName")
                mHospitalId = data?.getStringExtra("hospitalId")!!
            }
            REQUEST_CODE_DEPARTMENT -> {
                mTvDepartment.text = data?.getStringExtra("desc")
                mDepartmentId = data?.getStringExtra("departId")!!
                mDepartmentSubId = data?.getStringExtra("departSubId")!!
            }
            REQUEST_CODE_JOB_TITLE -> {
                mTvJobTitle.text = data?.getStringExtra("tagName")
                mJobTitleId = data?.getStringExtra("tagId")!!
            }
            REQUEST_CODE_DUTIES -> {
                mTvDuties.text = data?.getStringExtra("name")
                mDutiesId = data?.getStringExtra("id")!!
            }

            // 多选证件图片
            ImageUtils.REQUEST_CODE_IMAGE -> {
                // 获取选择的图片
                val paths = data?.getStringArrayListExtra("select_result")
                // 上传图片至服务器
                uploadIndex = 0
                DialogUtil.showProgress(mContext)
                // Each picked file is uploaded as its own request, and all of them share
                // paths.size as the batch size. With 3 files, the progress dialog closes on the
                // third successful callback.
                paths?.forEach {
                    uploadFile(it, paths.size)
                }
            }

            REQUEST_CODE_IMAGE_ID_CARD -> {
                val paths = data?.getStringArrayListExtra("select_result")
                // 上传图片至服务器
                uploadIndex = 0
                DialogUtil.showProgress(mContext)
                // The single-select picker returns a one-element list, so only its first entry is
                // uploaded.
                uploadFile(paths!![0], 1, true)
            }
            REQUEST_CODE_CAMERA_ID_CARD -> {
                uploadIndex = 0
                DialogUtil.showProgress(mContext)
                // The camera writes to the path that ImageUtils remembered when it was opened;
                // that path is read back here.
                val filePath = ImageUtils.getTookPhotoPath()
                uploadFile(filePath!!, 1, true)
            }

            // 拍照证件图片
            ImageUtils.REQUEST_CODE_CAMERA -> {
                uploadIndex = 0
                DialogUtil.showProgress(mContext)
                val filePath = ImageUtils.getTookPhotoPath()
                uploadFile(filePath!!, 1)
            }

            else -> {
            }
        }

    }


    /**
     * 获取唯一uuid
     */
    private fun getUUID(isIDCard: Boolean): String {
        // Creates the group id on first need and reuses it afterwards. For example, the first
        // ID-card upload with an empty mIdCardUuid generates one, and later uploads and the
        // register request carry the same value.
        return if (isIDCard) {
            if (mIdCardUuid.isNullOrEmpty()) {
                mIdCardUuid = PhoneUtil.generateUUID()
            }
            mIdCardUuid!!
        } else {
            if (mFileUuid.isNullOrEmpty()) {
                mFileUuid = PhoneUtil.generateUUID()
            }
            mFileUuid!!
        }
    }

    /**
     * 上传图片
     */
    private fun uploadFile(filePath: String, size: Int, isIDCard: Boolean = false) {
        // Uploads one file per call under the group UUID, with a type tag that differs between
        // ID-card and certificate uploads.
        UploadFileUtils.uploadImageAsyn(this, getUUID(isIDCard), if (isIDCard) "IC" else "B", "1", listOf(filePath), object : UploadFileUtils.UploadCallBack {
            override fun onUploadSuccess(f4j: PostFile4Json, paths: List<String>) {
                // The counter is shared by all parallel uploads of the batch, so it counts
                // successes regardless of the order they finish in. The progress dialog closes
                // when the count equals size.
                uploadIndex++
                if (uploadIndex == size) {
                    // 上传完成
                    DialogUtil.dismissProgress()
                    if (isIDCard) {
                        mIDCardAdapter.notifyDataSetChanged()
                    } else {
                        mAdapter.notifyDataSetChanged()
                    }
                }
                // 上传成功
                AttachmentList().apply {
                    // Only the first entry of f4j.data is read, because each request carries
                    // exactly one file.
                    attachmentId = f4j.data[0].id
                    attachmentUrl = f4j.data[0].fileUrl
                    attachmentType = f4j.data[0].contentType
                }.let {
                    if (isIDCard) {
                        mIDCardAdapter.addData(it)
                        mIDCardAdapter.notifyDataSetChanged()
                    } else {
                        mAdapter.addData(it)
                        mAdapter.notifyDataSetChanged()
                    }
                }
                // Refreshes visibility after every success, so the add button hides as soon as a
                // limit is reached.
                setBtnAddImageAndRvVisibility(isIDCard)
            }

            override fun onUploadFailed(b4j: PostFile4Json) {
                // A failure closes the progress dialog at once and does not advance uploadIndex.
                DialogUtil.dismissProgress()
                showToast(getString(R.string.toast_upload_failed))
            }
        })

    }

    /**
     * 根据照片数量设置添加图片按钮及图片展示区域显示／隐藏
     */
    private fun setBtnAddImageAndRvVisibility(isIDCard: Boolean = false) {
        // For the ID card, the add button hides at exactly one photo. For certificates it hides at
        // six, so with 6 photos the button is gone and the strip shows. Either strip is visible
        // whenever its adapter holds any photo and hidden at 0.
        if (isIDCard) {
            if (mIDCardAdapter.data.size == 1) {
                mIvAddIDCard.visibility = View.GONE
                mRlIDCard.visibility = View.VISIBLE
            } else {
                mIvAddIDCard.visibility = View.VISIBLE
            }
            if (mIDCardAdapter.data.size == 0) {
                mRlIDCard.visibility = View.GONE
            } else {
                mRlIDCard.visibility = View.VISIBLE
            }
        } else {
            if (mAdapter.data.size == 6) {
                mIvAddImage.visibility = View.GONE
                mRlCertificate.visibility = View.VISIBLE
            } else {
                mIvAddImage.visibility = View.VISIBLE
            }
            if (mAdapter.data.size == 0) {
                mRlCertificate.visibility = View.GONE
            } else {
                mRlCertificate.visibility = View.VISIBLE
            }
        }
    }
}
