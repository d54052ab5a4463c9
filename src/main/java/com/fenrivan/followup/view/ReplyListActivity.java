/*
 * Shows a doctor's message thread with one user and lets the doctor reply by text, voice, image or
 * template. onCreate reads the ids from the Intent, builds the list and input controls, and starts
 * a LoadDataTask that fetches the thread from MessageService. It also fetches an access token on a
 * worker thread, and only then opens a socket.io connection. Every reply goes through send, which
 * posts a MessageInfo, reloads the thread on success and then emits a chat event on the socket.
 * Voice and image files are uploaded first, and their URL and content type ride along. Incoming
 * chat events that pass a sender check trigger another reload, and onDestroy stops playback and
 * detaches the socket.
 */
package com.fenrivan.followup.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.databinding.ActivityReplyListBinding;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.BaseImg;
import com.fenrivan.followup.entity.File4Json;
import com.fenrivan.followup.entity.MessageInfo;
import com.fenrivan.followup.entity.MessageModel;
import com.fenrivan.followup.entity.ReplyInfo;
import com.fenrivan.followup.entity.ReplyList4Json;
import com.fenrivan.followup.entity.Token4Json;
import com.fenrivan.followup.entity.VoicePlayItem;
import com.fenrivan.followup.entity.XuanJiao;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.service.MessageService;
import com.fenrivan.followup.service.TokenService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.FileUtils;
import com.fenrivan.followup.util.ImageUtils;
import com.fenrivan.followup.util.KeyboardUtils;
import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.util.PhoneUtil;
import com.fenrivan.followup.view.office.TemplateDialog;
import com.fenrivan.followup.widget.CustomDialog;
import com.fenrivan.library.common.PermissionHelper;
import com.fenrivan.library.common.PermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import io.socket.client.IO;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Description: 消息列表
 */
public class ReplyListActivity extends LoginDoctorFilterActivity implements ReplyListAdapter.ChangeStatus, View.OnClickListener {
    /**
     * Request code for the single-image selector, matched in onActivityResult next to
     * ImageUtils.REQUEST_CODE_CAMERA.
     */
    private final static int REQUEST_CODE_IMAGE = 0;
    /**
     * Id of the other party, from the Intent extra "userId". It is the toUser of emitted chats,
     * the fromUser matched on incoming ones, and a key of the reply list query.
     */
    public String userId;
    public CourseListFrAdapter courseListAdapter;
    public List<BaseImg> images;
    /**
     * Passed to ChoosePhotoActivity. When the Intent gives none, it is filled from the first
     * successful reply list response.
     */
    public String healingId;
    /**
     * Rebuilt from mData by initImgList each time the image picker menu item is granted.
     */
    public List<BaseImg> imgList = new ArrayList<>();
    public AnimationDrawable animationDrawable;
    /**
     * When true, onDestroy releases mediaPlayer and stops vp's animation; no other method of this
     * class reads it.
     */
    public Boolean currentPlay = false;
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public VoicePlayItem vp = new VoicePlayItem();
    private ActivityReplyListBinding binding;

    private ReplyListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; LoadDataTask replaces its whole content rather than
     * appending.
     */
    private final List<ReplyInfo> mData = new ArrayList<>();

    /**
     * Length reported by the last finished recording. send copies it into timeLength for every
     * message, text and image included.
     */
    private int mSpeechTime;
    /**
     * When true, a text send with empty content is refused with a toast; send sets it back to true
     * after each reply.
     */
    private Boolean isBlank = true;
    /**
     * Message most recently built by send; sendMessage reads its replyContent and timeLength, so
     * it must run after send has filled it.
     */
    private MessageInfo mInfo;
    private final List<MessageModel.DataEntity.ReplyListEntity> mReplyLists = new ArrayList<>();
    /**
     * Built on the first tap of the more button and reused by later taps.
     */
    private CustomDialog menuDialog;
    /**
     * Read once in onCreate; gates voice mode, the media panel and the send button.
     */
    private boolean isFreeMessage;
    private String msgType;
    /**
     * Owner of the thread, from the Intent or else the logged-in doctor; used for queries, the
     * report type and each MessageInfo.
     */
    private String doctorId;
    /**
     * Fresh id stored by getUUID before each upload and handed to sendReply when the upload
     * succeeds.
     */
    private String uUID;
    /**
     * Created once per activity by initIM; stays null if the token request fails, which makes
     * sendMessage skip the emit.
     */
    private io.socket.client.Socket mSocket;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReplyListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyApplication.getInstance().init(this);
        userId = this.getIntent().getStringExtra("userId");
        healingId = getIntent().getStringExtra("healingId");

