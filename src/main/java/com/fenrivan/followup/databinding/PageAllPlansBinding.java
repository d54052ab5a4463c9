/*
 * Gives typed access to the page_all_plans layout, whose root must be a LinearLayout holding a
 * ListView with id lv_all_plan; both inflate overloads end in bind, which finds that list or
 * throws naming the missing id.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class PageAllPlansBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvAllPlan;

    private PageAllPlansBinding(@NonNull LinearLayout rootView, @NonNull ListView lvAllPlan) {
        this.rootView = rootView;
        this.lvAllPlan = lvAllPlan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageAllPlansBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageAllPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent is used only to build fitting layout params; attaching is done by hand
        // below, so attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.page_all_plans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageAllPlansBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, which is then reported by name.
        int id;
        missingId:
        {
            id = R.id.lv_all_plan;
            ListView lvAllPlan = rootView.findViewById(id);
            if (lvAllPlan == null) {
                break missingId;
            }

            // The cast assumes the bound view is the layout's LinearLayout root; any other root
            // type throws ClassCastException.
            return new PageAllPlansBinding((LinearLayout) rootView, lvAllPlan);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
