/*
 * Renders one course-outline row for each ClassMuluBean in a multitype list. When the user is
 * enrolled, tapping a row opens the matching live room, replay or web page. onBindViewHolder
 * switches on the bean's type string to set the status label, time text, action label, play icon
 * and type icon. For types 1 and 4 it wires taps to starZb, and for type 3 to startLb. Both
 * launchers post the outline id to the backend, parse the fastjson reply and hand off through
 * mFragment to the live SDK, the playback SDK or ActivityWebView. Binding and the click callbacks
 * share payFor and classId.
 */
package com.talvitro.readbook.ui.cladetail.viewbinder;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.classDetail.ClassMuluBean;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.Timeutils;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.activity.ActivityWebView;

import me.drakeet.multitype.ItemViewBinder;

public class ClassMuluViewBinder extends ItemViewBinder<ClassMuluBean, ClassMuluViewBinder.ClassMuluViewHolder> {

    /**
     * Enrollment flag, compared against "1". Only that value shows the enrolled labels and lets
     * taps launch a room; any other value, null included, shows the not-enrolled label.
     */
    private  String payFor;
    /**
     * Course id. It goes to every room entry and web page as currId, while each row's own outline
     * id is passed separately.
     */
    private  String classId;
    /**
     * Host fragment. It supplies the context, starts activities and is checked with isAdded before
     * a network reply is acted on.
     */
    private ClassDetailFragment mFragment;
    public ClassMuluViewBinder(ClassDetailFragment fragment,String payFor,String classId){
        this.mFragment = fragment;
        this.payFor = payFor;
        this.classId = classId;
    }

