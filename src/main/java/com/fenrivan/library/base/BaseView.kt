/*
 * Declares view callbacks for toast messages and for showing or hiding progress.
 */
package com.fenrivan.library.base

interface BaseView {
    /**
     * 显示消息提示框
     */
    fun showToast(content: String)

    /**
     * 显示进度条
     */
    fun showProgress()

    /**
     * 隐藏进度条
     */
    fun dismissProgress()
}
