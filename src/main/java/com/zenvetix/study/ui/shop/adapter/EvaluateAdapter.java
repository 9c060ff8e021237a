/*
 * Builds one review form per ordered product: image and title, a four-column grid of attached
 * photos, a text box, a star rating and an anonymous checkbox. Entered text, stars and the
 * anonymous flag are written straight back into each EvaluateBean.DataBean, so the caller reads
 * the finished reviews from the data list. Taps in the photo grid are forwarded through
 * OnClickListener with the photo index, the action type and this row's position.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.EvaluateBean;

import per.wsj.library.AndRatingBar;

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
        // pos is read from the holder at tap time, so it still matches the row after the list
        // shifts. position and type come from EvaluateImgAdapter.
        adapter.setOnClickListener((position, type) -> {
            if (onClickListener != null) {
                onClickListener.onItemClicked(position, type, holder.getAdapterPosition());
            }
        });
        // The review is kept in the item as it is entered, since a row off screen has no views.
        // A recycled row's watcher still writes to the item it showed before, so it is replaced.
        EditText etContent = holder.getView(R.id.et_content);
        etContent.removeTextChangedListener((TextWatcher) etContent.getTag());
        etContent.setText(item.comment);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.comment = s.toString();
            }
        };
        etContent.addTextChangedListener(watcher);
        // The watcher is kept in the view's untagged tag, so that tag must not be used for
        // anything else on this EditText.
        etContent.setTag(watcher);
        AndRatingBar ratingBar = holder.getView(R.id.rb_bar);
        // Each listener is replaced before its value is set. Otherwise setting this item's rating
        // or check state would reach a listener still bound to the previous item and overwrite
        // that item's data.
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> item.star = rating);
        ratingBar.setRating(item.star);
        CheckBox checkBox = holder.getView(R.id.cb_check);
        checkBox.setOnCheckedChangeListener((button, checked) -> item.anonymous = checked);
        checkBox.setChecked(item.anonymous);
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
