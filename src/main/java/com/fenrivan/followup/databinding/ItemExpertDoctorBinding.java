/*
 * Wraps the item_expert_doctor layout, a row with a checkbox, avatar, several doctor text fields,
 * a divider-like view and a status view, in typed final fields. inflate builds the tree from the
 * layout and delegates to bind. bind looks up nine child IDs one after another and constructs the
 * binding only when all are present. On the first missing ID it throws a NullPointerException with
 * that ID's resource name.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.CircleImageView;

/**
 * bind is the single path to an instance, so each field below has been checked as non-null before
 * it is assigned.
 */
public final class ItemExpertDoctorBinding implements ViewBinding {
    /**
     * The root is a RelativeLayout here, so bind casts the passed view to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final CircleImageView ivDoctorAvatar;

    /**
     * Typed as plain View, so any view class in the layout satisfies the lookup, and only base
     * View properties such as visibility or background are reachable without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvDoctorDepartment;

    @NonNull
    public final TextView tvDoctorName;

    @NonNull
    public final TextView tvDoctorTitle;

    @NonNull
    public final TextView tvGoodAt;

    @NonNull
    public final TextView tvHospitalName;

    /**
     * Also a plain View, so toggling it goes through generic View calls such as setVisibility or
     * setBackground.
     */
    @NonNull
    public final View viewIsOnline;

    /**
     * Stores the nine looked-up views and the root; there is no validation here.
     */
    private ItemExpertDoctorBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
            @NonNull CircleImageView ivDoctorAvatar, @NonNull View line, @NonNull TextView tvDoctorDepartment,
            @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorTitle, @NonNull TextView tvGoodAt,
            @NonNull TextView tvHospitalName, @NonNull View viewIsOnline) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.ivDoctorAvatar = ivDoctorAvatar;
        this.line = line;
        this.tvDoctorDepartment = tvDoctorDepartment;
        this.tvDoctorName = tvDoctorName;
        this.tvDoctorTitle = tvDoctorTitle;
        this.tvGoodAt = tvGoodAt;
        this.tvHospitalName = tvHospitalName;
        this.viewIsOnline = viewIsOnline;
    }

    /**
     * Returns the RelativeLayout root stored by bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes are not resolved and the row
     * starts detached.
     */
    @NonNull
    public static ItemExpertDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails at addView, so a parent is required
     * whenever attaching.
     */
    @NonNull
    public static ItemExpertDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach false lets the root get the parent's LayoutParams
        // while this method still returns the root rather than the parent.
        View root = inflater.inflate(R.layout.item_expert_doctor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout, or the cast at construction throws ClassCastException
     * even if every ID is present.
     */
    @NonNull
    public static ItemExpertDoctorBinding bind(@NonNull View rootView) {
        int id;
        // Falling out of this labeled block means some lookup returned null, because the only
        // other exit is the return at its innermost level.
        missingId:
        {
            // Each step records the ID it is about to look up. If tv_good_at were missing after
            // the first six lookups succeeded, id would hold R.id.tv_good_at at the throw.
            id = R.id.checkBox;
            CheckBox checkBox = rootView.findViewById(R.id.checkBox);
            if (checkBox != null) {
                id = R.id.iv_doctor_avatar;
                CircleImageView ivDoctorAvatar = rootView.findViewById(R.id.iv_doctor_avatar);
                if (ivDoctorAvatar != null) {
                    id = R.id.line;
                    View line = rootView.findViewById(R.id.line);
                    if (line != null) {
                        id = R.id.tv_doctor_department;
                        TextView tvDoctorDepartment = rootView.findViewById(R.id.tv_doctor_department);
                        if (tvDoctorDepartment != null) {
                            id = R.id.tv_doctor_name;
                            TextView tvDoctorName = rootView.findViewById(R.id.tv_doctor_name);
                            if (tvDoctorName != null) {
                                id = R.id.tv_doctor_title;
                                TextView tvDoctorTitle = rootView.findViewById(R.id.tv_doctor_title);
                                if (tvDoctorTitle != null) {
                                    id = R.id.tv_good_at;
                                    TextView tvGoodAt = rootView.findViewById(R.id.tv_good_at);
                                    if (tvGoodAt != null) {
                                        id = R.id.tv_hospital_name;
                                        TextView tvHospitalName = rootView.findViewById(R.id.tv_hospital_name);
                                        if (tvHospitalName != null) {
                                            id = R.id.view_is_online;
                                            View viewIsOnline = rootView.findViewById(R.id.view_is_online);
                                            if (viewIsOnline != null) {
                                                return new ItemExpertDoctorBinding((RelativeLayout) rootView, checkBox,
                                                        ivDoctorAvatar, line, tvDoctorDepartment, tvDoctorName,
                                                        tvDoctorTitle, tvGoodAt, tvHospitalName, viewIsOnline);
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
        // getResourceName maps id back to its package:type/entry name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked exception, so a missing view surfaces on the first bind without callers
        // declaring it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
