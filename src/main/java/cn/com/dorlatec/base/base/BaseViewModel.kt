package cn.com.dorlatec.base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel base of the screens: [showLoading] tells the screen to show (true) or hide (false) its
 * loading popup while a request runs.
 */
open class BaseViewModel : ViewModel() {
    val showLoading = MutableLiveData<Boolean>()
}
