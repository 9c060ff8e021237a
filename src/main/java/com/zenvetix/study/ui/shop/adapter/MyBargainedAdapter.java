/*
 * Lists the user's bargain orders with image, title, status text, description and a day, hour,
 * minute and second countdown to the stop time. Buttons are labelled by status, and taps on the
 * row, buy button and detail button reach one listener as click types 1, 2 and 3. Each row's timer
 * lives in its item view's tag under tv_day, where rebinding and recycling can find and cancel it.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.customview.MyCountDownTimer;
import com.zenvetix.study.model.bean.MyBargainBean;

public class MyBargainedAdapter extends BaseQuickAdapter<MyBargainBean.DataBean, BaseRecyclerHolder> {

    public MyBargainedAdapter() {
        super(R.layout.item_my_bargained);
    }


    @Override
    protected void convert(BaseRecyclerHolder holder, MyBargainBean.DataBean item) {
        holder.setImageManager(getContext(), R.id.iv_goods_icon, item.image);

        holder.setText(R.id.tv_goods_title, item.title);
        holder.setText(R.id.tv_bargain_status, item.status_desc);
        holder.setText(R.id.tv_bargain_info, item.desc);

        // stop_time and current_time are in seconds. A countdown starts only while time remains,
        // and expired items show empty time views.
        long newTime = (long) item.stop_time - item.current_time;
        // Cancelling and then clearing the tag before the time check means a rebind to an expired
        // item leaves no timer on this view.
        Object oldTimer = holder.itemView.getTag(R.id.tv_day);
        if (oldTimer instanceof MyCountDownTimer) {
            ((MyCountDownTimer) oldTimer).cancel();
        }
        holder.itemView.setTag(R.id.tv_day, null);
        // Positive only while stop_time is after current_time; 3600 − 3000 = 600 s gives a 600000
        // ms countdown ticking every second.
        if (newTime * 1000 > 0) {
            mCountDownTimer = new MyCountDownTimer(newTime * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // l = 90061000 ms gives day 1, hour 1, min 1, s 1, each padded to 01 because
                    // it is below 10.
                    Long day = (l / (1000 * 60 * 60 * 24));
                    Long hour = (l / (1000 * 60 * 60)) - day * 24;
                    Long min = ((l / (1000 * 60)) - hour * 60) - day * 24 * 60;
                    Long s = ((l / 1000) - day * 24 * 60 * 60) - hour * 60 * 60 - min * 60;

                    if (day >= 10) {
                        holder.setText(R.id.tv_day, String.valueOf(day));
                    } else {
                        holder.setText(R.id.tv_day, "0" + String.valueOf(day));
                    }
                    if (hour >= 10) {
                        holder.setText(R.id.tv_hour, String.valueOf(hour));
                    } else {
                        holder.setText(R.id.tv_hour, "0" + String.valueOf(hour));
                    }
                    if (min >= 10) {
                        holder.setText(R.id.tv_min, String.valueOf(min));
                    } else {
                        holder.setText(R.id.tv_min, "0" + String.valueOf(min));
                    }
                    if (s >= 10) {
                        holder.setText(R.id.tv_sec, String.valueOf(s));
                    } else {
                        holder.setText(R.id.tv_sec, "0" + String.valueOf(s));
                    }
                }

                @Override
                public void onFinish() {
                    cancel();
                }
            };
            holder.itemView.setTag(R.id.tv_day, mCountDownTimer);
            mCountDownTimer.start();
        } else {
            // Blanking matters because the view may be recycled from a row that was still
            // counting.
            holder.setText(R.id.tv_day, "").setText(R.id.tv_hour, "").setText(R.id.tv_min, "").setText(R.id.tv_sec, "");
        }

        // Buy is made visible first because a recycled view may have had it hidden by an earlier
        // row.
        holder.getView(R.id.tv_buy).setVisibility(View.VISIBLE);
        // Status 1 offers cancel and continue, status 3 offers buy now and view details, and any
        // other status offers only view details.
        if (item.status == 1) {
            holder.setText(R.id.tv_buy, "取消砍价");
            holder.setText(R.id.tv_detail, "继续砍价");
        } else if (item.status == 3) {
            holder.setText(R.id.tv_buy, "立即购买");
            holder.setText(R.id.tv_detail, "查看详情");
        } else {
            holder.getView(R.id.tv_buy).setVisibility(View.GONE);
            holder.setText(R.id.tv_detail, "查看详情");
        }
        // is_buy equal to 1 hides the buy button whatever the status branch set.
        if (item.is_buy == 1) {
            holder.getView(R.id.tv_buy).setVisibility(View.GONE);

        }
        // The listener is read at click time, so it can be set or replaced after rows are bound;
        // with none set, clicks do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClicked(item, 1);
            }
        });
        holder.getView(R.id.tv_buy).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClicked(item, 2);
            }
        });
        holder.getView(R.id.tv_detail).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClicked(item, 3);
            }
        });
    }

    /**
     * A row whose view is recycled, or dropped with the adapter when the screen closes, stops its
     * countdown.
     */
    @Override
    public void onViewRecycled(@NonNull BaseRecyclerHolder holder) {
        super.onViewRecycled(holder);
        Object timer = holder.itemView.getTag(R.id.tv_day);
        if (timer instanceof MyCountDownTimer) {
            ((MyCountDownTimer) timer).cancel();
        }
    }

    /**
     * Holds only the most recently created timer; each row's own timer is reached through its view
     * tag.
     */
    private MyCountDownTimer mCountDownTimer;

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClicked(MyBargainBean.DataBean dataBean, int clickType);
    }
}
