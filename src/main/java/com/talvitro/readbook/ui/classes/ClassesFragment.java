/*
 * Keeps the chosen grade and version as gradeId and versionId, the filter state that the grade
 * indicator, the version list and loadCourses share. A pick in either list stores the id, puts the
 * name in its bar, closes its panel through clickNj or clickBb, and posts the course request again
 * with both ids. load starts its three requests without waiting for one another, and only the
 * course request ends the pull-to-refresh. The callbacks check a field before touching the UI,
 * since a reply may arrive after the view is gone.
 */
package com.talvitro.readbook.ui.classes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.ui.classes.bean.ClassTypeBean;
import com.talvitro.readbook.ui.classes.viewbinder.ClassTypeViewBinder;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The classes tab, one of MainFragment's five pages: the course types (rv_type, each opening its
 * type's courses), the course list (rv, drawn by ClassesAdapter), the grade bar (tv_nj opens and
 * closes the grade indicator mc_nj) and the textbook version row (cl_bb_c opens and closes the
 * version list rv_bb). The types come from URL_PY_TYPE, the grades and versions from URL_TYPE_PY
 * and the courses of the chosen grade and version (all while none is chosen) from URL_KC_ALL; a
 * pull to refresh loads all three again.
 */
public class ClassesFragment extends BaseFragment {
    SmartRefreshLayout mRefreshLayout;
    RecyclerView rv_type;
    RecyclerView mRecyclerView;
    RecyclerView rv_bb;
    MagicIndicator magicIndicator;
    MagicIndicator mc_nj;
    TextView tvClasses;
    ConstraintLayout cl_bb;
    TextView tv_bb;
    ImageView iv_bb;

