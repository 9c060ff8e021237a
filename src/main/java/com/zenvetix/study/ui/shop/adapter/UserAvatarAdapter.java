/*
 * Shows the avatars of users who joined a combination, loading each avatar URL into iv_avatar
 * through the holder's image loader, with no text or click handling set.
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.CombinationDetailsBean;

public class UserAvatarAdapter extends BaseQuickAdapter<CombinationDetailsBean.JoinUserBean, BaseRecyclerHolder> {

    public UserAvatarAdapter() {
        super(R.layout.user_avatar);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, CombinationDetailsBean.JoinUserBean item) {

        holder.setImageManager(getContext(), R.id.iv_avatar, item.avatar);

    }
}
