/*
 * Binds valid cart entries and turns their controls into coded callbacks with the row's adapter
 * position: 0 for the checkbox, 1 for minus, 2 for plus and 3 for the sku text. The adapter never
 * changes num or isCheck itself, so the listener owner must update the bean and refresh the row.
 * Tapping elsewhere on the row opens GoodsDetailsActivity for the product.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.CartBean;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;
import com.zenvetix.study.utils.TextSizeUtils;

public class ShoppingCartAdapter extends BaseQuickAdapter<CartBean.ValidBean, BaseRecyclerHolder> {

    private OnClickListener onClickListener;

    public ShoppingCartAdapter() {
        super(R.layout.item_shopping_cart);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, CartBean.ValidBean item) {
        //设置选中状态
        CheckBox checkBox = holder.getView(R.id.cb_shopping_cart);
        // The checked state is reset from isCheck on every bind, because recycled rows keep their
        // last state.
        if (item.isCheck) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        holder.setText(R.id.tv_goods_title, item.title).setText(R.id.tv_goods_desc, item.sku).setText(R.id.tv_number, String.valueOf(item.num));

        // The styled range is the last three characters, 积土币: price 5 and integral 10 give "￥5+10
        // 积土币", length 9, range 6 to 9.
        String text = String.format("￥%s+%d 积土币", item.goods_info.price, item.goods_info.integral);
        if (item.goods_info.integral > 0) {
            holder.setText(R.id.tv_goods_price, TextSizeUtils.zoomOutTextSize(text, text.length() - 3, text.length()));
        } else {
            holder.setText(R.id.tv_goods_price, String.format("￥%s", item.goods_info.price));
        }

        // Glide.with(itemView) ties the request to the lifecycle of the screen holding that view.
        Glide.with(holder.itemView).load(item.goods_info.image).into((ImageView) holder.getView(R.id.iv_goods_icon));

        holder.getView(R.id.btn_sub).setOnClickListener(v -> {
            // item.num is read at tap time, so the floor of 1 holds even if the bean changed after
            // binding; at num 1 the minus tap is silently dropped.
            if (item.num > 1) {
                if (onClickListener != null) {
                    onClickListener.onItemClicked(1,holder.getAdapterPosition());//1 减
                }
            }
        });
        holder.getView(R.id.btn_add).setOnClickListener(v -> {
            if (onClickListener != null) {
                // Plus is passed on only while num is below can_buy_num, e.g. with a limit of 3,
                // taps at num 1 and 2 pass; at 3 the toast shows instead.
                if (item.goods_info.can_buy_num > item.num) {
                    onClickListener.onItemClicked(2,holder.getAdapterPosition());//2 加
                } else {
                    Toast.makeText(getContext(), "超出购买限制数量", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.getView(R.id.cb_shopping_cart).setOnClickListener(v -> {
            if (onClickListener != null) {

                onClickListener.onItemClicked(0,holder.getAdapterPosition());//0 选中
            }
        });
        holder.getView(R.id.tv_goods_desc).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClicked(3,holder.getAdapterPosition());//3 规格
            }
        });
        holder.itemView.setOnClickListener(v -> {

            Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
            // Type "0" is sent with product_id here, while SimpleAdapter sends "1" with its item
            // id.
            intent.putExtra("id", item.product_id);
            intent.putExtra("type", "0");
            getContext().startActivity(intent);

        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClicked(int type,int i);//0 选中  1 减  2 加 3 规格
    }
}
