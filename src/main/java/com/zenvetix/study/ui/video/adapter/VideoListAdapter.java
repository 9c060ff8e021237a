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

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表
 *
 */

public class VideoListAdapter extends BaseQuickAdapter<ArticleDetailBean, BaseRecyclerHolder> implements LoadMoreModule {
    /**
     * likeNum holds the like count of the item bound most recently. changeImage works from that
     * value.
     */
    private int likeNum;
    private ImageView ivSmallVideoLike;
    private TextView tvSmallVideoLike;
    /**
     * images and texts grow by one entry per convert call and are read by position in changeImage.
     */
    private List<ImageView> images = new ArrayList<>();
    private List<TextView> texts = new ArrayList<>();
    private AutoFrameLayout rlFollow;
    public VideoListAdapter() {
        super(R.layout.item_video_list);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, ArticleDetailBean item) {
        if (item.getUser() != null)
            helper.setImageManager(getContext(), R.id.iv_avatar, item.getUser().getAvatar());
        // iv_video_bg is the cover. VideoListActivity shows it until the first frame renders, then
        // hides it.
        helper.setImageManager(getContext(), R.id.iv_video_bg, item.getCover());
        helper.setText(R.id.tv_small_video_like, String.format("%s", item.getLike_num()))
                .setText(R.id.tv_small_title, item.getTitle())
                .setText(R.id.tv_small_video_comment, String.format("%s", item.getComment_num()))
                .setText(R.id.tv_small_video_share_num, String.format("%s", item.getShare_num()));
        if (item.getUser() != null)
            helper.setText(R.id.tv_user_nickname, String.format("@%s", item.getUser().getNickname()));
        // rlFollow keeps the follow button of the last bound row, and changeFollow acts on it.
        rlFollow = helper.getView(R.id.rl_follow);
        if (item.getIs_follow() == 1)
            rlFollow.setVisibility(View.GONE);
        else
            rlFollow.setVisibility(View.VISIBLE);
        likeNum = item.getLike_num();
        ivSmallVideoLike = helper.getView(R.id.iv_small_video_like);
        images.add(ivSmallVideoLike);
        tvSmallVideoLike = helper.getView(R.id.tv_small_video_like);
        texts.add(tvSmallVideoLike);
        if (item.getIs_like() == 1){
            helper.setImageResource(R.id.iv_small_video_like, R.mipmap.small_video_like);
        } else {
            helper.setImageResource(R.id.iv_small_video_like, R.mipmap.samll_xin);
        }
    }

    /**
     * likeState 1 sets the liked icon and adds one to likeNum. Other values set the unliked icon
     * and subtract one. For example, 10 becomes 11 or 9.
     */
    public void changeImage(int likeState, int position){
        ivSmallVideoLike = images.get(position);
        tvSmallVideoLike = texts.get(position);
        if (likeState == 1){
            ivSmallVideoLike.setImageResource(R.mipmap.small_video_like);
            likeNum ++;
            tvSmallVideoLike.setText(String.format("%s", likeNum));
        } else{
            ivSmallVideoLike.setImageResource(R.mipmap.samll_xin);
            likeNum --;
            tvSmallVideoLike.setText(String.format("%s", likeNum));
        }
    }

    public void changeFollow(){
        rlFollow.setVisibility(View.GONE);
    }
}
