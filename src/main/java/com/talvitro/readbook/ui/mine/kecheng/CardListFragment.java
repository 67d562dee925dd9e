package com.talvitro.readbook.ui.mine.kecheng;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;

/**
 * Only the component and PageModule name it; it shows its title bar, and back closes it. The
 * component gives it a CardListPresenter.
 */
public class CardListFragment extends BaseMvpFragment<CardListPresenter> {

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_card_list;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {

    }
}
