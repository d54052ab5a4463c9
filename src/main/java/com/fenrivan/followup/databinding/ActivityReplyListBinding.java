/*
 * Wraps the activity_reply_list layout so callers get typed references to its title bar, list,
 * text input, voice and media controls without looking each one up. Both inflate overloads end in
 * bind. bind looks up every required child of the root in a fixed order and fails with the
 * resource name of the first one missing. The root view also serves as llMain, and the binding
 * holds no state beyond the views resolved at construction.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.media.RecordButton;
import com.fenrivan.library.widget.TitleBar;

public final class ActivityReplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecordButton btnSpeak;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final LinearLayout llCapture;

  /**
   * This is the same object that getRoot returns, not a separate child; bind takes it from the
   * root view rather than looking it up by id.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMedia;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llTemplate;

  @NonNull
  public final LinearLayout llXuanJiao;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSend;

  private ActivityReplyListBinding(@NonNull LinearLayout rootView, @NonNull RecordButton btnSpeak,
      @NonNull EditText etContent, @NonNull ImageView ivAdd, @NonNull ImageView ivKeyboard,
      @NonNull ImageView ivMore, @NonNull ImageView ivSpeak, @NonNull LinearLayout llCapture,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llMedia, @NonNull LinearLayout llPhoto,
      @NonNull LinearLayout llTemplate, @NonNull LinearLayout llXuanJiao, @NonNull ListView lvData,
      @NonNull TitleBar titleBar, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.btnSpeak = btnSpeak;
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.ivKeyboard = ivKeyboard;
    this.ivMore = ivMore;
    this.ivSpeak = ivSpeak;
    this.llCapture = llCapture;
    this.llMain = llMain;
    this.llMedia = llMedia;
    this.llPhoto = llPhoto;
    this.llTemplate = llTemplate;
    this.llXuanJiao = llXuanJiao;
    this.lvData = lvData;
    this.titleBar = titleBar;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and its top-level layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets the root's layout params come from it, but the inflater
   * never attaches; addView does that only when attachToParent is true, and then parent must be
   * non-null or the call throws a NullPointerException.
   */
  @NonNull
  public static ActivityReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order below, so when several views are missing only the first one,
    // starting from btn_speak, is reported.
    missingId: {
      id = R.id.btn_speak;
      // The generic findViewById casts to the declared type, so a view with this id of another
      // class fails with ClassCastException here rather than with the missing-view error.
      RecordButton btnSpeak = rootView.findViewById(id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      ImageView ivKeyboard = rootView.findViewById(id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_speak;
      ImageView ivSpeak = rootView.findViewById(id);
      if (ivSpeak == null) {
        break missingId;
      }

      id = R.id.ll_capture;
      LinearLayout llCapture = rootView.findViewById(id);
      if (llCapture == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly, so it can never be reported missing,
      // but a root that is not a LinearLayout throws ClassCastException.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.ll_media;
      LinearLayout llMedia = rootView.findViewById(id);
      if (llMedia == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_template;
      LinearLayout llTemplate = rootView.findViewById(id);
      if (llTemplate == null) {
        break missingId;
      }

      id = R.id.ll_xuan_jiao;
      LinearLayout llXuanJiao = rootView.findViewById(id);
      if (llXuanJiao == null) {
        break missingId;
      }

      id = R.id.lv_data;
      ListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as llMain, so both fields point at the same
      // LinearLayout.
      return new ActivityReplyListBinding((LinearLayout) rootView, btnSpeak, etContent, ivAdd,
          ivKeyboard, ivMore, ivSpeak, llCapture, llMain, llMedia, llPhoto, llTemplate, llXuanJiao,
          lvData, titleBar, tvSend);
    }
    // getResourceName gives the full package:type/entry name of the id that broke out, so a
    // missing tv_send yields a message ending in id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
