package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;

/**
 * Shown after an order is paid: the amount ("actually_paid", the text ConfirmOrderActivity showed)
 * and the order number ("main_order_sn"), with the way to the orders or back to the shop.
 */
@ViewInject(contentViewId = R.layout.activity_pay_succeed)
public class PaySucceedActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_actually_paid)
    TextView tvActuallyPaid;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("支付成功");
        tvActuallyPaid.setText("实付金额：" + getIntent().getCharSequenceExtra("actually_paid"));
        tvOrderSn.setText("订单编号：" + getIntent().getStringExtra("main_order_sn"));
    }

    @OnClick({R.id.iv_back, R.id.tv_look_order, R.id.tv_back_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_order://查看订单
                skipActivity(OrderListActivity.class);
                finish();
                break;
            case R.id.iv_back:
            case R.id.tv_back_shop://返回商城
                finish();
                break;
        }
    }
}
