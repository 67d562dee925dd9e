package com.talvitro.readbook.ui.questionbank;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * Collected-question page. QuestBankFragment holds it as one of its three pages.
 */
public class CollectQueFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.frag_collect_que;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
    }
}
