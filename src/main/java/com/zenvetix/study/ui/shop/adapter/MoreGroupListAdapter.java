/*
 * Lists open groups page by page, each showing the first member's avatar and name, start time,
 * people still needed and a ticking countdown. Each bind starts a MyCountDownTimer and stores it
 * in the item view's tag so the next bind of that view can cancel it.
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.customview.MyCountDownTimer;
import com.zenvetix.study.model.bean.MoreGroupListBean;

public class MoreGroupListAdapter extends BaseQuickAdapter<MoreGroupListBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {
    public MoreGroupListAdapter() {
        super(R.layout.item_goods_details_group_list);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, MoreGroupListBean.DataBean item) {
        // user_list needs at least one entry; only the first user is shown.
        holder.setImageManager(getContext(), R.id.iv_group_user_head, item.user_list.get(0).avatar);
        holder.setText(R.id.tv_group_user_name, item.user_list.get(0).nickname);
        holder.setText(R.id.tv_group_add_time, item.add_time);
        holder.setText(R.id.tv_group_surplus_people, String.format("还差%d人拼团成功", item.surplus_people));
        Object oldTimer = holder.itemView.getTag(R.id.tv_group_surplus_time);
        // Cancelling the timer left by the previous bind keeps two timers from writing into the
        // same recycled view.
        if (oldTimer instanceof MyCountDownTimer) ((MyCountDownTimer) oldTimer).cancel();
        MyCountDownTimer myCountDownTimer = new MyCountDownTimer(item.surplus_time * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // surplus_time is in seconds and l in milliseconds; l = 90061000 gives day 1, hour
                // 1, min 1, second 1, shown as 仅剩 25:1:1 because days fold into hours and fields
                // are not zero-padded.
                Long day = l / (1000 * 60 * 60 * 24);
                Long hour = (l / (1000 * 60 * 60)) - day * 24;
                Long min = ((l / (1000 * 60)) - day * 24 * 60) - hour * 60;
                Long second = (l / 1000) - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
                holder.setText(R.id.tv_group_surplus_time, String.format("仅剩 %d:%d:%d", day * 24 + hour, min, second));
            }

            @Override
            public void onFinish() {

            }
        };
        myCountDownTimer.start();
        holder.itemView.setTag(R.id.tv_group_surplus_time, myCountDownTimer);
    }
}
