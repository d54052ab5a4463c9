/*
 * Shows one surgical record by loading a bundled HTML page into a WebView and passing it the
 * record's data. onCreate reads the sugId extra (empty when missing), configures the WebView, then
 * sends a status update whose result is ignored and a detail request. The page is loaded only
 * after the detail map is stored, because onPageFinished serializes mSurgicalMap into the page.
 */
package com.fenrivan.followup.view

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.databinding.ActivitySurgicalDetailBinding
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.network.execute
import com.google.gson.Gson

class SurgicalDetailActivity : BaseActivity() {

    private lateinit var binding: ActivitySurgicalDetailBinding

    private lateinit var mSugId: String

    /**
     * lateinit, so reading it before getSurgicalDetail succeeds would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSurgicalMap: Map<String, Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySurgicalDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mSugId = intent.getStringExtra("sugId") ?: ""

        initWebView()

        initData()
    }

    private fun initData() {
        // Both callbacks are empty, and the detail request below is sent without waiting for this
        // one to finish.
        ApiManager.updateSurgicalStatus(BizContent(params = hashMapOf("sugId" to mSugId))).execute({

        }, {

        })

        ApiManager.getSurgicalDetail(BizContent(params = hashMapOf("sugId" to mSugId))).execute({
            mSurgicalMap = it
            binding.mWebView.loadUrl("file:///android_asset/surgical/operation.html")
        }, this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Renders this view in software rather than with hardware acceleration.
        binding.mWebView.setLayerType(
            View.LAYER_TYPE_SOFTWARE,
            null
        )
        binding.mWebView.settings.javaScriptEnabled = true
        binding.mWebView.settings.setSupportZoom(false)
        binding.mWebView.settings.domStorageEnabled = true
        binding.mWebView.settings.useWideViewPort = true
        binding.mWebView.settings.loadWithOverviewMode = true
        binding.mWebView.settings.allowFileAccess = true
        binding.mWebView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        binding.mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.mWebView.settings.builtInZoomControls = false
        binding.mWebView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // mixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.mWebView.settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        binding.mWebView.webViewClient = object : WebViewClient() {
            // Keeps each navigated URL inside this WebView; returning true tells the WebView the
            // load is already handled.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Passes the detail map as a JSON literal to the page's init function. This runs
                // only when the bundled operation page has finished loading.
                if (url.startsWith("file:///android_asset/surgical/operation.html")) {
                    // For example, a map {title=x} becomes javascript:init({"title":"x"});, so the
                    // page receives an object literal rather than a string.
                    binding.mWebView.loadUrl("javascript:init(${Gson().toJson(mSurgicalMap)});")
                }
            }
        }
    }
}
