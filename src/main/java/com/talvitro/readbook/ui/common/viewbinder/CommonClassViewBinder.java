package com.talvitro.readbook.ui.common.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.common.Common;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One comment of a course (type 0) or a package (type 1): avatar, name, time, text and likes. A
 * tap on the like count sends a like for this comment.
 */
public class CommonClassViewBinder extends ItemViewBinder<Common, CommonClassViewBinder.CommonClassViewHolder> {

    private BaseFragment mFragment;
    private int type;

    public CommonClassViewBinder(BaseFragment fragment, int type) {
        this.mFragment = fragment;
        this.type = type;
    }

    @NonNull
    @Override
    protected CommonClassViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_common, parent, false);
        return new CommonClassViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull CommonClassViewHolder holder, @NonNull Common item) {
        Glide.with(holder.ivAvatar)
                .load("https://obs.example/" + item.getPhoto())
                .placeholder(R.drawable.default_avatar)
                .into(holder.ivAvatar);
        holder.tvName.setText(item.getName());
        holder.tvTime.setText(item.getCreateTime());
        holder.tvContent.setText(item.getContent());
        holder.tvZan.setText(item.getGreat() + "");
        holder.tvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject obj = new JSONObject();
                obj.put("id", item.getId());
                obj.put("type", type);
                OkGo.<String>post(UrlUtils.URL_COMMON_ZAN)
                        .tag(mFragment)
                        .upJson(obj.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject res = JSON.parseObject(response.body());
                                // Only a status 0 counts the like locally; anything else shows
                                // the server message.
                                if (res.getIntValue("status") == 0) {
                                    item.setGreat(item.getGreat() + 1);
                                    getAdapter().notifyDataSetChanged();
                                } else {
                                    RxToast.error(res.getString("msg"));
                                }
                            }
                        });
            }
        });
    }

    static class CommonClassViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_zan)
        TextView tvZan;

        CommonClassViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
