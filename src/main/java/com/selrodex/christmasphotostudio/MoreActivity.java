/*
 * Opens the store's developer listing for Util.DEV_ID inside this screen's WebView.
 */
package com.selrodex.christmasphotostudio;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrodex.christmasphotostudio.other.Util;

/**
 * Shows the developer's page on the store in a WebView.
 */
public class MoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        WebView wvmore = (WebView) findViewById(R.id.wvmore);
        // JavaScript is off by default in a WebView, so it is switched on before the page loads.
        wvmore.getSettings().setJavaScriptEnabled(true);
        // Keeps the store's redirects inside the WebView instead of handing them to a browser.
        wvmore.setWebViewClient(new WebViewClient());
        wvmore.loadUrl("http://play.google.com/store/apps/dev?id=" + Util.DEV_ID);
    }
}
