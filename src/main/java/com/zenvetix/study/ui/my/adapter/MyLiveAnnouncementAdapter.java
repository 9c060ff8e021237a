/*
 * Renders scheduled live-stream entries into item_recording rows with fixed labels, the entry's
 * title, start time, subscriber count, product count and image. Three tappable labels forward the
 * row's bean to a LiveAnnListener. The listener must be set, through setmListener or the public
 * field, before any tap, because each click handler calls it without a null check.
 */
package com.zenvetix.study.ui.my.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.LiveAnchorlistBean;

public class MyLiveAnnouncementAdapter extends BaseQuickAdapter<LiveAnchorlistBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {

    /**
     * Public and also settable through setmListener, and both paths write the same field that the
     * click handlers read at tap time.
     */
    public  LiveAnnListener mListener;

    public MyLiveAnnouncementAdapter() {
        super(R.layout.item_recording);

    }

    @Override
    protected void convert(BaseRecyclerHolder holder, LiveAnchorlistBean.DataBean item) {
       // Captured by the three click handlers. Handlers are replaced on every bind, so a recycled
       // row reports the item it currently shows.
       final LiveAnchorlistBean.DataBean dataBean = item;

        TextView textViewYi =  holder.itemView.findViewById(R.id.live_log_tv_yi);
        // A fresh Drawable is fetched on each bind rather than shared across rows.
        Drawable drawableYi = getContext().getResources().getDrawable(R.drawable.red_22dp);
        textViewYi.setBackgroundDrawable(drawableYi);
        textViewYi.setText("预告");

        holder.setText(R.id.live_log_tv_er,item.getTitle());
        holder.setText(R.id.live_log_tv_san,"开播时间 "+item.getStart_time());
        holder.setText(R.id.live_log_tv_si,"关注人数 "+item.getSubscribe_num());
        holder.setText(R.id.live_log_tv_wu,"上架商品 "+item.getProduct_count());
        holder.setText(R.id.live_log_tv_liu,"预告管理");
        holder.setText(R.id.live_log_tv_qi,"商品管理");

        holder.setImageManager(getContext(),R.id.live_log_iv,item.getImage());


        TextView textView =  holder.itemView.findViewById(R.id.live_log_tv_ba);
        // Uses its own Drawable instance of the same resource as the label above, so each view has
        // its own background object.
        textView.setBackground(getContext().getResources().getDrawable(R.drawable.red_22dp));
        textView.setText("开始直播");
        textView.setTextColor(Color.WHITE);

        // The start-stream label reports the row through Livebroadcast.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.Livebroadcast(dataBean);
            }
        });

        // The product-management label (live_log_tv_qi) maps to Commoditymanagement.
        holder.itemView.findViewById(R.id.live_log_tv_qi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.Commoditymanagement(dataBean);
            }
        });

        // The announcement-management label (live_log_tv_liu) maps to BookingManagement.
        holder.itemView.findViewById(R.id.live_log_tv_liu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              mListener.BookingManagement(dataBean);
            }
        });
    }

    /**
     * Each method receives the bean bound to the tapped row at the moment of the tap.
     */
    public interface LiveAnnListener{
        void Commoditymanagement(LiveAnchorlistBean.DataBean item);
        void BookingManagement(LiveAnchorlistBean.DataBean item);
        void Livebroadcast(LiveAnchorlistBean.DataBean item);
    }

    public void setmListener(LiveAnnListener mListener) {
        this.mListener = mListener;
    }
}
