/*
 * Binds ECGActivity's llRoot, tvDate and titleBar fields to their views by id and clears them
 * again on unbind. The single-argument constructor searches the activity window's decor view. Each
 * findRequiredViewAsType call carries a field description for its error message and fails when the
 * view is missing or of the wrong type.
 */
package com.fenrivan.followup.view.dossier;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrivan.followup.R;
import com.fenrivan.library.widget.TitleBar;

public class ECGActivity_ViewBinding implements Unbinder {
  private ECGActivity target;

  @UiThread
  public ECGActivity_ViewBinding(ECGActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ECGActivity_ViewBinding(ECGActivity target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ECGActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this object no longer points at the activity once
    // unbinding is done.
    this.target = null;

    target.llRoot = null;
    target.tvDate = null;
    target.titleBar = null;
  }
}
