/*
 * Runs a three-step doctor registration screen inside one activity. setRegisterProgress shows one
 * step's views and hides the others. Step 1 checks the phone number, SMS code, password and
 * privacy consent. Step 2 collects hospital, department, titles, ID number and photos, either
 * empty or pre-filled from the server when the intent asks for step 2. Step 3 shows the waiting
 * notice. Picker activities return ids through onActivityResult. Photos are uploaded one by one
 * under a shared group UUID, and those UUIDs, the ids and the step-1 password are sent together by
 * doRegister.
 */
package com.fenrivan.followup.view.account

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dorlatec.me.view.about.UserAgreementActivity
import cn.com.dorlatec.me.view.account.isInFiveMinuteRange
import cn.com.dorlatec.me.view.account.setSmsSendTime
import cn.com.dorlatec.me.view.account.showCountDownDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.databinding.ActivityRegisterBinding
import com.fenrivan.followup.entity.AttachmentList
import com.fenrivan.followup.entity.CompleteRegisterParams
import com.fenrivan.followup.rxnetwork.service.Rx1Service
import com.fenrivan.followup.util.CommonlyUsedTools
import com.fenrivan.followup.util.DialogUtil
import com.fenrivan.followup.util.ImageUtils
import com.fenrivan.followup.util.PhoneUtil
import com.fenrivan.followup.util.ViewUtil
import com.fenrivan.followup.view.ChooseJobTitleActivity
import com.fenrivan.followup.view.ChooseTitleActivity
import com.fenrivan.followup.view.DepartmentListActivity
import com.fenrivan.followup.view.SimpleTextWatcher
import com.fenrivan.followup.view.WorkNoPopup
import com.fenrivan.followup.view.medical.QueryListHospitalActivity
import com.fenrivan.followup.widget.CustomDialog
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.PermissionInterceptor
import com.fenrivan.library.common.getColorFromRes
import com.fenrivan.library.common.onClick
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toast
import com.fenrivan.library.common.trimmedText
import cn.com.dorlatec.base.exception.DorlatecException
import com.fenrivan.library.network.execute
import com.fenrivan.library.widget.HorizontalRecyclerViewDivider
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

/**
 * Handles clicks for every step-2 field itself through onClick. The lateinit form fields are only
 * filled by formVerify, formVerify1, loadRegisterInfo or picker results, so reading them before
 * those run throws.
 */
class RegisterActivity : BaseActivity(), View.OnClickListener {

    /**
     * Built once and kept by showCannotReceiveDialog so later taps reuse the same dialog.
     */
    private var mDialog: CustomDialog? = null
    private var mSampleDialog: CustomDialog? = null
    private lateinit var binding: ActivityRegisterBinding

    private lateinit var mPhoneNumber: String
    /**
     * Group UUIDs for certificate and ID-card uploads. They start empty so getUUID makes a new one
     * on the first upload. They are replaced by the server's values when loadRegisterInfo runs,
     * and both go into the register request.
     */
    private var mFileUuid: String? = ""
    private var mIdCardUuid: String? = ""
    /**
     * Non-empty only after loadRegisterInfo. It picks completeRegister over register in doRegister
     * and makes the ID-card photo required in formVerify1.
     */
    private var mUnifiedUserId: String? = null
    private var mJobTitleId: String? = null

    private lateinit var mName: String
    private lateinit var mHospital: String
    private lateinit var mHospitalId: String
    private lateinit var mDepartment: String
    private lateinit var mDepartmentId: String
    private lateinit var mDepartmentSubId: String
    private lateinit var mDuties: String
    private lateinit var mDutiesId: String
    private lateinit var mIdCard: String
    private lateinit var mVerifyCode: String
    /**
     * Set only by the step-1 check, so it stays null when the screen opens straight at step 2.
     */
    private var mPassword: String? = null
    private lateinit var mConfirmPassword: String
    private var mIsChecked = false

    /**
     * Counts finished uploads in the current batch; onActivityResult resets it to 0 before each
     * batch.
     */
    private var uploadIndex = 0

    /**
     * Kept as one Runnable so a new error message can cancel the pending hide and restart the
     * 3-second timer.
     */
    private val hideToast = Runnable { binding.tvToast.visibility = View.GONE }

