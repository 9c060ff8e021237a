/*
 * Shows one order group on the confirm-order page: the subtotal plus postage, the item count, the
 * usable coupon count and the postage text, followed by a nested vertical list of its products
 * drawn by ConfirmOrderItemAdapter. A tap on a product's rule icon passes from the nested adapter
 * to this adapter's OnClickListener without any position.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.ConfirmOrderBean;

@SuppressLint("SetTextI18n")
public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderBean.OrderBean, BaseRecyclerHolder> {

    public ConfirmOrderAdapter() {
        super(R.layout.item_confirm_order);
    }

    /**
     * Both fields are reassigned on every bind, so they only ever refer to the most recently bound
     * row.
     */
    private ConfirmOrderItemAdapter goodsAdapter;
    private RecyclerView recyclerView;
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseRecyclerHolder holder, ConfirmOrderBean.OrderBean item) {
        holder.setText(R.id.tv_goods_subtotal, String.format("￥%s", item.subtotal_price + item.postage))
              .setText(R.id.tv_goods_total, String.format("共%d件", item.subtotal_num));
        // The count is shown only when coupons exists and has at least one valid entry. Otherwise
        // the text is cleared, so a recycled row does not keep a stale count.
        if (item.coupons != null && item.coupons.valid.size()>0) {
            holder.setText(R.id.tv_coupon_can_use_num, String.format("可用优惠券%s张", item.coupons.valid.size()));
        } else {
            holder.setText(R.id.tv_coupon_can_use_num, "");
        }
        // A postage of zero or less shows the free-shipping label instead of a price.
        if (item.postage > 0){
            holder.setText(R.id.tv_postage,String.format("￥%s",item.postage));
        } else {
            holder.setText(R.id.tv_postage, "快递 包邮");
        }
        recyclerView = holder.getView(R.id.rv_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        goodsAdapter = new ConfirmOrderItemAdapter();
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setNewInstance(item.product);
        goodsAdapter.setOnClickListener(() -> {
            if (onClickListener != null) {
                onClickListener.itemClick();
            }
        });
    }

    private OnClickListener onClickListener;
    public interface OnClickListener {
        void itemClick();
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
