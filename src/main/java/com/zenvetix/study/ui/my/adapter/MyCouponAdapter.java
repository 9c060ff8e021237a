/*
 * Binds coupon entries into item_coupon_center rows, and the type string given to the constructor
 * picks one of three row styles. Each bind works in three steps. First the receive flag sets the
 * button label, enabled state and opacity. Then the type branch sets colours and backgrounds, and
 * for types "1" and "2" it also replaces the button label. Last, the bean's title, price, minimum
 * spend, validity and remark are written.
 */
package com.zenvetix.study.ui.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.MyCouponBean;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyCouponAdapter extends BaseQuickAdapter<MyCouponBean.DataBean, BaseRecyclerHolder> {
    /**
     * Read only by the switch in convert, which compares strings, so "1" matches and the number 1
     * turned into anything else does not. A null value makes the String switch throw
     * NullPointerException.
     */
    private String mType;

    public MyCouponAdapter(String type) {
        super(R.layout.item_coupon_center);
        mType = type;
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, MyCouponBean.DataBean item) {
        AutoRelativeLayout rlBg = (AutoRelativeLayout) holder.getView(R.id.rl_bg);

        AutoRelativeLayout rl_button = (AutoRelativeLayout) holder.getView(R.id.rl_button);
        // Both branches set the text, enabled state and both alphas, because rows are recycled.
        // Without the reset, a row rebound to an unclaimed coupon would stay dimmed at 0.3 from
        // its previous item.
        if (item.is_receive == 1) {
            holder.setText(R.id.btn_button, "已领取");
            holder.setTextEnabled(R.id.btn_button,false);
            rl_button.setAlpha(0.3f);
            rlBg.setAlpha(0.3f);
        } else {
            holder.setText(R.id.btn_button, "立即领取");
            holder.setTextEnabled(R.id.btn_button,true);
            rlBg.setAlpha(1.0f);
            rl_button.setAlpha(1.0f);
        }

        // A type other than "1", "2" or "3" matches no case, so backgrounds and colours keep
        // whatever the recycled row last had.
        switch (mType) {
            case "1":
                holder.setText(R.id.btn_button, "已领取");
                // Even positions get the red style and odd ones the purple style, for example
                // positions 0, 1 and 2 give red, purple, red. NO_POSITION (-1) gives -1 % 2 == -1
                // in Java, so such a row takes the purple branch.
                if (holder.getAdapterPosition() % 2 == 0) {
                    rl_button.setBackgroundColor(getContext().getResources().getColor(R.color.colorFC));
                    holder.setTextColor(R.id.tv_remark, getContext().getResources().getColor(R.color.colorRedE5));
                     rlBg.setBackgroundResource(R.mipmap.coupon_red_bg);
                    holder.setBackgroundResource(R.id.btn_button, R.drawable.order_button);
                } else {
                    rl_button.setBackgroundColor(getContext().getResources().getColor(R.color.colorF4));
                    holder.setTextColor(R.id.tv_remark, getContext().getResources().getColor(R.color.color95));
                    rlBg.setBackgroundResource(R.mipmap.coupon_purple_bg);
                    holder.setBackgroundResource(R.id.btn_button, R.drawable.coupon_button_bg);
                }
                break;
            case "2":
                holder.setText(R.id.btn_button, "已使用");
                //已使用
                if (holder.getAdapterPosition() % 2 == 0) {
                    rl_button.setBackgroundColor(getContext().getResources().getColor(R.color.colorFC));
                    holder.setTextColor(R.id.tv_remark, getContext().getResources().getColor(R.color.colorRedE5));
                    rlBg.setBackgroundResource(R.mipmap.myyhqysyer);
                    holder.setBackgroundResource(R.id.btn_button, R.drawable.order_button);
                } else {
                    rl_button.setBackgroundColor(getContext().getResources().getColor(R.color.colorF4));
                    holder.setTextColor(R.id.tv_remark, getContext().getResources().getColor(R.color.color95));
                    rlBg.setBackgroundResource(R.mipmap.myyhqysyyi);
                    holder.setBackgroundResource(R.id.btn_button, R.drawable.coupon_button_bg);
                }
                break;
            // Type "3" uses one style for every position, with a white button area and grey remark
            // text.
            case "3":
                holder.setVisibleTextG(R.id.btn_button);
                rl_button.setBackgroundColor(getContext().getResources().getColor(R.color.colorWhite));
                holder.setTextColor(R.id.tv_remark, getContext().getResources().getColor(R.color.jindou9999));
                rlBg.setBackgroundResource(R.mipmap.yhqyiguoqi);
                holder.setBackgroundResource(R.id.btn_button, R.color.colorFC);
                break;
        }

        // Text is written after the styling, so the remark colour chosen above applies to the
        // remark text set here. For example, a use_min_price of 100 shows as "满100元可减".
        holder.setText(R.id.tv_title, item.coupon_title)
                .setText(R.id.tv_price, item.coupon_price)
                .setText(R.id.tv_coupon_use_min_price, String.format("满%s元可减", item.use_min_price))
                .setText(R.id.tv_user_time, item.use_time)

                .setText(R.id.tv_remark, item.remark);
    }
}
