/*
 * Callback that lets callers configure a freshly inflated view's ViewHelper.
 */
package com.zenvetix.study.base;

public interface OnViewHelper {
    void help(ViewHelper helper);
}
