/*
 * Exposes the message endpoints as static calls. Each call forwards to one shared ApiService and
 * returns the service's Observable with its threading already set. The service is built from the
 * platform provider and the internet base URL on first use, so callers need no setup. Each method
 * subscribes on the io scheduler and delivers results and errors on the Android main thread, so
 * subscribers can touch views directly.
 */
package com.fenrivan.message.api

import com.fenrivan.library.Constant
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.api.Rx2InternetPlatformApiProvider
import com.fenrivan.library.network.SimpleEntity
import com.fenrivan.message.entity.AbnormalReminder
import com.fenrivan.message.entity.CriticalReminder
import com.fenrivan.message.entity.ExpertMsg
import com.fenrivan.message.entity.PatientMsg
import com.fenrivan.message.entity.SystemReminder
import com.fenrivan.message.entity.TeamMsg

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

/**
 * Api接口
 *
 */
class ApiManager {

    companion object {
        /**
         * 使用实例进行网络请求
         */
        private val mApiService: ApiService by lazy {
            // lazy, in its default synchronized mode, builds the service once, on the first call
            // to any method below. Every later request reuses that instance.
            Rx2InternetPlatformApiProvider.instance.createService(ApiService::class.java
                    , Constant.BASE_URL_INTERNET)
        }

        /***
         * 获取消息列表
         */
        @JvmStatic
        fun findDocMsgList(bizContent: BizContent): Observable<PatientMsg> {
            // Every method uses the same pair of operators. subscribeOn moves the upstream
            // subscription to the io pool wherever it sits in the chain. observeOn switches only
            // the emissions after it to the main thread. Because of this, their order here does
            // not change which thread runs what.
            return mApiService.findDocMsgList(bizContent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }

        /***
         * 患者消息：消息类型（或只有一类时的消息）
         */
        @JvmStatic
        fun findDocMsgTypes(params: HashMap<String, String>): Observable<PatientMsg> {
            // The caller's map is passed as the BizContent body. deleteMsg(msgId) differs: it
            // fills params instead.
            return mApiService.findDocMsgTypes(BizContent(body = params))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }

        @JvmStatic
        fun deleteMsg(msgId: String): Observable<SimpleEntity> {
            // A convenience overload that wraps a single id into params. For example, msgId "42"
            // becomes params {msgId=42}. It is sent through the same service method as the
            // BizContent overload below.
            return mApiService.deleteMsg(BizContent(params = hashMapOf("msgId" to msgId)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }

        /***
         * 删除消息
         */
        @JvmStatic
        fun deleteMsg(bizContent: BizContent): Observable<SimpleEntity> {
            return mApiService.deleteMsg(bizContent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }

        /***
         * 全部已读
         */
        @JvmStatic
        fun cancelAllDocMsgStatus(bizContent: BizContent): Observable<SimpleEntity> {
            return mApiService.cancelAllDocMsgStatus(bizContent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }

        /***
         * 单条标记已读
         */
        @JvmStatic
        fun cancelDocMsgStatus(bizContent: BizContent): Observable<SimpleEntity> {
            return mApiService.cancelDocMsgStatus(bizContent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }

        /***
         * 获取专科动态
         */
        @JvmStatic
        fun getExpertMsgList(bizContent: BizContent): Observable<List<ExpertMsg>> {
            // The list is passed through exactly as the service emits it. An empty list reaches
            // onNext like any other value.
            return mApiService.getExpertMsgList(bizContent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }

        /***
         * 获取危急值提醒
         */
        @JvmStatic
        fun getCriticalList(bizContent: BizContent): Observable<CriticalReminder> {
            return mApiService.getCriticalList(bizContent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }

        /***
         * 获取异常结果提醒
         */
        @JvmStatic
        fun getAbnormalList(bizContent: BizContent): Observable<AbnormalReminder> {
            return mApiService.getAbnormalList(bizContent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }

        /***
         * 获取团队讨论
         */
        @JvmStatic
        fun getTeamMsgList(bizContent: BizContent): Observable<List<TeamMsg>> {
            return mApiService.getTeamMsgList(bizContent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }

        /***
         * 获取未读计数
         */
        @JvmStatic
        fun getNotReadNum(bizContent: BizContent): Observable<Map<String,Int>> {
            // The service's map of keys to counts is emitted unchanged. No key is checked or added
            // here.
            return mApiService.getNotReadNum(bizContent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }

        /***
         * 更改消息阅读状态
         */
        @JvmStatic
        fun setMsgStatusRead(bizContent: BizContent): Observable<SimpleEntity> {
            return mApiService.setMsgStatusRead(bizContent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }

        /***
         * 更改医嘱消息阅读状态
         */
        @JvmStatic
        fun setDoctorMsgStatusRead(bizContent: BizContent): Observable<SimpleEntity> {
            return mApiService.setDoctorMsgStatusRead(bizContent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }

        /***
         * 更新登录状态
         */
        @JvmStatic
        fun updateLoginStatus(bizContent: BizContent): Observable<SimpleEntity> {
            // The forwarding is the same as in the other methods, so a failure from the service
            // reaches the subscriber's onError on the main thread.
            return mApiService.updateLoginStatus(bizContent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }

        /***
         * 校验消息是否刷新
         */
        @JvmStatic
        fun isNeedRefresh(bizContent: BizContent) : Observable<Map<String, Boolean>> {
            // The service's map is emitted unchanged, and reading its flags is left to the caller.
            return mApiService.isNeedRefresh(bizContent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }

        /***
         * 获取系统消息
         */
        @JvmStatic
        fun getPropellingMovement(bizContent: BizContent): Observable<List<SystemReminder>> {
            return mApiService.getPropellingMovement(bizContent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }

        /***
         * 单条删除系统消息
         */
        @JvmStatic
        fun cancelPropellingMovement(bizContent: BizContent): Observable<SimpleEntity> {
            // Pairs with getPropellingMovement above: that method lists system messages and this
            // one removes a single one. Both go through the same shared service.
            return mApiService.cancelPropellingMovement(bizContent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }
    }
}
