package com.talvitro.readbook.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the app's activities. One that implements IBaseActivity is set up here: its layout
 * becomes the content view, ButterKnife binds its views, then initInject and initViewAndEvent run.
 * Any other activity sets its content itself. The bindings are cleared in onDestroy.
 */
public abstract class BaseActivity extends SupportActivity {

    private Unbinder mUnBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof IBaseActivity) {
            IBaseActivity activity = (IBaseActivity) this;
            setContentView(activity.getLayoutId());
            mUnBinder = ButterKnife.bind(this);
            activity.initInject();
            activity.initViewAndEvent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }
}
