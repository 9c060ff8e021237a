package com.lzf.easyfloat;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for EasyFloat (not served by any registry): a floating view laid over an activity's
 * content (added to its decor view), kept by tag until dismissed. The float counts as shown
 * before OnInvokeView runs, so the invoke callback already sees appFloatIsShow(tag) true.
 */
public class EasyFloat {
    private static final Map<String, View> FLOATS = new HashMap<>();

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static boolean appFloatIsShow(String tag) {
        return FLOATS.containsKey(tag);
    }

    /** Removes the float with this tag; an unknown tag does nothing. */
    public static void dismissAppFloat(String tag) {
        View view = FLOATS.remove(tag);
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static class Builder {
        private final Activity activity;
        private int layoutId;
        private OnInvokeView invokeView;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private String tag;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /** ALL_TIME is the only pattern, and what every float does: it stays until dismissed. */
        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        /** offsetX is in pixels, from the edge the gravity names (the left edge by default). */
        public Builder setGravity(int gravity, int offsetX) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** A float already shown under the same tag is replaced. */
        public void show() {
            dismissAppFloat(tag);
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View view = LayoutInflater.from(activity).inflate(layoutId, decor, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            params.leftMargin = offsetX;
            params.rightMargin = offsetX;
            decor.addView(view, params);
            FLOATS.put(tag, view);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
        }
    }
}
