/*
 * Fills one coupon-center row. The row's adapter position picks red styling for even rows or
 * purple for odd rows. The claim flag then picks either a disabled "已领取" button with dimmed
 * backgrounds or an enabled "立即领取" button at full opacity. Last, the row's text fields are set
 * from the bean.
 */
package com.zenvetix.study.ui.coupon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.CouponBean;
import com.zhy.autolayout.AutoRelativeLayout;

public class CouponCenterAdapter extends BaseQuickAdapter<CouponBean.DataBean, BaseRecyclerHolder> {
    public CouponCenterAdapter() {
        super(R.layout.item_coupon_center);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, CouponBean.DataBean item) {
        AutoRelativeLayout rlBg = helper.getView(R.id.rl_bg);
        AutoRelativeLayout rlButton = helper.getView(R.id.rl_button);
        // Even positions (0, 2, 4 …) get the red colours and background, odd positions the purple
        // ones, so rows alternate colour no matter what the coupon is.
        if (helper.getAdapterPosition() % 2 == 0) {
            rlButton.setBackgroundColor(getContext().getResources().getColor(R.color.colorFC));
            helper.setTextColor(R.id.tv_remark, getContext().getResources().getColor(R.color.colorRedE5));
            rlBg.setBackgroundResource(R.mipmap.coupon_red_bg);
            helper.setBackgroundResource(R.id.btn_button, R.drawable.order_button);
        } else {
            rlButton.setBackgroundColor(getContext().getResources().getColor(R.color.colorF4));
            helper.setTextColor(R.id.tv_remark, getContext().getResources().getColor(R.color.color95));
            rlBg.setBackgroundResource(R.mipmap.coupon_purple_bg);
            helper.setBackgroundResource(R.id.btn_button, R.drawable.coupon_button_bg);
        }
        // Only is_receive == 1 counts as already claimed. Any other value, including 0, shows an
        // active claim button.
        if (item.is_receive == 1) {
            helper.setText(R.id.btn_button, "已领取");
            helper.setTextEnabled(R.id.btn_button, false);
            rlButton.setAlpha(0.3f);
            rlBg.setAlpha(0.3f);
        } else {
            // Alpha is set back to 1 here because recycled holders keep the 0.3 alpha left by a
            // claimed coupon shown earlier.
            helper.setText(R.id.btn_button, "立即领取");
            helper.setTextEnabled(R.id.btn_button, true);
            rlBg.setAlpha(1f);
            rlButton.setAlpha(1f);
        }
        // The minimum price goes into the format as text, so a use_min_price of "100" shows as
        // "满100元可减". The remark colour was already chosen by the parity branch above.
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_price, item.coupon_price)
                .setText(R.id.tv_coupon_use_min_price, String.format("满%s元可减", item.use_min_price))
                .setText(R.id.tv_user_time, item.use_time)
                .setText(R.id.tv_remark, item.remark);
    }
}
