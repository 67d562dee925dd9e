package com.talvitro.readbook.ui.mine.dingdan;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * Only MineFragment's order row and the course pages after a payment name it; it shows its title
 * bar, and back closes it.
 */
public class MyDdFragment extends BaseFragment {

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_my_dd;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {

    }
}
