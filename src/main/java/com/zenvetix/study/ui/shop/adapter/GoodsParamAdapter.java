/*
 * Binds each parameter entry of a goods detail's store info to one row of item_goods_param,
 * showing its key beside its value.
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.GoodsDetailsBean;

public class GoodsParamAdapter extends BaseQuickAdapter<GoodsDetailsBean.StoreInfoBean.ParamsBean, BaseRecyclerHolder> {
    public GoodsParamAdapter() {
        super(R.layout.item_goods_param);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, GoodsDetailsBean.StoreInfoBean.ParamsBean item) {
        // Key and value go to separate views without formatting, so the row shows both strings
        // exactly as received.
        holder.setText(R.id.tv_goods_key, item.key);
        holder.setText(R.id.tv_goods_value, item.value);
    }
}
