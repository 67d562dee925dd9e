package com.talvitro.readbook.ui.smoment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.smoment.bean.MbBjBean;
import com.talvitro.readbook.ui.smoment.viewbinder.MbBjViewBinder;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import me.drakeet.multitype.Items;

/**
 * Issue screen of the class ring. Its form holds the "choose classes" row, which MbBjViewBinder
 * draws and fills from the teacher's class list.
 */
public class BxqFbFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private CommonAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_fb;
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
        mAdapter = new CommonAdapter();
        mAdapter.register(MbBjBean.class, new MbBjViewBinder(this));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // No class is chosen at first, so the row shows an empty count.
        Items items = new Items();
        items.add(new MbBjBean());
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
    }
}
