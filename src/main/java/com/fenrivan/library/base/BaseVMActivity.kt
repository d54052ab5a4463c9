/*
 * Base data-binding activity that fixes portrait orientation, reports pause and resume to
 * MobclickAgent, and shows a no-network overlay while connectivity is lost. An observer registered
 * in onCreate and removed in onDestroy forwards NetStateReceiver events. A disconnect adds the
 * overlay as the top child of the android.R.id.content container, and a reconnect removes it if it
 * is still on top. observeLoading ties a view model's showLoading flag to a single reused progress
 * popup that back press and outside touches cannot dismiss.
 */
package com.fenrivan.library.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.base.DataBindingActivity
import com.blankj.utilcode.util.LogUtils
import com.caption.netmonitorlibrary.netStateLib.NetChangeObserver
import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver
import com.caption.netmonitorlibrary.netStateLib.NetUtils
import com.fenrivan.library.R
import com.fenrivan.library.widget.ProgressPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.umeng.analytics.MobclickAgent

abstract class BaseVMActivity : DataBindingActivity() {
    private lateinit var mNetChangeObserver: NetChangeObserver
    private var noNetworkView: View? = null
    private var content: ViewGroup? = null
    private var loadingPopup: BasePopupView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        mNetChangeObserver = object : NetChangeObserver() {
            override fun onNetConnected(type: NetUtils.NetType) {
                onNetworkConnected(type)
            }

            override fun onNetDisConnect() {
                onNetworkDisConnected()
            }
        }
        NetStateReceiver.registerObserver(mNetChangeObserver)
    }

    private fun onNetworkConnected(type: NetUtils.NetType) {
        LogUtils.i("onNetworkConnected${javaClass.simpleName}")
        // content stays null until the first disconnect, so nothing happens before then; only an
        // overlay that is still the top child is removed.
        val topView = content?.getChildAt(content!!.childCount - 1)
        if (topView == noNetworkView) {
            content?.removeView(noNetworkView)
        }
    }

    private fun onNetworkDisConnected() {
        LogUtils.i(javaClass.simpleName)
        if (content == null) {
            // Looked up on first use and cached for later overlay changes.
            content = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        }
        if (noNetworkView == null) {
            // Inflated once without attaching, added by hand, and reused on later disconnects; its
            // button opens the wireless settings screen.
            noNetworkView = layoutInflater.inflate(R.layout.view_no_network, content, false)
            noNetworkView!!.findViewById<View>(R.id.btn_network_setting).setOnClickListener {
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }
        }
        // Removing first keeps a repeated disconnect from adding the same view a second time while
        // it is still on top.
        if (content!!.getChildAt(content!!.childCount - 1) == noNetworkView) {
            content!!.removeView(noNetworkView)
        }
        content!!.addView(noNetworkView)

    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        NetStateReceiver.removeRegisterObserver(mNetChangeObserver)
    }

    fun observeLoading(viewModel: BaseViewModel, title: String? = null) {
        viewModel.showLoading.observe(this, {
            if (it) {
                //加载框
                if (loadingPopup != null) {
                    loadingPopup!!.show()
                } else {
                    // The title is applied only here; later true values reuse this popup with its
                    // first title.
                    loadingPopup = XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(ProgressPopup(this).setTitle(title)).show()
                }
            } else {
                loadingPopup?.dismiss()
            }
        })
    }
}
