/*
 * Binds a compact list of upcoming shows, loading the cover and host avatar with Glide and filling
 * in title, host name and start time. A row tap hands the bean to the ck callback, which setCk
 * must supply before any tap.
 */
package com.zenvetix.study.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.LiveTrailerBean;

public class TrailerAdapter extends BaseQuickAdapter<LiveTrailerBean.DataBean, BaseRecyclerHolder> {
    public TrailerAdapter() {
        super(R.layout.item_live_trailer);
    }
   public ck ck;
    @Override
    protected void convert(BaseRecyclerHolder holder, LiveTrailerBean.DataBean data) {
        holder.setText(R.id.tv_trailer_title,data.getTitle());
        // getUser() must be non-null for each trailer, since its nickname here and its avatar
        // below are read without a check.
        holder.setText(R.id.tv_trailer_name,data.getUser().getNickname());
        holder.setText(R.id.tv_trailer_time,data.getStart_time());
        Glide.with(getContext()).load(data.getImage()).into((ImageView) holder.getView(R.id.iv_trailer));
        Glide.with(getContext()).load(data.getUser().getAvatar()).into((ImageView) holder.getView(R.id.iv_trailer_head));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              ck.ckitem(data);
            }
        });
    }

    public void setCk(ck ck) {
        this.ck = ck;
    }

    public interface ck{
        void ckitem(LiveTrailerBean.DataBean dataBean);
    }
}