    /**
     * Stores the new flag and rebinds every row through the adapter, so the labels switch at once.
     * Listeners that are already attached read the field only when tapped, so they follow the new
     * value too.
     */
    public void refreshPayfor(String payFor){
        this.payFor = payFor;
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected ClassMuluViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_class_mulu, parent, false);
        return new ClassMuluViewHolder(root);
    }

    /**
     * Type "0" is labelled not started, "1" live, "4" starting soon, "2" replay being generated
     * and "3" watch replay. Each branch styles its own case, and the name text is set last for
     * every row.
     */
    @Override
    protected void onBindViewHolder(ClassMuluViewHolder holder, ClassMuluBean classMuluBean) {
        String type = classMuluBean.getType();
        String name = classMuluBean.getName();
        // Holders are recycled, so any listener a previous row attached is cleared first. Types 0
        // and 2 attach none, and without this step a tap on them could launch another row's room.
        holder.itemView.setOnClickListener(null);
        holder.tvLook.setOnClickListener(null);
        if("0".equals(type)){
            String startTime = classMuluBean.getStartTime();
            // The start time becomes the format argument of the text_kk string resource, and the
            // result fills tvTimeAll.
            startTime = String.format(holder.tvTime.getContext().getResources().getString(R.string.text_kk), startTime);
            holder.tvTimeAll.setText(startTime);
            //未开播
            holder.tvTime.setText("未开课");
            holder.tvTime.setTextColor(holder.tvTime.getContext().getResources().getColor(R.color.base_999999));
            holder.tvTime.setBackgroundResource(R.drawable.bg_btn_gray);
            // A user who is not enrolled sees the grey not-enrolled label. An enrolled user sees
            // no action label, since there is nothing to join yet.
            if(!"1".equals(payFor)) {
                holder.tvLook.setText("尚未报名");
                holder.tvLook.setTextColor(holder.tvLook.getContext().getResources().getColor(R.color.base_999999));
                holder.tvLook.setVisibility(View.VISIBLE);
            }else{
                holder.tvLook.setVisibility(View.GONE);
            }
            holder.ivPlay.setVisibility(View.GONE);
            holder.ivType.setImageResource(R.drawable.course_ic_mulu2);
        }else if("1".equals(type) || "4".equals(type)){

            String startTime = classMuluBean.getStartTime();
            startTime = String.format(holder.tvTime.getContext().getResources().getString(R.string.text_kk), startTime);
            holder.tvTimeAll.setText(startTime);
            // Types 1 and 4 share styling and click handling. They differ only in the status text
            // chosen further down.
            holder.tvTime.setTextColor(Color.parseColor("#FF6478"));
            holder.tvTime.setBackgroundResource(R.drawable.bg_btn_red_light);

            if(!"1".equals(payFor)) {
                holder.tvLook.setText("尚未报名");
                holder.tvLook.setTextColor(holder.tvLook.getContext().getResources().getColor(R.color.base_999999));
                holder.tvLook.setVisibility(View.VISIBLE);
                holder.ivPlay.setVisibility(View.GONE);
            }else{
                holder.tvLook.setText("去上课");
                holder.tvLook.setTextColor(Color.parseColor("#FF6478"));
                holder.tvLook.setVisibility(View.VISIBLE);
                holder.ivPlay.setVisibility(View.VISIBLE);
            }
            if("1".equals(type)) {
                holder.tvTime.setText("直播中");
            }else {
                holder.tvTime.setText("即将开课");
            }
            holder.ivType.setImageResource(R.drawable.course_ic_mulu3);
            // The whole row and the action label both start the live room. payFor is checked at
            // tap time, so taps from a user who is not enrolled do nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if("1".equals(payFor)) {
                        // The bean and name captured here belong to this binding. The next bind of
                        // the holder replaces these listeners.
                        int id = classMuluBean.getId();
                        starZb(id,name);
                    }
                }
            });
            holder.tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if("1".equals(payFor)) {
                        int id = classMuluBean.getId();
                        starZb(id,name);
                    }
                }
            });
        }else if("2".equals(type)){
            String startTime = classMuluBean.getStartTime();
            startTime = String.format(holder.tvTime.getContext().getResources().getString(R.string.text_kk), startTime);
            holder.tvTimeAll.setText(startTime);
            //回放生成中
            holder.tvTime.setText("回放生成中");
            holder.tvTime.setTextColor(holder.tvTime.getContext().getResources().getColor(R.color.base_999999));
            holder.tvTime.setBackgroundResource(R.drawable.bg_btn_gray);

            // An enrolled user on a type-2 row sees neither the action label nor the play icon,
            // and no click listener is attached.
            if(!"1".equals(payFor)) {
                holder.tvLook.setText("尚未报名");
                holder.tvLook.setTextColor(holder.tvLook.getContext().getResources().getColor(R.color.base_999999));
                holder.tvLook.setVisibility(View.VISIBLE);
                holder.ivPlay.setVisibility(View.GONE);
            }else{
                holder.ivPlay.setVisibility(View.GONE);
                holder.tvLook.setVisibility(View.GONE);
            }
            holder.ivType.setImageResource(R.drawable.course_ic_mulu2);

        }else if("3".equals(type)){
            // Length is a decimal string that is parsed to int and formatted by Timeutils.getTime
            // into the duration text. tvTimeAll is set only when a length is present.
            String length = classMuluBean.getLength();
            if(length!=null){
                String time = Timeutils.getTime(Integer.parseInt(length));
                holder.tvTimeAll.setText(time);
            }
            if(!"1".equals(payFor)) {
                holder.tvLook.setText("尚未报名");
                holder.tvLook.setTextColor(holder.tvLook.getContext().getResources().getColor(R.color.base_999999));
                holder.tvLook.setVisibility(View.VISIBLE);
                holder.ivPlay.setVisibility(View.GONE);
            }else{
                // An enrolled replay row shows only the play icon. Tapping the row, or the hidden
                // label, opens the replay.
                holder.tvLook.setVisibility(View.GONE);
                holder.ivPlay.setVisibility(View.VISIBLE);
            }
            holder.tvTime.setText("看回放");
            holder.tvTime.setTextColor(Color.parseColor("#FF6478"));
            holder.tvTime.setBackgroundResource(R.drawable.bg_attention_red);

            holder.ivType.setImageResource(R.drawable.course_ic_mulu1);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if("1".equals(payFor)) {
                        int id = classMuluBean.getId();
                        startLb(id,name);

                    }
                }
            });
            holder.tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if("1".equals(payFor)) {
                        int id = classMuluBean.getId();
                        startLb(id,name);
                    }
                }
            });
        }
        holder.tvMuluName.setText(name);
    }
    /**
     * Fetches the replay URL for outline id and opens it. name serves only as the web page title.
     */
    private void startLb(int id,String name) {
        // tag(this) files the request under this binder, so OkGo can cancel it by that tag.
        OkGo.<String>post("https://api.app.example/curriculum/getUrl/"+id)
                .tag(this)
                .execute(new JsonCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());

                // Status 0 means data holds a URL; any other status shows msg in an error toast.
                // The attached check comes next because the reply may arrive after the fragment is
                // gone.
                if(jsonObject.getIntValue("status")==0){
                    if(mFragment==null||!mFragment.isAdded()){
                        return;
                    }
                    String url = jsonObject.getString("data");
                    // These player SDK settings are static, so they are set before the room is
                    // entered and stay in force for later playback in the process.
                    BJYPlayerSDK.CUSTOM_DOMAIN="YOUR_CUSTOM_DOMAIN";
                    Uri liveURI = Uri.parse(url);
                    String host = liveURI.getHost();
                    if (TextUtils.isEmpty(host)) {
                        return;
                    }
                    // The deploy type follows substrings of the host, tested in this order. For
                    // example, a host containing both "beta" and "test" gets Test, and a host with
                    // neither gets Product.
                    if (host.contains("test")) {
                        BJYPlayerSDK.DEPLOY_TYPE = PBConstants.LPDeployType.Test;
                    } else if (host.contains("beta")) {
                        BJYPlayerSDK.DEPLOY_TYPE = PBConstants.LPDeployType.Beta;
                    } else {
                        //非测试环境
                        BJYPlayerSDK.DEPLOY_TYPE = PBConstants.LPDeployType.Product;
                    }

                    // Hosts containing csslcloud.net are not played through the SDK. They open in
                    // ActivityWebView with liveType 1, where starZb passes 0.
                    if (host.contains("csslcloud.net")){
                        Intent intent = new Intent(mFragment.getActivity(), ActivityWebView.class);
                        intent.putExtra("URL", url);
                        intent.putExtra("title", name);
                        intent.putExtra("type", 0);
                        intent.putExtra("currId", classId);
                        intent.putExtra("outlineId", ""+id);
                        intent.putExtra("liveType",1);
                        mFragment.startActivity(intent);
                        return;
                    }

                    // The room values come from the URL query. Without classid or token the method
                    // returns with no message, and a missing session_id becomes "0". For example,
                    // a query of classid=12&token=ab enters room 12 with session "0".
                    String roomClassId = Uri.parse(url).getQueryParameter("classid");
                    String session_id = Uri.parse(url).getQueryParameter("session_id");
                    String token = Uri.parse(url).getQueryParameter("token");

                    if(TextUtils.isEmpty(roomClassId)||TextUtils.isEmpty(token)){
                        return;
                    }
                    if(TextUtils.isEmpty(session_id)){
                        session_id = "0";
                    }

                    // Enters the playback room, passing the course id and the outline id as
                    // strings alongside the parsed room values.
                    PBRoomUI.enterPBRoom(mFragment.getContext(), classId, ""+id, roomClassId, token,
                            session_id, -1, null, null);

                } else {
                    RxToast.error("打开房间失败"+jsonObject.getString("msg"));
                }

            }
            // The base handling runs first. A toast follows only when the response carries a
            // message.
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                if (response.message() != null)
                    RxToast.error("打开房间失败，原因：" + response.message());
            }

        });
    }

    /**
     * Fetches entry data for live outline id and joins the room. The color parameter receives the
     * row name from onBindViewHolder and is used only as the web page title.
     */
    private void starZb(int id,String color){
        OkGo.<String>post("https://api.app.example/curriculum/getcode/"+id)
                .tag(this)
                .execute(new JsonCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                // Unlike startLb, this checks the fragment first. A reply that arrives after the
                // fragment is detached shows a toast asking to reopen the page instead of acting.
                if (mFragment != null && mFragment.isAdded()) {
                    if (jsonObject != null && jsonObject.getIntValue("status") == 0) {
                        // 使用直播SDK进入直播间
                        LiveSDK.customEnvironmentPrefix = "YOUR_CUSTOM_DOMAIN";

                        JSONObject data = jsonObject.getJSONObject("data");
                        // When data.type is "1", entry uses the room id, a signed token and a
                        // student user model holding name, number, avatar and group. Any other
                        // type enters with the student_code join code, name and avatar only.
                        if("1".equals(data.getString("type"))){
                            String token = data.getString("sign");
                            String nick = data.getString("userName");
                            String userNumber = data.getString("userNumber");
                            String avatar = data.getString("userAvatar");
                            // An avatar without "http" is treated as a relative path and prefixed
                            // with the asset base URL, so "u/7.png" becomes that base followed by
                            // "u/7.png". Absolute URLs and null pass through unchanged.
                            if (avatar != null && !avatar.contains("http")) {
                                avatar = "https://assets.app.example/" + avatar;
                            }
                            long roomId = data.getLongValue("roomId");
                            int groupID = data.getIntValue("groupID");
                            LiveSDKWithUI.LiveRoomUserModel user = new LiveSDKWithUI.LiveRoomUserModel(nick, avatar, userNumber, LPConstants.LPUserType.Student, groupID);
                            // Entry errors reported through the SDK listener appear as a toast
                            // with the listener's message.
                            LiveSDKWithUI.enterRoom(mFragment.getContext(), classId, id+"", roomId, token, user
                                    , new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                        @Override
                                        public void onError(String message) {
                                            RxToast.error(message);
                                        }
                                    });
                        }else{
                            String token = data.getString("student_code");
                            String nick = data.getString("userName");
                            String avatar = data.getString("userAvatar");
                            if (avatar != null && !avatar.contains("http")) {
                                avatar = "https://assets.app.example/" + avatar;
                            }
                            LiveSDKWithUI.enterRoom(mFragment.getContext(), classId, id+"", token, nick, avatar
                                    , new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                        @Override
                                        public void onError(String message) {
                                            RxToast.error(message);
                                        }
                                    });
                        }
                    } else if(jsonObject != null && 3 == jsonObject.getIntValue("status")){

                        String url = jsonObject.getString("msg");
                        Intent intent = new Intent(mFragment.getActivity(), ActivityWebView.class);
                        intent.putExtra("URL", url);
                        intent.putExtra("title", color);
                        intent.putExtra("type", 0);
                        intent.putExtra("currId", classId);
                        intent.putExtra("outlineId", ""+id);
                        intent.putExtra("liveType",0);
                        mFragment.startActivity(intent);

                    }else{
                        // Any other status shows msg after the prefix, and nothing after it when
                        // the body parsed to null.
                        RxToast.error("打开房间失败," + (jsonObject != null ? jsonObject.getString("msg") : ""));
                    }
                } else {
                    RxToast.error("打开房间失败,请重新打开页面");
                }
            }
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                if (response.message() != null)
                    RxToast.error("打开房间失败，原因：" + response.message());
            }

        });

    }

    /**
     * ButterKnife.bind fills the six annotated views in the constructor, so they are set before
     * any bind. A missing id fails when the holder is created.
     */
    static class ClassMuluViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_mulu_name)
        TextView tvMuluName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_all)
        TextView tvTimeAll;
        @BindView(R.id.tv_look)
        TextView tvLook;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.iv_type)
        ImageView ivType;

        ClassMuluViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
