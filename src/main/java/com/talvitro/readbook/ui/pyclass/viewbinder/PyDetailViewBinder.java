package com.talvitro.readbook.ui.pyclass.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.ui.pyclass.bean.PyDeOneBean;
import com.tamsiree.rxkit.view.RxToast;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One first-level chapter in the horizontal chapter strip of a recorded course, with the selected
 * chapter highlighted. A chapter that is itself playable (playUrl "1") plays on tap; any other
 * chapter opens its outline list below.
 */
public class PyDetailViewBinder extends ItemViewBinder<PyDeOneBean, PyDetailViewBinder.PyDetailViewHolder> {

    private final PyDetailFragment mFragment;
    /**
     * Only "1" may play; any other value, null included, only shows the purchase hint.
     */
    private String ustype;
    private int selectIndex;

    public PyDetailViewBinder(PyDetailFragment fragment, String ustype) {
        this.mFragment = fragment;
        this.ustype = ustype;
    }

    public void refreshUsType(String ustype) {
        this.ustype = ustype;
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Moves the highlight to the chapter of the next video.
     */
    public void onNext(int nodeIndex) {
        selectIndex = nodeIndex;
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Moves the highlight to the chapter of the previous video.
     */
    public void onPrevious(int nodeIndex) {
        selectIndex = nodeIndex;
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected PyDetailViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_py_detail, parent, false);
        return new PyDetailViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(PyDetailViewHolder holder, PyDeOneBean item) {
        holder.tvName.setText(item.getName());
        int position = getPosition(holder);
        if (position == selectIndex) {
            holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.colorPrimary));
            holder.tvName.setBackgroundResource(R.drawable.bg_py_chapter_selected);
        } else {
            holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.base_555555));
            holder.tvName.setBackgroundResource(R.drawable.bg_py_chapter_normal);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = getPosition(holder);
                selectIndex = index;
                getAdapter().notifyDataSetChanged();
                if ("1".equals(item.getPlayUrl())) {
                    if ("1".equals(ustype)) {
                        mFragment.getVideoUrl(item.getId(), item.getName(), true, 0);
                    } else {
                        RxToast.warning("购买后才可以观看哦！");
                    }
                } else {
                    mFragment.expandItem(index);
                }
            }
        });
    }

    static class PyDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        PyDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
