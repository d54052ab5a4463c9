/*
 * Binds the query_rows_hospital layout: a search row holding an image and an EditText, and a
 * LoadMoreListView, all under a LinearLayout root. inflate builds the layout and hands its root to
 * bind. bind resolves the four children in order and refuses to return a binding if any is
 * missing. A missing child is reported by resource name in a NullPointerException.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.view.LoadMoreListView;

public final class QueryRowsHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchHos;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LoadMoreListView lvData;

  @NonNull
  public final EditText tvSearchHos;

  /**
   * Called only from bind once all four views are found.
   */
  private QueryRowsHospitalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearchHos,
      @NonNull LinearLayout llSearch, @NonNull LoadMoreListView lvData,
      @NonNull EditText tvSearchHos) {
    this.rootView = rootView;
    this.ivSearchHos = ivSearchHos;
    this.llSearch = llSearch;
    this.lvData = lvData;
    this.tvSearchHos = tvSearchHos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryRowsHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryRowsHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params while still
    // returning the root itself.
    View root = inflater.inflate(R.layout.query_rows_hospital, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryRowsHospitalBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_search_hos, ll_search, lv_data, tv_search_hos. id tracks the current lookup, so
    // the break reports the first one missing.
    missingId: {
      id = R.id.iv_search_hos;
      ImageView ivSearchHos = (ImageView) rootView.findViewById(id);
      if (ivSearchHos == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.lv_data;
      // The view must be a LoadMoreListView, not just any ListView, or this cast throws
      // ClassCastException.
      LoadMoreListView lvData = (LoadMoreListView) rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.tv_search_hos;
      // Cast to EditText, so the view under this ID must be editable despite its tv_ prefix.
      EditText tvSearchHos = (EditText) rootView.findViewById(id);
      if (tvSearchHos == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root.
      return new QueryRowsHospitalBinding((LinearLayout) rootView, ivSearchHos, llSearch, lvData,
          tvSearchHos);
    }
    // Reached only by a break; the resource name identifies which of the four views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
