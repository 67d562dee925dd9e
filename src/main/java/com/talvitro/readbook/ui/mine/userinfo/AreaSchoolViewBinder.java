/*
 * Binds each row of the popup's list to a single TextView and turns taps into selections on the
 * AreaSchoolPopup it was given. Rows with item type 0 are AreaBeans, whose type field gives the
 * level (0 province, 1 city, 2 district, 3 school); any other row is a NavBean grade. A row is red
 * when its id matches the popup's stored id for that level and grey otherwise. Tapping a region
 * row stores its name and id, resets the next level's id and calls the popup's fetch for that
 * level, while tapping a school or grade row only stores it and redraws.
 */
package com.talvitro.readbook.ui.mine.userinfo;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.JingPinIndex;
import com.talvitro.readbook.model.bean.mine.AreaBean;
import com.talvitro.readbook.ui.home.bean.NavBean;

import me.drakeet.multitype.ItemViewBinder;

public class AreaSchoolViewBinder extends ItemViewBinder<MultiItemEntity, AreaSchoolViewBinder.AreaSchoolViewHolder> {

    private AreaSchoolPopup schoolPopup;

    public AreaSchoolViewBinder() {
    }

    public AreaSchoolViewBinder(AreaSchoolPopup schoolPopup) {
        this.schoolPopup = schoolPopup;
    }

    @NonNull
    @Override
    protected AreaSchoolViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_comment, parent, false);
        root.setTag(new JingPinIndex());
        return new AreaSchoolViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(AreaSchoolViewHolder holder, MultiItemEntity item) {
        if (item.getItemType() == 0) {
            AreaBean bean = (AreaBean) item;
            // Example: a city bean with id 7 is red only while schoolPopup.shiId is 7.
            int type = bean.getType();//0省级1市级2区县3学校
            if (type == 0) {
                if (bean.getId() == schoolPopup.shengId) {
                    holder.commentTv.setTextColor(Color.RED);
                } else {
                    holder.commentTv.setTextColor(Color.GRAY);
                }
            } else if (type == 1) {
                if (bean.getId() == schoolPopup.shiId) {
                    holder.commentTv.setTextColor(Color.RED);
                } else {
                    holder.commentTv.setTextColor(Color.GRAY);
                }
            } else if (type == 2) {
                if (bean.getId() == schoolPopup.quId) {
                    holder.commentTv.setTextColor(Color.RED);
                } else {
                    holder.commentTv.setTextColor(Color.GRAY);
                }
            } else if (type == 3) {
                if (bean.getId() == schoolPopup.xuexiaoId) {
                    holder.commentTv.setTextColor(Color.RED);
                } else {
                    holder.commentTv.setTextColor(Color.GRAY);
                }
            }
            holder.commentTv.setText(bean.getName());

            // Each bind sets a new listener that captures this row's bean, so a recycled view acts
            // on the item it currently shows.
            holder.commentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = bean.getId();
                    int namType = bean.getType();//0省级1市级2区县3学校
                    String name = bean.getName();
                    if (namType == 0) {
                        // Province taps do nothing while there is no top-level list.
                        if (schoolPopup.normalData == null || schoolPopup.normalData.size() == 0) {
                            return;
                        }
                        schoolPopup.sheng = name;
                        schoolPopup.shengId = id;
                        // Resetting shiId removes the city highlight until a new city is picked;
                        // the fetch then replaces the list with that province's cities.
                        schoolPopup.shiId = -1;
                        schoolPopup.getShiList(id);
                    } else if (namType == 1) {
                        schoolPopup.shi = name;
                        schoolPopup.shiId = id;
                        schoolPopup.quId = -1;
                        schoolPopup.getQuList(id);
                    } else if (namType == 2) {
                        schoolPopup.qu = name;
                        schoolPopup.quId = id;
                        schoolPopup.xuexiaoId = -1;
                        schoolPopup.getSchoolList(id);
                    } else if (namType == 3) {
                        schoolPopup.xuexiao = name;
                        schoolPopup.xuexiaoId = id;
                        // Schools end the chain, so only a redraw is needed to move the red
                        // highlight.
                        getAdapter().notifyDataSetChanged();
                    }
                }
            });
        } else {
            // Any non-zero item type is cast to NavBean and handled as a grade row.
            NavBean bean = (NavBean) item;
            if (bean.getId() == schoolPopup.nianjiId) {
                holder.commentTv.setTextColor(Color.RED);
            } else {
                holder.commentTv.setTextColor(Color.GRAY);
            }
            holder.commentTv.setText(bean.getName());
            holder.commentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = bean.getId();
                    String name = bean.getName();
                    schoolPopup.nianji = name;
                    schoolPopup.nianjiId = id;
                    getAdapter().notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Holds the one text view that shows a row's name and colour.
     */
    static class AreaSchoolViewHolder extends RecyclerView.ViewHolder {

        TextView commentTv;

        public AreaSchoolViewHolder(View itemView) {
            super(itemView);
            commentTv = itemView.findViewById(R.id.commentTv);
        }
    }
}
