package com.talvitro.readbook.ui.pyclass;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;

/**
 * Recorded courses of one class type. The caller passes title, imgUrl and typeId; the title heads the screen.
 */
public class PyTypeClassFragment extends BaseMvpFragment<PyItemPresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;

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
        tvTitle.setText(getArguments().getString("title"));
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }
}
