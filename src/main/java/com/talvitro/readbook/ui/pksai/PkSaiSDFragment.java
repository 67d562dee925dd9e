/*
 * Shows a single, unpaged list of contest tracks fetched from the server, with pull-to-refresh
 * enabled and load-more turned off. initViewAndEvent first wires refresh to loadData, then builds
 * the RecyclerView through initRv, and then performs the first load. initRv has to run before any
 * load, because the response callback writes into mAdapter. On each successful load, every element
 * of the data array becomes a SaiDaoBean, and the result replaces the adapter's whole item list,
 * so a refresh never duplicates rows.
 */
package com.talvitro.readbook.ui.pksai;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseBindFragment;
import com.talvitro.readbook.databinding.FragmentClassListBinding;
import com.talvitro.readbook.ui.pksai.bean.SaiDaoBean;
import com.talvitro.readbook.ui.pksai.viewbinder.SaiDaoViewBinder;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.DefaultDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import me.drakeet.multitype.Items;

public class PkSaiSDFragment extends BaseBindFragment<FragmentClassListBinding> {


    /**
     * Multi-type adapter created in initRv that maps SaiDaoBean items to SaiDaoViewBinder;
     * loadData replaces its items on each success.
     */
    private CommonAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_list;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initViewAndEvent() {
        initHeadView(viewBinding.layoutRefresh,viewBinding.header);
        // Load-more is disabled because loadData sends no paging parameters and each reply is
        // treated as the complete list.
        viewBinding.layoutRefresh.setEnableLoadMore(false);
        viewBinding.layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh repeats the same request, and the reply replaces the existing
                // rows.
                loadData();
            }
        });
        initRv();
        loadData();
    }
    private void initRv() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
        viewBinding.rv.setLayoutManager(layoutManager);
        viewBinding.rv.addItemDecoration(new DefaultDecoration());
        mAdapter = new CommonAdapter();
        // The binder is handed this fragment when it is registered, and every SaiDaoBean row is
        // drawn by it.
        mAdapter.register(SaiDaoBean.class, new SaiDaoViewBinder(this));
        viewBinding.rv.setAdapter(mAdapter);
    }

    private void loadData() {
        // A plain GET with no parameters; the data field of the reply is expected to be an array
        // of track objects.
        OkGo.<String>get("https://api.example/pkContest/getPkContestList")
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stopping the spinner at the top of the callback ends it for every parsed
                        // outcome, including a non-zero status and an empty array.
                        if (viewBinding.layoutRefresh != null && viewBinding.layoutRefresh.isRefreshing()) {
                            viewBinding.layoutRefresh.finishRefresh();
                        }
                        if (response != null) {
                            JSONObject jsonBean = JSON.parseObject(response.body());
                            if (jsonBean != null) {
                                if (0 == jsonBean.getIntValue("status")) {
                                    JSONArray dataArray = jsonBean.getJSONArray("data");
                                    // A missing or empty array keeps the previous rows; for
                                    // example, a refresh that returns an empty array leaves the
                                    // old tracks on screen.
                                    if (dataArray != null && dataArray.size() > 0) {
                                        Items items = new Items();

                                        int size = dataArray.size();
                                        for (int l = 0; l < size; l++) {
                                            // Each field is copied as a string; a key absent from
                                            // an element leaves the matching bean property null.
                                            JSONObject dataObj = dataArray.getJSONObject(l);
                                            String id = dataObj.getString("id");
                                            String name = dataObj.getString("name");
                                            String coverImgId = dataObj.getString("coverImgId");
                                            String coverImg = dataObj.getString("coverImg");
                                            String backgroundImgId = dataObj.getString("backgroundImgId");
                                            String backgroundImg = dataObj.getString("backgroundImg");

                                            SaiDaoBean saiDaoBean=new SaiDaoBean();
                                            saiDaoBean.setId(id);
                                            saiDaoBean.setName(name);
                                            saiDaoBean.setCoverImg(coverImg);
                                            saiDaoBean.setCoverImgId(coverImgId);
                                            saiDaoBean.setBackgroundImg(backgroundImg);
                                            saiDaoBean.setBackgroundImgId(backgroundImgId);

                                            items.add(saiDaoBean);
                                        }

                                        if (viewBinding.layoutRefresh != null) {
                                            if (viewBinding.layoutRefresh.isRefreshing()) {
                                                viewBinding.layoutRefresh.finishRefresh();
                                            }
                                        }
                                        // setItems swaps in the freshly built list, and
                                        // notifyDataSetChanged redraws every row, because no finer
                                        // change events are sent.
                                        mAdapter.setItems(items);
                                        mAdapter.notifyDataSetChanged();

                                    }else {
                                        if (viewBinding.layoutRefresh != null) {
                                            if (viewBinding.layoutRefresh.isRefreshing()) {
                                                viewBinding.layoutRefresh.finishRefresh();
                                            }
                                        }
                                    }

                                } else {
                                    // A non-zero status shows the server's msg, or a fixed
                                    // network-failure toast when msg is null or empty; the rows
                                    // stay unchanged.
                                    if (RxDataTool.isNullString(jsonBean.getString("msg"))) {
                                        RxToast.error("加载失败，请检查网络");
                                    } else {
                                        RxToast.error(jsonBean.getString("msg"));
                                    }
                                }

                            }


                        }
                    }
                });
    }

}
