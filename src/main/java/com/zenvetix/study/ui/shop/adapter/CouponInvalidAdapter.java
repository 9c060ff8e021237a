/*
 * Binds coupons that cannot be used on the order into the same goods-coupon layout as
 * CouponValidAdapter. Each row shows price, title, validity, remark, minimum spend and the reason
 * the coupon is unusable.
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.ConfirmOrderBean;
import com.zenvetix.study.utils.TextSizeUtils;

public class CouponInvalidAdapter extends BaseQuickAdapter<ConfirmOrderBean.OrderBean.CouponsBean.InvalidBean, BaseRecyclerHolder> {
    public CouponInvalidAdapter() {
        super(R.layout.item_goods_coupon);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, ConfirmOrderBean.OrderBean.CouponsBean.InvalidBean item) {
        holder.setText(R.id.tv_coupon_price, TextSizeUtils.zoomOutTextSize(String.format("￥%s",item.coupon_price), 0, 1));
        holder.setText(R.id.tv_coupon_type, item.coupon_title);
        holder.setText(R.id.tv_coupon_valid_time, item.use_time);
        holder.setText(R.id.tv_coupon_explain, item.remark);
        // The reason row is always made visible and every text is tinted with colorTextHint, so
        // the shared layout reads as disabled. Because this adapter holds only invalid coupons,
        // its rows never need these changes undone.
        holder.setVisible(R.id.all_can_not_use_reason, true);
        holder.setText(R.id.tv_reason, item.unable_remark);
        holder.setText(R.id.tv_coupon_condition,String.format("满%s元可减",item.use_min_price));
        holder.setTextColorRes(R.id.tv_coupon_price, R.color.colorTextHint);
        holder.setTextColorRes(R.id.tv_coupon_type, R.color.colorTextHint);
        holder.setTextColorRes(R.id.tv_coupon_valid_time, R.color.colorTextHint);
        holder.setTextColorRes(R.id.tv_coupon_explain, R.color.colorTextHint);
        holder.setTextColorRes(R.id.tv_reason, R.color.colorTextHint);
        holder.setTextColorRes(R.id.tv_coupon_condition, R.color.colorTextHint);
    }
}
