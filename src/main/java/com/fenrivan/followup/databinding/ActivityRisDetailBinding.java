/*
 * Declares the typed view fields of the activity_ris_detail layout as an abstract data-binding
 * class. These are the header and top buttons, a preview frame, scrolling content with four titled
 * RecyclerViews and text blocks, a web container and a PDFView. Every static factory funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the
 * data-binding library creates the concrete subclass for that id, such as
 * ActivityRisDetailBindingImpl, which fills the fields. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones take a component from the
 * caller. Fields are final and set once in the constructor.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.github.barteksc.pdfviewer.PDFView;

public abstract class ActivityRisDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPreviewContainer;

  /**
   * Unlike the review-remind screen's headLayout, this field is a plain RelativeLayout rather than
   * a nested binding.
   */
  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTable;

  @NonNull
  public final LinearLayout llTopButtons;

  @NonNull
  public final LinearLayout llWebContainer;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RecyclerView rvType1;

  @NonNull
  public final RecyclerView rvType2;

  @NonNull
  public final RecyclerView rvType3;

  @NonNull
  public final RecyclerView rvType4;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExamDesc;

  @NonNull
  public final TextView tvImage;

  /**
   * Typed as ImageView, although the name starts with tv.
   */
  @NonNull
  public final ImageView tvLeftImage;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSeeDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  @NonNull
  public final TextView tvType4;

  /**
   * _localFieldCount sizes the base class's tracking of observable fields, and the subclass in
   * this document passes 0. The view arguments are stored as given, with no null check.
   */
  protected ActivityRisDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPreviewContainer, RelativeLayout headLayout, LinearLayout llRoot,
      LinearLayout llTable, LinearLayout llTopButtons, LinearLayout llWebContainer, PDFView pdfView,
      RecyclerView rvType1, RecyclerView rvType2, RecyclerView rvType3, RecyclerView rvType4,
      NestedScrollView svContent, TextView tvCenterTitle, TextView tvDate, TextView tvExamDesc,
      TextView tvImage, ImageView tvLeftImage, TextView tvRemark, TextView tvReport,
      TextView tvResult, TextView tvSeeDesc, TextView tvTitle, TextView tvType1, TextView tvType2,
      TextView tvType3, TextView tvType4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPreviewContainer = flPreviewContainer;
    this.headLayout = headLayout;
    this.llRoot = llRoot;
    this.llTable = llTable;
    this.llTopButtons = llTopButtons;
    this.llWebContainer = llWebContainer;
    this.pdfView = pdfView;
    this.rvType1 = rvType1;
    this.rvType2 = rvType2;
    this.rvType3 = rvType3;
    this.rvType4 = rvType4;
    this.svContent = svContent;
    this.tvCenterTitle = tvCenterTitle;
    this.tvDate = tvDate;
    this.tvExamDesc = tvExamDesc;
    this.tvImage = tvImage;
    this.tvLeftImage = tvLeftImage;
    this.tvRemark = tvRemark;
    this.tvReport = tvReport;
    this.tvResult = tvResult;
    this.tvSeeDesc = tvSeeDesc;
    this.tvTitle = tvTitle;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvType4 = tvType4;
  }

  @NonNull
  public static ActivityRisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the inflater, so here the inflater itself does the attaching,
    // unlike the ViewBinding classes that call addView.
    return ViewDataBinding.<ActivityRisDetailBinding>inflateInternal(inflater, R.layout.activity_ris_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against a container.
    return ViewDataBinding.<ActivityRisDetailBinding>inflateInternal(inflater, R.layout.activity_ris_detail, null, false, component);
  }

  @NonNull
  public static ActivityRisDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRisDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type, so view must be the root
    // of an activity_ris_detail layout.
    return (ActivityRisDetailBinding)bind(component, view, R.layout.activity_ris_detail);
  }
}
