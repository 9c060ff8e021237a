/*
 * Binds each message-list entry's image, creation time, title and description into an
 * item_msg_list row. LoadMoreModule enables the library's footer for appending further pages as
 * the user scrolls.
 */
package com.zenvetix.study.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.home.bean.MsgListBean;

public class MsgListAdapter extends BaseQuickAdapter<MsgListBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {

    public MsgListAdapter() {
        super(R.layout.item_msg_list);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, MsgListBean.DataBean item) {
        holder.setImageManager(getContext(), R.id.iv_icon, item.getImage());
        holder.setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getDesc());
    }
}
