package com.talvitro.readbook.ui.mine.userinfo;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.mine.AreaBean;
import com.talvitro.readbook.model.event.WanShanEvent;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The profile fields that BindCardFragment and LoginWanShanFragment ask for (layout
 * frag_profile_fields): the real name, region and school from AreaSchoolPopup, the grade from
 * URL_CARD_Stage and the class from 1 to 100. It listens for the popup's WanShanEvent from its
 * making until release().
 */
public class ProfileForm {

    private final BaseFragment page;
    private final EditText etName;
    private final TextView tvArea;
    private final TextView tvNj;
    private final TextView tvBj;
    //选中的省市区学校年级id，-1为未选
    private int shengId = -1, shiId = -1, quId = -1, xuexiaoId = -1, nianjiId = -1;

    public ProfileForm(BaseFragment page, EditText etName, TextView tvArea, TextView tvNj, TextView tvBj) {
        this.page = page;
        this.etName = etName;
        this.tvArea = tvArea;
        this.tvNj = tvNj;
        this.tvBj = tvBj;
        EventBus.getDefault().register(this);
    }

    /**
     * Loads the provinces and opens the region and school sheet on them. The choice comes back as
     * a WanShanEvent of type 0.
     */
    public void pickArea() {
        OkGo.<String>post(UrlUtils.URL_AREA_QUERY + "/0").tag(page).execute(new JsonCallback() {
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
                    if (page.isAdded()) {
                        new XPopup.Builder(page.getActivity())
                                .asCustom(new AreaSchoolPopup(page.getActivity(), provinces, 0))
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
    public void pickGrade() {
        OkGo.<String>post(UrlUtils.URL_CARD_Stage).tag(page).execute(new JsonCallback() {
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
                    if (page.isAdded()) {
                        new XPopup.Builder(page.getActivity()).maxHeight(800).asCenterList("请选择年级", names, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                nianjiId = ids[position];
                                tvNj.setText(text);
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
    public void pickClass() {
        final String[] datas = new String[100];
        for (int i = 0; i < datas.length; i++) {
            datas[i] = "" + (i + 1);
        }
        new XPopup.Builder(page.getActivity()).maxHeight(800).asCenterList("请选择班级", datas, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                tvBj.setText(text);
            }
        }).show();
    }

    /**
     * The fields as userInfoSupply and the card binding take them (userName, the region ids,
     * schoolId, gradeId, clbum); null, with a warning shown, while one is missing.
     */
    public JSONObject fields() {
        String name = etName.getText().toString().trim();
        String banji = tvBj.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            RxToast.warning("请输入姓名！");
            return null;
        }
        if (xuexiaoId < 0) {
            RxToast.warning("请选择地区和学校！");
            return null;
        }
        if (nianjiId < 0) {
            RxToast.warning("请选择年级！");
            return null;
        }
        if (TextUtils.isEmpty(banji)) {
            RxToast.warning("请选择班级！");
            return null;
        }
        JSONObject obj = new JSONObject();
        obj.put("userName", name);
        obj.put("provinceId", shengId);
        obj.put("cityId", shiId);
        obj.put("countyId", quId);
        obj.put("schoolId", xuexiaoId);
        obj.put("gradeId", nianjiId);
        obj.put("clbum", banji);
        return obj;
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
            tvArea.setText(event.getSheng() + event.getShi() + event.getQu() + " " + event.getXuexiao());
        }
    }

    /** Stops listening; the page calls it as its view goes. */
    public void release() {
        EventBus.getDefault().unregister(this);
    }
}
