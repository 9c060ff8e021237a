/*
 * Binds each user to a comment-user row, loading the avatar image and setting the nickname text.
 */
package com.zenvetix.study.ui.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.home.bean.UserBean;

/**
 * 评论用户头像
 */

public class CommentUserAdapter extends BaseQuickAdapter<UserBean, BaseRecyclerHolder> {

    public CommentUserAdapter() {
        super(R.layout.item_comment_user);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, UserBean item) {
        // The avatar is loaded through the holder's image helper, using the adapter's context.
        helper.setImageManager(getContext(), R.id.civ_avatar, item.getAvatar());
        helper.setText(R.id.tv_name, item.getNickname());
    }
}
