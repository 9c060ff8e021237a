/*
 * Binds the product rows of an end-of-live summary, showing each product's index, image,
 * struck-through old price, price with points, and a title with an activity icon. Every row also
 * gets a sales progress bar, bought count and percent, while the switch on activity type picks the
 * title icon.
 */
package com.zenvetix.study.ui.live.adapter;

import android.text.TextPaint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.LiveEndBean;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zenvetix.study.utils.TextViewHelper;
import com.zhy.autolayout.AutoRelativeLayout;

public class EndshopAdapter extends BaseQuickAdapter<LiveEndBean.ProductsBean, BaseRecyclerHolder> {


    public EndshopAdapter() {
        super(R.layout.item_live_end);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, LiveEndBean.ProductsBean bean) {
        TextView xh = (TextView) holder.getView(R.id.add_tv_xh);
        xh.setText(bean.getIndex() + "");
        holder.setImageManager(getContext(), R.id.anchor_shop_iv, bean.getImage());
        TextView price = (TextView) holder.getView(R.id.anchor_shop_tv_er);
        price.getPaint().setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG); // 中划线
        // The old price is shown as the bare number, with no currency sign.
        price.setText(bean.getDel_price() + "");
        if (bean.getIntegral() > 0) {
            String moeny = String.format("￥%s+%d 积土币", bean.getPrice(), bean.getIntegral());
            // For price "5" and integral 2 this is "￥5+2 积土币", and the range covers the trailing
            // "积土币".
            holder.setText(R.id.anchor_shop_tv_san, TextSizeUtils.zoomOutTextSize(moeny, moeny.length() - 3, moeny.length()));
        }else{
            holder.setText(R.id.anchor_shop_tv_san,"¥"+bean.getPrice());
        }

        AutoRelativeLayout rl_jd = holder.itemView.findViewById(R.id.anchor_shop_rl_jd);
        ProgressBar pb_bar = holder.itemView.findViewById(R.id.pb_bar);
        // This integral text stays as the title only when the activity type matches none of the
        // cases below.
        holder.setText(R.id.anchor_shop_tv_title, bean.getIntegral() + "");
        // Reset to visible on every bind, because a recycled holder may still have it hidden from
        // a type "0" row.
        rl_jd.setVisibility(View.VISIBLE);
        switch (bean.getActivity().getType()) {
            case "0":
                holder.setText(R.id.anchor_shop_tv_title, bean.getTitle().toString());
                // Only type "0" hides the progress row. Other types show it.
                rl_jd.setVisibility(View.GONE);
                break;
            case "1":
                holder.setText(R.id.anchor_shop_tv_title, TextViewHelper.setLeftImage(getContext(), "4", bean.getTitle().toString()));
                break;
            case "2":
                holder.setText(R.id.anchor_shop_tv_title, TextViewHelper.setLeftImage(getContext(), "5", bean.getTitle().toString()));
                break;
            case "3":
                holder.setText(R.id.anchor_shop_tv_title, TextViewHelper.setLeftImage(getContext(), "6", bean.getTitle().toString()));
                break;
            default:
                break;


        }
        // These are filled on every row, including type "0" rows where the progress row is hidden.
        pb_bar.setProgress(bean.getPercent());
        holder.setText(R.id.tv_bought, "已抢" + bean.getSales() + "件");
        holder.setText(R.id.tv_percent, String.format("%d%s", bean.getPercent(), "%"));

    }
}
