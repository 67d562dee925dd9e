package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.App;

/**
 * 我喜欢的: the FMs the user liked (type 1), opened from the FM page. It is XinLiItemFragment
 * under the component's own injection, each with its own XinLiItemPresenter.
 */
public class XinLiIMytemFragment extends XinLiItemFragment {

    /**
     * Type goes into the arguments, so it is still there when the fragment is recreated.
     */
    public static XinLiIMytemFragment newInstance(int type) {
        XinLiIMytemFragment fragment = new XinLiIMytemFragment();
        fragment.setArguments(XinLiItemFragment.newInstance(type).getArguments());
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
