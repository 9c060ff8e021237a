/*
 * Shows the user's balance. initDataAndEvent styles the title bar and shows the details action,
 * and loadData requests /user/info/balance. onSuccess writes the result, prefixed with a yuan
 * sign, into tuoyuanyue. A single click handler routes back, recharge, withdrawal and details taps
 * by view id to finish or to RechargeActivity, WithdrawalActivity or BalanceDetailsActivity.
 */
package com.zenvetix.study.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.BalanceBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zhy.autolayout.AutoRelativeLayout;

@ViewInject(contentViewId = R.layout.activity_balance)
public class BalanceActivity extends WrapperBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.ck_cz)
    TextView ckCz;
    @BindView(R.id.ck_tx)
    TextView ckTx;
    @BindView(R.id.tuoyuanyue)
    TextView tuoyuanyue;

    @Override
    protected void initDataAndEvent() {

        TextSizeUtils.setbg(titleLayoutBg, "#1EA0F5");//顶部颜色
        tvTitle.setText("余额");
        tvFunction.setText("明细");
        tvFunction.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // super.loadData runs first, then the balance request; its reply arrives in onSuccess.
        super.loadData();
        RequestParams params = new RequestParams();
        getGetReal(this, "/user/info/balance", params.get(), BalanceBean.class);

    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        // Replies are matched by URL, so only the balance reply updates the text. For example, a
        // balance of 12.5 is shown as "¥ 12.5" through string concatenation.
        if (info.getUrl().equals("/user/info/balance")) {
            BalanceBean bean = (BalanceBean) vo;
            tuoyuanyue.setText("¥ " + bean.getBalance());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back, R.id.ck_cz, R.id.ck_tx, R.id.tv_function})
    public void onViewClicked(View view) {
        // Each of the four bound ids has a case; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ck_cz://充值
                skipActivity(RechargeActivity.class);
                break;
            case R.id.ck_tx://提现
                skipActivity(WithdrawalActivity.class);
                break;
            case R.id.tv_function://明细
                BalanceDetailsActivity.start(this, 0);
                break;
        }
    }

}
