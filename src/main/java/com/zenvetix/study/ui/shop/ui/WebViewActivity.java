package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;

/**
 * Shows the web page of the "url" extra under the "title" extra (banners, menus and messages of
 * the web type, the goods customer service).
 */
@ViewInject(contentViewId = R.layout.activity_web_view)
public class WebViewActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view instead of leaving the app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
