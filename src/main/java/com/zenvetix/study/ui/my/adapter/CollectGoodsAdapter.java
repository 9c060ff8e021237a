/*
 * Binds collected goods: image, title, original price, current price, share gain and an edit-mode
 * checkbox. changeEdit stores a flag that convert reads on the next bind.
 */
package com.zenvetix.study.ui.my.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.my.bean.CollectGoodsBean;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zenvetix.study.utils.TextViewHelper;

public class CollectGoodsAdapter extends BaseQuickAdapter<CollectGoodsBean.DataBean, BaseRecyclerHolder> {

    private boolean isEdit;

    public CollectGoodsAdapter() {
        super(R.layout.collect_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, CollectGoodsBean.DataBean item) {
        helper.setImageManager(getContext(), R.id.iv_goods_icon, item.getInfo().getImage());

        // With no activity the title is plain text. Otherwise TextViewHelper builds the title with
        // a leading image chosen by the activity type.
        if (item.getInfo().getActivity() == null) {
            helper.setText(R.id.tv_goods_title, item.getInfo().getTitle());
        } else {
            helper.setText(R.id.tv_goods_title,
                    TextViewHelper.setLeftImage(getContext(), item.getInfo().getActivity().getType(), item.getInfo().getTitle()));
        }
        helper.setTextDelete(R.id.tv_goods_del_price, String.format("￥%s", item.getInfo().getDel_price()));

        // The composed string always ends in the three characters 积土币, so the range length-3 to
        // length covers exactly that unit. For example, "￥12+30 积土币" has length 10, and 7 to 10 is
        // passed to zoomOutTextSize. When integral is zero or less, only the price is shown.
        String price = String.format("￥%s+%d 积土币", item.getInfo().getPrice(), item.getInfo().getIntegral());
        if (item.getInfo().getIntegral() > 0) {
            helper.setText(R.id.tv_goods_price, TextSizeUtils.zoomOutTextSize(price, price.length() - 3, price.length()));
        } else {
            helper.setText(R.id.tv_goods_price, String.format("￥%s", item.getInfo().getPrice()));
        }

        // Only the exact string "0" hides the gain label. Any other value is shown as 赚￥ followed
        // by the amount.
        if (item.getInfo().getShare_profit().equals("0")) {
            helper.setVisible(R.id.tv_gain, false);
        } else {
            helper.setVisible(R.id.tv_gain, true);
            helper.setText(R.id.tv_gain, String.format("赚￥%s", item.getInfo().getShare_profit()));
        }

        CheckBox checkboxview = helper.getView(R.id.cb_check);
        if (isEdit) {
            checkboxview.setVisibility(View.VISIBLE);
        } else {
            checkboxview.setVisibility(View.GONE);
        }
        // The box is unchecked on every bind, so selection must be kept outside the row.
        checkboxview.setChecked(false);
    }

    public void changeEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
