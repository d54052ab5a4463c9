package com.fenrivan.library.common

import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The call form the list screens use (execute(request, observer, this)): runs the request off the
 * main thread, answers on it, and ends with the provider's lifecycle, as Observable.execute does.
 * Without a provider the request runs to its end. The observer may take a wider type than the
 * request gives (an HttpObserver<Any> for a list).
 */
fun <T> execute(observable: Observable<T>, observer: Observer<in T>, provider: LifecycleProvider<*>? = null) {
    observable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .let { if (provider != null) it.bindToLifecycle(provider) else it }
        .subscribe(observer)
}
