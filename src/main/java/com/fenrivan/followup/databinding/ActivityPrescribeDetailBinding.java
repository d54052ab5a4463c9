/*
 * Wraps a layout whose root is a FrameLayout and exposes nineteen views by id, among them a
 * NestedScrollView, a PDFView, a RecyclerView and many text fields. The two inflate methods lead
 * into bind, which resolves all nineteen ids in field order and returns a holder only when every
 * one is found; otherwise it throws. Every field is final, so the views a holder references stay
 * fixed for its lifetime.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * A view binding for the layout resource activity_prescribe_detail.xml: the prescription as a PDF,
 * or its details (patient, diagnoses, medicines, prescriber, checker, remarks) with its status.
 */
public final class ActivityPrescribeDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llExaminerName;

  @NonNull
  public final LinearLayout llExtraDesc;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * This view is required like every other field, and bind fails if the layout lacks it.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvExaminerName;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMultiResult;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrescribeDate;

  @NonNull
  public final TextView tvPrescribeNumber;

  @NonNull
  public final TextView tvPrescribeStatusInside;

  @NonNull
  public final TextView tvPrescribeStatusOutSide;

  @NonNull
  public final TextView tvPrescriberName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRefuseReason;

  /**
   * The parameters follow the same order as the lookups in bind, and each one is a view found
   * there, never null.
   */
  private ActivityPrescribeDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llExaminerName, @NonNull LinearLayout llExtraDesc, @NonNull NestedScrollView nestedScrollView, @NonNull PDFView pdfView, @NonNull RecyclerView recyclerView, @NonNull TextView tvAge, @NonNull TextView tvDepartment, @NonNull TextView tvExaminerName, @NonNull TextView tvExtra, @NonNull TextView tvGender, @NonNull TextView tvMultiResult, @NonNull TextView tvName, @NonNull TextView tvPrescribeDate, @NonNull TextView tvPrescribeNumber, @NonNull TextView tvPrescribeStatusInside, @NonNull TextView tvPrescribeStatusOutSide, @NonNull TextView tvPrescriberName, @NonNull TextView tvProgress, @NonNull TextView tvRefuseReason) {
    this.rootView = rootView;
    this.llExaminerName = llExaminerName;
    this.llExtraDesc = llExtraDesc;
    this.nestedScrollView = nestedScrollView;
    this.pdfView = pdfView;
    this.recyclerView = recyclerView;
    this.tvAge = tvAge;
    this.tvDepartment = tvDepartment;
    this.tvExaminerName = tvExaminerName;
    this.tvExtra = tvExtra;
    this.tvGender = tvGender;
    this.tvMultiResult = tvMultiResult;
    this.tvName = tvName;
    this.tvPrescribeDate = tvPrescribeDate;
    this.tvPrescribeNumber = tvPrescribeNumber;
    this.tvPrescribeStatusInside = tvPrescribeStatusInside;
    this.tvPrescribeStatusOutSide = tvPrescribeStatusOutSide;
    this.tvPrescriberName = tvPrescriberName;
    this.tvProgress = tvProgress;
    this.tvRefuseReason = tvRefuseReason;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast rootView to.
    return rootView;
  }

  @NonNull
  public static ActivityPrescribeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for a detached view: there is no parent to supply layout parameters, and
    // nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrescribeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which is what bind needs. With
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_prescribe_detail, parent, false);
    // The root is added to the parent only after inflation. If parent is null here, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up by its id; the first one missing is named in the exception. */
  @NonNull
  public static ActivityPrescribeDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: any break skips the constructor and falls
    // through to the exception below.
    missingId: {
      // These ids are camelCase resource names that match the field names one for one.
      id = R.id.llExaminerName;
      LinearLayout llExaminerName = rootView.findViewById(id);
      if (llExaminerName == null) {
        break missingId;
      }
      // The order of the lookups decides which id is reported when several are missing: the
      // earliest in this sequence is named.
      id = R.id.llExtraDesc;
      LinearLayout llExtraDesc = rootView.findViewById(id);
      if (llExtraDesc == null) {
        break missingId;
      }
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }
      id = R.id.pdfView;
      // The lookup is generic, so the result is cast to PDFView on assignment. A view of another
      // class with this id throws ClassCastException.
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      // The RecyclerView is only located here; no adapter or layout manager is set on it.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }
      id = R.id.tvDepartment;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }
      id = R.id.tvExaminerName;
      TextView tvExaminerName = rootView.findViewById(id);
      if (tvExaminerName == null) {
        break missingId;
      }
      id = R.id.tvExtra;
      TextView tvExtra = rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }
      id = R.id.tvGender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }
      id = R.id.tvMultiResult;
      TextView tvMultiResult = rootView.findViewById(id);
      if (tvMultiResult == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvPrescribeDate;
      TextView tvPrescribeDate = rootView.findViewById(id);
      if (tvPrescribeDate == null) {
        break missingId;
      }
      id = R.id.tvPrescribeNumber;
      TextView tvPrescribeNumber = rootView.findViewById(id);
      if (tvPrescribeNumber == null) {
        break missingId;
      }
      id = R.id.tvPrescribeStatusInside;
      TextView tvPrescribeStatusInside = rootView.findViewById(id);
      if (tvPrescribeStatusInside == null) {
        break missingId;
      }
      id = R.id.tvPrescribeStatusOutSide;
      TextView tvPrescribeStatusOutSide = rootView.findViewById(id);
      if (tvPrescribeStatusOutSide == null) {
        break missingId;
      }
      id = R.id.tvPrescriberName;
      TextView tvPrescriberName = rootView.findViewById(id);
      if (tvPrescriberName == null) {
        break missingId;
      }
      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }
      id = R.id.tvRefuseReason;
      TextView tvRefuseReason = rootView.findViewById(id);
      if (tvRefuseReason == null) {
        break missingId;
      }
      // This is reached only when all nineteen lookups succeeded. The root cast can still throw
      // ClassCastException if rootView is not a FrameLayout.
      return new ActivityPrescribeDetailBinding((FrameLayout) rootView, llExaminerName, llExtraDesc, nestedScrollView, pdfView, recyclerView, tvAge, tvDepartment, tvExaminerName, tvExtra, tvGender, tvMultiResult, tvName, tvPrescribeDate, tvPrescribeNumber, tvPrescribeStatusInside, tvPrescribeStatusOutSide, tvPrescriberName, tvProgress, tvRefuseReason);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName gives its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than as a resource error, so
    // callers that catch only resource exceptions will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
