/*
 * Binds the call screen's views into CallActivity's fields and wires eight of them to a single
 * click handler, the activity's onViewClicked. All lookups run eagerly in the constructor, so the
 * inflated layout must contain every id with the right view type, or construction fails with
 * IllegalStateException. unbind undoes the work in a fixed order: it marks the binding cleared,
 * nulls the activity's twenty-one view fields, then strips the listeners from the eight clickable
 * views it kept. A second unbind call throws rather than clearing again.
 */
package com.fenrivan.followup.view.call;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrivan.followup.R;

public class CallActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind relies on the null value to reject a repeat
     * call.
     */
    private CallActivity target;

    /**
     * One field per clickable view so unbind can detach its listener. The activity's own fields
     * for these views are nulled first and cannot serve that purpose.
     */
    private View ivChatOnView;
    private View rlMicView;
    private View rlCameraView;
    private View rlSpeakerView;
    private View ivHideView;
    private View ivChatOffCenterView;
    private View ivChatOffLeftView;
    private View ivSwitchCameraView;

    /**
     * Searches from the window's decor view, which holds these ids only once the activity's
     * content layout has been set.
     */
    public CallActivity_ViewBinding(CallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CallActivity_ViewBinding(final CallActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched untyped first, so the same reference can be cast into the
        // activity's field and also kept in ivChatOnView for unbind.
        view = Utils.findRequiredView(source, R.id.iv_chat_on, "field 'ivChatOn' and method 'onViewClicked'");
        target.ivChatOn = Utils.castView(view, R.id.iv_chat_on, "field 'ivChatOn'", ImageView.class);
        ivChatOnView = view;
        // Each clickable view gets its own debouncing listener, but every one calls the same
        // onViewClicked. The activity therefore tells, say, the mic row from the camera row only
        // by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener, so for this view and the two below unbind only nulls the
        // activity field.
        target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
        target.ivSpeaker = Utils.findRequiredViewAsType(source, R.id.iv_speaker, "field 'ivSpeaker'", ImageView.class);
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_mic, "field 'rlMic' and method 'onViewClicked'");
        target.rlMic = Utils.castView(view, R.id.rl_mic, "field 'rlMic'", RelativeLayout.class);
        rlMicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHoldingTime = Utils.findRequiredViewAsType(source, R.id.tv_holding_time, "field 'tvHoldingTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_camera, "field 'rlCamera' and method 'onViewClicked'");
        target.rlCamera = Utils.castView(view, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
        rlCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_speaker, "field 'rlSpeaker' and method 'onViewClicked'");
        target.rlSpeaker = Utils.castView(view, R.id.rl_speaker, "field 'rlSpeaker'", RelativeLayout.class);
        rlSpeakerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_hide, "field 'ivHide' and method 'onViewClicked'");
        target.ivHide = Utils.castView(view, R.id.iv_hide, "field 'ivHide'", ImageView.class);
        ivHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The center and left chat-off views both reach the same handler; which one was tapped
        // shows only in the id of the view passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_chat_off_center, "field 'ivChatOffCenter' and method 'onViewClicked'");
        target.ivChatOffCenter = Utils.castView(view, R.id.iv_chat_off_center, "field 'ivChatOffCenter'", ImageView.class);
        ivChatOffCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chat_off_left, "field 'ivChatOffLeft' and method 'onViewClicked'");
        target.ivChatOffLeft = Utils.castView(view, R.id.iv_chat_off_left, "field 'ivChatOffLeft'", ImageView.class);
        ivChatOffLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_switch_camera, "field 'ivSwitchCamera' and method 'onViewClicked'");
        target.ivSwitchCamera = Utils.castView(view, R.id.iv_switch_camera, "field 'ivSwitchCamera'", ImageView.class);
        ivSwitchCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.llExpert = Utils.findRequiredViewAsType(source, R.id.ll_expert, "field 'llExpert'", LinearLayout.class);
        target.llVideoButtons = Utils.findRequiredViewAsType(source, R.id.ll_video_buttons, "field 'llVideoButtons'", LinearLayout.class);
        // The declared type here is ConstraintLayout, so the layout element with this id must be a
        // ConstraintLayout or castView throws.
        target.llOffHide = Utils.findRequiredViewAsType(source, R.id.ll_off_hide, "field 'llOffHide'", ConstraintLayout.class);
        target.rlAccept = Utils.findRequiredViewAsType(source, R.id.rl_accept, "field 'rlAccept'", RelativeLayout.class);
        // This id comes from com.fenrivan.router.R rather than the app's R, so the layout must carry
        // that module's recyclerView id.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.fenrivan.router.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // TRTCVideoLayoutManager is not imported, so it resolves to a class in this package. The
        // view at video_layout_manager must be that class or a subclass, or the cast check throws.
        target.mTrtcLayoutManager = Utils.findRequiredViewAsType(source, R.id.video_layout_manager, "field 'mTrtcLayoutManager'", TRTCVideoLayoutManager.class);
    }

    @Override
    public void unbind() {
        CallActivity target = this.target;
        // Guards against unbinding twice; target is cleared on the next line before any field is
        // touched, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every bound field of the activity holds null, and activity code that reads
        // them after unbind gets null.
        target.ivChatOn = null;
        target.ivCamera = null;
        target.ivSpeaker = null;
        target.ivVoice = null;
        target.rlMic = null;
        target.tvHoldingTime = null;
        target.rlCamera = null;
        target.rlSpeaker = null;
        target.ivHide = null;
        target.ivChatOffCenter = null;
        target.ivChatOffLeft = null;
        target.ivSwitchCamera = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvLabel = null;
        target.llExpert = null;
        target.llVideoButtons = null;
        target.llOffHide = null;
        target.rlAccept = null;
        target.recyclerView = null;
        target.mTrtcLayoutManager = null;

        // Detaching listeners last still works because these stored references are separate from
        // the activity fields nulled above. Each anonymous listener captures the activity, so
        // leaving it attached would keep the activity reachable through the view.
        ivChatOnView.setOnClickListener(null);
        ivChatOnView = null;
        rlMicView.setOnClickListener(null);
        rlMicView = null;
        rlCameraView.setOnClickListener(null);
        rlCameraView = null;
        rlSpeakerView.setOnClickListener(null);
        rlSpeakerView = null;
        ivHideView.setOnClickListener(null);
        ivHideView = null;
        ivChatOffCenterView.setOnClickListener(null);
        ivChatOffCenterView = null;
        ivChatOffLeftView.setOnClickListener(null);
        ivChatOffLeftView = null;
        ivSwitchCameraView.setOnClickListener(null);
        ivSwitchCameraView = null;
    }
}
