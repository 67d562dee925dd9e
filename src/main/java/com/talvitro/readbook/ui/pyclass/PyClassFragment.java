package com.talvitro.readbook.ui.pyclass;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;

/**
 * Recorded-course list screen, opened from the home menu.
 */
public class PyClassFragment extends BaseMvpFragment<PyItemPresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_py_class;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        tvTitle.setText("评优课");
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }
}
