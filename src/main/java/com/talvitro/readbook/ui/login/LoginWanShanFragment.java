package com.talvitro.readbook.ui.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.mine.userinfo.ProfileForm;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;

/**
 * Profile completion after a login whose profile lacks grade, school or class. LoginFragment and
 * LoginDXFragment replace themselves with it, having stored the token. The name, region and school,
 * grade and class of ProfileForm go to URL_INFO_BUCHONG; once saved, the main screen opens.
 */
public class LoginWanShanFragment extends BaseFragment {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_nj)
    TextView tv_nj;
    @BindView(R.id.tv_bj)
    TextView tv_bj;

    private ProfileForm form;

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @OnClick(R.id.tv_area)
    void clickArea() {
        form.pickArea();
    }

    @OnClick(R.id.tv_nj)
    void clickNj() {
        form.pickGrade();
    }

    @OnClick(R.id.tv_bj)
    void clickBj() {
        form.pickClass();
    }

    /**
     * Sends the form once every field is given. As the course pages do after userInfoSupply, the
     * real name and class are kept for the sign-up checks.
     */
    @OnClick(R.id.btn_login)
    void clickCommit() {
        final JSONObject fields = form.fields();
        if (fields == null) {
            return;
        }
        OkGo.<String>post(UrlUtils.URL_INFO_BUCHONG).tag(this).upJson(fields.toJSONString())
                .execute(LoginHelper.answer("保存成功！", () -> {
                    PreferenceUtils.setRealName(fields.getString("userName"));
                    PreferenceUtils.setBanji(fields.getString("clbum"));
                    PreferenceUtils.setAppFlag(true);
                    if (getActivity() != null) {
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        getActivity().finish();
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_login_wanshan;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        form = new ProfileForm(this, et_name, tv_area, tv_nj, tv_bj);
    }

    @Override
    public void onDestroyView() {
        form.release();
        super.onDestroyView();
    }
}
