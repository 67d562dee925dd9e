/*
 * Lets a teacher issue an item to one or more classes. initViewAndEvent puts a single shared
 * MbBjBean into a one-row list drawn by MbBjViewBinder. clickSub reads that bean's content as the
 * class ids, checks it and the title, and posts a JSON body. Requests are tagged with the fragment
 * so that onDestroyView can cancel any that are still running.
 */
package com.talvitro.readbook.ui.smoment;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.smoment.bean.MbBjBean;
import com.talvitro.readbook.ui.smoment.viewbinder.MbBjViewBinder;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import me.drakeet.multitype.Items;

/**
 * Issue screen of the class ring. Its form holds the "choose classes" row, which MbBjViewBinder
 * draws and fills from the teacher's class list, a title and a content; 发布 sends them to
 * URL_BXQ_FB and goes back.
 */
public class BxqFbFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;

    private CommonAdapter mAdapter;
    /**
     * The one bean the class row shows; clickSub reads its content as the classIds value, so the
     * row and the request share this instance.
     */
    private final MbBjBean classes = new MbBjBean();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_fb;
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
        mAdapter = new CommonAdapter();
        mAdapter.register(MbBjBean.class, new MbBjViewBinder(this));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // No class is chosen at first, so the row shows an empty count.
        Items items = new Items();
        items.add(classes);
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Cancelling by tag before the view goes away stops a late answer from toasting or calling
        // pop on a destroyed view.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    @OnClick(R.id.tv_sub)
    void clickSub() {
        // trim means a title made only of spaces counts as empty and is rejected.
        String title = et_title.getText().toString().trim();
        // Classes are checked before the title, so with both empty only the class warning shows;
        // the content field may be left empty.
        if (RxDataTool.isNullString(classes.getContent())) {
            RxToast.warning("请选择班级！");
            return;
        }
        if (RxDataTool.isNullString(title)) {
            RxToast.warning("请输入作业标题！");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("classIds", classes.getContent());
        jsonObject.put("title", title);
        jsonObject.put("content", et_content.getText().toString().trim());
        // A status other than 0 leaves the form open and shows the answer's msg through
        // RingCallback.
        OkGo.<String>post(UrlUtils.URL_BXQ_FB).tag(this).upJson(jsonObject.toJSONString()).execute(new RingCallback() {
            @Override
            void onOk(JSONObject answer) {
                RxToast.success(answer.getString("msg"));
                pop();
            }
        });
    }
}
