/*
 * Records a height and weight for one follow-up plan and shows earlier weight records either as a
 * chart in a WebView or as a paged list. Intent extras set the user, plan, display name, plan date
 * and writer filter in initView, before any request is made. Changes to the unit and type labels
 * trigger reloads through text watchers: the chart path fetches every record and passes them to a
 * local HTML page once it finishes loading, and the list path fetches ten records per page as the
 * outer scroll view reaches its bottom. The two loaders share the params map, and paging relies on
 * mPageNo and enableLoadMore. Saving reads the values chosen in the height and weight picker, then
 * either returns RESULT_OK to the caller or clears the form and reloads the current view.
 */
package com.fenrivan.followup.view.weight;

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
import androidx.recyclerview.widget.RecyclerView;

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
import com.fenrivan.followup.api.HealthApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.common.SimpleDecoration;
import com.fenrivan.followup.databinding.ActivityAddWeightBinding;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.util.DateUtil;
import com.fenrivan.followup.util.DialogFactory;
import com.fenrivan.followup.util.NoDoubleClickListener;
import com.fenrivan.followup.view.SimpleTextWatcher;
import com.fenrivan.followup.view.blood_pressure.BPBottomDialog;
import com.fenrivan.followup.view.blood_pressure.BottomType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class AddWeightActivity extends LoginDoctorFilterActivity {
    private ActivityAddWeightBinding binding;
    /**
     * Options picker for height and weight. It is built on the first tap on either field and
     * reused after that.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Date-only picker, built lazily in showChooseDateDialog.
     */
    private TimePickerView pvTime;
    private String userId;
    private String planId;//体重任务计划id
    /**
     * Read from the intent and split on a space. Only the text before the first space is shown and
     * saved as the measurement date, so the extra must be present.
     */
    private String planExecDate;
    private WeightTableAdapter adapter;
    /**
     * Picker wheel data from initPickerData: heights 50 to 200 cm and whole weights 20 to 200 kg,
     * each in steps of 1.
     */
    private List<Integer> heightList, weightList;
    /**
     * The ten tenths 0.0 to 0.9 used by the third picker wheel.
     */
    private List<Float> decimalList;
    private List<BottomType> typeList;
    private List<BottomType> unitList;
    /**
     * Gates paging on bottom scroll. It is true after a reset to page 1, false while a page is
     * loading, and false once the loaded count reaches the server's totals.
     */
    private boolean enableLoadMore = true;
    /**
     * Sent with both the chart and list queries. The value "1" also hides the patient legend and
     * its oval marker.
     */
    private String hasUserWriterOrNot;
    /**
     * Set by loadChartData just before the chart page is loaded. It is read in onPageFinished when
     * that page is ready.
     */
    private List<WeightData.RecordBean> chartListData;
    private final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Next page the list will request. It starts at 1 and increases only after a non-empty page
     * has been shown.
     */
    private int mPageNo = 1;
    /**
     * One map shared by loadChartData and loadTableData. Each call clears it and refills it before
     * sending it.
     */
    private Map<String, Object> params;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddWeightBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.weight));
        // initView must run before the first load because it stores the "W" unit tag that
        // loadChartData reads. initWebView must also run first, since its client calls
        // showChartData when the page finishes loading.
        initView();
        initListener();
        initWebView();
        // The screen opens in chart mode with the week unit.
        loadChartData((String) binding.tvUnit.getTag());
    }

    private void initView() {
        tv_rightImage.setText(R.string.save);
        tv_rightImage.setVisibility(View.VISIBLE);
        tv_rightImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                saveWeight();
            }
        });
        userId = getIntent().getStringExtra("userId");
        planId = getIntent().getStringExtra("planId");
        hasUserWriterOrNot = getIntent().getStringExtra("hasUserWriterOrNot");
        String name = getIntent().getStringExtra("name");
        binding.tvName.setText(name);
        planExecDate = getIntent().getStringExtra("planExecDate");
        // Shows only the part of the plan date before the first space.
        binding.tvDate.setText(planExecDate.split(" ")[0]);
        if ("1".equals(hasUserWriterOrNot)) {
            binding.tvLegendPatient.setVisibility(View.GONE);
            binding.ivWeightOval.setVisibility(View.GONE);
        }
        // The loaders read the unit code (W, M, Y or A) from this tag, not from the label text.
        binding.tvUnit.setTag("W");
        // Any change to the unit label reloads whichever view is active, chart or list.
        binding.tvUnit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged() {
                loadData();
            }
        });
        binding.tvType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged() {
                // The chart label shows the WebView. Any other text shows the list and restarts
                // paging at page 1.
                if (getString(R.string.chart).equals(binding.tvType.getText().toString())) {
                    binding.rlWebView.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    loadChartData((String) binding.tvUnit.getTag());
                } else {
                    binding.rlWebView.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    enableLoadMore = true;
                    mPageNo = 1;
                    loadTableData(mPageNo, (String) binding.tvUnit.getTag());
                }
            }
        });

        // The list scrolls as part of the outer NestedScrollView, so that view's scroll listener
        // is where the bottom is detected.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.addItemDecoration(new SimpleDecoration(mContext, RecyclerView.VERTICAL));
        adapter = new WeightTableAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. For example, with 2400 px of content in a 1600 px viewport, the check
                // fires at exactly scrollY 800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Paging only starts in list mode and only when no page is already in flight.
                    if (enableLoadMore && binding.recyclerView.getVisibility() == View.VISIBLE) {
                        onLoadMoreRequested();
                    }
                }
            }
        });
    }

    /**
     * Same branch as the type watcher, but it leaves the visibility of the two views unchanged. It
     * is used after a unit change and after a save.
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

    private void onLoadMoreRequested() {
        // This blocks further bottom triggers until the next page arrives. It is set back to true
        // in showBPTableData, or when a later page fails to load.
        enableLoadMore = false;
        // The parent is passed only for layout parameters (attach is false). The adapter then
        // shows the view as the loading footer.
        adapter.addFooterView(getLayoutInflater().inflate(R.layout.view_load_more, (ViewGroup) binding.recyclerView.getParent(), false));
        // Scrolls down so the newly added footer is visible.
        binding.nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
        // Waits 1000 ms before fetching. mPageNo is read when the runnable runs, not when it is
        // posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTableData(mPageNo, (String) binding.tvUnit.getTag());
            }
        }, 1000);
    }

    private void initWebView() {
        //软件加速
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setSupportZoom(false);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        //加载速度
        binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.getSettings().setBuiltInZoomControls(false);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from Lollipop (API 21) on, so older versions skip
            // this call.
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Opens every link inside this same WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);//当页面加载完成后显示数据
                // Data can only be pushed after the page has loaded, because setWeightECharts is
                // defined by that page. loadChartData sets chartListData before it calls loadUrl.
                showChartData(chartListData);
            }
        });
        binding.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ((WebView) view).requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    //记录体重曲线
    private void showChartData(List<WeightData.RecordBean> listData) {
        // With no records, nothing is sent to the page and the chart keeps whatever it showed
        // before.
        if (listData.size() == 0) return;
        // Builds a quoted, comma-separated list of heights truncated to whole numbers. For
        // example, "165.5" and "170" become "165","170".
        StringBuilder sbHeight = new StringBuilder();
        for (int i = 0; i < listData.size(); i++) {
            if (i == listData.size() - 1) {
                sbHeight.append("\"").append(String.valueOf((int) Float.parseFloat(listData.get(i).height))).append("\"");
            } else {
                sbHeight.append("\"").append(String.valueOf((int) Float.parseFloat(listData.get(i).height))).append("\"").append(",");
            }
        }

        // Weights are passed through unchanged, so "56.3" stays "56.3".
        StringBuilder sbWeight = new StringBuilder();
        for (int i = 0; i < listData.size(); i++) {
            if (i == listData.size() - 1) {
                sbWeight.append("\"").append(listData.get(i).weight).append("\"");
            } else {
                sbWeight.append("\"").append(listData.get(i).weight).append("\"").append(",");
            }
        }

        //血压，用不到
        StringBuilder sbBP = new StringBuilder();

        // Each secondary date gets a trailing space inside its quotes.
        StringBuilder sbMeasureDate = new StringBuilder();
        for (int i = 0; i < listData.size(); i++) {
            if (i == listData.size() - 1) {
                sbMeasureDate.append("\"").append(listData.get(i).measurDate2).append(" ").append("\"");
            } else {
                sbMeasureDate.append("\"").append(listData.get(i).measurDate2).append(" ").append("\"").append(",");
            }
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < listData.size(); i++) {
            if (i == listData.size() - 1) {
                sb.append("\"").append(listData.get(i).measurDate).append("\"");
            } else {
                sb.append("\"").append(listData.get(i).measurDate).append("\"").append(",");
            }
        }

        // Sets the point shape for each record: writer "1" gives a diamond and any other value
        // gives an empty circle.
        StringBuilder sb1 = new StringBuilder();
        for (int i = 0; i < listData.size(); i++) {
            String symbolType;
            if ("1".equals(listData.get(i).writer)) {
                //菱形
                symbolType = "diamond";
            } else {
                //圆形
                symbolType = "emptyCircle";
            }

            if (i == listData.size() - 1) {
                sb1.append("\"").append(symbolType).append("\"");
            } else {
                sb1.append("\"").append(symbolType).append("\"").append(",");
            }
        }
        // Calls the page's function with six bracketed arrays, each inside single quotes. For two
        // records this gives setWeightECharts('["160","165"]','["56.3","57.0"]','[]',...). The
        // third array is always empty.
        String content = "javascript:setWeightECharts('[" + sbHeight + "]','[" + sbWeight + "]','[" + sbBP + "]','[" + sbMeasureDate +
                "]','[" + sb + "]','[" + sb1 + "]')";
        binding.webView.loadUrl(content);
    }

    //加载曲线图表
    private void loadChartData(String flag) {
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        params.put("userId", userId);
        params.put("flag", flag);
        // Page 1 with a page size of 10000 fetches the whole selected range in one request.
        // Ascending order puts the oldest point first.
        params.put("pageNo", 1);
        params.put("pageSize", 10000);
        params.put("sortRule", "asc");
        params.put("hasUserWriterOrNot", hasUserWriterOrNot);
        HealthApi.getIns().listCsmWeight(params).subscribe(new ProgressSubscriber<WeightData>(mContext) {
            @Override
            public void onSuccess(WeightData result) {
                // An isNullOrNot value of "0" means there is no weight data, so only the empty
                // panel is shown.
                if ("0".equals(result.isNullOrNot)) {//无体重数据
                    binding.rlNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.rlNoData.setVisibility(View.GONE);
                    binding.rlWebView.setVisibility(View.VISIBLE);
                    binding.tvDateRange.setText(result.measurDateAll);
                    // A missing or empty record list returns early, leaving chartListData and the
                    // page as they were.
                    if (result.record == null) return;
                    if (result.record.size() == 0) return;

                    //加载体重曲线图
                    chartListData = result.record;
                    // Reloading the chart asset fires onPageFinished, which draws the new
                    // chartListData.
                    binding.webView.loadUrl("file:///android_asset/weightChart.html");
                }
            }
        });
    }

    /**
     * Fetches one page of ten records, newest first, for the given unit flag.
     */
    private void loadTableData(final int pageNo, String flag) {
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        params.put("userId", userId);
        params.put("flag", flag);
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("sortRule", "desc");
        params.put("hasUserWriterOrNot", hasUserWriterOrNot);
        // Later pages use a plain subscriber with no progress dialog. On error, the footer is
        // removed, loading more is allowed again and the message is shown.
        if (pageNo != 1) {
            HealthApi.getIns().listCsmWeight(params).subscribe(new Action1<WeightData>() {
                @Override
                public void call(WeightData weightData) {
                    showBPTableData(weightData, pageNo);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable e) {
                    adapter.removeAllFooterView();
                    enableLoadMore = true;
                    showToast(e.getMessage());
                }
            });
        } else {
            // The first page replaces everything: the old rows and header are cleared before the
            // new page is drawn, so a reload never adds to a stale list.
            HealthApi.getIns().listCsmWeight(params).subscribe(new ProgressSubscriber<WeightData>(mContext) {
                @Override
                public void onSuccess(WeightData weightData) {
                    adapter.setNewData(null);
                    adapter.removeAllHeaderView();
                    showBPTableData(weightData, pageNo);
                }
            });
        }
    }

    //加载体重列表
    private void showBPTableData(WeightData weightData, int pageNo) {
        // The footer is removed before an empty page returns, which leaves enableLoadMore false
        // after a later page.
        adapter.removeAllFooterView();
        if (weightData.record == null || weightData.record.size() == 0) return;
        // Page 1 adds a date-range header and replaces the rows. Later pages append their rows and
        // allow loading more again.
        if (pageNo == 1) {
            adapter.addHeaderView(getHeaderView(weightData.measurDateAll));
            adapter.setNewData(weightData.record);
        } else {
            adapter.addData(weightData.record);
            adapter.notifyDataSetChanged();
            enableLoadMore = true;
        }
        // Stops paging once the rows cover the server total. With totals 23, pages 1 and 2 give 20
        // rows and paging goes on; page 3 brings it to 23 and paging stops.
        if (adapter.getData().size() >= weightData.totals) {
            enableLoadMore = false;
        }
        // After page 1 this becomes 2, so the next bottom scroll requests page 2.
        mPageNo++;
    }

    private View getHeaderView(String measurDateAll) {
        View headerView = getLayoutInflater().inflate(R.layout.view_weight_table_header, (ViewGroup) binding.recyclerView.getParent(), false);
        TextView tvDateRange = headerView.findViewById(R.id.tv_date_range);
        // Wraps the range in parentheses, so a range value R is shown as "(R)".
        tvDateRange.setText("(" + measurDateAll + ")");
        return headerView;
    }

    private void saveWeight() {
        // Only height is checked, because the picker fills height and weight together and
        // resetForm clears them together.
        if (TextUtils.isEmpty(binding.tvHeight.getText().toString())) {
            showToast(getString(R.string.add_weight_input_height));
            return;
        }
        SaveWeight param = new SaveWeight();
        param.userId = userId;
        param.planId = planId;
        param.userId = userId;
        param.height = binding.tvHeight.getText().toString();
        param.weight = binding.tvWeight.getText().toString();
        param.doctorId = getUser_2().doctor_id;
        // The date label holds the date in yyyy-MM-dd form, or the date part of the plan date.
        param.measurDate = binding.tvDate.getText().toString();
        HealthApi.getIns().saveWeight(param).subscribe(new ProgressSubscriber<HttpResult>(mContext) {
            @Override
            public void onSuccess(HttpResult result) {
                if (result.isSuccess()) {
                    showToast(getString(R.string.toast_save_success));
                    // When the caller sets isFromWorkbench, the screen returns RESULT_OK and
                    // closes. Otherwise it stays open for another entry and refreshes the current
                    // view.
                    if (getIntent().getBooleanExtra("isFromWorkbench", false)) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        resetForm();
                        loadData();
                    }
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Clears both values and restores the plan's date, ready for a new entry.
     */
    private void resetForm() {
        binding.tvWeight.setText(null);
        binding.tvHeight.setText(null);
        binding.tvDate.setText(planExecDate.split(" ")[0]);
    }


    private void initListener() {
        binding.tvDate.setOnClickListener(this::onViewClicked);
        binding.tvHeight.setOnClickListener(this::onViewClicked);
        binding.tvWeight.setOnClickListener(this::onViewClicked);
        binding.tvUnit.setOnClickListener(this::onViewClicked);
        binding.tvType.setOnClickListener(this::onViewClicked);
    }

    /**
     * Shared click handler for the five labels wired in initListener. It dispatches on the view
     * id.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_date) {
            DialogFactory.INSTANCE.datePicker(mContext, binding.tvDate, null, null, true, false);
        } else if (view.getId() == R.id.tv_height || view.getId() == R.id.tv_weight) {
            showAddHeightAndWeightDialog();
        } else if (view.getId() == R.id.tv_unit) {
            showUnitDialog(binding.tvUnit);
        } else if (view.getId() == R.id.tv_type) {
            showTypeDialog(binding.tvType);
        }
    }

    private void showTypeDialog(TextView textView) {
        // The type options are built once, with chart checked first, and the same list is reused
        // on later openings.
        if (typeList == null) {
            typeList = new ArrayList<>();
            typeList.add(new BottomType("", getString(R.string.chart)));
            typeList.add(new BottomType("", getString(R.string.list)));
            typeList.get(0).isChecked = true;
        }
        new BPBottomDialog(typeList, textView).show(getSupportFragmentManager());
    }

    private void showUnitDialog(TextView textView) {
        // Unit codes W, M, Y and A go with the week, month, year and all labels. The codes become
        // the flag sent to the server.
        if (unitList == null) {
            unitList = new ArrayList<>();
            unitList.add(new BottomType("W", getString(R.string.week)));
            unitList.add(new BottomType("M", getString(R.string.month)));
            unitList.add(new BottomType("Y", getString(R.string.year)));
            unitList.add(new BottomType("A", getString(R.string.all)));
            unitList.get(0).isChecked = true;
        }
        new BPBottomDialog(unitList, textView).show(getSupportFragmentManager());
    }

    private void showAddHeightAndWeightDialog() {
        // Ids of the live preview labels in the custom picker layout, with their defaults of 160
        // cm and 56.3 kg.
        final int[] resId = new int[]{R.id.tv_height_value, R.id.tv_weight_value};
        final float[] defaultValues = new float[]{160.0f, 56.3f};
        if (heightList == null) {
            initPickerData();
        }
        if (pvCustomOptions == null) {
            pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int heightIndex, int weightIndex, int decimalIndex, View v) {
                    String height = heightList.get(heightIndex).toString();
                    binding.tvHeight.setText(height);

                    int weightInt = weightList.get(weightIndex);
                    float weightDecimal = decimalList.get(decimalIndex);
                    // The weight is the whole number plus the tenth. For example, index 36 gives
                    // 56 and decimal index 3 gives 0.3, so "56.3" is shown.
                    float weight = weightInt + weightDecimal;
                    binding.tvWeight.setText(String.valueOf(weight));
                }
            })
                    .setLayoutRes(R.layout.pickerview_height_weight_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                            final TextView ivCancel = (TextView) v.findViewById(R.id.btnCancel);
                            final int[] resIds = new int[]{R.id.options1, R.id.options2, R.id.options3};
                            final List[] lists = new List[]{heightList, weightList, decimalList};
                            // Wires the three wheels so the preview labels update while scrolling.
                            // Wheel 0 sets the height label, and wheels 1 and 2 each rebuild the
                            // weight using the other wheel's current item.
                            for (int i = 0; i < 3; i++) {
                                if (i == 0) {
                                    ((TextView) v.findViewById(resId[i])).setText(String.valueOf((int) defaultValues[i]));
                                } else if (i == 1) {
                                    ((TextView) v.findViewById(resId[i])).setText(String.valueOf(defaultValues[i]));
                                }
                                final int finalI = i;
                                ((WheelView) v.findViewById(resIds[i])).setOnItemSelectedListener(new OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(int index) {
                                        if (finalI == 0) {
                                            ((TextView) v.findViewById(resId[0])).setText(lists[0].get(index).toString());
                                        } else if (finalI == 1) {
                                            int weightDecimalIndex = ((WheelView) v.findViewById(resIds[2])).getCurrentItem();
                                            float weightDecimal = decimalList.get(weightDecimalIndex);
                                            // Adding 20 to the index works because weightList
                                            // starts at 20 and steps by 1, so index 36 gives 56.
                                            float weight = weightDecimal + 20.0f + index;
                                            ((TextView) v.findViewById(resId[1])).setText(String.valueOf(weight));
                                        } else {
                                            int weightIntegerIndex = ((WheelView) v.findViewById(resIds[1])).getCurrentItem();
                                            int weightInteger = weightList.get(weightIntegerIndex);
                                            // The index divided by 10 gives the same value as
                                            // decimalList at that index, so index 4 gives 0.4.
                                            float weightDecimal = index / 10.0f;
                                            float weight = weightInteger + weightDecimal;
                                            ((TextView) v.findViewById(resId[1])).setText(String.valueOf(weight));
                                        }
                                    }
                                });
                            }

                            //确定
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData passes the current wheel indexes to
                                    // onOptionsSelect, which writes them into the form labels.
                                    pvCustomOptions.returnData();
                                    pvCustomOptions.dismiss();
                                }
                            });
                            //取消
                            ivCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvCustomOptions.dismiss();
                                }
                            });
                        }
                    })
                    .build();
            // The three lists are set as independent wheels, so moving one wheel does not change
            // the others.
            pvCustomOptions.setNPicker(heightList, weightList, decimalList);
        }

        String height = binding.tvHeight.getText().toString(), weight = binding.tvWeight.getText().toString();
        if (TextUtils.isEmpty(height)) {//没数据，选中默认值
            //身高50~200cm，索引110对应160
            //体重20~200kg，索引36对应56，小数索引3对应0.3
            pvCustomOptions.setSelectOptions(110, 36, 3);
            height = String.valueOf((int) defaultValues[0]);
            weight = String.valueOf(String.valueOf(defaultValues[1]));
        } else {
            //strings[0]：整数部分  strings[1]：小数部分
            String[] strings = weight.split("\\.");
            // Maps the current values back to wheel indexes. Height "165" gives index 115, and
            // weight "57.4" splits into "57" and "4", giving indexes 37 and 4.
            pvCustomOptions.setSelectOptions(Integer.parseInt(height) - 50, Integer.parseInt(strings[0]) - 20, Integer.parseInt(strings[1]));
        }

        ((TextView) pvCustomOptions.findViewById(resId[0])).setText(height);
        ((TextView) pvCustomOptions.findViewById(resId[1])).setText(weight);

        pvCustomOptions.show();
    }

    /**
     * Index offsets here must match the offsets used when restoring selections: heights start at
     * 50 and weights at 20.
     */
    private void initPickerData() {
        heightList = new ArrayList<>();
        weightList = new ArrayList<>();
        decimalList = new ArrayList<>();
        for (int i = 50; i <= 200; i++) {
            heightList.add(i);//50~200cm
        }
        for (int i = 20; i <= 200; i++) {
            weightList.add(i);//20~200kg
        }
        for (int i = 0; i <= 9; i++) {
            decimalList.add(i / 10.0f);
        }
    }

    /**
     * Builds a year, month and day picker on first use. It then preselects the date label's
     * current value, parsed with DATE_FORMAT.
     */
    private void showChooseDateDialog() {
        if (pvTime == null) {
            //时间选择器
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The chosen date is written back in the same yyyy-MM-dd format that
                    // saveWeight sends.
                    binding.tvDate.setText(DateUtil.getDateTimeStr(date, DATE_FORMAT));
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .isCyclic(true)
                    .setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day), "", "", "")
                    .isCenterLabel(false)
                    .build();
        }
        String date = binding.tvDate.getText().toString();
        Date selectDate = DateUtil.getDate(date, DATE_FORMAT);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(selectDate);
        pvTime.setDate(selectedDate);
        pvTime.show();
    }
}
