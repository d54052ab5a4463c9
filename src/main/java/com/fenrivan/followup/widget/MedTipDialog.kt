/*
 * A dialog without a title, in the TipDialog style, whose tvOk button just closes it.
 */
package com.fenrivan.followup.widget

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.fenrivan.followup.R
import com.fenrivan.followup.view.BaseDialogFragment
import com.fenrivan.library.common.onClick

class MedTipDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.TipDialog)
    }

    override fun bindView(view: View) {
        view.findViewById<TextView>(R.id.tvOk).onClick {
            dismiss()
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_tip_chosen_medicine

}
