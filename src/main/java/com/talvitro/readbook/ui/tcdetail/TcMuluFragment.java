/*
 * Shows the TcMuluBean list from TcMuluPresenter as a two-level expandable RecyclerView, with each
 * bean as a parent row and its CurriculumOutlines as children; pull-to-refresh is on and load-more
 * is off. Each onDataUpdated rebuilds the node tree and a fresh adapter. When payFor is "1",
 * startTimeRunnable runs a loop on a Handler: it walks the outlines one per second, polls every
 * five seconds on an outline whose start time is far ahead, and refreshes once that time draws
 * near, which restarts the walk. The lifecycle methods pause, resume and end that loop.
 */
package com.talvitro.readbook.ui.tcdetail;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.model.bean.tcdetail.CurriculumOutlines;
import com.talvitro.readbook.model.bean.tcdetail.TcMuluBean;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TcMuluFragment extends BaseMvpFragment<TcMuluPresenter> implements
        TcMuluContract.View {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    private ExpandableItemAdapter mAdapter;
    private int classId;
    private static final String CLASSID = "classid";
    private static final String PAYFOR = "payFor";
    /**
     * Only "1" turns on the start-time loop in startTimeRunnable; the value is also passed to the
     * adapter.
     */
    private String payFor;//（0未购买  1  已购买）
    /**
     * Cursor of the start-time loop: position is the index of the current bean in items, and
     * childPosition is the index of the outline inside it.
     */
    private int position;
    private int childPosition;
    private List<TcMuluBean> items;
    private MyHandler myHandler;
    private MyRunnable myRunnable;
    private String runTime;
    /**
     * Set while the loop waits for an outline's start time; when the wait ends it triggers one
     * pullToRefresh and is cleared.
     */
    private boolean isRefresh;

    /**
     * initViewAndEvent reads classId and payFor back from these arguments.
     */
    public static TcMuluFragment newInstance(int classId, String payFor) {
        Bundle bundle = new Bundle();
        bundle.putInt(CLASSID, classId);
        bundle.putString(PAYFOR, payFor);
        TcMuluFragment fragment = new TcMuluFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        classId = getArguments().getInt(CLASSID);
        payFor = getArguments().getString(PAYFOR);
        isRefresh = false;
        position = 0;
        childPosition = 0;
        initData();
    }

    /**
     * mAdapter is created only in onDataUpdated, so this must come after data has arrived; it
     * redraws every row and restarts the loop, which does nothing unless payFor is "1".
     */
    public void refreshPayfor(String payFor) {
        this.payFor = payFor;
        mAdapter.refreshPayfor(payFor);
        mAdapter.notifyDataSetChanged();
        startTimeRunnable();
    }

    private void initData() {
        // 下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pullToRefresh();
            }
        });

        // 禁用上拉加载更多
        mRefreshLayout.setEnableLoadMore(false);

        // The presenter builds its request from this stored class id.
        mPresenter.setClassId(classId);

    }

    /**
     * 下拉刷新
     */
    public void pullToRefresh() {
        mPresenter.pullToRefresh(classId, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_list;
    }

    @Override
    public void onRefreshingStateChanged(boolean refreshing) {

    }

    @Override
    public void onDataUpdated(List<TcMuluBean> itemList, int state) {
        // After unbinding, the view fields are null, so a response that arrives late skips this
        // call.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }


        this.items = itemList;
        // New data restarts the loop cursor from the first outline of the first bean.
        position = 0;
        childPosition = 0;


        // Builds the node tree: each bean gets its index i, each outline gets its index j and its
        // parent index i as fposition, and a bean with null outlines gets an empty child list.
        List<BaseNode> nodes = new ArrayList<>();
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            TcMuluBean bean = itemList.get(i);
            bean.setPosition(i);
            List<CurriculumOutlines> curriculumOutlines = bean.getCurriculumOutlines();
            List<BaseNode> lv1 = new ArrayList<>();
            int listSize = curriculumOutlines == null ? 0 : curriculumOutlines.size();
            for (int j = 0; j < listSize; j++) {
                CurriculumOutlines outlines = curriculumOutlines.get(j);
                outlines.setPosition(j);
                outlines.setFposition(i);
                lv1.add(outlines);
            }
            bean.setChild(lv1);

            // Only the first bean stays expanded; with three beans, index 0 is open and indexes 1
            // and 2 are collapsed.
            if (i != 0) {
                // 这里设置折叠
                bean.setExpanded(false);
            }

            nodes.add(bean);
        }


        // A new layout manager and adapter are made on every update, so the adapter always
        // receives the current payFor and the classId as a string.
        RecyclerView.LayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ExpandableItemAdapter(TcMuluFragment.this, payFor, classId + "");
        mRecyclerView.setAdapter(mAdapter);

        // 设置数据，完成！
        mAdapter.setList(nodes);

        // startTimeRunnable removes pending callbacks first, so starting it here does not queue a
        // second run.
        if ("1".equals(payFor)) {
            startTimeRunnable();
        }

    }

    @Override
    public void showLoadFailed() {

    }

    /**
     * Runs one step of the loop. It reads the start time of outline childPosition in bean
     * position; if that time is at least 1,000,000 ms away, it checks again in 5 s, otherwise it
     * advances the cursor and runs again in 1 s.
     */
    private void startTimeRunnable() {
        if (myHandler != null && myRunnable != null) {
            myHandler.removeCallbacks(myRunnable);
        }
        try {
            if ("1".equals(payFor)) {
                if (items != null && items.size() > 0) {
                    int size = items.size();
                    int subSize = 0;
                    if (position < size) {
                        // A bean with null or empty outlines gives subSize 0, which skips parsing
                        // and lets the else branch move straight on to the next bean.
                        subSize = items.get(position).getCurriculumOutlines() == null ? 0 : items.get(position).getCurriculumOutlines().size();
                    }
                    runTime = subSize == 0 ? null : items.get(position).getCurriculumOutlines().get(childPosition).getStartTime();
                    // Shifting now forward by 1,000,000 ms means an outline starting at now +
                    // 1,200,000 ms is waited on, and the wait ends 200,000 ms later, when the
                    // shifted time reaches its start.
                    long nowTimeLong = new Date().getTime() + 1000000;
                    // Start times must match yyyy-MM-dd HH:mm:ss; a ParseException ends the loop,
                    // since callbacks were already removed and nothing is posted again.
                    long runTimeLong = subSize == 0 ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(runTime).getTime();
                    WeakReference<TcMuluFragment> reference = new WeakReference<>(this);
                    //直播时间还没开始
                    if (nowTimeLong <= runTimeLong) {
                        isRefresh = true;
                        if (myHandler != null) {
                            if (myRunnable != null) {
                                myHandler.postDelayed(myRunnable, 5000);
                            } else {
                                myRunnable = new MyRunnable(reference);
                                myHandler.postDelayed(myRunnable, 5000);
                            }
                        } else {
                            myHandler = new MyHandler(reference);
                            myRunnable = new MyRunnable(reference);
                            myHandler.postDelayed(myRunnable, 5000);
                        }
                    } else {
                        // The first step after a wait ends asks for a refresh, and the resulting
                        // onDataUpdated resets the cursor and starts the loop over.
                        if (isRefresh) {
                            mPresenter.pullToRefresh(classId, 1);
                            isRefresh = false;
                        }
                        // This branch covers the last outline of a bean, or a bean with no
                        // outlines, where subSize - 1 is -1; it moves on to the next bean, or ends
                        // the loop after the last one.
                        if (childPosition >= subSize - 1) {
                            // After the final bean, the handler and runnable are dropped, so
                            // onResume restarts nothing until new data arrives.
                            if (position == size - 1) {
                                position = 0;
                                //销毁
                                if (myHandler != null && myRunnable != null) {
                                    myHandler.removeCallbacks(myRunnable);
                                    myHandler = null;
                                    myRunnable = null;
                                }
                            } else {
                                position++;
                                if (myHandler != null) {
                                    if (myRunnable != null) {
                                        myHandler.postDelayed(myRunnable, 1000);
                                    } else {
                                        myRunnable = new MyRunnable(reference);
                                        myHandler.postDelayed(myRunnable, 1000);
                                    }
                                } else {
                                    myHandler = new MyHandler(reference);
                                    myRunnable = new MyRunnable(reference);
                                    myHandler.postDelayed(myRunnable, 1000);
                                }
                            }
                            childPosition = 0;
                        } else {
                            // Otherwise the loop steps to the next outline of the same bean one
                            // second later.
                            childPosition++;
                            if (myHandler != null) {
                                if (myRunnable != null) {
                                    myHandler.postDelayed(myRunnable, 1000);
                                } else {
                                    myRunnable = new MyRunnable(reference);
                                    myHandler.postDelayed(myRunnable, 1000);
                                }
                            } else {
                                myHandler = new MyHandler(reference);
                                myRunnable = new MyRunnable(reference);
                                myHandler.postDelayed(myRunnable, 1000);
                            }
                        }
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Pausing removes the queued step; onResume posts it again after 5 s, but only if the loop has
     * not ended.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (myHandler != null) {
            myHandler.removeCallbacks(myRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (myHandler != null) {
            myHandler.postDelayed(myRunnable, 5000);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the loop and drops the list, so no queued step runs after the view is gone.
        if (myHandler != null) {
            if (myRunnable != null){
                myHandler.removeCallbacks(myRunnable);
            }
            myHandler = null;
            myRunnable = null;
        }
        if (items != null){
            items.clear();
            items = null;
        }
        super.onDestroyView();
    }

    /**
     * The handler uses the looper of the thread that creates it, which is the main thread here, so
     * queued steps run on the UI thread.
     */
    private static class MyHandler extends Handler {
        //持有Fragment的弱引用，GC时可被回收
        private WeakReference<TcMuluFragment> reference;

        public MyHandler(WeakReference<TcMuluFragment> reference) {
            this.reference = reference;
        }
    }

    private static class MyRunnable implements Runnable {
        private WeakReference<TcMuluFragment> reference;

        public MyRunnable(WeakReference<TcMuluFragment> reference) {
            this.reference = reference;
        }

        /**
         * Each run calls startTimeRunnable again, and that is what makes the loop repeat.
         */
        @Override
        public void run() {
            reference.get().startTimeRunnable();
        }
    }
}
