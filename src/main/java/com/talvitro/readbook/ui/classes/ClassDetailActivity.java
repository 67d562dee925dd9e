package com.talvitro.readbook.ui.classes;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseActivity;
import com.talvitro.readbook.base.IBaseActivity;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.bean.classes.ClassesDataBean;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.classes.viewbinder.ClassMyViewBinder;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

/**
 * The learn tab's list, the user's courses (URL_MY_CLASS, drawn by ClassMyViewBinder), and the
 * course detail screen over it: a row's click calls loaRoot, which loads ClassDetailFragment for
 * the course id as the root of fl_container, created with type 1, so the fragment calls hidView
 * when its view goes and the list shows again. A caller may start this activity with a course id
 * under "ID_" to open that course at once.
 */
public class ClassDetailActivity extends BaseActivity implements IBaseActivity {
    private FrameLayout fl_container;
    private CommonAdapter adapter;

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
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new WrapContentLinearLayoutManager(this));
        adapter = new CommonAdapter();
        adapter.register(ClassesDataBean.class, new ClassMyViewBinder(this));
        adapter.refreshLoadFailed(R.drawable.img_load_failed, R.string.classes_my_none, -1);
        rv.setAdapter(adapter);
        OkGo.<DataListResponse<ClassesDataBean>>get(UrlUtils.URL_MY_CLASS).tag(this)
                .execute(new GsonCallback<DataListResponse<ClassesDataBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<ClassesDataBean>> response) {
                        if (response.body().getStatus() != 0) {
                            RxToast.error(response.body().getMsg());
                        }
                        if (response.body().getData() == null || response.body().getData().isEmpty()) {
                            adapter.showLoadFailed();
                        } else {
                            adapter.addItems(response.body().getData());
                        }
                    }
                });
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
