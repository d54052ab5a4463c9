/*
 * Shared Kotlin extensions for views, toasts, JSON, RxJava, XPopup dialogs and ViewModel requests.
 * Observables subscribe on the io scheduler and deliver on the main thread. JSON parsing turns any
 * failure into null. Dialog helpers build an XPopup.Builder, let the caller adjust it through an
 * optional options block, then create the popup. globalRequest runs a suspend call in the
 * background, drives the ViewModel's showLoading LiveData around it, and hands the result or error
 * to callbacks on the main thread.
 */
package com.fenrivan.library.common

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.com.dorlatec.base.base.BaseResponse
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.exception.DorlatecException
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenrivan.library.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.util.XPopupUtils
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 获得去空TextView的kt内容保持简单 */
val TextView.trimmedText: String get() = text?.toString()?.trim() ?: ""

/** 将Activity窗口背景设为白色 */
fun Activity.setWhiteBackground() = window.setBackgroundDrawable(ColorDrawable(Color.WHITE))

/** 为Observable扩展一下执行它的逻辑 */
fun <T> Observable<T>.execute(observer: Observer<T>, provider: LifecycleProvider<*>) {
    // subscribeOn applies upstream wherever it sits, so work runs on io while observeOn delivers
    // to the observer on the main thread; bindToLifecycle ends the stream when the provider's
    // lifecycle ends.
    this
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .bindToLifecycle(provider)
        .subscribe(observer)
}

/** 为Observable扩展一下执行它的逻辑(无生命周期版本，不绑定生命周期) */
fun <T> Observable<T>.execute(observer: Observer<T>) {
    // With no lifecycle binding, the subscription lasts until the source finishes or the observer
    // disposes it.
    this
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(observer)
}

/** 为了使用更简洁，出现的最简版本的，点击事件处理器 */
fun View.onClick(block: View.() -> Unit) {
    // The clicked view becomes the receiver of block.
    setOnClickListener { block(it) }
}
infix fun View.onClickWithoutShake(block: (View) -> Unit) {
    // The timestamp lives in this listener object, so each call gets its own timer. Clicks at
    // 5000, 5800 and 6001 ms run, skip (800 is not over 1000) and run; a skipped click does not
    // move the timer.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L
        private val MIN_CLICK_DELAY_TIME = 1000 // 1秒内只能点击一次
        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime
                block(v)
            }
        }
    })
}

/** 扩展Toast使用方式，同时提供XML文件中取出的字符串的用法 */
fun Context.toast(messageResId: Int) = ToastUtils.showShort(messageResId)
/**
 * These helpers ignore any Context and call ToastUtils directly.
 */
fun toastShort(messageResId: Int) = ToastUtils.showShort(messageResId)
fun Context.toast(message: String) = ToastUtils.showShort(message)
fun toastShort(message: String) = ToastUtils.showShort(message)
/**
 * Without a distinct JVM name this would clash with toastShort(String), because both compile to
 * the same signature.
 */
