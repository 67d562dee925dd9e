package com.talvitro.readbook.ui.card;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.mine.AreaBean;
import com.talvitro.readbook.model.event.WanShanEvent;
import com.talvitro.readbook.ui.mine.userinfo.AreaSchoolPopup;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds a study card to an account. Type 1 comes from a login whose account has no user yet (id is
 * the student id, pass its password); type 0 comes from a scanned card code (id is the card id).
 * The form asks for phone and SMS code, name, region and school, grade and class.
 */
public class BindCardFragment extends BaseFragment {

    private static final String ID = "id";
    private static final String PASS = "pass";
    private static final String TYPE = "type";

    @BindView(R.id.btn_msg)
    AppCompatButton btn_msg;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_nj)
    TextView tv_nj;
    @BindView(R.id.tv_bj)
    TextView tv_bj;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_name)
    EditText et_name;

    private String id;
    private String pass;
    private int type;
    //选中的省市区学校年级id，-1为未选
    private int shengId, shiId, quId, xuexiaoId, nianjiId;
    private TimeCount mTimeCount;

    public static BindCardFragment newInstance(String id, String pass, int type) {
        Bundle args = new Bundle();
        args.putString(ID, id);
        args.putString(PASS, pass);
        args.putInt(TYPE, type);
        BindCardFragment fragment = new BindCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_card;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initViewAndEvent() {
        EventBus.getDefault().register(this);
        id = getArguments().getString(ID);
        pass = getArguments().getString(PASS);
        type = getArguments().getInt(TYPE);
        shengId = -1;
        shiId = -1;
        quId = -1;
        xuexiaoId = -1;
        nianjiId = -1;
        mTimeCount = new TimeCount(new WeakReference<>(this), 60000, 1000);
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    /**
     * Sends the SMS code to the entered phone. The countdown starts only when the server returns
     * status 0.
     */
    @OnClick(R.id.btn_msg)
    void clickMsg() {
        String phone = et_phone.getText().toString().trim();
        if (RxDataTool.isNullString(phone)) {
            RxToast.warning("请输入手机号！");
            return;
        }
        hideSoftInput();
        OkGo.<String>post(UrlUtils.URL_SEND_DX + "/" + phone).tag(this).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                if (jsonObject.getIntValue("status") == 0) {
                    RxToast.success("验证码发送成功！");
                    if (mTimeCount != null) {
                        mTimeCount.start();
                    }
                } else {
                    RxToast.error("验证码发送失败");
                }
            }
        });
    }

    /**
     * Loads the provinces and opens the region and school sheet on them. The choice comes back as
     * a WanShanEvent of type 0.
     */
    @OnClick(R.id.tv_area)
    void clickArea() {
        OkGo.<String>post(UrlUtils.URL_AREA_QUERY + "/0").tag(this).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                if (jsonObject.getIntValue("status") == 0) {
                    List<MultiItemEntity> provinces = new ArrayList<>();
                    JSONArray arr = jsonObject.getJSONArray("data");
                    for (int i = 0; i < arr.size(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        AreaBean bean = new AreaBean();
                        bean.setSelect(false);
                        bean.setId(obj.getIntValue("id"));
                        bean.setName(obj.getString("name"));
                        // Type 0 marks a province.
                        bean.setType(0);
                        provinces.add(bean);
                    }
                    if (isAdded()) {
                        new XPopup.Builder(_mActivity)
                                .asCustom(new AreaSchoolPopup(_mActivity, provinces, 0))
                                .show();
                    }
                } else {
                    RxToast.error(jsonObject.getString("msg"));
                }
            }
        });
    }

    /**
     * Loads the grades and lets the user pick one from a list.
     */
    @OnClick(R.id.tv_nj)
    void clickNj() {
        OkGo.<String>post(UrlUtils.URL_CARD_Stage).tag(this).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                if (jsonObject.getIntValue("status") == 0) {
                    JSONArray arr = jsonObject.getJSONArray("data");
                    final int[] ids = new int[arr.size()];
                    final String[] names = new String[arr.size()];
                    for (int i = 0; i < arr.size(); i++) {
                        ids[i] = arr.getJSONObject(i).getIntValue("id");
                        names[i] = arr.getJSONObject(i).getString("name");
                    }
                    if (isAdded()) {
                        new XPopup.Builder(_mActivity).maxHeight(800).asCenterList("请选择年级", names, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                nianjiId = ids[position];
                                tv_nj.setText(text);
                            }
                        }).show();
                    }
                } else {
                    RxToast.error(jsonObject.getString("msg"));
                }
            }
        });
    }

    /**
     * The classes are the strings "1" to "100", as in InfoWsPopup.
     */
    @OnClick(R.id.tv_bj)
    void clickBj() {
        final String[] datas = new String[100];
        for (int i = 0; i < datas.length; i++) {
            datas[i] = "" + (i + 1);
        }
        new XPopup.Builder(_mActivity).maxHeight(800).asCenterList("请选择班级", datas, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                tv_bj.setText(text);
            }
        }).show();
    }

    /**
     * Checks every field, then binds: a scanned card by its card id, a login account by its student
     * id and password. Success returns to the login screen.
     */
    @OnClick(R.id.btn_login)
    void clickLogin() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String banji = tv_bj.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            RxToast.warning("请输入手机号！");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            RxToast.warning("请输入验证码！");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            RxToast.warning("请输入姓名！");
            return;
        }
        if (xuexiaoId < 0) {
            RxToast.warning("请选择地区和学校！");
            return;
        }
        if (nianjiId < 0) {
            RxToast.warning("请选择年级！");
            return;
        }
        if (TextUtils.isEmpty(banji)) {
            RxToast.warning("请选择班级！");
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("phone", phone);
        obj.put("code", code);
        obj.put("userName", name);
        obj.put("provinceId", shengId);
        obj.put("cityId", shiId);
        obj.put("countyId", quId);
        obj.put("schoolId", xuexiaoId);
        obj.put("gradeId", nianjiId);
        obj.put("clbum", banji);
        String url;
        if (type == 0) {
            obj.put("cardId", id);
            url = UrlUtils.URL_BIND_CARDID;
        } else {
            obj.put("id", id);
            obj.put("password", pass);
            url = UrlUtils.URL_BIND_CARD;
        }
        OkGo.<String>post(url).tag(this).upJson(obj.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                if (jsonObject.getIntValue("status") == 0) {
                    RxToast.success("绑定成功，请登录！");
                    pop();
                } else {
                    RxToast.error("绑定失败，" + jsonObject.getString("msg"));
                }
            }
        });
    }

    /**
     * The region sheet posts type 0 with the province, city, district and school it ended on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WanShanEvent event) {
        if (event.getType() == 0) {
            shengId = event.getShengId();
            shiId = event.getShiId();
            quId = event.getQuId();
            xuexiaoId = event.getXuexiaoId();
            tv_area.setText(event.getSheng() + event.getShi() + event.getQu() + " " + event.getXuexiao());
        }
    }

    @Override
    public void onDestroyView() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private static class TimeCount extends CountDownTimer {

        WeakReference<BindCardFragment> reference;

        TimeCount(WeakReference<BindCardFragment> mReference, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            reference = mReference;
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            reference.get().btn_msg.setClickable(false);//防止重复点击
            reference.get().btn_msg.setText(millisUntilFinished / 1000 + "秒重新获取");
        }

        @Override
        public void onFinish() {//计时完毕时触发
            reference.get().btn_msg.setClickable(true);
            reference.get().btn_msg.setText("获取验证码");
        }
    }
}
