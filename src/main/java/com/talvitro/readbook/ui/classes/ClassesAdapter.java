/*
 * Builds the course list for a search answer and renders four kinds of rows: section titles,
 * live-course cards, recorded-course cards and one horizontal row that holds all package cards.
 * setCourses turns the answer's JSON arrays into list entities. convert picks a binder by view
 * type and casts the entity to match. Taps on any card, including cards inside the package row,
 * reach open, which starts the matching detail page. The hosting fragment passed to the
 * constructor is the only state that open depends on.
 */
package com.talvitro.readbook.ui.classes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.classes.bean.ClassHorBean;
import com.talvitro.readbook.ui.classes.bean.ClassLbIndex;
import com.talvitro.readbook.ui.classes.bean.ClassTcIndex;
import com.talvitro.readbook.ui.classes.bean.ClassZbIndex;
import com.talvitro.readbook.ui.home.bean.TitleMore;
import com.talvitro.readbook.ui.home.viewbinder.MultipleItemQuickAdapter;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.ui.tcdetail.TcDetailFragment;
import com.talvitro.readbook.widget.adapter.DeboDecoration;
import com.talvitro.readbook.widget.macgic.AutoFlowLayout;
import com.common.util.Utils;
import com.tamsiree.rxkit.RxDataTool;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class ClassesAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private String textColor;
    /**
     * Screen that shows this list; open starts detail pages either from it or from its
     * MainFragment parent.
     */
    private BaseFragment fragment;

    public ClassesAdapter(BaseFragment fragment) {
        this.fragment = fragment;
        // View types: 17 is a title row, 8 a live card, 9 a recorded card and 7 the package row.
        // convert switches on the same numbers, so each entity's type must match the class its
        // binder casts it to.
        addItemType(17, R.layout.list_item_home_enter_all);
        addItemType(8, R.layout.item_h_7);
        addItemType(9, R.layout.item_h_8);
        addItemType(7, R.layout.item_h_1);
        // Whole-card taps and child-view taps both call open. The package row also reuses the
        // child-click listener to forward taps from its inner list.
        setOnItemClickListener((adapter, view, position) -> open(adapter.getData().get(position)));
        setOnItemChildClickListener((adapter, view, position) -> open(adapter.getData().get(position)));
    }

    /**
     * Shows a course search answer's data: a title row and the cards of each kind it has, the
     * live courses (zbCurrs), the packages in one row and the recorded courses (lbCurrs).
     */
    public void setCourses(JSONObject data) {
        List<MultiItemEntity> items = new ArrayList<>();
        List<ClassZbIndex> live = data.getJSONArray("zbCurrs").toJavaList(ClassZbIndex.class);
        if (!live.isEmpty()) {
            items.add(new TitleMore(null, "直播课", 17, "0"));
            items.addAll(live);
        }
        // All packages go into one entity, so they render as a single horizontally scrolling row
        // (type 7) rather than one row each.
        ClassHorBean packages = new ClassHorBean();
        packages.setDatas(data.getJSONArray("packages").toJavaList(ClassTcIndex.class));
        if (!packages.getDatas().isEmpty()) {
            items.add(new TitleMore(null, "套餐", 17, "0"));
            items.add(packages);
        }
        List<ClassLbIndex> recorded = data.getJSONArray("lbCurrs").toJavaList(ClassLbIndex.class);
        if (!recorded.isEmpty()) {
            items.add(new TitleMore(null, "录播课", 17, "0"));
            items.addAll(recorded);
        }
        // setList replaces the whole list, so a new answer drops the previous one. A section with
        // no items gets no title row, and if all three arrays are empty the list ends up empty.
        setList(items);
    }

    /**
     * Opens a card's detail page as the home page's cards do: from MainFragment when the list is on
     * one of its tab pages, else from the list's own screen.
     */
    private void open(Object item) {
        // Any other item, such as a title row or the package row itself, leaves detail null, so
        // the tap does nothing.
        SupportFragment detail = null;
        if (item instanceof ClassZbIndex) {
            // Live and package ids are parsed as ints, so a non-numeric id throws
            // NumberFormatException here.
            detail = ClassDetailFragment.newInstance(Integer.parseInt(((ClassZbIndex) item).getId()));
        } else if (item instanceof ClassTcIndex) {
            detail = TcDetailFragment.newInstance(Integer.parseInt(((ClassTcIndex) item).getId()));
        } else if (item instanceof ClassLbIndex) {
            // Recorded courses pass their id unparsed, as the string pyId, in a Bundle.
            Bundle data = new Bundle();
            data.putString("pyId", ((ClassLbIndex) item).getId());
            detail = PyDetailFragment.newInstance(data);
        }
        if (detail != null) {
            // When the list sits inside a MainFragment page, the detail page is started by
            // MainFragment instead of by the list's own fragment.
            SupportFragment parent = fragment.getParentFragment() instanceof MainFragment
                    ? (MainFragment) fragment.getParentFragment() : fragment;
            parent.start(detail);
        }
    }
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        // Dispatches on the holder's view type. The cast inside each binder throws
        // ClassCastException if an entity reports a type that does not match its class.
        int itemType = holder.getItemViewType();
        switch (itemType) {
            case 7:
                initItem6(holder, multiItemEntity);
                break;
            case 8:
                initItem7(holder, multiItemEntity);
                break;
            case 9:
                initItem8(holder, multiItemEntity);
                break;
            case 17:
                initTITLE(holder, multiItemEntity);
                break;
            default:
                break;
        }
    }

    /**
     * Binds the package row: a horizontal RecyclerView that gets a fresh MultipleItemQuickAdapter
     * over the package list on every bind.
     */
    private void initItem6(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        ClassHorBean horBean = (ClassHorBean) multiItemEntity;
        List<ClassTcIndex> data = horBean.getDatas();
        RecyclerView recyclerView = holder.getView(R.id.rv1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Holders are reused, so without this check each rebind would add another spacing
        // decoration and the gaps would grow.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DeboDecoration());
        }
        MultipleItemQuickAdapter adapter = new MultipleItemQuickAdapter(data, textColor);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // An inner card tap goes to this adapter's child-click listener with the inner
                // adapter and position, so open gets the ClassTcIndex from the inner list and
                // starts its package detail page.
                getOnItemChildClickListener().onItemChildClick(adapter, view, position);
            }
        });
        recyclerView.setAdapter(adapter);
    }


    /**
     * Binds a recorded-course card: cover, member-discount badge, name, up to two label tags and a
     * price line.
     */
    private void initItem8(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        ClassLbIndex item8 = (ClassLbIndex) multiItemEntity;
        ImageView ivIcon = holder.getView(R.id.iv_bg);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_price = holder.getView(R.id.tv_price);
        ImageView iv_zk = holder.getView(R.id.iv_zk);
        TextView tv_zk = holder.getView(R.id.tv_zk);
        AutoFlowLayout mFlowLayout = holder.getView(R.id.afl);
        ConstraintLayout cl_zk = holder.getView(R.id.cl_zk);

        Glide.with(ivIcon).load("https://media.example/" + item8.getImgUrlPC()).into(ivIcon);

        // A null or empty array hides the badge but keeps its space. Only the last array entry is shown.
        JSONArray array = item8.getVipDiscounts();
        if (array != null && !array.isEmpty()) {
            cl_zk.setVisibility(View.VISIBLE);

            if (array.size() - 1 >= 0) {
                JSONObject jsonObject = array.getJSONObject(array.size() - 1);
                Glide.with(iv_zk).load("https://media.example/" + jsonObject.getString("img")).into(iv_zk);
                // The "#.#" pattern keeps at most one decimal and drops a trailing zero: a
                // discount of 8.0 shows as 8, and 8.5 shows as 8.5.
                NumberFormat nf = new DecimalFormat("#.#");
                double dd = jsonObject.getDoubleValue("discount");
                // A discount of exactly 0 shows the members-free text instead of a zero discount.
                // getDoubleValue also yields 0 when the key is missing, which gives the same text.
                if (dd == 0) {
                    tv_zk.setText("会员免费");
                } else {
                    tv_zk.setText("会员" + nf.format(dd) + "折");
                }
            }
        } else {
            cl_zk.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(item8.getName());

        String ustype = item8.getUstype();//1已报名
        String price = item8.getPrice();
        String label = item8.getLabel();

        // Tags from the item last bound to this holder are removed first, so labels never pile up
        // across reuse.
        mFlowLayout.removeAllViews();
        if (label != null) {
            String[] arr = label.split(",");
            // Comma-separated labels are cut to the first two: "a,b,c" gives tags a and b. A null
            // label leaves the layout empty.
            int max = Math.min(arr.length, 2);
            for (int i = 0; i < max; i++) {
                String attrName = arr[i];
                View attrView = LayoutInflater.from(mFlowLayout.getContext()).inflate(R.layout.attribute_h_item, null);
                TextView textView1 = attrView.findViewById(R.id.tv_attr_tag);
                textView1.setText(attrName);
                mFlowLayout.addView(attrView);
            }
        }


        // The checks run in this order. An empty or missing price shows the free-enrolment text
        // whatever ustype is. Otherwise ustype "1" (enrolled) wins over any price, and after that
        // a price of zero or less shows free enrolment.
        if (!RxDataTool.isNullString(price)) {
            double p = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setTextSize(12);
                tv_price.setText("已报名");
            } else {
                if (p <= 0) {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setTextSize(12);
                    tv_price.setText("免费报名");
                } else {
                    // With a price above zero, a member discount of zero or less shows the
                    // members-free text. Any other discount, or no discount, shows the full price.
                    String discount = item8.getDiscount();
                    if (!RxDataTool.isNullString(discount)) {
                        double dis = Double.parseDouble(discount);
                        tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                        tv_price.setTextSize(14);

                        if (dis <= 0) {
                            tv_price.setText("会员免费");
                        } else {
                            // The double is concatenated directly, so a price string "99" shows as
                            // ￥99.0 and "19.9" as ￥19.9.
                            tv_price.setText("￥" + p);
                        }


                    } else {
                        tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                        tv_price.setTextSize(14);
                        tv_price.setText("￥" + p);
                    }
                }
            }
        } else {
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setTextSize(12);
            tv_price.setText("免费报名");
        }


    }


    /**
     * Binds a live-course card the way the recorded card is bound, but with an enrolment count and
     * a start time instead of tags, and with no member-discount branch in the price.
     */
    private void initItem7(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        ClassZbIndex item7 = (ClassZbIndex) multiItemEntity;
        ImageView ivIcon = holder.getView(R.id.iv_bg);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_count = holder.getView(R.id.tv_count);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_time = holder.getView(R.id.tv_time);
        ImageView iv_zk = holder.getView(R.id.iv_zk);
        TextView tv_zk = holder.getView(R.id.tv_zk);
        ConstraintLayout cl_zk = holder.getView(R.id.cl_zk);

        Glide.with(ivIcon).load("https://media.example/" + item7.getCurrImg()).into(ivIcon);

        // Badge handling matches the recorded card: only the last discount entry is shown, and a
        // null or empty array hides the badge while keeping its space.
        JSONArray array = item7.getVipDiscounts();
        if (array != null && !array.isEmpty()) {
            cl_zk.setVisibility(View.VISIBLE);

            if (array.size() - 1 >= 0) {
                JSONObject jsonObject = array.getJSONObject(array.size() - 1);
                Glide.with(iv_zk).load("https://media.example/" + jsonObject.getString("img")).into(iv_zk);
                NumberFormat nf = new DecimalFormat("#.#");
                double dd = jsonObject.getDoubleValue("discount");
                if (dd == 0) {
                    tv_zk.setText("会员免费");
                } else {
                    tv_zk.setText("会员" + nf.format(dd) + "折");
                }
            }
        } else {
            cl_zk.setVisibility(View.INVISIBLE);
        }


        tv_name.setText(item7.getCourseName());
        tv_count.setText(item7.getPurchaseJ() + "人已报名");
        String ustype = item7.getUstype();//1已报名
        // The price is turned into text so it goes through the same empty-string check and parse
        // as the recorded card's price.
        String price = "" + item7.getPrice();

        String time = item7.getCurriculumStart();
        if (!RxDataTool.isNullString(time)) {
            String ss = Utils.getChineseWeekDay(time);

            // Expects "yyyy-MM-dd HH:mm..." text: characters 5–10 give MM-dd and 11–16 give HH:mm,
            // with the weekday text placed before the time. A string shorter than 16 characters
            // throws StringIndexOutOfBoundsException.
            tv_time.setText(time.substring(5, 10) + " " + ss + time.substring(11, 16));
        } else {
            tv_time.setText("");
        }
        // Same price rules as the recorded card without the member-discount branch. An empty
        // price, or a price of zero or less, shows free enrolment, and ustype "1" with a price
        // shows enrolled.
        if (!RxDataTool.isNullString(price)) {
            double p = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setTextSize(12);
                tv_price.setText("已报名");
            } else {
                if (p <= 0) {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setTextSize(12);
                    tv_price.setText("免费报名");
                } else {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setTextSize(14);
                    tv_price.setText("￥" + p);
                }
            }
        } else {
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setTextSize(12);
            tv_price.setText("免费报名");
        }
    }

    /**
     * Fills a section header with its headline and hides the enter link with INVISIBLE, so the
     * link still takes its layout space.
     */
    private void initTITLE(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_enter = holder.getView(R.id.tv_enter);
        TitleMore titleMore = (TitleMore) multiItemEntity;
        tv_name.setText(titleMore.getHeadline());
        tv_enter.setVisibility(View.INVISIBLE);
    }
}
