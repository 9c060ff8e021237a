/*
 * Left-hand list of top-level categories that marks one row as selected. setData copies the
 * caller's list into the adapter's own list and redraws. onBindViewHolder paints the selected row
 * with the highlight color and tag icon, paints the others white, and stores the row's position in
 * its tag. The adapter is the click listener for every row and forwards that tag to
 * OnItemClickListener.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetix.study.R;
import com.zenvetix.study.model.bean.CategoryChildBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部商品分类
 */
public class Category1Adapter extends RecyclerView.Adapter<Category1Adapter.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    /**
     * The adapter's own copy, which setData clears and refills. Adding or removing items in the
     * caller's list afterwards does not affect it.
     */
    private List<CategoryChildBean.DataBean> mDatas = new ArrayList<>();
    /**
     * Starts at 0, so the first category is highlighted before any tap.
     */
    private int selectedPosition = 0;//选中的位置
    private OnItemClickListener mOnItemClickListener = null;
    private LayoutInflater inflater;
    private View viewClassify;

    public Category1Adapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);

    }

    public void setData(List<CategoryChildBean.DataBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_category1, parent, false);
        // 将创建的View注册点击事件
        MyViewHolder vh = new MyViewHolder(v);
        // One listener instance serves all rows, so the tapped row is recovered from the view's
        // tag, not from the holder.
        v.setOnClickListener(this);
        return vh;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        //填充布局和数据
        holder.tv.setText(mDatas.get(position).cate_name);
        // Rows are recycled, so both branches reset the background, the selected state and the
        // icon.
        if (position == selectedPosition) {
            holder.tv.setBackgroundColor(mContext.getResources().getColor(R.color.colorBottomLayout));
            holder.tv.setSelected(true);
            holder.iv.setVisibility(View.VISIBLE);
        } else {
            holder.tv.setBackgroundColor(Color.WHITE);
            holder.tv.setSelected(false);
            holder.iv.setVisibility(View.GONE);
        }

//        将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(final View v) {
        //注意这里使用getTag方法获取数据
        if (mOnItemClickListener != null) {
            // The tag holds the position written by the latest onBindViewHolder for this view.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * 自定义一个点击监听接口
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * 提供外部调用的点击事件注册方法
     *
     * @param listener 监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 自定义ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView iv;

        public MyViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv_category1);
            iv = (ImageView) view.findViewById(R.id.iv_tag);
        }

    }

    //设置选中的item的位置
    public void setSelectedPosition(int position) {
        // Only stores the value. The highlight moves only after the rows are rebound, for example
        // by notifyDataSetChanged.
        selectedPosition = position;
    }

    //获取选中的item的位置
    public int getSelectedPosition() {
        return selectedPosition;
    }

}
