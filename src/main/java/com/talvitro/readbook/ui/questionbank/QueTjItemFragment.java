/*
 * Inflates frag_que_tj_item and injects itself through App's fragment component; it sets up no
 * views, listeners or requests of its own.
 */
package com.talvitro.readbook.ui.questionbank;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * One page of the practice screen.
 */
public class QueTjItemFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.frag_que_tj_item;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
    }
}
