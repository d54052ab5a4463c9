/*
 * Drives a statistics screen with three collapsible panels: a grouping panel that counts dossiers
 * per topic over a chosen period and shows them as a list, a pie chart and a bar chart; a form
 * completion count panel; and a completion-rate panel that switches between form, patient and
 * doctor/nurse dimensions. initData wires listeners, adapters and default dates, then loads topic
 * lists and, for some screen types, charge doctor and nurse lists that turn free-text name fields
 * into pickers. The form-dimension selection lives in shared state: checked flags on
 * completionTopicList, the form ids in checkFormList, a per-topic map mapCheckFormList, and
 * tempCheckFormList, which the form dialog edits before its OK button copies it into
 * checkFormList. Each search method checks its date ranges by comparing text, builds request
 * values from the views and these fields, and renders the reply through adapters and visibility
 * switches.
 */
package com.fenrivan.followup.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.local.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.StatisticsApi;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.databinding.FragmentStatisticsBinding;
import com.fenrivan.followup.entity.BottomDimension;
import com.fenrivan.followup.entity.BottomForm;
import com.fenrivan.followup.entity.BottomPerson;
import com.fenrivan.followup.entity.BottomTopic;
import com.fenrivan.followup.entity.FormNum;
import com.fenrivan.followup.entity.StaChargeForm;
import com.fenrivan.followup.entity.statistics.CompletionForm;
import com.fenrivan.followup.entity.statistics.CompletionRateResult;
import com.fenrivan.followup.entity.statistics.CompletionTopic;
import com.fenrivan.followup.entity.statistics.DoctorNurse;
import com.fenrivan.followup.entity.statistics.FormCompletionDoctor;
import com.fenrivan.followup.entity.statistics.FormCompletionPatient;
import com.fenrivan.followup.entity.statistics.GroupCount;
import com.fenrivan.followup.entity.statistics.PatientCompletionRateResult;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.util.CheckBoxUtil;
import com.fenrivan.followup.util.DateUtil;
import com.fenrivan.followup.util.DensityUtils;
import com.fenrivan.followup.util.DialogFactory;
import com.fenrivan.followup.util.DrawableUtils;
import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.view.statistics.BarMarkerView;
import com.fenrivan.followup.view.statistics.CompletionRateResultAdapter;
import com.fenrivan.followup.view.statistics.CustomXAxisValueFormatter;
import com.fenrivan.followup.view.statistics.CustomYAxisValueFormatter;
import com.fenrivan.followup.view.statistics.DoctorNurseCompletionResultAdapter;
import com.fenrivan.followup.view.statistics.FormListActivity;
import com.fenrivan.followup.view.statistics.PatientCompletionRateResultAdapter;
import com.fenrivan.followup.view.statistics.PercentFormatter;
import com.fenrivan.followup.view.statistics.PieMarkerView;
import com.fenrivan.followup.view.workbench.StaChargeDialogView;
import com.fenrivan.followup.view.workbench.StaConditionFormDialogView;
import com.fenrivan.followup.view.workbench.StaConditionTopicDialogView;
import com.fenrivan.followup.view.workbench.StaDoctorNurseDialogView;
import com.fenrivan.followup.view.workbench.StaFormDialogView;
import com.fenrivan.followup.view.workbench.StaTitleDialogView;
import com.fenrivan.followup.view.workbench.StatisticsActivity;
import com.fenrivan.library.common.MemoryCache;
import com.drake.statelayout.StateLayout;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.lxj.xpopup.XPopup;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Hosted by StatisticsActivity: initData casts getActivity() to that class and reads getType() to
 * decide which panel starts expanded and whether the charge doctor and nurse lists are loaded.
 */
public class StatisticsFragment extends Fragment {
    /**
     * Set in onAttach and used for toasts, dialogs, date pickers, analytics events and layout
     * managers; the window manager of this Activity sizes the form selection dialog.
     */
    private Activity mContext;
    private FragmentStatisticsBinding binding;

    /**
     * "0000" is the value the topic and form pickers treat as "every item preselected". The
     * tvTopic text watcher overwrites it with the tag of the chosen topic.
     */
    private String topicId = "0000";
    /**
     * Same "0000" convention as topicId; the tvTopic watcher resets it to "0000" whenever the
     * topic text changes, so a new topic starts with no form restriction.
     */
    private String formId = "0000";
    /**
     * Which form kinds the completion-rate panel covers, set from the two type checkboxes in
     * onCbClick: "1" when only follow-up is checked, "2" when only education is checked, "0" when
     * both are, and "" when neither. It stays null until the first checkbox click, and topic
     * clicks are refused while it is empty.
     */
    private String formType;
    /**
     * Current doctor id, copied in initData; sent with the completion count query and with the
     * topic and form picker requests.
     */
    private String doctorId;
    /**
     * Writer filter for the completion count query; doSearch replaces it with the tag of tvPerson
     * when that tag is non-empty. The person dialog offers "1" and "0" with the "0" row
     * preselected, which matches this default.
     */
    private String writer = "0";

    //表单科主任医生和护士长
    private String formChargeDoctor = "";
    /**
     * An empty string means no charge-name filter. The picker dialogs store "" when "全部" is chosen
     * and the picked name otherwise, and while the value is empty the picker marks every row as
     * checked.
     */
    private String formChargeNurse = "";

    //专病科主任医生和护士长
    private String compChargeDoctor = "";
    /**
     * Sent as-is with the form-dimension completion-rate request; doCompletionRateSearch replaces
     * compChargeDoctor with the typed text when the picker arrow is hidden.
     */
    private String compChargeNurse = "";

    //患者科主任医生和护士长
    private String patientChargeDoctor = "";
    /**
     * Passed through formatNamesForQuery before the patient-dimension request, so a stored "A,B"
     * is sent as "'A','B'".
     */
    private String patientChargeNurse = "";

    //医护科主任医生和护士长
    private String conditionChargeDoctor = "";
    /**
     * Also run through formatNamesForQuery for the doctor/nurse-dimension request; empty means the
     * request carries "" for that filter.
     */
    private String conditionChargeNurse = "";

    /**
     * Topic copies for the doctor/nurse dimension, rebuilt by initConditionTopicList. Both
     * getListTopics and getDoctorNurseListTopics call that method, so whichever reply arrives
     * later decides the contents and resets the current topic and form choice.
     */
    private List<CompletionTopic> conditionTopicList = new ArrayList();

    //当前选中的医护科主题
    private CompletionTopic selectedConditionTopic;

    // 当前选中的医护科表单
    private BottomForm selectedConditionForm;
    /**
     * Forms under selectedConditionTopic, as flat BottomForm rows with follow-up forms first and
     * mission forms after. Filled by loadConditionFormList or lazily by showConditionFormDialog,
     * and cleared when the topic goes back to "All".
     */
    private List<BottomForm> conditionFormList = new ArrayList();

    private final List<String> conditionCheckFormList = new ArrayList<String>();

    private final Map<Integer, List<String>> conditionMapCheckFormList = new HashMap<>();
    private String conditionFormType = "";



    /**
     * Created in getListTopics once topics arrive; it is null before that, which is why the
     * selection helpers check for null before notifying it.
     */
    private CompletionTopicAdapter completionTopicAdapter;
    /**
     * Adapter of the form selection dialog; getListForms creates a new one per load, and the
     * search watcher reuses it only while it is still attached to the current RecyclerView.
     */
    private CompletionSelectFormsAdapter completionSelectFormsAdapter;
    /**
     * The same list object handed to completionTopicAdapter, so setting a checked flag here and
     * calling notifyDataSetChanged updates the grid. A checked topic counts as selected for the
     * completion-rate query.
     */
    private List<CompletionTopic> completionTopicList = new ArrayList();
    /**
     * Form ids sent with the completion-rate request; doCompletionRateSearch refuses to search
     * while it is empty. Topic checkbox clicks, select-all and the form dialog's OK button all
     * write to it.
     */
    private final List<String> checkFormList = new ArrayList<String>();
    /**
     * Working copy edited while the form dialog is open. A topic click seeds it from
     * checkFormList, row binding and the dialog's check-all box add or remove ids, and OK copies
     * it back; Cancel leaves checkFormList as it was, and the next topic click reseeds the copy.
     */
    private final List<String> tempCheckFormList = new ArrayList<String>();
    /**
     * Topic adapter position mapped to the form ids picked in the dialog for that topic. An empty
     * list means the topic was toggled through its own checkbox, where the whole form list of the
     * topic is applied. The keys are positions, so they stay valid only while the topic list order
     * is unchanged.
     */
    private final Map<Integer, List<String>> mapCheckFormList = new HashMap<>();
    /**
     * Built with no data in initData and filled by setNewData with the flattened topic-and-row
     * list from generateData.
     */
    private CompletionRateResultAdapter completionRateResultAdapter;
    private DoctorNurseCompletionResultAdapter doctorNurseCompletionResultAdapter;
    private PatientCompletionRateResultAdapter patientCompletionRateResultAdapter;
    /**
     * Adapter position of the topic last clicked or toggled; -1 until then. refreshFormDialogData,
     * the dialog's OK button and getListFormsCheckbox read it.
     */
    private int clickTopicIndex = -1;
    /**
     * Number of form rows, headers excluded, in the current dialog list; compared with the
     * checked-row count to drive the check-all box.
     */
    private int clickFormsCount = -1;


    /**
     * Check-all box of the most recently inflated form dialog; selectForms replaces it each time
     * it builds a dialog.
     */
    private CheckBox cbSelectCheckAll;

    /**
     * One of "customize", "week", "month" or "year", set by doGroupSearch and handed to the bar
     * chart's x-axis formatter.
     */
    private String timeFlag;
    /**
     * Weeks back from the current week; 0 means this week. The previous arrow increases it and the
     * next arrow decreases it down to 0.
     */
    private int currentWeek;
    /**
     * Months back from the current month; the month picker sets it through
     * DateUtil.compareMonthToNow and the arrows step it by one.
     */
    private int currentMonth;
    /**
     * Years back from the current year; picking a year sets it to current year minus picked year,
     * so picking the current year gives 0.
     */
    private int currentYear;
    /**
     * Set to true after each successful group search so that the first tap on the bar button
     * fetches bar data; getBarChartData clears it on success, and later taps just toggle the
     * chart.
     */
    private boolean isNewBarData;
    /**
     * True when the total row of the last group search has dossierNum "0"; the pie and bar buttons
     * then toggle the shared no-data panel instead of the charts.
     */
    private boolean isShowNoChartData;
    /**
     * Which chart button last toggled the no-data panel; 0 before either has been tapped. It
     * decides whether a tap closes the panel or just moves the highlight.
     */
    private int lastClickedResId;

    /**
     * Nine slice colours in a fixed order, filled by initPieChart; setPieData and the legend
     * adapter both index this list by position so a slice and its legend block share a colour.
     */
    private ArrayList<Integer> colors;
    /**
     * Parameters of the last group search, reused by getBarChartData, which adds doctorId and
     * teamId to the same map before requesting bar data.
     */
    private Map<String, String> requestParams;
    /**
     * Created on first use and kept, so the dimension dialog reopens with its earlier choice.
     */
    private StatisticsBottomDialog dimensionDialog;
    /**
     * Also created once and reused between openings of the person picker.
     */
    private StatisticsBottomDialog personDialog;

    /**
     * Last form list reply from getListForms; the dialog's search watcher refilters this cached
     * reply instead of requesting again.
     */
    private CompletionForm completionForm;
    /**
     * Title filter for the form dialog; selectForms resets it to "", and since every string
     * contains "", an empty keyword keeps every form.
     */
    private String formSearchKeyword = "";
    /**
     * Rows shown in the form dialog: FormTopic headers followed by FormsBean rows for follow-up
     * and mission forms, rebuilt by refreshFormDialogData.
     */
    private List<MultiItemEntity> formList;
    /**
     * The RecyclerView, check-all row and state layout belong to the latest dialog and are
     * replaced each time selectForms inflates one.
     */
    private RecyclerView rlFormSelect;
    private LinearLayout formSelectCheckAll;
    private StateLayout stateLayout;

    // 医护科诊疗人员数据
    private List<Map<String, String>> chargeDoctorList = new ArrayList<>();
    /**
     * Filled by getChargeInfo from the "chargeDocInfo" and "chargeNurseInfo" lists; each entry's
     * "chargeName" value becomes one row of the picker dialogs, so an empty list gives a picker
     * with no rows.
     */
    private List<Map<String, String>> chargeNurseList = new ArrayList<>();

    // 存储医护科查询的医护人员列表
    private List<DoctorNurse> doctorNurseList = new ArrayList<>();









