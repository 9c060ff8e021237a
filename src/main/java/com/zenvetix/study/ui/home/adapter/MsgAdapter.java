/*
 * Renders message category rows with an icon, a name and a description, plus an unread-count badge
 * that appears only when the count is positive.
 */
package com.zenvetix.study.ui.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.home.bean.MsgInfo;

/**
 * 消息Adapter
 */
public class MsgAdapter extends BaseQuickAdapter<MsgInfo, BaseRecyclerHolder> {

    public MsgAdapter() {
        super(R.layout.msg_item);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, MsgInfo item) {
        holder.setImageManager(getContext(), R.id.iv_icon, item.getIcon());
        holder.setText(R.id.tv_title, item.getName())
        .setText(R.id.tv_desc, item.getDesc());

        // Both branches set visibility, so a recycled row never keeps an old badge; an unread
        // count of 3 shows "3", while 0 or less hides the badge.
        if (item.getUnread_num() > 0){
            holder.getView(R.id.tv_unread_num).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_unread_num,String.format("%s",item.getUnread_num()));
        }else {
            holder.getView(R.id.tv_unread_num).setVisibility(View.GONE);
        }

    }
}
