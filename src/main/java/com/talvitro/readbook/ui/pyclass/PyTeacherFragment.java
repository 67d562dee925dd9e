package com.talvitro.readbook.ui.pyclass;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;

/**
 * Teacher introduction of a recorded course. The caller passes teacherId.
 */
public class PyTeacherFragment extends BaseMvpFragment<PyTeacherPresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static PyTeacherFragment newInstance(Bundle bundle) {
        PyTeacherFragment fragment = new PyTeacherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_py_teacher;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        tvTitle.setText("教师介绍");
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }
}
