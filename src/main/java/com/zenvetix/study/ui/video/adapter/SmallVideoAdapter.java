/*
 * Binds full-page small-video rows: the author's avatar and name, the counts, the title, the
 * follow button and a looping video player with the cover as its poster. changeImage and
 * changeFollow update one row after a like or a follow. They change the item's data as well as the
 * row's views, so a later rebind through convert shows the same state. changeSeekbar sets only the
 * seek bar view.
 */
package com.zenvetix.study.ui.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.JZDataSource;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.customview.SmallVideoView;
import com.zenvetix.study.ui.home.bean.ArticleDetailBean;
import com.zhy.autolayout.AutoFrameLayout;

/**
 * 小视频
 *
 */

public class SmallVideoAdapter extends BaseQuickAdapter<ArticleDetailBean, BaseRecyclerHolder> implements LoadMoreModule {
    /**
     * These fields hold only the views looked up most recently by convert or by the change
     * methods. Each call overwrites them, so they belong to no particular row.
     */
    private ImageView ivSmallVideoLike;
    private TextView tvSmallVideoLike;
    private SeekBar seekBar;
    private SmallVideoView smallVideoView;
    private AutoFrameLayout rlFollow;

    public SmallVideoAdapter() {
        super(R.layout.item_small_video);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, ArticleDetailBean item) {
        // Avatar and nickname are set only when the item has a user; otherwise the recycled row
        // keeps what it showed before.
        if (item.getUser() != null)
            helper.setImageManager(getContext(), R.id.iv_avatar, item.getUser().getAvatar());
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
        smallVideoView = helper.getView(R.id.small_video_play);
        // Each bind gives the player a new looping source built from this item's URL and title.
        JZDataSource jzDataSource = new JZDataSource(item.getUrl(), item.getTitle());
        jzDataSource.looping = true;
        smallVideoView.setUp(jzDataSource, 0);
        // The cover is loaded with Glide into the player's poster image.
        Glide.with(getContext()).load(item.getCover()).into(smallVideoView.posterImageView);
        if (item.getIs_like() == 1){
            helper.setImageResource(R.id.iv_small_video_like, R.mipmap.small_video_like);
        } else {
            helper.setImageResource(R.id.iv_small_video_like, R.mipmap.samll_xin);
        }
    }

    public void changeImage(int likeState, int position){
        // The count is also stored on the item, so convert shows the same number when the row is
        // bound again.
        ArticleDetailBean item = getItem(position);
        ivSmallVideoLike = (ImageView) getViewByPosition(position, R.id.iv_small_video_like);
        tvSmallVideoLike = (TextView) getViewByPosition(position, R.id.tv_small_video_like);
        if (likeState == 1){
            ivSmallVideoLike.setImageResource(R.mipmap.small_video_like);
            // If the item had like_num 5, liking shows 6 and unliking shows 4.
            item.setLike_num(item.getLike_num() + 1);
        } else{
            ivSmallVideoLike.setImageResource(R.mipmap.samll_xin);
            item.setLike_num(item.getLike_num() - 1);
        }
        tvSmallVideoLike.setText(String.format("%s", item.getLike_num()));
    }

    /**
     * Marks the item at this position followed and hides its row's follow button, when that row
     * is laid out.
     */
    public void changeFollow(int position){
        // The item is changed first, so the button stays hidden when the row is later rebound
        // through convert.
        getItem(position).setIs_follow(1);
        View follow = getViewByPosition(position, R.id.rl_follow);
        if (follow != null)
            follow.setVisibility(View.GONE);
    }

    /**
     * Sets the progress on the seek bar of the row at this position. A row that is not laid out
     * has no seek bar to set, e.g. when a recycled player resets the progress it showed before.
     */
    public void changeSeekbar(int progress, int position){
        seekBar = (SeekBar) getViewByPosition(position, R.id.seekbar);
        if (seekBar != null)
            seekBar.setProgress(progress);
    }
}
