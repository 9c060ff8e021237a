/*
 * Edits a personal signature text and saves it. start passes the current text as "sign" and a mode
 * as "type", and initDataAndEvent puts the text into the field. Saving rejects blank input. In
 * mode 0 it posts the trimmed text to /user/update_info and passes it through the static setSign
 * callback only once onSuccess sees that URL. In other modes it passes the text on and closes
 * immediately.
 */
package com.zenvetix.study.ui.live.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zhy.autolayout.AutoRelativeLayout;

@ViewInject(contentViewId = R.layout.activity_set_sign)
public class SetSignActivity extends WrapperBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.input_sign)
    TextInputEditText inputSign;
    private String sign;

    /**
     * sign must be non-null, because initDataAndEvent calls isEmpty on it.
     */
    public static void start(Context context, String sign, int type) {
        Intent intent = new Intent(context, SetSignActivity.class);
        intent.putExtra("sign", sign);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private int type;

    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg, "#1D9FF5");
        tvTitle.setText("个性签名");
        tvFunction.setText("保存");
        tvFunction.setVisibility(View.VISIBLE);
        sign = getIntent().getStringExtra("sign");
        // Without the extra, type is -1 and saving goes through the callback alone.
        type = getIntent().getIntExtra("type", -1);
        // An empty signature leaves the field as the layout defines it.
        if (!sign.isEmpty()) {
            inputSign.setText(sign);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base class's onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        // The text submitted at save time is returned, matching what the server stored.
        if (info.getUrl().equals("/user/update_info")) {
            showToast(info.getMsg());
            if (setSign != null) {
                setSign.SetsignString(sign);
            }
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_function})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_function:
                // Whitespace-only input trims to empty and is refused with a toast.
                if (inputSign.getText().toString().trim().isEmpty()) {
                    showToast("请输入个性签名");
                } else {
                    if (type == 0) {
                        // Saved in sign so that onSuccess delivers the same trimmed text that was
                        // posted.
                        sign = inputSign.getText().toString().trim();
                        getPostReal(this, "/user/update_info", new RequestParams()
                                .put("type", "signature")
                                .put("value", sign)
                                .get(), BaseVo.class);
                    } else {
                        if (setSign != null) {
                            // Reads the field directly, because sign still holds the starting text
                            // in this branch.
                            setSign.SetsignString(inputSign.getText().toString().trim());
                        }
                        finish();
                    }
                }
                break;
            default:
        }
    }

    /**
     * Public static callback, set through setSetSign. If it was not set, saving closes the screen
     * without passing the text on.
     */
    public static SetSignActivity.SetSign setSign;

    /**
     * Overwrites the single callback used by all instances.
     */
    public static void setSetSign(SetSignActivity.SetSign sign) {
        setSign = sign;
    }

    public interface SetSign {
        void SetsignString(String sign);
    }
}
