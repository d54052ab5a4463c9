/*
 * Binds DangerousnessListActivity's two view fields by id and clears them again. The one-argument
 * constructor searches the activity's decor view, so the content view must already be set.
 * findRequiredViewAsType fails with the quoted field name if a view is missing or of the wrong
 * type. unbind nulls target first, so a second call throws.
 */
package com.fenrivan.followup.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrivan.followup.R;

public class DangerousnessListActivity_ViewBinding implements Unbinder {
  private DangerousnessListActivity target;

  @UiThread
  public DangerousnessListActivity_ViewBinding(DangerousnessListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DangerousnessListActivity_ViewBinding(DangerousnessListActivity target, View source) {
    this.target = target;

    target.rcyDangerousness = Utils.findRequiredViewAsType(source, R.id.rcy_dangerousness, "field 'rcyDangerousness'", RecyclerView.class);
    target.llDangerousness = Utils.findRequiredViewAsType(source, R.id.ll_no_dangerousness, "field 'llDangerousness'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DangerousnessListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyDangerousness = null;
    target.llDangerousness = null;
  }
}
