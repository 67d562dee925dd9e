package com.talvitro.readbook.ui.home;

import android.os.Bundle;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Selected-courses screen, opened from the home menu (type 3, no id) and from the banner (types 4
 * and 5 with the banner's content id): the title bar with its back button. The type and the id go
 * into the arguments Bundle.
 */
public class ClassJXFragment extends BaseFragment {
    private static final String TYPE = "type";
    private static final String ID = "id";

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
    }
}
