/*
 * Lets a doctor record one blood-pressure and heart-rate reading for a patient, and shows that
 * patient's history either as a chart drawn by a local HTML page in a WebView or as a paged table.
 * onCreate builds the views, WebView and click listeners, then loads chart data for the range code
 * held in tvUnit's tag. Changes to the range or view-type text re-run loading. Chart records are
 * stored in chartListData and pushed into the page once it finishes loading. Table paging shares
 * mPageNo and enableLoadMore between the scroll listener, onLoadMoreRequested and showBPTableData,
 * and saving reads the picker-filled text fields back out.
 */
package com.fenrivan.followup.view.blood_pressure;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.common.SimpleDecoration;
import com.fenrivan.followup.databinding.ActivityAddBloodPressureBinding;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.util.DateUtil;
import com.fenrivan.followup.util.NoDoubleClickListener;
import com.fenrivan.followup.view.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 表格形式展示 血压记录（和添加血压）
 * 图表形式展示血压折线图（血压曲线）
 */
public class AddBloodPressureActivity extends LoginDoctorFilterActivity {

    /**
     * Format of the measurement date text; saveBPAndHR and showChooseDateTimeDialog split or parse
     * tvDate with the same pattern, so they rely on its single space between date and time.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
    private static final String HHMM_FORMAT = "HH:mm";
    /**
     * Preset picker values; the indexes passed to setSelectOptions in showAddBPAndHRDialog give
     * these same numbers (240-120=120, 240-160=80, 220-140=80).
     */
    private static final int INIT_DATA_HIGH_BP = 120;
    private static final int INIT_DATA_LOW_BP = 80;
    private static final int INIT_DATA_HR = 80;
    private ActivityAddBloodPressureBinding binding;
    /**
     * Next table page to request; it is reset to 1 on each fresh load and raised by
     * showBPTableData only after a non-empty page arrives.
     */
    private int mPageNo = 1;
    /**
     * Gates the bottom-of-scroll trigger so only one page request is pending at a time, and so
     * paging stops once all rows are shown.
     */
    private boolean enableLoadMore = true;

    private String userId;
    /**
     * Filter passed with every chart and table request; initView may invert it, and "0" also hides
     * the patient-entry legend.
     */
    private String hasUserWriterOrNot;
    private BPTableAdapter adapter;

    private OptionsPickerView pvCustomOptions;
    private TimePickerView pvTime;

    private List<Integer> BPList;
    private List<Integer> HRList;
    /**
     * Records kept between loadChartData and the WebView's onPageFinished, which draws them once
     * the chart page has loaded.
     */
    private List<BPChartData.RecordBean> chartListData;// 图表数据

