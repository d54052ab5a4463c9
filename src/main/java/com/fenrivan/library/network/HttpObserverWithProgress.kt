/*
 * Wraps an HttpObserver call in a progress dialog. onSubscribe shows it on the given activity, or
 * on the top activity when none was passed, and onComplete or onError dismisses it before the base
 * error handling runs.
 */
package com.fenrivan.library.network

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.fenrivan.library.utils.DialogUtils
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

abstract class HttpObserverWithProgress<T>(activity: AppCompatActivity? = null) : HttpObserver<T>() {

    /**
     * Held weakly so the observer does not keep the activity alive; if the activity has been
     * collected, the !! in onSubscribe throws.
     */
    private var mActivityRef: WeakReference<AppCompatActivity>? = null

    init {
        if (activity != null) {
            mActivityRef = WeakReference(activity)
        }
    }

    override fun onComplete() {
        DialogUtils.dismissProgress()
    }

    override fun onSubscribe(d: Disposable) {
        val activity: Activity = if (mActivityRef != null) {
            mActivityRef!!.get()!!
        } else {
            ActivityUtils.getTopActivity()
        }
        DialogUtils.showProgress(activity)
    }

    override fun onError(e: Throwable) {
        // eg: SocketTimeoutException
        DialogUtils.dismissProgress()
        super.onError(e)
    }
}
