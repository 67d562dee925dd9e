/*
 * Shows the user's contest records as a paged list, with both pull-to-refresh and load-more.
 * currentIndex holds the 1-based page number: initRv sets it to 1 before the first load, a refresh
 * resets it to 1, and a load-more increments it before calling loadData. loadData posts the page
 * number and a fixed limit of 9 as JSON. The callback treats currentIndex of 1 or less as a
 * refresh that replaces the adapter's items, and any higher page as an append. hasNextPage from
 * the reply tells the refresh layout when no more data remains.
 */
package com.talvitro.readbook.ui.pksai;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseBindFragment;
import com.talvitro.readbook.databinding.FragmentClassListBinding;
import com.talvitro.readbook.ui.pksai.bean.SaiJiBean;
import com.talvitro.readbook.ui.pksai.viewbinder.SaiJiViewBinder;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.DefaultDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class PkSaiSJFragment extends BaseBindFragment<FragmentClassListBinding> {


    /**
     * Multi-type adapter created in initRv that maps SaiJiBean items to SaiJiViewBinder; page 1
     * replaces its items and later pages are appended.
     */
    private CommonAdapter mAdapter;
    /**
     * The page to request, shared by both listeners and the callback; the callback reads it when
     * the reply arrives, not when the request was sent.
     */
    private int currentIndex;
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
        viewBinding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so after page 1 a load-more sets 2 and
                // asks for page 2.
                currentIndex++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh goes back to page 1, which makes the callback replace the list instead
                // of appending to it.
                currentIndex=1;
                loadData();
            }
        });
        initRv();
        loadData();
    }
    private void initRv() {
        // Set before initViewAndEvent calls the first loadData, so the first request asks for page
        // 1.
        currentIndex=1;
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
        viewBinding.rv.setLayoutManager(layoutManager);
        viewBinding.rv.addItemDecoration(new DefaultDecoration());
        mAdapter = new CommonAdapter();
        // Each SaiJiBean row is drawn by SaiJiViewBinder.
        mAdapter.register(SaiJiBean.class, new SaiJiViewBinder());
        viewBinding.rv.setAdapter(mAdapter);
    }

    private void loadData() {
        // The body is a JSON object such as {"page":2,"limit":9}, and it is sent with upJson.
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("page",currentIndex);
        jsonObject.put("limit",9);
        OkGo.<String>post("https://api.example/pkContest/getUserPkContentList")
                .upJson(jsonObject.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            JSONObject jsonBean = JSON.parseObject(response.body());
                            if (jsonBean != null) {
                                if (0 == jsonBean.getIntValue("status")) {
                                    JSONObject data = jsonBean.getJSONObject("data");
                                    if (data != null) {
                                        // fastjson's getBooleanValue yields false for a missing
                                        // key, so a reply without hasNextPage is treated as the
                                        // last page.
                                        boolean hasNextPage = data.getBooleanValue("hasNextPage");
                                        JSONArray jsonArray = data.getJSONArray("list");
                                        List<SaiJiBean> readHistoryBeanList = new ArrayList<>();
                                        // A null list yields an empty result: on page 1 that
                                        // clears the adapter, and on a later page it appends
                                        // nothing.
                                        if (jsonArray != null) {
                                            for (int i = 0, size = jsonArray.size(); i < size; i++) {
                                                JSONObject dataObj = jsonArray.getJSONObject(i);
                                                String id = dataObj.getString("id");
                                                String pkId = dataObj.getString("pkId");
                                                String pkName = dataObj.getString("pkName");
                                                String userId = dataObj.getString("userId");
                                                String nickName = dataObj.getString("nickName");
                                                String userImg = dataObj.getString("userImg");
                                                String source = dataObj.getString("source");
                                                String rival = dataObj.getString("rival");
                                                String rivalImg = dataObj.getString("rivalImg");
                                                String rivalSource = dataObj.getString("rivalSource");
                                                String isRobot = dataObj.getString("isRobot");
                                                String result = dataObj.getString("result");
                                                String createTime = dataObj.getString("createTime");

                                                SaiJiBean readHistoryBean = new SaiJiBean();
                                                readHistoryBean.setId(id);
                                                readHistoryBean.setPkId(pkId);
                                                readHistoryBean.setPkName(pkName);
                                                readHistoryBean.setUserId(userId);
                                                readHistoryBean.setNickName(nickName);
                                                readHistoryBean.setUserImg(userImg);
                                                readHistoryBean.setSource(source);
                                                readHistoryBean.setRival(rival);
                                                readHistoryBean.setRivalImg(rivalImg);
                                                readHistoryBean.setRivalSource(rivalSource);
                                                readHistoryBean.setIsRobot(isRobot);
                                                readHistoryBean.setResult(result);
                                                readHistoryBean.setCreateTime(createTime);
                                                readHistoryBeanList.add(readHistoryBean);
                                            }
                                        }

                                        // Page 1 or below counts as a refresh; any higher page
                                        // counts as a load-more.
                                        if (currentIndex <= 1) {
                                            if (viewBinding.layoutRefresh != null) {
                                                // The refresh is finished as successful first, and
                                                // the layout is then marked as having no more data
                                                // when hasNextPage is false.
                                                viewBinding.layoutRefresh.finishRefresh(true);
                                                if (!hasNextPage) {
                                                    viewBinding.layoutRefresh.finishRefreshWithNoMoreData();
                                                }
                                            }
                                            // Page 1 replaces every row, and notifyDataSetChanged
                                            // redraws the whole list.
                                            mAdapter.setItems(readHistoryBeanList);
                                            mAdapter.notifyDataSetChanged();
                                        } else {
                                            if (viewBinding.layoutRefresh != null) {
                                                // The load-more footer is finished as successful,
                                                // then marked as exhausted when the server reports
                                                // no next page.
                                                viewBinding.layoutRefresh.finishLoadMore(true);
                                                if (!hasNextPage) {
                                                    viewBinding.layoutRefresh.finishLoadMoreWithNoMoreData();
                                                }
                                            }
                                            // Rows are appended after the existing ones; for
                                            // example, two full pages of 9 give 18 rows.
                                            mAdapter.addItems(readHistoryBeanList);
                                        }
                                    }
                                } else {
                                    // A non-zero status shows the server's msg, or a fixed
                                    // network-failure toast when msg is null or empty. The list
                                    // is left as it is; a failed load-more steps currentIndex back.
                                    currentIndex = endFailedLoad(viewBinding.layoutRefresh, currentIndex);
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
