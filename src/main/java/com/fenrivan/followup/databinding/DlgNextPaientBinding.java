/*
 * Binds the three TextViews of dlg_next_paient (cancel, next patient and OK) to final fields under
 * a LinearLayout root. The one-argument inflate passes a null parent and no attachment. The
 * three-argument inflate builds the tree and can add it to a parent. Both then call bind, which
 * returns a binding only when every view is found.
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

public final class DlgNextPaientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNextpatient;

  @NonNull
  public final TextView tvOk;

  private DlgNextPaientBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvNextpatient, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvNextpatient = tvNextpatient;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgNextPaientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgNextPaientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView lets the parent supply layout
    // parameters while the root stays the inflated view.
    View root = inflater.inflate(R.layout.dlg_next_paient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgNextPaientBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If tv_cancel exists but
      // tv_nextpatient does not, id still holds R.id.tv_nextpatient at the break, and that id is
      // the one reported.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_nextpatient;
      TextView tvNextpatient = rootView.findViewById(id);
      if (tvNextpatient == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new DlgNextPaientBinding((LinearLayout) rootView, tvCancel, tvNextpatient, tvOk);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like id/tv_nextpatient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
