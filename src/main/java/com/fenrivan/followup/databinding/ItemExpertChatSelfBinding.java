/*
 * Gives typed access to the views of the item_expert_chat_self layout, the row for messages from
 * the local user. inflate builds the view tree and hands its root to bind. bind resolves thirteen
 * child IDs in a fixed order and passes them all to the private constructor. If one ID is not
 * found, bind stops at that ID and throws a NullPointerException carrying its resource name. The
 * field set matches the others-message binding except that there is no name view.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.CircleImageView;
import com.fenrivan.followup.widget.CustomShapeImageView;

/**
 * Can only be created through bind, because the constructor is private, so holders of an instance
 * can use every field without null checks.
 */
public final class ItemExpertChatSelfBinding implements ViewBinding {
    /**
     * Exposed through getRoot so the interface method returns the concrete LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clCase;

    @NonNull
    public final FrameLayout flImage;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final CustomShapeImageView ivImage;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final RelativeLayout rlVoice;

    @NonNull
    public final TextView tvAudioDuration;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLabel;

    /**
     * There is no tvName before this field, unlike ItemExpertChatOthersBinding, so logic written
     * for both row types must not expect a sender name here.
     */
    @NonNull
    public final TextView tvTime;

    /**
     * Assignments only; the presence checks happen in bind before this constructor is called.
     */
    private ItemExpertChatSelfBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCase,
            @NonNull FrameLayout flImage, @NonNull ImageView ivAudio, @NonNull CircleImageView ivAvatar,
            @NonNull ImageView ivIcon, @NonNull CustomShapeImageView ivImage, @NonNull RelativeLayout rlContent,
            @NonNull RelativeLayout rlVoice, @NonNull TextView tvAudioDuration, @NonNull TextView tvContent,
            @NonNull TextView tvDate, @NonNull TextView tvLabel, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.clCase = clCase;
        this.flImage = flImage;
        this.ivAudio = ivAudio;
        this.ivAvatar = ivAvatar;
        this.ivIcon = ivIcon;
        this.ivImage = ivImage;
        this.rlContent = rlContent;
        this.rlVoice = rlVoice;
        this.tvAudioDuration = tvAudioDuration;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvLabel = tvLabel;
        this.tvTime = tvTime;
    }

    /**
     * Returns the root given to bind, which is the view a list adapter or parent displays.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent, which yields a detached root whose XML layout_
     * attributes are not applied.
     */
    @NonNull
    public static ItemExpertChatSelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since root is added to it with
     * addView.
     */
    @NonNull
    public static ItemExpertChatSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps the inflated root as the return value while still
        // letting parent create LayoutParams for it. A true flag here would return the parent
        // instead.
        View root = inflater.inflate(R.layout.item_expert_chat_self, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The passed view must be a LinearLayout for the final cast, and must contain each of the
     * thirteen IDs somewhere in its subtree.
     */
    @NonNull
    public static ItemExpertChatSelfBinding bind(@NonNull View rootView) {
        int id;
        // The block ends normally only when a lookup fails. Success returns from the innermost
        // branch, so control falls to the throw only with id pointing at the failing lookup.
        missingId:
        {
            // id is updated before each findViewById call. For example, if iv_icon is missing, id
            // is still R.id.iv_icon when the block ends, and that name is reported.
            id = R.id.cl_case;
            ConstraintLayout clCase = rootView.findViewById(R.id.cl_case);
            if (clCase != null) {
                id = R.id.fl_image;
                FrameLayout flImage = rootView.findViewById(R.id.fl_image);
                if (flImage != null) {
                    id = R.id.iv_audio;
                    ImageView ivAudio = rootView.findViewById(R.id.iv_audio);
                    if (ivAudio != null) {
                        id = R.id.iv_avatar;
                        CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
                        if (ivAvatar != null) {
                            id = R.id.iv_icon;
                            ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
                            if (ivIcon != null) {
                                id = R.id.iv_image;
                                CustomShapeImageView ivImage = rootView.findViewById(R.id.iv_image);
                                if (ivImage != null) {
                                    id = R.id.rl_content;
                                    RelativeLayout rlContent = rootView.findViewById(R.id.rl_content);
                                    if (rlContent != null) {
                                        id = R.id.rl_voice;
                                        RelativeLayout rlVoice = rootView.findViewById(R.id.rl_voice);
                                        if (rlVoice != null) {
                                            id = R.id.tv_audio_duration;
                                            TextView tvAudioDuration = rootView.findViewById(R.id.tv_audio_duration);
                                            if (tvAudioDuration != null) {
                                                id = R.id.tv_content;
                                                TextView tvContent = rootView.findViewById(R.id.tv_content);
                                                if (tvContent != null) {
                                                    id = R.id.tv_date;
                                                    TextView tvDate = rootView.findViewById(R.id.tv_date);
                                                    if (tvDate != null) {
                                                        id = R.id.tv_label;
                                                        TextView tvLabel = rootView.findViewById(R.id.tv_label);
                                                        if (tvLabel != null) {
                                                            // This is the last lookup in this binding. Where the
                                                            // others-message binding checks tv_name, this one
                                                            // goes straight from tv_label to tv_time.
                                                            id = R.id.tv_time;
                                                            TextView tvTime = rootView.findViewById(R.id.tv_time);
                                                            if (tvTime != null) {
                                                                return new ItemExpertChatSelfBinding((LinearLayout) rootView,
                                                                        clCase, flImage, ivAudio, ivAvatar, ivIcon,
                                                                        ivImage, rlContent, rlVoice, tvAudioDuration,
                                                                        tvContent, tvDate, tvLabel, tvTime);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its readable package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported; later IDs are not checked after a failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
