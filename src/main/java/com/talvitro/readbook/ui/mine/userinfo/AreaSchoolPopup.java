/*
 * Bottom sheet that lets the user pick either a province, city, district and school chain or, when
 * lxType is 2, only a grade, and posts the result on the EventBus. The list shows one level at a
 * time. The top-level rows come from normalData: provinces, or grades in grade mode. City,
 * district and school lists are fetched by POST with the parent id appended and cached in shiData,
 * quData and schoolData. AreaSchoolViewBinder renders the rows and on a tap writes the chosen name
 * and id into this popup's public fields, then calls the next get*List method, so those fields are
 * the shared selection state. The header tabs switch back to a cached level, the commit button
 * checks that every needed id is non-negative, and dismissal cancels pending requests.
 */
package com.talvitro.readbook.ui.mine.userinfo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.mine.AreaBean;
import com.talvitro.readbook.model.event.WanShanEvent;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.common.util.ConstraintUtil;
import com.common.util.SizeUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;

public class AreaSchoolPopup extends BottomPopupView {

    /**
     * Leaves normalData null and lxType at 0, so the popup runs in region mode with no top-level
     * rows unless the public normalData is assigned before it is shown.
     */
    public AreaSchoolPopup(@NonNull Context context) {
        super(context);
    }

    private RecyclerView recyclerView;
    private CommonAdapter adapter;
    /**
     * Top-level rows, shown on open and when the province tab is tapped; the constructor stores
     * the caller's list by reference.
     */
    public List<MultiItemEntity> normalData;
    //省市区数据
    public List<MultiItemEntity> shiData;
    /**
     * Cached district and school lists. Each is cleared before its refetch and on every show, so
     * an empty list means the tab has to fetch again.
     */
    public List<MultiItemEntity> quData;
    public List<MultiItemEntity> schoolData;
    public List<MultiItemEntity> njData;
    //省市区名称
    public String sheng, shi, qu, xuexiao, nianji;
    //选中的省市区id信息，默认是-1，就是非省市区
    public int shengId, shiId, quId, xuexiaoId, nianjiId;
    /**
     * 1dp underline view that seleIvIndex moves under the active header tab.
     */
    private TextView index;
    private TextView sheng_title, shi_title, qu_title, school_title, nj_title, tv_commit;
    private ConstraintLayout cl_title;


    //弹窗类型
    public int lxType;//2只有年级选择，其他为省市区学校

    /**
     * data becomes the top-level list. type is stored as lxType, where 2 selects grade-only mode
     * and commit then requires nianjiId.
     */
    public AreaSchoolPopup(@NonNull Context context, List<MultiItemEntity> data, int type) {
        super(context);
        this.normalData = data;
        this.lxType = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_area;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        index = findViewById(R.id.index);
        sheng_title = findViewById(R.id.sheng_title);
        shi_title = findViewById(R.id.shi_title);
        qu_title = findViewById(R.id.qu_title);
        school_title = findViewById(R.id.school_title);
        nj_title = findViewById(R.id.nj_title);
        tv_commit = findViewById(R.id.tv_commit);
        cl_title = findViewById(R.id.cl_title);
        recyclerView = findViewById(R.id.list);
        //初始化列表
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommonAdapter();
        // The binder gets this popup so row taps can write selections into its public fields and
        // start the next level's fetch.
        adapter.register(MultiItemEntity.class, new AreaSchoolViewBinder(this));
        recyclerView.setAdapter(adapter);

        // -1 marks "nothing selected". Commit rejects any needed id below 0, and the binder
        // highlights a row only when its id equals the stored one.
        shengId = -1;
        shiId = -1;
        quId = -1;
        xuexiaoId = -1;
        nianjiId = -1;

        // The grade tab appears only in grade mode; INVISIBLE rather than GONE keeps its space in
        // the title layout.
        if (lxType == 2) {
            nj_title.setVisibility(View.VISIBLE);
        } else {
            nj_title.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void onShow() {
        super.onShow();

        // Each show starts again at the top level. Lower-level caches and ids are reset, but
        // shengId, nianjiId and the stored names keep their values, so a province or grade picked
        // earlier stays highlighted.
        if (shiData != null) {
            shiData.clear();
        }

        if (quData != null) {
            quData.clear();
        }

        if (schoolData != null) {
            schoolData.clear();
        }

        shiId = -1;
        quId = -1;
        xuexiaoId = -1;

        clearView(sheng_title);
        if (adapter == null) {
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            adapter = new CommonAdapter();
            adapter.register(MultiItemEntity.class, new AreaSchoolViewBinder(this));
            recyclerView.setAdapter(adapter);
        }
        adapter.setItems(normalData);
        adapter.notifyDataSetChanged();

        // Listeners are reattached on each show; setOnClickListener replaces the earlier one, so
        // they do not pile up.
        sheng_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearView(sheng_title);
                adapter.setItems(normalData);
                adapter.notifyDataSetChanged();
            }
        });

