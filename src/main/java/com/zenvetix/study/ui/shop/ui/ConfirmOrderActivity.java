/*
 * Runs the checkout screen for one order. It reads the purchase from the launching intent, then
 * requests the default address, an order preview from /order/confirm and the points rule text.
 * Responses come back through onSuccess, routed by URL: setData stores the cache key, subtotal and
 * the points and balance that may be deducted, then shows the totals. The points and balance check
 * boxes, the coupon result and the delivery radio group each recompute total_price and the labels
 * from the shared fields subtotal, can_use_integral, can_use_balance, coupon_amount and
 * xiaojiPrice. confirmOrder reads the shown amounts back from those labels and posts
 * /order/create. The response starts WeChat or Alipay payment, or goes straight to the success
 * screen when nothing is owed, and later outcomes arrive as events through handlerEvent.
 */
package com.zenvetix.study.ui.shop.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.PayWayDialog;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.ConfirmOrderBean;
import com.zenvetix.study.model.bean.CreateOrderAliPayBean;
import com.zenvetix.study.model.bean.CreateOrderWeChatBean;
import com.zenvetix.study.model.bean.DefaultAddressBean;
import com.zenvetix.study.model.bean.MyBargainBean;
import com.zenvetix.study.model.bean.PayResult;
import com.zenvetix.study.model.bean.ShippingAddressBean;
import com.zenvetix.study.model.bean.SoilCoinRuleBean;
import com.zenvetix.study.model.bean.StoreBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.ConfirmOrderAdapter;
import com.zenvetix.study.utils.DoubleUtil;
import com.zenvetix.study.utils.IntegralRuleDialog;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单
 */
