package com.talvitro.readbook.ui.pdf;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.utils.X5WebView;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Shows one PDF in the app's web view. The courseware rows and PdfDetailFragment's books open it
 * with the file address and its name; the name is the title.
 */
public class PdfFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.web_base)
    X5WebView web_base;
    /**
     * Address of the PDF, kept from the arguments.
     */
    private String url;

    /**
     * url is the full address of the PDF; name is shown as the title.
     */
    public static PdfFragment newInstance(String url, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("name", name);
        PdfFragment fragment = new PdfFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_pdf;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        url = getArguments().getString("url");
        tv_title.setText(getArguments().getString("name"));
        web_base.loadUrl(url);
    }
}
