/*
 * Lists the user's orders for one tab type, with paging and pull-to-refresh, and runs the
 * per-order actions offered by the adapter's buttons: cancel with a reason, pay, delete, confirm
 * receipt, remind shipment, and open the logistics, evaluation, refund, invoice and group-buying
 * screens. A button tap stores orderId, and the later dialog callback (goPay, alertDialog or
 * onBack) sends its request for that id. Every response returns through onSuccess, which
 * dispatches on the request URL. Order changes post refresh_order on EventBus, and each started
 * instance re-arms its page-1 load in handlerEvent.
 */
package com.zenvetix.study.ui.shop.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.CreateOrderAliPayBean;
import com.zenvetix.study.model.bean.CreateOrderWeChatBean;
import com.zenvetix.study.model.bean.MyOrderBean;
import com.zenvetix.study.model.bean.PayResult;
import com.zenvetix.study.model.bean.Reason;
import com.zenvetix.study.model.bean.ReasonBean;
import com.zenvetix.study.model.bean.ReasonListBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.invoice.InvoiceActivity;
import com.zenvetix.study.ui.invoice.InvoiceDetailActivity;
import com.zenvetix.study.ui.shop.adapter.MyOrderAdapter;
import com.zenvetix.study.ui.shop.ui.EvaluateActivity;
import com.zenvetix.study.ui.shop.ui.GroupBookingDetailActivity;
import com.zenvetix.study.ui.shop.ui.LogisticsActivity;
import com.zenvetix.study.ui.shop.ui.LogisticsDetailActivity;
import com.zenvetix.study.ui.shop.ui.SelectRefundActivity;
import com.zenvetix.study.utils.AlertDialogUtil;
import com.zenvetix.study.utils.LoadingDialogUtils;
import com.zenvetix.study.utils.OrderDialogUtils;
import com.zenvetix.study.utils.PayDialogUtil;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@ViewInject(contentViewId = R.layout.fragment_order_list, registerEventBus = true)
public class OrderListFragment extends WrapperBaseFragment implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, PayDialogUtil.Callback, AlertDialogUtil.Callback, OrderDialogUtils.Callback {

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private MyOrderAdapter adapter;
    private int type;
    private int page = 1;
    private int limit = 10;
    /**
     * Holds the order id from the most recent button tap. deleteOrder, receiveOrder, goPay and
     * onBack all read it, so it must be set before any of their dialogs confirm.
     */
    private int orderId;
    /**
     * Set in goPay and read in onSuccess to decide whether the /order/pay response is an Alipay
     * bean (1) or a WeChat bean.
     */
    private int pay_type;

    private Intent intent;
    private OrderDialogUtils dialogUtils;
    private Dialog dialog;

    private List<Reason> msgList = new ArrayList<>();
    /**
     * Holds the cancel reasons shown by the single OrderDialogUtils that setCancelReason builds.
     */
    private List<Reason> cancelReasonList = new ArrayList<>();

