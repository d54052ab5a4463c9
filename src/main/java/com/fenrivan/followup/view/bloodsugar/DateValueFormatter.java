package com.fenrivan.followup.view.bloodsugar;

import android.text.TextUtils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Labels each point of the blood sugar line with its reading as recorded and the time it was
 * taken, for example "6.5 08:30". The x axis only shows the month and day, so the time tells
 * apart several readings of one day. An entry's x is its index in the readings list.
 */
public class DateValueFormatter implements IValueFormatter {

    private final List<BSData.GlyListBean> glyList;

    public DateValueFormatter(List<BSData.GlyListBean> glyList) {
        this.glyList = glyList;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        int index = entry == null ? -1 : (int) entry.getX();
        if (glyList == null || index < 0 || index >= glyList.size()) {
            return String.valueOf(value);
        }
        BSData.GlyListBean bean = glyList.get(index);
        String result = TextUtils.isEmpty(bean.result) ? String.valueOf(value) : bean.result;
        if (TextUtils.isEmpty(bean.measureTime)) {
            return result;
        }
        return result + " " + bean.measureTime;
    }
}
