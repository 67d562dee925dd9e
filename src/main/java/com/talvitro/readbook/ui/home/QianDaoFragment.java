/*
 * Shows a sign-in screen: a strip of seven day cards, a balance text, a list of gold records and a
 * button that submits a sign-in. On start, initViewAndEvent sets up the list adapter and then
 * calls loadData, which sends a GET, parses the JSON reply with fastjson and, in one callback,
 * sets the button state, balance, list and cards. Tapping the button sends a second GET and, when
 * its status is 0, calls loadData again so the screen shows the new state. A reply with a nonzero
 * status shows the server's msg as an error toast, or a fixed network-failure text when msg is
 * empty.
 */
package com.talvitro.readbook.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.home.bean.QianDaoBean;
import com.talvitro.readbook.ui.home.bean.QianDaoHBean;
import com.talvitro.readbook.ui.home.viewbinder.QianDaoViewBinder;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTimeTool;
import com.tamsiree.rxkit.view.RxToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class QianDaoFragment extends BaseFragment {
    /**
     * List of gold records, filled by loadData through mAdapter; initView must have set its layout
     * manager and adapter before any reply arrives.
     */
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private CommonAdapter mAdapter;
    /**
     * cv1 to tv7 form seven groups of five views, one group per day card: the card, its image, an
     * overlay image shown only on signed days, the gold text and the date label. loadData gives
     * group N to the ten-argument initView for record index N-1.
     */
    @BindView(R.id.cv1)
    CardView cv1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv_q1)
    ImageView iv_q1;
    @BindView(R.id.tv_x1)
    TextView tv_x1;
    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.cv2)
    CardView cv2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv_q2)
    ImageView iv_q2;
    @BindView(R.id.tv_x2)
    TextView tv_x2;
    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.cv3)
    CardView cv3;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv_q3)
    ImageView iv_q3;
    @BindView(R.id.tv_x3)
    TextView tv_x3;
    @BindView(R.id.tv3)
    TextView tv3;

    @BindView(R.id.cv4)
    CardView cv4;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv_q4)
    ImageView iv_q4;
    @BindView(R.id.tv_x4)
    TextView tv_x4;
    @BindView(R.id.tv4)
    TextView tv4;

    @BindView(R.id.cv5)
    CardView cv5;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.iv_q5)
    ImageView iv_q5;
    @BindView(R.id.tv_x5)
    TextView tv_x5;
    @BindView(R.id.tv5)
    TextView tv5;

    @BindView(R.id.cv6)
    CardView cv6;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.iv_q6)
    ImageView iv_q6;
    @BindView(R.id.tv_x6)
    TextView tv_x6;
    @BindView(R.id.tv6)
    TextView tv6;

    @BindView(R.id.cv7)
    CardView cv7;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.iv_q7)
    ImageView iv_q7;
    @BindView(R.id.tv_x7)
    TextView tv_x7;
    @BindView(R.id.tv7)
    TextView tv7;

    /**
     * Shows goldAmount from the reply; it is left unchanged when that value is null or empty.
     */
    @BindView(R.id.tv_xb)
    TextView tv_xb;

    /**
     * Enabled only while the reply's ifSignIn is "0"; disabled with a different label otherwise.
     */
    @BindView(R.id.btn_qd)
    Button btn_qd;

    /**
     * Both the back icon and the title leave this screen through pop().
     */
    @OnClick({R.id.iv_back,R.id.tv_title})
    void clickBckImg(){
        pop();
    }
    /**
     * Sends the sign-in request; on status 0 it reloads everything through loadData instead of
     * editing views here, so the button and cards change state only after the server confirms it.
     * Any other status shows msg, or a fixed failure text when msg is null or empty.
     */
    @OnClick(R.id.btn_qd)
    void clickQd(){
        OkGo.<String>get("https://api.example/contentStyle/addUserSignIn").execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response!=null){
                    // A null parse result ends the callback silently, with no toast and no view
                    // change.
                    JSONObject object= JSON.parseObject(response.body());
                    if (object!=null){
                        if (object.getIntValue("status")==0) {
                            loadData();
                        }else {
                            if(RxDataTool.isNullString(object.getString("msg"))){
                                RxToast.error("签到失败，请检查网络");
                            }else {
                                RxToast.error(object.getString("msg"));
                            }
                        }
                    }
                }
            }
        });
    }
    /**
     * The factory attaches args as the fragment arguments; nothing in this class reads them.
     */
    public static QianDaoFragment newInstance(Bundle args) {
        QianDaoFragment fragment = new QianDaoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qiandao;
    }

    @Override
    protected void initInject() {
    }

    /**
     * initView must run before loadData because the reply callback writes into mAdapter.
     */
    @Override
    protected void initViewAndEvent() {
        // Asks for dark status-bar text and icons on this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        initView();
        loadData();
    }

    /**
     * Sets up the record list with a wrap-content linear layout and an adapter that renders
     * QianDaoHBean rows.
     */
    private void initView() {
        //声明布局管理器
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(_mActivity);
        //为RecyclerView添加 LinearLayoutManager
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new CommonAdapter();
        mAdapter.register(QianDaoHBean.class,new QianDaoViewBinder(0));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Fetches the whole screen state in one reply and applies it in this order: button state,
     * balance, record list, then day cards. Each part is skipped when its field is missing or
     * empty, so content from an earlier load stays on screen; a nonzero status only shows a toast.
     */
    private void loadData() {
        OkGo.<String>get("https://api.example/contentStyle/getUserSignInDetails").execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response!=null){
                    JSONObject object= JSON.parseObject(response.body());
                    if (object!=null){
                        if (object.getIntValue("status")==0) {
                            JSONObject data = object.getJSONObject("data");
                            if (data != null) {
                                String ifSignIn = data.getString("ifSignIn");
                                String goldAmount = data.getString("goldAmount");
                                JSONArray userGoldRecordList = data.getJSONArray("userGoldRecordList");
                                JSONArray userSignInRecordList = data.getJSONArray("userSignInRecordList");
                                // Any value other than "0", including a missing field, is treated
                                // as already signed in.
                                if ("0".equals(ifSignIn)) {
                                    btn_qd.setEnabled(true);
                                    btn_qd.setText("立即签到");
                                } else {
                                    btn_qd.setEnabled(false);
                                    btn_qd.setText("已签到");
                                }
                                if (!RxDataTool.isNullString(goldAmount))
                                    tv_xb.setText(goldAmount);
                                // An empty or missing list leaves the adapter's previous items in
                                // place; it does not clear them.
                                if (userGoldRecordList != null && userGoldRecordList.size() > 0) {
                                    int len = userGoldRecordList.size();
                                    // Each record becomes one QianDaoHBean with its four fields
                                    // read as strings; setItems followed by notifyDataSetChanged
                                    // redraws the whole list.
                                    List items = new ArrayList<>();
                                    for (int i = 0; i < len; i++) {
                                        JSONObject hObj = userGoldRecordList.getJSONObject(i);
                                        String goldNum = hObj.getString("goldNum");
                                        String userId = hObj.getString("userId");
                                        String type = hObj.getString("type");
                                        String createTime = hObj.getString("createTime");
                                        QianDaoHBean qianDaoHBean = new QianDaoHBean();
                                        qianDaoHBean.setGoldNum(goldNum);
                                        qianDaoHBean.setType(type);
                                        qianDaoHBean.setUserId(userId);
                                        qianDaoHBean.setCreateTime(createTime);
                                        items.add(qianDaoHBean);
                                    }
                                    mAdapter.setItems(items);
                                    mAdapter.notifyDataSetChanged();
                                }
                                if (userSignInRecordList != null && userSignInRecordList.size() > 0) {
                                    // Today's date as yyyy-MM-dd, compared by exact string
                                    // equality with each record's dateTime, so a dateTime that
                                    // carries a time part never matches.
                                    String curTime = RxTimeTool.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd"));
                                    int len = userSignInRecordList.size();
                                    List items = new ArrayList<>();
                                    // if_today stays true only until the record dated today is
                                    // seen, and it flips before that record's card is drawn. With
                                    // three records where the second is today, index 0 gets true,
                                    // and indexes 1 and 2 get false.
                                    boolean if_today = true;
                                    for (int i = 0; i < len; i++) {
                                        JSONObject hObj = userSignInRecordList.getJSONObject(i);
                                        String sgoldNum = hObj.getString("goldNum");
                                        String sifSignIn = hObj.getString("ifSignIn");
                                        String dateTime = hObj.getString("dateTime");
                                        if (if_today && curTime.equals(dateTime))
                                            if_today = false;
                                        QianDaoBean mHomeInfo = new QianDaoBean();
                                        mHomeInfo.setGoldNum(sgoldNum);
                                        mHomeInfo.setIfSignIn(sifSignIn);
                                        mHomeInfo.setDateTime(dateTime);
                                        items.add(mHomeInfo);
                                        // Only indexes 0 to 6 have a card. Records past the
                                        // seventh change no view, and with fewer than seven
                                        // records the remaining cards keep whatever they showed
                                        // before.
                                        if (i == 0) {
                                            initView(if_today, curTime, sgoldNum, sifSignIn, dateTime, cv1, iv1, iv_q1, tv_x1, tv1);
                                        } else if (i == 1) {
                                            initView(if_today, curTime, sgoldNum, sifSignIn, dateTime, cv2, iv2, iv_q2, tv_x2, tv2);
                                        } else if (i == 2) {
                                            initView(if_today, curTime, sgoldNum, sifSignIn, dateTime, cv3, iv3, iv_q3, tv_x3, tv3);
                                        } else if (i == 3) {
                                            initView(if_today, curTime, sgoldNum, sifSignIn, dateTime, cv4, iv4, iv_q4, tv_x4, tv4);
                                        } else if (i == 4) {
                                            initView(if_today, curTime, sgoldNum, sifSignIn, dateTime, cv5, iv5, iv_q5, tv_x5, tv5);
                                        } else if (i == 5) {
                                            initView(if_today, curTime, sgoldNum, sifSignIn, dateTime, cv6, iv6, iv_q6, tv_x6, tv6);
                                        } else if (i == 6) {
                                            initView(if_today, curTime, sgoldNum, sifSignIn, dateTime, cv7, iv7, iv_q7, tv_x7, tv7);
                                        }
                                    }
                                }
                            }
                        }else {
                            if(RxDataTool.isNullString(object.getString("msg"))){
                                RxToast.error("加载失败，请检查网络");
                            }else {
                                RxToast.error(object.getString("msg"));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Paints one day card. A signed day (sifSignIn "1") shows the overlay image, the signed
     * drawable and white gold text. An unsigned day gets a translucent white card (alpha 0x33)
     * with white text while if_today is true, and otherwise an opaque white card with #6674F5
     * text. Separately, the card whose dateTime equals curTime gets the today label in white;
     * every other label keeps its text and turns half-transparent white (alpha 0x80).
     */
    private void initView(boolean if_today,String curTime,String goldNum,String sifSignIn,String dateTime,CardView cv, ImageView iv,ImageView iv_q,TextView tv_x,TextView tv) {
        // goldNum is concatenated as is, so a null value shows as "+null".
        tv_x.setText("+"+goldNum);
        if ("1".equals(sifSignIn)){
            //显示签到
            iv_q.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.qd_bg_yiqian);
            tv_x.setTextColor(Color.parseColor("#ffffff"));
        }else {
            iv_q.setVisibility(View.INVISIBLE);
            if (if_today){
                tv_x.setTextColor(Color.parseColor("#ffffff"));
                cv.setCardBackgroundColor(Color.parseColor("#33ffffff"));
            }else {
                cv.setCardBackgroundColor(Color.parseColor("#ffffff"));
                tv_x.setTextColor(Color.parseColor("#6674F5"));
            }
        }
        if (curTime.equals(dateTime)){
            tv.setText("今天");
            tv.setTextColor(Color.parseColor("#ffffff"));
        }else {
            tv.setTextColor(Color.parseColor("#80ffffff"));
        }
    }
}
