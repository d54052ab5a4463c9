/*
 * Shows a doctor's monthly balance page: whether a bank card is bound, the unsettled amount, and
 * the income records for one chosen month. onResume starts the three network requests, and each
 * callback fills its own views. getBalanceDetail also rebuilds the month list shown in the date
 * popup, from the earliest month the server reports back to the current month. The displayed month
 * in tv_date drives reloads through a text watcher. The order list is shared with
 * DoctorBalanceAdapter and is cleared and refilled in place before each notify.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.UserApi;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.entity.BalanceDetail;
import com.fenrivan.followup.entity.BankUpdateRes4Json;
import com.fenrivan.followup.entity.OrderDetailBean;
import com.fenrivan.followup.entity.UnsettledBalance4Json;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.util.WindowUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class DoctBalanceActivity extends BaseActivity {

    /**
     * Backing list owned by this activity and handed to DoctorBalanceAdapter; it is mutated in
     * place, so the adapter must be notified after every change.
     */
    public List<OrderDetailBean> historyOrders = new ArrayList<OrderDetailBean>();
    /**
     * Month labels for the date popup, newest first, rebuilt by each successful getBalanceDetail
     * call.
     */
    public List<String> dateList = new ArrayList<String>();
    public PopupWindow datePopupWindow;
    private PopupWindow mPopUpWindow;
    private DoctorBalanceAdapter adapter;
    private DateSelectAdapter dateAdapter;
    private ImageView iv_switch_date;
    public TextView tv_date;
    private TextView tv_total_num;
    private TextView tv_total_balance;
    private TextView tv_bank_add;

    private ListView lv_balance;
    /**
     * Month in the display format from getDate; set once in onCreate and used by onResume to build
     * the query.
     */
    public String chooseDate;
    private TextView tv_unsettled_balance;
    private LinearLayout ll_card_bound;
    private LinearLayout ll_card_unbound;
    private LinearLayout ll_main;
    private RecyclerView rv_date;

    @Override
    public void onCreate(Bundle savedInstanceSate) {
        super.onCreate(savedInstanceSate);
        setContentView(R.layout.balance_lists);
        setTitle(getString(R.string.bill));
        initView();
        // Set after initView but before onResume, so the first onResume already has a month to
        // query.
        chooseDate = getDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBankList();
        getUnsettledBalance();
        // Builds the server's month key from the year in chars 0–3 and the month in chars 5–6 of
        // the display string, giving six digits such as year followed by "03".
        getBalanceDetail(chooseDate.substring(0, 4) + chooseDate.substring(5, 7));
    }

    private void initView() {
        ll_main = (LinearLayout) this.findViewById(R.id.ll_main);
        ll_card_bound = (LinearLayout) this.findViewById(R.id.ll_card_bound);
        ll_card_unbound = (LinearLayout) this.findViewById(R.id.ll_card_unbound);
        lv_balance = (ListView) this.findViewById(R.id.lv_data_now);
        // The adapter keeps a reference to historyOrders rather than its own list, so refilling
        // historyOrders changes what it shows.
        adapter = new DoctorBalanceAdapter(DoctBalanceActivity.this, historyOrders); // 创建适配器
        lv_balance.setAdapter(adapter);

        tv_date = (TextView) findViewById(R.id.tv_date);
        // The initial text is set before the watcher is attached, so it does not fire a duplicate
        // balance request alongside onResume.
        tv_date.setText(getDate());
        tv_date.addTextChangedListener(textWatcher);
        tv_bank_add = (TextView) findViewById(R.id.tv_bank_add);
        iv_switch_date = (ImageView) this.findViewById(R.id.iv_switch_date);
        iv_switch_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePopupWindow.showAsDropDown(iv_switch_date);
                // Dims the window behind the popup; the dismiss listener in initPopWindow reverses
                // these two alpha values.
                WindowUtil.setBackgroundAlpha(DoctBalanceActivity.this, 1f, 0.4f);
            }
        });

        tv_unsettled_balance = (TextView) this.findViewById(R.id.tv_unsettled_balance);
        tv_total_num = (TextView) this.findViewById(R.id.tv_total_num);
        tv_total_balance = (TextView) this.findViewById(R.id.tv_total_balance);

        tv_bank_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent toAddBankListAct = new Intent(DoctBalanceActivity.this, AddBankListActivity.class);
                startActivity(toAddBankListAct);
            }
        });

        // The bound-card panel opens the same card list screen as the add-card text.
        ll_card_bound.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent toAddBankListAct = new Intent(DoctBalanceActivity.this, AddBankListActivity.class);
                startActivity(toAddBankListAct);
            }
        });

        initPopWindow();
    }

    protected void initPopWindow() {
        // The popup content is inflated with no parent, and the popup sizes itself with
        // WRAP_CONTENT on both axes.
        View popupDateSelectView = getLayoutInflater().inflate(R.layout.popwindow_date_select, null, false);
        rv_date = (RecyclerView) popupDateSelectView.findViewById(R.id.rv_date);
        LinearLayoutManager manager = new LinearLayoutManager(DoctBalanceActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_date.setLayoutManager(manager);
        dateAdapter = new DateSelectAdapter(DoctBalanceActivity.this, dateList); // 创建适配器
        rv_date.setAdapter(dateAdapter);
        datePopupWindow = new PopupWindow(popupDateSelectView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupDateSelectView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the popup's own content closes it. Returning false leaves the event
                // unconsumed.
                if (datePopupWindow != null && datePopupWindow.isShowing()) {
                    datePopupWindow.dismiss();
                }
                return false;
            }
        });

        datePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (DoctBalanceActivity.this != null) {
                    // Restores full window alpha, mirroring the dim applied when the popup was
                    // shown.
                    WindowUtil.setBackgroundAlpha(DoctBalanceActivity.this, 0.4f, 1f);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismissPop();
        return super.onTouchEvent(event);
    }

    private void dismissPop() {
        if (mPopUpWindow != null) {
            mPopUpWindow.dismiss();
            mPopUpWindow = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * @return 获取当前时间
     */
    public String getDate() {
        // Formats the current month with the year_month pattern resource; other methods read the
        // year from chars 0–3 and the month from chars 5–6 of this result.
        SimpleDateFormat format = new SimpleDateFormat(getString(R.string.year_month));
        Date date = new Date();
        return format.format(date);
    }

    /**
     * 获取银行卡状态
     */
    private void getBankList() {
        UserApi.getIns().getBankList(getCurrDoctorICare().doctor_id)
                .subscribe(new Action1<List<BankUpdateRes4Json.BankData>>() {
                    @Override
                    public void call(List<BankUpdateRes4Json.BankData> bankData) {
                        // A non-empty card list means a card is bound. An empty or null list shows
                        // the unbound panel. ll_main is made visible in both branches, so the main
                        // content appears once the card status arrives.
                        if (bankData != null && bankData.size() > 0) {// 绑定了银行卡
                            ll_card_bound.setVisibility(View.VISIBLE);
                            ll_card_unbound.setVisibility(View.GONE);
                            ll_main.setVisibility(View.VISIBLE);
                        } else {// 没有银行卡
                            ll_card_bound.setVisibility(View.GONE);
                            ll_card_unbound.setVisibility(View.VISIBLE);
                            ll_main.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showToast(getString(R.string.failed_try_again));
                    }
                });
    }

    /**
     * 未结算金额
     */
    private void getUnsettledBalance() {
        UserApi.getIns().getUnsettledBalance(getCurrDoctorICare().doctor_id)
                .subscribe(new Action1<UnsettledBalance4Json.Balance>() {
                    @Override
                    public void call(UnsettledBalance4Json.Balance unsettlednum) {
                        // A missing sum shows the zero-amount string; otherwise the raw value is
                        // shown with the currency suffix and no rounding.
                        if (unsettlednum.sumAmountBalance == null) {
                            tv_unsettled_balance.setText(R.string.zero_yuan);
                        } else {
                            tv_unsettled_balance
                                    .setText(unsettlednum.sumAmountBalance + getString(R.string.yuan));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showToast(getString(R.string.failed_try_again));
                    }
                });
    }

    private void getBalanceDetail(String queryDate) {
        UserApi.getIns().getBalanceDetail(getCurrDoctorICare().doctor_id, queryDate)
                .subscribe(new ProgressSubscriber<BalanceDetail>(this) {
                    @Override
                    public void onSuccess(BalanceDetail balanceDetail) {
                        // minDate is read as six digits, year then month. An empty value falls
                        // back to the current month, so the popup then lists only the current
                        // month.
                        String minDate = balanceDetail.results.minDate;
                        String queryDate;
                        if (TextUtils.isEmpty(minDate)) {
                            queryDate = getDate();
                        } else {
                            // Turns a year-month key into the same display layout getMonthList
                            // parses, with the year at chars 0–3 and the month at chars 5–6.
                            queryDate = minDate.substring(0, 4)
                                    + getString(R.string.balance_year)
                                    + minDate.substring(4, 6) + getString(R.string.balance_month);
                        }
                        dateList.clear();
                        dateList.addAll(getMonthList(queryDate));
                        dateAdapter.notifyDataSetChanged();
                        tv_total_num.setText(balanceDetail.results.monthIncomeRecord + "");
                        // An income of zero is shown as "0"; any other value is rounded to two
                        // decimals, so 12.5 becomes "12.50".
                        double allIncome = Double.parseDouble(balanceDetail.results.monthIncome);
                        String allIncomeStr = "0";
                        if (allIncome == 0) {
                            allIncomeStr = "0";
                        } else {
                            allIncomeStr = String.format("%.2f",
                                    Double.parseDouble(balanceDetail.results.monthIncome));
                        }
                        tv_total_balance.setText(allIncomeStr + "");

                        // Cleared before the null check, so a month with no income list shows an
                        // empty list rather than the previous month's rows.
                        historyOrders.clear();
                        // 余额明细
                        if (balanceDetail.incomeList == null) {
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        int balanceSize = balanceDetail.incomeList.size();
                        for (int i = 0; i < balanceSize; i++) {
                            // Flattens the grouped response: each order becomes one row, stamped
                            // with the date of the group it came from.
                            List<BalanceDetail.IncomeListBean.OrdersBean> orders = balanceDetail.incomeList.get(i).orders;

                            int orderTotal = orders.size();
                            for (int j = 0; j < orderTotal; j++) {
                                OrderDetailBean orderDetailBean = new OrderDetailBean();
                                orderDetailBean.typeDesc = orders.get(j).typeDesc;
                                orderDetailBean.doctorShareAmount = orders.get(j).doctorShareAmount;
                                orderDetailBean.name = orders.get(j).name;
                                orderDetailBean.age = orders.get(j).age;
                                orderDetailBean.date = balanceDetail.incomeList.get(i).date;
                                historyOrders.add(orderDetailBean);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Builds month labels from the current month back to minDate's month, newest first. Example:
     * minDate two years before now, with min month 10 and current month 3. The current year gives
     * 3, 2, 1, the middle year gives 12 down to 1, and the min year gives 12, 11, 10, which is 18
     * labels.
     */
    private List<String> getMonthList(String minDate) {
        List<String> monthList = new ArrayList<String>();
        int minYear = Integer.parseInt(minDate.substring(0, 4));
        int minMonth = Integer.parseInt(minDate.substring(5, 7));
        int currYear = Integer.parseInt(getDate().substring(0, 4));
        int currMonth = Integer.parseInt(getDate().substring(5, 7));
        if (minYear != currYear) {
            int iYearDiff = currYear - minYear;
            for (int j = currMonth; j >= 1; j--) {
                monthList.add(currYear + getString(R.string.balance_year)
                        + monthFormat(j) + getString(R.string.balance_month));
            }
            // Runs for each whole year strictly between minYear and currYear; when they differ by
            // one, this loop is skipped.
            for (int i = iYearDiff - 1; i >= 1; i--) {
                for (int k = 12; k >= 1; k--) {
                    monthList.add(minYear + i + getString(R.string.balance_year)
                            + monthFormat(k) + getString(R.string.balance_month));
                }
            }
            for (int j = 12; j >= minMonth; j--) {
                monthList.add(minYear + getString(R.string.balance_year)
                        + monthFormat(j) + getString(R.string.balance_month));
            }
        } else {
            // Same-year case; if minMonth is after currMonth, the list is left empty.
            for (int i = currMonth; i >= minMonth; i--) {
                monthList.add(minYear + getString(R.string.balance_year)
                        + monthFormat(i) + getString(R.string.balance_month));
            }
        }
        return monthList;
    }

    private String monthFormat(int month) {
        // Pads months 1–9 to two digits, so 7 becomes "07" and 11 stays "11"; zero or negative
        // values are not padded.
        return month > 0 && month < 10 ? "0" + month : month + "";
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reloads whenever the shown month text changes, using the same year and month
            // character positions as onResume.
            String date = tv_date.getText().toString();
            String selectYear = date.substring(0, 4);
            String selectMonth = date.substring(5, 7);
            String queryDate = selectYear + selectMonth;
            getBalanceDetail(queryDate);
        }
    };
}
