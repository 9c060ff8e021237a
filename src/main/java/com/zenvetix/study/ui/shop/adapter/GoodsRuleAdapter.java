/*
 * Lists the product value entries of a goods detail, one row each in item_goods_rule, showing only
 * each entry's sku string.
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.GoodsDetailsBean;

public class GoodsRuleAdapter extends BaseQuickAdapter<GoodsDetailsBean.ProductValueBean, BaseRecyclerHolder> {
    public GoodsRuleAdapter() {
        super(R.layout.item_goods_rule);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, GoodsDetailsBean.ProductValueBean item) {
        // Only sku is shown, placed in the view named tv_goods_key; no other view in the row is
        // filled.
        holder.setText(R.id.tv_goods_key, item.sku);
    }
}
