package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Stand-in for WheelPicker (not served by any registry): a NumberPicker showing a list of items.
 * Turning the wheel reports the item now selected, with its position, to OnItemSelectedListener;
 * selecting an item from code does not.
 */
public class WheelPicker extends NumberPicker {
    private List<?> data;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The wheel is turned, never typed into.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        super.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(newVal), newVal);
            }
        });
    }

    /**
     * Replaces the items. The selected position is kept when it still exists, otherwise it moves
     * to the nearest end.
     */
    protected void setData(List<?> data) {
        this.data = data;
        String[] labels = new String[data.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(data.get(i));
        }
        // The old labels must go before the range shrinks, and the new range must be set before
        // the new labels, or NumberPicker finds too few labels for its range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setWrapSelectorWheel(false);
    }

    protected int getCurrentItemPosition() {
        return getValue();
    }

    /** Out-of-range positions are clamped to the first or last item. */
    protected void setSelectedItemPosition(int position) {
        setValue(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        /** data is the selected item itself (an Integer for the year, month and day wheels). */
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