    private boolean isFromBPBtn;
    private String planId;
    private String dossierId;
    private String planExecDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddBloodPressureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.blood_pressure));
        initView();
        initWebView();
        initListener();
        // The tag was set to "W" inside initView, so the first chart load uses the week range.
        loadChartData((String) binding.tvUnit.getTag());
    }

    private void initView() {
        tv_rightImage.setText(R.string.save);
        tv_rightImage.setVisibility(View.VISIBLE);
        tv_rightImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                saveBPAndHR();
            }
        });
        // Every extra is read as it comes in; planExecDate is needed only when isFromBPBtn is
        // false.
        userId = getIntent().getStringExtra("userId");
        planId = getIntent().getStringExtra("planId");
        dossierId = getIntent().getStringExtra("dossierId");
        hasUserWriterOrNot = getIntent().getStringExtra("hasUserWriterOrNot");
        String name = getIntent().getStringExtra("name");
        binding.tvName.setText(name);
        isFromBPBtn = getIntent().getBooleanExtra("isFromBPBtn", false);
        if (isFromBPBtn) {
            binding.tvDate.setText(DateUtil.getDateTimeStr(new Date(), DATE_FORMAT));// 测量日期
        } else {
            // When not opened from the blood-pressure button, the incoming flag is inverted: "1"
            // becomes "0", and any other value, null included, becomes "1".
            if ("1".equals(hasUserWriterOrNot)) {
                hasUserWriterOrNot = "0";
            } else {
                hasUserWriterOrNot = "1";
            }
            planExecDate = getIntent().getStringExtra("planExecDate");
            // Takes the date part of planExecDate (the text before its first space) and joins it
            // with the current HH:mm, so the reading defaults to the plan's day at the present
            // time.
            binding.tvDate.setText(planExecDate.split(" ")[0] + " " + DateUtil.getDateTimeStr(new Date(), HHMM_FORMAT));// 测量日期
        }
        // 隐藏患者录入的图例
        if ("0".equals(hasUserWriterOrNot)) {
            binding.tvLegendPatient.setVisibility(View.GONE);
            binding.ivBpOval.setVisibility(View.GONE);
        }

        // The range code sent as "flag" to the server is read from this tag, not from the text
        // shown; the unit dialog's choices carry the codes W, M, Y and A.
        binding.tvUnit.setTag("W");// 默认：周
        // 根据筛选条件，变化图表数据
        binding.tvUnit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged() {
                // Any change to the range text reloads whichever of chart or table is showing.
                loadData();
            }
        });
        binding.tvType.addTextChangedListener(new SimpleTextWatcher() {
            // 根据画面形式，变化图表数据/列表数据
            @Override
            public void afterTextChanged() {
                // The shown text is compared with the chart string to decide the mode; any other
                // text means table mode, which restarts paging from page 1.
                if (getString(R.string.chart).equals(binding.tvType.getText().toString())) {
                    binding.rlWebView.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    loadChartData((String) binding.tvUnit.getTag());
                } else {
                    binding.rlWebView.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    enableLoadMore = true;
                    loadTableData(mPageNo = 1, (String) binding.tvUnit.getTag());
                }
            }
        });
        binding.recyclerView.setNestedScrollingEnabled(false);// 使滚动流畅
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.addItemDecoration(new SimpleDecoration(mContext, 1));
        adapter = new BPTableAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //判断是否滑动到底部
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                //如果可以加载更多
                if (enableLoadMore && binding.recyclerView.getVisibility() == View.VISIBLE) {
                    onLoadMoreRequested();
                }
            }
        });
    }

    /**
     * Reloads the current mode from scratch, the same way the type listener does; used by the
     * range listener and after a save.
     */
    private void loadData() {
        if (getString(R.string.chart).equals(binding.tvType.getText().toString())) {
            loadChartData((String) binding.tvUnit.getTag());
        } else {
            enableLoadMore = true;
            mPageNo = 1;
            loadTableData(mPageNo, (String) binding.tvUnit.getTag());
        }
    }

    /**
     * Clearing the flag first stops the scroll listener from queuing another request while the
     * view is still at the bottom. The flag is set back when a page with data arrives or a later page fails.
     */
    private void onLoadMoreRequested() {
        enableLoadMore = false;
        adapter.addFooterView(getLayoutInflater().inflate(R.layout.view_load_more, (ViewGroup) binding.recyclerView.getParent(), false));
        // Scrolls down so the just-added loading footer is visible.
        binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
        // After a one-second delay it requests page mPageNo, which showBPTableData already
        // advanced past the last page received.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTableData(mPageNo, (String) binding.tvUnit.getTag());
            }
        }, 1000);
    }

    private void initWebView() {
        // Forces software rendering for the chart WebView.
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);// 软件渲染
        //允许执行js脚本
        binding.webView.getSettings().setJavaScriptEnabled(true);
        //不支持缩放
        binding.webView.getSettings().setSupportZoom(false);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        //自适应屏幕
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 设置允许文件访问
        binding.webView.getSettings().setAllowFileAccess(true);
        //不显示缩放按钮
        binding.webView.getSettings().setBuiltInZoomControls(false);

        binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 不使用缓存
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only API 21 and above have setMixedContentMode, hence the version check.
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any navigation is opened inside this same WebView instead of being handed to
                // another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Drawing waits for this callback because the setECharts function exists only
                // after the page has loaded.
                showChartData(chartListData);
            }
        });
        binding.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //解决父scrollview中嵌套webview的滑动冲突
                ((WebView) v).requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * Builds six parallel arrays, one entry per record in list order, and hands them to the page's
     * setECharts as quoted JSON-like strings. For two records with high pressures 120 and 130 the
     * first argument becomes '["120","130"]'. An empty list returns before touching the WebView.
     */
    private void showChartData(List<BPChartData.RecordBean> data) {
        if (data.size() == 0) {
            return;
        }
        // 高压
        StringBuilder sbHighPressure = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            // Every value is wrapped in double quotes, and a comma follows all but the last, so
            // the text inside the brackets forms a valid array.
            if (i == data.size() - 1) {
                sbHighPressure.append("\"");
                sbHighPressure.append(data.get(i).highPressure);
                sbHighPressure.append("\"");
            } else {
                sbHighPressure.append("\"");
                sbHighPressure.append(data.get(i).highPressure);
                sbHighPressure.append("\"");
                sbHighPressure.append(",");
            }
        }
        // 低压
        StringBuilder sbLowPressure = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if (i == data.size() - 1) {
                sbLowPressure.append("\"");
                sbLowPressure.append(data.get(i).lowPressure);
                sbLowPressure.append("\"");
            } else {
                sbLowPressure.append("\"");
                sbLowPressure.append(data.get(i).lowPressure);
                sbLowPressure.append("\"");
                sbLowPressure.append(",");
            }
        }
        // 心率
        StringBuilder sbHeartRate = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if (i == data.size() - 1) {
                sbHeartRate.append("\"");
                sbHeartRate.append(data.get(i).heartRate);
                sbHeartRate.append("\"");
            } else {
                sbHeartRate.append("\"");
                sbHeartRate.append(data.get(i).heartRate);
                sbHeartRate.append("\"");
                sbHeartRate.append(",");
            }
        }
        // 日期：测量日期 测量时间
        StringBuilder sbDate = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if (i == data.size() - 1) {
                sbDate.append("\"");
                // The label joins measurDate and measurTime with a space, while the next array
                // passes measurDateTime unchanged.
                sbDate.append(data.get(i).measurDate);
                sbDate.append(" ");
                sbDate.append(data.get(i).measurTime);
                sbDate.append("\"");
            } else {
                sbDate.append("\"");
                sbDate.append(data.get(i).measurDate);
                sbDate.append(" ");
                sbDate.append(data.get(i).measurTime);
                sbDate.append("\"");
                sbDate.append(",");
            }
        }
        // 日期：年月日时分
        StringBuilder sbDateTime = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if (i == data.size() - 1) {
                sbDateTime.append("\"");
                sbDateTime.append(data.get(i).measurDateTime);
                sbDateTime.append("\"");
            } else {
                sbDateTime.append("\"");
                sbDateTime.append(data.get(i).measurDateTime);
                sbDateTime.append("\"");
                sbDateTime.append(",");
            }
        }
        // 录入模式：图表样式不同
        StringBuilder sbWriteMode = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            String writerMode = "";
            // Writer "1" draws a filled diamond marker; every other value, null included, draws a
            // hollow circle, which is how the two entry sources are told apart on the chart.
            if ("1".equals(data.get(i).writer)) {// 录入模式
                writerMode = "diamond";// 钻石菱形  填充
            } else {
                writerMode = "emptyCircle";// 空心圆  空心
            }
            if (i == data.size() - 1) {
                sbWriteMode.append("\"");
                sbWriteMode.append(writerMode);
                sbWriteMode.append("\"");
            } else {
                sbWriteMode.append("\"");
                sbWriteMode.append(writerMode);
                sbWriteMode.append("\"");
                sbWriteMode.append(",");
            }
        }

        // The six arrays are passed as single-quoted string arguments, in the order high, low,
        // heart rate, date label, date-time and marker style.
        String builder = "javascript:setECharts('[" + sbHighPressure + "]','[" + sbLowPressure + "]','[" + sbHeartRate + "]'" +
                ",'[" + sbDate + "]','[" + sbDateTime + "]'" +
                ",'[" + sbWriteMode + "]')";
        binding.webView.loadUrl(builder);
    }

    private void loadChartData(String flag) {
        Rx1Service.getInstance().getCsmPressureRateLineChartData(userId, flag, hasUserWriterOrNot)
                .subscribe(new ProgressSubscriber<BPChartData>(mContext) {
                    @Override
                    public void onSuccess(BPChartData response) {
                        // A "0" flag shows the no-data view and returns without changing the
                        // WebView, so a chart drawn earlier stays underneath.
                        if ("0".equals(response.isNullOrNot)) {
                            binding.rlNoData.setVisibility(View.VISIBLE);
                        } else {
                            binding.rlNoData.setVisibility(View.GONE);
                            binding.rlWebView.setVisibility(View.VISIBLE);
                            binding.tvDateRange.setText(response.measurDateAll);
                            // With no records the date range is still shown, but the page is not
                            // reloaded, so the previous chart stays.
                            if (response.record == null || response.record.size() == 0) {
                                return;
                            }
                            chartListData = response.record;
                            // Loading the asset page triggers onPageFinished, which draws the
                            // chartListData set just above.
                            binding.webView.loadUrl("file:///android_asset/bpchart.html");
                        }
                    }
                });
    }

    private void loadTableData(int pageNo, String flag) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("flag", flag);
        map.put("pageNo", pageNo);
        // Pages hold 10 rows; showBPTableData compares the running row count with response.totals
        // to know when to stop.
        map.put("pageSize", 10);
        map.put("hasUserWriterOrNot", hasUserWriterOrNot);

        // Pages after the first use plain actions with an error handler, so a failed page can be
        // retried. The first page goes through ProgressSubscriber and drops the old date-range
        // header before showing the new one.
        if (pageNo != 1) {
            Rx1Service.getInstance().getCsmPressureAndRateByTime(map)
                    .subscribe(new Action1<BPTableData>() {
                        @Override
                        public void call(BPTableData response) {
                            showBPTableData(response, pageNo);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On failure the footer is removed and loading is re-enabled, so
                            // scrolling to the bottom again retries the same mPageNo.
                            adapter.removeAllFooterView();
                            enableLoadMore = true;
                            showToast(throwable.getMessage());
                        }
                    });

        } else {
            Rx1Service.getInstance().getCsmPressureAndRateByTime(map)
                    .subscribe(new ProgressSubscriber<BPTableData>(mContext) {
                        @Override
                        public void onSuccess(BPTableData response) {
                            adapter.removeAllHeaderView();
                            showBPTableData(response, pageNo);
                        }
                    });
        }
    }

    private void showBPTableData(BPTableData response, int pageNo) {
        // An empty page removes the loading footer, and for page 1 also clears old rows. For later
        // pages enableLoadMore stays false from onLoadMoreRequested, so paging stops; mPageNo is
        // not advanced.
        if (response.pageData == null || response.pageData.size() == 0) {
            adapter.removeAllFooterView();
            if (pageNo == 1) {
                adapter.setNewData(new ArrayList<>());
            }
            return;
        }
        adapter.removeAllFooterView();
        if (pageNo == 1) {
            // Page 1 adds the date-range header and replaces all rows; the caller removed the
            // previous header first.
            adapter.addHeaderView(getHeaderView(response.measurDateAll));
            adapter.setNewData(response.pageData);
        } else {
            adapter.addData(response.pageData);
            enableLoadMore = true;
        }
        // Example with totals 23: pages bring 10, 20, then 23 rows, and the third page turns
        // paging off, leaving mPageNo at 4.
        if (adapter.getData().size() >= response.totals) {
            enableLoadMore = false;
        }
        mPageNo++;
    }

    /**
     * 获取列表头
     */
    private View getHeaderView(String dateRange) {
        View view = getLayoutInflater().inflate(R.layout.view_sp_table_header, (ViewGroup) binding.recyclerView.getParent(), false);
        TextView tv_date_range = view.findViewById(R.id.tv_date_range);
        tv_date_range.setText("(" + dateRange + ")");
        return view;
    }

    /**
     * The pressure field is not checked separately because the options picker sets it together
     * with the rate. The code expects "high/low" in tvPressure and "date time" in tvDate.
     */
    private void saveBPAndHR() {
        String strHR = binding.tvRate.getText().toString();
        if (TextUtils.isEmpty(strHR)) {
            showToast(R.string.toast_input_bp_hr);
            return;
        }
        String strBP = binding.tvPressure.getText().toString();// 高压/低压
        String[] arrBP = strBP.split("/");// 高压,低压
        String strDate = binding.tvDate.getText().toString();// yyyy-MM-dd HH:mm
        String[] arrDate = strDate.split(" ");
        SaveBPAndHR saveBPAndHR = new SaveBPAndHR();
        saveBPAndHR.createUser = userId;
        saveBPAndHR.userId = userId;
        saveBPAndHR.doctorId = getUser_2().doctor_id;
        saveBPAndHR.planId = planId;
        saveBPAndHR.dossierId = dossierId;
        saveBPAndHR.userId = userId;
        // parseInt is safe here only while these fields are filled by the pickers, which write
        // plain integers.
        saveBPAndHR.heartRate = Integer.parseInt(strHR);
        saveBPAndHR.highPressure = Integer.parseInt(arrBP[0]);
        saveBPAndHR.lowPressure = Integer.parseInt(arrBP[1]);
        saveBPAndHR.measurDate = arrDate[0];
        saveBPAndHR.measurTime = arrDate[1];
        Rx1Service.getInstance().saveBPAndHR(saveBPAndHR)
                .subscribe(new ProgressSubscriber<HttpResult>(mContext) {
                    @Override
                    public void onSuccess(HttpResult response) {
                        if (response.isSuccess()) {
                            showToast(R.string.toast_save_success);
                            // From the workbench the activity returns RESULT_OK and closes;
                            // otherwise it stays open with a cleared form and refreshed history.
                            if (getIntent().getBooleanExtra("isFromWorkbench", false)) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                resetForm();// 保存成功，清空表单
                                loadData();// 刷新表格、图表数据
                            }
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Clearing the rate makes the next save require the picker again; the date goes back to the
     * same default rule initView used.
     */
    private void resetForm() {
        binding.tvPressure.setText(null);
        binding.tvRate.setText(null);
        if (isFromBPBtn) {
            binding.tvDate.setText(DateUtil.getDateTimeStr(new Date(), DATE_FORMAT));// 测量日期
        } else {
            binding.tvDate.setText(planExecDate.split(" ")[0] + " " + DateUtil.getDateTimeStr(new Date(), HHMM_FORMAT));// 测量日期
        }
    }

    private void initListener() {
        binding.tvDate.setOnClickListener(this::onViewClicked);
        binding.tvPressure.setOnClickListener(this::onViewClicked);
        binding.tvRate.setOnClickListener(this::onViewClicked);
        binding.tvUnit.setOnClickListener(this::onViewClicked);
        binding.tvType.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_date) {
            showChooseDateTimeDialog();
        } else if (view.getId() == R.id.tv_pressure) {
            showAddBPAndHRDialog();
        } else if (view.getId() == R.id.tv_rate) {
            showAddBPAndHRDialog();
        } else if (view.getId() == R.id.tv_unit) {
            showUnitDialog(binding.tvUnit);
        } else if (view.getId() == R.id.tv_type) {
            showTypeDialog(binding.tvType);
        }
    }

    private List<BottomType> typeList;

    private void showTypeDialog(TextView tvType) {
        // The list is built once and reused, so later dialogs keep whatever check state the dialog
        // leaves on it; the chart entry starts checked, matching the default chart mode.
        if (typeList == null) {
            typeList = new ArrayList<>();
            typeList.add(new BottomType("", getString(R.string.chart)));
            typeList.add(new BottomType("", getString(R.string.list)));
            typeList.get(0).isChecked = true;
        }
        // The dialog gets tvType; the text listener set in initView on that view is what switches
        // between chart and table.
        BPBottomDialog dialog = new BPBottomDialog(typeList, tvType);
        dialog.show(getSupportFragmentManager());
    }

    private List<BottomType> unitList;

    private void showUnitDialog(TextView tvUnit) {
        // Built once; its codes match the values sent as "flag", and "W" starts checked to match
        // the tag set in initView.
        if (unitList == null) {
            unitList = new ArrayList<>();
            unitList.add(new BottomType("W", getString(R.string.week)));
            unitList.add(new BottomType("M", getString(R.string.month)));
            unitList.add(new BottomType("Y", getString(R.string.year)));
            unitList.add(new BottomType("A", getString(R.string.all)));
            unitList.get(0).isChecked = true;
        }
        BPBottomDialog dialog = new BPBottomDialog(unitList, tvUnit);
        dialog.show(getSupportFragmentManager());
    }

    /**
     * 高压/低压/心率
     */
    private void showAddBPAndHRDialog() {
        // 控件
        int[] arrId = new int[]{
                R.id.tv_sbp_value,
                R.id.tv_dbp_value,
                R.id.tv_hr_value};
        // 初始数据
        int[] initData = new int[]{INIT_DATA_HIGH_BP, INIT_DATA_LOW_BP, INIT_DATA_HR};
        // The value lists are created lazily, before the picker's custom layout captures them.
        if (BPList == null) {
            initPickerData();
        }
        //条件选择器
        if (pvCustomOptions == null) {
            // The picker is built once and reused; its select callback maps the three wheel
            // indexes back to values and writes pressure and rate together.
            pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String msg = BPList.get(options1).toString();
                    String msg2 = BPList.get(options2).toString();
                    String msg3 = HRList.get(options3).toString();
                    binding.tvPressure.setText(msg + "/" + msg2);
                    binding.tvRate.setText(msg3);
                }
            }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView btnSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                    TextView btnCancel = v.findViewById(R.id.btnCancel);
                    int[] optionsId = new int[]{R.id.options1, R.id.options2, R.id.options3};
                    // 滚动时同步显示每一列选中的值
                    List[] arr = new List[]{BPList, BPList, HRList};
                    for (int i = 0; i < optionsId.length; i++) {
                        TextView tvView = v.findViewById(arrId[i]);
                        tvView.setText("" + initData[i]);
                        WheelView options = v.findViewById(optionsId[i]);
                        final int index = i;
                        options.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int position) {
                                tvView.setText(arr[index].get(position).toString());
                            }
                        });
                    }
                    btnSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData fires the OnOptionsSelectListener above, which fills the
                            // form; cancel only dismisses it.
                            pvCustomOptions.returnData();
                            pvCustomOptions.dismiss();
                        }
                    });
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pvCustomOptions.dismiss();
                        }
                    });

                }
            }).build();
            // Three independent, unlinked columns: high and low share the blood-pressure list, and
            // the third uses the heart-rate list.
            pvCustomOptions.setNPicker(BPList, BPList, HRList);
        }
        // 设置初始数据：页面上有数据，就用页面上的；没有数据，就用默认的
        String strBPRate = binding.tvRate.getText().toString();
        // The form's current values pick the start position; an empty rate means nothing is
        // entered yet, so the defaults 120/80 and 80 are used.
        if (TextUtils.isEmpty(strBPRate)) {
            pvCustomOptions.setSelectOptions(120, 160, 140);// 索引=最大值-值
        } else {
            String strBP = binding.tvPressure.getText().toString();// 高压/低压
            String[] arrBP = strBP.split("/");// 高压,低压
            initData[0] = Integer.parseInt(arrBP[0]);
            initData[1] = Integer.parseInt(arrBP[1]);
            initData[2] = Integer.parseInt(strBPRate);
            // The lists run from high to low, so index = top value - value; for 130/85 with rate
            // 72 the indexes are 110, 155 and 148.
            pvCustomOptions.setSelectOptions(240 - initData[0], 240 - initData[1], 220 - initData[2]);// 索引=最大值-值
        }
        // Resets the labels above the wheels to the preselected values, because the custom layout
        // set them only once when the picker was built.
        for (int i = 0; i < arrId.length; i++) {
            TextView tvView = (TextView) pvCustomOptions.findViewById(arrId[i]);
            tvView.setText("" + initData[i]);
        }
        pvCustomOptions.show();
    }

    private void initPickerData() {
        BPList = new ArrayList<>();
        HRList = new ArrayList<>();
        // Descending blood-pressure list from 240 to 30, 211 entries; index 0 is 240.
        for (int i = 240; i >= 30; i--) {// 逆序
            BPList.add(i);
        }
        // Descending heart-rate list from 220 to 30, 191 entries; index 0 is 220.
        for (int i = 220; i >= 30; i--) {
            HRList.add(i);
        }
    }

    /**
     * 测量日期时间
     */
    private void showChooseDateTimeDialog() {
        // The picker is built once; later calls only reset its date before showing it.
        if (pvTime == null) {
            //时间选择器 ，自定义布局
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {// 选中事件回调
                    binding.tvDate.setText(DateUtil.getDateTimeStr(date, DATE_FORMAT));
                }
            }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                        @Override
                        public void customLayout(View v) {
                            final View btnSubmit = v.findViewById(R.id.tv_ok);
                            final View btnCancel = v.findViewById(R.id.tv_cancel);
                            btnSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvTime.returnData();
                                    pvTime.dismiss();
                                }
                            });
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvTime.dismiss();
                                }
                            });
                        }

                    }).setType(new boolean[]{true, true, true, true, true, false})
                    .isCyclic(true)
                    .setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day), "", "", "")
                    .isCenterLabel(false)
                    .build();
        }
        // The picker opens at the date and time now shown in tvDate, which must match DATE_FORMAT
        // for parsing to succeed.
        Date date = DateUtil.getDate(binding.tvDate.getText().toString(), DATE_FORMAT);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        pvTime.setDate(calendar);

        pvTime.show();
    }
}
