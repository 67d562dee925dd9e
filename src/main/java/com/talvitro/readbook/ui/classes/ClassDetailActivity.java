package com.talvitro.readbook.ui.classes;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseActivity;
import com.talvitro.readbook.base.IBaseActivity;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;

/**
 * Hosts the course detail screen outside MainActivity. loaRoot loads ClassDetailFragment for a
 * course id as the root of fl_container, created with type 1, so the fragment calls hidView when
 * its view goes. A caller may start this activity with the course id under "ID_".
 */
public class ClassDetailActivity extends BaseActivity implements IBaseActivity {
    private FrameLayout fl_container;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    public void initInject() {
    }

    @Override
    public void initViewAndEvent() {
        fl_container = findViewById(R.id.fl_container);
        String id = getIntent().getStringExtra("ID_");
        if (!TextUtils.isEmpty(id)) {
            loaRoot(id);
        }
    }

    /**
     * id must be numeric; it is parsed as the course id.
     */
    public void loaRoot(String id) {
        fl_container.setVisibility(View.VISIBLE);
        loadRootFragment(R.id.fl_container, ClassDetailFragment.newInstance(Integer.parseInt(id), 1));
    }

    /**
     * Hides the detail container once the detail screen's view is gone.
     */
    public void hidView() {
        fl_container.setVisibility(View.GONE);
    }
}
