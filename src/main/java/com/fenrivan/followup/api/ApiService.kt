/*
 * Declares Retrofit request methods that all POST a BizContent body to the single relative path
 * gateway/index, where the api-method header, not the URL, selects the server operation. Every
 * method also sends api-data-type json and api-version v1.0, so a new endpoint is added by copying
 * that header block and changing only the api-method value and the response type. Each call
 * returns an RxJava 2 Observable of the type the response body is parsed into: SimpleEntity, an
 * HttpResult wrapper, a concrete entity, or a generic map or list of maps. The interface holds no
 * state and needs no call order. The base URL, converter and call adapter come from the Retrofit
 * instance that creates it.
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
import com.fenrivan.library.api.BizContent
import com.fenrivan.followup.entity.RecordInfo
import com.fenrivan.followup.entity.VideoDoctorRecordInfo
import com.fenrivan.library.network.SimpleEntity

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit generates the implementation at runtime. With the RxJava 2 call adapter, the HTTP
 * request is sent when the returned Observable is subscribed, once per subscription, so
 * subscribing twice sends the request twice.
 */
interface ApiService {

    /**
     * The three header strings are fixed per method, so nothing varies between calls except the
     * BizContent body, and every input the operation needs must be placed in that body by the
     * caller.
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.sendsms",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun sendSms(
        @Body body: BizContent
    ): Observable<SimpleEntity>

    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.validit",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun validateVerifyCode(
        @Body body: BizContent
    ): Observable<SimpleEntity>

    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.isRegister",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun isRegister(
        @Body body: BizContent
    ): Observable<SimpleEntity>

    /**
     * 返回数据为null等写法待定
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.updatePwd",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun changePassword(
        @Body body: BizContent
    ): Observable<SimpleEntity>

    /**
     * Declaring HttpResult<Boolean> makes the response parse into that wrapper rather than into a
     * bare Boolean, so the caller has to take the payload out of the wrapper itself.
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.checkIsChangePwd",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun checkIsChangePwd(
        @Body body: BizContent
    ): Observable<HttpResult<Boolean>>


    /**
     * 返回数据结构待定
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.showPhoneAlert",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * Typed as a plain string map, so field names and their presence are not checked at compile
     * time, and reading an absent key gives null rather than a parse error.
     */
    fun showPhoneAlert(
        @Body body: BizContent
    ): Observable<HashMap<String, String>>

    /**
     * 返回数据结构待定
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.changeDocPhone",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun changeDocPhone(
        @Body body: BizContent
    ): Observable<HashMap<String, String>>

    /**
     * 返回数据结构待定
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.synchronizationDocInfo",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun synchronizationDocInfo(
        @Body body: BizContent
    ): Observable<SimpleEntity>

    /**
     * 返回数据结构待定
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.isHaveSMS",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * The interface only fixes the MutableMap type seen by callers. Which concrete map class is
     * built is decided by the converter.
     */
    fun isHaveSMS(
        @Body body: BizContent
    ): Observable<MutableMap<String, String>>

    /**
    完善信息和补签
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.docRegisterAndSubmitReview",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * Responses parse into SimpleEntity. Of all the methods here, only getRegisterInfo below
     * returns the typed RegisterInfo.
     */
    fun register(
        @Body body: BizContent
    ): Observable<SimpleEntity>

    /**
    获取注册信息
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.docCompleteInfo",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getRegisterInfo(
        @Body body: BizContent
    ): Observable<RegisterInfo>

    /**
     * 完成注册
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.docSubmitReview",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun completeRegister(@Body body: BizContent): Observable<SimpleEntity>

    /**
     * 更新签名数据
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.saveDoctorStatus",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun saveDoctorStatus(@Body body: BizContent): Observable<SimpleEntity>

    /**
     * 获取病历文件夹
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.listDossiers",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * The declared type is the nested DossierList4Json.DossierData, so the body is parsed straight
     * into that inner class and not into DossierList4Json itself.
     */
    fun getDossierList(@Body body: BizContent): Observable<DossierList4Json.DossierData>


    /**
     * 获取病历类型
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getDossierType",
        "api-data-type: json",
        "api-version: v1.0")

    fun getDossierType(@Body url:BizContent):Observable<MutableMap<String, String>>


    /**
     * 获取工作台配置
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getDocStagingStatus",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * Parsed as a map from string keys to lists of WorkbenchConfig, so each key groups several
     * configuration entries. The two methods that follow declare the same shape.
     */
    fun getWorkbenchConfig(@Body body: BizContent): Observable<MutableMap<String, MutableList<WorkbenchConfig>>>

