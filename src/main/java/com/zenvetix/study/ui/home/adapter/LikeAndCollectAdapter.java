/*
 * Binds like and collect notifications: the sender's avatar and nickname, the related item's
 * image, the time and a description, with LoadMoreModule paging for appending further pages.
 */
package com.zenvetix.study.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.home.bean.MsgListBean;

public class LikeAndCollectAdapter extends BaseQuickAdapter<MsgListBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {

    public LikeAndCollectAdapter() {
        super(R.layout.like_and_collect_item);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, MsgListBean.DataBean item) {
        // getSend_user() is used without a null check, so every message needs a sender.
        holder.setImageManager(getContext(), R.id.civ_avatar, item.getSend_user().getAvatar());
        holder.setImageManager(getContext(), R.id.iv_image, item.getImage());
        holder.setText(R.id.tv_user_name, item.getSend_user().getNickname())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_desc, item.getDesc());
    }
}
