package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for WheelPicker's day wheel (not served by any registry): the days of the shown year and
 * month (the current ones unless set) as Integer items, starting at today.
 */
public class WheelDayPicker extends WheelPicker {
    private final Calendar month = Calendar.getInstance();

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateDays(month.get(Calendar.DAY_OF_MONTH));
    }

    public void setYear(int year) {
        setYearAndMonth(year, month.get(Calendar.MONTH) + 1);
    }

    public void setMonth(int month) {
        setYearAndMonth(this.month.get(Calendar.YEAR), month);
    }

    /** Month 1 to 12; the selected day stays, or becomes the new month's last day. */
    public void setYearAndMonth(int year, int month) {
        int selected = getCurrentDay();
        this.month.set(year, month - 1, 1);
        updateDays(selected);
    }

    public int getCurrentDay() {
        return getCurrentItemPosition() + 1;
    }

    private void updateDays(int selected) {
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= month.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            days.add(day);
        }
        setData(days);
        setSelectedDay(selected);
    }

    /** A day past the end of the month selects the last day. */
    public void setSelectedDay(int day) {
        setSelectedItemPosition(day - 1);
    }
}
