package com.lzf.easyfloat.interfaces;

import android.view.View;

/**
 * Stand-in for EasyFloat's layout callback (not served by any registry): receives the float's
 * inflated root view once it is shown.
 */
public interface OnInvokeView {
    void invoke(View view);
}
