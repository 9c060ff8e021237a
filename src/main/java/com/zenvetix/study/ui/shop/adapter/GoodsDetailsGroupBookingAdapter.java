/*
 * Lists open group-buy teams on a product page with the first member's avatar and name, the start
 * time, the number of people still needed and a live countdown. Each row keeps a MyCountDownTimer
 * in its itemView tag under the tv_group_surplus_time id. Rebinding a recycled row cancels the
 * earlier timer before starting one for the new item.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.customview.MyCountDownTimer;
import com.zenvetix.study.model.bean.GoodsDetailsBean;

@SuppressLint("SetTextI18n")
public class GoodsDetailsGroupBookingAdapter extends BaseQuickAdapter<GoodsDetailsBean.WaitingBean.ListBean, BaseRecyclerHolder> {
    public GoodsDetailsGroupBookingAdapter() {
        super(R.layout.item_goods_details_group_list);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, GoodsDetailsBean.WaitingBean.ListBean item) {
        // user_list must hold at least one user; only the first is displayed.
        holder.setImageManager(getContext(),R.id.iv_group_user_head,item.user_list.get(0).avatar);
        holder.setText(R.id.tv_group_user_name,item.user_list.get(0).nickname);
        holder.setText(R.id.tv_group_add_time,item.add_time);
        holder.setText(R.id.tv_group_surplus_people,String.format("还差%d人拼团成功",item.surplus_people));

        Object oldTimer = holder.itemView.getTag(R.id.tv_group_surplus_time);
        if (oldTimer instanceof MyCountDownTimer) {
            ((MyCountDownTimer) oldTimer).cancel();
        }
        MyCountDownTimer timer = new MyCountDownTimer(item.surplus_time * 1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second. It is shown
                // as 25:1:1, because days are folded into hours and %d does not pad with zeros.
                Long days = millisUntilFinished / 86400000;
                Long hours = millisUntilFinished / 3600000 - days * 24;
                Long minutes = millisUntilFinished / 60000 - days * 24 * 60 - hours * 60;
                Long seconds = millisUntilFinished / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;
                holder.setText(R.id.tv_group_surplus_time,String.format("仅剩 %d:%d:%d",days * 24 + hours,minutes,seconds));
            }

            @Override
            public void onFinish() {
                cancel();
            }
        };
        timer.start();
        holder.itemView.setTag(R.id.tv_group_surplus_time, timer);
    }
}
