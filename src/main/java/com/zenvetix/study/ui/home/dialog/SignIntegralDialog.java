/*
 * Shows a coupon earned by signing in as a centred overlay that only its close icon can dismiss.
 * The SignReward passed to the constructor supplies the coupon's price, title, minimum spend and
 * description. These are written into four text views once, when the view is built.
 */
package com.zenvetix.study.ui.home.dialog;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetix.study.R;
import com.zenvetix.study.ui.home.bean.SignReward;
import com.zhy.autolayout.utils.AutoUtils;

public class SignIntegralDialog extends Dialog {


    private View view;
    /**
     * Must be non-null by the time onCreate runs, because initView reads all four fields from it.
     */
    private SignReward signReward;

    private TextView tvPrice;
    private TextView tvTitle;
    private TextView tv_use_min_price;
    private TextView tvDesc;
    private ImageView ivClose;

    public SignIntegralDialog(Context context, SignReward signReward) {
        super(context, R.style.MyDialogStyle);
        this.signReward = signReward;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.sign_integral_dialog, null);
        // Touches outside the dialog are ignored, so ivClose is the only way to close it.
        setCanceledOnTouchOutside(false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        window.setContentView(view, layoutParams);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.6f;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Full width, with a height scaled by AutoUtils from a design size of 750, so this dialog
        // matches SignDialog's shape.
        attributes.height = AutoUtils.getPercentHeightSize(750);
        window.setAttributes(attributes);
        View decorView = getWindow().getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        // Zero padding and a transparent decor view let the layout fill the window and show its
        // own background.
        decorView.setBackgroundColor(Color.TRANSPARENT);
        dismiss();
        initView();
    }

    private void initView() {
        tvPrice = view.findViewById(R.id.tv_price);
        tvTitle = view.findViewById(R.id.tv_title);
        tv_use_min_price = view.findViewById(R.id.tv_use_min_price);
        tvDesc = view.findViewById(R.id.tv_desc);
        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v->{
            dismiss();
        });

        // The price is printed as is with the currency suffix, so 10 shows as "10元".
        tvPrice.setText(String.format("%s元",signReward.getCoupon_price()));
        tvTitle.setText(signReward.getTitle());
        // The minimum spend goes to setText exactly as the getter returns it, with no prefix or
        // unit added.
        tv_use_min_price.setText(signReward.getUse_min_price());
        tvDesc.setText(signReward.getDesc());

    }
}
