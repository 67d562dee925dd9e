// Stand-in for Tencent X5's sdk.WebChromeClient: progress and title callbacks of the X5 WebView stand-in.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView webView, int newProgress) {
    }

    public void onReceivedTitle(WebView webView, String title) {
    }
}
