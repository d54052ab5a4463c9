/*
 * Gives callers Rx observables of follow-up statistics. Each public method wraps its map in a
 * BizContent body and sends it through an IService built from the shared internet-platform
 * provider. The call then goes through BaseApi's observe, and HttpResultFunc maps the HttpResult
 * down to its payload type. countDossierGroup chooses between the department and topic endpoints
 * based on the teamId entry.
 */
package com.fenrivan.followup.api

import android.text.TextUtils
import com.fenrivan.followup.entity.statistics.GroupCount
import com.fenrivan.followup.rxnetwork.http.HttpResult
import com.fenrivan.followup.rxnetwork.http.HttpResultFunc
import com.fenrivan.library.Constant
import com.fenrivan.library.api.BizContent
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import rx.Observable

/**
 * 功能描述：统计相关接口
 */
class StatisticsApi private constructor() : BaseApi() {

  /**
   * Created once for each StatisticsApi, against Constant.BASE_URL_INTERNET.
   */
  private val iService: IService =
      RxInternetPlatformApiProvider.instance.createService(
          IService::class.java, Constant.BASE_URL_INTERNET)

  companion object {
    private var instance: StatisticsApi? = null

    // The outer null check skips the lock once the object exists. The inner check keeps two
    // threads that both saw null from each building an instance. The declared type is nullable,
    // even though the getter assigns the field before returning it.
    @JvmStatic
    val ins: StatisticsApi?
      get() {
        if (instance == null) {
          synchronized(StatisticsApi::class.java) {
            if (instance == null) {
              instance = StatisticsApi()
            }
          }
        }
        return instance
      }
  }

  /**
   * Every endpoint posts to the same gateway path, and only the api-method header tells the server
   * which operation to run.
   */
  interface IService {

    /**
     * 统计专案列表里，各专案下有多少档案 门诊专用【科室级】
     */
    @Headers(
        "api-method: jkl-yw.ywapp.countDossierGroupByDept",
        "api-data-type: json",
        "api-version: v1.0"
    )
    @POST("gateway/index")
    fun countDossierGroupByDept(@Body bizContent: BizContent): Observable<HttpResult<List<GroupCount>>>

    /**
     * 统计专案列表里，各专案下有多少档案
     */
    @Headers(
        "api-method: jkl-yw.ywapp.countDossierGroupByTopic",
        "api-data-type: json",
        "api-version: v1.0"
    )
    @POST("gateway/index")
    fun countDossierGroupByTopic(@Body bizContent: BizContent): Observable<HttpResult<List<GroupCount>>>

    /**
     * 统计档案状况【包括统计患者总数、待入组患者数、随访患者数、已结束的专案数】
     */
    @Headers(
        "api-method: jkl-yw.ywapp.countDossier",
        "api-data-type: json",
        "api-version: v1.0"
    )
    @POST("gateway/index")
    fun countDossier(@Body bizContent: BizContent): Observable<HttpResult<List<Int>>>

  }


  /**
   * 统计档案状况【包括统计患者总数、待入组患者数、随访患者数、已结束的专案数】
   */
  fun countDossier(map: Map<String, String>?): Observable<List<Int>> {
    // The map may be null; it is handed to BizContent as the body unchanged.
    return observe(iService.countDossier(BizContent(body = map)))
        .map(HttpResultFunc<List<Int>>())
  }


  /**
   * 统计专案列表里，各专案下有多少档案
   */
  fun countDossierGroup(map: Map<String, String>): Observable<List<GroupCount>> {
    // TextUtils.isEmpty treats a missing key (null) and an empty string alike. So {} or {"teamId":
    // ""} goes to the department count, while {"teamId": "7"} goes to the topic count. The whole
    // map is sent as the body in both cases.
    return if (TextUtils.isEmpty(map["teamId"])) {//门诊，不带、或者为空
      observe(iService.countDossierGroupByDept(BizContent(body = map)))
          .map(HttpResultFunc<List<GroupCount>>())
    } else {//小组
      observe(iService.countDossierGroupByTopic(BizContent(body = map)))
          .map(HttpResultFunc<List<GroupCount>>())
    }
  }
}
