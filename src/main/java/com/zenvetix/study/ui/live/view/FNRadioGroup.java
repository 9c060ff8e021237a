/*
 * Keeps a single checked RadioButton among its children and lays the children out in wrapped rows.
 * addView gives each RadioButton an id and the shared childListener. When a button becomes
 * checked, that listener unchecks the previous one through uncheckCurrent and records the new id
 * through setCheckedId, which notifies the group's listener. onMeasure and onLayout walk the
 * visible children the same way, left to right with a 10 dp gap, starting a new line when the next
 * child would pass the content width.
 */
package com.zenvetix.study.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * A radio group that lays its RadioButtons out left to right and wraps them onto new lines, for
 * tag lists of any length. Checking one button unchecks the others; buttons added without an id
 * get a generated one, so the listener's checkedId can be looked up with findViewById.
 */
public class FNRadioGroup extends ViewGroup {
    private final int spacing;
    /**
     * NO_ID while nothing is checked.
     */
    private int checkedId = View.NO_ID;
    /**
     * Set while uncheckCurrent clears the old button, so that button's own callback is ignored
     * instead of re-entering.
     */
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking events are skipped; only the newly checked button drives the change. With
            // A checked, tapping B: B reports true, A is cleared under the guard, checkedId
            // becomes B's id and the listener hears B.
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            uncheckCurrent();
            setCheckedId(buttonView.getId());
        }
    };

    public FNRadioGroup(Context context) {
        this(context, null);
    }

    public FNRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (10 * getResources().getDisplayMetrics().density);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /**
     * Unchecks every button; the listener is told View.NO_ID, as RadioGroup does.
     */
    public void clearCheck() {
        uncheckCurrent();
        setCheckedId(View.NO_ID);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every addView overload and XML inflation arrive here, so each RadioButton child is
        // wired; other children are laid out but take no part in checking.
        if (child instanceof RadioButton) {
            RadioButton button = (RadioButton) child;
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(childListener);
            // A button added already checked takes over from the previous one, but the listener is
            // not told, because checkedId is set directly.
            if (button.isChecked()) {
                uncheckCurrent();
                checkedId = button.getId();
            }
        }
        super.addView(child, index, params);
    }

    private void uncheckCurrent() {
        if (checkedId == View.NO_ID) {
            return;
        }
        // findViewById searches this group and its descendants; if the id no longer leads to a
        // RadioButton, nothing is unchecked.
        View current = findViewById(checkedId);
        if (current instanceof RadioButton) {
            protectFromCheckedChange = true;
            ((RadioButton) current).setChecked(false);
            protectFromCheckedChange = false;
        }
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so every child goes on one line.
        boolean wraps = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // This call and the casts below need MarginLayoutParams, which the layout-params
            // overrides at the end guarantee.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A line breaks only when it already holds a child, so a child wider than maxWidth
            // gets a line of its own rather than leaving an empty one. With maxWidth 300 and
            // spacing 10, widths 120 and 120 fit (x reaches 260); a following 80 would end at 340,
            // so it starts a new line.
            if (wraps && x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            // Taken before spacing is added, so the gap after the last child on a line is not
            // counted in the width.
            widest = Math.max(widest, x + w);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
        int width = widest + getPaddingLeft() + getPaddingRight();
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps each dimension within the limits the parent's spec allows.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Here lines always break against the width actually given, whatever the measure mode was.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            // Margins shift the child inside its slot; the slot width w already includes them.
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = getPaddingTop() + y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // When a child is added, params that fail this check are converted by
        // generateLayoutParams(LayoutParams), so the MarginLayoutParams casts hold.
        return p instanceof MarginLayoutParams;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(FNRadioGroup group, int checkedId);
    }
}
