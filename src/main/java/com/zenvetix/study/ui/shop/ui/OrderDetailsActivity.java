/*
 * Shows one shop order's details and drives the actions a buyer can take on it. The order id and a
 * delivery-or-pickup flag come from the launching intent. getData requests the detail, and
 * onSuccess routes every network response by URL, passing the detail to setData, which fills the
 * views and labels up to three action buttons. A button click passes its label text to buttonType,
 * which opens another screen, shows a dialog or sends a request, and the dialog callbacks (onBack,
 * alertDialog, goPay) send the follow-up requests. Successful cancel, receive and payment, and the
 * pay and comment events, reload the detail so the screen shows the new state.
 */
package com.zenvetix.study.ui.shop.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ClipboardUtils;
import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.CreateOrderAliPayBean;
import com.zenvetix.study.model.bean.CreateOrderWeChatBean;
import com.zenvetix.study.model.bean.OrderDetailBean;
import com.zenvetix.study.model.bean.PayResult;
import com.zenvetix.study.model.bean.Reason;
import com.zenvetix.study.model.bean.ReasonBean;
import com.zenvetix.study.model.bean.ReasonListBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import java.io.Serializable;
import java.util.LinkedHashMap;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.OrderDetailAdapter;
import com.zenvetix.study.utils.AlertDialogUtil;
import com.zenvetix.study.utils.OrderDialogUtils;
import com.zenvetix.study.utils.PayDialogUtil;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The annotation supplies the layout and registers the activity for event-bus messages, which
 * arrive in handlerEvent. The class implements all three dialog callbacks so each dialog can
 * report the user's choice back here.
 */
