/*
 * Declares how other modules obtain the message screen fragment.
 */
package com.fenrivan.router

import androidx.fragment.app.Fragment

interface MessageRouter {

    /**
     * 获取消息 Fragment
     */
    fun getMessageFragment(): Fragment

}
