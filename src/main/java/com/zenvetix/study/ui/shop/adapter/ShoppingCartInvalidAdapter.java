/*
 * Binds cart entries that can no longer be bought, showing title, remark text and image. Unlike
 * the valid-cart adapter, it wires no buttons or callbacks.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.CartBean;

public class ShoppingCartInvalidAdapter extends BaseQuickAdapter<CartBean.InvalidBean, BaseRecyclerHolder> {


    public ShoppingCartInvalidAdapter() {
        super(R.layout.item_shopping_cart_invalid);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, CartBean.InvalidBean item) {
        holder.setText(R.id.tv_title, item.title).setText(R.id.tv_desc, item.remark);
        // Glide is bound to the row view, so the load follows the lifecycle of that view's host.
        Glide.with(holder.itemView).load(item.image).into((ImageView) holder.getView(R.id.iv_icon));
    }
}
