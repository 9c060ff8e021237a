/*
 * Binds short-video entries into item_videomin_new rows showing only the cover, loaded through the
 * holder's image helper, and the title. Both values are joined with "" so that a null becomes the
 * string "null". The adapter attaches no click listeners of its own.
 */
package com.zenvetix.study.ui.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.VideominBean;

public class VideoMinAdapter extends BaseQuickAdapter<VideominBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {

    public VideoMinAdapter() {
        super(R.layout.item_videomin_new);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, VideominBean.DataBean item) {
        helper.setImageManager(getContext(),R.id.iv_image,""+item.getCover());
        helper.setText(R.id.item_xiaoship_tv,""+item.getTitle());
    }
}