    internal lateinit var mAdapter: CompleteRegisterPhotoAdapter
    private lateinit var mIDCardAdapter: CompleteRegisterPhotoAdapter
    companion object {
        //医院
        private const val REQUEST_CODE_HOSPITAL: Int = 1

        //科室
        private const val REQUEST_CODE_DEPARTMENT: Int = 2

        //职称
        private const val REQUEST_CODE_JOB_TITLE: Int = 3

        //职务
        private const val REQUEST_CODE_DUTIES: Int = 4
        /**
         * ID-card photo results use their own codes; certificate photos use the request codes
         * defined in ImageUtils.
         */
        private const val REQUEST_CODE_IMAGE_ID_CARD: Int = 5
        private const val REQUEST_CODE_CAMERA_ID_CARD: Int = 6
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Step 2 from the intent means an existing record: it is loaded for the phone number from
        // the intent, and the ID-card section stays visible. Any other value, or none, starts at
        // step 1.
        intent.getIntExtra("step", 1).let {
            if (it == 2){
                mPhoneNumber = intent.getStringExtra("telephone") ?: ""
                initProgress2()
                loadRegisterInfo()
            }else{
                initProgress1()
            }
        }
    }

    /**
     * Wires the step-1 form: SMS sending, password rule feedback, the agreement links, and
     * scrolling that keeps the password field above the keyboard.
     */
    private fun initProgress1() {
        setRegisterProgress(1)
        binding.mTvClick.setOnClickListener {
            showCannotReceiveDialog()
        }
        binding.mBtnRegister.setOnClickListener { doValidateVerifyCode() }
        binding.mBtnVerifyCode.onClickWithoutShake {
            mPhoneNumber = binding.mEtPhoneNumber.trimmedText
            // Only the length is checked here: exactly 11 characters after trimming, with any
            // content.
            if (mPhoneNumber.length != 11) {
                toast(getString(R.string.register_phone_error))
                return@onClickWithoutShake
            }
            // When isInFiveMinuteRange reports true for this number, a countdown dialog is shown
            // and no new request is made. setSmsSendTime is called after each successful send.
            if (isInFiveMinuteRange(mPhoneNumber)) {
                showCountDownDialog(this, mPhoneNumber)
            } else {
                checkUserAndSendVerifyCode()
            }
        }
        binding.mTvUserAgree.setOnClickListener {
            startActivity<UserAgreementActivity>("from" to "userAgreement")
        }
        binding.mTvPrivacyPolicy.setOnClickListener {
            startActivity<UserAgreementActivity>("from" to "privacy")
        }

        binding.mEtPassword.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged() {
                // An empty field resets the rule indicator, because onPasswordChange is only fed
                // non-empty text.
                if (binding.mEtPassword.trimmedText.isNotEmpty()){
                    binding.mPasswordStatusView.onPasswordChange(binding.mEtPassword.trimmedText)
                }else{
                    binding.mPasswordStatusView.resetStatus()
                }
            }
        })

        //设置 padding 占满屏幕
        binding.llContent.setPadding(0,0,0,10000)

        // Posted so the check runs after layout, when bottom and top hold measured positions. If
        // the password rule view reaches under the privacy bar, the bottom padding is cut to the
        // bar's height within the scroll view so the content can scroll clear of it. Otherwise
        // every touch is consumed, so the view cannot scroll.
        binding.llContent.post {
            if (binding.mPasswordStatusView.bottom > binding.llPrivacy.top){
                binding.llContent.setPadding(0,0,0,binding.scrollView.bottom - binding.llPrivacy.top)
            }else{
                //禁止滚动
                binding.scrollView.setOnTouchListener { v, event -> true }
            }
        }

        // A keyboard height above 0 with the password focused scrolls 160dp down. Any hide scrolls
        // back to the top.
        KeyboardUtils.registerSoftInputChangedListener(this){
            if (it > 0){
                if (binding.mEtPassword.hasFocus()){
                    binding.scrollView.smoothScrollTo(0, dip(160))
                }
            }else{
                binding.scrollView.smoothScrollTo(0, 0)
            }
        }

        // Covers focus moving to the password while the keyboard is already open, when the
        // keyboard listener does not fire again.
        binding.mEtPassword.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && KeyboardUtils.isSoftInputVisible(this)){
                binding.scrollView.smoothScrollTo(0, dip(160))
            }
        }

    }

    /**
     * Prepares step 2. Two photo lists are set up, one for certificates and one for ID cards, each
     * with a delete listener that updates its add button. showIdCard is false when coming from
     * step 1, which hides the ID-card section for new registrations.
     */
    private fun initProgress2(showIdCard:Boolean = true) {
        setRegisterProgress(2)
        binding.llIDCard.visibility = if (showIdCard) View.VISIBLE else View.GONE
        binding.mTvHospital.setOnClickListener(this)
        binding.mTvDepartment.setOnClickListener(this)
        binding.mTvJobTitle.setOnClickListener(this)
        binding.mTvDuties.setOnClickListener(this)
        binding.mIvAddImage.setOnClickListener(this)
        binding.mIvAddIDCard.setOnClickListener(this)
        binding.mBtnFinish.setOnClickListener(this)
        binding.mTvViewExampleCert.setOnClickListener(this)
        binding.mTvViewExampleIDCard.setOnClickListener(this)
        binding.mTvWorkNo.setOnClickListener(this)

        binding.mEtIdCard.keyListener = IdCardKeyListener()
        binding.mEtIdCard.addTextChangedListener(object: TextWatcher{
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Converts a lowercase x to uppercase and moves the cursor to the end. The setText
                // call fires this watcher again, but the new text has no lowercase x, so it does
                // not loop.
                if (s.toString().contains("x")){
                    val text = s.toString().replace("x", "X")
                    binding.mEtIdCard.setText(text)
                    binding.mEtIdCard.setSelection(text.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int){}
        })
        // Animations are turned off because uploads refresh the whole list with
        // notifyDataSetChanged.
        binding.mRvCertificate.itemAnimator = null
        binding.mRvCertificate.addItemDecoration(HorizontalRecyclerViewDivider(0, dip(10), 0, 0, 0))
        binding.mRvCertificate.layoutManager = LinearLayoutManager(mContext,
            LinearLayoutManager.HORIZONTAL, false)
        mAdapter = CompleteRegisterPhotoAdapter()
        binding.mRvCertificate.adapter = mAdapter
        mAdapter.setOnDeleteItemListener {
            setBtnAddImageAndRvVisibility()
        }

        mIDCardAdapter = CompleteRegisterPhotoAdapter()
        mIDCardAdapter.setOnDeleteItemListener {
            setBtnAddImageAndRvVisibility(true)
        }

        binding.mRvIDCard.itemAnimator = null
        binding.mRvIDCard.addItemDecoration(HorizontalRecyclerViewDivider(0, dip(10), 0, 0, 0))
        binding.mRvIDCard.layoutManager = LinearLayoutManager(mContext,
            LinearLayoutManager.HORIZONTAL, false)
        binding.mRvIDCard.adapter = mIDCardAdapter
    }

    /**
     * Shows the submitted state. The only way out of it is mBtnOk, which closes the activity.
     */
    private fun initProgress3() {
        setRegisterProgress(3)
        ViewUtil.setClientServiceText(this, binding.tvWaitingCallService, false)
        val semantic = getString(R.string.submit_success_tips)
        // Bolds the six characters of that phrase when it is found. If the string resource lacks
        // it, the plain text from the layout stays.
        val tip = semantic.indexOf("3个工作日内")
        if (tip != -1) {
            val spannableString = SpannableString(semantic)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), tip, tip + 6,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvSubmitSuccessTip.text = spannableString
        }
        binding.mBtnOk.onClick {
            finish()
        }
    }

    /**
     * Hides every step container through goneViews, then highlights the indicator for `which` and
     * shows its container. Values other than 1 to 3 leave everything hidden.
     */
    private fun setRegisterProgress(which: Int) {
        goneViews()
        when (which) {
            1 -> {
                binding.tvProgressSn1.setTextColor(getColorFromRes(R.color.blue))
                binding.tvProgressSn1.setBackgroundResource(R.drawable.bg_register_progress)
                binding.tvProgressLabel1.setTextColor(getColorFromRes(R.color.blue))
                binding.scrollView.visibility = View.VISIBLE
                binding.llPrivacy.visibility = View.VISIBLE
            }
            2 -> {
                binding.tvProgressSn2.setTextColor(getColorFromRes(R.color.blue))
                binding.tvProgressSn2.setBackgroundResource(R.drawable.bg_register_progress)
                binding.tvProgressLabel2.setTextColor(getColorFromRes(R.color.blue))
                binding.ivDot1.setImageResource(R.drawable.ic_register_dot_blue)
                binding.svCommitInfo.visibility = View.VISIBLE
                binding.mBtnFinish.visibility = View.VISIBLE
            }
            3 -> {
                binding.tvProgressSn3.setTextColor(getColorFromRes(R.color.blue))
                binding.tvProgressSn3.setBackgroundResource(R.drawable.bg_register_progress)
                binding.tvProgressLabel3.setTextColor(getColorFromRes(R.color.blue))
                binding.ivDot2.setImageResource(R.drawable.ic_register_dot_blue)
                binding.clWaiting.visibility = View.VISIBLE
            }
        }
    }

    private fun goneViews() {
        binding.scrollView.visibility = View.GONE
        binding.llPrivacy.visibility = View.GONE
        binding.svCommitInfo.visibility = View.GONE
        binding.mBtnFinish.visibility = View.GONE
        binding.clWaiting.visibility = View.GONE
    }

    /**
     * Pre-fills step 2 for a returning user. It stores the server ids used by buildRegisterParams
     * and the existing upload UUIDs, so new photos join the same groups. It loads both photo
     * lists, then updates the add buttons and list visibility for each.
     */
    private fun loadRegisterInfo() {
        val params = hashMapOf("telephone" to mPhoneNumber)
        ApiManager.getRegisterInfo(BizContent(urlParams = params))
            .compose(ProgressTransformer(this))
            .execute({
                mUnifiedUserId = it.user_id
                binding.mEtName.setText(it.name)
                binding.mTvHospital.setText(it.hos_name)
                mHospitalId = it.hospital_id
                binding.mTvDepartment.setText(it.desc_sub)
                mDepartmentId = it.department_id
                mDepartmentSubId = it.department_sub_id
                binding.mTvDuties.setText(it.title_name)
                mJobTitleId = it.administrator
                mDutiesId = it.title_id
                binding.mTvJobTitle.setText(it.tag_name)
                binding.mEtWorkNo.setText(it.work_no)
                binding.mEtIdCard.setText(it.id_card)
                mFileUuid = it.fileUuid_reg
                mIdCardUuid = it.id_card_uuid

                val list = ArrayList<AttachmentList>()
                // Attachments are copied into AttachmentList items the adapter shows. Only the id
                // and url are carried over.
                it.regAttachments.forEach { element ->
                    val imageItem = AttachmentList()
                    imageItem.attachmentId = element.regAttachmentId
                    imageItem.attachmentUrl = element.regAttachmentUrl
                    list.add(imageItem)
                }
                mAdapter.addData(list)

                setBtnAddImageAndRvVisibility()

                val list2 = ArrayList<AttachmentList>()
                it.idCardAttachments.forEach { element ->
                    val imageItem = AttachmentList()
                    imageItem.attachmentId = element.regAttachmentId
                    imageItem.attachmentUrl = element.regAttachmentUrl
                    list2.add(imageItem)
                }
                mIDCardAdapter.addData(list2)
                setBtnAddImageAndRvVisibility(true)

            }, this)
    }

    /**
     * Runs the registration check and the SMS send in sequence. If the check's data is not true,
     * the thrown exception skips flatMap, so no SMS is sent, and goes to the error handler.
     */
    private fun checkUserAndSendVerifyCode() {
        ApiManager.isRegister(BizContent(urlParams = hashMapOf("phone" to mPhoneNumber),
            query = hashMapOf("userType" to "1")))
            .doOnNext {
                if (!it.data.toBoolean()) {
                    throw DorlatecException("-1", getString(R.string.register_phone_registered))
                }
            }
            .flatMap {
                ApiManager.sendSms(BizContent(urlParams = hashMapOf("phone" to mPhoneNumber)))
            }
            .execute({
                setSmsSendTime(mPhoneNumber)
                toast(getString(R.string.password_code_sended))
                binding.mBtnVerifyCode.onSendSmsSuccess()
            }, {
                // Errors show in the inline tvToast for 3 seconds rather than as a system toast.
                // Removing the old callback first stops an earlier timer from hiding a newer
                // message early.
                binding.tvToast.text = it.message
                binding.tvToast.visibility = View.VISIBLE
                binding.tvToast.removeCallbacks(hideToast)
                binding.tvToast.postDelayed(hideToast, 3 * 1000L)
            }, this)
    }

    /**
     * Only after the code is confirmed does the screen move to step 2 without the ID-card section.
     * The password read here is kept for the final register call.
     */
    private fun doValidateVerifyCode() {
        if (!formVerify()) {
            return
        }
        ApiManager.validateVerifyCode(BizContent(urlParams = hashMapOf(
            "phone" to mPhoneNumber, "code" to mVerifyCode)))
            .compose(ProgressTransformer())
            .execute({ initProgress2(false) }, this)
    }

    /**
     * Checks fields in screen order and stops at the first failure with its own toast, so the user
     * sees one message at a time. On success it leaves the phone number, code and password in the
     * fields the later requests read.
     */
    private fun formVerify(): Boolean {
        mPhoneNumber = binding.mEtPhoneNumber.trimmedText
        if (mPhoneNumber.length != 11) {
            toast(getString(R.string.register_phone_error))
            return false
        }
        mVerifyCode = binding.mEtVerifyCode.trimmedText
        if (mVerifyCode.isEmpty()) {
            toast(getString(R.string.register_sms_code))
            return false
        }
        mPassword = binding.mEtPassword.trimmedText
        if (mPassword!!.isEmpty()) {
            toast(getString(R.string.register_enter_password))
            return false
        }else{
            // A non-empty password must also pass the rule view's isMatch before the confirmation
            // is compared.
            if (!binding.mPasswordStatusView.isMatch(mPassword!!)){
                toast(getString(R.string.toast_password_rules))
                return false
            }
        }

        mConfirmPassword = binding.mEtConfirmPassword.trimmedText
        if (mConfirmPassword.isEmpty()) {
            toast(getString(R.string.register_confirm_password))
            return false
        }

        if (mPassword != mConfirmPassword) {
            toast(getString(R.string.toast_confirm_password_again))
            return false
        }

        mIsChecked = binding.mCbPrivacyPolicy.isChecked
        if (!mIsChecked) {
            toast(getString(R.string.register_see_privacy_policy))
            return false
        }
        return true
    }

    /**
     * Shows the help dialog for users who get no SMS. The service number in its text is bolded,
     * colored and made tappable to open the call confirmation.
     */
    private fun showCannotReceiveDialog() {
        if (mDialog != null) {
            mDialog?.show()
            return
        }
        val tipView: View = View.inflate(this, R.layout.dialog_cannot_receive_old, null)
        tipView.findViewById<View>(R.id.iv_close).setOnClickListener {
            mDialog?.dismiss()
        }
        val tvCall = tipView.findViewById<TextView>(R.id.tv_call)
        val spannableString = SpannableString(getString(R.string.register_call_service))
        val semantic = getString(R.string.register_call_service)
        // Both spans cover the 12 characters of the number as found in the string resource.
        val start = semantic.indexOf("010-55501234")
        val end = start + 12
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            start, end,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                showCallConfirmDialog()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(mContext, R.color.common_blue)
                ds.isUnderlineText = true
            }
        }, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvCall.text = spannableString
        // LinkMovementMethod is needed for the ClickableSpan to get taps. The transparent
        // highlight hides the press highlight.
        tvCall.movementMethod = LinkMovementMethod.getInstance()
        tvCall.highlightColor = resources.getColor(R.color.transparent)

        mDialog = CustomDialog.Builder(this@RegisterActivity)
            .setContentView(tipView)
            .widthdp(300)
            .heightdp(450)
            .canceledOnTouchOutside(true)
            .create()
        mDialog?.show()
    }

    /**
     * Asks before dialing. The positive button builds a tel: URI from the number's text and starts
     * ACTION_DIAL, which opens the dialer with the number filled in but does not place the call.
     */
    private fun showCallConfirmDialog() {
        val spannableString = SpannableString("010-55501234")
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0, 12,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val dialog = AlertDialog.Builder(this@RegisterActivity)
            .setMessage(spannableString)
            .setPositiveButton(getString(R.string.dialog_call)
            ) { _, _ ->
                startActivity(Intent("android.intent.action.DIAL",
                    Uri.parse("tel:$spannableString")))
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
        // The buttons are colored after show(), because AlertDialog creates them only when the
        // dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this@RegisterActivity, R.color.common_blue))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this@RegisterActivity, R.color.common_black))
    }

    override fun onDestroy() {
        // The verify-code button gets its onDestroy call before the activity's own teardown.
        binding.mBtnVerifyCode.onDestroy()
        super.onDestroy()
    }

    /**
     * Offers album or camera. The album needs storage permission; the camera needs camera and
     * storage. The text passed to PermissionInterceptor is the ID-card wording unless isIDCard is
     * false, when the certificate wording for that source replaces it.
     */
    private fun showPickerDialog(isIDCard:Boolean = false) {
        androidx.appcompat.app.AlertDialog.Builder(mContext).setTitle(R.string.upload_picture).setItems(
            arrayOf<CharSequence>(getString(R.string.picture), getString(R.string.camera))
        ) { dialogInterface, i ->
            var text = "授权通过后，支持识别用户身份证照片上的信息。"
            if (i == 0) {
                if (!isIDCard) text = "授权通过后，支持用户上传相册中证书相关的照片，用于用户身份审核。"
                XXPermissions.with(mContext)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(PermissionInterceptor(text))
                    .request(PermissionRequestForAlbum(isIDCard,this))
            } else {
                if (!isIDCard) text = "授权通过后，支持用户拍照上传证书相关的照片，用于用户身份审核。"
                XXPermissions.with(mContext)
                    .permission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(PermissionInterceptor(text))
                    .request(PermissionRequestForCamera(isIDCard,this))
            }
        }.show()
    }

    /**
     * Routes step-2 taps. The four picker screens return through onActivityResult with request
     * codes 1 to 4. The work-number tap shows a popup anchored to the tapped view.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvHospital -> {
                startActivityForResult<QueryListHospitalActivity>(REQUEST_CODE_HOSPITAL)
            }
            R.id.mTvDepartment -> {
                startActivityForResult<DepartmentListActivity>(REQUEST_CODE_DEPARTMENT)
            }
            R.id.mTvJobTitle -> {
                startActivityForResult<ChooseJobTitleActivity>(REQUEST_CODE_JOB_TITLE)
            }
            R.id.mTvDuties -> {
                startActivityForResult<ChooseTitleActivity>(REQUEST_CODE_DUTIES)
            }
            R.id.mIvAddImage -> {
                showPickerDialog()
            }
            R.id.mIvAddIDCard -> {
                showPickerDialog(true)
            }

            R.id.mTvViewExampleCert -> {
                showSampleDialog()
            }
            R.id.mTvViewExampleIDCard -> {
                showSampleDialog(true)
            }
            R.id.mBtnFinish -> {
                doRegister()
            }
            R.id.mTvWorkNo -> {
                XPopup.Builder(mContext)
                    .hasShadowBg(false) // 去掉半透明背景
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .isCenterHorizontal(true)
                    .atView(v)
                    .asCustom(WorkNoPopup(mContext)).show()
            }
        }
    }

    /**
     * Builds a new sample dialog on every call. The layout's default image is the certificate
     * sample, and it is swapped for the ID-card sample when asked.
     */
    private fun showSampleDialog(isIDCard:Boolean = false) {
        val sampleView = View.inflate(this, R.layout.dialog_certificate_sample, null)
        if (isIDCard) sampleView.findViewById<ImageView>(R.id.iv_image).setImageResource(R.drawable.pic_id_card_sample)
        sampleView.findViewById<Button>(R.id.btn_close).setOnClickListener {
            mSampleDialog?.dismiss()
        }
        mSampleDialog = CustomDialog.Builder(this)
            .setContentView(sampleView)
            .style(R.style.CertificateDialog)
            .canceledOnTouchOutside(true)
            .create()
        mSampleDialog!!.show()
    }

    /**
     * Validates step 2, then registers. A new account uses register; a record loaded by
     * loadRegisterInfo uses completeRegister. Both send the same parameters, and success moves to
     * step 3.
     */
    private fun doRegister() {
        if (!formVerify1()) {
            return
        }
        val request = if (mUnifiedUserId.isNullOrEmpty()) {
            ApiManager.register(BizContent(buildRegisterParams()))
        } else {
            ApiManager.completeRegister(BizContent(buildRegisterParams()))
        }
        request.compose(ProgressTransformer())
            .execute({ initProgress3() }, this)
    }

    /**
     * Reads ids set by loadRegisterInfo or onActivityResult and the password from step 1. The work
     * number goes in as typed, untrimmed and possibly empty.
     */
    private fun buildRegisterParams() = CompleteRegisterParams(
            mPhoneNumber, mUnifiedUserId, mHospitalId, mDepartmentId,
            mDepartmentSubId, mName, mDutiesId, mJobTitleId, binding.mEtWorkNo.text.toString(),
        mFileUuid, mIdCard, mIdCardUuid, mPassword
    )

    /**
     * Checks the visible name, hospital, department and duties text, then the ID number's presence
     * and format. For an existing record it also requires exactly one ID-card photo. New
     * registrations, whose ID-card section is hidden, skip that check.
     */
    private fun formVerify1(): Boolean {
        mName = binding.mEtName.trimmedText.trim()
        if (mName.isEmpty()) {
            toast(getString(R.string.toast_input_name))
            return false
        }

        mHospital = binding.mTvHospital.trimmedText
        if (mHospital.isEmpty()) {
            toast(getString(R.string.toast_select_hospital))
            return false
        }

        mDepartment = binding.mTvDepartment.trimmedText
        if (mDepartment.isEmpty()) {
            toast(getString(R.string.toast_select_department))
            return false
        }

        mDuties = binding.mTvDuties.trimmedText
        if (mDuties.isEmpty()) {
            toast(getString(R.string.toast_job_title))
            return false
        }

        mIdCard = binding.mEtIdCard.trimmedText
        if (mIdCard.isEmpty()) {
            toast(getString(R.string.hint_input_id))
            return false
        }

        if (!CommonlyUsedTools.isIDCard(mIdCard)) {
            toast(getString(R.string.wrong_id_number))
            return false
        }

        if (!mUnifiedUserId.isNullOrEmpty()) {
            if (mIDCardAdapter.itemCount != 1){
                toast(getString(R.string.upload_id_card))
                return false
            }
        }
        return true
    }

    private fun clearEditTextFocus() {
        binding.mEtName.clearFocus()
    }

    /**
     * Focus is cleared before the result check, so it also happens when the user cancels a picker.
     */
    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        clearEditTextFocus()
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_HOSPITAL -> {
                binding.mTvHospital.text = data?.getStringExtra("hospitalName")
                // A RESULT_OK without the expected extra throws here on the non-null assertion.
                mHospitalId = data?.getStringExtra("hospitalId")!!
            }
            REQUEST_CODE_DEPARTMENT -> {
                binding.mTvDepartment.text = data?.getStringExtra("desc")
                mDepartmentId = data?.getStringExtra("departId")!!
                mDepartmentSubId = data.getStringExtra("departSubId")!!
            }
            REQUEST_CODE_JOB_TITLE -> {
                binding.mTvJobTitle.text = data?.getStringExtra("tagName")
                mJobTitleId = data?.getStringExtra("tagId")!!
            }
            REQUEST_CODE_DUTIES -> {
                binding.mTvDuties.text = data?.getStringExtra("name")
                mDutiesId = data?.getStringExtra("id")!!
            }
            REQUEST_CODE_IMAGE_ID_CARD -> {
                // Only the first selected image is uploaded for the ID card, with a batch size of
                // 1, matching the one-photo limit.
                val ids = data?.getStringArrayListExtra("select_result")
                uploadIndex = 0
                DialogUtil.showProgress(mContext)
                uploadFile(ids!![0], 1, true)
            }
            REQUEST_CODE_CAMERA_ID_CARD -> {
                uploadIndex = 0
                DialogUtil.showProgress(mContext)
                uploadFile(ImageUtils.getTookPhotoPath(), 1, true)
            }
            // certificate photos picked from the album
            ImageUtils.REQUEST_CODE_IMAGE -> {
                // Every selected certificate image is uploaded with the batch size set to the
                // count. For example, with 3 picked, the progress dialog closes when uploadIndex
                // reaches 3, on the third success.
                val ids = data?.getStringArrayListExtra("select_result")
                uploadIndex = 0
                DialogUtil.showProgress(mContext)
                ids?.forEach {
                    uploadFile(it, ids.size)
                }
            }
            // certificate photo taken with the camera
            ImageUtils.REQUEST_CODE_CAMERA -> {
                uploadIndex = 0
                DialogUtil.showProgress(mContext)
                uploadFile(ImageUtils.getTookPhotoPath(), 1)
            }
        }
    }

    /**
     * Creates each group UUID lazily and reuses it, so every file of one kind shares a single id.
     * The matching field then carries that id into the register parameters.
     */
    private fun getUUID(isIDCard: Boolean):String =  if (isIDCard) {
        if (mIdCardUuid.isNullOrEmpty()){
            mIdCardUuid = PhoneUtil.generateUUID()
        }
        mIdCardUuid!!
    }else{
        if (mFileUuid.isNullOrEmpty()){
            mFileUuid = PhoneUtil.generateUUID()
        }
        mFileUuid!!
    }

    /**
     * Uploads one file under "IC" for ID cards or "B" for certificates, using the group UUID. Each
     * success counts toward the batch size, adds the first returned file to its list and updates
     * the add button. Any failure closes the progress dialog at once and shows a toast, while
     * other uploads in the batch may still finish.
     */
    private fun uploadFile(filePath: String, size: Int, isIDCard:Boolean = false) {
        Rx1Service.instance.uploadFile(if (isIDCard) "IC" else "B", getUUID(isIDCard), filePath)
            .subscribe({ result ->
                uploadIndex++
                if (uploadIndex == size) {
                    DialogUtil.dismissProgress()
                    if (isIDCard){
                        mIDCardAdapter.notifyDataSetChanged()
                    }else{
                        mAdapter.notifyDataSetChanged()
                    }
                }

                val imageItem = AttachmentList()
                // Only the first entry of the upload result is used.
                imageItem.attachmentId = result[0].id
                imageItem.attachmentUrl = result[0].fileUrl
                imageItem.attachmentType = result[0].contentType

                if (isIDCard){
                    mIDCardAdapter.addData(imageItem)
                    mIDCardAdapter.notifyDataSetChanged()
                }else{
                    mAdapter.addData(imageItem)
                    mAdapter.notifyDataSetChanged()
                }
                setBtnAddImageAndRvVisibility(isIDCard)
            }) {
                DialogUtil.dismissProgress()
                showToast(getString(R.string.toast_upload_failed))
            }
    }

    /**
     * Keeps each list within its limit: the ID-card add button hides at 1 photo and the
     * certificate add button at 6. Each photo row is hidden when its list is empty. For example, 6
     * certificates hide mIvAddImage, and deleting one brings it back.
     */
    private fun setBtnAddImageAndRvVisibility(isIDCard: Boolean = false) {
        if (isIDCard){
            if (mIDCardAdapter.data.size == 1){
                binding.mIvAddIDCard.visibility = View.GONE
                binding.mRlIDCard.visibility = View.VISIBLE
            } else {
                binding.mIvAddIDCard.visibility = View.VISIBLE
            }
            if (mIDCardAdapter.data.size == 0) {
                binding.mRlIDCard.visibility = View.GONE
            } else {
                binding.mRlIDCard.visibility = View.VISIBLE
            }
        }else{
            if (mAdapter.data.size == 6) {
                binding.mIvAddImage.visibility = View.GONE
                binding.mRlCertificate.visibility = View.VISIBLE
            } else {
                binding.mIvAddImage.visibility = View.VISIBLE
            }

            if (mAdapter.data.size == 0) {
                binding.mRlCertificate.visibility = View.GONE
            } else {
                binding.mRlCertificate.visibility = View.VISIBLE
            }
        }
    }

}
