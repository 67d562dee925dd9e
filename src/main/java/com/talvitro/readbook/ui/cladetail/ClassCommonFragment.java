/*
 * Shows a course's comments in a two-column grid with pull-to-refresh, loading them the first time
 * the page becomes visible. newInstance stores the course id, enrollment status and type in the
 * arguments. initViewAndEvent copies them into fields, registers for EventBus events and builds
 * the adapter. On success, getdata posts the id and type and replaces the adapter's items with a
 * CommonWrite header built from payFor, followed by one Common per entry in the response's data
 * array. refreshPayfor can later swap the header's status in place, and a Common event whose id is
 * -1 triggers a reload.
 */
package com.talvitro.readbook.ui.cladetail;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.common.Common;
import com.talvitro.readbook.model.bean.common.CommonWrite;
import com.talvitro.readbook.model.bean.home.CzIndex;
import com.talvitro.readbook.model.bean.home.JingPinIndex;
import com.talvitro.readbook.ui.common.CommonWriteViewBinder;
import com.talvitro.readbook.ui.common.viewbinder.CommonClassViewBinder;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.DeZeroDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tamsiree.rxkit.view.RxToast;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassCommonFragment extends BaseFragment {



    /**
     * Starts false, so a visibility hint that arrives before initViewAndEvent does not load. It is
     * set true there and cleared again by the first load.
     */
    private boolean isRefresh;

    private CommonAdapter mAdapter;

    private int type;

    private int classId;

    private String payFor;

    private static final String TYPE = "type";
    private static final String CLASSID = "classid";

    private static final String PAYFOR = "payFor";

    /**
     * 初始化Fragment
     * @param classId  当前课程ID
     * @param payFor 报名状态
     * @param type   类型
     */
    public static ClassCommonFragment newInstance(int classId,String payFor,int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE,type);
        args.putInt(CLASSID,classId);
        args.putString(PAYFOR,payFor);
        ClassCommonFragment fragment = new ClassCommonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rewrites the status on the header row at position 0 without refetching. It relies on the
     * first item being the CommonWrite that getdata always puts first, and does nothing while the
     * adapter is missing or empty.
     */
    public void refreshPayfor(String payFor){
        // Stored so that the header built by the next load also carries the new status.
        this.payFor=payFor;
        if(mAdapter!=null&&mAdapter.getItems().size()>0){
            CommonWrite commonWrite=(CommonWrite) mAdapter.getItems().get(0);
            commonWrite.setType(payFor);
            mAdapter.notifyDataSetChanged();
        }
    }



    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_list;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        EventBus.getDefault().register(this);
        isRefresh=true;
        // Arguments come from newInstance; these fields mirror them for the view binders and the
        // request below.
        type=getArguments().getInt(TYPE);
        classId=getArguments().getInt(CLASSID);
        payFor=getArguments().getString(PAYFOR);
        initView();

    }

    private void initView(){
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pullToRefresh();
            }
        });
        final GridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        // JingPinIndex and CzIndex items take one of the two columns, so two of them sit side by
        // side. Any other item, including the header and the comment rows, spans the full width of
        // 2.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads mAdapter lazily. This works because span sizes are only asked for during
                // layout, after the adapter is attached below.
                Object item = mAdapter.getItems().get(position);
                if (item instanceof JingPinIndex || item instanceof CzIndex  ) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DeZeroDecoration());
        mAdapter = new CommonAdapter();
        mAdapter.register(CommonWrite.class,new CommonWriteViewBinder(this,classId,type));
        mAdapter.register(Common.class,new CommonClassViewBinder(this,type));
        mRecyclerView.setAdapter(mAdapter);
        // Turning off change animations keeps notifyDataSetChanged refreshes from cross-fading the
        // rows.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
    }

    /**
     * 请求网络数据
     */
    private void getdata() {
        JSONObject jsonData = new JSONObject();
        jsonData.put("id", classId);
        jsonData.put("type",type+"");
        jsonData.put("limit",null);
        // Tagged with this fragment so the request can be cancelled by tag. The body carries the
        // id, the type as a string and a limit entry.
        OkGo.<String>post("https://api.example/curriculum/getComment")   //请求方式和请求url
                .tag(this)                       //请求的 tag, 主要用于取消对应的请求
                .upJson(jsonData.toJSONString())                             //上传的 josn 字符串
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                            // The refresh layout is null after onDestroyView, so a response that
                            // lands later skips this. Marking no more data stops load-more, since
                            // one request returns the whole list.
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            JSONObject jsonObject = JSON.parseObject(response.body());
                            int status = jsonObject.getIntValue("status");
                            // Only status 0 counts as success; any other status keeps the current
                            // items and shows an error toast.
                            if (status == 0) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                final Items itemsAll = new Items();
                                CommonWrite commonWrite = new CommonWrite(payFor);
                                itemsAll.add(commonWrite);
                                Gson mGson=new Gson();
                                JsonParser jsonParser = new JsonParser();
                                // The fastjson array is turned back into text and reparsed with
                                // Gson, so each element maps straight onto Common.
                                JsonArray jsonElements = jsonParser.parse(jsonArray.toString()).getAsJsonArray();
                                for (JsonElement jsonElement : jsonElements) {
                                    //使用GSON，直接转成Bean对象
                                    Common common = mGson.fromJson(jsonElement,Common.class);
                                    itemsAll.add(common);
                                }

                                // The list is replaced rather than appended to, so a refresh or
                                // reload event never duplicates rows.
                                mAdapter.setItems(itemsAll);
                                mAdapter.notifyDataSetChanged();


                            } else {
                                RxToast.error("评论加载错误");
                            }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                        // The response message is appended to the toast only when one is present.
                        if(response.message()!=null) {
                            RxToast.error("评论加载错误" + response.message());
                        }
                    }
                });
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads the first time the page becomes visible after setup. Later visibility changes do
        // not refetch, which leaves refreshing to the pull gesture and the reload event.
        if (isVisibleToUser&&isRefresh) {
            type=getArguments().getInt(TYPE);
            isRefresh=false;
            getdata();
        }
    }






    private void pullToRefresh(){
        getdata();
    }



    @Override
    public void onDestroyView() {
        // Unregisters here because registration happens in initViewAndEvent, which runs again when
        // a view is rebuilt.
        EventBus.getDefault().unregister(this);
        if (mRefreshLayout!=null){
            mRefreshLayout=null;
        }

        super.onDestroyView();
    }

    /**
     * Runs on the main thread because a reload ends by touching the adapter. Only a Common with id
     * -1 acts as a reload signal; any other id is ignored.
     */
    @Subscribe(threadMode =ThreadMode.MAIN )
    public void onEvent(Common  mCommon) {
        if(mCommon.getId()==-1){
            getdata();
        }
    }




}
