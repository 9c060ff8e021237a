package com.wuhenzhizao.sku.view;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

/**
 * Stand-in for the sku view's listener (not served by any registry).
 */
public interface OnSkuListener {
    /** A value was deselected. */
    void onUnselected(SkuAttribute unselectedAttribute);

    /** A value was selected (then onSkuSelected follows if that completes a sku). */
    void onSelect(SkuAttribute selectAttribute);

    /** Every attribute has a value and these values make up this sku. */
    void onSkuSelected(Sku sku);
}
