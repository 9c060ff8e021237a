/*
 * Shows the push-message settings screen with three switches, tints the title bar and sets its
 * title, and closes when the back button is tapped. The layout comes from the ViewInject
 * annotation. The three switches are only bound in this class; nothing here reads them.
 */
package com.zenvetix.study.ui.my;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zhy.autolayout.AutoRelativeLayout;

@ViewInject(contentViewId = R.layout.activity_pushmessage)
public class PushMessageActivity extends WrapperBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;

    @BindView(R.id.sw_yi)
    Switch swYi;
    @BindView(R.id.sw_er)
    Switch swEr;
    @BindView(R.id.sw_san)
    Switch swSan;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PushMessageActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg, "#1EA0F5");
        //标题
        tvTitle.setText("消息推送");
    }

    /**
     * Bound to the back button only, so it needs no view argument.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
