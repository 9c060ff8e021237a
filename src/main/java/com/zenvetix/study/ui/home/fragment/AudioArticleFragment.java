/*
 * Renders an HTML string inside a WebView. The string comes from the fragment arguments at start,
 * or later from refreshData. initDataAndEvent reads the "content" argument, prepares RichText's
 * cache directory and renders only when the content is non-empty; refreshData renders whatever it
 * receives without that check. Both paths go through initWebView, which applies the WebView
 * settings again before every load.
 */
package com.zenvetix.study.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zzhoujay.richtext.RichText;

@ViewInject(contentViewId = R.layout.fragment_audio_article)
public class AudioArticleFragment extends WrapperBaseFragment {

    @BindView(R.id.webView)
    WebView mWebView;

    private String content;

    public static AudioArticleFragment getInstance(String content){
        AudioArticleFragment fragment = new AudioArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content",content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initDataAndEvent() {
        // Requires the fragment to have been created through getInstance, so that arguments exist.
        content = getArguments().getString("content");
        RichText.initCacheDir(getContext());
        if (!TextUtils.isEmpty(content)) {
            initWebView(content);
        }
    }

    public void refreshData(String content) {
        initWebView(content);
    }

    private void initWebView(String content) {
        WebSettings ws = mWebView.getSettings();
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        ws.setUseWideViewPort(false);
        ws.setJavaScriptEnabled(true);
        ws.setLoadWithOverviewMode(true);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        // Text is drawn at 80 percent of the default size.
        ws.setTextZoom(80);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // The HTML is loaded as a data string with no base URL and no history URL, decoded as
        // UTF-8.
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
