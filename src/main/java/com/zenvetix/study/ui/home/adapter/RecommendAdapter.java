package com.zenvetix.study.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.home.bean.RecommendBean;

public class RecommendAdapter extends BaseQuickAdapter<RecommendBean, BaseRecyclerHolder> {

    public RecommendAdapter() {
        super(R.layout.item_recommend);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, RecommendBean item) {
        // An empty getCover() loads no image, clearing a recycled row's cover; otherwise its first
        // element must be a String, or the cast fails.
        holder.setImageManager(getContext(), R.id.iv_image,
                item.getCover().isEmpty() ? null : item.getCover().get(0));
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_user_nickname, item.getUser().getNickname())
                .setText(R.id.tv_time, item.getCreate_time());
    }
}
