/*
 * Shows a patient's blood sugar readings as either a line chart or a paged table inside one
 * RecyclerView. The adapter's header view holds the patient details, the unit and type labels, and
 * the chart. Text changes on the unit and type labels go through onTextChange. In chart mode it
 * fetches every record in ascending order and plots those whose result parses as a float. In list
 * mode it fetches 20 per page in descending order, and load-more appends further pages. The shared
 * params map and mPageNo carry request state between calls, and onCreate's first chart load relies
 * on initHeaderView having set the "week" tag.
 */
package com.fenrivan.followup.view.bloodsugar;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.HealthApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.util.DensityUtils;
import com.fenrivan.followup.view.SimpleTextWatcher;
import com.fenrivan.followup.view.blood_pressure.BPBottomDialog;
import com.fenrivan.followup.view.blood_pressure.BottomType;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Serves as the click listener for both the unit and type labels, opening the matching bottom
 * dialog for each.
 */
public class BloodSugarActivity extends LoginDoctorFilterActivity implements View.OnClickListener {

    private TextView tvBedNo, tvName, tvGender, tvAge, tvInHosDate, tvUnit, tvType, tvDateRange;
    private List<BottomType> unitList, typeList;
    /**
     * Reused for every request and cleared before refilling. Only loadChartData creates it, so
     * loadTableData's clear() depends on a chart load having run first, as onCreate does.
     */
    private Map<String, Object> params;
    private String healingId;
    private View headerView;
    /**
     * Next table page to request: reset to 1 when switching to list mode and incremented after
     * each page is shown.
     */
    private int mPageNo = 1;
    private BSTableAdapter adapter;

