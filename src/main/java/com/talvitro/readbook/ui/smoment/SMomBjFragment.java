package com.talvitro.readbook.ui.smoment;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * Class page of SMomHomeFragment.
 */
public class SMomBjFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.frag_s_mom_bj;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
    }
}
