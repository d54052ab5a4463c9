package com.fenrivan.followup.view.dossier

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.FragmentUtils
import com.fenrivan.followup.R
import com.fenrivan.followup.databinding.ActivityDossierDetailBinding
import com.fenrivan.followup.entity.HealPlan4Json
import com.fenrivan.followup.entity.HealingListNew4Json
import com.fenrivan.followup.entity.PatientInfo
import com.fenrivan.followup.util.DrawableUtils
import com.fenrivan.followup.view.EMRByTypeActivity
import com.fenrivan.followup.view.HealingModifyActivity
import com.fenrivan.followup.view.HealingRecordAdapter
import com.fenrivan.followup.view.PatientInfoActivity
import com.fenrivan.followup.view.PlanInfoWebViewActivity
import com.fenrivan.followup.view.ReplyListActivity
import com.fenrivan.followup.view.blood_pressure.AddBloodPressureActivity
import com.fenrivan.followup.view.bloodsugar.BloodSugarActivity
import com.fenrivan.followup.view.dialog.InviteConfirmDialog
import com.fenrivan.followup.view.medical.AddMedicalRecordsActivity
import com.fenrivan.followup.view.medical.AddPlansActivity
import com.fenrivan.followup.view.medical.LookAllPlansActivity
import com.fenrivan.followup.view.medical.PhysicalInfoActivity
import com.fenrivan.library.base.BaseFragment
import com.fenrivan.library.base.BaseMVPActivity
import com.fenrivan.library.common.PermissionInterceptor
import com.fenrivan.library.common.getTrimmedText
import com.fenrivan.library.common.onClick
import com.fenrivan.library.common.toast
import com.flyco.tablayout.listener.OnTabSelectListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.suke.widget.SwitchButton
import com.umeng.analytics.MobclickAgent
import cn.com.dorlatec.dossier.view.sms.SendSmsActivity
import cn.com.dorlatec.me.common.Local
import org.jetbrains.anko.startActivity

