/*
 * Edits a nickname in a text field and saves it. start passes the current name as "nike" and a
 * mode as "type", and initDataAndEvent fills the field from the name. Saving refuses blank input.
 * In mode 0 it posts the trimmed text to /user/update_info and passes it through the static
 * setNikeName callback only after onSuccess sees that URL. Any other mode passes the text on and
 * finishes at once.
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

@ViewInject(contentViewId = R.layout.activity_set_nikename)
public class SetNikeNameActivity extends WrapperBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.input_nikename)
    TextInputEditText inputNikename;
    private String Nike;

    /**
     * nike must not be null, since initDataAndEvent calls isEmpty on it.
     */
    public static void start(Context context, String nike, int type) {
        Intent intent = new Intent(context, SetNikeNameActivity.class);
        intent.putExtra("nike", nike);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private int type;

    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg, "#1D9FF5");
        tvTitle.setText("更改昵称");
        tvFunction.setText("保存");
        tvFunction.setVisibility(View.VISIBLE);
        Nike = getIntent().getStringExtra("nike");
        // A missing extra gives -1, which saves through the callback alone, with no request.
        type = getIntent().getIntExtra("type", -1);
        // An empty name leaves the field as the layout set it.
        if (!Nike.isEmpty()) {
            inputNikename.setText(Nike);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        // The text submitted at save time is returned, matching what the server stored.
        if (info.getUrl().equals("/user/update_info")) {
            showToast(info.getMsg());
            if (setNikeName != null) {
                setNikeName.setname(Nike);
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
                // Trimming makes input of only spaces count as empty; for example, "  " is refused
                // with a toast.
                if (inputNikename.getText().toString().trim().isEmpty()) {
                    showToast("请输入昵称");
                } else {
                    if (type == 0) {
                        // Stored in Nike so that onSuccess returns exactly the trimmed text that
                        // was sent.
                        Nike = inputNikename.getText().toString().trim();
                        getPostReal(this, "/user/update_info", new RequestParams()
                                .put("type", "nickname")
                                .put("value", Nike)
                                .get(), BaseVo.class);
                    } else {
                        if (setNikeName != null) {
                            // This branch reads the field again rather than Nike, which still
                            // holds the starting value here.
                            setNikeName.setname(inputNikename.getText().toString().trim());
                        }
                        finish();
                    }
                }
                break;
            default:
        }
    }

    /**
     * Public and static, set through setSetNikeName. If it was not set, saving closes the screen
     * without passing the name on.
     */
    public static setNikeName setNikeName;

    /**
     * Replaces the one callback shared by every instance.
     */
    public static void setSetNikeName(SetNikeNameActivity.setNikeName nikeName) {
        setNikeName = nikeName;
    }

    public interface setNikeName {
        void setname(String name);
    }
}
