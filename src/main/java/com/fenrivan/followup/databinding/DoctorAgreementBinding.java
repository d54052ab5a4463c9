/*
 * Gives typed access to the single WebView in doctor_agreement, held under a LinearLayout root.
 * The inflate methods create the view tree and hand it to bind, which can also wrap a tree
 * inflated elsewhere, as long as it contains web_agreement.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class DoctorAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webAgreement;

  private DoctorAgreementBinding(@NonNull LinearLayout rootView, @NonNull WebView webAgreement) {
    this.rootView = rootView;
    this.webAgreement = webAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the inflated view, not the parent, is returned
    // and bound; when the flag is true, the addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.doctor_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // With a single lookup there is one way into the error path: a missing web_agreement yields
      // a NullPointerException that names that id.
      id = R.id.web_agreement;
      WebView webAgreement = rootView.findViewById(id);
      if (webAgreement == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DoctorAgreementBinding((LinearLayout) rootView, webAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
