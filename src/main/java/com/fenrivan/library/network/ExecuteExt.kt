package com.fenrivan.library.network

import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable

/**
 * The call form the workbench screens use (execute(request, { ... }, this)): the same as
 * request.execute({ ... }, this), failures going to onError.
 */
fun <T> execute(observable: Observable<T>, onNextBlock: (T) -> Unit, provider: LifecycleProvider<*>? = null) {
    observable.execute(onNextBlock, provider)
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
