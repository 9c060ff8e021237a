/*
 * Binds upcoming-show rows with title, host, start time and images, plus two toggle buttons for
 * subscribing to the show and following the host. Each toggle calls the Trailer callback with the
 * requested state (1 on, 0 off) and the tapped view, then flips the flag on the bean. The row text
 * changes only when the row is bound again or when the callback updates the passed view. A tap
 * elsewhere on the row goes to Trailer.item.
 */
package com.zenvetix.study.ui.live.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.LiveTrailerBean;

/**
 * 预告适配器
 */
public class TrailerActivityAdapter extends BaseQuickAdapter<LiveTrailerBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {
    public TrailerActivityAdapter() {
        super(R.layout.item_trailer);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, LiveTrailerBean.DataBean dataBean) {
        holder.setText(R.id.item_tl_tv_one, dataBean.getTitle());
        // getUser() is read without a check here and for the avatar, so each trailer must carry a
        // user.
        holder.setText(R.id.item_tl_tv_two, dataBean.getUser().getNickname());
        holder.setText(R.id.item_tl_tv_three, dataBean.getStart_time().toString());

        // is_follow 0 shows the follow prompt and any other value shows followed.
        if (dataBean.getIs_follow() == 0) {
            holder.setText(R.id.item_tl_tv_four, "关注 +");
        } else {
            holder.setText(R.id.item_tl_tv_four, "已关注");
        }
        TextView tv_pre = (TextView) holder.itemView.findViewById(R.id.item_tl_tv_five);
        TextView tv_fmt = (TextView) holder.itemView.findViewById(R.id.item_tl_tv_four);

        // Only is_subscribe 1 counts as subscribed; any other value shows the subscribe prompt in
        // white.
        if (dataBean.getIs_subscribe() == 1) {
            tv_pre.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.set_blue_bg));
            tv_pre.setText("已预约");
            tv_pre.setTextColor(getContext().getResources().getColor(R.color.name));
        } else {
            tv_pre.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.pre_bg));
            tv_pre.setText("立即预约");
            tv_pre.setTextColor(Color.WHITE);
        }
        holder.setImageManager(getContext(), R.id.item_tl_iv_one, dataBean.getImage());
        holder.setImageManager(getContext(), R.id.item_tl_iv_two, dataBean.getUser().getAvatar());

        // 立即预约
        tv_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the flag flips, so it sees the old bean state with the
                // requested state as its argument; the flip makes the next tap ask for the
                // opposite state.
                if (dataBean.getIs_subscribe() == 0) {
                    trailer.make(dataBean, 1, v);
                    dataBean.setIs_subscribe(1);
                } else {
                    trailer.make(dataBean, 0, v);
                    dataBean.setIs_subscribe(0);
                }
            }
        });

        // 关注主播
        tv_fmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.getIs_follow() == 0) {
                    trailer.follow(dataBean, 1, v);
                    dataBean.setIs_follow(1);
                } else {
                    trailer.follow(dataBean, 0, v);
                    dataBean.setIs_follow(0);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trailer.item(dataBean);
            }
        });

    }

    public void setTrailer(Trailer trailer) {
        this.trailer = trailer;
    }

    /**
     * Used by all three click listeners, so it must be set before any tap.
     */
    public Trailer trailer;

    // 预约
    public interface Trailer {
        void make(LiveTrailerBean.DataBean bean, int state, View view);

        void follow(LiveTrailerBean.DataBean bean, int state, View view);

        void item(LiveTrailerBean.DataBean bean);
    }
}
