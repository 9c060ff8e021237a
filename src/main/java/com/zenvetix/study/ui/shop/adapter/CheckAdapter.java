/*
 * Binds each Reason to a row showing its message and a checkbox that mirrors item.isCheck, and
 * reports a tap on the box only as the row position through OnCheckListener.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.Reason;

public class CheckAdapter extends BaseQuickAdapter<Reason, BaseRecyclerHolder> {

    public CheckAdapter() {
        super(R.layout.item_check);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, Reason item) {
        holder.setText(R.id.tv_msg, item.message);
        CheckBox cb = holder.getView(R.id.cb_check);
        if (item.isCheck) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        // A tap toggles the box on screen, but item.isCheck is left unchanged here. The listener
        // must update the Reason, or the next bind resets the box to the old value.
        holder.getView(R.id.cb_check).setOnClickListener(v -> {
            if (onCheckListener != null) {
                onCheckListener.onChecked(holder.getAdapterPosition());
            }
        });
    }

    private OnCheckListener onCheckListener;

    public interface OnCheckListener {
        void onChecked(int position);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }
}
