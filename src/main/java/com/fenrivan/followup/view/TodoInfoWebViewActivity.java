/*
 * Shows the follow-up plan forms for a list of to-dos in a WebView and lets the user step through
 * them. flag selects the plan inside the to-do at index. Each move sets planId, link, type_flag
 * and title together, and then webFun rebuilds the URL and reloads the page. After each load,
 * script reads the page's status field and calls the "android" bridge, which can offer the next
 * plan. File inputs are handled by storing the WebView callback and asking for camera, album or
 * video. The picked file's URI, or null, is then returned from onActivityResult.
 */
package com.fenrivan.followup.view;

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
import android.widget.TextView;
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
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看待办的web页面activity
 */
public class TodoInfoWebViewActivity extends LoginDoctorFilterActivity {
    /**
     * Request codes for the pickers. onActivityResult handles REQ_CAMERA and REQ_CHOOSE explicitly
     * and treats any other code as the video branch.
     */
    private  static final int REQ_CAMERA = 2;
    private  static final int REQ_CHOOSE = 3;
    private  static final int REQ_CHOOSE_VIDEO = 4;
    private ProgressBar progressBar;
    private WebView web;
    /**
     * Cached size of the current to-do's plan list. Every navigation path re-reads it before
     * comparing it with flag, so a stale value never decides a move.
     */
    int num;
    int flag = 0;//计数，用于判断待办列表中随访计划的索引
    private String planId; //随访计划id
    /**
     * Formatted into the writer parameter of the type_flag "1" form URL.
     */
    private String writer=null;
    public final static int FILE_CHOOSER_RESULT_CODE = 1;
    private String link; //表单链接
    private String type_flag;
    private TextView tvTitle;
    private String title;
    List<TodoList4Json.TodoListData> todoPlansNextData = new ArrayList<>();
    NextPatientDlg dialog = null;
    private int index = 0; // 待办跳转列表下标

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todo_info_web_view);
        initView();
        // This assumes the extra is present and that the to-do at "position" has at least one
        // plan. Otherwise the get calls below throw before the page loads.
        todoPlansNextData = (List<TodoList4Json.TodoListData>) getIntent().getSerializableExtra("todoPlansNext");
        index = getIntent().getIntExtra("position", 0);
        num = todoPlansNextData.get(index).plans.size();
        // These four fields always change together from plans.get(flag). webFun reads all of them,
        // so all four must be updated before it is called.
        planId = todoPlansNextData.get(index).plans.get(flag).plan_id;
        link = todoPlansNextData.get(index).plans.get(flag).link;
        type_flag = todoPlansNextData.get(index).plans.get(flag).type_flag;
        title = todoPlansNextData.get(index).plans.get(flag).title;
        // tvTitle must be bound before webFun runs, because webFun writes the title into it and
        // initView does not bind this view.
        tvTitle = findViewById(R.id.tv_title);
        webFun();
        // When the listener's refreshpriority callback fires, the activity closes.
        dialog = new NextPatientDlg(this, new NextPatientDlg.PriorityListener() {
            @Override
            public void refreshpriority() {
                finish();
            }
        });
    }
    // 初始化控件
    public void initView(){
        ImageView back_button = findViewById(R.id.iv_backbutton);
        TextView tv_last = findViewById(R.id.tv_latter);
        TextView tv_previous = findViewById(R.id.tv_previous);
        ImageView ivLeaveMessage = findViewById(R.id.iv_leave_msg);
        ivLeaveMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is read at click time, so the reply list always matches the to-do
                // currently shown.
                Intent intent = new Intent(mContext, ReplyListActivity.class);
                intent.putExtra("userId", todoPlansNextData.get(index).userId);
                startActivity(intent);
            }
        });

        ImageView ivAddMr = findViewById(R.id.iv_add_mr);
        ivAddMr.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Fetches the current plan's images and, if there are any, hands them to the photo
                // chooser.
                getImageAndAddToMR();
            }
        });

        web = findViewById(R.id.wv_show);
        // Forms load with LOAD_NO_CACHE, so each visit fetches a fresh copy instead of a cached
        // page.
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        progressBar = findViewById(R.id.pro_loading1);
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // 点击前进，查看下一条待办的随访计划
        tv_last.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Example with 3 plans: at flag 1, 2 < 3, so flag becomes 2 and the page reloads.
                // At flag 2, 3 < 3 is false, so showNextDialog offers the next to-do.
                num = todoPlansNextData.get(index).plans.size();
                if (flag + 1 < num) {
                    flag++;
                    planId = todoPlansNextData.get(index).plans.get(flag).plan_id;
                    link = todoPlansNextData.get(index).plans.get(flag).link;
                    type_flag = todoPlansNextData.get(index).plans.get(flag).type_flag;
                    title = todoPlansNextData.get(index).plans.get(flag).title;
                    webFun();
                } else {
                    showNextDialog();
                }

            }
        });
        // 点击后退，查看上一条待办的随访计划
        tv_previous.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                num = todoPlansNextData.get(index).plans.size();
                // On the first plan there is nothing earlier inside this to-do, so showLastDialog
                // decides whether to move to the previous to-do.
                if(flag <= 0){
                    showLastDialog();
                }else {
                    flag--;
                    planId = todoPlansNextData.get(index).plans.get(flag).plan_id;
                    link = todoPlansNextData.get(index).plans.get(flag).link;
                    type_flag = todoPlansNextData.get(index).plans.get(flag).type_flag;
                    title = todoPlansNextData.get(index).plans.get(flag).title;
                    webFun();
                }
            }
        });

    }

    /**
     * 跳转到病历夹新增病历
     */
    private void getImageAndAddToMR(){

         // The request carries only the current planId, so the images belong to whichever plan is
         // on screen when the icon is tapped.
         HashMap<String, String> bizContent = new HashMap<>();
         bizContent.put("planId", planId);
         BizContent content = new BizContent(bizContent, null, null, BizContentKt.buildHeaders());

        // ProgressTransformer wraps the request. The callback reads "planImgList" and "healingId"
        // from the result map and returns null on both paths.
        NetworkExtKt.execute(ApiManager.getFormImg(content).compose(new ProgressTransformer<>()), result -> {
            ArrayList<Map<String, String>> planImgList = (ArrayList<Map<String, String>>) result.get("planImgList");
            // A missing or empty list only shows a toast, and the chooser is not opened.
            if (planImgList == null || planImgList.isEmpty()) {
                showToast(R.string.toast_no_pic);
                return null;
            }
            ArrayList<BaseImg> imgList = getImageList(planImgList);
            Intent intent = new Intent(TodoInfoWebViewActivity.this, ChoosePhotoActivity.class);
            intent.putExtra("imgList", imgList);
            // The healingId from the same response travels with the images, so the chooser knows
            // which record they belong to.
            intent.putExtra("healingId", (String) result.get("healingId"));
            startActivity(intent);
            return null;
        }, null);

    }

    /**
     * Builds BaseImg objects from the response, keeping the list order. Each entry's "planImg"
     * value becomes imgUrl, and a missing key gives a null URL. Every image starts with ischeck
     * set to true, so all of them are preselected.
     */
    private ArrayList<BaseImg> getImageList(ArrayList<Map<String, String>> planImgList) {
        ArrayList<BaseImg> imgList = new ArrayList<>();
        for (Map<String, String> data : planImgList) {
            BaseImg baseImg = new BaseImg();
            baseImg.imgUrl = data.get("planImg");
            baseImg.ischeck = true;
            imgList.add(baseImg);
        }
        return imgList;
    }

    /**
     * 上一条随访计划找不到时，弹出提示框
     */
    private void showLastDialog() {
        // At the first to-do there is no earlier one, so only a toast appears. Otherwise a
        // confirmation dialog asks before moving.
        if(index<=0){
            ToastUtils.showToast(this, getString(R.string.toast_no_pre_to_do), Toast.LENGTH_SHORT);
        }else{
            new AlertDialog.Builder(TodoInfoWebViewActivity.this).setMessage(getString(R.string.dialog_continue_handle_pre)).setPositiveButton(R.string.determine,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Moving back opens the first plan of the previous to-do (flag 0), not
                            // its last plan.
                            index--;
                            flag = 0;
                            planId = todoPlansNextData.get(index).plans.get(flag).plan_id;
                            link = todoPlansNextData.get(index).plans.get(flag).link;
                            type_flag = todoPlansNextData.get(index).plans.get(flag).type_flag;
                            title = todoPlansNextData.get(index).plans.get(flag).title;
                            webFun();
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Chooses the URL pattern by type_flag. For "1", link goes after "csm/" with the writer and
     * isPlan parameters. For "", a fixed photoForm page is used and link is ignored. Any other
     * value, including null, takes the last branch, where link directly follows "csm" with no
     * slash. All three patterns add planId, doctorId and teamId from the current application
     * state.
     */
    public void webFun() {
        tvTitle.setText(title);
        String url;
        if("1".equals(type_flag)){
            url = String.format(ConstICare.FORM_PREFIX+"csm/%s"
                            + "&dto.params.planId=%s&dto.params.isChecked=plan&dto.params.writer=%s&dto.params.isPlan=0&dto.params.client=csm&dto.params.doctorId=%s&dto.params.teamId=%s",
                    link,planId,writer, MyApplication.getInstance().getCurrDoctorICare().doctor_id, MyApplication.getInstance().getCurrentTeamId());
        }else if("".equals(type_flag)){
            url = String.format(ConstICare.FORM_PREFIX+"csm/msg/msgCtrl.htm?BLHMI=photoForm&dto.params.planId=%s&dto.params.isChecked=plan&dto.params.doctorId=%s&dto.params.teamId=%s",
                    planId, MyApplication.getInstance().getCurrDoctorICare().doctor_id, MyApplication.getInstance().getCurrentTeamId());
        }else{
            url = String.format(ConstICare.FORM_PREFIX+"csm%s"
                    + "&dto.params.planId=%s&dto.params.client=csm&dto.params.doctorId=%s&dto.params.teamId=%s",
                    link, planId, MyApplication.getInstance().getCurrDoctorICare().doctor_id, MyApplication.getInstance().getCurrentTeamId());
        }
        // Settings, the bridge and both clients are applied again on every call. A fresh
        // InJavaScriptLocalObj, with its time counter at 0, is registered under the name "android"
        // each time.
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        web.addJavascriptInterface(new InJavaScriptLocalObj(), "android");
        WebSettings webSettings = web.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // Mixed-content mode can only be set from LOLLIPOP onward. It lets the HTTPS form load
        // HTTP resources in the compatibility mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        LogUtils.i(url);
        web.loadUrl(url);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pushes the page's status field into showSource after each finished load. If the
                // page has no element with id "status", the script throws and showSource is not
                // called.
                web.loadUrl("javascript:android.showSource(document.getElementById('status').value);");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the form is not shown.
                handler.cancel();
            }


            // Returns true on every path, so the WebView never follows a link by itself. Images
            // open the pager, same-origin form links load here, and anything else goes to an
            // external app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The suffix test ignores case: "photo.JPG" and "photo.jpg" both open the
                // image pager.
                if (url != null &&
                        (url.toUpperCase(Locale.ROOT).endsWith("JPG")
                                || url.toUpperCase(Locale.ROOT).endsWith("PNG")
                                || url.toUpperCase(Locale.ROOT).endsWith("JPEG")
                        )
                        ) {
                    String[] imageUrls = new String[1];
                    imageUrls[0] = url;
                    startImagePagerActivity(0, imageUrls);
                } else if (url != null && isFormUrl(url)) {
                    // Form links load inside this WebView, which keeps them in its history for the
                    // back-key handling in onKeyDown.
                    view.loadUrl(url);
                } else if (url != null) {
                    try {
                        // If no app can handle the URI, the exception is only printed and the tap
                        // does nothing.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        web.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress travels to handler under message code 200 with the percentage as obj.
                // Only that code is handled there.
                Message m = new Message();
                m.what = 200;
                m.obj = newProgress;
                handler.sendMessage(m);
            }

            // For Android 4.1+
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                selectImage();
            }

            // For Android 5.0
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true means this activity must later call filePathCallback, either with
                // the picked URI or with null through receiveNull.
                mFilePathCallback = filePathCallback;
                selectImage();
                return true;
            }
        });
    }
    private boolean isFormUrl(String url) {
        Uri base = Uri.parse(ConstICare.FORM_PREFIX);
        Uri target = Uri.parse(url);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getPort() == target.getPort();
    }

    /**
     * The pending WebView file callbacks. Which one is answered depends on the SDK check in
     * onActivityResult. Only the dialog's cancel listener sets them back to null.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Camera output path. openCamera sets it before launching the camera, and onActivityResult
     * reads it when REQ_CAMERA returns.
     */
    String imagePaths;
    Uri cameraUri;
    /**
     * 显示上传附件的弹出框
     */
    protected final void selectImage() {
        // The item order must match the switch cases below: 0 is camera, 1 is album and 2 is
        // video.
        String[] items = new String[3];
        items[0] = getString(R.string.camera);
        items[1] = getString(R.string.album);
        items[2] = getString(R.string.video);
        new AlertDialog.Builder(TodoInfoWebViewActivity.this).setTitle(R.string.upload_attachment).setItems(items,
                new DialogInterface.OnClickListener() {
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
                        }
                        // Runs after any item is chosen. It builds compress.jpg inside the app's
                        // external files directory, and mkdirs creates the folder first if needed.
                        compressPath = Utils.getApp().getExternalFilesDir(null).getAbsolutePath();
                        new File(compressPath).mkdirs();
                        compressPath = compressPath + File.separator + "compress.jpg";
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Back, an outside touch, or the Cancel button (through dialog.cancel) all end
                // here. The pending callback gets null, and then both fields are cleared.
                receiveNull();
                mUploadMessage = null;
                mFilePathCallback = null;
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).show();
    }

    String compressPath = "";

    public void openCamera() {
        // The camera needs both CAMERA and storage permission. The interceptor text explains the
        // request to the user before the system prompt appears.
        XXPermissions.with(mContext)
                .permission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户拍照上传图片。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only a full grant starts the camera. A partial grant launches nothing
                        // here.
                        if (all) {
                            Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            // The file name comes from the current time in milliseconds, so every
                            // capture goes to a new .jpg in the public pictures folder.
                            imagePaths = FileUtils.getPublicPictureFolder().getAbsolutePath() + "/"
                                    + System.currentTimeMillis()
                                    + ".jpg";
                            File out = new File(imagePaths);
                            // The camera app receives a content URI from FileProvider7 for the
                            // output file, not a raw file path.
                            cameraUri = FileProvider7.getUriForFile(TodoInfoWebViewActivity.this, out);
                            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                            startActivityForResult(mIntent, REQ_CAMERA);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        receiveNull();
                        PermissionHelper.onDeny(mContext, permissions, never);
                    }
                });
    }

    /**
     * Returns the file at the path FileUtils.getCompressedImagePath gives for the captured photo.
     * That file is what gets uploaded.
     */
    private File afterOpenCamera() {
        File f = new File(FileUtils.getCompressedImagePath(imagePaths));
        return f;
    }

    // 让新图片显示在图库
    private void addImageGallery(String filePath) {
        // Scans the new photo as image/jpeg so the gallery can list it. No completion callback is
        // passed.
        MediaScannerConnection.scanFile(this, new String[]{filePath}, new String[]{"image/jpeg"}, null);
    }

    public void chosePic() {
        XXPermissions.with(mContext)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户选择相册中图片进行上传。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // Single selection with the selector's own camera hidden. The chosen
                            // path comes back in the "select_result" list under REQ_CHOOSE.
                            MultiImageSelector selector = MultiImageSelector.create();
                            selector.single();
                            selector.showCamera(false);
                            selector.start(mContext, REQ_CHOOSE);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        receiveNull();
                        PermissionHelper.onDeny(mContext, permissions, never);
                    }
                });
    }

    public void choseVideo() {
        XXPermissions.with(mContext)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户选择相册中视频进行上传。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // Picks from external video media. The returned content URI is turned
                            // into a file path in onActivityResult.
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                            startActivityForResult(intent, REQ_CHOOSE_VIDEO);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        receiveNull();
                        PermissionHelper.onDeny(mContext, permissions, never);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK answers the page's chooser with null, so the chooser is
        // not left waiting.
        if (resultCode != RESULT_OK) {
            receiveNull();
            return;
        }
        try {
            Uri uri = null;
            if (requestCode == REQ_CAMERA) { // 选择相机处理逻辑
                addImageGallery(imagePaths);
                File f = afterOpenCamera();
                uri = Uri.fromFile(f);
            } else if (requestCode == REQ_CHOOSE) { // 单选图片处理逻辑
                // Single mode returns one path, so only the first entry of the list is used.
                List<String> path = data.getStringArrayListExtra("select_result");
                File f = new File(path.get(0));
                uri = Uri.fromFile(f);
            } else { // 选择视频处理逻辑
                // Converts the picked content URI into a file path, so the size can be checked and
                // the file wrapped as a file URI.
                String filePath = FileUtils.getImageAbsolutePath(this, data.getData());
                File f = new File(filePath);
                // 文件不得超过20MB
                if (f.length() >= 20971520L) {
                    ToastUtils.showToast(TodoInfoWebViewActivity.this, getString(R.string.toast_file_size), Toast.LENGTH_SHORT);
                    receiveNull();
                    return;
                }
                uri = Uri.fromFile(f);
            }
            // Below LOLLIPOP the single-URI callback stored by openFileChooser is answered.
            // Otherwise the array callback from onShowFileChooser is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (null == mUploadMessage) {
                    return;
                }
                mUploadMessage.onReceiveValue(uri);
            } else {
                if (null == mFilePathCallback) {
                    return;
                }
                mFilePathCallback.onReceiveValue(new Uri[]{uri});
            }
        } catch (Exception e) {
            e.printStackTrace();
            receiveNull();
        }
    }

    // 与js交互时用到的对象
    final class InJavaScriptLocalObj {
        /**
         * Counts showSource calls on this instance. It starts at 0 for each webFun call, because
         * each call registers a new instance.
         */
        int time = 0;

        @JavascriptInterface
        public void showSource(String html) {
            // Only the call that brings time to exactly 2 can prompt. The first call and any after
            // the second only log the status.
            time += 1;
            LogUtils.i("====>status=" + html);
            web.post(new Runnable() {
                @Override
                public void run() {
                    num = todoPlansNextData.get(index).plans.size();
                    // A status of "1" never prompts. Any other value, on the second report, offers
                    // the next plan or the next to-do.
                    if (!"1".equals(html)) {
                        if (time == 2) {
                            // This uses the same bound as the next button. Example with 2 plans at
                            // flag 0: 0+1 < 2, so confirming shows plan 1. At flag 1 the to-do
                            // dialog is shown instead.
                            if (flag + 1 < num) {
                                new AlertDialog.Builder(TodoInfoWebViewActivity.this)
                                        .setMessage(getString(R.string.dialog_if_handle_next))
                                        .setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                flag++;
                                                planId = todoPlansNextData.get(index).plans.get(flag).plan_id;
                                                link = todoPlansNextData.get(index).plans.get(flag).link;
                                                type_flag = todoPlansNextData.get(index).plans.get(flag).type_flag;
                                                title = todoPlansNextData.get(index).plans.get(flag).title;
                                                webFun();
                                            }
                                        })
                                        .setNegativeButton(R.string.cancel, null)
                                        .show();
                            } else {
                                showNextDialog();
                            }
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void jumpToDossier(String data) {
            try {
                // Expects JSON with dossierId, recentlyHealingId and finishCsmFlag. getString
                // throws if any key is missing, and then nothing opens.
                JSONObject jsondata = new JSONObject(data);
                String dossierId = jsondata.getString("dossierId");
                String recentlyHealingId = jsondata.getString("recentlyHealingId");
                String finishCsmFlag = jsondata.getString("finishCsmFlag");
                Intent intent = new Intent(mContext, DossierDetailActivity.class);
                // The keys are renamed for the dossier screen: recentlyHealingId becomes
                // "healingId" and finishCsmFlag becomes "finishFlag".
                intent.putExtra("dossierId", dossierId);
                intent.putExtra("healingId", recentlyHealingId);
                intent.putExtra("finishFlag", finishCsmFlag);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 监听系统的按键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes back a page when the WebView has history.
        // Without history, the default handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passes the URL array and the starting position under the extra keys ImagePagerActivity
     * reads. Links always send a one-element array starting at 0.
     */
    private void startImagePagerActivity(int position, String[] imageUrls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", imageUrls);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", position);
        startActivity(intent);
    }

    /**
     * 下一条待办找不到时，弹出提示框
     */
    private void showNextDialog() {
        // Confirming moves to the first plan of the next to-do. Example with 3 to-dos at index 2:
        // index becomes 3, and 3 >= 3 shows a toast and closes the activity.
        new AlertDialog.Builder(TodoInfoWebViewActivity.this).setMessage(getString(R.string.dialog_continue_handle_next)).setPositiveButton(R.string.determine,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        index++;
                        flag = 0;
                        if (index >= todoPlansNextData.size()) {
                            ToastUtils.showToast(TodoInfoWebViewActivity.this, getString(R.string.toast_no_next_to_do), Toast.LENGTH_SHORT);
                            finish();
                        } else {
                            planId = todoPlansNextData.get(index).plans.get(flag).plan_id;
                            link = todoPlansNextData.get(index).plans.get(flag).link;
                            type_flag = todoPlansNextData.get(index).plans.get(flag).type_flag;
                            title = todoPlansNextData.get(index).plans.get(flag).title;
                            webFun();
                        }
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Answers whichever callback is set with null. It does not clear the fields, so the same
     * callback can be answered again later.
     */
    private void receiveNull() {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
        }
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
    }


    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity. That is
     * the main thread, so the progress bar can be changed here.
     */
    private Handler handler = new Handler() {

        @Override

        public void handleMessage(Message msg) {
            if (msg.what == 200) {
                // obj holds the boxed newProgress value. At 100 the bar hides, and any lower value
                // shows it with that progress.
                int pro = (int) msg.obj;
                if (pro == 100) {
                    progressBar.setVisibility(View.GONE);// 加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);// 开始加载网页时显示进度条
                    progressBar.setProgress(pro);// 设置进度值
                }
            }
        }

    };

}
