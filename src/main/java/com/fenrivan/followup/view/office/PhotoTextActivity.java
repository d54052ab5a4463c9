/*
 * Shows one consultation order's message thread to a doctor and lets them reply with text, reply
 * templates, gallery photos, camera shots or voice clips, invite a video call, report the chat or
 * end the service. onCreate reads the intent flags, picks the layout and which controls are
 * visible, then asks the server for the patient's id. That answer starts a background IM token
 * fetch, and the token opens a socket.io connection that authenticates 500 ms after connecting.
 * Every outgoing reply is first posted to the order server by sendReply and, only after that
 * succeeds, mirrored over the socket to the patient before the thread is reloaded. Incoming chat
 * events that pass the sender check are acknowledged and also reload the thread, as does every
 * onResume.
 */
package com.fenrivan.followup.view.office;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.ApiManager;
import com.fenrivan.followup.api.ProgressTransformer;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.common.DataCache;
import com.fenrivan.followup.entity.Consult;
import com.fenrivan.followup.entity.File4Json;
import com.fenrivan.followup.entity.MessageModel;
import com.fenrivan.followup.entity.OrderReply;
import com.fenrivan.followup.entity.Token4Json;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.service.MessageService;
import com.fenrivan.followup.service.TokenService;
import com.fenrivan.followup.util.DateUtil;
import com.fenrivan.followup.util.FileUtils;
import com.fenrivan.followup.util.ImageUtils;
import com.fenrivan.followup.util.KeyboardUtils;
import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.util.NoDoubleClickListener;
import com.fenrivan.followup.util.PhoneUtil;
import com.fenrivan.followup.util.RxBusNew;
import com.fenrivan.followup.view.ChatReportActivity;
import com.fenrivan.followup.view.SimpleTextWatcher;
import com.fenrivan.followup.view.dialog.InviteConfirmDialog;
import com.fenrivan.followup.view.workbench.video.CallTimeMessage;
import com.fenrivan.followup.view.workbench.video.VideoCallActivity;
import com.fenrivan.followup.widget.CustomConfirmDialog;
import com.fenrivan.followup.widget.CustomDialog;
import com.fenrivan.followup.widget.media.RecordButton;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.fenrivan.library.common.LocalCache;
import com.fenrivan.library.common.PermissionHelper;
import com.fenrivan.library.common.PermissionInterceptor;
import com.fenrivan.library.network.NetworkExtKt;
import com.fenrivan.library.widget.TitleBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Views are bound by id in initView, and which layout they come from depends on isVideo. The
 * fields below carry state between the asynchronous steps: patient id, socket, last voice length
 * and the current file type.
 */
public class PhotoTextActivity extends LoginDoctorFilterActivity {
    TitleBar titleBar;
    RecyclerView recyclerView;
    ImageView ivSpeak;
    ImageView ivKeyboard;
    EditText etContent;
    RecordButton btnSpeak;
    TextView tvSend;
    View viewLine;
    private PhotoTextAdapter mAdapter;

    LinearLayout llFunction;
    LinearLayout llMedia;
    //模版
    List<MessageModel.DataEntity.ReplyListEntity> mReplyLists = new ArrayList<>();
    /**
     * Request code handed to the image selector and matched again in onActivityResult. It must
     * differ from ImageUtils.REQUEST_CODE_CAMERA, since a duplicate case label would not compile.
     */
    private static final int REQUEST_CODE_IMAGE = 0x0;//图片
    /**
     * Order number from the intent. It keys every server call, the IM message uuid and the report
     * screen. It is read after initView, so nothing in initView may use it.
     */
    public String mOrderNo;

    /**
     * Selects the prescription title and report type K. It is checked before isVideo everywhere,
     * so a prescription order never takes the video branch.
     */
    private boolean isPrescribe;

