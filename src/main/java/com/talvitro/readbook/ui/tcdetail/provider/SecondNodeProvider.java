/*
 * Binds the lesson rows under each TcMuluBean chapter, showing the lesson name, its start time and
 * an action label. The label depends on payFor and on the lesson's type code. For enrolled users,
 * type "0" shows not started and types "1" and "4" offer live class. Type "2" shows replay in
 * progress and type "3" offers replay; other codes leave the label as laid out. Live taps post to
 * the getcode endpoint and then enter a LiveSDKWithUI room or open a web page. Replay taps post to
 * the getUrl endpoint and then open a web page or a PBRoomUI playback room. The constructor's
 * classId is passed as the course id to every entry path.
 */
package com.talvitro.readbook.ui.tcdetail.provider;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.tcdetail.CurriculumOutlines;
import com.talvitro.readbook.ui.tcdetail.TcMuluFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.activity.ActivityWebView;

/**
 * 展开第二级
 */
public class SecondNodeProvider extends BaseNodeProvider {

    /**
     * As in the textbook rows, only "1" unlocks any action; refreshPayfor changes it for rows
     * bound afterwards.
     */
    private String payFor;
    private TcMuluFragment tcMuluFragment;
    /**
     * Course id sent with every room entry and web view launch, alongside the lesson's own id.
     */
    private String classId;

    public SecondNodeProvider(TcMuluFragment tcMuluFragment, String payFor, String classId) {
        this.tcMuluFragment = tcMuluFragment;
        this.payFor = payFor;
        this.classId = classId;
    }

