/*
 * Binds the item_feedback layout, which holds two parallel groups in one row: a doctor side and a
 * people side, each with a head image, an attached image, a content container, content text and a
 * date. inflate builds the tree and passes the root to bind. bind looks up twelve IDs in field
 * order and constructs the binding only when all twelve are present. A missing ID stops bind with
 * a NullPointerException naming it. Both groups are always bound together, so callers choose which
 * one to show on the returned instance.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.CircleImageView;
import com.fenrivan.followup.widget.CustomShapeImageView;

/**
 * Fields are final and set once in the private constructor, which only bind calls after checking
 * each lookup.
 */
public final class ItemFeedbackBinding implements ViewBinding {
    /**
     * LinearLayout root, returned by getRoot and required by the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The doctor head is a CircleImageView, while the people head below is a plain ImageView, so
     * round-image behaviour is only available on the doctor side.
     */
    @NonNull
    public final CircleImageView ivDoctorHead;

    @NonNull
    public final CustomShapeImageView ivDoctorImage;

    @NonNull
    public final ImageView ivPeopleHead;

    @NonNull
    public final CustomShapeImageView ivUserImage;

    @NonNull
    public final LinearLayout llDoctor;

    /**
     * Typed RelativeLayout despite its ll prefix, so LinearLayout-specific calls are not available
     * on it.
     */
    @NonNull
    public final RelativeLayout llDoctorContent;

    @NonNull
    public final LinearLayout llPeople;

    /**
     * Also a RelativeLayout, mirroring llDoctorContent on the people side.
     */
    @NonNull
    public final RelativeLayout llUserContent;

    @NonNull
    public final TextView tvDoctorContent;

    @NonNull
    public final TextView tvDoctorDate;

    @NonNull
    public final TextView tvPeopleContent;

    @NonNull
    public final TextView tvPeopleDate;

    /**
     * Takes the root plus twelve views in the same order bind looks them up; it only assigns them.
     */
    private ItemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivDoctorHead,
            @NonNull CustomShapeImageView ivDoctorImage, @NonNull ImageView ivPeopleHead,
            @NonNull CustomShapeImageView ivUserImage, @NonNull LinearLayout llDoctor,
            @NonNull RelativeLayout llDoctorContent, @NonNull LinearLayout llPeople,
            @NonNull RelativeLayout llUserContent, @NonNull TextView tvDoctorContent, @NonNull TextView tvDoctorDate,
            @NonNull TextView tvPeopleContent, @NonNull TextView tvPeopleDate) {
        this.rootView = rootView;
        this.ivDoctorHead = ivDoctorHead;
        this.ivDoctorImage = ivDoctorImage;
        this.ivPeopleHead = ivPeopleHead;
        this.ivUserImage = ivUserImage;
        this.llDoctor = llDoctor;
        this.llDoctorContent = llDoctorContent;
        this.llPeople = llPeople;
        this.llUserContent = llUserContent;
        this.tvDoctorContent = tvDoctorContent;
        this.tvDoctorDate = tvDoctorDate;
        this.tvPeopleContent = tvPeopleContent;
        this.tvPeopleDate = tvPeopleDate;
    }

    /**
     * Returns the LinearLayout root given to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the row is detached and its root layout_ attributes are not
     * resolved.
     */
    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so inflate returns the row root, which bind casts, while parent still
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.item_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, and all twelve IDs must exist beneath it, including both
     * the doctor and the people groups.
     */
    @NonNull
    public static ItemFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // Only a failed lookup lets control leave this block normally. The success path returns
        // from the innermost branch.
        missingId:
        {
            // Each lookup first records its ID. With ll_people missing, for example, the first six
            // lookups pass and id is left at R.id.ll_people for the message.
            id = R.id.iv_doctor_head;
            CircleImageView ivDoctorHead = rootView.findViewById(R.id.iv_doctor_head);
            if (ivDoctorHead != null) {
                id = R.id.iv_doctor_image;
                CustomShapeImageView ivDoctorImage = rootView.findViewById(R.id.iv_doctor_image);
                if (ivDoctorImage != null) {
                    id = R.id.iv_people_head;
                    ImageView ivPeopleHead = rootView.findViewById(R.id.iv_people_head);
                    if (ivPeopleHead != null) {
                        id = R.id.iv_user_image;
                        CustomShapeImageView ivUserImage = rootView.findViewById(R.id.iv_user_image);
                        if (ivUserImage != null) {
                            id = R.id.ll_doctor;
                            LinearLayout llDoctor = rootView.findViewById(R.id.ll_doctor);
                            if (llDoctor != null) {
                                id = R.id.ll_doctor_content;
                                RelativeLayout llDoctorContent = rootView.findViewById(R.id.ll_doctor_content);
                                if (llDoctorContent != null) {
                                    id = R.id.ll_people;
                                    LinearLayout llPeople = rootView.findViewById(R.id.ll_people);
                                    if (llPeople != null) {
                                        id = R.id.ll_user_content;
                                        RelativeLayout llUserContent = rootView.findViewById(R.id.ll_user_content);
                                        if (llUserContent != null) {
                                            id = R.id.tv_doctor_content;
                                            TextView tvDoctorContent = rootView.findViewById(R.id.tv_doctor_content);
                                            if (tvDoctorContent != null) {
                                                id = R.id.tv_doctor_date;
                                                TextView tvDoctorDate = rootView.findViewById(R.id.tv_doctor_date);
                                                if (tvDoctorDate != null) {
                                                    id = R.id.tv_people_content;
                                                    TextView tvPeopleContent = rootView.findViewById(R.id.tv_people_content);
                                                    if (tvPeopleContent != null) {
                                                        id = R.id.tv_people_date;
                                                        TextView tvPeopleDate = rootView.findViewById(R.id.tv_people_date);
                                                        // tv_people_date is the twelfth and last check;
                                                        // reaching the return means every view was found.
                                                        if (tvPeopleDate != null) {
                                                            return new ItemFeedbackBinding((LinearLayout) rootView, ivDoctorHead, ivDoctorImage, ivPeopleHead,
                                                                    ivUserImage, llDoctor, llDoctorContent, llPeople,
                                                                    llUserContent, tvDoctorContent, tvDoctorDate,
                                                                    tvPeopleContent, tvPeopleDate);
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
        // getResourceName gives the package:type/entry form of the failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is named, because lookups stop at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