    /**
     * Picks the video-order layout in getLayoutId, so it has to be read before setContentView.
     */
    private boolean isVideo;
    /**
     * Order status from the intent. It is always compared as "x".equals(status), so a null status
     * matches no case and leaves every control visible.
     */
    private String status;
    /**
     * Forwarded unchanged to VideoCallActivity. The patient id used for IM comes from the server
     * instead, in patientId.
     */
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are read before setContentView because getLayoutId depends on isVideo.
        isPrescribe = getIntent().getBooleanExtra("isPrescribe", false);
        isVideo = getIntent().getBooleanExtra("isVideo", false);
        status = getIntent().getStringExtra("status");
        setContentView(getLayoutId());
        // initView must run before any of the visibility changes below, which use the views it
        // binds.
        initView();
        mOrderNo = getIntent().getStringExtra("orderNo");//初始化,获取 orderNo 值
        userId = getIntent().getStringExtra("userId");
        // Order kind decides the title. A prescription or image-text order goes through
        // configPrescribe, while a video order goes by status instead.
        if (isPrescribe) {
            titleBar.setTitleText(getString(R.string.prescription_detail_title));
            configPrescribe();
        } else if (isVideo) {
            titleBar.setTitleText(getString(R.string.video_consultation_details));
            // A video order in status 1 or 4 shows the tip and subscribes to call-time events,
            // each of which posts a reply. onDestroy undoes that subscription.
            if ("1".equals(status) || "4".equals(status)) {
                tvTip.setVisibility(View.VISIBLE);
                registerCallTimeMessage();
            }
            // These four statuses hide the whole input area. Status 7 is hidden again in initData,
            // which covers every order kind.
            if ("7".equals(status) || "17".equals(status) || "6".equals(status) || "15".equals(status)) {
                tvTip.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                llFunction.setVisibility(View.GONE);
            }
        } else {
            titleBar.setTitleText(getString(R.string.image_text_detail_title));
            configPrescribe();
        }
        // initData creates the adapter that loadData fills from onResume, so it has to run here,
        // before the first resume.
        initData();

        //获取患者id
        getAdcUserInfo();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        recyclerView = findViewById(R.id.recyclerView);
        ivSpeak = findViewById(R.id.iv_speak);
        ivKeyboard = findViewById(R.id.iv_keyboard);
        etContent = findViewById(R.id.et_content);
        btnSpeak = findViewById(R.id.btn_speak);
        tvSend = findViewById(R.id.tv_send);
        viewLine = findViewById(R.id.view_line);
        llFunction = findViewById(R.id.ll_function);
        llMedia = findViewById(R.id.ll_media);
        tvTip = findViewById(R.id.tvTip);
        // These entries and the buttons below are only needed for their click listeners, so they
        // are kept as locals, not fields.
        View llCapture = findViewById(R.id.ll_capture);
        View llPhoto = findViewById(R.id.ll_photo);
        View llTemplate = findViewById(R.id.ll_template);

