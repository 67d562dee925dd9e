/*
 * Builds the personal-center tab: a profile header, a horizontal strip of recent play records, and
 * rows that open other pages, toggle a display mode, share, dial support or log out. Profile data
 * comes from one user-settings POST and is cached in the object field. initData fills that cache
 * during setup, onHiddenChanged fetches only while it is null, and the name, avatar and end-time
 * taps reuse it or fetch it before opening the info page. Every server reply is read the same way:
 * status 0 is success, status 2 forces a local logout, and any msg is toasted. Navigation casts
 * the parent to MainFragment and mode switching casts the activity to MainActivity, so the
 * fragment must be hosted under both.
 */
package com.talvitro.readbook.ui.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.event.InFoChanfeEvent;
import com.talvitro.readbook.model.event.LogoutEvent;
import com.talvitro.readbook.model.event.TabSelectedEvent;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.mine.card.CardFragment;
import com.talvitro.readbook.ui.mine.dingdan.MyDdFragment;
import com.talvitro.readbook.ui.mine.kecheng.bean.MyHisBean;
import com.talvitro.readbook.ui.mine.member.MemberFragment;
import com.talvitro.readbook.ui.mine.setting.SettingFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangFragment;
import com.talvitro.readbook.ui.mine.userinfo.UserInfoFragment;
import com.talvitro.readbook.ui.mine.youhui.MyYouHuiFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.ShareUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.DeboDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each navigation handler pushes a new page through the parent's start, so getParentFragment must
 * return a MainFragment or the cast throws ClassCastException.
 */
public class MineFragment extends BaseFragment {