@ViewInject(contentViewId = R.layout.activity_confirm_order, registerEventBus = true)
public class ConfirmOrderActivity extends WrapperBaseActivity {
    @BindView(R.id.tv_title)
    TextView mTitleTextView;
    @BindView(R.id.rv_confirm_order)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_add_address)
    AutoLinearLayout mAddAddress;
    @BindView(R.id.all_buyer_info)
    AutoLinearLayout mBuyerInfo;
    @BindView(R.id.tv_receiver_name)
    TextView mReceiverName;
    @BindView(R.id.tv_receiver_phone)
    TextView mReceiverPhone;
    @BindView(R.id.tv_receiver_address)
    TextView mReceiverAddress;
    @BindView(R.id.tv_current_integral)
    TextView mCurrentIntegral;
    @BindView(R.id.cb_use_integral)
    CheckBox mIntegralCheckBox;
    @BindView(R.id.tv_current_balance)
    TextView mCurrentBalance;
    @BindView(R.id.cb_use_balance)
    CheckBox mBalanceCheckBox;
    @BindView(R.id.tv_payment)
    TextView mPaymentText;
    @BindView(R.id.tv_goods_price_and_integral)
    TextView mGoodsPriceAndIntegral;
    @BindView(R.id.tv_goods_total_price)
    TextView mGoodsTotalPriceText;
    @BindView(R.id.tv_goods_total_num1)
    TextView mGoodsTotalNum1;
    @BindView(R.id.tv_goods_total_num2)
    TextView mGoodsTotalNum2;

    @BindView(R.id.tv_can_use_integral)
    TextView mCanUseIntegral;
    @BindView(R.id.tv_can_use_balance)
    TextView mCanUseBalance;
    //支付类型
    private PayWayDialog mPayWayDialog;

    private ConfirmOrderAdapter mAdapter;
    /**
     * Last /address/default response. Its receiver decides whether the add-address prompt or the
     * buyer panel is shown, and its id seeds locationId.
     */
    private DefaultAddressBean bean;
    private ConfirmOrderBean confirmBean;
    /**
     * The product_id, activity id and num fields come from intent extras and default to -1 when
     * absent. getData only sends them on the single-product path (action 1).
     */
    private int product_id;
    private int id;
    private int num;
    /**
     * getIntentData overwrites this with getStringExtra, so it becomes null rather than "0" when
     * the launching intent has no activity_type.
     */
    private String type = "0";
    private String attr_id;
    private String coupon_id = "";
    private int pay_type = 2; //2微信1支付宝
    /**
     * use_integral and use_balance are 0/1 flags computed in confirmOrder just before
     * /order/create is sent. They are not kept in step with the check boxes.
     */
    private int use_integral;
    private int use_balance;
    /**
     * 0 means delivery to locationId and 1 means pick-up at storeInfo. The radio group sets it,
     * and it selects which /order/create request confirmOrder builds.
     */
    private int express_type = 0;
    /**
     * 1 orders a single product described by the intent extras. Any other value orders the cart
     * entries listed in ids.
     */
    private int action = 1;
    private String ids;
    private int joinId;
    /**
     * Amount payable shown in mGoodsTotalPriceText. Every recalculation clamps it at 0, and
     * confirmOrder parses the label rather than reading this field.
     */
    private double total_price;
    /**
     * Sent as address_id for delivery orders. It stays 0 until a default or picked address
     * arrives.
     */
    private int locationId;
    /**
     * Set from the /order/create response and forwarded to PaySucceedActivity by paySuccess.
     */
    public String main_order_sn;
    private double can_use_integral;
    private double can_use_balance;
    /**
     * Order total from /order/confirm before any points, balance or coupon deduction. All price
     * recalculations start from it.
     */
    private double subtotal;
    /**
     * Token returned by /order/confirm and sent back unchanged with /order/create.
     */
    private String cache_key;
    private String remark;
    /**
     * Row whose coupon list is open. It is reassigned only when a different row is tapped, and the
     * coupon result writes the new coupon state back into it.
     */
    private ConfirmOrderBean.OrderBean item;
    private int share_uid = 0;
    private int live_id = 0;
    /**
     * Price of the applied coupon, or 0 when none is applied. The check box listeners subtract it
     * from subtotal.
     */
    private double coupon_amount;
    /**
     * Subtotal price plus postage of one row, minus the applied coupon and floored at 0. It is
     * first taken from row 0 and later from the coupon_tag row, and it caps the balance shown as
     * usable.
     */
    private double xiaojiPrice;
    //优惠券id列表
    private List<Integer> mCouponIdList = new ArrayList<>();

    //备注
    private List<String> mRemarkList = new ArrayList<>();
    /**
     * Adapter position of the row whose coupon screen was opened last. setCouponValid updates that
     * row's views.
     */
    private int coupon_tag;
    /**
     * Present when the order comes from a bargain. getData then sends the bargain's ids and a
     * fixed quantity instead of the plain product extras.
     */
    private MyBargainBean.DataBean bargainBean;

    //门店自提
    @BindView(R.id.rl_store)
    AutoRelativeLayout rlStore;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.all_store_pickup)
    AutoLinearLayout mStorePickup;
    @BindView(R.id.rg_confirm_order)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_1)
    RadioButton mRadioButton1;
    @BindView(R.id.rb_2)
    RadioButton mRadioButton2;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_phone)
    TextView tvStorePhone;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.et_store_phone)
    EditText etStorePhone;
    /**
     * Store picked in SelectStoreActivity, or null until one is chosen. A pick-up order cannot be
     * sent while it is null.
     */
    private StoreBean.DataBean.StoreInfo storeInfo;
    private int store_id;
    private String rule;
    /**
     * Built lazily on the first tap and reused, so it keeps the rule text it was created with.
     */
    private IntegralRuleDialog ruleDialog;

    @Override
    protected void initDataAndEvent() {
        // getIntentData also fires the network requests through getData. initView must run before
        // initListener, which attaches listeners to the adapter that initView creates.
        getIntentData();
        initView();
        initListener();
    }


    private void initView() {
        mTitleTextView.setText(R.string.confirm_order);
        mAdapter = new ConfirmOrderAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // The adapter callback opens the points rule only after /integral/rule has returned a
        // non-empty rule; until then a tap does nothing.
        mAdapter.setOnClickListener(() -> {
            if (!TextUtils.isEmpty(rule)) {
                if (ruleDialog == null) {
                    ruleDialog = new IntegralRuleDialog(this, rule);
                }
                ruleDialog.show();
            }
        });
    }


    /**
     * Missing int extras fall back to -1 for ids and quantity, 1 for action and 0 for join_id and
     * live_id. Missing string extras leave null.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        product_id = intent.getIntExtra("product_id", -1);
        id = intent.getIntExtra("activity_id", -1);
        num = intent.getIntExtra("num", -1);
        type = intent.getStringExtra("activity_type");
        attr_id = intent.getStringExtra("attr_id");
        action = intent.getIntExtra("action", 1);
        ids = intent.getStringExtra("ids");
        joinId = intent.getIntExtra("join_id", 0);
        live_id = intent.getIntExtra("live_id", 0);
        bargainBean = (MyBargainBean.DataBean) intent.getSerializableExtra("bargainBean");

        getData();

    }

    /**
     * Sends three independent requests: the default address, the order preview and the points
     * rule. The preview request takes one of four shapes chosen by action, attr_id and
     * bargainBean.
     */
    private void getData() {
        getGetReal(this, "/address/default", new RequestParams().get(), DefaultAddressBean.class);

        if (action == 1) {
            if (attr_id != null) {
                if (bargainBean != null) {
                    // Bargain orders send attr_id 0, quantity 1 and activity_type 2, with the
                    // product, bargain and join ids all taken from bargainBean.
                    getPostRealNoLoading(this, "/order/confirm", new RequestParams()
                            .put("action", action)
                            .put("product_id", bargainBean.product_id)
                            .put("attr_id", 0)
                            .put("num", 1)
                            .put("activity_type", 2)
                            .put("activity_id", bargainBean.bargain_id)
                            .put("join_id", bargainBean.id)
                            .get(), ConfirmOrderBean.class);
                } else {
                    getPostRealNoLoading(this, "/order/confirm", new RequestParams()
                            .put("action", action)
                            .put("product_id", product_id)
                            .put("attr_id", attr_id)
                            .put("num", num)
                            .put("activity_type", type)
                            .put("activity_id", id)
                            .put("join_id", joinId)
                            .get(), ConfirmOrderBean.class);
                }
            } else {
                // With no attr_id extra the request simply omits attr_id.
                getPostRealNoLoading(this, "/order/confirm", new RequestParams()
                        .put("action", action)
                        .put("product_id", product_id)
                        .put("num", num)
                        .put("activity_type", type)
                        .put("activity_id", id)
                        .put("join_id", joinId)
                        .get(), ConfirmOrderBean.class);
            }
        } else {
            // Cart checkout sends only the cart ids string; product extras are ignored.
            getPostRealNoLoading(this, "/order/confirm", new RequestParams()
                    .put("action", action).put("cart_ids", ids)
                    .get(), ConfirmOrderBean.class);
        }


        // Its answer only fills rule, which the adapter's rule dialog needs.
        getGetRealNoLoading(this, "/integral/rule", new RequestParams().get(), SoilCoinRuleBean.class);
    }

    //错误情况
    @Override
    public void onStatusError(ResponseInfo info) {
        // Only a 400 state on the order preview closes the screen. Other failures stay with the
        // base class handling.
        super.onStatusError(info);

        //失败关闭界面
        if (info.getUrl().contains("/order/confirm")) {
            if (info.state == 400) {
                finish();
            }
        }
    }


    @Override
    public void onSuccess(ResponseInfo info, BaseVo response) {
        super.onSuccess(info, response);

        // Each response is routed by a substring of its URL, so one method serves all four
        // requests.
        String url = info.getUrl();

        if (url.contains("/address/default")) {
            bean = (DefaultAddressBean) response;
            // Visibility is decided by whether the default address has a receiver: without one the
            // add-address prompt shows, otherwise the buyer panel.
            mAddAddress.setVisibility(bean.receiver == null ? View.VISIBLE : View.GONE);
            mBuyerInfo.setVisibility(bean.receiver != null ? View.VISIBLE : View.GONE);
            if (bean != null) {
                locationId = bean.id;
                mReceiverName.setText(bean.receiver);
                mReceiverPhone.setText(bean.mobile);
                // Province, city, district and street are joined with no separators.
                mReceiverAddress.setText(String.format("%s%s%s%s", bean.province, bean.city, bean.district, bean.address));
            }
        } else if (url.contains("/order/confirm")) {
            confirmBean = (ConfirmOrderBean) response;
            if (confirmBean != null) {
                // Each entry of confirmBean.order becomes one list row, and setData reads row 0,
                // so the list is filled before setData runs.
                mAdapter.setNewInstance(confirmBean.order);
                setData(confirmBean);
            }

        } else if (url.contains("/order/create")) {
            // Order creation succeeded, so the cart is told to refresh whether or not payment
            // follows.
            EventBus.getDefault().post(new EventMsg("cart_refresh", 0));
            // The response class was chosen in confirmOrder from pay_type, so this cast relies on
            // pay_type still having the value it had when the order was sent.
            if (pay_type == 2) {
                CreateOrderWeChatBean weChatBean = (CreateOrderWeChatBean) response;
                main_order_sn = weChatBean.main_order_sn;
                // A pay_amount of 0 means points, balance or coupon covered everything, so no
                // payment SDK is started.
                if (weChatBean.pay_amount > 0) {
                    //微信支付
                    doWeChatPay(weChatBean);
                } else {
                    paySuccess();
                }
            } else if (pay_type == 1) {
                CreateOrderAliPayBean aliPayBean = (CreateOrderAliPayBean) response;
                String pay_res = aliPayBean.pay_res;
                main_order_sn = aliPayBean.main_order_sn;
                Log.e("pay_amount:", aliPayBean.pay_amount + "");
                if (aliPayBean.pay_amount > 0) {
                    //支付宝支付
                    doAliPay(pay_res);
                } else {
                    paySuccess();
                }
            }
        } else if (url.contains("/integral/rule")) {
            SoilCoinRuleBean coinRuleBean = (SoilCoinRuleBean) response;
            rule = coinRuleBean.rule;
        }

    }

    /**
     * Copies the deductible points and balance from the preview and shows the starting totals with
     * both deductions applied. The check box listeners later recompute from the same fields.
     */
    private void setData(ConfirmOrderBean confirmBean) {
        cache_key = confirmBean.cache_key;
        can_use_balance = confirmBean.can_use_balance;
        can_use_integral = confirmBean.can_use_integral;
        //设置商品信息
        mCurrentIntegral.setText(String.format("当前%s", confirmBean.user_integral));
        mCurrentBalance.setText(String.format("当前%s", confirmBean.user_balance));
        mCanUseIntegral.setText(String.format("可抵扣%s", confirmBean.can_use_integral));
        mGoodsTotalNum1.setText(String.format("共%s件", confirmBean.total_num));
        mGoodsTotalNum2.setText(String.format("共%s件", confirmBean.total_num));
        //商品小计
        subtotal = confirmBean.total_price;
        // Reads row 0 of the adapter, which setNewInstance has just filled from confirmBean.order.
        xiaojiPrice = DoubleUtil.round(
                (mAdapter.getItem(0).subtotal_price + mAdapter.getItem(0).postage)
                , 2);
        if (confirmBean.can_use_integral > 0) {
            // For example, subtotal 100 with 20 deductible points shows a cash part of 80 plus 20
            // points.
            mGoodsPriceAndIntegral.setText(String.format("￥%s+%s积土币", DoubleUtil.round((subtotal - confirmBean.can_use_integral), 2),
                    confirmBean.can_use_integral));
        } else {
            mGoodsPriceAndIntegral.setText(String.format("￥%s", subtotal));
        }
        //商品总额
        total_price = DoubleUtil.round(subtotal - confirmBean.can_use_integral - confirmBean.can_use_balance, 2);

        if (total_price > 0) {
            mCanUseBalance.setText(String.format("可使用%s", confirmBean.can_use_balance));
        } else {
            // When points and balance together exceed the subtotal, the usable balance shown is
            // only what remains after points. For subtotal 100 and points 20 that is 80.
            mCanUseBalance.setText(String.format("可使用%s", DoubleUtil.round((subtotal - confirmBean.can_use_integral), 2)));
            total_price = 0;

        }

        mGoodsTotalPriceText.setText(String.format("￥%s", total_price));

    }

    /**
     * Copies the server-signed fields from pay_res into a PayReq; packageValue is the fixed value
     * the WeChat app-pay request uses.
     */
    private void doWeChatPay(CreateOrderWeChatBean bean) {
        CreateOrderWeChatBean.PayResBean pay_res = bean.pay_res;

        PayReq req = new PayReq();
        req.appId = pay_res.appid;
        req.partnerId = pay_res.partnerid;
        req.prepayId = pay_res.prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = pay_res.noncestr;
        req.timeStamp = String.valueOf(pay_res.timestamp);
        req.sign = pay_res.sign;

        // The boolean only says the request was handed to WeChat and is just logged. The payment
        // outcome is handled in handlerEvent when a pay_success event arrives.
        boolean success = MyApp.api.sendReq(req);
        KLog.d(success);
    }

    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2 in doAliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast(getString(R.string.pay_success));
                        KLog.d(payResult);
                        paySuccess();
                    } else {
                        showToast(getString(R.string.pay_failed));
                        KLog.d(payResult);
                        // Any status other than 9000 sends the user to the order list and closes
                        // checkout, since the order already exists.
                        skipActivity(OrderListActivity.class);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void doAliPay(String pay_res) {

        // 支付宝支付需在子线程中调用，结果交给 mHandler 处理
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                // payV2 blocks until the Alipay flow ends; true asks the SDK to show its loading
                // indicator.
                Map<String, String> result = alipay.payV2(pay_res, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // A new thread is started for each payment attempt.
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    private void initListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each choice hides the other mode's panels and sets express_type, which
                // confirmOrder uses to pick the delivery or pick-up request.
                switch (checkedId) {
                    case R.id.rb_1:
                        mStorePickup.setVisibility(View.GONE);
                        rlStore.setVisibility(View.GONE);
                        // With no default address, or one without a receiver, the add-address
                        // prompt is shown instead of the buyer panel.
                        if (bean == null || bean.receiver == null) {
                            mAddAddress.setVisibility(View.VISIBLE);
                        } else {
                            mBuyerInfo.setVisibility(View.VISIBLE);
                        }
                        express_type = 0;
                        break;
                    case R.id.rb_2:
                        mAddAddress.setVisibility(View.GONE);
                        mBuyerInfo.setVisibility(View.GONE);
                        // Before a store is picked, only the select-store row is shown;
                        // afterwards, the store details.
                        if (storeInfo == null) {
                            rlStore.setVisibility(View.VISIBLE);
                            mStorePickup.setVisibility(View.GONE);
                        } else {
                            mStorePickup.setVisibility(View.VISIBLE);
                            rlStore.setVisibility(View.GONE);
                        }

                        express_type = 1;
                        break;
                }
            }
        });

        mAdapter.addChildClickViewIds(R.id.all_coupon);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.all_coupon:
                        // The coupon screen opens only for rows that have coupons with at least
                        // one valid entry; other taps are ignored.
                        if (mAdapter.getItem(position).coupons != null) {
                            if (mAdapter.getItem(position).coupons.valid.size() > 0) {
                                // Keeping the cached row when the same position is tapped again
                                // means the coupon screen receives the coupons object that the
                                // last result wrote back.
                                if (adapterPosition != position) {
                                    item = mAdapter.getItem(position);
                                    adapterPosition = position;
                                }
                                coupon_tag = position;
                                Intent intent = new Intent(ConfirmOrderActivity.this, CouponActivity.class);
                                intent.putExtra("data", item.coupons);
                                // The choice comes back in onActivityResult under request code
                                // 1002.
                                startActivityForResult(intent, 1002);

                            }
                        }

                        break;
                }


            }
        });


        // Registered after the adapter exists because the listeners read prices derived from its
        // rows.
        changeChecked();
    }

    /**
     * Both listeners start from total_price with points and balance both deducted, then adjust it
     * for the current pair of check box states. They rewrite the payable total, the usable balance
     * label and the price-and-points label.
     */
    private void changeChecked() {
        mIntegralCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: subtotal 100, points 20, balance 30 gives 50 before the branch below
                // adjusts it.
                total_price = DoubleUtil.round(subtotal - can_use_integral - ConfirmOrderActivity.this.can_use_balance,
                        2);
                if (isChecked) {
                    //积土币优惠后商品总价
                    if (mBalanceCheckBox.isChecked()) {
                        //商品总价
                        if (total_price > 0) {
                            mGoodsTotalPriceText.setText(String.format("￥%s", total_price));
                            mCanUseBalance.setText(String.format("可使用%s", ConfirmOrderActivity.this.can_use_balance));
                        } else {
                            total_price = 0;
                            mGoodsTotalPriceText.setText(String.format("￥%s", total_price));
                            mCanUseBalance.setText(String.format("可使用%s", DoubleUtil.round((subtotal - can_use_integral), 2)));
                        }

                    } else {
                        //商品总价
                        if (total_price > 0) {
                            mCanUseBalance.setText(String.format("可使用%s", ConfirmOrderActivity.this.can_use_balance));
                        } else {
                            mCanUseBalance.setText(String.format("可使用%s", DoubleUtil.round((subtotal - can_use_integral), 2))
                            )
                            ;
                        }
                        // Points on and balance off: only points are deducted. For subtotal 100
                        // and points 20 that gives 80.
                        total_price = DoubleUtil.round(subtotal - can_use_integral, 2);
                        mGoodsTotalPriceText.setText(String.format("￥%s", total_price));
                    }
                    mGoodsPriceAndIntegral.setText(String.format("￥%s+%s积土币",
                            DoubleUtil.round((subtotal - can_use_integral), 2), can_use_integral));
                } else {
                    if (mBalanceCheckBox.isChecked()) {
                        Log.e("coupon_amount:", "coupon_amount=" + coupon_amount);
                        Log.e("xiaojiPrice:", "xiaojiPrice=" + xiaojiPrice);
                        Log.e("can_use_balance:", "can_use_balance=" + can_use_balance);
                        // Points off and balance on: the coupon is also subtracted when present.
                        // For subtotal 100, balance 30 and coupon 15 that gives 55.
                        if (coupon_amount > 0) {
                            total_price = DoubleUtil.round((subtotal - can_use_balance - coupon_amount), 2);
                            if (xiaojiPrice > can_use_balance) {
                                mCanUseBalance.setText(String.format("可使用%s", can_use_balance));
                            } else {
                                mCanUseBalance.setText(String.format("可使用%s", xiaojiPrice));
                            }
                        } else {
                            total_price = DoubleUtil.round((subtotal - can_use_balance), 2);
                            mCanUseBalance.setText(String.format("可使用%s", can_use_balance));
                        }


                    } else {
                        // Points and balance both off: only the coupon is subtracted. The usable
                        // balance label shows the smaller of the balance and xiaojiPrice.
                        if (xiaojiPrice > can_use_balance) {
                            mCanUseBalance.setText(String.format("可使用%s", can_use_balance));
                        } else {
                            mCanUseBalance.setText(String.format("可使用%s", xiaojiPrice));
                        }
                        total_price = DoubleUtil.round(subtotal - coupon_amount, 2);
                    }
                    // Floors the coupon and balance branches at 0, because a coupon larger than
                    // what remains would make the amount negative.
                    if (total_price < 0) {
                        total_price = 0;
                    }
                    mGoodsTotalPriceText.setText(String.format("￥%s", total_price));
                    mGoodsPriceAndIntegral.setText(String.format("￥%s", subtotal - coupon_amount));
                }

            }
        });

        mBalanceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the deductible points from confirmBean, which holds the same value setData
                // copied into can_use_integral.
                total_price = DoubleUtil.round(subtotal - confirmBean.can_use_integral - can_use_balance, 2);
                if (isChecked) {
                    //积土币优惠后商品总价
                    if (mIntegralCheckBox.isChecked()) {
                        //商品总价
                        if (total_price > 0) {
                            mGoodsTotalPriceText.setText(String.format("￥%s", total_price));
                            mCanUseBalance.setText(String.format("可使用%s", can_use_balance));
                        } else {
                            total_price = 0;
                            mGoodsTotalPriceText.setText(String.format("￥%s", total_price));
                            mCanUseBalance.setText(String.format("可使用%s", DoubleUtil.round(subtotal - can_use_integral, 2)));
                        }
                        mGoodsPriceAndIntegral.setText(String.format("￥%s+%s积土币",
                                DoubleUtil.round(subtotal - can_use_integral, 2),
                                can_use_integral));
                    } else {
                        // Balance on and points off: both balance and coupon are subtracted,
                        // floored at 0. The label shows the subtotal minus the coupon, never below
                        // 0.
                        total_price = DoubleUtil.round(subtotal - can_use_balance - coupon_amount, 2);
                        if (total_price < 0) {
                            total_price = 0;
                        }
                        mGoodsTotalPriceText.setText(String.format("￥%s", total_price));
                        if (subtotal - coupon_amount < 0) {
                            mGoodsPriceAndIntegral.setText(String.format("￥%s", 0));
                        } else {
                            mGoodsPriceAndIntegral.setText(String.format("￥%s", DoubleUtil.round(subtotal - coupon_amount, 2)));
                        }
                        // The usable balance label shows the balance itself when the row's
                        // subtotal exceeds it; otherwise it shows xiaojiPrice when a coupon is
                        // applied.
                        if (xiaojiPrice > can_use_balance) {
                            mCanUseBalance.setText(String.format("可使用%s", can_use_balance));
                        } else {
                            if (coupon_amount > 0) {
                                mCanUseBalance.setText(String.format("可使用%s", DoubleUtil.round(xiaojiPrice, 2)));
                            } else {
                                mCanUseBalance.setText(String.format("可使用%s", DoubleUtil.round(ConfirmOrderActivity.this.can_use_balance, 2)));
                            }

                        }

                    }
                } else {
                    if (mIntegralCheckBox.isChecked()) {
                        //商品总价
                        if (total_price > 0) {
                            // Balance off and points on: only points are deducted, so both
                            // branches give the same total, for example 100 - 20 = 80.
                            total_price = DoubleUtil.round(subtotal - can_use_integral, 2);
                            mGoodsTotalPriceText.setText(String.format("￥%s", total_price));
                            mCanUseBalance.setText(String.format("可使用%s", can_use_balance));
                        } else {
                            total_price = DoubleUtil.round(subtotal - can_use_integral, 2);
                            mGoodsTotalPriceText.setText(String.format("￥%s", total_price));
                            mCanUseBalance.setText(String.format("可使用%s", DoubleUtil.round(subtotal - can_use_integral, 2))
                            )
                            ;
                        }
                        mGoodsPriceAndIntegral.setText(String.format("￥%s+%s积土币",
                                DoubleUtil.round(subtotal - can_use_integral, 2),
                                can_use_integral));
                    } else {
                        // Balance and points both off: the payable total is the subtotal minus the
                        // coupon, floored at 0.
                        total_price = DoubleUtil.round(subtotal - coupon_amount, 2);
                        if (total_price < 0) {
                            total_price = 0;
                        }
                        mGoodsTotalPriceText.setText(String.format("￥%s", total_price));
                        if (subtotal - coupon_amount < 0) {
                            mGoodsPriceAndIntegral.setText(String.format("￥%s", 0));
                        } else {
                            mGoodsPriceAndIntegral.setText(String.format("￥%s", DoubleUtil.round(subtotal - coupon_amount, 2)));
                        }
                        if (xiaojiPrice > can_use_balance) {
                            // This value feeds only the choice of balance label; the payable total
                            // already shown is not changed here.
                            total_price = DoubleUtil.round(subtotal - can_use_balance - coupon_amount, 2);
                            if (total_price > 0) {
                                mCanUseBalance.setText(String.format("可使用%s", can_use_balance));
                            } else {
                                mCanUseBalance.setText(String.format("可使用%s", DoubleUtil.round((subtotal - can_use_integral), 2))
                                )
                                ;
                            }

                        } else {
                            if (coupon_amount > 0) {
                                mCanUseBalance.setText(String.format("可使用%s", DoubleUtil.round(xiaojiPrice, 2)));
                            } else {
                                mCanUseBalance.setText(String.format("可使用%s", can_use_balance));
                            }
                        }

                    }
                }

            }
        });
    }


    /**
     * One handler covers the back button, placing the order, the address panels, the payment
     * method row and both store selectors.
     */
    @OnClick({R.id.iv_back, R.id.tv_confirm_order, R.id.tv_add_address, R.id.all_buyer_info, R.id.all_pay_way,
            R.id.tv_store, R.id.all_select_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm_order:
                confirmOrder();
                break;


            case R.id.tv_add_address:
                // A saved address comes back as an add_address event without an address object,
                // which makes handlerEvent refetch the default address.
                skipActivity(AddShippingAddressActivity.class);
                break;

            case R.id.all_buyer_info:
                Intent intent = new Intent(this, ShippingAddressActivity.class);
                // is_order tells the address list it was opened from checkout. The chosen address
                // returns through handlerEvent as an add_address event.
                intent.putExtra("is_order", true);
                startActivity(intent);
                break;

            case R.id.all_pay_way:
                // The dialog is built once and reused; the chosen method arrives as a pay_way
                // event.
                if (mPayWayDialog == null) {
                    mPayWayDialog = new PayWayDialog(this);
                    mPayWayDialog.show();
                } else {
                    mPayWayDialog.show();
                }
                break;
            case R.id.tv_store:
                selectStore();
                break;
            case R.id.all_select_store:
                selectStore();
                break;
        }
    }

    private void selectStore() {
        Intent intent1 = new Intent(this, SelectStoreActivity.class);
        // The picked store returns in onActivityResult under request code 1001.
        startActivityForResult(intent1, 1001);
    }

    /**
     * Collects one remark per row, reads the shown amounts back from the labels and posts
     * /order/create with the delivery or pick-up fields. The request is not sent when pick-up
     * input is missing or invalid.
     */
    private void confirmOrder() {
        // Cleared first so that add(i, …) leaves remark i at index i, matching row i.
        mRemarkList.clear();
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            EditText et = (EditText) (mAdapter.getViewByPosition(i, R.id.et_goods_remarks));
            String remarkStr = et.getText().toString().trim();
            if ("".equals(remarkStr)) {
                mRemarkList.add(i, "");
            } else {
                mRemarkList.add(i, remarkStr);
            }
        }

        // substring(1) drops the leading currency sign, so "￥50.0" parses to 50.0. This is the
        // total_price value sent with the order.
        double total = Double.parseDouble(mGoodsTotalPriceText.getText().toString().substring(1, mGoodsTotalPriceText
                .getText().length()));
        String balance = mCanUseBalance.getText().toString();
        // The three-character prefix is stripped, so a label ending in 30.0 parses to 30.0. The
        // flag is 1 only when the box is checked and the amount is above 0.
        if (mBalanceCheckBox.isChecked() && Double.parseDouble(balance.substring(3, balance.length())) > 0) {
            use_balance = 1;
        } else {
            use_balance = 0;
        }
        String integral = mCanUseIntegral.getText().toString();
        // When a coupon is applied, this label holds a message instead of a number. The box is
        // then unchecked and disabled, and && skips the parse.
        if (mIntegralCheckBox.isChecked() && Double.parseDouble(integral.substring(3, integral.length())) > 0) {
            use_integral = 1;

        } else {
            use_integral = 0;
        }
        // Remarks are sent as a JSON array string, in row order.
        String remarkJson = mGson.toJson(mRemarkList);
        if (express_type == 0) {
            //快递
            getPostReal(this, "/order/create", new RequestParams()
                    .put("cache_key", cache_key)
                    .put("address_id", locationId)
                    .put("coupon_id", coupon_id)
                    .put("remark", remarkJson)
                    .put("pay_type", pay_type)
                    .put("use_integral", use_integral)
                    .put("use_balance", use_balance)
                    .put("express_type", express_type)
                    .put("total_price", total)
                    .put("share_uid", share_uid)
                    .put("live_id", live_id)
                    .get(), pay_type == 2 ?
                    CreateOrderWeChatBean.class : CreateOrderAliPayBean.class);
        } else {//自提
            // Pick-up needs a chosen store, a non-empty name and phone, and a phone that passes
            // RegexUtils.isMobileSimple. Each failure shows its own toast and sends nothing.
            if (storeInfo != null) {
                if (!TextUtils.isEmpty(etStoreName.getText().toString()) && !TextUtils.isEmpty(etStorePhone.getText()
                        .toString())) {
                    if (RegexUtils.isMobileSimple(etStorePhone.getText().toString())) {
                        getPostReal(this, "/order/create", new RequestParams()
                                .put("cache_key", cache_key)
                                .put("coupon_id", coupon_id)
                                .put("remark", remarkJson)
                                .put("pay_type", pay_type)
                                .put("use_integral", use_integral)
                                .put("use_balance", use_balance)
                                .put("express_type", express_type)
                                .put("total_price", total)
                                .put("share_uid", share_uid)
                                .put("store_id", storeInfo.id)
                                .put("receiver", etStoreName.getText().toString())
                                .put("mobile", etStorePhone.getText().toString())
                                .put("live_id", live_id)
                                .get(), pay_type == 2 ?
                                CreateOrderWeChatBean.class : CreateOrderAliPayBean.class);
                    } else {
                        showToast("预留手机号码错误");
                    }
                } else {
                    showToast("输入提货人与预留电话");
                }
            } else {
                showToast("请选择自提门店");
            }
        }

    }

    /**
     * actually_paid is the payable total exactly as shown on screen. Checkout is closed so
     * returning does not reopen it.
     */
    private void paySuccess() {
        Intent intent = new Intent(this, PaySucceedActivity.class);
        intent.putExtra("main_order_sn", main_order_sn);
        intent.putExtra("actually_paid", mGoodsTotalPriceText.getText());
        startActivity(intent);
        finish();
    }

    @Override
    public void handlerEvent(EventMsg event) {
        String msgType = event.getMsgType();
        // An address chosen in ShippingAddressActivity is shown and ordered to. Without one (a new
        // address saved), refetching the default address lets the /address/default branch of
        // onSuccess refresh both address panels.
        if (msgType.contains("add_address")) {
            if (event.getMsgContent() instanceof ShippingAddressBean.DataBean) {
                ShippingAddressBean.DataBean address = (ShippingAddressBean.DataBean) event.getMsgContent();
                mAddAddress.setVisibility(View.GONE);
                mBuyerInfo.setVisibility(View.VISIBLE);
                locationId = address.id;
                mReceiverName.setText(address.receiver);
                mReceiverPhone.setText(address.mobile);
                mReceiverAddress.setText(String.format("%s%s%s%s", address.province, address.city, address.district, address.address));
            } else {
                getGetReal(ConfirmOrderActivity.this, "/address/default", new RequestParams().get(),
                        DefaultAddressBean.class);
            }

        } else if (msgType.contains("pay_success")) {
            //判断支付成功之后,去的页面
            if ((int) event.getMsgContent() == 0) {
                paySuccess();
            } else {
                skipActivity(OrderListActivity.class);
                finish();
            }

        } else if (msgType.contains("pay_way")) {
            // Values other than 1 and 2 update pay_type but leave the shown method label
            // unchanged.
            pay_type = (int) event.getMsgContent();
            if (pay_type == 1) {
                mPaymentText.setText("支付宝");
            } else if (pay_type == 2) {
                mPaymentText.setText("微信");
            }
        } else if (msgType.contains("check_coupon")) {
            ConfirmOrderBean.OrderBean.CouponsBean.ValidBean bean = (ConfirmOrderBean.OrderBean.CouponsBean.ValidBean)
                    event.getMsgContent();
        }

    }

    private int adapterPosition = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 is the store picker and 1002 the coupon screen. Cancelled results are
        // ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            //获取门店信息
            storeInfo = (StoreBean.DataBean.StoreInfo) data.getSerializableExtra("storeInfo");
            setStoreData(storeInfo);
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            ConfirmOrderBean.OrderBean.CouponsBean couponsBean = (ConfirmOrderBean.OrderBean.CouponsBean) data
                    .getSerializableExtra("couponsBean");
            // Defaults to the first valid coupon when the screen returns no index.
            validPosition = data.getIntExtra("validPosition", 0);
            ConfirmOrderBean.OrderBean.CouponsBean.ValidBean bean = couponsBean.valid.get(validPosition);
            setCouponValid(bean);
            if (item != null) {
                // Writes the returned coupon state into the cached row, so reopening that row
                // shows the current choice.
                item.coupons = couponsBean;
            }

        }
    }

    private int validPosition;

    /**
     * isUse true applies the coupon to the coupon_tag row and locks out points. Otherwise the
     * coupon is cleared and points are re-enabled, with totals recomputed either way.
     */
    private void setCouponValid(ConfirmOrderBean.OrderBean.CouponsBean.ValidBean bean) {
        if (bean.isUse) {

            mCouponIdList.add(0, bean.id);
            coupon_amount = bean.coupon_price;
            coupon_id = String.valueOf(bean.id);
            // If the box was checked, setChecked fires the points listener right away. The totals
            // it writes are then overwritten further down in this method.
            mIntegralCheckBox.setChecked(false);
            mIntegralCheckBox.setEnabled(false);
            mCanUseIntegral.setText("不可与优惠券同时使用");
            TextView tvOne = (TextView) mAdapter.getViewByPosition(coupon_tag, R.id.tv_coupon_can_use_num);
            tvOne.setText(bean.coupon_title);
            TextView tvTwo = (TextView) mAdapter.getViewByPosition(coupon_tag, R.id.tv_coupon_price);
            tvTwo.setText(String.format("￥%s", bean.coupon_price));
            TextView tvThree = (TextView) mAdapter.getViewByPosition(coupon_tag, R.id.tv_goods_subtotal);

            // Example: row price 60 plus postage 10 minus a 15 coupon gives 55. An 80 coupon gives
            // -10, which is floored to 0 below.
            xiaojiPrice = DoubleUtil.round(
                            (mAdapter.getItem(coupon_tag).subtotal_price + mAdapter.getItem(coupon_tag).postage - bean
                                    .coupon_price)
                    , 2);
            if (xiaojiPrice < 0) {
                xiaojiPrice = 0;
            }
            tvThree.setText(String.format("￥%s", xiaojiPrice));

            coupon_amount = bean.coupon_price;
            if (mBalanceCheckBox.isChecked()) {
                // Example: subtotal 100, coupon 15 and usable balance 30 with the balance box
                // checked gives 55.
                total_price = DoubleUtil.round(subtotal - coupon_amount - can_use_balance, 2);
            } else {
                total_price = DoubleUtil.round(subtotal - coupon_amount, 2);
            }
            if (total_price < 0) {
                total_price = 0;
            }
            mGoodsTotalPriceText.setText(String.format("￥%s", total_price));

            // Shows the price after the coupon, or 0 when the coupon is at least the subtotal.
            if (subtotal > coupon_amount) {
                mGoodsPriceAndIntegral.setText(String.format("￥%s", subtotal - coupon_amount));
            } else {
                mGoodsPriceAndIntegral.setText(String.format("￥%s", 0));
            }

            if (xiaojiPrice > can_use_balance) {
                mCanUseBalance.setText(String.format("可使用%s", can_use_balance));
            } else {
                mCanUseBalance.setText(String.format("可使用%s", xiaojiPrice));
            }


        } else {

            // Inserts 0 at the front of mCouponIdList, and coupon_id becomes empty, so
            // /order/create is sent without a coupon.
            mCouponIdList.add(0, 0);
            coupon_amount = 0;
            coupon_id = "";
            // Turning points back on fires the points listener when the state changes; this branch
            // then recomputes the totals itself.
            mIntegralCheckBox.setChecked(true);
            mIntegralCheckBox.setEnabled(true);
            mCanUseIntegral.setText(String.format("可抵扣%s", confirmBean.can_use_integral));
            TextView tvOne = (TextView) mAdapter.getViewByPosition(coupon_tag, R.id.tv_coupon_can_use_num);
            // Restores the row's coupon prompt with the count of its valid coupons from the
            // preview.
            tvOne.setText(String.format("有%d张优惠券可用", confirmBean.order.get(coupon_tag).coupons.valid.size()));

            TextView tvTwo = (TextView) mAdapter.getViewByPosition(coupon_tag, R.id.tv_coupon_price);
            tvTwo.setText("￥0");

            TextView tvThree = (TextView) mAdapter.getViewByPosition(coupon_tag, R.id.tv_goods_subtotal);
            xiaojiPrice = DoubleUtil.round((mAdapter.getItem(coupon_tag).subtotal_price
                            + mAdapter.getItem(coupon_tag).postage)
                    , 2);
            tvThree.setText(String.format("￥%s", xiaojiPrice));
            // Recomputes the total as in setData, with both points and balance deducted and no
            // coupon.
            total_price = DoubleUtil.round(subtotal - confirmBean.can_use_integral - can_use_balance
                    , 2);
            if (total_price > 0) {
                mCanUseBalance.setText(String.format("可使用%s", DoubleUtil.round(can_use_balance, 2)));
            } else {
                mCanUseBalance.setText(String.format("可使用%s", DoubleUtil.round(subtotal -
                        can_use_integral, 2)));

                total_price = 0;
            }
            mGoodsTotalPriceText.setText(String.format("￥%s", total_price));

        }

    }

    /**
     * Replaces the select-store row with the chosen store's details. confirmOrder later sends
     * storeInfo.id as store_id.
     */
    private void setStoreData(StoreBean.DataBean.StoreInfo storeInfo) {

        rlStore.setVisibility(View.GONE);
        tvStore.setVisibility(View.GONE);
        mStorePickup.setVisibility(View.VISIBLE);
        tvStoreName.setText(storeInfo.name);
        tvStorePhone.setText(storeInfo.phone);
        tvStoreAddress.setText(storeInfo.address);
    }


}
