package com.liys.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for LDialog (not served by any registry): a Dialog with its layout set at construction,
 * view lookup by id, a rounded window background of a given colour, and a window size given as a
 * share of the screen.
 */
public class LDialog extends Dialog {
    private final GradientDrawable background = new GradientDrawable();
    // getContext() is a theme wrapper around this one.
    private final Context owner;

    public LDialog(Context context) {
        super(context);
        owner = context;
    }

    public LDialog(Context context, int layoutRes) {
        super(context);
        owner = context;
        setContentView(layoutRes);
    }

    /**
     * Ties the dialog to its activity: when the activity is destroyed the dialog is dismissed, so
     * its window does not outlive it.
     */
    public LDialog with() {
        if (owner instanceof LifecycleOwner) {
            ((LifecycleOwner) owner).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY && isShowing()) {
                        dismiss();
                    }
                }
            });
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) findViewById(id);
    }

    /** colorRes is a colour resource id, such as android.R.color.transparent. */
    public LDialog setBgColor(int colorRes) {
        background.setColor(getContext().getResources().getColor(colorRes, getContext().getTheme()));
        getWindow().setBackgroundDrawable(background);
        return this;
    }

    public LDialog setBgRadiusPX(int radius) {
        background.setCornerRadius(radius);
        getWindow().setBackgroundDrawable(background);
        return this;
    }

    /** The window width becomes ratio times the screen width. */
    public LDialog setWidthRatio(double ratio) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (screenMetrics().widthPixels * ratio);
        window.setAttributes(params);
        return this;
    }

    /** The window height becomes ratio times the screen height. */
    public LDialog setHeightRatio(double ratio) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = (int) (screenMetrics().heightPixels * ratio);
        window.setAttributes(params);
        return this;
    }

    private DisplayMetrics screenMetrics() {
        return getContext().getResources().getDisplayMetrics();
    }
}
