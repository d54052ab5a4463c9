/*
 * Provides typed access to the pop_all_special layout: a divider view, a ListView and a text view
 * under a LinearLayout root. inflate builds the layout and bind looks up the three children. A
 * binding is constructed only when every child is present. If one is absent, bind throws with the
 * missing resource name.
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

public final class PopAllSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ListView lvSpecial;

  @NonNull
  public final TextView tvNewcreat;

  private PopAllSpecialBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull ListView lvSpecial, @NonNull TextView tvNewcreat) {
    this.rootView = rootView;
    this.line = line;
    this.lvSpecial = lvSpecial;
    this.tvNewcreat = tvNewcreat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAllSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAllSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; false keeps the returned view the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.pop_all_special, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAllSpecialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // Kept as a plain View with no cast, so any widget type with this ID is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lv_special;
      // Unlike line, these two lookups are cast, so a differently typed view with the same ID
      // throws ClassCastException.
      ListView lvSpecial = (ListView) rootView.findViewById(id);
      if (lvSpecial == null) {
        break missingId;
      }

      id = R.id.tv_newcreat;
      TextView tvNewcreat = (TextView) rootView.findViewById(id);
      if (tvNewcreat == null) {
        break missingId;
      }

      // Reached only when line, lv_special and tv_newcreat were all found; the root cast requires
      // a LinearLayout.
      return new PopAllSpecialBinding((LinearLayout) rootView, line, lvSpecial, tvNewcreat);
    }
    // Only a break leads here, with id left on the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
