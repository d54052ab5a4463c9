/*
 * Binds the fragment_disease_course layout, giving typed access to its four tab layouts, three
 * recycler lists, two scroll containers, date-range texts, the DCTypeView and several container
 * layouts. Either inflate overload produces the tree and delegates to bind, which searches for
 * fifteen children by ID and reuses the root itself as mRootView. The binding is built only after
 * every search returns a view; otherwise bind throws a NullPointerException that names the first
 * missing ID in search order.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.DCTypeView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;

public final class FragmentDiseaseCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clMedicalOrder;

  @NonNull
  public final LinearLayout llDateRange;

  @NonNull
  public final RecyclerView mAdvRecyclerView;

  @NonNull
  public final SegmentTabLayout mAdvTabLayout;

  @NonNull
  public final DCTypeView mDCTypeView;

  @NonNull
  public final HorizontalScrollView mHorizontalScrollView;

  /**
   * Holds the same RelativeLayout object that getRoot returns; bind sets it from the root rather
   * than from a lookup.
   */
  @NonNull
  public final RelativeLayout mRootView;

  @NonNull
  public final RecyclerView mUsualRecyclerView;

  @NonNull
  public final LinearLayout mllDiseaseCourse;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final ScrollView scView;

  @NonNull
  public final CommonTabLayout stlDocOrNurse;

  @NonNull
  public final SegmentTabLayout stlOrderState;

  @NonNull
  public final SegmentTabLayout stlOrderType;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvStartDate;

  private FragmentDiseaseCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clMedicalOrder, @NonNull LinearLayout llDateRange,
      @NonNull RecyclerView mAdvRecyclerView, @NonNull SegmentTabLayout mAdvTabLayout,
      @NonNull DCTypeView mDCTypeView, @NonNull HorizontalScrollView mHorizontalScrollView,
      @NonNull RelativeLayout mRootView, @NonNull RecyclerView mUsualRecyclerView,
      @NonNull LinearLayout mllDiseaseCourse, @NonNull RecyclerView rvOrder,
      @NonNull ScrollView scView, @NonNull CommonTabLayout stlDocOrNurse,
      @NonNull SegmentTabLayout stlOrderState, @NonNull SegmentTabLayout stlOrderType,
      @NonNull AppCompatTextView tvEndDate, @NonNull AppCompatTextView tvStartDate) {
    this.rootView = rootView;
    this.clMedicalOrder = clMedicalOrder;
    this.llDateRange = llDateRange;
    this.mAdvRecyclerView = mAdvRecyclerView;
    this.mAdvTabLayout = mAdvTabLayout;
    this.mDCTypeView = mDCTypeView;
    this.mHorizontalScrollView = mHorizontalScrollView;
    this.mRootView = mRootView;
    this.mUsualRecyclerView = mUsualRecyclerView;
    this.mllDiseaseCourse = mllDiseaseCourse;
    this.rvOrder = rvOrder;
    this.scView = scView;
    this.stlDocOrNurse = stlDocOrNurse;
    this.stlOrderState = stlOrderState;
    this.stlOrderType = stlOrderType;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiseaseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the layout root's parameters are not applied until something
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiseaseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root itself, which bind needs;
    // the parent argument only shapes layout parameters, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_disease_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiseaseCourseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for any missing view; id is reassigned before every
    // search, so after a break it names the view that failed.
    missingId: {
      id = R.id.clMedicalOrder;
      ConstraintLayout clMedicalOrder = rootView.findViewById(id);
      if (clMedicalOrder == null) {
        break missingId;
      }

      id = R.id.llDateRange;
      LinearLayout llDateRange = rootView.findViewById(id);
      if (llDateRange == null) {
        break missingId;
      }

      id = R.id.mAdvRecyclerView;
      RecyclerView mAdvRecyclerView = rootView.findViewById(id);
      if (mAdvRecyclerView == null) {
        break missingId;
      }

      id = R.id.mAdvTabLayout;
      SegmentTabLayout mAdvTabLayout = rootView.findViewById(id);
      if (mAdvTabLayout == null) {
        break missingId;
      }

      id = R.id.mDCTypeView;
      DCTypeView mDCTypeView = rootView.findViewById(id);
      if (mDCTypeView == null) {
        break missingId;
      }

      id = R.id.mHorizontalScrollView;
      HorizontalScrollView mHorizontalScrollView = rootView.findViewById(id);
      if (mHorizontalScrollView == null) {
        break missingId;
      }

      // This cast happens between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before mUsualRecyclerView and the later views are searched, and no
      // missing-view message is produced for them.
      RelativeLayout mRootView = (RelativeLayout) rootView;

      id = R.id.mUsualRecyclerView;
      RecyclerView mUsualRecyclerView = rootView.findViewById(id);
      if (mUsualRecyclerView == null) {
        break missingId;
      }

      id = R.id.mllDiseaseCourse;
      LinearLayout mllDiseaseCourse = rootView.findViewById(id);
      if (mllDiseaseCourse == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      // The layout uses the ID sc_view for the field scView, so the error message for this view
      // shows sc_view.
      id = R.id.sc_view;
      ScrollView scView = rootView.findViewById(id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.stlDocOrNurse;
      // stlDocOrNurse is the one CommonTabLayout; the other three tab fields are SegmentTabLayout,
      // so the layout must keep these widget types for the assignments to hold.
      CommonTabLayout stlDocOrNurse = rootView.findViewById(id);
      if (stlDocOrNurse == null) {
        break missingId;
      }

      id = R.id.stlOrderState;
      SegmentTabLayout stlOrderState = rootView.findViewById(id);
      if (stlOrderState == null) {
        break missingId;
      }

      id = R.id.stlOrderType;
      SegmentTabLayout stlOrderType = rootView.findViewById(id);
      if (stlOrderType == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      AppCompatTextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      AppCompatTextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Receives rootView twice, once as the private root and once as mRootView, after all fifteen
      // lookups have succeeded.
      return new FragmentDiseaseCourseBinding((RelativeLayout) rootView, clMedicalOrder, llDateRange,
          mAdvRecyclerView, mAdvTabLayout, mDCTypeView, mHorizontalScrollView, mRootView,
          mUsualRecyclerView, mllDiseaseCourse, rvOrder, scView, stlDocOrNurse, stlOrderState,
          stlOrderType, tvEndDate, tvStartDate);
    }
    // Resolves the saved ID to its package:type/entry resource name; for example a missing
    // tvStartDate, the last one checked, yields a message ending in id/tvStartDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
