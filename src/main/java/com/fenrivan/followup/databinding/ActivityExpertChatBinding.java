/*
 * Exposes the fields of activity_expert_chat through an abstract data binding and supplies static
 * factories. There are twenty views plus title, which is typed DhccHeadWhiteBinding rather than
 * View. The inflate overloads all end in ViewDataBinding.inflateInternal for
 * R.layout.activity_expert_chat, and the bind overloads end in ViewDataBinding.bind. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). A subclass instance
 * produced by these calls passes its views into the protected constructor, which only stores them.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

/**
 * Base type with the views of activity_expert_chat. Instances come from inflate or bind, and the
 * concrete subclass fills the fields.
 */
public abstract class ActivityExpertChatBinding extends ViewDataBinding {
  /**
   * btnSpeak is a RecordButton from the widget.media package, not a platform Button, so the view
   * cast into this field must be of that type.
   */
  @NonNull
  public final com.fenrivan.followup.widget.media.RecordButton btnSpeak;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.ImageView ivAdd;

  @NonNull
  public final android.widget.ImageView ivKeyboard;

  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final android.widget.ImageView ivSpeak;

  @NonNull
  public final android.widget.ImageView ivVideo;

  @NonNull
  public final android.widget.ImageView ivVoice;

  @NonNull
  public final android.widget.LinearLayout llCapture;

  @NonNull
  public final android.widget.LinearLayout llMain;

  @NonNull
  public final android.widget.LinearLayout llMedia;

  @NonNull
  public final android.widget.LinearLayout llMedicalCourse;

  @NonNull
  public final android.widget.LinearLayout llMedicalPrescription;

  @NonNull
  public final android.widget.LinearLayout llPhoto;

  @NonNull
  public final android.widget.LinearLayout llVideo;

  @NonNull
  public final android.widget.LinearLayout llVoice;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * title holds a DhccHeadWhiteBinding instance rather than a View, and it is the only field here
   * not typed as a view.
   */
  @NonNull
  public final DhccHeadWhiteBinding title;

  @NonNull
  public final android.widget.TextView tvSend;

  @NonNull
  public final android.widget.TextView tvVideo;

  @NonNull
  public final android.widget.TextView tvVoice;

  protected ActivityExpertChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.fenrivan.followup.widget.media.RecordButton btnSpeak, android.widget.EditText etContent, android.widget.ImageView ivAdd, android.widget.ImageView ivKeyboard, android.widget.ImageView ivMore, android.widget.ImageView ivSpeak, android.widget.ImageView ivVideo, android.widget.ImageView ivVoice, android.widget.LinearLayout llCapture, android.widget.LinearLayout llMain, android.widget.LinearLayout llMedia, android.widget.LinearLayout llMedicalCourse, android.widget.LinearLayout llMedicalPrescription, android.widget.LinearLayout llPhoto, android.widget.LinearLayout llVideo, android.widget.LinearLayout llVoice, androidx.recyclerview.widget.RecyclerView recyclerView, DhccHeadWhiteBinding title, android.widget.TextView tvSend, android.widget.TextView tvVideo, android.widget.TextView tvVoice) {
    // The parent records the root and the count of observed local fields before the fields below
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSpeak = btnSpeak;
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.ivKeyboard = ivKeyboard;
    this.ivMore = ivMore;
    this.ivSpeak = ivSpeak;
    this.ivVideo = ivVideo;
    this.ivVoice = ivVoice;
    this.llCapture = llCapture;
    this.llMain = llMain;
    this.llMedia = llMedia;
    this.llMedicalCourse = llMedicalCourse;
    this.llMedicalPrescription = llMedicalPrescription;
    this.llPhoto = llPhoto;
    this.llVideo = llVideo;
    this.llVoice = llVoice;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvSend = tvSend;
    this.tvVideo = tvVideo;
    this.tvVoice = tvVoice;
  }

  @NonNull
  public static ActivityExpertChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpertChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on to the layout inflation together with the layout id, so
    // attachToRoot only takes effect when a root is given.
    return ViewDataBinding.<ActivityExpertChatBinding>inflateInternal(inflater, R.layout.activity_expert_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpertChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpertChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the result is detached, so the caller attaches getRoot()
    // itself.
    return ViewDataBinding.<ActivityExpertChatBinding>inflateInternal(inflater, R.layout.activity_expert_chat, null, false, component);
  }

  /**
   * bind is called with the layout id of activity_expert_chat, so the view is treated as the root
   * of that layout.
   */
  public static ActivityExpertChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpertChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns ViewDataBinding, so the result is cast back to this type.
    return (ActivityExpertChatBinding)bind(component, view, R.layout.activity_expert_chat);
  }
}
