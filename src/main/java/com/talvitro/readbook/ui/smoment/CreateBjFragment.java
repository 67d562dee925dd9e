/*
 * Lets the user create a class or, when the arguments carry type "1", edit an existing one, then
 * posts the form as JSON to the server. initViewAndEvent fills the form from the arguments in edit
 * mode. The three permission handlers and the grade picker set qxType, gradeId and gradeName.
 * clickSub reads those fields and the text inputs, validates them and sends the request. Each
 * request is tagged with the fragment so that onDestroyView can cancel it.
 */
package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.home.bean.NavBean;
import com.talvitro.readbook.ui.smoment.pop.BxqbjCPopup;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

public class CreateBjFragment extends BaseFragment {

    @BindView(R.id.v4_bg)
    View v4_bg;
    @BindView(R.id.tv_nj_chose)
    TextView tv_nj_chose;
    @BindView(R.id.tv_bz)
    TextView tv_bz;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.et_bz)
    EditText et_bz;
    @BindView(R.id.iv_qx_t)
    ImageView iv_qx_t;
    @BindView(R.id.iv_qx_a)
    ImageView iv_qx_a;
    @BindView(R.id.iv_qx_c)
    ImageView iv_qx_c;

    /**
     * Set only from the arguments in edit mode or from the grade picker; if it is empty, clickSub
     * stops in either mode.
     */
    private String gradeId;
    private String gradeName;//年级名称
    /**
     * Holds "0", "1" or "2", the value sent as isShow, and each value pairs with one check icon
     * (c, a and t in that order). In create mode it stays null until a permission row is tapped,
     * and until then clickSub stops with a warning.
     */
    private String qxType;//通讯录查看权限类型

    /**
     * The arguments must not be null, because initViewAndEvent and clickSub call getArguments()
     * without a check. Type "1" selects edit mode, which reads the keys bjName, bjCount, qxType,
     * njId and njName.
     */
    public static CreateBjFragment newInstance(Bundle args) {
        CreateBjFragment fragment = new CreateBjFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_create_bj;
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // In edit mode the form is prefilled and the teacher-note row is hidden, since the edit
        // request neither needs nor sends a note.
        if ("1".equals(getArguments().getString("type"))) {//修改传入数据
            getArguments().getString("bjId");
            String bjName = getArguments().getString("bjName");
            String bjCount = getArguments().getString("bjCount");
            qxType = getArguments().getString("qxType");
            gradeId = getArguments().getString("njId");
            gradeName = getArguments().getString("njName");

            v4_bg.setVisibility(View.GONE);
            tv_bz.setVisibility(View.GONE);
            et_bz.setVisibility(View.GONE);
            // An empty or missing count or grade name leaves the layout's existing text in place
            // instead of blanking it.
            if (!RxDataTool.isNullString(bjCount)) {
                et_count.setText(bjCount);
            }
            if (!RxDataTool.isNullString(gradeName)) {
                tv_nj_chose.setText(gradeName);
            }
            et_name.setText(bjName);

            // Only one icon is made visible here, and any other qxType value, including null,
            // shows none.
            if ("0".equals(qxType)) {
                iv_qx_c.setVisibility(View.VISIBLE);
            } else if ("1".equals(qxType)) {
                iv_qx_a.setVisibility(View.VISIBLE);
            } else if ("2".equals(qxType)) {
                iv_qx_t.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels every request posted with tag(this) before the view is torn down, so a late
        // response cannot touch these views or pop the fragment after its layout is gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    @OnClick({R.id.iv_back})
    void clickBckImg() {
        pop();
    }

    /**
     * The label and its background row both select the same permission. Each of the three handlers
     * shows its own icon and hides the other two, so exactly one is visible.
     */
    @OnClick({R.id.tv_qx_t, R.id.v5_bg})
    void clickQxT() {
        qxType = "2";
        iv_qx_t.setVisibility(View.VISIBLE);
        iv_qx_a.setVisibility(View.INVISIBLE);
        iv_qx_c.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.tv_qx_a, R.id.v6_bg})
    void clickQxA() {
        qxType = "1";
        iv_qx_t.setVisibility(View.INVISIBLE);
        iv_qx_a.setVisibility(View.VISIBLE);
        iv_qx_c.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.tv_qx_c, R.id.v7_bg})
    void clickQxC() {
        qxType = "0";
        iv_qx_t.setVisibility(View.INVISIBLE);
        iv_qx_a.setVisibility(View.INVISIBLE);
        iv_qx_c.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_nj_chose})
    void clickChoseNj() {
        // Drops the first stored entry before building the list, so the stored list must hold at
        // least one entry. Names go into ss in the same order as nj, which lets the chosen
        // position index nj directly. For example, a stored list [A, B, C] becomes [B, C], and
        // choosing position 1 takes C's id and name.
        List<NavBean> nj = PreferenceUtils.getNjItems();
        nj.remove(0);
        int size = nj.size();
        String[] ss = new String[size];
        for (int i = 0; i < nj.size(); i++) {
            ss[i] = nj.get(i).getName();
        }
        new XPopup.Builder(getContext())
                .maxHeight(800)
                .asCenterList("请选择年级", ss,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Appending "" turns the id into the string form that is later
                                // sent as gradeId.
                                gradeId = nj.get(position).getId() + "";
                                gradeName = nj.get(position).getName();
                                tv_nj_chose.setText(nj.get(position).getName());
                            }
                        })
                .show();
    }

    @OnClick({R.id.tv_sub})
    void clickSub() {
        // Because of trimming, input made only of spaces counts as empty in the checks below.
        String bjName = et_name.getText().toString().trim();
        String count = et_count.getText().toString().trim();
        // The checks run in order, and the first failure shows its warning and returns. So each
        // tap shows at most one warning, and no request is sent until every check passes.
        if ("1".equals(getArguments().getString("type"))) {//修改
            String bjId = getArguments().getString("bjId");
            if (RxDataTool.isNullString(bjName)) {
                RxToast.warning("请输入班级名称！");
                return;
            }
            if (RxDataTool.isNullString(gradeId)) {
                RxToast.warning("请选择年级！");
                return;
            }
            if (RxDataTool.isNullString(count)) {
                RxToast.warning("请设置学生数量！");
                return;
            }
            if (RxDataTool.isNullString(qxType)) {
                RxToast.warning("请设置通讯录查看权限！");
                return;
            }
            // The edit payload carries the class id and leaves out classIdentity, while the create
            // payload below does the reverse.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", bjId);
            jsonObject.put("name", bjName);
            jsonObject.put("gradeId", gradeId);
            jsonObject.put("userNum", count);
            jsonObject.put("isShow", qxType);
            OkGo.<String>post("https://currserver.app.example/classRing/updateClassRingClass").tag(this)
                    .upJson(jsonObject.toJSONString())
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject jo = JSON.parseObject(response.body());
                            // Status 0 means success. Any other status shows the server's msg, or
                            // a generic retry text when msg is absent.
                            if (jo.getIntValue("status") == 0) {
                                RxToast.success("修改成功！");
                                // Hands the edited values back to the caller as the fragment
                                // result before popping. njName is the grade picked here, or the
                                // name from the arguments if the grade was left unchanged.
                                Bundle bundle = new Bundle();
                                bundle.putString("bjName", bjName);
                                bundle.putString("njName", gradeName);
                                bundle.putString("userNum", count);
                                bundle.putString("qxType", qxType);
                                setFragmentResult(RESULT_OK, bundle);
                                pop();
                            } else {
                                if (jo.getString("msg") != null) {
                                    RxToast.error(jo.getString("msg"));
                                } else {
                                    RxToast.error("请求失败，请稍后重试");
                                }
                            }
                        }
                    });
        } else {
            // Create mode also requires the teacher note, which is sent as classIdentity.
            String bz = et_bz.getText().toString().trim();
            if (RxDataTool.isNullString(bjName)) {
                RxToast.warning("请输入班级名称！");
                return;
            }
            if (RxDataTool.isNullString(gradeId)) {
                RxToast.warning("请选择年级！");
                return;
            }
            if (RxDataTool.isNullString(count)) {
                RxToast.warning("请设置学生数量！");
                return;
            }
            if (RxDataTool.isNullString(bz)) {
                RxToast.warning("请输入老师备注");
                return;
            }
            if (RxDataTool.isNullString(qxType)) {
                RxToast.warning("请设置通讯录查看权限！");
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", bjName);
            jsonObject.put("gradeId", gradeId);
            jsonObject.put("userNum", count);
            jsonObject.put("isShow", qxType);
            jsonObject.put("classIdentity", bz);
            OkGo.<String>post("https://currserver.app.example/classRing/addClassRingClass").tag(this)
                    .upJson(jsonObject.toJSONString())
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject jo = JSON.parseObject(response.body());
                            if (jo.getIntValue("status") == 0) {
                                // On success the fragment stays open and shows a popup that back
                                // presses and outside taps cannot close. The popup receives this
                                // fragment and a text made of the class name and the returned
                                // data, labelled as the class number.
                                new XPopup.Builder(mContext)
                                        .autoDismiss(false)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(new BxqbjCPopup(mContext, CreateBjFragment.this, bjName + "\n" + "班级编号：" + jo.getString("data")))
                                        .show();
                            } else {
                                if (jo.getString("msg") != null) {
                                    RxToast.error(jo.getString("msg"));
                                } else {
                                    RxToast.error("请求失败，请稍后重试");
                                }
                            }
                        }
                    });
        }
    }
}
