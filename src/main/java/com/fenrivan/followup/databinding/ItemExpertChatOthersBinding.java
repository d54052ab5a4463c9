/*
 * Holds typed references to the views of the item_expert_chat_others layout, so a chat row can be
 * filled without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated view straight to bind. bind
 * looks up fourteen child views by ID and builds an instance only when each one is found. If any
 * view is absent, it throws a NullPointerException naming the first missing resource. Once built,
 * the references are final and do not change.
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
 * The constructor is private, so an instance can only come from bind, and every field has passed
 * its null check there.
 */
public final class ItemExpertChatOthersBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so the ViewBinding contract returns the root with
     * its concrete LinearLayout type.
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

    /**
     * Declared as the project's CustomShapeImageView, so a view of another class under iv_image
     * would make the typed assignment in bind throw ClassCastException.
     */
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
     * This name view is the member that the self-message binding does not have, so code shared
     * between the two row types cannot rely on it.
     */
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * This constructor only stores references and does no lookup or checking, which is why
     * construction goes through bind.
     */
    private ItemExpertChatOthersBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCase,
            @NonNull FrameLayout flImage, @NonNull ImageView ivAudio, @NonNull CircleImageView ivAvatar,
            @NonNull ImageView ivIcon, @NonNull CustomShapeImageView ivImage, @NonNull RelativeLayout rlContent,
            @NonNull RelativeLayout rlVoice, @NonNull TextView tvAudioDuration, @NonNull TextView tvContent,
            @NonNull TextView tvDate, @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvTime) {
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
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    /**
     * Returns the LinearLayout that was passed to bind; this is the view to place in a list or
     * parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes have no parent LayoutParams to
     * resolve against and the row is returned detached.
     */
    @NonNull
    public static ItemExpertChatOthersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is then
     * called on it directly.
     */
    @NonNull
    public static ItemExpertChatOthersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach false lets the parent supply LayoutParams for the
        // root while still returning the root itself. With attach true, inflate would return the
        // parent, which bind could not use as the row.
        View root = inflater.inflate(R.layout.item_expert_chat_others, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the required IDs, such as a row inflated elsewhere.
     * The root itself must be a LinearLayout, or the cast at construction throws
     * ClassCastException.
     */
    @NonNull
    public static ItemExpertChatOthersBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block whose end is reached only when some lookup returns null. The success path
        // returns from inside it, so the lines after it run only on failure.
        missingId:
        {
            // id is set before each lookup so that, on failure, it holds the ID of the first
            // missing view. Lookups run in field order, so if tv_content and tv_date were both
            // absent, only tv_content would be reported.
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
                                                            id = R.id.tv_name;
                                                            TextView tvName = rootView.findViewById(R.id.tv_name);
                                                            if (tvName != null) {
                                                                id = R.id.tv_time;
                                                                TextView tvTime = rootView.findViewById(R.id.tv_time);
                                                                // Reached only after all fourteen lookups have
                                                                // returned non-null views.
                                                                if (tvTime != null) {
                                                                    return new ItemExpertChatOthersBinding(
                                                                            (LinearLayout) rootView, clCase, flImage,
                                                                            ivAudio, ivAvatar, ivIcon, ivImage, rlContent,
                                                                            rlVoice, tvAudioDuration, tvContent, tvDate,
                                                                            tvLabel, tvName, tvTime);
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
        }
        // getResourceName returns a package:type/entry string, so a missing tv_date shows up in
        // the message as an entry ending in id/tv_date.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers need no try block, and a row is never returned
        // half bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