    /**
     * 获取工作台功能配置
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getDocStagingInfo",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getWorkbenchFunctions(@Body body: BizContent): Observable<MutableMap<String, MutableList<WorkbenchConfig>>>

    /**
     * 保存工作台配置
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getDocStagingInfo",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun saveWorkbenchConfig(@Body body: BizContent): Observable<MutableMap<String, MutableList<WorkbenchConfig>>>

    /**
     * 更新签名图片
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.saveSignPic",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun saveSignPic(@Body body: BizContent): Observable<SimpleEntity>


    /**
     * 获取电子病历的浏览状态(是否所有人见过)
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getEmrStatus",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getEmrStatus(@Body body: BizContent): Observable<MutableMap<String, String>>

    /**
     * 获取电子病历分类
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getEmrImageType",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * Returns the same MutableList<EmrByType> shape as getEmr, so one list-handling path can serve
     * both responses.
     */
    fun getEmrImageType(@Body body: BizContent): Observable<MutableList<EmrByType>>

    /**
     * 获取电子病历分类下的详细内容
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getEmrImageInfo",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * Each element is a string-to-string map, so every field reaches the caller as text, and any
     * number has to be parsed from that text.
     */
    fun getEmrImageInfo(@Body body: BizContent): Observable<MutableList<MutableMap<String, String>>>

    /**
     * 获取病历详细信息(检验，检查，病历文本等)
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getEmr",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getEmr(@Body body: BizContent): Observable<MutableList<EmrByType>>

    /**
     * 获取个人门诊病历的诊断信息
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getDiagnosis",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getDiagnosis(@Body body: BizContent): Observable<MutableList<MutableMap<String, String>>>

    /**
     * 获取个人门诊病历的手术信息
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getSurgicalList",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getSurgicalList(@Body body: BizContent): Observable<Surgical>


    /**
     * 获取个人门诊病历的医嘱信息
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getDoctorOrder",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getMedicalOrders(@Body body: BizContent): Observable<MutableList<MedicalOrderChildNode>>

    /**
     * 获取个人门诊病历的手术信息下的详情
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getSurgicalDetail",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * Values are typed Any, so nested objects, numbers and strings arrive as whatever types the
     * converter produces. The caller must cast them, and a wrong cast fails at runtime with
     * ClassCastException.
     */
    fun getSurgicalDetail(@Body body: BizContent): Observable<MutableMap<String, Any>>


    /**
     * 获取个人门诊病历的处方信息
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getPrescription",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getPrescription(@Body body: BizContent): Observable<PrescribeDetail>

    /**
     * 获取病程文件信息
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getDiseaseCourses",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getDiseaseCourses(@Body body: BizContent): Observable<DiseaseCourse>

    /**
     * The method takes only the body, so the course to remove is identified solely by data the
     * caller puts into BizContent.
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.deleteCourse",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun deleteCourse(@Body body: BizContent): Observable<SimpleEntity>

    /**
     * 获取疾病文件名列表
     * 里面本来有诸多麻烦的嵌套，所以加了DCTypes这个实体类来替代
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getDiseaseCourseTypes",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * Uses the read-only List interface instead of the MutableList used elsewhere, so callers
     * cannot change the returned list through this type.
     */
    fun getDiseaseCourseTypes(@Body body: BizContent): Observable<List<DCTypes>>

    /**
     * 标签 和疾病名称列表
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.findTopicList",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun findTopicList(@Body body: BizContent): Observable<DossierCondition>

    /*
    *取消疾病诊断接口
     */
    @Headers(
        "api-method: jkl-yw.ywapp.updateSurgicalStatus",
        "api-data-type: json",
        "api-version: v1.0"
    )
    @POST("gateway/index")
    fun updateSurgicalStatus(@Body bizContent: BizContent): Observable<SimpleEntity>

    /**
     * 保存诊断信息
     * 返回值：
     *{"status":200,"msg":"保存成功！","data":{"id":8,"businessSerialNo":"12345676"}}
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.saveDiagnosis",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * Going by the sample response, the map corresponds to the data object, with keys id and
     * businessSerialNo. The status and msg fields belong to the surrounding envelope.
     */
    fun saveDiagnosis(@Body body: BizContent): Observable<HashMap<String, String>>

    /**
     * 获取历史诊断
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getLeaveHosList",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getLeaveHosList(@Body body: BizContent): Observable<OutHosPatientData>

    /**
     * 获取个人信息（搜索诊断）
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getPatientInfo",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getPatientInfo(@Body body: BizContent): Observable<PatientInfo>


    /**
     * 保存用药
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.saveMedicine",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * This save, like saveDiagnosis, reads its result as a string map and not as SimpleEntity.
     */
    fun saveMedicine(@Body body: BizContent): Observable<HashMap<String, String>>

