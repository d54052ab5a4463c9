package com.fenrivan.followup.rxnetwork.http

import cn.com.dorlatec.base.exception.DorlatecException
import rx.functions.Func1

/**
 * Unwraps a gateway reply: an accepted reply gives its payload (which may be null), a refused one
 * fails the stream with a [DorlatecException] carrying the server's status code and message, which
 * the subscriber shows to the user. No reply at all fails it with code "-1" and no message.
 */
open class HttpResultFunc<T> : Func1<HttpResult<T>?, T> {

    override fun call(httpResult: HttpResult<T>?): T {
        if (httpResult == null) {
            throw DorlatecException("-1", "")
        }
        if (!httpResult.isSuccess) {
            throw DorlatecException(httpResult.status ?: "", httpResult.msg ?: "")
        }
        return httpResult.data
    }
}
