package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for WheelPicker's year wheel (not served by any registry): the years yearStart to
 * yearEnd inclusive (1900 to 2100 unless set), as Integer items, starting at the current year.
 */
public class WheelYearPicker extends WheelPicker {
    private int yearStart = 1900;
    private int yearEnd = 2100;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateYears(Calendar.getInstance().get(Calendar.YEAR));
    }

    public void setYearStart(int start) {
        int selected = getCurrentYear();
        yearStart = start;
        updateYears(selected);
    }

    public void setYearEnd(int end) {
        int selected = getCurrentYear();
        yearEnd = end;
        updateYears(selected);
    }

    /** A year outside the range selects the nearest end. */
    public void setSelectedYear(int year) {
        setSelectedItemPosition(year - yearStart);
    }

    public int getCurrentYear() {
        return yearStart + getCurrentItemPosition();
    }

    private void updateYears(int selected) {
        List<Integer> years = new ArrayList<>();
        for (int year = yearStart; year <= yearEnd; year++) {
            years.add(year);
        }
        setData(years);
        setSelectedYear(selected);
    }
}
