/*
 * Binds user search results: avatar, nickname, fan count and a follow button styled by the user's
 * follow flag.
 */
package com.zenvetix.study.ui.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.video.bean.SearchSmallBean;

/**
 * 搜索结果用户适配器
 *
 */
public class SearchUserAdapter extends BaseQuickAdapter<SearchSmallBean.UserBean, BaseRecyclerHolder> {
    public SearchUserAdapter() {
        super(R.layout.item_search_user);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, SearchSmallBean.UserBean item) {
        helper.setImageManager(getContext(), R.id.iv_avatar, item.getAvatar());
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_fans, String.format("粉丝数: %s", item.getFans_num()));
        // Only 1 counts as followed and gets the red-text style; any other value, including 0,
        // gets the white-text follow button.
        if (item.getIs_follow() == 1) {
            helper.setText(R.id.tv_follow, "已关注");
            helper.setTextColor(R.id.tv_follow, getContext().getResources().getColor(R.color.colorRedE5));
            helper.setBackgroundRes(R.id.tv_follow, R.drawable.follow);
        } else {
            helper.setText(R.id.tv_follow, "关注");
            helper.setTextColor(R.id.tv_follow, getContext().getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_follow, R.drawable.follow_select);
        }

    }
}
