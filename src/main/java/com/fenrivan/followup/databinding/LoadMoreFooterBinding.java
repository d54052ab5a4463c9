/*
 * Binds the load_more_footer layout, whose root must be a LinearLayout holding a progress bar, a
 * top line view and a message TextView. Inflating always goes through bind, which resolves all
 * three before building the object.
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

public final class LoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadMoreProgressBar;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvMessage;

  private LoadMoreFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadMoreProgressBar, @NonNull View topLine,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.topLine = topLine;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent afterwards only when attachToParent is true, so a null parent is
    // allowed only with false.
    View root = inflater.inflate(R.layout.load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first miss. With id holding that miss, the code
    // after the block reports only that one, even if later views are absent too.
    missingId: {
      id = R.id.load_more_progressBar;
      ProgressBar loadMoreProgressBar = rootView.findViewById(id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.top_line;
      // Typed as plain View, so any view class at top_line is accepted.
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout root is a LinearLayout; otherwise bind throws
      // ClassCastException.
      return new LoadMoreFooterBinding((LinearLayout) rootView, loadMoreProgressBar, topLine,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
