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
        // getCover() must be non-empty and its first element a String, or get(0) and the cast
        // fail.
        holder.setImageManager(getContext(), R.id.iv_image, (String) item.getCover().get(0));
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_user_nickname, item.getUser().getNickname())
                .setText(R.id.tv_time, item.getCreate_time());
    }
}
