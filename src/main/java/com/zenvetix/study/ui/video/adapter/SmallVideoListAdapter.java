/*
 * Binds each video to a small cell with its cover, title, view count and like count.
 */
package com.zenvetix.study.ui.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.video.bean.VideoInfo;

/**
 * 小视频列表
 *
 */
public class SmallVideoListAdapter extends BaseQuickAdapter<VideoInfo, BaseRecyclerHolder> implements LoadMoreModule {
    public SmallVideoListAdapter() {
        super(R.layout.small_video);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, VideoInfo item) {
        helper.setImageManager(getContext(), R.id.iv_image, item.getCover());
        // %s passes the counts as text; for example, 1500 views show as 1500.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_look, String.format("%s", item.getView_num()))
                .setText(R.id.tv_like, String.format("%s", item.getLike_num()));
    }
}
