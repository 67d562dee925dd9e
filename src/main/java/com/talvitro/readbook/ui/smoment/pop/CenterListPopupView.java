/*
 * Shows the given ChoseBean list in a RecyclerView inside a centred popup and keeps the ticked
 * rows in the checked set, keyed by adapter position. ChoseViewBinder reads checked when it draws
 * a row and flips it on a tap. The confirm handler walks data in order and turns the ticked
 * positions into ids. Both sides rely on positions in data, so data must keep the same order and
 * length from onCreate until confirm.
 */
package com.talvitro.readbook.ui.smoment.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.smoment.bean.ChoseBean;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;

/**
 * Centred picker over a class list where several classes may be ticked. Confirm closes it and
 * hands the listener the position given at construction and the ticked class ids, each followed
 * by a comma ("3,5,"); with nothing ticked the text is empty.
 */
public class CenterListPopupView extends CenterPopupView {

    /**
     * Handed back unchanged as the first argument of onSelect; the popup itself never reads it
     * otherwise.
     */
    private int position;
    private String title;
    /**
     * Read twice: copied into the adapter in onCreate, and read again on confirm to turn ticked
     * positions into ids.
     */
    private List<ChoseBean> data;
    private OnSelectListener selectListener;
    /**
     * Positions in data that are ticked.
     */
    private Set<Integer> checked = new HashSet<>();

    /**
     * Leaves all fields unset, so the list is empty and the layout's own heading stays.
     */
    public CenterListPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * An empty title keeps the layout's own heading.
     */
    public CenterListPopupView(@NonNull Context context, int position, String title, List<ChoseBean> data, OnSelectListener selectListener) {
        super(context);
        this.position = position;
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        RecyclerView mRecyclerView = findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        CommonAdapter mAdapter = new CommonAdapter();
        mAdapter.register(ChoseBean.class, new ChoseViewBinder());
        mRecyclerView.setAdapter(mAdapter);
        // A fresh Items list holds the same beans as data; a null data gives an empty list rather
        // than an error.
        Items items = new Items();
        if (data != null) {
            items.addAll(data);
        }
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();

        // Cancel closes without calling the listener, so any ticks are dropped.
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids keep the order of the list, not the order they were ticked in.
                StringBuilder text = new StringBuilder();
                // With ids 3, 4, 5 and positions 0 and 2 ticked, the text becomes "3,5,", trailing
                // comma included.
                for (int i = 0; data != null && i < data.size(); i++) {
                    if (checked.contains(i)) {
                        text.append(data.get(i).getId()).append(",");
                    }
                }
                // The popup is dismissed before the listener runs.
                dismiss();
                selectListener.onSelect(position, text.toString());
            }
        });
    }

    /**
     * Caps the popup at 70% of the window height, for example 1344 px in a 1920 px window.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_center_list;
    }

    /**
     * One class row; a tap ticks or unticks it.
     */
    class ChoseViewBinder extends ItemViewBinder<ChoseBean, ChoseViewBinder.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_text;
            ImageView iv_check;

            ViewHolder(View view) {
                super(view);
                tv_text = view.findViewById(R.id.tv_text);
                iv_check = view.findViewById(R.id.iv_check);
            }
        }

        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            return new ViewHolder(inflater.inflate(R.layout.item_center_list, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull ChoseBean bean) {
            holder.tv_text.setText(bean.getName());
            // The position is taken once per bind and kept by the click listener; the next bind of
            // this row replaces the listener and its position.
            final int index = getPosition(holder);
            holder.iv_check.setImageResource(checked.contains(index) ? R.drawable.ic_chose_checked : R.drawable.ic_chose_normal);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checked.contains(index)) {
                        // Set has only remove(Object), so the int is boxed and removed as a value,
                        // not as an index.
                        checked.remove(index);
                    } else {
                        checked.add(index);
                    }
                    // Rebinding just this row redraws its tick icon from the updated set.
                    getAdapter().notifyItemChanged(index);
                }
            });
        }
    }
}
