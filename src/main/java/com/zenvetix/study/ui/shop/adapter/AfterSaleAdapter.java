/*
 * Binds after-sale rows: product image, order number, title, quantity, SKU and two status texts.
 * It then picks which action button to show from status and type. Tapping a visible button reports
 * the record id to the OnClickListener set by the caller. Tapping the row opens
 * RefundDetailActivity for that id.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.AfterSaleBean;
import com.zenvetix.study.ui.shop.ui.RefundDetailActivity;

public class AfterSaleAdapter extends BaseQuickAdapter<AfterSaleBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {
    public AfterSaleAdapter() {
        super(R.layout.item_after_sale);
    }

    private Button button;

    @Override
    protected void convert(BaseRecyclerHolder helper, AfterSaleBean.DataBean item) {
        helper.setImageManager(getContext(), R.id.iv_image, item.product.image);
        helper.setText(R.id.tv_order, String.format("订单%s", item.order_sn))
                .setText(R.id.tv_title, item.product.title)
                .setText(R.id.tv_num, String.format("X%s", item.product.num))
                .setText(R.id.tv_sku, item.product.sku)
                .setText(R.id.tv_status, item._status)
                .setText(R.id.tv_order_status, item.state);
        // Example: status 1 with type 2 shows only the right "寄回商品" button and labels the amount
        // as a refund. Status 3 with type 2 shows only the left "查看物流" button and labels the
        // amount as paid. A type of 0 or less, or a status below 1, hides both buttons.
        if (item.status == 1 && item.type > 0) {
            helper.getView(R.id.btn_right).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_left).setVisibility(View.GONE);
            helper.setText(R.id.btn_right, "寄回商品");
            helper.setText(R.id.tv_price, String.format("退款金额 ￥%s", item.refund_amount));
        } else if (item.status > 1 && item.type > 0) {
            helper.setText(R.id.tv_price, String.format("实付 ￥%s", item.refund_amount));
            helper.getView(R.id.btn_right).setVisibility(View.GONE);
            helper.getView(R.id.btn_left).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_left, "查看物流");
        } else {
            helper.setText(R.id.tv_price, String.format("退款金额 ￥%s", item.refund_amount));
            helper.getView(R.id.btn_left).setVisibility(View.GONE);
            helper.getView(R.id.btn_right).setVisibility(View.GONE);
        }
        helper.getView(R.id.btn_left).setOnClickListener(v -> {
            if (onClickListener != null) {
                // The second argument differs per button: the left passes its current label, and
                // the right passes item.address. The listener therefore receives either a button
                // label or an address.
                button = helper.getView(R.id.btn_left);
                onClickListener.onItemClicked(item.id, button.getText().toString());
            }
        });
        helper.getView(R.id.btn_right).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClicked(item.id, item.address);
            }
        });
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), RefundDetailActivity.class);
            // The record id travels under the "order_id" key.
            intent.putExtra("order_id", item.id);
            getContext().startActivity(intent);
        });

    }

    public interface OnClickListener {
        /**
         * 点击事件
         *
         * @param id 订单id
         */
        void onItemClicked(int id, String type);
    }

    /**
     * Stays null until setOnClickListener is called; while it is null, button taps do nothing.
     */
    public OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
