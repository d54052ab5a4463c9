/*
 * Holds one typed reference for each view of the statistics screen layout,
 * R.layout.fragment_statistics, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. A caller uses one of the inflate or bind overloads.
 * These pass the layout id and a binding component to ViewDataBinding, which returns an instance
 * of this abstract type. The instance's protected constructor stores every view in a public final
 * field. The overloads without a component use DataBindingUtil.getDefaultComponent(), so apart
 * from the views the class keeps no state of its own.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.fenrivan.library.widget.TitleBar;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * Because the class is abstract, no instance is ever built with new here. Objects come back from
 * ViewDataBinding.inflateInternal or bind, keyed by the layout id, and callers then reach views
 * directly through the fields. The field name prefixes follow the view type: bar and pie charts,
 * btn ToggleButton, cb CheckBox, et EditText, iv ImageView, ll LinearLayout, rb RadioButton, rg
 * RadioGroup, rl RelativeLayout, rv RecyclerView, tv TextView.
 */
public abstract class FragmentStatisticsBinding extends ViewDataBinding {
    /**
     * barChart and pieChart (declared further down) are MPAndroidChart views. They stay empty
     * until a caller gives them data and refreshes them through that library's API.
     */
    public final BarChart barChart;
    /**
     * The three ToggleButtons keep their own checked state between clicks. Code that reads them
     * sees whichever state the user last left, not a value held in this class.
     */
    public final ToggleButton btnCompletionRateToggle;
    public final ToggleButton btnFormToggle;
    public final ToggleButton btnGroupToggle;
    /**
     * Each CheckBox is a separate view with its own checked flag. Nothing here links them, so
     * rules such as cbSpecialAll affecting others must live in the calling code.
     */
    public final CheckBox cbDone;
    public final CheckBox cbEducation;
    public final CheckBox cbFollowUp;
    public final CheckBox cbSpecialAll;
    public final CheckBox cbUndone;
    /**
     * Thirteen EditText fields; user input is read through getText(). They are final references,
     * so the view object never changes, but its text does.
     */
    public final EditText etCompDoctor;
    public final EditText etCompNurse;
    public final EditText etConditionDoctor;
    public final EditText etConditionForm;
    public final EditText etConditionNurse;
    public final EditText etConditionTopic;
    public final EditText etDoctor;
    public final EditText etDoctorNurseDepartment;
    public final EditText etDoctorNurseName;
    public final EditText etNurse;
    public final EditText etPatientDoctor;
    public final EditText etPatientName;
    public final EditText etPatientNurse;
    public final EditText etVisitDepartment;
    /**
     * ImageView fields, several paired by name, such as the Pre and Next pairs for week, month and
     * year. Their click handling and images are set outside this class.
     */
    public final ImageView ivCompDoctorArrow;
    public final ImageView ivConditionDoctorArrow;
    public final ImageView ivConditionFormArrow;
    public final ImageView ivConditionTopicArrow;
    public final ImageView ivDoctorArrow;
    public final ImageView ivDoctorNurseArrow;
    public final ImageView ivDone;
    public final ImageView ivMonthNext;
    public final ImageView ivMonthPre;
    public final ImageView ivPatientDoctorArrow;
    public final ImageView ivShowBar;
    public final ImageView ivShowPie;
    public final ImageView ivUndone;
    public final ImageView ivWeekNext;
    public final ImageView ivWeekPre;
    public final ImageView ivYearNext;
    public final ImageView ivYearPre;
    /**
     * LinearLayout fields used as containers in the layout. Callers commonly show or hide whole
     * sections through these references, so a layout id renamed in the XML must be renamed here
     * too.
     */
    public final LinearLayout llChargeDoctor;
    public final LinearLayout llChargeNurse;
    public final LinearLayout llCompNurse;
    public final LinearLayout llCompletionResult;
    public final LinearLayout llCompletionResultData;
    public final LinearLayout llConditionDoctor;
    public final LinearLayout llConditionDoctorNurse;
    public final LinearLayout llConditionForm;
    public final LinearLayout llConditionNurse;
    public final LinearLayout llConditionPatient;
    public final LinearLayout llDimension;
    public final LinearLayout llDoctor;
    public final LinearLayout llDoctorNurseCompletionResult;
    public final LinearLayout llForm;
    public final LinearLayout llFormFollowUp;
    public final LinearLayout llFormStatus;
    public final LinearLayout llGroup;
    public final LinearLayout llGroupDate;
    public final LinearLayout llGroupResult;
    public final LinearLayout llLeaveHospitalLastDate;
    public final LinearLayout llLeaveHospitalLastDateDone;
    public final LinearLayout llLeaveHospitalPreDate;
    public final LinearLayout llLeaveHospitalPreDateDone;
    public final LinearLayout llNoChartData;
    public final LinearLayout llNoCompletionData;
    public final LinearLayout llNurse;
    public final LinearLayout llOperativeLastDateDone;
    public final LinearLayout llOperativePreDateDone;
    public final LinearLayout llPatientCompletionResult;
    public final LinearLayout llPatientDoctor;
    public final LinearLayout llPatientLeaveHospitalLastDate;
    public final LinearLayout llPatientLeaveHospitalPreDate;
    public final LinearLayout llPatientNurse;
    public final LinearLayout llPatientOperativeLastDate;
    public final LinearLayout llPatientOperativePreDate;
    public final LinearLayout llPerson;
    public final LinearLayout llResult;
    public final LinearLayout llScrollHeight;
    public final LinearLayout llTopic;
    public final LinearLayout llVisitLastDate;
    public final LinearLayout llVisitPreDate;
    public final LinearLayout llWriteLastDate;
    public final LinearLayout llWriteLastDateDone;
    public final LinearLayout llWritePreDate;
    public final LinearLayout llWritePreDateDone;
    /**
     * Title bar widget from the project's own library package. It is typed by its own class, so
     * callers can use its specific methods without casting.
     */
    public final TitleBar mTitleBar;
    /**
     * List view from an imported third-party library; the field only holds the reference, and
     * filling it is left to callers.
     */
    public final NestFullListView nestFullListView;
    public final PieChart pieChart;
    /**
     * Six RadioButton fields and, below them, the RadioGroup rgRule. Whether a given button sits
     * inside rgRule is decided by the layout, not by this class.
     */
    public final RadioButton rbCustomize;
    public final RadioButton rbMonth;
    public final RadioButton rbTeam;
    public final RadioButton rbTitle;
    public final RadioButton rbWeek;
    public final RadioButton rbYear;
    public final RadioGroup rgRule;
    /**
     * RelativeLayout fields; like the LinearLayouts, they are plain references with no behaviour
     * attached here.
     */
    public final RelativeLayout rlCompletion;
    public final RelativeLayout rlDone;
    public final RelativeLayout rlForm;
    public final RelativeLayout rlGroup;
    public final RelativeLayout rlGroupMonth;
    public final RelativeLayout rlGroupWeek;
    public final RelativeLayout rlGroupYear;
    public final RelativeLayout rlShowBar;
    public final RelativeLayout rlShowPie;
    public final RelativeLayout rlUndone;
    /**
     * Five RecyclerView fields. A RecyclerView shows nothing until a LayoutManager and an adapter
     * are set on it, and that setup happens outside this binding.
     */
    public final RecyclerView rvCompletionResult;
    public final RecyclerView rvDoctorNurseCompletionResult;
    public final RecyclerView rvPatientCompletionResult;
    public final RecyclerView rvPieLegend;
    public final RecyclerView rvSpecial;
    /**
     * The NestedScrollView reference lets callers scroll or measure the scrolling content from
     * code.
     */
    public final NestedScrollView scrollView;
    /**
     * TextView fields. Their text, for example counts or dates, is written by callers, since this
     * binding declares no bound variables that would fill them.
     */
    public final TextView tvBarChartTitle;
    public final TextView tvCheckResultLabel;
    public final TextView tvCompletionRate;
    public final TextView tvConditionCompletionRate;
    public final TextView tvDimension;
    public final TextView tvFinishedNum;
    public final TextView tvForm;
    public final TextView tvGroupLastDate;
    public final TextView tvGroupMonth;
    public final TextView tvGroupPreDate;
    public final TextView tvGroupSearch;
    public final TextView tvGroupWeek;
    public final TextView tvGroupYear;
    public final TextView tvLeaveHospitalLastDate;
    public final TextView tvLeaveHospitalLastDateDone;
    public final TextView tvLeaveHospitalPreDate;
    public final TextView tvLeaveHospitalPreDateDone;
    public final TextView tvOperativeLastDateDone;
    public final TextView tvOperativePreDateDone;
    public final TextView tvPatientCompletionRate;
    public final TextView tvPatientLeaveHospitalLastDate;
    public final TextView tvPatientLeaveHospitalPreDate;
    public final TextView tvPatientOperativeLastDate;
    public final TextView tvPatientOperativePreDate;
    public final TextView tvPerson;
    public final TextView tvPieAll;
    public final TextView tvPieChartTitle;
    public final TextView tvRule;
    public final TextView tvSearch;
    public final TextView tvShowBar;
    public final TextView tvShowPie;
    public final TextView tvTopic;
    public final TextView tvUnfinishedNum;
    public final TextView tvVisitLastDate;
    public final TextView tvVisitPreDate;
    public final TextView tvWriteLastDate;
    public final TextView tvWriteLastDateDone;
    public final TextView tvWritePreDate;
    public final TextView tvWritePreDateDone;

