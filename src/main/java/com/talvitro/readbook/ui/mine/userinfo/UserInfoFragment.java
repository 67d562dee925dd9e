/*
 * Parses the profile once from the arguments into a fastjson object and draws four labels from it
 * through text(). Edits come back over the default EventBus and are sent to the server. On success
 * they are merged into that same object and the labels are redrawn. The fragment listens only
 * between initViewAndEvent and onDestroyView. An upload reply can still arrive after the views are
 * unbound, which is why the redraw checks tvNick first.
 */
package com.talvitro.readbook.ui.mine.userinfo;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.event.InFoChanfeEvent;
import com.talvitro.readbook.model.event.ProfileChangeEvent;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's profile page. MineFragment passes the cached userSettingHx (URL_GET_INFO) data as JSON
 * text, kept under "data": avatar, nickname, motto, birthday and school show from it. The nickname
 * and the motto open InfoBjFragment; the ProfileChangeEvent it posts is saved through
 * URL_INFO_UPLOAD, shown here and told to the Mine page with an InFoChanfeEvent.
 */
public class UserInfoFragment extends BaseFragment {

    /**
     * Set by UserInfoFragment_ViewBinding when the view is built and set back to null by its
     * unbind, so code that can run later must check them.
     */
    @BindView(R.id.cv_avatar)
    CircleImageView cvAvatar;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_motto)
    TextView tvMotto;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_school)
    TextView tvSchool;

    /**
     * Read by text() and changed in place after a save, so later show() calls reflect edits
     * without refetching the profile.
     */
    private JSONObject data;

    /**
     * The profile travels as JSON text so it fits in the Bundle; initViewAndEvent parses it back.
     */
    public static UserInfoFragment newInstance(String data) {
        Bundle args = new Bundle();
        args.putString("data", data);
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @OnClick(R.id.tv_nick)
    void clickNick() {
        // Type 0 selects the nickname; onEvent maps this same number back to the nickName key.
        start(InfoBjFragment.newInstance(0));
    }

    @OnClick(R.id.tv_motto)
    void clickMotto() {
        // onEvent treats any type other than 0 as the motto.
        start(InfoBjFragment.newInstance(1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_user_info;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Paired with the unregister in onDestroyView, so ProfileChangeEvents from InfoBjFragment
        // reach onEvent only while this view exists.
        EventBus.getDefault().register(this);
        // Must run before the first text() call, which reads data.
        data = JSON.parseObject(getArguments().getString("data"));
        Glide.with(this).load("https://media.example/" + text("photoUrl")).into(cvAvatar);
        show();
    }

    /** The field's text, "" when absent. */
    private String text(String key) {
        return data.getString(key) == null ? "" : data.getString(key);
    }

    private void show() {
        // Each label is a format resource with the value slotted in, so a blank field still shows
        // its caption.
        tvNick.setText(getString(R.string.account_nick, text("nickName")));
        tvMotto.setText(getString(R.string.account_motto, text("motto")));
        tvBirthday.setText(getString(R.string.account_birthday, text("birthday")));
        tvSchool.setText(getString(R.string.account_school, text("schoolName")));
    }

    /**
     * Saves the edited nickname (type 0) or motto; once the server takes it, the page and Mine
     * show it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ProfileChangeEvent event) {
        // The key serves as both the request field and the entry updated in data.
        final String key = event.getType() == 0 ? "nickName" : "motto";
        JSONObject param = new JSONObject();
        param.put(key, event.getContent());
        OkGo.<String>post(UrlUtils.URL_INFO_UPLOAD).tag(this).upJson(param.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject json = JSON.parseObject(response.body());
                // Status 0 is success; any other status shows the server's msg and leaves data and
                // the labels unchanged.
                if (json.getIntValue("status") == 0) {
                    RxToast.success("保存成功！");
                    data.put(key, event.getContent());
                    // The reply can arrive after the views were unbound; data is still updated,
                    // but nothing is drawn.
                    if (tvNick != null) {
                        show();
                    }
                    boolean nick = event.getType() == 0;
                    // Only the changed field is filled and the others are null, e.g. a nickname
                    // edit posts (null, newNick, null).
                    EventBus.getDefault().post(new InFoChanfeEvent(null, nick ? event.getContent() : null,
                            nick ? null : event.getContent()));
                } else {
                    RxToast.error(json.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Runs JsonCallback's own error handling before the toast.
                super.onError(response);
                RxToast.error("保存信息失败，请重试");
            }
        });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
