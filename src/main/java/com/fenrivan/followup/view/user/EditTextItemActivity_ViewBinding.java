/*
 * Binds EditTextItemActivity's title label, edit field and right-hand text view under a root view,
 * and makes clicks on that text view call the activity's no-argument onClick. unbind nulls the
 * three fields, removes the listener and throws if called a second time.
 */
package com.fenrivan.followup.view.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrivan.followup.R;

public class EditTextItemActivity_ViewBinding implements Unbinder {
  private EditTextItemActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's tvRightImage field is cleared.
   */
  private View tvRightImageView;

  public EditTextItemActivity_ViewBinding(EditTextItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditTextItemActivity_ViewBinding(final EditTextItemActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    View view;
    // Fetched untyped once so the same view fills the field and carries the listener.
    view = Utils.findRequiredView(source, R.id.tv_rightImage, "field 'tvRightImage' and method 'onClick'");
    target.tvRightImage = Utils.castView(view, R.id.tv_rightImage, "field 'tvRightImage'", TextView.class);
    tvRightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded, because the activity's handler takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditTextItemActivity target = this.target;
    // Rejects a second unbind, since target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etTitle = null;
    target.tvRightImage = null;

    tvRightImageView.setOnClickListener(null);
    tvRightImageView = null;
  }
}
