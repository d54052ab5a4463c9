/*
 * Wraps three health gateway calls: listCsmWeight, saveWeight and listGly. Each public method puts
 * its argument in the body of a BizContent, posts it to the shared gateway/index path and passes
 * the call through observe from BaseApi. The two list calls then map through HttpResultFunc, so
 * callers get WeightData or BSData instead of the HttpResult wrapper. saveWeight returns the
 * HttpResult unchanged. A single instance is created lazily behind ins.
 */
package com.fenrivan.followup.api

import com.fenrivan.followup.rxnetwork.http.HttpResult
import com.fenrivan.followup.rxnetwork.http.HttpResultFunc
import com.fenrivan.followup.view.bloodsugar.BSData
import com.fenrivan.followup.view.weight.SaveWeight
import com.fenrivan.followup.view.weight.WeightData
import com.fenrivan.library.Constant
import com.fenrivan.library.api.BizContent
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import rx.Observable

class HealthApi private constructor() : BaseApi() {

    private val iService: IService = RxInternetPlatformApiProvider.instance
            .createService(IService::class.java, Constant.BASE_URL_INTERNET)

    interface IService {
        // All three methods post to the same path; only the api-method header tells the gateway
        // which operation to run.
        @POST("gateway/index")
        @Headers(
                "api-method: jkl-yw.ywapp.listCsmWeight",
                "api-data-type: json",
                "api-version: v1.0"
        )
        fun listCsmWeight(@Body bizContent: BizContent): Observable<HttpResult<WeightData?>?>?

        @POST("gateway/index")
        @Headers(
                "api-method: jkl-yw.ywapp.saveWeight",
                "api-data-type: json",
                "api-version: v1.0"
        )
        fun saveWeight(@Body bizContent: BizContent): Observable<HttpResult<Any>?>?

        @POST("gateway/index")
        @Headers(
                "api-method: jkl-yw.ywapp.listGly",
                "api-data-type: json",
                "api-version: v1.0"
        )
        fun listGly(@Body bizContent: BizContent): Observable<HttpResult<BSData?>?>?
    }

    // 体重
    fun listCsmWeight(map: Map<String?, Any?>?): Observable<WeightData?> {
        return observe(iService.listCsmWeight(BizContent(body = map))).map(HttpResultFunc())
    }

    fun saveWeight(saveWeight: SaveWeight?): Observable<HttpResult<Any>?> {
        // Unlike the list calls, there is no HttpResultFunc step here, so the caller receives the
        // whole HttpResult and must read its status itself.
        return observe(iService.saveWeight(BizContent(body = saveWeight)))
    }

    fun listGly(params: Map<String?, Any?>?): Observable<BSData?> {
        return observe(iService.listGly(BizContent(body = params))).map(HttpResultFunc())
    }

    companion object {

        private var instance: HealthApi? = null

        @JvmStatic
        val ins: HealthApi?
            get() {
                // Checked once without the lock and again inside it, so only the first caller pays
                // for synchronization and only one HealthApi is built.
                if (null == instance) {
                    synchronized(HealthApi::class.java) {
                        if (null == instance) {
                            instance = HealthApi()
                        }
                    }
                }
                return instance
            }
    }
}
