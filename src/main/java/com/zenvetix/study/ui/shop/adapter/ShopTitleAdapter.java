/*
 * Shows category titles where the first position is always labelled "首页" instead of its own
 * cate_name.
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.ShopHomeBean;

public class ShopTitleAdapter extends BaseQuickAdapter<ShopHomeBean.CategoryBean, BaseRecyclerHolder> {

    public ShopTitleAdapter() {
        super(R.layout.item_shop_title);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, ShopHomeBean.CategoryBean item) {
        // Because position 0 is overridden, the first CategoryBean in the list only fills a slot,
        // and its cate_name is never displayed.
        if (holder.getPosition() == 0) {
            holder.setText(R.id.tv_shop_title, "首页");
        } else {
            holder.setText(R.id.tv_shop_title, item.cate_name);

        }

    }
}
