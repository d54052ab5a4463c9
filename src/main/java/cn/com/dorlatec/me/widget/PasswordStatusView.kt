/*
 * Shows a checklist of password rules, each row marked with a pass or fail icon and color.
 * onPasswordChange tests the text against five regular expressions, stores the results in the
 * match flags and restyles every row. isMatch then combines those stored flags, and resetStatus
 * returns rows and flags to their neutral state.
 */
package cn.com.dorlatec.me.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.dorlatec.me.R
import com.blankj.utilcode.util.RegexUtils
import com.fenrivan.library.common.getColorFromRes

class PasswordStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var tvLength: TextView
    private lateinit var tvDigital: TextView
    private lateinit var tvLowerCaseLetter: TextView
    private lateinit var tvUppercaseLetter: TextView
    private lateinit var tvSymbol: TextView
    /**
     * These hold the results of the last onPasswordChange call, and all start false until then.
     */
    private var matchLength = false
    private var matchDigital = false
    private var matchLowerCaseLetter = false
    private var matchUppercaseLetter = false
    private var matchSymbol = false

    init {
        View.inflate(context, R.layout.view_password_status, this)
        orientation = VERTICAL
        tvLength = findViewById(R.id.tvLength)
        tvDigital = findViewById(R.id.tvDigital)
        tvLowerCaseLetter = findViewById(R.id.tvLowerCaseLetter)
        tvUppercaseLetter = findViewById(R.id.tvUppercaseLetter)
        tvSymbol = findViewById<TextView>(R.id.tvSymbol)
    }

    fun resetStatus() {
        resetTextView(tvLength)
        resetTextView(tvDigital)
        resetTextView(tvLowerCaseLetter)
        resetTextView(tvUppercaseLetter)
        resetTextView(tvSymbol)
        matchLength = false
        matchDigital = false
        matchLowerCaseLetter = false
        matchUppercaseLetter = false
        matchSymbol = false
    }

    private fun resetTextView(tv: TextView) {
        tv.setTextColor(context.getColorFromRes(R.color.textPrimary))
        // Passing null for all four sides clears the pass or fail icon.
        tv.setCompoundDrawables(null, null, null, null)
    }

    fun onPasswordChange(password: String) {
        // Example: "Abc12345!" passes all five checks, while "abc" passes only the lowercase
        // check. The length rule counts any characters except line breaks and needs at least 8.
        matchLength =  RegexUtils.isMatch("^.{8,}$",password)
        matchDigital = RegexUtils.isMatch("^.*[0-9]{1,}.*$",password)
        matchLowerCaseLetter = RegexUtils.isMatch("^.*[a-z]+.*$",password)
        matchUppercaseLetter = RegexUtils.isMatch("^.*[A-Z]+.*$",password)
        // Only the listed punctuation and currency marks count as symbols, so a space or any
        // character outside the set does not.
        matchSymbol = RegexUtils.isMatch("^.*[\\/\\\\:;()\$&@\"\\[\\]\\{\\}#%^\\*\\+=_\\-`\\?!',\\.|~<>€£¥•]{1,}.*$",
                password)

        setDrawableLeft(matchLength,tvLength)
        setDrawableLeft(matchDigital,tvDigital)
        setDrawableLeft(matchLowerCaseLetter,tvLowerCaseLetter)
        setDrawableLeft(matchUppercaseLetter,tvUppercaseLetter)
        setDrawableLeft(matchSymbol,tvSymbol)
    }

    /**
     * Reads only the stored flags, so it reflects whatever text was last given to
     * onPasswordChange, and it is false after resetStatus.
     */
    fun isMatch(password : String) = matchLength && matchDigital && matchLowerCaseLetter && matchUppercaseLetter && matchSymbol



    private fun setDrawableLeft(isMatch: Boolean, textView: TextView) {
        if (isMatch) {
            // The intrinsic-bounds variant sizes the icon from the drawable itself, so no
            // setBounds call is needed.
            textView.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.ic_password_regex_right),
                null,
                null,
                null
            )
            textView.setTextColor(Color.parseColor("#50B452"))
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.ic_password_regex_error),
                null,
                null,
                null
            )
            textView.setTextColor(Color.parseColor("#EA5E71"))
        }
    }
}
