/*
 * Runs a chat screen between the logged-in doctor and one expert or an expert group. The chat is
 * one-to-one (category "U") when groupCount is empty or "0", and a group chat ("G") otherwise. The
 * full history is fetched on create and then every five seconds while the app is in the
 * foreground, and each fetch replaces the adapter's whole list. Text, voice, pictures, camera
 * files, medical records, prescriptions and live-room events all end in sendMessage; files first
 * pass through uploadFile, which shares the uploadIndex counter. Call buttons follow
 * findAuthority, which runs on every resume, and hasNoAuthority gates each outgoing call.
 */
package com.fenrivan.followup.view.expert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.dorlatec.dossier.view.camera.Camera2Activity;

import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.JklApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.common.DataCache;
import com.fenrivan.followup.databinding.ActivityExpertChatBinding;
import com.fenrivan.followup.entity.AppFrontBackStatus;
import com.fenrivan.followup.entity.CaseInfo;
import com.fenrivan.followup.entity.ChatMessage;
import com.fenrivan.followup.entity.ChatMessageReq;
import com.fenrivan.followup.entity.GroupDoctorAndExpert;
import com.fenrivan.followup.entity.GroupNameEvent;
import com.fenrivan.followup.entity.ILiveMessage;
import com.fenrivan.followup.entity.MedRecommendationMessage;
import com.fenrivan.followup.entity.VideoAuthority;
import com.fenrivan.followup.entity.VoicePlayItem;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.util.DateUtil;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.FileUtils;
import com.fenrivan.followup.util.KeyboardUtils;
import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.util.PhoneUtil;
import com.fenrivan.followup.util.RxBus;
import com.fenrivan.followup.util.RxBusNew;
import com.fenrivan.followup.view.ChatReportActivity;
import com.fenrivan.followup.view.SimpleTextWatcher;
import com.fenrivan.followup.view.call.CallActivity;
import com.fenrivan.followup.widget.CustomDialog;
import com.fenrivan.library.common.PermissionHelper;
import com.fenrivan.library.common.PermissionInterceptor;
import com.fenrivan.library.utils.SPUtils;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.nereo.multi_image_selector.MultiImageSelector;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Callers start it through one of the two start methods, which supply the "expert" extra that
 * onCreate dereferences without a null check.
 */
public class ExpertChatActivity extends LoginDoctorFilterActivity {

    /**
     * These request codes and GroupInfoActivity.REQUEST_GROUP_INFO are handled in one switch in
     * onActivityResult, so their values must all differ.
     */
    private static final int REQUEST_CODE_IMAGE = 0;
    private static final int REQUEST_CODE_MEDICAL_RECORD = 1;
    private static final int REQUEST_CODE_CAMERA = 2;

    private ActivityExpertChatBinding binding;
    /**
     * Set from expert.doctor_id in onCreate, after the more-button listener is attached; that
     * listener reads it only when clicked, so it gets the set value.
     */
    public String targetId;

    /**
     * onDestroy reads this flag to decide whether vp's animation must be stopped before the player
     * is released.
     */
    public Boolean currentPlay = false;
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public VoicePlayItem vp = new VoicePlayItem();
    /**
     * Read once, when the activity is constructed. It is the sender id in requests, the local user
     * in history fetches and the id in connection reports; mUser.doctor_id is used for authority
     * checks and for comparing senders.
     */
    protected String doctorId = MyApplication.getInstance().getCurrDoctorICare().doctor_id;
    public AnimationDrawable animationDrawable;

    private Subscription pollingSubscribe;
    /**
     * Stays false until the first poll tick. Only the load from onCreate jumps straight to the
     * last message; every later load keeps the reader's scroll position.
     */
    private boolean isPolling;
    private Subscription frontBackSubscription;
    private Subscription groupNameSubscription;
    private boolean isFrontStatus;
    private ExpertChatAdapter mAdapter;
    /**
     * Set by the voice recorder callback. sendMessage sends it only with "A" messages, but
     * buildChatMessage copies it into every local message.
     */
    private int mAudioDuration;
    /**
     * Reused on every poll and cleared each time, so it holds only the call messages from the
     * latest fetch.
     */
    private ArrayList<ChatMessage> videoChatMessageList;

