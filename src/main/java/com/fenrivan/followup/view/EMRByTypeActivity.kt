/*
 * Shows a patient's medical records grouped by record type. On create it fetches the list of types
 * from one of two endpoints, chosen by the isNewEmr extra, then builds a colored tab strip from
 * that list and displays the first type. Selecting a tab stores typePosition and calls updateUI,
 * which picks one display: an image list in the inherited recycler view, a web page in a lazily
 * built AgentWeb inside llWebView, or a downloaded PDF in pdfView. Tapping an image opens a pager
 * over all image paths of the current type. emrByTypes must be loaded before updateUI runs or an
 * item is clicked, since both read it with !!.
 */
package com.fenrivan.followup.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.DownloadApi
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.base.MyApplication
import com.fenrivan.followup.entity.dossier.EmrByType
import com.fenrivan.followup.util.FileUtils
import com.fenrivan.followup.widget.EMRTypeView
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListActivity
import com.fenrivan.library.common.ImageLoader
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toast
import com.fenrivan.library.network.execute
import com.fenrivan.library.widget.RecyclerViewDivider
import com.github.barteksc.pdfviewer.PDFView
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.IAgentWebSettings
import org.jetbrains.anko.dip
import java.io.File

class EMRByTypeActivity : BaseListActivity<String>() {
    private lateinit var healingId: String
    private lateinit var llWebView: LinearLayout
    private lateinit var pdfView: PDFView
    private lateinit var eMRTypeView: EMRTypeView
    /**
     * Stays null until a request in onCreate succeeds; every later read uses !!, so reading it
     * before then throws.
     */
    private var emrByTypes: List<EmrByType>? = null
    /**
     * Index of the checked tab; item clicks read this entry's pathList, so it must track the tab
     * shown.
     */
    private var typePosition: Int = 0
    /**
     * Tab colors, picked by tab index modulo 4, so the fifth tab reuses the first color.
     */
    private val mColors = arrayOf(Color.parseColor("#5DC3E8"), Color.parseColor("#8FD767"),
            Color.parseColor("#EEAA3D"), Color.parseColor("#E4693F"))
    private var admId = ""
    private var isNewEmr: Boolean = false;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        llWebView = findViewById(R.id.llWebView)
        pdfView = findViewById(R.id.pdfView)
        eMRTypeView = findViewById(R.id.eMRTypeView)
        healingId = intent.getStringExtra("healingId") ?: ""
        isNewEmr = intent.getBooleanExtra("isNewEmr", false)
        // The clicked adapter position indexes the current type's pathList, so the pager opens at
        // the tapped image.
        mAdapter.setOnItemClickListener { _, _, position ->
            val pathList = emrByTypes!![typePosition]
            val paths = pathList.pathList
            startImagePagerActivity(position, paths.toTypedArray())
        }
        eMRTypeView.setOnItemCheckedListener {
            typePosition = it
            updateUI(it)
        }
        admId = intent.getStringExtra("admId") ?: ""
        // Only the endpoint and how parameters are sent differ (body map versus URL params plus
        // query); both success handlers store the list, build the tabs and show the first type.
        if (isNewEmr) {
            val params: MutableMap<String, Any?> = hashMapOf(
                    "doctorId" to local.doctorId,
                    "admId" to admId,
                    "healingId" to healingId,
                    "hosId" to MyApplication.getInstance().currDoctorICare.hospital_id)
            execute(ApiManager.getEmrImageType(BizContent(body = params)).compose(ProgressTransformer()), {
                emrByTypes = it
                initDCTypeView(it)
                updateUI(0)
            }, this)
        } else {
            execute(ApiManager.getEmr(BizContent(
                    urlParams = hashMapOf("healingId" to healingId),
                    query = hashMapOf("doctorId" to local.doctorId, "admId" to admId)))
                    .compose(ProgressTransformer()), {
                emrByTypes = it
                initDCTypeView(it)
                updateUI(0)
            }, this)
        }
        mRecyclerView?.addItemDecoration(RecyclerViewDivider(0, dip(10), 0))
    }

    /**
     * Hides the list and web container first; pdfView is not hidden here, so each non-PDF branch
     * hides it itself. The new-record branch does this only in its request callback. An empty list
     * shows a toast and returns before position is used.
     */
    private fun updateUI(position: Int) {
        mRecyclerView?.visibility = View.GONE
        llWebView.visibility = View.GONE
        if (emrByTypes!!.isEmpty()) {
            toast(this, getString(R.string.no_data))
            return
        }
        if (isNewEmr) {
            val newEmrByType = emrByTypes!!
            showNewEmrInfo(newEmrByType[position].instanceId, newEmrByType[position].admId)

        } else if (emrByTypes!![position].flag == "pdf") {
            mRecyclerView?.visibility = View.GONE
            llWebView.visibility = View.GONE
            pdfView.visibility = View.VISIBLE
            val url = emrByTypes!![position].pathList[0]
            downloadAndShowPDF(url)
        } else {
            // 电子病历 or 图片病历
            if (emrByTypes!![position].hisFlag == "local") {
                mRecyclerView?.visibility = View.VISIBLE
                llWebView.visibility = View.GONE
                pdfView.visibility = View.GONE
                setAdapterData(emrByTypes!![position].pathList)
            } else {
                llWebView.visibility = View.VISIBLE
                mRecyclerView?.visibility = View.GONE
                pdfView.visibility = View.GONE
                showWebPage(emrByTypes!![position].pathList[0])
            }
        }
    }

    /**
     * Loads newEmrInfoUrl into the web view at once, then requests the record's browser URL. The
     * callback shows the web container and loads emrBrowserUrl from the first result, or the same
     * blank URL when the result is null or empty.
     */
    private fun showNewEmrInfo(instanceId: String, admId: String) {
        val newEmrInfoUrl = ""
        showWebPage(newEmrInfoUrl)
        execute(ApiManager.getEmrImageInfo(BizContent(body = hashMapOf(
                "doctorId" to local.doctorId,
                "admId" to admId,
                "hosId" to MyApplication.getInstance().currDoctorICare.hospital_id,
                "instanceId" to instanceId))).compose(ProgressTransformer()), {
            llWebView.visibility = View.VISIBLE
            mRecyclerView?.visibility = View.GONE
            pdfView.visibility = View.GONE
            if (it.isNullOrEmpty()) {
                showWebPage("")
            } else {
                showWebPage(it[0]["emrBrowserUrl"]!!)
            }
        }, this)
    }

    /**
     * Every download goes to the same emr.pdf in the app's external "pdf" folder, so it replaces
     * the previous file. A true result loads it, false does nothing, and an error deletes the file
     * at that path. A null URL is passed on as an empty string.
     */
    private fun downloadAndShowPDF(url: String?) {
        val file = mContext.getExternalFilesDir("pdf")
        val path = file!!.absolutePath + File.separator + "emr.pdf"
        DownloadApi.ins.downloadFile(url ?: "", path)
                .subscribe({
                    if (it) {
                        loadPDF(File(path))
                    }
                }) {
                    FileUtils.delFile(path)
                }
    }

    /**
     * Renders pages scrolling vertically from page 0, with double-tap zoom and without annotations
     * or a scroll handle.
     */
    private fun loadPDF(file: File) {
        pdfView.fromFile(file).enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .spacing(0)
                .load()
        pdfView.visibility = View.VISIBLE
    }

    /**
     * Built on the first showWebPage call and reused after that.
     */
    var agentWeb: AgentWeb? = null
    private fun showWebPage(url: String?) {
        // The first call attaches AgentWeb to llWebView and loads the URL via go; later calls only
        // reload through urlLoader, so the container holds a single web view.
        if (agentWeb == null) {
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(llWebView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//放入自定义的布局
                    .closeIndicator()
                    .setAgentWebWebSettings(getWebSettings())
                    .createAgentWeb()
                    .ready()
                    .go(url)
        } else {
            agentWeb!!.urlLoader?.loadUrl(url)

        }
    }

    /**
     * Pinch zoom is on but on-screen zoom buttons are hidden; wide viewport plus overview mode fit
     * the page to the screen width.
     */
    private fun getWebSettings(): IAgentWebSettings<*> {
        val agentWebSettings = object : AbsAgentWebSettings() {
            override fun bindAgentWebSupport(agentWeb: AgentWeb) {}
            override fun toSetting(webView: WebView): IAgentWebSettings<*> {
                super.toSetting(webView)
                webSettings.setSupportZoom(true)
                webSettings.builtInZoomControls = true
                webSettings.useWideViewPort = true
                webSettings.loadWithOverviewMode = true
                webSettings.displayZoomControls = false
                return this
            }

        }
        return agentWebSettings
    }

    /**
     * Labels longer than 5 characters become their first 4 plus an ellipsis, e.g. "ABCDEFG"
     * becomes "ABCD…", while a 5-character label is kept. An empty list gives the range 0..-1, so
     * no tabs are built.
     */
    private fun initDCTypeView(emrByTypes: List<EmrByType>) {
        val itemViewList = ArrayList<EMRTypeView.ItemView>()
        for (i in 0..(emrByTypes.size - 1)) {
            var name = emrByTypes[i].desc
            if (name.length > 5) {
                name = name.substring(0, 4) + "…"
            }
            itemViewList.add(EMRTypeView.ItemView(mContext, name, mColors[i % 4]))
        }
        eMRTypeView.setItemViews(itemViewList)

    }

    /**
     * Passes the URL array and starting index as extras under the two string keys shown.
     */
    private fun startImagePagerActivity(position: Int, imageUrls: Array<String>) {
        val intent = Intent(this, ImagePagerWithWatermarkActivity::class.java)
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", imageUrls)
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", position)
        startActivity(intent)
    }

    /**
     * Pull-to-refresh is off; data is loaded only once, in onCreate.
     */
    override fun isRefreshEnabled(): Boolean = false

    override fun getLayoutResId(): Int = R.layout.activity_emr_by_type

    /**
     * Each list item is an image URL; a failed load shows ic_emr_failed.
     */
    override fun inflateItemView(helper: BaseViewHolder, item: String) {
        ImageLoader.loadImage(helper.getView(R.id.iv_image), item, defaultImageRes = R.drawable.ic_emr_failed)
    }

    override fun getItemLayoutResId() = R.layout.item_emr_image
}
