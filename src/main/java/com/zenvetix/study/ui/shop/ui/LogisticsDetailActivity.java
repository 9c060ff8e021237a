/*
 * Shows shipment tracking for one order. Order and express ids are read from the launching Intent,
 * express info is fetched from one of two endpoints, and the response fills the header views plus
 * a vertical list of tracking entries. The list field is the same object the adapter holds, so
 * entries reach the screen by appending to it and notifying. The last response is kept so the copy
 * button has something to copy.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;
import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.ExpressInfoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.LogisticsAdapter;

import java.util.ArrayList;
import java.util.List;

@ViewInject(contentViewId = R.layout.activity_logistics_detail)
public class LogisticsDetailActivity extends WrapperBaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the last response; it stays null until onSuccess runs, which is why the copy handler
     * checks it first.
     */
    private ExpressInfoBean infoBean;
    /**
     * The adapter is built on this exact list, so setData adds to it rather than assigning a new
     * list.
     */
    private List<ExpressInfoBean.ExPressInfo> list = new ArrayList<>();
    private LogisticsAdapter adapter;
    private int orderId;
    private int expressId;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("物流信息");
        // Both extras fall back to -1 when absent, and an expressId of -1 selects the refund
        // endpoint in getData.
        orderId = getIntent().getIntExtra("order_id", -1);
        expressId = getIntent().getIntExtra("express_id", -1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter must be attached before getData, because the response writes into the list
        // the adapter already holds.
        adapter = new LogisticsAdapter(list);
        recyclerView.setAdapter(adapter);
        getData();
    }


    @OnClick({R.id.iv_back, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                // Before any response arrives, the tap does nothing.
                if (null != infoBean) {
                    // Copies the bean's order_sn field, which is not one of the values shown in
                    // the header.
                    ClipboardUtils.copyText(infoBean.order_sn);
                    showToast(getString(R.string.copy_success));
                }
                break;
        }
    }

    private void getData() {
        // For example, order_id 12 with no express_id requests /order/refund/express with id=12,
        // while express_id 3 requests /order/express/info with order_id=12 and express_id=3.
        if (expressId == -1) {
            getGetReal(this, "/order/refund/express", new RequestParams().put("id", orderId).get(), ExpressInfoBean.class);
        } else {
            getGetReal(this, "/order/express/info", new RequestParams().put("order_id", orderId).put("express_id", expressId).get(), ExpressInfoBean.class);
        }
    }

    @Override
    public void onSuccess(ResponseInfo innerCmd, BaseVo info) {
        super.onSuccess(innerCmd, info);
        // The cast relies on getData passing ExpressInfoBean.class for both requests.
        infoBean = (ExpressInfoBean) info;
        setData(infoBean);

    }

    private void setData(ExpressInfoBean infoBean) {
        Glide.with(this)
                .load(infoBean.image)
                .into(ivImage);
        // Each header line is a label plus a value through %s, so a null field is shown as the
        // text "null".
        tvStatus.setText(String.format("物流状态:%s", infoBean.state));
        tvCompany.setText(String.format("快递公司:%s", infoBean.express_name));
        tvOrderNo.setText(String.format("快递单号:%s", infoBean.express_sn));
        tvNum.setText(String.format("共%s件商品", infoBean.num));
        // A null or empty tracking list leaves the RecyclerView as it was; otherwise the entries
        // are appended and the whole list is refreshed.
        if (null != infoBean.express_info && infoBean.express_info.size() > 0) {
            list.addAll(infoBean.express_info);
            adapter.notifyDataSetChanged();
        }

    }
}
