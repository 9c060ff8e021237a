/*
 * Shows the avatar of each user taking part in a bargain, one image per item, with no text or
 * click handling.
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.BargainDetailsBean;

/**
 * 砍价用户头像列表
 */
public class BargainUserAvatarAdapter extends BaseQuickAdapter<BargainDetailsBean.JoinBean.UserBean, BaseRecyclerHolder> {
    public BargainUserAvatarAdapter() {
        super(R.layout.item_bargain_avatar);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, BargainDetailsBean.JoinBean.UserBean item) {
        helper.setImageManager(getContext(), R.id.iv_image, item.avatar);
    }
}
