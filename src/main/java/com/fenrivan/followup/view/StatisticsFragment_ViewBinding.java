/*
 * Looks up each widget of the statistics screen in a root View, stores it in the matching field of
 * a StatisticsFragment, and routes user events from those widgets to eight fragment handler
 * methods. The constructor does all the work in one pass: for each id it finds the view in source,
 * casts it to the declared widget type, assigns the fragment field, and for interactive widgets
 * attaches a listener that forwards to the fragment. Forty views that carry listeners are also
 * kept in this object's own fields, because unbind needs them to detach those listeners after the
 * fragment's references have been nulled. The expected order is one construction per inflated
 * layout followed by exactly one unbind; a second unbind throws, and nothing here binds again.
 */
package com.fenrivan.followup.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrivan.followup.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * Implements ButterKnife's Unbinder. The fragment owns the bound widget fields, so reading them
 * before construction finishes or after unbind yields null.
 */
public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-unbound marker.
   * The anonymous listeners below capture the constructor parameter of the same name, not this
   * field, so clearing this field alone does not stop them calling the fragment.
   */
  private StatisticsFragment target;

  /**
   * Each of these forty fields holds a view that got a listener in the constructor and exists only
   * so unbind can remove that listener; a view bound without a listener, such as tvPerson, has no
   * counterpart here.
   */
  private View btnGroupToggleView;
  private View btnFormToggleView;
  private View tvGroupPreDateView;
  private View tvGroupLastDateView;
  private View tvGroupSearchView;
  private View rbTeamView;
  private View rbTitleView;
  private View rbCustomizeView;
  private View rbWeekView;
  private View rbMonthView;
  private View rbYearView;
  private View rlShowPieView;
  private View tvGroupMonthView;
  private View tvGroupYearView;
  private View rlShowBarView;
  /**
   * This view carries two listeners, a checked-change one and a click one, and unbind removes
   * both.
   */
  private View btnCompletionRateToggleView;
  private View cbFollowUpView;
  private View cbEducationView;
  private View cbSpecialAllView;
  private View tvCompletionRateView;
  private View llWritePreDateDoneView;
  private View llWriteLastDateDoneView;
  private View llLeaveHospitalPreDateDoneView;
  private View llLeaveHospitalLastDateDoneView;
  private View ivWeekPreView;
  private View ivWeekNextView;
  private View ivMonthPreView;
  private View ivMonthNextView;
  private View llOperativePreDateDoneView;
  private View llOperativeLastDateDoneView;
  private View tvSearchView;
  private View llWritePreDateView;
  private View llWriteLastDateView;
  private View llLeaveHospitalPreDateView;
  private View llLeaveHospitalLastDateView;
  /**
   * llPersonView, llTopicView, llFormView, ivYearPreView and ivYearNextView back views that have
   * no field on the fragment at all, so this object is the only holder of them, kept just for
   * detaching their click listeners.
   */
  private View llPersonView;
  private View llTopicView;
  private View llFormView;
  private View ivYearPreView;
  private View ivYearNextView;

  /**
   * source must be a root containing every id bound below. A missing id or a view of the wrong
   * class makes ButterKnife's Utils throw IllegalStateException at the first offending lookup,
   * leaving the fields already assigned on target set and no Unbinder returned to clear them. The
   * quoted description strings only feed those error messages.
   */
  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener, so each listener
    // block has to be attached before view is reassigned to the next lookup.
    View view;
    // Plain lookups like this only fill a fragment field; they attach no listener and keep no View
    // here, so unbind just nulls the fragment field.
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvForm = Utils.findRequiredViewAsType(source, R.id.tv_form, "field 'tvForm'", TextView.class);
    target.tvFinishedNum = Utils.findRequiredViewAsType(source, R.id.tv_finished_num, "field 'tvFinishedNum'", TextView.class);
    target.tvUnfinishedNum = Utils.findRequiredViewAsType(source, R.id.tv_unfinished_num, "field 'tvUnfinishedNum'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.rlDone = Utils.findRequiredViewAsType(source, R.id.rl_done, "field 'rlDone'", RelativeLayout.class);
    target.rlUndone = Utils.findRequiredViewAsType(source, R.id.rl_undone, "field 'rlUndone'", RelativeLayout.class);
    target.cbDone = Utils.findRequiredViewAsType(source, R.id.cb_done, "field 'cbDone'", CheckBox.class);
    target.cbUndone = Utils.findRequiredViewAsType(source, R.id.cb_undone, "field 'cbUndone'", CheckBox.class);
    // The id is read from the com.drake.brv resource class rather than the app's R; the lookup
    // still searches source, so the layout has to carry a NestedScrollView with that id.
    target.scrollView = Utils.findRequiredViewAsType(source, com.drake.brv.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // findRequiredView is used instead of findRequiredViewAsType because the untyped View is
    // needed twice: castView checks it against ToggleButton for the field, and the listener code
    // casts it to CompoundButton.
    view = Utils.findRequiredView(source, R.id.btn_group_toggle, "field 'btnGroupToggle' and method 'onToggleCheckedChanged'");
    target.btnGroupToggle = Utils.castView(view, R.id.btn_group_toggle, "field 'btnGroupToggle'", ToggleButton.class);
    // Stored so unbind can clear the checked-change listener; by then the fragment field for this
    // toggle is already null.
    btnGroupToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // A CompoundButton listener fires for user taps and for programmatic setChecked calls alike,
      // and for unchecking as well as checking, so p1 carries the new state and is false when the
      // toggle turns off.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onToggleCheckedChanged(p0, p1);
      }
    });
    // btnFormToggle shares onToggleCheckedChanged with btnGroupToggle and btnCompletionRateToggle;
    // the handler gets the button as p0, which is its only way to tell the three apart.
    view = Utils.findRequiredView(source, R.id.btn_form_toggle, "field 'btnFormToggle' and method 'onToggleCheckedChanged'");
    target.btnFormToggle = Utils.castView(view, R.id.btn_form_toggle, "field 'btnFormToggle'", ToggleButton.class);
    btnFormToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onToggleCheckedChanged(p0, p1);
      }
    });
    // Every click listener in this class is a DebouncingOnClickListener: after one click is
    // delivered, further clicks on any view using that class are dropped until a posted re-enable
    // runs on the main thread. Two quick taps on tvGroupPreDate then tvGroupLastDate within the
    // same frame therefore reach onClick only once.
    view = Utils.findRequiredView(source, R.id.tv_group_pre_date, "field 'tvGroupPreDate' and method 'onClick'");
    target.tvGroupPreDate = Utils.castView(view, R.id.tv_group_pre_date, "field 'tvGroupPreDate'", TextView.class);
    tvGroupPreDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick handles twenty-three of the views bound here, so it has to branch on p0 to know
        // which widget was tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_last_date, "field 'tvGroupLastDate' and method 'onClick'");
    target.tvGroupLastDate = Utils.castView(view, R.id.tv_group_last_date, "field 'tvGroupLastDate'", TextView.class);
    tvGroupLastDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGroupDate = Utils.findRequiredViewAsType(source, R.id.ll_group_date, "field 'llGroupDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_group_search, "field 'tvGroupSearch' and method 'onClick'");
    target.tvGroupSearch = Utils.castView(view, R.id.tv_group_search, "field 'tvGroupSearch'", TextView.class);
    tvGroupSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGroupResult = Utils.findRequiredViewAsType(source, R.id.ll_group_result, "field 'llGroupResult'", LinearLayout.class);
    target.nestFullListView = Utils.findRequiredViewAsType(source, R.id.nestFullListView, "field 'nestFullListView'", NestFullListView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    // rgRule gets no group-level listener; selection changes are reported per button through the
    // listeners attached to the individual RadioButtons below.
    target.rgRule = Utils.findRequiredViewAsType(source, R.id.rg_rule, "field 'rgRule'", RadioGroup.class);
    // rbTeam and rbTitle forward to onTeamTopicCheckedChanged, a different handler from the one
    // used by rbCustomize, rbWeek, rbMonth and rbYear.
    view = Utils.findRequiredView(source, R.id.rb_team, "field 'rbTeam' and method 'onTeamTopicCheckedChanged'");
    target.rbTeam = Utils.castView(view, R.id.rb_team, "field 'rbTeam'", RadioButton.class);
    rbTeamView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // When a checked RadioButton loses its check, for example because another button in its
        // RadioGroup was selected, this listener fires with p1 false, so one user choice can
        // produce two handler calls: one for the button turning off and one for the button turning
        // on.
        target.onTeamTopicCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_title, "field 'rbTitle' and method 'onTeamTopicCheckedChanged'");
    target.rbTitle = Utils.castView(view, R.id.rb_title, "field 'rbTitle'", RadioButton.class);
    rbTitleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onTeamTopicCheckedChanged(p0, p1);
      }
    });
    // rbCustomize, rbWeek, rbMonth and rbYear all forward to target.onCheckedChanged, passing the
    // button itself as p0 so the handler can tell the four apart.
    view = Utils.findRequiredView(source, R.id.rb_customize, "field 'rbCustomize' and method 'onCheckedChanged'");
    target.rbCustomize = Utils.castView(view, R.id.rb_customize, "field 'rbCustomize'", RadioButton.class);
    rbCustomizeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_week, "field 'rbWeek' and method 'onCheckedChanged'");
    target.rbWeek = Utils.castView(view, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    rbWeekView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_month, "field 'rbMonth' and method 'onCheckedChanged'");
    target.rbMonth = Utils.castView(view, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    rbMonthView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_year, "field 'rbYear' and method 'onCheckedChanged'");
    target.rbYear = Utils.castView(view, R.id.rb_year, "field 'rbYear'", RadioButton.class);
    rbYearView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // tvGroupWeek and rlGroupWeek are bound as plain fields without listeners; the week arrows
    // wired to changeWeek further down are separate views.
    target.tvGroupWeek = Utils.findRequiredViewAsType(source, R.id.tv_group_week, "field 'tvGroupWeek'", TextView.class);
    target.rlGroupWeek = Utils.findRequiredViewAsType(source, R.id.rl_group_week, "field 'rlGroupWeek'", RelativeLayout.class);
    // The PieChart and BarChart are bound as plain fields; no chart listener is attached in this
    // class.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.tvBarChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_chart_title, "field 'tvBarChartTitle'", TextView.class);
    target.tvPieChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_pie_chart_title, "field 'tvPieChartTitle'", TextView.class);
    target.tvPieAll = Utils.findRequiredViewAsType(source, R.id.tv_pie_all, "field 'tvPieAll'", TextView.class);
    target.tvShowPie = Utils.findRequiredViewAsType(source, R.id.tv_show_pie, "field 'tvShowPie'", TextView.class);
    target.tvShowBar = Utils.findRequiredViewAsType(source, R.id.tv_show_bar, "field 'tvShowBar'", TextView.class);
    target.rvPieLegend = Utils.findRequiredViewAsType(source, R.id.rv_pie_legend, "field 'rvPieLegend'", RecyclerView.class);
    target.rlGroupMonth = Utils.findRequiredViewAsType(source, R.id.rl_group_month, "field 'rlGroupMonth'", RelativeLayout.class);
    target.rlGroupYear = Utils.findRequiredViewAsType(source, R.id.rl_group_year, "field 'rlGroupYear'", RelativeLayout.class);
    // tvGroupMonth and tvGroupYear are tappable and go to onClick, whereas tvGroupWeek above is
    // bound without any listener.
    view = Utils.findRequiredView(source, R.id.tv_group_month, "field 'tvGroupMonth' and method 'onClick'");
    target.tvGroupMonth = Utils.castView(view, R.id.tv_group_month, "field 'tvGroupMonth'", TextView.class);
    tvGroupMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_year, "field 'tvGroupYear' and method 'onClick'");
    target.tvGroupYear = Utils.castView(view, R.id.tv_group_year, "field 'tvGroupYear'", TextView.class);
    tvGroupYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.llFormStatus = Utils.findRequiredViewAsType(source, R.id.ll_form_status, "field 'llFormStatus'", LinearLayout.class);
    // The click listener sits on rlShowPie, not on ivShowPie, so onClick receives the
    // RelativeLayout as p0 for this tap target.
    view = Utils.findRequiredView(source, R.id.rl_show_pie, "field 'rlShowPie' and method 'onClick'");
    target.rlShowPie = Utils.castView(view, R.id.rl_show_pie, "field 'rlShowPie'", RelativeLayout.class);
    rlShowPieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivShowPie = Utils.findRequiredViewAsType(source, R.id.iv_show_pie, "field 'ivShowPie'", ImageView.class);
    // rlShowBar follows the same pattern as rlShowPie: the layout takes the tap and ivShowBar is
    // only a field.
    view = Utils.findRequiredView(source, R.id.rl_show_bar, "field 'rlShowBar' and method 'onClick'");
    target.rlShowBar = Utils.castView(view, R.id.rl_show_bar, "field 'rlShowBar'", RelativeLayout.class);
    rlShowBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivShowBar = Utils.findRequiredViewAsType(source, R.id.iv_show_bar, "field 'ivShowBar'", ImageView.class);
    target.llNoChartData = Utils.findRequiredViewAsType(source, R.id.ll_no_chart_data, "field 'llNoChartData'", LinearLayout.class);
    // This is the one view given two listeners. A user tap goes through
    // CompoundButton.performClick, which toggles the state first, so onToggleCheckedChanged runs
    // before onClick for the same tap. A programmatic setChecked fires only
    // onToggleCheckedChanged, and a debounced second tap still flips the state without reaching
    // onClick.
    view = Utils.findRequiredView(source, R.id.btn_completion_rate_toggle, "field 'btnCompletionRateToggle', method 'onToggleCheckedChanged', and method 'onClick'");
    target.btnCompletionRateToggle = Utils.castView(view, R.id.btn_completion_rate_toggle, "field 'btnCompletionRateToggle'", ToggleButton.class);
    btnCompletionRateToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onToggleCheckedChanged(p0, p1);
      }
    });
    // setOnClickListener does not replace the checked-change listener set just above; the two are
    // independent slots on the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These CheckBoxes use a click listener, not a checked-change one, so onCbClick runs only for
    // user taps, by which point performClick has already flipped the box, and never for setChecked
    // calls made from code.
    view = Utils.findRequiredView(source, R.id.cb_follow_up, "field 'cbFollowUp' and method 'onCbClick'");
    target.cbFollowUp = Utils.castView(view, R.id.cb_follow_up, "field 'cbFollowUp'", CheckBox.class);
    cbFollowUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCbClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_education, "field 'cbEducation' and method 'onCbClick'");
    target.cbEducation = Utils.castView(view, R.id.cb_education, "field 'cbEducation'", CheckBox.class);
    cbEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCbClick(p0);
      }
    });
    target.tvWritePreDate = Utils.findRequiredViewAsType(source, R.id.tv_write_pre_date, "field 'tvWritePreDate'", TextView.class);
    target.tvWriteLastDate = Utils.findRequiredViewAsType(source, R.id.tv_write_last_date, "field 'tvWriteLastDate'", TextView.class);
    target.tvLeaveHospitalPreDate = Utils.findRequiredViewAsType(source, R.id.tv_leave_hospital_pre_date, "field 'tvLeaveHospitalPreDate'", TextView.class);
    target.tvLeaveHospitalLastDate = Utils.findRequiredViewAsType(source, R.id.tv_leave_hospital_last_date, "field 'tvLeaveHospitalLastDate'", TextView.class);
    // cbSpecialAll shares onCbClick with cbFollowUp and cbEducation; p0 identifies which box was
    // tapped.
    view = Utils.findRequiredView(source, R.id.cb_special_all, "field 'cbSpecialAll' and method 'onCbClick'");
    target.cbSpecialAll = Utils.castView(view, R.id.cb_special_all, "field 'cbSpecialAll'", CheckBox.class);
    cbSpecialAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCbClick(p0);
      }
    });
    target.rvSpecial = Utils.findRequiredViewAsType(source, R.id.rv_special, "field 'rvSpecial'", RecyclerView.class);
    // tvCompletionRate is a separate tap target from btnCompletionRateToggle; both reach onClick
    // and are told apart only by p0.
    view = Utils.findRequiredView(source, R.id.tv_completion_rate, "field 'tvCompletionRate' and method 'onClick'");
    target.tvCompletionRate = Utils.castView(view, R.id.tv_completion_rate, "field 'tvCompletionRate'", TextView.class);
    tvCompletionRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFormFollowUp = Utils.findRequiredViewAsType(source, R.id.ll_form_follow_up, "field 'llFormFollowUp'", LinearLayout.class);
    target.rvCompletionResult = Utils.findRequiredViewAsType(source, R.id.rv_completion_result, "field 'rvCompletionResult'", RecyclerView.class);
    target.llCompletionResult = Utils.findRequiredViewAsType(source, R.id.ll_completion_result, "field 'llCompletionResult'", LinearLayout.class);
    target.tvCheckResultLabel = Utils.findRequiredViewAsType(source, R.id.tv_check_result_label, "field 'tvCheckResultLabel'", TextView.class);
    target.llCompletionResultData = Utils.findRequiredViewAsType(source, R.id.ll_completion_result_data, "field 'llCompletionResultData'", LinearLayout.class);
    target.llNoCompletionData = Utils.findRequiredViewAsType(source, R.id.ll_no_completion_data, "field 'llNoCompletionData'", LinearLayout.class);
    target.rlCompletion = Utils.findRequiredViewAsType(source, R.id.rl_completion, "field 'rlCompletion'", RelativeLayout.class);
    target.rlForm = Utils.findRequiredViewAsType(source, R.id.rl_form, "field 'rlForm'", RelativeLayout.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.llScrollHeight = Utils.findRequiredViewAsType(source, R.id.ll_scroll_height, "field 'llScrollHeight'", LinearLayout.class);
    // These Done TextViews are plain fields; taps on the LinearLayouts bound next reach onClick
    // with the layout, not the text view, as p0.
    target.tvWritePreDateDone = Utils.findRequiredViewAsType(source, R.id.tv_write_pre_date_done, "field 'tvWritePreDateDone'", TextView.class);
    target.tvWriteLastDateDone = Utils.findRequiredViewAsType(source, R.id.tv_write_last_date_done, "field 'tvWriteLastDateDone'", TextView.class);
    target.tvLeaveHospitalPreDateDone = Utils.findRequiredViewAsType(source, R.id.tv_leave_hospital_pre_date_done, "field 'tvLeaveHospitalPreDateDone'", TextView.class);
    target.tvLeaveHospitalLastDateDone = Utils.findRequiredViewAsType(source, R.id.tv_leave_hospital_last_date_done, "field 'tvLeaveHospitalLastDateDone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_write_pre_date_done, "field 'llWritePreDateDone' and method 'onClick'");
    target.llWritePreDateDone = Utils.castView(view, R.id.ll_write_pre_date_done, "field 'llWritePreDateDone'", LinearLayout.class);
    llWritePreDateDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_write_last_date_done, "field 'llWriteLastDateDone' and method 'onClick'");
    target.llWriteLastDateDone = Utils.castView(view, R.id.ll_write_last_date_done, "field 'llWriteLastDateDone'", LinearLayout.class);
    llWriteLastDateDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_hospital_pre_date_done, "field 'llLeaveHospitalPreDateDone' and method 'onClick'");
    target.llLeaveHospitalPreDateDone = Utils.castView(view, R.id.ll_leave_hospital_pre_date_done, "field 'llLeaveHospitalPreDateDone'", LinearLayout.class);
    llLeaveHospitalPreDateDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_hospital_last_date_done, "field 'llLeaveHospitalLastDateDone' and method 'onClick'");
    target.llLeaveHospitalLastDateDone = Utils.castView(view, R.id.ll_leave_hospital_last_date_done, "field 'llLeaveHospitalLastDateDone'", LinearLayout.class);
    llLeaveHospitalLastDateDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Previous and next arrows share changeWeek, so the handler has to pick the direction from p0;
    // with debouncing, rapid repeated taps on an arrow are delivered at most once per main-loop
    // pass.
    view = Utils.findRequiredView(source, R.id.iv_week_pre, "field 'ivWeekPre' and method 'changeWeek'");
    target.ivWeekPre = Utils.castView(view, R.id.iv_week_pre, "field 'ivWeekPre'", ImageView.class);
    ivWeekPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeWeek(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_week_next, "field 'ivWeekNext' and method 'changeWeek'");
    target.ivWeekNext = Utils.castView(view, R.id.iv_week_next, "field 'ivWeekNext'", ImageView.class);
    ivWeekNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeWeek(p0);
      }
    });
    // The month arrows mirror the week arrows: both go to changeMonth and differ only in the view
    // passed as p0.
    view = Utils.findRequiredView(source, R.id.iv_month_pre, "field 'ivMonthPre' and method 'changeMonth'");
    target.ivMonthPre = Utils.castView(view, R.id.iv_month_pre, "field 'ivMonthPre'", ImageView.class);
    ivMonthPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMonth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_month_next, "field 'ivMonthNext' and method 'changeMonth'");
    target.ivMonthNext = Utils.castView(view, R.id.iv_month_next, "field 'ivMonthNext'", ImageView.class);
    ivMonthNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMonth(p0);
      }
    });
    // Plain lookups and listener blocks can be interleaved in any order, since each lookup reads
    // source independently of the others.
    target.tvOperativePreDateDone = Utils.findRequiredViewAsType(source, R.id.tv_operative_pre_date_done, "field 'tvOperativePreDateDone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_operative_pre_date_done, "field 'llOperativePreDateDone' and method 'onClick'");
    target.llOperativePreDateDone = Utils.castView(view, R.id.ll_operative_pre_date_done, "field 'llOperativePreDateDone'", LinearLayout.class);
    llOperativePreDateDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOperativeLastDateDone = Utils.findRequiredViewAsType(source, R.id.tv_operative_last_date_done, "field 'tvOperativeLastDateDone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_operative_last_date_done, "field 'llOperativeLastDateDone' and method 'onClick'");
    target.llOperativeLastDateDone = Utils.castView(view, R.id.ll_operative_last_date_done, "field 'llOperativeLastDateDone'", LinearLayout.class);
    llOperativeLastDateDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChargeDoctor = Utils.findRequiredViewAsType(source, R.id.ll_charge_doctor, "field 'llChargeDoctor'", LinearLayout.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    // tvSearch is a different view from tvGroupSearch bound earlier; both route to onClick.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'ivDone'", ImageView.class);
    target.ivUndone = Utils.findRequiredViewAsType(source, R.id.iv_undone, "field 'ivUndone'", ImageView.class);
    // These rows mirror the Done rows above: tvWritePreDate and its siblings were bound earlier as
    // plain TextViews, and the clickable LinearLayouts are bound here.
    view = Utils.findRequiredView(source, R.id.ll_write_pre_date, "field 'llWritePreDate' and method 'onClick'");
    target.llWritePreDate = Utils.castView(view, R.id.ll_write_pre_date, "field 'llWritePreDate'", LinearLayout.class);
    llWritePreDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_write_last_date, "field 'llWriteLastDate' and method 'onClick'");
    target.llWriteLastDate = Utils.castView(view, R.id.ll_write_last_date, "field 'llWriteLastDate'", LinearLayout.class);
    llWriteLastDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_hospital_pre_date, "field 'llLeaveHospitalPreDate' and method 'onClick'");
    target.llLeaveHospitalPreDate = Utils.castView(view, R.id.ll_leave_hospital_pre_date, "field 'llLeaveHospitalPreDate'", LinearLayout.class);
    llLeaveHospitalPreDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_hospital_last_date, "field 'llLeaveHospitalLastDate' and method 'onClick'");
    target.llLeaveHospitalLastDate = Utils.castView(view, R.id.ll_leave_hospital_last_date, "field 'llLeaveHospitalLastDate'", LinearLayout.class);
    llLeaveHospitalLastDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_person is bound only for its listener: the description names a method and no field, the
    // fragment gets no reference to it, and llPersonView here is the only place it is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_person, "method 'onClick'");
    llPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_topic, "method 'onClick'");
    llTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_form, "method 'onClick'");
    llFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the week and month arrows, the year arrows get no fragment field, so fragment code
    // cannot reach them through a field; changeYear still receives the tapped arrow as p0.
    view = Utils.findRequiredView(source, R.id.iv_year_pre, "method 'changeYear'");
    ivYearPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeYear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_year_next, "method 'changeYear'");
    ivYearNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeYear(p0);
      }
    });
  }

  /**
   * Reverses the constructor: nulls the fragment's widget fields, then detaches every listener and
   * drops the stored views. Afterwards fragment code that reads a bound field gets null and throws
   * NullPointerException on use, while no handler can be invoked through this binding any more.
   */
  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second call finds target already null and throws, so each binding allows exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeated call is rejected even if a later step throws
    // partway through.
    this.target = null;

    // Only fields assigned in the constructor are cleared here; the five listener-only views never
    // had fragment fields.
    target.tvPerson = null;
    target.tvTopic = null;
    target.tvForm = null;
    target.tvFinishedNum = null;
    target.tvUnfinishedNum = null;
    target.llResult = null;
    target.rlDone = null;
    target.rlUndone = null;
    target.cbDone = null;
    target.cbUndone = null;
    target.scrollView = null;
    target.btnGroupToggle = null;
    target.btnFormToggle = null;
    target.tvGroupPreDate = null;
    target.tvGroupLastDate = null;
    target.llGroupDate = null;
    target.tvGroupSearch = null;
    target.llGroupResult = null;
    target.nestFullListView = null;
    target.tvRule = null;
    target.rgRule = null;
    target.rbTeam = null;
    target.rbTitle = null;
    target.rbCustomize = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.rbYear = null;
    target.tvGroupWeek = null;
    target.rlGroupWeek = null;
    target.pieChart = null;
    target.barChart = null;
    target.tvBarChartTitle = null;
    target.tvPieChartTitle = null;
    target.tvPieAll = null;
    target.tvShowPie = null;
    target.tvShowBar = null;
    target.rvPieLegend = null;
    target.rlGroupMonth = null;
    target.rlGroupYear = null;
    target.tvGroupMonth = null;
    target.tvGroupYear = null;
    target.llGroup = null;
    target.llFormStatus = null;
    target.rlShowPie = null;
    target.ivShowPie = null;
    target.rlShowBar = null;
    target.ivShowBar = null;
    target.llNoChartData = null;
    target.btnCompletionRateToggle = null;
    target.cbFollowUp = null;
    target.cbEducation = null;
    target.tvWritePreDate = null;
    target.tvWriteLastDate = null;
    target.tvLeaveHospitalPreDate = null;
    target.tvLeaveHospitalLastDate = null;
    target.cbSpecialAll = null;
    target.rvSpecial = null;
    target.tvCompletionRate = null;
    target.llFormFollowUp = null;
    target.rvCompletionResult = null;
    target.llCompletionResult = null;
    target.tvCheckResultLabel = null;
    target.llCompletionResultData = null;
    target.llNoCompletionData = null;
    target.rlCompletion = null;
    target.rlForm = null;
    target.rlGroup = null;
    target.llScrollHeight = null;
    target.tvWritePreDateDone = null;
    target.tvWriteLastDateDone = null;
    target.tvLeaveHospitalPreDateDone = null;
    target.tvLeaveHospitalLastDateDone = null;
    target.llWritePreDateDone = null;
    target.llWriteLastDateDone = null;
    target.llLeaveHospitalPreDateDone = null;
    target.llLeaveHospitalLastDateDone = null;
    target.ivWeekPre = null;
    target.ivWeekNext = null;
    target.ivMonthPre = null;
    target.ivMonthNext = null;
    target.tvOperativePreDateDone = null;
    target.llOperativePreDateDone = null;
    target.tvOperativeLastDateDone = null;
    target.llOperativeLastDateDone = null;
    target.llChargeDoctor = null;
    target.tvDoctor = null;
    target.tvSearch = null;
    target.ivDone = null;
    target.ivUndone = null;
    target.llWritePreDate = null;
    target.llWriteLastDate = null;
    target.llLeaveHospitalPreDate = null;
    target.llLeaveHospitalLastDate = null;

    ((CompoundButton) btnGroupToggleView).setOnCheckedChangeListener(null);
    // Listeners are removed before the stored reference is dropped. The anonymous listener objects
    // hold the fragment through the captured constructor parameter, so leaving them on a view that
    // outlives the fragment would keep the fragment reachable and let a late event call into it.
    btnGroupToggleView = null;
    ((CompoundButton) btnFormToggleView).setOnCheckedChangeListener(null);
    btnFormToggleView = null;
    // The view stays clickable, because setOnClickListener never resets that flag, but taps no
    // longer reach the fragment.
    tvGroupPreDateView.setOnClickListener(null);
    tvGroupPreDateView = null;
    tvGroupLastDateView.setOnClickListener(null);
    tvGroupLastDateView = null;
    tvGroupSearchView.setOnClickListener(null);
    tvGroupSearchView = null;
    ((CompoundButton) rbTeamView).setOnCheckedChangeListener(null);
    // This cast repeats the constructor's and holds because the same object was already cast to
    // RadioButton there.
    rbTeamView = null;
    ((CompoundButton) rbTitleView).setOnCheckedChangeListener(null);
    rbTitleView = null;
    ((CompoundButton) rbCustomizeView).setOnCheckedChangeListener(null);
    rbCustomizeView = null;
    ((CompoundButton) rbWeekView).setOnCheckedChangeListener(null);
    rbWeekView = null;
    ((CompoundButton) rbMonthView).setOnCheckedChangeListener(null);
    rbMonthView = null;
    ((CompoundButton) rbYearView).setOnCheckedChangeListener(null);
    rbYearView = null;
    tvGroupMonthView.setOnClickListener(null);
    tvGroupMonthView = null;
    tvGroupYearView.setOnClickListener(null);
    tvGroupYearView = null;
    rlShowPieView.setOnClickListener(null);
    rlShowPieView = null;
    rlShowBarView.setOnClickListener(null);
    rlShowBarView = null;
    ((CompoundButton) btnCompletionRateToggleView).setOnCheckedChangeListener(null);
    // Both listeners on this view are removed, matching the two attached in the constructor;
    // removing only one would leave a path back into the fragment.
    btnCompletionRateToggleView.setOnClickListener(null);
    btnCompletionRateToggleView = null;
    cbFollowUpView.setOnClickListener(null);
    cbFollowUpView = null;
    cbEducationView.setOnClickListener(null);
    cbEducationView = null;
    cbSpecialAllView.setOnClickListener(null);
    cbSpecialAllView = null;
    tvCompletionRateView.setOnClickListener(null);
    tvCompletionRateView = null;
    llWritePreDateDoneView.setOnClickListener(null);
    llWritePreDateDoneView = null;
    llWriteLastDateDoneView.setOnClickListener(null);
    llWriteLastDateDoneView = null;
    llLeaveHospitalPreDateDoneView.setOnClickListener(null);
    llLeaveHospitalPreDateDoneView = null;
    llLeaveHospitalLastDateDoneView.setOnClickListener(null);
    llLeaveHospitalLastDateDoneView = null;
    ivWeekPreView.setOnClickListener(null);
    ivWeekPreView = null;
    ivWeekNextView.setOnClickListener(null);
    ivWeekNextView = null;
    ivMonthPreView.setOnClickListener(null);
    ivMonthPreView = null;
    ivMonthNextView.setOnClickListener(null);
    ivMonthNextView = null;
    llOperativePreDateDoneView.setOnClickListener(null);
    llOperativePreDateDoneView = null;
    llOperativeLastDateDoneView.setOnClickListener(null);
    llOperativeLastDateDoneView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llWritePreDateView.setOnClickListener(null);
    llWritePreDateView = null;
    llWriteLastDateView.setOnClickListener(null);
    llWriteLastDateView = null;
    llLeaveHospitalPreDateView.setOnClickListener(null);
    llLeaveHospitalPreDateView = null;
    llLeaveHospitalLastDateView.setOnClickListener(null);
    llLeaveHospitalLastDateView = null;
    // The listener-only views come last; since the fragment never held them, these fields are the
    // only references this class can use to detach them.
    llPersonView.setOnClickListener(null);
    llPersonView = null;
    llTopicView.setOnClickListener(null);
    llTopicView = null;
    llFormView.setOnClickListener(null);
    llFormView = null;
    ivYearPreView.setOnClickListener(null);
    ivYearPreView = null;
    ivYearNextView.setOnClickListener(null);
    ivYearNextView = null;
  }
}
