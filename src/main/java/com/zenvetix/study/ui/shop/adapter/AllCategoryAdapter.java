/*
 * Grid cell for one sub-category that shows its name and icon. Tapping it opens
 * SearchResultActivity with the parent category id as "id" and this sub-category's id as "sid".
 */
package com.zenvetix.study.ui.shop.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.CategoryChildBean;
import com.zenvetix.study.ui.shop.ui.SearchResultActivity;

/**
 * 全部商品分类
 */
public class AllCategoryAdapter extends BaseQuickAdapter<CategoryChildBean.DataBean.ChildrenBean, BaseRecyclerHolder> {

    /**
     * Parent category id shared by every cell. Category2Adapter passes the id of the section that
     * owns this grid, so all cells in one grid search under the same parent.
     */
    private int id;

    public AllCategoryAdapter(int id) {
        super(R.layout.item_category_icon);
        this.id = id;
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, CategoryChildBean.DataBean.ChildrenBean item) {
        helper.setText(R.id.tv_category_name, item.cate_name);
        Glide.with(getContext()).load(item.pic).into((ImageView) helper.getView(R.id.iv_category_icon));
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SearchResultActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("sid", item.id);
            getContext().startActivity(intent);
        });
    }
}