    /**
     * The type is sent as the type query parameter of /order/list, so each tab instance fetches
     * its own category of orders.
     */
    public static OrderListFragment getInstance(int type) {
        OrderListFragment sf = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected void initDataAndEvent() {
        type = getArguments().getInt("type", 0);
        Log.e("type:", String.valueOf(type));
        adapter = new MyOrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Stops load-more from firing on its own when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        refresh.setOnRefreshListener(this);
        // 设置下拉刷新按钮的颜色
        refresh.setColorSchemeColors(Color.YELLOW, Color.BLUE, Color.RED);
        initListener();
    }

    @Override
    protected void loadData() {
        // This flag must be set before loadingData runs, because the gate there returns while
        // mIsPrepared is false.
        mIsPrepared = true;
        loadingData();
    }

    @Override
    protected void loadingData() {
        if (!mIsVisible || !mIsFirst || !mIsPrepared) {
            //当前不可见，或者不是第一次请求数据，或者当前没有准备好，停止请求数据
            return;
        }
        getData();
        // Clearing mIsFirst makes the gate one-shot; handlerEvent sets it back to true to force
        // another page-1 load.
        mIsFirst = false;
    }

    private void cancelOrder(){
        getGetRealNoLoading(getContext(), "/order/cancel/reason", new RequestParams().get(), ReasonListBean.class);
    }

    private void initListener() {
        // The lambda's type parameter shadows the tab type field. It and status are passed on to
        // gotoInvoice, lookLogistics and payDialog with the meanings those methods give them.
        // Labels are matched by exact text.
        adapter.setOnClickListener((label, type, status, id) -> {
            orderId = id;
            if (label.equals("取消订单")) {
                // The first cancel fetches the reason list and builds the dialog in
                // setCancelReason; later cancels reuse that dialog.
                if( dialogUtils == null){
                    cancelOrder();
                }else{
                    dialogUtils.show();
                }
            } else if (label.equals("去支付")) {
                // Here status is passed as the price shown in the pay dialog.
                payDialog(status);
            } else if (label.equals("删除订单")) {
                confirmDialog("删除订单", "您是否确定删除订单？", 2);
            } else if (label.equals("查看物流")) {
                lookLogistics(id, type, status);
            } else if (label.equals("拼团详情")) {
                bargainDetail(id);
            } else if (label.equals("提醒发货")) {
                remindSend(id);
            } else if (label.equals("确认收货")) {
                confirmDialog("确认收货", "您是否确定收到商品？", 3);
            } else if (label.equals("去评价")) {
                evaluate(id);
            } else if (label.equals("申请退款") || label.equals("申请售后")) {
                gotoRefund(id);
            } else if (label.equals("开具发票")) {
                gotoInvoice(id, type);
            }
        });
    }

    /**
     * 提醒发货
     *
     * @param orderId 订单ID
     */
    private void remindSend(Integer orderId) {
        getPostRealNoLoading(getContext(), "/order/remind", new RequestParams()
                .put("order_id", orderId)
                .get(), BaseVo.class);
    }

    /**
     * A positive invoice_id opens the existing invoice; zero or below opens invoice creation for
     * the order.
     */
    private void gotoInvoice(int order_id, int invoice_id) {
        if (invoice_id > 0) {
            intent = new Intent(getContext(), InvoiceDetailActivity.class);
            intent.putExtra("invoice_id", invoice_id);
        } else {
            intent = new Intent(getContext(), InvoiceActivity.class);
            intent.putExtra("order_id", order_id);
        }
        startActivity(intent);
    }

    private void gotoRefund(int orderId) {
        intent = new Intent(getContext(), SelectRefundActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    private void payDialog(String price) {
        PayDialogUtil payDialog = new PayDialogUtil(getContext(), price);
        payDialog.setCallback(this);
        payDialog.show();
    }

    /**
     * Type 1 opens LogisticsActivity with only the order id. Any other type opens the detail
     * screen, which needs status to be a numeric express id, because parseInt throws
     * NumberFormatException on other text.
     */
    private void lookLogistics(int id, int type, String status) {
        if (type == 1) {
            intent = new Intent(getContext(), LogisticsActivity.class);
        } else {
            intent = new Intent(getContext(), LogisticsDetailActivity.class);
            intent.putExtra("express_id", Integer.parseInt(status));
        }
        intent.putExtra("order_id", id);
        startActivity(intent);
    }

    private void evaluate(int id) {
        intent = new Intent(getContext(), EvaluateActivity.class);
        intent.putExtra("order_id", id);
        startActivity(intent);
    }

    private void bargainDetail(int id) {
        intent = new Intent(getContext(), GroupBookingDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    /**
     * The type becomes the code handed back to alertDialog: 2 deletes the order and 3 confirms
     * receipt.
     */
    private void confirmDialog(String title, String msg, int type) {
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil(getContext(), title, msg, type);
        alertDialogUtil.setCallback(this);
        alertDialogUtil.show();
    }

    private void deleteOrder() {
        getPostRealNoLoading(getContext(), "/order/del", new RequestParams()
                .put("order_id", orderId)
                .get(), BaseVo.class);
    }

    private void receiveOrder() {
        getPostRealNoLoading(getContext(), "/order/receive", new RequestParams()
                .put("order_id", orderId)
                .get(), BaseVo.class);
    }

    /**
     * Sends the same query as onLoadMore, but through getGetReal; it is used for page-1 loads and
     * refreshes.
     */
    private void getData() {
        getGetReal(getContext(), "/order/list", new RequestParams()
                .put("type", type)
                .put("page", page)
                .put("limit", limit)
                .get(), MyOrderBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        // The branches test the URL text, so a test must not also match another request's URL.
        if (url.contains("/order/list")) {
            setData((MyOrderBean) vo);
        } else if (url.contains("/order/del")) {
            // Delete, cancel and receive reset to page 1 and re-arm the gate. The refresh_order
            // event then lets every started order tab reload through handlerEvent.
            page = 1;
            mIsFirst = true;
            EventBus.getDefault().post(new EventMsg("refresh_order"));
        } else if (url.equals("/order/cancel")) {
            page = 1;
            mIsFirst = true;
            EventBus.getDefault().post(new EventMsg("refresh_order"));
        } else if (url.contains("/order/remind")) {
            showToast("提醒发货成功");
        } else if (url.contains("/order/pay")) {
            // pay_type was stored by goPay, so it matches the bean class that request asked for.
            if (pay_type == 1) {
                CreateOrderAliPayBean bean = (CreateOrderAliPayBean) vo;
                Log.e("bean:", bean.pay_res);
                doAliPay(bean.pay_res);
            } else {
                CreateOrderWeChatBean weChatBean = (CreateOrderWeChatBean) vo;
                doWeChatPay(weChatBean);
            }
        } else if (url.contains("/order/receive")) {
            showToast("确认收货成功");
            page = 1;
            mIsFirst = true;
            EventBus.getDefault().post(new EventMsg("refresh_order"));
        } else if (url.contains("/order/refund/reason")) {
            ReasonBean bean = (ReasonBean) vo;
            setReason(bean.data);
        } else if (url.contains("/order/cancel/reason")) {
            ReasonListBean bean = (ReasonListBean) vo;
            setCancelReason(bean.getData());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is registered only between onStart and onStop, so events posted while it is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void setCancelReason(List<String> data) {
        // Appends the reasons to cancelReasonList, then builds and shows the dialog, which is kept
        // for later cancels.
        for (String str : data){
            cancelReasonList.add(new Reason(str,false));
        }
        dialogUtils = new OrderDialogUtils(getContext(), "取消订单", cancelReasonList);
        dialogUtils.setCallback(this);
        dialogUtils.show();
    }

    /**
     * Flattens the nested lists in order, each reason unselected; for example [[a,b],[c]] gives a,
     * b, c.
     */
    private void setReason(List<List<String>> data) {
        for (List<String> list : data) {
            for (String str : list) {
                msgList.add(new Reason(str, false));
            }
        }
    }

    @Override
    public void onError(ResponseInfo info, String reason) {
        super.onError(info, reason);
        LoadingDialogUtils.closeDialog(dialog);
        // A failed load-more gives its page back and lets the footer offer a retry.
        if (adapter.getLoadMoreModule().isLoading()) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    private void setData(MyOrderBean bean) {
        // Only an empty first page shows the empty text; an empty later page ends load-more
        // instead.
        if (bean.data.size() == 0 && page == 1) {
            tvEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            if (page == 1) {
                tvEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // A first page replaces the whole list, so a refresh drops any pages appended
                // earlier.
                adapter.setNewInstance(bean.data);
                adapter.getLoadMoreModule().setEnableLoadMore(true);

            } else {
                if (bean.data.size() == 0) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.addData(bean.data);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before sending; onError moves it back if this request fails while
        // loading.
        page++;
        getGetRealNoLoading(getContext(), "/order/list", new RequestParams()
                .put("type", type)
                .put("page", page)
                .put("limit", limit)
                .get(), MyOrderBean.class);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
        // The spinner is hidden after 1000 ms whatever the response. The null check covers unbind
        // having cleared the binding in the meantime.
        refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refresh != null) {
                    refresh.setRefreshing(false);
                }

            }
        }, 1000);
    }

    //微信支付
    private void doWeChatPay(CreateOrderWeChatBean weChatBean) {
        // Copies the server's signed fields into a PayReq. packageValue is the fixed value the
        // WeChat SDK expects, and timeStamp is a String field, hence the conversion.
        CreateOrderWeChatBean.PayResBean payRes = weChatBean.pay_res;
        PayReq req = new PayReq();
        req.appId = payRes.appid;
        req.partnerId = payRes.partnerid;
        req.prepayId = payRes.prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payRes.noncestr;
        req.timeStamp = String.valueOf(payRes.timestamp);
        req.sign = payRes.sign;
        // sendReq returns whether the request was handed to WeChat; that result is only logged.
        KLog.d(MyApp.api.sendReq(req));
    }

    /**
     * This message code marks an Alipay result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private void doAliPay(final String orderInfo) {

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts the result
        // map to mHandler instead of touching views here.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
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

    @Override
    public void handlerEvent(EventMsg event) {
        String msgType = event.getMsgType();
        Log.e("msgType:",msgType);
        // pay_success always refetches page 1. refresh_order and comment_success re-arm
        // every tab on page 1; the visible tab reloads now, the others when they are shown.
        if (msgType.equals("pay_success")) {
            page = 1;
            getData();
        } else if (msgType.equals("refresh_order")) {
            page = 1;
            mIsFirst = true;
            loadingData();
        } else if (msgType.equals("comment_success")) {
            page = 1;
            mIsFirst = true;
            loadingData();
        }
    }

    @Override
    public void goPay(int payType) {
        pay_type = payType;
        getPostReal(getContext(), "/order/pay", new RequestParams()
                .put("order_id", orderId)
                .put("pay_type", payType)
                .get(), payType == 1 ? CreateOrderAliPayBean.class : CreateOrderWeChatBean.class);
    }

    @Override
    public void alertDialog(int confirm) {
        if (confirm == 1) {

        } else if (confirm == 2) {
            deleteOrder();
        } else if (confirm == 3) {
            receiveOrder();
        }
    }

    @Override
    public void onBack(String reason) {
        getPostRealNoLoading(getContext(), "/order/cancel", new RequestParams()
                .put("order_id", orderId)
                .put("reason", reason)
                .get(), BaseVo.class);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast(getString(R.string.pay_success));
                        KLog.d(payResult);
                        // Success refetches page 1 so the paid order's new state shows; any other
                        // status only shows a toast.
                        page = 1;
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
}
