/*
 * Shows a comment notification row with the sender's avatar and nickname, the item's image, time
 * and description, and the comment's text. LoadMoreModule adds page appending.
 */
package com.zenvetix.study.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.home.bean.MsgListBean;

public class CommentMsgAdapter extends BaseQuickAdapter<MsgListBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {

    public CommentMsgAdapter() {
        super(R.layout.comment_msg_item);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, MsgListBean.DataBean item) {

        // The sender and the comment object are dereferenced without checks, so every message must
        // carry both.
        holder.setImageManager(getContext(), R.id.civ_avatar, item.getSend_user().getAvatar());
        holder.setImageManager(getContext(), R.id.iv_image, item.getImage());
        holder.setText(R.id.tv_user_name, item.getSend_user().getNickname())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_desc, item.getDesc())
                .setText(R.id.tv_comment, item.getComment().getContent());

    }
}
