/*
 * Shows one imaging-exam report for the dossier, chosen by the intent extras, and can switch to a
 * preview of its linked file. onCreate fetches the report into a scrolling text view. The two top
 * buttons act as tabs, and their enabled flags record which tab is selected. The image tab routes
 * the URL to a PDF view, a web view, or a network probe that decides between them. The probe and
 * the PDF download run as Rx subscriptions; isPreviewLoading blocks a second preview while one is
 * in flight, and onDestroy cancels both subscriptions.
 */
package com.fenrivan.followup.view.dossier;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.DownloadApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.databinding.ActivityRisDetailBinding;
import com.fenrivan.followup.entity.dossier.RisInfo;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.util.FileUtils;
import com.fenrivan.followup.view.ImagePagerActivity;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebViewClient;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RisDetailActivity extends LoginDoctorFilterActivity {
    private ActivityRisDetailBinding binding;
    private WebView webView;
    private AgentWeb agentWeb;
    private String url;
    /**
     * Separate client with 15-second connect and read timeouts, used only to ask the server what
     * kind of file a URL serves.
     */
    private final OkHttpClient previewProbeClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private Subscription previewTypeSubscription;
    private Subscription pdfDownloadSubscription;
    /**
     * Set true while a type probe or PDF download runs. openPreview returns early while it is
     * true, so repeated taps on the image tab start nothing new.
     */
    private boolean isPreviewLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRisDetailBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        setTitle(getString(R.string.ris_detail));

        String dcId = getIntent().getStringExtra("dcId");
        String studyId = getIntent().getStringExtra("studyId");
        String hisFlag = getIntent().getStringExtra("hisFlag");
        String admId = getIntent().getStringExtra("admId");
        url = getIntent().getStringExtra("url");
        String url1 = getIntent().getStringExtra("url1");

        // The top buttons appear only when a preview URL exists. If both extras are present, url1
        // replaces url.
        if (!TextUtils.isEmpty(url)) {
            binding.llTopButtons.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(url1)) {
            binding.llTopButtons.setVisibility(View.VISIBLE);
            url = url1;
        }


        binding.tvReport.setOnClickListener(view -> {
            binding.tvReport.setEnabled(false);
            binding.tvImage.setEnabled(true);
            showReportContent();
        });

        binding.tvImage.setOnClickListener(view -> showImageContent());

        // Report fields come from the server using the extras and the signed-in doctor's id. A
        // null result leaves the screen empty.
        Rx1Service.getInstance().getRisInfo(dcId, mUser.doctor_id , studyId, hisFlag, admId)
                .subscribe(new ProgressSubscriber<RisInfo>(this) {
                    @Override
                    public void onSuccess(RisInfo list) {
                        if (list != null) {
                            updateUI(list);
                        }
                    }
                });


    }

    /**
     * Switches to the report tab's content by hiding both preview containers. A probe or download
     * already running is not cancelled here; displayPdf checks the tab state before showing its
     * result.
     */
    private void showReportContent() {
        binding.svContent.setVisibility(View.VISIBLE);
        binding.llWebContainer.setVisibility(View.GONE);
        binding.pdfView.setVisibility(View.GONE);
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
    }

    /**
     * With no URL it only shows a toast and leaves the tabs as they were. Otherwise it marks the
     * image tab selected and hides everything before the preview decides what to show.
     */
    private void showImageContent() {
        if (TextUtils.isEmpty(url)) {
            showToast(R.string.toast_no_data_retrieved);
            return;
        }

        binding.tvReport.setEnabled(true);
        binding.tvImage.setEnabled(false);

        binding.svContent.setVisibility(View.GONE);
        binding.llWebContainer.setVisibility(View.GONE);
        binding.pdfView.setVisibility(View.GONE);
        openPreview(url);
    }

    private void openPreview(String targetUrl) {
        if (isPreviewLoading) {
            return;
        }

        if (isPdfUrl(targetUrl)) {
            showPdfPreview(targetUrl);
            return;
        }

        if (isImageUrl(targetUrl) || isLocalFileUrl(targetUrl)) {
            showWebPreview(targetUrl);
            return;
        }

        probePreviewType(targetUrl);
    }

    private void probePreviewType(String targetUrl) {
        // Cancels any earlier probe so a stale result cannot switch the view after a newer
        // request.
        unsubscribe(previewTypeSubscription);
        isPreviewLoading = true;
        // detectPreviewType makes blocking HTTP calls, so it runs on the IO scheduler and the
        // result is handled on the main thread.
        previewTypeSubscription = Observable.fromCallable(() -> detectPreviewType(targetUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    isPreviewLoading = false;
                    if (type == PreviewType.PDF) {
                        showPdfPreview(targetUrl);
                    } else {
                        showWebPreview(targetUrl);
                    }
                }, throwable -> {
                    isPreviewLoading = false;
                    // 探测失败时按网页预览，避免误判导致无法查看。
                    showWebPreview(targetUrl);
                });
    }

    /**
     * Tries a HEAD request first, since it returns headers without a body. GET is used only if
     * HEAD yields no content type, for example when the request throws or the server omits the
     * header. For "Application/PDF; charset=binary", the lowercase form contains
     * "application/pdf", so the result is PDF. Anything else, including no answer at all, gives
     * WEB.
     */
    private PreviewType detectPreviewType(String targetUrl) {
        String contentType = requestContentType(targetUrl, true);
        if (TextUtils.isEmpty(contentType)) {
            contentType = requestContentType(targetUrl, false);
        }

        if (!TextUtils.isEmpty(contentType)
                && contentType.toLowerCase(Locale.ROOT).contains("application/pdf")) {
            return PreviewType.PDF;
        }
        return PreviewType.WEB;
    }

    /**
     * Returns the Content-Type header if set, or else the media type OkHttp parsed for the body.
     * Any exception, such as a timeout or a malformed URL, becomes null so the caller can fall
     * back. try-with-resources closes the response on every path.
     */
    private String requestContentType(String targetUrl, boolean useHead) {
        try {
            Request.Builder builder = new Request.Builder().url(targetUrl);
            if (useHead) {
                builder.head();
            } else {
                builder.get();
            }
            try (Response response = previewProbeClient.newCall(builder.build()).execute()) {
                String contentTypeHeader = response.header("Content-Type");
                if (!TextUtils.isEmpty(contentTypeHeader)) {
                    return contentTypeHeader;
                }
                return response.body() == null || response.body().contentType() == null
                        ? null
                        : response.body().contentType().toString();
            }
        } catch (Exception exception) {
            return null;
        }
    }

    private void showWebPreview(String targetUrl) {
        binding.llWebContainer.setVisibility(View.VISIBLE);
        binding.pdfView.setVisibility(View.GONE);

        // The AgentWeb instance is built once, on the first web preview, with this activity's
        // settings and link handler. Later previews reuse it through its URL loader. webView is
        // captured only here, so it stays null until a web preview has run.
        if (agentWeb == null) {
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(binding.llWebContainer,
                            new LinearLayout.LayoutParams(-1, -1))
                    .closeIndicator()
                    .setAgentWebWebSettings(getWebSettings())
                    .setWebViewClient(new MyWebViewClient())
                    .createAgentWeb()
                    .ready()
                    .go(targetUrl);
            webView = agentWeb.getWebCreator().getWebView();
        } else {
            agentWeb.getUrlLoader().loadUrl(targetUrl);
        }

        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A PDF is shown from a per-URL cache file in app storage. If that file already exists, no
     * download happens.
     */
    private void showPdfPreview(String targetUrl) {
        String localPath = buildPdfPath(targetUrl);
        // getExternalFilesDir can return null when shared storage is unavailable. In that case
        // there is no place to store the file, so the preview fails.
        if (TextUtils.isEmpty(localPath)) {
            showPreviewLoadFailed();
            return;
        }

        File cachedFile = new File(localPath);
        if (cachedFile.exists()) {
            displayPdf(cachedFile);
            return;
        }

        unsubscribe(pdfDownloadSubscription);
        isPreviewLoading = true;
        // On failure or a false result, the partly written file is deleted. Otherwise its
        // existence would pass the cache check in showPdfPreview on the next attempt and show a
        // broken file.
        pdfDownloadSubscription = DownloadApi.getIns().downloadFile(targetUrl, localPath)
                .subscribe(success -> {
                    isPreviewLoading = false;
                    if (Boolean.TRUE.equals(success)) {
                        displayPdf(new File(localPath));
                    } else {
                        FileUtils.delFile(localPath);
                        showPreviewLoadFailed();
                    }
                }, throwable -> {
                    isPreviewLoading = false;
                    FileUtils.delFile(localPath);
                    showPreviewLoadFailed();
                });
    }

    /**
     * If the image tab is enabled, the report tab is selected, so a download that finishes after
     * the user switched back is dropped instead of covering the report.
     */
    private void displayPdf(File pdfFile) {
        if (binding.tvImage.isEnabled()) {
            return;
        }
        binding.llWebContainer.setVisibility(View.GONE);
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }

        // Loads the file as a vertically scrolling document from page 0, with double-tap zoom,
        // antialiasing and no gaps between pages.
        binding.pdfView.fromFile(pdfFile)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .spacing(0)
                .load();
        binding.pdfView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns to the report tab and reports a network error. It is used for both download and
     * storage failures.
     */
    private void showPreviewLoadFailed() {
        binding.tvReport.setEnabled(false);
        binding.tvImage.setEnabled(true);
        showReportContent();
        showToast(getString(R.string.net_error));
    }

    /**
     * The file name comes from the URL's hash code in hex. A hash of -1 gives "ris_ffffffff.pdf",
     * so the same URL always maps to the same cache file.
     */
    private String buildPdfPath(String targetUrl) {
        File dir = getExternalFilesDir("pdf");
        if (dir == null) {
            return null;
        }

        return new File(dir, "ris_" + Integer.toHexString(targetUrl.hashCode()) + ".pdf")
                .getAbsolutePath();
    }

    private boolean isPdfUrl(String targetUrl) {
        if (TextUtils.isEmpty(targetUrl)) {
            return false;
        }
        return targetUrl.toLowerCase(Locale.ROOT).contains(".pdf");
    }

    /**
     * Substring matches, not suffix checks, so a URL with ".png" anywhere in it counts as an
     * image.
     */
    private boolean isImageUrl(String targetUrl) {
        if (TextUtils.isEmpty(targetUrl)) {
            return false;
        }

        String lowerCaseUrl = targetUrl.toLowerCase(Locale.ROOT);
        return lowerCaseUrl.contains(".jpg")
                || lowerCaseUrl.contains(".jpeg")
                || lowerCaseUrl.contains(".png")
                || lowerCaseUrl.contains(".gif")
                || lowerCaseUrl.contains(".bmp")
                || lowerCaseUrl.contains(".webp");
    }

    private boolean isLocalFileUrl(String targetUrl) {
        if (TextUtils.isEmpty(targetUrl)) {
            return false;
        }
        return targetUrl.toLowerCase(Locale.ROOT).startsWith("file://");
    }

    /**
     * Null-safe, and a no-op on a subscription that has already ended.
     */
    private void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private enum PreviewType {
        WEB,
        PDF
    }

    /**
     * The four-column item table is shown only when isLevel is true. Each text section is hidden
     * when its text is empty, so no blank blocks appear.
     */
    private void updateUI(RisInfo risInfo) {
        binding.svContent.setVisibility(View.VISIBLE);

        if (risInfo.isLevel()) {
            binding.llTable.setVisibility(View.VISIBLE);
            binding.tvType1.setText(risInfo.getType1());
            binding.tvType2.setText(risInfo.getType2());
            binding.tvType3.setText(risInfo.getType3());
            binding.tvType4.setText(risInfo.getType4());
            setTableData(binding.rvType1, risInfo.getItemInfo1());
            setTableData(binding.rvType2, risInfo.getItemInfo2());
            setTableData(binding.rvType3, risInfo.getItemInfo3());
            setTableData(binding.rvType4, risInfo.getItemInfo4());
        }

        binding.tvTitle.setText(risInfo.getOrdRisName());
        // Builds the label, a full-width space, then order date "/" report date.
        binding.tvDate.setText(getString(R.string.inspection_reporting_date) + "　" + risInfo.getOrdRisDate() + "/" + risInfo.getReportDate());
        String examDescEx = risInfo.getExamDescEx();
        if (TextUtils.isEmpty(examDescEx)) {
            binding.tvExamDesc.setVisibility(View.GONE);
        } else {
            binding.tvExamDesc.setText(examDescEx);
        }

        String resultDescEx = risInfo.getResultDescEx();
        if (TextUtils.isEmpty(resultDescEx)) {
            binding.tvResult.setVisibility(View.GONE);
        } else {
            binding.tvResult.setText(resultDescEx);
        }

        String memoEx = risInfo.getMemoEx();
        if (TextUtils.isEmpty(memoEx)) {
            binding.tvRemark.setVisibility(View.GONE);
        } else {
            binding.tvRemark.setText(memoEx);
        }

        String seeDescEx = risInfo.getSeeDescEx();
        if (TextUtils.isEmpty(seeDescEx)) {
            binding.tvSeeDesc.setVisibility(View.GONE);
        } else {
            binding.tvSeeDesc.setText(seeDescEx);
        }
    }

    /**
     * Items fill a two-column grid. An odd-sized list gets one blank item appended so the last row
     * has both cells, for example 5 items become 6 cells in 3 rows. The append changes the list
     * held by RisInfo. A null list is passed to the adapter unchanged.
     */
    private void setTableData(RecyclerView rvType1, List<RisInfo.ItemInfo> itemInfos) {
        if (itemInfos != null) {
            if (itemInfos.size() % 2 != 0) {
                RisInfo.ItemInfo footer = new RisInfo.ItemInfo();
                footer.setItemName("");
                footer.setItemNo("");
                footer.setUnit("");
                itemInfos.add(footer);
            }
        }
        rvType1.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvType1.setAdapter(new RisDetailAdapter(itemInfos));
    }

    private IAgentWebSettings getWebSettings() {
        return new AbsAgentWebSettings() {

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                // The base class applies its defaults first. The overrides below then take effect
                // on top of them.
                super.toSetting(webView);
                //支持缩放
                getWebSettings().setSupportZoom(true);
                //设置内置的缩放控件
                getWebSettings().setBuiltInZoomControls(true);
                //隐藏原生的缩放控件
                getWebSettings().setDisplayZoomControls(false);

                // Wide viewport together with overview mode lays the page out at its own width and
                // zooms it out to fit the screen.
                getWebSettings().setUseWideViewPort(true);
                getWebSettings().setLoadWithOverviewMode(true);

                // setMixedContentMode is only available from API 21. The never-allow mode blocks
                // http resources on an https page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }

                return this;
            }
        };
    }

    /**
     * Opens the full-screen image pager with the URL array and the starting index as extras.
     */
    private void startImagePagerActivity(int position, String[] imageUrls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", imageUrls);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", position);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's history, but only while the web preview is
        // visible. Otherwise it leaves the screen.
        if (binding.llWebContainer.getVisibility() == View.VISIBLE) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancelling both subscriptions stops a late probe or download callback from touching
        // views after the activity is gone. The AgentWeb lifecycle call releases its web view.
        unsubscribe(previewTypeSubscription);
        unsubscribe(pdfDownloadSubscription);
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Every link tap is handled here and returns true. Image links open the pager with that single
     * URL, PDF links go through the same cached download as the image tab, and other links load in
     * the same web view.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isImageUrl(url)) {
                String[] urls = {url};
                startImagePagerActivity(0, urls);
            } else if (isPdfUrl(url)) {
                showPdfPreview(url);
            } else {
                view.loadUrl(url);
            }

            return true;
        }
    }
}
