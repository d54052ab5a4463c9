/*
 * Shows the logged-in doctor's feedback conversation with operations staff and lets the doctor
 * send text or a single image into it. On create it binds the list to FeedbackAdapter, loads the
 * reply list over HTTP, and fetches a token on a worker thread. If a token comes back, it opens a
 * socket.io connection that authenticates and listens for chat events. Each send first saves the
 * reply through UserApi. On success it stores the returned id in feedbackId, reloads the list and
 * emits a chat message on the socket. Gallery or camera images are compressed, uploaded under a
 * fresh uUID, then sent as a reply carrying that id and URL.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.UserApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.databinding.ActivityFeedbackBinding;
import com.fenrivan.followup.entity.BaseImg;
import com.fenrivan.followup.entity.FeedBackParams;
import com.fenrivan.followup.entity.Feedback;
import com.fenrivan.followup.entity.File4Json;
import com.fenrivan.followup.entity.Token4Json;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.service.TokenService;
import com.fenrivan.followup.util.ImageUtils;
import com.fenrivan.followup.util.KeyboardUtils;
import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.util.NetworkUtils;
import com.fenrivan.followup.util.PhoneUtil;
import com.fenrivan.library.common.PermissionHelper;
import com.fenrivan.library.common.PermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运营反馈页面
 */
public class FeedbackActivity extends LoginDoctorFilterActivity implements View.OnClickListener {

    /* 初始化 */
    private ActivityFeedbackBinding binding;
    /* 选图 */
    private final static int REQUEST_CODE_IMAGE = 0;
    /**
     * Built in onCreate over the same mData list object, so refilling mData and notifying the
     * adapter is enough to redraw.
     */
    private FeedbackAdapter mAdapter;
    /* 标记 */
    private Boolean isBlank = true;
    /**
     * Backing list shared by reference with mAdapter; updateListUI clears and refills it in place,
     * so replacing it with a new list would leave the adapter showing the old one.
     */
    private List<Feedback.FeedbackItem> mData = new ArrayList<>();

    public List<BaseImg> images;

    /* 运营唯一ID */
    private String feedbackId = "";
    private String uUID; // 上传照片用：对照片进行命名
    /**
     * Created on the token thread inside initIM and disconnected in onDestroy; stays null when no
     * token was obtained, which sendMessage checks before emitting.
     */
    private Socket mSocket;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitle(getString(R.string.feedback));

        initView();
        // mUser.photo_url becomes the avatar drawn on every row whose reply_from is not "C".
        mAdapter = new FeedbackAdapter(this, mData, mUser.photo_url);
        binding.lvData.setAdapter(mAdapter);

