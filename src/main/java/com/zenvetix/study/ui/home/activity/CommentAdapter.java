/*
 * Renders each comment row: avatar, level icon and nickname from the comment's user, then the
 * time, like count, emoji-aware content and like state, then a nested vertical list of replies.
 * Rows without a user fall back to fixed images and the name "@". A new reply adapter is built for
 * every bound row.
 */
package com.zenvetix.study.ui.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.home.adapter.ReplyCommentAdapter;
import com.zenvetix.study.ui.home.bean.CommentBean;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

public class CommentAdapter extends BaseQuickAdapter<CommentBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {
    /**
     * These hold only the reply list and adapter of the row bound most recently, because each
     * convert call overwrites them.
     */
    private ReplyCommentAdapter mAdapter;
    private RecyclerView recyclerView;
    public CommentAdapter() {
        // Every row is inflated from item_comment.
        super(R.layout.item_comment);
    }
    @Override
    protected void convert(BaseRecyclerHolder helper, CommentBean.DataBean item) {
        //用户头像
        if(item.getUser()!=null){
            helper.setImageManager(getContext(),R.id.iv_avatar,item.getUser().getAvatar());
            //头像等级
            helper.setImageManager(getContext(),R.id.iv_level_icon,item.getUser().getLevel().getIcon());
            //用户名称
            helper.setText(R.id.tv_name,item.getUser().getNickname());
        }else{
            Glide.with(getContext()).load(R.mipmap.jifen).fitCenter().into((ImageView) helper.getView(R.id.iv_avatar));
            Glide.with(getContext()).load(R.mipmap.xiucai).fitCenter().into((ImageView) helper.getView(R.id.iv_level_icon));
            //用户名称
            helper.setText(R.id.tv_name,"@");
        }
        //评论时间
        helper.setText(R.id.tv_reply_time,item.getCreate_time());
        //点赞数量
        helper.setText(R.id.tv_like_num,String.format("%s",item.getLike_num()));
        //评论内容
        FaceManager.handlerEmojiText(helper.getView(R.id.tv_content), item.getContent(), false);
        // A count of 0 or less hides the number instead of showing it. The text is set just above
        // either way.
        if(item.getLike_num()>0){
            //点赞数量
            helper.getView(R.id.tv_like_num).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_like_num).setVisibility(View.GONE);
        }
        // Only an is_like value of exactly 1 shows home_xinxin. Any other value shows home_xin.
        if(item.getIs_like()==1){
           //点赞状态
            helper.setImageResource(R.id.iv_icon,R.mipmap.home_xinxin);
        }else{
            helper.setImageResource(R.id.iv_icon,R.mipmap.home_xin);
        }

        // Rows are recycled, so the layout manager and a fresh ReplyCommentAdapter are set on
        // every bind. This keeps a reused row from showing an earlier comment's replies.
        recyclerView = helper.getView(R.id.rv_reply);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new ReplyCommentAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewInstance(item.getReply());
        // An empty reply list hides the nested list with GONE, so it takes no space in the row.
        if(item.getReply().size()>0){
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.GONE);
        }
    }
}
