/*
 * Shows one web page in an AgentWeb-hosted view, chosen by the "from" intent extra.
 * "userAgreement" loads a page bundled in assets. Any other value, including a missing extra,
 * loads the privacy page from the network. The title bar text follows the same choice, and
 * showWebPage creates the web view once and reuses it afterwards.
 */
package cn.com.dorlatec.me.view.about

import android.widget.LinearLayout

import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.common.getColorFromRes
import com.fenrivan.library.widget.TitleBar
import com.just.agentweb.AgentWeb

import cn.com.dorlatec.me.R

class UserAgreementActivity : BaseVMActivity() {
    private lateinit var llWebView: LinearLayout
    var agentWeb: AgentWeb? = null

    override fun initView() {
        setContentView(R.layout.activity_user_agreement)
        llWebView = findViewById(R.id.llWebView)
        val titleBar: TitleBar = findViewById(R.id.title_bar)
        // getStringExtra returns null when the extra is absent. Comparing with the literal on the
        // left avoids a null dereference and sends null to the else branch.
        val from = intent.getStringExtra("from")
        if ("userAgreement" == from) {
            val subheading = getString(R.string.about_user_agreement)
            titleBar.setTitleText(subheading)
            showWebPage("file:///android_asset/user_agreement.html")
        } else {
            val subheading = getString(R.string.about_privacy)
            titleBar.setTitleText(subheading)
            showWebPage("https://www.healthapp.example/statement.jsp")
        }
    }

    private fun showWebPage(url: String) {
        // The first call builds AgentWeb inside llWebView, which initView must have looked up
        // already. Later calls reuse that instance and only load the new URL.
        if (agentWeb == null) {
            // Layout params of -1 are MATCH_PARENT, so the web view fills its container, with a
            // blue default progress indicator.
            agentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWebView, LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getColorFromRes(R.color.blue), 1)
                .createAgentWeb()
                .ready()
                .go(url)
        } else {
            agentWeb?.urlLoader?.loadUrl(url)
        }
    }

    override fun initData() {

    }

    override fun initObserver() {

    }
}