        // The token fetch runs on its own thread, so the socket setup and the first list load
        // proceed independently and neither waits for the other.
        getToken();
        loadFeedbackReplyList();
        setListener();
    }

    //获取token
    private void getToken() {
        // A plain thread keeps the token request off the main thread; initIM is therefore also
        // called on this worker thread, not the UI thread.
        new Thread(new Runnable() {
            Token4Json token4Json = null;

            @Override
            public void run() {
                token4Json = TokenService.getInstance().getTokenNew(getCurrDoctorICare().doctor_id);
                // When getData() is null no socket is created and mSocket stays null, so later
                // sends still save over HTTP but emit nothing on the socket.
                if (token4Json.getData() != null) {
                    String access_token = token4Json.getData().getAccess_token();
                    LogUtils.i("token获取成功");
                    initIM(access_token);
                } else {
                    LogUtils.i("token获取失败");
                }

            }
        }).start();
    }

    //初始化即时通讯
    private void initIM(String token) {
        // A screen left before the token came gets no socket: onDestroy may have run already and
        // would never disconnect it.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Websocket-only transport with automatic reconnection at a 1000 ms delay; forceNew false
        // lets the client reuse a shared manager for the same host.
        IO.Options options = new IO.Options();
        options.transports = new String[]{"websocket"};
        options.reconnectionDelay = 1000;
        options.forceNew = false;
        options.reconnection = true;
        options.path = "/jkl-im-server/socket.io";
        // The socket is created only when mSocket is still null; otherwise the existing instance
        // is connected and given these listeners.
        if (mSocket == null) {
            try {
                mSocket = IO.socket("https://im.example", options);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        mSocket.connect();
        mSocket.on("connecting", os -> {
            Log.d("msg", "EVENT_CONNECTING");
        });

        // On each connect event a new thread waits 500 ms and then emits an authentication event
        // with the doctor id and the token; the server's authenticated or unauthorized answers are
        // only logged.
        mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d("msg", "EVENT_CONNECT-连接成功");
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            JSONObject params = new JSONObject();
                            params.put("username", getCurrDoctorICare().doctor_id);
                            params.put("token", token);
                            params.put("tokenType", "api_credentials");
                            params.put("authType", "android");
                            params.put("appId", "YOUR_APP_ID");//定义一个系统的编码
                            params.put("gatewayAppId", "");
                            params.put("isAuthToken", true);
                            params.put("authServer", "jkl");
                            params.put("isAuth", true);
                            Log.d("msg", "发送认证params");
                            mSocket.emit("authentication", params);
                        } catch (Exception e) {
                            Log.d("msg", "认证异常");
                            e.printStackTrace();
                        }
                    }
                }.start();

            }
        });
        mSocket.on("authenticated", os -> {
            Log.d("msg", "authenticated-认证通过");
        });
        mSocket.on("unauthorized", os -> {
            Log.d("msg", "认证失败");
        });

        mSocket.on(Socket.EVENT_DISCONNECT, os -> {
            Log.d("msg", "EVENT_DISCONNECT-断开连接" + os[0].toString());
        });

        mSocket.on("reconnect_attempt", os -> {
            Log.d("msg", "reconnect_attempt-尝试重连" + os[0].toString());
        });

        mSocket.on("reconnecting", os -> {
            Log.d("msg", "reconnecting-正在重连尝试" + os[0].toString());
        });

        mSocket.on("reconnect", os -> {
            Log.d("msg", "reconnect-重连成功" + os[0].toString());
        });

        mSocket.on("connect_error", os -> {
            Log.d("msg", "connect_error-连接失败" + os[0].toString());
        });

        mSocket.on("error", os -> {
            Log.d("msg", "error-发⾔异常" + os[0].toString());
        });

        mSocket.on("chat", os -> {
            try {
                // Because && binds tighter than ||, the message is acknowledged and the list
                // reloaded when it comes from the current feedbackId and has no isoffLine key, or
                // when isoffLine equals "false"; the ack is taken to be the last argument.
                if (((JSONObject) os[0]).get("fromUser").equals(feedbackId) && !((JSONObject) os[0]).has("isoffLine") || ((JSONObject) os[0]).get("isoffLine").equals("false")) {
                    ((Ack) os[os.length - 1]).call(os[0]);
                    // Socket callbacks arrive off the main thread, so the reload that touches the
                    // list views is posted to the UI thread; the pushed message is not inserted,
                    // the whole list is fetched again.
                    runOnUiThread(() -> loadFeedbackReplyList());
                    Log.d("msg", "chat服务器返回的消息" + os[0]);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private void initView() {
        /* 监听文本变化，一旦有变化，发送按键高亮，否则灰显 */
        binding.etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged() {
                // Send is enabled as long as the input holds at least one character, so whitespace
                // alone still enables it.
                if (binding.etContent.getText().toString().length() == 0) {
                    binding.tvSend.setEnabled(false);
                } else {
                    binding.tvSend.setEnabled(true);
                }
            }
        });

        // ALWAYS_SCROLL keeps the list scrolled to its last row whenever the data changes.
        binding.lvData.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
    }

    /* 列表数据及加载 */
    private void loadFeedbackReplyList() {
        // Fetches all replies for the user; feedbackId is replaced only when lastFeedback has
        // entries, otherwise it keeps its current value, which starts as an empty string.
        UserApi.getIns().getFeedbackReplyList(mUser.unified_user_id)
                .subscribe(new ProgressSubscriber<Feedback>(mContext) {
                    @Override
                    public void onSuccess(Feedback mData) {
                        //有未完结的会话跟新id
                        if (!mData.lastFeedback.isEmpty()) {
                            // Only the first entry of lastFeedback is used.
                            feedbackId = mData.lastFeedback.get(0).id;
                        }
                        updateListUI(mData.replyList);
                    }
                });
    }

    /**
     * 刷新UI
     */
    private void updateListUI(List<Feedback.FeedbackItem> data) {
        // Collections.reverse works in place on the response's list, so [r3, r2, r1] becomes [r1,
        // r2, r3] before it is appended after the greeting at index 0.
        mData.clear();
        //列表数据倒序
        Collections.reverse(data);
        //添加问候语
        Feedback.FeedbackItem firstMessage = new Feedback.FeedbackItem();
        // Marked "C" so the adapter draws the greeting on the ll_people side; no reply_time or
        // imgUrl is set here.
        firstMessage.reply_from = "C";
        firstMessage.content = getString(R.string.feedback_hello);
        mData.add(firstMessage);

        //真实数据
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        // Selects the last row so the newest reply is in view after every reload.
        binding.lvData.setSelection(mAdapter.getCount() - 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSocket != null) {
            // Disconnecting stops the connection and its reconnection; the listed handlers are
            // then removed so they no longer call back into this finished activity.
            mSocket.disconnect();
            mSocket.off(Socket.EVENT_CONNECT);
            mSocket.off("authenticated");
            mSocket.off("unauthorized");
            mSocket.off(Socket.EVENT_DISCONNECT);
            mSocket.off("reconnecting");
            mSocket.off("reconnect");
            mSocket.off("connect_error");
            mSocket.off("error");
            mSocket.off("chat");
        }
    }

    private void setListener() {
        binding.ivAdd.setOnClickListener(this);
        binding.llPhoto.setOnClickListener(this);
        binding.llCapture.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        binding.ivCall.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_add) {
            // Toggles the media panel; in both cases the soft keyboard is hidden 300 ms later.
            if (binding.llMedia.getVisibility() == View.VISIBLE) {
                binding.llMedia.setVisibility(View.GONE);
            } else {
                binding.llMedia.setVisibility(View.VISIBLE);
            }

            /* 延迟隐藏软键盘 */
            binding.llMedia.postDelayed(() -> KeyboardUtils.hideSoftInput(FeedbackActivity.this), 300);
        } else if (v.getId() == R.id.ll_photo) {
            openImageSelector();
        } else if (v.getId() == R.id.ll_capture) {
            openCamera();
        } else if (v.getId() == R.id.tv_send) {
            sendReply();
        } else if (v.getId() == R.id.iv_call) {
            //拨打电话
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "010-55550100")));
        }
    }

    /**
     * 点击事件-打开图库选择
     */
    public void openImageSelector() {
        // Requests only WRITE_EXTERNAL_STORAGE; the selector opens only when all requested
        // permissions are granted, in single-pick mode without a camera tile, and returns to
        // onActivityResult under REQUEST_CODE_IMAGE.
        XXPermissions.with(mContext)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户选择相册中图片进行发送。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            MultiImageSelector.create().single().showCamera(false)
                                    .start(mContext, REQUEST_CODE_IMAGE);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Denials go to PermissionHelper, with never telling it the user chose not
                        // to be asked again.
                        PermissionHelper.onDeny(mContext, permissions, never);
                    }
                });
    }

    public void openCamera() {
        // Needs both CAMERA and WRITE_EXTERNAL_STORAGE; a partial grant (all false) does nothing,
        // and the photo comes back under ImageUtils.REQUEST_CODE_CAMERA.
        XXPermissions.with(mContext)
                .permission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户拍照发送图片。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            ImageUtils.openCamera(FeedbackActivity.this);

                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        PermissionHelper.onDeny(mContext, permissions, never);
                    }
                });
    }


    /**
     * 点击事件(UI)-发送数据
     */
    public void sendReply() {
        // Text path: no image id or URL, so the typed text, or the input's tag when one is set, is
        // the whole reply.
        sendReply(true, "", "");
    }

    /**
     * 判空-逻辑
     */
    public void sendReply(Boolean isContent, String imageId, String imgUrl) {
        /* 获取回复的内容 */
        String etContent;
        // Image sends carry no text: the draft and its tag stay in the input. For a text send, a tag
        // on the input, when set, is sent in place of the typed text and is consumed once.
        if (!isContent) {
            etContent = "";
        } else if (binding.etContent.getTag() != null) {
            etContent = binding.etContent.getTag().toString();
            binding.etContent.setTag(null);
        } else {
            etContent = binding.etContent.getText().toString();
        }
        // Empty text is refused only while isBlank is true; it is false from an image upload's
        // success until that image's save returns.
        if (isContent) {
            if (isBlank && TextUtils.isEmpty(etContent)) {
                showToast(getString(R.string.expert_chat_reply_content_no_empty));
                return;
            }
            // The input is cleared as soon as the text is taken, before the save result is known,
            // so after a failed save the box is already empty.
            binding.etContent.setText("");
        }

        // For an image send imageId is the upload's uUID, etContent is empty and imgUrl is the
        // uploaded file's URL.
        send(imageId, etContent, imgUrl);
    }

    /**
     * 发送数据
     */
    public void send(String fId, String etContent, String url) {
        // Builds the save request; feedBackId carries the current feedbackId, which is empty until
        // a list load or an earlier save supplies one.
        FeedBackParams feedBackParams = new FeedBackParams();
        feedBackParams.userId = mUser.unified_user_id;
        feedBackParams.content = etContent;
        feedBackParams.feedBackId = feedbackId;
        feedBackParams.imgUuid = fId;
        feedBackParams.replyFrom = "D";
        feedBackParams.source = "YWAPP";
        feedBackParams.netEnvironment = NetworkUtils.getNetworkType(this).toString();
        feedBackParams.phoneModel = Build.BRAND + " " + Build.MODEL;
        feedBackParams.sysVersion = PhoneUtil.getVersionName(this);
        feedBackParams.type = "F";

        //上传
        UserApi.getIns().saveFeedback(feedBackParams)
                .subscribe(new ProgressSubscriber<HttpResult>(mContext) {
                    @Override
                    public void onSuccess(HttpResult data) {
                        if (data.isSuccess()) {
                            showToast(getString(R.string.toast_send_success));
                            if (!TextUtils.isEmpty(etContent)) {
                                binding.etContent.setText("");
                            }
                            // isBlank goes back to true after every save result, success or
                            // failure, re-enabling the empty-text check.
                            isBlank = true;
                            //更新列表，将图片回复更新到列表展示
                            feedbackId = data.getData().toString();
                            loadFeedbackReplyList();
                            //发送消息
                            sendMessage(etContent, url);
                        } else {
                            // On a failed save only the server's message is shown; no socket
                            // message is sent and the list is not reloaded.
                            showToast(data.getMsg());
                            isBlank = true;
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture does nothing.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_CODE_IMAGE:
                // The selector runs in single mode, so only the first returned path is read.
                List<String> paths = data.getStringArrayListExtra("select_result");
                //压缩图片
                final String imgPath = ImageUtils.compressImage(this, paths.get(0), false);
                uploadFile(imgPath);
                break;
            case ImageUtils.REQUEST_CODE_CAMERA:
                //拍照返回
                final String tookImgPath = ImageUtils.compressImage(this, ImageUtils.getTookPhotoPath(), true);
                uploadFile(tookImgPath);
                break;
        }
    }

    private void uploadFile(String tookImgPath) {
        // getUUID makes a fresh uUID per upload and stores it, so the same id names the upload,
        // goes into the save as imgUuid, and into the socket message's extend.uuid.
        Rx1Service.getInstance()
                .uploadFile("SJ", getUUID(), tookImgPath)
                .subscribe(new ProgressSubscriber<List<File4Json.FileInfo>>(mContext) {
                    @Override
                    public void onSuccess(List<File4Json.FileInfo> data) {
                        //上传图片
                        isBlank = false;
                        //发送请求
                        sendReply(false, uUID, data.get(0).fileUrl);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An upload error shows a toast and sends nothing.
                        showToast(getString(R.string.toast_upload_failed));
                    }
                });
    }

    private String getUUID() {
        // Each call overwrites uUID, so it always holds the id of the latest upload.
        uUID = PhoneUtil.generateUUID();
        return uUID;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open media panel and leaves the screen only when the panel is
        // already hidden.
        if (binding.llMedia.getVisibility() == View.VISIBLE) {
            binding.llMedia.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }


    /**
     * Emits only when mSocket exists; nothing is queued otherwise.
     */
    private void sendMessage(String etContent, String fileUrl) {
        try {
            if (mSocket != null) {
                JSONObject extend = new JSONObject();
                extend.put("body", etContent);
                extend.put("fileUrl", fileUrl);
                extend.put("uuid", uUID);
                // extend.type is "img" when fileUrl is non-empty and "txt" otherwise, e.g. a text
                // send passes "" and gets "txt", while the top-level messageType is "txt" either
                // way.
                extend.put("type", TextUtils.isEmpty(fileUrl) ? "txt" : "img");
                JSONObject mJsonstring = new JSONObject();
                mJsonstring.put("content", etContent);
                mJsonstring.put("messageType", "txt");
                mJsonstring.put("fromUser", getCurrDoctorICare().doctor_id);
                mJsonstring.put("toUser", feedbackId);
                mJsonstring.put("appId", "YOUR_APP_ID");
                mJsonstring.put("extend", extend);
                Log.d("msg", "发送消息参数:" + mJsonstring.toString());

                // The ack only logs the server's reply; any exception while building or emitting
                // is caught and printed.
                mSocket.emit("chat", mJsonstring, (Ack) os -> Log.d("msg", "服务器回调消息" + Arrays.toString(os)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
