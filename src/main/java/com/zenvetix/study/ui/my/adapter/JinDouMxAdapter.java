/*
 * Binds coin-detail entries. Note and time are always shown. Expenses show a signed amount in one
 * view. Income hides that view and shows a layout with the payment channel's label and the amount.
 * LoadMoreModule allows paging.
 */
package com.zenvetix.study.ui.my.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.JinDouMxBean;
import com.zhy.autolayout.AutoLinearLayout;

public class JinDouMxAdapter extends BaseQuickAdapter<JinDouMxBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {
    //积土币明细
    public JinDouMxAdapter() {
        super(R.layout.item_jindou_mx);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, JinDouMxBean.DataBean bean) {
        holder.setText(R.id.jindoumx_tv_yi, bean.getMark() + "");
        holder.setText(R.id.jindoumx_tv_er, bean.getAdd_time() + "");

        AutoLinearLayout jindoumx_ll_yi = (AutoLinearLayout) holder.getView(R.id.jindoumx_ll_yi);
        TextView jindoumx_tv_wu = (TextView) holder.getView(R.id.jindoumx_tv_wu);
        // Here 0 means expense and any other value income, the reverse test of BalancedMxAdapter,
        // which checks for 1. Each branch sets both views' visibility so a recycled row switches
        // layouts correctly.
        if (bean.getIs_income() == 0) {
            //支出
            jindoumx_ll_yi.setVisibility(View.GONE);
            jindoumx_tv_wu.setVisibility(View.VISIBLE);
            jindoumx_tv_wu.setText("-" + bean.getNumber());
        } else {
            //收益
            jindoumx_ll_yi.setVisibility(View.VISIBLE);
            jindoumx_tv_wu.setVisibility(View.GONE);

            // Pay types "0" to "4" each set a channel label and the unsigned amount. For example,
            // type "1" with number 50 shows the label 支付宝 and "50". A type outside these five
            // strings sets neither view.
            switch (bean.getPay_type()) {
                case "0":
                    //钱包余额
                    holder.setText(R.id.jindoumx_tv_san, "钱包余额");
                    holder.setText(R.id.jindoumx_tv_si, "" + bean.getNumber());
                    break;
                case "1":
                    //支付宝
                    holder.setText(R.id.jindoumx_tv_san, "支付宝");
                    holder.setText(R.id.jindoumx_tv_si, "" + bean.getNumber());
                    break;
                case "2":
                    //微信
                    holder.setText(R.id.jindoumx_tv_san, "微信");
                    holder.setText(R.id.jindoumx_tv_si, "" + bean.getNumber());
                    break;
                case "3":
                    //微信小程序
                    holder.setText(R.id.jindoumx_tv_san, "微信小程序");
                    holder.setText(R.id.jindoumx_tv_si, "" + bean.getNumber());
                    break;
                case "4":
                    //ApplePay
                    holder.setText(R.id.jindoumx_tv_san, "Apple ID支付");
                    holder.setText(R.id.jindoumx_tv_si, "" + bean.getNumber());
                    break;
            }
        }
    }
}
