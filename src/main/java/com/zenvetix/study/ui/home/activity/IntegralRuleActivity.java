/*
 * Shows the rules page for the points currency. initDataAndEvent sets the title and requests
 * "/agreement" with type "integral", expecting an AgreementBean. onSuccess casts the result and
 * hands its value text to RichText, which renders it into tvContent. The back button finishes the
 * screen.
 */
package com.zenvetix.study.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.AgreementBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zzhoujay.richtext.RichText;

@ViewInject(contentViewId = R.layout.activity_integral_rule)
public class IntegralRuleActivity extends WrapperBaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_middle_title)
    TextView tvTitle;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("积土币规则");
        RequestParams params = new RequestParams().put("type", "integral");
        getGetReal(this, "/agreement", params.get(), AgreementBean.class);

    }

    @Override
    public void onSuccess(ResponseInfo result, BaseVo vo) {
        super.onSuccess(result, vo);
        // The cast assumes the agreement request is the only one this screen makes.
        AgreementBean bean = (AgreementBean) vo;
        setData(bean.value);

    }

    private void setData(String content) {
        // 图片宽度铺满、高度自适应
        RichText.from(content).size(Integer.MAX_VALUE, Integer.MIN_VALUE).autoFix(true).into(tvContent);

    }


    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        // Any click routed here closes the screen; only the back view is wired to it.
        finish();
    }
}