    /**
     * iv_hy and tv_hy_type show the state of the mode flipped by clickMyHy, and onHiddenChanged
     * redraws them from the stored preference.
     */
    @BindView(R.id.iv_hy)
    ImageView iv_hy;
    @BindView(R.id.tv_hy_type)
    TextView tv_hy_type;
    @OnClick(R.id.iv_img_setting)
    void clickSetting(){
        ((MainFragment) getParentFragment()).start(new SettingFragment());
    }
    /**
     * Opens the user info page with the cached profile serialized to a JSON string. When nothing
     * is cached yet, it first fetches the profile, refreshes the header from the reply and then
     * opens the page. The avatar and end-time handlers below repeat this same flow.
     */
    @OnClick(R.id.tv_name)
    void clickName(){
        // Null means no status 0 reply has been cached yet. Once object is set, even to an empty
        // object, later taps open the page at once without a request.
        if(object==null){
            // tag(this) ties the request to this fragment, so OkGo can cancel every request
            // carrying that tag.
            OkGo.<String>post("https://userserver.example/User-Server/userSettingHx")
                    .tag(this)
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject json= JSON.parseObject(response.body());
                            // Only status 0 counts as success; every other status goes to the
                            // error branch.
                            if(json.getIntValue("status")==0){
                                // Caches the profile, so later taps and onEvent edits work on this
                                // object.
                                object=json.getJSONObject("data");
                                if(object!=null){
                                    String userName=object.getString("nickName");
                                    String avatar=object.getString("photoUrl");
                                    String birthday=object.getString("birthday");
                                    String motto=object.getString("motto");
                                    if(tvName!=null){
                                        tvName.setText(userName);
                                    }
                                    // getContext returns null once the fragment is detached, so
                                    // this check keeps Glide from being given a null context.
                                    if(getContext()!=null&&cvAvatar!=null){
                                        Glide.with(getContext()).load("https://media.example/"+avatar).into(cvAvatar);
                                    }
                                    // A null or empty motto leaves the sign text already shown.
                                    if(!RxDataTool.isNullString(motto)&&tvSign!=null){
                                        tvSign.setText(motto);
                                    }
                                }else{
                                    // A success reply without data still caches an empty object.
                                    // The info page then opens with no fields, and the next tap
                                    // does not fetch again.
                                    object=new JSONObject();
                                }
                                ((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance(object.toJSONString()));
                            }else{
                                // Status 2 logs the user out locally: it clears the app flag,
                                // starts the login screen in a new task and posts a LogoutEvent
                                // for subscribers.
                                if(2==json.getIntValue("status")){
                                    PreferenceUtils.setAppFlag(false);
                                    Intent intent = new Intent(_mActivity, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    EventBus.getDefault().post(new LogoutEvent());
                                }
                                // The server message is toasted for every failing status,
                                // including the status 2 logout.
                                if(json.getString("msg")!=null){
                                    RxToast.error(json.getString("msg"));
                                }
                            }
                        }
                        @Override
                        public void onError(Response<String> response) {
                            // The error toast is shown only after the base callback has handled
                            // the failure; no page is opened.
                            super.onError(response);
                            if(response.message()!=null){
                                RxToast.error("打开失败，原因：" + response.message());
                            }
                        }
                    });
        }else{
                ((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance(object.toJSONString()));
        }

    }
    /**
     * Same fetch-or-reuse flow as clickName, bound to the avatar image.
     */
    @OnClick(R.id.cv_avatar)
    void clickAvatar(){
        if(object==null){
            OkGo.<String>post("https://userserver.example/User-Server/userSettingHx")
                    .tag(this)
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject json= JSON.parseObject(response.body());
                            if(json.getIntValue("status")==0){
                                object=json.getJSONObject("data");
                                if(object!=null){
                                    String userName=object.getString("nickName");
                                    String avatar=object.getString("photoUrl");
                                    String birthday=object.getString("birthday");
                                    String motto=object.getString("motto");
                                    if(tvName!=null){
                                        tvName.setText(userName);
                                    }
                                    if(getContext()!=null&&cvAvatar!=null){
                                        Glide.with(getContext()).load("https://media.example/"+avatar).into(cvAvatar);
                                    }
                                    if(!RxDataTool.isNullString(motto)&&tvSign!=null){
                                        tvSign.setText(motto);
                                    }
                                }else {
                                    object = new JSONObject();
                                }
                                ((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance(object.toJSONString()));
                            }else{
                                if(2==json.getIntValue("status")){
                                    PreferenceUtils.setAppFlag(false);
                                    Intent intent = new Intent(_mActivity, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    EventBus.getDefault().post(new LogoutEvent());
                                }
                                if(json.getString("msg")!=null){
                                    RxToast.error(json.getString("msg"));
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if(response.message()!=null){
                                RxToast.error("打开失败，原因：" + response.message());
                            }
                        }
                    });
        }else{
            ((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance(object.toJSONString()));
        }
    }
    /**
     * Same fetch-or-reuse flow as clickName, bound to the end-time text.
     */
    @OnClick(R.id.tv_end_time)
    void clickEnter(){
        if(object==null){
            OkGo.<String>post("https://userserver.example/User-Server/userSettingHx")
                    .tag(this)
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject json= JSON.parseObject(response.body());
                            if(json.getIntValue("status")==0){
                                object=json.getJSONObject("data");
                                if(object!=null){
                                    String userName=object.getString("nickName");
                                    String avatar=object.getString("photoUrl");
                                    String birthday=object.getString("birthday");
                                    String motto=object.getString("motto");
                                    if(tvName!=null){
                                        tvName.setText(userName);
                                    }
                                    if(getContext()!=null&&cvAvatar!=null){
                                        Glide.with(getContext()).load("https://media.example/"+avatar).into(cvAvatar);
                                    }
                                    if(!RxDataTool.isNullString(motto)&&tvSign!=null){
                                        tvSign.setText(motto);
                                    }
                                }else {
                                    object = new JSONObject();
                                }
                                ((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance(object.toJSONString()));
                            }else{
                                if(2==json.getIntValue("status")){
                                    PreferenceUtils.setAppFlag(false);
                                    Intent intent = new Intent(_mActivity, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    EventBus.getDefault().post(new LogoutEvent());
                                }
                                if(json.getString("msg")!=null){
                                    RxToast.error(json.getString("msg"));
                                }
                            }
                        }
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if(response.message()!=null){
                                RxToast.error("打开失败，原因：" + response.message());
                            }
                        }
                    });
        }else{
            ((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance(object.toJSONString()));
        }
    }
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * cl_his wraps the history strip; getHis hides it when a successful reply holds no records.
     */
    @BindView(R.id.cl_his)
    ConstraintLayout cl_his;
    @BindView(R.id.rv_his)
    RecyclerView mRecyclerView;
    @BindView(R.id.cv_avatar)
    CircleImageView cvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    /**
     * Created in initView; getHis replaces all of its items on each successful reply.
     */
    private CommonAdapter mAdapter;
    /**
     * Cached profile JSON. It is null until a status 0 reply arrives, onEvent edits it, and it is
     * serialized whenever UserInfoFragment is opened.
     */
    private JSONObject object;
    /**
     * Each of these row handlers pushes a fresh page instance onto the parent fragment on every
     * tap.
     */
    @OnClick(R.id.rl_my_youhui)
    void clickMyQuanBao(){
        ((MainFragment) getParentFragment()).start(new MyYouHuiFragment());
    }
    @OnClick(R.id.rl_my_order)
    void clickMyDd(){
        ((MainFragment) getParentFragment()).start(new MyDdFragment());
    }
    @OnClick(R.id.rl_my_card)
    void clickMyCard(){
        ((MainFragment) getParentFragment()).start(new CardFragment());
    }

    @OnClick(R.id.rl_my_shoucang)
    void clickMyCollect(){
        ((MainFragment) getParentFragment()).start(new ShouCangFragment());
    }
    @OnClick(R.id.iv_become_vip)
    void clickMyVip(){
        ((MainFragment) getParentFragment()).start(new MemberFragment());
    }
    /**
     * Flips the stored flag between 0 and 1 and tells the activity to switch. A stored 0 becomes
     * 1, with changeToDay, the closed-eye icon and the first label. Any other value becomes 0,
     * with changeToNight, the open-eye icon and the second label. onHiddenChanged uses the same
     * pairing.
     */
    @OnClick(R.id.rl_my_hy)
    void clickMyHy(){
        if(PreferenceUtils.getTurnHy()==0){
            PreferenceUtils.setTurnHy(1);
            ((MainActivity)_mActivity).changeToDay();
            iv_hy.setImageResource(R.drawable.my_ic_noeyes);
            tv_hy_type.setText("未开启");
        }else{
            PreferenceUtils.setTurnHy(0);
            ((MainActivity)_mActivity).changeToNight();
            iv_hy.setImageResource(R.drawable.my_ic_eyes);
            tv_hy_type.setText("已开启");
        }
    }
    /**
     * Performs the same local logout as a status 2 reply, without any server request.
     */
    @OnClick(R.id.rl_my_logout)
    void clickMyLogout(){
        PreferenceUtils.setAppFlag(false);
        Intent intent = new Intent(_mActivity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        EventBus.getDefault().post(new LogoutEvent());
    }
    @OnClick(R.id.rl_my_server)
    void clickMyServer(){
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String message = e.getMessage();

        }
    }
    @OnClick(R.id.rl_my_share)
    void clickMyShare(){
        // Builds a web share with id "-1", type -1, the bundled share image and a fixed title and
        // description, then shows it over the host activity.
        new ShareUtils.ShareBuilder()
                .setId("-1")
                .setType(-1)
                .setResId(R.drawable.share_img)
                .setTitle("我在示例直播APP学习")
                .setDescription("邀请你一起来学习！")
                .setShareWebAction(_mActivity)
                .build()
                .show();
    }
    @OnClick(R.id.iv_his_more)
    void clickMyMore(){
        // Posts a TabSelectedEvent carrying 2 to any subscriber; this fragment does nothing else
        // on the tap.
        TabSelectedEvent event = new TabSelectedEvent(2);
        EventBus.getDefault().post(event);
    }

    @Override
    protected int getLayoutId() {
        // Every BindView and OnClick id in this class must exist in this layout.
        return R.layout.frag_mine;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * The order matters. Registering first lets onEvent receive edits as soon as the view exists.
     * initView runs before getHis, so the adapter is ready when the history reply arrives. The
     * profile and history requests then finish asynchronously, in either order.
     */
    @Override
    protected void initViewAndEvent() {
        EventBus.getDefault().register(this);
        // Requests dark status bar icons, passing 0.2f as the alpha argument.
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .init();
        initView();
        initData();
        getHis();
    }
    /**
     * Sets up the history strip: horizontal layout, spacing decoration and a multi-type adapter.
     */
    private void initView(){
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(_mActivity, LinearLayout.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DeboDecoration());
        mAdapter = new CommonAdapter();
        // Only MyHisBean items have a binder registered; HisViewBinder receives this fragment.
        mAdapter.register(MyHisBean.class, new HisViewBinder(this));
        mRecyclerView.setAdapter(mAdapter);
        // The cast relies on the default item animator, which is a SimpleItemAnimator. Turning off
        // change animations stops rows from cross-fading when the list is refreshed.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
    }
    /**
     * Loads the play records and replaces the whole list with them, in server order. Each record
     * copies five string fields into a MyHisBean. For example, a data array of 3 objects gives 3
     * items and a visible section, while an empty array gives 0 items and hides cl_his.
     */
    public void getHis(){
        OkGo.<String>get("https://currserver.example/curriculum/getPlayRecords")
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both the response and the parsed body are checked, so a null reply or an
                        // unparsable body changes nothing.
                        if(response!=null){
                            JSONObject json = JSON.parseObject(response.body());
                            if(json!=null){
                                JSONArray data=json.getJSONArray("data");

                                // Success needs status 0 and a data array. A status 0 reply
                                // without data goes to the else branch, where only msg, if
                                // present, is shown.
                                if(json.getIntValue("status")==0 && data!=null){
                                    Items items = new Items();
                                    int size = data.size();
                                    for (int i = 0; i < size; i++) {
                                        JSONObject obj = data.getJSONObject(i);
                                        MyHisBean myHisBean=new MyHisBean();
                                        myHisBean.setId(obj.getString("id"));
                                        myHisBean.setName(obj.getString("name"));
                                        myHisBean.setCreateTime(obj.getString("createTime"));
                                        myHisBean.setImg(obj.getString("img"));
                                        myHisBean.setType(obj.getString("type"));
                                        items.add(myHisBean);
                                    }
                                    if(mAdapter != null){
                                        mAdapter.setItems(items);
                                        // The whole list is swapped at once, so a full notify is
                                        // used instead of per-item updates.
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    // cl_his is null if the view was unbound before the reply, so
                                    // the visibility change is skipped.
                                    if(cl_his!=null){
                                        if(items.size()==0){
                                            cl_his.setVisibility(View.GONE);
                                        }else{
                                            cl_his.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }else {
                                    if(2==json.getIntValue("status")){
                                        PreferenceUtils.setAppFlag(false);
                                        Intent intent = new Intent(_mActivity, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        EventBus.getDefault().post(new LogoutEvent());
                                    }
                                    if(json.getString("msg")!=null){
                                        RxToast.error(json.getString("msg"));
                                    }
                                }

                            }
                        }
                    }
                });
    }
    /**
     * Runs when the fragment is shown or hidden among sibling fragments. On show, it redraws the
     * mode row from the stored flag and fetches the profile only if none is cached. Unlike the tap
     * flow, a success reply without data leaves object null, so the next show tries again.
     */
    @Override
    public void onHiddenChanged(boolean hidden){
        // When the fragment is not attached, everything is skipped, including the super call.
        if(isAdded()){
            super.onHiddenChanged(hidden);
            if(!hidden)
            {
                if(PreferenceUtils.getTurnHy()==0){
                    iv_hy.setImageResource(R.drawable.my_ic_eyes);
                    tv_hy_type.setText("已开启");
                }else{
                    iv_hy.setImageResource(R.drawable.my_ic_noeyes);
                    tv_hy_type.setText("未开启");
                }

                if(object==null){
                    OkGo.<String>post("https://userserver.example/User-Server/userSettingHx")
                            .tag(this)
                            .execute(new JsonCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    JSONObject json = JSON.parseObject(response.body());
                                    if (json.getIntValue("status") == 0) {
                                        object = json.getJSONObject("data");
                                        if (object != null) {
                                            String userName = object.getString("nickName");
                                            String avatar = object.getString("photoUrl");

                                            String motto = object.getString("motto");
                                            // The view fields can be null if the response arrives
                                            // after the view is unbound, hence the checks before
                                            // each use.
                                            if(tvName!=null){
                                                tvName.setText(userName);
                                            }
                                            if(getContext()!=null&&cvAvatar!=null){
                                                Glide.with(getContext()).load("https://media.example/" + avatar).into(cvAvatar);
                                            }
                                            if(!RxDataTool.isNullString(motto)&&tvSign!=null){
                                                tvSign.setText(motto);
                                            }
                                        }
                                    }else {
                                        if(2==json.getIntValue("status")){
                                            PreferenceUtils.setAppFlag(false);
                                            Intent intent = new Intent(_mActivity, LoginActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            EventBus.getDefault().post(new LogoutEvent());
                                        }
                                        if(json.getString("msg")!=null){
                                            RxToast.error(json.getString("msg"));
                                        }
                                    }
                                }
                            });
                }
            }
        }

    }
    /**
     * Always requests the profile and replaces the cache, even when one exists; setup and loadData
     * both call it. A status 0 reply without data sets object to null, so the next tap or show
     * fetches again. Transport errors are toasted with their message.
     */
    private void initData() {
            OkGo.<String>post("https://userserver.example/User-Server/userSettingHx")
                    .tag(this)
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject json= JSON.parseObject(response.body());
                            if(json.getIntValue("status")==0){
                                object=json.getJSONObject("data");
                                if(object!=null){
                                    String userName=object.getString("nickName");
                                    String avatar=object.getString("photoUrl");

                                    String motto=object.getString("motto");
                                    if(tvName!=null){
                                        tvName.setText(userName);
                                    }
                                    if(getContext()!=null&&cvAvatar!=null) {
                                        Glide.with(getContext()).load("https://media.example/" + avatar).into(cvAvatar);
                                    }
                                    if(!RxDataTool.isNullString(motto)&&tvSign!=null){
                                        tvSign.setText(motto);
                                    }
                                }
                            }else {
                                if(2==json.getIntValue("status")){
                                    PreferenceUtils.setAppFlag(false);
                                    Intent intent = new Intent(_mActivity, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    EventBus.getDefault().post(new LogoutEvent());
                                }
                                if(json.getString("msg")!=null){
                                    RxToast.error(json.getString("msg"));
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if(response.message()!=null){
                                RxToast.error("加载信息失败，原因：" + response.message());
                            }
                        }
                    });
    }
    /**
     * Applies profile edits posted from other screens, on the main thread. Empty fields are
     * skipped, so a partial event keeps the other values shown. The cached object takes the new
     * name and motto too, so the info page opened from it shows them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InFoChanfeEvent event) {
        // The avatar loads through the host activity, and the cached object keeps its old
        // photoUrl, since only the name and motto are written back.
        if(!TextUtils.isEmpty(event.getImageUrl())){
            String avatar = event.getImageUrl();  //个人图
            Glide.with(_mActivity).load("https://media.example/"+avatar).into(cvAvatar);
        }
        if(!TextUtils.isEmpty(event.getNickName())){
            tvName.setText(event.getNickName());
            // When no profile is cached yet, only the header changes.
            if(object!=null) object.put("nickName", event.getNickName());
        }
        if(!TextUtils.isEmpty(event.getSign())){
            tvSign.setText(event.getSign());
            if(object!=null) object.put("motto", event.getSign());
        }

    }

    /**
     * Shows the stored real name, or the stored user name when the real name is null or empty. It
     * reads preferences, not the profile cache, so a later profile reply can replace this text.
     */
    public void setName() {
        String realname= PreferenceUtils.getRealName();
        if (TextUtils.isEmpty(realname)){
            realname= PreferenceUtils.getUserName();
        }
        tvName.setText(realname);
    }
    /**
     * Public hook that refetches the profile; like initData, it always sends the request.
     */
    public void loadData(){
        initData();
    }
    @Override
    public void onDestroyView() {
        // Pairs with the register call in initViewAndEvent. EventBus rejects registering a
        // subscriber that is already registered, so without this the next view setup would fail.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
