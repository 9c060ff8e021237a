/*
 * Draws one check-in day cell. Whether the day is signed picks a yellow or blue background and the
 * medal backing behind the points label. Whether the day is special picks between a day label with
 * a gift icon and a points label with the points icon.
 */
package com.zenvetix.study.ui.home.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.home.bean.SignItem;

import de.hdodenhof.circleimageview.CircleImageView;

public class SignAdapter extends BaseQuickAdapter<SignItem, BaseRecyclerHolder> {

    public SignAdapter() {
        super(R.layout.sign_item);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, SignItem item) {

        // Only is_sign equal to 1 counts as signed; any other value gets the unsigned styling.
        if (item.getIs_sign() == 1) {
            holder.setBackgroundRes(R.id.rl_bg, R.drawable.sign_yellow);
            holder.setBackgroundRes(R.id.tv_integral, R.mipmap.sign_medal);
        } else {
            holder.setBackgroundRes(R.id.rl_bg, R.drawable.sign_blue);
            holder.setBackgroundRes(R.id.tv_integral, getContext().getResources().getColor(R.color.transparent));
        }

        // A special day with day 7 shows "第7天" ("day 7"), otherwise a value of 5 shows "+5"; both
        // branches reload the icon, so recycled cells never keep the old image.
        if (item.getSpecial() == 1) {
            holder.setText(R.id.tv_integral, String.format("第%s天", item.getDay()));
            Glide.with(getContext()).load(R.mipmap.sign_gift).into((CircleImageView) holder.getView(R.id.iv_icon));
        } else {
            holder.setText(R.id.tv_integral, String.format("+%s", item.getValue()));
            Glide.with(getContext()).load(R.mipmap.jifen).into((CircleImageView) holder.getView(R.id.iv_icon));
        }

    }
}
