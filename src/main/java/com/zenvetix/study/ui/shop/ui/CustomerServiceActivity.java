/*
 * Runs a customer-service screen with a text input whose focus opens or closes the keyboard, a
 * back button that closes the screen, and a plus button that shows or hides a button panel.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

@ViewInject(contentViewId = R.layout.activity_customer_service)
public class CustomerServiceActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_button)
    AutoRelativeLayout rlButton;
    @BindView(R.id.et_input)
    EditText etInput;

    @Override
    protected void initDataAndEvent() {
        // The keyboard starts hidden, and ADJUST_NOTHING keeps the layout from resizing, so the
        // keyboard covers the content rather than pushing it up.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        //设置标题
        tvTitle.setText(R.string.customer_service);
        // Gaining focus opens the keyboard for etInput and losing focus closes it, so keyboard
        // state follows the field's focus.
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardUtils.showSoftInput(etInput);
                }else {
                    KeyboardUtils.hideSoftInput(etInput);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_add://加号按钮
                // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE. Clicking
                // therefore alternates the panel between VISIBLE and GONE.
                if (rlButton.getVisibility() == View.VISIBLE){
                    rlButton.setVisibility(View.GONE);
                }else {
                    rlButton.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
