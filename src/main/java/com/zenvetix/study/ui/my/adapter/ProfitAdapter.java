/*
 * Binds profit records into item_rewarddetails rows with the mark, add time, amount and icon. The
 * amount is always drawn in red. The time, amount and icon are joined with "" so that numbers
 * become text, which also turns a null icon into the string "null".
 */
package com.zenvetix.study.ui.my.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.ProfitItemBean;

public class ProfitAdapter extends BaseQuickAdapter<ProfitItemBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {

    public ProfitAdapter() {
        super(R.layout.item_rewarddetails);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, ProfitItemBean.DataBean item) {
        holder.setText(R.id.item_rewarddetails_tv_yi,item.getMark());
        holder.setText(R.id.item_rewarddetails_tv_er,""+item.getAdd_time());

        // The colour is set on every bind, and because it never changes, recycled rows keep it
        // consistent.
        TextView textView = holder.getView(R.id.item_rewarddetails_tv_san);
        textView.setTextColor(Color.RED);
        textView.setText("" + item.getNumber());
        holder.setImageManager(getContext(),R.id.item_rewarddetails_iv,""+item.getIcon());
    }
}
