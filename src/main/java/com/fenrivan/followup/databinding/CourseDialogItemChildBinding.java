/*
 * Binds the course_dialog_item_child layout: a LinearLayout root holding one CheckedTextView with
 * ID ctx_course_type_child. inflate inflates the layout detached, adds it to the parent only when
 * asked, and passes it to bind. bind returns a binding holding the root and that view, or throws a
 * NullPointerException naming ctx_course_type_child when it is absent.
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

public final class CourseDialogItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView ctxCourseTypeChild;

  private CourseDialogItemChildBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView ctxCourseTypeChild) {
    this.rootView = rootView;
    this.ctxCourseTypeChild = ctxCourseTypeChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind needs.
    View root = inflater.inflate(R.layout.course_dialog_item_child, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogItemChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so it is the only ID the error can report.
      id = R.id.ctx_course_type_child;
      CheckedTextView ctxCourseTypeChild = rootView.findViewById(id);
      if (ctxCourseTypeChild == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new CourseDialogItemChildBinding((LinearLayout) rootView, ctxCourseTypeChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
