/*
 * Renders each product review reply with author, avatar, level icon, date, text, star rating, an
 * optional merchant reply and a three-column grid of its pictures. Each bind builds a fresh
 * ImageAdapter for that grid. Tapping a picture opens ImageBrowseActivity, passing the full
 * picture list, the tapped index and the review's name, sku and comment as extras.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.CommentBean;
import com.zenvetix.study.model.bean.GoodsDetailsBean;
import com.zenvetix.study.ui.shop.ImageBrowseActivity;

import java.util.ArrayList;

import per.wsj.library.AndRatingBar;

public class CommentAdapter extends BaseQuickAdapter<GoodsDetailsBean.ReplyBean, BaseRecyclerHolder> {
    public CommentAdapter() {
        super(R.layout.item_goods_comment);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, GoodsDetailsBean.ReplyBean item) {
        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_name,item.name);
        helper.setImageManager(getContext(),R.id.iv_level_icon,item.level_icon);
        helper.setImageManager(context,R.id.civ_head,item.avatar);
        helper.setText(R.id.tv_date,item.add_time);
        helper.setText(R.id.tv_comment_content,item.comment);
        // The reply view is hidden explicitly when there is no merchant reply, because a recycled
        // row may still show the previous review's reply.
        if (!TextUtils.isEmpty(item.merchant_reply_content)) {
            helper.setText(R.id.tv_reply,String.format("商家回复：%s", item.merchant_reply_content));
            helper.getView(R.id.tv_reply).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_reply).setVisibility(View.GONE);
        }
        AndRatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setRating(item.star);
        // A new adapter and layout manager are set on every bind, so the grid shows this item's
        // pics rather than those of the row the view held before.
        ImageAdapter adapter = new ImageAdapter();
        RecyclerView recyclerView = helper.getView(R.id.rv_comment_pic);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(item.pics);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CommentBean.DataBean dataBean = new CommentBean.DataBean();
                dataBean.name = item.name;
                dataBean.sku = item.sku;
                dataBean.comment = item.comment;
                ArrayList<String> images = new ArrayList<>();
                // The pictures are copied into an ArrayList because putStringArrayListExtra takes
                // only that type. position is the index inside this grid, so tapping the third
                // picture sends 2.
                for (int i = 0; i < item.pics.size(); i++) {
                    images.add(item.pics.get(i));
                }
                Intent intent = new Intent(getContext(), ImageBrowseActivity.class);
                intent.putStringArrayListExtra("images",images);
                intent.putExtra("position",position);
                intent.putExtra("name",item.name);
                intent.putExtra("sku",item.sku);
                intent.putExtra("comment",item.comment);
                context.startActivity(intent);
            }
        });
    }
}
