/*
 * Wraps a Retrofit gateway interface for the doctor-side calls behind one lazily created
 * singleton. Each public method packs its arguments into a BizContent, as urlParams, query, body
 * or, in one case, params. It then calls the matching IService method and passes the result
 * through the inherited observe(). Most methods then map through HttpResultFunc, so callers get
 * the payload type instead of HttpResult. The methods that return HttpResult<Any> hand the wrapper
 * itself to the caller, and getNoReadNum receives a bare NoReadNum from the interface. Every
 * IService method posts to the same gateway/index path, and only the api-method header tells the
 * server which operation to run.
 */
package com.fenrivan.followup.rxnetwork.service

import android.text.TextUtils
import com.fenrivan.followup.api.RxInternetPlatformApiProvider
import com.fenrivan.followup.entity.BottomForm
import com.fenrivan.followup.entity.BottomTopic
import com.fenrivan.followup.entity.Consult
import com.fenrivan.followup.entity.File4Json
import com.fenrivan.followup.entity.FormNum
import com.fenrivan.followup.entity.MsgInfo
import com.fenrivan.followup.entity.MsgLog
import com.fenrivan.followup.entity.MsgLogStatus
import com.fenrivan.followup.entity.NoReadNum
import com.fenrivan.followup.entity.OrderReply
import com.fenrivan.followup.entity.PatientBasicTemplate4Json
import com.fenrivan.followup.entity.PrescribeMedicine
import com.fenrivan.followup.entity.RemindPatient
import com.fenrivan.followup.entity.Screen
import com.fenrivan.followup.entity.TeamMember
import com.fenrivan.followup.entity.TheForm
import com.fenrivan.followup.entity.UserIdPhone
import com.fenrivan.followup.entity.XuanJiao
import com.fenrivan.followup.entity.dossier.EmrInfo
import com.fenrivan.followup.entity.dossier.ExaInfo
import com.fenrivan.followup.entity.dossier.LisInfo
import com.fenrivan.followup.entity.dossier.RisInfo
import com.fenrivan.followup.entity.dossier.SumInfo
import com.fenrivan.followup.entity.statistics.CompletionForm
import com.fenrivan.followup.entity.statistics.CompletionRateResult
import com.fenrivan.followup.entity.statistics.CompletionTopic
import com.fenrivan.followup.entity.statistics.DoctorNurseWrapper
import com.fenrivan.followup.entity.statistics.FormCompletionDoctor
import com.fenrivan.followup.entity.statistics.FormCompletionPatient
import com.fenrivan.followup.entity.statistics.FormNumCompletion
import com.fenrivan.followup.entity.statistics.PatientCompletionRateResult
import com.fenrivan.followup.entity.statistics.PlansPatientResult
import com.fenrivan.followup.entity.statistics.TheFormCompletion
import com.fenrivan.followup.rxnetwork.base.BaseService
import com.fenrivan.followup.rxnetwork.http.HttpResult
import com.fenrivan.followup.rxnetwork.http.HttpResultFunc
import com.fenrivan.followup.view.AbnormalEntity
import com.fenrivan.followup.view.AuditContractData
import com.fenrivan.followup.view.AuditContractDetailData
import com.fenrivan.followup.view.DangerousnessDetailEntity
import com.fenrivan.followup.view.DangerousnessEntity
import com.fenrivan.followup.view.SignInfo
import com.fenrivan.followup.view.SignInfoData
import com.fenrivan.followup.view.blood_pressure.BPChartData
import com.fenrivan.followup.view.blood_pressure.BPTableData
import com.fenrivan.followup.view.blood_pressure.SaveBPAndHR
import com.fenrivan.followup.view.expert.MedRecommendHistory
import com.fenrivan.library.Constant
import com.fenrivan.library.api.BizContent
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import rx.Observable

/**
 * @desc rx+retrofit访问网络的目前用到的路径
 */
public class Rx1Service private constructor() : BaseService() {
    /**
     * Retrofit proxy built once in init against Constant.BASE_URL_INTERNET. Every public method
     * below goes through it. Because it is assigned in init, which runs inside the private
     * constructor, it is set before any of those methods can be reached.
     */
    private val iService: IService

    /**
     * Holds the one shared instance. The constructor is private, so from Kotlin this getter is the
     * way to obtain an Rx1Service.
     */
    companion object {
        /**
         * Null until instance is first read; after that it keeps pointing at the same object for
         * every later read.
         */
        private var ins: Rx1Service? = null

        @JvmStatic
        val instance: Rx1Service
            get() {
                // This first null check runs without taking the lock, so once the instance exists,
                // reads skip the synchronized block entirely.
                if (ins == null) {
                    // The class object is the monitor, so concurrent first calls queue here and
                    // only one of them runs the constructor.
                    synchronized(Rx1Service::class.java) {
                        // Checked again inside the lock because another thread may have created
                        // the instance between the outer check and acquiring the monitor. Without
                        // this second check, two instances and two Retrofit services could be
                        // built.
                        if (ins == null) {
                            ins = Rx1Service()
                        }
                    }
                }
                // By this point ins has been assigned, either just above or by an earlier call,
                // which is what the !! relies on.
                return ins!!
            }
    }

    /**
     * Creates the service from the IService interface, whose headers select the backend operation,
     * and the internet-platform base URL that the relative path gateway/index is resolved against.
     */
    init {
        iService = RxInternetPlatformApiProvider
                .instance
            .createService(IService::class.java, Constant.BASE_URL_INTERNET)
    }

    /**
     * Sends doctorId and dossierId as urlParams. No HttpResultFunc map is applied, so callers
     * receive the HttpResult<Any> wrapper itself rather than an unwrapped payload.
     */
    fun addFocus(doctorId: String, dossierId: String): Observable<HttpResult<Any>> {
        return observe(
            iService.addFocus(
                BizContent(
                    urlParams = hashMapOf("doctorId" to doctorId, "dossierId" to dossierId)
                )
            )
        )
    }

    /**
     * Same arguments and packing as addFocus, sent under the cancelFocus api-method. It also
     * returns the HttpResult wrapper unmapped.
     */
    fun cancelFocus(doctorId: String, dossierId: String): Observable<HttpResult<Any>> {
        return observe(
            iService.cancelFocus(
                BizContent(
                    urlParams = hashMapOf("doctorId" to doctorId, "dossierId" to dossierId)
                )
            )
        )
    }

