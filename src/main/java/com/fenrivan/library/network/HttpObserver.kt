/*
 * Base RxJava observer for network calls: errors are logged and shown as a short toast, while
 * subscribe and complete do nothing, leaving onNext to subclasses.
 */
package com.fenrivan.library.network

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.SocketTimeoutException

abstract class HttpObserver<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        // eg: SocketTimeoutException
        LogUtils.e(e)
        val msg = if (e is SocketTimeoutException) "连接超时" else e.message
        ToastUtils.showShort(msg ?: "")
    }

    override fun onComplete() {
    }

}
