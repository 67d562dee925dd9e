/*
 * Binds course and feature cards for a RecyclerView list of MultiItemEntity rows. The constructor
 * links five item-type codes to layouts, and convert routes each holder by its view type to one
 * binder method per layout. Every binder casts the entity to ItemBean, appends its image path to
 * the media host for Glide, and fills the row's views. Three binders share one price display rule,
 * and two of them also share a member-discount badge parsed from a JSON array.
 */
package com.talvitro.readbook.ui.home.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.home.bean.ItemBean;
import com.talvitro.readbook.widget.macgic.AutoFlowLayout;
import com.common.util.Utils;
import com.tamsiree.rxkit.RxDataTool;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MoreAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private boolean isEnabled = true;
    private String textColor;

    /**
     * Each code must equal what the entity's getItemType returns, and convert switches on the same
     * five codes, so a new layout needs both a registration here and a case there.
     */
    public MoreAdapter() {
        addItemType(20, R.layout.item_h_7);
        addItemType(21, R.layout.item_h_8);
        addItemType(22, R.layout.item_h_9);
        addItemType(13, R.layout.item_h_12);
        addItemType(16, R.layout.item_jilei_1);
    }
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // getItemViewType gives the code registered above for the bound entity, so each case fills
        // view ids that exist in the layout inflated for that code.
        switch (holder.getItemViewType()) {
            case 20:
                initItem7(holder, item);
                break;
            case 21:
                initItem8(holder, item);
                break;
            case 22:
                initItem9(holder, item);
                break;
            case 13:
                initItem12(holder, item);
                break;
            case 16:
                initItem15(holder, item);
                break;
            default:
                break;
        }
    }

    /**
     * Binds type 16 rows. Only type "1", "2" or "3" sets the title text and the background
     * drawable of ll_bg, while tv_content gets the name in every case.
     */
    private void initItem15(BaseViewHolder holder, MultiItemEntity item) {
        ItemBean shopHomeModel = (ItemBean) item;
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        LinearLayout ll_bg = holder.getView(R.id.ll_bg);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_content = holder.getView(R.id.tv_content);

        String img = shopHomeModel.getImg();
        // centerCrop fills iv_bg and trims the overflow; the other binders load their images
        // without a transform.
        Glide.with(iv_bg).load("https://media.example/" + img).centerCrop().into(iv_bg);

        String type = shopHomeModel.getType();
        // Calling equals on the literal lets a null type match no branch instead of throwing.
        if("1".equals(type)){
            tv_title.setText("每日成语");
            ll_bg.setBackground(tv_title.getResources().getDrawable(R.drawable.bg_btn_blue));
        }else if("2".equals(type)){
            tv_title.setText("每日一句");
            ll_bg.setBackground(tv_title.getResources().getDrawable(R.drawable.bg_btn_normal));
        }else if("3".equals(type)){
            tv_title.setText("智学百科");
            ll_bg.setBackground(tv_title.getResources().getDrawable(R.drawable.bg_btn_green_deep));
        }

        tv_content.setText(shopHomeModel.getName());

    }

    /**
     * Binds type 13 rows: image, name, and the issue time shown exactly as the bean gives it, with
     * no reformatting.
     */
    private void initItem12(BaseViewHolder holder, MultiItemEntity item) {
        ItemBean shopHomeModel = (ItemBean) item;
        ImageView iv_img = holder.getView(R.id.iv_img);
        TextView tv_name = holder.getView(R.id.tv_name);//课程名称
        TextView tv_time = holder.getView(R.id.tv_time);//发布时间
        String img = shopHomeModel.getImg();
        Glide.with(iv_img).load("https://media.example/" + img).into(iv_img);

        tv_name.setText(shopHomeModel.getName());
        String issueTime = shopHomeModel.getIssueTime();
        tv_time.setText(issueTime);

    }

    /**
     * Binds type 22 rows, which have no discount badge or tags.
     */
    private void initItem9(BaseViewHolder holder, MultiItemEntity item) {
        ItemBean shopHomeModel = (ItemBean) item;
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        TextView tv_name = holder.getView(R.id.tv_name);//课程名称
        TextView tv_class = holder.getView(R.id.tv_class);//共N科目/M讲
        TextView tv_count = holder.getView(R.id.tv_count);//0人已报名
        TextView tv_price = holder.getView(R.id.tv_price);
        String img = shopHomeModel.getImg();
        Glide.with(iv_bg).load("https://media.example/" + img).into(iv_bg);

        tv_name.setText(shopHomeModel.getName());
        tv_count.setText(shopHomeModel.getPurchase() + "人已报名");
        // A subject count of 3 and an outline count of 12 give 共3科目/12讲.
        tv_class.setText("共" + shopHomeModel.getSubjectNum() + "科目/" + shopHomeModel.getOutlineNum() + "讲");
        String ustype = shopHomeModel.getUstype();
        String price = shopHomeModel.getPrice();

        // Price rule: when RxDataTool does not report the price as null or empty, it is parsed
        // first. Then ustype "1" shows 已报名 in the light colour. Otherwise a price of 0 or less
        // shows 免费报名, and a positive price shows ￥ plus the double, so "12" shows ￥12.0. A missing
        // price shows 免费报名 whatever ustype says. A non-numeric price makes parseDouble throw
        // NumberFormatException, even for enrolled rows. Every path sets colour, size and text, so
        // a reused holder never keeps the 14sp of a priced row.
        if(!RxDataTool.isNullString(price)){
            double price1 = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setTextSize(12);
                tv_price.setText("已报名");
            } else {
                if (price1 <= 0) {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setTextSize(12);
                    tv_price.setText("免费报名");
                } else {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setTextSize(14);
                    tv_price.setText("￥" + price1);
                }
            }
        }else{
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setTextSize(12);
            tv_price.setText("免费报名");
        }

    }

    /**
     * Binds type 21 rows: cover image, member-discount badge, name, up to two tag chips and the
     * price.
     */
    private void initItem8(BaseViewHolder holder, MultiItemEntity item) {
        ItemBean shopHomeModel = (ItemBean) item;
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        TextView tv_name = holder.getView(R.id.tv_name);//课程名称
        TextView tv_price = holder.getView(R.id.tv_price);
        ImageView iv_zk = holder.getView(R.id.iv_zk);//会员图标
        TextView tv_zk = holder.getView(R.id.tv_zk);//会员折扣
        AutoFlowLayout afl = holder.getView(R.id.afl);//标签
        ConstraintLayout cl_zk = holder.getView(R.id.cl_zk);
        String img = shopHomeModel.getImg();
        Glide.with(iv_bg).load("https://media.example/" + img).into(iv_bg);

        String vipDiscounts = shopHomeModel.getVipDiscounts();//JSON 数组，元素含 img 与 discount
        // Null or an empty array hides the badge. Any other string is parsed as a JSON array, and
        // text that is not an array makes JSON.parseArray throw.
        if(vipDiscounts != null){
            // Shown before parsing, so only the empty-array and null paths below hide it again.
            cl_zk.setVisibility(View.VISIBLE);

            JSONArray jsArr=JSON.parseArray(vipDiscounts);
            // size is the last index, not the count: two elements give 1, and an empty array gives
            // -1.
            int size=jsArr.size() - 1;
            if(size >= 0){
                JSONObject jsonObject=jsArr.getJSONObject(size);//取最后一项折扣
                Glide.with(iv_zk).load("https://media.example/" + jsonObject.getString("img")).into(iv_zk);
                // "#.#" keeps at most one fractional digit and drops a zero one, so a discount of
                // 7.0 shows 会员7折 and 9.5 shows 会员9.5折.
                NumberFormat nf = new DecimalFormat("#.#");
                // getDoubleValue yields 0 when the discount key is absent, which falls into the
                // 会员免费 branch.
                double discount = jsonObject.getDoubleValue("discount");
                if(discount == 0){
                    tv_zk.setText("会员免费");
                }else{
                    tv_zk.setText("会员" + nf.format(discount) + "折");
                }

            }else{
                cl_zk.setVisibility(View.INVISIBLE);
            }
        }else{
            cl_zk.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(shopHomeModel.getName());
        String ustype = shopHomeModel.getUstype();
        String price = shopHomeModel.getPrice();
        String label = shopHomeModel.getLabel();
        // Clears the chips from the row this holder showed before; without this, chips from
        // earlier rows would pile up.
        afl.removeAllViews();
        if(label != null){
            // Only the first two comma-separated tags are shown, so "a,b,c" gives a and b. An
            // empty label still yields one empty chip, because split returns a one-element array.
            String[] split = label.split(",");
            int length = split.length;
            if (length > 2) {
                length = 2;
            }
            for (int i = 0; i < length; i++) {
                String lable = split[i];
                // With a null parent, the layout attributes on the inflated root are not applied
                // before addView.
                View viewInflate = LayoutInflater.from(afl.getContext()).inflate(R.layout.attribute_h_item, null);
                TextView tv_attr_tag = viewInflate.findViewById(R.id.tv_attr_tag);
                tv_attr_tag.setText(lable);
                //添加数据
                afl.addView(viewInflate);
            }
        }

        // Same price rule and text sizes as initItem9.
        if(!RxDataTool.isNullString(price)){
            double price1 = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setTextSize(12);
                tv_price.setText("已报名");
            } else {
                if (price1 <= 0) {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setTextSize(12);
                    tv_price.setText("免费报名");
                } else {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setTextSize(14);
                    tv_price.setText("￥" + price1);
                }
            }
        }else{
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setTextSize(12);
            tv_price.setText("免费报名");
        }

    }

    /**
     * Binds type 20 rows: cover, discount badge as in initItem8, name, enrolment count, start time
     * and price.
     */
    private void initItem7(BaseViewHolder holder, MultiItemEntity item) {
        ItemBean shopHomeModel = (ItemBean) item;
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        TextView tv_name = holder.getView(R.id.tv_name);//课程名称
        TextView tv_count = holder.getView(R.id.tv_count);//课程1人已报名
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_time = holder.getView(R.id.tv_time);//课程开课日期
        ImageView iv_zk = holder.getView(R.id.iv_zk);//会员图标
        TextView tv_zk = holder.getView(R.id.tv_zk);//会员折扣
        ConstraintLayout cl_zk = holder.getView(R.id.cl_zk);

        String img = shopHomeModel.getImg();
        Glide.with(iv_bg).load("https://media.example/" + img).into(iv_bg);

        String vipDiscounts = shopHomeModel.getVipDiscounts();//JSON 数组，元素含 img 与 discount

        if(vipDiscounts != null){
            cl_zk.setVisibility(View.VISIBLE);

            JSONArray jsArr=JSON.parseArray(vipDiscounts);
            int size=jsArr.size() - 1;
            if(size >= 0){
                JSONObject jsonObject=jsArr.getJSONObject(size);//取最后一项折扣
                Glide.with(iv_zk).load("https://media.example/" + jsonObject.getString("img")).into(iv_zk);
                NumberFormat nf = new DecimalFormat("#.#");
                double discount = jsonObject.getDoubleValue("discount");
                if(discount == 0){
                    tv_zk.setText("会员免费");
                }else{
                    tv_zk.setText("会员" + nf.format(discount) + "折");
                }
            }else{
                cl_zk.setVisibility(View.INVISIBLE);
            }
        }else{
            cl_zk.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(shopHomeModel.getName());
        tv_count.setText(shopHomeModel.getPurchase() + "人已报名");
        String ustype = shopHomeModel.getUstype();
        String price = shopHomeModel.getPrice();
        String curriculumStart = shopHomeModel.getCurriculumStart();//开课时间 "2023-05-25 00:00:00"

        if(!RxDataTool.isNullString(curriculumStart)) {
            String week = Utils.getChineseWeekDay(curriculumStart);//周日
            // Expects yyyy-MM-dd HH:mm:ss: substring(5, 10) takes MM-dd and substring(11, 16)
            // takes HH:mm, so the text reads "MM-dd weekdayHH:mm" with no space before the time.
            // Text shorter than 16 characters throws StringIndexOutOfBoundsException.
            tv_time.setText(curriculumStart.substring(5, 10) + " " +  week + curriculumStart.substring(11, 16));
        }else{
            // Cleared so a reused holder does not keep an earlier row's start time.
            tv_time.setText("");
        }

        // Same price rule and text sizes as initItem9.
        if(!RxDataTool.isNullString(price)){
            double price1 = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setTextSize(12);
                tv_price.setText("已报名");
            } else {
                if (price1 <= 0) {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setTextSize(12);
                    tv_price.setText("免费报名");
                } else {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setTextSize(14);
                    tv_price.setText("￥" + price1);
                }
            }
        }else{
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setTextSize(12);
            tv_price.setText("免费报名");
        }

    }

}
