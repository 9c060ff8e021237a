/*
 * Binds product rows for adding goods to a live room, with paging through LoadMoreModule. Activity
 * type "0" shows remaining stock, and types "1" to "3" show a sales progress row and an icon
 * before the title. Tapping the add button posts an EventMsg tagged "add_shop_live" with the bean
 * on EventBus. It then greys the button in place without changing the bean's is_choose, so the
 * next rebind draws the button from is_choose again.
 */
package com.zenvetix.study.ui.live.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.AddGoodsBean;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zenvetix.study.utils.TextViewHelper;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

public class AddLiveShopAdapter extends BaseQuickAdapter<AddGoodsBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {


    public AddLiveShopAdapter() {
        super(R.layout.item_shop_cat_live);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, AddGoodsBean.DataBean bean) {
        TextView kc = holder.itemView.findViewById(R.id.anchor_shop_tv_liu);
        TextView tv_fb = holder.itemView.findViewById(R.id.anchor_shop_tv_si);
        TextView tv_earn = holder.itemView.findViewById(R.id.anchor_shop_tv_wu);
        TextView xh = holder.itemView.findViewById(R.id.add_tv_xh);
        AutoRelativeLayout rl_jd = holder.itemView.findViewById(R.id.anchor_shop_rl_jd);
        ProgressBar pb_bar = holder.itemView.findViewById(R.id.pb_bar);
        holder.setImageManager(getContext(), R.id.anchor_shop_iv, bean.getImage());
        // Types other than "0" to "3" change neither the stock label nor the progress row, and
        // they leave the title view unset.
        if (bean.getActivity().getType().equals("0")) {
            holder.setText(R.id.anchor_shop_tv_yi,bean.getTitle());
            kc.setVisibility(View.VISIBLE);
            rl_jd.setVisibility(View.GONE);
            kc.setText("剩余库存：" + bean.getStock());
        } else if (bean.getActivity().getType().equals("1")) {
            kc.setVisibility(View.GONE);
            rl_jd.setVisibility(View.VISIBLE);
            holder.setText(R.id.anchor_shop_tv_yi, TextViewHelper.setLeftImage(getContext(), "4", bean.getTitle()));
            pb_bar.setProgress(bean.getPercent());
            holder.setText(R.id.tv_bought, "已抢" + bean.getSales() + "件");
            // A percent of 45 is shown as "45%", and the same value drives the progress bar.
            holder.setText(R.id.tv_percent, String.format("%d%s", bean.getPercent(), "%"));

        } else if (bean.getActivity().getType().equals("2")) {
            kc.setVisibility(View.GONE);
            rl_jd.setVisibility(View.VISIBLE);
            holder.setText(R.id.anchor_shop_tv_yi, TextViewHelper.setLeftImage(getContext(), "5", bean.getTitle()));
            pb_bar.setProgress(bean.getPercent());
            holder.setText(R.id.tv_bought, "已抢" + bean.getSales() + "件");
            holder.setText(R.id.tv_percent, String.format("%d%s", bean.getPercent(), "%"));

        } else if (bean.getActivity().getType().equals("3")) {
            kc.setVisibility(View.GONE);
            rl_jd.setVisibility(View.VISIBLE);
            holder.setText(R.id.anchor_shop_tv_yi, TextViewHelper.setLeftImage(getContext(), "6", bean.getTitle()));
            pb_bar.setProgress(bean.getPercent());
            holder.setText(R.id.tv_bought, "已抢" + bean.getSales() + "件");
            holder.setText(R.id.tv_percent, String.format("%d%s", bean.getPercent(), "%"));

        }
        // The sequence label is hidden on every row.
        xh.setVisibility(View.GONE);
        holder.setText(R.id.anchor_shop_tv_er, "¥" + bean.getDel_price());
        TextView moeny_old = holder.itemView.findViewById(R.id.anchor_shop_tv_er);
        moeny_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线
        // For price "12" and integral 3 this is "￥12+3 积土币", and the last three characters "积土币"
        // get the zoomOutTextSize treatment; with no integral only the price is shown.
        final String price = String.format("￥%s+%d 积土币", bean.getPrice(), bean.getIntegral());
        if (bean.getIntegral() > 0) {
            holder.setText(R.id.anchor_shop_tv_san, TextSizeUtils.zoomOutTextSize(price, price.length() - 3, price.length()));
        } else {
            holder.setText(R.id.anchor_shop_tv_san, String.format("￥%s", bean.getPrice()));
        }


        if (bean.getIs_choose() == 1) {
            tv_fb.setText("已添加");
            TextSizeUtils.setbg(tv_fb, "#CCCCCC");
        } else {
            // The earn label's red background and text colour are set only on this not-yet-added
            // branch.
            tv_earn.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.savenotice_bg));
            tv_earn.setTextColor(Color.RED);
            tv_fb.setText("添加");
            TextSizeUtils.setbg(tv_fb, "#E53C40");
        }
        // Unlike AddCommodityAdapter, only a positive share profit is shown, so a negative value
        // hides the label.
        if (bean.getShare_profit() > 0) {
            tv_earn.setVisibility(View.VISIBLE);
            tv_earn.setText("赚¥" + bean.getShare_profit());
        } else {
            tv_earn.setVisibility(View.GONE);
        }
        // Each click posts the event, even when the button already reads "已添加".
        tv_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventMsg("add_shop_live", bean));
                tv_fb.setText("已添加");
                TextSizeUtils.setbg(tv_fb, "#CCCCCC");

            }
        });

    }
}
