/*
 * Lists recorded courses in a two-column grid. initViewAndEvent sets the title, builds the grid
 * with its decoration and an adapter whose only row type is PyItemBean, then hands paging to the
 * adapter. It passes the list URL, a request body holding typeId, the page type and the inherited
 * refresh layout to CommonAdapter.loadPages.
 */
package com.talvitro.readbook.ui.pyclass;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.ui.mine.shoucang.viewbinder.ScPyItemViewBinder;
import com.talvitro.readbook.ui.pyclass.bean.PyItemBean;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.google.gson.reflect.TypeToken;

/**
 * Recorded courses of one class type, page by page from URL_PY_LIST in a two-column grid; a card
 * opens its detail. The caller passes title, imgUrl and typeId; the title heads the screen.
 * Without arguments (PyClassFragment) it lists the courses of every type under 评优课.
 */
public class PyTypeClassFragment extends BaseMvpFragment<PyItemPresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private CommonAdapter mAdapter;

    public static PyTypeClassFragment newInstance(Bundle bundle) {
        PyTypeClassFragment fragment = new PyTypeClassFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_py_type_class;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Null arguments give the fixed all-types title and a null typeId below. A bundle without
        // a title key leaves the title blank.
        tvTitle.setText(getArguments() == null ? "评优课" : getArguments().getString("title"));
        mRecyclerView.setLayoutManager(new WrapContentGridLayoutManager(_mActivity, 2));
        mRecyclerView.addItemDecoration(new PyClassDecoration());
        mAdapter = new CommonAdapter();
        mAdapter.register(PyItemBean.class, new ScPyItemViewBinder(_mActivity));
        mRecyclerView.setAdapter(mAdapter);
        JSONObject body = new JSONObject();
        body.put("typeId", getArguments() == null ? null : getArguments().getString("typeId"));
        // The anonymous TypeToken subclass keeps the generic type DataListResponse of PyItemBean
        // at runtime, which a plain class literal cannot carry.
        mAdapter.loadPages(this, UrlUtils.URL_PY_LIST, body, new TypeToken<DataListResponse<PyItemBean>>() {
        }.getType(), mRefreshLayout);
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }
}
