/*
 * Shows replies under a comment. When the reply has an author, the name goes to one view as
 * "name:" and the reply text to another, and both pass through FaceManager.handlerEmojiText from
 * the chat UI kit. Without an author, only the text is shown.
 */
package com.zenvetix.study.ui.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.home.bean.CommentBean;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

/**
 * 回复 评论
 */
public class ReplyCommentAdapter extends BaseQuickAdapter<CommentBean.DataBean.ReplyBean, BaseRecyclerHolder> {

    public ReplyCommentAdapter() {
        super(R.layout.item_reply_comment);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, CommentBean.DataBean.ReplyBean item) {
        // A reply without a user gets an empty name, so its recycled row does not keep the
        // previous reply's text.
        if (item.getUser() != null){
            holder.setText(R.id.tv_reply_content, String.format("%s: %s", item.getUser().getNickname(), item.getContent()));

            // Name and content are handled separately, so nickname "abc" with reply "hi" gives
            // "abc:" in tv_reply_name and "hi" in tv_reply_content.
            TextView tv_name = (TextView) holder.getView(R.id.tv_reply_name);
            TextView tv_content = (TextView) holder.getView(R.id.tv_reply_content);
            String name = String.format("%s:", item.getUser().getNickname());
            String content = String.format("%s", item.getContent());
            FaceManager.handlerEmojiText(tv_name, name, false);
            FaceManager.handlerEmojiText(tv_content, content, false);

        } else {
            holder.setText(R.id.tv_reply_name, "");
            FaceManager.handlerEmojiText(holder.getView(R.id.tv_reply_content), item.getContent(), false);
        }
    }
}
