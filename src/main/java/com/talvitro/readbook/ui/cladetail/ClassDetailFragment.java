/*
 * Shows one course's detail screen. The presenter's data arrives in onDataUpdated, which fills the
 * header, chooses what the enrol button does from ustype, the price and any VIP discount, and
 * builds a mixed RecyclerView list of outline rows, an optional package card, intro images and
 * textbooks. jjIndex and zlIndex record where the second and third sections start in that list,
 * and both the three-tab indicator and the scroll listener use them to keep the tab and the list
 * position in step. Every enrol path first checks the stored real name and class, and asks for
 * them through a popup when either is empty. initViewAndEvent must run before any data arrives,
 * because it registers for EventBus and creates the adapter, the binders and containerHelper that
 * later code uses.
 */
package com.talvitro.readbook.ui.cladetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.model.bean.classDetail.ClassDetailBean;
import com.talvitro.readbook.model.bean.classDetail.ClassImgBean;
import com.talvitro.readbook.model.bean.classDetail.ClassJyBean;
import com.talvitro.readbook.model.bean.classDetail.ClassMuluBean;
import com.talvitro.readbook.model.bean.classDetail.ClassTcBean;
import com.talvitro.readbook.model.bean.classDetail.CurriculumPackage;
import com.talvitro.readbook.model.bean.classDetail.TitleBean;
import com.talvitro.readbook.model.event.LogoutEvent;
import com.talvitro.readbook.model.event.PayEvent;
import com.talvitro.readbook.ui.cladetail.pop.ClassDetailPopup;
import com.talvitro.readbook.ui.cladetail.viewbinder.ClassImgViewBinder;
import com.talvitro.readbook.ui.cladetail.viewbinder.ClassJyViewBinder;
import com.talvitro.readbook.ui.cladetail.viewbinder.ClassMuluViewBinder;
import com.talvitro.readbook.ui.cladetail.viewbinder.ClassTcPViewBinder;
import com.talvitro.readbook.ui.cladetail.viewbinder.ClassTitleViewBinder;
import com.talvitro.readbook.ui.classes.ClassDetailActivity;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.mine.dingdan.MyDdFragment;
import com.talvitro.readbook.ui.pay.BaoMingFragment;
import com.talvitro.readbook.ui.questionbank.QueTjFragment;
import com.talvitro.readbook.ui.tcdetail.TcDetailFragment;
import com.talvitro.readbook.ui.xunlianying.OnSubmitClick;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.ShareUtils;
import com.talvitro.readbook.widget.adapter.ClassDetailDecoration;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.talvitro.readbook.widget.banner.TcBannerAdapter;
import com.talvitro.readbook.widget.macgic.ColorFlipPagerTitleView;
import com.common.util.ScreenUtil;
import com.common.util.SizeUtil;
import com.common.util.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.activity.ActivityWebView;
import com.to.aboomy.pager2banner.Banner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of ClassDetailContract. The presenter is injected through the app's
 * fragment component in initInject, and it is told the course id before anything else runs.
 */
public class ClassDetailFragment extends BaseMvpFragment<ClassDetailPresenter> implements ClassDetailContract.View {
    /**
     * Bundle key for the course id, written by both newInstance overloads and read back in
     * initViewAndEvent.
     */
    private static final String CLASSID = "classid";

