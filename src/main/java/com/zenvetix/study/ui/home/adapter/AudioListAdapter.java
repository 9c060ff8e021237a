/*
 * Lists audio tracks with a title and a mm:ss duration, and marks one checked row. changePosition
 * stores the chosen index and redraws every row, and convert compares each row's adapter position
 * with it to show the icon and black title only on that row.
 */
package com.zenvetix.study.ui.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.home.bean.AudioBean;

/**
 *
 * 音频列表
 */
public class AudioListAdapter extends BaseQuickAdapter<AudioBean.DataBean, BaseRecyclerHolder> {

    /**
     * Index of the highlighted row; it starts at 0, so the first track is marked until
     * changePosition is called.
     */
    private int checkPosition = 0;

    public AudioListAdapter() {
        super(R.layout.item_audio_list);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, AudioBean.DataBean item) {

        holder.setText(R.id.tv_title,item.title)
                .setText(R.id.tv_time, getDuration(item.duration));

        if (checkPosition == holder.getAdapterPosition()){
            holder.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            holder.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.black));
        }else {
            holder.getView(R.id.iv_icon).setVisibility(View.GONE);
            holder.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.black_6));
        }


    }

    /**
     * Converts seconds to minutes:seconds, padding each part below 10 with a zero; 125 gives
     * "02:05", 754 gives "12:34".
     */
    private String getDuration(int duration) {

        int min = duration / 60;
        int second = duration % 60;

        String s = "";

        if (min >= 10){
            s += min + ":";
        }else {
            s += String.format("0%s:",min);
        }

        if (second >= 10){
            s += String.format("%s",second);
        }else {
            s += String.format("0%s",second);
        }

        return s;

    }

    public void changePosition(int position){
        this.checkPosition = position;
        // A full refresh rebinds both the previously and the newly checked rows.
        notifyDataSetChanged();
    }

}
