package com.fenrivan.library.common

import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.Observer

/**
 * The call form the list screens use (execute(request, observer, this)): runs the request off the
 * main thread, answers on it, and ends with the provider's lifecycle, as Observable.execute does.
 */
fun <T> execute(observable: Observable<T>, observer: Observer<T>, provider: LifecycleProvider<*>) {
    observable.execute(observer, provider)
}
