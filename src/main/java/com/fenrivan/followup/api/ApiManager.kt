/*
 * Wraps calls to the remote internet platform API so callers get ready-scheduled RxJava streams.
 * Every function takes a BizContent request body, forwards it to the same-named call on one shared
 * ApiService, and returns that Observable with the subscription moved to the IO scheduler and
 * results delivered on the Android main thread. The only shared state is that service instance,
 * built on first use of any function. The functions do not call one another, so this class imposes
 * no call order; response shapes range from typed entities to raw maps and HttpResult envelopes.
 */
package com.fenrivan.followup.api

import cn.com.dorlatec.dossier.entity.MedicalOrderChildNode

import com.fenrivan.followup.entity.ConsultationNotice
import com.fenrivan.followup.entity.DCTypes
import com.fenrivan.followup.entity.DiagnosisData
import com.fenrivan.followup.entity.DiseaseCourse
import com.fenrivan.followup.entity.DossierCondition
import com.fenrivan.followup.entity.DossierList4Json
import com.fenrivan.followup.entity.FormInBlank
import com.fenrivan.followup.entity.HealPlan4Json
import com.fenrivan.followup.entity.HealingInfo
import com.fenrivan.followup.entity.Medicine
import com.fenrivan.followup.entity.OutHosPatientData
import com.fenrivan.followup.entity.PatientInfo
import com.fenrivan.followup.entity.PrescribeDetail
import com.fenrivan.followup.entity.PrescribeMedicine
import com.fenrivan.followup.entity.QRCodeUrl
import com.fenrivan.followup.entity.RegisterInfo
import com.fenrivan.followup.entity.Surgical
import com.fenrivan.followup.entity.WorkbenchConfig
import com.fenrivan.followup.entity.dossier.EmrByType
import com.fenrivan.followup.rxnetwork.http.HttpResult
import com.fenrivan.followup.view.video_sf.VideoSF
import com.fenrivan.followup.view.workbench.video.VideoOrder
import com.fenrivan.library.Constant
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.api.Rx2InternetPlatformApiProvider
import com.fenrivan.followup.entity.RecordInfo
import com.fenrivan.followup.entity.VideoDoctorRecordInfo
import com.fenrivan.library.network.SimpleEntity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

/**
 *
 * @description    api管理中心
 */

class ApiManager {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the service is built once even if the first
         * calls come from several threads at the same time, and every later call reuses that
         * instance. If building it throws, the value stays uninitialized and the next access tries
         * again.
         */
        private val mApiService: ApiService by lazy {
            // Every function here shares this single base URL, so pointing the whole class at
            // another server means changing Constant.BASE_URL_INTERNET, not any single function.
            Rx2InternetPlatformApiProvider.instance.createService(
                ApiService::class.java,
                Constant.BASE_URL_INTERNET
            )
        }

