/*
 * Renders refund reason chips. A checked item gets white text on order_button; an unchecked one
 * gets black_3 text on order_left_button. A tap only reports the position; this adapter never
 * changes isCheck. The host must update the flags and refresh the list for the new selection to
 * show.
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.Reason;

public class RefundTabAdapter extends BaseQuickAdapter<Reason, BaseRecyclerHolder> {
    /**
     * Null until set; taps are ignored before then.
     */
    private OnClickListener onClickListener;

    public RefundTabAdapter() {
        super(R.layout.item_refund_tab);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, Reason item) {
        // Both color and background are set in each branch, so a recycled chip never keeps the
        // look of its earlier item.
        holder.setText(R.id.tv_message, item.message);
        if (item.isCheck) {
            holder.setTextColor(R.id.tv_message, getContext().getResources().getColor(R.color.white));
            holder.setBackgroundResource(R.id.tv_message, R.drawable.order_button);
        } else {
            holder.setTextColor(R.id.tv_message, getContext().getResources().getColor(R.color.black_3));
            holder.setBackgroundResource(R.id.tv_message, R.drawable.order_left_button);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                // Reading the position at tap time keeps it correct after inserts or moves;
                // RecyclerView reports NO_POSITION (-1) for a row that is being removed.
                onClickListener.onItemClicked(holder.getAdapterPosition());
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClicked(int adapterPosition);
    }
}
