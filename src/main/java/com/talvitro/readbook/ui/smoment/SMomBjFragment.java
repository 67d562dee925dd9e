package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.home.bean.NavBean;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;

/**
 * Class page of SMomHomeFragment: the classes the user teaches (URL_BXQ_C_DETAIL), then those the
 * user studies in (URL_BXQ_S_DETAIL), reloaded each time the page comes into view. A class opens
 * BxqBjDetailFragment as its teacher (sfType "1") or its student ("2"); 创建班级 opens
 * CreateBjFragment in create mode, whose grade picker reads the grades stored here.
 */
public class SMomBjFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private CommonAdapter mAdapter;
    private final Items teaching = new Items();
    private final Items studying = new Items();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_s_mom_bj;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        mAdapter = new CommonAdapter();
        mAdapter.register(JSONObject.class, new ClassViewBinder());
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        loadGrades();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        loadData(UrlUtils.URL_BXQ_C_DETAIL, "1", teaching);
        loadData(UrlUtils.URL_BXQ_S_DETAIL, "2", studying);
    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    @OnClick(R.id.tv_create)
    void clickCreate() {
        ((SMomHomeFragment) getParentFragment()).start(CreateBjFragment.newInstance(new Bundle()));
    }

    /**
     * Stores the grades for CreateBjFragment's picker, which leaves the first stored item out: that
     * place holds an "all grades" entry.
     */
    private void loadGrades() {
        OkGo.<String>post(UrlUtils.URL_CARD_Stage).tag(this).execute(new RingCallback() {
            @Override
            void onOk(JSONObject answer) {
                List<NavBean> grades = new ArrayList<>();
                NavBean all = new NavBean();
                all.setName("全部");
                grades.add(all);
                grades.addAll(answer.getJSONArray("data").toJavaList(NavBean.class));
                PreferenceUtils.setNjItems(grades);
            }
        });
    }

    /**
     * Replaces one part of the list (the classes taught, or those studied in) with the answer's
     * classes, each marked with the sfType its detail is opened with.
     */
    private void loadData(String url, String sfType, Items part) {
        OkGo.<String>post(url).tag(this).execute(new RingCallback() {
            @Override
            void onOk(JSONObject answer) {
                JSONArray data = answer.getJSONArray("data");
                part.clear();
                for (int i = 0; data != null && i < data.size(); i++) {
                    data.getJSONObject(i).put("sfType", sfType);
                    part.add(data.getJSONObject(i));
                }
                Items items = new Items(teaching);
                items.addAll(studying);
                mAdapter.setItems(items);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * One class: its name, number, grade and member count, and the user's part in it.
     */
    class ClassViewBinder extends ItemViewBinder<JSONObject, ClassViewBinder.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            TextView tv_info;
            TextView tv_role;

            ViewHolder(View view) {
                super(view);
                tv_name = view.findViewById(R.id.tv_name);
                tv_info = view.findViewById(R.id.tv_info);
                tv_role = view.findViewById(R.id.tv_role);
            }
        }

        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.item_bxq_bj, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull JSONObject bean) {
            holder.tv_name.setText(bean.getString("name"));
            holder.tv_info.setText("编号" + bean.getString("serialNumber") + "·" + bean.getString("gradeName") + "·"
                    + bean.getString("classUserNum") + "人");
            holder.tv_role.setText("1".equals(bean.getString("sfType")) ? "老师" : "学生");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bjId", bean.getString("id"));
                    bundle.putString("sfType", bean.getString("sfType"));
                    ((SMomHomeFragment) getParentFragment()).start(BxqBjDetailFragment.newInstance(bundle));
                }
            });
        }
    }
}
