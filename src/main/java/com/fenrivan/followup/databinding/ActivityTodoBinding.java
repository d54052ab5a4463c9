/*
 * Binds the activity_todo layout and exposes a nested LinearLayout and a ListView as typed fields.
 * inflate builds the tree and hands it to bind, which finds both children by id in turn. It throws
 * on the first one missing, so no binding is built with a null field.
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

/**
 * 我的待办
 */
public final class ActivityTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoTodo;

  @NonNull
  public final ListView lvTodo;

  private ActivityTodoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoTodo,
      @NonNull ListView lvTodo) {
    this.rootView = rootView;
    this.llNoTodo = llNoTodo;
    this.lvTodo = lvTodo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // attachToParent true then calls addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported: if both views are missing, the message
    // names ll_no_todo because it is checked first.
    missingId: {
      id = R.id.ll_no_todo;
      LinearLayout llNoTodo = rootView.findViewById(id);
      if (llNoTodo == null) {
        break missingId;
      }

      id = R.id.lv_todo;
      ListView lvTodo = rootView.findViewById(id);
      if (lvTodo == null) {
        break missingId;
      }

      return new ActivityTodoBinding((LinearLayout) rootView, llNoTodo, lvTodo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
