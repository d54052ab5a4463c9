/*
 * Binds the voice_dialog layout: a LinearLayout root holding a progress bar, three text views and
 * an edit text. bind looks the five views up by id in a fixed order and builds the binding only
 * when every one is found. Otherwise it throws with the name of the first missing id.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class VoiceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbWaiting;

  @NonNull
  public final TextView tvCourseCancel;

  @NonNull
  public final TextView tvCourseOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as an EditText even though its name begins with tv, so it holds editable text.
   */
  @NonNull
  public final EditText tvVoiceText;

  private VoiceDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbWaiting,
      @NonNull TextView tvCourseCancel, @NonNull TextView tvCourseOk, @NonNull TextView tvTitle,
      @NonNull EditText tvVoiceText) {
    this.rootView = rootView;
    this.pbWaiting = pbWaiting;
    this.tvCourseCancel = tvCourseCancel;
    this.tvCourseOk = tvCourseOk;
    this.tvTitle = tvTitle;
    this.tvVoiceText = tvVoiceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below when attachToParent
    // is true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.voice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order: if tv_title and tv_voice_text were both absent, the
      // message would name tv_title, because the block breaks at the first failure.
      id = R.id.pb_waiting;
      ProgressBar pbWaiting = rootView.findViewById(id);
      if (pbWaiting == null) {
        break missingId;
      }

      id = R.id.tv_course_cancel;
      TextView tvCourseCancel = rootView.findViewById(id);
      if (tvCourseCancel == null) {
        break missingId;
      }

      id = R.id.tv_course_ok;
      TextView tvCourseOk = rootView.findViewById(id);
      if (tvCourseOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_text;
      EditText tvVoiceText = rootView.findViewById(id);
      if (tvVoiceText == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed.
      return new VoiceDialogBinding((LinearLayout) rootView, pbWaiting, tvCourseCancel, tvCourseOk,
          tvTitle, tvVoiceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
