/*
 * Binds the item_expert_voice_chat layout, whose ConstraintLayout root holds a circular photo, a
 * progress bar and a name text. Each inflate overload funnels into bind after inflating the
 * layout. bind resolves the three IDs in order and builds the binding only if all exist, otherwise
 * it throws a NullPointerException naming the first absent ID.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.CircleImageView;

/**
 * The private constructor means every instance comes through bind with all three views found.
 */
public final class ItemExpertVoiceChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivPhoto;

    /**
     * A standard ProgressBar, so its progress and visibility are set through the usual ProgressBar
     * API.
     */
    @NonNull
    public final ProgressBar pbAudio;

    @NonNull
    public final TextView tvName;

    /**
     * Stores the references only; the null checks happen in bind before this call.
     */
    private ItemExpertVoiceChatBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivPhoto,
            @NonNull ProgressBar pbAudio, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.pbAudio = pbAudio;
        this.tvName = tvName;
    }

    /**
     * Returns the root typed as ConstraintLayout, matching the cast in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates a detached row with no parent, so root layout_ attributes are not applied.
     */
    @NonNull
    public static ItemExpertVoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent combined with attachToParent true fails at addView.
     */
    @NonNull
    public static ItemExpertVoiceChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is kept false so the return value is the inflated root, which bind needs, while
        // parent still provides LayoutParams.
        View root = inflater.inflate(R.layout.item_expert_voice_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The passed view must be a ConstraintLayout, or the cast at construction throws
     * ClassCastException.
     */
    @NonNull
    public static ItemExpertVoiceChatBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id always names the lookup in progress. For example, if pb_audio is missing, the
            // message reports pb_audio and tv_name is never checked.
            id = R.id.iv_photo;
            CircleImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
            if (ivPhoto != null) {
                id = R.id.pb_audio;
                ProgressBar pbAudio = rootView.findViewById(R.id.pb_audio);
                if (pbAudio != null) {
                    id = R.id.tv_name;
                    TextView tvName = rootView.findViewById(R.id.tv_name);
                    if (tvName != null) {
                        return new ItemExpertVoiceChatBinding((ConstraintLayout) rootView, ivPhoto, pbAudio, tvName);
                    }
                }
            }
        }
        // Converts the failing numeric ID to its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
