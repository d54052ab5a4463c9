/*
 * Looks up the add-blood-pressure screen's views from an inflated hierarchy, stores them in the
 * activity's fields, and sends clicks on five of them to the activity's onViewClicked handler. The
 * constructor does all of the binding at once and throws if any required id is absent or has the
 * wrong view type. unbind reverses this by nulling the activity's fields and detaching the click
 * listeners. The two calls go in pairs: unbind works only on an instance whose constructor
 * finished, and only once.
 */
package com.fenrivan.followup.view.blood_pressure;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrivan.followup.R;

public class AddBloodPressureActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity's fields. unbind sets it to null, and that is how a
     * second unbind call is detected.
     */
    private AddBloodPressureActivity target;

    /**
     * Clickable views are kept here, apart from the activity's typed fields, so unbind can still
     * remove their listeners after it has nulled those fields.
     */
    private View tvDateView;
    private View tvPressureView;
    private View tvRateView;
    private View tvUnitView;
    private View tvTypeView;

    /**
     * Uses the window's decor view as the search root, so the activity's content layout must
     * already be set; otherwise the required lookups throw.
     */
    public AddBloodPressureActivity_ViewBinding(AddBloodPressureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddBloodPressureActivity_ViewBinding(final AddBloodPressureActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        View view;
        // findRequiredView throws IllegalStateException quoting this description when the id is
        // missing; castView then checks that the view really is a TextView before it is stored.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        tvDateView = view;
        // All five clickable views share one onViewClicked handler, so the activity can tell them
        // apart only by the view passed in, for example the tv_date TextView for a date tap. The
        // debouncing listener ignores further clicks until its posted re-enable has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pressure, "field 'tvPressure' and method 'onViewClicked'");
        target.tvPressure = Utils.castView(view, R.id.tv_pressure, "field 'tvPressure'", TextView.class);
        tvPressureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rate, "field 'tvRate' and method 'onViewClicked'");
        target.tvRate = Utils.castView(view, R.id.tv_rate, "field 'tvRate'", TextView.class);
        tvRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onViewClicked'");
        target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        tvUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are only bound, not made clickable, so no view reference or listener is kept
        // for them.
        target.tvDateRange = Utils.findRequiredViewAsType(source, R.id.tv_date_range, "field 'tvDateRange'", TextView.class);
        target.tvLegendPatient = Utils.findRequiredViewAsType(source, R.id.tv_legend_patient, "field 'tvLegendPatient'", TextView.class);
        target.ivBpOval = Utils.findRequiredViewAsType(source, R.id.iv_bp_oval, "field 'ivBpOval'", ImageView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        target.rlWebView = Utils.findRequiredViewAsType(source, R.id.rl_webView, "field 'rlWebView'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // This id comes from com.fenrivan.router.R, not the app's own R, so the layout must use that
        // module's recyclerView id.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.fenrivan.router.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        AddBloodPressureActivity target = this.target;
        // target is cleared before anything else, so a second unbind throws here instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the old view tree. Activity
        // code that reads these fields after unbind gets null.
        target.tvName = null;
        target.tvDate = null;
        target.tvPressure = null;
        target.tvRate = null;
        target.tvUnit = null;
        target.tvType = null;
        target.tvDateRange = null;
        target.tvLegendPatient = null;
        target.ivBpOval = null;
        target.rlNoData = null;
        target.rlWebView = null;
        target.webView = null;
        target.recyclerView = null;
        target.nestedScrollView = null;

        // Removing each listener breaks the view's link to the anonymous listener, which captures
        // the activity; the stored view reference is then dropped too.
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        tvPressureView.setOnClickListener(null);
        tvPressureView = null;
        tvRateView.setOnClickListener(null);
        tvRateView = null;
        tvUnitView.setOnClickListener(null);
        tvUnitView = null;
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
    }
}
