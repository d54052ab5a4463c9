/*
 * Binds the course_dialog_item layout: a LinearLayout root with a CheckedTextView ctx_course_type
 * and a LinearLayout ll_course_data_child. The inflate overloads inflate without attaching,
 * optionally add the root to the parent, and call bind. bind finds both views in order and returns
 * a binding holding them, or throws a NullPointerException naming the first missing ID.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class CourseDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView ctxCourseType;

  @NonNull
  public final LinearLayout llCourseDataChild;

  private CourseDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView ctxCourseType, @NonNull LinearLayout llCourseDataChild) {
    this.rootView = rootView;
    this.ctxCourseType = ctxCourseType;
    this.llCourseDataChild = llCourseDataChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the item root; attaching happens afterwards, only on
    // request.
    View root = inflater.inflate(R.layout.course_dialog_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // When ctx_course_type is missing, the break happens before ll_course_data_child is searched,
    // and the message names ctx_course_type.
    missingId: {
      id = R.id.ctx_course_type;
      CheckedTextView ctxCourseType = rootView.findViewById(id);
      if (ctxCourseType == null) {
        break missingId;
      }

      id = R.id.ll_course_data_child;
      LinearLayout llCourseDataChild = rootView.findViewById(id);
      if (llCourseDataChild == null) {
        break missingId;
      }

      // Both views were found; the cast requires a LinearLayout root.
      return new CourseDialogItemBinding((LinearLayout) rootView, ctxCourseType, llCourseDataChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
