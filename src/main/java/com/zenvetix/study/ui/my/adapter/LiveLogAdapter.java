/*
 * Binds live-broadcast records. Status picks an ended badge or a replay badge with replay income,
 * and the row also shows title, start time, duration, view count and cover. Three buttons per row
 * pass their row's bean to a LivelogListener given through setmListener. The hide button also
 * stores its view in the shared textViewqi field. A later sethide call then updates that row's
 * label between the hide and unhide text.
 */
package com.zenvetix.study.ui.my.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.LiveRecorBean;

public class LiveLogAdapter extends BaseQuickAdapter<LiveRecorBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {
    /**
     * Reassigned on every bind and on every hide click, so it points at the view from the latest
     * convert call or hide click.
     */
    TextView textViewqi;
    public LiveLogAdapter() {
        super(R.layout.item_recording);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, LiveRecorBean.DataBean bean) {

        TextView textViewyi = (TextView) holder.itemView.findViewById(R.id.live_log_tv_yi);
        TextView textViewshi = (TextView) holder.itemView.findViewById(R.id.live_log_tv_shi);
        // Status 0 shows 已结束 and hides the income line. Any other status shows the 回放 badge and
        // "回放收益 " followed by back_amount.
        if (bean.getStatus() == 0) {
            textViewyi.setBackground(getContext().getResources().getDrawable(R.drawable.back_17dp));
            textViewyi.setText("已结束");
            textViewshi.setVisibility(View.GONE);
        } else {
            textViewyi.setBackground(getContext().getResources().getDrawable(R.drawable.blue_17dp));
            textViewyi.setText("回放");
            textViewshi.setVisibility(View.VISIBLE);
            textViewshi.setText("回放收益 " + bean.getBack_amount());
        }
        holder.setText(R.id.live_log_tv_er, bean.getTitle());
        holder.setText(R.id.live_log_tv_san, "开播时间  " + bean.getStart_time());
        holder.setText(R.id.live_log_tv_si, "开播时长  " + bean.getDuration());
        holder.setText(R.id.live_log_tv_wu, "累计观看  " + bean.getView_num());
        holder.setImageManager(getContext(), R.id.live_log_iv, bean.getImage());
        TextView textViewliu = (TextView) holder.itemView.findViewById(R.id.live_log_tv_liu);
        textViewqi = (TextView) holder.itemView.findViewById(R.id.live_log_tv_qi);
        TextView textViewba = (TextView) holder.itemView.findViewById(R.id.live_log_tv_ba);
        // is_hidden 1 shows the unhide label. Other values show the hide label.
        if (bean.getIs_hidden()==1){
            textViewqi.setText("取消隐藏");
        }else{
            textViewqi.setText("隐藏记录");
        }
        textViewliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is dereferenced on click, so setmListener must be called before any
                // button is tapped. Otherwise the click throws.
                mListener.Fesetting(bean);
            }
        });
        textViewqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving the clicked view before calling the listener makes a following sethide
                // update the tapped row rather than whichever row was bound last.
                textViewqi = (TextView) v;
                mListener.Hiderecords(bean,v);
            }
        });
        textViewba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.Moredata(bean);
            }
        });
    }

    /**
     * Receiver for all three row buttons. It stays null until setmListener is called.
     */
    public LivelogListener mListener;
    public void setmListener(LivelogListener mListener) {
        this.mListener = mListener;
    }
    /**
     * Each callback receives the bean captured when its row was bound. live_log_tv_liu calls
     * Fesetting, live_log_tv_qi calls Hiderecords with the clicked view, and live_log_tv_ba calls
     * Moredata.
     */
    public  interface  LivelogListener{
        void Fesetting(LiveRecorBean.DataBean bean);
        void Hiderecords(LiveRecorBean.DataBean bean,View view);
        void Moredata(LiveRecorBean.DataBean bean);
    }

    /**
     * 0 sets the label to "隐藏记录" and any other value to "取消隐藏". It writes to textViewqi, the view
     * from the latest bind or hide click.
     */
    public void sethide(int is_hidden){
        // Before any row has been bound textViewqi is null, so calling this then throws.
        if (is_hidden==0){
            textViewqi.setText("隐藏记录");
        }else{
            textViewqi.setText("取消隐藏");
        }
    }

}