    /**
     * Takes the three ViewDataBinding arguments first, then one view per field, in the same
     * alphabetical-by-type order as the field list. Many parameters share a type, so swapping two
     * EditText or TextView arguments would still compile but would wire each field to the wrong
     * view. The caller must keep exactly this order.
     */
    protected FragmentStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount, BarChart barChart,
            ToggleButton btnCompletionRateToggle, ToggleButton btnFormToggle, ToggleButton btnGroupToggle,
            CheckBox cbDone, CheckBox cbEducation, CheckBox cbFollowUp, CheckBox cbSpecialAll, CheckBox cbUndone,
            EditText etCompDoctor, EditText etCompNurse, EditText etConditionDoctor, EditText etConditionForm,
            EditText etConditionNurse, EditText etConditionTopic, EditText etDoctor, EditText etDoctorNurseDepartment,
            EditText etDoctorNurseName, EditText etNurse, EditText etPatientDoctor, EditText etPatientName,
            EditText etPatientNurse, EditText etVisitDepartment, ImageView ivCompDoctorArrow,
            ImageView ivConditionDoctorArrow, ImageView ivConditionFormArrow, ImageView ivConditionTopicArrow,
            ImageView ivDoctorArrow, ImageView ivDoctorNurseArrow, ImageView ivDone, ImageView ivMonthNext,
            ImageView ivMonthPre, ImageView ivPatientDoctorArrow, ImageView ivShowBar, ImageView ivShowPie,
            ImageView ivUndone, ImageView ivWeekNext, ImageView ivWeekPre, ImageView ivYearNext, ImageView ivYearPre,
            LinearLayout llChargeDoctor, LinearLayout llChargeNurse, LinearLayout llCompNurse,
            LinearLayout llCompletionResult, LinearLayout llCompletionResultData, LinearLayout llConditionDoctor,
            LinearLayout llConditionDoctorNurse, LinearLayout llConditionForm, LinearLayout llConditionNurse,
            LinearLayout llConditionPatient, LinearLayout llDimension, LinearLayout llDoctor,
            LinearLayout llDoctorNurseCompletionResult, LinearLayout llForm, LinearLayout llFormFollowUp,
            LinearLayout llFormStatus, LinearLayout llGroup, LinearLayout llGroupDate, LinearLayout llGroupResult,
            LinearLayout llLeaveHospitalLastDate, LinearLayout llLeaveHospitalLastDateDone,
            LinearLayout llLeaveHospitalPreDate, LinearLayout llLeaveHospitalPreDateDone, LinearLayout llNoChartData,
            LinearLayout llNoCompletionData, LinearLayout llNurse, LinearLayout llOperativeLastDateDone,
            LinearLayout llOperativePreDateDone, LinearLayout llPatientCompletionResult, LinearLayout llPatientDoctor,
            LinearLayout llPatientLeaveHospitalLastDate, LinearLayout llPatientLeaveHospitalPreDate,
            LinearLayout llPatientNurse, LinearLayout llPatientOperativeLastDate,
            LinearLayout llPatientOperativePreDate, LinearLayout llPerson, LinearLayout llResult,
            LinearLayout llScrollHeight, LinearLayout llTopic, LinearLayout llVisitLastDate,
            LinearLayout llVisitPreDate, LinearLayout llWriteLastDate, LinearLayout llWriteLastDateDone,
            LinearLayout llWritePreDate, LinearLayout llWritePreDateDone, TitleBar mTitleBar,
            NestFullListView nestFullListView, PieChart pieChart, RadioButton rbCustomize, RadioButton rbMonth,
            RadioButton rbTeam, RadioButton rbTitle, RadioButton rbWeek, RadioButton rbYear, RadioGroup rgRule,
            RelativeLayout rlCompletion, RelativeLayout rlDone, RelativeLayout rlForm, RelativeLayout rlGroup,
            RelativeLayout rlGroupMonth, RelativeLayout rlGroupWeek, RelativeLayout rlGroupYear,
            RelativeLayout rlShowBar, RelativeLayout rlShowPie, RelativeLayout rlUndone,
            RecyclerView rvCompletionResult, RecyclerView rvDoctorNurseCompletionResult,
            RecyclerView rvPatientCompletionResult, RecyclerView rvPieLegend, RecyclerView rvSpecial,
            NestedScrollView scrollView, TextView tvBarChartTitle, TextView tvCheckResultLabel,
            TextView tvCompletionRate, TextView tvConditionCompletionRate, TextView tvDimension, TextView tvFinishedNum,
            TextView tvForm, TextView tvGroupLastDate, TextView tvGroupMonth, TextView tvGroupPreDate,
            TextView tvGroupSearch, TextView tvGroupWeek, TextView tvGroupYear, TextView tvLeaveHospitalLastDate,
            TextView tvLeaveHospitalLastDateDone, TextView tvLeaveHospitalPreDate, TextView tvLeaveHospitalPreDateDone,
            TextView tvOperativeLastDateDone, TextView tvOperativePreDateDone, TextView tvPatientCompletionRate,
            TextView tvPatientLeaveHospitalLastDate, TextView tvPatientLeaveHospitalPreDate,
            TextView tvPatientOperativeLastDate, TextView tvPatientOperativePreDate, TextView tvPerson,
            TextView tvPieAll, TextView tvPieChartTitle, TextView tvRule, TextView tvSearch, TextView tvShowBar,
            TextView tvShowPie, TextView tvTopic, TextView tvUnfinishedNum, TextView tvVisitLastDate,
            TextView tvVisitPreDate, TextView tvWriteLastDate, TextView tvWriteLastDateDone, TextView tvWritePreDate,
            TextView tvWritePreDateDone) {
        // Java requires the superclass call first. It hands the binding component, the root view
        // and the count of observed local fields to ViewDataBinding before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one constructor argument into its final field. Since the fields
        // are final, this is the only place they can be set, and all of them are set before the
        // constructor returns.
        this.barChart = barChart;
        this.btnCompletionRateToggle = btnCompletionRateToggle;
        this.btnFormToggle = btnFormToggle;
        this.btnGroupToggle = btnGroupToggle;
        this.cbDone = cbDone;
        this.cbEducation = cbEducation;
        this.cbFollowUp = cbFollowUp;
        this.cbSpecialAll = cbSpecialAll;
        this.cbUndone = cbUndone;
        this.etCompDoctor = etCompDoctor;
        this.etCompNurse = etCompNurse;
        this.etConditionDoctor = etConditionDoctor;
        this.etConditionForm = etConditionForm;
        this.etConditionNurse = etConditionNurse;
        this.etConditionTopic = etConditionTopic;
        this.etDoctor = etDoctor;
        this.etDoctorNurseDepartment = etDoctorNurseDepartment;
        this.etDoctorNurseName = etDoctorNurseName;
        this.etNurse = etNurse;
        this.etPatientDoctor = etPatientDoctor;
        this.etPatientName = etPatientName;
        this.etPatientNurse = etPatientNurse;
        this.etVisitDepartment = etVisitDepartment;
        this.ivCompDoctorArrow = ivCompDoctorArrow;
        this.ivConditionDoctorArrow = ivConditionDoctorArrow;
        this.ivConditionFormArrow = ivConditionFormArrow;
        this.ivConditionTopicArrow = ivConditionTopicArrow;
        this.ivDoctorArrow = ivDoctorArrow;
        this.ivDoctorNurseArrow = ivDoctorNurseArrow;
        this.ivDone = ivDone;
        this.ivMonthNext = ivMonthNext;
        this.ivMonthPre = ivMonthPre;
        this.ivPatientDoctorArrow = ivPatientDoctorArrow;
        this.ivShowBar = ivShowBar;
        this.ivShowPie = ivShowPie;
        this.ivUndone = ivUndone;
        this.ivWeekNext = ivWeekNext;
        this.ivWeekPre = ivWeekPre;
        this.ivYearNext = ivYearNext;
        this.ivYearPre = ivYearPre;
        this.llChargeDoctor = llChargeDoctor;
        this.llChargeNurse = llChargeNurse;
        this.llCompNurse = llCompNurse;
        this.llCompletionResult = llCompletionResult;
        this.llCompletionResultData = llCompletionResultData;
        this.llConditionDoctor = llConditionDoctor;
        this.llConditionDoctorNurse = llConditionDoctorNurse;
        this.llConditionForm = llConditionForm;
        this.llConditionNurse = llConditionNurse;
        this.llConditionPatient = llConditionPatient;
        this.llDimension = llDimension;
        this.llDoctor = llDoctor;
        this.llDoctorNurseCompletionResult = llDoctorNurseCompletionResult;
        this.llForm = llForm;
        this.llFormFollowUp = llFormFollowUp;
        this.llFormStatus = llFormStatus;
        this.llGroup = llGroup;
        this.llGroupDate = llGroupDate;
        this.llGroupResult = llGroupResult;
        this.llLeaveHospitalLastDate = llLeaveHospitalLastDate;
        this.llLeaveHospitalLastDateDone = llLeaveHospitalLastDateDone;
        this.llLeaveHospitalPreDate = llLeaveHospitalPreDate;
        this.llLeaveHospitalPreDateDone = llLeaveHospitalPreDateDone;
        this.llNoChartData = llNoChartData;
        this.llNoCompletionData = llNoCompletionData;
        this.llNurse = llNurse;
        this.llOperativeLastDateDone = llOperativeLastDateDone;
        this.llOperativePreDateDone = llOperativePreDateDone;
        this.llPatientCompletionResult = llPatientCompletionResult;
        this.llPatientDoctor = llPatientDoctor;
        this.llPatientLeaveHospitalLastDate = llPatientLeaveHospitalLastDate;
        this.llPatientLeaveHospitalPreDate = llPatientLeaveHospitalPreDate;
        this.llPatientNurse = llPatientNurse;
        this.llPatientOperativeLastDate = llPatientOperativeLastDate;
        this.llPatientOperativePreDate = llPatientOperativePreDate;
        this.llPerson = llPerson;
        this.llResult = llResult;
        this.llScrollHeight = llScrollHeight;
        this.llTopic = llTopic;
        this.llVisitLastDate = llVisitLastDate;
        this.llVisitPreDate = llVisitPreDate;
        this.llWriteLastDate = llWriteLastDate;
        this.llWriteLastDateDone = llWriteLastDateDone;
        this.llWritePreDate = llWritePreDate;
        this.llWritePreDateDone = llWritePreDateDone;
        this.mTitleBar = mTitleBar;
        this.nestFullListView = nestFullListView;
        this.pieChart = pieChart;
        this.rbCustomize = rbCustomize;
        this.rbMonth = rbMonth;
        this.rbTeam = rbTeam;
        this.rbTitle = rbTitle;
        this.rbWeek = rbWeek;
        this.rbYear = rbYear;
        this.rgRule = rgRule;
        this.rlCompletion = rlCompletion;
        this.rlDone = rlDone;
        this.rlForm = rlForm;
        this.rlGroup = rlGroup;
        this.rlGroupMonth = rlGroupMonth;
        this.rlGroupWeek = rlGroupWeek;
        this.rlGroupYear = rlGroupYear;
        this.rlShowBar = rlShowBar;
        this.rlShowPie = rlShowPie;
        this.rlUndone = rlUndone;
        this.rvCompletionResult = rvCompletionResult;
        this.rvDoctorNurseCompletionResult = rvDoctorNurseCompletionResult;
        this.rvPatientCompletionResult = rvPatientCompletionResult;
        this.rvPieLegend = rvPieLegend;
        this.rvSpecial = rvSpecial;
        this.scrollView = scrollView;
        this.tvBarChartTitle = tvBarChartTitle;
        this.tvCheckResultLabel = tvCheckResultLabel;
        this.tvCompletionRate = tvCompletionRate;
        this.tvConditionCompletionRate = tvConditionCompletionRate;
        this.tvDimension = tvDimension;
        this.tvFinishedNum = tvFinishedNum;
        this.tvForm = tvForm;
        this.tvGroupLastDate = tvGroupLastDate;
        this.tvGroupMonth = tvGroupMonth;
        this.tvGroupPreDate = tvGroupPreDate;
        this.tvGroupSearch = tvGroupSearch;
        this.tvGroupWeek = tvGroupWeek;
        this.tvGroupYear = tvGroupYear;
        this.tvLeaveHospitalLastDate = tvLeaveHospitalLastDate;
        this.tvLeaveHospitalLastDateDone = tvLeaveHospitalLastDateDone;
        this.tvLeaveHospitalPreDate = tvLeaveHospitalPreDate;
        this.tvLeaveHospitalPreDateDone = tvLeaveHospitalPreDateDone;
        this.tvOperativeLastDateDone = tvOperativeLastDateDone;
        this.tvOperativePreDateDone = tvOperativePreDateDone;
        this.tvPatientCompletionRate = tvPatientCompletionRate;
        this.tvPatientLeaveHospitalLastDate = tvPatientLeaveHospitalLastDate;
        this.tvPatientLeaveHospitalPreDate = tvPatientLeaveHospitalPreDate;
        this.tvPatientOperativeLastDate = tvPatientOperativeLastDate;
        this.tvPatientOperativePreDate = tvPatientOperativePreDate;
        this.tvPerson = tvPerson;
        this.tvPieAll = tvPieAll;
        this.tvPieChartTitle = tvPieChartTitle;
        this.tvRule = tvRule;
        this.tvSearch = tvSearch;
        this.tvShowBar = tvShowBar;
        this.tvShowPie = tvShowPie;
        this.tvTopic = tvTopic;
        this.tvUnfinishedNum = tvUnfinishedNum;
        this.tvVisitLastDate = tvVisitLastDate;
        this.tvVisitPreDate = tvVisitPreDate;
        this.tvWriteLastDate = tvWriteLastDate;
        this.tvWriteLastDateDone = tvWriteLastDateDone;
        this.tvWritePreDate = tvWritePreDate;
        this.tvWritePreDateDone = tvWritePreDateDone;
    }

    /**
     * Inflates with the default binding component. When attachToParent is true, the root is added
     * to viewGroup. When viewGroup is null, LayoutInflater has no parent from which to build the
     * root's layout parameters.
     */
    @NonNull
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Forwards to the four-argument overload, so every inflate with a parent ends up in the
        // same inflateInternal call.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that accepts an explicit component object, which may be null. It is kept
     * so callers can pass a component other than the default.
     */
    @NonNull
    @Deprecated
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent, @Nullable Object component) {
        // Passes the fixed layout id R.layout.fragment_statistics. The explicit type argument
        // makes inflateInternal return this binding type without a separate cast.
        return ViewDataBinding.<FragmentStatisticsBinding>inflateInternal(inflater, R.layout.fragment_statistics, viewGroup, attachToParent, component);
    }

    /**
     * Inflates with no parent and without attaching. The caller must place getRoot() into a view
     * tree or return it from wherever it is needed.
     */
    @NonNull
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, the same source as the three-argument inflate, so both paths
        // get consistent behaviour.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated no-parent overload that takes a component; the layout is never attached to
     * anything.
     */
    @NonNull
    @Deprecated
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToParent false are fixed here. For example, inflate(inflater)
        // becomes inflateInternal(inflater, layout, null, false, default component).
        return ViewDataBinding.<FragmentStatisticsBinding>inflateInternal(inflater, R.layout.fragment_statistics, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_statistics instead of inflating a new
     * one. Callers use this when the view came from elsewhere.
     */
    public static FragmentStatisticsBinding bind(@NonNull View view) {
        // Supplies the default component, matching the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated bind overload that takes an explicit component. It delegates to the inherited
     * static bind with the same layout id used when inflating.
     */
    @Deprecated
    public static FragmentStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id argument selects the binding class for this layout, and the cast narrows
        // the result to this type for callers.
        return (FragmentStatisticsBinding)bind(component, view, R.layout.fragment_statistics);
    }
}
