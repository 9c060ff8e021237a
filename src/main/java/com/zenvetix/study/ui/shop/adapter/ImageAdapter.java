/*
 * Loads one image per row from a list of strings, each handed with the row's ImageView to
 * ImageManager.load.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.manager.ImageManager;

public class ImageAdapter extends BaseQuickAdapter<String, BaseRecyclerHolder> {
    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, String item) {
        ImageView viewById = holder.getView(R.id.iv_image);
        // Loading runs on every bind, recycled views included, using the current row's string.
        ImageManager.load(getContext(), viewById, item);
    }
}
