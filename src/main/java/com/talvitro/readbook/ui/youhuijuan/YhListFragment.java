package com.talvitro.readbook.ui.youhuijuan;

import android.os.Bundle;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * The coupon list the home page opens with its own arguments (kept as given); for now it shows its
 * title bar, and back closes it.
 */
public class YhListFragment extends BaseFragment {

    public static YhListFragment newInstance(Bundle bundle) {
        YhListFragment fragment = new YhListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_yh_list;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {

    }
}