    protected GroupDoctorAndExpert.Friend.Expert expert;
    /**
     * Member count as a string from the intent. Empty or "0" means a one-to-one chat, and it can
     * change through the group info result.
     */
    private String groupCount;
    private CustomDialog menuDialog;

    /**
     * Both bus observables are registered in initView and unregistered in onDestroy with the same
     * instances.
     */
    private Observable<MedRecommendationMessage> medRecommendationMessageObservable;

    private Observable<ILiveMessage> iLiveMessageObservable;
    /**
     * Null unless the caller passed one. It is replaced by every findAuthority response, and while
     * it is null, outgoing and incoming calls are both blocked.
     */
    VideoAuthority mVideoAuthority;
    /**
     * Counts the finished uploads of the current batch. Callers reset it to 0 before starting one.
     */
    private int uploadIndex;
    String category;

    /**
     * With no authority passed, an "AC" or "VC" operation cannot start a call from initView,
     * because hasNoAuthority returns true while mVideoAuthority is null.
     */
    public static void start(Context context, GroupDoctorAndExpert.Friend.Expert expert, String groupCount, String operation) {
        Intent starter = new Intent(context, ExpertChatActivity.class);
        starter.putExtra("expert", expert);
        starter.putExtra("groupCount", groupCount);
        starter.putExtra("operation", operation);
        context.startActivity(starter);
    }

    public static void start(Context context, GroupDoctorAndExpert.Friend.Expert expert, String groupCount, String operation, VideoAuthority authority) {
        Intent starter = new Intent(context, ExpertChatActivity.class);
        starter.putExtra("expert", expert);
        starter.putExtra("groupCount", groupCount);
        starter.putExtra("operation", operation);
        starter.putExtra("videoAuthority", authority);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityExpertChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        expert = getIntent().getParcelableExtra("expert");
        mVideoAuthority = getIntent().getParcelableExtra("videoAuthority");
        groupCount = getIntent().getStringExtra("groupCount");

        //单人 groupCount 为空或 0 时只显示名称
        if (TextUtils.isEmpty(groupCount) || "0".equals(groupCount)) {
            setTitle(expert.name);
            category = "U";
            binding.ivMore.setOnClickListener(v -> showReportMenu());
        } else {
            // For a group the title carries the member count, for example "Cardiology(5)", and the
            // more button opens group info for a result instead of the report menu.
            setTitle(expert.name + "(" + groupCount + ")");
            category = "G";
            binding.ivMore.setOnClickListener(v -> GroupInfoActivity.startForResult(mContext, targetId, expert.name));
        }

        targetId = expert.doctor_id;
        // initListener must run before initView, because initView may call performClick on the
        // call buttons, and that only does anything once their listeners are set.
        initListener();
        initView();
        // Reports entering the chat. onDestroy reports "0" for the same doctor, target and
        // category.
        updateChatStatus("1");
        // The first poll tick comes five seconds from now, so the direct load below fills the
        // screen first.
        pollingSubscribe = getPollingSubscribe();

        loadChatMessage();
    }

    /**
     * Builds the dialog once and keeps it in menuDialog, so later taps only show it again. The
     * first menu row and its divider are hidden, which leaves the report entry.
     */
    private void showReportMenu() {
        if(menuDialog!=null){
            menuDialog.show();
            return;
        }
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_chat_menu, null);

        dialogView.findViewById(R.id.rl_report).setOnClickListener(v -> {
            // The report screen gets the chat partner's id. The dialog closes after the screen is
            // launched.
            ChatReportActivity.start(mContext, "H", targetId);
            menuDialog.dismiss();
        });

        dialogView.findViewById(R.id.rl_menu_1).setVisibility(View.GONE);
        dialogView.findViewById(R.id.view_line).setVisibility(View.GONE);


