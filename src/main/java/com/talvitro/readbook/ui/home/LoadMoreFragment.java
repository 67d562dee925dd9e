/*
 * Shows a titled, two-column grid of content items and opens a detail screen for the item tapped.
 * The arguments bundle picks the data source. With type "0" the list is paged from the server: the
 * refresh and load-more callbacks set currentIndex and call loadData, and its response callback
 * uses that same counter to decide between replacing and appending. With any other type, a
 * ready-made "content" list from the arguments is shown once and paging is not used. Each row's
 * item type decides both how many columns it spans and which fragment a tap opens.
 */
package com.talvitro.readbook.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.home.bean.ItemBean;
import com.talvitro.readbook.ui.home.viewbinder.MoreAdapter;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.ui.tcdetail.TcDetailFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.HomeMoreDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * view列表fragment
 */
public class LoadMoreFragment extends BaseFragment {
    //内容样式ID
    private String contentId;
    /**
     * Shown in the header; also passed as the title when an item of type 16 is opened.
     */
    private String title;
    /**
     * Sent as the request's type field, and also picks how each JSON element is mapped: "13",
     * "16", or any other value.
     */
    private String typeId;
    /**
     * Only "0" turns on server paging; any other value, including null, makes the list come from
     * the "content" argument.
     */
    private String type;
    private MoreAdapter mAdapter;
    /**
     * 1-based page number shared by the refresh listener and the response callback. Load-more
     * raises it before the request, and a failed load-more lowers it back.
     */
    private int currentIndex;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.csl)
    ConstraintLayout csl;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The bundle is expected to carry "type", "title", "typeId" and "contentId", plus a "content"
     * list when type is not "0".
     */
    public static LoadMoreFragment newInstance(Bundle args) {
        LoadMoreFragment fragment = new LoadMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        csl.setBackgroundColor(Color.parseColor("#fffaf7f7"));
        // Arguments are read before initRecycleView because the auto-refresh started there leads
        // to loadData, which sends contentId and typeId.
        type = getArguments().getString("type");
        title = getArguments().getString("title");
        typeId = getArguments().getString("typeId");
        contentId = getArguments().getString("contentId");
        tv_title.setText(title);
        initRecycleView();
    }

    private void initRecycleView() {

        // Starts at 1 so the first load takes the replace branch in loadData.
        currentIndex = 1;
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) { // 加载
                // Raised before the request. If the server reports failure, loadData undoes it: a
                // failed page 3 leaves currentIndex at 2, so the next load-more asks for page 3
                // again.
                currentIndex++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) { //刷新
                // Resetting to 1 makes loadData replace the list instead of appending to it.
                currentIndex = 1;
                loadData();
            }
        });
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(_mActivity, 2);
        // In the 2-span grid, item types 22, 13 and 16 fill a whole row and all other types take
        // one column. For example, two type-21 items sit side by side, while a type-22 item gets a
        // row to itself.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // mAdapter is assigned a few lines below; this lookup only runs during layout,
                // after the adapter has been attached.
                MultiItemEntity entity = (MultiItemEntity) mAdapter.getData().get(position);
                if (entity.getItemType() == 22
                        || entity.getItemType() == 13
                        || entity.getItemType() == 16) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new HomeMoreDecoration());
        mAdapter = new MoreAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every entry is cast to ItemBean, so the adapter's list must hold only ItemBean
                // objects, which both data paths supply.
                MultiItemEntity entity = (MultiItemEntity) mAdapter.getData().get(position);
                int itemType = entity.getItemType();
                ItemBean _bean = (ItemBean) entity;
                if (itemType == 21) {
                    String id = _bean.getContentId();
                    Bundle args = new Bundle();
                    args.putString("pyId", id);
                    start(PyDetailFragment.newInstance(args));
                } else if (itemType == 20) {
                    String id = _bean.getContentId();
                    // The content ID must be a decimal integer string here, because
                    // Integer.parseInt throws on null or non-numeric text.
                    start(ClassDetailFragment.newInstance(Integer.parseInt(id)));
                } else if (itemType == 22) {
                    String id = _bean.getContentId();
                    start(TcDetailFragment.newInstance(Integer.parseInt(id)));
                } else if (itemType == 13) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID_", _bean.getContentId());
                    bundle.putString("title", _bean.getName());
                    start(RichFragment.newInstance(bundle));
                } else if (itemType == 16) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID_", _bean.getContentId());
                    // Type 16 passes this screen's title, whereas type 13 passes the item's own
                    // name.
                    bundle.putString("title", title);
                    start(JiLeiFragment.newInstance(bundle));
                }
            }
        });
        if ("0".equals(type)) {
            // Triggers onRefresh, so the first page is fetched with currentIndex at 1.
            mRefreshLayout.autoRefresh();
        } else {
            // Pure scroll mode keeps refresh and load-more from firing, so loadData is never
            // called on this path.
            mRefreshLayout.setEnablePureScrollMode(true);
            List<MultiItemEntity> items = new ArrayList<>();
            // The "content" argument must be a List of ItemBean. Every entry is forced to item
            // type 21, so each takes one column and opens PyDetailFragment when tapped.
            List<ItemBean> datas = (List<ItemBean>) getArguments().getSerializable("content");
            if (mAdapter == null) {
                mAdapter = new MoreAdapter();
            }
            for (ItemBean bb : datas) {
                bb.setItemType(21);
                items.add(bb);
            }
            mAdapter.setList(items);
        }
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lizhi;
    }


    /**
     * Requests one page of 10 items for contentId and typeId at page currentIndex. The response
     * maps each element to an ItemBean and either replaces the list (page 1) or appends to it.
     */
    private void loadData() {
        JSONObject rootObject = new JSONObject();
        rootObject.put("contentStyleId", contentId);
        rootObject.put("type", typeId);
        rootObject.put("page", currentIndex);
        rootObject.put("limit", 10);
        OkGo.<String>post("https://api.example/contentStyle/getContentStyleContent")
                .tag(this).upJson(rootObject.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null response, or a body that parses to null, ends the callback without
                // touching the list.
                if (response != null) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (object == null) return;
                    // Status 0 is the success case; any other status goes to the error branch.
                    if (object.getIntValue("status") == 0) {
                        JSONObject subObj = object.getJSONObject("data");
                        if (subObj == null) return;
                        boolean hasNextPage = subObj.getBooleanValue("hasNextPage");
                        JSONArray array = subObj.getJSONArray("list");
                        List<MultiItemEntity> items = new ArrayList<>();
                        // A missing list counts as empty, so a page-1 response with no list clears
                        // the adapter.
                        int size = array == null ? 0 : array.size();
                        if (array != null && size > 0) {
                            for (int i = 0; i < size; i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                // This local shadows the type field. It holds the element's own
                                // type and is only used in the default branch.
                                String type = jsonObject.getString("type");
                                ItemBean bean = new ItemBean();
                                // For typeId "13" the element's contentId is stored; for typeId
                                // "16" its id field is stored as the content ID.
                                if ("13".equals(typeId)) {
                                    bean.setContentId(jsonObject.getString("contentId"));
                                    bean.setType(jsonObject.getString("type"));
                                    bean.setName(jsonObject.getString("name"));
                                    bean.setImg(jsonObject.getString("img"));
                                    bean.setIssueTime(jsonObject.getString("issueTime"));
                                    bean.setItemType(13);
                                } else if ("16".equals(typeId)) {
                                    bean.setContentStyleId(jsonObject.getString("contentStyleId"));
                                    bean.setContentId(jsonObject.getString("id"));
                                    bean.setType(jsonObject.getString("type"));
                                    bean.setName(jsonObject.getString("name"));
                                    bean.setImg(jsonObject.getString("img"));
                                    bean.setItemType(16);
                                } else {
                                    //内容样式ID
                                    bean.setContentStyleId(jsonObject.getString("contentStyleId"));
                                    bean.setContentId(jsonObject.getString("contentId"));
                                    //内容类型
                                    bean.setType(jsonObject.getString("type"));
                                    //标题名称
                                    bean.setName(jsonObject.getString("name"));
                                    //封面图片路径
                                    bean.setImg(jsonObject.getString("img"));
                                    //封面图片路径(GIF)
                                    bean.setImgGIF(jsonObject.getString("imgGIF"));
                                    //标签
                                    bean.setLabel(jsonObject.getString("label"));
                                    bean.setTitle(jsonObject.getString("title"));
                                    //课程大纲ID
                                    bean.setOutlineId(jsonObject.getString("outlineId"));
                                    //是否购买
                                    bean.setPurchase(jsonObject.getString("purchase"));
                                    //价格
                                    bean.setPrice(jsonObject.getString("price"));
                                    bean.setUstype(jsonObject.getString("ustype"));
                                    bean.setSubjectNum(jsonObject.getString("subjectNum"));
                                    bean.setOutlineNum(jsonObject.getString("outlineNum"));
                                    bean.setCurriculumStart(jsonObject.getString("curriculumStart"));
                                    //听课人数
                                    bean.setListenNum(jsonObject.getString("listenNum"));
                                    //vip折扣
                                    bean.setVipDiscounts(jsonObject.getString("vipDiscounts"));
                                    //按内容类型决定条目类型
                                    if ("0".equals(type)) {
                                        bean.setItemType(20);
                                    } else if ("1".equals(type)) {
                                        bean.setItemType(22);
                                    } else if ("2".equals(type)) {
                                        bean.setItemType(21);
                                    }
                                }
                                items.add(bean);
                            }
                        }
                        if (mAdapter == null) {
                            mAdapter = new MoreAdapter();
                        }
                        // Page 1 replaces the list and closes the refresh header; later pages
                        // append and close the footer. When hasNextPage is false, the layout is
                        // also marked as having no more data. For example, page 1 with hasNextPage
                        // false stops load-more from firing at all.
                        if (currentIndex <= 1) {
                            // The view fields are set to null when the bindings are cleared, so a
                            // response arriving after that skips the refresh layout calls.
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh(true);
                                if (!hasNextPage)
                                    mRefreshLayout.finishRefreshWithNoMoreData();
                            }
                            mAdapter.setList(items);
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore(true);
                                if (!hasNextPage)
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            mAdapter.addData(items);
                        }
                    } else {
                        // Falls back to a generic failure message when the server sends no msg.
                        if (RxDataTool.isNullString(object.getString("msg")))
                            RxToast.error("加载失败，请检查网络");
                        else {
                            RxToast.error(object.getString("msg"));
                        }
                        if (currentIndex <= 1) {
                            if (mRefreshLayout != null) mRefreshLayout.finishRefresh(false);
                        } else {
                            // Undoes the increment made in onLoadMore, so the same page is
                            // requested again on the next load-more.
                            currentIndex--;
                            if (mRefreshLayout != null) mRefreshLayout.finishLoadMore(false);
                        }
                    }
                }
            }
        });
    }

}
