/*
 * Shows a progress dialog while an RxJava 2 observable runs, and dismisses it when the stream
 * completes, errors or is disposed. apply moves subscription to the io scheduler and delivery to
 * the main thread. The dialog uses the activity passed to the constructor or, when none was given,
 * the top activity.
 */
package com.fenrivan.followup.api

import android.app.Activity

import com.blankj.utilcode.util.ActivityUtils
import com.fenrivan.followup.util.DialogUtil

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.lang.ref.WeakReference

/**
 * 全局显示ProgressDialog
 */
class ProgressTransformer<T>(activity: Activity? = null) : ObservableTransformer<T, T> {

    private val mSubject: Subject<Boolean> = PublishSubject.create()

    private lateinit var mActivityRef: WeakReference<Activity>

    init {
        if (activity != null) {
            mActivityRef = WeakReference(activity)
        }
    }


    /**
     * doOnSubscribe sits below subscribeOn, so showProgress runs on the subscribing thread, which
     * must be able to show a dialog. The completion and error dismissals come after observeOn, so
     * they run on the main thread.
     */
    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream.takeUntil(mSubject.filter { it }.take(1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { showProgress() }
                .doOnComplete { dismissProgress() }
                .doOnError { dismissProgress() }
                .doOnDispose { dismissProgress() }
    }

    private fun showProgress() {
        // isInitialized is checked because mActivityRef stays unset when the constructor received
        // null.
        val activity: Activity = if (this::mActivityRef.isInitialized) {
            mActivityRef.get()!!
        } else {
            ActivityUtils.getTopActivity()
        }
        DialogUtil.showProgress(activity)
    }

    private fun dismissProgress() {
        DialogUtil.dismissProgress()
    }
}
