/*
 * Binds points-history entries: note, time and a signed, colored amount. LoadMoreModule allows
 * paging.
 */
package com.zenvetix.study.ui.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.IntegralBean;

public class IntegralAdapter extends BaseQuickAdapter<IntegralBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {

    public IntegralAdapter() {
        super(R.layout.item_integral);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, IntegralBean.DataBean item) {
        helper.setText(R.id.tv_title, item.mark)
                .setText(R.id.tv_time, item.add_time);
        // Only is_income 1 is income. For example, number 20 shows "+ 20" in colorRedE5, and any
        // other value shows "- 20" in black_6.
        if (item.is_income == 1) {
            helper.setText(R.id.tv_number, String.format("+ %s", item.number));
            helper.setTextColor(R.id.tv_number, getContext().getResources().getColor(R.color.colorRedE5));
        } else {
            helper.setText(R.id.tv_number, String.format("- %s", item.number));
            helper.setTextColor(R.id.tv_number, getContext().getResources().getColor(R.color.black_6));
        }
    }
}
