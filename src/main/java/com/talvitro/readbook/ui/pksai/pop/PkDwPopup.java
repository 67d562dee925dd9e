/*
 * Centered popup that fetches and shows the user's current PK rank name and image each time it
 * opens. The constructor's type picks the mode. Type 1 hides the progress line and shows a
 * promotion headline; any other value shows a current-rank headline plus how many trophies are
 * needed for the next rank. onCreate binds the views and sets the headline. onShow then starts
 * loadData and wires the dismiss button, and the response fills the fields bound earlier in
 * onCreate.
 */
package com.talvitro.readbook.ui.pksai.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.util.JsonCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;

public class PkDwPopup extends CenterPopupView{

    /**
     * Mode flag: 1 selects the promotion view. Any other value, including the 0 left by the
     * one-argument constructor, selects the current-rank view.
     */
    private int type;
    private ImageView iv_top;
    private TextView tv_next;
    private TextView tv_current;

    public PkDwPopup(@NonNull Context context) {
        super(context);
    }

    public PkDwPopup(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_top = findViewById(R.id.iv_top);
        TextView tv_t = findViewById(R.id.tv_t);
        tv_next = findViewById(R.id.tv_next);
        // Layout is chosen once at creation, so type must be set through the constructor before
        // the popup is shown.
        if (type ==1){
            tv_next.setVisibility(GONE);
            tv_t.setText("恭喜！你的段位晋升至");
        }else {
            tv_next.setVisibility(VISIBLE);
            tv_t.setText("当前段位");
        }

        tv_current = findViewById(R.id.tv_current);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Data is requested on every show, so reopening the same popup refreshes the rank.
        loadData();
        findViewById(R.id.btn_dis).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Plain GET with no parameters; the server response alone decides the rank shown.
     */
    private void loadData(){
        OkGo.<String>get("https://api.readbook.example/pkContest/getUserPkContentDetails")
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        if (object!=null){
                            if (object.getIntValue("status")==0){
                                JSONObject data = object.getJSONObject("data");
                                if (data!=null){
                                    String danName = data.getString("danName");
                                    String danImg = data.getString("danImg");
                                    // Trophy progress is only computed in the current-rank mode,
                                    // since tv_next is hidden when type is 1.
                                    if (type !=1){
                                        String trophiesAmount = data.getString("trophiesAmount");
                                        String trophiesNum = data.getString("trophiesNum");
                                        // An empty or missing value for either trophy field is
                                        // read as having no next rank, so the top-level message is
                                        // shown.
                                        if (RxDataTool.isNullString(trophiesAmount)||RxDataTool.isNullString(trophiesNum)){
                                            tv_next.setText("太厉害了！您已达到最高等级！");
                                        }else {
                                            // Trophies still needed = target minus owned. Example:
                                            // trophiesNum "30" and trophiesAmount "22" give 8,
                                            // shown together with the next rank name pname.
                                            int nedq = Integer.parseInt(trophiesNum) - Integer.parseInt(trophiesAmount);
                                            String pname = data.getString("pname");
                                            tv_next.setText("距离晋级"+"\""+pname+"\""+"还需奖杯"+nedq+"个");
                                        }
                                    }
                                    // danImg is a relative path joined to the CDN base URL before
                                    // Glide loads it into the top image.
                                    Glide.with(getContext()).load("https://cdn.readbook.example/" + danImg).into(iv_top);
                                    tv_current.setText(danName);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of the window height; for example, a 2000 px window gives a 1700
        // px maximum.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pk_dw;
    }
}
