/*
 * Connects FormListActivity's view fields to views found under a root view and routes clicks on
 * the send view to the activity's onClick. The one-argument constructor uses the activity window's
 * decor view as that root, and the two-argument one does every lookup, storing each view in the
 * matching activity field. unbind reverses this once: it nulls the fields, removes the click
 * listener and drops its own reference, so a second call throws.
 */
package com.fenrivan.followup.view.statistics;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrivan.router.R;

public class FormListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null in unbind, which is how a repeated unbind is detected.
   */
  private FormListActivity target;

  /**
   * Send view kept here so unbind can still remove its listener after the activity's field is
   * nulled.
   */
  private View tvSendView;

  public FormListActivity_ViewBinding(FormListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FormListActivity_ViewBinding(final FormListActivity target, View source) {
    this.target = target;

    // This id comes from com.fenrivan.router.R while the others come from com.fenrivan.followup.R. Every
    // lookup fails if its id is missing from the layout or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, com.fenrivan.followup.R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    View view;
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // carry the click listener.
    view = Utils.findRequiredView(source, com.fenrivan.followup.R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, com.fenrivan.followup.R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // Passes the clicked view to target.onClick. Rapid repeat clicks are ignored by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFormName = Utils.findRequiredViewAsType(source, com.fenrivan.followup.R.id.tv_form_name, "field 'tvFormName'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, com.fenrivan.followup.R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvTableTitle = Utils.findRequiredViewAsType(source, com.fenrivan.followup.R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, com.fenrivan.followup.R.id.checkBox, "field 'cbCheckAll'", CheckBox.class);
    target.tvTip = Utils.findRequiredViewAsType(source, com.fenrivan.followup.R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlCheckAll = Utils.findRequiredViewAsType(source, com.fenrivan.followup.R.id.rl_check_all, "field 'rlCheckAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FormListActivity target = this.target;
    // Fails at once on a second unbind instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvSend = null;
    target.tvFormName = null;
    target.tvDoctorName = null;
    target.tvTableTitle = null;
    target.cbCheckAll = null;
    target.tvTip = null;
    target.rlCheckAll = null;

    // Detaching the listener stops a later click from reaching the activity after unbind.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