    // 图表项目
    private RelativeLayout rlNoData, rlChart;
    private LineChart lineChart;
    private View viewTableHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_sugar);
        setTitle(getString(R.string.blood_sugar));
        initView();
        // The tag is "week" here because initHeaderView has just set it.
        loadChartData((String) tvUnit.getTag());
    }

    private void initView() {
        healingId = getIntent().getStringExtra("healingId");
        headerView = initHeaderView();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new BSTableAdapter();
        // The header carries the patient info, selectors and chart, so the table rows scroll
        // underneath it.
        adapter.addHeaderView(headerView);
        // Triggered when the list nears its end; loadMore asks for page mPageNo.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only in chart mode is the header stretched to fill the screen; list mode keeps it at
        // wrap_content.
        if (getString(R.string.chart).equals(tvType.getText().toString())) {
            setHeaderViewHeight();
        }
    }

    private void setHeaderViewHeight() {
        Rect outRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        // Visible height minus 88 dp. For example, a 1920 px frame at density 3 gives 1920 - 264 =
        // 1656 px for the header.
        int requireHeight = outRect.height() - DensityUtils.dp2px(mContext, 48 + 40);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, requireHeight);
        headerView.setLayoutParams(layoutParams);
    }

    private View initHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.header_blood_sugar, null, false);
        tvBedNo = headerView.findViewById(R.id.tv_bed_no);
        tvName = headerView.findViewById(R.id.tv_name);
        tvGender = headerView.findViewById(R.id.tv_gender);
        tvAge = headerView.findViewById(R.id.tv_age);
        tvInHosDate = headerView.findViewById(R.id.tv_in_hos_date);
        tvUnit = headerView.findViewById(R.id.tv_unit);
        tvType = headerView.findViewById(R.id.tv_type);
        tvDateRange = headerView.findViewById(R.id.tv_date_range);
        rlNoData = headerView.findViewById(R.id.rl_no_data);
        rlChart = headerView.findViewById(R.id.rl_chart);
        lineChart = headerView.findViewById(R.id.lineChart);
        viewTableHeader = headerView.findViewById(R.id.view_table_header);
        tvUnit.setOnClickListener(this);
        tvType.setOnClickListener(this);
        // The tag, not the label text, is what gets sent as timeFlag; "week" matches the unit
        // option checked by default.
        tvUnit.setTag("week");
        tvUnit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged() {
                onTextChange();
            }
        });
        tvType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged() {
                onTextChange();
            }
        });
        return headerView;
    }

    private void onTextChange() {
        if (getString(R.string.chart).equals(tvType.getText().toString())) {
            loadChartData((String) tvUnit.getTag());
        } else {
            // Leaving chart mode hides the chart, shrinks the header to its content and restarts
            // paging from page 1.
            rlChart.setVisibility(View.GONE);
            headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mPageNo = 1;
            loadTableData(mPageNo, (String) tvUnit.getTag());
        }
    }

    private void loadMore() {
        loadTableData(mPageNo, (String) tvUnit.getTag());
    }

    private void loadChartData(String unitTag) {
        viewTableHeader.setVisibility(View.GONE);
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        params.put("timeFlag", unitTag);
        params.put("pageNo", 1);
        // One huge page pulls every record in a single call. Ascending order makes the chart run
        // oldest to newest from left to right.
        params.put("pageSize", 100000);
        params.put("healingId", healingId);
        params.put("collation", "asc");
        // 重新获取
        HealthApi.getIns().listGly(params).subscribe(new ProgressSubscriber<BSData>(mContext) {
            @Override
            public void onSuccess(BSData bsData) {
                rlChart.setVisibility(View.VISIBLE);
                updateUserInfo(bsData.userInfo);
                // A "0" flag shows the no-data placeholder instead of the chart.
                if ("0".equals(bsData.hasGlyOrNot)) {
                    rlNoData.setVisibility(View.VISIBLE);
                    lineChart.setVisibility(View.GONE);
                } else {
                    rlNoData.setVisibility(View.GONE);
                    updateChart(bsData);
                }
            }
        });
    }

    private void updateUserInfo(BSData.UserInfoBean userInfoBean) {
        tvBedNo.setText(userInfoBean.bedNo);
        tvName.setText(userInfoBean.name);
        tvGender.setText(userInfoBean.gender);
        tvAge.setText(userInfoBean.age);
        tvInHosDate.setText(userInfoBean.inHosDate);
    }

    private void updateChart(BSData bsData) {
        // Empties the table rows so only the chart shows in chart mode.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        tvDateRange.setText(bsData.timeLimit);
        // INVISIBLE rather than GONE keeps the chart's space in the layout.
        if (bsData.glyList.isEmpty()) {
            lineChart.setVisibility(View.INVISIBLE);
        } else {
            setLineChart(bsData.glyList);
            lineChart.setVisibility(View.VISIBLE);
        }
    }

    private void setLineChart(List<BSData.GlyListBean> glyListBeans) {
        List<Entry> values = new ArrayList<>();
        List<BSData.GlyListBean> uploadData = new ArrayList<>();
        List<Float> floatList = new ArrayList<>();
        //筛选结果是浮点类型的数据
        for (int i = 0; i < glyListBeans.size(); i++) {
            try {
                float result = Float.parseFloat(glyListBeans.get(i).result);
                uploadData.add(glyListBeans.get(i));
                floatList.add(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no numeric results, the chart is emptied but left visible.
        if (floatList.isEmpty()) {
            lineChart.clear();
            return;
        }
        //筛选出来了结果是浮点类型的数据
        for (int i = 0; i < uploadData.size(); i++) {
            // The x value is the position in the filtered list, not a time; dates come only from
            // the axis labels.
            values.add(new Entry(i, Float.parseFloat(uploadData.get(i).result)));
        }
        // Sorts floatList in place, which is harmless because the entries were already built from
        // uploadData.
        int maxValue = calculateYAxisMaxValue(floatList);

        /*** 设置LineChart ***/
        lineChart.clear();
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setDescription(null);
        lineChart.getLegend().setEnabled(false); //设置标注不可用
        lineChart.getAxisLeft().setAxisMinimum(0);
        lineChart.setExtraLeftOffset(12);
        lineChart.setExtraRightOffset(28);
        // Resets any earlier zoom before the new zoom is applied.
        lineChart.fitScreen(); //保证Y轴全部显示

        // Horizontal zoom about the origin keeps roughly five points on screen. For example, 12
        // points give a ratio of 2.4, and the rest are reached by dragging, since scaling is off.
        float ratio = uploadData.size() / 5f;
        if (uploadData.size() > 5)
            lineChart.zoom(ratio, 1, 0, 0);

        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setEnabled(false); //设置右侧不可用

        // X轴显示数值
        List<String> valueList = new ArrayList<>();
        for (BSData.GlyListBean bean : uploadData)
            valueList.add(bean.measureDateYR);
        XAxis xAxis = lineChart.getXAxis();
        // A step of 1 keeps labels on whole indexes, so each label lines up with one entry's
        // measureDateYR.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(valueList));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        /*** 设置LineDateSet ***/
        LineDataSet lineDataSet = new LineDataSet(values, "");
        setLineParams(uploadData, lineDataSet);
        LineData lineData = new LineData(lineDataSet);
        lineChart.setData(lineData);
        lineChart.getAxisLeft().setAxisMaximum(maxValue);
        // The label count is forced so ticks land on multiples of 5. For example, a max of 15
        // gives 4 labels: 0, 5, 10, 15.
        lineChart.getAxisLeft().setLabelCount(maxValue / 5 + 1, true); // one label every 5 units
        lineChart.invalidate(); // refresh
    }

    /**
     * 依据奇怪的算法，计算Y坐标轴的最大值
     */
    private int calculateYAxisMaxValue(List<Float> floatList) {
        // Needs a non-empty list, which setLineChart guarantees. After sorting, the last element
        // is the largest reading.
        Collections.sort(floatList); //默认是升序
        String maxStr = floatList.get(floatList.size() - 1).toString();
        int idxMaxValue;
        // A whole-number max such as 10.0 prints as "10.0" and is kept. Otherwise it is truncated
        // and 1 is added, for example 7.3 becomes 8.
        if (maxStr.split("\\.").length == 2 && maxStr.split("\\.")[1].equals("0")) {
            idxMaxValue = (int) floatList.get(floatList.size() - 1).floatValue();
        } else {
            idxMaxValue = (int) (floatList.get(floatList.size() - 1).floatValue() + 1);
        }

        // Rounds up to the next multiple of 5: 8 becomes 13 and then 10, 12 becomes 15, and 10
        // stays 10.
        if (idxMaxValue % 5 != 0) {
            idxMaxValue += 5;
            idxMaxValue = idxMaxValue / 5 * 5;
        }
        return idxMaxValue;
    }

    private void setLineParams(List<BSData.GlyListBean> uploadData, LineDataSet lineDataSet) {
        // 设置线段值参数
        lineDataSet.setLineWidth(1.0f);
        lineDataSet.setColor(Color.parseColor("#44B2F2"));
        lineDataSet.setCircleColor(Color.parseColor("#44B2F2"));
        lineDataSet.setCircleColorHole(Color.parseColor("#44B2F2"));
        lineDataSet.setCircleRadius(4.0f);
        // The formatter gets the same filtered list whose positions are the entries' x values.
        lineDataSet.setValueFormatter(new DateValueFormatter(uploadData));
        lineDataSet.setValueTextSize(12.0f);
        lineDataSet.setValueTextColor(Color.parseColor("#4A4A4A"));
    }

    /**
     * Table pages hold 20 rows, newest first.
     */
    private void loadTableData(final int pageNo, String timeLimit) {
        params.clear();
        params.put("timeFlag", timeLimit);
        params.put("pageNo", pageNo);
        params.put("pageSize", 20);
        params.put("healingId", healingId);
        params.put("collation", "desc");

        // The first page goes through ProgressSubscriber. Later pages subscribe directly so a
        // failure can call loadMoreFail and let the adapter offer a retry.
        if (pageNo == 1) {
            HealthApi.getIns().listGly(params).subscribe(new ProgressSubscriber<BSData>(mContext) {
                @Override
                public void onSuccess(BSData bsData) {
                    showBSTableData(bsData, pageNo);
                }
            });
        } else {
            HealthApi.getIns().listGly(params).subscribe(new Action1<BSData>() {
                @Override
                public void call(BSData bsData) {
                    showBSTableData(bsData, pageNo);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    showToast(throwable.getMessage());
                    adapter.loadMoreFail();
                }
            });
        }
    }

    private void showBSTableData(BSData bsData, int pageNo) {
        viewTableHeader.setVisibility(View.VISIBLE);
        // A null list returns before mPageNo or the load-more state change.
        if (bsData.glyList == null) return;
        // Page 1 replaces the rows; later pages append.
        if (pageNo == 1) {
            adapter.setNewData(bsData.glyList);
        } else {
            adapter.addData(bsData.glyList);
            adapter.notifyDataSetChanged();
        }
        // Ends load-more once the row count reaches totals. With totals of 45, pages 1 and 2 leave
        // 40 rows and loading continues; page 3 brings 45 and loading ends.
        if (adapter.getData().size() >= bsData.totals) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
        // Only a shown page advances the counter, so a failed load-more retries the same page.
        mPageNo++;

    }

    private void showTypeDialog(TextView view) {
        // Built once and then reused, so the same option objects go to every dialog; the first
        // option, chart, starts checked.
        if (typeList == null) {
            typeList = new ArrayList<>();
            typeList.add(new BottomType("", getString(R.string.chart)));
            typeList.add(new BottomType("", getString(R.string.list)));
            typeList.get(0).isChecked = true;
        }
        new BPBottomDialog(typeList, view).show(getSupportFragmentManager());
    }

    private void showUnitDialog(TextView view) {
        if (unitList == null) {
            unitList = new ArrayList<>();
            // The first argument of each option is the kind of key stored as the unit tag; week
            // starts checked to match the initial tag.
            unitList.add(new BottomType("week", getString(R.string.week)));
            unitList.add(new BottomType("month", getString(R.string.month)));
            unitList.add(new BottomType("year", getString(R.string.year)));
            unitList.add(new BottomType("all", getString(R.string.all)));
            unitList.get(0).isChecked = true;
        }
        new BPBottomDialog(unitList, view).show(getSupportFragmentManager());
    }

    @Override
    public void onClick(View v) {
        // Both labels share this listener, so the click is dispatched by view id.
        if (v.getId() == R.id.tv_unit) {
            showUnitDialog(tvUnit);
        } else if (v.getId() == R.id.tv_type) {
            showTypeDialog(tvType);
        }
    }
}
