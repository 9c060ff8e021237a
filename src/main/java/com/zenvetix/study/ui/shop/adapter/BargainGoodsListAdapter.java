/*
 * Binds a super-bargain product card: struck-through list price, title, image, bargain count and a
 * price line. The progress bar and the percentage text both come from the same percent value.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.BargainGoodsListBean;
import com.zenvetix.study.utils.TextSizeUtils;

/**
 * 超级砍价商品列表
 */

public class BargainGoodsListAdapter extends BaseQuickAdapter<BargainGoodsListBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {
    public BargainGoodsListAdapter() {
        super(R.layout.item_super_bargain);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, BargainGoodsListBean.DataBean item) {
        helper.setTextDelete(R.id.tv_line_price, String.format("￥%s", item.del_price));
        helper.setText(R.id.tv_title, item.title);
        helper.setImageManager(helper.itemView.getContext(), R.id.iv_goods_icon, item.image);
        ProgressBar progressBar = helper.itemView.findViewById(R.id.pb_bar);
        progressBar.setProgress(item.percent);
        helper.setText(R.id.tv_bought, item.desc);
        helper.setText(R.id.tv_bargain_num, String.format("%d人已砍到", item.people));
        // The percent sign is passed as an argument, so a percent of 45 shows as "45%".
        helper.setText(R.id.tv_percent, String.format("%d%s", item.percent, "%"));
        String price = String.format("￥%s+%d 积土币", item.price, item.integral);
        if (item.integral > 0) {
            // With integral 100 and price "9.9", the text is "￥9.9+100 积土币". The range from length
            // minus 3 to length covers its last three characters, which is the span
            // TextSizeUtils.zoomOutTextSize receives. Without points, only "￥9.9" is shown.
            helper.setText(R.id.tv_price, TextSizeUtils.zoomOutTextSize(price, price.length() - 3, price.length()));
        } else {
            helper.setText(R.id.tv_price, String.format("￥%s", item.price));
        }
    }

}
