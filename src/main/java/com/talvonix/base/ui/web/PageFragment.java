package com.talvonix.base.ui.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvonix.base.R;
import com.talvonix.base.ui.common.BaseFragment;

/**
 * The main screen's info page (a drawer item of the config's menu with a url): the page in a
 * WebView, links followed inside it. The component registers it as the web fragment
 * (WebFragmentModule).
 */
public final class PageFragment extends BaseFragment {
    private static final String URL_KEY = "url";

    public static PageFragment getPageFragmentInstance(String url) {
        PageFragment fragment = new PageFragment();
        Bundle arguments = new Bundle();
        arguments.putString(URL_KEY, url);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_page;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        WebView webView = getView().findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getArguments().getString(URL_KEY));
    }
}
