/*
 * On view setup it sets dark status-bar text and sends two OkGo POST requests. Each request is
 * answered through a RowsCallback that fills one RecyclerView with XqKmBean rows drawn by
 * XqtjKmViewBinder. The overridden row method turns each JSON item into a bean: a grade gets its
 * subject names joined, and a history entry gets a subject-and-time title and a score.
 */
package com.talvitro.readbook.ui.questionbank;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBean;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjKmViewBinder;
import com.talvitro.readbook.util.RowsCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Mock test screen, opened from GrowFragment and the home entries once the usability check
 * passes: the grades with the subjects they can be tested in, and the user's past tests with
 * their scores.
 */
public class MockTestFragment extends BaseFragment {
    @BindView(R.id.rv_grade)
    RecyclerView rv_grade;
    @BindView(R.id.rv_his)
    RecyclerView rv_his;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_mock_test;
    }

    /**
     * Nothing is injected for this screen.
     */
    @Override
    protected void initInject() {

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
        // Tagging both requests with the fragment lets OkGo cancel them by that tag.
        OkGo.<String>post(UrlUtils.URL_EXAM).tag(this)
                .execute(new RowsCallback(RowsCallback.list(rv_grade, XqKmBean.class, new XqtjKmViewBinder(this))) {
                    @Override
                    protected Object row(JSONObject item) {
                        StringBuilder names = new StringBuilder();
                        JSONArray subjects = item.getJSONArray("subjects");
                        // A missing subjects array gives an empty string; otherwise the names are
                        // joined with "、", so A and B become "A、B".
                        for (int i = 0; subjects != null && i < subjects.size(); i++) {
                            names.append(i > 0 ? "、" : "").append(subjects.getJSONObject(i).getString("subjectName"));
                        }
                        return new XqKmBean(item.getString("gradeId"), item.getString("gradeName"), names.toString());
                    }
                });
        // This request sends RowsCallback.firstPage() as its JSON body, while the grade request
        // sends none.
        OkGo.<String>post(UrlUtils.URL_EXAM_HIS).tag(this).upJson(RowsCallback.firstPage())
                .execute(new RowsCallback(RowsCallback.list(rv_his, XqKmBean.class, new XqtjKmViewBinder(this))) {
                    @Override
                    protected Object row(JSONObject item) {
                        // A score of 85 out of 100 gives "85/100分"; a missing key shows as the
                        // text null, because string concatenation turns null into "null".
                        return new XqKmBean(item.getString("id"), item.getString("subjectName") + "  " + item.getString("createTime"),
                                item.getString("testScores") + "/" + item.getString("totalPoints") + "分");
                    }
                });
    }
}
