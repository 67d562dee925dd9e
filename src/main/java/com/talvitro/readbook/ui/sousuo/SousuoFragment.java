/*
 * The search button drives the whole screen. clickSearch trims the typed words and posts them as a
 * JSON body to URL_KC_ALL, tagging the request with this fragment. The reply is parsed on success
 * and handed to the single ClassesAdapter made in initViewAndEvent. Replies are dropped while that
 * adapter is still null. A non-zero status shows the server's msg instead of touching the list.
 */
package com.talvitro.readbook.ui.sousuo;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.classes.ClassesAdapter;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

/**
 * Search screen, opened from the search box of the home page: the words typed are sent to
 * URL_KC_ALL and the courses found are listed as the classes tab lists them (ClassesAdapter), a
 * card opening its detail. An empty field is refused.
 */
public class SousuoFragment extends BaseFragment {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private ClassesAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sousuo;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @OnClick(R.id.tv_search)
    void clickSearch() {
        // Trimming makes input of only spaces count as empty: "  " becomes "", so the check below
        // shows the warning and no request is sent.
        String words = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(words)) {
            RxToast.warning("请输入课程名称");
            return;
        }
        JSONObject body = new JSONObject();
        // Typing " math " sends the body {"name":"math"}.
        body.put("name", words);
        OkGo.<String>post(UrlUtils.URL_KC_ALL).tag(this).upJson(body.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject answer = JSON.parseObject(response.body());
                // The adapter is set only in initViewAndEvent, so a reply arriving before that is
                // parsed and then ignored.
                if (mAdapter == null) {
                    return;
                }
                if (answer.getIntValue("status") == 0) {
                    mAdapter.setCourses(answer.getJSONObject("data"));
                    // This is checked after setCourses, so the toast reflects the courses of this
                    // reply.
                    if (mAdapter.getData().isEmpty()) {
                        RxToast.normal("没有找到相关课程");
                    }
                } else {
                    RxToast.error(answer.getString("msg"));
                }
            }
        });
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(_mActivity));
        // One adapter serves every search; later replies all go through setCourses on it.
        mAdapter = new ClassesAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }
}