    public void refreshPayfor(String payFor) {
        this.payFor = payFor;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_expandable_courseware;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // Guards against a null node before the cast; the row is left as it was.
        if (data == null) return;
        CurriculumOutlines coursewareItem = (CurriculumOutlines) data;


        AppCompatTextView tvCourseware = helper.getView(R.id.item_expant_courseware);
        AppCompatTextView tvTime = helper.getView(R.id.item_expant_time);
        AppCompatTextView tvScan = helper.getView(R.id.item_expant_ck);


        tvCourseware.setText(coursewareItem.getName());
        String type = coursewareItem.getType();
        boolean jianyi = coursewareItem.isZk();
        // The start time is shown with the "开课" suffix, so a value such as "19:00" appears as
        // "19:00开课".
        tvTime.setText(coursewareItem.getStartTime() + "开课");
        if ("1".equals(payFor)) {
            // The type code picks one of four label states; codes outside "0" to "4" fall through
            // and get no text or listener.
            if ("0".equals(type)) {
                tvScan.setTextColor(tvScan.getContext().getResources().getColor(R.color.index_card_text_light));
                tvScan.setText("暂未开课");
                tvScan.setTextColor(tvScan.getContext().getResources().getColor(R.color.colorPrimary));
            } else if ("1".equals(type) || "4".equals(type)) {
                tvScan.setText("去上课");
                tvScan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The lesson id is read at click time from the node captured when the row
                        // was bound.
                        int id = coursewareItem.getId();
                        PostRequest<String> postRequect = OkGo.<String>post("https://api.readbook.example/curriculum/getcode/" + id)
                                .tag(this);
                        postRequect.execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String name = coursewareItem.getName();
                                JSONObject stringString = JSON.parseObject(response.body());
                                // Starting a room or activity needs a live context, so a detached
                                // fragment only gets a retry toast.
                                if (tcMuluFragment != null && tcMuluFragment.getActivity() != null) {
                                    if (stringString != null && stringString.getIntValue("status") == 0) {
                                        //直播公网版参数设置
                                        LiveSDK.customEnvironmentPrefix = "YOUR_BJY_DOMAIN_PREFIX";
                                        // Status 0 means data holds room credentials; the live
                                        // SDK's global environment prefix is set just before
                                        // entering.
                                        JSONObject data = stringString.getJSONObject("data");
                                        // A data type of "1" selects entry by room id, sign and
                                        // group; any other value uses the student_code form.
                                        if ("1".equals(data.getString("type"))) {
                                            String sign = data.getString("sign");
                                            String userName = data.getString("userName");
                                            String userNumber = data.getString("userNumber");//获取username和Number
                                            String userAvatar = data.getString("userAvatar");
                                            // A relative avatar path gets the CDN base prepended;
                                            // any value containing "http" is kept as is, and a
                                            // null avatar passes through unchanged.
                                            if (userAvatar != null && !userAvatar.contains("http")) {
                                                userAvatar = "https://cdn.readbook.example/" + userAvatar;
                                            }
                                            // fastjson's getLongValue and getIntValue give 0 when
                                            // the key is missing, so roomId and groupID default to
                                            // 0.
                                            long roomId = data.getLongValue("roomId");
                                            //groupId
                                            int groupID = data.getIntValue("groupID");

                                            //创建curr中数据配置模型
                                            LiveSDKWithUI.LiveRoomUserModel entity = new LiveSDKWithUI.LiveRoomUserModel(userName, userAvatar, userNumber, LPConstants.LPUserType.Student, groupID);
                                            // The lesson id is passed as a string, and entry
                                            // failures are reported to the user as a toast.
                                            LiveSDKWithUI.enterRoom(tcMuluFragment.getContext(), classId, "" + id, roomId, sign, entity, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                                @Override
                                                public void onError(String errorInfo) {
                                                    RxToast.error(errorInfo);
                                                }
                                            });
                                        } else {
                                            String student_code = data.getString("student_code");//获取student与name
                                            String userName = data.getString("userName");
                                            String userAvatar = data.getString("userAvatar");
                                            if (userAvatar != null && !userAvatar.contains("http")) {
                                                userAvatar = "https://cdn.readbook.example/" + userAvatar;
                                            }
                                            // The student_code path sends no room id or group; the
                                            // SDK receives code, name and avatar instead.
                                            LiveSDKWithUI.enterRoom(tcMuluFragment.getContext(), classId, "" + id, student_code, userName, userAvatar, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                                @Override
                                                public void onError(String errorInfo) {
                                                    RxToast.error(errorInfo);
                                                }
                                            });
                                        }
                                    } else if (stringString != null && 3 == stringString.getIntValue("status")) {
                                        // Status 3 means msg carries a page address, which opens
                                        // in ActivityWebView with liveType 0 and the course and
                                        // lesson ids.
                                        String url = stringString.getString("msg");
                                        Intent intent = new Intent(tcMuluFragment.getActivity(), ActivityWebView.class);
                                        intent.putExtra("URL", url);
                                        intent.putExtra("title", name);
                                        intent.putExtra("type", 0);
                                        intent.putExtra("currId", classId);
                                        intent.putExtra("outlineId", "" + id);
                                        intent.putExtra("liveType", 0);
                                        tcMuluFragment.startActivity(intent);

                                    } else {
                                        // Any other status shows the server msg, or only the
                                        // prefix when the body was not parsed.
                                        RxToast.error("打开房间失败" + (stringString != null ? stringString.getString("msg") : ""));
                                    }
                                } else {
                                    RxToast.error("打开房间失败,请重新打开页面");
                                }

                            }