    /**
     * @return 根据 teamId 是否为空决定访问全部类型信息还是 本科室的信息
     */
    fun listCsmMsg(
        doctorId: String,
        teamId: String,
        pageNo: Int
    ): Observable<MsgInfo> {
        // TextUtils.isEmpty is true for both null and "", so a blank teamId selects the
        // all-departments request.
        val isNullOrEmpty = TextUtils.isEmpty(teamId)
        // Example: teamId "" calls listCsmMsg with doctorId, pageNo and pageSize 10. teamId "T1"
        // calls listCsmMsgInDep with doctorId, teamId, pageNo and a flag of 10, and that map
        // carries no pageSize key.
        val observe = if (isNullOrEmpty) {
            observe(
                iService.listCsmMsg(
                    BizContent(
                        urlParams = hashMapOf(
                            "doctorId" to doctorId,
                            "pageNo" to pageNo,
                            "pageSize" to 10
                        )
                    )
                )
            )
        } else {
            observe(
                iService.listCsmMsgInDep(
                    BizContent(
                        urlParams = hashMapOf(
                            "doctorId" to doctorId,
                            "teamId" to teamId,
                            "pageNo" to pageNo,
                            "flag" to 10
                        )
                    )
                )
            )
        }
        // Both branches yield an Observable of HttpResult<MsgInfo>, so one map through
        // HttpResultFunc unwraps either one to MsgInfo.
        return observe.map(HttpResultFunc())
    }

