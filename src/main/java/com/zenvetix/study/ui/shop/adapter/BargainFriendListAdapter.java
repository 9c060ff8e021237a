/*
 * Binds one friend's bargain help entry: avatar, nickname, time and the amount they took off.
 * Load-more paging is available through LoadMoreModule.
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.BargainDetailsBean;

/**
 * 好友砍价列表
 */
public class BargainFriendListAdapter extends BaseQuickAdapter<BargainDetailsBean.HelpBean.ListBean, BaseRecyclerHolder> implements LoadMoreModule {

    public BargainFriendListAdapter() {
        super(R.layout.item_friend_bargain_list);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, BargainDetailsBean.HelpBean.ListBean item) {
        helper.setImageManager(getContext(), R.id.iv_user_icon, item.avatar);
        helper.setText(R.id.tv_user_name, item.nickname);
        helper.setText(R.id.tv_user_time, item.add_time);
        // The price is shown as received, with no currency sign or formatting added.
        helper.setText(R.id.tv_user_bargain_price, item.price);

    }

}
