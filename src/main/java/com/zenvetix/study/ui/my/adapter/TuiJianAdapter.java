/*
 * Turns each TuiJianBean into one item_tuijian row holding four nested lists. Articles and long
 * videos are laid out vertically, while short videos and live streams are laid out horizontally.
 * On every bind, convert builds a new BaseRecyclerAdapter for each list and shows or hides the
 * short-video, live and video titles by list size. Taps on articles, short videos and long videos
 * start detail activities through the shared intent field, and opening a long video first stops
 * RadioService. Live entries get no tap handling here.
 */
package com.zenvetix.study.ui.my.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.TuiJianBean;
import com.zenvetix.study.ui.adapter.BaseRecyclerAdapter;
import com.zenvetix.study.ui.adapter.BaseViewHolder;
import com.zenvetix.study.ui.home.RadioService;
import com.zenvetix.study.ui.home.activity.ArticleDetailActivity;
import com.zenvetix.study.ui.home.activity.VideoDetailActivity;
import com.zenvetix.study.ui.live.view.RoundImageView;
import com.zenvetix.study.ui.video.SmallVideoTActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

public class TuiJianAdapter extends BaseQuickAdapter<TuiJianBean, BaseRecyclerHolder> implements LoadMoreModule {
    /**
     * Overwritten on each tap, so it only holds the last intent that was started.
     */
    private Intent intent;
    private OnClickListener onClickListener;
    /**
     * Used as a temporary holder: it is reassigned four times per bind, and after convert it
     * refers to the live-stream adapter. Each RecyclerView keeps its own adapter through
     * setAdapter, so the reassignments do not detach earlier lists.
     */
    private BaseRecyclerAdapter mAdapter;

    public TuiJianAdapter() {
        super(R.layout.item_tuijian);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, TuiJianBean item) {
        final TuiJianBean dataBean = item;
        RecyclerView wzrlv = holder.itemView.findViewById(R.id.wzrlv);
        RecyclerView xsprlv = holder.itemView.findViewById(R.id.xsprlv);
        RecyclerView sprlv = holder.itemView.findViewById(R.id.sprlv);
        RecyclerView zbrlv = holder.itemView.findViewById(R.id.zbrlv);

        // size() is called directly, so each list getter must return a non-null list. The article
        // list has no title toggle here.
        if (item.getShort_video().size() > 0) {
            holder.getView(R.id.tv_small_video).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_small_video).setVisibility(View.GONE);
        }

