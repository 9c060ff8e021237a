/*
 * Shows one shipment per row: courier name and tracking number joined by a colon, its state, the
 * product count, and the first product's title and image.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.ExpressBean;

public class ExpressAdapter extends BaseQuickAdapter<ExpressBean.DataBean, BaseRecyclerHolder> {

    public ExpressAdapter() {
        super(R.layout.item_express);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseRecyclerHolder holder, ExpressBean.DataBean item) {
        // item.express and at least one entry in item.product must be present. Only product 0 is
        // shown, whatever the count.
        holder.setText(R.id.tv_orderNo,item.express.express_name + ":" + item.express.express_sn)
              .setText(R.id.tv_status,item.express.state)
              .setText(R.id.tv_num,String.format("共%s件商品",item.product_num))
              .setText(R.id.tv_desc,item.product.get(0).title);
        holder.setImageManager(getContext(),R.id.iv_image,item.product.get(0).image);
    }
}
