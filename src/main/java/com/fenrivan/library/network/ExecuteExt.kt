package com.fenrivan.library.network

import cn.com.dorlatec.base.exception.DorlatecException
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable

/**
 * The call form the workbench screens use (execute(request, { ... }, this)): the same as
 * request.execute({ ... }, this), failures going to onError.
 */
fun <T> execute(observable: Observable<T>, onNextBlock: (T) -> Unit, provider: LifecycleProvider<*>? = null) {
    observable.execute(onNextBlock, provider)
}

/**
 * The call form with named blocks the prescription screens and dialogs use
 * (request.execute(onNext = { ... }, onBizError = { ... }, context = this), or request.execute { ... }):
 * a failure the backend answered (a DorlatecException, its code and message) goes to [onBizError]
 * when given, every other failure (and a business one without [onBizError]) to onError.
 */
fun <T> Observable<T>.execute(
    context: LifecycleProvider<*>? = null,
    onBizError: ((DorlatecException) -> Unit)? = null,
    onNext: (T) -> Unit
) {
    execute(onNext, { e ->
        if (e is DorlatecException && onBizError != null) onBizError(e) else onError(e)
    }, context)
}

/** The same with its own error handling: request.execute({ ... }, { ... }, this). */
fun <T> execute(
    observable: Observable<T>,
    onNextBlock: (T) -> Unit,
    onErrorBlock: ((Throwable) -> Unit)?,
    provider: LifecycleProvider<*>? = null
) {
    observable.execute(onNextBlock, onErrorBlock, provider)
}
