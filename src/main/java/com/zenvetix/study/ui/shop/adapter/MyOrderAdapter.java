/*
 * Turns each order into a card with its number, status and paid amount. The order's products go in
 * a nested vertical list run by a fresh MyOrderItemAdapter. A type badge and up to three action
 * buttons are also set, with labels and visibility picked from status, delivery_status,
 * express_type, type and can_comment. Tapping the card or any product row opens
 * OrderDetailsActivity. Button taps go to one host listener as the button's current text plus an
 * int, a string and an id, so the labels set in convert and the text checks in the click handlers
 * must match exactly.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.MyOrderBean;
import com.zenvetix.study.ui.shop.ui.OrderDetailsActivity;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.OrderBean, BaseRecyclerHolder> implements LoadMoreModule {
    /**
     * Stays null until setOnClickListener is called, and every button handler checks for null, so
     * button taps do nothing before then.
     */
    private OnClickListener onClickListener;
    private MyOrderItemAdapter myOrderItemAdapter;
    /**
     * recyclerView and button are reassigned on every bind and every click, so each holds only the
     * view from the latest row or tap. Each is read right after it is assigned.
     */
    private RecyclerView recyclerView;
    private Button button;

    public MyOrderAdapter() {
        super(R.layout.item_my_order);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, MyOrderBean.OrderBean item) {
        // For example, order_sn "A1" and pay_amount "9.90" give "订单A1" and "实付 ￥9.90".
        holder.setText(R.id.tv_order, String.format("订单%s", item.order_sn))
                .setText(R.id.tv_status, item._status)
                .setText(R.id.tv_price, String.format("实付 ￥%s", item.pay_amount));
        recyclerView = holder.getView(R.id.rv_list);
        // A recycled row keeps its nested RecyclerView, so the layout manager and adapter are
        // replaced on each bind. Nested scrolling is off so the outer list scrolls the whole card.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // A new item adapter per bind means a reused row never shows the previous order's
        // products; setNewInstance hands it this order's product list.
        myOrderItemAdapter = new MyOrderItemAdapter();
        recyclerView.setAdapter(myOrderItemAdapter);
        myOrderItemAdapter.setNewInstance(item.product);
        // A product-row tap opens the same detail screen as a tap on the card.
        myOrderItemAdapter.setOnClickListener(() -> gotoDetail(item.express_type, item.id));
        //0 普通订单 1 秒杀 2 砍价 3 拼团
        if (item.type == 0) {
            // Setting empty text and background resource 0 clears a badge left by an earlier
            // binding of this row. Types other than 0–3 change none of these views.
            holder.setText(R.id.tv_type, "");
            holder.setBackgroundResource(R.id.tv_type, 0);
            holder.getView(R.id.btn_middle).setVisibility(View.GONE);
        } else if (item.type == 1) {
            holder.setText(R.id.tv_type, "秒杀");
            holder.setTextColor(R.id.tv_type, getContext().getResources().getColor(R.color.colorF7B));
            holder.setBackgroundResource(R.id.tv_type, R.drawable.order_type_yellow);
            holder.getView(R.id.btn_middle).setVisibility(View.GONE);
        } else if (item.type == 2) {
            holder.setText(R.id.tv_type, "砍价");
            holder.setTextColor(R.id.tv_type, getContext().getResources().getColor(R.color.color9C));
            holder.setBackgroundResource(R.id.tv_type, R.drawable.order_type_purple);
            // The status block below runs after this one and sets btn_middle again in every branch
            // shown for status 0, 1, <0, 2 and 3, so this VISIBLE can be overridden.
            holder.getView(R.id.btn_middle).setVisibility(View.VISIBLE);
        } else if (item.type == 3) {
            holder.setText(R.id.tv_type, "拼团");
            holder.setTextColor(R.id.tv_type, getContext().getResources().getColor(R.color.colorRedE5));
            holder.setBackgroundResource(R.id.tv_type, R.drawable.order_type_red);
            holder.getView(R.id.btn_middle).setVisibility(View.GONE);
        }
        //订单状态 0待支付 1已支付 2已收货（待评价） 小于0已取消
        if (item.status == 0) {
            // Unpaid: cancel on the left and pay on the right, no middle button.
            holder.setText(R.id.btn_right, "去支付");
            holder.setText(R.id.btn_left, "取消订单");
            holder.getView(R.id.btn_left).setVisibility(View.VISIBLE);
            holder.getView(R.id.btn_right).setVisibility(View.VISIBLE);
            holder.getView(R.id.btn_middle).setVisibility(View.GONE);
        } else if (item.status == 1) {
            //发货状态 0未发货 大于0已发货
            if (item.delivery_status == 0 && item.express_type == 0) {
                holder.setText(R.id.btn_right, "提醒发货");
                holder.setText(R.id.btn_left, "申请退款");
                holder.getView(R.id.btn_middle).setVisibility(View.GONE);
                holder.getView(R.id.btn_left).setVisibility(View.VISIBLE);
                holder.getView(R.id.btn_right).setVisibility(View.VISIBLE);
                // Type 3 orders get a middle button labelled "拼团详情". The middle click handler
                // matches that text and sends join_id instead of id.
                if (item.type == 3) {
                    holder.getView(R.id.btn_middle).setVisibility(View.VISIBLE);
                    holder.setText(R.id.btn_middle, "拼团详情");
                } else {
                    holder.getView(R.id.btn_middle).setVisibility(View.GONE);
                }
            } else if (item.delivery_status > 0 && item.express_type == 0) {
                // The "查看物流" label makes the middle click send count_express and the first
                // product's express_id.
                holder.setText(R.id.btn_middle, "查看物流");
                holder.setText(R.id.btn_right, "确认收货");
                holder.setText(R.id.btn_left, "申请退款");
                holder.getView(R.id.btn_middle).setVisibility(View.VISIBLE);
                holder.getView(R.id.btn_left).setVisibility(View.VISIBLE);
                holder.getView(R.id.btn_right).setVisibility(View.VISIBLE);
            } else if (item.express_type == 1) {
                // express_type 1 shows only the left refund button.
                holder.setText(R.id.btn_left, "申请退款");
                holder.getView(R.id.btn_middle).setVisibility(View.GONE);
                holder.getView(R.id.btn_left).setVisibility(View.VISIBLE);
                holder.getView(R.id.btn_right).setVisibility(View.GONE);
            }
        } else if (item.status < 0) {
            // Cancelled orders (status below 0) show only the right button, relabelled to delete.
            // This check comes before status 2 and 3, which are positive, so the order of the two
            // checks does not change the result.
            holder.getView(R.id.btn_left).setVisibility(View.GONE);
            holder.getView(R.id.btn_middle).setVisibility(View.GONE);
            holder.getView(R.id.btn_right).setVisibility(View.VISIBLE);
            holder.setText(R.id.btn_right, "删除订单");
        } else if (item.status == 2) {
            // Received orders: with can_comment 1 all three buttons show; otherwise express_type 0
            // keeps logistics and after-sales; any other express_type shows only a middle
            // after-sales button. That last button falls to the middle handler's final case with
            // index 1.
            holder.getView(R.id.btn_middle).setVisibility(View.VISIBLE);
            holder.getView(R.id.btn_right).setVisibility(View.VISIBLE);
            if (item.can_comment == 1) {//可以评价
                holder.getView(R.id.btn_left).setVisibility(View.VISIBLE);
                holder.setText(R.id.btn_right, "去评价");
                holder.setText(R.id.btn_middle, "查看物流");
                holder.setText(R.id.btn_left, "申请售后");
            } else if (item.express_type == 0) {
                holder.getView(R.id.btn_left).setVisibility(View.VISIBLE);
                holder.getView(R.id.btn_right).setVisibility(View.GONE);
                holder.setText(R.id.btn_middle, "查看物流");
                holder.setText(R.id.btn_left, "申请售后");
            } else {
                holder.setText(R.id.btn_middle, "申请售后");
                holder.getView(R.id.btn_right).setVisibility(View.GONE);
                holder.getView(R.id.btn_left).setVisibility(View.GONE);
            }
        } else if (item.status == 3) {
            // The right label "开具发票" makes the right click handler send invoice_id in place of the
            // fixed index 2.
            holder.getView(R.id.btn_left).setVisibility(View.VISIBLE);
            holder.getView(R.id.btn_right).setVisibility(View.VISIBLE);
            holder.setText(R.id.btn_right, "开具发票");
            holder.setText(R.id.btn_left, "删除订单");
            if (item.express_type == 0) {
                holder.getView(R.id.btn_middle).setVisibility(View.VISIBLE);
                holder.setText(R.id.btn_middle, "查看物流");
            } else {
                holder.getView(R.id.btn_middle).setVisibility(View.GONE);
            }
        }
        // Listeners are set again on every bind, so each one captures the item currently shown in
        // this row.
        holder.itemView.setOnClickListener(v -> gotoDetail(item.express_type, item.id));
        // The left button always reports index 0, whatever its label.
        holder.getView(R.id.btn_left).setOnClickListener(v -> {
            if (onClickListener != null) {
                // The label is read when the tap happens, so it matches the latest convert for
                // this holder.
                button = holder.getView(R.id.btn_left);
                onClickListener.onItemClick(button.getText().toString(), 0, item.pay_amount, item.id);
            }
        });
        // Right button: invoice_id for the invoice label, otherwise index 2, with pay_amount and
        // id.
        holder.getView(R.id.btn_right).setOnClickListener(v -> {
            if (onClickListener != null) {
                button = holder.getView(R.id.btn_right);
                if (button.getText().toString().equals("开具发票")) {
                    onClickListener.onItemClick(button.getText().toString(), item.invoice_id, item.pay_amount, item.id);
                } else {
                    onClickListener.onItemClick(button.getText().toString(), 2, item.pay_amount, item.id);
                }
            }
        });
        // Middle button: the logistics label sends count_express as the index and
        // item.product.get(0).express_id in the amount slot, so product must hold at least one
        // entry. The group label sends 2 with join_id. Any other label sends 1 with id.
        holder.getView(R.id.btn_middle).setOnClickListener(v -> {
            if (onClickListener != null) {
                button = holder.getView(R.id.btn_middle);
                if (button.getText().toString().equals("查看物流")) {
                    onClickListener.onItemClick(button.getText().toString(), item.count_express, String.valueOf(item.product.get(0).express_id), item.id);
                } else if (button.getText().toString().equals("拼团详情")) {
                    onClickListener.onItemClick(button.getText().toString(), 2, item.pay_amount, item.join_id);
                } else {
                    onClickListener.onItemClick(button.getText().toString(), 1, item.pay_amount, item.id);
                }
            }
        });
    }

    /**
     * Passes express_type and the order id as the extras "express_type" and "order_id", then
     * starts the detail screen from the adapter's context.
     */
    private void gotoDetail(int express_type, int orderId) {
        Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
        intent.putExtra("express_type", express_type);
        intent.putExtra("order_id", orderId);
        getContext().startActivity(intent);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * index and amount change meaning by button: fixed codes 0, 1 or 2, invoice_id or
     * count_express for the index, and pay_amount or an express_id string for the amount. orderId
     * is id, or join_id for group details.
     */
    public interface OnClickListener {
        void onItemClick(String status, int index, String amount, Integer orderId);
    }
}
