/*
 * Binds a free course index item to a card showing its image, name, enrollment count, start time
 * and price label, and hides the cl_zk block. Tapping the card opens the course detail screen
 * through the owning fragment.
 */
package com.talvitro.readbook.ui.home.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.JingPinIndex;
import com.talvitro.readbook.model.bean.home.MianFeiIndex;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.home.ClassJXFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.common.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;

import me.drakeet.multitype.ItemViewBinder;

public class MianFeiViewBinder extends ItemViewBinder<MianFeiIndex, MianFeiViewBinder.HomeAllViewHolder> {
    /**
     * Used to start the detail fragment when the card is clicked.
     */
    private ClassJXFragment mFragment;
    private int type;

    public MianFeiViewBinder(ClassJXFragment mFragment,int type) {
        this.mFragment = mFragment;
        this.type = type;
    }

    @Override
    protected HomeAllViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_h_7, parent, false);
        root.setTag(new JingPinIndex());
        return new HomeAllViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(HomeAllViewHolder holder, MianFeiIndex itemBean) {
        Glide.with(holder.iv_bg).load("https://files.example/" + itemBean.getCurrImg()).into(holder.iv_bg);
        // INVISIBLE keeps the block's space in the layout.
        holder.cl_zk.setVisibility(View.INVISIBLE);
        holder.tv_name.setText(itemBean.getName());
        holder.tv_count.setText(itemBean.getPurchaseJ() + "人已报名");
        String ustype = itemBean.getUstype();
        double price=itemBean.getPrice();
        String currDate=itemBean.getCurriculumStart();
        if(!RxDataTool.isNullString(currDate)){
            String week=Utils.getChineseWeekDay(currDate);
            // Expects a start string of at least 16 characters laid out as year-month-day then
            // time. Characters 5 to 9 give month-day and 11 to 15 give hour:minute, with the
            // weekday text from Utils.getChineseWeekDay between them; a shorter string throws
            // StringIndexOutOfBoundsException.
            holder.tv_time.setText(currDate.substring(5,10)+" "+week + currDate.substring(11,16));
        }else{
            // Cleared so a recycled card does not keep the previous course's time.
            holder.tv_time.setText("");
        }

        // Label order: an empty price reads as free. Otherwise ustype "1" shows already enrolled
        // whatever the price, then a price of 0 or less reads as free, and any other price is
        // shown in Double's string form, so 9.9 shows "￥9.9" and 10 shows "￥10.0".
        if(!RxDataTool.isEmpty(price)){
            if("1".equals(ustype)){
                // The enrolled label uses the light text color, and the other labels use the
                // primary color.
                holder.tv_price.setTextColor(holder.tv_price.getResources().getColor(R.color.index_card_text_light));
                holder.tv_price.setText("已报名");
            }else if(0>=price){
                holder.tv_price.setTextColor(holder.tv_price.getResources().getColor(R.color.colorPrimary));
                holder.tv_price.setText("免费报名");
            }else{
                holder.tv_price.setTextColor(holder.tv_price.getResources().getColor(R.color.colorPrimary));
                holder.tv_price.setText("￥"+price);
            }

        }else{
            holder.tv_price.setTextColor(holder.tv_price.getResources().getColor(R.color.colorPrimary));
            holder.tv_price.setText("免费报名");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the item bound in this call, so the id belongs to the
                // card's current course.
                int id = itemBean.getId();
                mFragment.start(ClassDetailFragment.newInstance(id));
            }
        });

    }

    static class HomeAllViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.cl_zk)
        ConstraintLayout cl_zk;
        @BindView(R.id.tv_time)
        TextView tv_time;


        HomeAllViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields from itemView, so item_h_7 must contain every
            // bound id.
            ButterKnife.bind(this, itemView);
        }
    }

    private void clickStar(int id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currId", id);
        PostRequest<String> tag = OkGo.<String>post("https://api.example/curriculum/insertCurrCollect").tag(this);
        PostRequest<String> jsontag = tag.upJson(jsonObject.toJSONString());
        jsontag.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }
}
