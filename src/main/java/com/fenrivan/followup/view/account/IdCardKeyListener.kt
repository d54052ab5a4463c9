package com.fenrivan.followup.view.account

import android.text.InputType
import android.text.method.NumberKeyListener

/**
 * Lets only what an identity card number is made of be typed: digits and the check letter X.
 */
class IdCardKeyListener : NumberKeyListener() {
    override fun getInputType(): Int = InputType.TYPE_CLASS_TEXT

    override fun getAcceptedChars(): CharArray = "0123456789Xx".toCharArray()
}
