/*
 * Binds the two TextViews and the plain View of end_dialog under a LinearLayout root. A binding is
 * created through either inflate method, both ending in bind, or by calling bind on an existing
 * tree. bind checks the three ids in a fixed order and returns a binding only if all are present.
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

public final class EndDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeleteDossier;

  @NonNull
  public final TextView tvEndCsm;

  /**
   * Typed as plain View, so any view class carrying view_vertical_line in the layout satisfies the
   * lookup without a cast failure.
   */
  @NonNull
  public final View viewVerticalLine;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private EndDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeleteDossier,
      @NonNull TextView tvEndCsm, @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.tvDeleteDossier = tvDeleteDossier;
    this.tvEndCsm = tvEndCsm;
    this.viewVerticalLine = viewVerticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; a true attachToParent adds the root by
    // addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.end_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Checks run in field order. If tv_delete_dossier is present but tv_end_csm and
      // view_vertical_line are both absent, the break at tv_end_csm leaves id on that value, and
      // only tv_end_csm is reported.
      id = R.id.tv_delete_dossier;
      TextView tvDeleteDossier = rootView.findViewById(id);
      if (tvDeleteDossier == null) {
        break missingId;
      }

      id = R.id.tv_end_csm;
      TextView tvEndCsm = rootView.findViewById(id);
      if (tvEndCsm == null) {
        break missingId;
      }

      id = R.id.view_vertical_line;
      View viewVerticalLine = rootView.findViewById(id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast requires a LinearLayout root.
      return new EndDialogBinding((LinearLayout) rootView, tvDeleteDossier, tvEndCsm,
          viewVerticalLine);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
