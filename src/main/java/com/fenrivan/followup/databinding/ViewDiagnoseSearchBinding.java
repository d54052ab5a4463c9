/*
 * Binds the views of the view_diagnose_search layout, which is inflated straight into a
 * caller-supplied parent rather than into a root of its own. inflate adds the layout's children to
 * that parent and then passes the parent to bind. The parent therefore becomes the binding's root,
 * and bind finds the edit text and two text views by id beneath it.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

import java.util.Objects;

public final class ViewDiagnoseSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSequence;

  private ViewDiagnoseSearchBinding(@NonNull View rootView, @NonNull EditText etSearch,
      @NonNull TextView tvSearch, @NonNull TextView tvSequence) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.tvSearch = tvSearch;
    this.tvSequence = tvSequence;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiagnoseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it and then used as the root; a
    // null parent fails here with the message parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_diagnose_search, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiagnoseSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves id naming the first
    // view that was not found; with every view absent it names et_search.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sequence;
      TextView tvSequence = rootView.findViewById(id);
      if (tvSequence == null) {
        break missingId;
      }

      return new ViewDiagnoseSearchBinding(rootView, etSearch, tvSearch, tvSequence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
