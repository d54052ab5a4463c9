/*
 * Binds the dialog_refuse layout, whose root must be a LinearLayout holding a content EditText and
 * cancel and ok TextViews. inflate builds the view tree and hands it to bind. bind looks up each
 * view once by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class DialogRefuseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DialogRefuseBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and adds the view afterwards. A non-null parent still supplies
    // the layout params. attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_refuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefuseBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found.
    // The code after the block turns that id into its resource name for the exception message.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the root view to be a
      // LinearLayout.
      return new DialogRefuseBinding((LinearLayout) rootView, etContent, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat attaches the resource name from getResourceName, so the message identifies which view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
