/*
 * Binds the ruzu_dialog layout, a LinearLayout root holding a ListView and two text views. inflate
 * creates the layout and bind resolves the three children by ID. bind constructs the binding only
 * when all three are found. Otherwise it throws a NullPointerException naming the first missing
 * ID.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class RuzuDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private RuzuDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView lvList,
      @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.lvList = lvList;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RuzuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuzuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is bound; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.ruzu_dialog, parent, false);
    // A null parent here makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuzuDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order lv_list, tv_cancel, tv_ok. The break leaves id on the first view not
    // found, so if only tv_ok is absent the message names tv_ok.
    missingId: {
      id = R.id.lv_list;
      ListView lvList = (ListView) rootView.findViewById(id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and each child must match its field type, or a
      // ClassCastException is thrown.
      return new RuzuDialogBinding((LinearLayout) rootView, lvList, tvCancel, tvOk);
    }
    // Only a break leads here; the saved ID is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
