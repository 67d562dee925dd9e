/*
 * Shows a two-column grid of cover pictures, fetched once when the view is set up, and posts the
 * tapped cover's id together with the class id. The list request and the update request both use
 * RingCallback and are tagged with this fragment, so onDestroyView cancels whichever is still
 * running. Rows stay as raw JSONObjects from the answer's data array: CoverViewBinder reads img
 * from them, and choose reads id.
 */
package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.common.util.SizeUtil;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;

/**
 * Cover screen of one class, opened for a result from BxqBjDetailFragment with the class id as
 * "bjId": the covers to choose from (URL_BXQ_FM); a tap makes that one the class's cover
 * (URL_BXQ_FM_UPDATE) and goes back with RESULT_OK, so the detail reloads.
 */
public class BxqBjFmFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * Built in initViewAndEvent. When the list answer arrives, setItems replaces all of its rows.
     */
    private CommonAdapter mAdapter;

    /**
     * The class id stored under "bjId" is later sent as "classId" by choose.
     */
    public static BxqBjFmFragment newInstance(String bjId) {
        Bundle bundle = new Bundle();
        bundle.putString("bjId", bjId);
        BxqBjFmFragment fragment = new BxqBjFmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_bj_fm;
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
        mAdapter.register(JSONObject.class, new CoverViewBinder());
        // Two equal columns, with each cell's height fixed in CoverViewBinder.
        mRecyclerView.setLayoutManager(new WrapContentGridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(mAdapter);
        OkGo.<String>post(UrlUtils.URL_BXQ_FM).tag(this).execute(new RingCallback() {
            @Override
            void onOk(JSONObject answer) {
                // The whole data array becomes the item list. Its elements match the single binder
                // registered for JSONObject.
                mAdapter.setItems(new Items(answer.getJSONArray("data")));
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels both requests by this tag, so a late answer does not reach views or a fragment
        // that is already gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    private void choose(JSONObject cover) {
        JSONObject jsonObject = new JSONObject();
        // The request body pairs the class with the chosen picture's id.
        jsonObject.put("classId", getArguments().getString("bjId"));
        jsonObject.put("imgId", cover.getString("id"));
        OkGo.<String>post(UrlUtils.URL_BXQ_FM_UPDATE).tag(this).upJson(jsonObject.toJSONString()).execute(new RingCallback() {
            @Override
            void onOk(JSONObject answer) {
                RxToast.success("封面已更换");
                // RESULT_OK is sent with no data, so the caller learns only that the cover
                // changed, not which cover it is.
                setFragmentResult(RESULT_OK, null);
                pop();
            }
        });
    }

    /**
     * One cover picture; a tap chooses it.
     */
    class CoverViewBinder extends ItemViewBinder<JSONObject, RecyclerView.ViewHolder> {

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            ImageView image = new ImageView(parent.getContext());
            // Each cell fills its column's width at a fixed 96dp height with 6dp margins.
            // CENTER_CROP fills the cell, and the background colour shows until the picture loads.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtil.dp2px(96));
            params.setMargins(SizeUtil.dp2px(6), SizeUtil.dp2px(6), SizeUtil.dp2px(6), SizeUtil.dp2px(6));
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundResource(R.color.grow_header_bg);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the image.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull JSONObject bean) {
            // The address is a fixed host joined with the row's img value.
            Glide.with(holder.itemView).load("https://images.example/" + bean.getString("img")).into((ImageView) holder.itemView);
            // The listener is set again on every bind, so a recycled cell chooses the cover it
            // currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(bean);
                }
            });
        }
    }
}
