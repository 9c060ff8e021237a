package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's confirm callback (not served by any registry): called when the user
 * confirms.
 */
public interface OnConfirmListener {
    void onConfirm();
}
