/*
 * Binds one product of an order to a full order-goods row: title, sku, price, quantity, subtotal
 * plus postage, image and usable coupon count. When the product has points to spend, it also shows
 * a deduction note with a rule icon. Tapping the rule icon calls OnClickListener.onItemClicked
 * with no position or item.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.ConfirmOrderBean;

public class ConfirmOrderGoodsAdapter extends BaseQuickAdapter<ConfirmOrderBean.OrderBean.ProductBean, BaseRecyclerHolder> {
    public ConfirmOrderGoodsAdapter() {
        super(R.layout.item_order_goods_list);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, ConfirmOrderBean.OrderBean.ProductBean item) {
        holder.setText(R.id.tv_goods_title,item.title);
        holder.setText(R.id.tv_goods_sku,item.sku);
        holder.setText(R.id.tv_goods_price,String.format("￥%s",item.price));
        // num is formatted with %d, so it must be an integer type; a floating-point value would
        // throw IllegalFormatConversionException at bind time.
        holder.setText(R.id.tv_goods_num,String.format("x%d",item.num));
        holder.setText(R.id.tv_goods_total,String.format("共%d件",item.num));
        // An integral above zero shows both the note and the rule icon, and zero or less hides
        // both. Setting visibility in both branches also stops recycled rows from showing a
        // previous product's note.
        if (item.integral > 0) {
            holder.setText(R.id.tv_explain,String.format("积土币最多可抵扣%s元",item.integral));
            holder.getView(R.id.tv_explain).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_rule).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_explain).setVisibility(View.GONE);
            holder.getView(R.id.iv_rule).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_goods_subtotal,String.format("￥%s",item.subtotal_price + item.postage));
        holder.setImageManager(getContext(),R.id.iv_goods_icon,item.image);
        if (item.coupons != null && item.coupons.valid.size()>0) {
            holder.setText(R.id.tv_coupon_can_use_num,String.format("可用优惠券%s张",item.coupons.valid.size()));
        } else {
            holder.setText(R.id.tv_coupon_can_use_num,"");
        }
        // The listener is attached even while the icon is hidden, but a GONE view receives no
        // taps.
        holder.getView(R.id.iv_rule).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClicked();
            }
        });
    }

    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onItemClicked();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
