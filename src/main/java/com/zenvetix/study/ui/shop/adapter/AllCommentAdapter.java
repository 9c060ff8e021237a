/*
 * Binds one product review: author, level icon, avatar, date, text, SKU, like state and count,
 * star rating, a picture grid and an optional merchant reply. Each bind builds a fresh
 * ImageAdapter for the three-column picture grid. Tapping a picture launches ImageBrowseActivity
 * with all of the review's pictures, the tapped index, and the author, SKU and text, under the
 * keys that activity reads.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.CommentBean;
import com.zenvetix.study.ui.shop.ImageBrowseActivity;

import java.util.ArrayList;

import per.wsj.library.AndRatingBar;

/**
 * 商品评论
 */

public class AllCommentAdapter extends BaseQuickAdapter<CommentBean.DataBean, BaseRecyclerHolder> {

    public AllCommentAdapter() {
        super(R.layout.item_goods_comment);
    }

    @Override
    protected void convert(final BaseRecyclerHolder helper, final CommentBean.DataBean item) {

        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_name, item.name);
        helper.setImageManager(getContext(), R.id.iv_level_icon, item.level_icon);
        helper.setImageManager(context, R.id.civ_head, item.avatar);
        helper.setText(R.id.tv_date, item.add_time);
        helper.setText(R.id.tv_comment_content, item.comment);
        helper.setText(R.id.tv_goods_sku, item.sku);
        helper.getView(R.id.all_goods_rule).setVisibility(View.VISIBLE);
        // An is_like of 0 selects R.mipmap.like; any other value selects R.mipmap.unlike.
        if (item.is_like == 0) {
            helper.setBackgroundResource(R.id.iv_icon, R.mipmap.like);
        } else {
            helper.setBackgroundResource(R.id.iv_icon, R.mipmap.unlike);
        }
        helper.setText(R.id.tv_like_num, String.format("%s", item.like_num));
        AndRatingBar ratingBar= (AndRatingBar) helper.getView(R.id.ratingBar);
        ratingBar.setRating(item.star);
        ImageAdapter adapter = new ImageAdapter();
        RecyclerView recyclerView = helper.getView(R.id.rv_comment_pic);
        // A new layout manager and adapter are set on every bind, replacing whatever a recycled
        // row held before.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(item.pics);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Copies the pictures into an ArrayList because putStringArrayListExtra accepts
                // only that type. The tapped index becomes the pager's start page, so the copy
                // must keep the same order.
                ArrayList<String> images = new ArrayList<>();
                for (int i = 0; i < item.pics.size(); i++) {
                    images.add(item.pics.get(i));
                }
                Intent intent = new Intent(getContext(), ImageBrowseActivity.class);
                intent.putStringArrayListExtra("images", images);
                intent.putExtra("position", position);
                intent.putExtra("name", item.name);
                intent.putExtra("sku", item.sku);
                intent.putExtra("comment", item.comment);
                context.startActivity(intent);
            }
        });
        // Rows are recycled, so both branches set visibility. An empty or null reply hides the
        // view with setGone.
        if (!TextUtils.isEmpty(item.merchant_reply_content)) {
            helper.setVisible(R.id.tv_reply, true);
            helper.setText(R.id.tv_reply, String.format("商家回复:%s", item.merchant_reply_content));
        } else {
            helper.setGone(R.id.tv_reply, true);
        }
    }

}
