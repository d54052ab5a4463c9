/*
 * Sets TitleSelectActivity's doctor-title RecyclerView from the view with id rv_doctor_title under
 * a root view, by default the window's decor view, and nulls it in unbind. Construction throws if
 * that view is missing or not a RecyclerView, and a repeated unbind throws IllegalStateException.
 */
package com.fenrivan.followup.view.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrivan.followup.R;

public class TitleSelectActivity_ViewBinding implements Unbinder {
  private TitleSelectActivity target;

  public TitleSelectActivity_ViewBinding(TitleSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TitleSelectActivity_ViewBinding(TitleSelectActivity target, View source) {
    this.target = target;

    target.rvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.rv_doctor_title, "field 'rvDoctorTitle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TitleSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDoctorTitle = null;
  }
}