        if (item.getLive().size() > 0) {
            holder.getView(R.id.tv_live_title).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_live_title).setVisibility(View.GONE);
        }

        if (item.getVideo().size() > 0) {
            holder.getView(R.id.tv_video_title).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_video_title).setVisibility(View.GONE);
        }


        // Built with the row's article list and a vertical layout manager set below.
        mAdapter = new BaseRecyclerAdapter<TuiJianBean.ArticleBean>(getContext(), R.layout.item_artivle, item.getArticle()) {
            @Override
            public void convert(BaseViewHolder holder, TuiJianBean.ArticleBean item) {
                holder.setText(R.id.item_artivle_tv_yi, "" + item.getTitle());
                holder.setText(R.id.item_artivle_nickname, item.getUser().getNickname());
                holder.setText(R.id.item_artivle_tv_er, item.getCreate_time());

                RoundImageView imageView = holder.itemView.findViewById(R.id.item_artivle_iv);
                AutoLinearLayout autoLinearLayoutLayout = holder.itemView.findViewById(R.id.item_artivle_ll);
                // Exactly one cover shows the single large image. Any other count takes the
                // three-thumbnail branch, which leaves a thumbnail empty when its cover is
                // missing.
                if (item.getCover().size() == 1) {
                    imageView.setVisibility(View.VISIBLE);
                    autoLinearLayoutLayout.setVisibility(View.GONE);
                    // The single cover goes into a RoundImageView without the rounded-corner
                    // transform used for the thumbnails.
                    Glide.with(getContext()).load(item.getCover().get(0)).into(imageView);
                } else {
                    imageView.setVisibility(View.GONE);
                    autoLinearLayoutLayout.setVisibility(View.VISIBLE);
                    RequestOptions requestOptions = new RequestOptions();
                    // The 8 here is the corner radius Glide's RoundedCorners applies to each of
                    // the three thumbnails.
                    requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(8));
                    Glide.with(getContext()).load(item.getCover().size() > 0 ? item.getCover().get(0) : null).apply(requestOptions).into((ImageView) holder.getView(R.id.item_artivle_iv_llyi));
                    Glide.with(getContext()).load(item.getCover().size() > 1 ? item.getCover().get(1) : null).apply(requestOptions).into((ImageView) holder.getView(R.id.item_artivle_iv_ller));
                    Glide.with(getContext()).load(item.getCover().size() > 2 ? item.getCover().get(2) : null).apply(requestOptions).into((ImageView) holder.getView(R.id.item_artivle_iv_llsan));
                }

                // Opens ArticleDetailActivity with the article's info_id under "id".
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intent = new Intent(getContext(), ArticleDetailActivity.class);
                        intent.putExtra("id", item.getInfo_id());
                        getContext().startActivity(intent);
                    }
                });
            }
        };

        wzrlv.setLayoutManager(new LinearLayoutManager(getContext()));
        wzrlv.setAdapter(mAdapter);

        // Short videos are shown in a horizontal strip, and a tap opens SmallVideoTActivity with
        // every short video in the row.
        mAdapter = new BaseRecyclerAdapter<TuiJianBean.ShortVideoBean>(getContext(), R.layout.item_videomin, item.getShort_video()) {
            @Override
            public void convert(BaseViewHolder holder, TuiJianBean.ShortVideoBean item) {
                holder.setImageByUrl(R.id.item_xiaoship_iv, "" + item.getCover());
                holder.setText(R.id.item_xiaoship_tv, "" + item.getTitle());
                holder.itemView.setOnClickListener(v -> {
                    ArrayList<Integer> list = new ArrayList<>();
                    // Reads dataBean, the outer row item, so the ids cover the whole row. For
                    // example, ids 5, 9 and 12 with the second one tapped send ids [5, 9, 12] and
                    // index 1.
                    for (int i = 0; i < dataBean.getShort_video().size(); i++) {
                        list.add(dataBean.getShort_video().get(i).getInfo_id());
                    }
                    intent = new Intent(getContext(), SmallVideoTActivity.class);
                    intent.putIntegerArrayListExtra("ids", list);
                    intent.putExtra("index", holder.getAdapterPosition());
                    getContext().startActivity(intent);
                });
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xsprlv.setLayoutManager(linearLayoutManager);
        xsprlv.setAdapter(mAdapter);

        mAdapter = new BaseRecyclerAdapter<TuiJianBean.VideoBean>(getContext(), R.layout.item_videomax, item.getVideo()) {
            @Override
            public void convert(BaseViewHolder holder, TuiJianBean.VideoBean item) {

                holder.setText(R.id.shipin_biaoti, item.getTitle());
                holder.setText(R.id.shipin_bofangliang, "" + item.getView_num() + "次播放");
                // Duration seconds are formatted as mm:ss by getDuration.
                holder.setText(R.id.shipin_shijian, getDuration(item.getDuration()));
                holder.setText(R.id.shipin_nikename, item.getUser().getNickname());
                holder.setText(R.id.shipin_pinglun, "" + item.getComment_num());
                holder.setText(R.id.tv_like_num, "" + item.getLike_num());
                TextView textView = holder.itemView.findViewById(R.id.shipin_guanzhu);
                if (item.getIs_follow() == 1) {
                    holder.setText(R.id.shipin_guanzhu, "已关注");
                } else {
                    holder.setText(R.id.shipin_guanzhu, "关注");
                }
                holder.setImageByUrl(R.id.shipin_zhutu, "" + item.getCover());
                // RadioService is stopped before the video screen opens. The activity receives the
                // id, type 2 and the raw duration in seconds.
                holder.itemView.setOnClickListener(v -> {
                    closeRadioService();
                    intent = new Intent(getContext(), VideoDetailActivity.class);
                    intent.putExtra("id", item.getInfo_id());
                    intent.putExtra("type", 2);
                    intent.putExtra("duration", item.getDuration());
                    getContext().startActivity(intent);
                });
            }
        };

        sprlv.setLayoutManager(new LinearLayoutManager(getContext()));
        sprlv.setAdapter(mAdapter);

        // Live entries show viewer count with "在看", title, likes, nickname, cover image and
        // avatar. No click listener is attached.
        mAdapter = new BaseRecyclerAdapter<TuiJianBean.LiveBean>(getContext(), R.layout.item_live_home, item.getLive()) {
            @Override
            public void convert(BaseViewHolder holder, TuiJianBean.LiveBean item) {
                holder.setText(R.id.number_show_item, "" + item.getView_num() + "在看");
                holder.setText(R.id.title_show_item, "" + item.getTitle());
                holder.setText(R.id.numberdz_show_item, "" + item.getLike_num());
                holder.setText(R.id.name_show_item, "" + item.getUser().getNickname());
                holder.setImageByUrl(R.id.zt_show_item, "" + item.getImage());
                holder.setImageByUrl(R.id.iv_item_show, "" + item.getUser().getAvatar());
            }
        };
        LinearLayoutManager linearLayoutManager_live = new LinearLayoutManager(getContext());
        linearLayoutManager_live.setOrientation(LinearLayoutManager.HORIZONTAL);
        zbrlv.setLayoutManager(linearLayoutManager_live);
        zbrlv.setAdapter(mAdapter);

    }

    /**
     * Stopping a service that is not running is a no-op in Android's stopService.
     */
    private void closeRadioService() {
        Intent pIntent = new Intent(getContext(), RadioService.class);
        getContext().stopService(pIntent);
    }

    /**
     * Splits seconds into minutes and seconds and pads each to two digits. Minutes are not capped
     * at 59, so hours fold into them. For example, 65 gives "01:05", 754 gives "12:34" and 3725
     * gives "62:05".
     */
    private String getDuration(int second) {
        int minute = second / 60;
        int s = second % 60;
        String minuteStr = minute >= 10 ? minute + ":" : String.format("0%s:", minute);
        String secondStr = s >= 10 ? String.format("%s", s) : String.format("0%s", s);
        String duration = minuteStr + secondStr;
        return duration;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClicked(int id);
    }

}
