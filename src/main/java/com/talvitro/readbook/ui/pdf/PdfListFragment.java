package com.talvitro.readbook.ui.pdf;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * PDF list screen. Its PdfListPresenter comes from the component, shared in type with
 * SjJyListFragment. It shows the title bar with its back button.
 */
public class PdfListFragment extends BaseMvpFragment<PdfListPresenter> implements PdfListContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_pdf_list;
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
