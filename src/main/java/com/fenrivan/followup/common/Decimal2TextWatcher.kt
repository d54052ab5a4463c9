/*
 * Keeps an EditText to a decimal with at most two digits after the dot by rewriting the text in
 * afterTextChanged; each setText triggers the watcher again on the new text. For "12.345", the dot
 * index is 2 and 6-1-2=3>2, so it keeps "12.34". A lone "." becomes "0." with the cursor at 2.
 * "05" becomes "0".
 */
package com.fenrivan.followup.common

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class Decimal2TextWatcher(private val et: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        //删除“.”后面超过2位后的数据
        if (s.toString().contains(".")) {
            if (s!!.length - 1 - s.toString().indexOf(".") > 2) {
                val str = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1)
                et.setText(str)
                et.setSelection(str.length)
            }
        }
        //如果"."在起始位置,则起始位置自动补0
        if (s.toString().trim { it <= ' ' }.substring(0) == ".") {
            val str = "0$s"
            et.setText(str)
            et.setSelection(2)
        }

        //如果起始位置为0,且第二位跟的不是".",则无法后续输入
        if (s.toString().startsWith("0") && s.toString().trim { it <= ' ' }.length > 1) {
            if (s.toString().substring(1, 2) != ".") {
                et.setText(s!!.subSequence(0, 1))
                et.setSelection(1)
            }
        }
    }

}