class DossierDetailActivity : BaseMVPActivity<DossierDetailPresenter>(), DossierDetailView,
    View.OnClickListener {

    /**
     * Taken from the "dossierId" extra, or empty if absent. The literal value "dossierId" is
     * tested in several visibility rules to decide whether the add-course and add-plan buttons
     * appear.
     */
    lateinit var mDossierId: String
    /**
     * The selected healing. It starts from the "healingId" extra and is replaced when the user
     * taps another row of the healing list.
     */
    lateinit var mHealingId: String
    /**
     * Defaults to "local". The value "inter" makes isFromWorkbench() true, which lets a healing
     * switch also replace mAdmId, forces the first tab and hides the all-plans link.
     */
    lateinit var mHisFlag: String
    /**
     * Set only by setEmrVisibility, and true only for "newTrue". It is passed to
     * EMRByTypeActivity.
     */
    private var isNewEmr = false

    /**
     * From the "admId" extra. It changes on a healing switch only in workbench mode.
     */
    lateinit var mAdmId: String

    /**
     * "0" enables the add buttons and the blood-pressure button. "his" switches the SMS and
     * message entries to the showMsgFlag rule. A missing or empty extra both become "0".
     */
    private lateinit var mFinishFlag: String
    /**
     * False until the first onPause, so the first onResume does not reload the tab's list. An OK
     * result with request code 666 clears it again. onActivityResult runs before onResume, so that
     * return skips one reload.
     */
    private var isShouldRefreshOnOnResume: Boolean = false

    private lateinit var mHealingAdapter: HealingRecordAdapter
    /**
     * True when the stored preference opens the plan tab first. It is captured before the reply,
     * non-own-patient and workbench overrides, and setViewVisibility reads it to choose between
     * the add-plan and add-course buttons.
     */
    private var mIsDefaultCsm: Boolean = false

    /**
     * Set to true whenever the user switches healing from the list. This class never clears it.
     */
    var mIsJustSwitchedHealing: Boolean = false

    /**
     * mPatientName, mPatientId, mTelephone and mHealingCategory stay empty until onGetPatientInfo
     * first runs. Clicks before then see empty values.
     */
    var mPatientName = ""
    var mPatientId = ""
    private var mTelephone: String = ""
    private var mHealingCategory: String = ""

    lateinit var groupId: String
    lateinit var departmentId: String
    /**
     * "1" (the default) means own patient. Any other value hides the tab bar, forces tab 0 and
     * leaves the header, SMS and message views without click listeners.
     */
    lateinit var isOwnPatient: String

    /**
     * Both fragments are created up front. Their index in mFragmentList equals the tab position,
     * so 1 - position always picks the other fragment.
     */
    private val mDiseaseCourseFragment = DiseaseCourseFragment()
    private val mPlanFragment = PlanFragment()
    private val mFragmentList = arrayListOf<BaseFragment>(
        mDiseaseCourseFragment, mPlanFragment
    )

    private lateinit var binding: ActivityDossierDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDossierDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mDossierId = intent.getStringExtra("dossierId") ?: ""
        mHealingId = intent.getStringExtra("healingId") ?: ""
        mHisFlag = intent.getStringExtra("hisFlag") ?: "local"
        mAdmId = intent.getStringExtra("admId") ?: ""

        mFinishFlag = intent.getStringExtra("finishFlag") ?: "0"
        // The elvis default covers only a missing extra. An extra that is present but empty is
        // normalised to "0" here.
        if (mFinishFlag == "") mFinishFlag = "0"
        isOwnPatient = intent.getStringExtra("isOwnPatient") ?: "1"

        departmentId = intent.getStringExtra("departmentId") ?: ""
        groupId = intent.getStringExtra("groupId") ?: ""

        // initTabLayout must run before setViewVisibility because it sets mIsDefaultCsm, which
        // setViewVisibility reads.
        initTabLayout()
        setViewVisibility()
        initHealingRecordAdapter()

        initListener()
        mPresenter.getPrescriptionFlag(mDossierId)
        // Runs last because initTabLayout may have shown the all-plans link for a plan-tab
        // default. In workbench mode this hides it again.
        goneAllPlan()
    }

    /**
     * Hides the all-plans link only in workbench mode. It is called at startup and again every
     * time the plan tab is selected.
     */
    private fun goneAllPlan() {
        if (isFromWorkbench()) {
            binding.mTvViewAllPlans.visibility = View.GONE
        }
    }

    private fun initListener() {
        binding.mTvAddHealing.setOnClickListener(this)
        binding.mHealingRecordView.setOnClickListener(this)
        binding.mIvAddCourse.setOnClickListener(this)
        binding.mIvAddPlan.setOnClickListener(this)
        binding.mIvStartVideoSf.setOnClickListener(this)
        binding.mIvBloodSugar.setOnClickListener(this)
        binding.mIvBloodPressure.setOnClickListener(this)
        // Opens the record viewer for the current healing and admission. isNewEmr was set earlier
        // by setEmrVisibility.
        binding.mLlViewEmr.onClick {
            MobclickAgent.onEvent(mContext, "dossier_view_emr")

            startActivity<EMRByTypeActivity>(
                "healingId" to mHealingId,
                "admId" to mAdmId,
                "isNewEmr" to isNewEmr
            )
        }
        binding.mTvViewAllPlans.onClick {
            MobclickAgent.onEvent(mContext, "follow_up_all_plans")
            startActivity<LookAllPlansActivity>(
                "healingId" to mHealingId,
                "dossierId" to mDossierId,
                "name" to mPatientName
            )
        }
    }

    private fun initHealingRecordAdapter() {
        mHealingAdapter = HealingRecordAdapter()
        binding.mLvHealingRecord.adapter = mHealingAdapter
        // Tapping the row that is already selected does nothing, unless its id is the literal
        // "healingId". Such rows are told apart by admId. For example, with the current ids
        // ("healingId", "A1"), tapping ("healingId", "A2") switches, while tapping ("healingId",
        // "A1") returns.
        binding.mLvHealingRecord.setOnItemClickListener { _, _, position ->
            if (mHealingId == mHealingAdapter.datas[position].id) {
                if ("healingId" != mHealingAdapter.datas[position].id) {
                    return@setOnItemClickListener
                }
                if (mAdmId == mHealingAdapter.datas[position].admId) {
                    return@setOnItemClickListener
                }
            }
            MobclickAgent.onEvent(mContext, "dc_healing_list_select")

            //记录当前是从工作台进入的状态 还是从首页进入的状态
            if (isFromWorkbench()) {
                // Outside workbench mode the admission id from launch is kept even when the
                // healing changes.
                mAdmId = mHealingAdapter.datas[position].admId
            }
            mHealingId = mHealingAdapter.datas[position].id
            mIsJustSwitchedHealing = true
            //扭转选中疗程历史列表的开合状态
            binding.mLlHealingRecord.visibility = View.GONE
            binding.mTvExpandHealingRecord.text = getString(R.string.expand_healing_record)

            //切换疗程后 疗程相关信息重新刷新
            mPresenter.getPatientInfo(mDossierId, mHealingId, mHisFlag, mAdmId)
            //切换疗程后 根据tabbar选中情况 重新刷新疾病历程或者疾病方案列表
            if (binding.mTabLayout.currentTab == 0) {
                mDiseaseCourseFragment.getTypesAndCourses()
                mDiseaseCourseFragment.getEmrStatus()
            } else {
                mPlanFragment.getPlans()
            }
        }
    }

    /**
     * Marks that the screen left the foreground, so the next onResume reloads the current tab's
     * list.
     */
    override fun onPause() {
        super.onPause()
        isShouldRefreshOnOnResume = true
    }


    /**
     * The header and the healing list are requested on every resume, including the first. Only the
     * fragment reload depends on the pause flag.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getPatientInfo(mDossierId, mHealingId, mHisFlag, mAdmId)
        mPresenter.getHealingList(mDossierId, mHisFlag, mAdmId)

        if (!isShouldRefreshOnOnResume) return
        //  触发刷新 疾病历程或方案列表
        if (binding.mTabLayout.currentTab == 0) {
            // On the course tab this reloads only types and courses. A healing switch also calls
            // getEmrStatus.
            getDiseaseCourses()
        } else {
            mPlanFragment.getPlans()
        }


    }

    /**
     * Only a RESULT_OK result with request code 666 has an effect: it cancels the list reload on
     * the following onResume.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 666) {
            isShouldRefreshOnOnResume = false
        }
    }

    /**
     * "true" and "newTrue" both show the record entry, and only "newTrue" marks it as new.
     * Selecting the plan tab hides the entry again, and selecting the course tab does not restore
     * it.
     */
    fun setEmrVisibility(isShowEmr: String) {
        isNewEmr = isShowEmr == "newTrue"
        if (isShowEmr == "true" || isShowEmr == "newTrue") {
            binding.mLlViewEmr.visibility = View.VISIBLE
        } else {
            binding.mLlViewEmr.visibility = View.GONE
        }
    }

    fun getDiseaseCourses() {
        mDiseaseCourseFragment.getTypesAndCourses()
    }


    /**
     * The presenter supplies a View visibility constant directly. The click listener is attached
     * whether or not the view is shown.
     */
    override fun onGetPrescriptionFlag(visibility: Int) {
        binding.mPrescriptionView.visibility = visibility
        binding.mPrescriptionView.setOnClickListener(this)
    }

    override fun onGetPatientInfo(patientInfo: PatientInfo) {
        // These cached values feed later clicks: the patient id goes to plans, blood pressure and
        // messages, the phone to SMS, and the category to the healing header click.
        mPatientId = patientInfo.user_id
        mTelephone = patientInfo.phone
        mPatientName = patientInfo.name
        mHealingCategory = patientInfo.healingCategory //"1":体检
        //name和性别初始化
        binding.mTvCourseName.text = patientInfo.name
        // Gender "2" and "1" pick the two gendered avatars. Any other value, including null, gets
        // the unknown avatar.
        when (patientInfo.gender) {
            "2" -> binding.mIvAvatar.setImageResource(R.drawable.iv_gender_women)
            "1" -> binding.mIvAvatar.setImageResource(R.drawable.iv_gender_men)
            else -> binding.mIvAvatar.setImageResource(R.drawable.iv_gender_unknown)
        }
        //年龄初始化
        binding.mTvCourseAge.text = patientInfo.age

        //是否重点关注患者
        if ("1" == patientInfo.emphase) {
            binding.mIvEmphase.visibility = View.VISIBLE
        } else {
            binding.mIvEmphase.visibility = View.GONE
        }

        // The bed number shows only when present. Its style depends on leave_date: one background
        // while leave_date is empty, a muted text colour and background once it is set.
        if (!TextUtils.isEmpty(patientInfo.bed_no)) {
            binding.mTvBedNo.visibility = View.VISIBLE
            binding.mTvBedNo.text = patientInfo.bed_no
            if (TextUtils.isEmpty(patientInfo.leave_date)) {
                binding.mTvBedNo.setTextColor(Color.WHITE)
                binding.mTvBedNo.background = DrawableUtils.getRadiusDrawable(mContext, 20, "#3573BB")
            } else {
                binding.mTvBedNo.setTextColor(Color.parseColor("#858486"))
                binding.mTvBedNo.background =
                    DrawableUtils.getRadiusDrawable(mContext, 20, "#D6D6D6")
            }
        } else {
            binding.mTvBedNo.visibility = View.GONE
        }
        //诊断信息初始化
        if (patientInfo.diagnose.isNullOrEmpty()) {
            // Clearing the text avoids showing the label alone when there is no diagnosis.
            binding.mTvDiagnose.text = null
        } else {
            binding.mTvDiagnose.text = "${getString(R.string.diagnosis)} ${patientInfo.diagnose}"
        }

        //手术信息初始化
        binding.mTvHealingDate.text = patientInfo.healing_date
        binding.mTvHealingName.text = patientInfo.healing_name
        binding.mTvDepartment.text = patientInfo.department
        // The mRlWeek row needs lastMenstDate. Its inner week/day line also needs weeksAndDays, so
        // it can be hidden while the row is shown.
        if (!TextUtils.isEmpty(patientInfo.lastMenstDate)) {
            binding.mRlWeek.visibility = View.VISIBLE
            binding.mTvLastMenstDate.text = patientInfo.lastMenstDate
            if (TextUtils.isEmpty(patientInfo.weeksAndDays)) {
                binding.mLlWeekDay.visibility = View.GONE
            } else {
                binding.mLlWeekDay.visibility = View.VISIBLE
                binding.mTvWeekDay.text = patientInfo.weeksAndDays
            }
        } else {
            binding.mRlWeek.visibility = View.GONE
        }


        // The listeners are attached here, not in initListener, so non-own patients never get
        // them. They are set again on every patient-info response.
        if (isOwnPatient == "1") {
            binding.mBaseInfoView.setOnClickListener(this)
            binding.mHealingView.setOnClickListener(this)

            binding.mSmsView.setOnClickListener(this)
            binding.mMsgView.setOnClickListener(this)
        }

        // The encodings differ: "0" shows the critical and serious icons, while "1" shows the
        // operation icon.
        binding.ivStatusDanger.visibility = if (patientInfo.critiCally == "0") View.VISIBLE else View.GONE
        binding.ivStatusSerious.visibility = if (patientInfo.seriouSly == "0") View.VISIBLE else View.GONE
        binding.ivStatusOperation.visibility = if (patientInfo.OperSchedule == "1") View.VISIBLE else View.GONE

        //判断 短信 和 留言 入口的可见性。显示条件: 1.his病历 2.显示短信开关为开
        if (mFinishFlag == "his") {
            binding.mSmsView.visibility = if (patientInfo.showMsgFlag) View.VISIBLE else View.GONE
            binding.mMsgView.visibility = if (patientInfo.showMsgFlag) View.VISIBLE else View.GONE
        }

        //判断视频随访板块的可见性
        binding.llVideoSf.visibility = if (patientInfo.showLabelSet == "0") View.VISIBLE else View.GONE
        binding.tvVideoSf.text = if (patientInfo.videoLabel == "0") "关闭视频随访" else "开启视频随访"
        //初始化switch状态，先不触发 开启/关闭随访计划接口。
        binding.sbVideoSf.isChecked = (patientInfo.videoLabel == "0")
        binding.ivToSf.visibility =
            if (patientInfo.showLabelSet == "0" && patientInfo.videoLabel == "0") View.VISIBLE else View.GONE
        // Checked sends "0" and unchecked sends "1", the same coding as videoLabel. When
        // requestFlag is false the request is skipped, and the flag is then reset to true after
        // any change.
        binding.sbVideoSf.setOnCheckedChangeListener { switchButton, b ->
            if (requestFlag) {
                mPresenter.openOrCloseVideoSf(mDossierId, if (b) "0" else "1")
            }
            requestFlag = true
        }
    }


    override fun onGetHealingList(healingList: List<HealingListNew4Json.HealingNew>) {
        // The switcher appears only with at least two healings. With one or none, both the entry
        // and its divider are hidden.
        if (healingList.size > 1) {
            binding.mHealingRecordView.visibility = View.VISIBLE
            binding.mDashedView.visibility = View.VISIBLE
            mHealingAdapter.datas = healingList
            // The adapter receives the current ids so it can mark the selected row. updateUI then
            // redraws the list.
            mHealingAdapter.setHealingId(mHealingId)
            mHealingAdapter.setAdmId(mAdmId)

            binding.mLvHealingRecord.updateUI()
        } else {
            binding.mHealingRecordView.visibility = View.GONE
            binding.mDashedView.visibility = View.GONE
        }
    }

    override fun onSetCSMVideoSf(success: Boolean) {
        //关闭随访计划成功后 刷新tvVideoSf的文字 && 显示随访图标和发起处方图标。
        setSBChecked(binding.sbVideoSf, success)
        binding.tvVideoSf.text = if (success) "关闭视频随访" else "开启视频随访"
        binding.ivToSf.visibility = if (success) View.VISIBLE else View.GONE
        // The start-video icon also needs the plan tab (index 1) to be current. The course tab
        // always hides it.
        binding.mIvStartVideoSf.visibility =
            if (binding.mTabLayout.currentTab == 1 && success) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        // The views are matched by identity. The SMS, message, header and prescription views reach
        // here only after their listeners are attached later.
        when (v) {
            binding.mBaseInfoView -> {
                if (binding.mTabLayout.currentTab == 0) {
                    MobclickAgent.onEvent(mContext, "course_user_infor")
                } else {
                    MobclickAgent.onEvent(mContext, "follow_up_user_infor")
                }
                // mDossierId is sent under the "patientId" key.
                startActivity<PatientInfoActivity>(
                    "patientId" to mDossierId,
                    "finishFlag" to mFinishFlag,
                    "hisFlag" to mHisFlag,
                    "admId" to mAdmId
                )
            }

            binding.mHealingView ->
                if ("1" == mHealingCategory) {
                    val intent = Intent(mContext, PhysicalInfoActivity::class.java)
                    intent.putExtra("dossierId", mDossierId)
                    intent.putExtra("patientId", mDossierId)
                    intent.putExtra("healingId", mHealingId)
                    startActivity(intent)
                } else {
                    if (binding.mTabLayout.currentTab == 0) {
                        MobclickAgent.onEvent(mContext, "course_visiting")
                    } else {
                        MobclickAgent.onEvent(mContext, "follow_up_visiting")
                    }
                    startActivity<AddMedicalRecordsActivity>(
                        "dossierId" to mDossierId,
                        "healingId" to mHealingId,
                        "action" to "update",
                        "hisFlag" to mHisFlag,
                        "admId" to mAdmId
                    )
                }

            binding.mHealingRecordView -> {
                // This toggles the list. When expanding, it pushes the current ids into the
                // adapter first, so the marked row matches the latest switch.
                if (binding.mLlHealingRecord.visibility == View.VISIBLE) {
                    binding.mLlHealingRecord.visibility = View.GONE
                    binding.mTvExpandHealingRecord.text =
                        getString(R.string.expand_healing_record)
                } else {
                    MobclickAgent.onEvent(mContext, "dc_healing_list_switch")

                    mHealingAdapter.setHealingId(mHealingId)
                    mHealingAdapter.setAdmId(mAdmId)
                    binding.mLvHealingRecord.updateUI()
                    binding.mLlHealingRecord.visibility = View.VISIBLE
                    binding.mTvExpandHealingRecord.text =
                        getString(R.string.collapse_healing_record)
                }

            }
            binding.mTvAddHealing -> {
                startActivity<AddMedicalRecordsActivity>(
                    "isChecked" to "add",
                    "dossierId" to mDossierId
                )
            }
            binding.mPrescriptionView -> {
                val prescription_title = getString(R.string.health_edu_prescription)
                startActivity<PlanInfoWebViewActivity>(
                    "title" to prescription_title,
                    "type_flag" to "prescription",
                    "dossierId" to mDossierId,
                    "isOwnPatient" to isOwnPatient
                )
            }
            binding.mIvAddCourse -> {
                MobclickAgent.onEvent(this, "add_course")
                startActivity<HealingModifyActivity>("healingId" to mHealingId, "courseId" to "")
            }
            binding.mIvAddPlan -> {
                MobclickAgent.onEvent(this, "add_plan")
                startActivity<AddPlansActivity>("healingId" to mHealingId, "userId" to mPatientId)
            }
            binding.mIvStartVideoSf -> {
                // After the user confirms, the dialog closes and camera plus microphone permission
                // is requested. The interceptor supplies the explanation text, and the result goes
                // to DossierDetailPermissionCallback with this activity.
                InviteConfirmDialog(mContext).also { dialog ->
                    dialog.setOnOkClickListener {
                        dialog.dismiss()
                        XXPermissions.with(mContext)
                            .permission(Permission.CAMERA, Permission.RECORD_AUDIO)
                            .interceptor(PermissionInterceptor("授权通过后，支持用户进行视频通话。"))
                            .request(DossierDetailPermissionCallback(this))
                    }
                }.show()

            }
            binding.mIvBloodSugar -> {
                MobclickAgent.onEvent(this, "blood_sugar")
                startActivity<BloodSugarActivity>("healingId" to mHealingId)
            }
            binding.mIvBloodPressure -> {
                MobclickAgent.onEvent(this, "add_blood_pressure")
                // The name is read from the header text, so it is empty until patient info has
                // loaded.
                val name = binding.mTvCourseName.getTrimmedText()
                startActivity<AddBloodPressureActivity>(
                    "isFromBPBtn" to true,
                    "name" to name,
                    "planId" to "",
                    "dossierId" to mDossierId,
                    "userId" to mPatientId,
                    "hasUserWriterOrNot" to mPlanFragment.mHasUserWriterOrNot
                )
            }
            binding.mMsgView -> { //留言
                MobclickAgent.onEvent(mContext, "leave_msg")
                // Without a phone number a toast is shown. With a phone number but an empty
                // patient id nothing happens.
                if ("" != mTelephone) {
                    if (mPatientId.isNotEmpty()) {
                        val name = binding.mTvCourseName.getTrimmedText()
                        startActivity<ReplyListActivity>(
                            "name" to name,
                            "userId" to mPatientId,
                            "healingId" to mHealingId
                        )
                    }
                } else {
                    showToast(getString(R.string.toast_phone_not_exists))
                }
            }

            binding.mSmsView -> {
                MobclickAgent.onEvent(mContext, "sms")
                // SMS needs a non-empty phone that does not start with "sf". Anything else shows
                // the cannot-send toast.
                if ("" != mTelephone && !mTelephone.startsWith("sf")) {
                    startActivity<SendSmsActivity>("telephone" to mTelephone)
                } else {
                    toast(this, getString(R.string.toast_can_not_send))
                }
            }
        }
    }

    private fun setViewVisibility() {
        //或者是我的患者 增加新的疗程
        if ("0" == mFinishFlag && isOwnPatient == "1") {
            if (mIsDefaultCsm) {
                binding.mIvAddPlan.visibility = View.VISIBLE
            } else {
                binding.mIvAddCourse.visibility = View.VISIBLE
            }
        } else {
            // Add-course is left untouched only when the flag is "his" and the dossier id is not
            // the literal "dossierId". Add-plan is always hidden in this branch.
            if (mFinishFlag != "his" || mDossierId == "dossierId") {
                binding.mIvAddCourse.visibility = View.GONE
            }
            binding.mIvAddPlan.visibility = View.GONE

        }

        if (mFinishFlag != "his" && isOwnPatient == "1") {
            binding.mSmsView.visibility = View.VISIBLE
            binding.mMsgView.visibility = View.VISIBLE
            // This overrides the line two above: the SMS entry finally depends on Local.isHaveSMS,
            // while the message entry stays visible.
            binding.mSmsView.visibility = if (Local.isHaveSMS) View.VISIBLE else View.GONE
        } else {
            binding.mSmsView.visibility = View.GONE
            binding.mMsgView.visibility = View.GONE
        }
    }

    fun setBPButtonVisibility(data: HealPlan4Json.PlanData) {
        // The button is managed only for unfinished ("0") dossiers. In that case showBPBOrNot "0"
        // shows it, and showCautionOrNot "0" also shows the exception icon.
        if (mFinishFlag != "0") return
        if ("0" == data.showBPBOrNot) {
            binding.mIvBloodPressure.visibility = View.VISIBLE
            if ("0" == data.showCautionOrNot) {
                binding.mIvException.visibility = View.VISIBLE
            } else {
                binding.mIvException.visibility = View.GONE
            }
        } else {
            // When the button is hidden, the exception icon keeps its previous visibility.
            binding.mIvBloodPressure.visibility = View.GONE
        }

    }

    fun getIvAddCourseVisibility(): Int {
        return binding.mIvAddCourse.visibility
    }


    private fun initTabLayout() {


        binding.mTabLayout.setTabData(arrayOf(getString(R.string.dc), getString(R.string.sf)))
        binding.mTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Two attached fragments means both tabs have been shown before, so they are
                // swapped. Otherwise the selected one is added and the other hidden. For example,
                // starting on tab 0 and switching to tab 1 adds PlanFragment once; every later
                // switch only shows and hides.
                if (FragmentUtils.getAllFragments(supportFragmentManager).size == 2) {
                    FragmentUtils.showHide(
                        mFragmentList[position],
                        mFragmentList[1 - position]
                    )
                } else {
                    FragmentUtils.add(
                        supportFragmentManager,
                        mFragmentList[position],
                        R.id.fragment_container
                    )
                    FragmentUtils.hide(mFragmentList[1 - position])
                }
                if (position == 0) {
                    MobclickAgent.onEvent(mContext, "course_of_disease")
                    binding.mTvViewAllPlans.visibility = View.GONE
                    // Add-course appears for "0", or for "his" when the dossier id is not the
                    // literal "dossierId". The plan-only buttons are cleared on this tab.
                    if ("0" == mFinishFlag || (mFinishFlag == "his" && mDossierId != ("dossierId"))) {
                        binding.mIvAddCourse.visibility = View.VISIBLE
                    } else {
                        binding.mIvAddCourse.visibility = View.GONE
                    }
                    binding.mIvAddPlan.visibility = View.GONE
                    binding.mIvBloodPressure.visibility = View.GONE
                    binding.mIvException.visibility = View.GONE
                    binding.mIvStartVideoSf.visibility = View.GONE
                } else {
                    MobclickAgent.onEvent(mContext, "followup")
                    binding.mTvViewAllPlans.visibility = View.VISIBLE
                    binding.mLlViewEmr.visibility = View.GONE
                    binding.mIvAddCourse.visibility = View.GONE
                    binding.mIvBloodSugar.visibility = View.GONE

                    // The same flag rule as the course tab, here applied to add-plan.
                    if ("0" == mFinishFlag || (mFinishFlag == "his" && mDossierId != "dossierId")) {
                        binding.mIvAddPlan.visibility = View.VISIBLE
                    } else {
                        binding.mIvAddPlan.visibility = View.GONE
                    }
                    //可见性判断 视频随访view都显示 && 处方状态下 发起随访处方icon肯定显示
                    binding.mIvStartVideoSf.visibility =
                        if (binding.llVideoSf.visibility == View.VISIBLE && binding.sbVideoSf.isChecked) View.VISIBLE else View.GONE

                    goneAllPlan()
                }
            }

            override fun onTabReselect(position: Int) {

            }

        })
        // The stored preference picks the first tab. mIsDefaultCsm copies it before the later
        // overrides, which can only move the index to 0.
        var defaultIndex = if (Local.isDefaultSf) {
            1
        } else {
            0
        }


        mIsDefaultCsm = defaultIndex == 1
        //当通过首页的oar消息进入到此页面的 规则有所区别
        if (intent.getBooleanExtra("isFromReply", false)) defaultIndex = 0

        // INVISIBLE keeps the tab bar's layout space while hiding it from non-own patients.
        if (isOwnPatient != "1") {
            binding.mTitleBar.setTitleText(getString(R.string.dossier_detail))

            binding.mTabLayout.visibility = View.INVISIBLE

            defaultIndex = 0
        }

        if (isFromWorkbench()) {
            defaultIndex = 0
        }
        // The tab index is set and then the matching fragment is added directly. The first tab
        // switch relies on that single attached fragment to take the add branch.
        binding.mTabLayout.currentTab = defaultIndex
        val defaultFragment = if (defaultIndex == 0) {
            binding.mTvViewAllPlans.visibility = View.GONE
            mDiseaseCourseFragment
        } else {
            binding.mTvViewAllPlans.visibility = View.VISIBLE

            mPlanFragment
        }
        FragmentUtils.add(supportFragmentManager, defaultFragment, R.id.fragment_container)
    }

    /**
     * 判断当前是否从分区工作台 进入的随访随访管理
     */
    private fun isFromWorkbench(): Boolean {
        // Workbench mode is keyed only on the "hisFlag" extra being "inter".
        return mHisFlag == "inter"
    }

    fun setIvBloodSugarVisibility(visibility: Int) {
        // Calls are ignored for non-own patients, so the blood-sugar button keeps its layout
        // visibility.
        if (isOwnPatient == "1") binding.mIvBloodSugar.visibility = visibility
    }

    private fun setSBChecked(sb: SwitchButton, isChecked: Boolean) {
        // Clearing requestFlag first makes the switch listener skip openOrCloseVideoSf for this
        // change, so a presenter result does not send a new request. The switch effect is off only
        // while the state is set.
        requestFlag = false
        sb.setEnableEffect(false)
        sb.isChecked = isChecked
        sb.setEnableEffect(true)
        requestFlag = true

    }
    /**
     * This flag is shared by the video switch listener and setSBChecked. It is true except during
     * setSBChecked.
     */
    var requestFlag = true

}
