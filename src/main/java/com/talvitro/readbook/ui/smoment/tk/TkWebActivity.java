package com.talvitro.readbook.ui.smoment.tk;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Web page of the question bank. The intent carries the address as "URL" and the title as
 * "title"; pages the site links to open in the same view.
 */
public class TkWebActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tk_web);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(getIntent().getStringExtra("title"));
        ImmersionBar.with(this).titleBar(toolbar).init();

        // The site is a script-driven single page, so scripts and DOM storage are on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    /**
     * Back steps through the page history first and leaves only from the first page.
     */
    @Override
    public void onBackPressedSupport() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
