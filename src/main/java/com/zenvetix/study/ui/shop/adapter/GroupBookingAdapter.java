/*
 * Renders group-buy goods cards, with LoadMoreModule letting the list append further pages. Each
 * row shows a struck-through line price, the selling price with an optional points part, title,
 * image, a progress bar with its percent and the group size.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.CombinationBean;
import com.zenvetix.study.utils.TextSizeUtils;

public class GroupBookingAdapter extends BaseQuickAdapter<CombinationBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {
    public GroupBookingAdapter() {
        super(R.layout.item_group_buy_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, CombinationBean.DataBean item) {
        holder.setTextDelete(R.id.tv_line_price, "￥" + item.del_price);

        String price = "￥" + item.price + "+" + item.integral + " 积土币";
        // With points the text reads like ￥99+50 积土币, length 10, so the range 7 to 10 covers the
        // three-character suffix handed to zoomOutTextSize; zero or negative points show only ￥
        // and the price.
        if (item.integral > 0) {
            holder.setText(R.id.tv_price, TextSizeUtils.zoomOutTextSize(price, price.length() - 3, price.length()));
        } else {
            holder.setText(R.id.tv_price, "￥" + item.price);
        }
        holder.setText(R.id.tv_title, item.title);

        holder.setImageManager(holder.itemView.getContext(), R.id.iv_goods_icon, item.image);
        ProgressBar proBar = holder.itemView.findViewById(R.id.pb_bar);
        // percent feeds both the bar and its label, so the two match.
        proBar.setProgress(item.percent);
        holder.setText(R.id.tv_percent, item.percent + "%");
        holder.setText(R.id.tv_group_num, item.people + "人团");
    }
}
