package com.zenvetix.study.customview;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvetix.study.R;
import com.zenvetix.study.model.bean.BargainNowBean;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Centred dialog shown after one cut: the amount cut and the price left, a progress bar of the
 * percent, the server's hint, and a button that hands over to the page's own invite button, whose
 * share sheet fetches the share info and poster and shares them.
 */
public class BargainDialog extends Dialog implements View.OnClickListener {
    private View view;
    private TextView mBargainPrice;
    private ProgressBar mProgressBar;
    private TextView mBargainDec;
    private TextView mInviteFriend;
    private ImageView mClose;
    private BargainNowBean bean;
    private View.OnClickListener invite;

    /**
     * invite gets the tap on the invite button (id tv_invite_friend_bargain, as the page's own).
     */
    public BargainDialog(Context context, BargainNowBean bean, View.OnClickListener invite) {
        super(context, R.style.MyDialogStyle);
        this.bean = bean;
        this.invite = invite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bargain, null);
        setCanceledOnTouchOutside(false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        window.setContentView(view, layoutParams);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.6f;
        attributes.width = AutoUtils.getPercentWidthSize(580);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        View deco = window.getDecorView();
        deco.setPadding(0, 0, 0, 0);
        deco.setBackgroundColor(Color.TRANSPARENT);
        initView();
    }

    private void initView() {
        mBargainPrice = view.findViewById(R.id.tv_bargain_price);
        mProgressBar = view.findViewById(R.id.pb_bargain);
        mBargainDec = view.findViewById(R.id.tv_bargain_dec);
        mInviteFriend = view.findViewById(R.id.tv_invite_friend_bargain);
        mClose = view.findViewById(R.id.iv_close);
        mBargainPrice.setText(String.format("成功砍掉%s元，还剩%s元", bean.bargain_price, bean.surplus_price));
        // The percent can pass 100; the bar stops at full.
        mProgressBar.setMax(100);
        mProgressBar.setProgress((int) bean.percent);
        mBargainDec.setText(bean.desc);
        mInviteFriend.setText("邀请好友帮忙砍价");
        mInviteFriend.setOnClickListener(this);
        mClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_invite_friend_bargain:
                invite.onClick(v);
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
