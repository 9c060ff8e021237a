/*
 * Lists bargains in progress with image, title, status, description, a percent progress bar and a
 * countdown to the stop time split into day, hour, minute and second fields. Each row's timer is
 * kept in its item view's tag under pb_bar, so rebinding and recycling can cancel it.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.customview.MyCountDownTimer;
import com.zenvetix.study.model.bean.MyBargainBean;

public class MyBargainingAdapter extends BaseQuickAdapter<MyBargainBean.DataBean, BaseRecyclerHolder> {

    public MyBargainingAdapter() {
        super(R.layout.item_my_bargain);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, MyBargainBean.DataBean item) {
        // Position 0 hides all_link and every other row shows it; both branches set it so recycled
        // views are reset.
        if (holder.getPosition() == 0) {
            holder.setGone(R.id.all_link, true);
        } else {
            holder.setGone(R.id.all_link, false);
        }

        holder.setImageManager(getContext(), R.id.iv_goods_icon, item.image);
        holder.setText(R.id.tv_goods_title, item.title);
        holder.setText(R.id.tv_bargain_status, item.status_desc);
        holder.setText(R.id.tv_bargain_info, item.desc);

        ProgressBar proBar = holder.getView(R.id.pb_bar);
        proBar.setProgress(item.percent);

        // Both times are in seconds; a countdown runs only when stop_time is later than
        // current_time, so 7200 − 3600 gives 3600000 ms.
        long newTime = (long) item.stop_time - item.current_time;
        Object oldTimer = holder.itemView.getTag(R.id.pb_bar);
        // Cancelling first stops the old and new timers from both writing into this view's time
        // fields.
        if (oldTimer instanceof MyCountDownTimer) {
            ((MyCountDownTimer) oldTimer).cancel();
        }
        if (newTime * 1000 > 0) {
            mCountDownTimer = new MyCountDownTimer(newTime * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // l = 3661000 ms gives day 0, hour 1, min 1, s 1, shown as 00, 01, 01, 01
                    // after padding values below 10.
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
            mCountDownTimer.start();
            // Tagged so onViewRecycled and the next convert of this view find this timer.
            holder.itemView.setTag(R.id.pb_bar, mCountDownTimer);
        } else {
            // With no time left the fields are blanked, clearing what a recycled view showed; the
            // cancelled old timer stays in the tag.
            holder.setText(R.id.tv_day, "").setText(R.id.tv_hour, "").setText(R.id.tv_min, "").setText(R.id.tv_sec, "");
        }
    }

    /**
     * A row whose view is recycled, or dropped with the adapter when the screen closes, stops its
     * countdown.
     */
    @Override
    public void onViewRecycled(@NonNull BaseRecyclerHolder holder) {
        super.onViewRecycled(holder);
        Object timer = holder.itemView.getTag(R.id.pb_bar);
        if (timer instanceof MyCountDownTimer) {
            ((MyCountDownTimer) timer).cancel();
        }
    }

    /**
     * Only the most recently started timer; per-row timers are reached through the view tags.
     */
    private MyCountDownTimer mCountDownTimer;

}