    /**
     * 搜索药品
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getMedicine",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * The search input travels in the body, and the result is a MutableList<Medicine>. By
     * contrast, searchDiagnose below returns a single DiagnosisData object rather than a list.
     */
    fun searchMedicine(@Body body: BizContent): Observable<MutableList<Medicine>>

    /**
     * 搜索诊断
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getDiagnoseDict",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun searchDiagnose(@Body body: BizContent): Observable<DiagnosisData>

    /**
     * 获取科室
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getDepartForHis",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getDepartList(@Body body: BizContent): Observable<MutableList<MutableMap<String, String>>>

    /**
     * This type does not fix the map's keys. The caller reads the value by key and gets null if
     * the key is absent.
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getUniqueId",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getUniqueId(@Body body: BizContent): Observable<MutableMap<String, String>>

    /**
     * Returns HttpResult<String>, whereas checkIsChangePwd returns HttpResult<Boolean>. Both are
     * parsed into the wrapper, so the caller unwraps the payload in each case.
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getIsToMotifyPass",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getIsToMotifyPass(@Body body: BizContent): Observable<HttpResult<String>>

    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getFormInBlank",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getFormInBlank(@Body body: BizContent): Observable<FormInBlank>

    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.setCsmVideoLabel",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun setCsmVideoLabel(@Body body: BizContent): Observable<SimpleEntity>

    /**
     * The Kotlin name differs from the api-method value findDoctorRoleId. Only the header decides
     * which operation runs, so renaming the Kotlin method changes nothing on the wire.
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.findDoctorRoleId",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getDoctorRole(@Body body: BizContent): Observable<MutableMap<String, String>>

    /**
     * 获取详细用药信息
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getMedicineList",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * Uses the same element type, PrescribeMedicine, as getMedicineListByReply but a different
     * api-method, so both results can be shown with the same model class.
     */
    fun getMedicineList(@Body body: BizContent): Observable<MutableList<PrescribeMedicine>>

    /**
     * 更新提醒状态
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.updatePrescriptionStatus",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun updatePrescriptionStatus(@Body body: BizContent): Observable<SimpleEntity>

    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getHealingList",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getHealingList(@Body body: BizContent): Observable<HealingInfo>

    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getHealingPlans",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * Parses into the nested HealPlan4Json.PlanData type, in the same way getDossierList parses
     * into DossierList4Json.DossierData.
     */
    fun getHealingPlans(@Body body: BizContent): Observable<HealPlan4Json.PlanData>

    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getQrCodeUrl",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * There are two QR-code calls. This one parses into QRCodeUrl, while getDocQRCode below
     * returns a string map.
     */
    fun getSFQrCodeUrl(@Body body: BizContent): Observable<QRCodeUrl>

    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getDocQRCode",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getDocQRCode(@Body body: BizContent): Observable<MutableMap<String, String>>

    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.sendAllMsg",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * The Kotlin name sendMessage maps to the api-method sendAllMsg, so searching for the server
     * operation by the Kotlin name will not find it.
     */
    fun sendMessage(@Body body: BizContent): Observable<SimpleEntity>

    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getConsultationNotice",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getConsultationNotice(@Body body: BizContent): Observable<ConsultationNotice>

    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getConsultationNoticeDetail",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * The detail response uses the page class nested in ConsultationNotice, so
     * getConsultationNotice and this call share entity classes.
     */
    fun getConsultationNoticeDetail(@Body body: BizContent): Observable<ConsultationNotice.ConsultationNoticePage>

    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getStockById",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * Unlike most maps here, values are typed Int rather than String, so numeric fields arrive
     * ready for arithmetic without parsing.
     */
    fun getStockById(@Body body: BizContent): Observable<HashMap<String, Int>>

    /**
     * 获取视频随访列表
     * [status] 状态 1 未分配 2 已分配 3 废贴 4 随访回复 时需要传小组ID
     * [isExpired] 是否超期 1 加急
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.listVideoCsmUserList",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * The status and isExpired values documented above are not method parameters. They must be
     * written into the BizContent body, and for status 4 the group ID must be added to the body as
     * well.
     */
    fun listVideoCsmUserList(@Body body: BizContent): Observable<VideoSF>

    /**
     * 获取视频医嘱列表
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getVideoOrderList",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getVideoOrderList(@Body body: BizContent): Observable<MutableList<VideoOrder>>

    /**
     * 保存医嘱
     * [orderType] 1 药品 2 检验 3 检查
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.updateAdvOrderStatus",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * orderType also goes inside the body, because the method has no separate parameter for it.
     */
    fun updateAdvOrderStatus(@Body body: BizContent): Observable<SimpleEntity>

