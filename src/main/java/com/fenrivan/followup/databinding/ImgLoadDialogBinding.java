/*
 * Builds the view holder for the img_load_dialog layout: a LinearLayout root with a progress bar
 * and a progress text view. inflate creates the tree and delegates to bind, which finds both
 * children by id and returns them together with the root.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ImgLoadDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar loadMoreProgressBar;

  public final TextView tvProgress;

  private ImgLoadDialogBinding(LinearLayout rootView, ProgressBar loadMoreProgressBar,
      TextView tvProgress) {
    this.rootView = rootView;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.tvProgress = tvProgress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgLoadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgLoadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.img_load_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgLoadDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup returns null and the break leaves the
    // block, the exception names the first view not found; for example, if tv_progress is absent,
    // id still holds R.id.tv_progress at the throw.
    int id;
    missingId: {
      id = R.id.load_more_progressBar;
      ProgressBar loadMoreProgressBar = rootView.findViewById(id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a root of another type fails
      // here with ClassCastException rather than the missing-view exception.
      return new ImgLoadDialogBinding((LinearLayout) rootView, loadMoreProgressBar, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
