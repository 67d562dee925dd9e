package com.talvitro.readbook.ui.cladetail;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.classDetail.ClassImgBean;
import com.talvitro.readbook.ui.cladetail.viewbinder.ClassImgViewBinder;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;

import me.drakeet.multitype.Items;

/**
 * Course introduction page: shows the images of one comma-separated URL argument, one per row;
 * none when the argument is empty or missing. The list loads the first time the fragment becomes
 * visible, which for a pager's first page is before its view exists.
 */
public class ClassImgFragment extends BaseFragment {

    @BindView(R.id.rv_img)
    RecyclerView mRecyclerView;

    private static final String IMGURL = "imgUrl";

    private boolean isRefresh;
    private CommonAdapter adapter;

    public static ClassImgFragment newInstance(String imgUrl) {
        Bundle args = new Bundle();
        args.putString(IMGURL, imgUrl);
        ClassImgFragment fragment = new ClassImgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_img;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Arms the one-time load of setUserVisibleHint, or loads now when the page is already shown.
        isRefresh = true;
        WrapContentGridLayoutManager wrapGridLayoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        //每一项独占一行
        wrapGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(wrapGridLayoutManager);

        adapter = new CommonAdapter();
        adapter.register(ClassImgBean.class, new ClassImgViewBinder());
        mRecyclerView.setAdapter(adapter);
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        if (getUserVisibleHint()) {
            showImages();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isRefresh) {
            showImages();
        }
    }

    private void showImages() {
        // Cleared first, so later visibility changes never reload.
        isRefresh = false;
        String s = getArguments().getString(IMGURL);
        Items items = new Items();
        if (!TextUtils.isEmpty(s)) {
            for (String img : s.split(",")) {
                items.add(new ClassImgBean(img));
            }
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }
}