        shi_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cached city list is reused only when a province is chosen and the list is
                // non-empty; otherwise cities are fetched for the current shengId.
                if (shengId >= 0 && shiData != null && shiData.size() > 0) {
                    clearView(shi_title);
                    adapter.setItems(shiData);
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                } else {
                    getShiList(shengId);
                }


            }
        });

        qu_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same rule one level down: the cached districts need a chosen city, otherwise
                // they are fetched for shiId.
                if (shiId >= 0 && quData != null && quData.size() > 0) {
                    clearView(qu_title);
                    adapter.setItems(quData);
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                } else {
                    getQuList(shiId);
                }

            }
        });

        school_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cached schools need a chosen district, otherwise they are fetched for quId.
                if (quId >= 0 && schoolData != null && schoolData.size() > 0) {
                    clearView(school_title);
                    adapter.setItems(schoolData);
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                } else {
                    getSchoolList(quId);
                }

            }
        });


        tv_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WanShanEvent event = new WanShanEvent();
                // Grade mode needs only a grade. Region mode needs province, city and district ids
                // to be 0 or more before the school is checked, so the region toast is shown ahead
                // of the school one.
                if (lxType == 2) {
                    if (nianjiId < 0) {
                        RxToast.error("请选择年级!");
                        return;
                    }
                    event.setNianji(nianji);
                    event.setNianjiId(nianjiId);
                    event.setType(2);

                } else {
                    if (shengId < 0 || shiId < 0 || quId < 0) {
                        RxToast.error("请选择省市区!");
                        return;
                    }
                    if (xuexiaoId < 0) {
                        RxToast.error("请选择学校!");
                        return;
                    }
                    event.setXuexiao(xuexiao);
                    event.setXuexiaoId(xuexiaoId);
                    event.setSheng(sheng);
                    event.setShengId(shengId);
                    event.setShi(shi);
                    event.setShiId(shiId);
                    event.setQu(qu);
                    event.setQuId(quId);
                    event.setType(0);
                }
                // Subscribers get a WanShanEvent whose type 2 carries only the grade fields and
                // whose type 0 carries the region and school fields; the popup closes 100 ms after
                // posting.
                EventBus.getDefault().post(event);
                delayDismiss(100);
            }
        });


    }

    /**
     * 获取市级列表
     *
     * @param id 省级id
     */
    public void getShiList(int id) {
        // Clearing the cache first means a failed reply or a non-zero status leaves it empty, so
        // the next city-tab tap fetches again instead of showing stale cities.
        if (shiData == null) {
            shiData = new ArrayList<>();
        }
        shiData.clear();
        // The city tab is underlined and darkened before any result arrives.
        clearView(shi_title);
        shi_title.setTextColor(getResources().getColor(R.color.base_222222));
        // The request is tagged with this popup so onDismiss can cancel it. Example: province id
        // 11 gives a POST to the region endpoint ending in /11, and each returned id and name
        // becomes an unselected AreaBean of type 1 (city).
        OkGo.<String>post("https://userserver.school.example/User-Server/queryRegionByPid/" + id)//
                .tag(this)//
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        JSONObject jsonObject = JSON.parseObject(body);
                        int status = jsonObject.getIntValue("status");//0为正常


                        if (status == 0) {
                            // A fresh Items list goes to the adapter, while shiData keeps the same
                            // beans for reuse by the tab.
                            Items shiItems = new Items();
                            JSONArray arr = jsonObject.getJSONArray("data");
                            for (int i = 0; i < arr.size(); i++) {
                                AreaBean allBean = new AreaBean();
                                JSONObject obj = arr.getJSONObject(i);
                                int areaId = obj.getIntValue("id");
                                String name = obj.getString("name");
                                allBean.setSelect(false);
                                allBean.setId(areaId);
                                allBean.setName(name);
                                allBean.setType(1);
                                shiData.add(allBean);
                                shiItems.add(allBean);
                            }

                            adapter.setItems(shiItems);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-zero status shows the server's msg text and leaves the current
                            // list on screen.
                            RxToast.error(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The toast appears only when the HTTP response carries a message.
                        if (response.message() != null)
                            RxToast.error("上传信息失败，请重试，原因：" + response.message());
                    }
                });
    }

    /**
     * Same flow as getShiList one level down: it uses the region-by-parent endpoint with the city
     * id, marks beans as type 2 and caches them in quData.
     */
    public void getQuList(int id) {
        if (quData == null) {
            quData = new ArrayList<>();
        }
        quData.clear();
        clearView(qu_title);
        qu_title.setTextColor(getResources().getColor(R.color.base_222222));
        OkGo.<String>post("https://userserver.school.example/User-Server/queryRegionByPid/" + id)//
                .tag(this)//
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        JSONObject jsonObject = JSON.parseObject(body);
                        int status = jsonObject.getIntValue("status");//0为正常


                        if (status == 0) {
                            Items quItems = new Items();
                            JSONArray arr = jsonObject.getJSONArray("data");
                            for (int i = 0; i < arr.size(); i++) {
                                AreaBean allBean = new AreaBean();
                                JSONObject obj = arr.getJSONObject(i);
                                int areaId = obj.getIntValue("id");
                                String name = obj.getString("name");
                                allBean.setSelect(false);
                                allBean.setId(areaId);
                                allBean.setName(name);
                                allBean.setType(2);
                                quData.add(allBean);
                                quItems.add(allBean);
                            }

                            adapter.setItems(quItems);
                            adapter.notifyDataSetChanged();
                        } else {
                            RxToast.error(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.message() != null)
                            RxToast.error("上传信息失败，请重试，原因：" + response.message());
                    }
                });
    }

    /**
     * Like getQuList, but it calls the school-by-area endpoint with the district id, reads the
     * schoolId and schoolname fields and marks beans as type 3.
     */
    public void getSchoolList(int id) {
        if (schoolData == null) {
            schoolData = new ArrayList<>();
        }
        schoolData.clear();
        clearView(school_title);
        school_title.setTextColor(getResources().getColor(R.color.base_222222));
        OkGo.<String>post("https://userserver.school.example/User-Server/querySchoolByArea/" + id)//
                .tag(this)//
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        JSONObject jsonObject = JSON.parseObject(body);
                        int status = jsonObject.getIntValue("status");//0为正常


                        if (status == 0) {
                            Items xuexiaoItems = new Items();
                            JSONArray arr = jsonObject.getJSONArray("data");
                            for (int i = 0; i < arr.size(); i++) {
                                AreaBean allBean = new AreaBean();
                                JSONObject obj = arr.getJSONObject(i);
                                int areaId = obj.getIntValue("schoolId");
                                String name = obj.getString("schoolname");
                                allBean.setSelect(false);
                                allBean.setId(areaId);
                                allBean.setName(name);
                                allBean.setType(3);
                                schoolData.add(allBean);
                                xuexiaoItems.add(allBean);
                            }

                            adapter.setItems(xuexiaoItems);
                            adapter.notifyDataSetChanged();
                        } else {
                            RxToast.error(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.message() != null)
                            RxToast.error("获取信息失败，请重试，原因：" + response.message());
                    }
                });
    }

    /**
     * Greys all four region tabs, then moves the underline to v; the grade tab is not recoloured
     * here.
     */
    private void clearView(TextView v) {
        sheng_title.setTextColor(getResources().getColor(R.color.upper_gray_dark));
        shi_title.setTextColor(getResources().getColor(R.color.upper_gray_dark));
        qu_title.setTextColor(getResources().getColor(R.color.upper_gray_dark));
        school_title.setTextColor(getResources().getColor(R.color.upper_gray_dark));
        seleIvIndex(v);
    }

    /**
     * Re-anchors the underline. Its constraints are cleared and its left and right edges are tied
     * to vi with width 0, so it stretches to vi's width. It sits just below sheng_title's bottom
     * and is 1dp tall, and beginWithAnim animates the move on commit.
     */
    private void seleIvIndex(TextView vi) {
        ConstraintUtil.ConstraintBegin constraintBegin;
        ConstraintUtil constraintUtil = new ConstraintUtil(cl_title);
        constraintBegin = constraintUtil.beginWithAnim();
        constraintBegin.clear(index.getId());
        constraintBegin.Left_toLeftOf(index.getId(), vi.getId());
        constraintBegin.Right_toRightOf(index.getId(), vi.getId());
        constraintBegin.Top_toBottomOf(index.getId(), sheng_title.getId());
        constraintBegin.setWidth(index.getId(), 0);
        constraintBegin.setHeight(index.getId(), SizeUtil.dp2px(1));
        constraintBegin.commit();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Cancels every OkGo request tagged with this popup, so late callbacks do not update a
        // dismissed list.
        OkGo.getInstance().cancelTag(this);
    }
}
