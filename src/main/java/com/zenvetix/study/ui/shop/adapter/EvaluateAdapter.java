package com.zenvetix.study.ui.shop.adapter;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.EvaluateBean;

@SuppressLint("SetTextI18n")
public class EvaluateAdapter extends BaseQuickAdapter<EvaluateBean.DataBean, BaseRecyclerHolder> {

    public EvaluateAdapter() {
        super(R.layout.item_evaluate);
    }

    private RecyclerView rvImage;
    private EvaluateImgAdapter adapter;

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseRecyclerHolder holder, EvaluateBean.DataBean item) {
        holder.setImageManager(getContext(),R.id.iv_image,item.image);
        holder.setText(R.id.tv_title,item.title);
        rvImage = holder.getView(R.id.rv_image);
        rvImage.setLayoutManager(new GridLayoutManager(getContext(),4));
        adapter = new EvaluateImgAdapter();
        rvImage.setAdapter(adapter);
        adapter.setNewInstance(item.imageData);
        adapter.setOnClickListener((position, type) -> {
            if (onClickListener != null) {
                onClickListener.onItemClicked(position, type, holder.getAdapterPosition());
            }
        });
    }

    public OnClickListener onClickListener;
    public interface OnClickListener {

        //1删除图片 2拍照
        void onItemClicked(int position, int type, int pos);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
