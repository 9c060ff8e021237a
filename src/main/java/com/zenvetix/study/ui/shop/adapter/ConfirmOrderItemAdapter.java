/*
 * Binds a product inside a confirm-order group to a compact row of image, title, sku, price and
 * quantity. A points-deduction note and rule icon appear only when integral is above zero.
 * ConfirmOrderAdapter creates one of these per group and forwards rule-icon taps from
 * OnClickListener to its own listener.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.ConfirmOrderBean;

public class ConfirmOrderItemAdapter extends BaseQuickAdapter<ConfirmOrderBean.OrderBean.ProductBean, BaseRecyclerHolder> {
    public ConfirmOrderItemAdapter() {
        super(R.layout.item_confirm_order_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, ConfirmOrderBean.OrderBean.ProductBean item) {
        holder.setImageManager(getContext(),R.id.iv_goods_icon,item.image);
        // Quantity is formatted with %s, so num of any type formats; for example, 2 gives x2.
        holder.setText(R.id.tv_goods_title,item.title)
              .setText(R.id.tv_goods_sku,item.sku)
              .setText(R.id.tv_goods_price,String.format("￥%s",item.price))
              .setText(R.id.tv_goods_num,String.format("x%s",item.num));
        // Both branches set visibility because rows are recycled: an integral of 0 hides a note
        // and icon left visible by an earlier product.
        if (item.integral > 0) {
            holder.setText(R.id.tv_explain, String.format("积土币最多可抵扣%s元", item.integral));
            holder.getView(R.id.tv_explain).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_rule).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_explain).setVisibility(View.GONE);
            holder.getView(R.id.iv_rule).setVisibility(View.GONE);
        }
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
