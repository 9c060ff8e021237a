/*
 * Lists coupons in a dialog with price, title, validity period, minimum spend and remark, on
 * alternating backgrounds, each marked by whether the user has already received it. Implementing
 * LoadMoreModule lets the BaseQuickAdapter library add load-more paging to the list.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.CouponBean;
import com.zenvetix.study.utils.TextSizeUtils;

@SuppressLint("SetTextI18n")
public class CouponDialogAdapter extends BaseQuickAdapter<CouponBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {
    public CouponDialogAdapter() {
        super(R.layout.item_coupon_list);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, CouponBean.DataBean item) {
        holder.setText(R.id.tv_coupon_price, TextSizeUtils.zoomOutTextSize(String.format("￥%s",item.coupon_price), 0, 1));
        holder.setText(R.id.tv_coupon_title,item.title);
        holder.setText(R.id.tv_coupon_use_time,item.use_time);
        holder.setText(R.id.tv_coupon_use_min_price,String.format("满%s元可减",item.use_min_price));
        holder.setText(R.id.tv_coupon_remark,item.remark);
        // The background alternates by the parity of the adapter position: selector_coupon_bg_red
        // at 0, selector_coupon_bg_purple at 1, red again at 2.
        if (holder.getAdapterPosition() % 2 == 0) {
            holder.setBackground(getContext(),R.id.all_coupon_bg,R.drawable.selector_coupon_bg_red);
        } else {
            holder.setBackground(getContext(),R.id.all_coupon_bg,R.drawable.selector_coupon_bg_purple);
        }
        // The received state sets selected on both the background and the button, so their
        // selectors switch together. Only is_receive values 0 and 1 change them.
        if (item.is_receive == 0) {//未领取
            holder.setSelected(R.id.all_coupon_bg, false);
            holder.setSelected(R.id.btn_coupon_get, false);
            holder.setText(R.id.btn_coupon_get, "立即领取");
        } else if (item.is_receive == 1) {//已领取
            holder.setSelected(R.id.all_coupon_bg, true);
            holder.setSelected(R.id.btn_coupon_get, true);
            holder.setText(R.id.btn_coupon_get, "已领取");
        }
    }
}
