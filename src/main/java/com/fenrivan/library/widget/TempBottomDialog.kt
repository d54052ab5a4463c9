/*
 * A minimal BottomDialog subclass that only supplies the dialog_bottom layout and keeps the base
 * bindView behaviour.
 */
package com.fenrivan.library.widget

import android.view.View
import com.fenrivan.library.R
import com.fenrivan.library.widget.bottomdialog.BottomDialog

class TempBottomDialog : BottomDialog() {

    override val layoutResId: Int get() {
        return R.layout.dialog_bottom
    }

    override fun bindView(view: View) {
        super.bindView(view)
    }

}
