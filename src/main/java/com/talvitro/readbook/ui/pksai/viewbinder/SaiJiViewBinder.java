/*
 * Binds each SaiJiBean to a row comparing the user's side (my) with a rival's side (his). The row
 * shows avatars, names and scores from the bean, a creation time that appears as HH:mm for today
 * and as the date otherwise, and a badge and score colors chosen by the result code. Views come
 * from the ButterKnife-bound holder.
 */
package com.talvitro.readbook.ui.pksai.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.pksai.bean.SaiJiBean;
import com.common.util.SizeUtil;
import com.tamsiree.rxkit.RxTimeTool;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewBinder;

public class SaiJiViewBinder extends ItemViewBinder<SaiJiBean, SaiJiViewBinder.HomeAllViewHolder> {

    /**
     * Today's date as yyyy-MM-dd, captured once when the binder is constructed; every bind
     * compares against this value.
     */
    private final String nowTime = RxTimeTool.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd"));



    @Override
    protected HomeAllViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_saiji, parent, false);
        return new HomeAllViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(HomeAllViewHolder holder, SaiJiBean bean) {

        // Both avatars are loaded from the fixed host plus the bean's image path. They are
        // center-cropped first and then rounded with radius SizeUtil.dp2px(8.0F).
        Glide.with(holder.iv_his).load("https://img.example/"+bean.getRivalImg()) .apply(new RequestOptions()
                .transforms(new CenterCrop(),new RoundedCorners(SizeUtil.dp2px(8.0F))))
                .into(holder.iv_his);

        Glide.with(holder.iv_my).load("https://img.example/"+bean.getUserImg()) .apply(new RequestOptions()
                .transforms(new CenterCrop(),new RoundedCorners(SizeUtil.dp2px(8.0F))))
                .into(holder.iv_my);

        holder.tv_sd.setText(bean.getPkName());
        holder.tv_his_name.setText(bean.getRival());
        holder.tv_his_percent.setText(bean.getRivalSource());
        holder.tv_my_name.setText(bean.getNickName());
        holder.tv_my_percent.setText(bean.getSource());

        // createTime is read as yyyy-MM-dd HH:mm. When it has at least 16 characters and its first
        // 10 equal nowTime, characters 11 to 15 (the HH:mm) are shown. Otherwise any value longer
        // than 10 shows just its first 10 characters. A value of 10 characters or fewer leaves
        // tv_time as it was.
        String createTime = bean.getCreateTime();
        if(createTime.length()>=16&&nowTime.equals(createTime.substring(0,10))){
            holder.tv_time.setText(createTime.substring(11,16));
        }else if(createTime.length()>10){
            holder.tv_time.setText(createTime.substring(0,10));
        }
        // Result "0" gives my score #FF7B8D, the rival's #5AB7FF and the 胜 badge. "1" swaps those
        // colors and shows 负. Any other value, null included, gives both scores #5AB7FF and shows
        // 平 on pk_ic_wait.
        String result = bean.getResult();
        if("0".equals(result)){//胜
            holder.tv_my_percent.setTextColor(Color.parseColor("#FF7B8D"));
            holder.tv_his_percent.setTextColor(Color.parseColor("#5AB7FF"));

            holder.tv_type.setText("胜");
            holder.tv_type.setBackgroundResource(R.drawable.pk_ic_sheng);
        }else if("1".equals(result)){//负
            holder.tv_my_percent.setTextColor(Color.parseColor("#5AB7FF"));
            holder.tv_his_percent.setTextColor(Color.parseColor("#FF7B8D"));

            holder.tv_type.setText("负");
            holder.tv_type.setBackgroundResource(R.drawable.pk_ic_fu);
        }else{
            holder.tv_my_percent.setTextColor(Color.parseColor("#5AB7FF"));
            holder.tv_his_percent.setTextColor(Color.parseColor("#5AB7FF"));

            holder.tv_type.setText("平");
            holder.tv_type.setBackgroundResource(R.drawable.pk_ic_wait);
        }
    }

    /**
     * Holds the row's views; ButterKnife.bind in the constructor fills every annotated field.
     */
    static class HomeAllViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_sd)
        TextView tv_sd;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_his_name)
        TextView tv_his_name;
        @BindView(R.id.tv_his_percent)
        TextView tv_his_percent;
        @BindView(R.id.tv_my_name)
        TextView tv_my_name;
        @BindView(R.id.tv_my_percent)
        TextView tv_my_percent;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.iv_his)
        ImageView iv_his;
        @BindView(R.id.iv_my)
        ImageView iv_my;

        HomeAllViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