@ViewInject(contentViewId = R.layout.activity_order_details,registerEventBus = true)
public class OrderDetailsActivity extends WrapperBaseActivity implements OrderDialogUtils.Callback, AlertDialogUtil.Callback, PayDialogUtil.Callback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_img)
    ImageView ivTitleImg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.all_information)
    AutoLinearLayout allInformation;
    @BindView(R.id.tv_title_status)
    TextView tvTitleStatus;
    @BindView(R.id.tv_title_msg)
    TextView tvTitleMsg;
    @BindView(R.id.ll_express)
    AutoLinearLayout llExpress;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_store_phone)
    TextView tvStorePhone;
    @BindView(R.id.tv_store_distance)
    TextView tvStoreDistance;
    @BindView(R.id.tv_store_time)
    TextView tvStoreTime;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_fare)
    TextView tvFare;

    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_express_time)
    TextView tvExpressTime;
    @BindView(R.id.tv_express_address)
    TextView tvExpressAddress;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.rl_title)
    AutoRelativeLayout rlTitle;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_use)
    ImageView ivUse;
    @BindView(R.id.ll_pay_time)
    AutoLinearLayout llPayTime;
    @BindView(R.id.ll_cancel_time)
    AutoLinearLayout llCancelTime;
    @BindView(R.id.ll_receive_time)
    AutoLinearLayout llReceiveTime;
    @BindView(R.id.ll_complete_time)
    AutoLinearLayout llCompleteTime;

    @BindView(R.id.rl_qr)
    AutoRelativeLayout rlQr;

    @BindView(R.id.rl_self)
    AutoRelativeLayout rlSelf;

    /**
     * Order to show, read from the intent. It is -1 when the extra is absent, and it is sent as
     * order_id with every request.
     */
    private int orderId;
    private OrderDetailAdapter adapter;
    /**
     * Shared by the navigation methods; each one assigns a fresh Intent before starting the next
     * screen.
     */
    private Intent intent;


    /**
     * 0, the default, means delivery, which shows the address and express buttons; 1 means store
     * pickup. It is set once in initDataAndEvent and read by setData.
     */
    private int express_type;
    /**
     * Last loaded detail. It stays null until the first /order/detail response arrives, and the
     * copy, logistics and pay actions read it.
     */
    private OrderDetailBean orderDetailBean;

    /**
     * Filled by setReason from the refund-reason response, flattened from nested lists.
     */
    private List<Reason> msgList=new ArrayList<>();
    /**
     * Cancel reasons that back the cancel dialog; setCancelReason appends to this list.
     */
    private List<Reason> cancelReasonList = new ArrayList<>();
    /**
     * Built on the first cancel click once the reasons arrive, then reused so later clicks show
     * the dialog without another request.
     */
    private OrderDialogUtils dialogUtils;
    private StringBuffer ids =new StringBuffer();
    /**
     * Stored by goPay so onSuccess knows which bean the /order/pay response was parsed into. Any
     * value other than 1 takes the WeChat path.
     */
    private int pay_type;//1 支付宝 2 微信


    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("订单详情");
        express_type = getIntent().getIntExtra("express_type",0);
        orderId = getIntent().getIntExtra("order_id",-1);
        // Pickup orders swap the delivery section for the store section; delivery orders keep the
        // layout defaults.
        if (express_type==1){ //到店
            rlSelf.setVisibility(View.VISIBLE);
            llExpress.setVisibility(View.GONE);
        }
        initAdapter();
        getData();
    }

    /**
     * Requests the detail by GET, and the answer comes back through onSuccess. It is called again
     * after cancel, receive, payment and events to refresh the whole screen.
     */
    private void getData() {
        LinkedHashMap<String, Serializable> map = new RequestParams()
                .put("order_id",orderId)
                .get();
        getGetReal(this, "/order/detail",map, OrderDetailBean.class);
    }


    private void initAdapter(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter=new OrderDetailAdapter();
        recyclerView.setAdapter(adapter);
    }



    @OnClick({R.id.tv_left,R.id.iv_copy,R.id.tv_middle,R.id.tv_right,R.id.all_information,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_copy:
                // Copies the order number from the loaded detail, so it depends on the detail
                // having arrived.
                ClipboardUtils.copyText(orderDetailBean.order_sn);
                showToast(getString(R.string.copy_success));
                break;
            case R.id.all_information:
                lookLogistics(orderId);
                break;
            case R.id.tv_left:
                String leftStr = tvLeft.getText().toString();
                buttonType(leftStr);
                break;
            case R.id.tv_middle:
                String middleStr = tvMiddle.getText().toString();
                buttonType(middleStr);
                break;
            case R.id.tv_right:
                String rightStr = tvRight.getText().toString();
                buttonType(rightStr);
                break;
        }
    }

    /**
     * Maps a button label to an action. Labels must match the strings set in setButtonStyle and
     * setData exactly, and a label with no branch here does nothing. Delete and receive go through
     * a confirmation dialog whose type, 2 or 3, is routed back by alertDialog.
     */
    private void buttonType(String btnText) {
        if (btnText.equals("去评价")){
            evaluate(orderId);
        }else if (btnText.equals("取消订单")){
           // The first click fetches the reasons; setCancelReason builds and shows the dialog when
           // they arrive.
           if (dialogUtils==null){
               cancelOrder();
           }else {
               dialogUtils.show();
           }
        }else if (btnText.equals("申请退款")||btnText.equals("申请售后")){
            afterSale(orderId);
        }else if (btnText.equals("提醒发货")){
            remindSend(orderId);
        }else if (btnText.equals("查看物流")){ //查看物流
            lookLogistics(orderId);
        }else if (btnText.equals("删除订单")){
            confirmDialog("删除订单","您是否确定删除订单？",2);
        }else if (btnText.equals("确认收货")){
            confirmDialog("确认收货","您是否确定收到商品？",3);
        }else if (btnText.equals("去支付")){
            // Passes the amount due to the payment dialog; the chosen method comes back through
            // goPay.
            payDialog(orderDetailBean.pay_amount);
        }
    }

    /**
     * Requests the cancel-reason list without a loading indicator; onSuccess hands it to
     * setCancelReason.
     */
    private void cancelOrder(){
        LinkedHashMap<String, Serializable> map = new RequestParams()
                .get();
        getGetRealNoLoading(this, "/order/cancel/reason",map, ReasonListBean.class);
    }

    /**
     *查看物流
     * @param order_id
     */
    private void lookLogistics(int order_id) {
        // A single shipment opens LogisticsActivity with only the order id. Any other case,
        // including a missing express block, opens LogisticsDetailActivity and also passes the
        // first product's express_id. For example, count_express 2 takes the second path.
        if (orderDetailBean.express!=null&& orderDetailBean.express.count_express==1){
            intent=new Intent(this, LogisticsActivity.class);
        }else {
            intent=new Intent(this, LogisticsDetailActivity.class);
            intent.putExtra("express_id",orderDetailBean.product.get(0).express_id);
        }
        intent.putExtra("order_id",order_id);
        startActivity(intent);
    }

    /**
     * Shows a new payment dialog on each call; its callback is this activity's goPay.
     */
    private void payDialog(String pay_amount){
        PayDialogUtil payDialogUtil = new PayDialogUtil(this, pay_amount);
        payDialogUtil.setCallback(this);
        payDialogUtil.show();
    }

    /**
     * alert_type is passed back to alertDialog so one callback can tell delete (2) from receive
     * (3).
     */
    private void confirmDialog(String title, String msg,int alert_type){
        AlertDialogUtil alertDialogUtil=new AlertDialogUtil(this,title,msg,alert_type);
        alertDialogUtil.setCallback(this);
        alertDialogUtil.show();
    }

    /**
     * 申请售后
     * @param order_id
     */
    private void afterSale(int order_id) {
        // Refund and after-sale requests share one entry screen, keyed by order id.
        intent=new Intent(this, SelectRefundActivity.class);
        intent.putExtra("order_id",order_id);
        startActivity(intent);
    }


    /**
     * 提醒发货
     */
    private void remindSend(Integer order_id) {
        LinkedHashMap<String, Serializable> map = new RequestParams()
                .put("order_id",order_id)
                .get();
        // Sent by POST without a loading indicator. Success only shows a toast and does not reload
        // the detail.
        getPostRealNoLoading(this, "/order/remind",map, BaseVo.class);
    }

    /**
     * 去评价
     * @param order_id
     */
    private void evaluate(int order_id) {
        intent=new Intent(this, EvaluateActivity.class);
        intent.putExtra("order_id",order_id);
        startActivity(intent);
    }


    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo data) {
        super.onSuccess(responseInfo, data);
        String url = responseInfo.getUrl();
        if (url.contains("/order/detail")) { //订单详情
            orderDetailBean = (OrderDetailBean) data;
            // A null body leaves the screen as it was.
            if (orderDetailBean!=null){
                setData(orderDetailBean);
            }
        }else if (url.contains("/order/refund/reason")) { //数据字典-退款原因
            ReasonBean reasonBean = (ReasonBean) data;
            setReason(reasonBean.data);
        }else if (url.equals("/order/cancel")){
            showToast("取消订单成功");
            getData();
        }else if (url.contains("/order/remind")){
            showToast("提醒发货成功");
        }else if (url.contains("/order/del")){
            showToast("删除订单");
            // A deleted order cannot be shown again, so the screen closes instead of reloading.
            finish();
        }else if (url.contains("/order/receive")){
            showToast("确认收货成功");
            getData();
        }else if (url.contains("/order/pay")){
            // The /order/pay response was parsed into the class chosen in goPay, so the cast here
            // must follow the same pay_type test.
            if (pay_type==1){
                CreateOrderAliPayBean createOrderAliPayBean = (CreateOrderAliPayBean) data;
                Log.e("bean:",createOrderAliPayBean.pay_res);
                doAliPay(createOrderAliPayBean.pay_res);
            }else {
                CreateOrderWeChatBean createOrderWeChatBean = (CreateOrderWeChatBean) data;
                doWeChatPay(createOrderWeChatBean);
            }
        }else if (url.contains("/order/cancel/reason")){
            ReasonListBean reasonListBean = (ReasonListBean) data;
            setCancelReason(reasonListBean.getData());
        }
    }

    /**
     * Wraps each reason as unselected and builds the cancel dialog; the chosen text returns
     * through onBack.
     */
    private void setCancelReason(List<String> data) {
        for (String item:data){
            cancelReasonList.add(new Reason(item,false));
        }
        dialogUtils = new OrderDialogUtils(this, "取消订单", cancelReasonList);
        dialogUtils.setCallback(this);
        dialogUtils.show();
    }


    /**
     * Flattens the nested groups in order and appends them to msgList, all unselected. For
     * example, [[a,b],[c]] gives a, b, c.
     */
    private void setReason(List<List<String>> reason){
        for (List<String> itemReason:reason){
            for (String item:itemReason){
                msgList.add(new Reason(item,false));
            }
        }
    }

    /**
     * Fills the shared header, product list and price block for every order, then splits by
     * express_type. Delivery orders get the status image, the address and status-driven buttons.
     * Pickup orders get the pickup code, the QR image and the store info, with only the left
     * button shown.
     */
    private void setData(OrderDetailBean orderDetailBean) {
        tvTitleStatus.setText(orderDetailBean._status+"");
        tvTitleMsg.setText(orderDetailBean._msg);
        adapter.setNewInstance(orderDetailBean.product);
        // The tracking row is shown only when the latest express info is present.
        if (orderDetailBean.express==null||orderDetailBean.express.info==null){
            allInformation.setVisibility(View.GONE);
        }else {
            allInformation.setVisibility(View.VISIBLE);
            tvExpressAddress.setText(orderDetailBean.express.info);
            tvExpressTime.setText(orderDetailBean.express.time);
        }

        if (express_type==0){
            setTitleImg(orderDetailBean.status);
            setExpressData();
            setButtonStyle(orderDetailBean.status,orderDetailBean.delivery_status,orderDetailBean.can_comment);
        }else {
            // A verification code means the pickup has been issued. is_use 0 marks it unused and
            // offers a refund; any other value treats the order as finished.
            if (orderDetailBean.verification != null&&orderDetailBean.verification.code!=null) {
                rlTitle.setVisibility(View.VISIBLE);
                tvCode.setText(String.format("提货码：%s",orderDetailBean.verification.code));
                tvDesc.setText(orderDetailBean.verification.desc);
                Glide.with(this).load(orderDetailBean.verification.image).into(ivQr);
                if (orderDetailBean.verification.is_use==0){
                    ivTitleImg.setImageResource(R.mipmap.order_scan);
                    tvCode.setBackgroundColor(getResources().getColor(R.color.colorRedE5));
                    rlQr.setBackgroundResource(R.drawable.order_detail_qr_red_bg);
                    ivUse.setVisibility(View.GONE);
                    tvLeft.setText("申请退款");
                    tvRight.setVisibility(View.GONE);
                    tvMiddle.setVisibility(View.GONE);
                }else {
                    ivTitleImg.setImageResource(R.mipmap.order_finish);
                    // Only the first product's is_comment decides between review and after-sale.
                    if (orderDetailBean.product.get(0).is_comment==0){
                        tvLeft.setText("去评价");
                    }else {
                        tvLeft.setText("申请售后");
                    }
                    tvRight.setVisibility(View.GONE);
                    tvMiddle.setVisibility(View.GONE);
                }
            }else {
                // No code yet: cancelled or refunded orders, which have a negative status, may be
                // deleted, and all others may be refunded.
                ivTitleImg.setImageResource(R.mipmap.order_await);
                if (orderDetailBean.status < 0) {
                    tvLeft.setText("删除订单");
                } else {
                    tvLeft.setText("申请退款");
                }
                tvRight.setVisibility(View.GONE);
                tvMiddle.setVisibility(View.GONE);
            }
            // Pickup orders expect store_info in the response. The distance gets a metre suffix,
            // so a range of 350 shows as 350m.
            tvStoreName.setText(orderDetailBean.store_info.name);
            tvStorePhone.setText(orderDetailBean.store_info.phone);
            tvStoreAddress.setText(orderDetailBean.store_info.address);
            tvStoreDistance.setText(String.format("%sm",orderDetailBean.store_info.range));
            tvStoreTime.setText(String.format("营业时间：%s",orderDetailBean.store_info.day_time));
        }
        // Amount and integral are joined in one label. For example, total_amount 99.00 and
        // total_integral 10 give "￥ 99.00+10积土币".
        tvTotal.setText(String.format("￥ %s+%s积土币",orderDetailBean.total_amount,orderDetailBean.total_integral));
        tvDiscount.setText(String.format("-￥%s",orderDetailBean.use_coupon));
        tvIntegral.setText(String.format("-%s",orderDetailBean.use_integral));
        tvBalance.setText(String.format("￥%s",orderDetailBean.use_balance));
        tvFare.setText(String.format("￥%s",orderDetailBean.postage));
        tvPrice.setText(String.format("￥%s",orderDetailBean.pay_amount));
        tvOrderNo.setText(orderDetailBean.order_sn);
        tvOrderTime.setText(orderDetailBean.create_time);
        // Each time row is hidden when the server sends an empty value or "0", which the code
        // treats as not set. For example, an unpaid order with pay_time "0" shows no pay-time row.
        if (TextUtils.isEmpty(orderDetailBean.pay_time)||orderDetailBean.pay_time.equals("0")){
            llPayTime.setVisibility(View.GONE);
        }else {
            llPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText(orderDetailBean.pay_time);
        }

        if (TextUtils.isEmpty(orderDetailBean.cancel_time)||orderDetailBean.cancel_time.equals("0")){
            llCancelTime.setVisibility(View.GONE);
        }else {
            llCancelTime.setVisibility(View.VISIBLE);
            tvCancelTime.setText(orderDetailBean.cancel_time);
        }

        if (TextUtils.isEmpty(orderDetailBean.receive_time)||orderDetailBean.receive_time.equals("0")){
            llReceiveTime.setVisibility(View.GONE);
        }else {
            llReceiveTime.setVisibility(View.VISIBLE);
            tvReceiveTime.setText(orderDetailBean.receive_time);
        }

        if (TextUtils.isEmpty(orderDetailBean.complete_time)||orderDetailBean.complete_time.equals("0")){
            llCompleteTime.setVisibility(View.GONE);
        }else {
            llCompleteTime.setVisibility(View.VISIBLE);
            tvCompleteTime.setText(orderDetailBean.complete_time);
        }
        tvPayType.setText(orderDetailBean.pay_type);
        // Only a positive status counts as paid, so pending payment (0), cancelled (-1) and
        // refunded (-2) all read as unpaid.
        if (orderDetailBean.status>0){
            tvPayStatus.setText("已支付");
        }else {
            tvPayStatus.setText("未支付");
        }
    }


    /**
     * 按钮显示隐藏
     * @param status  0待支付 1待发货 2待收货（部分发货） 3已完成 -1已取消 -2全部退款
     */
    private void setButtonStyle(int status,int delivery_status,int canComment) {
        if (status==0){ //待支付
            tvLeft.setText("取消订单");
            tvRight.setText("去支付");
            tvLeft.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            tvMiddle.setVisibility(View.GONE);

        }else if (status==1){//待发货
            if (delivery_status==0){//未发货
                tvRight.setText("提醒发货");
                tvLeft.setText("申请退款");
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvMiddle.setVisibility(View.GONE);
            }else if (delivery_status>0){//部分发货
                tvLeft.setText("申请退款");
                tvMiddle.setText("查看物流");
                tvRight.setText("确认收货");
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvMiddle.setVisibility(View.VISIBLE);
            }
        }else if (status<0){//已取消或已退款
            tvLeft.setVisibility(View.GONE);
            tvMiddle.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("删除订单");
        }else if (status==2){//待收货
            // canComment 1 adds a review button. Otherwise logistics moves to the right slot and
            // the middle button is hidden.
            if (canComment==1){ //可以评论
                tvMiddle.setText("查看物流");
                tvRight.setText("去评价");
                tvLeft.setText("申请售后");
                tvRight.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.VISIBLE);
                tvMiddle.setVisibility(View.VISIBLE);
            }else {
                tvLeft.setText("申请售后");
                tvRight.setText("查看物流");
                tvRight.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.VISIBLE);
                tvMiddle.setVisibility(View.GONE);
            }

        }else if (status==3){//已完成
            tvRight.setText("开具发票");
            tvMiddle.setText("查看物流");
            tvLeft.setText("删除订单");
            tvLeft.setVisibility(View.VISIBLE);
            tvMiddle.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置顶部标题图片
     * @param status  0待支付 1待发货 2待收货（部分发货） 3已完成 -1已取消 -2全部退款
     */
    private void setTitleImg(int status) {
        if (status==0){
            ivTitleImg.setImageResource(R.mipmap.order_payment);
        }else if (status==1){
            ivTitleImg.setImageResource(R.mipmap.un_deliver);
        } else if (status==2){
            ivTitleImg.setImageResource(R.mipmap.deliver);
        }else if (status==3){
            ivTitleImg.setImageResource(R.mipmap.order_finish);
        }else {
            ivTitleImg.setImageResource(R.mipmap.order_cancel);
        }
    }

    /**
     * Joins province, city, district and street address with no separator.
     */
    private void setExpressData() {
        tvName.setText(orderDetailBean.receiver);
        tvMobile.setText(orderDetailBean.mobile);
        tvAddress.setText(orderDetailBean.province+orderDetailBean.city+orderDetailBean.district+orderDetailBean.address);
    }

    @Override
    public void onBack(String text) {
        LinkedHashMap<String, Serializable> map = new RequestParams()
                .put("order_id",orderId)
                .put("reason",text)
                .get();
        getPostReal(this, "/order/cancel",map, BaseVo.class);
    }

    @Override
    public void alertDialog(int alert_type) {
        if (alert_type==2){
            deleteOrder();
        }else if (alert_type==3){
            receiveOrder();
        }
    }

    private void deleteOrder(){
        LinkedHashMap<String, Serializable> map = new RequestParams()
                .put("order_id",orderId)
                .get();
        getPostRealNoLoading(this, "/order/del",map, BaseVo.class);
    }

    private void receiveOrder(){
        LinkedHashMap<String, Serializable> map = new RequestParams()
                .put("order_id",orderId)
                .get();
        getPostRealNoLoading(this, "/order/receive",map, BaseVo.class);
    }

    @Override
    public void goPay(int pay_type) {
        this.pay_type=pay_type;
        LinkedHashMap<String, Serializable> map = new RequestParams()
                .put("order_id",orderId)
                .put("pay_type",pay_type)
                .get();
        getPostReal(this, "/order/pay",map, pay_type==1?CreateOrderAliPayBean.class:CreateOrderWeChatBean.class);
    }

    @Override
    public void handlerEvent(EventMsg eventMsg) {
        String msgType = eventMsg.getMsgType();
        if (msgType.equals("pay_success")){
            getData();
        }else if (msgType.equals("comment_success")){
            getData();
        }
    }

    /**
     * Copies the server's prepay fields into a WeChat PayReq and hands it to the shared API
     * object. packageValue is the fixed constant the SDK expects, and the timestamp is sent as a
     * string. The returned flag is only logged; it tells whether the request was sent, not whether
     * the payment succeeded.
     */
    private void doWeChatPay(CreateOrderWeChatBean createOrderWeChatBean) {
        CreateOrderWeChatBean.PayResBean pay_res = createOrderWeChatBean.pay_res;
        PayReq request = new PayReq();
        request.appId = pay_res.appid;
        request.partnerId = pay_res.partnerid;
        request.prepayId = pay_res.prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = pay_res.noncestr;
        request.timeStamp = String.valueOf(pay_res.timestamp);
        request.sign = pay_res.sign;
        boolean b = MyApp.api.sendReq(request);
        KLog.d((b));
    }

    /**
     * Message code that links the payment worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created on the activity's thread, so results posted from the payment thread are handled
     * where views may be touched. Success shows a toast and reloads the detail; failure only shows
     * a toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast(getString(R.string.pay_success));
                        KLog.d(payResult);
                        getData();
                    } else {
                        showToast(getString(R.string.pay_failed));
                        KLog.d(payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the user finishes, so it runs on a new thread. The result map is wrapped
     * in a Message and sent to mHandler so that views are not touched from that thread.
     */
    private void doAliPay(final String pay_res) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailsActivity.this);
                Map<String, String> result = alipay.payV2(pay_res, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