    @BindView(R.id.tv_cla_name)
    TextView tvClaName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_teacher)
    ImageView ivTeacher;
    @BindView(R.id.tv_tea_name)
    TextView tvTeaName;
    @BindView(R.id.tv_bm_count)
    TextView tvBmCount;
    @BindView(R.id.btn_bm)
    AppCompatButton btnBm;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_old)
    TextView tv_price_old;
    @BindView(R.id.v_old)
    View v_old;
    @BindView(R.id.tv_ml_count)
    TextView tv_ml_count;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rv_list)
    RecyclerView mRecycleView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_bacg)
    ImageView ivBacg;
    @BindView(R.id.tv_lx)
    TextView tv_lx;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.rl_zb)
    ConstraintLayout rl_zb;
    @BindView(R.id.tv_zb_type)
    TextView tv_zb_type;
    @BindView(R.id.tv_zb_name)
    TextView tv_zb_name;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    /**
     * Course id from the arguments. It is sent as currId or productId in requests and is handed to
     * the outline binder and the live SDK as a string.
     */
    private int classId;
    private WrapContentLinearLayoutManager manager;
    private CommonAdapter adapter;
    /**
     * The three tab titles, added once in initIndicator. The navigator adapter's getCount and
     * getTitleView read this list.
     */
    private List<String> mDataList;
    private int lastPos;
    /**
     * Packages from the latest data. When this list is non-empty, both enrol buttons open
     * showTcDialog instead of enrolling directly, and the dialog's banner and detail jump index
     * into it.
     */
    private List<CurriculumPackage> currs;
    /**
     * Discount string from the server. Where it is used, it is parsed as a double and the VIP
     * price is price × discount / 10, so "8" means 80 percent of the price.
     */
    private String vipDiscount;
    /**
     * ustype "1" is treated as enrolled everywhere in this class, and successful payment sets it
     * to "1" locally. collect is null or "0" for not collected and anything else for collected.
     * gradeId and subjectId are kept as strings only to pass on to QueTjFragment.
     */
    private String ustype, gradeId, subjectId, collect;
    private String regionType;

    /**
     * canScroll and scrollToPosition carry the second step of a two-step scroll from
     * moveToPosition to the next scroll-state change.
     */
    private boolean canScroll;
    private int scrollToPosition;

    /**
     * Raw price string. When ustype is not "1", onDataUpdated parses it with Double.parseDouble,
     * so in that case it has to hold a number. turnBaoMing sends it as "price".
     */
    private String strPrice;

    /**
     * Created on the first tap of the intro row and reused afterwards. onDataUpdated pushes the
     * new ustype into it when it exists.
     */
    private ClassDetailPopup detailPopup;

    private String productName;

    /**
     * Set true on a finger down and false on a tab click. Only while it is true does the scroll
     * listener change the selected tab, so a scroll started by a tab click does not flip tabs as
     * sections pass by.
     */
    private boolean isRecyclerScroll;

    /**
     * Outline count from the latest data, forwarded to BaoMingFragment as keshiCount.
     */
    private int keshiCount;

    private boolean refreshed = false;

    /**
     * Moves the indicator's selection by hand, because no ViewPager is attached to it. It is
     * created in initIndicator.
     */
    private FragmentContainerHelper containerHelper;

    /**
     * Both binders are kept as fields so that every data update can call refreshPayfor on them.
     * initRv builds them while ustype is still null.
     */
    private ClassJyViewBinder jyViewBinder;
    private ClassMuluViewBinder viewBinder;
    /**
     * Adapter positions where the tab-1 and tab-2 sections start. Both are 0 until data is laid
     * out, and they are equal when the course has no intro images.
     */
    private int jjIndex;
    private int zlIndex;
    /**
     * True only when the latest data has textbooks. When it is false, tab 2 moves only the
     * indicator and does not scroll the list.
     */
    private boolean mShouldScrollZl;

    /**
     * classImg is a comma-separated list of image paths, and each piece becomes one list row.
     */
    private String classImg, teacherImg;

    @OnClick(R.id.tv_top)
    void clickTop() {
        // Jumps without animation, so no scroll-state callback follows it to trigger the second
        // step of moveToPosition.
        mRecycleView.scrollToPosition(0);
    }


    @OnClick(R.id.btn_start)
    void clickStart() {
        // zbMl is non-null only after loadDataMl has found an outline of type "1" or "4".
        if (zbMl != null) {
            starZb(zbMl.getId(), zbMl.getName());
        }
    }

    @OnClick(R.id.iv_star)
    void clickStar() {
        // The local state and the icon flip before the request is sent, and neither request
        // callback touches them afterwards.
        if (collect == null || "0".equals(collect)) {
            collect = "1";
            ivStar.setImageResource(R.drawable.course_ic_shouc2);
        } else {
            collect = "0";
            ivStar.setImageResource(R.drawable.course_ic_shouc1);
        }
        // The request carries only the course id, not the new collect value.
        clickstar();
    }

    @OnClick(R.id.tv_lx)
    void clickLx() {
        // Only when ustype is "1" does this open the question page. Otherwise the tap does
        // nothing.
        if ("1".equals(ustype)) { //已报名可点击练习试题
            Bundle bundle = new Bundle();
            bundle.putString("gradeId", gradeId);
            bundle.putString("subjectId", subjectId);
            start(QueTjFragment.newInstance(bundle));
        }
    }

    @OnClick(R.id.iv_share)
    void clickShare() {
        // The shared item is identified by the course id with type 0.
        new ShareUtils.ShareBuilder()
                .setId(classId + "")
                .setType(0)
                .setResId(R.drawable.share_img)
                .setTitle("我正在直播课堂学习")
                .setDescription("快来和我一起上课吧！")
                .setShareWebAction(_mActivity).build().show();
    }

    /**
     * POSTs {"currId": classId} as JSON, tagged with this fragment. The success body is ignored
     * and the error path only defers to JsonCallback.
     */
    private void clickstar() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currId", classId);
        OkGo.<String>post("https://currserver.example/curriculum/insertCurrCollect")
                .tag(this)
                .upJson(jsonObject.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @OnClick(R.id.ll_kc_jj)
    void clickKcJj() {
        if (detailPopup == null) {
            // The popup captures ustype as it is at first creation. Later values reach it only
            // through refreshPayfor in onDataUpdated.
            detailPopup = (ClassDetailPopup) new XPopup.Builder(_mActivity).moveUpToKeyboard(false).hasShadowBg(true)
                    .asCustom(new ClassDetailPopup(_mActivity, this, classId, ustype));
        }
        detailPopup.show();
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    /**
     * Without a type argument, initViewAndEvent reads the default -1, so onDestroyView does not
     * touch the host activity.
     */
    public static ClassDetailFragment newInstance(int classId) {
        Bundle bundle = new Bundle();
        bundle.putInt(CLASSID, classId);
        ClassDetailFragment fragment = new ClassDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * When it is 1, onDestroyView casts the host to ClassDetailActivity and calls hidView, so that
     * overload may only be used inside that activity.
     */
    private int type;

    public static ClassDetailFragment newInstance(int classId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(CLASSID, classId);
        bundle.putInt("type", type);
        ClassDetailFragment fragment = new ClassDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_detail;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // The loading indicator stays up until onDataUpdated calls hidLoading(500). It is hidden
        // only on a non-null update.
        showLoading("");
        // Paired with the unregister in onDestroyView. onEvent(PayEvent) needs this registration
        // to receive payment results.
        EventBus.getDefault().register(this);
        // The tab bar starts hidden and appears only once the app bar has collapsed past half its
        // range.
        magicIndicator.setVisibility(View.INVISIBLE);
        keshiCount = 0;
        mDataList = new ArrayList<>();
        // The id is read before initRv, because the outline binder is built with classId.
        classId = getArguments().getInt(CLASSID);
        type = getArguments().getInt("type", -1);
        // The presenter is given the id before it loads anything.
        mPresenter.setClassId(classId); //设置课程id

        initRv();
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapse fraction: 0 when fully expanded and 1 when fully collapsed. For
                // example, an offset of -300 with a range of 600 gives 0.5, which takes the
                // collapsed branch. A range of 0 gives 0/0 = NaN, and because NaN < 0.5 is false,
                // the collapsed branch runs.
                float v = Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(appBarLayout.getTotalScrollRange());
                if (v < 0.5f) {
                    // The visibility check makes each switch happen once per crossing of the
                    // halfway point, not on every offset callback.
                    if (magicIndicator != null && magicIndicator.getVisibility() == View.VISIBLE) {
                        magicIndicator.setVisibility(View.INVISIBLE);
                        iv_back.setVisibility(View.VISIBLE);
                        ivStar.setVisibility(View.VISIBLE);
                        ivShare.setVisibility(View.VISIBLE);
                        toolbar.setBackgroundColor(Color.TRANSPARENT);
                        ImmersionBar.with(ClassDetailFragment.this).statusBarDarkFont(true).statusBarColorInt(Color.TRANSPARENT).addViewSupportTransformColor(toolbar).init();
                    }
                } else {
                    if (magicIndicator != null && magicIndicator.getVisibility() == View.INVISIBLE) {
                        iv_back.setVisibility(View.INVISIBLE);
                        magicIndicator.setVisibility(View.VISIBLE);
                        ivStar.setVisibility(View.INVISIBLE);
                        ivShare.setVisibility(View.INVISIBLE);
                        toolbar.setBackgroundColor(Color.WHITE);
                        ImmersionBar.with(ClassDetailFragment.this).statusBarDarkFont(true).statusBarColorInt(Color.WHITE).addViewSupportTransformColor(toolbar).init();
                    }
                }
            }
        });
        // Runs after initRv, because tab clicks use manager and mRecycleView.
        initIndicator();
    }

    private void initRv() {
        // Creates one adapter that picks its binder by item class, so the order of items in
        // onDataUpdated alone decides the section layout.
        manager = new WrapContentLinearLayoutManager(mContext);
        mRecycleView.setLayoutManager(manager);
        adapter = new CommonAdapter();
        // ustype is still null here. The real value reaches both binders through refreshPayfor on
        // each update.
        viewBinder = new ClassMuluViewBinder(this, ustype, classId + "");
        jyViewBinder = new ClassJyViewBinder(this, ustype);
        adapter.register(ClassTcBean.class, new ClassTcPViewBinder(this));
        adapter.register(ClassMuluBean.class, viewBinder);
        adapter.register(ClassImgBean.class, new ClassImgViewBinder());
        adapter.register(ClassJyBean.class, jyViewBinder);
        adapter.register(TitleBean.class, new ClassTitleViewBinder());
        mRecycleView.setAdapter(adapter);
        // The guard stops a repeat call on the same RecyclerView from stacking a second
        // decoration.
        if (mRecycleView.getItemDecorationCount() == 0) {
            mRecycleView.addItemDecoration(new ClassDetailDecoration());
        }
        // Returns false, so the RecyclerView still receives and handles the touch. The listener
        // only records that a user gesture began.
        mRecycleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 手指按下时标记为用户滑动，滚动时同步指示器
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isRecyclerScroll = true;
                }
                return false;
            }
        });
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isRecyclerScroll) {
                    // Maps the first visible row to a tab. For example, with 5 outline rows and 3
                    // intro images, jjIndex is 5 and zlIndex is 9 (title at 5, images at 6 to 8),
                    // so a first visible row of 7 selects tab 1. With no intro images the two
                    // indexes are equal and tab 1 is never chosen here.
                    int currentPos = manager.findFirstVisibleItemPosition();

                    if (currentPos >= zlIndex) {
                        containerHelper.handlePageSelected(2, true);
                    } else if (currentPos >= jjIndex) {
                        containerHelper.handlePageSelected(1, true);
                    } else {
                        containerHelper.handlePageSelected(0, true);
                    }
                    lastPos = currentPos;

                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second step of moveToPosition's far-target case. Once the smooth scroll has
                // brought the row on screen, this call finds it inside the visible range and
                // scrolls it to the top. The flag is cleared first, so this happens only once.
                if (canScroll) {
                    canScroll = false;
                    moveToPosition(manager, recyclerView, scrollToPosition);
                }
            }
        });

    }


    /**
     * Scrolls so that row pos ends at the top of the list. The method splits on whether pos is
     * above, inside or below the visible range, because smoothScrollToPosition alone stops once a
     * row below comes into view.
     */
    public void moveToPosition(WrapContentLinearLayoutManager manager, RecyclerView recyclerView, int pos) {
        // 第一个可见的位置
        int firstItem = manager.findFirstVisibleItemPosition();
        // 最后一个可见的位置
        int lastItem = manager.findLastVisibleItemPosition();
        // 然后区分情况
        if (pos <= firstItem) {
            // The target is at or above the first visible row, so scrolling to it brings it to the
            // top.
            recyclerView.smoothScrollToPosition(pos);
        } else if (pos <= lastItem) {
            // 当要置顶的项在当前显示的项中，计算出看要显示的某条顶部到RecyclerView顶部的距离
            // 调用RecyclerView的scrollBy来滑动
            int top = recyclerView.getChildAt(pos - firstItem).getTop();
            // The child index is relative to the first visible row. For example, with first 3 and
            // pos 5, child 2's top offset is the distance to scroll.
            recyclerView.smoothScrollBy(0, top);
        } else {
            // The target is below the screen. This scroll brings it into view, and the flags make
            // the next scroll-state change finish the job.
            recyclerView.smoothScrollToPosition(pos);
            scrollToPosition = pos;
            canScroll = true;
        }
    }

    /**
     * First outline with type "1" or "4". The start button and the live banner use it. It is only
     * assigned when a match is found.
     */
    private ClassMuluBean zbMl;

    private void loadDataMl(List<ClassMuluBean> curriculumOutlines) {
        if (curriculumOutlines != null) {
            // The count includes every outline row, whatever its type.
            setKeShi(curriculumOutlines.size());
            tv_ml_count.setText("共" + curriculumOutlines.size() + "课时");
            for (ClassMuluBean item : curriculumOutlines) {
                // Only the first match is kept, because of the break.
                if ("1".equals(item.getType()) || "4".equals(item.getType())) {
                    zbMl = item;
                    break;
                }
            }
            if (zbMl != null) {
                // Within this method the banner is shown only for enrolled users. It runs after
                // the enrolled branch in onDataUpdated has hidden rl_zb, so this choice is the one
                // that stays.
                if ("1".equals(ustype)) {
                    rl_zb.setVisibility(View.VISIBLE);
                } else {
                    rl_zb.setVisibility(View.GONE);
                }
                // Type "1" shows "直播中" and type "4" shows the other label.
                if ("1".equals(zbMl.getType())) {
                    tv_zb_type.setText("直播中");
                } else {
                    tv_zb_type.setText("即将开课");
                }
                tv_zb_name.setText(zbMl.getName());
            }
        } else {
            // A null outline list is treated like an empty one.
            tv_ml_count.setText("共0课时");
            setKeShi(0);
        }
    }

    private void initIndicator() {
        // The order of these titles must match the section order built in onDataUpdated: outline,
        // then intro, then textbooks.
        mDataList.add("目录");
        mDataList.add("简介");
        mDataList.add("资料");

        containerHelper = new FragmentContainerHelper();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title flips between the normal and selected colours as the helper changes
                // the selection.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setWidth(UIUtil.dip2px(context, 100));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.base_555555));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.base_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selects the tab first, then clears isRecyclerScroll so the programmatic
                        // scroll that follows cannot reselect tabs. The next finger down sets the
                        // flag again.
                        containerHelper.handlePageSelected(index, true);
                        isRecyclerScroll = false;
                        if (index == 0) {
                            moveToPosition(manager, mRecycleView, 0);
                        } else if (index == 1) {
                            moveToPosition(manager, mRecycleView, jjIndex);
                        } else if (index == 2) {
                            // Without textbooks, zlIndex may point at intro rows or sit past the
                            // end, so the scroll is skipped.
                            if (mShouldScrollZl) {
                                moveToPosition(manager, mRecycleView, zlIndex);
                            }
                        }
                    }
                });
                return simplePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 10dp line under the selected title instead of
                // stretching it to the title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 10));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 4));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getResources().getColor(R.color.colorPrimary));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        containerHelper.attachMagicIndicator(magicIndicator);
        // Marks the first tab as selected before any data arrives.
        containerHelper.handlePageSelected(0, true);
    }


    /**
     * Public setter for the outline count, so callers outside this class can also set the value
     * BaoMingFragment receives.
     */
    public void setKeShi(int keShi) {
        this.keshiCount = keShi;
    }

    @Override
    public void onDataUpdated(ClassDetailBean data) {
        // A null result is taken to mean the course is no longer available. The else branch shows
        // a warning and leaves the screen.
        if (data != null) {
            this.refreshed = true;
            hidLoading(500);
            // Both indexes are reset here and recomputed below from the rebuilt item list.
            jjIndex = 0;
            zlIndex = 0;
            regionType = data.getRegionType();
            String img = data.getImg();
            classImg = data.getIntroduceImg();
            teacherImg = data.getTeacherImg();

            vipDiscount = data.getVipDiscount();
            ustype = data.getUstype();
            // Concatenation turns the numeric ids into the strings that clickLx puts in its
            // Bundle.
            gradeId = data.getGradeId() + "";
            subjectId = data.getSubjectId() + "";
            if (detailPopup != null) {
                // Keeps an already built popup in step with the new enrolment state.
                detailPopup.refreshPayfor(ustype);
            }
            Glide.with(ClassDetailFragment.this)
                    .load("https://obs.example/" + data.getTeacherPhotograph())
                    .placeholder(R.drawable.default_avatar)
                    .into(ivTeacher);
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Scales the bitmap to the full screen width and caps the height. For example,
                    // a 720×480 bitmap on a 1080 px screen gives ratio 1.5 and 1080×720, and the
                    // height is then limited to dp2px(220), which is 660 px at density 3.
                    final int MAX_HEIGHT = SizeUtil.dp2px(220);
                    ivBacg.setImageBitmap(resource);
                    View child = ivBacg;
                    int screenWidth = ScreenUtil.getScreenWidth(child.getContext());
                    float ratio = (float) screenWidth / (float) resource.getWidth();
                    int displayWidth = (int) (ratio * resource.getWidth());
                    int displayHeight = (int) (ratio * resource.getHeight());

                    ViewGroup.LayoutParams ivLayoutParams = child.getLayoutParams();
                    ivLayoutParams.width = displayWidth;
                    ivLayoutParams.height = Math.min(displayHeight, MAX_HEIGHT);
                    child.setLayoutParams(ivLayoutParams);
                }
            };
            Glide.with(ClassDetailFragment.this)
                    .asBitmap()
                    .load("https://obs.example/" + img)
                    .into(target);

            // The icon follows the server's collect value on every update, which overrides any
            // local toggle made before.
            collect = data.getCollect();
            if (collect == null || "0".equals(collect)) {
                ivStar.setImageResource(R.drawable.course_ic_shouc1);
            } else {
                ivStar.setImageResource(R.drawable.course_ic_shouc2);
            }
            productName = data.getCourseName();
            tvClaName.setText(productName);
            // Both format strings take a single argument: the course start value and the purchase
            // count as a string.
            tvTime.setText(String.format(getResources().getString(R.string.text_kktm), data.getCurriculumStart()));
            tvTeaName.setText(data.getName());
            tvBmCount.setText(String.format(getResources().getString(R.string.text_ybm), data.getPurchaseJ() + ""));
            strPrice = data.getPrice();
            // Enrolled branch. It hides the bottom bar and the live banner, turns tv_lx into the
            // practice button and hides the price.
            if ("1".equals(ustype)) {
                btnBm.setText("已报名");
                rl_zb.setVisibility(View.GONE);//报名之后直接隐藏
                rl_bottom.setVisibility(View.GONE);
                Drawable drawable = ResourcesCompat.getDrawable(_mActivity.getResources(), R.drawable.aist_ic_zuoti, null);
                //这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_lx.setCompoundDrawablePadding(10);
                tv_lx.setCompoundDrawables(drawable, null, null, null);
                tv_lx.setBackgroundResource(R.drawable.bg_attention_red);
                tv_lx.setTextColor(Color.parseColor("#FF6478"));
                tv_lx.setText("练习");
                tv_lx.setPadding(20, 0, 20, 0);
                tvPrice.setTextColor(Color.GRAY);
                tvPrice.setText("￥" + strPrice);
                tvPrice.setVisibility(View.INVISIBLE);
            } else {
                rl_bottom.setVisibility(View.VISIBLE);
                rl_zb.setVisibility(View.GONE);
                // A price of zero or less takes the free path, whether or not a VIP discount
                // exists.
                if (Double.parseDouble(strPrice) <= 0) {
                    tvPrice.setVisibility(View.INVISIBLE);
                    RelativeLayout.LayoutParams layoutParas = (RelativeLayout.LayoutParams) btnBm.getLayoutParams();
                    layoutParas.width = SizeUtil.dp2px(120);
                    btnBm.setLayoutParams(layoutParas);
                    btnBm.setBackgroundColor(Color.parseColor("#0BE687"));
                    btnBm.setTextColor(Color.WHITE);
                    btnBm.setText("免费报名");
                    // Free enrol: with packages, the dialog opens with flag 0. Otherwise it goes
                    // straight to turnBaoMing, which sends the zero-price order.
                    btnBm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (currs != null && currs.size() != 0) {
                                showTcDialog(0, null);
                            } else {
                                turnBaoMing();
                            }
                        }
                    });
                } else {
                    tvPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                    // With a discount, the VIP price is shown next to the original. For example,
                    // price "199" with discount "8" gives 199 × 8 / 10 = 159.2, shown as
                    // "会员价：159.2".
                    if (!RxDataTool.isNullString(vipDiscount)) {

                        tv_price_old.setVisibility(View.VISIBLE);
                        v_old.setVisibility(View.VISIBLE);
                        double discount = Double.parseDouble(vipDiscount);
                        double price = Double.parseDouble(strPrice) * discount / 10;
                        BigDecimal b = new BigDecimal(price);
                        // Rounds half-up to two decimals. f1 is exactly 0 only when the product
                        // rounds to zero, for example a discount of "0" or a price below 0.005.
                        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (f1 == 0) {
                            tvPrice.setText("会员免费");
                        } else {
                            tvPrice.setText("会员价：" + f1);
                        }
                        tv_price_old.setText("原价：" + strPrice);
                    } else {
                        tvPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tvPrice.setText("￥" + strPrice);
                    }
                    tvPrice.setVisibility(View.VISIBLE);
                    btnBm.setText("立即报名");
                    // Paid enrol goes to the package dialog when there are packages. Otherwise it
                    // goes to the profile check, then to either a zero-price order (VIP discount
                    // "0") or BaoMingFragment.
                    btnBm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (currs != null && currs.size() != 0) {
                                showTcDialog(1, data);
                            } else {
                                String realName = PreferenceUtils.getRealName();
                                String banji = PreferenceUtils.getBanji();
                                // Either stored field being empty sends the user to fill in the
                                // profile. Enrolment does not continue after saving, so the user
                                // must tap again.
                                if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(banji)) {
                                    getdata();
                                } else {
                                    if (!RxDataTool.isNullString(vipDiscount)) {
                                        // A discount of 0 makes the VIP price zero, so the
                                        // free-order endpoint is used instead of the payment page.
                                        if (Double.parseDouble(vipDiscount) == 0) { //走零元购买接口
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("productId", classId);
                                            jsonObject.put("productType", "1");
                                            jsonObject.put("productName", productName);
                                            OkGo.<String>post("https://userserver.example/User-Server/payZero")
                                                    .upJson(jsonObject.toJSONString())
                                                    .execute(new JsonCallback() {

                                                        @Override
                                                        public void onSuccess(Response<String> response) {
                                                            // The response can arrive after the fragment has
                                                            // been detached. Nothing is touched in that case.
                                                            if (isAdded()) {
                                                                JSONObject res = JSON.parseObject(response.body());
                                                                // Status 0 marks the user enrolled locally and asks
                                                                // the presenter to load again.
                                                                if (res.getIntValue("status") == 0) {
                                                                    ustype = "1";
                                                                    if (getActivity() != null) {
                                                                        RxToast.success("报名成功！");
                                                                        btnBm.setText("已报名");
                                                                        tvPrice.setVisibility(View.INVISIBLE);
                                                                        mPresenter.loadData();
                                                                    } else {
                                                                        RxToast.error("报名成功，请从新刷新页面！");
                                                                    }

                                                                } else {
                                                                    // Status 2 clears the app flag, opens login in a new
                                                                    // task and broadcasts LogoutEvent. The failure toast
                                                                    // below still shows when msg is present.
                                                                    if (2 == res.getIntValue("status")) {
                                                                        PreferenceUtils.setAppFlag(false);
                                                                        //跳转到登录界面
                                                                        Intent intent = new Intent(_mActivity, LoginActivity.class);
                                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                        startActivity(intent);
                                                                        EventBus.getDefault().post(new LogoutEvent());
                                                                    }
                                                                    if (res.getString("msg") != null) {
                                                                        RxToast.error("报名失败，" + res.getString("msg"));
                                                                    }
                                                                }
                                                            }


                                                        }
                                                    });
                                        } else {
                                            // The course bean travels as Serializable, together
                                            // with type 1, the outline count, regionType and the
                                            // discount.
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("data", data);
                                            bundle.putInt("type", 1);
                                            bundle.putInt("keshiCount", keshiCount);
                                            bundle.putString("regionType", regionType);
                                            bundle.putString("vipDiscount", vipDiscount);

                                            start(BaoMingFragment.newInstance(bundle));
                                        }
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("data", data);
                                        bundle.putInt("type", 1);
                                        bundle.putInt("keshiCount", keshiCount);
                                        bundle.putString("regionType", regionType);
                                        bundle.putString("vipDiscount", vipDiscount);

                                        start(BaoMingFragment.newInstance(bundle));
                                    }
                                }
                            }
                        }
                    });
                }
            }
            // Runs after the price block, so its choice of rl_zb visibility overrides the one made
            // there.
            loadDataMl(data.getCurriculumOutlines());
            // Builds the list in tab order: outline rows, an optional package card, "课程介绍" plus
            // images, then "课程资料" plus textbooks.
            Items items = new Items();
            if (data.getCurriculumOutlines() != null) {
                items.addAll(data.getCurriculumOutlines());
            }
            jjIndex = items.size();
            // zlIndex starts equal to jjIndex, so without intro images tab 2 scrolls to the same
            // position as tab 1.
            zlIndex = jjIndex;
            currs = data.getCurriculumPackage();
            if (currs != null && currs.size() > 0) {
                ClassTcBean classTcBean = new ClassTcBean();
                classTcBean.setCurrs(currs);
                // The package card is counted in the first section, so jjIndex moves past it.
                items.add(classTcBean);
                jjIndex = items.size();
                zlIndex = jjIndex;
            }
            // Binders built before data existed receive the current ustype here on every update.
            viewBinder.refreshPayfor(ustype);
            jyViewBinder.refreshPayfor(ustype);

            if (!RxDataTool.isNullString(classImg)) {
                items.add(new TitleBean("课程介绍"));
                // Each comma-separated piece becomes one image row. For example, "a.png,b.png"
                // gives two rows after the title.
                for (String item : classImg.split(",")) {
                    items.add(new ClassImgBean(item));
                }
                // The textbook section starts right after the last image row.
                zlIndex = items.size();
            }
            if (data.getCurriculumTextbooks() != null && data.getCurriculumTextbooks().size() > 0) {
                mShouldScrollZl = true;
                items.add(new TitleBean("课程资料"));
                items.addAll(data.getCurriculumTextbooks());
            } else {
                mShouldScrollZl = false;
            }
            // Replaces the whole list and rebinds every row. Nothing is diffed.
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        } else {
            RxToast.warning("该课程已下架！");
            post(new Runnable() {
                @Override
                public void run() {
                    pop();
                }
            });
        }
    }

    /**
     * flag 0 is the free path and 1 the paid one. data is only read for flag 1.
     */
    private void showTcDialog(int flag, ClassDetailBean data) {
        final AlertDialog mTargetDialog = new AlertDialog.Builder(_mActivity).create();
        // The window is set up after show(), once the dialog has created it. setContentView then
        // replaces the dialog's own layout with the package layout.
        mTargetDialog.show();
        Window window = mTargetDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_tc);
            window.setGravity(Gravity.CENTER);
            //设置动画
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);

            // 透明背景，半透明遮罩
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Dims the screen behind the dialog to half strength, while the transparent background
            // lets the layout draw its own shape.
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
            //设置轮播
            Banner bannerLayout = window.findViewById(R.id.banner);
            bannerLayout.setAutoPlay(false);
            // Pages follow the order of currs, and auto-play is off so the page only changes when
            // the user swipes.
            TcBannerAdapter adapter1 = new TcBannerAdapter();
            adapter1.setList(currs);
            bannerLayout.setPageMargin(
                    UIUtil.dip2px(Utils.getContext(), 20),
                    UIUtil.dip2px(Utils.getContext(), 10)
            );
            bannerLayout.setAdapter(adapter1);
            // 处理点击事件
            window.findViewById(R.id.btn_dialog_zf).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before either path starts, including the profile popup.
                    mTargetDialog.cancel();
                    if (flag == 0) {
                        turnBaoMing();
                    } else {
                        String realName = PreferenceUtils.getRealName();
                        String banji = PreferenceUtils.getBanji();
                        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(banji)) {
                            getdata();
                        } else {
                            //点击报名按钮
                            Bundle bundle = new Bundle();
                            // This bundle carries no vipDiscount, unlike the bundles built in
                            // onDataUpdated.
                            bundle.putSerializable("data", data);
                            bundle.putInt("type", 1);
                            bundle.putInt("keshiCount", keshiCount);
                            bundle.putString("regionType", regionType);

                            start(BaoMingFragment.newInstance(bundle));
                        }

                    }
                }
            });
            // 跳转到当前套餐详情
            window.findViewById(R.id.btn_dialog_turn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTargetDialog.cancel();
                    // The current page index selects the package, so the banner's pages must stay
                    // in the same order as currs.
                    int currentPager = bannerLayout.getCurrentPager();
                    int id = currs.get(currentPager).getId();
                    start(TcDetailFragment.newInstance(id));
                }
            });
        }
    }

    /**
     * Checks the profile first. Only with both fields stored does it send the zero-price order,
     * which, unlike the VIP path, includes strPrice as "price".
     */
    private void turnBaoMing() {
        String realName = PreferenceUtils.getRealName();
        String banji = PreferenceUtils.getBanji();
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(banji)) {
            getdata();
        } else {
            //走零元购买接口
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("productId", classId);
            jsonObject.put("price", strPrice);
            jsonObject.put("productType", "1");
            jsonObject.put("productName", productName);
            OkGo.<String>post("https://userserver.example/User-Server/payZero")
                    .upJson(jsonObject.toJSONString())
                    .execute(new JsonCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            // The same result handling as the VIP zero-price path: 0 means
                            // enrolled, 2 means logout, and msg is toasted on failure.
                            if (isAdded()) {
                                JSONObject res = JSON.parseObject(response.body());
                                if (res.getIntValue("status") == 0) {
                                    ustype = "1";
                                    if (getActivity() != null) {
                                        RxToast.success("报名成功！");
                                        btnBm.setText("已报名");
                                        tvPrice.setVisibility(View.INVISIBLE);
                                        mPresenter.loadData();
                                    } else {
                                        RxToast.error("报名成功，请从新刷新页面！");
                                    }

                                } else {
                                    if (2 == res.getIntValue("status")) {
                                        PreferenceUtils.setAppFlag(false);
                                        //跳转到登录界面
                                        Intent intent = new Intent(_mActivity, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        EventBus.getDefault().post(new LogoutEvent());
                                    }
                                    if (res.getString("msg") != null) {
                                        RxToast.error("报名失败，" + res.getString("msg"));
                                    }
                                }
                            }


                        }
                    });
        }
    }

    /**
     * Fetches the user's stored profile to prefill the popup. Every id starts at -1 and stays -1
     * when the status is non-zero or its part is missing, and the dialog still opens in that case.
     */
    private void getdata() {
        OkGo.<String>post("https://userserver.example/User-Server/userInfoSupplyHx")
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject result = JSON.parseObject(response.body());
                        int njId = -1, shengId = -1, shiId = -1, quId = -1, xuexiaoId = -1;
                        if (result.getIntValue("status") == 0) {
                            JSONObject data = result.getJSONObject("data");
                            data.getJSONArray("AllProvince");
                            JSONObject userInfo = data.getJSONObject("userInfo");
                            JSONObject userProvince = data.getJSONObject("userProvince");
                            JSONObject userCity = data.getJSONObject("userCity");
                            JSONObject userCounty = data.getJSONObject("userCounty");
                            JSONObject userSchool = data.getJSONObject("userSchool");
                            if (userInfo != null) {
                                njId = userInfo.getIntValue("gradeId");
                            }
                            // City is read only when province exists, and county only when city
                            // exists, so quId ≥ 0 implies all three ids were found.
                            if (userProvince != null) {
                                shengId = userProvince.getIntValue("id");
                                if (userCity != null) {
                                    shiId = userCity.getIntValue("id");
                                    if (userCounty != null) {
                                        quId = userCounty.getIntValue("id");
                                    }
                                }
                            }
                            if (userSchool != null) {
                                xuexiaoId = userSchool.getIntValue("schoolId");
                            }
                        }
                        // Runs for any parsed response, success or not.
                        showDialog(njId, shengId, shiId, quId, xuexiaoId);

                    }
                });
    }

    /**
     * Opens the profile popup. On submit, each id or text is sent only when it is known, so -1
     * values and empty strings are left out of the request.
     */
    private void showDialog(int njId, int shengId, int shiId, int quId, int xuexiaoId) {
        // Shows a warning instead of the popup when the fragment has no activity.
        if (getActivity() != null) {
            new XPopup.Builder(getContext())
                    .asCustom(new InfoWsPopup(_mActivity, new OnSubmitClick() {
                        @Override
                        public void onSubSuccess(String banji, String name) {
                            JSONObject jsonObject = new JSONObject();
                            // The region ids go as a set and only when the county was found, which
                            // requires the full province-city-county chain.
                            if (quId >= 0) {
                                jsonObject.put("provinceId", shengId);
                                jsonObject.put("cityId", shiId);
                                jsonObject.put("countyId", quId);
                            }
                            if (xuexiaoId >= 0) {
                                jsonObject.put("schoolId", xuexiaoId);
                            }
                            if (njId >= 0) {
                                jsonObject.put("gradeId", njId);
                            }
                            if (!TextUtils.isEmpty(name)) {
                                jsonObject.put("userName", name);
                            }

                            if (!TextUtils.isEmpty(banji)) {
                                jsonObject.put("clbum", banji);
                            }
                            OkGo.<String>post("https://userserver.example/User-Server/userInfoSupply")
                                    .tag(this)
                                    .upJson(jsonObject.toJSONString())
                                    .execute(new JsonCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            JSONObject jsonObject1 = JSON.parseObject(response.body());
                                            if (jsonObject1.getIntValue("status") == 0) {
                                                // Storing name and class is what lets the next enrol
                                                // tap get past the profile check.
                                                PreferenceUtils.setRealName(name);
                                                PreferenceUtils.setBanji(banji);
                                                RxToast.success("保存成功！");
                                            } else {
                                                RxToast.error(jsonObject1.getString("msg"));
                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            if (response.message() != null) {
                                                RxToast.error("保存信息失败，请重试，原因：" + response.message());
                                            }
                                        }
                                    });
                        }
                    }))
                    .show();
        } else {
            RxToast.warning("当前页面展示错误，请重试！");
        }

    }


    @Override
    public void onRefreshingStateChanged(boolean refreshing) {

    }

    @Override
    public void showLoadFailed() {

    }

    /**
     * Asks the server how to open live outline id. Status 0 enters the room through the live SDK,
     * status 3 opens msg as a web page, and any other status toasts msg when present.
     */
    private void starZb(int id, String name) {
        OkGo.<String>post("https://currserver.example/curriculum/getcode/" + id)
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject result = JSON.parseObject(response.body());
                        if (result != null && result.getIntValue("status") == 0) {
                            //开启直播间
                            LiveSDK.customEnvironmentPrefix = "YOUR_ENVIRONMENT_PREFIX";
                            JSONObject data = result.getJSONObject("data");
                            // Type "1" enters by room id and sign. Any other type enters by
                            // student code.
                            if ("1".equals(data.getString("type"))) {
                                String sign = data.getString("sign");
                                String userName = data.getString("userName");
                                String userNummber = data.getString("userNumber");
                                String avatar = data.getString("userAvatar");
                                // Relative avatar paths get the storage host. A value that already
                                // contains "http" is used as it is.
                                if (avatar != null && !avatar.contains("http")) {
                                    avatar = "https://obs.example/" + avatar;
                                }
                                long roomId = data.getLongValue("roomId");
                                // The group id goes into the user model as a student.
                                int ggroupId = data.getIntValue("groupID");
                                LiveSDKWithUI.LiveRoomUserModel userModel = new LiveSDKWithUI.LiveRoomUserModel(
                                        userName,
                                        avatar,
                                        userNummber,
                                        LPConstants.LPUserType.Student,
                                        ggroupId
                                );
                                LiveSDKWithUI.enterRoom(mContext, classId + "", id + "", roomId, sign, userModel, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                    @Override
                                    public void onError(String errorMessage) {
                                        RxToast.error(errorMessage);
                                    }
                                });
                            } else {
                                String studentCode = data.getString("student_code");
                                String userName = data.getString("userName");
                                String avatar = data.getString("userAvatar");
                                if (avatar != null && !avatar.contains("http")) {
                                    avatar = "https://obs.example/" + avatar;
                                }
                                LiveSDKWithUI.enterRoom(mContext, classId + "", id + "", studentCode, userName, avatar, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                    @Override
                                    public void onError(String errorMessage) {
                                        RxToast.error(errorMessage);
                                    }
                                });
                            }

                        } else if (result != null && 3 == result.getIntValue("status")) {
                            //状态3：用网页打开msg中返回的链接
                            String subscribe = result.getString("msg");
                            // The web page gets the outline name as its title, plus the course and
                            // outline ids as extras.
                            Intent intent = new Intent(_mActivity, ActivityWebView.class);
                            intent.putExtra("URL", subscribe);
                            intent.putExtra("title", name);
                            intent.putExtra("type", 0);
                            intent.putExtra("currId", classId);
                            intent.putExtra("outlineId", id + "");
                            intent.putExtra("liveType", 0);
                            startActivity(intent);
                        } else {
                            // A failure with no msg, or a body that parsed to null, shows nothing.
                            if (result != null && !RxDataTool.isNullString(result.getString("msg"))) {
                                RxToast.error("打开房间失败" + result.getString("msg"));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The error toast appears only when the response has a message.
                        if (response.message() != null) {
                            RxToast.error("打开房间失败，原因：" + response.message());
                        }
                    }
                });
    }


    /**
     * Delivered on the main thread, so views can be updated directly. Success marks the user
     * enrolled, disables the button and reloads. Failure opens the order list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        if (event.isPaySuccess()) {
            ustype = "1";
            btnBm.setText("已报名");
            // Only this path disables the button. The zero-price paths change only its text.
            btnBm.setEnabled(false);
            tvPrice.setVisibility(View.INVISIBLE);
            mPresenter.loadData();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    start(new MyDdFragment());
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Only when the fragment was created with type 1. The cast requires the host to be
        // ClassDetailActivity.
        if (type == 1) {
            ((ClassDetailActivity) _mActivity).hidView();
        }
        // Resets the status bar to transparent, because the app-bar listener may have left it
        // white.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColorInt(Color.TRANSPARENT).addViewSupportTransformColor(toolbar).init();
        // Balances the register in initViewAndEvent, so no PayEvent reaches a destroyed view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
