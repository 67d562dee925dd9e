/*
 * Lays the given rows out in a three-column grid, lets the user toggle choices, then checks the
 * choice and starts practice. The rows and the three ids come from the longer constructor or from
 * reFreshItems. The adapter, the span lookup, the click handlers and submit all read the same
 * items list, so the choice lives in each QuestFilterBean's selected flag rather than in the
 * views. Rows appear only once onCreate has built the adapter. submit gathers the flags, stops
 * with a toast when a group is empty, and otherwise hands a bundle to QuestDetailFragment through
 * mainFragment.
 */
package com.talvitro.readbook.ui.questionbank.pop;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.questionbank.QuestDetailFragment;
import com.talvitro.readbook.ui.questionbank.bean.QuestFilterBean;
import com.talvitro.readbook.ui.questionbank.bean.QuestFilterTitleBean;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tamsiree.rxkit.view.RxToast;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;

/**
 * Bottom sheet for filtering questions before practice. Its rows come from GrowFragment: a title
 * row, the question types (several may be chosen), then a title row and the question counts (one
 * may be chosen). The confirm button opens QuestDetailFragment on the MainFragment with the choice.
 */
public class QuestFilterPopup extends BottomPopupView {

    /**
     * Three cells per line; title rows take the whole line.
     */
    private static final int SPAN_COUNT = 3;

    /**
     * A mixed list of QuestFilterTitleBean and QuestFilterBean rows. Taps edit its beans in place,
     * and the span lookup, the binders and submit all read it.
     */
    private Items items;
    /**
     * Starts the detail page on confirm. Only the longer constructor sets it, and reFreshItems
     * leaves it as it was.
     */
    private MainFragment mainFragment;
    /**
     * These three are copied unchanged into the confirm bundle, under keys with the same names.
     */
    private String titleHolderTypeId;
    private String catalogueIdOrTitleHolderId;
    private String titleName;
    /**
     * Stays null until onCreate, which is how reFreshItems tells whether any rows are on screen
     * yet.
     */
    private CommonAdapter mAdapter;

    /**
     * Sets no rows, no ids and no host fragment.
     */
    public QuestFilterPopup(@NonNull Context context) {
        super(context);
    }

    public QuestFilterPopup(@NonNull Context context, Items items, MainFragment mainFragment, String titleHolderTypeId, String catalogueIdOrTitleHolderId, String titleName) {
        super(context);
        this.items = items;
        this.mainFragment = mainFragment;
        this.titleHolderTypeId = titleHolderTypeId;
        this.catalogueIdOrTitleHolderId = catalogueIdOrTitleHolderId;
        this.titleName = titleName;
    }

