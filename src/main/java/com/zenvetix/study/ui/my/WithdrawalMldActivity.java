/*
 * Loads an amount from "/user/out_gift", shows it, and posts a user-entered amount to
 * "/user/out_gift/apply". loadData fires the GET, and onSuccess tells the two replies apart by
 * URL: the first is stored as bean and fills the labels, the second shows the server message and
 * closes the screen. The buttons handled in onViewClicked depend on that state: filling the field
 * waits for bean, and submitting needs text in the field and a checked box.
 */
package com.zenvetix.study.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.MldTiXianSybean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 描述：  提现魅力豆ui
 */

@ViewInject(contentViewId = R.layout.activity_withdrawalmld)
public class WithdrawalMldActivity extends WrapperBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.tx_mld_tv_yi)
    TextView txMldTvYi;
    @BindView(R.id.tx_mld_tv_er)
    TextView txMldTvEr;
    @BindView(R.id.tx_mld_tv_san)
    TextView txMldTvSan;

    @BindView(R.id.tx_mld_et)
    EditText txMldEt;
    @BindView(R.id.tx_mld_tv_si)
    TextView txMldTvSi;
    @BindView(R.id.cb_tixian)
    CheckBox cbTixian;
    @BindView(R.id.tx_mld_tv_wu)
    TextView txMldTvWu;
    /**
     * Null until the "/user/out_gift" reply arrives; until then a tap on tx_mld_tv_si does
     * nothing.
     */
    private MldTiXianSybean bean;

    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg, "#1D9FF5");
        tvTitle.setText("魅力豆提现");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The reply is parsed as MldTiXianSybean and delivered to onSuccess below.
        getGetReal(this, "/user/out_gift", new RequestParams().get(), MldTiXianSybean.class);

    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo result) {
        super.onSuccess(info, result);
        // Both requests report back here, so the request path decides which branch runs; any other
        // path only gets the base handling.
        String urls=info.getUrl();
        if (urls.equals("/user/out_gift")){
            bean =(MldTiXianSybean) result;
            // Concatenating with "" turns the values into text, e.g. gift_amount 120 and money 12
            // show "120" and "=12".
            txMldTvYi.setText(""+bean.getGift_amount());
            txMldTvEr.setText("="+bean.getMoney());
            txMldEt.setHint(""+bean.getPlaceholder());
        }
        if (urls.equals("/user/out_gift/apply")){
            showToast(info.getMsg());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds through WithdrawalMldActivity_ViewBinding against the decor view; it must run once
        // the layout is set, or the required-view lookups throw.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tx_mld_tv_si, R.id.tx_mld_tv_wu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tx_mld_tv_si:
                if (bean != null) {
                    // Copies the full loaded amount into the input, e.g. 120 becomes "120".
                    txMldEt.setText(""+bean.getGift_amount());
                }
                break;
            case R.id.tx_mld_tv_wu:
                // The checks run in order, so an empty field is reported before an unchecked box,
                // and the request is sent only when both pass.
                if (txMldEt.getText().toString().isEmpty()){
                    showToast("请输入提现金额");
                    return;
                }
                if (!cbTixian.isChecked()){
                    showToast("请选择提现方式");
                    return;
                }
                // The amount is sent as the raw typed string; no numeric or range check is made
                // here.
                getPostReal(this, "/user/out_gift/apply", new RequestParams().put("amount",txMldEt.getText().toString()).get(), BaseVo.class);
                break;
        }
    }
}
