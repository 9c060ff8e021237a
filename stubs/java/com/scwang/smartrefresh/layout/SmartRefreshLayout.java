package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): a container around one
 * content child. Pulling down while nothing under the finger can scroll further up drags the
 * content down (at half the finger's speed); letting go past the trigger distance starts a refresh
 * (the content stays lowered and the listener's onRefresh runs) until finishRefresh().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** Trigger distance in dp; the drag follows the finger at half speed, up to twice this. */
    private static final int TRIGGER_DP = 64;

    private final int touchSlop;
    private final int triggerDistance;
    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private boolean dragging;
    private float downX;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        // The content jumps straight back to its place here, while SmartRefreshLayout animates it
        // back.
        setContentOffset(0);
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && ev.getY() - downY > touchSlop && !contentCanScrollUp()) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float pulled = ev.getY() - downY;
                if (!dragging && !refreshing && pulled > touchSlop && !contentCanScrollUp()) {
                    dragging = true;
                }
                if (dragging) {
                    setContentOffset(Math.min(Math.max(0f, pulled - touchSlop) / 2f, 2f * triggerDistance));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    View content = getContent();
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && content != null
                            && content.getTranslationY() >= triggerDistance) {
                        startRefresh();
                    } else {
                        setContentOffset(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startRefresh() {
        refreshing = true;
        // Only the content moves down, straight to the trigger distance, and the gap above it
        // stays empty, while SmartRefreshLayout animates the content into place and shows a
        // refresh header in that space.
        setContentOffset(triggerDistance);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    /**
     * Whether the content, or any view inside it under the point where the touch started, can
     * still scroll towards its top.
     */
    private boolean contentCanScrollUp() {
        View content = getContent();
        return content != null && canScrollUpAt(content, downX + getScrollX() - content.getLeft() - content.getTranslationX(),
                downY + getScrollY() - content.getTop() - content.getTranslationY());
    }

    private static boolean canScrollUpAt(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childX < child.getWidth()
                        && childY >= 0 && childY < child.getHeight()) {
                    return canScrollUpAt(child, childX, childY);
                }
            }
        }
        return false;
    }

    private void setContentOffset(float offset) {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
