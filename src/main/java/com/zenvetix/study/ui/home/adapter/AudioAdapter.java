/*
 * Fills each item_audio row with an audio entry's cover, title, intro, view count and comment
 * count, and supports the library's load-more paging through LoadMoreModule.
 */
package com.zenvetix.study.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.home.bean.AudioBean;

public class AudioAdapter extends BaseQuickAdapter<AudioBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {

    public AudioAdapter() {
        super(R.layout.item_audio);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, AudioBean.DataBean item) {
        holder.setImageManager(getContext(), R.id.iv_image, item.cover);
        // Formatting comment_num with "%s" turns the count into text, so a count of 12 shows as
        // "12".
        holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_desc, item.intro)
                .setText(R.id.tv_radio, item.view_num)
                .setText(R.id.tv_comment, String.format("%s", item.comment_num));
    }


}
