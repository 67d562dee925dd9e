/*
 * Centered popup that renders a PK match result from a server JSONObject passed in by the caller.
 * The user's and rival's duration, correct count and score are shown side by side. The "result"
 * code then picks the headline, icon and whether the trophy and rank groups appear. onCreate does
 * all the rendering. onShow wires two buttons that dismiss the popup and report "0" (restart) or
 * "1" (back) through the shared OnSubmitClick callback.
 */
package com.talvitro.readbook.ui.pksai.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.xunlianying.OnSubmitClick;
import com.talvitro.readbook.util.Timeutils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class PkResultPopup extends CenterPopupView {


    /**
     * Result payload holding userMessage, rivalMessage, result, trophiesNum and an optional dan
     * object.
     */
    private JSONObject data;
    /**
     * Total question count, used as the denominator for both players; for example,
     * rightQuestionNum "7" with count "10" shows "7/10".
     */
    private String count;
    private OnSubmitClick submitClick;


    public PkResultPopup(@NonNull Context context) {
        super(context);
    }

    public PkResultPopup(@NonNull Context context, String count, JSONObject data, OnSubmitClick submitClick) {
        super(context);
        this.count = count;
        this.data = data;
        this.submitClick = submitClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Without data there is nothing to render, so the popup closes itself before any view is
        // looked up.
        if (data == null) {
            dismiss();
            return;
        }
        ImageView ivTop = findViewById(R.id.iv_top);
        ImageView ivDw = findViewById(R.id.iv_dw);
        Group gJb = findViewById(R.id.gr_jb);
        Group group = findViewById(R.id.gr_dw);
        TextView tvResult = findViewById(R.id.tv_result);
        TextView tvJb = findViewById(R.id.tv_jb);
        TextView tvDw = findViewById(R.id.tv_dw);
        TextView tvTime = findViewById(R.id.tv_time);
        TextView tvRightCount = findViewById(R.id.tv_right_count);
        TextView tvPercent = findViewById(R.id.tv_percent);
        TextView tvTime2 = findViewById(R.id.tv_time2);
        TextView tvRightCount2 = findViewById(R.id.tv_right_count2);
        TextView tvPercent2 = findViewById(R.id.tv_percent2);

        // Each side is filled only when its object is present; a missing side keeps the layout's
        // default text.
        JSONObject userMessage = data.getJSONObject("userMessage");
        if (userMessage != null) {
            String source = userMessage.getString("source");
            String rightQuestionNum = userMessage.getString("rightQuestionNum");
            // getIntValue yields 0 for a missing duration, which is then formatted by
            // Timeutils.getTime.
            tvTime.setText(Timeutils.getTime(userMessage.getIntValue("duration")));
            tvRightCount.setText(rightQuestionNum + "/" + count);
            tvPercent.setText(source);

        }
        JSONObject rivalMessage = data.getJSONObject("rivalMessage");
        if (rivalMessage != null) {
            String source = rivalMessage.getString("source");
            String rightQuestionNum = rivalMessage.getString("rightQuestionNum");
            tvTime2.setText(Timeutils.getTime(rivalMessage.getIntValue("duration")));
            tvRightCount2.setText(rightQuestionNum + "/" + count);
            tvPercent2.setText(source);
        }

        String result = data.getString("result");
        // String comparison against "0", "1" and "2"; any other value, or null, leaves the
        // headline, icon and groups at their layout defaults.
        if ("0".equals(result)) {
            tvResult.setText("太棒了！本次获得奖励");
            ivTop.setImageResource(R.drawable.pk_ic_win);
            gJb.setVisibility(VISIBLE);
            String trophiesNum = data.getString("trophiesNum");
            JSONObject dan = data.getJSONObject("dan");
            // The rank group appears only when the win payload carries a dan object with a name
            // and a relative image path.
            if (dan == null) {
                group.setVisibility(GONE);
            } else {
                group.setVisibility(VISIBLE);
                String img = dan.getString("img");
                tvDw.setText(dan.getString("name"));
                // Rank image path is joined to the CDN base URL, the same way PkDwPopup builds its
                // URL.
                Glide.with(getContext()).load("https://cdn.readbook.example/" + img).into(ivDw);
            }

            // Trophy text is the prefix followed by the raw trophiesNum string; for example, "3"
            // gives "奖杯X3".
            tvJb.setText("奖杯X" + trophiesNum);
        } else if ("1".equals(result)) {
            tvResult.setText("真遗憾，本次未获得奖励");
            ivTop.setImageResource(R.drawable.pk_ic_lose);
            // Loss and draw both hide the trophy and rank groups; they differ only in the headline
            // and icon.
            gJb.setVisibility(View.GONE);
            group.setVisibility(View.GONE);
        } else if ("2".equals(result)) {
            tvResult.setText("旗鼓相当，再接再厉");
            ivTop.setImageResource(R.drawable.pk_ic_pingju);
            gJb.setVisibility(View.GONE);
            group.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        findViewById(R.id.cv_restart).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // "0" tells the caller the user chose to restart; the back button below reports
                // "1" instead.
                submitClick.onSubSuccess("0", "");
            }
        });
        findViewById(R.id.cv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                submitClick.onSubSuccess("1", "");
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pk_result;
    }
}
