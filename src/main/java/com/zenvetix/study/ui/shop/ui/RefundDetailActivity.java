/*
 * Shows one after-sale request: the order_id extra is sent as id to the detail endpoint, and the
 * reply is stored in bean and spread over the status, explanation, product, amount and log views.
 * Four action buttons are shown or hidden from flags in that reply, and their handlers read ids
 * from bean, so they depend on a detail reply having arrived. Cancelling goes through a
 * confirmation dialog whose callback posts the cancel request. A successful cancel and a
 * refresh_refund event both request the details again, so the status and buttons update in place.
 */
package com.zenvetix.study.ui.shop.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.RefundDetailBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.RefundLogAdapter;
import com.zenvetix.study.utils.AlertDialogUtil;

import java.util.ArrayList;
import java.util.List;

@ViewInject(contentViewId = R.layout.activity_refund_detail, registerEventBus = true)
public class RefundDetailActivity extends WrapperBaseActivity implements AlertDialogUtil.Callback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_status)
    TextView tvTitleStatus;
    @BindView(R.id.tv_title_msg)
    TextView tvTitleMsg;
    @BindView(R.id.tv_explain_title)
    TextView tvExplainTitle;
    @BindView(R.id.tv_sub1)
    TextView tvSub1;
    @BindView(R.id.tv_sub2)
    TextView tvSub2;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_sku)
    TextView tvSku;

    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_button1)
    TextView button1;
    @BindView(R.id.tv_button2)
    TextView button2;
    @BindView(R.id.tv_button3)
    TextView button3;
    @BindView(R.id.tv_button4)
    TextView button4;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    private int order_id;
    private RefundDetailBean bean;
    private RefundLogAdapter adapter;
    /**
     * Owned by the activity and handed to the adapter when it is built, then refilled from each
     * detail reply.
     */
    private List<RefundDetailBean.Log> logList = new ArrayList<>();
    /**
     * Built on the first cancel tap only; later calls reuse it with the title, content and id it
     * was built with.
     */
    private AlertDialogUtil dialogUtil;
    /**
     * Holds whichever Intent was launched last; each navigation method replaces it.
     */
    private Intent intent;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("售后详情");
        order_id = getIntent().getIntExtra("order_id", 0);
        getData();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RefundLogAdapter(logList);
        recyclerView.setAdapter(adapter);
    }

    private void getData() {
        RequestParams params = new RequestParams().put("id", order_id);
        getGetReal(this, "/order/refund/detail", params.get(), RefundDetailBean.class);
    }

    @OnClick({2131298345, R.id.iv_back, R.id.tv_button1, R.id.tv_button2, R.id.tv_button3, R.id.tv_button4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_button1:
                //撤销
                confirmDialog("撤销申请", "您是否确认撤销售后申请", bean.id);
                break;
            case R.id.tv_button2:
                //发货
                sendOrder(bean.id, bean.explain.address);
                break;
            case R.id.tv_button3:
                //查看物流
                expressDetail(bean.id);
                break;
            case R.id.tv_button4:
                afterSale(bean.id);
                break;
        }
    }

    /**
     * Passes the request id and the return address from the explanation on to
     * WriteExpressActivity.
     */
    private void sendOrder(int order_id, String address) {
        intent = new Intent(this, WriteExpressActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("address", address);
        startActivity(intent);
    }

    private void expressDetail(int order_id) {
        intent = new Intent(this, LogisticsDetailActivity.class);
        intent.putExtra("order_id", order_id);
        startActivity(intent);
    }

    private void afterSale(int order_id) {
        intent = new Intent(this, SelectRefundActivity.class);
        intent.putExtra("order_id", order_id);
        startActivity(intent);
    }

    /**
     * After a successful cancel the details are fetched again rather than edited locally, so the
     * status text and buttons come from the server.
     */
    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        if (url.contains("/order/refund/detail")) {
            bean = (RefundDetailBean) vo;
            setData();
        } else if (url.contains("/order/refund/cancel")) {
            getData();
        }
    }

    /**
     * Registers this activity as the callback before showing the dialog, so confirming it leads to
     * alertDialog below.
     */
    private void confirmDialog(String title, String content, int id) {
        if (dialogUtil == null)
            dialogUtil = new AlertDialogUtil(this, title, content, id);
        dialogUtil.setCallback(this);
        dialogUtil.show();
    }

    @Override
    public void onError(ResponseInfo info, String msg) {
        super.onError(info, msg);
        if (msg.contains("不存在")) finish();
    }

    /**
     * The explanation title falls back to _msg when it is empty.
     */
    private void setData() {
        tvTitleStatus.setText(bean._status);
        tvTitleMsg.setText(bean._msg);
        if (!TextUtils.isEmpty(bean.explain.title))
            tvExplainTitle.setText(bean.explain.title);
        else tvExplainTitle.setText(bean._msg);
        // The second line is set only when the remark list holds a second entry. With none, both
        // lines keep their layout text.
        if (bean.explain.remark != null && bean.explain.remark.size() > 0) {
            tvSub1.setText(String.valueOf(bean.explain.remark.get(0)));
            if (bean.explain.remark.size() > 1)
                tvSub2.setText(String.valueOf(bean.explain.remark.get(1)));
        }
        // With a null address the view keeps whatever text it already has.
        if (bean.explain.address != null) tvAddress.setText(bean.explain.address);
        Glide.with(this).load(bean.product.image).into(ivImage);
        tvProductTitle.setText(bean.product.title);
        // A num of 2 is shown as "X2".
        tvNum.setText(String.format("X%s", bean.product.num));
        tvSku.setText(bean.product.sku);
        tvReason.setText(bean.reason);
        tvRemark.setText(bean.remark);
        tvAmount.setText(bean.refund_amount);
        tvIntegral.setText(bean.refund_integral);
        tvBalance.setText(bean.refund_balance);
        tvType.setText(bean.refund_type);
        tvTime.setText(bean.create_time);
        tvNo.setText(bean.order_sn);

        setAdapter();
        buttonStatus();
    }

    /**
     * A null or empty log leaves the previously shown entries in place.
     */
    private void setAdapter() {
        if (bean.log != null && bean.log.size() > 0) {
            logList.clear();
            logList.addAll(bean.log);
            adapter.setNewInstance(logList);
        }
    }

    /**
     * Each flag shows its button only when it equals 1; any other value hides it.
     */
    private void buttonStatus() {
        if (bean.cancel_btn == 1) button1.setVisibility(View.VISIBLE);
        else button1.setVisibility(View.GONE);
        if (bean.post_btn == 1) button2.setVisibility(View.VISIBLE);
        else button2.setVisibility(View.GONE);
        if (bean.express_btn == 1) button3.setVisibility(View.VISIBLE);
        else button3.setVisibility(View.GONE);
        if (bean.again_btn == 1) button4.setVisibility(View.VISIBLE);
        else button4.setVisibility(View.GONE);
    }

    /**
     * Re-requests the details when a refresh_refund event comes in; other event types are left to
     * the base class.
     */
    @Override
    public void handlerEvent(EventMsg msg) {
        super.handlerEvent(msg);
        if (msg.getMsgType().equals("refresh_refund")) {
            getData();
        }
    }

    /**
     * Called back by the dialog on confirm; posts the cancel for the id the dialog was built with,
     * without the loading view.
     */
    @Override
    public void alertDialog(int id) {
        getPostRealNoLoading(this, "/order/refund/cancel", new RequestParams().put("id", id).get(), BaseVo.class);
    }
}
