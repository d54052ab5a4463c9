package com.fenrivan.followup.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

/**
 * A view binding for the layout resource todo_info_web_view.xml.
 */
@SuppressWarnings("unused")
public final class TodoInfoWebViewBinding implements ViewBinding {
    /**
     * Held as RelativeLayout because bind casts the view it receives to that type; a layout with a
     * different root class would fail at that cast.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivAddMr;
    @NonNull
    public final ImageView ivBackbutton;
    @NonNull
    public final ImageView ivLeaveMsg;
    @NonNull
    public final ProgressBar proLoading1;
    /**
     * Typed LinearLayout here even though the id is rl_title; the field type follows the view in
     * this layout, not the id's name.
     */
    @NonNull
    public final LinearLayout rlTitle;
    @NonNull
    public final TextView tvLatter;
    @NonNull
    public final TextView tvPrevious;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView wvShow;

    private TodoInfoWebViewBinding(
          @NonNull RelativeLayout rootView,
          @NonNull ImageView ivAddMr,
          @NonNull ImageView ivBackbutton,
          @NonNull ImageView ivLeaveMsg,
          @NonNull ProgressBar proLoading1,
          @NonNull LinearLayout rlTitle,
          @NonNull TextView tvLatter,
          @NonNull TextView tvPrevious,
          @NonNull TextView tvTitle,
          @NonNull WebView wvShow
    ) {
        this.rootView = rootView;
        this.ivAddMr = ivAddMr;
        this.ivBackbutton = ivBackbutton;
        this.ivLeaveMsg = ivLeaveMsg;
        this.proLoading1 = proLoading1;
        this.rlTitle = rlTitle;
        this.tvLatter = tvLatter;
        this.tvPrevious = tvPrevious;
        this.tvTitle = tvTitle;
        this.wvShow = wvShow;
    }

	@Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static TodoInfoWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TodoInfoWebViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater apply the root's layout_*
        // attributes against that parent, while the actual attachment is left to the addView call
        // below.
        View root = inflater.inflate(R.layout.todo_info_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    public static TodoInfoWebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Every step writes id before its lookup, so a break leaves id pointing at the failing
            // view: if only wv_show is absent, all eight earlier checks pass and the message names
            // wv_show.
            id = R.id.iv_add_mr;
            ImageView ivAddMr = rootView.findViewById(id);
            if (ivAddMr == null) {
                break missingId;
            }

            id = R.id.iv_backbutton;
            ImageView ivBackbutton = rootView.findViewById(id);
            if (ivBackbutton == null) {
                break missingId;
            }

            id = R.id.iv_leave_msg;
            ImageView ivLeaveMsg = rootView.findViewById(id);
            if (ivLeaveMsg == null) {
                break missingId;
            }

            id = R.id.pro_loading1;
            ProgressBar proLoading1 = rootView.findViewById(id);
            if (proLoading1 == null) {
                break missingId;
            }

            id = R.id.rl_title;
            LinearLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_latter;
            TextView tvLatter = rootView.findViewById(id);
            if (tvLatter == null) {
                break missingId;
            }

            id = R.id.tv_previous;
            TextView tvPrevious = rootView.findViewById(id);
            if (tvPrevious == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wv_show;
            // This is an ordinary findViewById; bind stores the WebView without changing its
            // settings or loading anything into it.
            WebView wvShow = rootView.findViewById(id);
            if (wvShow == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order exactly; reordering either
            // side would quietly swap views of the same type, such as tvLatter and tvPrevious.
            return new TodoInfoWebViewBinding((RelativeLayout) rootView, ivAddMr, ivBackbutton,
                    ivLeaveMsg, proLoading1, rlTitle, tvLatter, tvPrevious, tvTitle, wvShow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
