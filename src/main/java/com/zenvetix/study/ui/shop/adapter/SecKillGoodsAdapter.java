/*
 * Fills a flash-sale card with the crossed price, the sale price, title and image, plus a progress
 * bar and a percent label from item.percent. The image is loaded with Glide using fitCenter. A
 * status label picks its text and background from status and stock, and the status also shows or
 * hides the bar's container.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.SecKillGoodsBean;
import com.zenvetix.study.utils.TextSizeUtils;

public class SecKillGoodsAdapter extends BaseQuickAdapter<SecKillGoodsBean.DataBean, BaseRecyclerHolder> {

    public SecKillGoodsAdapter() {
        super(R.layout.item_sec_kill_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, SecKillGoodsBean.DataBean item) {
        holder.setTextDelete(R.id.tv_line_price, String.format("￥%s", item.del_price));
        // The last three characters of the text are passed to zoomOutTextSize. With price "9.9"
        // and integral 20 the text is "￥9.9+20 积土币", 11 characters long, so the range 8–11 covers
        // the three characters after the space.
        String priceText = String.format("￥%s+%d 积土币", item.price, item.integral);
        // With no integral, the plain "￥price" text is used and the resized string built above is
        // not shown.
        if(item.integral>0){
            holder.setText(R.id.tv_price, TextSizeUtils.zoomOutTextSize(priceText, priceText.length() - 3, priceText.length()));
        }else{
            holder.setText(R.id.tv_price, String.format("￥%s", item.price));
        }

        holder.setText(R.id.tv_title, item.title);
        Glide.with(holder.itemView.getContext()).load(item.image).fitCenter().into((ImageView) holder.getView(R.id.iv_goods_icon));
        // Fetched straight from itemView; it is the same view holder.getView would return.
        ProgressBar bar = holder.itemView.findViewById(R.id.pb_bar);
        bar.setProgress(item.percent);
        // The percent sign is passed as an argument because a bare % inside the format string
        // would be read as a conversion. For example, 45 shows as "45%".
        holder.setText(R.id.tv_percent, String.format("%d%s", item.percent, "%"));
        // Each status sets the label, its background and the bar's visibility, so a reused row
        // keeps nothing of the item it showed before.
        if (item.status == 1) {//抢购中
            holder.getView(R.id.rl_pb).setVisibility(View.VISIBLE);
            // A status-1 item with stock 0 keeps the progress bar but switches to the grey
            // sold-out label.
            if (item.stock == 0) {//已售罄
                holder.setText(R.id.tv_type, "已售罄");
                holder.setBackgroundResource(R.id.tv_type, R.drawable.shape_gray_radian_5px);
            } else {
                holder.setText(R.id.tv_type, "抢购中");
                holder.setBackgroundResource(R.id.tv_type, R.drawable.shape_red_radian_16px);
            }
        } else if (item.status == 0) {//已结束
            // Ended and upcoming items hide the whole progress container (rl_pb), not just the
            // bar.
            holder.setText(R.id.tv_type, "已结束");
            holder.setBackgroundResource(R.id.tv_type, R.drawable.shape_gray_radian_5px);
            holder.getView(R.id.rl_pb).setVisibility(View.GONE);
        } else if (item.status == 2) {//即将开始
            holder.setText(R.id.tv_type, "即将开始");
            holder.setBackgroundResource(R.id.tv_type, R.drawable.shape_green_radian_5px);
            holder.getView(R.id.rl_pb).setVisibility(View.GONE);
        }

    }
}
