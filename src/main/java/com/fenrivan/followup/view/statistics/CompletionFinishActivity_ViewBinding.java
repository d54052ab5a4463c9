/*
 * Looks up the activity's list and no-data views by id and stores them in its fields. unbind
 * clears those fields again, and a second unbind throws.
 */
package com.fenrivan.followup.view.statistics;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrivan.followup.R;

/**
 * Binds CompletionFinishActivity's list and no-data view (ButterKnife's generated binding).
 */
public class CompletionFinishActivity_ViewBinding implements Unbinder {
  private CompletionFinishActivity target;

  public CompletionFinishActivity_ViewBinding(CompletionFinishActivity target) {
    // Searches the window's decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompletionFinishActivity_ViewBinding(CompletionFinishActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.rcyCompletionFinish = Utils.findRequiredViewAsType(source, R.id.rcy_completion_finish, "field 'rcyCompletionFinish'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompletionFinishActivity target = this.target;
    // target is set to null right after this check, so any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyCompletionFinish = null;
    target.llNoData = null;
  }
}
