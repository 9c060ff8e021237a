/*
 * Lets the user enter a courier company and tracking number for a refund order and posts them
 * together with the order id to the refund-deliver endpoint. The order id and a comma-separated
 * address arrive through the intent. After a successful post, a refresh_refund event goes out on
 * the default EventBus and the screen closes.
 */
package com.zenvetix.study.ui.shop.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;

import org.greenrobot.eventbus.EventBus;

@ViewInject(contentViewId = R.layout.activity_write_express)
public class WriteExpressActivity extends WrapperBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_express)
    EditText etExpress;
    @BindView(R.id.et_orderNo)
    EditText etOrderNo;
    private String address;
    /**
     * Order id from the intent, or 0 when the "order_id" extra is absent.
     */
    private int id;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("填写快递单号");
        address = getIntent().getStringExtra("address");
        id = getIntent().getIntExtra("order_id", 0);
        if (!TextUtils.isEmpty(address)) {
            // Reads the fields as name, mobile and address in that order. For example,
            // "A,123,Street 1" puts A in tvName, 123 in tvMobile and Street 1 in tvAddress.
            String[] split = address.split(",");
            tvName.setText(String.valueOf(split[0]));
            tvMobile.setText(String.valueOf(split[1]));
            tvAddress.setText(String.valueOf(split[2]));
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String express = etExpress.getText().toString();
        String expNo = etOrderNo.getText().toString();
        // The company is checked before the number, so when both are empty only the company prompt
        // shows and nothing is sent.
        if (!TextUtils.isEmpty(express)) {
            if (!TextUtils.isEmpty(expNo)) {
                getPostReal(this, "/order/refund/deliver", new RequestParams().put("express_name", express)
                        .put("express_sn", expNo)
                        .put("id", id).get(), BaseVo.class);
            } else {
                showToast("请填写快递单号");
            }
        } else {
            showToast("请填写快递公司");
        }
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        // Reacts only to the deliver response, posting the refresh event before finishing so
        // subscribers receive it as the screen closes.
        if (responseInfo.getUrl().contains("/order/refund/deliver")) {
            EventBus.getDefault().post(new EventMsg("refresh_refund"));
            finish();
        }
    }
}
