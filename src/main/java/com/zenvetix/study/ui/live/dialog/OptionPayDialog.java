/*
 * Shows a full-width bottom payment sheet with an amount and a balance, lets the user pick one of
 * two payment types, switch use of the balance and tick an agreement, then reports the choice
 * through SendRedPacketListener. Check-change listeners keep pay_type, use_balance and isck in
 * step with the controls, and onViewClicked reads them when the confirm text is tapped.
 * setmListener must be called before the confirm or agreement text is tapped.
 */
package com.zenvetix.study.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.zenvetix.study.utils.DialogUtil;

public class OptionPayDialog extends Dialog {


    @BindView(R.id.weixin)
    RadioButton weixin;
    @BindView(R.id.zhifubao)
    RadioButton zhifubao;
    @BindView(R.id.xuanze)
    RadioGroup xuanze;
    @BindView(R.id.option_pay_tv_yi)
    TextView optionPayTvYi;
    @BindView(R.id.option_pay_swc)
    Switch optionPaySwc;
    @BindView(R.id.iv_yi)
    ImageView ivYi;
    @BindView(R.id.iv_er)
    ImageView ivEr;
    @BindView(R.id.option_pay_ck)
    CheckBox optionPayCk;
    @BindView(R.id.option_pay_tv_er)
    TextView optionPayTvEr;
    @BindView(R.id.option_pay_tv_san)
    TextView optionPayTvSan;
    @BindView(R.id.option_pay_tv_si)
    TextView optionPayTvSi;
    @BindView(R.id.yue)
    TextView yue;
    /**
     * Amount and balance as decimal strings; both must parse with Double.parseDouble or onCreate
     * throws.
     */
    private String mMoney;
    private String mMoneyYue;

    private Window win;
    /**
     * Mirrors optionPayCk; starts true to match its initial checked state.
     */
    private Boolean isck = true;
    /**
     * Due amount after the balance is applied; it is only shown on optionPayTvSan and never passed
     * to the listener.
     */
    private double payMoney;
    private int use_balance = 1;//余额1使用
    /**
     * Value handed to SendRedPacket: 2 while weixin is checked, 1 while zhifubao is checked.
     */
    private int pay_type = 2;//默认微信

    public OptionPayDialog(Context context, String money, String moneyYue) {
        super(context, R.style.MyDialogStyle);
        this.mMoney = money;
        this.mMoneyYue = moneyYue;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diglog_option_pay);
        // ButterKnife.bind fills the @BindView fields and wires @OnClick through
        // OptionPayDialog_ViewBinding; it must follow setContentView, since the views are looked
        // up in the window's decor view.
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(true);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        win = this.getWindow();
        LiveUtils.hideSoftKeyBoard(win);
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        optionPayTvYi.setText("¥" + mMoney);
        weixin.setChecked(true);
        yue.setText("钱包余额(当前:" + "¥" + mMoneyYue + ")");
        // Example: money "0.3", balance "0.1": BigDecimal.valueOf goes through the decimal string,
        // so the result is 0.2 rather than the 0.19999999999999998 of plain double subtraction.
        // When the balance covers the amount, the due amount is 0.
        if (Double.parseDouble(mMoney) > Double.parseDouble(mMoneyYue)) {
            payMoney = BigDecimal.valueOf(Double.parseDouble(mMoney))
                    .subtract(BigDecimal.valueOf(Double.parseDouble(mMoneyYue))).doubleValue();
            optionPayTvSan.setText("确认支付 ¥" + payMoney);
        } else {
            payMoney = 0;
            optionPayTvSan.setText("确认支付 ¥0");
        }
        optionPayCk.setChecked(true);
        // Both controls are set before their listeners are attached below, so these calls do not
        // fire them; the initial payMoney above already matches the switched-on state.
        optionPaySwc.setChecked(true);
        xuanze.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.weixin:
                        pay_type = 2;//微信
                        break;
                    case R.id.zhifubao:
                        pay_type = 1;//支付宝
                        break;
                }
            }
        });
        optionPayCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isck = isChecked;
            }
        });
        optionPaySwc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//是否使用余额
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switch on: same rule as in setup, amount minus balance floored at 0 (amount 10
                // and balance 15 gives 0); switch off: the full amount, with use_balance 0.
                if (isChecked) {
                    use_balance = 1;
                    if (Double.parseDouble(mMoney) > Double.parseDouble(mMoneyYue)) {
                        payMoney = BigDecimal.valueOf(Double.parseDouble(mMoney))
                                .subtract(BigDecimal.valueOf(Double.parseDouble(mMoneyYue))).doubleValue();
                    } else {
                        payMoney = 0;
                    }
                } else {
                    use_balance = 0;
                    payMoney = Double.parseDouble(mMoney);
                }
                optionPayTvSan.setText("确认支付 ¥" + payMoney);
            }
        });
    }


    @OnClick({R.id.option_pay_tv_san, R.id.option_pay_tv_si, R.id.option_pay_tv_er})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.option_pay_tv_san:
                // Confirm is blocked while the agreement box is unchecked, and the dialog stays
                // open.
                if (!isck) {
                    ToastUtils.show("请勾选支付协议");
                    return;
                }
                mListener.SendRedPacket(use_balance, pay_type);
                this.dismiss();
                break;
            case R.id.option_pay_tv_si:
                this.dismiss();
                break;
            case R.id.option_pay_tv_er:
                // The agreement text only notifies the listener and leaves the dialog open.
                mListener.PaymentagreementListener();
                break;
        }

    }

    public SendRedPacketListener mListener;

    public void setmListener(SendRedPacketListener mListener) {
        this.mListener = mListener;
    }


    public interface SendRedPacketListener {
        void SendRedPacket(int use_balance, int pay_type);

        void PaymentagreementListener();
    }


}
