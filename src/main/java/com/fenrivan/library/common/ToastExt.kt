package com.fenrivan.library.common

import android.content.Context
import com.blankj.utilcode.util.ToastUtils

/**
 * The call form that names the context (toast(this, message)): a short toast, as Context.toast.
 */
fun toast(context: Context, message: String) = ToastUtils.showShort(message)

fun toast(context: Context, messageResId: Int) = ToastUtils.showShort(messageResId)
