/*
 * Wires EditPersonalInfoActivity's fields to views under a root view and sends clicks on ten row
 * views to the activity's single onClick(View), which receives the clicked view so it can tell the
 * rows apart. Two of those rows, ll_person_message and ll_certificate, are also stored in activity
 * fields, while the other eight only get a listener. Every clickable view is kept in a private
 * field so unbind can detach its listener after nulling the activity's fields. Any id missing from
 * the layout or of the wrong type makes construction throw.
 */
package com.fenrivan.followup.view.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrivan.followup.R;

public class EditPersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null in unbind, and that null is how a second unbind is
   * rejected.
   */
  private EditPersonalInfoActivity target;

  /**
   * This and the nine fields below hold the clickable views solely so unbind can clear their
   * listeners. They are separate from the activity's own fields.
   */
  private View llPersonMessageView;

  private View llCertificateView;

  private View llGoodAtView;

  private View llTitleView;

  private View llNameView;

  private View llIDNumberView;

  private View llSimpleIntroduceView;

  private View llClassBView;

  private View llHospitalView;

  private View llWorkNumberView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set or every
   * required lookup throws.
   */
  public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The display-only lookups come first; the clickable rows are each found once as a View and
   * reused for both the field cast and the listener.
   */
  public EditPersonalInfoActivity_ViewBinding(final EditPersonalInfoActivity target, View source) {
    this.target = target;

    target.ivHeadPerson = Utils.findRequiredViewAsType(source, R.id.iv_head_person, "field 'ivHeadPerson'", ImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.llPersonName = Utils.findRequiredViewAsType(source, R.id.ll_person_name, "field 'llPersonName'", RelativeLayout.class);
    View view;
    // This row is both a field and a click source, so the view is fetched untyped, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_person_message, "field 'llPersonMessage' and method 'onClick'");
    target.llPersonMessage = Utils.castView(view, R.id.ll_person_message, "field 'llPersonMessage'", LinearLayout.class);
    llPersonMessageView = view;
    // Each listener passes the clicked view itself, so the activity's onClick decides what to do
    // by the view's id. Rapid repeat taps are ignored by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIDNumber = Utils.findRequiredViewAsType(source, R.id.tv_ID_number, "field 'tvIDNumber'", TextView.class);
    target.tvSimpleIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_simple_introduce, "field 'tvSimpleIntroduce'", TextView.class);
    target.tvGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_good_at, "field 'tvGoodAt'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvClassB = Utils.findRequiredViewAsType(source, R.id.tv_classB, "field 'tvClassB'", TextView.class);
    target.tvWorkNumber = Utils.findRequiredViewAsType(source, R.id.tv_work_number, "field 'tvWorkNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llDoctorCertificate = Utils.findRequiredViewAsType(source, R.id.ll_doctor_certificate, "field 'llDoctorCertificate'", LinearLayout.class);
    // Like ll_person_message, this row is also stored in an activity field as a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_certificate, "field 'llCertificate' and method 'onClick'");
    target.llCertificate = Utils.castView(view, R.id.ll_certificate, "field 'llCertificate'", LinearLayout.class);
    llCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the rows have no activity field, so the lookup only names the method and the
    // view is kept just for its listener.
    view = Utils.findRequiredView(source, R.id.ll_good_at, "method 'onClick'");
    llGoodAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title, "method 'onClick'");
    llTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ID_number, "method 'onClick'");
    llIDNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_simple_introduce, "method 'onClick'");
    llSimpleIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_classB, "method 'onClick'");
    llClassBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hospital, "method 'onClick'");
    llHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the ten clickable rows; all of them share the same onClick target.
    view = Utils.findRequiredView(source, R.id.ll_work_number, "method 'onClick'");
    llWorkNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPersonalInfoActivity target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor, including the two clickable rows that had
    // fields.
    target.ivHeadPerson = null;
    target.tvPersonName = null;
    target.tvPhoneNumber = null;
    target.llPersonName = null;
    target.llPersonMessage = null;
    target.tvName = null;
    target.tvIDNumber = null;
    target.tvSimpleIntroduce = null;
    target.tvGoodAt = null;
    target.tvHospital = null;
    target.tvClassB = null;
    target.tvWorkNumber = null;
    target.tvTitle = null;
    target.llDoctorCertificate = null;
    target.llCertificate = null;

    // Each of the ten stored views has its listener removed and its reference dropped, so no row
    // can call onClick after unbind.
    llPersonMessageView.setOnClickListener(null);
    llPersonMessageView = null;
    llCertificateView.setOnClickListener(null);
    llCertificateView = null;
    llGoodAtView.setOnClickListener(null);
    llGoodAtView = null;
    llTitleView.setOnClickListener(null);
    llTitleView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llIDNumberView.setOnClickListener(null);
    llIDNumberView = null;
    llSimpleIntroduceView.setOnClickListener(null);
    llSimpleIntroduceView = null;
    llClassBView.setOnClickListener(null);
    llClassBView = null;
    llHospitalView.setOnClickListener(null);
    llHospitalView = null;
    llWorkNumberView.setOnClickListener(null);
    llWorkNumberView = null;
  }
}