        /**
         * 获取引用的病程类型
         */
        @JvmStatic
        fun getDiseaseCourseTypes(bizContent: BizContent): Observable<List<DCTypes>> {
            // In RxJava 2, subscribeOn affects the upstream subscription wherever it sits in the
            // chain, while observeOn affects only what comes after it. So the request runs on
            // Schedulers.io() and onNext/onError reach the subscriber on the main thread, even
            // though observeOn is written first. Swapping the two lines would not change that.
            // Subscribers can update views directly but should keep heavy work off these
            // callbacks. The result is a read-only List of DCTypes, unlike the MutableList
            // returned by most list functions here.
            return mApiService.getDiseaseCourseTypes(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取病人信息
         */
        @JvmStatic
        fun getPatientInfo(bizContent: BizContent): Observable<PatientInfo> {
            // Emits one PatientInfo object rather than a list; the lookup key travels inside
            // bizContent.
            return mApiService.getPatientInfo(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取病程记录
         */
        @JvmStatic
        fun getDiseaseCourses(bizContent: BizContent): Observable<DiseaseCourse> {
            // Emits a single DiseaseCourse wrapper; any paging or list sits inside that entity,
            // not in the Observable type.
            return mApiService.getDiseaseCourses(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取医嘱
         */
        @JvmStatic
        fun getMedicalOrders(bizContent: BizContent): Observable<MutableList<MedicalOrderChildNode>> {
            // The element type MedicalOrderChildNode comes from the cn.com.dorlatec.dossier.entity
            // package rather than this module's entity package. Moving or renaming it touches this
            // signature as well as ApiService.
            return mApiService.getMedicalOrders(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 删除病程
         */
        @JvmStatic
        fun deleteCourse(bizContent: BizContent): Observable<SimpleEntity> {
            // Deletion reports only a SimpleEntity, so a screen showing course records from
            // getDiseaseCourses has to reload or edit its own list, since nothing here caches
            // results.
            return mApiService.deleteCourse(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取治疗信息
         */
        @JvmStatic
        fun getHealingList(bizContent: BizContent): Observable<HealingInfo> {
            // Returns one HealingInfo container for the treatment information.
            return mApiService.getHealingList(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取治疗计划
         */
        @JvmStatic
        fun getHealingPlans(bizContent: BizContent): Observable<HealPlan4Json.PlanData> {
            // Emits the nested HealPlan4Json.PlanData type rather than HealPlan4Json itself, so
            // callers bind to the inner data class.
            return mApiService.getHealingPlans(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 发送消息接口
         */
        @JvmStatic
        fun sendMessage(bizContent: BizContent): Observable<SimpleEntity> {
            // Like the other write operations, it yields a generic SimpleEntity instead of domain
            // data.
            return mApiService.sendMessage(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 注册时检测接口
         */
        @JvmStatic
        fun isRegister(bizContent: BizContent): Observable<SimpleEntity> {
            // The registration check returns a SimpleEntity, so the outcome has to be read from
            // that generic result, not from a typed flag.
            return mApiService.isRegister(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 发送短信接口
         */
        @JvmStatic
        fun sendSms(bizContent: BizContent): Observable<SimpleEntity> {
            // SMS sending and validateVerifyCode below are separate requests; this class does not
            // link them, so any code the user types is checked only when validateVerifyCode is
            // called.
            return mApiService.sendSms(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 验证短信验证码
         */
        @JvmStatic
        fun validateVerifyCode(bizContent: BizContent): Observable<SimpleEntity> {
            // Returns SimpleEntity; the verification code and its context must be inside
            // bizContent.
            return mApiService.validateVerifyCode(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 完善医生注册信息
         */
        @JvmStatic
        fun completeRegister(bizContent: BizContent): Observable<SimpleEntity> {
            // Submits the doctor's additional registration details and reports back through a
            // SimpleEntity.
            return mApiService.completeRegister(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 注册
         */
        @JvmStatic
        fun register(bizContent: BizContent): Observable<SimpleEntity> {
            // Returns only SimpleEntity; getRegisterInfo is the function here that returns a typed
            // RegisterInfo.
            return mApiService.register(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取注册信息
         */
        @JvmStatic
        fun getRegisterInfo(bizContent: BizContent): Observable<RegisterInfo> {
            // Emits a typed RegisterInfo rather than a raw map.
            return mApiService.getRegisterInfo(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取解密状态
         */
        @JvmStatic
        fun getDecryptStatus(bizContent: BizContent): Observable<MutableMap<String, Boolean>> {
            // Returns a map of String keys to Boolean flags. Nothing in this class caches it, so a
            // fresh value needs a new call, for example after updateDecryptStatus.
            return mApiService.getDecryptStatus(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 操作手术申请单
         */
        @JvmStatic
        fun updateSurgicalStatus(bizContent: BizContent): Observable<SimpleEntity> {
            // Updates a surgical application form and returns SimpleEntity.
            return mApiService.updateSurgicalStatus(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取手术列表
         */
        @JvmStatic
        fun getSurgicalList(bizContent: BizContent): Observable<Surgical> {
            // Emits a Surgical wrapper for the list; getSurgicalDetail returns an untyped map
            // instead.
            return mApiService.getSurgicalList(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取手术详情
         */
        @JvmStatic
        fun getSurgicalDetail(bizContent: BizContent): Observable<MutableMap<String, Any>> {
            // Values are typed as Any, so callers must cast each field they read; a wrong cast
            // fails at the caller, not in this chain.
            return mApiService.getSurgicalDetail(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取会诊邀请列表
         */
        @JvmStatic
        fun getConsultationNotice(bizContent: BizContent): Observable<ConsultationNotice> {
            // Emits a ConsultationNotice for the invitation list; getConsultationNoticeDetail
            // emits its nested ConsultationNoticePage type.
            return mApiService.getConsultationNotice(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取会诊邀请详情
         */
        @JvmStatic
        fun getConsultationNoticeDetail(bizContent: BizContent): Observable<ConsultationNotice.ConsultationNoticePage> {
            // Emits the nested ConsultationNotice.ConsultationNoticePage, so list and detail
            // screens share the ConsultationNotice model family.
            return mApiService.getConsultationNoticeDetail(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取图文报告类型
         */
        @JvmStatic
        fun getDossierType(bizContent: BizContent): Observable<MutableMap<String, String>> {
            // Report types arrive as a plain String-to-String map, with no entity class.
            return mApiService.getDossierType(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取报告内容列表
         */
        @JvmStatic
        fun getEmr(bizContent: BizContent): Observable<MutableList<EmrByType>> {
            // getEmr and getEmrImageType both emit MutableList of EmrByType, so one adapter model
            // can handle both results.
            return mApiService.getEmr(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取图像病历类型
         */
        @JvmStatic
        fun getEmrImageType(bizContent: BizContent): Observable<MutableList<EmrByType>> {
            // Same element type as getEmr; the request body decides which kind of record types
            // come back.
            return mApiService.getEmrImageType(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取影像图片列表
         */
        @JvmStatic
        fun getEmrImageInfo(bizContent: BizContent): Observable<MutableList<MutableMap<String, String>>> {
            // Each image is a String-to-String map, so callers look up fields by key, and a
            // missing key reads as null.
            return mApiService.getEmrImageInfo(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取病历状态
         */
        @JvmStatic
        fun getEmrStatus(bizContent: BizContent): Observable<MutableMap<String, String>> {
            // Returns record status as a String-to-String map.
            return mApiService.getEmrStatus(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 查询图文咨询列表
         */
        @JvmStatic
        fun findTopicList(bizContent: BizContent): Observable<DossierCondition> {
            // Emits a DossierCondition for the image-text consultation list.
            return mApiService.findTopicList(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 保存医生在线状态
         */
        @JvmStatic
        fun saveDoctorStatus(bizContent: BizContent): Observable<SimpleEntity> {
            // Saves the doctor's online status; the result is only a SimpleEntity.
            return mApiService.saveDoctorStatus(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取随访二维码地址
         */
        @JvmStatic
        fun getSFQrCodeUrl(bizContent: BizContent): Observable<QRCodeUrl> {
            // Emits a typed QRCodeUrl, while getDocQRCode below returns a raw String map.
            return mApiService.getSFQrCodeUrl(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

         /**
         * 获取医生二维码
         */
        @JvmStatic
        fun getDocQRCode(bizContent: BizContent): Observable<MutableMap<String, String>> {
            // The doctor QR code comes back as a String-to-String map, not the QRCodeUrl entity
            // used for follow-up codes.
            return mApiService.getDocQRCode(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

         /**
         * 获取医生角色
         */
        @JvmStatic
        fun getDoctorRole(bizContent: BizContent): Observable<MutableMap<String, String>> {
            // The doctor's role arrives as a String-to-String map.
            return mApiService.getDoctorRole(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

         /**
         * 保存诊断
         */
        @JvmStatic
        fun saveDiagnosis(bizContent: BizContent): Observable<HashMap<String, String>> {
            // Unlike most save calls here, this returns a HashMap of Strings instead of
            // SimpleEntity, so the response carries keyed values.
            return mApiService.saveDiagnosis(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

         /**
         * 获取诊断
         */
        @JvmStatic
        fun getDiagnosis(bizContent: BizContent): Observable<MutableList<MutableMap<String, String>>> {
            // Each diagnosis is a String-to-String map inside a MutableList.
            return mApiService.getDiagnosis(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 诊断库查询
         */
        @JvmStatic
        fun searchDiagnose(bizContent: BizContent): Observable<DiagnosisData> {
            // Library search emits a DiagnosisData wrapper, not the map list that getDiagnosis
            // returns.
            return mApiService.searchDiagnose(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 根据关键字搜索药品
         */
        @JvmStatic
        fun searchMedicine(bizContent: BizContent): Observable<MutableList<Medicine>> {
            // Emits a MutableList of Medicine for the keyword in bizContent.
            return mApiService.searchMedicine(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         *保存或更新处方信息
         */
        @JvmStatic
        fun saveMedicine(bizContent: BizContent): Observable<HashMap<String, String>> {
            // Returns a HashMap of Strings like saveDiagnosis, not SimpleEntity, so the caller
            // reads keyed values from it.
            return mApiService.saveMedicine(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 查询处方列表
         */
        @JvmStatic
        fun getMedicineList(bizContent: BizContent): Observable<MutableList<PrescribeMedicine>> {
            // getMedicineList and getMedicineListByReply share the PrescribeMedicine element type,
            // so the same display code can take either result.
            return mApiService.getMedicineList(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 根据回复查询处方列表
         */
        @JvmStatic
        fun getMedicineListByReply(bizContent: BizContent): Observable<MutableList<PrescribeMedicine>> {
            // Same list shape as getMedicineList; only the lookup in bizContent differs.
            return mApiService.getMedicineListByReply(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         *获取处方详情
         */
        @JvmStatic
        fun getPrescription(bizContent: BizContent): Observable<PrescribeDetail> {
            // Emits one PrescribeDetail for a single prescription.
            return mApiService.getPrescription(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         *更新处方状态
         */
        @JvmStatic
        fun updatePrescriptionStatus(bizContent: BizContent): Observable<SimpleEntity> {
            // Status changes return SimpleEntity only; the updated prescription must be fetched
            // again through getPrescription.
            return mApiService.updatePrescriptionStatus(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         *生成唯一业务ID
         */
        @JvmStatic
        fun getUniqueId(bizContent: BizContent): Observable<MutableMap<String, String>> {
            // The generated ID comes back inside a String-to-String map that the caller has to
            // read.
            return mApiService.getUniqueId(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         *获取工作台功能
         */
        @JvmStatic
        fun getWorkbenchFunctions(bizContent: BizContent): Observable<MutableMap<String, MutableList<WorkbenchConfig>>> {
            // getWorkbenchFunctions, getWorkbenchConfig and saveWorkbenchConfig all emit a map
            // from String keys to lists of WorkbenchConfig, so one parsing path handles all three.
            return mApiService.getWorkbenchFunctions(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         *获取工作台配置列表
         */
        @JvmStatic
        fun getWorkbenchConfig(bizContent: BizContent): Observable<MutableMap<String, MutableList<WorkbenchConfig>>> {
            // Same map shape as getWorkbenchFunctions, keyed by String, each value a mutable
            // WorkbenchConfig list.
            return mApiService.getWorkbenchConfig(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         *保存工作台配置
         */
        @JvmStatic
        fun saveWorkbenchConfig(bizContent: BizContent): Observable<MutableMap<String, MutableList<WorkbenchConfig>>> {
            // Saving answers with the same map type the get functions use, so the response can
            // feed the same display code.
            return mApiService.saveWorkbenchConfig(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取报告单列表
         */
        @JvmStatic
        fun getDossierList(bizContent: BizContent): Observable<DossierList4Json.DossierData> {
            // Emits the nested DossierList4Json.DossierData rather than the outer
            // DossierList4Json.
            return mApiService.getDossierList(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取科室列表
         */
        @JvmStatic
        fun getDepartList(bizContent: BizContent): Observable<MutableList<MutableMap<String, String>>> {
            // Departments arrive as a MutableList of String-to-String maps.
            return mApiService.getDepartList(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取药品费用属性
         */
        @JvmStatic
        fun getDrugRate(bizContent: BizContent): Observable<MutableList<MutableMap<String, String>>> {
            // Drug fee attributes arrive as a MutableList of String-to-String maps, one per entry.
            return mApiService.getDrugRate(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 检测是否修改过密码
         */
        @JvmStatic
        fun checkIsChangePwd(bizContent: BizContent): Observable<HttpResult<Boolean>> {
            // One of two functions here whose result keeps the HttpResult envelope, so the caller
            // unwraps the Boolean itself.
            return mApiService.checkIsChangePwd(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 检测是否需要修改密码
         */
        @JvmStatic
        fun getIsToMotifyPass(bizContent: BizContent): Observable<HttpResult<String>> {
            // Also returns the HttpResult envelope, here around a String, which the caller reads
            // to decide whether a password change is required.
            return mApiService.getIsToMotifyPass(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }
        /**
         * 保存用户签名
         */
        @JvmStatic
        fun saveSignPic(bizContent: BizContent): Observable<SimpleEntity> {
            // The signature image must already be encoded inside bizContent; the response is a
            // SimpleEntity.
            return mApiService.saveSignPic(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }
        /**
         * 修改密码
         */
        @JvmStatic
        fun changePassword(bizContent: BizContent): Observable<SimpleEntity> {
            // Returns SimpleEntity after a password change request.
            return mApiService.changePassword(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 同步医生信息
         */
        @JvmStatic
        fun synchronizationDocInfo(bizContent: BizContent): Observable<SimpleEntity> {
            // Syncs doctor information and returns SimpleEntity.
            return mApiService.synchronizationDocInfo(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }
        /**
         * 显示手机号弹出框
         */
        @JvmStatic
        fun showPhoneAlert(bizContent: BizContent): Observable<HashMap<String, String>> {
            // Returns a HashMap of Strings, which the caller reads to decide whether to show the
            // phone number dialog.
            return mApiService.showPhoneAlert(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }
        /**
         * 变更医生手机号
         */
        @JvmStatic
        fun changeDocPhone(bizContent: BizContent): Observable<HashMap<String, String>> {
            // Changing the doctor phone number yields a HashMap of Strings, not SimpleEntity.
            return mApiService.changeDocPhone(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }


        /**
         * 获取空表单列表
         */
        @JvmStatic
        fun getFormInBlank(bizContent: BizContent): Observable<FormInBlank> {
            // Emits one FormInBlank container for the blank form list.
            return mApiService.getFormInBlank(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取视频订单列表
         */
        @JvmStatic
        fun getVideoOrderList(bizContent: BizContent): Observable<MutableList<VideoOrder>> {
            // Emits a MutableList of VideoOrder from the video workbench package.
            return mApiService.getVideoOrderList(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 退单
         */
        @JvmStatic
        fun returnOrder(bizContent: BizContent): Observable<HashMap<String, Any>> {
            // Values in the returned map are typed as Any, so fields must be cast when read.
            return mApiService.returnOrder(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 更新医嘱状态
         */
        @JvmStatic
        fun updateAdvOrderStatus(bizContent: BizContent): Observable<SimpleEntity> {
            // Updates a medical order status and returns SimpleEntity.
            return mApiService.updateAdvOrderStatus(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取药品库存
         */
        @JvmStatic
        fun getStockById(bizContent: BizContent): Observable<HashMap<String, Int>> {
            // Stock counts come back as Int values in a HashMap; get on a missing key returns
            // null, so callers must treat absent entries separately from zero stock.
            return mApiService.getStockById(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 获取空表单图片
         */
        @JvmStatic
        fun getFormImg(bizContent: BizContent): Observable<HashMap<String, Any>> {
            // Form image data arrives as a map with Any values that callers must cast.
            return mApiService.getFormImg(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }


        /**
         * 获取出院病人列表
         */
        @JvmStatic
        fun getLeaveHosList(bizContent: BizContent): Observable<OutHosPatientData> {
            // Emits an OutHosPatientData wrapper for the discharged patient list.
            return mApiService.getLeaveHosList(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }


        /**
         * 设置视频会诊标签
         */
        @JvmStatic
        fun setCsmVideoLabel(bizContent: BizContent): Observable<SimpleEntity> {
            // Sets a video consultation label and returns SimpleEntity.
            return mApiService.setCsmVideoLabel(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         *获取视频随访列表
         */
        @JvmStatic
        fun listVideoCsmUserList(bizContent: BizContent): Observable<VideoSF> {
            // Emits a VideoSF wrapper for the video follow-up list.
            return mApiService.listVideoCsmUserList(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 多点执业备案信息
         */
        @JvmStatic
        fun getRecordInfo(bizContent: BizContent): Observable<RecordInfo> {
            // Emits a typed RecordInfo for the multi-site practice filing.
            return mApiService.getRecordInfo(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 提交多点执业备案
         */
        @JvmStatic
        fun saveRecord(bizContent: BizContent): Observable<SimpleEntity> {
            // Submitting the filing returns SimpleEntity; a fresh RecordInfo requires another
            // getRecordInfo call.
            return mApiService.saveRecord(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 删除备案附件
         */
        @JvmStatic
        fun deleteAttachment(bizContent: BizContent): Observable<SimpleEntity> {
            // Removes a filing attachment and returns SimpleEntity.
            return mApiService.deleteAttachment(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 修改查看完整手机号设置
         */
        @JvmStatic
        fun updateDecryptStatus(bizContent: BizContent): Observable<SimpleEntity> {
            // Only a SimpleEntity comes back, so a screen showing getDecryptStatus has to request
            // it again to see the new setting.
            return mApiService.updateDecryptStatus(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 视频问诊价格与开通状态
         */
        @JvmStatic
        fun getVideoServicePrice(bizContent: BizContent): Observable<Map<String, String?>> {
            // The map is read-only and its values are nullable, so a key present with a null value
            // and a missing key both read as null from get.
            return mApiService.getVideoServicePrice(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 保存视频问诊价格
         */
        @JvmStatic
        fun saveOrUpdateVideoPrice(bizContent: BizContent): Observable<SimpleEntity> {
            // Returns SimpleEntity; the saved price is fetched again through getVideoServicePrice.
            return mApiService.saveOrUpdateVideoPrice(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 开通或关闭视频问诊
         */
        @JvmStatic
        fun openOrCloseService(bizContent: BizContent): Observable<SimpleEntity> {
            // Opening and closing use this single call, with the choice carried in bizContent.
            return mApiService.openOrCloseService(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 视频问诊排班信息
         */
        @JvmStatic
        fun getVideoDoctorRecordInfo(bizContent: BizContent): Observable<VideoDoctorRecordInfo> {
            // Emits a typed VideoDoctorRecordInfo for the video consultation schedule.
            return mApiService.getVideoDoctorRecordInfo(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

        /**
         * 是否开通短信
         */
        @JvmStatic
        fun isHaveSMS(bizContent: BizContent): Observable<MutableMap<String, String>> {
            // Whether SMS is enabled arrives as a String-to-String map, so the caller compares the
            // string value rather than reading a Boolean.
            return mApiService.isHaveSMS(bizContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

    }

}
