/*
 * Binds each article entry to one row of the item_article layout, showing its cover image, title,
 * author nickname and creation time. Implementing LoadMoreModule lets the list append further
 * pages through the library's load-more support.
 */
package com.zenvetix.study.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.home.bean.ArticleBean;

/**
 * 文章适配器
 */
public class ArticleAdapter extends BaseQuickAdapter<ArticleBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {

    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, ArticleBean.DataBean item) {
        // Only the first cover entry is shown, so each article's cover list must hold at least one
        // element.
        holder.setImageManager(getContext(), R.id.iv_image, item.cover.get(0));
        holder.setText(R.id.tv_title, item.title)
                .setText(R.id.item_artivle_nickname, item.user.nickname)
                .setText(R.id.tv_time, item.create_time);
    }
}
