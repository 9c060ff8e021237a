/*
 * Shows the photos attached to one review. An entry whose url is "0" is drawn as the camera tile;
 * any other entry loads its image and gets a delete icon. Taps report the position and a type code
 * through OnClickListener: 1 for delete, 2 for the camera tile.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.EvaluateBean;

public class EvaluateImgAdapter extends BaseQuickAdapter<EvaluateBean.DataBean.ImageData, BaseRecyclerHolder> {
    public EvaluateImgAdapter() {
        super(R.layout.item_evaluate_img);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, EvaluateBean.DataBean.ImageData item) {
        if (item.url.equals("0")) {//点击照片
            holder.setImageResource(R.id.iv_image, R.mipmap.camera_icon);
            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
        } else {
            holder.setImageManager(getContext(), R.id.iv_image, item.url);
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }
        // The row tap reports only the camera tile. Tapping a real photo does nothing, and its
        // delete icon is its only action.
        holder.itemView.setOnClickListener(v -> {
            if (item.url.equals("0")) {//点击照片
                if (onClickListener != null){
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout
                    // update is pending, so receivers should check it before indexing.
                    onClickListener.onItemClicked(holder.getAdapterPosition(),2);
                }
            }
        });
        holder.getView(R.id.iv_delete).setOnClickListener(v -> {
            if (onClickListener != null){
                onClickListener.onItemClicked(holder.getAdapterPosition(),1);
            }
        });
    }

    private OnClickListener onClickListener;
    public interface OnClickListener {
        //1删除图片 2拍照
        void onItemClicked(int position, int type);
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