                            @Override
                            public void onError(Response<String> response) {
                                // The base callback's handling runs first; the toast is added only
                                // when a message is present.
                                super.onError(response);
                                if (response.message() != null) {
                                    RxToast.error("打开房间失败，原因：" + response.message());
                                }
                            }
                        });
                    }
                });
            } else if ("2".equals(type)) {
                // Replay not ready yet: a label only, with no click action.
                tvScan.setText("回放生成中");
                tvScan.setTextColor(tvScan.getContext().getResources().getColor(R.color.colorPrimary));
            } else if ("3".equals(type)) {
                tvScan.setText("看回放");
                tvScan.setTextColor(tvScan.getContext().getResources().getColor(R.color.colorPrimary));
                tvScan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replay taps fetch a watch address for this lesson, and its host decides
                        // which player opens.
                        int id = coursewareItem.getId();
                        PostRequest<String> request = OkGo.<String>post("https://api.readbook.example/curriculum/getUrl/" + id)
                                .tag(this);
                        request.execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject json = JSON.parseObject(response.body());
                                // Status 0 means data is the replay watch address.
                                if (json.getIntValue("status") == 0) {
                                    String watchUrl = json.getString("data");
                                    BJYPlayerSDK.CUSTOM_DOMAIN = "YOUR_BJY_DOMAIN_PREFIX";
                                    // 按回放地址的主机名选择部署环境
                                    String host = Uri.parse(watchUrl).getHost();
                                    // A watch address without a host ends the handler silently,
                                    // with no toast.
                                    if (TextUtils.isEmpty(host)) return;
                                    // The order of checks matters: "test" is tested before "beta",
                                    // so a host containing both selects Test. The deploy type is
                                    // set even when the web view branch is taken.
                                    if (host.contains("test")) {
                                        BJYPlayerSDK.DEPLOY_TYPE = PBConstants.LPDeployType.Test;
                                    } else if (host.contains("beta")) {
                                        BJYPlayerSDK.DEPLOY_TYPE = PBConstants.LPDeployType.Beta;
                                    } else {
                                        BJYPlayerSDK.DEPLOY_TYPE = PBConstants.LPDeployType.Product;
                                    }
                                    // Hosts containing csslcloud.net play in the web view with
                                    // liveType 1 rather than in the playback SDK.
                                    if (host.contains("csslcloud.net")) {
                                        if (tcMuluFragment == null || tcMuluFragment.getActivity() == null) {
                                            RxToast.error("打开房间失败,请重新打开页面");
                                            return;
                                        }
                                        Intent intent = new Intent(tcMuluFragment.getActivity(), ActivityWebView.class);
                                        intent.putExtra("URL", watchUrl);
                                        intent.putExtra("title", coursewareItem.getName());
                                        intent.putExtra("type", 0);
                                        intent.putExtra("currId", classId);
                                        intent.putExtra("outlineId", "" + id);
                                        intent.putExtra("liveType", 1);
                                        tcMuluFragment.startActivity(intent);
                                    } else {
                                        // This local classId comes from the watch address's
                                        // "classid" parameter and shadows the field. That is why
                                        // the course id below is read through
                                        // SecondNodeProvider.this.
                                        String classId = Uri.parse(watchUrl).getQueryParameter("classid");
                                        String sessionId = Uri.parse(watchUrl).getQueryParameter("session_id");
                                        String token = Uri.parse(watchUrl).getQueryParameter("token");
                                        // Without a course id or a token the tap does nothing.
                                        if (TextUtils.isEmpty(SecondNodeProvider.this.classId) || TextUtils.isEmpty(token)) {
                                            return;
                                        } else {
                                            // A missing session_id parameter defaults to "0".
                                            if (TextUtils.isEmpty(sessionId)) {
                                                sessionId = "0";
                                            }
                                            // Passes the course id, then the lesson id, then the
                                            // room class id and token taken from the watch
                                            // address.
                                            PBRoomUI.enterPBRoom(tcMuluFragment.getContext(), SecondNodeProvider.this.classId, id + "", classId, token, sessionId, -1, null, null);
                                        }
                                    }
                                } else {
                                    // A non-zero status shows the server message after the failure
                                    // prefix.
                                    RxToast.error("打开房间失败" + json.getString("msg"));
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                if (response.message() != null) {
                                    RxToast.error("打开房间失败，原因：" + response.message());
                                }
                            }


                        });

                    }
                });
            }
        } else {
            // Not enrolled: the prompt is shown and no listener is attached in this branch.
            tvScan.setText("报名后可观看");
        }

    }

    /**
     * Intentionally empty because the label's own listener handles taps.
     */
    @Override
    public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
    }
}
