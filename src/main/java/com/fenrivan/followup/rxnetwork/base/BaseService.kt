package com.fenrivan.followup.rxnetwork.base

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Base of the RxJava 1 clients: [observe] runs a call on the io scheduler and hands its result
 * to the main thread. Some service interfaces declare their calls' Observables nullable;
 * Retrofit never gives null, so observe takes them as they are declared.
 */
open class BaseService {

    fun <T> observe(observable: Observable<T>?): Observable<T> {
        return requireNotNull(observable)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
