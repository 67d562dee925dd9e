/*
 * Shows a title taken from the launch bundle and a back arrow that pops the fragment. newInstance
 * attaches the bundle, and initViewAndEvent reads only its subjectName; the other keys are not
 * read here.
 */
package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Not-submitted list of one subject, opened from a BxqZyJdViewBinder cell. The bundle carries
 * "classId", "subjectId" and "subjectName"; the subject name is the title.
 */
public class BxqZyJdItemFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The bundle is stored as the fragment's arguments, so it survives recreation and is read back
     * later through getArguments.
     */
    public static BxqZyJdItemFragment newInstance(Bundle args) {
        BxqZyJdItemFragment fragment = new BxqZyJdItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_zy_jd_item;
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
        // A missing subjectName passes null to setText, which shows an empty title.
        tv_title.setText(getArguments().getString("subjectName"));
    }
}
