/*
 * Holds references to the ten TextViews of an inflated item_surge_detail layout under a
 * LinearLayout root, so callers can fill them without repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each child by ID, stops at the first one
 * that is absent, and otherwise passes every view to the private constructor. bind can also be
 * called alone on a tree inflated elsewhere, as long as its root is a LinearLayout that holds
 * every ID. The fields are final, so a binding keeps the same views for its whole life.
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

public final class ItemSurgeDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the view it was given,
   * so a root of any other type throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnesthDoctor;

  @NonNull
  public final TextView tvAnesthType;

  @NonNull
  public final TextView tvIncHealingLevel;

  @NonNull
  public final TextView tvSurgeCode;

  @NonNull
  public final TextView tvSurgeDate;

  @NonNull
  public final TextView tvSurgeDoctor;

  /**
   * tvSurgeDoctor, tvSurgeDoctor1 and tvSurgeDoctor2 are separate views under separate IDs, and
   * bind checks each one on its own.
   */
  @NonNull
  public final TextView tvSurgeDoctor1;

  @NonNull
  public final TextView tvSurgeDoctor2;

  @NonNull
  public final TextView tvSurgeLevel;

  @NonNull
  public final TextView tvSurgeName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemSurgeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnesthDoctor,
      @NonNull TextView tvAnesthType, @NonNull TextView tvIncHealingLevel,
      @NonNull TextView tvSurgeCode, @NonNull TextView tvSurgeDate, @NonNull TextView tvSurgeDoctor,
      @NonNull TextView tvSurgeDoctor1, @NonNull TextView tvSurgeDoctor2,
      @NonNull TextView tvSurgeLevel, @NonNull TextView tvSurgeName) {
    this.rootView = rootView;
    this.tvAnesthDoctor = tvAnesthDoctor;
    this.tvAnesthType = tvAnesthType;
    this.tvIncHealingLevel = tvIncHealingLevel;
    this.tvSurgeCode = tvSurgeCode;
    this.tvSurgeDate = tvSurgeDate;
    this.tvSurgeDoctor = tvSurgeDoctor;
    this.tvSurgeDoctor1 = tvSurgeDoctor1;
    this.tvSurgeDoctor2 = tvSurgeDoctor2;
    this.tvSurgeLevel = tvSurgeLevel;
    this.tvSurgeName = tvSurgeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters, because false is always passed to the
   * inflater. Attaching happens separately through addView, so attachToParent true with a null
   * parent throws there.
   */
  @NonNull
  public static ItemSurgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_surge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurgeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Every failed lookup breaks to the single error path below while id still holds the ID that
    // was just tried. For example, if tv_surge_code is absent, the three lookups before it
    // succeed, id is left as R.id.tv_surge_code, and the thrown message names that resource.
    missingId: {
      id = R.id.tv_anesth_doctor;
      TextView tvAnesthDoctor = rootView.findViewById(id);
      if (tvAnesthDoctor == null) {
        break missingId;
      }

      id = R.id.tv_anesth_type;
      TextView tvAnesthType = rootView.findViewById(id);
      if (tvAnesthType == null) {
        break missingId;
      }

      id = R.id.tv_inc_healing_level;
      TextView tvIncHealingLevel = rootView.findViewById(id);
      if (tvIncHealingLevel == null) {
        break missingId;
      }

      id = R.id.tv_surge_code;
      TextView tvSurgeCode = rootView.findViewById(id);
      if (tvSurgeCode == null) {
        break missingId;
      }

      id = R.id.tv_surge_date;
      TextView tvSurgeDate = rootView.findViewById(id);
      if (tvSurgeDate == null) {
        break missingId;
      }

      id = R.id.tv_surge_doctor;
      TextView tvSurgeDoctor = rootView.findViewById(id);
      if (tvSurgeDoctor == null) {
        break missingId;
      }

      id = R.id.tv_surge_doctor1;
      TextView tvSurgeDoctor1 = rootView.findViewById(id);
      if (tvSurgeDoctor1 == null) {
        break missingId;
      }

      id = R.id.tv_surge_doctor2;
      TextView tvSurgeDoctor2 = rootView.findViewById(id);
      if (tvSurgeDoctor2 == null) {
        break missingId;
      }

      id = R.id.tv_surge_level;
      TextView tvSurgeLevel = rootView.findViewById(id);
      if (tvSurgeLevel == null) {
        break missingId;
      }

      id = R.id.tv_surge_name;
      TextView tvSurgeName = rootView.findViewById(id);
      if (tvSurgeName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The cast requires the view passed to
      // bind to be a LinearLayout.
      return new ItemSurgeDetailBinding((LinearLayout) rootView, tvAnesthDoctor, tvAnesthType,
          tvIncHealingLevel, tvSurgeCode, tvSurgeDate, tvSurgeDoctor, tvSurgeDoctor1, tvSurgeDoctor2,
          tvSurgeLevel, tvSurgeName);
    }
    // Turns the numeric ID into its full resource name, so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
