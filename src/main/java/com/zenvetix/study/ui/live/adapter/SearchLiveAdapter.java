/*
 * Binds live-search results into the same card layout as the home live list. It hides the like
 * block, the title view and the host avatar, and puts the show title into the name slot instead.
 * The status picks the label, the viewer wording and the badge color; no click handling is
 * attached.
 */
package com.zenvetix.study.ui.live.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.LiveSearchBean;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchLiveAdapter extends BaseQuickAdapter<LiveSearchBean.LiveBean, BaseRecyclerHolder> implements LoadMoreModule {
    public SearchLiveAdapter() {
        super(R.layout.item_live_home_show);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, LiveSearchBean.LiveBean liveBean) {
        AutoLinearLayout autoLinearLayout = (AutoLinearLayout)holder.itemView.findViewById(R.id.dz_ll_show_item);
        TextView textView = (TextView) holder.itemView.findViewById(R.id.title_show_item);
        CircleImageView  circleImageView = (CircleImageView) holder.itemView.findViewById(R.id.iv_item_show);
        // These three views are hidden on every bind, so search cards never show them whatever the
        // recycled card held.
        autoLinearLayout.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        circleImageView.setVisibility(View.GONE);
        AutoRelativeLayout autoRelativeLayout = (AutoRelativeLayout) holder.itemView.findViewById(R.id.tv_zbz);
        // Status 0 is a preview, 1 live and 2 a replay, as in the home list; in the live case the
        // like-count text is also set, and it stays hidden with its block.
        switch (liveBean.getStatus()) {
            case 0:
                holder.setText(R.id.zht_show_item, "预告");
                holder.setText(R.id.number_show_item, liveBean.getView_num() + "人预定");
                TextSizeUtils.setbg(autoRelativeLayout, "#E53C3F");
                break;
            case 1:
                holder.setText(R.id.zht_show_item, "直播中");
                holder.setText(R.id.number_show_item, liveBean.getView_num() + "人在看");
                holder.setText(R.id.numberdz_show_item, liveBean.getView_num() + "");
                TextSizeUtils.setbg(autoRelativeLayout, "#E53C3F");
                break;
            case 2:
                holder.setText(R.id.zht_show_item, "回放");
                holder.setText(R.id.number_show_item, liveBean.getView_num() + "人看过");
                TextSizeUtils.setbg(autoRelativeLayout, "#1D9FF5");
                break;
        }
        holder.setImageManager(getContext(), R.id.zt_show_item, liveBean.getImage());
        // The title goes into the name field because the title view is hidden above.
        holder.setText(R.id.name_show_item,liveBean.getTitle());
    }
}
