/*
 * Binds each video search result to a card showing its cover, title, play count and like count.
 */
package com.zenvetix.study.ui.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.video.bean.VideoInfo;

/**
 * 搜索结果视频适配器
 *
 */
public class SearchVideoAdapter extends BaseQuickAdapter<VideoInfo, BaseRecyclerHolder> {
    public SearchVideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, VideoInfo item) {
        helper.setImageManager(getContext(), R.id.iv_image, item.getCover());
        // For example, 120 views and 8 likes show as 120次播放 and 8赞.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_play_num, String.format("%s次播放", item.getView_num()))
                .setText(R.id.tv_like_num, String.format("%s赞", item.getLike_num()));
    }
}
