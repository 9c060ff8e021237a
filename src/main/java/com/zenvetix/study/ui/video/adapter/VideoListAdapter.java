/*
 * Binds the rows of VideoListActivity's paged list: the author's avatar and name, the title, the
 * like, comment and share counts, a cover image, the follow button and the like icon. No playback
 * is set up here; the activity finds each row's video view and cover by id and plays the video
 * itself. changeImage and changeFollow update one row's item and views after a like or a follow.
 */
package com.zenvetix.study.ui.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.home.bean.ArticleDetailBean;
import com.zhy.autolayout.AutoFrameLayout;

/**
 * 视频列表
 *
 */

public class VideoListAdapter extends BaseQuickAdapter<ArticleDetailBean, BaseRecyclerHolder> implements LoadMoreModule {
    /**
     * These fields hold only the views looked up last, and each call overwrites them.
     */
    private ImageView ivSmallVideoLike;
    private TextView tvSmallVideoLike;
    private AutoFrameLayout rlFollow;
    public VideoListAdapter() {
        super(R.layout.item_video_list);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, ArticleDetailBean item) {
        if (item.getUser() != null)
            helper.setImageManager(getContext(), R.id.iv_avatar, item.getUser().getAvatar());
        // VideoListActivity keeps this cover visible until the video's first frame renders.
        helper.setImageManager(getContext(), R.id.iv_video_bg, item.getCover());
        helper.setText(R.id.tv_small_video_like, String.format("%s", item.getLike_num()))
                .setText(R.id.tv_small_title, item.getTitle())
                .setText(R.id.tv_small_video_comment, String.format("%s", item.getComment_num()))
                .setText(R.id.tv_small_video_share_num, String.format("%s", item.getShare_num()));
        if (item.getUser() != null)
            helper.setText(R.id.tv_user_nickname, String.format("@%s", item.getUser().getNickname()));
        rlFollow = helper.getView(R.id.rl_follow);
        // An author already followed gets no follow button; any other value shows it.
        if (item.getIs_follow() == 1)
            rlFollow.setVisibility(View.GONE);
        else
            rlFollow.setVisibility(View.VISIBLE);
        // An is_like of 1 shows the liked icon; any other value shows the other icon.
        if (item.getIs_like() == 1){
            helper.setImageResource(R.id.iv_small_video_like, R.mipmap.small_video_like);
        } else {
            helper.setImageResource(R.id.iv_small_video_like, R.mipmap.samll_xin);
        }
    }

    /**
     * likeState 1 sets the liked icon and adds one to the item's like count. Other values set the
     * unliked icon and subtract one. For example, 10 becomes 11 or 9.
     */
    public void changeImage(int likeState, int position){
        ArticleDetailBean item = getItem(position);
        ivSmallVideoLike = (ImageView) getViewByPosition(position, R.id.iv_small_video_like);
        tvSmallVideoLike = (TextView) getViewByPosition(position, R.id.tv_small_video_like);
        if (likeState == 1){
            ivSmallVideoLike.setImageResource(R.mipmap.small_video_like);
            // The count is also stored on the item, so convert shows the new value when the row is
            // rebound.
            item.setLike_num(item.getLike_num() + 1);
            tvSmallVideoLike.setText(String.format("%s", item.getLike_num()));
        } else{
            ivSmallVideoLike.setImageResource(R.mipmap.samll_xin);
            item.setLike_num(item.getLike_num() - 1);
            tvSmallVideoLike.setText(String.format("%s", item.getLike_num()));
        }
    }

    /**
     * Marks the item at this position followed and hides its row's follow button, when that row
     * is laid out.
     */
    public void changeFollow(int position){
        // The item is changed first, which keeps the button hidden after the row is rebound.
        getItem(position).setIs_follow(1);
        View follow = getViewByPosition(position, R.id.rl_follow);
        if (follow != null)
            follow.setVisibility(View.GONE);
    }
}
