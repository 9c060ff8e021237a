/*
 * Binds usable coupons into the goods-coupon layout with price, title, validity, remark and
 * minimum spend, and shows a check mark on any coupon whose isUse flag is set.
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.ConfirmOrderBean;
import com.zenvetix.study.utils.TextSizeUtils;

public class CouponValidAdapter extends BaseQuickAdapter<ConfirmOrderBean.OrderBean.CouponsBean.ValidBean, BaseRecyclerHolder> {
    public CouponValidAdapter() {
        super(R.layout.item_goods_coupon);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, ConfirmOrderBean.OrderBean.CouponsBean.ValidBean item) {
        holder.setText(R.id.tv_coupon_price, TextSizeUtils.zoomOutTextSize(String.format("￥%s",item.coupon_price), 0, 1));
        holder.setText(R.id.tv_coupon_type, item.coupon_title);
        holder.setText(R.id.tv_coupon_valid_time, item.use_time);
        holder.setText(R.id.tv_coupon_explain, item.remark);
        holder.setText(R.id.tv_coupon_condition,String.format("满%s元可减",item.use_min_price));
        // Both branches set the check mark, so a recycled row drops the mark of the coupon it
        // showed before. The selection itself lives in each item's isUse.
        if (item.isUse) {
            holder.setVisible(R.id.iv_check,true);
        } else {
            holder.setVisible(R.id.iv_check,false);
        }
    }
}
