/*
 * Binds videocall_item_user_user_layout by inflating it straight into a caller-supplied parent, so
 * the binding's root is that parent rather than a view of the layout's own. There is no detached
 * inflate overload: inflate requires a non-null parent, adds the layout's views to it and binds
 * against the parent. bind then resolves five children, including a TXCloudVideoView, and throws
 * naming the first id it cannot find.
 */
package com.fenrivan.followup.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Objects;

/**
 * A view binding for the layout resource videocall_item_user_user_layout.xml.
 */
@SuppressWarnings("unused")
public final class VideocallItemUserUserLayoutBinding implements ViewBinding {
    /**
     * Typed as View because it is the parent given to inflate or the view given to bind, not a
     * root declared by the layout.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final FrameLayout flNoVideo;
    @NonNull
    public final ImageView imgAvatar;
    @NonNull
    public final ProgressBar pbAudio;
    @NonNull
    public final TXCloudVideoView trtcTcCloudView;
    @NonNull
    public final TextView tvUserName;

    private VideocallItemUserUserLayoutBinding(
          @NonNull View rootView,
          @NonNull FrameLayout flNoVideo,
          @NonNull ImageView imgAvatar,
          @NonNull ProgressBar pbAudio,
          @NonNull TXCloudVideoView trtcTcCloudView,
          @NonNull TextView tvUserName
    ) {
        this.rootView = rootView;
        this.flNoVideo = flNoVideo;
        this.imgAvatar = imgAvatar;
        this.pbAudio = pbAudio;
        this.trtcTcCloudView = trtcTcCloudView;
        this.tvUserName = tvUserName;
    }

	@Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    public static VideocallItemUserUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Because parent is non-null, the two-argument inflate attaches the inflated views to it;
        // its return value is not kept, since the binding is built from parent.
        inflater.inflate(R.layout.videocall_item_user_user_layout, parent);
        return bind(parent);
    }

    @SuppressLint("ResourceType")
    public static VideocallItemUserUserLayoutBinding bind(@NonNull View rootView) {
        // Lookups search the whole parent and return the first match in child order, so if parent
        // already holds a view with one of these ids, that earlier view is bound instead of the
        // newly added one.
        int id;
        missingId: {
            id = R.id.fl_no_video;
            FrameLayout flNoVideo = rootView.findViewById(id);
            if (flNoVideo == null) {
                break missingId;
            }

            id = R.id.img_avatar;
            ImageView imgAvatar = rootView.findViewById(id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.pb_audio;
            ProgressBar pbAudio = rootView.findViewById(id);
            if (pbAudio == null) {
                break missingId;
            }

            id = R.id.trtc_tc_cloud_view;
            TXCloudVideoView trtcTcCloudView = rootView.findViewById(id);
            if (trtcTcCloudView == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // rootView is passed without a cast, so a parent of any layout class is accepted.
            return new VideocallItemUserUserLayoutBinding(rootView, flNoVideo, imgAvatar, pbAudio,
                    trtcTcCloudView, tvUserName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