    /**
     * Stores the host Activity for later use as context; the rest of the fragment reads mContext
     * rather than calling getActivity() for toasts and dialogs.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Inflates the view binding; every later view access goes through binding, which is set here
     * before onActivityCreated runs initData.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStatisticsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * initData runs here so that getActivity() can already be cast to StatisticsActivity and the
     * binding is ready.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * setListener must run first: the panel toggles checked later in this method then fire
     * onToggleCheckedChanged, which is what expands the chosen panel and collapses the others.
     */
    private void initData() {
        setListener();
        //专病科
        binding.rvCompletionResult.setLayoutManager(new LinearLayoutManager(mContext));
        // The three result adapters start empty and get their rows through setNewData after a
        // search succeeds; focus is turned off so the lists do not pull the scroll position.
        completionRateResultAdapter = new CompletionRateResultAdapter(null);
        binding.rvCompletionResult.setAdapter(completionRateResultAdapter);
        binding.rvCompletionResult.setFocusable(false);
        // 医护科
        binding.rvDoctorNurseCompletionResult.setLayoutManager(new LinearLayoutManager(mContext));
        doctorNurseCompletionResultAdapter = new DoctorNurseCompletionResultAdapter(null);
        binding.rvDoctorNurseCompletionResult.setAdapter(doctorNurseCompletionResultAdapter);
        binding.rvDoctorNurseCompletionResult.setFocusable(false);
        // 患者科
        binding.rvPatientCompletionResult.setLayoutManager(new LinearLayoutManager(mContext));
        patientCompletionRateResultAdapter = new PatientCompletionRateResultAdapter();
        binding.rvPatientCompletionResult.setAdapter(patientCompletionRateResultAdapter);
        binding.rvPatientCompletionResult.setFocusable(false);

        //设置diy选择框
        CheckBoxUtil.setCheckBox(binding.cbDone, mContext, (int) getResources().getDimension(R.dimen.common_18), (int) getResources().getDimension(R.dimen.common_8));
        CheckBoxUtil.setCheckBox(binding.cbUndone, mContext, (int) getResources().getDimension(R.dimen.common_18), (int) getResources().getDimension(R.dimen.common_8));
        CheckBoxUtil.setCheckBox(binding.cbFollowUp, mContext, (int) getResources().getDimension(R.dimen.common_18), (int) getResources().getDimension(R.dimen.common_8));
        CheckBoxUtil.setCheckBox(binding.cbEducation, mContext, (int) getResources().getDimension(R.dimen.common_18), (int) getResources().getDimension(R.dimen.common_8));
        CheckBoxUtil.setCheckBox(binding.cbSpecialAll, mContext, (int) getResources().getDimension(R.dimen.common_18), (int) getResources().getDimension(R.dimen.common_8));

        // Read once here; the completion count query and the topic and form pickers use this
        // stored id.
        doctorId = MyApplication.getInstance().getCurrDoctorICare().doctor_id;
        // Choosing a topic resets the form to "All" and "0000" and takes topicId from the tag, so
        // the topic dialog sets the tag before the text for this watcher to see the new id.
        binding.tvTopic.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged() {
                binding.tvForm.setText(getString(R.string.all));
                formId = "0000";
                topicId = binding.tvTopic.getTag().toString();
            }
        });

        // Only a non-empty tag replaces formId; the reset written by the topic watcher leaves the
        // tag as it was, and formId keeps the "0000" set there.
        binding.tvForm.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged() {
                if (binding.tvForm.getTag() != null && !TextUtils.isEmpty(binding.tvForm.getTag().toString())) {
                    formId = binding.tvForm.getTag().toString();
                }
            }
        });

        // Both custom range ends default to today, so a custom group search can run without
        // picking dates.
        String nowDateTime = DateUtil.getNowDateTime("yyyy-MM-dd");
        binding.tvGroupPreDate.setText(nowDateTime);
        binding.tvGroupLastDate.setText(nowDateTime);

        // Splitting the "yyyy-MM-dd" text on "-" gives year, month and day; the year field takes
        // part 0 and the month field takes "year-month", the format changeMonth and
        // updateBarChartTitle expect.
        String[] dateArr = nowDateTime.split("-");
        binding.tvGroupYear.setText(dateArr[0]);
        binding.tvGroupMonth.setText(dateArr[0] + "-" + dateArr[1]);

        // The form status and completion panels start hidden; the toggle checked below shows one
        // of them.
        binding.llFormStatus.setVisibility(View.GONE);
        binding.llFormFollowUp.setVisibility(View.GONE);

        // Both chart buttons start in the outlined style that updateButtonStatus uses for a hidden
        // chart.
        binding.rlShowPie.setBackgroundDrawable(DrawableUtils.getRadiusDrawableWithPxStroke(mContext, 40, "#FFFFFF", 2, "#3573BB"));
        binding.rlShowBar.setBackgroundDrawable(DrawableUtils.getRadiusDrawableWithPxStroke(mContext, 40, "#FFFFFF", 2, "#3573BB"));

        // Chart setup comes before the topic requests; both topic requests end in
        // initConditionTopicList, which resets the doctor/nurse topic and form fields.
        initPieChart();
        getListTopics();
        getDoctorNurseListTopics();

        // Type 1 opens the grouping panel without loading charge data; type 2 opens the form panel
        // and any other type opens the completion-rate panel, and both of those load charge
        // doctors, nurses and the doctor/nurse list.
        StatisticsActivity statisticsActivity = (StatisticsActivity) getActivity();
        if (statisticsActivity.getType() == 1) {
            binding.btnGroupToggle.setChecked(true);
        } else if (statisticsActivity.getType() == 2) {
            binding.btnFormToggle.setChecked(true);
            getChargeInfo();
        } else {
            binding.btnCompletionRateToggle.setChecked(true);
            getChargeInfo();
        }

        // 联盟团队
        if (MemoryCache.Companion.getInstance().isTeamTypeLeague()) {
            // For league teams the rule radio group appears, the dimension selector is hidden, the
            // dimension tag is forced to "0" and the form-dimension layout is shown directly,
            // since setting a tag does not fire the dimension text watcher.
            setRuleVisibility(View.VISIBLE);
            binding.llDimension.setVisibility(View.GONE);
            binding.tvDimension.setTag("0");
            binding.llScrollHeight.setVisibility(View.VISIBLE);
            binding.llConditionPatient.setVisibility(View.GONE);
            binding.llConditionDoctorNurse.setVisibility(View.GONE);
        } else {
            setRuleVisibility(View.GONE);
            binding.llDimension.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 获取医护科查询主题列表
     */
    private void getDoctorNurseListTopics() {
        // Loads the topics offered in the doctor/nurse dimension; a failure is only logged,
        // leaving the topics from getListTopics in place.
        String currentTeamId = MyApplication.getInstance().getCurrentTeamId();
        Rx1Service.getInstance().listTopicsDoctorNurse(currentTeamId).subscribe(
                completionTopics -> {
                    if (completionTopics != null) {
                        // 初始化医护科主题列表
                        initConditionTopicList(completionTopics);
                    }
                }, e -> LogUtils.d(getString(R.string.get_data_failed))
        );
    }

    /**
     * Resets the bar chart and configures axes for the new data: one x label per bar, a left axis
     * starting at zero with 15 percent headroom, no right axis, no legend, and dragging and
     * scaling turned off. Call it before setBarChartData, which only supplies entries.
     */
    private void initBarChart(int xAxisCount) {
        binding.barChart.clear();
        binding.barChart.setDrawValueAboveBar(true);
        binding.barChart.getDescription().setEnabled(false);
        XAxis xAxis = binding.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        // xAxisCount is the number of bars, so a year request returning 12 values asks for 12
        // labels.
        xAxis.setLabelCount(xAxisCount);
        xAxis.setTextSize(8f);
        xAxis.setValueFormatter(new CustomXAxisValueFormatter(timeFlag, mContext));

        //绘制左侧Y轴
        YAxis leftAxis = binding.barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setValueFormatter(new CustomYAxisValueFormatter());
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        //不绘制右侧Y轴
        binding.barChart.getAxisRight().setEnabled(false);

        //不绘制 Legend
        binding.barChart.getLegend().setEnabled(false);

        //图表禁止拖拽
        binding.barChart.setDragEnabled(false);

        //图表禁止缩放（横向or纵向）
        binding.barChart.setScaleEnabled(false);

        //Marker
        BarMarkerView markerView = new BarMarkerView(getContext(), new DefaultAxisValueFormatter(0));
        // The marker is bound to this chart so it can place itself on the tapped bar.
        markerView.setChartView(binding.barChart);
        binding.barChart.setMarker(markerView);
    }

    /**
     * Puts value i at x = i + 1, so a reply [5, 0, 3] draws bars at x 1, 2 and 3 with heights 5, 0
     * and 3; values are shown without decimals and bars take half of each slot.
     */
    private void setBarChartData(List<Integer> list) {
        ArrayList<IBarDataSet> iBarDataSet = new ArrayList();
        ArrayList<BarEntry> valueList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            valueList.add(new BarEntry(i + 1, list.get(i)));
        }
        BarDataSet set1 = new BarDataSet(valueList, "");
        set1.setColor(Color.parseColor("#42E3F2"));
        set1.setValueFormatter(new DefaultValueFormatter(0));
        iBarDataSet.add(set1);

        BarData data = new BarData(iBarDataSet);
        data.setValueTextSize(10);
        data.setBarWidth(0.5f);
        binding.barChart.setData(data);
        binding.barChart.invalidate();
    }

    /**
     * One-time pie setup: values shown as percentages outside the slices, no entry labels, no
     * legend, no rotation by touch, a white hole, a 270 degree start angle and tap highlighting
     * with a marker. The colour list built here is also used by setPieData.
     */
    private void initPieChart() {
        binding.pieChart.setDrawEntryLabels(false);
        binding.pieChart.setRotationEnabled(false);
        binding.pieChart.getLegend().setEnabled(false);
        binding.pieChart.setUsePercentValues(true);
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setHoleColor(Color.WHITE);
        binding.pieChart.setDrawCenterText(false);
        binding.pieChart.setRotationAngle(270f);
        binding.pieChart.setHighlightPerTapEnabled(true);

        //Marker
        PieMarkerView markerView = new PieMarkerView(getContext());
        markerView.setChartView(binding.pieChart);
        binding.pieChart.setMarker(markerView);

        // setPieData takes colors.get(i) for each entry, so the chart list may hold at most nine
        // entries.
        colors = new ArrayList<>();
        colors.add(Color.parseColor("#FFEC99"));
        colors.add(Color.parseColor("#FFC927"));
        colors.add(Color.parseColor("#B4E25D"));
        colors.add(Color.parseColor("#ED593D"));
        colors.add(Color.parseColor("#D1F48F"));
        colors.add(Color.parseColor("#1FC3E1"));
        colors.add(Color.parseColor("#F77C65"));
        colors.add(Color.parseColor("#70D7F1"));
        colors.add(Color.parseColor("#FCE068"));

        // Extra left and right offsets leave room for values drawn outside the slices with leader
        // lines.
        binding.pieChart.setExtraOffsets(20, 10, 20, 10);
    }

    /**
     * Builds one slice per GroupCount and a matching legend list. The reply percentage text loses
     * its "%" before parsing, so "12.5%" becomes 12.5; the label joins topic name, dossier count
     * and colour with "$".
     */
    private void setPieData(List<GroupCount> list) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            entries.add(new PieEntry(Float.parseFloat(list.get(i).percentage.replace("%", "")),
                    list.get(i).topicName + "$" + list.get(i).dossierNum + "$" + colors.get(i)));
        }

        // The leader line starts at 88 percent of the slice radius, with segment lengths 0.4 and
        // 0.8, because values are drawn outside the slices.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setSelectionShift(5);
        dataSet.setValueLinePart1OffsetPercentage(88);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.8f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11);
        pieData.setValueTextColor(Color.BLACK);
        binding.pieChart.setData(pieData);

        // Clears any highlight from the previous data before redrawing, so a stale marker is not
        // shown on the new slices.
        binding.pieChart.highlightValues(null);
        binding.pieChart.invalidate();

        // The legend takes its colour by adapter position, which matches the slice index because
        // both come from the same list in the same order.
        binding.rvPieLegend.setAdapter(new BaseQuickAdapter<GroupCount, BaseViewHolder>(R.layout.item_pie_legend, list) {
            @Override
            protected void convert(BaseViewHolder helper, GroupCount item) {
                helper.setText(R.id.tv_name, item.topicName);
                helper.setText(R.id.tv_count, "(" + item.dossierNum + ")");
                helper.getView(R.id.view_legend_block)
                        .setBackgroundDrawable(DrawableUtils.getRadiusDrawable(mContext, 4,
                                colors.get(helper.getAdapterPosition())));
            }
        });
    }

    /**
     * Registers every click and check listener. etDoctor and etCompDoctor are not wired here;
     * getChargeInfo attaches onClick to them only when charge doctors exist.
     */
    private void setListener() {
        //选择分组
        binding.cbFollowUp.setOnClickListener(this::onCbClick);
        // Only the type and select-all boxes get onCbClick; cbDone and cbUndone are read directly
        // by doSearch.
        binding.cbEducation.setOnClickListener(this::onCbClick);
        binding.cbSpecialAll.setOnClickListener(this::onCbClick);

        //组别切换
        binding.ivYearPre.setOnClickListener(this::changeYear);
        binding.ivYearNext.setOnClickListener(this::changeYear);
        binding.ivMonthPre.setOnClickListener(this::changeMonth);
        binding.ivMonthNext.setOnClickListener(this::changeMonth);
        binding.ivWeekPre.setOnClickListener(this::changeWeek);
        binding.ivWeekNext.setOnClickListener(this::changeWeek);

        //点击事件
        binding.tvGroupPreDate.setOnClickListener(this::onClick);
        binding.tvGroupLastDate.setOnClickListener(this::onClick);
        binding.llWritePreDate.setOnClickListener(this::onClick);
        binding.llWriteLastDate.setOnClickListener(this::onClick);
        binding.llLeaveHospitalPreDate.setOnClickListener(this::onClick);
        binding.llLeaveHospitalLastDate.setOnClickListener(this::onClick);
        binding.tvGroupSearch.setOnClickListener(this::onClick);

        //完成情况统计
        binding.llWritePreDateDone.setOnClickListener(this::onClick);
        binding.llWriteLastDateDone.setOnClickListener(this::onClick);
        binding.llLeaveHospitalPreDateDone.setOnClickListener(this::onClick);
        binding.llLeaveHospitalLastDateDone.setOnClickListener(this::onClick);
        binding.llOperativePreDateDone.setOnClickListener(this::onClick);
        binding.llOperativeLastDateDone.setOnClickListener(this::onClick);
        binding.tvSearch.setOnClickListener(this::onClick);
        binding.llPerson.setOnClickListener(this::onClick);
        binding.llTopic.setOnClickListener(this::onClick);
        binding.llForm.setOnClickListener(this::onClick);
        binding.etNurse.setOnClickListener(this::onClick);
        binding.etCompNurse.setOnClickListener(this::onClick);
        binding.rlShowPie.setOnClickListener(this::onClick);
        binding.rlShowBar.setOnClickListener(this::onClick);
        binding.tvGroupMonth.setOnClickListener(this::onClick);
        binding.tvGroupYear.setOnClickListener(this::onClick);
        binding.tvCompletionRate.setOnClickListener(this::onClick);
        binding.tvDimension.setOnClickListener(this::onClick);

        //切换组别
        binding.btnGroupToggle.setOnCheckedChangeListener(this::onToggleCheckedChanged);
        binding.btnFormToggle.setOnCheckedChangeListener(this::onToggleCheckedChanged);
        binding.btnCompletionRateToggle.setOnCheckedChangeListener(this::onToggleCheckedChanged);

        //日期类型
        binding.rbCustomize.setOnCheckedChangeListener(this::onCheckedChanged);
        binding.rbWeek.setOnCheckedChangeListener(this::onCheckedChanged);
        binding.rbYear.setOnCheckedChangeListener(this::onCheckedChanged);
        binding.rbMonth.setOnCheckedChangeListener(this::onCheckedChanged);

        // 团队维度
        binding.rbTeam.setOnCheckedChangeListener(this::onTeamTopicCheckedChanged);
        binding.rbTitle.setOnCheckedChangeListener(this::onTeamTopicCheckedChanged);

        // 患者科
        binding.llVisitPreDate.setOnClickListener(this::onClick);
        binding.llVisitLastDate.setOnClickListener(this::onClick);
        binding.llPatientLeaveHospitalPreDate.setOnClickListener(this::onClick);
        binding.llPatientLeaveHospitalLastDate.setOnClickListener(this::onClick);
        binding.llPatientOperativePreDate.setOnClickListener(this::onClick);
        binding.llPatientOperativeLastDate.setOnClickListener(this::onClick);
        binding.tvPatientCompletionRate.setOnClickListener(this::onClick);
        binding.etPatientDoctor.setOnClickListener(this::onClick);
        binding.etPatientNurse.setOnClickListener(this::onClick);

        // 医护科
        binding.etConditionDoctor.setOnClickListener(this::onClick);
        binding.etConditionNurse.setOnClickListener(this::onClick);

        binding.etDoctorNurseName.setOnClickListener(this::onClick);
        binding.tvConditionCompletionRate.setOnClickListener(this::onClick);
        binding.etConditionTopic.setOnClickListener(this::onClick);
        binding.etConditionForm.setOnClickListener(this::onClick);
        // The dimension dialog writes the chosen text into tvDimension; this watcher then switches
        // the visible layout using the view's tag.
        binding.tvDimension.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                updateConditionLayoutVisibility();
            }
        });

    }

    /**
     * Only records an analytics event; doGroupSearch reads rbTitle itself when building the
     * request.
     */
    public void onTeamTopicCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (buttonView.getId() == R.id.rb_team) {
                MobclickAgent.onEvent(mContext, "statistics_group_team");
            } else if (buttonView.getId() == R.id.rb_title) {
                MobclickAgent.onEvent(mContext, "statistics_group_topic");
            }
        }
    }

    /**
     * Fires for the newly checked date-type button: all four date editors are hidden and the
     * matching one is shown, with an analytics event per type.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Hiding first means at most one date editor stays visible after a switch.
            goneViews();
            if (buttonView.getId() == R.id.rb_customize) {
                MobclickAgent.onEvent(mContext, "statistics_group_custom");
                binding.llGroupDate.setVisibility(View.VISIBLE);
            } else if (buttonView.getId() == R.id.rb_week) {
                MobclickAgent.onEvent(mContext, "statistics_group_week");
                binding.rlGroupWeek.setVisibility(View.VISIBLE);
            } else if (buttonView.getId() == R.id.rb_month) {
                MobclickAgent.onEvent(mContext, "statistics_group_month");
                binding.rlGroupMonth.setVisibility(View.VISIBLE);
            } else if (buttonView.getId() == R.id.rb_year) {
                MobclickAgent.onEvent(mContext, "statistics_group_year");
                binding.rlGroupYear.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Makes the three panel toggles behave as an accordion. Checking one unchecks the other two,
     * which calls this listener again with isChecked false and hides their panels.
     */
    public void onToggleCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (buttonView.getId() == R.id.btn_group_toggle) {
                binding.llGroup.setVisibility(View.VISIBLE);
                // Each setChecked(false) here re-enters this method on the else branch for that
                // button.
                binding.btnFormToggle.setChecked(false);
                binding.btnCompletionRateToggle.setChecked(false);

            } else if (buttonView.getId() == R.id.btn_form_toggle) {
                binding.llFormStatus.setVisibility(View.VISIBLE);
                binding.btnGroupToggle.setChecked(false);
                binding.btnCompletionRateToggle.setChecked(false);

            } else if (buttonView.getId() == R.id.btn_completion_rate_toggle) {
                binding.llFormFollowUp.setVisibility(View.VISIBLE);
                binding.btnFormToggle.setChecked(false);
                binding.btnGroupToggle.setChecked(false);
            }
        } else {
            if (buttonView.getId() == R.id.btn_group_toggle) {
                binding.llGroup.setVisibility(View.GONE);

            } else if (buttonView.getId() == R.id.btn_form_toggle) {
                binding.llFormStatus.setVisibility(View.GONE);

            } else if (buttonView.getId() == R.id.btn_completion_rate_toggle) {
                binding.llFormFollowUp.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the custom, week, month and year date editors together.
     */
    private void goneViews() {
        binding.llGroupDate.setVisibility(View.GONE);
        binding.rlGroupWeek.setVisibility(View.GONE);
        binding.rlGroupMonth.setVisibility(View.GONE);
        binding.rlGroupYear.setVisibility(View.GONE);
    }

    /**
     * Keeps formType in step with the two type checkboxes and syncs topic selection. Checking
     * follow-up gives "0" when education is already checked and "1" otherwise; checking education
     * gives "0" or "2". For example, checking education first gives "2", then checking follow-up
     * gives "0", and unchecking education afterwards gives "1".
     */
    public void onCbClick(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        if (checked) {
            // With select-all on, a newly added type reselects the matching topics and reloads the
            // full id list; otherwise the grid is only redrawn to restyle topics that became
            // selectable.
            if (view.getId() == R.id.cb_follow_up) {
                if (binding.cbEducation.isChecked()) {
                    formType = "0";
                } else {
                    formType = "1";
                }
                if (binding.cbSpecialAll.isChecked()) {
                    setTopicSelectAll();
                    getListAllFormIds();
                } else {
                    if (completionTopicAdapter != null) {
                        completionTopicAdapter.notifyDataSetChanged();
                    }
                }
            } else if (view.getId() == R.id.cb_education) {
                if (binding.cbFollowUp.isChecked()) {
                    formType = "0";
                } else {
                    formType = "2";
                }
                if (binding.cbSpecialAll.isChecked()) {
                    setTopicSelectAll();
                    getListAllFormIds();
                } else {
                    if (completionTopicAdapter != null) {
                        completionTopicAdapter.notifyDataSetChanged();
                    }
                }

            } else if (view.getId() == R.id.cb_special_all) {
                // Select-all needs a type first; the box is unchecked again and a toast asks for a
                // type.
                if (TextUtils.isEmpty(formType)) {
                    binding.cbSpecialAll.setChecked(false);
                    ToastUtils.showToast(mContext, getString(R.string.statistics_select_input_type), Toast.LENGTH_SHORT);
                    return;
                }
                // Explicit per-topic choices are dropped because getListAllFormIds replaces
                // checkFormList with every form id of the type.
                mapCheckFormList.clear();
                setTopicSelectAll();
                getListAllFormIds();
            }
        } else {
            if (view.getId() == R.id.cb_follow_up) {
                if (binding.cbEducation.isChecked()) {
                    formType = "2";
                } else {
                    formType = "";
                }

                // Dropping a type while select-all is on reselects the topics and reloads the form
                // ids for the remaining type. Otherwise the topics of the dropped type are
                // unchecked and their forms removed.
                if (binding.cbSpecialAll.isChecked()) {
                    setTopicUnSelectAll();
                    // setTopicUnSelectAll unchecks select-all when formType became empty, so the
                    // ids are reloaded only if it is still checked.
                    if (binding.cbSpecialAll.isChecked()) {
                        getListAllFormIds();
                    }
                } else {
                    // Without select-all, only the topics that belong solely to the dropped type
                    // are unchecked and their form ids removed.
                    setTopicUnSelect();
                }

            } else if (view.getId() == R.id.cb_education) {
                if (binding.cbFollowUp.isChecked()) {
                    formType = "1";
                } else {
                    formType = "";
                }

                if (binding.cbSpecialAll.isChecked()) {
                    setTopicUnSelectAll();
                    if (binding.cbSpecialAll.isChecked()) {
                        getListAllFormIds();
                    }
                } else {
                    setTopicUnSelect();
                }
            } else if (view.getId() == R.id.cb_special_all) {
                // Unchecking select-all with no type set leaves everything as it is.
                if (TextUtils.isEmpty(formType)) {
                    return;
                }
                // Clears every topic and all three selection stores, so the next search needs a
                // new choice.
                for (CompletionTopic topic : completionTopicList) {
                    topic.setChecked(false);
                }
                if (completionTopicAdapter != null) {
                    completionTopicAdapter.notifyDataSetChanged();
                }
                mapCheckFormList.clear();
                checkFormList.clear();
                tempCheckFormList.clear();
            }
        }
    }

    /**
     * Dispatches every click by view id. Date fields open pickers writing into their text views,
     * the search buttons run their searches, and the name fields open picker dialogs whose int
     * argument selects the section: 0 form, 1 completion, 2 patient, 3 doctor/nurse.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_group_pre_date) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvGroupPreDate);

        } else if (view.getId() == R.id.tv_group_last_date) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvGroupLastDate);

        } else if (view.getId() == R.id.ll_write_pre_date) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvWritePreDate, true);

        } else if (view.getId() == R.id.ll_write_last_date) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvWriteLastDate, true);

        } else if (view.getId() == R.id.ll_leave_hospital_pre_date) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvLeaveHospitalPreDate, true);

        } else if (view.getId() == R.id.ll_leave_hospital_last_date) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvLeaveHospitalLastDate, true);

        } else if (view.getId() == R.id.tv_group_search) {
            MobclickAgent.onEvent(mContext, "statistics_group_search");
            doGroupSearch();

        } else if (view.getId() == R.id.ll_write_pre_date_done) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvWritePreDateDone, null, null, true, true);

        } else if (view.getId() == R.id.ll_write_last_date_done) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvWriteLastDateDone, null, null, true, true);

        } else if (view.getId() == R.id.ll_leave_hospital_pre_date_done) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvLeaveHospitalPreDateDone, null, null, true, true);

        } else if (view.getId() == R.id.ll_leave_hospital_last_date_done) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvLeaveHospitalLastDateDone, null, null, true, true);

        } else if (view.getId() == R.id.ll_operative_pre_date_done) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvOperativePreDateDone, null, null, true, true);

        } else if (view.getId() == R.id.ll_operative_last_date_done) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvOperativeLastDateDone, null, null, true, true);

        } else if (view.getId() == R.id.tv_search) {
            doSearch();

        } else if (view.getId() == R.id.ll_person) {
            showChoosePersonDialog();

        } else if (view.getId() == R.id.tv_dimension) {
            showChooseDimensionDialog();

        } else if (view.getId() == R.id.ll_topic) {
            showChooseTopicDialog();

        } else if (view.getId() == R.id.ll_form) {
            showChooseFormDialog();

        } else if (view.getId() == R.id.et_doctor) {
            showDoctorDialog(0);

        } else if (view.getId() == R.id.et_nurse) {
            showNurseDialog(0);

        } else if (view.getId() == R.id.et_comp_doctor) {
            showDoctorDialog(1);

        } else if (view.getId() == R.id.et_comp_nurse) {
            showNurseDialog(1);

        } else if (view.getId() == R.id.et_patient_doctor) {
            showDoctorDialog(2);

        } else if (view.getId() == R.id.et_patient_nurse) {
            showNurseDialog(2);

        } else if (view.getId() == R.id.et_condition_doctor) {
            showDoctorDialog(3);

        } else if (view.getId() == R.id.et_condition_nurse) {
            showNurseDialog(3);

        } else if (view.getId() == R.id.et_doctor_nurse_name) {
            showDoctorNurseDialog();

        } else if (view.getId() == R.id.ll_visit_pre_date) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvVisitPreDate, true);

        } else if (view.getId() == R.id.ll_visit_last_date) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvVisitLastDate, true);

        } else if (view.getId() == R.id.ll_patient_leave_hospital_pre_date) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvPatientLeaveHospitalPreDate, true);

        } else if (view.getId() == R.id.ll_patient_leave_hospital_last_date) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvPatientLeaveHospitalLastDate, true);

        } else if (view.getId() == R.id.ll_patient_operative_pre_date) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvPatientOperativePreDate, true);

        } else if (view.getId() == R.id.ll_patient_operative_last_date) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvPatientOperativeLastDate, true);

        } else if (view.getId() == R.id.rl_show_pie) {
            // With no chart data, the pie button toggles the shared no-data panel. If the panel is
            // open and was opened by this button (or by neither), the tap closes it; if the bar
            // button opened it, the panel stays and only the highlight moves to pie.
            if (isShowNoChartData) {
                if (binding.llNoChartData.getVisibility() == View.VISIBLE) {
                    // Example: tap bar (panel opens, last = bar), then tap pie: the panel stays
                    // open, pie is highlighted and bar is reset; a second pie tap then closes it.
                    if (lastClickedResId == 0 || lastClickedResId == R.id.rl_show_pie) {
                        binding.llNoChartData.setVisibility(View.GONE);
                        updateButtonStatus(View.GONE, binding.rlShowPie, binding.tvShowPie, binding.ivShowPie);
                    } else {
                        updateButtonStatus(View.VISIBLE, binding.rlShowPie, binding.tvShowPie, binding.ivShowPie);
                        updateButtonStatus(View.GONE, binding.rlShowBar, binding.tvShowBar, binding.ivShowBar);
                    }
                } else {
                    binding.llNoChartData.setVisibility(View.VISIBLE);
                    updateButtonStatus(View.VISIBLE, binding.rlShowPie, binding.tvShowPie, binding.ivShowPie);
                }
                lastClickedResId = R.id.rl_show_pie;
                return;
            }
            // Showing the pie hides the bar chart so only one chart is visible; tapping again just
            // hides the pie.
            if (binding.pieChart.getVisibility() == View.GONE) {
                MobclickAgent.onEvent(mContext, "statistics_group_pie_chart");
                updatePieRelatedViews(View.VISIBLE);
                updateBarRelatedViews(View.GONE);
            } else {
                updatePieRelatedViews(View.GONE);
            }
        } else if (view.getId() == R.id.rl_show_bar) {
            if (isShowNoChartData) {
                if (binding.llNoChartData.getVisibility() == View.VISIBLE) {
                    if (lastClickedResId == 0 || lastClickedResId == R.id.rl_show_bar) {
                        binding.llNoChartData.setVisibility(View.GONE);
                        updateButtonStatus(View.GONE, binding.rlShowBar, binding.tvShowBar, binding.ivShowBar);
                    } else {
                        updateButtonStatus(View.VISIBLE, binding.rlShowBar, binding.tvShowBar, binding.ivShowBar);
                        updateButtonStatus(View.GONE, binding.rlShowPie, binding.tvShowPie, binding.ivShowPie);
                    }
                } else {
                    binding.llNoChartData.setVisibility(View.VISIBLE);
                    updateButtonStatus(View.VISIBLE, binding.rlShowBar, binding.tvShowBar, binding.ivShowBar);
                }
                lastClickedResId = R.id.rl_show_bar;
                return;
            }
            if (binding.barChart.getVisibility() == View.GONE) {
                MobclickAgent.onEvent(mContext, "statistics_group_bar_chart");
                // The first bar tap after a new group search fetches the data, and getBarChartData
                // switches the views on success; later taps only toggle the existing chart.
                if (isNewBarData) {
                    getBarChartData(requestParams);
                } else {
                    updatePieRelatedViews(View.GONE);
                    updateBarRelatedViews(View.VISIBLE);
                }
            } else {
                updateBarRelatedViews(View.GONE);
            }
        } else if (view.getId() == R.id.tv_group_month) {
            // The callback turns the picked month into a count of months back from now, which
            // keeps the arrow buttons consistent with the text.
            DialogFactory.INSTANCE.datePickerMonth(mContext, binding.tvGroupMonth,
                    value -> currentMonth = DateUtil.compareMonthToNow(value));

        } else if (view.getId() == R.id.tv_group_year) {
            // Example: picking the year three before the current one sets currentYear to 3.
            DialogFactory.INSTANCE.datePickerYear(mContext, binding.tvGroupYear,
                    value -> currentYear = Integer.parseInt(DateUtil.getNowDateTime("yyyy")) - Integer.parseInt(value));

        } else if (view.getId() == R.id.tv_completion_rate) {
            LogUtils.d(getString(R.string.statistics_select) + checkFormList.size());
            MobclickAgent.onEvent(mContext, "ds_completionRateSearch");
            doCompletionRateSearch();

        } else if (view.getId() == R.id.tv_patient_completion_rate) {
            MobclickAgent.onEvent(mContext, "ds_completionRateSearch");
            doPatientCompletionRateSearch();

        } else if (view.getId() == R.id.tv_condition_completion_rate) {
            MobclickAgent.onEvent(mContext, "ds_completionRateSearch");
            doMedicalStaffCompletionRateSearch();

        } else if (view.getId() == R.id.et_condition_topic) {
            showConditionTopicDialog();

        } else if (view.getId() == R.id.et_condition_form) {
            showConditionFormDialog();
        }
    }

    /**
     * Runs the form-dimension completion-rate search after checking, in order: topics loaded, a
     * type chosen, at least one complete date pair, each pair ordered, and at least one form
     * selected. The first failing check shows a toast and stops.
     */
    private void doCompletionRateSearch() {
        if (completionTopicAdapter == null || completionTopicAdapter.getData() == null || completionTopicAdapter.getData().size() == 0) {
            ToastUtils.showToast(mContext, getString(R.string.statistics_no_form), Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(formType)) {
            ToastUtils.showToast(mContext, "get！", Toast.LENGTH_SHORT);
            return;
        }
        // A pair counts only when both ends are filled; a half-filled pair is skipped by the
        // checks but its text is still sent with the request.
        boolean isWritePreDateToDoctorOut = !TextUtils.isEmpty(binding.tvWritePreDate.getText().toString()) &&
                !TextUtils.isEmpty(binding.tvWriteLastDate.getText().toString());
        boolean isDateToDoctorOut = !TextUtils.isEmpty(binding.tvLeaveHospitalPreDate.getText().toString()) &&
                !TextUtils.isEmpty(binding.tvLeaveHospitalLastDate.getText().toString());
        if (!isWritePreDateToDoctorOut && !isDateToDoctorOut) {
            ToastUtils.showToast(mContext, getString(R.string.toast_input_out_time_tip), Toast.LENGTH_SHORT);
            return;
        }
        // Dates are compared as text with compareTo, which orders correctly only for fixed-width
        // year-month-day text such as the pickers fill in.
        if (isWritePreDateToDoctorOut && binding.tvWritePreDate.getText().toString()
                .compareTo(binding.tvWriteLastDate.getText().toString()) > 0) {
            ToastUtils.showToast(mContext, getString(R.string.toast_select_true_time), Toast.LENGTH_SHORT);
            return;
        }
        if (isDateToDoctorOut && binding.tvLeaveHospitalPreDate.getText().toString()
                .compareTo(binding.tvLeaveHospitalLastDate.getText().toString()) > 0) {
            ToastUtils.showToast(mContext, getString(R.string.toast_select_out_time), Toast.LENGTH_SHORT);
            return;
        }
        // checkFormList is filled by topic checkboxes, select-all or the form dialog's OK button.
        if (checkFormList == null || checkFormList.isEmpty()) {
            ToastUtils.showToast(mContext, getString(R.string.toast_select_form), Toast.LENGTH_SHORT);
            return;
        }
        // A hidden arrow means no charge doctor list was loaded, so the typed text becomes the
        // filter; otherwise compChargeDoctor keeps the picker's value.
        if (binding.ivCompDoctorArrow.getVisibility() != View.VISIBLE) {
            compChargeDoctor = binding.etCompDoctor.getText().toString().trim();
        }
        getCompletionRateStatisticsResult();
    }

    /**
     * Runs the patient-dimension search. At least one of the visit, discharge or operation date
     * pairs must be complete and ordered; the patient number, department and formatted doctor and
     * nurse names are then passed on with all six date texts.
     */
    private void doPatientCompletionRateSearch() {
        boolean isVisitDateSelected = !TextUtils.isEmpty(binding.tvVisitPreDate.getText().toString()) &&
                !TextUtils.isEmpty(binding.tvVisitLastDate.getText().toString());
        boolean isPatientOutDateSelected = !TextUtils.isEmpty(binding.tvPatientLeaveHospitalPreDate.getText().toString()) &&
                !TextUtils.isEmpty(binding.tvPatientLeaveHospitalLastDate.getText().toString());
        boolean isOperativeDateSelected = !TextUtils.isEmpty(binding.tvPatientOperativePreDate.getText().toString()) &&
                !TextUtils.isEmpty(binding.tvPatientOperativeLastDate.getText().toString());
        if (!isVisitDateSelected && !isPatientOutDateSelected && !isOperativeDateSelected) {
            ToastUtils.showToast(mContext, getString(R.string.toast_input_out_tips), Toast.LENGTH_SHORT);
            return;
        }
        if (isVisitDateSelected && binding.tvVisitPreDate.getText().toString()
                .compareTo(binding.tvVisitLastDate.getText().toString()) > 0) {
            ToastUtils.showToast(mContext, getString(R.string.toast_select_true_time), Toast.LENGTH_SHORT);
            return;
        }
        if (isPatientOutDateSelected && binding.tvPatientLeaveHospitalPreDate.getText().toString()
                .compareTo(binding.tvPatientLeaveHospitalLastDate.getText().toString()) > 0) {
            ToastUtils.showToast(mContext, getString(R.string.toast_select_out_time), Toast.LENGTH_SHORT);
            return;
        }
        if (isOperativeDateSelected && binding.tvPatientOperativePreDate.getText().toString()
                .compareTo(binding.tvPatientOperativeLastDate.getText().toString()) > 0) {
            ToastUtils.showToast(mContext, getString(R.string.toast_operation_tips), Toast.LENGTH_SHORT);
            return;
        }
        String patientNumber = binding.etPatientName.getText().toString().trim();
        String visitDepartment = binding.etVisitDepartment.getText().toString().trim();
        String formatPatientDoctor = "";
        String formatPatientNurse = "";
        // Without a picker, the typed doctor names are split on commas, trimmed and quoted, so "A,
        // B" becomes "'A','B'"; with a picker, the stored charge name is formatted the same way.
        if (binding.ivPatientDoctorArrow.getVisibility() != View.VISIBLE) {
            String doctorInput = binding.etPatientDoctor.getText().toString().trim();
            // 处理包含逗号和空格的输入
            if (!TextUtils.isEmpty(doctorInput)) {
                String[] names = doctorInput.split(",");
                StringBuilder formattedDoctors = new StringBuilder();
                for (int i = 0; i < names.length; i++) {
                    formattedDoctors.append(quoteForQuery(names[i].trim()));
                    if (i < names.length - 1) {
                        formattedDoctors.append(",");
                    }
                }
                formatPatientDoctor = formattedDoctors.toString();
            }
        } else {
            formatPatientDoctor = formatNamesForQuery(patientChargeDoctor);
        }
        // Nurses come only from the picker value; "" means no nurse filter.
        formatPatientNurse = formatNamesForQuery(patientChargeNurse);
        getPatientCompletionRateStatisticsResult(
                patientNumber,
                binding.tvVisitPreDate.getText().toString(),
                binding.tvVisitLastDate.getText().toString(),
                binding.tvPatientLeaveHospitalPreDate.getText().toString(),
                binding.tvPatientLeaveHospitalLastDate.getText().toString(),
                binding.tvPatientOperativePreDate.getText().toString(),
                binding.tvPatientOperativeLastDate.getText().toString(),
                visitDepartment,
                formatPatientDoctor,
                formatPatientNurse
        );
    }

    /**
     * Runs the doctor/nurse-dimension search. A staff member must be chosen; the id comes from the
     * field's tag, set together with the text by showDoctorNurseDialog.
     */
    private void doMedicalStaffCompletionRateSearch() {
        String doctorNurseName = binding.etDoctorNurseName.getText().toString().trim();
        if (TextUtils.isEmpty(doctorNurseName)) {
            ToastUtils.showToast(mContext, getString(R.string.toast_select_doctor_nurse), Toast.LENGTH_SHORT);
            return;
        }
        String doctorNurseId = binding.etDoctorNurseName.getTag().toString();
        // 所有主题
        String topicIds = formatTopicIdsForQuery();
        // 单个主题
        String topicId = getSingleTopicIdForQuery();
        // Topic scope is sent two ways: topicIds as a quoted comma list (the chosen topic or every
        // topic) and topicId as the single unquoted id or "".
        String formId = getSelectedConditionFormId();
        String department = binding.etDoctorNurseDepartment.getText().toString().trim();
        String formatPatientDoctor = "";
        // Same rule as the patient search: typed names when the arrow is hidden, otherwise the
        // charge doctor picked in the dialog.
        if (binding.ivConditionDoctorArrow.getVisibility() != View.VISIBLE) {
            String doctorInput = binding.etConditionDoctor.getText().toString().trim();
            // 处理普通医生名字输入（包含逗号和空格）
            if (!TextUtils.isEmpty(doctorInput)) {
                String[] names = doctorInput.split(",");
                StringBuilder formattedDoctors = new StringBuilder();
                for (int i = 0; i < names.length; i++) {
                    formattedDoctors.append(quoteForQuery(names[i].trim()));
                    if (i < names.length - 1) {
                        formattedDoctors.append(",");
                    }
                }
                formatPatientDoctor = formattedDoctors.toString();
            }
        } else {
            formatPatientDoctor = formatNamesForQuery(conditionChargeDoctor);
        }
        String formatPatientNurse = formatNamesForQuery(conditionChargeNurse);
        getMedicalStaffCompletionRateStatisticsResult(
                doctorNurseName,
                doctorNurseId,
                topicIds,
                topicId,
                formId,
                department,
                formatPatientDoctor,
                formatPatientNurse
        );
    }

    /**
     *医护科. 格式化主题ID为查询所需的格式
     * 如果选择了单个主题，返回单个主题ID
     * 如果选择了所有主题，返回所有主题ID的逗号分隔字符串
     * @return 格式化后的主题ID字符串
     */
    private String formatTopicIdsForQuery() {
        // A chosen topic gives one quoted id; ids containing a single quote get it doubled by
        // quoteForQuery.
        if (selectedConditionTopic != null && !TextUtils.isEmpty(selectedConditionTopic.getTopicId())) {
            return quoteForQuery(selectedConditionTopic.getTopicId());
        } else if (conditionTopicList != null && !conditionTopicList.isEmpty()) {
            // Example: topics with ids t1, "" and t2 and no selection give "'t1','t2'"; the empty
            // id is skipped and a comma is added only once text already exists, so no stray commas
            // appear.
            StringBuilder topicIds = new StringBuilder();
            for (int i = 0; i < conditionTopicList.size(); i++) {
                CompletionTopic topic = conditionTopicList.get(i);
                if (!TextUtils.isEmpty(topic.getTopicId())) {
                    if (topicIds.length() > 0) {
                        topicIds.append(",");
                    }
                    topicIds.append(quoteForQuery(topic.getTopicId()));
                }
            }
            return topicIds.toString();
        }
        // 未选择主题时返回空字符串
        return "";
    }

    /**
     * 医护科. 获取单个主题ID（用于第二个参数）
     * @return 单个主题ID，如果没有选择则返回空字符串
     */
    private String getSingleTopicIdForQuery() {
        // Returned without quotes, unlike formatTopicIdsForQuery, and "" when the "All" option is
        // chosen.
        if (selectedConditionTopic != null) {
            return selectedConditionTopic.getTopicId();
        }
        return "";
    }

    /**
     * 医护科. 获取选择的表单ID
     * @return 表单ID，如果没有选择则返回空字符串
     */
    private String getSelectedConditionFormId() {
        // "" when the "All" form option is chosen or no topic has been picked yet.
        return selectedConditionForm != null ?
                selectedConditionForm.formId : "";
    }
    /**
     * 将逗号分隔的姓名格式化为SQL IN查询所需的格式
     * 例如: "张三,李四" => "'张三','李四'"
     * @param names 逗号分隔的姓名字符串
     * @return SQL IN格式的字符串
     */
    private String formatNamesForQuery(String names) {
        // TextUtils.isEmpty also covers null, so a missing name list gives "" rather than an
        // exception.
        if (TextUtils.isEmpty(names)) {
            return "";
        }

        // Spaces around names are trimmed: "A , B" gives "'A','B'". String.split drops trailing
        // empty parts, so "A," gives "'A'", while ",A" keeps a leading empty part and gives
        // "'','A'".
        String[] nameArray = names.split(",");
        StringBuilder formattedNames = new StringBuilder();

        for (int i = 0; i < nameArray.length; i++) {
            formattedNames.append(quoteForQuery(nameArray[i].trim()));
            if (i < nameArray.length - 1) {
                formattedNames.append(",");
            }
        }

        return formattedNames.toString();
    }

    /**
     * 将单个值用单引号包裹，值内的单引号按SQL规则转义为两个单引号
     */
    private String quoteForQuery(String value) {
        // value must be non-null. Example: a'b becomes 'a''b'.
        return "'" + value.replace("'", "''") + "'";
    }

    /**
     * 切换周
     */
    public void changeWeek(View v) {
        // The label text is parsed back by getWeekTimeByRangeText, so it must keep the "before"
        // prefix, the number and the "week" suffix from the string resources.
        if (v.getId() == R.id.iv_week_pre) {
            currentWeek += 1;
            binding.tvGroupWeek.setText(getString(R.string.statistics_before) + currentWeek + getString(R.string.week));

        } else if (v.getId() == R.id.iv_week_next) {
            // The next arrow stops at this week; stepping back from 1 shows the "this week" label
            // instead of "before 0 week".
            if (currentWeek == 0) {
                return;
            }
            if (currentWeek == 1) {
                binding.tvGroupWeek.setText(getString(R.string.this_week));
                currentWeek = 0;
            } else {
                currentWeek -= 1;
                binding.tvGroupWeek.setText(getString(R.string.statistics_before) + currentWeek + getString(R.string.week));
            }
        }
    }

    /**
     * 切换月
     */
    public void changeMonth(View v) {
        if (v.getId() == R.id.iv_month_pre) {
            // The previous arrow stops when the label reads "1999-01"; DateUtil.getPreviousMonth
            // turns the offset into the label text.
            if ("1999-01".equals(binding.tvGroupMonth.getText().toString())) {
                return;
            }
            currentMonth += 1;
            binding.tvGroupMonth.setText(DateUtil.getPreviousMonth(currentMonth));

        } else if (v.getId() == R.id.iv_month_next) {
            // The next arrow stops at the current month, offset 0.
            if (currentMonth == 0) {
                return;
            }
            currentMonth -= 1;
            binding.tvGroupMonth.setText(DateUtil.getPreviousMonth(currentMonth));
        }
    }

    /**
     * 切换年
     */
    public void changeYear(View v) {
        // Same scheme as changeMonth: the label is rebuilt from the offset, with "1999" as the
        // lower limit.
        if (v.getId() == R.id.iv_year_pre) {
            if ("1999".equals(binding.tvGroupYear.getText().toString())) {
                return;
            }
            currentYear += 1;
            binding.tvGroupYear.setText(DateUtil.getPreviousYear(currentYear));

        } else if (v.getId() == R.id.iv_year_next) {
            // Offset 0 is the current year, beyond which the next arrow does nothing.
            if (currentYear == 0) {
                return;
            }
            currentYear -= 1;
            binding.tvGroupYear.setText(DateUtil.getPreviousYear(currentYear));
        }
    }

    /**
     * 更新柱状图相关视图的可见性
     */
    private void updateBarRelatedViews(int visibility) {
        // The button style always follows the requested visibility. When there is no data and the
        // chart is being shown, the no-data panel appears instead and the chart stays as it was;
        // hiding hides the title and chart but not the no-data panel.
        updateButtonStatus(visibility, binding.rlShowBar, binding.tvShowBar, binding.ivShowBar);
        if (isShowNoChartData && visibility == View.VISIBLE) {
            binding.llNoChartData.setVisibility(visibility);
            return;
        }
        binding.tvBarChartTitle.setVisibility(visibility);
        binding.barChart.setVisibility(visibility);
    }

    /**
     * 更新饼图相关视图的可见性
     */
    private void updatePieRelatedViews(int visibility) {
        // Shows or hides the pie chart with its title, total label and legend together, restyling
        // the pie button to match.
        updateButtonStatus(visibility, binding.rlShowPie, binding.tvShowPie, binding.ivShowPie);
        binding.tvPieChartTitle.setVisibility(visibility);
        binding.pieChart.setVisibility(visibility);
        binding.tvPieAll.setVisibility(visibility);
        binding.rvPieLegend.setVisibility(visibility);
    }

    /**
     * 更新按钮的状态
     */
    private void updateButtonStatus(int visibility, RelativeLayout relativeLayout,
                                    TextView tv, ImageView iv) {
        int tvColor;
        String bgColor;
        int imageResId;

        // GONE gives the outlined look with a down arrow; any other value gives the filled look
        // with an up arrow.
        if (visibility == View.GONE) {
            tvColor = Color.parseColor("#3573BB");
            imageResId = R.drawable.ic_arrow_down_blue;
            bgColor = "#FFFFFF";
        } else {
            tvColor = Color.WHITE;
            imageResId = R.drawable.ic_arrow_up_white1;
            bgColor = "#3573BB";
        }

        relativeLayout.setBackgroundDrawable(DrawableUtils.getRadiusDrawableWithPxStroke(mContext, 40, bgColor, 2, "#3573BB"));
        tv.setTextColor(tvColor);
        iv.setImageResource(imageResId);
    }


    /**
     * 统计查询（首页）
     */
    private void doGroupSearch() {
        // Builds the period and scope for the grouping query and renders the result list and pie
        // chart. The time value depends on the mode: custom gives "start,end", week gives the
        // offset from getWeekTimeByRangeText, month gives the "year-month" label and year gives
        // the year label.
        int dateFlag = 0;
        String time = "";
        // Only custom ranges are checked; both ends are needed and the start must not sort after
        // the end.
        if (binding.rbCustomize.isChecked()) {
            time = binding.tvGroupPreDate.getText().toString();
            String endTime = binding.tvGroupLastDate.getText().toString();

            dateFlag = !TextUtils.isEmpty(binding.tvGroupPreDate.getText().toString()) &&
                    !TextUtils.isEmpty(binding.tvGroupLastDate.getText().toString()) ? 1 : 0;
            if (dateFlag == 0) {
                ToastUtils.showToast(mContext, getString(R.string.statistics_select_date), Toast.LENGTH_SHORT);
                return;
            }

            if (time.compareTo(endTime) > 0) {
                ToastUtils.showToast(mContext, getString(R.string.select_correct_period), Toast.LENGTH_SHORT);
                return;
            }

            // The bar button is hidden for custom ranges, so the bar chart is offered only for
            // week, month and year.
            timeFlag = "customize";
            time += "," + endTime;
            binding.rlShowBar.setVisibility(View.GONE);

        } else if (binding.rbWeek.isChecked()) {
            timeFlag = "week";
            time = getWeekTimeByRangeText();
            binding.rlShowBar.setVisibility(View.VISIBLE);

        } else if (binding.rbMonth.isChecked()) {
            timeFlag = "month";
            time = binding.tvGroupMonth.getText().toString();
            binding.rlShowBar.setVisibility(View.VISIBLE);

        } else if (binding.rbYear.isChecked()) {
            timeFlag = "year";
            time = binding.tvGroupYear.getText().toString();
            binding.rlShowBar.setVisibility(View.VISIBLE);
        }

        // The map is reused and cleared so keys from a previous search, such as unionId, are not
        // sent again.
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }

        // The rule group is visible only for league teams. There, the title rule queries by doctor
        // and team and the other rule queries by union using the current team id; other teams
        // always query by doctor and team.
        if (binding.rgRule.getVisibility() == View.VISIBLE) {
            if (binding.rbTitle.isChecked()) {
                requestParams.put("doctorId", MyApplication.getInstance().getCurrDoctorICare().doctor_id);
                requestParams.put("teamId", MyApplication.getInstance().getCurrentTeamId());
            } else {
                requestParams.put("unionId", MyApplication.getInstance().getCurrentTeamId());
            }
        } else {
            requestParams.put("doctorId", MyApplication.getInstance().getCurrDoctorICare().doctor_id);
            requestParams.put("teamId", MyApplication.getInstance().getCurrentTeamId());
        }
        requestParams.put("timeFlag", timeFlag);
        requestParams.put("time", time);

        // The ProgressSubscriber is built from getContext() and handles the progress display; only
        // onSuccess is overridden here.
        StatisticsApi.getIns().countDossierGroup(requestParams)
                .subscribe(new ProgressSubscriber<List<GroupCount>>(getContext()) {
                    @Override
                    public void onSuccess(List<GroupCount> list) {
                        // An empty reply leaves the previous results on screen.
                        if (list.size() == 0) {
                            return;
                        }

                        // The first row is the total: its count goes into the "All(n)" label and
                        // decides whether the charts have data.
                        binding.tvPieAll.setText(getString(R.string.all) + "(" + list.get(0).dossierNum + ")");
                        isNewBarData = true;
                        binding.llGroupResult.setVisibility(View.VISIBLE);
                        binding.llNoChartData.setVisibility(View.GONE);
                        updatePieRelatedViews(View.GONE);
                        updateBarRelatedViews(View.GONE);
                        // Charts start collapsed after each search; a "0" total switches the chart
                        // buttons to the no-data behaviour.
                        isShowNoChartData = "0".equals(list.get(0).dossierNum) ? true : false;

                        // Rows with otherDetailList expand in place. When the list holds exactly
                        // 10 rows it counts as collapsed, so the details are appended and the
                        // arrow turns 90 degrees; any other size collapses it by removing them.
                        // The handler changes list itself, the same object later given to
                        // setDatas.
                        NestFullListViewAdapter adapter = new GroupAdapter();
                        binding.nestFullListView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                            @Override
                            public void onItemClick(NestFullListView parent, View view, int position) {
                                GroupCount item = (GroupCount) adapter.getDatas().get(position);
                                if (item.otherDetailList == null) {
                                    return;
                                }
                                ImageView ivArrow = view.findViewById(R.id.iv_arrow);
                                // The size test on the adapter data stands in for an expanded
                                // flag, so it relies on the collapsed reply having 10 rows.
                                if (adapter.getDatas().size() == 10) {
                                    ivArrow.setRotation(90f);
                                    list.addAll(item.otherDetailList);

                                } else {
                                    ivArrow.setRotation(0f);
                                    list.removeAll(item.otherDetailList);
                                }
                                binding.nestFullListView.updateUI();
                            }
                        });
                        // The adapter is attached before setDatas, and updateUI redraws the nested
                        // list from the new data.
                        binding.nestFullListView.setAdapter(adapter);
                        adapter.setDatas(list);
                        binding.nestFullListView.updateUI();

                        //统计图需移除第一条
                        List<GroupCount> chartList = new ArrayList<>(list);
                        // Works on a copy because the adapter still shows the total row; the pie
                        // gets only the per-topic rows.
                        chartList.remove(0);
                        setPieData(chartList);
                    }
                });
    }

    /**
     * 获取周表单柱状图数据
     */
    private void getBarChartData(Map<String, String> queryMap) {
        // Adds doctor and team ids to the shared requestParams map from the last group search, so
        // the period and timeFlag from that search are reused.
        queryMap.put("doctorId", MyApplication.getInstance().getCurrDoctorICare().doctor_id);
        queryMap.put("teamId", MyApplication.getInstance().getCurrentTeamId());

        StatisticsApi.getIns().countDossier(queryMap).subscribe(new ProgressSubscriber<List<Integer>>(getContext()) {
            @Override
            public void onSuccess(List<Integer> list) {
                // After a new group search, the first successful fetch clears the flag and opens
                // the bar chart with the pie hidden; later calls just redraw.
                if (isNewBarData) {
                    isNewBarData = false;
                    updatePieRelatedViews(View.GONE);
                    updateBarRelatedViews(View.VISIBLE);
                }
                updateBarChartTitle();
                // initBarChart clears the chart, so it must run before setBarChartData; the x
                // label count equals the number of values returned.
                initBarChart(list.size());
                setBarChartData(list);
            }
        });
    }

    /**
     * Builds the bar title from the active mode's label: year label plus suffix, month as year,
     * unit and month number, or the week label plus suffix.
     */
    private void updateBarChartTitle() {
        String title = "";
        if (binding.rbYear.isChecked()) {
            title = binding.tvGroupYear.getText().toString() + getString(R.string.statistics_year_join_data);
        }
        if (binding.rbMonth.isChecked()) {
            // The month label "year-month" is split on "-", and Integer.parseInt drops the leading
            // zero, so month part "05" becomes 5.
            String[] split = binding.tvGroupMonth.getText().toString().split("-");
            title = split[0] + getString(R.string.year) +
                    Integer.parseInt(split[1]) + getString(R.string.statistics_month_join_data);
        }
        if (binding.rbWeek.isChecked()) {
            title = binding.tvGroupWeek.getText().toString() + getString(R.string.statistics_join_group_data);
        }
        binding.tvBarChartTitle.setText(title);
    }

    /**
     * 通过范围文本获取周
     */
    private String getWeekTimeByRangeText() {
        // Turns the week label into the offset string sent as time: a label containing the "this"
        // text gives "0", otherwise the "before" prefix and "week" suffix are cut off.
        String time = binding.tvGroupWeek.getText().toString();
        if (time.contains(getString(R.string.statistics_this))) {
            return "0";
        }
        // Example: with prefix text P and suffix text W, the label "P3W" yields "3".
        return time.substring(getString(R.string.statistics_before).length(),
                time.length() - getString(R.string.week).length());
    }

    /**
     * 完成情况统计查询
     */
    private void doSearch() {
        // Runs the completion count query: validates up to three date pairs, maps the done and
        // undone boxes to a flag, fills a FormNum from the fields and shows the counts, each of
        // which opens the matching form list.
        MobclickAgent.onEvent(mContext, "statistics_query");
        boolean isWritePreDateToDoctorOut, isDateToDoctorOut, isDateToNurseOut;

        isWritePreDateToDoctorOut = !TextUtils.isEmpty(binding.tvWritePreDateDone.getText().toString()) &&
                !TextUtils.isEmpty(binding.tvWriteLastDateDone.getText().toString());

        isDateToDoctorOut = !TextUtils.isEmpty(binding.tvLeaveHospitalPreDateDone.getText().toString()) &&
                !TextUtils.isEmpty(binding.tvLeaveHospitalLastDateDone.getText().toString());

        isDateToNurseOut = !TextUtils.isEmpty(binding.tvOperativePreDateDone.getText().toString()) &&
                !TextUtils.isEmpty(binding.tvOperativeLastDateDone.getText().toString());

        // At least one of the write, discharge or operation pairs must be complete; each complete
        // pair must then be ordered.
        if (!isWritePreDateToDoctorOut && !isDateToDoctorOut && !isDateToNurseOut) {
            ToastUtils.showToast(mContext, getString(R.string.toast_input_out_tips), Toast.LENGTH_SHORT);
            return;
        }
        if (isWritePreDateToDoctorOut && binding.tvWritePreDateDone.getText().toString()
                .compareTo(binding.tvWriteLastDateDone.getText().toString()) > 0) {
            ToastUtils.showToast(mContext, getString(R.string.toast_input_tips), Toast.LENGTH_SHORT);
            return;
        }
        if (isDateToDoctorOut && binding.tvLeaveHospitalPreDateDone.getText().toString()
                .compareTo(binding.tvLeaveHospitalLastDateDone.getText().toString()) > 0) {
            ToastUtils.showToast(mContext, getString(R.string.toast_out_tips), Toast.LENGTH_SHORT);
            return;
        }
        if (isDateToNurseOut && binding.tvOperativePreDateDone.getText().toString()
                .compareTo(binding.tvOperativeLastDateDone.getText().toString()) > 0) {
            ToastUtils.showToast(mContext, getString(R.string.toast_operation_tips), Toast.LENGTH_SHORT);
            return;
        }
        String flag;
        // Both boxes give "2", done only gives "0", undone only gives "1", and neither stops with
        // a toast.
        if (binding.cbDone.isChecked() && binding.cbUndone.isChecked()) {
            flag = "2";
        } else if (binding.cbDone.isChecked()) {
            flag = "0";
        } else if (binding.cbUndone.isChecked()) {
            flag = "1";
        } else {
            ToastUtils.showToast(mContext, getString(R.string.toast_input_state_tips), Toast.LENGTH_SHORT);
            return;
        }
        // The person dialog writes its choice into the tvPerson tag; a missing or empty tag keeps
        // the previous writer.
        if (binding.tvPerson.getTag() != null && !TextUtils.isEmpty(binding.tvPerson.getTag().toString())) {
            writer = binding.tvPerson.getTag().toString();
        }

        FormNum formNum = new FormNum();
        formNum.doctorId = doctorId;
        formNum.startDate = binding.tvWritePreDateDone.getText().toString();
        formNum.endDate = binding.tvWriteLastDateDone.getText().toString();
        formNum.leaveHospitalStartDate = binding.tvLeaveHospitalPreDateDone.getText().toString();
        formNum.leaveHospitalEndDate = binding.tvLeaveHospitalLastDateDone.getText().toString();
        formNum.surgeStartDate = binding.tvOperativePreDateDone.getText().toString();
        formNum.surgeEndDate = binding.tvOperativeLastDateDone.getText().toString();
        formNum.writer = writer;
        formNum.flag = flag;
        formNum.topicId = topicId;
        formNum.formId = formId;
        // A visible arrow means the picker is active, so its stored name is used; otherwise the
        // typed text is sent.
        if (binding.ivDoctorArrow.getVisibility() == View.VISIBLE) {
            formNum.chargeDocName = formChargeDoctor;
        } else {
            formNum.chargeDocName = binding.etDoctor.getText().toString().trim();
        }
        // The nurse filter comes only from the picker; the nurse row is shown only when charge
        // nurses exist.
        formNum.chargeNurseName = formChargeNurse;
        formNum.teamId = MyApplication.getInstance().getCurrentTeamId();

        // On success, the flag decides which count rows show; "2" shows both.
        Rx1Service.getInstance().getFormNum(formNum).subscribe(new ProgressSubscriber<FormNum>(mContext) {
            @Override
            public void onSuccess(FormNum item) {
                binding.llResult.setVisibility(View.VISIBLE);
                if ("0".equals(flag)) {
                    binding.rlUndone.setVisibility(View.GONE);
                    binding.rlDone.setVisibility(View.VISIBLE);
                    binding.tvFinishedNum.setText(item.doneNum);
                } else if ("1".equals(flag)) {
                    binding.rlDone.setVisibility(View.GONE);
                    binding.rlUndone.setVisibility(View.VISIBLE);
                    binding.tvUnfinishedNum.setText(item.undoneNum);
                } else {
                    binding.rlDone.setVisibility(View.VISIBLE);
                    binding.rlUndone.setVisibility(View.VISIBLE);
                    binding.tvFinishedNum.setText(item.doneNum);
                    binding.tvUnfinishedNum.setText(item.undoneNum);
                }

                // Posting the scroll lets the newly shown result rows be laid out first, so
                // scrolling to the bottom reaches them.
                new Handler().post(new Runnable() {
                    public void run() {
                        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });

                binding.rlDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A zero count does not open the list; otherwise FormListActivity gets
                        // isChecked "0" for finished and "1" for unfinished, plus the returned
                        // FormNum.
                        if (binding.tvFinishedNum.getText().toString().equals("0")) {
                            return;
                        }
                        MobclickAgent.onEvent(mContext, "statistics_finished");
                        Intent intent = new Intent(mContext, FormListActivity.class);
                        intent.putExtra("isChecked", "0");
                        intent.putExtra("params", item);
                        startActivity(intent);
                    }
                });

                binding.rlUndone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listeners are set again on each search, so they pass the FormNum
                        // from the latest reply.
                        if (binding.tvUnfinishedNum.getText().toString().equals("0")) {
                            return;
                        }
                        MobclickAgent.onEvent(mContext, "statistics_unfinished");
                        Intent intent = new Intent(mContext, FormListActivity.class);
                        intent.putExtra("isChecked", "1");
                        intent.putExtra("params", item);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Opens the form picker for the current topic. topicId is refreshed from the topic tag first,
     * because the form list request uses it.
     */
    private void showChooseFormDialog() {
        if (binding.tvTopic.getTag() != null && !TextUtils.isEmpty(binding.tvTopic.getTag().toString())) {
            topicId = binding.tvTopic.getTag().toString();
        }

        String teamId = MyApplication.getInstance().getCurrentTeamId();
        // The reply is marked before the dialog is shown: "0000" preselects every form, otherwise
        // a form is preselected when its id appears inside formId.
        Rx1Service.getInstance().getFormList(topicId, doctorId, teamId)
                .subscribe(new ProgressSubscriber<List<BottomForm>>(mContext) {
                    @Override
                    public void onSuccess(List<BottomForm> list) {
                        for (int i = 0; i < list.size(); i++) {
                            BottomForm form = list.get(i);
                            // contains is a substring test, so a formId holding several joined ids
                            // preselects each of them.
                            if (formId.equals("0000") || formId.contains(form.formId)) {
                                form.isChecked = true;
                            }
                        }

                        // The dialog returns "name&id"; the id part is stored as the tag before
                        // the text is set, so the tvForm watcher reads the new id.
                        StaFormDialogView centerBuilder = new StaFormDialogView(getActivity(), list, s -> {
                            String[] array = s.split("&");
                            binding.tvForm.setTag(array[1]);
                            binding.tvForm.setText(array[0]);
                        });
                        // The popup keeps the keyboard closed and does not move up for it.
                        new XPopup.Builder(getActivity())
                                .autoFocusEditText(false)
                                .autoOpenSoftInput(false)
                                .moveUpToKeyboard(false)
                                .asCustom(centerBuilder)
                                .show();
                    }
                });
    }

    private void showChooseTopicDialog() {
        // Same flow as the form picker: mark the current topics, show the dialog and receive
        // "name&id".
        Rx1Service.getInstance().getTopicList(doctorId, MyApplication.getInstance().getCurrentTeamId())
                .subscribe(new ProgressSubscriber<List<BottomTopic>>(mContext) {
                    @Override
                    public void onSuccess(List<BottomTopic> list) {
                        for (int i = 0; i < list.size(); i++) {
                            BottomTopic topic = list.get(i);
                            // "0000" preselects every topic; otherwise a substring match against
                            // topicId decides.
                            if (topicId.equals("0000") || topicId.contains(topic.topicId)) {
                                topic.isChecked = true;
                            }
                        }
                        StaTitleDialogView centerBuilder = new StaTitleDialogView(getActivity(), list, s -> {
                            String[] array = s.split("&");
                            // Tag before text: the tvTopic watcher reads the tag, so the other
                            // order would store the previous topic id.
                            binding.tvTopic.setTag(array[1]);
                            binding.tvTopic.setText(array[0]);
                        });
                        new XPopup.Builder(getActivity())
                                .autoFocusEditText(false)
                                .autoOpenSoftInput(false)
                                .moveUpToKeyboard(false)
                                .asCustom(centerBuilder)
                                .show();
                    }
                });
    }

    /**
     * Opens the charge doctor picker for one section, chosen by flag: 0 form, 1 completion, 2
     * patient, 3 doctor/nurse. Rows come from chargeDoctorList and the result goes to that
     * section's text field and stored name.
     */
    private void showDoctorDialog(int flag) {
        List<StaChargeForm> list = new ArrayList<>();
        for (int i = 0; i < chargeDoctorList.size(); i++) {
            StaChargeForm form = new StaChargeForm(chargeDoctorList.get(i).get("chargeName"));
            String str = "";
            if (flag == 0) {
                str = formChargeDoctor;
            } else if (flag == 1) {
                str = compChargeDoctor;
            } else if (flag == 2) {
                str = patientChargeDoctor;
            } else if (flag == 3) {
                str = conditionChargeDoctor;
            }
            // An empty stored name marks every row; otherwise a row is marked when its name
            // appears inside the stored text.
            if (str.isEmpty() || str.contains(form.chargeName)) {
                form.isChecked = true;
            }
            list.add(form);
        }

        // The field shows the picked label as is, but the stored filter becomes "" for "全部" so the
        // searches send no name.
        StaChargeDialogView centerBuilder = new StaChargeDialogView(getActivity(), list, s -> {
            // 选择"全部"时不按姓名过滤
            String chargeName = s;
            if (s.equals("全部")) {
                chargeName = "";
            }
            // Each section keeps its own stored name, so picking here does not change the other
            // panels.
            if (flag == 0) {
                binding.etDoctor.setText(s);
                formChargeDoctor = chargeName;
            } else if (flag == 1) {
                binding.etCompDoctor.setText(s);
                compChargeDoctor = chargeName;
            } else if (flag == 2) {
                binding.etPatientDoctor.setText(s);
                patientChargeDoctor = chargeName;
            } else if (flag == 3) {
                binding.etConditionDoctor.setText(s);
                conditionChargeDoctor = chargeName;
            }
        }, false);

        new XPopup.Builder(getActivity())
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .asCustom(centerBuilder)
                .show();
    }

    /**
     * Nurse counterpart of showDoctorDialog: same section numbering, rows from chargeNurseList and
     * the same "全部"-to-"" rule; only the last dialog argument differs.
     */
    private void showNurseDialog(int flag) {
        List<StaChargeForm> list = new ArrayList<>();
        for (int i = 0; i < chargeNurseList.size(); i++) {
            StaChargeForm form = new StaChargeForm(chargeNurseList.get(i).get("chargeName"));
            String str = "";
            if (flag == 0) {
                str = formChargeNurse;
            } else if (flag == 1) {
                str = compChargeNurse;
            } else if (flag == 2) {
                str = patientChargeNurse;
            } else if (flag == 3) {
                str = conditionChargeNurse;
            }
            // Same preselection rule as the doctor picker.
            if (str.isEmpty() || str.contains(form.chargeName)) {
                form.isChecked = true;
            }
            list.add(form);
        }
        // The flag selects which nurse field and stored name receive the choice.
        StaChargeDialogView centerBuilder = new StaChargeDialogView(getActivity(), list, s -> {
            // 选择"全部"时不按姓名过滤
            String chargeName = s;
            if (s.equals("全部")) {
                chargeName = "";
            }
            if (flag == 0) {
                binding.etNurse.setText(s);
                formChargeNurse = chargeName;
            } else if (flag == 1) {
                binding.etCompNurse.setText(s);
                compChargeNurse = chargeName;
            } else if (flag == 2) {
                binding.etPatientNurse.setText(s);
                patientChargeNurse = chargeName;
            } else if (flag == 3) {
                binding.etConditionNurse.setText(s);
                conditionChargeNurse = chargeName;
            }
        }, true);

        new XPopup.Builder(getActivity())
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .asCustom(centerBuilder)
                .show();
    }

    /**
     * 医护科. 弹出医护人员选择对话框
     */
    private void showDoctorNurseDialog() {
        // Needs the list from getDoctorNurseList; when it is empty a toast is shown instead of a
        // dialog.
        if (doctorNurseList.isEmpty()) {
            ToastUtils.showToast(mContext, "暂无医护人员数据", Toast.LENGTH_SHORT);
            return;
        }
        // Fresh copies are handed to the dialog, so its checked flags do not change the cached
        // doctorNurseList.
        List<DoctorNurse> list = new ArrayList<>();
        // 获取当前已选中的医护人员名称
        String currentName = binding.etDoctorNurseName.getText().toString().trim();

        // 转换数据并设置选中状态
        for (DoctorNurse doctorNurse : doctorNurseList) {
            // A row is marked when its name equals the field text, so reopening shows the current
            // choice.
            DoctorNurse item = new DoctorNurse(doctorNurse.getDoctor_id(), doctorNurse.getDname());
            // 设置选中状态
            item.isChecked = doctorNurse.getDname().equals(currentName);
            list.add(item);
        }
        // The chosen name goes into the text, and the doctor id into the tag that
        // doMedicalStaffCompletionRateSearch sends.
        StaDoctorNurseDialogView centerBuilder = new StaDoctorNurseDialogView(getActivity(), list, doctorNurse -> {
            binding.etDoctorNurseName.setText(doctorNurse.getDname());
            binding.etDoctorNurseName.setTag(doctorNurse.getDoctor_id());
            binding.etDoctorNurseName.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
        });
        new XPopup.Builder(getActivity())
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .asCustom(centerBuilder)
                .show();
    }

    /**
     * Built once and reused; tag "1" is doctor and "0" is patient, with patient preselected to
     * match the default writer.
     */
    private void showChoosePersonDialog() {
        if (personDialog == null) {
            List list = new ArrayList<>();
            list.add(new BottomPerson("1", getString(R.string.doctor)));
            list.add(new BottomPerson("0", getString(R.string.patient)));
            ((BottomPerson) list.get(1)).isChecked = true;
            // The dialog writes its choice into tvPerson, where doSearch reads the tag.
            personDialog = new StatisticsBottomDialog(list, binding.tvPerson);
        }
        personDialog.show(getFragmentManager());
    }

    /**
     * Tags: "0" form, "1" patient, "2" doctor/nurse, with form preselected to match the layout
     * shown at start.
     */
    private void showChooseDimensionDialog() {
        if (dimensionDialog == null) {
            List list = new ArrayList<>();
            list.add(new BottomDimension("0", getString(R.string.form)));
            list.add(new BottomDimension("1", getString(R.string.patient)));
            list.add(new BottomDimension("2", getString(R.string.doctor_nurse)));
            ((BottomDimension) list.get(0)).isChecked = true;
            // Writing into tvDimension fires its text watcher, which switches the visible layout.
            dimensionDialog = new StatisticsBottomDialog(list, binding.tvDimension);
        }
        dimensionDialog.show(getFragmentManager());
    }

    /**
    * 医护科. 根据查询维度更新布局可见性
    */
    private void updateConditionLayoutVisibility() {
        // A missing tag counts as "0", the form dimension.
        String viewTag = binding.tvDimension.getTag() != null
                ? binding.tvDimension.getTag().toString()
                : "0";

        // 先统一隐藏所有布局
        binding.llScrollHeight.setVisibility(View.GONE);
        binding.llConditionPatient.setVisibility(View.GONE);
        binding.llConditionDoctorNurse.setVisibility(View.GONE);

        // 根据查询维度显示对应布局
        switch (viewTag) {
            case "0": // 表单维度
                binding.llScrollHeight.setVisibility(View.VISIBLE);
                break;
            case "1": // 患者维度
                binding.llConditionPatient.setVisibility(View.VISIBLE);
                break;
            case "2": // 医护人员维度
                binding.llConditionDoctorNurse.setVisibility(View.VISIBLE);
                break;
            default: // 默认显示表单维度布局
                binding.llScrollHeight.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Called from initData for league teams; a null rule view makes it return without doing
     * anything.
     */
    public void setRuleVisibility(int visibility) {
        if(binding.tvRule == null){
            return;
        }
        binding.tvRule.setVisibility(visibility);
        binding.rgRule.setVisibility(visibility);
    }

    /**
     * 获取表单科完成率查询结果
     */
    public void getCompletionRateStatisticsResult() {
        // Sends the selected form ids, both date pairs, formType, doctor and team ids and the
        // completion charge names. On success the form result block is shown and the patient and
        // doctor/nurse blocks hidden.
        Rx1Service.getInstance().getFormCompletionRateStatisticsResult(
                        checkFormList,
                        binding.tvWritePreDate.getText().toString(),
                        binding.tvWriteLastDate.getText().toString(),
                        binding.tvLeaveHospitalPreDate.getText().toString(),
                        binding.tvLeaveHospitalLastDate.getText().toString(),
                        formType,
                        MyApplication.getInstance().getCurrDoctorICare().doctor_id,
                        MyApplication.getInstance().getCurrentTeamId(),
                        compChargeDoctor,
                        compChargeNurse)
                .subscribe(new ProgressSubscriber<CompletionRateResult>(mContext) {
                    @Override
                    public void onSuccess(CompletionRateResult result) {
                        binding.llCompletionResult.setVisibility(View.VISIBLE);
                        binding.llPatientCompletionResult.setVisibility(View.GONE);
                        binding.llDoctorNurseCompletionResult.setVisibility(View.GONE);
                        // A missing or empty topic list shows the no-data view and keeps the
                        // previous adapter rows.
                        if (result == null || result.getAllTopicStatisticsResults() == null
                                || result.getAllTopicStatisticsResults().size() <= 0) {
                            binding.llCompletionResultData.setVisibility(View.GONE);
                            binding.llNoCompletionData.setVisibility(View.VISIBLE);
                        } else {
                            binding.llCompletionResultData.setVisibility(View.VISIBLE);
                            binding.llNoCompletionData.setVisibility(View.GONE);
                            ArrayList<MultiItemEntity> list = generateData(result, result.getAllTopicStatisticsResults(), true);
                            completionRateResultAdapter.setNewData(list);
                        }
                        // The scroll is posted so getScrollHeight reads heights after the result
                        // layout updates.
                        binding.scrollView.post(new Runnable() {
                            public void run() {
                                binding.scrollView.scrollTo(0, getScrollHeight());
                            }
                        });
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A failed request only marks the adapter's load-more as failed; the
                        // result views are left unchanged.
                        completionRateResultAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * 获取患者科完成率查询结果
     */
    public void getPatientCompletionRateStatisticsResult(String patientNumber, String visitStartDate,
                                                         String visitEndDate, String leaveHospitalStartDate, String leaveHospitalEndDate,
                                                         String surgeryStartDate, String surgeryEndDate, String visitDepartment,
                                                         String patientDoctor, String patientNurse) {
        // The base query values are stored on the adapter before the request, so they are set even
        // when the reply is empty.
        FormCompletionPatient formCompletionPatient = new FormCompletionPatient();
        formCompletionPatient.docId = MyApplication.getInstance().getCurrDoctorICare().doctor_id;
        formCompletionPatient.teamId = MyApplication.getInstance().getCurrentTeamId();
        formCompletionPatient.hospitalId = MyApplication.getInstance().getCurrDoctorICare().hospital_id;
        formCompletionPatient.startHealingDate = visitStartDate;
        formCompletionPatient.endHealingDate = visitEndDate;
        formCompletionPatient.startDateOut = leaveHospitalStartDate;
        formCompletionPatient.endDateOut = leaveHospitalEndDate;
        formCompletionPatient.surgeDateStart = surgeryStartDate;
        formCompletionPatient.surgeDateEnd = surgeryEndDate;
        patientCompletionRateResultAdapter.setBaseParams(formCompletionPatient);
        // Request arguments follow the same order as the method parameters, after doctor, team and
        // hospital ids.
        Rx1Service.getInstance().getPatientCompletionRateStatisticsResult(
                        MyApplication.getInstance().getCurrDoctorICare().doctor_id,
                        MyApplication.getInstance().getCurrentTeamId(),
                        MyApplication.getInstance().getCurrDoctorICare().hospital_id,
                        patientNumber,
                        visitStartDate,
                        visitEndDate,
                        leaveHospitalStartDate,
                        leaveHospitalEndDate,
                        surgeryStartDate,
                        surgeryEndDate,
                        visitDepartment,
                        patientDoctor,
                        patientNurse)
                .subscribe(new ProgressSubscriber<PatientCompletionRateResult>(mContext) {
                    @Override
                    public void onSuccess(PatientCompletionRateResult result) {
                        binding.llCompletionResult.setVisibility(View.VISIBLE);
                        binding.llCompletionResultData.setVisibility(View.GONE);
                        binding.llDoctorNurseCompletionResult.setVisibility(View.GONE);
                        // The doctor/nurse block is hidden on every success; the patient list
                        // shows only when rows came back.
                        if (result == null || result.getLstData() == null || result.getLstData().isEmpty()) {
                            binding.llPatientCompletionResult.setVisibility(View.GONE);
                            binding.llNoCompletionData.setVisibility(View.VISIBLE);
                        } else {
                            //添加总计条目
                            PatientCompletionRateResult.TotleMap totle = result.getTotleMap();
                            // A total row built from the reply's total map is placed at index 0,
                            // so it appears first; the reply list is changed in place.
                            PatientCompletionRateResult.PatientData lastData = new PatientCompletionRateResult.PatientData();
                            lastData.setNums(totle.getNumsTotal());
                            lastData.setDossierName("总计");
                            lastData.setNum0(totle.getNum0Total());
                            lastData.setNum1(totle.getNum1Total());
                            lastData.setRation(totle.getRationTotle());

                            binding.llPatientCompletionResult.setVisibility(View.VISIBLE);
                            binding.llNoCompletionData.setVisibility(View.GONE);
                            List<PatientCompletionRateResult.PatientData> dataList = result.getLstData();
                            dataList.add(0, lastData);
                            patientCompletionRateResultAdapter.setNewData(dataList);
                        }
                        binding.scrollView.post(new Runnable() {
                            public void run() {
                                binding.scrollView.scrollTo(0, getScrollHeight());
                            }
                        });
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        patientCompletionRateResultAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * 获取医护科完成率查询结果
     */
    public void getMedicalStaffCompletionRateStatisticsResult(
            String doctorNurseName,
            String doctorNurseId,
            String topicIds,
            String topicId,
            String formId,
            String department,
            String admDoctors,
            String admNurses
    ) {
        // Query context for the doctor/nurse adapter; it is attached only when the reply has data,
        // just before the new rows.
        FormCompletionDoctor formCompletionDoctorInfo = new FormCompletionDoctor();
        formCompletionDoctorInfo.docId = MyApplication.getInstance().getCurrDoctorICare().doctor_id;
        formCompletionDoctorInfo.teamId = MyApplication.getInstance().getCurrentTeamId();
        formCompletionDoctorInfo.hospitalId = MyApplication.getInstance().getCurrDoctorICare().hospital_id;
        formCompletionDoctorInfo.formId = formId;
        formCompletionDoctorInfo.department = department;
        formCompletionDoctorInfo.admDoctors = admDoctors;
        formCompletionDoctorInfo.admNurses = admNurses;
        formCompletionDoctorInfo.doctorNurseName = doctorNurseName;
        // The request sends doctorNurseId, while the name is kept only in the adapter context.
        Rx1Service.getInstance().getMedicalStaffCompletionRateStatisticsResult(
                        MyApplication.getInstance().getCurrDoctorICare().doctor_id,
                        MyApplication.getInstance().getCurrentTeamId(),
                        MyApplication.getInstance().getCurrDoctorICare().hospital_id,
                        doctorNurseId,
                        topicIds,
                        topicId,
                        formId,
                        department,
                        admDoctors,
                        admNurses)
                .subscribe(new ProgressSubscriber<CompletionRateResult>(mContext) {
                    @Override
                    public void onSuccess(CompletionRateResult result) {
                        binding.llCompletionResult.setVisibility(View.VISIBLE);
                        binding.llCompletionResultData.setVisibility(View.GONE);
                        binding.llPatientCompletionResult.setVisibility(View.GONE);
                        if (result == null || result.getAllTopicStatisticsResults() == null
                                || result.getAllTopicStatisticsResults().size() <= 0) {
                            binding.llDoctorNurseCompletionResult.setVisibility(View.GONE);
                            binding.llNoCompletionData.setVisibility(View.VISIBLE);
                        } else {
                            binding.llDoctorNurseCompletionResult.setVisibility(View.VISIBLE);
                            binding.llNoCompletionData.setVisibility(View.GONE);
                            ArrayList<MultiItemEntity> list = generateData(result, result.getAllTopicStatisticsResults(), false);
                            // Base params must be set before setNewData so bound rows already see
                            // them.
                            doctorNurseCompletionResultAdapter.setBaseParams(formCompletionDoctorInfo);
                            doctorNurseCompletionResultAdapter.setNewData(list);
                        }
                        binding.scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.scrollView.scrollTo(0, getScrollHeight());
                            }
                        });
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Unlike the other two searches, a failure here shows the no-data view.
                        binding.llNoCompletionData.setVisibility(View.VISIBLE);
                        binding.llDoctorNurseCompletionResult.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 表单科查询结果生成数据
     */
    private ArrayList<MultiItemEntity> generateData(CompletionRateResult statisticsData,
                                                    List<CompletionRateResult.AllTopicStatisticsResultsBean> list, boolean isWeb) {
        // Flattens the reply into adapter rows: each topic bean followed by its rows, with the
        // last row of a topic flagged. With isWeb, a "total" topic and one summary row from getSum
        // are appended.
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CompletionRateResult.AllTopicStatisticsResultsBean lv0 = list.get(i);
            List<CompletionRateResult.AllTopicStatisticsResultsBean.StatisticsResultsUnderATopicBean> inLists = lv0.getStatisticsResultsUnderATopic();
            // Example: topic A with two rows and topic B with one give [A, a1, a2(last), B,
            // b1(last)], plus [Total, sum(last)] when isWeb is true, seven rows in total.
            res.add(lv0);
            for (int j = 0; j < inLists.size(); j++) {
                CompletionRateResult.AllTopicStatisticsResultsBean.StatisticsResultsUnderATopicBean inList = inLists.get(j);
                // The last flag hides the divider under the final row of a topic in the adapter.
                if (j == inLists.size() - 1) {
                    inList.setLast(true);
                }
                res.add(inList);
            }
        }

        // Only the form dimension passes true; the doctor/nurse dimension has no total rows.
        if (isWeb) {
            CompletionRateResult.AllTopicStatisticsResultsBean lv00 = new CompletionRateResult.AllTopicStatisticsResultsBean();
            String total = getString(R.string.statistics_total);
            lv00.setTopicName(total);

            CompletionRateResult.AllTopicStatisticsResultsBean.StatisticsResultsUnderATopicBean inList00
                    = new CompletionRateResult.AllTopicStatisticsResultsBean.StatisticsResultsUnderATopicBean();
            inList00.setLast(true);
            // Every summary field is copied from getSum, so the reply must include a sum when
            // isWeb is true.
            inList00.setAllPlansNum(statisticsData.getSum().getAllPlansNum());
            inList00.setCompletionRate(statisticsData.getSum().getCompletionRate());
            inList00.setFinishedPlanIds(statisticsData.getSum().getFinishedPlanIds());
            inList00.setFinishedPlansNum(statisticsData.getSum().getFinishedPlansNum());
            inList00.setUnFinishedPlanIds(statisticsData.getSum().getUnFinishedPlanIds());
            inList00.setUnFinishedPlansNum(statisticsData.getSum().getUnFinishedPlansNum());

            res.add(lv00);
            res.add(inList00);
        }
        return res;
    }

    /**
     * Binds grouping rows; a row with details shows an arrow and blue text and can expand.
     */
    class GroupAdapter extends NestFullListViewAdapter<GroupCount> {
        GroupAdapter() {
            super(R.layout.item_group_result, null);
        }

        @Override
        public void onBind(int pos, GroupCount bean, NestFullViewHolder holder) {
            //方便点击时累加
            if (pos >= 10) {
                // Positions 10 and above are expanded detail rows, indented 40dp so they read as
                // children of the row above.
                holder.getConvertView().setPadding(DensityUtils.dp2px(mContext, 40), 0, 0, 0);
            } else {
                holder.getConvertView().setPadding(0, 0, 0, 0);
            }
            holder.setText(R.id.tv_name, bean.topicName);

            ImageView ivArrow = holder.getView(R.id.iv_arrow);
            if (bean.otherDetailList != null) {
                ivArrow.setVisibility(View.VISIBLE);
                // The arrow reflects the list state: 0 degrees when the list has exactly 10 rows
                // (collapsed), 90 degrees otherwise.
                if (getDatas().size() != 10) {
                    ivArrow.setRotation(90f);
                } else {
                    ivArrow.setRotation(0f);
                }
                holder.setTextColorRes(R.id.tv_name, R.color.blue);
            } else {
                ivArrow.setVisibility(View.INVISIBLE);
                holder.setTextColorRes(R.id.tv_name, R.color.textPrimary);
            }
            holder.setText(R.id.tv_count, bean.dossierNum);
        }
    }

    /**
     * Loads the form-dimension topics into a three-column grid and seeds the doctor/nurse topics
     * from the same reply. Clicking a topic opens its form dialog once a compatible type is
     * chosen.
     */
    private void getListTopics() {
        Rx1Service.getInstance().listTopics(MyApplication.getInstance().getCurrDoctorICare().doctor_id, MyApplication.getInstance().getCurrentTeamId()).subscribe(new Action1<List<CompletionTopic>>() {
            @Override
            public void call(List<CompletionTopic> completionTopic) {
                if (completionTopic != null) {
                    // The adapter is created only after the reply arrives; errors are only logged.
                    GridLayoutManager manager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
                    binding.rvSpecial.setLayoutManager(manager);
                    completionTopicList = completionTopic;
                    completionTopicAdapter = new CompletionTopicAdapter(completionTopicList);
                    // Tapping a topic name (not its checkbox) opens the form dialog; with no type
                    // set a toast asks for one.
                    completionTopicAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {

                        if (TextUtils.isEmpty(formType)) {
                            ToastUtils.showToast(mContext, getString(R.string.statistics_select_input_type), Toast.LENGTH_SHORT);
                            return;
                        }

                        // With type "1", topics of type "2" are ignored, and with type "2", topics
                        // of type "1"; topics of type "0" pass both.
                        if (formType.equals("1")) {
                            if (((CompletionTopic) baseQuickAdapter.getItem(i)).getFormType().equals("2")) {
                                return;
                            }
                        } else if (formType.equals("2")) {
                            if (((CompletionTopic) baseQuickAdapter.getItem(i)).getFormType().equals("1")) {
                                return;
                            }
                        }
                        // The working copy starts from the committed selection so that Cancel in
                        // the dialog discards the edits.
                        clickTopicIndex = i;
                        tempCheckFormList.clear();
                        tempCheckFormList.addAll(checkFormList);
                        CompletionTopic completionTopic1 = (CompletionTopic) baseQuickAdapter.getItem(i);
                        String topicId = completionTopic1.getTopicId();
                        selectForms(topicId);
                    });
                    binding.rvSpecial.setAdapter(completionTopicAdapter);
                    binding.rvSpecial.setFocusable(false);
                    // 初始化医护科主题列表
                    initConditionTopicList(completionTopicList);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.d(getString(R.string.get_data_failed));
            }
        });
    }

    /**
 * 医护科. 初始化医护科主题列表
 */
    private void initConditionTopicList(List<CompletionTopic> completionTopics) {
        // 初始化医护科主题列表
        conditionTopicList = new ArrayList<>();
        // Copies are made so checked flags in the doctor/nurse dimension do not affect the
        // form-dimension grid; the topic and form choice and their field texts are reset because
        // an earlier choice may not exist in the new list.
        for (CompletionTopic topic : completionTopics) {

            CompletionTopic item = new CompletionTopic();
            item.setTopicId(topic.getTopicId());
            item.setTopicName(topic.getTopicName());
            item.setFormType(topic.getFormType());
            item.setChecked(false);
            conditionTopicList.add(item);
        }

        // 重置选择状态
        selectedConditionTopic = null;
        // The cached form list belongs to the old topic, so it is emptied too.
        selectedConditionForm = null;
        conditionFormList.clear();

        // 重置选择描述
        binding.etConditionTopic.setText(getString(R.string.all));
        binding.etConditionTopic.setTag(null);
        binding.etConditionTopic.setTextColor(ContextCompat.getColor(mContext, R.color.blue));

        // 重置表单描述
        binding.etConditionForm.setText(getString(R.string.all));
        binding.etConditionForm.setTag(null);
        binding.etConditionForm.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
    }

    /**
 * 医护科. 弹出医护科主题对话框
 */
    private void showConditionTopicDialog() {
        // An "All" option with an empty id comes first and is marked when no topic is chosen.
        if (conditionTopicList == null || conditionTopicList.isEmpty()) {
            ToastUtils.showToast(mContext, getString(R.string.statistics_no_form), Toast.LENGTH_SHORT);
            return;
        }

        List<CompletionTopic> list = new ArrayList<>();
        // The empty id is how the callback recognises the "All" choice.
        CompletionTopic allOption = new CompletionTopic();
        allOption.setTopicId("");
        allOption.setTopicName(getString(R.string.all));
        // The dialog gets copies, so the selection marks are computed fresh each time.
        allOption.setChecked(selectedConditionTopic == null ||
                TextUtils.isEmpty(selectedConditionTopic.getTopicId()));
        list.add(allOption);

        for (CompletionTopic topic : conditionTopicList) {
            CompletionTopic item = new CompletionTopic();
            item.setTopicId(topic.getTopicId());
            item.setTopicName(topic.getTopicName());
            item.setFormType(topic.getFormType());
            // A topic is marked only when it matches a chosen non-empty id.
            item.setChecked(selectedConditionTopic != null &&
                    !TextUtils.isEmpty(selectedConditionTopic.getTopicId()) &&
                    topic.getTopicId().equals(selectedConditionTopic.getTopicId()));
            list.add(item);
        }

        // The callback stores the choice in selectedConditionTopic and the field's text and tag,
        // then resets the form to "All", since forms belong to a topic.
        StaConditionTopicDialogView centerBuilder = new StaConditionTopicDialogView(getActivity(), list, completionTopic -> {
            if (TextUtils.isEmpty(completionTopic.getTopicId())) {
                selectedConditionTopic = null;
                binding.etConditionTopic.setText(getString(R.string.all));
                binding.etConditionTopic.setTag(null);
            } else {
                selectedConditionTopic = completionTopic;
                binding.etConditionTopic.setText(completionTopic.getTopicName());
                binding.etConditionTopic.setTag(completionTopic.getTopicId());
            }
            binding.etConditionTopic.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue));

            // For a specific topic the form list is reloaded; "All" just clears it, so the form
            // picker asks for a topic first.
            selectedConditionForm = null;
            binding.etConditionForm.setText(getString(R.string.all));
            binding.etConditionForm.setTag(null);
            binding.etConditionForm.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue));

            // 加载表单列表
            if (!TextUtils.isEmpty(completionTopic.getTopicId())) {
                loadConditionFormList(completionTopic.getTopicId());
            } else {
                conditionFormList.clear();
            }
        });
        // 显示对话框
        new XPopup.Builder(getActivity())
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .asCustom(centerBuilder)
                .show();
    }

    /**
     * 医护科. 加载医护科表单列表
     * @param topicId 主题ID
     */
    private void loadConditionFormList(String topicId) {
        // Passes formType "0", which fetches both follow-up and mission forms; follow-up forms are
        // added first. No dialog is opened here; the list only becomes the cache.
        Rx1Service.getInstance().listForms(topicId, "0")
                .subscribe(new ProgressSubscriber<CompletionForm>(mContext) {
                    @Override
                    public void onSuccess(CompletionForm completionForm) {
                        // The list is cleared on reply, not on request, so an older cache stays
                        // until the reply arrives.
                        conditionFormList.clear();

                        // 添加随访表单
                        if (completionForm.getFollowUpForms() != null) {
                            for (CompletionForm.FormsBean form : completionForm.getFollowUpForms()) {
                                BottomForm item = new BottomForm(form.getFormId(), form.getTitle());
                                conditionFormList.add(item);
                            }
                        }
                        // 添加宣教表单
                        if (completionForm.getMissionForms() != null) {
                            for (CompletionForm.FormsBean form : completionForm.getMissionForms()) {
                                BottomForm item = new BottomForm(form.getFormId(), form.getTitle());
                                conditionFormList.add(item);
                            }
                        }
                    }
                });
    }

    /**
     * 医护科. 弹出医护科表单选择对话框
     */
    private void showConditionFormDialog() {
        // A form can be chosen only after a specific topic.
        if (selectedConditionTopic == null) {
            ToastUtils.showToast(mContext, getString(R.string.statistics_select_subject), Toast.LENGTH_SHORT);
            return;
        }

        // 如果已经有表单列表，直接显示
        if (conditionFormList != null && !conditionFormList.isEmpty()) {
            // A non-empty cache is shown directly; otherwise the forms are fetched through the
            // doctor/nurse form endpoint, then the dialog opens or a no-forms toast appears.
            showConditionFormDialogInternal();
            return;
        }

        // 从接口加载表单列表
        Rx1Service.getInstance().listFormsDoctorNurse(selectedConditionTopic.getTopicId())
                .subscribe(new ProgressSubscriber<CompletionForm>(mContext) {
                    @Override
                    public void onSuccess(CompletionForm completionForm) {
                        // Same assembly as loadConditionFormList: follow-up forms first, mission
                        // forms after.
                        conditionFormList.clear();

                        // 添加随访表单
                        if (completionForm.getFollowUpForms() != null) {
                            for (CompletionForm.FormsBean form : completionForm.getFollowUpForms()) {
                                BottomForm item = new BottomForm(form.getFormId(), form.getTitle());
                                conditionFormList.add(item);
                            }
                        }
                        // 添加宣教表单
                        if (completionForm.getMissionForms() != null) {
                            for (CompletionForm.FormsBean form : completionForm.getMissionForms()) {
                                BottomForm item = new BottomForm(form.getFormId(), form.getTitle());
                                conditionFormList.add(item);
                            }
                        }

                        // 检查表单列表是否为空
                        if (conditionFormList.isEmpty()) {
                            ToastUtils.showToast(mContext, getString(R.string.statistics_no_form), Toast.LENGTH_SHORT);
                        } else {
                            showConditionFormDialogInternal();
                        }
                    }
                });
    }

    /**
     * 医护科. 内部方法：显示表单选择对话框
     */
    private void showConditionFormDialogInternal() {
        // Builds a fresh list for the dialog, headed by an "All" option with an empty form id.
        List<BottomForm> list = new ArrayList<>();

        // 添加"全部"选项
        BottomForm allOption = new BottomForm("", getString(R.string.all));
        // "All" is marked when no form is chosen or the chosen one has an empty id.
        allOption.isChecked = selectedConditionForm == null ||
                TextUtils.isEmpty(selectedConditionForm.formId);
        list.add(allOption);

        for (BottomForm form : conditionFormList) {
            BottomForm item = new BottomForm(form.formId, form.formName);
            // Other rows are marked when their id equals the chosen form's id.
            item.isChecked = selectedConditionForm != null &&
                    !TextUtils.isEmpty(selectedConditionForm.formId) &&
                    form.formId.equals(selectedConditionForm.formId);
            list.add(item);
        }

        // The callback mirrors the topic dialog: an empty id means "All" and clears
        // selectedConditionForm, otherwise the picked form and its id are stored.
        StaConditionFormDialogView centerBuilder = new StaConditionFormDialogView(
                getActivity(),
                list,
                completionForm -> {
                    // 处理选择的表单
                    if (TextUtils.isEmpty(completionForm.formId)) {
                        // Clearing both text tag and selection keeps getSelectedConditionFormId at
                        // "" for "All".
                        selectedConditionForm = null;
                        binding.etConditionForm.setText(getString(R.string.all));
                        binding.etConditionForm.setTag(null);
                    } else {
                        selectedConditionForm = completionForm;
                        binding.etConditionForm.setText(completionForm.formName);
                        binding.etConditionForm.setTag(completionForm.formId);
                    }
                    binding.etConditionForm.setTextColor(
                            ContextCompat.getColor(getActivity(), R.color.blue));
                });
        // 显示对话框
        new XPopup.Builder(getActivity())
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .asCustom(centerBuilder)
                .show();
    }

    /**
     * Builds a fresh dialog for one topic's forms. The search box refilters the cached reply, the
     * check-all row toggles the visible rows, OK commits tempCheckFormList to checkFormList and
     * records the topic's choice, and Cancel just closes.
     */
    private void selectForms(String topicId) {
        // Each dialog starts with no title filter.
        formSearchKeyword = "";
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.form_select_dialog, null);
        // A new Dialog and view are created per call, so the views kept in fields always belong to
        // the latest one.
        Dialog dlg = new Dialog(mContext, R.style.team_dialog);

        // Stored in a field because refreshFormDialogData and setCbSelectFormsCheckAllStatus
        // update it from outside this method.
        cbSelectCheckAll = contentView.findViewById(R.id.cb_check_all);
        final EditText etSearch = contentView.findViewById(R.id.et_search);
        // Every keystroke rebuilds formList from the cached reply and reapplies checks from
        // tempCheckFormList, so typed filtering keeps selections.
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged() {
                formSearchKeyword = etSearch.getText().toString().trim();
                refreshFormDialogData(completionForm);
                // The adapter is rebuilt when none exists or a different one is attached, which
                // happens when a previous dialog left its adapter in the field.
                if (completionSelectFormsAdapter == null || rlFormSelect.getAdapter() != completionSelectFormsAdapter) {
                    rlFormSelect.setLayoutManager(new LinearLayoutManager(mContext));
                    completionSelectFormsAdapter = new CompletionSelectFormsAdapter(formList);
                    rlFormSelect.setAdapter(completionSelectFormsAdapter);
                } else {
                    completionSelectFormsAdapter.setNewData(formList);
                }
                changeState();
            }
        });
        formSelectCheckAll = contentView.findViewById(R.id.ll_check_all);
        // Tapping the row flips the box; checking it with no visible rows is refused with a toast.
        formSelectCheckAll.setOnClickListener((View v) -> {
            cbSelectCheckAll.setChecked(!cbSelectCheckAll.isChecked());
            boolean checked = cbSelectCheckAll.isChecked();
            if (checked && formList.isEmpty()) {
                cbSelectCheckAll.setChecked(false);
                ToastUtils.showToast(mContext, getString(R.string.statistics_no_select_form), Toast.LENGTH_SHORT);
            } else {
                setCbSelectFormsCheckStatus(checked);
            }
        });
        // The list loads asynchronously; until the reply comes the dialog shows whatever state the
        // layout starts in.
        rlFormSelect = contentView.findViewById(R.id.rl_form);
        stateLayout = contentView.findViewById(R.id.state);
        // Uses the current formType, so a topic of type "0" lists only the forms of the chosen
        // type.
        getListForms(topicId, formType);

        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvOk = contentView.findViewById(R.id.tv_ok);

        dlg.setContentView(contentView);
        tvCancel.setOnClickListener((View v) -> {
            dlg.cancel();
        });
        // Collects the checked ids of visible rows into the topic's map entry, then commits the
        // working copy to checkFormList.
        tvOk.setOnClickListener((View v) -> {
            List<String> formList = new ArrayList<>();
            for (int i = 0; i < this.formList.size(); i++) {
                if (this.formList.get(i) instanceof CompletionForm.FormsBean) {
                    if (((CompletionForm.FormsBean) this.formList.get(i)).isChecked()) {
                        formList.add(((CompletionForm.FormsBean) this.formList.get(i)).getFormId());
                    }
                }
            }
            // Rows hidden by the title filter are not collected here, but their ids remain in
            // tempCheckFormList and are committed.
            mapCheckFormList.put(clickTopicIndex, formList);
            checkFormList.clear();
            checkFormList.addAll(tempCheckFormList);
            // No checked rows unchecks the topic; some checked rows checks it, redrawing the grid
            // only when its state changes.
            if (formList.isEmpty()) {
                completionTopicAdapter.getItem(clickTopicIndex).setChecked(false);
                completionTopicAdapter.notifyDataSetChanged();
            } else {
                if (!completionTopicAdapter.getItem(clickTopicIndex).isChecked()) {
                    completionTopicAdapter.getItem(clickTopicIndex).setChecked(true);
                    completionTopicAdapter.notifyDataSetChanged();
                }
            }
            dlg.cancel();
        });
        // The dialog is centred and its width set to 85 percent of the display width.
        Window window = dlg.getWindow();
        //设置弹出位置
        window.setGravity(Gravity.CENTER);
        //设置对话框大小
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (display.getWidth() * 0.85); //设置宽度
        window.setAttributes(lp);

        dlg.show();
    }

    /**
     * Rebuilds formList from a reply, applying the title filter and taking row checks from
     * tempCheckFormList, then sets the check-all box. clickFormsCount counts form rows without
     * headers: 3 follow-up and 2 mission matches give lists of 4 and 3 and a count of 5.
     */
    private void refreshFormDialogData(CompletionForm completionForm) {
        formList = new ArrayList<>();

        // A checked topic with no explicit form list first shows check-all on; an unchecked topic
        // shows it off. setCbSelectFormsCheckAllStatus at the end recomputes the box from the
        // rows.
        boolean isChecked = completionTopicList.get(clickTopicIndex).isChecked();
        List<String> formIds = mapCheckFormList.get(clickTopicIndex);
        String type;
        if (isChecked) {
            if (formIds == null || formIds.size() == 0) {
                cbSelectCheckAll.setChecked(true);
                type = "1";
            } else {
                type = "2";
            }
        } else {
            cbSelectCheckAll.setChecked(false);
            type = "3";
        }

        // Each section is empty or holds a header followed by rows, so size above 1 means the
        // section is present.
        List<MultiItemEntity> followUpForms = getFollowUpForms(completionForm, formIds, type);
        List<MultiItemEntity> missionForms = getMissionForms(completionForm, formIds, type);
        // Reset to 0 so a filter with no matches leaves a count of 0.
        clickFormsCount = 0;
        if (followUpForms.size() > 1) {
            formList.addAll(followUpForms);
            clickFormsCount = followUpForms.size() - 1;
        }
        if (missionForms.size() > 1) {
            formList.addAll(missionForms);
            clickFormsCount += missionForms.size() - 1;
        }
        // Must run after formList and clickFormsCount are both rebuilt.
        setCbSelectFormsCheckAllStatus();
    }

    /**
     * Caches the reply for later refiltering, builds the rows, attaches a new adapter when rows
     * exist and switches between content and empty views.
     */
    private void getListForms(String topicId, String formType) {
        Rx1Service.getInstance().listForms(topicId, formType)
                .subscribe(new ProgressSubscriber<CompletionForm>(mContext) {
                    @Override
                    public void onSuccess(CompletionForm completionForm) {
                        // The outer field is named explicitly because the callback parameter has
                        // the same name.
                        StatisticsFragment.this.completionForm = completionForm;
                        refreshFormDialogData(completionForm);
                        // With no rows the previous adapter stays attached, and changeState shows
                        // the empty view over it.
                        if (formList.size() > 0) {
                            rlFormSelect.setLayoutManager(new LinearLayoutManager(mContext));
                            completionSelectFormsAdapter = new CompletionSelectFormsAdapter(formList);
                            rlFormSelect.setAdapter(completionSelectFormsAdapter);
                        }
                        changeState();
                    }
                });
    }

    /**
     * Shows the list and check-all row when formList has rows, otherwise the empty state with the
     * check-all row made invisible.
     */
    private void changeState() {
        if (formList.size() > 0) {
            stateLayout.showContent(null);
            formSelectCheckAll.setVisibility(View.VISIBLE);

        } else {
            stateLayout.showEmpty(null);
            formSelectCheckAll.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Applies a topic checkbox change to checkFormList: a checked topic adds each of its form ids
     * that is missing, and an unchecked one removes them.
     */
    private void getListFormsCheckbox(String topicId, String formType) {
        // The index is captured now, so a topic clicked before the reply arrives does not change
        // which topic is checked when the reply is applied.
        final int topicIndex = clickTopicIndex;
        Rx1Service.getInstance().listForms(topicId, formType).subscribe(new Action1<CompletionForm>() {
            @Override
            public void call(CompletionForm completionForm) {
                String isCheck;
                // The topic's checked flag is read when the reply arrives; "1" adds ids and "2"
                // removes them.
                if (completionTopicList.get(topicIndex).isChecked()) {
                    isCheck = "1";
                } else {
                    isCheck = "2";
                }
                setFollowUpFormsChecked(completionForm, isCheck);
                setMissionFormsChecked(completionForm, isCheck);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.d(getString(R.string.get_data_failed));
            }
        });
    }

    /**
     * Binds the topic grid: checkbox state, styling by type compatibility and an underlined name.
     */
    class CompletionTopicAdapter extends BaseQuickAdapter<CompletionTopic, BaseViewHolder> {

        public CompletionTopicAdapter(List<CompletionTopic> data) {
            super(R.layout.item_completion_topic, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CompletionTopic item) {

            // The checkbox mirrors the model flag on each bind.
            CheckBox checkBox = helper.getView(R.id.cb_topic);
            if (item.isChecked()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // Clicks that are not allowed flip the box back, because the checkbox has already
            // toggled itself before this listener runs.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No type chosen: revert and show a toast.
                    if (TextUtils.isEmpty(formType)) {
                        checkBox.setChecked(!checkBox.isChecked());
                        ToastUtils.showToast(mContext, getString(R.string.statistics_select_input_type), Toast.LENGTH_SHORT);
                        return;
                    }
                    // Incompatible topics revert silently: type "1" refuses topics of type "2",
                    // and type "2" refuses topics of type "1".
                    if (formType.equals("1")) {
                        if (item.getFormType().equals("2")) {
                            checkBox.setChecked(!checkBox.isChecked());
                            return;
                        }
                    } else if (formType.equals("2")) {
                        if (item.getFormType().equals("1")) {
                            checkBox.setChecked(!checkBox.isChecked());
                            return;
                        }
                    }
                    // An accepted toggle stores the new state, makes this topic current and resets
                    // its map entry to an empty list, meaning "whole topic".
                    completionTopicList.get(helper.getLayoutPosition()).setChecked(checkBox.isChecked());
                    clickTopicIndex = helper.getLayoutPosition();
                    mapCheckFormList.put(clickTopicIndex, new ArrayList<>());
                    // Adds or removes the topic's form ids asynchronously, so checkFormList
                    // changes only after the reply.
                    getListFormsCheckbox(item.getTopicId(), formType);
                    // Recomputes select-all from the updated flags, without firing the select-all
                    // click handler.
                    isTopicAll();
                }
            });
            TextView topicName = helper.getView(R.id.tv_topic_name);
            // No type, or an incompatible topic, gets the grey unselected style; other topics get
            // the active style and colour.
            if (TextUtils.isEmpty(formType)) {
                topicName.setTextColor(Color.parseColor("#9B9B9B"));
                CheckBoxUtil.setCheckBoxUnselected(checkBox, mContext, (int) getResources().getDimension(R.dimen.common_18), (int) getResources().getDimension(R.dimen.common_5));
            } else if (formType.equals("0")) {
                topicName.setTextColor(Color.parseColor("#487FBF"));
                CheckBoxUtil.setCheckBox(checkBox, mContext, (int) getResources().getDimension(R.dimen.common_18), (int) getResources().getDimension(R.dimen.common_5));
            } else if (formType.equals("1")) {
                if (item.getFormType().equals("2")) {
                    topicName.setTextColor(Color.parseColor("#9B9B9B"));
                    CheckBoxUtil.setCheckBoxUnselected(checkBox, mContext, (int) getResources().getDimension(R.dimen.common_18), (int) getResources().getDimension(R.dimen.common_5));
                } else {
                    topicName.setTextColor(Color.parseColor("#487FBF"));
                    CheckBoxUtil.setCheckBox(checkBox, mContext, (int) getResources().getDimension(R.dimen.common_18), (int) getResources().getDimension(R.dimen.common_5));
                }
            } else if (formType.equals("2")) {
                if (item.getFormType().equals("1")) {
                    topicName.setTextColor(Color.parseColor("#9B9B9B"));
                    CheckBoxUtil.setCheckBoxUnselected(checkBox, mContext, (int) getResources().getDimension(R.dimen.common_18), (int) getResources().getDimension(R.dimen.common_5));
                } else {
                    topicName.setTextColor(Color.parseColor("#487FBF"));
                    CheckBoxUtil.setCheckBox(checkBox, mContext, (int) getResources().getDimension(R.dimen.common_18), (int) getResources().getDimension(R.dimen.common_5));
                }
            }

            // The name is shown underlined through HTML markup.
            helper.setText(R.id.tv_topic_name, Html.fromHtml("<u>" + item.getTopicName() + "</u>"));

        }
    }

    /**
     * Loads the doctor/nurse list, then the team's charge doctors and nurses. With charge doctors
     * present, the four doctor fields become click-only pickers showing "全部" and their arrows
     * appear; with charge nurses present, the nurse rows appear.
     */
    private void getChargeInfo() {
        // The doctor/nurse list is fetched only on this path, so the doctor/nurse dimension has no
        // staff list for screen type 1.
        getDoctorNurseList();
        Rx1Service.getInstance().getChargeInfo(MyApplication.getInstance().getCurrentTeamId()).subscribe(new Action1<Map<String, List<Map<String, String>>>>() {
            @Override
            public void call(Map<String, List<Map<String, String>>> map) {
                // Entries are appended to the list, not replacing it.
                if (map.get("chargeDocInfo") != null && !map.get("chargeDocInfo").isEmpty()) {
                    chargeDoctorList.addAll(map.get("chargeDocInfo"));


                    // The arrows made visible below are the flag the search methods check to
                    // choose the picker value over typed text.
                    binding.etDoctor.setOnClickListener(StatisticsFragment.this::onClick);
                    binding.etDoctor.setInputType(InputType.TYPE_NULL);
                    binding.etDoctor.setFocusable(false);
                    binding.etDoctor.setFocusableInTouchMode(false);
                    binding.etDoctor.setText("全部");
                    binding.etDoctor.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
                    binding.etCompDoctor.setOnClickListener(StatisticsFragment.this::onClick);
                    binding.etCompDoctor.setInputType(InputType.TYPE_NULL);
                    binding.etCompDoctor.setFocusable(false);
                    binding.etCompDoctor.setFocusableInTouchMode(false);
                    binding.etCompDoctor.setText("全部");
                    binding.etCompDoctor.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue));

                    // These arrows belong to the form and completion panels; the patient and
                    // doctor/nurse arrows follow.
                    binding.ivDoctorArrow.setVisibility(View.VISIBLE);
                    binding.ivCompDoctorArrow.setVisibility(View.VISIBLE);

                    //患者科
                    binding.etPatientDoctor.setOnClickListener(StatisticsFragment.this::onClick);
                    binding.etPatientDoctor.setInputType(InputType.TYPE_NULL);
                    binding.etPatientDoctor.setFocusable(false);
                    binding.etPatientDoctor.setFocusableInTouchMode(false);
                    binding.etPatientDoctor.setText("全部");
                    binding.etPatientDoctor.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue));

                    binding.ivPatientDoctorArrow.setVisibility(View.VISIBLE);

                    // 医护科
                    binding.etConditionDoctor.setOnClickListener(StatisticsFragment.this::onClick);
                    binding.etConditionDoctor.setInputType(InputType.TYPE_NULL);
                    binding.etConditionDoctor.setFocusable(false);
                    binding.etConditionDoctor.setFocusableInTouchMode(false);
                    binding.etConditionDoctor.setText("全部");
                    binding.etConditionDoctor.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue));

                    binding.ivConditionDoctorArrow.setVisibility(View.VISIBLE);
                }

                // Without charge nurses the nurse rows stay as the layout defines them, and the
                // stored nurse names stay "".
                if (map.get("chargeNurseInfo") != null && !map.get("chargeNurseInfo").isEmpty()) {
                    chargeNurseList.addAll(map.get("chargeNurseInfo"));
                    binding.llNurse.setVisibility(View.VISIBLE);
                    binding.llCompNurse.setVisibility(View.VISIBLE);
                    binding.llPatientNurse.setVisibility(View.VISIBLE);
                    binding.llConditionNurse.setVisibility(View.VISIBLE);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.d(getString(R.string.get_data_failed));
            }
        });
    }

    // 获取医护人员列表
    private void getDoctorNurseList() {
        // Replaces the cached staff list with id and name copies, and only when the reply is
        // non-empty; failures are logged.
        Rx1Service.getInstance().listDoctorNurse(MyApplication.getInstance().getCurrentTeamId()).subscribe(doctorNurseWrapper -> {
            com.blankj.utilcode.util.LogUtils.e(doctorNurseWrapper);
            // An empty reply keeps the previous list.
            if (!doctorNurseWrapper.getList().isEmpty()) {
                doctorNurseList.clear();
                for (DoctorNurse dn : doctorNurseWrapper.getList()) {
                    doctorNurseList.add(new DoctorNurse(dn.getDoctor_id(), dn.getDname()));
                }
            }
        }, e -> LogUtils.d("获取医护人员列表失败"));
    }

    /**
     * Checks the topics that match formType: "0" checks every topic, "1" checks topics of type "1"
     * or "0" and unchecks the rest, "2" does the same for type "2". formType must be non-null
     * here.
     */
    private void setTopicSelectAll() {
        // Any other formType value changes no flags, though the grid is still redrawn.
        if (formType.equals("0")) {
            for (CompletionTopic item :
                    completionTopicList) {
                item.setChecked(true);
            }
        } else if (formType.equals("1")) {
            for (CompletionTopic item :
                    completionTopicList) {
                if (item.getFormType().equals("1") || item.getFormType().equals("0")) {
                    item.setChecked(true);
                } else {
                    item.setChecked(false);
                }
            }
        } else if (formType.equals("2")) {
            for (CompletionTopic item :
                    completionTopicList) {
                if (item.getFormType().equals("2") || item.getFormType().equals("0")) {
                    item.setChecked(true);
                } else {
                    item.setChecked(false);
                }
            }
        }
        if (completionTopicAdapter != null) {
            completionTopicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called after a type is dropped while select-all is on. With no type left, every topic is
     * unchecked and select-all cleared; with one type left, the matching topics are checked again.
     */
    private void setTopicUnSelectAll() {
        // setChecked on the select-all box does not run its click listener, so onCbClick is not
        // entered from here.
        if (TextUtils.isEmpty(formType)) {
            for (CompletionTopic topic : completionTopicList) {
                topic.setChecked(false);
            }
            binding.cbSpecialAll.setChecked(false);
        }
        // The same matching rule as setTopicSelectAll for the remaining type.
        if (formType.equals("1")) {
            for (CompletionTopic item :
                    completionTopicList) {
                if (item.getFormType().equals("1") || item.getFormType().equals("0")) {
                    item.setChecked(true);
                } else {
                    item.setChecked(false);
                }
            }
        } else if (formType.equals("2")) {
            for (CompletionTopic item :
                    completionTopicList) {
                if (item.getFormType().equals("2") || item.getFormType().equals("0")) {
                    item.setChecked(true);
                } else {
                    item.setChecked(false);
                }
            }
        }

        if (completionTopicAdapter != null) {
            completionTopicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets select-all from the topic flags: with type "0" every topic must be checked, with "1" or
     * "2" only the topics matching the type (or of type "0") count.
     */
    private void isTopicAll() {
        boolean isAll = true;
        // The "0" loop stops at the first unchecked topic; the other loops scan the whole list,
        // with the same result.
        if (formType.equals("0")) {
            for (CompletionTopic completionTopic : completionTopicList) {
                if (!completionTopic.isChecked()) {
                    isAll = false;
                    break;
                }
            }
        } else if (formType.equals("1")) {
            for (CompletionTopic item : completionTopicList) {
                if (item.getFormType().equals("0") || item.getFormType().equals("1")) {
                    if (!item.isChecked()) {
                        isAll = false;
                    }
                }
            }
        } else if (formType.equals("2")) {
            for (CompletionTopic item : completionTopicList) {
                if (item.getFormType().equals("0") || item.getFormType().equals("2")) {
                    if (!item.isChecked()) {
                        isAll = false;
                    }
                }
            }
        }


        // Changes the box through setChecked, so the select-all click logic is not run.
        binding.cbSpecialAll.setChecked(isAll);
    }

    /**
     * Called when a type is dropped without select-all. With no type left, everything is cleared.
     * With "1" left, checked topics of type "2" are unchecked and their forms removed from
     * checkFormList; "2" does the reverse.
     */
    private void setTopicUnSelect() {
        // No type left: clears the topic flags, select-all and all three selection stores.
        if (TextUtils.isEmpty(formType)) {
            for (CompletionTopic topic : completionTopicList) {
                topic.setChecked(false);
            }
            binding.cbSpecialAll.setChecked(false);
            checkFormList.clear();
            tempCheckFormList.clear();
            mapCheckFormList.clear();
        }
        // Only topics of the dropped type's own kind are touched; type "0" topics stay checked.
        if (formType.equals("1")) {
            for (int i = 0; i < completionTopicList.size(); i++) {
                if (completionTopicList.get(i).getFormType().equals("2")) {
                    if (completionTopicList.get(i).isChecked()) {
                        completionTopicList.get(i).setChecked(false);
                        // An explicit form list for the topic is removed id by id and then
                        // emptied; without one, the topic's mission forms are fetched and their
                        // ids removed when the reply arrives.
                        List<String> formIds = mapCheckFormList.get(i);
                        if (formIds != null && formIds.size() >= 1) {
                            for (int j = 0; j < formIds.size(); j++) {
                                if (checkFormList.contains(formIds.get(j))) {
                                    checkFormList.remove(formIds.get(j));
                                }
                            }
                            mapCheckFormList.get(i).clear();
                        } else {
                            // The fetch uses type "2", so only mission forms come back and only
                            // their ids are removed.
                            Rx1Service.getInstance().listForms(completionTopicList.get(i).getTopicId(), "2").subscribe(new ProgressSubscriber<CompletionForm>(mContext) {
                                @Override
                                public void onSuccess(CompletionForm completionForm) {
                                    if (completionForm.getMissionForms() != null && completionForm.getMissionForms().size() > 0) {
                                        for (int j = 0; j < completionForm.getMissionForms().size(); j++) {
                                            if (checkFormList.contains(completionForm.getMissionForms().get(j).getFormId())) {
                                                checkFormList.remove(completionForm.getMissionForms().get(j).getFormId());
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }
        } else if (formType.equals("2")) {
            // Mirror case for type "2": dropped follow-up topics lose their follow-up form ids,
            // fetched with type "1" when no explicit list exists.
            for (int i = 0; i < completionTopicList.size(); i++) {
                if (completionTopicList.get(i).getFormType().equals("1")) {
                    if (completionTopicList.get(i).isChecked()) {
                        completionTopicList.get(i).setChecked(false);
                        List<String> formIds = mapCheckFormList.get(i);
                        if (formIds != null && formIds.size() >= 1) {
                            for (int j = 0; j < formIds.size(); j++) {
                                if (checkFormList.contains(formIds.get(j))) {
                                    checkFormList.remove(formIds.get(j));
                                }
                            }
                            mapCheckFormList.get(i).clear();
                        } else {
                            Rx1Service.getInstance().listForms(completionTopicList.get(i).getTopicId(), "1").subscribe(new ProgressSubscriber<CompletionForm>(mContext) {
                                @Override
                                public void onSuccess(CompletionForm completionForm) {
                                    if (completionForm.getFollowUpForms() != null && completionForm.getFollowUpForms().size() > 0) {
                                        for (int j = 0; j < completionForm.getFollowUpForms().size(); j++) {
                                            if (checkFormList.contains(completionForm.getFollowUpForms().get(j).getFormId())) {
                                                checkFormList.remove(completionForm.getFollowUpForms().get(j).getFormId());
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
        if (completionTopicAdapter != null) {
            completionTopicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Two row types in the form dialog: 0 is a section header and 1 a form row with a checkbox.
     */
    public class CompletionSelectFormsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        public CompletionSelectFormsAdapter(List<MultiItemEntity> data) {
            super(data);
            // The view type numbers must match the item types reported by FormTopic and FormsBean.
            addItemType(0, R.layout.item_completion_select_form_top);
            addItemType(1, R.layout.item_completion_select_form_bottom);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            // Header rows only show the section name.
            switch (helper.getItemViewType()) {
                case 0:
                    helper.setText(R.id.tv_topic_name, ((CompletionForm.FormTopic) item).getTopName());
                    break;
                case 1:
                    CompletionForm.FormsBean formsBean = (CompletionForm.FormsBean) item;
                    CheckBox checkBox = helper.getView(R.id.cb_check);
                    View view = helper.getView(R.id.rl_top);

                    // Binding keeps tempCheckFormList in step with the row's checked flag, adding
                    // or removing its id.
                    if (formsBean.isChecked()) {
                        checkBox.setChecked(true);
                        if (!tempCheckFormList.contains(formsBean.getFormId())) {
                            tempCheckFormList.add(formsBean.getFormId());
                        }
                    } else {
                        if (tempCheckFormList.contains(formsBean.getFormId())) {
                            tempCheckFormList.remove(formsBean.getFormId());
                        }
                        checkBox.setChecked(false);
                    }
                    // Tapping the row flips the box, stores the state on the bean at this position
                    // and redraws, so the rebind updates tempCheckFormList; the check-all box is
                    // then recomputed.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkBox.setChecked(!checkBox.isChecked());
                            ((CompletionForm.FormsBean) formList.get(helper.getLayoutPosition())).setChecked(checkBox.isChecked());
                            notifyDataSetChanged();
                            setCbSelectFormsCheckAllStatus();
                        }
                    });
                    helper.setText(R.id.tv_form_name, formsBean.getTitle());
                    // The divider is hidden under the last row of a section.
                    if (formsBean.isLast()) {
                        helper.setGone(R.id.view_line, false);
                    } else {
                        helper.setGone(R.id.view_line, true);
                    }
                    break;
            }
        }
    }

    /**
     * Filters the follow-up forms by title, then returns a header followed by the matches, each
     * checked when its id is in tempCheckFormList and the last one flagged. It returns an empty
     * list when nothing matches.
     */
    private List<MultiItemEntity> getFollowUpForms(CompletionForm completionForm, List<String> formIdList, String type) {
        List<MultiItemEntity> list = new ArrayList<>();
        List<CompletionForm.FormsBean> temp = new ArrayList();
        for (CompletionForm.FormsBean item : completionForm.getFollowUpForms()) {
            // contains is case-sensitive and an empty keyword matches every title.
            if (item.getTitle().contains(formSearchKeyword)) {
                temp.add(item);
            }
        }
        // The header is added only when some form matched, which is what the size above 1 test in
        // refreshFormDialogData relies on.
        if (temp.size() > 0) {
            CompletionForm.FormTopic formTopic = new CompletionForm.FormTopic();
            formTopic.setTopName(getString(R.string.statistics_sf_form));
            list.add(formTopic);
            for (int i = 0; i < temp.size(); i++) {
                // Checks come from the working copy, not from the bean's previous state, so a
                // refilter does not reset selections.
                if (tempCheckFormList.contains(temp.get(i).getFormId())) {
                    temp.get(i).setChecked(true);
                } else {
                    temp.get(i).setChecked(false);
                }
                if (i == temp.size() - 1) {
                    temp.get(i).setLast(true);
                }
                list.add(temp.get(i));
            }
        }
        return list;
    }

    /**
     * "1" adds each follow-up id that is missing from checkFormList; "2" removes them. Other
     * values do nothing.
     */
    private void setFollowUpFormsChecked(CompletionForm completionForm, String isCheck) {
        for (int i = 0; i < completionForm.getFollowUpForms().size(); i++) {
            if (isCheck.equals("1")) {
                if (!checkFormList.contains(completionForm.getFollowUpForms().get(i).getFormId())) {
                    checkFormList.add(completionForm.getFollowUpForms().get(i).getFormId());
                }
            } else if (isCheck.equals("2")) {
                checkFormList.remove(completionForm.getFollowUpForms().get(i).getFormId());
            }
        }
    }

    /**
     * Same rule for mission forms.
     */
    private void setMissionFormsChecked(CompletionForm completionForm, String isCheck) {
        for (int i = 0; i < completionForm.getMissionForms().size(); i++) {
            if (isCheck.equals("1")) {
                if (!checkFormList.contains(completionForm.getMissionForms().get(i).getFormId())) {
                    checkFormList.add(completionForm.getMissionForms().get(i).getFormId());
                }
            } else if (isCheck.equals("2")) {
                if (checkFormList.contains(completionForm.getMissionForms().get(i).getFormId())) {
                    checkFormList.remove(completionForm.getMissionForms().get(i).getFormId());
                }
            }
        }
    }

    /**
     * Mission-form counterpart of getFollowUpForms, with its own section header.
     */
    private List<MultiItemEntity> getMissionForms(CompletionForm completionForm, List<String> formIdList, String type) {
        List<MultiItemEntity> list = new ArrayList<>();
        List<CompletionForm.FormsBean> temp = new ArrayList();
        for (CompletionForm.FormsBean item : completionForm.getMissionForms()) {
            if (item.getTitle().contains(formSearchKeyword)) {
                temp.add(item);
            }
        }
        if (temp.size() > 0) {
            CompletionForm.FormTopic formTopic = new CompletionForm.FormTopic();
            formTopic.setTopName(getString(R.string.statistics_missions_form));
            list.add(formTopic);
            for (int i = 0; i < temp.size(); i++) {
                if (tempCheckFormList.contains(temp.get(i).getFormId())) {
                    temp.get(i).setChecked(true);
                } else {
                    temp.get(i).setChecked(false);
                }
                if (i == temp.size() - 1) {
                    temp.get(i).setLast(true);
                }
                list.add(temp.get(i));
            }
        }
        return list;
    }

    /**
     * Checks the check-all box when the checked form rows equal clickFormsCount. With no visible
     * rows both are 0, so the box is checked, though the check-all row is then invisible.
     */
    private void setCbSelectFormsCheckAllStatus() {
        int count = 0;
        for (int i = 0; i < formList.size(); i++) {
            if (formList.get(i) instanceof CompletionForm.FormsBean) {
                if (((CompletionForm.FormsBean) formList.get(i)).isChecked()) {
                    count++;
                }
            }
        }
        // Example: 5 form rows with 5 checked give a checked box; unchecking one leaves 4 and
        // clears it.
        if (count == clickFormsCount) {
            cbSelectCheckAll.setChecked(true);
        } else {
            cbSelectCheckAll.setChecked(false);
        }
    }

    /**
     * Applies check-all to the visible form rows only, adding or removing their ids in
     * tempCheckFormList; rows hidden by the title filter are untouched.
     */
    private void setCbSelectFormsCheckStatus(boolean isCheck) {
        for (int i = 0; i < formList.size(); i++) {
            if (formList.get(i) instanceof CompletionForm.FormsBean) {
                if (isCheck) {
                    if (!tempCheckFormList.contains(((CompletionForm.FormsBean) formList.get(i)).getFormId())) {
                        tempCheckFormList.add(((CompletionForm.FormsBean) formList.get(i)).getFormId());
                    }
                } else {
                    if (tempCheckFormList.contains(((CompletionForm.FormsBean) formList.get(i)).getFormId())) {
                        tempCheckFormList.remove(((CompletionForm.FormsBean) formList.get(i)).getFormId());
                    }
                }
                ((CompletionForm.FormsBean) formList.get(i)).setChecked(isCheck);
            }
        }
        // Assumes the dialog adapter exists, which holds once rows were shown, since check-all is
        // refused on an empty list.
        completionSelectFormsAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches every form id for the doctor, team and formType and makes them the committed
     * selection, clearing the working copy.
     */
    private void getListAllFormIds() {
        LogUtils.d("teamID" + MyApplication.getInstance().getCurrDoctorICare().doctor_id);
        LogUtils.d("teamID" + MyApplication.getInstance().getCurrentTeamId());
        Rx1Service.getInstance().listAllFormIds(MyApplication.getInstance().getCurrDoctorICare().doctor_id, MyApplication.getInstance().getCurrentTeamId(), formType).subscribe(new Action1<List<String>>() {
            @Override
            public void call(List<String> formIds) {
                // A non-empty reply replaces checkFormList; an empty one clears only
                // tempCheckFormList and keeps the previous checkFormList.
                if (formIds != null && formIds.size() > 0) {
                    checkFormList.clear();
                    tempCheckFormList.clear();
                    checkFormList.addAll(formIds);
                } else {
                    // Errors are only logged and leave both lists unchanged.
                    tempCheckFormList.clear();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.d(getString(R.string.get_data_failed));
            }
        });
    }

    /**
     * Returns the scroll offset where the results begin: the heights of the completion, form and
     * group sections, a fixed margin from the dimension resource, and the layout of the current
     * dimension. Heights are zero before layout, which is why the callers post the scroll.
     */
    private int getScrollHeight() {
        int height = binding.rlCompletion.getHeight() + binding.rlForm.getHeight() + binding.rlGroup.getHeight()
                + (int) getResources().getDimension(R.dimen.common_70);
        // 根据维度类型添加不同的布局高度
        String viewTag = binding.tvDimension.getTag() != null ? binding.tvDimension.getTag().toString() : "0";
        // A missing tag counts as the form dimension, as in updateConditionLayoutVisibility.
        switch (viewTag) {
            case "2": // 医护人员维度
                height += binding.llConditionDoctorNurse.getHeight();
                break;
            case "1": // 患者维度
                height += binding.llConditionPatient.getHeight();
                break;
            default: // 表单维度 (0)
                height += binding.llScrollHeight.getHeight();
                break;
        }

        return height;
    }
}