        View ivAdd = findViewById(R.id.iv_add);
        View llInviteVideo = findViewById(R.id.ll_invite_video);
        View ivMore = findViewById(R.id.iv_more);
        //监听
        ivSpeak.setOnClickListener(this::onViewClicked);
        // Every click funnels into onViewClicked, which dispatches on the view id.
        ivKeyboard.setOnClickListener(this::onViewClicked);
        tvSend.setOnClickListener(this::onViewClicked);
        llMedia.setOnClickListener(this::onViewClicked);
        llCapture.setOnClickListener(this::onViewClicked);
        llPhoto.setOnClickListener(this::onViewClicked);
        llTemplate.setOnClickListener(this::onViewClicked);
        ivAdd.setOnClickListener(this::onViewClicked);
        llInviteVideo.setOnClickListener(this::onViewClicked);
        ivMore.setOnClickListener(this::onViewClicked);

    }

    /**
     * 获取患者id
     */
    private void getAdcUserInfo() {
        // Fetches the patient's IM user id for this order. The IM chain starts only on success, so
        // after a failed lookup there is no socket and patientId stays null.
        Rx1Service.getInstance().getAdvUserInfo(mOrderNo)
                .subscribe(new ProgressSubscriber<Map<String, String>>(mContext) {
                    @Override
                    public void onSuccess(Map<String, String> value) {
                        // patientId serves as both the recipient of outgoing chat and the sender
                        // filter for incoming chat.
                        patientId = value.get("userId");
                        LogUtils.i("患者id：" + patientId);
                        getToken();
                    }
                });
    }

    /**
     * 获取IM token
     */
    private void getToken() {
        // The token call is made synchronously, so it runs on a plain background thread. initIM is
        // then called from that same thread, not the UI thread.
        new Thread(new Runnable() {
            Token4Json token4Json = null;

            @Override
            public void run() {
                token4Json = TokenService.getInstance().getTokenNew(getCurrDoctorICare().doctor_id);
                // Without token data no socket is created, and replies are then stored only on the
                // order server.
                if (token4Json.getData() != null) {
                    final String token = token4Json.getData().getAccess_token();
                    LogUtils.i("token获取成功");
                    initIM(token);
                } else {
                    LogUtils.i("token获取失败");
                }
            }
        }).start();
    }

    /**
     * Created once in initIM and reused if initIM runs again. sendReply skips the IM step while
     * this is null.
     */
    private Socket mSocket;
    private String patientId;

    /**
     * 初始化IM
     */
    private void initIM(final String token) {
        // A screen left before the token came gets no socket: onDestroy may have run already and
        // would never disconnect it.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Websocket transport only, with automatic reconnection after a 1000 ms delay. With
        // forceNew false, socket.io may share one manager between sockets to the same address.
        IO.Options options = new IO.Options();
        options.transports = new String[]{"websocket"};
        options.reconnectionDelay = 1000;
        options.forceNew = false;
        options.reconnection = true;
        options.path = "/jkl-im-server/socket.io";
        // The null check makes a second initIM call reuse the existing socket instead of opening
        // another.
        if (mSocket == null){
            try {
                mSocket = IO.socket("https://im.followup.example",options);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        mSocket.connect();

        /**
         * socket 连接中
         */
        mSocket.on("connecting", args -> Log.d("msg", "EVENT_CONNECTING"));
        /**
         * socket 连接成功
         */
        mSocket.on("connect", new Emitter.Listener() {

                    @Override
                    public void call(Object... args) {
                        // Authentication is not sent inside this callback. A new thread waits 500
                        // ms first, then emits it.
                        Log.d("msg", "EVENT_CONNECT-连接成功");
                        //连接成功进行认证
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
                                    // The payload pairs the current doctor id, as username, with
                                    // the token from getToken. The server's authenticated or
                                    // unauthorized answer is only logged below.
                                    JSONObject object = new JSONObject();
                                    object.put("username", getCurrDoctorICare().doctor_id);//当前医生id
                                    object.put("token", token);//token令牌
                                    object.put("tokenType", "api_credentials");
                                    object.put("authType", "android");
                                    object.put("appId", "YOUR_IM_APP_ID");
                                    object.put("gatewayAppId", "");
                                    object.put("isAuthToken", true);
                                    object.put("authServer", "jkl");
                                    object.put("isAuth", true);
                                    Log.d("msg", "认证params: username=" + getCurrDoctorICare().doctor_id);
                                    mSocket.emit("authentication", object);
                                } catch (Exception e) {
                                    Log.d("msg", "认证异常");
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }
                });
        /**
         * socket 认证通过
         */
        mSocket.on("authenticated", args -> Log.d("msg", "authenticated-认证通过"));
        /**
         * socket 认证失败
         */
        mSocket.on("unauthorized", args -> Log.d("msg", "认证失败"));
        /**
         * socket 断开连接
         */
        mSocket.on("disconnect", args -> Log.d("msg", "EVENT_DISCONNECT-断开连接" + args[0].toString()));
        /**
         * socket 重新接入
         */
        mSocket.on("reconnect_attempt", args -> Log.d("msg", "reconnect_attempt-尝试重连" + args[0].toString()));
        /**
         * socket 正在重新接入
         */
        mSocket.on("reconnecting", args -> Log.d("msg", "reconnecting-正在重连尝试" + args[0].toString()));
        /**
         * socket 重新接入成功
         */
        mSocket.on("reconnect", args -> Log.d("msg", "reconnect-重连成功" + args[0].toString()));
        /**
         * socket 连接异常
         */
        mSocket.on("connect_error", args -> Log.d("msg", "connect_error-连接失败" + args[0].toString()));
        /**
         * socket 发送异常
         */
        mSocket.on("error", args -> Log.d("msg", "error-发⾛异常" + args[0].toString()));

        /**
         * chat服务器返回的消息
         */
        mSocket.on("chat", args -> {
            // A pushed message is acknowledged, and the thread reloaded, in two cases: the sender
            // is the patient and there is no isoffLine key, or isoffLine equals "false".
            // JSONObject.get throws for a missing key; such a message lands in the catch below and
            // is dropped without an ack.
            Log.d("msg", "chat服务器返回的消息" + String.valueOf(args[0]));
                    try {
                        if ((((JSONObject) args[0]).get("fromUser").equals(patientId) &&
                                !((JSONObject) args[0]).has("isoffLine"))
                                || ((JSONObject) args[0]).get("isoffLine").equals("false")
                        ) {
                            // 回执服务器后刷新消息列表
                            ((Ack) args[args.length - 1]).call(args[0]);
                            // The socket.io callback runs off the main thread, and loadData
                            // touches the adapter and list, so it is posted to the UI thread.
                            this.runOnUiThread(() -> loadData());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
        );
    }

    /**
     * Kept so onDestroy can unregister exactly this subscription from the bus. It stays null
     * unless registerCallTimeMessage ran.
     */
    private Observable<CallTimeMessage> callTimeMessageObservable;
    /**
     * Shown for video orders in status 1 or 4 and for role 4 in configPrescribe. It is hidden once
     * the end-consultation reply succeeds.
     */
    private TextView tvTip;

    private void registerCallTimeMessage() {
        // Each CallTimeMessage becomes a type "2" reply made of the call time followed by the
        // made-a-video-call text. Errors are swallowed, which ends the subscription silently.
        callTimeMessageObservable = RxBusNew.getInstance().register(CallTimeMessage.class);
        callTimeMessageObservable.subscribe(callTimeMessage -> {
            sendReply("", callTimeMessage.callTime + getString(R.string.made_a_video_call), "2", "");
        }, throwable -> {
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from posting replies for a screen
        // that is going away.
        if (callTimeMessageObservable != null) {
            RxBusNew.getInstance().unregister(CallTimeMessage.class, callTimeMessageObservable);
        }
        super.onDestroy();
        // Disconnecting stops automatic reconnection. The listeners registered in initIM are then
        // removed by event name.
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

    /**
     * Asks for confirmation, then sets the order flag to 7 on the server. On success it posts a
     * type "2" reply of the current time plus the end-consultation text, whose ending sendReply
     * recognises so it can hide the input area.
     */
    private void endService() {
        // The dialog is stored in a field before it is shown so the button listener can dismiss it
        // through that field.
        confirmEndDialog = new CustomConfirmDialog.Builder(mContext).setMessage(getString(R.string.confirm_end_service)).setRightText(getString(R.string.determine))
                .setRightClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        confirmEndDialog.dismiss();
                        Map<String, String> map = new HashMap<>();
                        map.put("orderNo", mOrderNo);
                        map.put("flag", "7");
                        NetworkExtKt.execute(ApiManager.updateAdvOrderStatus(new BizContent(null, map, null, BizContentKt.buildHeaders()))
                                .compose(new ProgressTransformer<>()), none -> {
                            // The content is the time in yyyy-MM-dd HH:mm form, then a space, then
                            // the end-consultation string. The endsWith check in sendReply matches
                            // this text.
                            sendReply("", DateUtil.getNowDateTime("yyyy-MM-dd HH:mm") + " " + getString(R.string.end_consultation), "2", "");
                            return null;
                        }, null);
                    }
                }).create();
        confirmEndDialog.show();
    }

    /**
     * Depends on isVideo, so it is only correct after onCreate has read the intent flags.
     */
    int getLayoutId() {
        if (isVideo)
            return R.layout.activity_video_order;
        else
            return R.layout.activity_photo_text;
    }

    /**
     * 获取初始数据
     */
    protected void initData() {
        // Recordings are saved under the audio folder name from FileUtils. A finished recording
        // with a non-empty path stores its duration in mSpeechTime before uploading, and sendReply
        // reads that field for .mp3 attachments.
        final String subForderName = FileUtils.getAudioName();
        btnSpeak.setSavePath(subForderName);
        btnSpeak.setOnFinishedRecordListener((pathName, mSpeechTime) -> {
            if (!TextUtils.isEmpty(pathName)) {
                this.mSpeechTime = mSpeechTime;

                uploadFile(pathName);
            }
        });
        // The send button is enabled only while the input holds at least one character. Whitespace
        // alone still counts, and an empty input disables it again.
        etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged() {
                if (etContent.getText().toString().length() == 0) {
                    tvSend.setEnabled(false);
                } else {
                    tvSend.setEnabled(true);
                }
            }
        });

        // The adapter starts empty and is filled by loadData from onResume.
        mAdapter = new PhotoTextAdapter();
        recyclerView.setAdapter(mAdapter);

        // Applies to every order kind, unlike the status checks in onCreate, which only run for
        // video orders.
        if ("7".equals(status)) {
            viewLine.setVisibility(View.GONE);
            llFunction.setVisibility(View.GONE);
        }
    }

    /**
     * For role id 4 the input area is hidden and the tip shown instead. The literal comparison
     * treats a null role id as any other role.
     */
    private void configPrescribe() {
        if ("4".equals(LocalCache.Companion.getInstance().getRoleId())) {
            llFunction.setVisibility(View.GONE);
            tvTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resetting the adapter's player stops a voice clip that is still playing when the screen
        // leaves the foreground. The null check covers an adapter without a player.
        MediaPlayer mediaPlayer = mAdapter.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up messages that arrived while another screen, such as
        // the video call, camera or picker, was on top.
        loadData();
    }


    public void onViewClicked(View view) {
        // Voice, camera and video invite are refused while DataCache reports an ongoing video
        // chat. Text, gallery and templates stay available.
        if (view.getId() == R.id.iv_speak) {
            if (DataCache.getInstance().isVideoChatting()) {
                showToast(R.string.do_not_sent_on_a_call);  //通话中
                return;
            }
            //语音
            showRecordButton();

        } else if (view.getId() == R.id.iv_keyboard) {
            //键盘
            ivSpeak.setVisibility(View.VISIBLE);
            // Switches back to text mode, the inverse of the visibility changes in
            // showRecordButton, and brings up the keyboard on the input.
            ivKeyboard.setVisibility(View.GONE);
            tvSend.setVisibility(View.VISIBLE);
            btnSpeak.setVisibility(View.GONE);
            etContent.setVisibility(View.VISIBLE);
            KeyboardUtils.showSoftInput(etContent, mContext);


        } else if (view.getId() == R.id.iv_add) {
            // Toggles the media panel, then hides the soft keyboard after a 300 ms delay.
            if (llMedia.getVisibility() == View.VISIBLE) {
                llMedia.setVisibility(View.GONE);
            } else {
                llMedia.setVisibility(View.VISIBLE);
            }
            llMedia.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.hideSoftInput(mContext);
                }
            }, 300);

        } else if (view.getId() == R.id.ll_template) {
            showTemplateDialog();

        } else if (view.getId() == R.id.ll_photo) {
            openImageSelector();

        } else if (view.getId() == R.id.ll_capture) {
            if (DataCache.getInstance().isVideoChatting()) {
                showToast(getString(R.string.expert_chatting_not_use_camera_tips));
                return;
            }
            openCamera();
        } else if (view.getId() == R.id.tv_send) {
            // Empty content makes sendReply take the text from the input, or from its tag. A null
            // message type sets this apart from the type "2" lines for call time and end of
            // service.
            sendReply("", "", null, "");

        } else if (view.getId() == R.id.ll_invite_video) {
            if (DataCache.getInstance().isVideoChatting()) {
                showToast(getString(R.string.expert_video_chatting));
                return;
            }
            // Confirming the dialog closes it and starts the camera and microphone permission
            // check in toCallActivity.
            final InviteConfirmDialog inviteConfirmDialog = new InviteConfirmDialog(mContext);
            inviteConfirmDialog.setOnOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviteConfirmDialog.dismiss();
                    toCallActivity();
                }
            });
            inviteConfirmDialog.show();
        } else if (view.getId() == R.id.iv_more) {
            showReportMenu();
        }
    }

    /**
     * Built on first use and then only re-shown. Its entries are set from isVideo and status at
     * that first build.
     */
    private CustomDialog menuDialog;

    private void showReportMenu() {
        if (menuDialog != null) {
            menuDialog.show();
            return;
        }
        View menuView = LayoutInflater.from(mContext).inflate(R.layout.dialog_chat_menu, null);
        // The report type follows the order kind: K for prescription, S for video, T otherwise.
        // Prescription is checked first, as in onCreate.
        menuView.findViewById(R.id.rl_report).setOnClickListener(v -> {
            String type;
            if (isPrescribe) {
                type = "K";
            } else if (isVideo) {
                type = "S";
            } else {
                type = "T";
            }
            ChatReportActivity.start(mContext, type, mOrderNo);
            menuDialog.dismiss();
        });
        // Only video orders in status 1 or 4 get the end-service entry. Otherwise that entry and
        // its divider are hidden.
        if (isVideo && ("1".equals(status) || "4".equals(status))) {
            menuView.findViewById(R.id.rl_menu_1).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    endService();
                }
            });
            ((TextView) menuView.findViewById(R.id.tv_menu_1)).setText(R.string.end_service);
            ((ImageView) menuView.findViewById(R.id.iv_menu_1)).setImageResource(R.drawable.ic_video_end);
        } else {
            menuView.findViewById(R.id.rl_menu_1).setVisibility(View.GONE);
            menuView.findViewById(R.id.view_line).setVisibility(View.GONE);
        }
        // The menu is anchored to the top end corner and offset by 10 dp and 33 dp.
        menuDialog = new CustomDialog.Builder(mContext).setContentView(menuView).
                gravity(Gravity.END | Gravity.TOP).xdp(10).ydp(33).create();
        menuDialog.show();
    }

    /**
     * 拨打视频
     */
    public void toCallActivity() {
        // The call screen opens only when both camera and microphone are granted. A partial grant
        // returns silently, and a denial goes to PermissionHelper.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户进行视频通话。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            return;
                        }
                        // 打开视频通话界面
                        Intent intent = new Intent(mContext, VideoCallActivity.class);
                        intent.putExtra("orderNo", mOrderNo);
                        //传递过来的 userId
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        PermissionHelper.onDeny(mContext, permissions, doNotAskAgain);
                    }
                });
    }

    //打开图片选择器
    public void openImageSelector() {
        // Single-image selection without the picker's own camera entry. The chosen path returns to
        // onActivityResult under REQUEST_CODE_IMAGE.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户选择相册中图片进行发送。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            return;
                        }
                        MultiImageSelector.create().single().showCamera(false).start(mContext, REQUEST_CODE_IMAGE);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        PermissionHelper.onDeny(mContext, permissions, doNotAskAgain);
                    }
                });
    }

    //打开图片相机
    public void openCamera() {
        // Needs camera and storage access. The photo comes back to onActivityResult under
        // ImageUtils.REQUEST_CODE_CAMERA, which reads its path from ImageUtils.getTookPhotoPath.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户拍照发送图片。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            return;
                        }
                        ImageUtils.openCamera(mContext);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        PermissionHelper.onDeny(mContext, permissions, doNotAskAgain);
                    }
                });
    }

    //语音
    public void showRecordButton() {
        // Voice mode requires microphone access. It hides the text input and send button, shows
        // the record button, and hides the keyboard after 300 ms.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.RECORD_AUDIO)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户发送语音消息。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            return;
                        }
                        ivSpeak.setVisibility(View.GONE);
                        ivKeyboard.setVisibility(View.VISIBLE);
                        tvSend.setVisibility(View.GONE);
                        btnSpeak.setVisibility(View.VISIBLE);
                        etContent.setVisibility(View.GONE);
                        ivSpeak.postDelayed(() -> KeyboardUtils.hideSoftInput(mContext), 300);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        PermissionHelper.onDeny(mContext, permissions, doNotAskAgain);
                    }
                });
    }

    /**
     * Type label sent in the IM extend field: txt, IMG or AUDIO. sendReply sets it on each call
     * and resets it to txt after emitting.
     */
    private String fileType = "txt";
    CustomConfirmDialog confirmEndDialog = null;

    /**
     * @param picPath     附件地址，为空时发送文本消息
     * @param content     聊天消息内容
     * @param mseeType    消息类型
     * @param sendPicPath 通过IM发送的文件地址
     */
    private void sendReply(final String picPath, String content, String mseeType, final String sendPicPath) {
        // Every reply is stamped with the current doctor's name and id, this order, sender D and
        // the local time to the second. It is posted to the server before anything goes over IM.
        final OrderReply orderReply = new OrderReply();
        orderReply.msgType = mseeType;
        orderReply.name = getCurrDoctorICare().name;//姓名
        orderReply.orderNo = mOrderNo;
        orderReply.replyFrom = "D";//医生
        orderReply.userId = getCurrDoctorICare().doctor_id;
        orderReply.replyDate = DateUtil.getNowDateTime("yyyy-MM-dd HH:mm:ss");

        // A non-empty picPath makes this an attachment reply, IMG by default. A path ending in
        // .mp3 makes it AUDIO and attaches the last recorded duration. Attachment replies leave
        // replyContent unset.
        if (!TextUtils.isEmpty(picPath)) {//说明是图片回复
            fileType = "IMG";
            orderReply.attachmentUrl = picPath;//发送附件地址
            if (picPath.endsWith(".mp3")) {//语音
                orderReply.speechTime = mSpeechTime + "";//语音时长
                fileType = "AUDIO";
            }
        } else {//文本消息回复
            fileType = "txt";
            // Empty content means a send by the user. A tag on the input takes precedence over the
            // typed text and is cleared once used, so the next send reads the text again.
            if (TextUtils.isEmpty(content)) {
                if (etContent.getTag() != null) {
                    content = etContent.getTag().toString();
                    etContent.setTag(null);
                } else {
                    content = etContent.getText().toString();
                }
            }
            orderReply.replyContent = content;
        }
        // Each reply keeps its own type: another send may set fileType before this one is answered.
        final String replyFileType = fileType;
        Rx1Service.getInstance().sendAdvReply(orderReply).subscribe(new ProgressSubscriber<HttpResult>(mContext) {
            @Override
            public void onSuccess(HttpResult result) {
                // An image or voice reply leaves a typed draft in the input for the next text send.
                if ("txt".equals(replyFileType)) {
                    etContent.setText("");
                }
                // The end-consultation line (time, then the end-consultation text) hides the input
                // area and the tip.
                if (orderReply.replyContent != null && orderReply.replyContent.endsWith(getString(R.string.end_consultation))) {
                    viewLine.setVisibility(View.GONE);
                    llFunction.setVisibility(View.GONE);
                    tvTip.setVisibility(View.GONE);
                }
                try {
                    //发消息
                    if (mSocket != null) {

                        // extend carries the real payload: body text, uploaded file url, order
                        // number as uuid, the type label and the voice length. The outer
                        // messageType is always txt.
                        JSONObject extend = new JSONObject();
                        extend.put("body", orderReply.replyContent);//内容
                        extend.put("fileUrl", sendPicPath);
                        extend.put("uuid", mOrderNo);//订单编号
                        extend.put("type", replyFileType);
                        extend.put("timeLength", orderReply.speechTime);//语音时长
                        //声明要发送的json消息
                        JSONObject bodyParams = new JSONObject();
                        bodyParams.put("content", orderReply.replyContent);//内容
                        bodyParams.put("messageType", "txt");
                        bodyParams.put("fromUser", getCurrDoctorICare().doctor_id);//医生id
                        // patientId is set before the socket is ever created, because the token
                        // fetch starts only after getAdcUserInfo succeeds.
                        bodyParams.put("toUser", patientId);//患者id
                        bodyParams.put("appId", "YOUR_IM_APP_ID");
                        bodyParams.put("extend", extend);
                        Log.d("msg", "发送消息参数:" + bodyParams.toString());
                        // The ack callback only logs the server's answer. Nothing is resent if it
                        // never arrives.
                        mSocket.emit("chat", bodyParams, (Ack) args -> {
                            Log.d("msg", "服务器回调消息" + Arrays.toString(args));
                        });
                        // 声明完成后，值恢复成初始化值
                        fileType = "txt";

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The thread is reloaded even when there is no socket or building the message
                // threw, because the reply is already stored on the server.
                loadData();

            }
        });
    }

    private void loadData() {
        // Replaces the whole list with the order's messages, fetched with the doctor id from
        // getUser_2, and scrolls to the last one. With zero items there is no position to scroll
        // to, so the scroll is skipped.
        Rx1Service.getInstance().getOrderDetail(mOrderNo, getUser_2().doctor_id).subscribe(new ProgressSubscriber<List<Consult>>(mContext) {
            @Override
            public void onSuccess(List<Consult> result) {
                mAdapter.setNewData(result);
                if (mAdapter.getItemCount() != 0) {
                    recyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
        });

    }

    private void showTemplateDialog() {
        // Loads the doctor's reply templates on a background thread behind a progress indicator.
        // The dialog is then opened on the UI thread, bound to the input it fills.
        showProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final MessageModel messageModel = MessageService.getInstance().GetModelList(MyApplication.getInstance().getCurrDoctorICare().doctor_id);
                PhotoTextActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        if (messageModel.success) {
                            // Clearing first keeps repeated openings from piling duplicate
                            // templates into the shared list.
                            mReplyLists.clear();
                            mReplyLists.addAll(messageModel.data.replyList);
                            new TemplateDialog(mReplyLists, etContent).show(getSupportFragmentManager());
                        } else {
                            // On failure only a toast is shown and no dialog opens.
                            showToast(getString(R.string.failed_request));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Length of the last finished recording. It is written by the record listener and read by the
     * next .mp3 reply.
     */
    private int mSpeechTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled picker or camera sends nothing.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case REQUEST_CODE_IMAGE://选择图片
                    List<String> qrPath = data.getStringArrayListExtra("select_result");
                    // Only the first path is used, which fits the single-select picker. The image
                    // is compressed before upload.
                    uploadFile(ImageUtils.compressImage(this, qrPath.get(0),false));

                    break;
                case ImageUtils.REQUEST_CODE_CAMERA://拍照
                    uploadFile(ImageUtils.compressImage(this, ImageUtils.getTookPhotoPath(), true));
                    break;
            }

        }

    }

    //上传文件到服务器
    private void uploadFile(String filePath) {
        // Uploads under category OR with a fresh UUID for each file. The first returned entry
        // supplies both the attachment url stored with the reply and the file url sent over IM.
        Rx1Service.getInstance().uploadFile("OR", getUUid(), filePath)
                .subscribe(new ProgressSubscriber<List<File4Json.FileInfo>>(mContext) {
                    @Override
                    public void onSuccess(List<File4Json.FileInfo> value) {
                        sendReply(value.get(0).uploadAttachmentUrl, "", null, value.get(0).fileUrl);
                    }
                });
    }

    //获取唯一UUID
    private String getUUid() {
        // Called once per upload, so no two files share an id.
        return PhoneUtil.generateUUID();
    }
}
