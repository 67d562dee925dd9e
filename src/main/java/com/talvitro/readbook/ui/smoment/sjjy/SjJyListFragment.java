package com.talvitro.readbook.ui.smoment.sjjy;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.ui.pdf.PdfListContract;
import com.talvitro.readbook.ui.pdf.PdfListPresenter;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Paper and handout list screen. It takes a PdfListPresenter, so it draws on AuthorApis like
 * PdfListFragment. It shows the title bar with its back button.
 */
public class SjJyListFragment extends BaseMvpFragment<PdfListPresenter> implements PdfListContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sj_jy_list;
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
