/*
 * Shows a full-width payment-method picker anchored to the bottom of the screen and reports the
 * user's choice over the default EventBus. onCreate inflates dialog_pay_way and sizes and styles
 * the window, initView finds the radio group and close icon, and initEvent then attaches listeners
 * to them. Each change of the checked radio button posts an EventMsg tagged "pay_way" with a
 * number, and the dialog keeps no selection state of its own.
 */
package com.zenvetix.study.customview;

import android.annotation.SuppressLint;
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
import android.widget.RadioGroup;

import com.zenvetix.study.R;
import com.zenvetix.study.model.EventMsg;
import com.zhy.autolayout.utils.AutoUtils;

import org.greenrobot.eventbus.EventBus;

public class PayWayDialog extends Dialog {
    private ImageView mClose;

    private RadioGroup mRadioGroup;

    private View view;

    public PayWayDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_way,null);
        // Tapping the dimmed area outside the window cancels the dialog.
        setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        window.setContentView(view, layoutParams);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.6f;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is AutoUtils' screen-scaled size for the design value 560, so the sheet grows
        // with screen height while its width stays MATCH_PARENT.
        attributes.height = AutoUtils.getPercentHeightSize(560);
        //设置窗口大小
        window.setAttributes(attributes);

        //获取对话框窗体的装饰视图
        View deco = getWindow().getDecorView();
        //去掉装饰视图的内边距
        deco.setPadding( 0, 0, 0, 0 );
        //设置透明背景
        deco.setBackgroundColor( Color.TRANSPARENT );
        dismiss();
        // initView must run before initEvent, because initEvent dereferences mRadioGroup and
        // mClose, which stay null until initView finds them.
        initView();
        initEvent();
    }

    private void initEvent() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Subscribers tell the choice apart by the int: rb_ali_pay posts 1 and rb_we_chat
                // posts 2. Any other checked id posts nothing, including -1 when the group is
                // cleared.
                switch (checkedId) {
                    case R.id.rb_ali_pay:
                        EventBus.getDefault().post(new EventMsg("pay_way", 1));
                        break;
                    case R.id.rb_we_chat:
                        EventBus.getDefault().post(new EventMsg("pay_way", 2));
                        break;
                }
            }
        });

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView() {
        mRadioGroup = view.findViewById(R.id.rg_pay_way);
        mClose = view.findViewById(R.id.iv_close);
    }
}
