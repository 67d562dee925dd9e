/*
 * Shows a centered dialog, up to the full window width, with a horizontal list of PlayingBean
 * cards that snaps one card at a time. onCreate builds the RecyclerView with its adapter, spacing
 * decoration and PagerSnapHelper. onShow hands the adapter the items given to the constructor and
 * wires the close icon. The row binder receives both the MainFragment and this popup.
 */
package com.talvitro.readbook.ui.main;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.main.bean.PlayingBean;
import com.talvitro.readbook.ui.main.binder.PlayingViewBinder;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import me.drakeet.multitype.Items;

public class CustomPlayingPopup extends CenterPopupView {
    private MainFragment mFragment;
    /**
     * Passed in by the constructor and handed to the adapter again on every show, so changes made
     * to this list between showings appear the next time the dialog opens.
     */
    private Items items;
    private CommonAdapter adapter;
    private RecyclerView rv_playing;

    public CustomPlayingPopup(@NonNull Context context) {
        super(context);
    }

    public CustomPlayingPopup(@NonNull Context context, MainFragment mFragment,Items items) {
        super(context);
        this.mFragment = mFragment;
        this.items = items;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        adapter = new CommonAdapter();
        rv_playing = findViewById(R.id.rv_playing);
        adapter.register(PlayingBean.class, new PlayingViewBinder(mFragment, this));
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rv_playing.setLayoutManager(linearLayoutManager);
        rv_playing.addItemDecoration(new PlayingDecoration());
        rv_playing.setAdapter(adapter);
        // PagerSnapHelper settles each fling or drag so a single item comes to rest centered,
        // which gives page-like swiping.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rv_playing);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Items are set here rather than in onCreate, so every showing redraws from the current
        // contents of the list.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }



    @Override
    protected int getMaxWidth() {
        // Replaces the popup's default maximum width, so the dialog may span the whole window
        // width for the horizontal pages.
        return XPopupUtils.getWindowWidth(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_class_playing;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
}
