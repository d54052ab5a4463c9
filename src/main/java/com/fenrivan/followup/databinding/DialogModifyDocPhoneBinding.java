/*
 * Binds the dialog_modify_doc_phone layout, a LinearLayout root holding tvContent and tvModify
 * text views. inflate creates the tree and optionally attaches it, then bind fetches both views by
 * id. A layout that drops either view therefore fails with an exception as soon as the binding is
 * built.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class DialogModifyDocPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvModify;

  private DialogModifyDocPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvModify) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvModify = tvModify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyDocPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyDocPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_modify_doc_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyDocPhoneBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.tv_content;
      // Ids are checked in the order tv_content then tv_modify, so when both are missing the
      // exception names tv_content.
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      return new DialogModifyDocPhoneBinding((LinearLayout) rootView, tvContent, tvModify);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message,
    // and throws if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
