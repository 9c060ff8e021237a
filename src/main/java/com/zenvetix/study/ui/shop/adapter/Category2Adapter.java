/*
 * Renders each category as a titled section holding a three-column grid of its children. Every
 * bind creates an AllCategoryAdapter seeded with this category's id, so the grid's cells search
 * within that category.
 */
package com.zenvetix.study.ui.shop.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.CategoryChildBean;

/**
 * 全部商品分类
 */
public class Category2Adapter extends BaseQuickAdapter<CategoryChildBean.DataBean, BaseRecyclerHolder> {
    public Category2Adapter() {
        super(R.layout.item_category2);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, CategoryChildBean.DataBean item) {
        helper.setText(R.id.tv_category_name, item.cate_name);
        RecyclerView recyclerView = helper.getView(R.id.rv_category_goods_list);
        AllCategoryAdapter allCategoryAdapter = new AllCategoryAdapter(item.id);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(allCategoryAdapter);
        // setNewInstance hands item.children to the grid as its data.
        allCategoryAdapter.setNewInstance(item.children);
    }
}
