/*
 * Shows a centered, fixed-width dialog whose body text comes from a BargainRuleBean passed at
 * construction. onCreate sizes the window, initView fills in the title and the rule text, and
 * initEvent wires the single acknowledge view. Outside taps are disabled, so that view (or Back)
 * is how the user closes it.
 */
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
import com.zenvetix.study.model.bean.BargainRuleBean;
import com.zhy.autolayout.utils.AutoUtils;

public class RuleDialog extends Dialog implements View.OnClickListener {
private View view;

    private TextView mBargainPrice;
    private ProgressBar mProgressBar;
    private TextView mBargainDec;
    private TextView mInviteFriend;

    private TextView title;
    private TextView iKnow;
    private TextView ruleContent;
    /**
     * Must be non-null by the time the dialog is shown, because initView reads its rule field.
     */
    private BargainRuleBean bargainRuleBean;
    private ImageView mClose;

    public RuleDialog(Context context,BargainRuleBean bargainRuleBean) {
        super(context);
        this.bargainRuleBean=bargainRuleBean;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_change_rule,null);
        // Touches outside the window do not dismiss the dialog; the user must press tv_i_know or
        // Back.
        setCanceledOnTouchOutside(false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        window.setContentView(view, layoutParams);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.6f;
        // Width is AutoUtils' screen-scaled size for the design value 580, and the height wraps
        // the content.
        attributes.width = AutoUtils.getPercentWidthSize(580);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置窗口大小
        window.setAttributes(attributes);

        //获取对话框窗体的装饰视图
        View deco = getWindow().getDecorView();
        //去掉装饰视图的内边距
        deco.setPadding( 0, 0, 0, 0 );
        //设置透明背景
        deco.setBackgroundColor( Color.TRANSPARENT );
        dismiss();
        initView();
        initEvent();
    }

    private void initView() {
        title = view.findViewById(R.id.tv_rule_title);

        iKnow = view.findViewById(R.id.tv_i_know);
        ruleContent = view.findViewById(R.id.tv_rule_content);

            title.setText("砍价规则");
            ruleContent.setText(bargainRuleBean.rule);


    }

    private void initEvent() {
        iKnow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv_i_know is the only view registered with this listener, so this one case covers every
        // click it can receive.
        switch (v.getId()) {
            case R.id.tv_i_know:{
               dismiss();
                break;
            }
        }
    }
}
