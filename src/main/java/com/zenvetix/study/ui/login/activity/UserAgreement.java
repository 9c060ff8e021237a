/*
 * Displays one agreement text chosen by the "type" intent extra. The extra picks the Chinese title
 * and is then sent as the type parameter to /agreement. On success, the returned AgreementBean's
 * value is rendered as HTML in the WebView, and the back icon closes the screen.
 */
package com.zenvetix.study.ui.login.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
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

@ViewInject(contentViewId = R.layout.activity_user_agreenment)
public class UserAgreement extends WrapperBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * The initial value is replaced by the intent extra in initDataAndEvent before it is ever
     * read.
     */
    private String type = "user";

    @Override
    protected void initDataAndEvent() {
        type = getIntent().getStringExtra("type");
        // "user", "pay", "anchor" and "integral" each get their own title. Any other value falls
        // through to the privacy-policy title but is still sent unchanged as the request type.
        if (type.equals("user")) {
            tvTitle.setText("用户协议");
        } else if (type.equals("pay")) {
            tvTitle.setText("支付协议");
        } else if (type.equals("anchor")) {
            tvTitle.setText("主播协议");
        } else if (type.equals("integral")) {
            tvTitle.setText("积土币规则");
        } else {
            tvTitle.setText("隐私政策");
        }
        RequestParams params = new RequestParams();
        params.put("type", type);
        getGetReal(this, "/agreement", params.get(), AgreementBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        AgreementBean bean = (AgreementBean) vo;
        initWebView(bean.value);
    }

    /**
     * The parameter holds HTML markup, not an address: loadDataWithBaseURL renders it directly as
     * UTF-8 text/html with a null base URL. Text zoom 80 draws text at 80 percent of normal size,
     * scroll bars are hidden and zoom is off.
     */
    private void initWebView(String url){
        WebSettings settings = mWebView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setUseWideViewPort(false);
        settings.setJavaScriptEnabled(false);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setSupportZoom(false);
        settings.setTextZoom(80);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
