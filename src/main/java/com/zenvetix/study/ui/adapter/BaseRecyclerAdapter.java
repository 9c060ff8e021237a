/*
 * Single-layout RecyclerView adapter. Every row inflates the same layout id into a BaseViewHolder,
 * and subclasses fill it by implementing convert with the item at that position. The list passed
 * in is kept by reference, so changes to it show only after the caller notifies the adapter.
 */
package com.zenvetix.study.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements LoadMoreModule {
    private Context context;
    private int mLayoutId;
    private List<T> mData;

    public BaseRecyclerAdapter(Context context, int layoutid, List<T> data) {
        this.context = context;
        this.mLayoutId = layoutid;
        this.mData = data;

    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = BaseViewHolder.getRecyclerHolder(context, parent, mLayoutId);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The position indexes straight into the stored list, so the list must not shrink without
        // a notify call.
        convert(holder, mData.get(position));
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }
    /**
     * Called on every bind, including recycled holders, so it must set every view it touches.
     */
    public abstract void convert(BaseViewHolder holder, T t);
}