    /**
     * Replaces the rows and the ids the next confirm sends. Before onCreate only the fields change;
     * onCreate then shows the new rows.
     */
    public void reFreshItems(Items items, String titleHolderTypeId, String catalogueIdOrTitleHolderId, String titleName) {
        this.items = items;
        this.titleHolderTypeId = titleHolderTypeId;
        this.catalogueIdOrTitleHolderId = catalogueIdOrTitleHolderId;
        this.titleName = titleName;
        if (mAdapter != null) {
            mAdapter.setItems(items);
            // Redraws every row, since the new list may differ in length and order from the old
            // one.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView mRecyclerView = findViewById(R.id.rv_filter);
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the items field at layout time, so it follows reFreshItems. Example: a
                // title, four types, a title and three counts lay out as title / 3 types / 1 type
                // / title / 3 counts, because a full-width title cannot share a line.
                return items.get(position) instanceof QuestFilterTitleBean ? SPAN_COUNT : 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new CommonAdapter();
        // Each row's bean class picks its binder, and so its layout.
        mAdapter.register(QuestFilterTitleBean.class, new TitleViewBinder());
        mAdapter.register(QuestFilterBean.class, new FilterViewBinder());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();

        // Closing keeps the chosen flags set on the beans, so they show as chosen if the sheet
        // opens again with the same items.
        findViewById(R.id.iv_dis).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Joins the chosen type ids with commas and takes the chosen count. Both are required.
     */
    private void submit() {
        // Ids are joined in list order. For example, types with ids 1 and 3 chosen give "1,3". A
        // later chosen count would overwrite numId, but the click handler keeps at most one count
        // chosen.
        StringBuilder typeIds = new StringBuilder();
        String numId = null;
        for (Object item : items) {
            if (item instanceof QuestFilterBean) {
                QuestFilterBean bean = (QuestFilterBean) item;
                if (!bean.isSelected()) {
                    continue;
                }
                if (bean.isType()) {
                    if (typeIds.length() > 0) {
                        typeIds.append(",");
                    }
                    typeIds.append(bean.getId());
                } else {
                    numId = bean.getId();
                }
            }
        }
        // Types are checked first, so when nothing is chosen only the type warning shows.
        if (typeIds.length() == 0) {
            RxToast.warning("请选择题型");
            return;
        }
        if (numId == null) {
            RxToast.warning("请选择题量");
            return;
        }
        // titleHolderTypeId, catalogueIdOrTitleHolderId and titleName pass through exactly as they
        // were given.
        Bundle bundle = new Bundle();
        bundle.putString("titleHolderTypeId", titleHolderTypeId);
        bundle.putString("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
        bundle.putString("questionTypeIds", typeIds.toString());
        bundle.putString("numId", numId);
        bundle.putString("titleName", titleName);
        // Either warning returns before this point and leaves the sheet open for another try. A
        // valid choice closes the sheet and then pushes the page.
        dismiss();
        mainFragment.start(QuestDetailFragment.newInstance(bundle));
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 70% of the window height. For example, a 2000-pixel window gives 1400,
        // and a longer list scrolls inside the grid.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_quest_filter;
    }

    /**
     * Group heading, such as "题型（可多选）" or "题量".
     */
    static class TitleViewBinder extends ItemViewBinder<QuestFilterTitleBean, TitleViewBinder.ViewHolder> {

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_title;

            ViewHolder(View view) {
                super(view);
                tv_title = view.findViewById(R.id.tv_title);
            }
        }

        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.item_quest_filter_title, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull QuestFilterTitleBean bean) {
            holder.tv_title.setText(bean.getTitle());
        }
    }

    /**
     * One choice. A type toggles on its own; choosing a count clears the other counts.
     */
    class FilterViewBinder extends ItemViewBinder<QuestFilterBean, FilterViewBinder.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name;

            ViewHolder(View view) {
                super(view);
                tv_name = view.findViewById(R.id.tv_name);
            }
        }

        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.item_quest_filter, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final QuestFilterBean bean) {
            holder.tv_name.setText(bean.getName());
            if (bean.isSelected()) {
                holder.tv_name.setBackgroundResource(R.drawable.bg_quest_filter_checked);
                holder.tv_name.setTextColor(Color.WHITE);
            } else {
                holder.tv_name.setBackgroundResource(R.drawable.bg_quest_filter_normal);
                holder.tv_name.setTextColor(Color.parseColor("#555555"));
            }
            // The listener is set again on every bind and captures that bind's bean, so a recycled
            // view acts on the row it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A type flips on each tap: on, off, on.
                    if (bean.isType()) {
                        bean.setSelected(!bean.isSelected());
                    } else {
                        // Every count row is set to whether it is the tapped bean, compared by
                        // reference. Tapping the already chosen count keeps it chosen, so a tap
                        // never clears the count.
                        for (Object item : items) {
                            if (item instanceof QuestFilterBean && !((QuestFilterBean) item).isType()) {
                                ((QuestFilterBean) item).setSelected(item == bean);
                            }
                        }
                    }
                    // Redraws all rows, because a count tap can change rows other than the one
                    // tapped.
                    getAdapter().notifyDataSetChanged();
                }
            });
        }
    }
}
