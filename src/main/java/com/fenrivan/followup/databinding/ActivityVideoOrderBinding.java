/*
 * Binds the views of the activity_video_order layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and pass the root to bind. bind can also be called directly on a view that already holds
 * the layout. bind looks up the seventeen child IDs one after another and builds the instance only
 * when every lookup finds a view. Otherwise it throws, naming the first ID that was missing.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.media.RecordButton;
import com.fenrivan.library.widget.TitleBar;

public final class ActivityVideoOrderBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llInviteVideo;

  @NonNull
  public final LinearLayout llMedia;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llTemplate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private ActivityVideoOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecordButton btnSpeak, @NonNull EditText etContent, @NonNull ImageView ivAdd,
      @NonNull ImageView ivKeyboard, @NonNull ImageView ivMore, @NonNull ImageView ivSpeak,
      @NonNull LinearLayout llCapture, @NonNull LinearLayout llFunction,
      @NonNull LinearLayout llInviteVideo, @NonNull LinearLayout llMedia,
      @NonNull LinearLayout llPhoto, @NonNull LinearLayout llTemplate,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar, @NonNull TextView tvSend,
      @NonNull TextView tvTip, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnSpeak = btnSpeak;
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.ivKeyboard = ivKeyboard;
    this.ivMore = ivMore;
    this.ivSpeak = ivSpeak;
    this.llCapture = llCapture;
    this.llFunction = llFunction;
    this.llInviteVideo = llInviteVideo;
    this.llMedia = llMedia;
    this.llPhoto = llPhoto;
    this.llTemplate = llTemplate;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvSend = tvSend;
    this.tvTip = tvTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached; the caller
    // adds it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the layout's own root rather than the parent.
    // The parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_video_order, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID just tried, so the
    // code after it can name the exact missing view. Lookups run in the order written, so only the
    // first missing view is reported. For example, if iv_add and tv_send are both absent, the
    // message names iv_add and tv_send is never searched.
    missingId: {
      id = R.id.btn_speak;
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

      id = R.id.ll_function;
      LinearLayout llFunction = rootView.findViewById(id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.ll_invite_video;
      LinearLayout llInviteVideo = rootView.findViewById(id);
      if (llInviteVideo == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new ActivityVideoOrderBinding((LinearLayout) rootView, btnSpeak, etContent, ivAdd,
          ivKeyboard, ivMore, ivSpeak, llCapture, llFunction, llInviteVideo, llMedia, llPhoto,
          llTemplate, recyclerView, titleBar, tvSend, tvTip, viewLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
