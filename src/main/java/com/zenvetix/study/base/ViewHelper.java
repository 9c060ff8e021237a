package com.zenvetix.study.base;

import android.view.View;

/**
 * Wraps a view inflated by getHelperView so OnViewHelper can fill it in. It is the row holder
 * under another name, with the wrapped view handed back by getItemView.
 */
public class ViewHelper extends BaseRecyclerHolder {

    public ViewHelper(View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }
}
