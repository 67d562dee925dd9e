package com.talvitro.readbook.ui.home;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.bean.home.MianFeiIndex;
import com.talvitro.readbook.ui.home.viewbinder.MianFeiViewBinder;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.google.gson.reflect.TypeToken;

/**
 * Selected-courses screen, opened from the home menu (type 3, no id) and from the banner (types 4
 * and 5 with the banner's content id): the live courses of that type and id from URL_CLASS_JP,
 * page by page in a two-column grid (MianFeiViewBinder); a card opens its detail. The type and the
 * id go into the arguments Bundle.
 */
public class ClassJXFragment extends BaseFragment {
    private static final String TYPE = "type";
    private static final String ID = "id";

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private CommonAdapter mAdapter;

    public static ClassJXFragment newInstance(int type, int id) {
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putString(ID, String.valueOf(id));
        ClassJXFragment fragment = new ClassJXFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ClassJXFragment newInstance(int type, String id) {
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putString(ID, id);
        ClassJXFragment fragment = new ClassJXFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_jx;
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
        mRecyclerView.setLayoutManager(new WrapContentGridLayoutManager(_mActivity, 2));
        mAdapter = new CommonAdapter();
        mAdapter.register(MianFeiIndex.class, new MianFeiViewBinder(this, getArguments().getInt(TYPE)));
        mRecyclerView.setAdapter(mAdapter);
        JSONObject body = new JSONObject();
        body.put(TYPE, getArguments().getInt(TYPE));
        body.put(ID, getArguments().getString(ID));
        mAdapter.loadPages(this, UrlUtils.URL_CLASS_JP, body, new TypeToken<DataListResponse<MianFeiIndex>>() {
        }.getType(), mRefreshLayout);
    }
}
