package com.talvitro.readbook.ui.smoment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqFbBean;
import com.talvitro.readbook.ui.smoment.viewbinder.BxqFbViewBinder;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;

/**
 * Issued-items page of SMomHomeFragment. Its rows are BxqFbBean items drawn by BxqFbViewBinder,
 * which pushes the detail and report screens through the parent SMomHomeFragment.
 */
public class SMomFbFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private CommonAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_s_mom_fb;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        mAdapter = new CommonAdapter();
        mAdapter.register(BxqFbBean.class, new BxqFbViewBinder(this));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }
}
