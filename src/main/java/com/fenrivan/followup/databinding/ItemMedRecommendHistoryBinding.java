/*
 * Binds the three text views of the item_med_recommend_history layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind, and bind can also be called
 * on a view inflated elsewhere. bind returns an instance only when tv_choose, tv_date and
 * tv_med_list are all found, and throws otherwise.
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

public final class ItemMedRecommendHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMedList;

  private ItemMedRecommendHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChoose,
      @NonNull TextView tvDate, @NonNull TextView tvMedList) {
    this.rootView = rootView;
    this.tvChoose = tvChoose;
    this.tvDate = tvDate;
    this.tvMedList = tvMedList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedRecommendHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedRecommendHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_med_recommend_history, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedRecommendHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_choose;
      TextView tvChoose = (TextView) rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_med_list;
      TextView tvMedList = (TextView) rootView.findViewById(id);
      if (tvMedList == null) {
        break missingId;
      }

      return new ItemMedRecommendHistoryBinding((LinearLayout) rootView, tvChoose, tvDate,
          tvMedList);
    }
    // The local String reuses the label's name; Java keeps labels and variables apart, so the two
    // do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
