// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: a picker of a date and time
// on up to six wheels (year, month, day, hour, minute, second) kept inside the builder's range.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        initViews();
        View picker = inflatePicker(R.layout.pickerview_time);
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        for (int i = 0; i < 6; i++) {
            WheelView wheel = picker.findViewById(ids[i]);
            wheels[i] = wheel;
            if (wheel == null) {
                continue;
            }
            boolean shown = mPickerOptions.type6 == null || (i < mPickerOptions.type6.length && mPickerOptions.type6[i]);
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheel.setTextSize(mPickerOptions.textSizeContent);
            wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
            wheel.setCyclic(mPickerOptions.cyclic);
            wheel.isCenterLabel(mPickerOptions.centerLabel);
            String label = mPickerOptions.labels != null && i < mPickerOptions.labels.length ? mPickerOptions.labels[i] : null;
            // A wheel without a label shows none here, whereas the library falls back to its own
            // year, month, day, hour, minute and second strings.
            if (label != null && !label.isEmpty()) {
                wheel.setLabel(label);
            }
            final int which = i;
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (which <= 1) {
                        // Another year or month: the month and day wheels get that month's range.
                        fill(getTime());
                    }
                    if (mPickerOptions.timeSelectChangeListener != null) {
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime().getTime());
                    }
                }
            });
        }
        setRange(mPickerOptions.startDate, mPickerOptions.endDate);
        fill(mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance());
    }

    private void setRange(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            start.setTimeInMillis(startDate.getTimeInMillis());
        } else {
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (endDate != null) {
            end.setTimeInMillis(endDate.getTimeInMillis());
        } else {
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
    }

    /** Opens the wheels on this date (moved into the range if outside it). */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        fill(date != null ? date : Calendar.getInstance());
    }

    private void fill(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        } else if (c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int startYear = start.get(Calendar.YEAR);
        int endYear = end.get(Calendar.YEAR);
        int minMonth = year == startYear ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == endYear ? end.get(Calendar.MONTH) + 1 : 12;
        month = Math.max(minMonth, Math.min(month, maxMonth));
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int maxDay = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        int minDay = year == startYear && month == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1;
        if (year == endYear && month == end.get(Calendar.MONTH) + 1) {
            maxDay = Math.min(maxDay, end.get(Calendar.DAY_OF_MONTH));
        }
        day = Math.max(minDay, Math.min(day, maxDay));
        set(0, startYear, endYear, year);
        set(1, minMonth, maxMonth, month);
        set(2, minDay, maxDay, day);
        set(3, 0, 23, c.get(Calendar.HOUR_OF_DAY));
        set(4, 0, 59, c.get(Calendar.MINUTE));
        set(5, 0, 59, c.get(Calendar.SECOND));
    }

    private void set(int which, int min, int max, int value) {
        WheelView wheel = wheels[which];
        if (wheel == null) {
            return;
        }
        wheel.setAdapter(new NumericWheelAdapter(min, max));
        wheel.setCurrentItem(value - min);
    }

    private int value(int which, int fallback) {
        WheelView wheel = wheels[which];
        if (wheel == null || wheel.getAdapter() == null) {
            return fallback;
        }
        return (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
    }

    /** The date and time the wheels show. */
    private Calendar getTime() {
        Calendar base = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0, base.get(Calendar.YEAR)), value(1, base.get(Calendar.MONTH) + 1) - 1, 1,
                value(3, base.get(Calendar.HOUR_OF_DAY)), value(4, base.get(Calendar.MINUTE)), value(5, base.get(Calendar.SECOND)));
        int day = Math.min(value(2, base.get(Calendar.DAY_OF_MONTH)), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.DAY_OF_MONTH, day);
        return c;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Date date = getTime().getTime();
            mPickerOptions.timeSelectListener.onTimeSelect(date, clickView);
        }
    }
}
