/*
 * Binds title_select_dialog: a LinearLayout root with six child views, among them a RecyclerView
 * rlTitle and paired ImageView and TextView fields for hospitalization and outpatient. Control
 * runs from either inflate overload into bind, which resolves all six ids in declaration order and
 * builds the binding only when every one is found. The first absent id stops the search and is
 * reported by name, so later views are not checked in that call.
 */
package com.fenrivan.followup.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

/**
 * A view binding for the layout resource title_select_dialog.xml.
 */
@SuppressWarnings("unused")
public final class TitleSelectDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Declared as plain View, so any view type with this id is accepted.
     */
    @NonNull
    public final View ivDiliver;
    @NonNull
    public final ImageView ivHospitalization;
    @NonNull
    public final ImageView ivOutpatient;
    @NonNull
    public final RecyclerView rlTitle;
    @NonNull
    public final TextView tvHospitalization;
    @NonNull
    public final TextView tvOutpatient;

    private TitleSelectDialogBinding(
          @NonNull LinearLayout rootView,
          @NonNull View ivDiliver,
          @NonNull ImageView ivHospitalization,
          @NonNull ImageView ivOutpatient,
          @NonNull RecyclerView rlTitle,
          @NonNull TextView tvHospitalization,
          @NonNull TextView tvOutpatient
    ) {
        this.rootView = rootView;
        this.ivDiliver = ivDiliver;
        this.ivHospitalization = ivHospitalization;
        this.ivOutpatient = ivOutpatient;
        this.rlTitle = rlTitle;
        this.tvHospitalization = tvHospitalization;
        this.tvOutpatient = tvOutpatient;
    }

	@Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static TitleSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitleSelectDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView attaches the view just as the
        // inflater would, but the method still gets back the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.title_select_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    public static TitleSelectDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters only for error reporting: with iv_diliver and iv_hospitalization
            // present but iv_outpatient missing, the chain breaks at the third check and the
            // exception names iv_outpatient.
            id = R.id.iv_diliver;
            View ivDiliver = rootView.findViewById(id);
            if (ivDiliver == null) {
                break missingId;
            }

            id = R.id.iv_hospitalization;
            ImageView ivHospitalization = rootView.findViewById(id);
            if (ivHospitalization == null) {
                break missingId;
            }

            id = R.id.iv_outpatient;
            ImageView ivOutpatient = rootView.findViewById(id);
            if (ivOutpatient == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RecyclerView rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_hospitalization;
            TextView tvHospitalization = rootView.findViewById(id);
            if (tvHospitalization == null) {
                break missingId;
            }

            id = R.id.tv_outpatient;
            TextView tvOutpatient = rootView.findViewById(id);
            if (tvOutpatient == null) {
                break missingId;
            }

            return new TitleSelectDialogBinding((LinearLayout) rootView, ivDiliver,
                    ivHospitalization, ivOutpatient, rlTitle, tvHospitalization, tvOutpatient);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
