package com.talvitro.readbook.ui.pdf;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * E-book screen, opened from the home banner and entries. It shows the title bar with its back
 * button.
 */
public class PdfDetailFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.frag_pdf_detail;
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
    }
}
