/*
 * Binds the item_expert_hospital layout, a RelativeLayout row holding an arrow image and a
 * hospital name text. inflate creates the row and passes its root to bind. bind checks the two IDs
 * in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

/**
 * Instances come only from bind, so both fields are non-null.
 */
public final class ItemExpertHospitalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvHospitalName;

    /**
     * Only assigns the two views and the root passed in by bind.
     */
    private ItemExpertHospitalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
            @NonNull TextView tvHospitalName) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvHospitalName = tvHospitalName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached and its layout_ attributes unresolved.
     */
    @NonNull
    public static ItemExpertHospitalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is then called on it.
     */
    @NonNull
    public static ItemExpertHospitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so that inflate returns the row root, not parent, while parent still
        // shapes its LayoutParams.
        View root = inflater.inflate(R.layout.item_expert_hospital, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout for the cast at construction.
     */
    @NonNull
    public static ItemExpertHospitalBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Setting id first means a missing iv_arrow is reported even though tv_hospital_name
            // is never looked up.
            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
            if (ivArrow != null) {
                id = R.id.tv_hospital_name;
                TextView tvHospitalName = rootView.findViewById(R.id.tv_hospital_name);
                if (tvHospitalName != null) {
                    return new ItemExpertHospitalBinding((RelativeLayout) rootView, ivArrow, tvHospitalName);
                }
            }
        }
        // The readable name comes from the app resources via the root view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
