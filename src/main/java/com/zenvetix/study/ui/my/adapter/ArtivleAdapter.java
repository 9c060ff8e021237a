/*
 * Binds article list rows. Each ArtivleBean.DataBean supplies a title, an author nickname, a
 * creation time and a list of cover URLs. convert uses the list's size to pick between one large
 * image view and a row of up to three small image slots. Implementing LoadMoreModule lets the
 * owning list attach the library's load-more paging to this adapter.
 */
package com.zenvetix.study.ui.my.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.ArtivleBean;
import com.zenvetix.study.ui.live.view.RoundImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ArtivleAdapter extends BaseQuickAdapter<ArtivleBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {
    public ArtivleAdapter() {
        super(R.layout.item_artivle);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, ArtivleBean.DataBean bean) {
        // Appending "" turns a null title into the text "null" instead of passing null to setText.
        holder.setText(R.id.item_artivle_tv_yi, bean.getTitle() + "");
        RoundImageView item_artivle_iv = (RoundImageView) holder.itemView.findViewById(R.id.item_artivle_iv);
        AutoLinearLayout item_artivle_ll = (AutoLinearLayout) holder.itemView.findViewById(R.id.item_artivle_ll);
        // Only exactly one cover selects the large image. Any other size fills up to indexes 0, 1
        // and 2, and a slot with no entry is hidden.
        if (bean.getCover().size() == 1) {
            item_artivle_iv.setVisibility(View.VISIBLE);
            item_artivle_ll.setVisibility(View.GONE);
            // Glide loads the only URL straight into the large view. The multi-slot path below
            // goes through the holder's setImageManager instead.
            Glide.with(getContext()).load(bean.getCover().get(0)).into(item_artivle_iv);
        } else {
            item_artivle_iv.setVisibility(View.GONE);
            item_artivle_ll.setVisibility(View.VISIBLE);
            int coverSize = bean.getCover().size();
            // Every slot's visibility is set again on each bind, so a recycled row that last
            // showed three covers hides the unused ones. For example, two covers show the first
            // two slots and hide the third. An empty list reaches this branch with all three slots
            // hidden.
            holder.setVisible(R.id.item_artivle_iv_llyi, coverSize > 0);
            holder.setVisible(R.id.item_artivle_iv_ller, coverSize > 1);
            holder.setVisible(R.id.item_artivle_iv_llsan, coverSize > 2);
            if (coverSize > 0) {
                holder.setImageManager(getContext(), R.id.item_artivle_iv_llyi, bean.getCover().get(0));
            }
            if (coverSize > 1) {
                holder.setImageManager(getContext(), R.id.item_artivle_iv_ller, bean.getCover().get(1));
            }
            if (coverSize > 2) {
                holder.setImageManager(getContext(), R.id.item_artivle_iv_llsan, bean.getCover().get(2));
            }
        }
        holder.setText(R.id.item_artivle_nickname, bean.getUser().getNickname());
        holder.setText(R.id.item_artivle_tv_er, bean.getCreate_time());
    }
}