    private CommonAdapter mTypeAdapter;
    private ClassesAdapter mAdapter;
    private BaseQuickAdapter<JSONObject, BaseViewHolder> mVersionAdapter;
    private final List<JSONObject> mGrades = new ArrayList<>();
    private CommonNavigator mGradeNavigator;
    /**
     * Hold the id strings of the picked grade and version. They persist across refreshes, so a
     * pull to refresh keeps the current filter.
     */
    private String gradeId;
    private String versionId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classes;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load();
            }
        });
        // Course types: one row of five icons.
        rv_type.setLayoutManager(new GridLayoutManager(_mActivity, 5));
        mTypeAdapter = new CommonAdapter();
        mTypeAdapter.register(ClassTypeBean.class, new ClassTypeViewBinder(this));
        rv_type.setAdapter(mTypeAdapter);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(_mActivity));
        mAdapter = new ClassesAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        rv_bb.setLayoutManager(new WrapContentLinearLayoutManager(_mActivity));
        // Versions are plain JSON objects shown with the heading layout; convert reads only their
        // name.
        mVersionAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_class_title) {
            @Override
            protected void convert(BaseViewHolder holder, JSONObject version) {
                holder.setText(R.id.tv_title, version.getString("name"));
            }
        };
        // The id is stored before loadCourses reads it. clickBb here always closes the list,
        // because a row can only be tapped while rv_bb is visible.
        mVersionAdapter.setOnItemClickListener((adapter, view, position) -> {
            JSONObject version = mVersionAdapter.getData().get(position);
            versionId = version.getString("id");
            tv_bb.setText(version.getString("name"));
            clickBb();
            loadCourses();
        });
        rv_bb.setAdapter(mVersionAdapter);
        mGradeNavigator = new CommonNavigator(_mActivity);
        mGradeNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mGrades.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(mGrades.get(index).getString("name"));
                title.setNormalColor(getResources().getColor(R.color.base_555555));
                title.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                // The indicator is driven by hand, so onPageSelected marks the title at index as
                // selected. clickNj then closes the bar, because a title can only be tapped while
                // mc_nj is shown.
                title.setOnClickListener(v -> {
                    gradeId = mGrades.get(index).getString("id");
                    tvClasses.setText(mGrades.get(index).getString("name"));
                    mc_nj.onPageSelected(index);
                    clickNj();
                    loadCourses();
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; only the title colors show the selection.
                return null;
            }
        });
        mc_nj.setNavigator(mGradeNavigator);
        mc_nj.setVisibility(View.GONE);
        rv_bb.setVisibility(View.GONE);
        load();
    }

    private void load() {
        // A non-zero status leaves the previous types in place, and no message is shown for this
        // request.
        OkGo.<DataListResponse<ClassTypeBean>>get(UrlUtils.URL_PY_TYPE).tag(this)
                .execute(new GsonCallback<DataListResponse<ClassTypeBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<ClassTypeBean>> response) {
                        if (mTypeAdapter != null && response.body().getStatus() == 0) {
                            mTypeAdapter.setItems(response.body().getData());
                            mTypeAdapter.notifyDataSetChanged();
                        }
                    }
                });
        OkGo.<String>get(UrlUtils.URL_TYPE_PY).tag(this).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply without a data object, or one that arrives after mc_nj is gone, leaves
                // the current grades and versions in place.
                JSONObject data = JSON.parseObject(response.body()).getJSONObject("data");
                if (data != null && mc_nj != null) {
                    // The list is cleared and refilled in place because the navigator adapter
                    // reads this same list; notifyDataSetChanged then rebuilds the titles from it.
                    mGrades.clear();
                    mGrades.addAll(data.getJSONArray("grades").toJavaList(JSONObject.class));
                    mGradeNavigator.notifyDataSetChanged();
                    // setList replaces the version rows as a whole and redraws them.
                    mVersionAdapter.setList(data.getJSONArray("versions").toJavaList(JSONObject.class));
                }
            }
        });
        // Sent at once with the filter ids as they stand, not after the grades and versions
        // arrive.
        loadCourses();
    }

    private void loadCourses() {
        JSONObject body = new JSONObject();
        // By default fastjson's toJSONString leaves out keys whose value is null, so with nothing
        // picked the body is {}.
        body.put("gradeId", gradeId);
        body.put("versionId", versionId);
        OkGo.<String>post(UrlUtils.URL_KC_ALL).tag(this).upJson(body.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null refresh layout means the view is gone, and the reply is then dropped.
                if (mRefreshLayout == null) {
                    return;
                }
                // The refresh is finished as a success whatever the status, because the request
                // itself completed; only onError marks it failed.
                mRefreshLayout.finishRefresh();
                JSONObject answer = JSON.parseObject(response.body());
                if (answer.getIntValue("status") == 0) {
                    // The whole data object is passed on, and ClassesAdapter.setCourses turns it
                    // into rows.
                    mAdapter.setCourses(answer.getJSONObject("data"));
                } else {
                    RxToast.error(answer.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // super.onError keeps the shared callback's own error handling before the refresh
                // is marked failed.
                super.onError(response);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });
    }

    /**
     * Opens the grade indicator, or closes it when it is open.
     */
    void clickNj() {
        // Visibility is the only open state, and anything other than VISIBLE counts as closed, so
        // the first call after the GONE set during setup opens the bar.
        boolean open = mc_nj.getVisibility() != View.VISIBLE;
        mc_nj.setVisibility(open ? View.VISIBLE : View.GONE);
        // tvClasses is selected exactly while the bar is open.
        tvClasses.setSelected(open);
    }

    /**
     * Opens the version list, or closes it when it is open; the arrow turns with it.
     */
    void clickBb() {
        boolean open = rv_bb.getVisibility() != View.VISIBLE;
        rv_bb.setVisibility(open ? View.VISIBLE : View.GONE);
        // The arrow turns 180 degrees while the list is open and goes back to 0 when it closes.
        iv_bb.setRotation(open ? 180 : 0);
        tv_bb.setSelected(open);
    }
}
