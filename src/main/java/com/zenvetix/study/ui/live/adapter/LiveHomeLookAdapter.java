/*
 * Binds live-show cards for a paged RecyclerView list, with LoadMoreModule turning on the quick
 * adapter's load-more support. Each card's status label, viewer wording, like block and badge
 * color follow the show's status. The host's avatar and name are filled in when a user is present.
 * Tapping a card passes its data to the itemOnClickListener set through setmListener.
 */
package com.zenvetix.study.ui.live.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.LiveShowBean;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class LiveHomeLookAdapter extends BaseQuickAdapter<LiveShowBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {
    public LiveHomeLookAdapter() {
        super(R.layout.item_live_home_show);
    }
    public itemOnClickListener mListener;
    @Override
    protected void convert(BaseRecyclerHolder holder, LiveShowBean.DataBean dataBean) {
        AutoLinearLayout autoLinearLayout = (AutoLinearLayout) holder.itemView.findViewById(R.id.dz_ll_show_item);
        AutoRelativeLayout autoRelativeLayout = (AutoRelativeLayout) holder.itemView.findViewById(R.id.tv_zbz);
        // Status 0 is a preview counting bookings, 1 is live and also shows likes, and 2 is a
        // replay with a different badge color; any other value leaves the label, count and like
        // block as a recycled card had them.
        switch (dataBean.getStatus()) {
            case 0:
                holder.setText(R.id.zht_show_item, "预告");
                holder.setText(R.id.number_show_item, dataBean.getView_num() + "人预定");
                autoLinearLayout.setVisibility(View.GONE);
                TextSizeUtils.setbg(autoRelativeLayout, "#E53C3F");
                break;
            case 1:
                holder.setText(R.id.zht_show_item, "直播中");
                holder.setText(R.id.number_show_item, dataBean.getView_num() + "人在看");
                holder.setText(R.id.numberdz_show_item,dataBean.getLike_num()+"");
                autoLinearLayout.setVisibility(View.VISIBLE);
                TextSizeUtils.setbg(autoRelativeLayout, "#E53C3F");
                break;
            case 2:
                holder.setText(R.id.zht_show_item, "回放");
                holder.setText(R.id.number_show_item, dataBean.getView_num() + "人看过");
                autoLinearLayout.setVisibility(View.GONE);
                TextSizeUtils.setbg(autoRelativeLayout, "#1D9FF5");
                break;
        }
        holder.setImageManager(getContext(), R.id.zt_show_item, dataBean.getImage());
        holder.setText(R.id.title_show_item, dataBean.getTitle());
        // Without a user, the avatar and name are cleared explicitly so a recycled card does not
        // keep another host's picture and name.
        if (dataBean.getUser()!=null){
            holder.setImageManager(getContext(), R.id.iv_item_show, dataBean.getUser().getAvatar().toString());
            holder.setText(R.id.name_show_item, dataBean.getUser().getNickname());
        } else {
            holder.setImageDrawable(R.id.iv_item_show, null);
            holder.setText(R.id.name_show_item, "");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setmListener must be called before a card is tapped, since the listener is used
                // without a check.
                mListener.item(dataBean);
            }
        });
    }

    public void setmListener(itemOnClickListener mListener) {
        this.mListener = mListener;
    }

    public interface itemOnClickListener{
      void  item(LiveShowBean.DataBean dataBean);
    }
}
