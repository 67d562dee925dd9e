package com.talvitro.readbook.ui.classes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.classes.bean.ClassTypeBean;
import com.talvitro.readbook.ui.classes.viewbinder.ClassTypeViewBinder;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The classes tab, one of MainFragment's five pages: the course types (rv_type, each opening its
 * type's courses), the course list (rv, drawn by ClassesAdapter), the grade bar (tv_nj opens and
 * closes the grade indicator mc_nj) and the textbook version row (cl_bb_c opens and closes the
 * version list rv_bb). No request of the app fills these lists, so they stay empty and a pull to
 * refresh ends at once.
 */
public class ClassesFragment extends BaseFragment {
    SmartRefreshLayout mRefreshLayout;
    RecyclerView rv_type;
    RecyclerView mRecyclerView;
    RecyclerView rv_bb;
    MagicIndicator magicIndicator;
    MagicIndicator mc_nj;
    TextView tvClasses;
    ConstraintLayout cl_bb;
    TextView tv_bb;
    ImageView iv_bb;

    private CommonAdapter mTypeAdapter;
    private ClassesAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classes;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });
        // Course types: one row of five icons.
        rv_type.setLayoutManager(new GridLayoutManager(_mActivity, 5));
        mTypeAdapter = new CommonAdapter();
        mTypeAdapter.register(ClassTypeBean.class, new ClassTypeViewBinder(this));
        rv_type.setAdapter(mTypeAdapter);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(_mActivity));
        mAdapter = new ClassesAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        rv_bb.setLayoutManager(new WrapContentLinearLayoutManager(_mActivity));
        mc_nj.setVisibility(View.GONE);
        rv_bb.setVisibility(View.GONE);
    }

    /**
     * Opens the grade indicator, or closes it when it is open.
     */
    void clickNj() {
        boolean open = mc_nj.getVisibility() != View.VISIBLE;
        mc_nj.setVisibility(open ? View.VISIBLE : View.GONE);
        tvClasses.setSelected(open);
    }

    /**
     * Opens the version list, or closes it when it is open; the arrow turns with it.
     */
    void clickBb() {
        boolean open = rv_bb.getVisibility() != View.VISIBLE;
        rv_bb.setVisibility(open ? View.VISIBLE : View.GONE);
        iv_bb.setRotation(open ? 180 : 0);
        tv_bb.setSelected(open);
    }
}
