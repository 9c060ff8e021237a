/*
 * Fills each treasure-chest row by turning the item's integer status into the text of one
 * TextView. Status 0 starts a countdown from the item's time through LiveUtils. Statuses 1 to 3
 * show fixed labels. Only status 3 also loads the item's image into the ImageButton view. Any
 * other status leaves the row as it was bound.
 */
package com.zenvetix.study.ui.live.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.UserRoomBean;
import com.zenvetix.study.ui.live.uitls.LiveUtils;

public class TreasureAdapter extends BaseQuickAdapter<UserRoomBean.TreasureBean.ListBean, BaseRecyclerHolder> {


    /**
     * Every row is inflated from the single layout item_treasurechest.
     */
    public TreasureAdapter() {
        super(R.layout.item_treasurechest);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, UserRoomBean.TreasureBean.ListBean item) {
        TextView item_tch_tv_er = holder.getView(R.id.item_tch_tv_er);
        int status = item.getStatus();
        switch (status) {
            case 0:
                LiveUtils.countdowntimeitem(item_tch_tv_er,item.getTime());
                break;
            case 1:
                item_tch_tv_er.setText("请稍后");
                break;
            case 2:
                item_tch_tv_er.setText("待领取");
                break;
            case 3:
                item_tch_tv_er.setText("已领取");
                holder.setImageManager(getContext(), R.id.ImageButton, item.getImage());
                break;
            default:
                break;
        }
    }
}
