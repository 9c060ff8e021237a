/*
 * Binds shop categories into item_shop_category rows. Each shows cate_name and loads the pic URL
 * into the icon with Glide, which replaces any earlier request on that reused ImageView.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.ShopHomeBean;

public class ShopCategoryAdapter extends BaseQuickAdapter<ShopHomeBean.CategoryBean, BaseRecyclerHolder> {

    public ShopCategoryAdapter() {
        super(R.layout.item_shop_category);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, ShopHomeBean.CategoryBean item) {
        holder.setText(R.id.tv_category_name, item.cate_name);
        ImageView imageView = holder.getView(R.id.iv_category_icon);
        Glide.with(getContext()).load(item.pic).into(imageView);

    }
}
