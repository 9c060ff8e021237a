/*
 * Shows the gold-bean recharge screen. loadData requests the package config; onSuccess fills a
 * four-column grid and selects the first package by default. The user picks a package and a
 * payment method, then Submit posts the order. The response goes to WeChat or Alipay payment. The
 * click handler, the adapter and Submit share listBean, bean and type. Alipay's result comes back
 * as message 10000 on the Handler built in initDataAndEvent, which is passed into the Alipay call.
 */
package com.zenvetix.study.ui.my;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.AlipayRedBean;
import com.zenvetix.study.model.bean.JinDouBean;
import com.zenvetix.study.model.bean.PayResult;
import com.zenvetix.study.model.bean.WeChatRedBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import java.io.Serializable;
import java.util.LinkedHashMap;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.zenvetix.study.utils.TextSizeUtils;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;
import java.util.Map;

@ViewInject(contentViewId = R.layout.activity_recharge)
public class RechargeActivity extends WrapperBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.recharge_Jindou_num)
    TextView rechargeJindouNum;
    @BindView(R.id.recharge_Jindou_Rlv)
    RecyclerView rechargeJindouRlv;
    @BindView(R.id.iv_yue)
    ImageView ivYue;
    @BindView(R.id.jindou_qb_yue)
    TextView jindouQbYue;
    @BindView(R.id.recharge_Jindou_Cz)
    TextView rechargeJindouCz;
    @BindView(R.id.ll_wechat)
    AutoLinearLayout llWechat;
    @BindView(R.id.ll_alipay)
    AutoLinearLayout llAlipay;
    @BindView(R.id.rl_balance)
    AutoRelativeLayout rlBalance;
    /**
     * Payment method sent as pay_type. The click handler sets 2 for WeChat (the default), 1 for
     * Alipay and 0 for balance.
     */
    private int type=2;
    /**
     * Packages from the latest config response. The adapter reads this list directly, so it is set
     * before the adapter is attached.
     */
    private List<JinDouBean.RechargeListBean> listBean;
    /**
     * Currently selected package. It stays null until the config response arrives, and Submit
     * refuses to run while it is null.
     */
    private JinDouBean.RechargeListBean bean;
    private Handler handler;

    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg, "#1EA0F5");
        //标题
        tvTitle.setText("金豆");
        tvFunction.setText("明细");
        tvFunction.setVisibility(View.VISIBLE);
        // The no-argument Handler constructor binds to the current thread's Looper, here the main
        // thread, so handleMessage can show toasts.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only message 10000, the Alipay result, is handled; any other message is ignored.
                if (msg.what == 10000) {
                    @SuppressWarnings("unchecked")
                    PayResult pr = new PayResult((Map<String, String>) msg.obj);

                    pr.getResult();
                    // resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(pr.getResultStatus(), "9000")) {
                        showToast(getString(R.string.pay_success));
                        KLog.d(pr);

                    } else {
                        showToast(getString(R.string.pay_failed));
                        KLog.d(pr);

                    }
                }
            }
        };
    }

    @Override
    protected void  loadData() {
        super.loadData();

        // The config request sends an empty parameter map.
        LinkedHashMap<String, Serializable> params=new RequestParams().get();
        // The response arrives in onSuccess, matched by this same path.
        getGetReal(this,"/user/virtual_money/recharge_config", params, JinDouBean.class);

    }
    @OnClick({R.id.iv_back, R.id.ll_wechat, R.id.ll_alipay, R.id.recharge_Jindou_Cz,R.id.rl_balance,R.id.tv_function})
    public void onViewClicked(View view) {
        // Each payment-method case highlights its own row with czxz and greys the other two, so
        // exactly one row looks selected and type matches it.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_wechat:
                llWechat.setBackgroundResource(R.mipmap.czxz);
                llAlipay.setBackgroundResource(R.drawable.grey_q_bg);
                rlBalance.setBackgroundResource(R.drawable.grey_q_bg);
                type=2;
                break;
            case R.id.ll_alipay:
                llWechat.setBackgroundResource(R.drawable.grey_q_bg);
                llAlipay.setBackgroundResource(R.mipmap.czxz);
                rlBalance.setBackgroundResource(R.drawable.grey_q_bg);
                type=1;
                break;
            case R.id.rl_balance:
                llWechat.setBackgroundResource(R.drawable.grey_q_bg);
                llAlipay.setBackgroundResource(R.drawable.grey_q_bg);
                rlBalance.setBackgroundResource(R.mipmap.czxz);
                type=0;
                break;
            case R.id.recharge_Jindou_Cz:
                Submit();
                break;
            case R.id.tv_function:
                BalanceDetailsActivity.start(this,1);
                break;
            default:
                break;
        }
    }

    /**
     * Checks that a package is selected and a method is chosen, then posts recharge_id and
     * pay_type. For example, package id 5 paid by Alipay sends recharge_id=5, pay_type=1. The
     * response class depends on type: WeChatRedBean for 2, AlipayRedBean for any other value,
     * including balance (0).
     */
    private void Submit() {

        if (bean==null){
            ToastUtils.show("请选择充值金额");
            return;
        }
        if (type==3){
            ToastUtils.show("请选择支付方式");
            return;
        }
        LinkedHashMap<String, Serializable> params=new RequestParams().put("recharge_id",bean.getId()).put("pay_type",type).get();
        getPostReal(this,"/user/virtual_money/recharge", params, type==2?WeChatRedBean.class:AlipayRedBean.class);

    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo o) {
        super.onSuccess(info, o);
        // Both requests share this callback, so it dispatches on the request path.
        String url=info.getUrl();
        if (url.equals("/user/virtual_money/recharge_config")){
            JinDouBean bean = (JinDouBean) o;
            // Appending "" turns the number into text; setText with a bare int would be read as a
            // resource id.
            rechargeJindouNum.setText(bean.getUser_virtual_amount()+"");
            jindouQbYue.setText("(剩余"+bean.getUser_balance()+"）");
            listBean = bean.getRecharge_list();
            // An empty package list makes get(0) throw IndexOutOfBoundsException.
            listBean.get(0).setSelected(true);

            // Each config response creates a fresh adapter, which reads listBean as just
            // reassigned.
            TopuppackageAdapter recAdapter = new TopuppackageAdapter();
            GridLayoutManager mlayoutManager1 = new GridLayoutManager(RechargeActivity.this, 4);
            rechargeJindouRlv.setLayoutManager(mlayoutManager1);
            rechargeJindouRlv.setAdapter(recAdapter);
            // Matches the selected flag set on item 0, so Submit can run without any tap.
            this.bean=listBean.get(0);
        }
        else if (url.equals("/user/virtual_money/recharge")){
            // Branches on the current type, which also chose the response class in Submit; the two
            // must agree for the cast to succeed.
            if  (type == 2) {
                WeChatRedBean bean = (WeChatRedBean) o;
                // A pay amount of zero starts no external payment; the server's message is shown
                // and the method returns.
                if (bean.getOrder().getPay_amount() == 0) {
                    showToast(info.getMsg());
                    return;
                }
                LiveUtils.doWeChatPay(bean);
            } else {
                AlipayRedBean bean = (AlipayRedBean) o;
                if (bean.getOrder().getPay_amount() == 0) {
                    showToast(info.getMsg());
                    return;
                }
                // The handler receives the Alipay result as message 10000.
                LiveUtils.doAliPay(bean.getPay_res(), this, handler);
            }

        }
    }
    /**
     * Shows listBean in the grid. Selection lives in each bean's selected flag, and a tap
     * refreshes the whole list.
     */
    class TopuppackageAdapter extends RecyclerView.Adapter<TopViewHolder> {
        /**
         * Overwritten by each onCreateViewHolder call, so it holds only the most recently created
         * holder.
         */
        TopViewHolder mViewHolder;

        @Override
        public TopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(RechargeActivity.this).inflate(R.layout.item_jindou, parent, false);
            mViewHolder = new TopViewHolder(itemView);
            return mViewHolder;

        }

        @Override
        public void onBindViewHolder(final TopViewHolder holder, final int position) {
            holder.setValue(listBean.get(position));
            // Each bind installs a new listener that captures position. Tapping item 2 of 4 sets
            // items 0, 1 and 3 to unselected, sets item 2 selected and makes it bean.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i=0;i<listBean.size();i++){
                        // Compares by identity, so only the tapped object is selected, even if
                        // other beans hold equal values.
                        if (listBean.get(position)==listBean.get(i)){
                            listBean.get(i).setSelected(true);
                            bean=listBean.get(i);
                        }
                        else {
                            listBean.get(i).setSelected(false);
                        }
                    }
                    //刷新适配器
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Needs listBean to be non-null; the adapter is attached only after onSuccess sets it.
            return listBean.size();
        }
    }

    /**
     * Caches the item's two texts and its background layout, so binding does no view lookups.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {
        TextView jdText;
        TextView moneyText;
        AutoLinearLayout relativeLayout;

        public TopViewHolder(View itemView) {
            super(itemView);

            jdText = (TextView) itemView.findViewById(R.id.item_jd_jd);
            moneyText = (TextView) itemView.findViewById(R.id.item_jd_money);
            relativeLayout = (AutoLinearLayout) itemView.findViewById(R.id.is_ck);
        }

        /**
         * Both branches set the background and both text colors, so a recycled holder never keeps
         * the styling of its previous item.
         */
        public void setValue(JinDouBean.RechargeListBean beans) {
            // Appending "" keeps the number from being treated as a string resource id.
            jdText.setText(beans.getNum()+"");
            moneyText.setText(beans.getPrice()+"");
            if (beans. isSelected())
            {
                relativeLayout.setBackgroundResource(R.mipmap.czxz);
                jdText.setTextColor(getResources().getColor(R.color.jindou));
                moneyText.setTextColor(getResources().getColor(R.color.jindou));

            }else
            {
                relativeLayout.setBackgroundResource(R.drawable.grey_q_bg);
                jdText.setTextColor(getResources().getColor(R.color.colorBlack));
                moneyText.setTextColor(getResources().getColor(R.color.colorBlack));
            }
        }
    }
}
