/*
 * Lists check-in reward records, each with its title, time and reward, and uses LoadMoreModule so
 * further pages can be appended.
 */
package com.zenvetix.study.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.home.bean.SignRecordBean;

public class SignRecordAdapter extends BaseQuickAdapter<SignRecordBean.RecordData, BaseRecyclerHolder> implements LoadMoreModule {

    public SignRecordAdapter() {
        super(R.layout.item_sign_record);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, SignRecordBean.RecordData item) {
        // The reward is prefixed with a plus sign, so a reward of 10 shows as "+10".
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getAdd_time())
                .setText(R.id.tv_reward, String.format("+%s",item.getReward()));
    }
}
