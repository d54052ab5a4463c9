/*
 * Provides helpers that run network requests and route their results. The Observable `execute`
 * overloads subscribe to a stream, optionally bound to a LifecycleProvider. Their errors go either
 * to `onError`, which logs and shows a toast, or to a caller-supplied block. The BaseViewModel
 * extensions launch a suspend request in `viewModelScope` and can drive `showLoading` around it.
 * They pass an ApiResponse whose `isSuccess()` is true to `successBlock`, and turn any other
 * outcome into a Throwable for the error block.
 */
package com.fenrivan.library.network

import androidx.lifecycle.viewModelScope
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.exception.DorlatecException
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenrivan.library.api.ApiResponse
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Observable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * RxJava Observable的扩展方法，订阅事件，自动绑定LifecycleProvider
 *
 * @param onNextBlock     订阅成功会回调
 * @param provider        LifecycleProvider
 */
fun <T> Observable<T>.execute(
    onNextBlock: (T) -> Unit,
    provider: LifecycleProvider<*>? = null
) {
    // `bindToLifecycle` ends the stream when the provider's lifecycle ends; without a provider the
    // subscription lasts until the stream terminates.
    val observable = if (provider != null) bindToLifecycle(provider) else this
    observable.subscribe({ onNextBlock(it) }, { onError(it) })
}

fun <T> Observable<T>.execute(
    onNextBlock: (T) -> Unit,
    onErrorBlock: ((Throwable) -> Unit)?,
    provider: LifecycleProvider<*>? = null
) {
    val observable = if (provider != null) bindToLifecycle(provider) else this
    // A null `onErrorBlock` still supplies an error handler, so the error is consumed and ignored.
    observable.subscribe({ onNextBlock(it) }, { onErrorBlock?.invoke(it) })
}

/**
 * 异常处理
 */
fun onError(it: Throwable) {
    LogUtils.e(it)
    // ConnectException and UnknownHostException get the generic failure text, and a timeout gets
    // its own text. Any other exception keeps its message, or falls back to the generic text when
    // the message is null.
    var exceptionMsg: String? = it.message
    var errorMsg = "请求失败"
    if (it is ConnectException) {
        exceptionMsg = errorMsg
    }
    if (it is SocketTimeoutException) {
        exceptionMsg = "请求超时"
    }
    if (it is UnknownHostException) {
        exceptionMsg = errorMsg
    }
    ToastUtils.showShort(exceptionMsg ?: errorMsg)
}

/** With [autoError], a failure that has no [errorBlock] is shown by [onError]. */
fun <T> BaseViewModel.requestNoData(
    requestBlock: suspend () -> ApiResponse<T>,
    successBlock: (ApiResponse<T>) -> Unit,
    errorBlock: ((Throwable) -> Unit)? = null,
    withLoading: Boolean = false,
    autoError: Boolean = false
) {
    // An explicit `errorBlock` always wins, and `autoError` only matters when it is null; with
    // neither, failures are dropped.
    val failBlock = errorBlock ?: if (autoError) ::onError else null
    viewModelScope.launch {
        // Only the loading flag and `requestBlock` are guarded here, so an exception thrown inside
        // `successBlock` or `failBlock` is not caught by this block.
        runCatching {
            if (withLoading) {
                // `postValue` is used so the flag can be set from whatever thread the coroutine
                // runs on.
                showLoading.postValue(true)
            }
            requestBlock()
        }.onSuccess {
            if (withLoading) {
                showLoading.postValue(false)
            }
            if (it.isSuccess()) {
                successBlock(it)
            } else {
                // A reply that arrived but reports failure becomes a DorlatecException carrying
                // the response's code and msg.
                failBlock?.invoke(DorlatecException(it.code, it.msg))
            }
        }.onFailure {
            // Cancellation is rethrown so that it is not reported as a failure, and `showLoading`
            // is not reset on that path.
            if (it is CancellationException) throw it
            it.printStackTrace()
            if (withLoading) {
                showLoading.postValue(false)
            }
            failBlock?.invoke(it)
        }
    }
}

/**
 * Works like `requestNoData` without `autoError`; a business failure is wrapped in
 * BizFailedException with the whole response.
 */
fun <T> BaseViewModel.requestOriginResponse(
    requestBlock: suspend () -> ApiResponse<T>,
    successBlock: (ApiResponse<T>) -> Unit,
    errorBlock: ((Throwable) -> Unit)? = null,
    withLoading: Boolean = false
) {
    viewModelScope.launch {
        runCatching {
            if (withLoading) {
                showLoading.postValue(true)
            }
            requestBlock()
        }.onSuccess {
            if (withLoading) {
                showLoading.postValue(false)
            }
            if (it.isSuccess()) {
                successBlock(it)
            } else {
                errorBlock?.invoke(BizFailedException(it))
            }
        }.onFailure {
            if (it is CancellationException) throw it
            it.printStackTrace()
            if (withLoading) {
                showLoading.postValue(false)
            }
            errorBlock?.invoke(it)
        }
    }
}
