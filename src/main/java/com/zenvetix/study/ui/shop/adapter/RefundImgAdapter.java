/*
 * Shows a row of refund photo strings in which the value "0" marks the add-photo slot. That slot
 * shows a camera icon, hides the delete icon, and is the only item whose tap reaches the listener.
 * Any other string loads as an image with the delete icon shown.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;

public class RefundImgAdapter extends BaseQuickAdapter<String, BaseRecyclerHolder> {
    /**
     * Null until set; taps on the add slot do nothing until then.
     */
    private OnClickListener onClickListener;

    public RefundImgAdapter() {
        super(R.layout.item_refund_img);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, String item) {
        // equals is called on the item, so the list must not hold null.
        if (item.equals("0")) {
            holder.setImageResource(R.id.iv_image, R.mipmap.camera_icon);
            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
        } else {
            holder.setImageManager(getContext(), R.id.iv_image, item);
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(v -> {
            // The check repeats inside the listener, so taps on real photos never reach the host.
            // The position is read at tap time, so it is current even after the list changes.
            if (item.equals("0")) {
                if (onClickListener != null) {
                    onClickListener.onItemClicked(holder.getAdapterPosition());
                }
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
