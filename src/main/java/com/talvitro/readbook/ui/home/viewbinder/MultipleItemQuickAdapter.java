/*
 * Binds course cards for a RecyclerView, with the row list and a text colour passed to the
 * constructor. Four item-type codes are registered, with 19 and 23 sharing one layout, and convert
 * binds each type inline by switching on the holder's view type. Types 17, 18 and 19 read an
 * ItemBean, while 23 reads a ClassTcIndex, so each entity class must match its code. Type 18
 * carries the same member-discount badge as MoreAdapter. Types 18, 19 and 23 share its start-time
 * format and its enrolled, free or priced display, and 19 and 23 also switch the price background.
 */
package com.talvitro.readbook.ui.home.viewbinder;

import android.view.View;
import android.widget.ImageView;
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
import com.talvitro.readbook.ui.classes.bean.ClassTcIndex;
import com.talvitro.readbook.ui.home.bean.ItemBean;
import com.common.util.Utils;
import com.tamsiree.rxkit.RxDataTool;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private  String textColor;
    /**
     * data becomes the base adapter's row list through super, and textColor is kept in the field.
     */
    public MultipleItemQuickAdapter(List data,String textColor) {
        super(data);
        this.textColor=textColor;

        addItemType(17, R.layout.item_h_1_item);
        addItemType(18, R.layout.item_h_4_item);
        addItemType(19, R.layout.item_h_6_item);
        // Type 23 reuses item_h_6_item, so the view ids read in case 23 must exist in the same
        // layout as those for case 19.
        addItemType(23, R.layout.item_h_6_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The view type is the code registered in the constructor, so each case reads only view
        // ids from its own layout. Casting to the wrong entity class throws ClassCastException.
        switch (holder.getItemViewType()) {
            case 17:
                // Type 17 puts getTitle rather than getName into the name view and getPurchase
                // into tv_count with no suffix. It shows the whole label in tv_km without
                // splitting it.
                ItemBean itemBean1 = (ItemBean) item;
                ImageView iv_gif = holder.getView(R.id.iv_gif);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_count = holder.getView(R.id.tv_count);
                String img = itemBean1.getImg();
                Glide.with(iv_gif).load("https://media.example/" + img).into(iv_gif);
                tv_name.setText(itemBean1.getTitle());
                TextView tv_km = holder.getView(R.id.tv_km);
                tv_count.setText(itemBean1.getPurchase());
                tv_km.setText(itemBean1.getLabel());
                break;
            case 18:
                // Type 18 binds the cover, discount badge, name, enrolment count, start time and
                // price, in that order.
                ItemBean shopHomeModel = (ItemBean) item;
                ImageView iv_bg = holder.getView(R.id.iv_bg);
                TextView tv_name1 = holder.getView(R.id.tv_name);
                TextView tv_count1 = holder.getView(R.id.tv_count);
                TextView tv_time = holder.getView(R.id.tv_time);
                TextView tv_price = holder.getView(R.id.tv_price);
                String img_icon = shopHomeModel.getImg();
                ImageView iv_zk = holder.getView(R.id.iv_zk);//会员图标
                TextView tv_zk = holder.getView(R.id.tv_zk);//会员折扣
                ConstraintLayout cl_zk = holder.getView(R.id.cl_zk);

                Glide.with(iv_bg).load("https://media.example/" + img_icon).into(iv_bg);

                String vipDiscounts = shopHomeModel.getVipDiscounts();//JSON 数组，元素含 img 与 discount
                // The badge follows the same rules as in MoreAdapter: null or an empty array hides
                // it, and the last array element supplies the icon and discount. A discount of 0
                // shows member-free, and "#.#" turns 8.56 into "8.6".
                if(vipDiscounts != null){
                    cl_zk.setVisibility(View.VISIBLE);

                    JSONArray jsArr=JSON.parseArray(vipDiscounts);
                    // The last index of the array, so -1 for an empty one.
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

                tv_name1.setText(shopHomeModel.getName());
                // The count gets the 人已报名 suffix, unlike type 17.
                tv_count1.setText(shopHomeModel.getPurchase() + "人已报名");
                String ustype = shopHomeModel.getUstype();
                String price = shopHomeModel.getPrice();
                String curriculumStart = shopHomeModel.getCurriculumStart();//开课时间 "2023-05-25 00:00:00"
                if(!RxDataTool.isNullString(curriculumStart)) {
                    String week = Utils.getChineseWeekDay(curriculumStart);//周日
                    // Same format as MoreAdapter: from yyyy-MM-dd HH:mm:ss it keeps MM-dd, a
                    // space, the weekday and HH:mm. Text shorter than 16 characters throws
                    // StringIndexOutOfBoundsException.
                    tv_time.setText(curriculumStart.substring(5, 10) + " " +  week + curriculumStart.substring(11, 16));
                }else{
                    // Cleared so a reused holder does not show the previous row's time.
                    tv_time.setText("");
                }
                // Same choice order as MoreAdapter, with the price parsed before ustype is
                // checked. Only colour and text change here, so the text size always stays as the
                // layout sets it.
                if(!RxDataTool.isNullString(price)){
                    double price1 = Double.parseDouble(price);
                    if ("1".equals(ustype)) {
                        tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                        tv_price.setText("已报名");
                    } else {
                        if (price1 <= 0) {
                            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                            tv_price.setText("免费报名");
                        } else {
                            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                            tv_price.setText("￥" + price1);
                        }
                    }
                }else{
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setText("免费报名");
                }


                break;
            case 19:
                // Type 19 has no badge, and unlike type 18 it styles the price as a button only
                // when the course costs money.
                ItemBean itemBean3 = (ItemBean) item;
                ImageView iv_bg2 = holder.getView(R.id.iv_bg);
                TextView tv_name2 = holder.getView(R.id.tv_name);
                TextView tv_count2 = holder.getView(R.id.tv_count);
                TextView tv_time2 = holder.getView(R.id.tv_time);
                TextView tv_price2 = holder.getView(R.id.tv_price);
                String img_icon1 = itemBean3.getImg();
                Glide.with(iv_bg2).load("https://media.example/" + img_icon1).into(iv_bg2);
                tv_name2.setText(itemBean3.getName());
                tv_count2.setText(itemBean3.getPurchase() + "人已报名");
                String ustype2 = itemBean3.getUstype();
                String price2 = itemBean3.getPrice();
                String curriculumStart2 = itemBean3.getCurriculumStart();//开课时间 "2023-05-25 00:00:00"
                if(!RxDataTool.isNullString(curriculumStart2)) {
                    String week = Utils.getChineseWeekDay(curriculumStart2);//周日
                    // Formatted as in type 18.
                    tv_time2.setText(curriculumStart2.substring(5, 10) + " " +  week + curriculumStart2.substring(11, 16));
                }else{
                    tv_time2.setText("");
                }

                // A positive price gets the bg_btn_normal background with white text, so "12.5"
                // shows ￥12.5. The enrolled, free and missing-price paths clear the background
                // with setBackground(null), so a reused holder never keeps the button look of a
                // priced row. A non-numeric price makes parseDouble throw NumberFormatException.
                if(!RxDataTool.isNullString(price2)){
                    double price3 = Double.parseDouble(price2);
                    if ("1".equals(ustype2)) {
                        tv_price2.setBackground(null);
                        tv_price2.setTextColor(tv_price2.getResources().getColor(R.color.index_card_text_light));
                        tv_price2.setText("已报名");
                    } else {
                        if (price3 <= 0) {
                            tv_price2.setBackground(null);
                            tv_price2.setTextColor(tv_price2.getResources().getColor(R.color.colorPrimary));
                            tv_price2.setText("免费报名");
                        } else {
                            tv_price2.setBackgroundResource(R.drawable.bg_btn_normal);
                            tv_price2.setTextColor(tv_price2.getResources().getColor(R.color.white));
                            tv_price2.setText("￥" + price3);
                        }
                    }
                }else{
                    tv_price2.setBackground(null);
                    tv_price2.setTextColor(tv_price2.getResources().getColor(R.color.colorPrimary));
                    tv_price2.setText("免费报名");
                }

                break;
            case 23:
                // Type 23 binds a ClassTcIndex into the type 19 layout with the same rules, taking
                // the count from getPurchaseJ.
                ClassTcIndex itemBean5 = (ClassTcIndex) item;
                ImageView icon_search = holder.getView(R.id.iv_bg);
                TextView tv_name_search = holder.getView(R.id.tv_name);
                TextView tv_count_search = holder.getView(R.id.tv_count);
                TextView tv_time_search = holder.getView(R.id.tv_time);
                TextView tv_price_search = holder.getView(R.id.tv_price);

                Glide.with(icon_search).load("https://media.example/" + itemBean5.getImg()).into(icon_search);
                tv_name_search.setText(itemBean5.getName());
                tv_count_search.setText(itemBean5.getPurchaseJ() + "人已报名");
                String ustype_search = itemBean5.getUstype();
                // Appending "" turns the price into text, so the same RxDataTool check and
                // parseDouble path used by the other types apply here.
                String price_search = itemBean5.getPrice()+"";
                String curriculumStart_search = itemBean5.getCurriculumStart();//开课时间 "2023-05-25 00:00:00"

                if(!RxDataTool.isNullString(curriculumStart_search)) {
                    String week = Utils.getChineseWeekDay(curriculumStart_search);//周日
                    tv_time_search.setText(curriculumStart_search.substring(5, 10) + " " +  week + curriculumStart_search.substring(11, 16));
                }else{
                    tv_time_search.setText("");
                }

                // Same rules as type 19, background switching included.
                if(!RxDataTool.isNullString(price_search)){
                    double price5 = Double.parseDouble(price_search);
                    if ("1".equals(ustype_search)) {
                        tv_price_search.setBackground(null);
                        tv_price_search.setTextColor(tv_price_search.getResources().getColor(R.color.index_card_text_light));
                        tv_price_search.setText("已报名");
                    } else {
                        if (price5 <= 0) {
                            tv_price_search.setBackground(null);
                            tv_price_search.setTextColor(tv_price_search.getResources().getColor(R.color.colorPrimary));
                            tv_price_search.setText("免费报名");
                        } else {
                            tv_price_search.setBackgroundResource(R.drawable.bg_btn_normal);
                            tv_price_search.setTextColor(tv_price_search.getResources().getColor(R.color.white));
                            tv_price_search.setText("￥" + price5);
                        }
                    }
                }else{
                    tv_price_search.setBackground(null);
                    tv_price_search.setTextColor(tv_price_search.getResources().getColor(R.color.colorPrimary));
                    tv_price_search.setText("免费报名");
                }

                break;
            default:
                break;
        }
    }
}
