/*
 * Supplies a bill screen with the doctor's bound bank cards, unsettled balance and the bill for
 * one chosen month, each fetched through request and published as LiveData. currentDate starts at
 * today's formatted month and drives getBillDetail; each successful bill response also rebuilds
 * dateList from its minDate to the current month, newest first. The month picker reads dateList
 * and currentDate, and convertToAdapterData flattens a bill into list rows.
 */
package cn.com.dorlatec.me.view.bill

import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.api.internetApi
import cn.com.dorlatec.me.entity.Balance
import cn.com.dorlatec.me.entity.BalanceDetail
import cn.com.dorlatec.me.entity.BankData
import cn.com.dorlatec.me.entity.OrderDetailBean
import com.blankj.utilcode.util.Utils
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.common.local
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class BillViewModel : BaseViewModel() {

    //银行卡列表
    var bankData: MutableLiveData<List<BankData>> = MutableLiveData()

    //当前选择的日期
    var currentDate: MutableLiveData<String> = MutableLiveData(getDate())

    //未结算余额
    var unsettledBal: MutableLiveData<Balance> = MutableLiveData()

    //账单详情
    var balanceDetail: MutableLiveData<BalanceDetail> = MutableLiveData()

    //月份列表
    var dateList: ArrayList<String> = ArrayList()

    //显示日期选择框
    var showDateDialog: MutableLiveData<Boolean> = MutableLiveData()

    //选择日期
    fun onSwitchDateClick(view: View) {
        // Only raises a flag; the observer is expected to open the picker using dateList and
        // currentDate.
        showDateDialog.postValue(true)
    }

    //获取银行卡列表
    fun getBankCardList() {
        request({
            internetApi.getBindBanks(
                BizContent(
                    params = hashMapOf("doctorId" to local.doctorId)
                )
            )
        }, {
            bankData.postValue(it)
        })
    }

    //获取余额
    fun getUnsettledBalance() {
        request({
            internetApi.getUnsettledBalance(
                BizContent(
                    params = hashMapOf("doctorId" to local.doctorId)
                )
            )
        }, {
            unsettledBal.postValue(it)
        })
    }

    //请求账单详情
    fun getBillDetail() {
        // Keeps characters 0-3 and 5-6 of the selected label, so a label with the year first and a
        // two-digit month at index 5 becomes a six-digit year-month value; the !! throws if
        // currentDate has been set to null.
        val date = (currentDate.value!!).substring(0, 4) +
                (currentDate.value!!).substring(5, 7)
        request({
            internetApi.getBillDetail(
                BizContent(
                    params = hashMapOf(
                        "doctorId" to local.doctorId,
                        "date" to date
                    )
                )
            )
        }, {
            // The month list is regenerated on every successful bill load because it depends on
            // the minDate in this response.
            balanceDetail.postValue(it)
            generateDateList(it)
        }, isShowDialog = true)
    }

    //日期选择转化为医生端收入明细数据
    fun convertToAdapterData(data: BalanceDetail): List<OrderDetailBean> {
        // Produces one row per order, copying the enclosing income group's date onto each row; a
        // null incomeList gives an empty list.
        data.incomeList?.let {
            val list = ArrayList<OrderDetailBean>()
            for (incomeBean in it) {
                val listBeans = incomeBean.orders
                for (listBean in listBeans) {
                    val orderList = OrderDetailBean()
                    orderList.typeDesc = listBean.typeDesc
                    orderList.doctorShareAmount = listBean.doctorShareAmount
                    orderList.name = listBean.name
                    orderList.age = listBean.age
                    orderList.date = incomeBean.date
                    list.add(orderList)
                }
            }
            return list
        } ?: run {
            return emptyList()
        }
    }

    //生成显示日期
    private fun generateDateList(detail: BalanceDetail) {
        // minDate is sliced as a compact value, year at 0-3 and month at 4-5, and rewritten into
        // the same year and month label form that getMonthList parses; an empty or null value
        // falls back to the current month.
        var date = detail.results.minDate
        date = if (date.isNullOrEmpty()) {
            getDate()
        } else {
            date.substring(0, 4) + Utils.getApp().getString(R.string.balance_year) + date.substring(
                4,
                6
            ) + Utils.getApp().getString(
                R.string.balance_month
            )
        }
        // Cleared and refilled in place rather than replaced, so holders of this list see the new
        // months.
        dateList.clear()
        dateList.addAll(date.getMonthList())
    }

    /**
     * The formatted current month is the list's end point and currentDate's initial value; later
     * slicing expects the year in its first four characters and a two-digit month at index 5.
     */
    fun getDate(): String {
        val sdf = SimpleDateFormat(
            Utils.getApp().getString(R.string.year_month),
            Locale.getDefault()
        )
        return sdf.format(Date())
    }

    /**
     * 按开始时间到系统时间格式化展示
     */
    private fun String.getMonthList(): List<String> {
        val startTime = this
        val returnDateList = ArrayList<String>()
        // Start and end are both read at the same fixed positions, 0-3 for the year and 5-6 for
        // the month.
        val startYear = startTime.substring(0, 4)
        val startMon = startTime.substring(5, 7)
        val endYear = getDate().substring(0, 4)
        val endMon = getDate().substring(5, 7)
        when {
            startYear == endYear -> {
                // In the same year, an end month before the start month leaves the list empty.
                if (endMon.toInt() >= startMon.toInt()) {
                    for (mon in endMon.toInt() downTo startMon.toInt()) {
                        returnDateList.add(
                            "" + endYear + Utils.getApp()
                                .getString(R.string.balance_year) + monthFormat(mon) + Utils.getApp()
                                .getString(R.string.balance_month)
                        )
                    }
                }
            }
            else -> {
                // For example, a start at month 11 of year Y and a current month 2 of Y+2 gives 2
                // months of Y+2, 12 months of Y+1 and months 12 and 11 of Y, which is 16 labels,
                // newest first.
                val subYears = endYear.toInt() - startYear.toInt()
                for (mon in endMon.toInt() downTo 1) {
                    returnDateList.add(
                        "" + endYear + Utils.getApp()
                            .getString(R.string.balance_year) + monthFormat(mon) + Utils.getApp()
                            .getString(R.string.balance_month)
                    )
                }
                // Fills only the whole years strictly between start and end; the loop does not run
                // when the years differ by one.
                for (years in subYears - 1 downTo 1) {
                    for (mon in 12 downTo 1) {
                        returnDateList.add(
                            "" + (startYear.toInt() + years) + Utils.getApp()
                                .getString(R.string.balance_year) + monthFormat(mon) + Utils.getApp()
                                .getString(R.string.balance_month)
                        )
                    }
                }
                for (mon in 12 downTo startMon.toInt()) {
                    returnDateList.add(
                        "" + startYear + Utils.getApp()
                            .getString(R.string.balance_year) + monthFormat(mon) + Utils.getApp()
                            .getString(R.string.balance_month)
                    )
                }
            }
        }
        return returnDateList
    }

    /**
     * Pads 1-9 to two digits so that every label keeps the month at the same character positions.
     */
    private fun monthFormat(month: Int): String {
        return if (month in 1..9) {
            "0$month"
        } else {
            month.toString()
        }
    }
}
