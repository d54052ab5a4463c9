/*
 * Binds seting_about, a LinearLayout root with a nested LinearLayout llMzsm and a TextView
 * tvVersionName, and exposes both as final fields. bind looks them up in a fixed order and stops
 * at the first one absent, so the error names only that id.
 */
package com.fenrivan.followup.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

/**
 * A view binding for the layout resource seting_about.xml.
 */
@SuppressWarnings("unused")
public final class SetingAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llMzsm;
    @NonNull
    public final TextView tvVersionName;

    private SetingAboutBinding(
          @NonNull LinearLayout rootView,
          @NonNull LinearLayout llMzsm,
          @NonNull TextView tvVersionName
    ) {
        this.rootView = rootView;
        this.llMzsm = llMzsm;
        this.tvVersionName = tvVersionName;
    }

	@Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SetingAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SetingAboutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.seting_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    public static SetingAboutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_mzsm;
            // The assignment to LinearLayout relies on findViewById's generic return, so a view
            // with this id of another type throws ClassCastException rather than reaching the null
            // check.
            LinearLayout llMzsm = rootView.findViewById(id);
            if (llMzsm == null) {
                break missingId;
            }

            // Each lookup reassigns id before searching, so after a break id names the view that
            // failed: if llMzsm is found but tvVersionName is not, the message ends in
            // id/tv_version_name.
            id = R.id.tv_version_name;
            TextView tvVersionName = rootView.findViewById(id);
            if (tvVersionName == null) {
                break missingId;
            }

            return new SetingAboutBinding((LinearLayout) rootView, llMzsm, tvVersionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
