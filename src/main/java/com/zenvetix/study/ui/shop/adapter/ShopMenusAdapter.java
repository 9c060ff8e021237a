/*
 * Binds shop home menu entries, showing each name and loading its pic URL into the icon with Glide
 * through the adapter's context.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.ShopHomeBean;

public class ShopMenusAdapter extends BaseQuickAdapter<ShopHomeBean.MenusBean, BaseRecyclerHolder> {

    public ShopMenusAdapter() {
        super(R.layout.item_shop_menus);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, ShopHomeBean.MenusBean item) {
        holder.setText(R.id.tv_menus_name, item.name);
        ImageView imageView = holder.getView(R.id.iv_menus_icon);
        // Glide cancels any earlier load on this reused ImageView before starting this one.
        Glide.with(getContext()).load(item.pic).into(imageView);
    }
}
