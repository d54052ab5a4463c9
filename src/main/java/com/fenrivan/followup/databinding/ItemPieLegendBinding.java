/*
 * Binds the item_pie_legend layout: two TextViews and a plain View inside a LinearLayout root.
 * inflate builds the layout and passes its root to bind, which looks up tv_count, tv_name and
 * view_legend_block in that order and throws on the first one absent.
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

public final class ItemPieLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLegendBlock;

  private ItemPieLegendBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull View viewLegendBlock) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.viewLegendBlock = viewLegendBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPieLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPieLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params and never attached by the inflater itself.
    View root = inflater.inflate(R.layout.item_pie_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPieLegendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_count is also used by ItemMedRecDetailBinding; the lookup only searches this root's
      // subtree, so the two layouts do not interfere.
      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_legend_block;
      // Bound as a plain View with no cast, so any view type with this id satisfies it.
      View viewLegendBlock = rootView.findViewById(id);
      if (viewLegendBlock == null) {
        break missingId;
      }

      return new ItemPieLegendBinding((LinearLayout) rootView, tvCount, tvName, viewLegendBlock);
    }
    // getResources is taken from rootView, so the name is resolved with that view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
