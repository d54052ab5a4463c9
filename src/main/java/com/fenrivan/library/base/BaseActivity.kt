/*
 * Base activity that locks orientation to portrait and reports pause and resume to MobclickAgent.
 * It overlays a no-network view on the content frame while connectivity is lost. A
 * NetChangeObserver registered in onCreate and removed in onDestroy forwards NetStateReceiver
 * events to two private handlers, which share the lazily found content frame and the overlay view
 * across calls.
 */
package com.fenrivan.library.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.LogUtils
import com.caption.netmonitorlibrary.netStateLib.NetChangeObserver
import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver
import com.caption.netmonitorlibrary.netStateLib.NetUtils
import com.fenrivan.library.R
import com.fenrivan.library.common.longToast
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.umeng.analytics.MobclickAgent

open class BaseActivity : RxAppCompatActivity() {


    lateinit var mContext: Context
        protected set

    private lateinit var mNetChangeObserver: NetChangeObserver

    /**
     * Null until the first disconnect event looks it up; onNetworkConnected uses the null to skip
     * removal.
     */
    private var content: ViewGroup? = null

    private var noNetworkView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        mContext = this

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

    private fun onNetworkConnected(type: NetUtils.NetType){
        LogUtils.i("onNetworkConnected" + javaClass.simpleName)
        // No disconnect has happened yet, so there is no overlay to remove.
        if (content == null){
            return
        }
        // The overlay is removed only while it is the topmost child of the content frame.
        if (content!!.getChildAt(content!!.childCount - 1) == noNetworkView){
            content!!.removeView(noNetworkView)
        }
    }

    private fun onNetworkDisConnected(){
        LogUtils.i(javaClass.simpleName)
        if (content == null){
            // Window.ID_ANDROID_CONTENT is the frame holding the layout set with setContentView,
            // so the overlay covers the page content rather than the whole decor view.
            content = window.decorView.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
        }
        if (noNetworkView == null){
            // Inflated once with attachToRoot false, so it takes the frame's layout params without
            // being added yet; its button opens the wireless settings screen.
            noNetworkView = layoutInflater.inflate(R.layout.view_no_network,content,false)
            noNetworkView!!.findViewById<View>(R.id.btn_network_setting).setOnClickListener {
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }
        }
        // Taking the overlay off before re-adding it keeps repeated disconnect events from adding
        // a view that still has a parent, which addView rejects.
        if (content!!.getChildAt(content!!.childCount - 1) == noNetworkView){
            content!!.removeView(noNetworkView)
        }
        content!!.addView(noNetworkView)
    }


    protected open fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }


    protected open fun isImmersionBarEnabled(): Boolean {
        return false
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

    fun showProgress() {
    }

    fun dismissProgress() {
    }

    fun showToast(content: String){
        longToast(content)
    }

}