@JvmName("toastShortOf")
fun String.toastShort() = ToastUtils.showShort(this)
/** 长Toast提示 */
fun Context.longToast(message: String) = ToastUtils.showLong(message)
/** 同样的，Java那臃肿的颜色取用，轻轻一波 */
fun Context.getColorFromRes(resId: Int): Int = ContextCompat.getColor(this, resId)
fun Fragment.toast(message: String) = ToastUtils.showShort(message)
/** fromJson 反序列化 */
inline fun <reified T : Any> String.toJsonObj(): T? {
    return try {
        // The anonymous TypeToken keeps the reified T, generics included; malformed JSON or a type
        // mismatch gives null instead of throwing.
        Gson().fromJson<T>(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    }
}
/** fromJson 反序列化 */
inline fun <reified T : Any> String.toJsonArr(): List<T>? {
    // The element type is captured as well, so items come back as T rather than generic maps.
    return try {
        Gson().fromJson<List<T>>(this, object : TypeToken<List<T>>() {}.type)
    } catch (e: Exception) {
        null
    }
}
/** toJson 序列化 */
fun Any.toJsonStr(): String {
    return Gson().toJson(this)
}

/** XPopup扩展 */
fun <T : BasePopupView> T.toDialog(options: (XPopup.Builder.() -> Unit)? = null): T
{
    // This duration is global and affects every popup created afterwards.
    XPopup.setAnimationDuration(200)
    // asCustom hands back the popup it was given, so the caller keeps its own type.
    XPopup.Builder(context).apply { options?.invoke(this) }
        .asCustom(this)
    // Returning the receiver lets callers chain show() on the typed popup.
    return this
}

fun Context.confirmDialog(title: String, content:String,
                          confirmText:String, cancelText:String, confirmListener: OnConfirmListener,
                          cancelListener: OnCancelListener? = null, options: (XPopup.Builder.() -> Unit)? = null):BasePopupView
{
    // asConfirm takes cancelText before confirmText, the reverse of this method's parameters; the
    // final false keeps the cancel button visible.
    return XPopup.Builder(this).apply { options?.invoke(this) }
        .asConfirm(title, content, cancelText, confirmText, confirmListener, cancelListener, false)
}

fun Context.confirmDialog(title: String, content:String,
                          confirmListener: OnConfirmListener,
                          cancelListener: OnCancelListener? = null, options: (XPopup.Builder.() -> Unit)? = null): BasePopupView
{
    // No button texts are passed, so XPopup's own defaults are used.
    return XPopup.Builder(this).apply { options?.invoke(this) }
        .asConfirm(title, content, confirmListener, cancelListener)
}

fun Context.confirmDialog(title: CharSequence, content: CharSequence,
                          confirmText: CharSequence?,
                          confirmListener: OnConfirmListener,
                          cancelText: CharSequence? = null,
                          cancelListener: OnCancelListener? = null,
                          options: (XPopup.Builder.() -> Unit)? = null,
                          isHideCancel: Boolean? = null,
                          layoutId: Int = R.layout.dialog_confirm):BasePopupView
{
    // Null texts fall back to 取消 and 确认, and a null isHideCancel becomes false.
    val asConfirmDialog = XPopup.Builder(this).apply { options?.invoke(this) }
        .asConfirm(title, content, cancelText?: "取消", confirmText?: "确认", confirmListener, cancelListener, isHideCancel?: false, layoutId)
    // On a 1080 px wide app this gives 918.
    asConfirmDialog.popupInfo.maxWidth = (XPopupUtils.getAppWidth(this) * 0.85f).toInt()// 限制弹窗最大宽度为屏幕宽度的85%
    return asConfirmDialog
}

/** viewModel 中发起网络请求的便捷写法
 * @param withLoading 是否显示loading
 * @see BaseViewModel.showLoading
 * @param errorBlock 请求异常或返回失败时的回调，可为空
 * */
fun <T> BaseViewModel.globalRequest(
    requestBlock: suspend () -> BaseResponse<T>,
    successBlock: (T) -> Unit,
    errorBlock: ((Throwable) -> Unit)? = null,
    withLoading: Boolean = false
) {
    // GlobalScope runs the block on the default dispatcher, and it is not cancelled along with the
    // ViewModel.
    GlobalScope.launch {
        // 开始请求
        runCatching {
            // 每次开始请求先展示Loading
            if (withLoading)
                // postValue is used because this runs off the main thread.
                showLoading.postValue(true)
            requestBlock()
        }.onSuccess { result ->
            // 每次请求成功取消Loading
            if (withLoading)
                showLoading.postValue(false)
            // A response that is not a success goes to errorBlock as a DorlatecException carrying
            // its code and msg. successBlock runs only on success, and errorBlock may be null.
            withContext(Dispatchers.Main) {
                // successBlock returns Unit, which is non-null, so the elvis branch runs only when
                // the response is not a success.
                result.takeIf { it.isSuccess() }?.let { successBlock(it.data) }
                    ?: errorBlock?.invoke( DorlatecException(result.code, result.msg) )
            }
        }.onFailure {
            // Only requestBlock failures land here; an exception thrown by successBlock inside
            // onSuccess is not caught.
            LogUtils.e(it)
            // 判断如果活跃再回调到错误分支
            if(!isActive) return@onFailure
            if (withLoading)
                showLoading.postValue(false)
            // Errors are delivered on the main thread, just like successes.
            withContext(Dispatchers.Main) { errorBlock?.invoke(it) }
        }
    }
}
