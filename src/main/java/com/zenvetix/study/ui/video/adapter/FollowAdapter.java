/*
 * Binds follow-list rows: avatar, name, counts of works and fans, and a follow button. The
 * button's look and text depend on the user's two follow flags and on the adapter's type.
 */
package com.zenvetix.study.ui.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.video.bean.FollowInfo;

/**
 * 关注
 *
 */
public class FollowAdapter extends BaseQuickAdapter<FollowInfo, BaseRecyclerHolder> implements LoadMoreModule {

    /**
     * Set by the caller. Only the value 1 changes the result, turning the fallback button into a
     * plain follow button.
     */
    private int type;

    public FollowAdapter(int type) {
        super(R.layout.item_follow);
        this.type = type;
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, FollowInfo item) {
        helper.setImageManager(getContext(), R.id.iv_avatar, item.getAvatar());
        // Counts are formatted with %s, so whatever value comes back is shown as is; for example,
        // 12 gives 12个作品.
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_works, String.format("%s个作品", item.getVideo_num()))
                .setText(R.id.tv_fans, String.format("%s个粉丝", item.getFans_num()));
        // Is_follow Mutual_follow
        //1 1 互相关注
        if (item.getIs_follow() == 1 && item.getMutual_follow() == 1) {
            helper.setBackgroundRes(R.id.tv_follow, R.drawable.follow);
            helper.setTextColor(R.id.tv_follow, getContext().getResources().getColor(R.color.black_6));
            helper.setText(R.id.tv_follow, "互相关注");
        } else
            //1 0 已关注
            if (item.getIs_follow() == 1 && item.getMutual_follow() == 0) {
                helper.setBackgroundRes(R.id.tv_follow, R.drawable.follow_select);
                helper.setTextColor(R.id.tv_follow, getContext().getResources().getColor(R.color.white));
                helper.setText(R.id.tv_follow, "取消关注");
            } else if (type == 1) {
                helper.setBackgroundRes(R.id.tv_follow, R.drawable.follow_select);
                helper.setTextColor(R.id.tv_follow, getContext().getResources().getColor(R.color.white));
                helper.setText(R.id.tv_follow, "关注");
            } else {
                helper.setTextColor(R.id.tv_follow, getContext().getResources().getColor(R.color.colorRedE5));
                helper.setBackgroundResource(R.id.tv_follow, R.drawable.fans);
                helper.setText(R.id.tv_follow, "回粉");
            }

        // 0 0 关注
        if (item.getIs_follow() == 0 && item.getMutual_follow() == 0) {
            helper.setBackgroundRes(R.id.tv_follow, R.drawable.follow_select);
            helper.setTextColor(R.id.tv_follow, getContext().getResources().getColor(R.color.white));
            helper.setText(R.id.tv_follow, "关注");
        }
    }
}
