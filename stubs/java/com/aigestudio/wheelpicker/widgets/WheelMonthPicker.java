package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for WheelPicker's month wheel (not served by any registry): months 1 to 12 as Integer
 * items, starting at the current month.
 */
public class WheelMonthPicker extends WheelPicker {

    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(month);
        }
        setData(months);
        setSelectedMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /** month is 1 to 12; anything else selects the nearest end. */
    public void setSelectedMonth(int month) {
        setSelectedItemPosition(month - 1);
    }

    public int getCurrentMonth() {
        return getCurrentItemPosition() + 1;
    }
}
