@file:JvmName("ExtKt")

package cn.com.dorlatec.base.ext

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import cn.com.dorlatec.base.base.BaseResponse
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.exception.DorlatecException
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** Converts [value] dp to pixels with the screen density, rounded to the nearest pixel. */
fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** [dp] of this value. */
@JvmName("dpOf")
fun Int.dp(): Int = dp(this)

/**
 * Runs [block] in the ViewModel's scope. A successful answer hands its data to [success]; an answer
 * that is not a success becomes a [DorlatecException] with its code and message, and it and any
 * thrown error go to [error], or, without one, are shown as a toast unless [autoError] is false.
 * [isShowDialog] shows the loading popup while the request runs.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: ((Throwable) -> Unit)? = null,
    isShowDialog: Boolean = false,
    autoError: Boolean = true
) {
    viewModelScope.launch {
        if (isShowDialog) showLoading.value = true
        runCatching {
            block()
        }.onSuccess {
            if (isShowDialog) showLoading.value = false
            if (it.isSuccess()) {
                success(it.data)
            } else {
                fail(DorlatecException(it.code, it.msg), error, autoError)
            }
        }.onFailure {
            if (it is CancellationException) throw it
            LogUtils.e(it)
            if (isShowDialog) showLoading.value = false
            fail(it, error, autoError)
        }
    }
}

private fun fail(e: Throwable, error: ((Throwable) -> Unit)?, autoError: Boolean) {
    if (error != null) error(e) else if (autoError) ToastUtils.showShort(e.message ?: "请求失败")
}
