package com.talvitro.readbook.ui.questionbank;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * Wrong-question page. QuestBankFragment holds it as one of its three pages.
 */
public class WrongQueFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.frag_wrong_que;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
    }
}
