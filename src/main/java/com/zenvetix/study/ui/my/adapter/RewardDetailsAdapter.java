/*
 * Binds reward records into the same item_rewarddetails layout as profit rows, with mark, add
 * time, amount and icon. Unlike profit rows, the amount colour depends on whether the record is
 * income.
 */
package com.zenvetix.study.ui.my.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.RewardDetailsitemBean;

public class RewardDetailsAdapter extends BaseQuickAdapter<RewardDetailsitemBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {
    public RewardDetailsAdapter() {
        super(R.layout.item_rewarddetails);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, RewardDetailsitemBean.DataBean item) {
        holder.setImageManager(getContext(), R.id.item_rewarddetails_iv, item.getIcon());
        holder.setText(R.id.item_rewarddetails_tv_yi, "" + item.getMark());
        holder.setText(R.id.item_rewarddetails_tv_er, "" + item.getAdd_time());

        TextView textView = holder.getView(R.id.item_rewarddetails_tv_san);
        // An income flag of 1 gives red. Any other value, including 0, gives black. Both branches
        // set a colour, so a recycled row never keeps the previous row's colour.
        if (item.getIs_income() == 1) {
            textView.setTextColor(Color.RED);
        } else {
            textView.setTextColor(Color.BLACK);
        }
        textView.setText("" + item.getNumber());
    }
}
