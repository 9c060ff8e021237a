/*
 * Lists stores with name, phone, address and opening hours. When a row's checkbox is clicked, it
 * hands that row's StoreInfo object itself, rather than a position, to OnClickListener.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.StoreBean;

public class SelectStoreAdapter extends BaseQuickAdapter<StoreBean.DataBean.StoreInfo, BaseRecyclerHolder> {

    /**
     * Null until setOnClickListener is called; clicks before that are ignored.
     */
    private OnClickListener onClickListener;

    public SelectStoreAdapter() {
        super(R.layout.item_select_store);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, StoreBean.DataBean.StoreInfo item) {
        // day_time is shown after the "营业时间: " label.
        holder.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_phone, item.phone)
                .setText(R.id.tv_address, item.address)
                .setText(R.id.tv_time, String.format("营业时间: %s", item.day_time));

        // Only the checkbox click is wired here; this adapter never sets the checkbox's checked
        // state.
        holder.getView(R.id.cb_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null){
                    onClickListener.onItemClicked(item);
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClicked(StoreBean.DataBean.StoreInfo info);
    }
}
