/*
 * Fills each item_video row with a video's cover, title, play count and like count, with load-more
 * paging through LoadMoreModule.
 */
package com.zenvetix.study.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.VideoBean;

/**
 * 视频适配器
 */
public class VideoAdapter extends BaseQuickAdapter<VideoBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {

    public VideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, VideoBean.DataBean item) {
        holder.setImageManager(getContext(), R.id.iv_image, item.getCover());
        // The counts get Chinese suffixes, so a view_num of 1200 shows "1200次播放" (1200 plays) and
        // a like_num of 8 shows "8赞" (8 likes).
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_play_num, String.format("%s次播放", item.getView_num()))
                .setText(R.id.tv_like_num, String.format("%s赞", item.getLike_num()));
    }

}
