/*
 * Renders comment rows for a multitype list and sends likes. onCreateViewHolder inflates
 * item_common, and the holder's bind call fills its view fields. onBindViewHolder then copies the
 * comment's values into those views and attaches a like listener. That listener builds its request
 * through likeRequest, which a subclass such as CommonClassViewBinder overrides to change the
 * endpoint, body and tag, while the handling of the reply stays here.
 */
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
import com.talvitro.readbook.model.bean.common.Common;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.view.RxToast;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One comment of a motivational class (type 0) or of a mentality FM (any other type): avatar,
 * name, time, text and likes. A tap on the like count sends a like to that type's endpoint.
 */
public class CommonViewBinder extends ItemViewBinder<Common, CommonViewBinder.CommonViewHolder> {

    /**
     * Set once by the constructor and read by likeRequest, both here and in CommonClassViewBinder,
     * which also sends it in the request body.
     */
    protected final int type;

    public CommonViewBinder(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    protected CommonViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_common, parent, false);
        return new CommonViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull CommonViewHolder holder, @NonNull Common item) {
        // The comment's avatar path is appended to a fixed base address, and the default avatar
        // shows until the image loads.
        Glide.with(holder.ivAvatar)
                .load("https://obs.example/" + item.getPhoto())
                .placeholder(R.drawable.default_avatar)
                .into(holder.ivAvatar);
        holder.tvName.setText(item.getName());
        holder.tvTime.setText(item.getCreateTime());
        holder.tvContent.setText(item.getContent());
        holder.tvZan.setText(item.getGreat() + "");
        // Set again on every bind, replacing the old listener, so a recycled row likes the comment
        // it now shows and not the one it showed before.
        holder.tvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeRequest(item).execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // fastjson's getIntValue reads a missing status as 0, so a reply
                                // body without one counts as a successful like.
                                JSONObject res = JSON.parseObject(response.body());
                                // Only a status 0 counts the like locally; anything else shows
                                // the server message.
                                if (res.getIntValue("status") == 0) {
                                    // The count is raised on the item and the whole list is
                                    // redrawn, which rebinds this row: a count of 4 shows as 5
                                    // without a new fetch.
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

    /**
     * The like request for one comment. Only exactly 0 selects the motivational endpoint, as in
     * CommonLiZhiFragment.
     */
    protected PostRequest<String> likeRequest(Common item) {
        JSONObject obj = new JSONObject();
        obj.put("id", item.getId());
        String url = type == 0 ? UrlUtils.URL_COMMON_ZAN_LZ : UrlUtils.URL_COMMON_ZAN_XL;
        // Tagged with the binder itself, whereas CommonClassViewBinder tags its request with its
        // fragment.
        return OkGo.<String>post(url)
                .tag(this)
                .upJson(obj.toJSONString());
    }

    static class CommonViewHolder extends RecyclerView.ViewHolder {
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

        CommonViewHolder(View itemView) {
            super(itemView);
            // bind fills the @BindView fields through
            // CommonViewBinder$CommonViewHolder_ViewBinding, so these fields must not be private.
            ButterKnife.bind(this, itemView);
        }
    }
}
