/*
 * Reads the status string passed by start() and chooses either the rejected texts or, for any
 * other value, the submitted texts. It keeps the status for the button. Tapping the button or back
 * always closes this screen; only the button in the rejected case first opens the application form
 * again.
 */
package com.zenvetix.study.ui.live.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;

/**
 * The state of the anchor application: "1" submitted and under review, "3" not approved (with
 * the way to apply again).
 */
@ViewInject(contentViewId = R.layout.activity_apply_last)
public class ApplyLastActivity extends WrapperBaseActivity {

    /**
     * status travels as a String extra, so callers pass "1" or "3" as text; any other value, or
     * none at all, shows the submitted texts.
     */
    public static void start(Context context, String status) {
        Intent starter = new Intent(context, ApplyLastActivity.class);
        starter.putExtra("status", status);
        context.startActivity(starter);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private String status;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("申请主播");
        status = getIntent().getStringExtra("status");
        if ("3".equals(status)) {
            tvState.setText("审核未通过");
            tvDesc.setText("很抱歉，您的主播申请未通过审核");
            tvSubmit.setText("重新申请");
        } else {
            tvState.setText("申请已提交");
            tvDesc.setText("您的主播申请正在审核中，请耐心等待");
            tvSubmit.setText("我知道了");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Starting the form before finish() leaves the form on top once this screen closes, so
        // back from the form does not return here.
        if (view.getId() == R.id.tv_submit && "3".equals(status)) {
            startActivity(new Intent(this, ApplyForAnchorActivity.class));
        }
        finish();
    }
}
