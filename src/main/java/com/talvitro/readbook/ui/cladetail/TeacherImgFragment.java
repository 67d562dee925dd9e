/*
 * Fragment that shows images one per row, built from a single comma-separated string passed in as
 * an argument. newInstance stores the string in the arguments bundle. initViewAndEvent sets up the
 * grid and a CommonAdapter that renders ClassImgBean items through ClassImgViewBinder.
 * setUserVisibleHint fills the adapter the first time the fragment becomes visible. The isRefresh
 * flag links these steps: view setup raises it and the first visible load clears it, so the list
 * is built once per view creation.
 */
package com.talvitro.readbook.ui.cladetail;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.classDetail.ClassImgBean;
import com.talvitro.readbook.ui.cladetail.viewbinder.ClassImgViewBinder;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;

import me.drakeet.multitype.Items;

public class TeacherImgFragment extends BaseFragment {

    @BindView(R.id.rv_img)
    RecyclerView mRecyclerView;

    private static final String IMGURL = "imgUrl";

    /**
     * Keeps the string under the IMGURL key, where setUserVisibleHint reads it back.
     */
    public static TeacherImgFragment newInstance(String imgUrl) {
        Bundle args = new Bundle();
        args.putString(IMGURL,imgUrl);
        TeacherImgFragment fragment = new TeacherImgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_img;
    }

    @Override
    protected void initViewAndEvent() {
        isRefresh = true;
        // The grid has two columns, but the span lookup returns 2 for every position, so each item
        // fills the full width.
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
        //装载adapter
        adapter.register(ClassImgBean.class, new ClassImgViewBinder());
        mRecyclerView.setAdapter(adapter);
        // Disables the cross-fade that the item animator plays for changed items when
        // notifyDataSetChanged rebinds them.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
    }

    @Override
    protected void initInject() {

    }

    private boolean isRefresh;
    private CommonAdapter adapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Both conditions must hold: the fragment is visible, and the view has been set up since
        // the last load. For example, "a,b" yields two ClassImgBean items in order, and "a,b,"
        // also yields two because String.split drops trailing empty strings. An empty string
        // yields one empty item.
        if (isVisibleToUser && isRefresh) {
            isRefresh = false;
            String s = getArguments().getString(IMGURL);
            String[] split = s.split(",");
            Items items = new Items();         //list类的数据容器
            for (String fm : split) {
                items.add(new ClassImgBean(fm));
            }
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
