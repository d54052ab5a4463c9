/*
 * Provides typed access to the two children of the item_expand_info layout, a CheckBox and a
 * TextView under a LinearLayout root. inflate creates the tree and defers to bind. bind finds both
 * children by id and throws if either is missing, so an instance never holds a null field.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemExpandInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView tv;

  private ItemExpandInfoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.cb = cb;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout root's layout_ attributes are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added separately, so a true attachToParent with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_expand_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; it is reached only after both lookups returned
      // views.
      return new ItemExpandInfoBinding((LinearLayout) rootView, cb, tv);
    }
    // Reports the id as package:type/entry, so a missing tv gives a message ending in id/tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
