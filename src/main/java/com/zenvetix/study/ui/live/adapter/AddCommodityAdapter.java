/*
 * Binds goods rows in a selectable list of commodities, with paging through LoadMoreModule. Each
 * row shows the title with a tag icon, the image, a struck-through old price, the price plus
 * points, any share profit, and a choose button. Tapping the button flips is_choose on the bean,
 * reports the change to the listener and redraws every row.
 */
package com.zenvetix.study.ui.live.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.AddGoodsBean;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zenvetix.study.utils.TextViewHelper;

public class AddCommodityAdapter extends BaseQuickAdapter<AddGoodsBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {

    public AddCommodityAdapter() {
        super(R.layout.item_add_commodity);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, AddGoodsBean.DataBean data) {
        holder.setText(R.id.name_item_add_comm, data.getTitle());

        // Tags other than these four keep the plain title set just above.
        switch (data.getTag()) {
            case "hot":
                holder.setText(R.id.name_item_add_comm, TextViewHelper.setLeftImage(getContext(), "1", data.getTitle()));
                break;
            case "best":
                holder.setText(R.id.name_item_add_comm, TextViewHelper.setLeftImage(getContext(), "0", data.getTitle()));
                break;
            case "good":
                holder.setText(R.id.name_item_add_comm, TextViewHelper.setLeftImage(getContext(), "3", data.getTitle()));
                break;
            case "new":
                holder.setText(R.id.name_item_add_comm, TextViewHelper.setLeftImage(getContext(), "2", data.getTitle()));
                break;
        }
        holder.setImageManager(getContext(), R.id.iv_item_add_comm, data.getImage());
        holder.setText(R.id.moeny_old, "¥" + data.getDel_price());
        TextView moeny_old = holder.itemView.findViewById(R.id.moeny_old);
        moeny_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线
        // For price "9.9" and integral 5 this gives "￥9.9+5 积土币". The range length-3 to length
        // covers only the last three characters, "积土币".
        String price = String.format("￥%s+%d 积土币", data.getPrice(), data.getIntegral());
        if(data.getIntegral()>0){
            holder.setText(R.id.moeny_new, TextSizeUtils.zoomOutTextSize(price, price.length() - 3, price.length()));
        }else{
            holder.setText(R.id.moeny_new,String.format("￥%s",data.getPrice()));
        }

        TextView choose = holder.itemView.findViewById(R.id.iv_choice);
        TextView share_earn = holder.itemView.findViewById(R.id.tv_share_earn);
        // A share profit of exactly 0 hides the label, and any other value is shown after "赚¥".
        if (data.getShare_profit()==0){
            share_earn.setVisibility(View.GONE);
        }else {
            share_earn.setVisibility(View.VISIBLE);
            share_earn.setText("赚¥" + data.getShare_profit());
        }
        if (data.getIs_choose() == 1) {
            choose.setText("取消\n选择");
            choose.setTextColor(Color.WHITE);
            TextSizeUtils.setbg(choose, "#E53C3F");
        } else {
            choose.setText("选择");
            choose.setTextColor(Color.BLACK);
            TextSizeUtils.setbg(choose, "#EEEEEE");
        }
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is flipped before the listener runs, and the type tells the listener
                // which way it went: 1 means the item was just deselected, 0 means it was just
                // selected.
                if (data.getIs_choose() == 1) {
                    data.setIs_choose(0);
                    if(maddshop!=null){
                        maddshop.addshop(data, 1);
                    }
                    // Rebinding every row is what redraws this button's text and colours from the
                    // updated is_choose.
                    notifyDataSetChanged();
                } else {
                    data.setIs_choose(1);
                    if(maddshop!=null){
                        maddshop.addshop(data, 0);
                    }
                    notifyDataSetChanged();
                }

            }
        });
    }


    /**
     * May stay null; clicks still flip is_choose without reporting.
     */
    public addshopListener maddshop;

    public void setMaddshop(addshopListener maddshop) {
        this.maddshop = maddshop;
    }

    public interface addshopListener {
        void addshop(AddGoodsBean.DataBean itemdata, int type);
    }
}
