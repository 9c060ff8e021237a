/*
 * Shows avatars of users waiting in a group purchase, loading the image when an avatar string is
 * present and falling back to a fixed placeholder when it is empty or null.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.GoodsDetailsBean;

public class GroupAvatarAdapter extends BaseQuickAdapter<GoodsDetailsBean.WaitingBean.UserList, BaseRecyclerHolder> {
    public GroupAvatarAdapter() {
        super(R.layout.item_group_avatar);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, GoodsDetailsBean.WaitingBean.UserList item) {
        if (!TextUtils.isEmpty(item.avatar)) {
            holder.setImageManager(getContext(), R.id.iv_avatar, item.avatar);
        } else {
            // Clearing the drawable first keeps a recycled view from still showing an earlier
            // avatar on top of the placeholder background.
            holder.setImageDrawable(R.id.iv_avatar, null);
            holder.setBackgroundResource(R.id.iv_avatar, R.mipmap.join_group_avatar);
        }
    }
}
