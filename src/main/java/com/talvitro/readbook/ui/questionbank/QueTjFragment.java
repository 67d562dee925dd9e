/*
 * Builds the practice catalogue list. It posts the grade and subject ids taken from its arguments
 * to the catalogue endpoint, turns each returned row into an XqKmBean, and shows the rows in rv
 * through XqtjKmViewBinder. Tapping a row pushes QuestDetailFragment for that catalogue.
 */
package com.talvitro.readbook.ui.questionbank;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBean;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjKmViewBinder;
import com.talvitro.readbook.util.RowsCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Practice screen of a course. ClassDetailFragment opens it with "gradeId" and "subjectId" in
 * the arguments. It lists the practice catalogues of that grade and subject, each with its
 * question count; a catalogue opens its questions.
 */
public class QueTjFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * args must carry "gradeId" and "subjectId" as strings, and it must not be null, because
     * initViewAndEvent calls getArguments().getString directly.
     */
    public static QueTjFragment newInstance(Bundle args) {
        QueTjFragment fragment = new QueTjFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_que_tj;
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
        // The binder is handed to RowsCallback.list below; its row callback passes the row's id as
        // the catalogue id and its name as the detail screen's title.
        XqtjKmViewBinder binder = new XqtjKmViewBinder(this, new XqtjKmViewBinder.OnRowClick() {
            @Override
            public void onRowClick(XqKmBean bean) {
                // "1": one catalogue
                start(QuestDetailFragment.newInstance("1", bean.getId(), bean.getName()));
            }
        });
        // The request body is a JSON object with exactly these two string fields, copied unchanged
        // from the arguments.
        JSONObject object = new JSONObject();
        object.put("gradeId", getArguments().getString("gradeId"));
        object.put("subjectId", getArguments().getString("subjectId"));
        // tag(this) marks the request with this fragment, so OkGo can cancel it by that tag.
        OkGo.<String>post(UrlUtils.URL_QUEST_TJ_ML).tag(this).upJson(object.toJSONString())
                .execute(new RowsCallback(RowsCallback.list(rv, XqKmBean.class, binder)) {
                    @Override
                    protected Object row(JSONObject item) {
                        // The third value is display text: questionNum "12" becomes "12题".
                        return new XqKmBean(item.getString("id"), item.getString("name"), item.getString("questionNum") + "题");
                    }
                });
    }
}
