/*
 * Binds user-search results with avatar, nickname and fan count, plus a follow button whose text,
 * background and colors follow is_follow. A tap on that button asks the follow callback to change
 * state: it passes 1 to follow when is_follow is 0 and 0 otherwise. The adapter does not change
 * the bean itself.
 */
package com.zenvetix.study.ui.live.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.LiveSearchBean;

public class SearchUserAdapter extends BaseQuickAdapter<LiveSearchBean.UserBean, BaseRecyclerHolder> implements LoadMoreModule {

    public follow follow;
    public SearchUserAdapter() {
        super(R.layout.item_rewarddetails);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, LiveSearchBean.UserBean dataBean) {
        holder.setImageManager(getContext(),R.id.item_rewarddetails_iv,dataBean.getAvatar());
        holder.setText(R.id.item_rewarddetails_tv_yi,dataBean.getNickname());
        holder.setText(R.id.item_rewarddetails_tv_er,"粉丝数："+dataBean.getFans_num());
        TextView textView = (TextView) holder.itemView.findViewById(R.id.item_rewarddetails_tv_san);
        // Both branches set the same padding after setBackgroundResource, because a new background
        // can replace the view's padding with the drawable's own.
        if (dataBean.getIs_follow()==0){
            textView.setText("关注");
            textView.setBackgroundResource(R.drawable.red_17dp);
            textView.setPadding(50,5,50,5);
            textView.setTextColor(Color.WHITE);
        }else {
            textView.setText("已关注");
            textView.setBackgroundResource(R.drawable.savenotice_bg);
            textView.setPadding(50,5,50,5);
            textView.setTextColor(Color.RED);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setFollow must have been called before a tap; the bean's is_follow is read at
                // click time, so an update made by the callback steers the next tap.
                if (dataBean.getIs_follow()==0){
                    follow.follow_user(dataBean,1);
                }else {
                    follow.follow_user(dataBean,0);
                }

            }
        });
    }

    // 关注用户
    public void setFollow(SearchUserAdapter.follow follow) {
        this.follow = follow;
    }
    public interface follow{
        void follow_user(LiveSearchBean.UserBean dataBean,int i);
    }
}
