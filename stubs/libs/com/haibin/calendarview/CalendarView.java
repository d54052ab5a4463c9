// Stand-in for CalendarView (com.haibin.calendarview), not served by any registry: a month grid (week
// header + 6 rows, each day a text a finger taps) starting on today's month; scrollToPre/scrollToNext change month and tell the month
// (and year) listeners; marked days (setSchemeDate) get a dot; a tapped day is first offered to the
// intercept listener, then selected (single mode) or toggled in the multi selection (app:select_mode=
// "multi_mode"), with the matching listener told.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    private static final int SELECT_MODE_DEFAULT = 0;
    private static final int SELECT_MODE_SINGLE = 1;
    private static final int SELECT_MODE_MULTI = 2;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private int selectMode;
    private int maxMultiSelectSize;

    private final Map<String, Calendar> schemes = new LinkedHashMap<>();
    private final Map<String, Calendar> multiSelected = new LinkedHashMap<>();
    private Calendar selected;

    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnCalendarSelectListener calendarSelectListener;
    private OnCalendarInterceptListener calendarInterceptListener;
    private OnCalendarMultiSelectListener calendarMultiSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Only select_mode and max_multi_select_size are read from the attributes; the library's other
     * attributes, such as a minimum and maximum date or the week start, have no effect here.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        try {
            selectMode = a.getInt(R.styleable.CalendarView_select_mode, SELECT_MODE_DEFAULT);
            maxMultiSelectSize = a.getInt(R.styleable.CalendarView_max_multi_select_size, Integer.MAX_VALUE);
        } finally {
            a.recycle();
        }
        setOrientation(VERTICAL);
        refresh();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setSelectMultiMode() {
        selectMode = SELECT_MODE_MULTI;
        refresh();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        calendarInterceptListener = listener;
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        calendarMultiSelectListener = listener;
    }

    /** Shows the month before the shown one. */
    public void scrollToPre() {
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    /** Shows the month after the shown one. */
    public void scrollToNext() {
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    private void showMonth(int year, int month) {
        boolean yearChanged = year != shownYear;
        shownYear = year;
        shownMonth = month;
        refresh();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /** Marks these days; the keys are the days' toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        refresh();
    }

    public void removeSchemeDate(Calendar calendar) {
        if (calendar != null) {
            schemes.remove(calendar.toString());
            refresh();
        }
    }

    /** Adds these days to the multi selection without telling the listener. */
    public void putMultiSelect(Calendar... calendars) {
        for (Calendar c : calendars) {
            if (c != null) {
                multiSelected.put(c.toString(), c);
            }
        }
        refresh();
    }

    public void removeMultiSelect(Calendar... calendars) {
        for (Calendar c : calendars) {
            if (c != null) {
                multiSelected.remove(c.toString());
            }
        }
        refresh();
    }

    /** The multi-selected days, earliest first. */
    public List<Calendar> getMultiSelectCalendars() {
        List<Calendar> list = new ArrayList<>(multiSelected.values());
        Collections.sort(list);
        return list;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    private Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        Calendar marked = schemes.get(c.toString());
        if (marked != null) {
            c.setScheme(marked.getScheme());
            c.setSchemeColor(marked.getSchemeColor());
        }
        return c;
    }

    /**
     * The week always starts on Sunday in this stub, unlike the library, where the week_start_with
     * attribute can change the first column.
     */
    private int firstWeekday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Lays the shown month out again: the week header, then a row a week, each day a text that takes a tap. */
    private void refresh() {
        removeAllViews();
        LinearLayout header = row();
        for (String w : WEEK) {
            header.addView(cell(w, 0xFF999999));
        }
        int first = firstWeekday();
        int days = daysInMonth();
        for (int r = 0; r < 6; r++) {
            LinearLayout week = row();
            for (int col = 0; col < 7; col++) {
                int d = r * 7 + col - first + 1;
                // Days of the previous and next month stay blank, unlike the library's default
                // month view, which shows them in the grid.
                if (d < 1 || d > days) {
                    week.addView(cell("", 0));
                    continue;
                }
                Calendar c = day(shownYear, shownMonth, d);
                boolean chosen = multiSelected.containsKey(c.toString()) || c.equals(selected);
                boolean blocked = calendarInterceptListener != null && calendarInterceptListener.onCalendarIntercept(c);
                TextView cell = cell(String.valueOf(d), chosen ? 0xFFFFFFFF : blocked ? 0xFFCCCCCC : 0xFF333333);
                if (chosen) {
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(0xFF3573BB);
                    cell.setBackground(circle);
                }
                if (schemes.containsKey(c.toString())) {
                    // a marked day: a dot under its number
                    Calendar marked = schemes.get(c.toString());
                    GradientDrawable dot = new GradientDrawable();
                    dot.setShape(GradientDrawable.OVAL);
                    dot.setColor(marked.getSchemeColor() != 0 ? marked.getSchemeColor() : 0xFFFF3B30);
                    int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
                    dot.setSize(size, size);
                    cell.setCompoundDrawablesWithIntrinsicBounds(null, null, null, dot);
                }
                cell.setOnClickListener(v -> clickDay(c));
                week.addView(cell);
            }
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        return row;
    }

    private TextView cell(String text, int color) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setTextColor(color);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return cell;
    }

    private void clickDay(Calendar c) {
        if (calendarInterceptListener != null && calendarInterceptListener.onCalendarIntercept(c)) {
            calendarInterceptListener.onCalendarInterceptClick(c, true);
            return;
        }
        if (selectMode == SELECT_MODE_MULTI) {
            String key = c.toString();
            if (multiSelected.containsKey(key)) {
                multiSelected.remove(key);
            } else if (multiSelected.size() >= maxMultiSelectSize) {
                if (calendarMultiSelectListener != null) {
                    calendarMultiSelectListener.onMultiSelectOutOfSize(c, maxMultiSelectSize);
                }
                return;
            } else {
                multiSelected.put(key, c);
            }
            refresh();
            if (calendarMultiSelectListener != null) {
                calendarMultiSelectListener.onCalendarMultiSelect(c, multiSelected.size(), maxMultiSelectSize);
            }
            return;
        }
        selected = c;
        refresh();
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(c, true);
        }
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which keeps no date range; the library calls it for a day
         * outside its minimum and maximum dates.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarMultiSelectListener {
        /**
         * Likewise never called here, as no date range is kept.
         */
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }
}
