/*
 * Gives typed access to the image pager screen: a header with back icon, back and title texts, a
 * ViewPager and a watermark text. Both inflate overloads end in bind, which resolves six ids one
 * at a time. bind throws on the first missing id and otherwise builds the holder. Instances are
 * immutable; the root RelativeLayout is private and reached only through getRoot.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenrivan.followup.R;

public final class ActivityImagePagerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaterMark;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the seven references can be
   * null.
   */
  private ActivityImagePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headLayout, @NonNull ImageView ivBack, @NonNull ViewPager pager,
      @NonNull TextView tvBack, @NonNull TextView tvTitle, @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.ivBack = ivBack;
    this.pager = pager;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout's root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_image_pager, parent, false);
    if (attachToParent) {
      // The parent is only used here, so it may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePagerBinding bind(@NonNull View rootView) {
    int id;
    // Exiting this labeled block means a lookup failed; id then still holds the id that was being
    // looked up.
    missingId: {
      id = R.id.headLayout;
      RelativeLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked last, so a layout missing both tv_title and tvWaterMark reports tv_title.
      id = R.id.tvWaterMark;
      TextView tvWaterMark = rootView.findViewById(id);
      if (tvWaterMark == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityImagePagerBinding((RelativeLayout) rootView, headLayout, ivBack, pager,
          tvBack, tvTitle, tvWaterMark);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
