/*
 * Shows one article inside an X5 web view. The article id and optional title come from the
 * fragment arguments, and initViewAndEvent sets up the title bar, progress bar, page clients and
 * settings before loadData fetches the article over HTTP. A successful response puts the returned
 * HTML straight into the web view, and the page clients then drive the progress bar and the title
 * as it renders. A missing article or an error status hides the progress bar and shows a toast; a
 * missing article also leaves the screen. The lifecycle overrides pass resume, pause and teardown
 * on to the web view.
 */
package com.talvitro.readbook.ui.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.common.utils.X5WebView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class RichFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.pb_web_base)
    ProgressBar pb_web_base;

    @BindView(R.id.web_base)
    X5WebView web_base;

    /**
     * Read from the "ID_" argument and appended to the request path, so a null here is sent as the
     * text "null".
     */
    private String id;
    /**
     * Read from the "title" argument; when it is null or empty, the page's own title is shown
     * instead.
     */
    private String titleName;


    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    /**
     * The bundle must be non-null, because initViewAndEvent calls getString on getArguments()
     * without a check; it should carry "ID_" and may carry "title".
     */
    public static RichFragment newInstance(Bundle bundle) {
        RichFragment fragment = new RichFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        id = getArguments().getString("ID_");
        titleName = getArguments().getString("title");
        tv_title.setText(titleName);
        // WebView progress is reported from 0 to 100, so this max lets onProgressChanged pass the
        // value through unchanged.
        pb_web_base.setMax(100);
        pb_web_base.setVisibility(View.VISIBLE);
        web_base.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Web callbacks can arrive after the binding's unbind has set this field to null,
                // so each one checks before touching the view.
                if (pb_web_base != null)
                    pb_web_base.setVisibility(View.GONE);
            }

            // Every link is loaded in this same view, and returning true stops the system from
            // handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        web_base.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if (pb_web_base != null)
                    pb_web_base.setProgress(i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // The same late-callback guard as for the progress bar: tv_title is null once the
                // views are unbound.
                if (tv_title == null) {
                    return;
                }
                // For example, a null or empty titleName shows the page's <title>, while "Notice"
                // keeps showing "Notice" whatever the page reports.
                if (RxDataTool.isNullString(titleName)) {
                    tv_title.setText(s);
                } else {
                    tv_title.setText(titleName);
                }
            }
        });
        WebSettings webSettings = web_base.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Wide viewport together with overview mode scales the page to the screen width, and
        // SINGLE_COLUMN reflows its text to fit.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir with mode 0 (MODE_PRIVATE) creates or reuses private app directories for the
        // cache, databases and geolocation data.
        webSettings.setAppCachePath(this._mActivity
                .getDir("appcache", 0).getPath());
        webSettings.setDatabasePath(this._mActivity
                .getDir("databases", 0).getPath());
        webSettings
                .setGeolocationDatabasePath(this._mActivity
                        .getDir("geolocation", 0).getPath());
        webSettings
                .setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setUseWideViewPort(true);
        // LOAD_NO_CACHE makes any resources the article references load from the network every
        // time.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Runs last, so every setting is already in place when the response writes HTML into the
        // view.
        loadData();
    }

    private void loadData() {
        // GET request to the article-detail endpoint, with the id appended as the final path
        // segment.
        OkGo.<String>get("https://api.example/contentStyle/getArticleDetails/" + id)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            JSONObject jsonObject = JSON.parseObject(response.body());
                            if (jsonObject != null) {
                                // fastjson's getIntValue returns 0 for a missing key, so a body
                                // without "status" takes the success branch. For example,
                                // {"status":0,"data":{"content":"<p>Hi</p>"}} loads the HTML, and
                                // {"status":0,"data":null} gives the warning toast and pop.
                                if (jsonObject.getIntValue("status") == 0) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    if (jsonObject1 != null) {
                                        String details = jsonObject1.getString("content");
                                        // A null base URL makes relative links in the content
                                        // resolve against about:blank; the progress bar is hidden
                                        // later by onPageFinished.
                                        if (web_base != null)
                                            web_base.loadDataWithBaseURL(null, details, "text/html", "utf-8", null);
                                    } else {
                                        if (pb_web_base != null)
                                            pb_web_base.setVisibility(View.GONE);
                                        RxToast.warning("此文章已被删除！");
                                        pop();
                                    }
                                } else {
                                    if (pb_web_base != null)
                                        pb_web_base.setVisibility(View.GONE);
                                    // Falls back to a generic network-error toast when the
                                    // server's msg is null or empty; otherwise the server's text
                                    // is shown as is.
                                    if (RxDataTool.isNullString(jsonObject.getString("msg")))
                                        RxToast.error("加载失败，请检查网络");
                                    else
                                        RxToast.error(jsonObject.getString("msg"));
                                }
                            }
                        }
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment's lifecycle so the web view pauses and resumes its page work along
        // with the screen.
        web_base.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        web_base.onPause();
    }

    @Override
    public void onDestroyView() {
        // Frees the web view before the base class teardown runs.
        web_base.destroy();
        super.onDestroyView();
    }
}
