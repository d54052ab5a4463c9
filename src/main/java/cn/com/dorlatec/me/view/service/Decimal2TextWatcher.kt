/*
 * Keeps an EditText holding a non-negative decimal with at most two digits after the dot by
 * rewriting its text after each edit. Each correction calls setText, which fires this watcher
 * again on the corrected text, and then moves the cursor.
 */
package cn.com.dorlatec.me.view.service

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class Decimal2TextWatcher(private val et: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        //删除“.”后面超过2位的数据(仅保留两位)
        if (s.toString().contains(".")) {
            // The number of digits after the dot is the length minus one minus the dot index; for
            // "1.234" that is 3, so the text is cut at index 4, giving "1.23".
            if (s!!.length - 1 - s.toString().indexOf(".") > 2) {
                val cs = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1)
                et.setText(cs)
                et.setSelection(cs.length)
            }
        }
        //如果"."在起始位置,则起始位置自动补0
        val value = s.toString().trim().substring(0)
        if (value == ".") {
            // A lone "." becomes "0." with the cursor after the dot.
            val temp = "0$s"
            et.setText(temp)
            et.setSelection(2)
        }

        //如果起始位置为0,且第二位跟的不是".",则无法后续输入
        if (s.toString().startsWith("0") && s.toString().trim().length > 1) {
            val second = s.toString().substring(1, 2)
            if (second != ".") {
                // A leading zero followed by a digit, such as "05", is cut back to "0", so only a
                // dot can follow a leading zero.
                et.setText(s!!.subSequence(0, 1))
                et.setSelection(1)
            }
        }
    }
}
