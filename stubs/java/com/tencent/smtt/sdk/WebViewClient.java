// Stand-in for Tencent X5's sdk.WebViewClient: page callbacks of the X5 WebView stand-in.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {

    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView webView, String url) {
    }

    /** False lets the web view load the address itself. */
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }
}
