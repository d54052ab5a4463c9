/*
 * Shows a server-rendered form page for a follow-up plan in a WebView and acts as the native side
 * of that page. onCreate builds one of four URL shapes from the intent extras and loads it. Its
 * WebViewClient keeps same-host links inside the view, opens upper-case image links in
 * ImagePagerActivity and hands other http links to the system. File inputs on the page go through
 * selectImage, whose camera, album or video pickers report back in onActivityResult by request
 * code; the result is handed to whichever WebView callback field was stored, and receiveNull
 * answers with null on cancel, denial or error. Page script calls back through the object
 * registered as "android" to report its status and to open a dossier.
 */
package com.fenrivan.followup.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.fenrivan.followup.ConstICare;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.ApiManager;
import com.fenrivan.followup.api.ProgressTransformer;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.BaseImg;
import com.fenrivan.followup.util.FileProvider7;
import com.fenrivan.followup.util.FileUtils;
import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.util.NoDoubleClickListener;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.view.dossier.DossierDetailActivity;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.fenrivan.library.common.PermissionHelper;
import com.fenrivan.library.common.PermissionInterceptor;
import com.fenrivan.library.network.NetworkExtKt;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanInfoWebViewActivity extends LoginDoctorFilterActivity {
    /**
     * Rebuilt on every dialog choice in selectImage as the app's external files directory plus
     * compress.jpg.
     */
    String compressPath = "";
    /**
     * Single-Uri callback stored by openFileChooser; onActivityResult delivers to it only below
     * API 21.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Array callback stored by onShowFileChooser; onActivityResult delivers to it from API 21 on.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Request codes matched in onActivityResult; any successful result whose code is neither
     * REQ_CAMERA nor REQ_CHOOSE is handled by the video branch.
     */
    private static final int REQ_CAMERA = 2;
    private static final int REQ_CHOOSE = 3;
    private static final int REQ_CHOOSE_VIDEO = 4;
    private WebView web;
    private ProgressBar progressBar;
    /**
     * FileProvider7 Uri for imagePaths, passed as EXTRA_OUTPUT so the camera app writes the photo
     * to that file.
     */
    Uri cameraUri;// 相机拍照输出的地址
    /**
     * Set in openCamera to the public picture folder plus a millisecond timestamp and .jpg, then
     * read back after REQ_CAMERA.
     */
    String imagePaths;// 图片的路径，用来压缩
    private String planId;
    private boolean isFromDossier;
    // 是否从工作台进入
    private boolean isFromWorkbench;

    /**
     * Built during construction on the main thread, so messages are handled there and may touch
     * the progress bar. Only what == 200 is acted on: a value of 100 hides the bar, and any other
     * value, e.g. 42, shows the bar at 42.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 200) {
                int postion = (int) msg.obj;
                if (postion == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(postion);
                }
            }
        }

    };

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_info_web_view);
        // A missing or empty title extra falls back to the form_content string.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            setTitle(getString(R.string.form_content));
        } else {
            setTitle(title);
        }

        planId = getIntent().getStringExtra("planId");
        isFromDossier = getIntent().getBooleanExtra("isFromDossier", false);
        String CSM_url = getIntent().getStringExtra("link");
        String type_flag = getIntent().getStringExtra("type_flag");
        String writer = getIntent().getStringExtra("writer");
        String dossierId = getIntent().getStringExtra("dossierId");

        String isOwnPatient = getIntent().getStringExtra("isOwnPatient");
        String flag = getIntent().getStringExtra("flag");
        isFromWorkbench = getIntent().getBooleanExtra("isFromWorkbench", false);

        // A missing or empty isOwnPatient extra is sent to the server as "1".
        if (TextUtils.isEmpty(isOwnPatient)) {
            isOwnPatient = "1";
        }

        web = findViewById(R.id.web_show);
        progressBar = findViewById(R.id.pro_loading);

        ImageView ivAddMr = findViewById(R.id.iv_add_mr);
        ivAddMr.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getImageAndAddToMR();
            }
        });

        // The add-to-record button is made visible only for flag "A"; otherwise it keeps the
        // visibility the layout gives it.
        if ("A".equals(flag)) {
            ivAddMr.setVisibility(View.VISIBLE);
        }
        // getCurrDoctorICare must return a doctor here, or reading doctor_id throws before
        // anything is loaded.
        String doctorId = MyApplication.getInstance().getCurrDoctorICare().doctor_id;
        String teamId = MyApplication.getInstance().getCurrentTeamId();

        // Four shapes: type_flag "1" appends the plan parameters to csm/ plus the link; an empty
        // type_flag builds the photo form; "prescription" puts dossierId in the path; any other
        // value, including a missing extra, appends the link directly after csm.
        String url;
        if ("1".equals(type_flag)) {
            // The link is passed as a format argument, so any % in it is kept as is. The
            // parameters start with '&', so the link must already carry its own
            // query part.
            url = String.format(ConstICare.FORM_PREFIX + "csm/%s&dto.params.planId=%s"
                    + "&dto.params.isChecked=plan&dto.params.writer=%s&dto.params.isPlan=0&dto.params.client=csm&dto.params.doctorId=%s"
                    + "&dto.params.teamId=%s&dto.params.isOwnPatient=%s", CSM_url, planId, writer, doctorId, teamId, isOwnPatient);
        } else {
            // Matches only the empty string; a missing extra is null and reaches the last branch.
            if ("".equals(type_flag)) {// 图片表单
                url = String.format(ConstICare.FORM_PREFIX + "csm/msg/msgCtrl.htm?BLHMI=photoForm&dto.params.planId=%s&dto"
                        + ".params.isChecked=plan&dto.params.doctorId=%s&dto.params.teamId=%s&dto.params.isOwnPatient=%s", planId, doctorId, teamId, isOwnPatient);
            } else {
                if ("prescription".equals(type_flag)) {// 处方处理
                    // Only dossierId and isOwnPatient are sent; a null dossierId is formatted as
                    // the text "null".
                    url = String.format(ConstICare.FORM_PREFIX + "csm/wear/getPrescriptionByDossierId/%s?isOwnPatient=%s", dossierId, isOwnPatient);
                } else {
                    // No slash is inserted after csm, so the link must start with its own path
                    // separator; a null link is formatted as "null".
                    url = String.format(ConstICare.FORM_PREFIX + "csm%s&dto.params.planId=%s"
                            + "&dto.params.client=csm"
                            + "&dto.params.doctorId=%s&dto.params.teamId=%s&dto" + ".params.isOwnPatient=%s", CSM_url, planId, doctorId, teamId, isOwnPatient);
                }
            }
        }
        // 不属于当前团队时附加标记
        String notBelongsCurrentTeamFlag = getIntent().getStringExtra("notBelongsCurrentTeamFlag");
        // Appended with '&' whichever branch ran; on the prescription URL it follows the
        // ?isOwnPatient query.
        if (!TextUtils.isEmpty(notBelongsCurrentTeamFlag)) {
            url += "&dto.params.notBelongsCurrentTeamFlag=" + notBelongsCurrentTeamFlag;
        }

        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setAllowFileAccess(true);
        // Page script reaches the bridge as android.showSource and android.jumpToDossier.
        web.addJavascriptInterface(new InJavaScriptLocalObj(), "android");

        WebSettings webViewClient = web.getSettings();
        webViewClient.setUseWideViewPort(true);// 界面完全加载
        webViewClient.setLoadWithOverviewMode(true);// 界面适应屏幕
        webViewClient.setBuiltInZoomControls(true);// 设置是否可缩放
        webViewClient.setSupportZoom(true);
        // 兼容https和http
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21, hence the version check.
            webViewClient.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        web.loadUrl(url);

        web.setWebViewClient(new WebViewClient() {
            // 页面loading完成之后回调，执行js的代码
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面加载完毕后读取status并交给showSource
                web.loadUrl("javascript:android.showSource(document.getElementById('status').value);");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // endsWith is case-sensitive, so a link ending in .JPG opens the pager while one
                // ending in .jpg, or with a query after the extension, falls through to the link
                // handling.
                if (url != null
                        && (url.endsWith("JPG") || url.endsWith("PNG") || url.endsWith("JPEG"))) {
                    String[] urls = new String[1];
                    urls[0] = url;
                    startImagePagerActivity(0, urls);
                } else {
                    // startsWith("http") already covers https; any other scheme, such as mailto:,
                    // is swallowed because true is still returned below.
                    if (url != null && (url.startsWith("http") || url.startsWith("https"))) {
                        // Links on the form host load in this view; other hosts go to a system
                        // viewer, and a missing viewer is only logged.
                        if (isFormUrl(url)) {
                            view.loadUrl(url);
                        } else {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Returning true means the WebView never navigates on its own; in-view navigation
                // happens only through the explicit loadUrl above.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Any certificate error stops the request; there is no path that proceeds.
                handler.cancel();
            }
        });

        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress travels through the handler as what 200 with the 0 to 100 value boxed
                // in obj.
                android.os.Message msg = new android.os.Message();
                msg.what = 200;
                msg.obj = newProgress;
                handler.sendMessage(msg);
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                selectImage();
            }

            // <input type=file> 处理
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback, FileChooserParams
                                                     fileChooserParams) {
                // The accept types and capture mode in fileChooserParams are ignored. Returning
                // true leaves the page waiting until the stored callback gets a value, from
                // onActivityResult or receiveNull.
                mFilePathCallback = filePathCallback;
                selectImage();
                return true;
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void getImageAndAddToMR() {
        Map<String, String> params = new HashMap<>();
        params.put("planId", planId);
        BizContent bizContent = new BizContent(params, null, null, BizContentKt.buildHeaders());
        NetworkExtKt.execute(
            ApiManager.getFormImg(bizContent).compose(new ProgressTransformer<>()),
                result -> {
                    // Unchecked cast; each entry must be a string map, and getImageList reads its
                    // planImg key.
                    ArrayList<Map<String, String>> imgList = (ArrayList<Map<String, String>>) result.get("planImgList");
                    if (imgList == null || imgList.isEmpty()) {
                        showToast(R.string.toast_no_pic);
                        return null;
                    }
                    ArrayList<BaseImg> list = getImageList(imgList);
                    // ChoosePhotoActivity gets every image already marked checked, together with
                    // the healingId from the same reply.
                    Intent intent = new Intent(this, ChoosePhotoActivity.class);
                    intent.putExtra("imgList", list);
                    String healingId = (String) result.get("healingId");
                    intent.putExtra("healingId", healingId);
                    startActivity(intent);
                    return null;
                },
                null);
    }

    /**
     * Compares hosts only, ignoring case, so http and https links to the form host, on any path or
     * port, both count. If either host cannot be parsed the result is false.
     */
    private boolean isFormUrl(String url) {
        String host = Uri.parse(url).getHost();
        String formHost = Uri.parse(ConstICare.FORM_PREFIX).getHost();
        return host != null && host.equalsIgnoreCase(formHost);
    }

    /**
     * Keeps the reply's order; an entry without planImg yields a BaseImg whose imgUrl is null.
     */
    private ArrayList<BaseImg> getImageList(ArrayList<Map<String, String>> imgList) {
        ArrayList<BaseImg> list = new ArrayList<>();
        for (Map<String, String> stringMap : imgList) {
            BaseImg img = new BaseImg();
            img.imgUrl = stringMap.get("planImg");
            img.ischeck = true;
            list.add(img);
        }
        return list;
    }

    /**
     * 选择或拍摄
     */
    protected final void selectImage() {
        // The order of items fixes the meaning of which below: 0 camera, 1 album, 2 video.
        CharSequence[] items = new CharSequence[]{
                getString(R.string.camera),
                getString(R.string.album),
                getString(R.string.video),
        };
        new AlertDialog.Builder(this)
                .setTitle(R.string.upload_attachment)
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                openCamera();
                                break;
                            case 1:
                                chosePic();
                                break;
                            case 2:
                                choseVideo();
                                break;
                            default:
                                break;
                        }

                        // 这里是定义压缩路径的
                        compressPath = Utils.getApp().getExternalFilesDir(null).getAbsolutePath();
                        new File(compressPath).mkdirs();
                        compressPath = compressPath + File.separator + "compress.jpg";
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        receiveNull();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel() fires the OnCancelListener, so pressing Cancel, like pressing
                        // back, answers the page with null. Choosing an item only dismisses the
                        // dialog, leaving the callback for the picker's result.
                        dialog.cancel();
                    }
                }).show();
    }

    /*
     * 调用相机
     */
    public void openCamera() {
        // The camera starts only when both camera and storage-write permissions are granted.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户拍照上传图片。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            imagePaths = FileUtils.getPublicPictureFolder().getAbsolutePath() + "/" + System.currentTimeMillis() +
                                    ".jpg";
                            File saveFile = new File(imagePaths);
                            // The camera is handed a FileProvider7 Uri for saveFile rather than a
                            // file Uri; onActivityResult later reads the file back through
                            // imagePaths.
                            cameraUri = FileProvider7.getUriForFile(PlanInfoWebViewActivity.this, saveFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                            startActivityForResult(intent, REQ_CAMERA);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // Denial answers the page with null first, so its file input is released,
                        // then the helper explains the denial.
                        receiveNull();
                        PermissionHelper.onDeny(mContext, permissions, doNotAskAgain);
                    }
                });
    }

    /**
     * 获取拍照后压缩的图片
     *
     * @return 压缩后的图片文件
     */
    private File afterOpenCamera() {
        // The compressed copy, not the original photo, is what gets uploaded.
        return new File(FileUtils.getCompressedImagePath(imagePaths));
    }

    private void addImageGallery(String filePath) {
        // Registers the full-size photo with the media store as image/jpeg so it shows in the
        // gallery.
        MediaScannerConnection.scanFile(this, new String[]{filePath}, new String[]{"image/jpeg"}, null);
    }

    /**
     * 选择本地图片
     */
    public void chosePic() {
        XXPermissions.with(mContext)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户选择相册中图片进行上传。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            // Single selection without a camera tile; the chosen path comes back
                            // under REQ_CHOOSE as the select_result list.
                            MultiImageSelector.create().single().showCamera(false).start(mContext, REQ_CHOOSE);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        receiveNull();
                        PermissionHelper.onDeny(mContext, permissions, doNotAskAgain);
                    }
                });
    }

    /**
     * 选择本地视频
     */
    public void choseVideo() {
        XXPermissions.with(mContext)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户选择相册中视频进行上传。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            // The picked video's content Uri is resolved to a file path in
                            // onActivityResult.
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                            startActivityForResult(intent, REQ_CHOOSE_VIDEO);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        receiveNull();
                        PermissionHelper.onDeny(mContext, permissions, doNotAskAgain);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, such as backing out of the camera, answers the page with null.
        if (resultCode != RESULT_OK) {
            receiveNull();
            return;
        }
        Uri uri;
        try {
            if (requestCode == REQ_CAMERA) {// 拍照
                // The original photo is scanned into the gallery while the compressed copy is
                // returned to the page.
                addImageGallery(imagePaths);
                uri = Uri.fromFile(afterOpenCamera());
            } else if (requestCode == REQ_CHOOSE) {//选择图片
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                // Takes only the first entry, matching the single() mode used in chosePic.
                uri = Uri.fromFile(new File(list.get(0)));
            } else {//选择视频
                String path = FileUtils.getImageAbsolutePath(this, data.getData());
                File file = new File(path);
                // 20971520 bytes is 20 × 1024 × 1024; a file of exactly that size is rejected as
                // well.
                if (file.length() >= 20971520) {
                    ToastUtils.showToast(this, getString(R.string.toast_file_size), Toast.LENGTH_SHORT);
                    receiveNull();
                    return;
                }
                uri = Uri.fromFile(file);
            }
            // Picks the callback that matches the API level; if that field was never set the
            // method returns without answering.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (null == mUploadMessage)
                    return;
                mUploadMessage.onReceiveValue(uri);
            } else {
                if (null == mFilePathCallback)
                    return;
                mFilePathCallback.onReceiveValue(new Uri[]{uri});
            }
        } catch (Exception e) {
            e.printStackTrace();
            receiveNull();
        }
    }


    /**
     * Answers whichever callbacks are set with null, which tells the WebView no file was chosen.
     */
    private void receiveNull() {
        if (null != mUploadMessage) {
            mUploadMessage.onReceiveValue(null);
        }
        if (null != mFilePathCallback) {
            mFilePathCallback.onReceiveValue(null);
        }
    }

    // 设置回退
    // 覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first; only when there is none does the activity
        // handle it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) { // 表示按返回键时的操作
            web.goBack(); // 后退
            return true; // 已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Its methods are called by the WebView on a background thread, not the main thread.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(final String html) {
            LogUtils.i("====>status=" + html);
            // Posting to the WebView moves the status check to the main thread before setResult
            // and finish run.
            web.post(new Runnable() {
                @Override
                public void run() {
                    // 状态为4且从工作台进入时，返回结果并关闭页面
                    if ("4".equals(html)) {
                        if (isFromWorkbench) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void jumpToDossier(String json) {
            // Ignored when this screen was opened from a dossier.
            if (isFromDossier) {
                return;
            }
            try {
                // getString throws if any of the three keys is missing; the exception is only
                // logged and nothing is opened.
                JSONObject jsonObject = new JSONObject(json);
                String dossierId = jsonObject.getString("dossierId");
                String healingId = jsonObject.getString("recentlyHealingId");
                String finishFlag = jsonObject.getString("finishCsmFlag");

                // 跳转到患者详情界面
                Intent intent = new Intent(mContext, DossierDetailActivity.class);
                intent.putExtra("dossierId", dossierId);
                intent.putExtra("healingId", healingId);
                intent.putExtra("finishFlag", finishFlag);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the pager at position 0; the only caller passes the single clicked image URL.
     */
    private void startImagePagerActivity(int position, String[] imageUrls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", imageUrls);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", position);
        startActivity(intent);
    }
}
