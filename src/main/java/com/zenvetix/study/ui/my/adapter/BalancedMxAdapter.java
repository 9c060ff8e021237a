/*
 * Binds balance-detail entries to rows. The icon, the note and the time fill three views. The
 * fourth view shows the amount, signed and colored by whether the entry is income. LoadMoreModule
 * lets the owning list page in more entries.
 */
package com.zenvetix.study.ui.my.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.BalancedMxBean;

public class BalancedMxAdapter extends BaseQuickAdapter<BalancedMxBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {
    //余额明细
    public BalancedMxAdapter() {
        super(R.layout.item_rewarddetails);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, BalancedMxBean.DataBean bean) {
        holder.setImageManager(getContext(), R.id.item_rewarddetails_iv, bean.getIcon());
        holder.setText(R.id.item_rewarddetails_tv_yi, bean.getMark() + "");
        holder.setText(R.id.item_rewarddetails_tv_er, bean.getAdd_time() + "");

        TextView item_rewarddetails_tv_san = (TextView) holder.getView(R.id.item_rewarddetails_tv_san);
        // Only is_income equal to 1 counts as income. For example, number 5 with is_income 2
        // renders "-5" in black. Color and text are set in both branches, so a recycled row never
        // keeps the previous entry's color.
        if (bean.getIs_income() == 1) {
            //收益  +  红色字体
            item_rewarddetails_tv_san.setTextColor(0xffff0000);
            item_rewarddetails_tv_san.setText("+" + bean.getNumber());
        } else {
            //支出   -  黑色字体
            item_rewarddetails_tv_san.setTextColor(0xff000000);
            item_rewarddetails_tv_san.setText("-" + bean.getNumber());
        }
    }
}
