package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for WheelPicker's day wheel (not served by any registry): the days of the current month
 * as Integer items, starting at today.
 */
public class WheelDayPicker extends WheelPicker {

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= today.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            days.add(day);
        }
        setData(days);
        setSelectedDay(today.get(Calendar.DAY_OF_MONTH));
    }

    /** A day past the end of the month selects the last day. */
    public void setSelectedDay(int day) {
        setSelectedItemPosition(day - 1);
    }
}
