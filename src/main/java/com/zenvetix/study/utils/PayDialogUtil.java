/*
 * Shows a bottom-anchored payment dialog whose button shows the given price and hands the chosen
 * payment type to a Callback. The radio group keeps payType in step with the checked option (1 for
 * rb_ali_pay, 2 for rb_we_chat). Pressing pay calls callback.goPay(payType) and then dismisses,
 * while the close icon only dismisses. setCallback must be called before the pay button is
 * pressed.
 */
package com.zenvetix.study.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvetix.study.R;
import com.zhy.autolayout.utils.AutoUtils;

public class PayDialogUtil extends Dialog {
    private Button                    btnPay;
    private RadioGroup                mRadioGroup;
    private TextView                  tv_agreement;
    private ImageView                 mClose;
    /**
     * Starts at 2, so goPay receives 2 when the user never changes the radio selection.
     */
    private              int          payType = 2;
    private View view;
    private Callback           callback;
    private String             price;
    public interface Callback {
        void goPay(int         payType );
    }
    public PayDialogUtil(Context context,String  price) {
        super(context);
        this.price = price;
    }
    public void setCallback( Callback callback)
    {
        this.callback = callback;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay, null);
        //dialog显示的和布局一样大
        setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        window.setContentView(view,layoutParams);
        //指定dialog从下而上
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        //设置dialog背景
        attributes.dimAmount=0.6f;
        attributes.width=WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height= AutoUtils.getPercentHeightSize(550);
        window.setAttributes(attributes);
        View decorView = getWindow().getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        decorView.setBackgroundColor(Color.TRANSPARENT);
        dismiss();
        initView();
        // initEvent runs after initView because it attaches listeners to the views that initView
        // looks up; in the other order those fields would still be null.
        initEvent();

    }

    private void initView() {
        mRadioGroup = (RadioGroup) view.findViewById(R.id.rg_pay_way);
        mClose = (ImageView) view.findViewById(R.id.iv_close);
        tv_agreement = (TextView) view.findViewById(R.id.tv_agreement);
        btnPay = (Button) view.findViewById(R.id.btn_pay);
        // price is inserted as given, so "9.90" shows as "确认支付￥9.90"; no formatting or rounding is
        // applied.
        btnPay.setText(String.format("确认支付￥%s", price));
    }

    private void initEvent() {
        //单选按钮事件
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_ali_pay:
                    payType = 1;
                    break;
                case R.id.rb_we_chat:
                    payType = 2;
                    break;
                // Any other checked id leaves payType at its previous value.
                default:
                    break;
            }
        });
        //关闭键事件
        mClose.setOnClickListener(v -> dismiss());
        //去支付
        btnPay.setOnClickListener(v -> {
            callback.goPay(payType);
            dismiss();
        });
        //协议点击暂无操作
        tv_agreement.setOnClickListener(v -> {
        });
    }
}
