/*
 * Binds video, a LinearLayout root with two Buttons, start and stop, and a SurfaceView, videoView.
 * The inflate overloads and bind work together as in the other bindings. The inflated root goes to
 * bind, which resolves the three ids in order and builds the binding or throws naming the first
 * one absent.
 */
package com.fenrivan.followup.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

/**
 * A view binding for the layout resource video.xml.
 */
@SuppressWarnings("unused")
public final class VideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button start;
    @NonNull
    public final Button stop;
    /**
     * bind stores only the view reference and registers no surface callbacks.
     */
    @NonNull
    public final SurfaceView videoView;

    private VideoBinding(
          @NonNull LinearLayout rootView,
          @NonNull Button start,
          @NonNull Button stop,
          @NonNull SurfaceView videoView
    ) {
        this.rootView = rootView;
        this.start = start;
        this.stop = stop;
        this.videoView = videoView;
    }

	@Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    public static VideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ids start and stop are bound to Button; a view with either id that is not a
            // Button throws ClassCastException at the assignment instead of taking the missing-id
            // path.
            id = R.id.start;
            Button start = rootView.findViewById(id);
            if (start == null) {
                break missingId;
            }

            id = R.id.stop;
            Button stop = rootView.findViewById(id);
            if (stop == null) {
                break missingId;
            }

            id = R.id.videoView;
            SurfaceView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only after all three lookups return non-null, which is what keeps the
            // @NonNull fields true.
            return new VideoBinding((LinearLayout) rootView, start, stop, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
