/*
 * Fills item_videomax rows for long videos with the title, play count with "次播放", mm:ss duration,
 * author nickname, comment and like counts, follow label, like icon and cover. The fields and
 * formatting match the long-video rows inside TuiJianAdapter, with the like icon added.
 */
package com.zenvetix.study.ui.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.VideoBean;

public class VideoAdapter extends BaseQuickAdapter<VideoBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {

    public VideoAdapter() {
        super(R.layout.item_videomax);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, VideoBean.DataBean item) {
        helper.setText(R.id.shipin_biaoti, item.getTitle());
        helper.setText(R.id.shipin_bofangliang, "" + item.getView_num() + "次播放");
        helper.setText(R.id.shipin_shijian, getDuration(item.getDuration()));
        helper.setText(R.id.shipin_nikename, item.getUser().getNickname());
        helper.setText(R.id.shipin_pinglun, "" + item.getComment_num());
        helper.setText(R.id.tv_like_num, "" + item.getLike_num());

        // Only 0 shows "关注". Any other value shows "已关注", whereas TuiJianAdapter tests for 1
        // instead.
        if (item.getIs_follow() == 0) {
            helper.setText(R.id.shipin_guanzhu, "关注");
        } else {
            helper.setText(R.id.shipin_guanzhu, "已关注");
        }

        // An is_like of 0 picks the empty-heart icon, and any other value picks the filled one.
        // Setting the icon in both branches resets it on recycled rows.
        if (item.getIs_like() == 0) {
            helper.setImageResource(R.id.iv_like,R.mipmap.home_xin);
        } else {
            helper.setImageResource(R.id.iv_like,R.mipmap.home_xinxin);
        }
        helper.setImageManager(getContext(), R.id.shipin_zhutu, "" + item.getCover());
    }

    /**
     * Same mm:ss formatting as in TuiJianAdapter, for example 59 gives "00:59" and 600 gives
     * "10:00".
     */
    private String getDuration(int second) {
        int minute = second / 60;
        int s = second % 60;
        String minuteStr = minute >= 10 ? minute + ":" : String.format("0%s:", minute);
        String secondStr = s >= 10 ? String.format("%s", s) : String.format("0%s", s);
        String duration = minuteStr + secondStr;
        return duration;
    }
}
