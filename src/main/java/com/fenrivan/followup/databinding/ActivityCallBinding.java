/*
 * Inflates activity_call and finds its twenty-one required views, from image buttons and layouts
 * to a RecyclerView and a TRTCVideoLayoutManager view, storing each in a final field. Either
 * inflate overload produces the root and passes it to bind, which looks each id up in declaration
 * order and constructs the binding only after every lookup succeeds. The first id that comes back
 * null ends the search and is reported in a NullPointerException, so a screen using this class
 * never sees a null field. Types are written fully qualified, so the field declarations alone show
 * which class each view must be.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenrivan.followup.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * The views of activity_call, looked up once by id.
 */
public final class ActivityCallBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view handed to bind, cast to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivChatOn;

  @NonNull
  public final android.widget.ImageView ivCamera;

  @NonNull
  public final android.widget.ImageView ivSpeaker;

  @NonNull
  public final android.widget.ImageView ivVoice;

  @NonNull
  public final android.widget.RelativeLayout rlMic;

  @NonNull
  public final android.widget.TextView tvHoldingTime;

  @NonNull
  public final android.widget.RelativeLayout rlCamera;

  @NonNull
  public final android.widget.RelativeLayout rlSpeaker;

  @NonNull
  public final android.widget.ImageView ivHide;

  @NonNull
  public final android.widget.ImageView ivChatOffCenter;

  @NonNull
  public final android.widget.ImageView ivChatOffLeft;

  @NonNull
  public final android.widget.ImageView ivSwitchCamera;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvLabel;

  @NonNull
  public final android.widget.LinearLayout llExpert;

  @NonNull
  public final android.widget.LinearLayout llVideoButtons;

  /**
   * Declared as ConstraintLayout, so the element with id ll_off_hide must be a ConstraintLayout or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llOffHide;

  @NonNull
  public final android.widget.RelativeLayout rlAccept;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * A view class from this app's view.call package; as with the other fields, the element with id
   * video_layout_manager must be that class for bind to succeed.
   */
  @NonNull
  public final com.fenrivan.followup.view.call.TRTCVideoLayoutManager videoLayoutManager;

  /**
   * Private: instances come only from bind, with every argument already checked against null.
   */
  private ActivityCallBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivChatOn, @NonNull android.widget.ImageView ivCamera, @NonNull android.widget.ImageView ivSpeaker, @NonNull android.widget.ImageView ivVoice, @NonNull android.widget.RelativeLayout rlMic, @NonNull android.widget.TextView tvHoldingTime, @NonNull android.widget.RelativeLayout rlCamera, @NonNull android.widget.RelativeLayout rlSpeaker, @NonNull android.widget.ImageView ivHide, @NonNull android.widget.ImageView ivChatOffCenter, @NonNull android.widget.ImageView ivChatOffLeft, @NonNull android.widget.ImageView ivSwitchCamera, @NonNull android.widget.ImageView ivAvatar, @NonNull android.widget.TextView tvName, @NonNull android.widget.TextView tvLabel, @NonNull android.widget.LinearLayout llExpert, @NonNull android.widget.LinearLayout llVideoButtons, @NonNull androidx.constraintlayout.widget.ConstraintLayout llOffHide, @NonNull android.widget.RelativeLayout rlAccept, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.fenrivan.followup.view.call.TRTCVideoLayoutManager videoLayoutManager) {
    this.rootView = rootView;
    this.ivChatOn = ivChatOn;
    this.ivCamera = ivCamera;
    this.ivSpeaker = ivSpeaker;
    this.ivVoice = ivVoice;
    this.rlMic = rlMic;
    this.tvHoldingTime = tvHoldingTime;
    this.rlCamera = rlCamera;
    this.rlSpeaker = rlSpeaker;
    this.ivHide = ivHide;
    this.ivChatOffCenter = ivChatOffCenter;
    this.ivChatOffLeft = ivChatOffLeft;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvLabel = tvLabel;
    this.llExpert = llExpert;
    this.llVideoButtons = llVideoButtons;
    this.llOffHide = llOffHide;
    this.rlAccept = rlAccept;
    this.recyclerView = recyclerView;
    this.videoLayoutManager = videoLayoutManager;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and its XML layout_* attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below runs only for attachToParent true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labelled block knows which id failed.
    int id;
    // Any null result breaks out to the throw below; with twenty-one lookups, a layout missing
    // both iv_hide and rl_accept reports only iv_hide, the earlier of the two.
    missingId: {
      // findViewById's result type is inferred from the variable, so a view of the wrong class
      // fails with ClassCastException here rather than returning null.
      id = R.id.iv_chat_on;
      android.widget.ImageView ivChatOn = rootView.findViewById(id);
      if (ivChatOn == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      android.widget.ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      android.widget.ImageView ivSpeaker = rootView.findViewById(id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      android.widget.ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rl_mic;
      android.widget.RelativeLayout rlMic = rootView.findViewById(id);
      if (rlMic == null) {
        break missingId;
      }

      id = R.id.tv_holding_time;
      android.widget.TextView tvHoldingTime = rootView.findViewById(id);
      if (tvHoldingTime == null) {
        break missingId;
      }

      id = R.id.rl_camera;
      android.widget.RelativeLayout rlCamera = rootView.findViewById(id);
      if (rlCamera == null) {
        break missingId;
      }

      id = R.id.rl_speaker;
      android.widget.RelativeLayout rlSpeaker = rootView.findViewById(id);
      if (rlSpeaker == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      android.widget.ImageView ivHide = rootView.findViewById(id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.iv_chat_off_center;
      android.widget.ImageView ivChatOffCenter = rootView.findViewById(id);
      if (ivChatOffCenter == null) {
        break missingId;
      }

      id = R.id.iv_chat_off_left;
      android.widget.ImageView ivChatOffLeft = rootView.findViewById(id);
      if (ivChatOffLeft == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      android.widget.ImageView ivSwitchCamera = rootView.findViewById(id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      android.widget.ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      android.widget.TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      android.widget.TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.ll_expert;
      android.widget.LinearLayout llExpert = rootView.findViewById(id);
      if (llExpert == null) {
        break missingId;
      }

      id = R.id.ll_video_buttons;
      android.widget.LinearLayout llVideoButtons = rootView.findViewById(id);
      if (llVideoButtons == null) {
        break missingId;
      }

      id = R.id.ll_off_hide;
      androidx.constraintlayout.widget.ConstraintLayout llOffHide = rootView.findViewById(id);
      if (llOffHide == null) {
        break missingId;
      }

      id = R.id.rl_accept;
      android.widget.RelativeLayout rlAccept = rootView.findViewById(id);
      if (rlAccept == null) {
        break missingId;
      }

      // The search is scoped to rootView, so sharing the recyclerView id with other layouts is
      // harmless.
      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-one views were found.
      id = R.id.video_layout_manager;
      com.fenrivan.followup.view.call.TRTCVideoLayoutManager videoLayoutManager = rootView.findViewById(id);
      if (videoLayoutManager == null) {
        break missingId;
      }

      // The root is cast only here, after the id checks, so a missing id is reported before a
      // wrong root type would be.
      return new ActivityCallBinding((android.widget.LinearLayout) rootView, ivChatOn, ivCamera, ivSpeaker, ivVoice, rlMic, tvHoldingTime, rlCamera, rlSpeaker, ivHide, ivChatOffCenter, ivChatOffLeft, ivSwitchCamera, ivAvatar, tvName, tvLabel, llExpert, llVideoButtons, llOffHide, rlAccept, recyclerView, videoLayoutManager);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps a half-filled binding from ever being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
