/*
 * Holds direct references to the twelve text views of the item_bs_all layout, whose root is a
 * LinearLayout. Callers either use an inflate overload, which ends in bind, or pass an already
 * inflated view straight to bind. bind resolves every child by ID once, so later code reads the
 * public fields instead of searching the view tree again. The constructor is private, so bind is
 * the only way to get an instance, and every field is set and non-null for the object's lifetime.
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

/**
 * A view binding class for the layout 'item_bs_all.xml'.
 */
public final class ItemBsAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAb;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvAl;

  @NonNull
  public final TextView tvBb;

  @NonNull
  public final TextView tvBd;

  @NonNull
  public final TextView tvBl;

  @NonNull
  public final TextView tvBn;

  @NonNull
  public final TextView tvBs;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSlashB;

  @NonNull
  public final TextView tvSlashD;

  @NonNull
  public final TextView tvSlashL;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private ItemBsAllBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAb,
      @NonNull TextView tvAd, @NonNull TextView tvAl, @NonNull TextView tvBb,
      @NonNull TextView tvBd, @NonNull TextView tvBl, @NonNull TextView tvBn,
      @NonNull TextView tvBs, @NonNull TextView tvDate, @NonNull TextView tvSlashB,
      @NonNull TextView tvSlashD, @NonNull TextView tvSlashL) {
    this.rootView = rootView;
    this.tvAb = tvAb;
    this.tvAd = tvAd;
    this.tvAl = tvAl;
    this.tvBb = tvBb;
    this.tvBd = tvBd;
    this.tvBl = tvBl;
    this.tvBn = tvBn;
    this.tvBs = tvBs;
    this.tvDate = tvDate;
    this.tvSlashB = tvSlashB;
    this.tvSlashD = tvSlashD;
    this.tvSlashL = tvSlashL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBsAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to it. Always passing false
    // keeps the returned view the layout's own root rather than parent, which bind needs.
    // Attaching is then done by hand.
    View root = inflater.inflate(R.layout.item_bs_all, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBsAllBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_ab;
      // findViewById searches rootView and all its descendants. Assigning the result to TextView
      // casts it, so a view of another class with this ID throws ClassCastException instead of
      // reaching the null check.
      TextView tvAb = rootView.findViewById(id);
      if (tvAb == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_al;
      TextView tvAl = rootView.findViewById(id);
      if (tvAl == null) {
        break missingId;
      }

      id = R.id.tv_bb;
      TextView tvBb = rootView.findViewById(id);
      if (tvBb == null) {
        break missingId;
      }

      id = R.id.tv_bd;
      TextView tvBd = rootView.findViewById(id);
      if (tvBd == null) {
        break missingId;
      }

      id = R.id.tv_bl;
      TextView tvBl = rootView.findViewById(id);
      if (tvBl == null) {
        break missingId;
      }

      id = R.id.tv_bn;
      TextView tvBn = rootView.findViewById(id);
      if (tvBn == null) {
        break missingId;
      }

      id = R.id.tv_bs;
      TextView tvBs = rootView.findViewById(id);
      if (tvBs == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_slash_b;
      TextView tvSlashB = rootView.findViewById(id);
      if (tvSlashB == null) {
        break missingId;
      }

      id = R.id.tv_slash_d;
      TextView tvSlashD = rootView.findViewById(id);
      if (tvSlashD == null) {
        break missingId;
      }

      id = R.id.tv_slash_l;
      TextView tvSlashL = rootView.findViewById(id);
      if (tvSlashL == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; a root of any other class throws
      // ClassCastException here.
      return new ItemBsAllBinding((LinearLayout) rootView, tvAb, tvAd, tvAl, tvBb, tvBd, tvBl, tvBn,
          tvBs, tvDate, tvSlashB, tvSlashD, tvSlashL);
    }
    // id still holds the last ID tried, which is the missing one. For example, if both tv_ad and
    // tv_bs are absent, the lookups stop at tv_ad, and the message names it in the
    // package:id/tv_ad form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