    /**
     * 获取医嘱名称
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getDrugRate",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getDrugRate(@Body body: BizContent): Observable<MutableList<MutableMap<String, String>>>

    /**
     * 获取电子签名
     */

    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getFormImg",
        "api-data-type: json",
        "api-version: v1.0"
    )
    /**
     * The parameter is again named url but is sent as the body. The Any values in the returned map
     * must be cast by the caller.
     */
    fun getFormImg(@Body url: BizContent): Observable<HashMap<String, Any>>

    /**
     * 获取出院数据中的药剂
     */
    @POST("gateway/index")
    @Headers(
        "api-method: jkl-yw.ywapp.getMedicineListByReply",
        "api-data-type: json",
        "api-version: v1.0"
    )
    fun getMedicineListByReply(@Body bizContent: BizContent): Observable<MutableList<PrescribeMedicine>>


    /**
     * 撤销医嘱
     */
    @POST("gateway/index")
    @Headers(
            "api-method: jkl-yw.ywapp.returnAdvOrder",
            "api-data-type: json",
            "api-version: v1.0"
    )
    /**
     * Also returns a HashMap<String, Any>, so any field the caller reads needs a cast.
     */
    fun returnOrder(@Body bizContent: BizContent): Observable<HashMap<String, Any>>

    /**
     * 是否能够解密
     */
    @POST("gateway/index")
    @Headers(
            "api-method: jkl-yw.ywapp.getDecryptStatus",
            "api-data-type: json",
            "api-version: v1.0"
    )
    /**
     * A key missing from this Boolean map reads as null in Kotlin, which is not false. A check
     * such as == true treats absence as false, while !! throws.
     */
    fun getDecryptStatus(@Body bizContent: BizContent): Observable<MutableMap<String, Boolean>>

    /**
     * The nullable String? value type lets the map hold JSON nulls, so each value must be
     * null-checked. The one-line header list has the same effect as the multi-line form used
     * above.
     */
    @POST("gateway/index")
    @Headers("api-method: jkl-yw.ywapp.getVideoServicePrice", "api-data-type: json", "api-version: v1.0")
    fun getVideoServicePrice(@Body bizContent: BizContent): Observable<Map<String, String?>>

    @POST("gateway/index")
    @Headers("api-method: jkl-yw.ywapp.saveOrUpdateVideoPrice", "api-data-type: json", "api-version: v1.0")
    fun saveOrUpdateVideoPrice(@Body bizContent: BizContent): Observable<SimpleEntity>

    @POST("gateway/index")
    @Headers("api-method: jkl-yw.ywapp.openOrCloseService", "api-data-type: json", "api-version: v1.0")
    fun openOrCloseService(@Body bizContent: BizContent): Observable<SimpleEntity>

    /**
     * Parses into VideoDoctorRecordInfo, while getRecordInfo below uses the separate RecordInfo
     * type.
     */
    @POST("gateway/index")
    @Headers("api-method: jkl-yw.ywapp.getVideoDoctorRecordInfo", "api-data-type: json", "api-version: v1.0")
    fun getVideoDoctorRecordInfo(@Body bizContent: BizContent): Observable<VideoDoctorRecordInfo>

    /**
     * Returns SimpleEntity and not the Boolean map, so a caller wanting the state after this write
     * reads it again with getDecryptStatus.
     */
    @POST("gateway/index")
    @Headers("api-method: jkl-yw.ywapp.updateDecryptStatus", "api-data-type: json", "api-version: v1.0")
    fun updateDecryptStatus(@Body bizContent: BizContent): Observable<SimpleEntity>

    @POST("gateway/index")
    @Headers("api-method: jkl-yw.ywapp.getRecordInfo", "api-data-type: json", "api-version: v1.0")
    fun getRecordInfo(@Body bizContent: BizContent): Observable<RecordInfo>

    @POST("gateway/index")
    @Headers("api-method: jkl-yw.ywapp.saveRecord", "api-data-type: json", "api-version: v1.0")
    fun saveRecord(@Body bizContent: BizContent): Observable<SimpleEntity>

    /**
     * Like the other SimpleEntity writes, the attachment to delete is identified only through the
     * body.
     */
    @POST("gateway/index")
    @Headers("api-method: jkl-yw.ywapp.deleteAttachment", "api-data-type: json", "api-version: v1.0")
    fun deleteAttachment(@Body bizContent: BizContent): Observable<SimpleEntity>
}