    /**
     * The caller-built map is sent unchanged as the request body. Which keys it must contain is
     * decided by the getRecheckList operation and is not checked here.
     */
    fun getRecheckList(map: Map<String, Any>): Observable<RemindPatient> {
        return observe(
            iService.getRecheckList(
                BizContent(
                    body = map
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * Like getRecheckList, forwards the caller's map as the body and unwraps the answer to
     * BPTableData.
     */
    fun getCsmPressureAndRateByTime(map: Map<String, Any>): Observable<BPTableData> {
        return observe(
            iService.getCsmPressureAndRateByTime(
                BizContent(
                    body = map
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * All three strings go in urlParams and are forwarded as given, without validation. The
     * interface method sends the getCsmPressureRateLineChartData api-method, and the result is
     * unwrapped to BPChartData.
     */
    fun getCsmPressureRateLineChartData(
        userId: String,
        flag: String,
        hasUserWriterOrNot: String
    ): Observable<BPChartData> {
        return observe(
            iService.getCsmPressureRateLineChartData(
                BizContent(
                    urlParams = hashMapOf(
                        "userId" to userId,
                        "flag" to flag,
                        "hasUserWriterOrNot" to hasUserWriterOrNot
                    )
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * The nullable SaveBPAndHR is placed in the body as is, and the result stays wrapped as
     * HttpResult<Any>. The interface sends this under the saveCsmBloodPressureAndRate api-method.
     */
    fun saveBPAndHR(saveBPAndHR: SaveBPAndHR?): Observable<HttpResult<Any>> {
        return observe(
            iService.saveBPAndHR(
                BizContent(
                    body = saveBPAndHR
                )
            )
        )
    }

    /**
     * Unlike the other reads, there is no HttpResultFunc step. IService.getNoReadNum declares its
     * response as NoReadNum directly, so the Observable from observe() is returned as
     * Observable<NoReadNum>.
     */
    fun getNoReadNum(doctorId: String, teamId: String): Observable<NoReadNum> {
        return observe(
            iService.getNoReadNum(
                BizContent(
                    urlParams = hashMapOf(
                        "doctorId" to doctorId,
                        "teamId" to teamId
                    )
                )
            )
        )

    }

    /**
     * 用于检查穿刺的检查结果展示
     */
    fun getExaInfo(dcId: String): Observable<ExaInfo> {
        // dcId alone identifies the record. It goes in urlParams, and the response is unwrapped to
        // ExaInfo.
        return observe(
            iService.getExaInfo(
                BizContent(
                    urlParams = hashMapOf("dcId" to dcId)
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 检验报告结果
     */
    fun getLisInfo(dcId: String,
                   doctorId: String,
                   hisFlag: String,
                   admId: String,
                   studyId: String,
                   ordLabDate: String,
                   ordLabName: String): Observable<LisInfo> {
        // Unlike getExaInfo and getEmrInfo, which send only dcId in urlParams, this sends all
        // seven values in a String-to-String body map. Every key is present on every call, holding
        // whatever string the caller passed.
        return observe(
            iService.getLisInfo(
                BizContent(
                    body = HashMap<String, String>().apply {
                        // These key strings must match the names the getLisInfo operation reads.
                        // Misspelling or renaming one changes the request without any compile
                        // error.
                        put("dcId",dcId)
                        put("doctorId",doctorId)
                        put("hisFlag",hisFlag)
                        put("admId",admId)
                        put("studyId",studyId)
                        put("ordLabDate",ordLabDate)
                        put("ordLabName",ordLabName)
                    }
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 用于检查穿刺的检查结果展示
     */
    fun getRisInfo(dcId: String,
                   doctorId: String,
                   studyId: String,
                   hisFlag: String,
                   admId: String): Observable<RisInfo> {
        // Same body-map approach as getLisInfo, with five keys. The interface method it calls
        // sends the getRisInfoPost api-method.
        return observe(
            iService.getRisInfo(
                BizContent(
                    body = HashMap<String, String>().apply {
                        put("dcId",dcId)
                        put("doctorId",doctorId)
                        put("studyId",studyId)
                        put("hisFlag",hisFlag)
                        put("admId",admId)
                    }
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 诊疗信息
     */
    fun getEmrInfo(dcId: String): Observable<EmrInfo> {
        // Sends only dcId in urlParams and unwraps the answer to EmrInfo.
        return observe(
            iService.getEmrInfo(
                BizContent(
                    urlParams = hashMapOf("dcId" to dcId)
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 临床科研
     */
    fun getSumInfo(dcId: String, hosId: String, healingId: String): Observable<SumInfo> {
        // Splits its arguments: dcId goes in urlParams, while hosId and healingId go in query. The
        // two groups therefore occupy different parts of the BizContent.
        return observe(
            iService.getSumInfo(
                BizContent(
                    urlParams = hashMapOf("dcId" to dcId),
                    query = hashMapOf("hosId" to hosId, "healingId" to healingId)
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 主页底部主题列表
     */
    fun getTopicList(doctorId: String, teamId: String): Observable<List<BottomTopic>> {
        // doctorId goes in urlParams and teamId in query. The list comes back unwrapped as
        // List<BottomTopic>.
        return observe(
            iService.getTopicList(
                BizContent(
                    urlParams = hashMapOf("doctorId" to doctorId),
                    query = hashMapOf("teamId" to teamId)
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 主页底部表单列表
     */
    fun getFormList(
        topicId: String,
        doctorId: String,
        teamId: String
    ): Observable<List<BottomForm>> {
        // Unlike getTopicList, all three ids travel in one body map. The interface sends the
        // formListNew api-method.
        return observe(
            iService.getFormList(
                BizContent(
                    body = hashMapOf(
                        "topicId" to topicId,
                        "doctorId" to doctorId,
                        "teamId" to teamId
                    )
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 获取当天已填的随访计划
     */
    fun getFormNum(formNum: FormNum?): Observable<FormNum> {
        // The FormNum passed in becomes the request body, and a FormNum is also the unwrapped
        // result, so one type serves as both query and answer. A null argument is placed in
        // BizContent as is.
        return observe(
            iService.getFormNum(BizContent(
                body = formNum
            ))
        ).map(HttpResultFunc())
    }

    /**
     * 查询 某一天 随访计划的病人列表
     */
    fun getTheForms(formNum:FormNum?): Observable<TheForm> {
        // Reuses a FormNum as the request body, as getFormNum does, but the answer is unwrapped to
        // a TheForm. The interface calls the queryingForm api-method.
        return observe(
            iService.getTheForms(BizContent(
                body = formNum
            ))
        ).map(HttpResultFunc())
    }

    /**
     * 查询所有的user_id和患者的phone_mobile
     */
    fun queryingAllUsers(formNum:FormNum?): Observable<UserIdPhone> {
        // Also takes a FormNum body. Its result type, UserIdPhone, is shared with
        // listPlansSelectAll, which builds its body from a raw HashMap instead.
        return observe(iService.queryingAllUsers(BizContent(
            body = formNum
        ))).map(HttpResultFunc())
    }

    /**
     * 咨询-->消息记录 详情
     */
    fun getOrderDetail(orderNo: String, doctorId: String): Observable<List<Consult>> {
        // orderNo goes in urlParams and doctorId in query. The interface declares
        // MutableList<Consult>, and after HttpResultFunc it is exposed as the read-only
        // List<Consult> type. The operation behind it is listReplies.
        return observe(
            iService.getOrderDetail(
                BizContent(
                    urlParams = hashMapOf("orderNo" to orderNo),
                    query = hashMapOf("doctorId" to doctorId)
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 医生发送回复
     */
    fun sendAdvReply(orderReply: OrderReply?): Observable<HttpResult<Any>> {
        // Posts the OrderReply as the body and returns the HttpResult wrapper without unwrapping.
        return observe(iService.sendAdvReply(BizContent(body = orderReply)))
    }

    /**
     * 上传图片文件
     *
     * @param type 类型
     * @param id   哪个患者 id
     * @param path 图片地址
     */
    @JvmOverloads
    fun uploadFile(
        type: String,
        id: String,
        path: String,
        uploadAvatar: String ="1"
    ): Observable<List<File4Json.FileInfo>> {
        // businessType, businessId and uploadAvatar are written twice, into the body and into
        // query, while only the body carries the path under the key "file". Example:
        // uploadFile("2", "p9", "/sdcard/a.jpg") sends uploadAvatar "1" in both maps because of
        // the default. @JvmOverloads gives Java callers a three-argument overload that uses that
        // default.
        return observe(iService.uploadFile(BizContent(
            body = hashMapOf(
                "file" to path,
                "businessType" to type,
                "businessId" to id,
                "uploadAvatar" to uploadAvatar
            ),
            query = hashMapOf(
                "businessType" to type,
                "businessId" to id,
                "uploadAvatar" to uploadAvatar
            )
        ))).map(HttpResultFunc())
    }

    /**
     * 预约  处于哪个状态
     */
    fun getMsgLogStatus(msgLog: MsgLog?): Observable<MsgLogStatus> {
        // Posts the MsgLog as the body. The interface calls the getMsgLog api-method, and the
        // payload is unwrapped to MsgLogStatus.
        return observe(iService.getMsgLogStatus(BizContent(
            body = msgLog
        ))).map(HttpResultFunc())
    }

    /**
     * "主动关怀"的 宣教列表
     */
    fun getXuanJiaoList(
        teamId: String,
        doctorId: String
    ): Observable<List<XuanJiao>> {
        // Parameters arrive teamId first, the reverse of getNoReadNum and getTopicList. Both are
        // Strings, so a call with swapped arguments still compiles and sends swapped ids. The
        // interface's MutableList is exposed as List<XuanJiao>.
        return observe(
            iService.getXuanJiaoList(
                BizContent(
                    urlParams = hashMapOf(
                        "doctorId" to doctorId,
                        "teamId" to teamId
                    )
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 查询患者视图基本信息
     */
    fun getDossier(
        doctorId: String,
        teamId: String
    ): Observable<PatientBasicTemplate4Json.PatientBasic> {
        // doctorId goes in urlParams and teamId in query, the same split as getTopicList. The
        // interface calls the getRuzuInfoConfiguration api-method.
        return observe(iService.getDossier(BizContent(
                urlParams = hashMapOf(
                    "doctorId" to doctorId
                ),
                query = hashMapOf(
                    "teamId" to teamId
                )
            ))).map(HttpResultFunc())
    }

    /**
     * 失智量表筛查
     */
    fun isBrainPawnScreen(idCard: String, teamId: String): Observable<Screen> {
        // The idCard argument is sent under the key cardNo, not idCard. Both values go in
        // urlParams.
        return observe(iService.isBrainPawnScreen(BizContent(
                urlParams = hashMapOf(
                    "cardNo" to idCard,
                    "teamId" to teamId
                )
        ))).map(HttpResultFunc())
    }

    /**
     * 保存附件关联信息
     */
    fun saveDocAttach(
        doctorId: String,
        doctorName: String,
        uuid: String,
        fileId: String
    ): Observable<Map<String, String>> {
        // All four strings go in urlParams. The payload is an untyped string map whose keys come
        // from the response, not from this code.
        return observe(
            iService.saveDocAttach(
                BizContent(
                    urlParams = hashMapOf(
                        "doctorId" to doctorId,
                        "doctorName" to doctorName,
                        "uuid" to uuid,
                        "fileId" to fileId
                    )
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * Takes only the attachment link id and returns the HttpResult wrapper unmapped, so callers
     * get the wrapper rather than the string map saveDocAttach yields.
     */
    fun delDocAttach(docAttachId: String): Observable<HttpResult<Any>> {
        return observe(
            iService.delDocAttach(
                BizContent(
                    urlParams = hashMapOf(
                        "docAttachId" to docAttachId
                    )
                )
            )
        )
    }

    /**
     * Page size is fixed at 10, so callers choose only which page to fetch. pageNumber is sent
     * under the key pageNo in urlParams.
     */
    fun listAbnormalReminders(docId: String, pageNumber: Int): Observable<AbnormalEntity> {
        return observe(
            iService.listAbnormalReminders(
                BizContent(
                    urlParams = hashMapOf(
                        "docId" to docId,
                        "pageNo" to pageNumber,
                        "pageSize" to 10
                    )
                )
            )
        ).map(HttpResultFunc())
    }

    /** The members of the team, each with the state of their messages. */
    fun getDepartmentMemberInfo(teamId: String, doctorId: String): Observable<List<TeamMember>> {
        // teamId and doctorId both go in urlParams, and the list is unwrapped to List<TeamMember>.
        return observe(
            iService.getDepartmentMemberInfo(
                BizContent(urlParams = hashMapOf("teamId" to teamId, "doctorId" to doctorId))
            )
        ).map(HttpResultFunc())
    }

    /** One page (10 a page) of the critical values reported on the doctor's patients. */
    fun getDangerousnessList(doctorId: String, pageNo: Int): Observable<DangerousnessEntity> {
        // The three values go in BizContent's params field, the only call in this class that uses
        // that field. It calls the getDossierDangerList interface method.
        return observe(
            iService.getDossierDangerList(
                BizContent(params = hashMapOf("doctorId" to doctorId, "pageNo" to pageNo, "pageSize" to 10))
            )
        ).map(HttpResultFunc())
    }

    /**
     * Arguments come as userId then docId, while the map lists docId first. Both are Strings keyed
     * by name, so argument order at the call site decides which id lands under which key. The
     * result is returned unmapped.
     */
    fun setAbnormalReminderCsmMsgRead(userId: String, docId: String): Observable<HttpResult<Any>> {
        return observe(
            iService.setAbnormalReminderCsmMsgRead(
                BizContent(
                    urlParams = hashMapOf(
                        "docId" to docId,
                        "userId" to userId
                    )
                )
            )
        )
    }


    /*
     * 计划制定完成率统计    随访完成率  type=0
     */
    fun getFormCompletionRateStatisticsResult(
        formIds: List<String>, fillOutStartDate: String, fillOutEndDate: String,
        leaveHospitalStartDate: String, leaveHospitalEndDate: String, queryFormType: String,
        docId: String, teamId: String, chargeDocName: String, chargeNurseName: String
    ): Observable<CompletionRateResult> {
        // The body is built by hand so that the formIds list can sit beside the string fields in
        // one Map<String, Any>.
        val map: MutableMap<String, Any> = HashMap()
        map["formIds"] = formIds
        map["fillOutStartDate"] = fillOutStartDate
        map["fillOutEndDate"] = fillOutEndDate
        map["leaveHospitalStartDate"] = leaveHospitalStartDate
        map["leaveHospitalEndDate"] = leaveHospitalEndDate
        map["queryFormType"] = queryFormType
        map["docId"] = docId
        map["teamId"] = teamId
        map["chargeDocName"] = chargeDocName
        map["chargeNurseName"] = chargeNurseName
        // The three completion-rate methods here all reach the same
        // getCompletionRateStatisticsResult api-method. This flag, "0" here and "1" and "2" below,
        // is the body field that marks which variant is being requested.
        map["flag"] = "0"

        // Unwrapped to CompletionRateResult, the same type that
        // getMedicalStaffCompletionRateStatisticsResult returns.
        return observe(
            iService.getCompletionRateStatisticsResult(
                BizContent(
                    body = map
                )
            )
        ).map(HttpResultFunc())
    }

    /*
     * 计划制定完成率统计    随访完成率  type=1
     */
    fun getPatientCompletionRateStatisticsResult(
        docId: String, teamId: String, hospitalId: String, dossierName: String,
        startHealingDate: String, endHealingDate: String, startDateOut: String,
        endDateOut: String, surgeDateStart: String, surgeDateEnd: String, department: String,
        admDoctors: String, admNurses: String
    ): Observable<PatientCompletionRateResult> {
        val map: MutableMap<String, Any> = HashMap()
        // flag "1" selects the per-patient variant. Its payload type, PatientCompletionRateResult,
        // differs from the other two, which is why it goes through its own interface declaration
        // even though the header is the same.
        map["flag"] = "1"
        map["docId"] = docId
        map["teamId"] = teamId
        map["hospitalId"] = hospitalId
        map["dossierName"] = dossierName
        map["startHealingDate"] = startHealingDate
        map["endHealingDate"] = endHealingDate
        map["startDateOut"] = startDateOut
        map["endDateOut"] = endDateOut
        map["surgeDateStart"] = surgeDateStart
        map["surgeDateEnd"] = surgeDateEnd
        map["department"] = department
        map["admDoctors"] = admDoctors
        map["admNurses"] = admNurses
        // All thirteen fields are always present in the body; any empty string the caller passes
        // is sent as such.
        return observe(
            iService.getPatientCompletionRateStatisticsResult(
                BizContent(
                    body = map
                )
            )
        ).map(HttpResultFunc())
    }

    /*
     * 计划制定完成率统计    随访完成率  type=2
     */
    fun getMedicalStaffCompletionRateStatisticsResult(
        docId: String, teamId: String, hospitalId: String, doctorId: String,
        topicIdJson: String, topicId: String, formId: String, department: String,
        admDoctors: String, admNurses: String
    ): Observable<CompletionRateResult> {
        val map: MutableMap<String, Any> = HashMap()
        // flag "2" selects the medical-staff variant. topicIdJson is a plain String, so any JSON
        // encoding of it is up to the caller, and it is sent alongside the separate topicId.
        map["flag"] = "2"
        map["docId"] = docId
        map["teamId"] = teamId
        map["hospitalId"] = hospitalId
        map["doctorId"] = doctorId
        map["topicIdJson"] = topicIdJson
        map["topicId"] = topicId
        map["formId"] = formId
        map["department"] = department
        map["admDoctors"] = admDoctors
        map["admNurses"] = admNurses
        // Sent through getMedicalStaffCompletionRateStatisticsResult, whose declaration differs
        // from the flag-0 one only in its name.
        return observe(
            iService.getMedicalStaffCompletionRateStatisticsResult(
                BizContent(
                    body = map
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 计划制定完成率  查询所有的医生和护士
     */
    fun listDoctorNurse(teamId: String): Observable<DoctorNurseWrapper> {
        // teamId is sent in the body. The interface method uses the getDoctorListByTeamId
        // api-method and declares DoctorNurseWrapper as the payload.
        return observe(
            iService.listDoctorNurse(
                BizContent(
                    body = hashMapOf(
                        "teamId" to teamId
                    )
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 随访计划完成--查询 某一天 随访计划的病人列表
     */
    fun listPlans(formNumCompletion: FormNumCompletion?): Observable<TheFormCompletion> {
        // Posts the FormNumCompletion as the body. A null argument passes straight into
        // BizContent.
        return observe(
            iService.listPlans(
                BizContent(
                    body = formNumCompletion
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 计划制定完成率 查询某一个随访列表的患者  type=1
     */
    fun listPlansPatient(
        pageNo: Int,
        pageSize: Int,
        data: FormCompletionPatient
    ): Observable<PlansPatientResult> {
        // Combines a typed body with paging in urlParams. Unlike listAbnormalReminders, here the
        // caller chooses pageSize. It calls getDetailDescByDossier on the interface.
        return observe(
            iService.getDetailDescByDossier(
                BizContent(
                    body = data,
                    urlParams = hashMapOf(
                        "pageNo" to pageNo,
                        "pageSize" to pageSize
                    )
                )
            )
        ).map(HttpResultFunc())
    }

    /*
     * 计划制定完成率 查询某一个随访列表的医生和护士     type=2
     */
    fun listPlansDoctor(
        pageNo: Int,
        pageSize: Int,
        data: FormCompletionDoctor
    ): Observable<TheFormCompletion> {
        // Same body-plus-paging shape as listPlansPatient, but it calls getEndDetailForManual and
        // unwraps to TheFormCompletion, the type that listPlans also returns.
        return observe(
            iService.getEndDetailForManual(
                BizContent(
                    body = data,
                    urlParams = hashMapOf(
                        "pageNo" to pageNo,
                        "pageSize" to pageSize
                    )
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 获取完成主题计划列表
     */
    fun listTopics(docId: String, teamId: String): Observable<List<CompletionTopic>> {
        // docId and teamId go in urlParams. The interface sends the completionTopics api-method.
        return observe(
            iService.listTopics(
                BizContent(
                    urlParams = hashMapOf(
                        "docId" to docId,
                        "teamId" to teamId
                    )
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 计划制定完成率 查询所有的(科室)主题列表
     */
    fun listTopicsDoctorNurse(teamId: String): Observable<List<CompletionTopic>> {
        // Returns the same List<CompletionTopic> type as listTopics, but sends only teamId, in the
        // body, under the listTopicByTeamId api-method.
        return observe(
            iService.listTopicsDoctorNurse(
                BizContent(
                    body = hashMapOf(
                        "teamId" to teamId
                    )
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 计划制定完成列表 根据主题查询表单
     */
    fun listForms(topicId: String, queryFormType: String): Observable<CompletionForm> {
        // topicId and queryFormType go in urlParams. Compare listFormsDoctorNurse, which sends
        // only topicId and puts it in the body.
        return observe(
            iService.listForms(
                BizContent(
                    urlParams = hashMapOf(
                        "topicId" to topicId,
                        "queryFormType" to queryFormType
                    )
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 计划制定完成率 根据  topicId  查询表单
     */
    fun listFormsDoctorNurse(topicId: String): Observable<CompletionForm> {
        // Both form lookups unwrap to CompletionForm, so callers can handle their results alike.
        // This one uses the listFormListByTopicId api-method.
        return observe(
            iService.listFormsDoctorNurse(
                BizContent(
                    body = hashMapOf(
                        "topicId" to topicId
                    )
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 根据 topicId 这个医生的 所有表单id列表
     */
    fun listAllFormIds(
        docId: String,
        teamId: String,
        queryFormType: String
    ): Observable<List<String>> {
        // The request carries docId, teamId and queryFormType in urlParams, with no topic id, and
        // yields the form ids as a List<String>.
        return observe(
            iService.listAllFormIds(
                BizContent(
                    urlParams = hashMapOf(
                        "docId" to docId,
                        "teamId" to teamId,
                        "queryFormType" to queryFormType
                    )
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 查询 某一表单下所有人
     */
    fun listPlansSelectAll(formNum: HashMap<*, *>): Observable<UserIdPhone> {
        // Accepts any HashMap as the body with no key or value types, so nothing about its
        // contents is checked at compile time. The result type matches queryingAllUsers.
        return observe(iService.listPlansSelectAll(BizContent(
            body = formNum
        ))).map(HttpResultFunc())
    }

    /**
     * 获取处方笺标识
     */
    fun getPrescriptionFlag(dossierId: String): Observable<Map<String, String>> {
        // dossierId goes in urlParams. The flag comes back inside an untyped string map, not as a
        // typed field.
        return observe(
            iService.getPrescriptionFlag(
                BizContent(
                    urlParams = hashMapOf(
                        "dossierId" to dossierId
                    )
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 高危患者标记
     */
    fun getDossierDangerInfo(id: String): Observable<DangerousnessDetailEntity> {
        // Looks up one record by the id argument, sent under the key id in urlParams, and unwraps
        // it to DangerousnessDetailEntity.
        return observe(
            iService.getDossierDangerInfo(
                BizContent(
                    urlParams = hashMapOf(
                        "id" to id
                    )
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 医生端获取待审核 签约医生列表
     */
    fun getDoctorSignList(doctorId: String, pageNo: Int, pageSize: Int, status: String): Observable<AuditContractData> {
        // doctorId goes in urlParams, while pageNo, pageSize and status go in query. Paging here
        // therefore travels in a different part of BizContent than in listAbnormalReminders.
        return observe(
            iService.getDoctorSignList(
                BizContent( urlParams = hashMapOf("doctorId" to doctorId),
                    query = hashMapOf("pageNo" to pageNo, "pageSize" to pageSize, "status" to status))
            )
        ).map(HttpResultFunc())
    }

    /**
     * 获取合约详细信息
     */
    fun getDoctorCheckSignDetail(signRelId: String): Observable<AuditContractDetailData> {
        // signRelId goes in urlParams, and the answer is unwrapped to AuditContractDetailData.
        return observe(
            iService.getDoctorCheckSignDetail(
                BizContent(
                    urlParams = hashMapOf("signRelId" to signRelId)
                )
            )
        ).map(HttpResultFunc())
    }

    /**
     * 校验本次签约信息
     */
    fun checkUserSignInfo(signInfo: SignInfo?): Observable<SignInfoData> {
        // Posts the nullable SignInfo as the body and unwraps the answer to SignInfoData.
        return observe(
            iService.checkUserSignInfo(BizContent(
                body = signInfo
            ))
        ).map(HttpResultFunc())
    }

    /**
     * 更改医生登录状态
     */
    fun changeLoginStatus(doctorId: String, status: String): Observable<HttpResult<Any>> {
        // doctorId and status go in urlParams. The HttpResult<Any> is returned unmapped, so
        // checking the outcome is left to the caller.
        return observe(
            iService.changeLoginStatus(
                BizContent(
                    urlParams = hashMapOf("doctorId" to doctorId, "status" to status)
                )
            ))
    }

    /**
     * 处方保存
     */
    fun savePrescription(map: Map<String, Any>): Observable<Map<String, String>> {
        // Forwards the caller's map as the body. The interface sends the savePrescriptionNew
        // api-method, and the answer is an untyped string map.
        return observe(
        iService.savePrescription(
            BizContent(
                body = map
            )
        )).map(HttpResultFunc())
    }

    /**
     * 处方查询
     */
    fun getPrescription(prescriptionId: String): Observable<List<PrescribeMedicine>> {
        // prescriptionId goes in urlParams. It calls the getPrescriptionNew api-method and exposes
        // the MutableList as List<PrescribeMedicine>.
        return observe(
            iService.getPrescription(
                BizContent(
                    urlParams = hashMapOf("prescriptionId" to prescriptionId)
                )
            ))
            .map(HttpResultFunc())
    }

    /**
     * 医生的图文、电话咨询订单
     */
    fun getOrders(doctorId: String): Observable<List<com.fenrivan.followup.entity.OfficeOrder>> {
        // doctorId goes in the body here, whereas getPrescriptionList just below sends doctorId in
        // urlParams. The entity type is written with its full package name because it is not
        // imported.
        return observe(iService.getOrders(BizContent(body = hashMapOf("doctorId" to doctorId))))
            .map(HttpResultFunc())
    }

    /**
     * 获取来的训练方案
     */
    fun getPrescriptionList(doctorId: String): Observable<List<MedRecommendHistory>> {
        // doctorId goes in urlParams. The interface's MutableList<MedRecommendHistory> is exposed
        // as a List.
        return observe(
            iService.getPrescriptionList(
                BizContent(
                    urlParams = hashMapOf("doctorId" to doctorId)
                )
            ))
            .map(HttpResultFunc())

    }

    /**
     * 根据订单编号获取医生信息
     */
    fun getAdvUserInfo(orderNo: String): Observable<Map<String, String>> {
        // orderNo goes in urlParams, and the result is an untyped string map.
        return observe(
            iService.getAdvUserInfo(
                BizContent(
                    urlParams = hashMapOf("orderNo" to orderNo)
                )
            ))
            .map(HttpResultFunc())
    }

    /**
     * 查询某一体系下患者随访负责和主诊护士列表
     */
    fun getChargeInfo(teamId: String): Observable<Map<String, List<Map<String, String>>>> {
        // teamId goes in the body. The payload is a map from string keys to lists of string maps,
        // returned as is, without conversion to typed entities.
        return observe(iService.getChargeInfo(BizContent(
            body = hashMapOf("teamId" to teamId)
        ))).map(HttpResultFunc())
    }

    interface IService {
        @Headers("api-method: jkl-yw.ywapp.addFocus", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun addFocus(@Body bizContent: BizContent): Observable<HttpResult<Any>>

        @Headers("api-method: jkl-yw.ywapp.cancelFocus", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun cancelFocus(@Body bizContent: BizContent): Observable<HttpResult<Any>>

        /**
         * The Kotlin name listDoctorNurse maps to the getDoctorListByTeamId operation. Names and
         * api-method values differ throughout, so search by the header string when tracing a
         * server call.
         */
        @Headers(
            "api-method: jkl-yw.ywapp.getDoctorListByTeamId",
            "api-data-type: json",
            "api-version: v1.0"
        )
        @POST("gateway/index")
        fun listDoctorNurse(@Body bizContent: BizContent): Observable<HttpResult<DoctorNurseWrapper>>

        /**
         * listCsmMsg and listCsmMsgInDep share the MsgInfo payload, which lets
         * Rx1Service.listCsmMsg pick either one and map the result once.
         */
        @Headers("api-method: jkl-yw.ywapp.listCsmMsg", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun listCsmMsg(@Body bizContent: BizContent): Observable<HttpResult<MsgInfo>>

        @Headers("api-method: jkl-yw.ywapp.listCsmMsgInDep", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun listCsmMsgInDep(@Body bizContent: BizContent): Observable<HttpResult<MsgInfo>>

        @Headers(
            "api-method: jkl-yw.ywapp.getRecheckList",
            "api-data-type: json",
            "api-version: v1.0"
        )
        @POST("gateway/index")
        fun getRecheckList(@Body bizContent: BizContent): Observable<HttpResult<RemindPatient>>

        /**
         * 根据时间获取血压和心率的数据
         */
        @Headers(
            "api-method: jkl-yw.ywapp.getCsmPressureAndRateByTime",
            "api-data-type: json",
            "api-version: v1.0"
        )
        /**
         * Yields table data for the caller's map. getCsmPressureRateLineChartData below takes
         * urlParams instead and yields chart data.
         */
        @POST("gateway/index")
        fun getCsmPressureAndRateByTime(@Body bizContent: BizContent): Observable<HttpResult<BPTableData>>

        /**
         * NEW 根据时间获取血压和心率的数据
         */
        @Headers(
            "api-method: jkl-yw.ywapp.getCsmPressureRateLineChartData",
            "api-data-type: json", "api-version: v1.0"
        )
        @POST("gateway/index")
        fun getCsmPressureRateLineChartData(@Body bizContent: BizContent): Observable<HttpResult<BPChartData>>

        /**
         * saveCsmBloodPressureAndRate保存血压和心率的数据
         */
        @Headers(
            "api-method: jkl-yw.ywapp.saveCsmBloodPressureAndRate",
            "api-data-type: json", "api-version: v1.0"
        )
        /**
         * The Kotlin name saveBPAndHR differs from its api-method, saveCsmBloodPressureAndRate.
         */
        @POST("gateway/index")
        fun saveBPAndHR(@Body bizContent: BizContent): Observable<HttpResult<Any>>

        @Headers(
            "api-method: jkl-yw.ywapp.listAbnormalReminders",
            "api-data-type: json", "api-version: v1.0"
        )
        /**
         * Declares AbnormalEntity as the payload, which Rx1Service.listAbnormalReminders unwraps.
         */
        @POST("gateway/index")
        fun listAbnormalReminders(@Body bizContent: BizContent): Observable<HttpResult<AbnormalEntity>>

        @Headers(
            "api-method: jkl-yw.ywapp.setAbnormalReminderCsmMsgRead",
            "api-data-type: json",
            "api-version: v1.0"
        )
        @POST("gateway/index")
        fun setAbnormalReminderCsmMsgRead(@Body bizContent: BizContent): Observable<HttpResult<Any>>

        /**
         * Declared as getDossierDangerList, and reached through Rx1Service.getDangerousnessList.
         */
        @Headers("api-method: jkl-yw.ywapp.getDossierDangerList", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getDossierDangerList(@Body bizContent: BizContent): Observable<HttpResult<DangerousnessEntity>>

        @Headers("api-method: jkl-yw.ywapp.getDepartmentMemberInfo", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getDepartmentMemberInfo(@Body bizContent: BizContent): Observable<HttpResult<List<TeamMember>>>

        @Headers("api-method: jkl-yw.ywapp.upload", "api-data-type: form-data", "api-version: v1.0")
        @POST("gateway/index")
        fun uploadFile(@Body bizContent: BizContent): Observable<HttpResult<List<File4Json.FileInfo>>>

        /**
         * 检查穿刺的检查结果展示
         */
        @Headers("api-method: jkl-yw.ywapp.getExaInfo", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getExaInfo(@Body bizContent: BizContent): Observable<HttpResult<ExaInfo>>

        /**
         * 检验报告结果
         */
        @Headers("api-method: jkl-yw.ywapp.getLisInfo", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getLisInfo(@Body bizContent: BizContent): Observable<HttpResult<LisInfo>>

        /**
         * 检查穿刺的检查结果展示
         */
        @Headers(
            "api-method: jkl-yw.ywapp.getRisInfoPost", "api-data-type: json",
            "api-version: v1.0"
        )
        /**
         * Its api-method is getRisInfoPost, while the Kotlin name stays getRisInfo.
         */
        @POST("gateway/index")
        fun getRisInfo(@Body bizContent: BizContent): Observable<HttpResult<RisInfo>>

        /**
         * 诊疗信息
         */
        @Headers("api-method: jkl-yw.ywapp.getEmrInfo", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getEmrInfo(@Body bizContent: BizContent): Observable<HttpResult<EmrInfo>>

        /**
         * 临床科研信息
         */
        @Headers("api-method: jkl-yw.ywapp.getSumInfo", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getSumInfo(@Body bizContent: BizContent): Observable<HttpResult<SumInfo>>

        /**
         * 主页底部主题列表
         */
        @Headers("api-method: jkl-yw.ywapp.topicList", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getTopicList(@Body bizContent: BizContent): Observable<HttpResult<List<BottomTopic>>>

        /**
         * 主页底部表单列表
         */
        @Headers("api-method: jkl-yw.ywapp.formListNew", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getFormList(@Body bizContent: BizContent): Observable<HttpResult<List<BottomForm>>>

        /**
         * 快速填写 获取已经填写的随访的数目
         */
        @Headers("api-method: jkl-yw.ywapp.count", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getFormNum(@Body bizContent: BizContent): Observable<HttpResult<FormNum>>

        /**
         * 快速随访[取消]列表，查询当天的加入随访计划的患者列表
         */
        @Headers("api-method: jkl-yw.ywapp.queryingForm", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getTheForms(@Body bizContent: BizContent): Observable<HttpResult<TheForm>>

        /**
         * 查询所有的user_id和患者的phone_mobile
         */
        @Headers("api-method: jkl-yw.ywapp.queryingAllUsers", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun queryingAllUsers(@Body bizContent: BizContent): Observable<HttpResult<UserIdPhone>>

        /**
         * 在线咨询-->消息记录--> 输入内容 详情
         */
        @Headers("api-method: jkl-yw.ywapp.listReplies", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getOrderDetail(@Body bizContent: BizContent): Observable<HttpResult<MutableList<Consult>>>

        /**
         * Returns HttpResult<Any>, which Rx1Service.sendAdvReply passes on unmapped.
         */
        @Headers("api-method: jkl-yw.ywapp.sendAdvReply", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun sendAdvReply(@Body bizContent: BizContent): Observable<HttpResult<Any>>

        /**
         * 获取患者预约此时的单子状态
         */
        @Headers("api-method: jkl-yw.ywapp.getMsgLog", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getMsgLogStatus(@Body bizContent: BizContent): Observable<HttpResult<MsgLogStatus>>

        /**
         * 获取未读信息
         */
        @Headers("api-method: jkl-yw.ywapp.getTODONum", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getNoReadNum(@Body bizContent: BizContent): Observable<NoReadNum>

        /**
         * Declared with MutableList, which Rx1Service widens to List<XuanJiao>.
         */
        @Headers("api-method: jkl-yw.ywapp.getXuanJiaoList", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getXuanJiaoList(@Body bizContent: BizContent): Observable<HttpResult<MutableList<XuanJiao>>>

        /**
         * 查询患者视图基本信息
         */
        @Headers(
            "api-method: jkl-yw.ywapp.getRuzuInfoConfiguration",
            "api-data-type: json",
            "api-version: v1.0"
        )
        /**
         * The Kotlin name getDossier maps to the getRuzuInfoConfiguration api-method.
         */
        @POST("gateway/index")
        fun getDossier(@Body bizContent: BizContent): Observable<HttpResult<PatientBasicTemplate4Json.PatientBasic>>

        /**
         * 签随风量表筛查
         */
        @Headers(
            "api-method: jkl-yw.ywapp.isBrainPawnScreen",
            "api-data-type: json",
            "api-version: v1.0"
        )
        @POST("gateway/index")
        fun isBrainPawnScreen(@Body bizContent: BizContent): Observable<HttpResult<Screen>>

        /*
     * 计划制定完成率统计    随访完成率  type=0
     */
        @Headers(
            "api-method: jkl-yw.ywapp.getCompletionRateStatisticsResult",
            "api-data-type: json",
            "api-version: v1.0"
        )
        /**
         * This declaration and the next two share the same header, path and parameter. Only their
         * names differ, and for the patient variant the payload type too. The flag that Rx1Service
         * writes into the body marks which one is meant.
         */
        @POST("gateway/index")
        fun getCompletionRateStatisticsResult(@Body bizContent: BizContent): Observable<HttpResult<CompletionRateResult>>

        /*
     * 计划制定完成率统计    患者随访完成率  type=1
     */
        @Headers(
            "api-method: jkl-yw.ywapp.getCompletionRateStatisticsResult",
            "api-data-type: json",
            "api-version: v1.0"
        )
        /**
         * Same request shape as the declaration above; only the payload type
         * PatientCompletionRateResult sets it apart.
         */
        @POST("gateway/index")
        fun getPatientCompletionRateStatisticsResult(@Body bizContent: BizContent): Observable<HttpResult<PatientCompletionRateResult>>

        /*
     * 计划制定完成率统计    医护人员随访完成率  type=2
     */
        @Headers(
            "api-method: jkl-yw.ywapp.getCompletionRateStatisticsResult",
            "api-data-type: json",
            "api-version: v1.0"
        )
        /**
         * Identical to the flag-0 declaration in header and payload type. Rx1Service sends flag
         * "2" through it.
         */
        @POST("gateway/index")
        fun getMedicalStaffCompletionRateStatisticsResult(@Body bizContent: BizContent): Observable<HttpResult<CompletionRateResult>>

        /**
         * 保存附件关联信息
         */
        @Headers("api-method: jkl-yw.ywapp.saveDocAttach", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun saveDocAttach(@Body bizContent: BizContent): Observable<HttpResult<Map<String, String>>>

        /**
         * 删除附件关联信息
         */
        @Headers("api-method: jkl-yw.ywapp.delDocAttach", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun delDocAttach(@Body bizContent: BizContent): Observable<HttpResult<Any>>

        /**
         * 计划制定完成率 查询所有的(科室)主题列表
         */
        @Headers(
            "api-method: jkl-yw.ywapp.listTopicByTeamId",
            "api-data-type: json",
            "api-version: v1.0"
        )
        /**
         * The Kotlin name listTopicsDoctorNurse maps to the listTopicByTeamId api-method.
         */
        @POST("gateway/index")
        fun listTopicsDoctorNurse(@Body bizContent: BizContent): Observable<HttpResult<List<CompletionTopic>>>

        /**
         * 计划制定完成率 根据  topicId  查询表单
         */
        @Headers(
            "api-method: jkl-yw.ywapp.listFormListByTopicId",
            "api-data-type: json",
            "api-version: v1.0"
        )
        /**
         * The Kotlin name listFormsDoctorNurse maps to the listFormListByTopicId api-method.
         */
        @POST("gateway/index")
        fun listFormsDoctorNurse(@Body bizContent: BizContent): Observable<HttpResult<CompletionForm>>

        /**
         * 计划制定完成列表 根据主题查询表单
         */
        @Headers("api-method: jkl-yw.ywapp.listForms", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun listForms(@Body bizContent: BizContent): Observable<HttpResult<CompletionForm>>

        /**
         * 随访计划完成--查询 某一天 随访计划的病人列表
         */
        @Headers("api-method: jkl-yw.ywapp.listPlans", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun listPlans(@Body bizContent: BizContent): Observable<HttpResult<TheFormCompletion>>

        /**
         * 计划制定完成率 查询某一个随访列表的患者
         */
        @Headers("api-method: jkl-yw.ywapp.getDetailDescByDossier", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getDetailDescByDossier(@Body bizContent: BizContent): Observable<HttpResult<PlansPatientResult>>

        /**
         * 计划制定完成率 查询某一个随访列表的医生和护士
         */
        @Headers("api-method: jkl-yw.ywapp.getEndDetailForManual", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun getEndDetailForManual(@Body bizContent: BizContent): Observable<HttpResult<TheFormCompletion>>

        /**
         * 这个医生的 所有表单id列表
         */
        @Headers("api-method: jkl-yw.ywapp.listAllFormIds", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun listAllFormIds(@Body bizContent: BizContent): Observable<HttpResult<List<String>>>

        /**
         * 查询 某一表单下所有人
         */
        @Headers(
            "api-method: jkl-yw.ywapp.listPlansSelectAll",
            "api-data-type: json",
            "api-version: v1.0"
        )
        /**
         * Returns UserIdPhone, the same payload type as queryingAllUsers, under its own
         * api-method.
         */
        @POST("gateway/index")
        fun listPlansSelectAll(@Body bizContent: BizContent): Observable<HttpResult<UserIdPhone>>

        /**
         * 计划制定完成率 查询某一个医生(护士)的某一主题下的随访列表
         */
        @Headers("api-method: jkl-yw.ywapp.completionTopics", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun listTopics(@Body bizContent: BizContent): Observable<HttpResult<List<CompletionTopic>>>

        /**
         * 获取处方笺标识
         */
        @Headers(
            "api-method: jkl-yw.ywapp.getPrescriptionFlag",
            "api-data-type: json",
            "api-version: v1.0"
        )
        @POST("gateway/index")
        fun getPrescriptionFlag(@Body bizContent: BizContent): Observable<HttpResult<Map<String, String>>>

        /**
         * 高危病人管理
         */
        @Headers(
            "api-method: jkl-yw.ywapp.getDossierDangerInfo",
            "api-data-type: json",
            "api-version: v1.0"
        )
        @POST("gateway/index")
        fun getDossierDangerInfo(@Body bizContent: BizContent): Observable<HttpResult<DangerousnessDetailEntity>>

        /**
         * 按照状态查询签约列表
         */
        @Headers(
            "api-method: jkl-yw.ywapp.getDoctorSignList",
            "api-data-type: json",
            "api-version: v1.0"
        )
        /**
         * Declares AuditContractData, which Rx1Service.getDoctorSignList unwraps after sending its
         * paging in query.
         */
        @POST("gateway/index")
        fun getDoctorSignList(@Body bizContent: BizContent): Observable<HttpResult<AuditContractData>>

        /**
         * 获取合约详细信息
         */
        @Headers(
            "api-method: jkl-yw.ywapp.getDoctorCheckSignDetail",
            "api-data-type: json",
            "api-version: v1.0"
        )
        @POST("gateway/index")
        fun getDoctorCheckSignDetail(@Body bizContent: BizContent): Observable<HttpResult<AuditContractDetailData>>

        /**
         * 校验本次签约信息
         */
        @Headers(
            "api-method: jkl-yw.ywapp.checkUserSignInfo",
            "api-data-type: json",
            "api-version: v1.0"
        )
        @POST("gateway/index")
        fun checkUserSignInfo(@Body bizContent: BizContent): Observable<HttpResult<SignInfoData>>

        /**
         * 更改登录状态
         */
        @Headers(
            "api-method: jkl-yw.ywapp.changeLoginStatus",
            "api-data-type: json",
            "api-version: v1.0"
        )
        /**
         * Returns HttpResult<Any>; Rx1Service.changeLoginStatus does not unwrap it.
         */
        @POST("gateway/index")
        fun changeLoginStatus(@Body bizContent: BizContent): Observable<HttpResult<Any>>

        /**
         * 处方保存
         */
        @Headers(
            "api-method: jkl-yw.ywapp.savePrescriptionNew",
            "api-data-type: json",
            "api-version: v1.0"
        )
        /**
         * The parameter is a nullable BizContent?, unlike most declarations.
         * Rx1Service.savePrescription passes a newly built, non-null one.
         */
        @POST("gateway/index")
        fun savePrescription(@Body bizContent: BizContent?): Observable<HttpResult<Map<String, String>>>

        /**
         * 处方信息
         */
        @Headers(
            "api-method: jkl-yw.ywapp.getPrescriptionNew",
            "api-data-type: json",
            "api-version: v1.0"
        )
        /**
         * Also takes a nullable BizContent?, and Rx1Service.getPrescription likewise builds one
         * with prescriptionId.
         */
        @POST("gateway/index")
        fun getPrescription(@Body bizContent: BizContent?): Observable<HttpResult<MutableList<PrescribeMedicine>>>

        /**
         * 处方历史
         */
        @Headers(
            "api-method: jkl-yw.ywapp.getPrescriptionList",
            "api-data-type: json",
            "api-version: v1.0"
        )
        @POST("gateway/index")
        fun getPrescriptionList(@Body bizContent: BizContent): Observable<HttpResult<MutableList<MedRecommendHistory>>>

        /**
         * The payload entity is written with its full package name, matching the wrapper method in
         * Rx1Service.
         */
        @Headers(
            "api-method: jkl-yw.ywapp.getOrders",
            "api-data-type: json",
            "api-version: v1.0"
        )
        @POST("gateway/index")
        fun getOrders(@Body bizContent: BizContent): Observable<HttpResult<MutableList<com.fenrivan.followup.entity.OfficeOrder>>>

        /**
         * 根据订单编号获取医生信息
         */
        @Headers(
            "api-method: jkl-yw.ywapp.getAdvUserInfo",
            "api-data-type: json",
            "api-version: v1.0"
        )
        @POST("gateway/index")
        fun getAdvUserInfo(@Body bizContent: BizContent): Observable<HttpResult<Map<String, String>>>

        /**
         * 查询患者的切口愈合状态
         */
        @Headers(
            "api-method: jkl-yw.ywapp.getAdvOrderHealingInfo",
            "api-data-type: json",
            "api-version: v1.0"
        )
        /**
         * Takes a nullable BizContent and declares a Map<String, Any> payload, so values of mixed
         * types come back untyped.
         */
        @POST("gateway/index")
        fun getAdvOrderHealingInfo(@Body bizContent: BizContent?): Observable<HttpResult<Map<String, Any>>>

        /**
         * 查询某一体系下患者随访负责和主诊护士列表
         */
        @Headers(
            "api-method: jkl-yw.ywapp.getChargeInfo",
            "api-data-type: json",
            "api-version: v1.0"
        )
        /**
         * The nested generic type declared here must match Rx1Service.getChargeInfo's return type
         * exactly for its map(HttpResultFunc()) step to type-check.
         */
        @POST("gateway/index")
        fun getChargeInfo(@Body bizContent: BizContent): Observable<HttpResult<Map<String, List<Map<String, String>>>>>
    }

}
