/*
 * Shows a wallet summary screen. loadData requests "/user/wallet", and onSuccess copies the
 * returned WalletSyBean values into the bound TextViews. It fills the gift amount and shows the
 * wallet_ck_ba row only for anchors. Every clickable row goes through one click handler that opens
 * the matching screen, and the back icon closes this one.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.WalletSyBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.live.ui.MyProfitActivityNew;
import com.zenvetix.study.ui.live.ui.RewardDetailsActivity;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

@ViewInject(contentViewId = R.layout.activity_mywallet)
public class MyWalletActivity extends WrapperBaseActivity {

    /**
     * Holds the latest wallet response and is replaced on each successful /user/wallet reply.
     */
    private WalletSyBean bean;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.wallet_ck_yi)
    AutoLinearLayout walletCkYi;
    @BindView(R.id.wallet_ck_er)
    AutoLinearLayout walletCkEr;
    @BindView(R.id.wallet_ck_san)
    AutoLinearLayout walletCkSan;
    @BindView(R.id.wallet_iv_yi)
    ImageView walletIvYi;
    @BindView(R.id.wallet_ck_si)
    AutoRelativeLayout walletCkSi;
    @BindView(R.id.wallet_iv_er)
    ImageView walletIvEr;
    @BindView(R.id.wallet_ck_wu)
    AutoRelativeLayout walletCkWu;
    @BindView(R.id.wallet_iv_san)
    ImageView walletIvSan;
    @BindView(R.id.wallet_ck_liu)
    AutoRelativeLayout walletCkLiu;
    @BindView(R.id.wallet_iv_si)
    ImageView walletIvSi;
    @BindView(R.id.wallet_ck_qi)
    AutoRelativeLayout walletCkQi;
    @BindView(R.id.wallet_iv_mld)
    ImageView walletIvMld;
    @BindView(R.id.wallet_ck_ba)
    AutoRelativeLayout walletCkBa;
    @BindView(R.id.wallet_iv_duoyu)
    ImageView walletIvDuoyu;
    @BindView(R.id.qian_zong)
    TextView qianZong;
    @BindView(R.id.qian_yue)
    TextView qianYue;
    @BindView(R.id.qian_jinb)
    TextView qianJinb;
    @BindView(R.id.qian_jintubi)
    TextView qianJintubi;
    @BindView(R.id.qian_youhuijuan)
    TextView qianYouhuijuan;
    @BindView(R.id.qian_mld)
    TextView qianMld;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;


    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg, "#1EA0F5");
        tvTitle.setText("我的钱包");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // A GET with no query parameters; the result comes back asynchronously through onSuccess,
        // which is keyed by this same path.
        getGetReal(this, "/user/wallet", new RequestParams().get(), WalletSyBean.class);
    }


    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        // onSuccess receives replies for every request this activity makes, so the URL check keeps
        // other responses from being cast to WalletSyBean.
        if (info.getUrl().equals("/user/wallet")) {
            bean = (WalletSyBean) vo;
            // An is_anchor of 0 hides the wallet_ck_ba row and leaves qianMld unchanged; any other
            // value shows the row and fills qianMld with gift_amount.
            if (bean.getIs_anchor() == 0) {
                walletCkBa.setVisibility(View.GONE);
            } else {
                walletCkBa.setVisibility(View.VISIBLE);
                qianMld.setText(bean.getGift_amount() + "");
            }
            // Appending "" makes each value a String, so setText always gets text; a bare int
            // would select the resource-id overload instead.
            qianZong.setText(bean.getBalance() + "");//总收益
            qianYue.setText(bean.getBalance() + "");//余额
            qianJinb.setText(bean.getVirtual_money() + "");//金币
            qianJintubi.setText(bean.getIntegral() + "");//金兔币
            qianYouhuijuan.setText(bean.getCoupon_num() + "");//优惠卷
        }
    }

    /**
     * One handler serves all nine clickable views, and the switch on the clicked view's id picks
     * the action.
     */
    @OnClick({R.id.iv_back, R.id.wallet_ck_yi, R.id.wallet_ck_er, R.id.wallet_ck_san, R.id.wallet_ck_si, R.id.wallet_ck_wu, R.id.wallet_ck_liu, R.id.wallet_ck_qi, R.id.wallet_ck_ba})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.wallet_ck_yi://充值
                skipActivity(RechargeActivity.class);
                break;
            case R.id.wallet_ck_er://提现
                skipActivity(WithdrawalActivity.class);
                break;
            case R.id.wallet_ck_san://收益
                skipActivity(MyProfitActivityNew.class);
                break;
            case R.id.wallet_ck_si://余额
                skipActivity(BalanceActivity.class);
                break;
            case R.id.wallet_ck_wu://金币
                // Opens balance details with mode 1, while PhoneCodeActivity opens the same screen
                // with 0.
                BalanceDetailsActivity.start(MyWalletActivity.this, 1);
                break;
            case R.id.wallet_ck_liu://金兔币
                skipActivity(IntegralActivity.class);
                break;
            case R.id.wallet_ck_qi://优惠券
                skipActivity(MyCoupon.class);
                break;
            case R.id.wallet_ck_ba://直播收益
                skipActivity(RewardDetailsActivity.class);
                break;
        }
    }
}