        menuDialog = new CustomDialog.Builder(mContext).setContentView(dialogView).gravity(Gravity.TOP | Gravity.END).xdp(10).ydp(33).create();
        menuDialog.show();
    }

    /**
     * Wires the operation from the intent, the keyboard, the recorder, the text box, the adapter
     * and the bus subscriptions.
     */
    private void initView() {
        String operation = getIntent().getStringExtra("operation");
        // The click runs before the buttons are disabled below, so an "AC" or "VC" operation still
        // reaches onViewClicked.
        if ("AC".equals(operation)) {
            binding.llVoice.performClick();
        } else if ("VC".equals(operation)) {
            binding.llVideo.performClick();
        }
        // Both call buttons stay disabled until findAuthority, called from onResume, enables them
        // when fromFlag is 1.
        binding.llVideo.setEnabled(false);
        binding.llVoice.setEnabled(false);

        KeyboardUtils.registerSoftInputChangedListener(this,
                height -> {
                    // A positive height means the keyboard has opened. The media panel is closed
                    // so it does not sit above the keyboard, and the list jumps to the last
                    // message.
                    if (height > 0) {
                        if (binding.llMedia.getVisibility() == View.VISIBLE) {
                            binding.llMedia.setVisibility(View.GONE);
                        }
                        binding.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    }
                });

        String path = FileUtils.getAudioName();
        binding.btnSpeak.setSavePath(path);
        // An empty path means nothing was recorded and nothing is sent. Otherwise the voice note
        // is uploaded as a batch of one, so the progress dialog closes as soon as that upload
        // finishes.
        binding.btnSpeak.setOnFinishedRecordListener((subPath, duartion) -> {
            if (!TextUtils.isEmpty(subPath)) {
                mAudioDuration = duartion;
                DialogUtil.showProgress(mContext);
                uploadIndex = 0;
                uploadFile(subPath, 1);
            }
        });
        binding.etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged() {
                // The send button follows the text length. sendReply checks for empty text again,
                // because it can be called directly.
                if (binding.etContent.getText().toString().length() == 0) {
                    binding.tvSend.setEnabled(false);
                } else {
                    binding.tvSend.setEnabled(true);
                }

            }
        });


        // The adapter starts with no data. The first loadChatMessage result fills it.
        mAdapter = new ExpertChatAdapter(null);
        binding.recyclerView.setAdapter(mAdapter);
        medRecommendationMessageObservable = RxBusNew.getInstance().register(MedRecommendationMessage.class);
        // A recommendation posted on the bus, for example from the prescription screen, is sent as
        // a "C" message carrying the prescription id as its additional info.
        medRecommendationMessageObservable.subscribe(medRecommendationMessage -> sendMessage("", "C", medRecommendationMessage.prescriptionId));

        iLiveMessageObservable = RxBusNew.getInstance().register(ILiveMessage.class);
        iLiveMessageObservable.subscribe(new Action1<ILiveMessage>() {
            @Override
            public void call(ILiveMessage iLiveMessage) {
                // Live-room events are sent with their own type and room id, so the message type
                // comes from the event and not from this screen.
                sendMessage("", iLiveMessage.type, iLiveMessage.roomId);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

        frontBackSubscription = getFrontBackSubscription();

        // Group name changes arrive on the default bus, apart from the RxBusNew events above.
        groupNameSubscription = RxBus.getDefault().toObservable(GroupNameEvent.class).subscribe(new Action1<GroupNameEvent>() {
            @Override
            public void call(GroupNameEvent name) {
                // The group name from the event replaces the title and the kept name (a later member
                // change titles the chat with it), but the member count kept in groupCount stays.
                expert.name = name.getGroupName();
                tv_centerTitle.setText(name.getGroupName() + "(" + groupCount + ")");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        findAuthority();
    }

    private void findAuthority() {
        // Uses mUser.doctor_id and the current category. A fromFlag of 1 enables both call buttons
        // with dark text and normal icons; any other value disables them, greys the text and shows
        // the disabled icons.
        JklApi.getIns().findAuthority(mUser.doctor_id, targetId, category).subscribe(new ProgressSubscriber<VideoAuthority>(mContext) {
            @Override
            public void onSuccess(VideoAuthority response) {
                mVideoAuthority = response;
                boolean enable = mVideoAuthority.fromFlag == 1;
                binding.llVideo.setEnabled(enable);
                binding.llVoice.setEnabled(enable);
                binding.tvVideo.setTextColor(enable ? Color.parseColor("#4A4A4A") : Color.parseColor("#9B9B9B"));
                binding.tvVoice.setTextColor(enable ? Color.parseColor("#4A4A4A") : Color.parseColor("#9B9B9B"));
                binding.ivVideo.setImageResource(enable ? R.drawable.btn_expert_chat_video : R.drawable.btn_expert_chat_video_disable);
                binding.ivVoice.setImageResource(enable ? R.drawable.btn_expert_chat_voice : R.drawable.btn_expert_chat_voice_disable);
            }
        });
    }

    private Subscription getPollingSubscribe() {
        // Emits 0, 1, 2 and so on every five seconds and handles each tick on the main thread.
        // Errors are dropped, and the subscription is kept so it can be stopped when the app goes
        // to the background.
        return Observable.interval(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    isPolling = true;
                    loadChatMessage();
                }, throwable -> {
                });
    }

    protected void loadChatMessage() {
        // Fetches the whole conversation for this doctor, partner and category. Errors are
        // ignored, and the next poll tick simply tries again.
        JklApi.getIns().findChatDetail(doctorId, targetId, category)
                .subscribe(data -> onLoadChatMessage(data), throwable -> {

                });
    }

    private void onLoadChatMessage(List<ChatMessage> data) {

        List<MultiItemEntity> list = new ArrayList<>();
        list.addAll(data);
        mAdapter.setNewData(list);

        if (!isPolling) {
            binding.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        } else {
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            int pos = layoutManager.findLastVisibleItemPosition();
            if (pos == mAdapter.getItemCount() - 1) {
                binding.recyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
            }
        }

        showVideoChatInvitation(data);
    }

    private void showVideoChatInvitation(List<ChatMessage> data) {

        if (mVideoAuthority == null || mVideoAuthority.fromFlag == 0) {
            return;
        }

        if (videoChatMessageList == null) {
            videoChatMessageList = new ArrayList<>();
        } else {
            videoChatMessageList.clear();
        }

        for (ChatMessage chatMessage : data) {
            if ("VC".equals(chatMessage.msg_type) || "AC".equals(chatMessage.msg_type)) {
                // Only calls from other people count. The local user's own "VC" and "AC" messages
                // are skipped.
                if (!chatMessage.from_id.equals(mUser.doctor_id)) {
                    videoChatMessageList.add(chatMessage);
                }
            }
        }

        if (!videoChatMessageList.isEmpty()) {
            ChatMessage lastMessage = videoChatMessageList.get(videoChatMessageList.size() - 1);
            long sendTime;
            List<String> chatList = SPUtils.getList(mContext, "chat_list");
            // Two time formats are accepted: "yyyy-MM-dd HH:mm:ss" text, recognised by its dash,
            // or epoch milliseconds as digits.
            if (lastMessage.send_time.contains("-")) {
                sendTime = DateUtil.getDate(lastMessage.send_time, "yyyy-MM-dd HH:mm:ss").getTime();
            } else {
                sendTime = Long.parseLong(lastMessage.send_time);
            }
            boolean isChatting = DataCache.getInstance().isChatting();
            // The key joins the room info to the send time in whole seconds: room "r7" sent at
            // 90500 ms gives "r790". Keys stored in "chat_list" mark calls that were already
            // opened.
            boolean isDuplicate = chatList.contains(lastMessage.additional_info + sendTime / 1000);
            // A call sent 30 s ago passes, and one sent 61 s ago is skipped, as is any call
            // already in the list or arriving while a call is in progress.
            if (System.currentTimeMillis() - sendTime < 60 * 1000
                    && !isDuplicate
                    && !isChatting) {
                boolean isVideo = lastMessage.msg_type.equals("VC");
                GroupDoctorAndExpert.Friend.Expert e = new GroupDoctorAndExpert.Friend.Expert();
                // In a group the call screen shows the group's name; in a one-to-one chat it shows
                // the caller's name from the message.
                if (isGroupChat()) {
                    e.name = expert.name;
                } else {
                    e.name = lastMessage.name;
                }
                e.doctor_id = targetId;
                e.doctor_head_url = lastMessage.doctor_head_url;
                // The video flag is the second argument and from is null, while calls started from
                // the buttons pass "self".
                toILiveActivity(lastMessage.additional_info, isVideo, null, e);
                // The key is stored right after the request, whether or not permissions are
                // granted, so the next poll five seconds later does not open the same call again.
                chatList.add(lastMessage.additional_info + sendTime / 1000);
                SPUtils.putList(mContext, chatList, "chat_list");
            }
        }
    }

    private Subscription getFrontBackSubscription() {
        // Depends on pollingSubscribe being non-null, which onCreate ensures. unsubscribe keeps
        // the reference and only marks it stopped, which is the state checked here on the way back
        // to the foreground.
        return RxBus.getDefault().toObservable(AppFrontBackStatus.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(appFrontBackStatus -> {
                    isFrontStatus = appFrontBackStatus.isFrontStatus;
                    // Coming back to the foreground starts a new poll only when the previous
                    // subscription has been stopped. Going to the background stops polling.
                    if (isFrontStatus) {
                        if (pollingSubscribe != null && pollingSubscribe.isUnsubscribed()) {
                            pollingSubscribe = getPollingSubscribe();
                        }
                    } else {
                        unsubscribe(pollingSubscribe);
                    }
                }, throwable -> {
                });
    }

    private void initListener() {
        // Every control goes to onViewClicked, which branches on the view id.
        binding.ivSpeak.setOnClickListener(this::onViewClicked);
        binding.ivKeyboard.setOnClickListener(this::onViewClicked);
        binding.btnSpeak.setOnClickListener(this::onViewClicked);
        binding.ivAdd.setOnClickListener(this::onViewClicked);
        binding.llMedicalCourse.setOnClickListener(this::onViewClicked);
        binding.llMedicalPrescription.setOnClickListener(this::onViewClicked);
        binding.llPhoto.setOnClickListener(this::onViewClicked);
        binding.llCapture.setOnClickListener(this::onViewClicked);
        binding.llVideo.setOnClickListener(this::onViewClicked);
        binding.llVoice.setOnClickListener(this::onViewClicked);
        binding.llMedia.setOnClickListener(this::onViewClicked);
        binding.tvSend.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_speak) {
            // Voice recording is blocked while any call is active. Otherwise the microphone
            // permission is requested before the recorder appears.
            if (DataCache.getInstance().isVideoChatting() || DataCache.getInstance().isAudioChatting()) {
                showToast(R.string.do_not_sent_on_a_call);
            } else {
                showRecordButton();
            }
        } else if (view.getId() == R.id.iv_keyboard) {
            // Switches back to text input, the reverse of the change showRecordButton makes.
            binding.ivSpeak.setVisibility(View.VISIBLE);
            binding.ivKeyboard.setVisibility(View.GONE);
            binding.tvSend.setVisibility(View.VISIBLE);
            binding.btnSpeak.setVisibility(View.GONE);
            binding.etContent.setVisibility(View.VISIBLE);
            KeyboardUtils.showSoftInput(binding.etContent, mContext);
        } else if (view.getId() == R.id.iv_add) {
            // Toggles the media panel and hides the keyboard either way. Opening the panel also
            // scrolls to the last message.
            if (binding.llMedia.getVisibility() == View.VISIBLE) {
                binding.llMedia.setVisibility(View.GONE);
            } else {
                binding.llMedia.setVisibility(View.VISIBLE);
                binding.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            }
            KeyboardUtils.hideSoftInput(mContext);
        } else if (view.getId() == R.id.ll_medical_course) {
            MobclickAgent.onEvent(this, "expert_chat_dossier");
            // The chosen cases do not come back in the result intent. onActivityResult reads them
            // from DataCache.
            startActivityForResult(new Intent(this, MedicalRecordListActivity.class), REQUEST_CODE_MEDICAL_RECORD);
        } else if (view.getId() == R.id.ll_medical_prescription) {
            MobclickAgent.onEvent(this, "expert_chat_drug_suggestion");
            // Opened without a result code. A chosen recommendation comes back through the
            // MedRecommendationMessage bus subscription set in initView.
            startActivity(new Intent(this, MedRecommendationsActivity.class));
        } else if (view.getId() == R.id.ll_photo) {
            openImageSelector();
        } else if (view.getId() == R.id.ll_capture) {
            // Only a video call blocks the camera. An audio call does not.
            if (DataCache.getInstance().isVideoChatting()) {
                showToast(getString(R.string.expert_chatting_not_use_camera_tips));
            } else {
                openCamera();
            }
        } else if (view.getId() == R.id.ll_video) {
            MobclickAgent.onEvent(this, "expert_chat_video_call");
            if (DataCache.getInstance().isVideoChatting()) {
                showToast(getString(R.string.expert_video_chatting));
            } else if (DataCache.getInstance().isAudioChatting()) {
                showToast(getString(R.string.expert_audio_chatting));
            } else {
                // When hasNoAuthority returns true, either no authority is loaded or it has
                // already shown a dialog, which may start the call itself.
                if (!hasNoAuthority(true)) {
                    toILiveActivity("", true, "self", expert);
                }
            }
        } else if (view.getId() == R.id.ll_voice) {
            MobclickAgent.onEvent(this, "expert_chat_voice_call");
            if (DataCache.getInstance().isVideoChatting()) {
                showToast(getString(R.string.expert_video_chatting));
            } else if (DataCache.getInstance().isAudioChatting()) {
                showToast(getString(R.string.expert_audio_chatting));
            } else {
                if (!hasNoAuthority(false)) {
                    toILiveActivity("", false, "self", expert);
                }

            }
        } else if (view.getId() == R.id.tv_send) {
            sendReply();
        }
    }

    /**
     * Returns true when the caller must not start the call. A null authority returns true with no
     * dialog. In a group, an empty noAuthorities allows the call; in a one-to-one chat, toFlag 1
     * allows it.
     */
    private boolean hasNoAuthority(boolean isVideo) {
        if (mVideoAuthority == null) return true;
        if ("G".equals(category)) {
            if (TextUtils.isEmpty(mVideoAuthority.noAuthorities)) {
                return false;
            } else {
                // Names are separated by "、". With groupCount "4", "A、B" gives 2, not 3, so the
                // dialog lets the user go on; "A、B、C" gives 3, so every other member lacks
                // authority and the dialog only informs.
                if (mVideoAuthority.noAuthorities.split("、").length == Integer.parseInt(groupCount) - 1) {
                    showNoAuthorityDialog(mVideoAuthority.noAuthorities, null);
                } else {
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            toILiveActivity("", isVideo, "self", expert);
                        }
                    };
                    showNoAuthorityDialog(mVideoAuthority.noAuthorities, listener);
                }
                // True is returned in both cases, so onViewClicked does not start the call again
                // while the dialog's button may still start it.
                return true;
            }
        } else {
            if (mVideoAuthority.toFlag == 1) {
                return false;
            } else {
                showNoAuthorityDialog(expert.name, null);
                return true;
            }
        }
    }

    private void showNoAuthorityDialog(String name, DialogInterface.OnClickListener listener) {
        String noAuthority = name + getString(R.string.expert_chat_dialog_no_authority_content);
        SpannableString string = new SpannableString(noAuthority);
        // Colours a fixed stretch of the message measured from the end of the name: for a
        // 2-character name, characters 4 up to but not including 15.
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#E64D5B")), name.length() + 2, name.length() + 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The button colour is set after show(), because AlertDialog creates its buttons only when
        // shown. A null listener leaves the button just closing the dialog.
        new AlertDialog.Builder(mContext).setMessage
                (string)
                .setPositiveButton(R.string.expert_chat_dialog_know, listener)
                .show().getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, R.color.common_blue));
    }

    public void toILiveActivity(String roomId, boolean isMaster, String from, GroupDoctorAndExpert.Friend.Expert expert) {
        // Camera and microphone are both requested for voice calls too. The call screen opens only
        // when every requested permission is granted; other outcomes go to PermissionHelper with
        // the never flag.
        XXPermissions.with(mContext)
                .permission(Permission.CAMERA, Permission.RECORD_AUDIO)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户进行视频通话。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            CallActivity.start(mContext, roomId, isMaster, isGroupChat(), from, expert);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        PermissionHelper.onDeny(mContext, permissions, never);
                    }
                });
    }

    /**
     * Matches the category choice in onCreate, but reads the current groupCount, which the group
     * info result may have changed.
     */
    private boolean isGroupChat() {
        //判断是否是群聊
        return !TextUtils.isEmpty(groupCount) && !"0".equals(groupCount);
    }


    public void openImageSelector() {
        XXPermissions.with(mContext)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户选择相册中图片进行发送。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // Up to 6 pictures, with no camera tile. The paths come back under
                            // "select_result" with REQUEST_CODE_IMAGE.
                            MultiImageSelector.create()
                                    .multi()
                                    .count(6)
                                    .showCamera(false)
                                    .start(mContext, REQUEST_CODE_IMAGE);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        PermissionHelper.onDeny(mContext, permissions, never);
                    }
                });
    }

    public void openCamera() {
        XXPermissions.with(mContext)
                .permission(Permission.CAMERA, Permission.RECORD_AUDIO, Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户拍照及录制短视频发送。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Intent intent = new Intent(mContext, Camera2Activity.class);
                            startActivityForResult(intent, REQUEST_CODE_CAMERA);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        PermissionHelper.onDeny(mContext, permissions, never);
                    }
                });
    }

    public void showRecordButton() {

        XXPermissions.with(mContext)
                .permission(Permission.RECORD_AUDIO)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户发送语音消息。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only switches the input to voice mode. Recording and upload are started
                        // by the btnSpeak listener set in initView.
                        if (all) {
                            binding.ivSpeak.setVisibility(View.GONE);
                            binding.ivKeyboard.setVisibility(View.VISIBLE);
                            binding.tvSend.setVisibility(View.GONE);
                            binding.btnSpeak.setVisibility(View.VISIBLE);
                            binding.etContent.setVisibility(View.GONE);
                            KeyboardUtils.hideSoftInput(mContext);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        PermissionHelper.onDeny(mContext, permissions, never);
                    }
                });

    }

    public void sendReply() {
        // Only zero-length text is rejected, so text made only of spaces is still sent.
        final String content = binding.etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.expert_chat_reply_content_no_empty));
            return;
        }
        // The box is cleared before the request. The failure branch of sendMessage puts the text
        // back.
        binding.etContent.setText("");
        String msgType = "T";
        String addition_info = "";
        sendMessage(content, msgType, addition_info);

    }

    /**
     * The message is shown locally only after the server accepts it. On failure nothing is added,
     * the user is told, and a text message goes back into the input box.
     */
    public void sendMessage(String content, String msg_type, String additional_info) {
        ChatMessageReq request = new ChatMessageReq();
        request.fromId = doctorId;
        request.doctorHeadUrl = MyApplication.getInstance().getDoctorAvatarUrl();
        request.content = content;
        request.msgCategory = category;
        request.msgType = msg_type;
        // Duration is sent only with "A" messages, using the last length from the recorder.
        if ("A".equals(msg_type)) {
            request.duration = "" + mAudioDuration;
        }
        request.status = "1";
        request.additionalInfo = additional_info;
        request.toId = targetId;
        // Group messages carry the group's name as the target name.
        if ("G".equals(request.msgCategory)) {
            request.targetName = expert.name;
        }

        JklApi.getIns().sendMessage(request).subscribe(new Action1<String>() {
            @Override
            public void call(String integer) {
                // The input is left as is: sendReply cleared it before the request.
                ChatMessage message = buildChatMessage(content, msg_type, additional_info);
                addChatMessageView(message);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.e(getString(R.string.expert_chat_into_room_failed));
                showToast(getString(R.string.expert_chat_send_failed));
                // sendReply cleared the box before the request: the text goes back in front of
                // anything typed since, so it is not lost.
                if ("T".equals(msg_type)) {
                    binding.etContent.getText().insert(0, content);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed screens return here with nothing to handle.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_IMAGE:
                List<String> result = data.getStringArrayListExtra("select_result");
                // Example with 3 pictures: the counter reaches 1, 2 and then 3 as uploads finish,
                // and the progress dialog closes on the third, whatever the order.
                uploadIndex = 0;
                DialogUtil.showProgress(mContext);
                for (int i = 0; i < result.size(); i++) {
                    uploadFile(result.get(i), result.size());
                }
                break;
            case REQUEST_CODE_MEDICAL_RECORD:
                List<CaseInfo> caseInfoList = DataCache.getInstance().getCaseInfoList();
                // One "B" message is sent per selected case, with the case serialised to JSON as
                // its additional info.
                for (CaseInfo caseInfo : caseInfoList) {
                    sendMessage("", "B", new Gson().toJson(caseInfo));
                }
                break;
            case REQUEST_CODE_CAMERA:
                ArrayList<String> files = data.getExtras().getStringArrayList("files");
                // An empty camera result returns before any progress dialog is shown.
                if (files == null || files.size() == 0) return;
                uploadIndex = 0;
                DialogUtil.showProgress(mContext);
                for (int i = 0; i < files.size(); i++) {
                    uploadFile(files.get(i), files.size());
                }
                break;
            case GroupInfoActivity.REQUEST_GROUP_INFO:
                // The local variable hides the field, so the field is written through this. An
                // empty count returns from group info and closes the chat.
                String groupCount = data.getStringExtra("groupCount");
                if (TextUtils.isEmpty(groupCount)) {
                    finish();
                } else {
                    this.groupCount = groupCount;
                    setTitle(expert.name + "(" + groupCount + ")");
                }
                break;
            default:
                break;

        }
    }

    /**
     * Callers reset uploadIndex to 0 before a batch, and each upload increments it when it
     * finishes. The progress dialog is closed once the counter equals total. Any failure closes it
     * at once and shows a toast.
     */
    protected void uploadFile(String path, int total) {
        // Each file gets a fresh UUID and is uploaded under "SJ". The uploads of a batch run at
        // the same time and can finish in any order.
        Rx1Service.getInstance().uploadFile("SJ", getUUID(), path).subscribe(
                attachs -> {
                    uploadIndex += 1;
                    if (uploadIndex == total) {
                        DialogUtil.dismissProgress();
                    }
                    // Only the first attachment is used. Its content type becomes the message type
                    // and its URL the additional info, and the message is sent after the counter
                    // has been updated.
                    sendMessage("", attachs.get(0).contentType, attachs.get(0).fileUrl);
                },
                throwable -> {
                    DialogUtil.dismissProgress();
                    showToast(getString(R.string.file_upload_failed));
                });
    }

    private String getUUID() {
        // Gives each upload its own id from PhoneUtil.
        return PhoneUtil.generateUUID();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animation is stopped only if audio is playing. The player created with this
        // activity is always released.
        if (currentPlay) {
            vp.animationDrawable.stop();
            currentPlay = false;
        }
        mediaPlayer.release();
        // Reports leaving the chat, matching the "1" sent in onCreate. The result is not awaited.
        updateChatStatus("0");
        unsubscribe(pollingSubscribe);
        unsubscribe(frontBackSubscription);
        unsubscribe(groupNameSubscription);
        KeyboardUtils.unregisterSoftInputChangedListener(this);
        // Unregistering stops bus events from reaching this destroyed screen through the
        // subscriptions made in initView.
        RxBusNew.getInstance().unregister(ILiveMessage.class, iLiveMessageObservable);
        RxBusNew.getInstance().unregister(MedRecommendationMessage.class, medRecommendationMessageObservable);
    }

    private void unsubscribe(Subscription subscription) {
        // Accepts null and subscriptions that are already stopped, such as the poll stopped when
        // the app went to the background.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 更新聊天连接状态（"1" 进入，"0" 离开）
     */
    private void updateChatStatus(String connectFlag) {

        // The response is ignored and failures are only printed, so the screen behaves the same
        // whether or not the report arrives.
        JklApi.getIns().buildDoconnect(doctorId, targetId, connectFlag, category).subscribe(new Action1<HttpResult>() {
            @Override
            public void call(HttpResult result) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open media panel, and only the next one leaves the
        // screen.
        if(binding.llMedia.getVisibility() == View.VISIBLE){
            binding.llMedia.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }

    /**
     * from_id is mUser.doctor_id, so showVideoChatInvitation treats these messages as the user's
     * own. send_time is dashed text, which matches the date-parsing branch there.
     */
    protected ChatMessage buildChatMessage(String content, String msg_type, String additional_info) {
        ChatMessage cm = new ChatMessage();
        cm.content = content;
        cm.msg_type = msg_type;
        cm.hos_name = mUser.hos_name;
        cm.duration = "" + mAudioDuration;
        cm.doctor_head_url = MyApplication.getInstance().getDoctorAvatarUrl();
        cm.from_id = mUser.doctor_id;
        cm.additional_info = additional_info;
        cm.send_time = DateUtil.getNowDateTime("yyyy-MM-dd HH:mm:ss");
        return cm;
    }

    private void addChatMessageView(ChatMessage message) {
        // Appends to the end and scrolls smoothly to the new last row. A later poll replaces this
        // entry with the server's list.
        mAdapter.addData(message);
        binding.recyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
    }

}
