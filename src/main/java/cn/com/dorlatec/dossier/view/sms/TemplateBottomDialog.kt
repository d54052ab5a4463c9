package cn.com.dorlatec.dossier.view.sms

import android.view.View
import android.view.ViewGroup

import cn.com.dorlatec.dossier.R
import com.fenrivan.library.widget.bottomdialog.BaseBottomDialog

/**
 * Bottom dialog offered when the SMS text came from a chosen template: save it as a new template
 * (tv_create) or overwrite the chosen one (tv_update); cancel closes it. The listener gets the
 * pressed view, told apart by its id.
 */
class TemplateBottomDialog : BaseBottomDialog() {

    fun interface OnTextClickListener {
        fun onClick(view: View)
    }

    private var listener: OnTextClickListener? = null

    override val layoutResId: Int get() = R.layout.dialog_template_bottom

    override val height get() = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setOnTextClickListener(listener: OnTextClickListener) {
        this.listener = listener
    }

    override fun bindView(view: View) {
        view.findViewById<View>(R.id.tv_create).setOnClickListener { listener?.onClick(it) }
        view.findViewById<View>(R.id.tv_update).setOnClickListener { listener?.onClick(it) }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
