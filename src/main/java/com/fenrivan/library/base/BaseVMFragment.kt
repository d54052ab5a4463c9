/*
 * Lets data-binding fragments show an XPopup loading dialog driven by a view model's showLoading
 * flag. Each true value opens a new popup and false dismisses it, observed for this fragment's
 * lifetime.
 */
package com.fenrivan.library.base

import androidx.databinding.ViewDataBinding

import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.base.DataBindingFragment

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

abstract class BaseVMFragment<T : ViewDataBinding>(
    layoutId: Int
) : DataBindingFragment<T>(layoutId) {
    private var loadingPopup: BasePopupView? = null

    fun observeLoading(
        viewModel: BaseViewModel,
        title: String? = null
    ) {
        viewModel.showLoading.observe(this) {
            if (it) {
                // Dismisses any popup still showing, so a repeated true replaces the dialog
                // instead of stacking a second one.
                loadingPopup?.dismiss()
                loadingPopup = XPopup.Builder(context).asLoading(title).show()
            } else {
                loadingPopup?.dismiss()
            }
        }
    }
}