        // Without an explicit doctor the screen shows the logged-in doctor's own thread.
        doctorId = getIntent().getStringExtra("doctorId");
        if (TextUtils.isEmpty(doctorId)) {
            doctorId = this.getCurrDoctorICare().doctor_id;
        }

        isFreeMessage = MyApplication.getInstance().getIsFreeMessage();
        initView();
        // The token is fetched after initView, so the thread loads over HTTP even if the socket
        // never connects.
        getToken();

    }

    // 获取token
    private void getToken() {
        // getTokenNew is called on a plain thread, and initIM then runs on that same worker
        // thread, not the UI thread.
        new Thread(new Runnable() {
            Token4Json token4Json = null;

            @Override
            public void run() {
                token4Json = TokenService.getInstance().getTokenNew(getCurrDoctorICare().doctor_id);
                // Missing data means no socket for this screen; the failure is only logged.
                if (token4Json.getData() != null) {
                    String access_token = token4Json.getData().getAccess_token();
                    LogUtils.i("token获取成功：" + access_token);

                    initIM(access_token);
                } else {
                    LogUtils.i("token获取失败");
                }
            }

        }).start();
    }

    private void initIM(String token) {
        // A screen left before the token came gets no socket: onDestroy may have run already and
        // would never disconnect it.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Websocket transport only, with automatic reconnects spaced 1000 ms apart; forceNew false
        // lets socket.io share a manager for the same address.
        IO.Options options = new IO.Options();
        options.transports = new String[]{"websocket"};
        options.reconnectionDelay = 1000;
        options.forceNew = false;
        options.reconnection = true;
        options.path = "/jkl-im-server/socket.io";
        // A second call reuses the socket already built rather than opening another.
        if (mSocket == null) {
            try {
                mSocket = IO.socket("https://im.example", options);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        mSocket.connect();

        //socket连接
        mSocket.on("connecting", args -> Log.d("msg", "EVENT_CONNECTING"));
        //Socket连接成功,进行密钥认证
        mSocket.on("connect", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {

                Log.d("msg", "EVENT_CONNECT-连接成功");
                //连接成功,进行秘钥认证
                new Thread() {
                    @Override
                    public void run() {
                        super.run();

                        // 延迟后再发送认证
                        try {
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //连接成功,进行秘钥认证
                        try {
                            // The username is the logged-in doctor's id, paired with the token
                            // from getToken.
                            JSONObject params = new JSONObject();
                            params.put("username", getCurrDoctorICare().doctor_id);
                            params.put("token", token);
                            params.put("tokenType", "api_credentials");
                            params.put("authType", "android");
                            params.put("appId", "YOUR_IM_APP_ID");
                            params.put("gatewayAppId", "");
                            params.put("isAuthToken", true);
                            params.put("authServer", "jkl");
                            params.put("isAuth", true);
                            Log.d("msg", "认证params: " + params.toString());
                            mSocket.emit("authentication", params);
                        } catch (Exception e) {
                            Log.d("msg", "认证异常");
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
        //密钥认证成功
        mSocket.on("authenticated", args -> Log.d("msg", "authenticated-认证通过"));
        //服务器认证失败了
        mSocket.on("unauthorized", args -> Log.d("msg", "认证失败"));
        //Socket断开连接
        mSocket.on("disconnect", args -> {
            Log.d("msg", "EVENT_DISCONNECT-断开连接" + args[0].toString());
        });
        //Socket正在尝试重新连接
        mSocket.on("reconnect_attempt", args -> Log.d("msg", "reconnect_attempt-尝试重连" + args[0].toString()));
        //Socket正在重新尝试连接
        mSocket.on("reconnecting", args -> Log.d("msg", "reconnecting-正在重连尝试" + args[0].toString()));
        //Socket重新连接成功
        mSocket.on("reconnect", args -> Log.d("msg", "reconnect-重连成功" + args[0].toString()));
        // Socket连接错误
        mSocket.on("connect_error", args -> Log.d("msg", "connect_error-连接失败" + args[0].toString()));
        // Socket错误
        mSocket.on("error", args -> Log.d("msg", "error-发\u2f63异常" + args[0].toString()));

        //消息接收
        mSocket.on("chat", args -> {
            try {
                // Because && binds before ||, a chat is taken when its fromUser equals userId and
                // it has no isoffLine key, or when isoffLine is the string "false". For example
                // {fromUser: userId} reloads, and so does {fromUser: other, isoffLine: "false"}.
                if ((((JSONObject) args[0]).get("fromUser").equals(userId) && !((JSONObject) args[0]).has("isoffLine")) || ((JSONObject) args[0]).get("isoffLine").equals("false")) {
                    // The last argument is the server's ack callback; the received payload is
                    // passed back through it.
                    io.socket.client.Ack ack = (io.socket.client.Ack) args[args.length - 1];
                    ack.call(args[0]);
                    // The listener runs on a socket thread, so the reload task is started from the
                    // UI thread.
                    runOnUiThread(() -> {
                        //执行刷新数据方法
                        new LoadDataTask().execute();

                    });
                    Log.d("msg", "chat服务器返回的消息" + args[0].toString());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private void initView() {
        // The recording path is chosen once when the screen opens.
        String filePath = FileUtils.getAudioName();
        binding.btnSpeak.setSavePath(filePath); // 设置录音保存路径
        // The duration is stored before the upload, so the send that follows the upload picks it
        // up through mSpeechTime.
        binding.btnSpeak.setOnFinishedRecordListener((audioPath, speechTime) -> {
            if (!TextUtils.isEmpty(audioPath)) {
                mSpeechTime = speechTime;
                uploadFile(audioPath);

            }
        });

        binding.etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged() {
                // Keeps the send button disabled while the input box is empty.
                if (binding.etContent.getText().toString().length() == 0) {
                    binding.tvSend.setEnabled(false);
                } else {
                    binding.tvSend.setEnabled(true);
                }
            }
        });

        // Makes the list jump to its last row whenever the adapter reports new data.
        binding.lvData.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        mAdapter = new ReplyListAdapter(this, mData);
        mAdapter.setChangeStatus(this);
        binding.lvData.setAdapter(mAdapter);

        // The progress dialog shown here is dismissed in LoadDataTask.onPostExecute.
        showProgress();
        new LoadDataTask().execute();
        setClicks();
    }

    private void setClicks() {
        binding.ivSpeak.setOnClickListener(this);
        binding.ivKeyboard.setOnClickListener(this);
        binding.btnSpeak.setOnClickListener(this);
        binding.ivAdd.setOnClickListener(this);
        binding.llTemplate.setOnClickListener(this);
        binding.llPhoto.setOnClickListener(this);
        binding.llCapture.setOnClickListener(this);
        binding.llMedia.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        binding.llXuanJiao.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_speak) {
            if (isFreeMessage) {
                showRecordButton();
            } else {
                showToast(getString(R.string.toast_open_leave_msg_tip));
            }

        } else if (v.getId() == R.id.iv_keyboard) {
            // Back to text mode: the exact inverse of the view swap in showRecordButton.
            binding.ivSpeak.setVisibility(View.VISIBLE);
            binding.ivKeyboard.setVisibility(View.GONE);
            binding.tvSend.setVisibility(View.VISIBLE);
            binding.btnSpeak.setVisibility(View.GONE);
            binding.etContent.setVisibility(View.VISIBLE);

            // 弹出软键盘
            KeyboardUtils.showSoftInput(binding.etContent, mContext);

        } else if (v.getId() == R.id.iv_add) {
            if (isFreeMessage) {
                // Toggles the media panel; onBackPressed also closes it.
                if (binding.llMedia.getVisibility() == View.VISIBLE) {
                    binding.llMedia.setVisibility(View.GONE);
                } else {
                    binding.llMedia.setVisibility(View.VISIBLE);
                }
                // 隐藏软键盘
                binding.llMedia.postDelayed(() -> KeyboardUtils.hideSoftInput(mContext), 300);
            } else {
                showToast(getString(R.string.toast_open_leave_msg_tip));
            }

        } else if (v.getId() == R.id.ll_template) {    // 模板库
            showTemplateDialog();

        } else if (v.getId() == R.id.ll_photo) {    // 相册
            openImageSelector();

        } else if (v.getId() == R.id.ll_capture) {    // 拍照
            openCamera();

        } else if (v.getId() == R.id.ll_xuan_jiao) {  // 宣教
            showXuanJiaoDialog();

        } else if (v.getId() == R.id.iv_more) {    // 更多
            showReportMenu();

        } else if (v.getId() == R.id.tv_send) {
            if (isFreeMessage) {
                sendReply();
            } else {
                showToast(getString(R.string.toast_open_leave_msg_tip));
            }
        }
    }

    private void showReportMenu() {
        if (menuDialog != null) {
            menuDialog.show();
            return;
        }

        @SuppressLint("InflateParams") View dView = LayoutInflater.from(mContext).inflate(R.layout.dialog_chat_menu, null);
        dView.findViewById(R.id.rl_report).setOnClickListener(v -> {
            // The type is "L" when the thread's doctor is the logged-in user mUser, else "W". pId
            // is the id of the adapter's first row, or "" for an empty thread.
            if (doctorId.equals(mUser.doctor_id)) {
                msgType = "L";
            } else {
                msgType = "W";
            }
            String pId = "";
            if (mAdapter.getCount() != 0) {
                pId = ((ReplyInfo) mAdapter.getItem(0)).id;
            }
            ChatReportActivity.start(mContext, msgType, pId);
            menuDialog.dismiss();
        });
        dView.findViewById(R.id.rl_menu_1).setOnClickListener(v -> {
            showImgCheckDlg();
            menuDialog.dismiss();
        });

        // Anchored at the top end of the screen, offset by 10 and 33 dp.
        menuDialog = new CustomDialog.Builder(mContext)
                .setContentView(dView)
                .gravity(Gravity.TOP | Gravity.END)
                .xdp(10)
                .ydp(33)
                .create();
        menuDialog.show();
    }

    public void openImageSelector() {
        XXPermissions.with(mContext)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户选择相册中图片进行发送。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            // Single-image mode with the camera tile hidden. The path returns
                            // through onActivityResult as the first entry of select_result.
                            MultiImageSelector.create()
                                    .single()
                                    .showCamera(false)
                                    .start(mContext, REQUEST_CODE_IMAGE);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        PermissionHelper.onDeny(mContext, permissions, doNotAskAgain);
                    }
                });
    }

    public void openCamera() {
        XXPermissions.with(mContext)
                .permission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户拍照发送图片。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            // ImageUtils starts the capture; onActivityResult later reads the
                            // photo path from ImageUtils.getTookPhotoPath.
                            ImageUtils.openCamera(mContext);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        PermissionHelper.onDeny(mContext, permissions, doNotAskAgain);
                    }
                });
    }

    public void showRecordButton() {
        XXPermissions.with(mContext)
                .permission(Permission.RECORD_AUDIO)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户发送语音消息。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // Voice mode is entered only after RECORD_AUDIO is granted; the view swap
                        // mirrors the keyboard button branch of onClick.
                        if (allGranted) {
                            binding.ivSpeak.setVisibility(View.GONE);
                            binding.ivKeyboard.setVisibility(View.VISIBLE);
                            binding.tvSend.setVisibility(View.GONE);
                            binding.btnSpeak.setVisibility(View.VISIBLE);
                            binding.etContent.setVisibility(View.GONE);
                            // 隐藏软键盘
                            binding.ivSpeak.postDelayed(() -> KeyboardUtils.hideSoftInput(mContext), 300);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        PermissionHelper.onDeny(mContext, permissions, doNotAskAgain);
                    }
                });
    }

    private void showXuanJiaoDialog() {
        String selTeamId = getMyApplication().getCurrentTeamId();
        // An empty team id is sent as "0".
        if (TextUtils.isEmpty(selTeamId)) {
            selTeamId = "0";
        }
        Rx1Service.getInstance().getXuanJiaoList(selTeamId, doctorId)
                .subscribe(new ProgressSubscriber<List<XuanJiao>>(mContext) {
                    @Override
                    public void onSuccess(List<XuanJiao> result) {
                        new XuanJiaoDialog(result).show(getSupportFragmentManager());
                    }
                });
    }

    private void showTemplateDialog() {
        showProgress();
        // The template query is synchronous, so it runs on a worker thread and hands the result
        // back to the UI thread.
        new Thread(() -> {
            MessageModel model = MessageService.getInstance().GetModelList(mUser.doctor_id);
            runOnUiThread(() -> {
                dismissProgress();
                if (model.success) {
                    // Each opening replaces the cached templates. TemplateDialog is given
                    // etContent so it can write into the input box.
                    mReplyLists.clear();
                    mReplyLists.addAll(model.data.replyList);

                    new TemplateDialog(mReplyLists, binding.etContent).show(getSupportFragmentManager());

                } else {
                    showToast(getString(R.string.reply_request_failed));
                }
            });
        }).start();
    }

    /**
     * 发送回复消息
     */
    public void sendReply() {
        // Plain text send: checks and clears the input box, with no file data.
        sendReply(true, "", "", "");
    }

    /**
     * uUid, contentType and fileUrl matter only for file sends; they pass unchanged through send
     * to sendMessage.
     */
    public void sendReply(Boolean isCheckEt, String uUid, String contentType, String fileUrl) {
        String content;
        // File sends carry no text: the draft and its tag stay in the input box for the next text
        // send. For a text send, a tag on the input box overrides its visible text. It is cleared
        // right after being read, so it applies to one send only.
        if (!isCheckEt) {
            content = "";
        } else if (binding.etContent.getTag() != null) {
            content = binding.etContent.getTag().toString();
            binding.etContent.setTag(null);
        } else {
            content = binding.etContent.getText().toString();
        }
        // File sends pass false. They send an empty content and leave the input box as it is. Only
        // text sends check for empty content and clear the box.
        if (isCheckEt) {
            if (isBlank) {
                if (TextUtils.isEmpty(content)) {
                    showToast(getString(R.string.reply_content_not_empty));
                    return;
                }
            }
            // The box is cleared before the network request returns, so a failed send leaves it
            // empty.
            binding.etContent.setText("");
        }
        send(uUid, content, contentType, fileUrl);

    }

    /**
     * 发送消息
     */
    public void send(String content) {
        // Sends the given text directly, skipping the input box checks.
        send("", content, "", "");
    }

    /**
     * Builds mInfo, posts it on a worker thread and handles the result on the UI thread. On
     * success it reloads the thread and emits the socket chat; on failure it shows the server's
     * msg.
     */
    public void send(String uUid, String content, String contentType, String fileUrl) {
        mInfo = new MessageInfo();
        mInfo.doctorId = doctorId;
        mInfo.userId = userId;
        mInfo.replyContent = content;
        mInfo.replyType = "D";
        mInfo.disabled = "0";
        mInfo.createId = this.getCurrDoctorICare().doctor_id;
        mInfo.uuid = uUid;
        // The value is turned into a string; it is 0 until the first recording finishes.
        mInfo.timeLength = "" + mSpeechTime;
        // Dismissed by DialogUtil.dismissProgress in the UI callback below.
        showProgress();

        new Thread() {
            BaseBeanMy bbm;

            public void run() {
                bbm = MessageService.getInstance().sendMessage(mInfo);
                runOnUiThread(() -> {
                    DialogUtil.dismissProgress();
                    if (bbm.success) {
                        showToast(getString(R.string.reply_send_success));
                        // Text sends have already cleared the box in sendReply; this also clears
                        // it for callers of send(String).
                        if (!TextUtils.isEmpty(content)) {
                            binding.etContent.setText("");
                        }
                        new LoadDataTask().execute();

                        isBlank = true;

                        // The socket emit follows the HTTP post, so it runs only after the server
                        // has accepted the reply.
                        sendMessage(uUid, contentType, fileUrl);

                    } else {
                        showToast(bbm.msg);
                        isBlank = true;
                    }
                });
            }

        }.start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or camera returns here and uploads nothing.
        if (RESULT_OK != resultCode) {
            return;
        }

        String imagePath;
        String compressedPath;
        switch (requestCode) {

            case REQUEST_CODE_IMAGE: // 选择图片
                ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                // Single mode means only the first selected path is used.
                imagePath = pathList.get(0);

                // The picked image and the camera photo are both compressed before upload; they
                // differ only in the boolean flag.
                compressedPath = ImageUtils.compressImage(ReplyListActivity.this, imagePath, false);
                uploadFile(compressedPath);
                break;

            case ImageUtils.REQUEST_CODE_CAMERA: // 拍照
                imagePath = ImageUtils.getTookPhotoPath();

                compressedPath = ImageUtils.compressImage(ReplyListActivity.this, imagePath, true);
                uploadFile(compressedPath);
                break;

        }
    }

    private void uploadFile(String filePath) {
        DialogUtil.showProgress(this);
        // getUUID stores a new uUID first; the success callback passes that field on to sendReply.
        Rx1Service.getInstance().uploadFile("SJ", getUUID(), filePath)
                .subscribe(new Action1<List<File4Json.FileInfo>>() {
                    @Override
                    public void call(List<File4Json.FileInfo> fileInfo) {
                        DialogUtil.dismissProgress();
                        // Only the first returned FileInfo is used; its contentType later chooses
                        // the socket messageType.
                        sendReply(false, uUID, fileInfo.get(0).contentType, fileInfo.get(0).fileUrl);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        DialogUtil.dismissProgress();
                        showToast(getString(R.string.toast_upload_failed));
                    }
                });
    }

    private String getUUID() {
        // Assigns and returns in one step, so the field and the upload share the same id.
        return uUID = PhoneUtil.generateUUID();
    }

    @Override
    public void changeStatus() {
        //设置异常提醒消息是否已读
        Rx1Service.getInstance().setAbnormalReminderCsmMsgRead(userId, doctorId)
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        LogUtils.i("状态修改成功");
                    }
                }, throwable -> LogUtils.i("状态修改成功"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is torn down only when a voice item is playing.
        if (currentPlay) {
            mediaPlayer.release();
            vp.animationDrawable.stop();
            currentPlay = false;
        }
        // Disconnects and removes the listeners registered in initIM, so socket callbacks stop
        // reaching this finished screen.
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket.off("connect");
            mSocket.off("authenticated");
            mSocket.off("unauthorized");
            mSocket.off("disconnect");
            mSocket.off("reconnecting");
            mSocket.off("reconnect");
            mSocket.off("connect_error");
            mSocket.off("error");
            mSocket.off("chat");
        }
    }

    public void showImgCheckDlg() {
        XXPermissions.with(mContext)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户选择图片添加到病历。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            // An empty list ends with a toast. Otherwise the image URLs and
                            // healingId go to ChoosePhotoActivity through the Intent.
                            initImgList();
                            if (imgList.isEmpty()) {
                                showToast(getString(R.string.toast_no_pic));
                                return;
                            }
                            Intent intent = new Intent(mContext, ChoosePhotoActivity.class);
                            intent.putExtra("imgList", (Serializable) imgList);
                            intent.putExtra("healingId", healingId);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        PermissionHelper.onDeny(mContext, permissions, doNotAskAgain);
                    }
                });
    }

    public void initImgList() {
        imgList.clear();
        // Walks mData from last to first, keeping rows whose content_type is "I" in any case. For
        // example [text, imgA, imgB] gives [imgB, imgA].
        for (int i = mData.size() - 1; i >= 0; i--) {
            if ("I".equalsIgnoreCase(mData.get(i).content_type)) {
                BaseImg img = new BaseImg();
                img.imgUrl = mData.get(i).upload_attachment_url;
                imgList.add(img);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open media panel.
        if (binding.llMedia.getVisibility() == View.VISIBLE) {
            binding.llMedia.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private void sendMessage(String uuid, String contentType, String fileUrl) {
        String messageType;
        // The match ignores case, so "i" also gives img and "a" gives audio; text replies pass an
        // empty contentType and become txt.
        if ("I".equalsIgnoreCase(contentType)) {
            messageType = "img";
        } else if ("A".equalsIgnoreCase(contentType)) {
            messageType = "audio";
        } else {
            messageType = "txt";
        }
        try {
            // Without a socket nothing is emitted, but the reply has already been saved through
            // send.
            if (mSocket != null) {
                // The outer messageType is always "txt". The real kind, the file URL, the upload
                // uuid and the recorded length travel inside extend.
                JSONObject json2 = new JSONObject();
                json2.put("body", mInfo.replyContent);
                json2.put("fileUrl", fileUrl);
                json2.put("uuid", uuid);
                json2.put("type", messageType);
                json2.put("timeLength", mInfo.timeLength);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("content", mInfo.replyContent);
                jsonObject.put("messageType", "txt");
                jsonObject.put("fromUser", getCurrDoctorICare().doctor_id);
                jsonObject.put("toUser", userId);
                jsonObject.put("appId", "YOUR_IM_APP_ID");
                jsonObject.put("extend", json2);

                Log.d("msg", "发送消息参数:" + jsonObject.toString());
                // The ack callback only logs the server's answer.
                mSocket.emit("chat", jsonObject, (io.socket.client.Ack) args -> {
                    Log.d("msg", "服务器回调消息" + Arrays.toString(args));


                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the whole thread for doctorId and userId and swaps it into mData on the UI thread.
     */
    private class LoadDataTask extends AsyncTask<Void, Void, Void> {
        ReplyList4Json replyList4Json;

        @Override
        protected Void doInBackground(Void... params) {

            if (isCancelled()) {
                return null;
            }

            // The checks below return before any request, leaving replyList4Json null.
            if (getCurrDoctorICare() == null) {
                return null;
            }

            if (TextUtils.isEmpty(doctorId)) {
                return null;
            }

            replyList4Json = MessageService.getInstance().queryReplyList(doctorId, userId);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            DialogUtil.dismissProgress();

            // replyList4Json stays null when the task was cancelled, no doctor is logged in, or doctorId is
            // empty. The progress dialog has already been dismissed by then.
            if (replyList4Json == null) {
                return;
            }

            if (replyList4Json.success) {
                // Header data for the other party goes to the adapter before the rows are
                // replaced.
                mAdapter.userProfilePhotoUrl = replyList4Json.data.userProfilePhotoUrl;
                mAdapter.userName = replyList4Json.data.userName;
                if (TextUtils.isEmpty(healingId)) {
                    healingId = replyList4Json.data.healingId;
                }

                // The empty view is shown only when both the response and the current list are
                // empty. If the server returns 0 rows while mData holds 3, the else branch runs
                // and mData is emptied.
                if ((replyList4Json.data.replyList.size() == 0) && (mData.size() == 0)) {
                    showNoData(true);
                } else {
                    showNoData(false);
                    mData.clear();
                    mData.addAll(replyList4Json.data.replyList);
                    mAdapter.notifyDataSetChanged();
                }

            } else {
                // A failed response shows the empty view but leaves mData and the adapter
                // unchanged.
                showNoData(true);
            }

        }
    }

}
