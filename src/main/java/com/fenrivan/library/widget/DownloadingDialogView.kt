/*
 * Popup that shows download progress as a bar and an "n/100" label, both filled in through
 * setProgress.
 */
package com.fenrivan.library.widget

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.fenrivan.library.R
import com.fenrivan.library.databinding.DialogDownloadingBinding
import com.lxj.xpopup.core.CenterPopupView

class DownloadingDialogView(context: Context) : CenterPopupView(context){

    /**
     * Null until onCreate binds the layout, so setProgress calls made earlier change nothing.
     */
    var binding: DialogDownloadingBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_downloading
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)!!
    }
    fun setProgress(progress:Int){
        binding?.pb?.max = 100
        binding?.pb?.progress = progress
        binding?.tvProgress?.text = "$progress/100"
    }
}
