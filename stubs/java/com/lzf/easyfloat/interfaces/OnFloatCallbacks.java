package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for EasyFloat's float life-cycle callbacks (not served by any registry). The app only
 * implements it; this stand-in has no registerCallbacks, so nothing calls it.
 */
public interface OnFloatCallbacks {
    void createdResult(boolean isCreated, String msg, View view);

    void show(View view);

    void hide(View view);

    void dismiss();

    void touchEvent(View view, MotionEvent event);

    void drag(View view, MotionEvent event);

    void dragEnd(View view);
}
