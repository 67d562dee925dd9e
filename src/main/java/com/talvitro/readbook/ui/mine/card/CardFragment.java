package com.talvitro.readbook.ui.mine.card;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;

/**
 * Only MineFragment's card row names it; it shows its title bar, and back closes it. The component
 * gives it a CardTypePresenter.
 */
public class CardFragment extends BaseMvpFragment<CardTypePresenter> {

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_card;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {

    }
}
