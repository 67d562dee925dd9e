/*
 * Shows the detail screen of a course package. The presenter gets the class id from the arguments,
 * and onDataUpdated turns the returned TcDetailBean into the header, five pager tabs whose order
 * depends on whether uctype is "1", a list of included courses and an enroll button. A price of
 * zero or less sends a free enrollment request, while a positive price opens BaoMingFragment. Both
 * paths first need a stored real name and class; if either is missing, the user's region and
 * school are fetched and InfoWsPopup collects the rest. A successful free request or a successful
 * PayEvent sets uctype to "1" and tells the catalogue, handout and comment fragments to refresh.
 */
package com.talvitro.readbook.ui.tcdetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.model.bean.tcdetail.PackageCurrs;
import com.talvitro.readbook.model.bean.tcdetail.TcDetailBean;
import com.talvitro.readbook.model.event.PayEvent;
import com.talvitro.readbook.ui.cladetail.ClassCommonFragment;
import com.talvitro.readbook.ui.cladetail.ClassImgFragment;
import com.talvitro.readbook.ui.cladetail.InfoWsPopup;
import com.talvitro.readbook.ui.cladetail.TeacherImgFragment;
import com.talvitro.readbook.ui.mine.dingdan.MyDdFragment;
import com.talvitro.readbook.ui.pay.BaoMingFragment;
import com.talvitro.readbook.ui.tcdetail.viewbinder.TcKcViewBinder;
import com.talvitro.readbook.ui.xunlianying.OnSubmitClick;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.ShareUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.DeboDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.talvitro.readbook.widget.macgic.AutoFlowLayout;
import com.talvitro.readbook.widget.macgic.ColorFlipPagerTitleView;
import com.common.util.ScreenUtil;
import com.common.util.SizeUtil;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.view.RxToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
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
 * Fields bound with BindView are filled from fragment_tc_detail, the layout returned by
 * getLayoutId, so they can be used from initViewAndEvent onwards.
 */
public class TcDetailFragment extends BaseMvpFragment<TcDetailPresenter>
        implements TcDetailContract.View {
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_t1)
    TextView tv_t1;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.iv_bacg)
    ImageView ivBacg;
    @BindView(R.id.tv_banben)
    TextView tvBanben;
    @BindView(R.id.tv_cla_name)
    TextView tvClaName;
    @BindView(R.id.afl)
    AutoFlowLayout aflLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tea_name)
    TextView tvTeaName;
    @BindView(R.id.tv_bm_count)
    TextView tvBmCount;
    @BindView(R.id.iv_teacher)
    ImageView ivTeacher;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_bm)
    AppCompatButton btnBm;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.rv_tc)
    RecyclerView rvTc;
    /**
     * Shows PackageCurrs items through TcKcViewBinder; it is created in initViewAndEvent and
     * receives its items in initRecycleView.
     */
    private CommonAdapter adapter;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * The catalogue, handout and comment fragments are held here so that enrollment results can
     * call refreshPayfor on them. onDataUpdated first fills these fields, and
     * MainPagerAdapter.getItem then replaces them with the instances the pager actually shows.
     */
    private TcMuluFragment muluFragment;
    private ClassCommonFragment commonFragment;
    private TcJYFragment jyFragment;
    /**
     * Holds the tab titles. Both the indicator's count and the pager's count read this list, so it
     * must be filled before the adapter and indicator are set up.
     */
    private List<String> mDataList = new ArrayList<>();
    private static final String CLASSID = "classid";
    /**
     * keshiCount is parsed from outlineNum in onDataUpdated and passed to BaoMingFragment when the
     * paid enroll button is tapped.
     */
    private int classId, keshiCount;
    /**
     * collect holds the favourite flag: null or "0" means not collected, and any other value means
     * collected. strPrice is the raw price string, used both to decide between the free and paid
     * paths and in the free enrollment request.
     */
    private String collect,strPrice;
    /**
     * uctype "1" marks the package as already enrolled; it controls tab order, button text and the
     * value sent to refreshPayfor.
     */
    private String classImg,teacherImg,uctype,regionType;
    @BindView(R.id.rl_tc)
    RelativeLayout rlTc;

    /**
     * The shared id is the class id turned into a string, and the title is whatever package name
     * tvClaName shows when the button is tapped.
     */
    @OnClick(R.id.tv_right1)
    void clickShare() {
        new ShareUtils.ShareBuilder()
                .setId(classId + "")
                .setType(1)
                .setResId(R.drawable.share_img)
                .setTitle(tvClaName.getText().toString().trim())
                .setDescription("性价比超高的课程包限时优惠了，推荐给你！")
                .setShareWebAction(_mActivity)
                .build()
                .show();
    }

    /**
     * Toggles collect locally: null or "0" becomes "1" with the filled star, and any other value
     * becomes "0" with the empty star. For example, a bean that returned null counts as not
     * collected, so the first tap sets "1". The icon changes before clickstar runs.
     */
    @OnClick(R.id.iv_star)
    void clickStar() {
        if(collect != null && !"0".equals(collect)) {
            collect = "0";
            ivStar.setImageResource(R.drawable.img_star);
        }else {
            collect = "1";
            ivStar.setImageResource(R.drawable.ha_star_fu);
        }
        clickstar();
    }

    @OnClick(R.id.iv_back1)
    void clickBckImg() {
        pop();
    }

    /**
     * Stores the id under CLASSID. initViewAndEvent reads it back with getArguments, so the
     * fragment must be created through this method.
     */
    public static TcDetailFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt(CLASSID, id);
        TcDetailFragment zxClassDetailFragment = new TcDetailFragment();
        zxClassDetailFragment.setArguments(args);
        return zxClassDetailFragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tc_detail;
    }

    /**
     * Registers with EventBus so onEvent receives PayEvent; onDestroyView undoes this. The star
     * views start hidden. The binder for PackageCurrs is registered here, before initRecycleView
     * hands the adapter its items.
     */
    @Override
    protected void initViewAndEvent() {
        EventBus.getDefault().register(this);
        ivStar.setVisibility(View.INVISIBLE);
        tv_star.setVisibility(View.INVISIBLE);
        tv_title.setText("套餐详情");
        tv_t1.setText("此套餐下的课程");
        classId = getArguments().getInt(CLASSID);
        // Gives the presenter the id it needs to load the package; the result comes back through
        // onDataUpdated.
        mPresenter.setClassId(classId);
        adapter = new CommonAdapter();
        adapter.register(PackageCurrs.class, new TcKcViewBinder(this));
    }

    @Override
    public void showLoadFailed() { }

    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) { }


    /**
     * Builds the tab strip from mDataList and binds it to mViewPager, so it must run after the
     * titles are added and the adapter is set. A title tap moves the pager, and
     * ViewPagerHelper.bind moves the indicator as the pager scrolls.
     */
    private void initIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // A pivot of 0.65 keeps the selected title slightly right of centre while the strip
        // scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title shows the text at the same index in mDataList, so titles and pages
                // line up only if getItem uses the same order.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.base_555555));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.base_222222));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width set below, not at the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Supplies the pages from the outer fragment's state through a weak reference; the adapter
     * does not keep the fragment alive through a strong field. FragmentStatePagerAdapter may
     * destroy pages that leave the offscreen range.
     */
    private static class MainPagerAdapter extends FragmentStatePagerAdapter {

        WeakReference<TcDetailFragment> reference;

        MainPagerAdapter(FragmentManager fm, WeakReference<TcDetailFragment> activityDetailsFragmentWeakReference) {
            super(fm);
            reference = activityDetailsFragmentWeakReference;
        }

        @Override
        public int getCount() {
            // Follows mDataList, so the pager has five pages after onDataUpdated has added the
            // titles.
            return reference.get().mDataList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return reference.get().mDataList.get(position);
        }

        /**
         * Picks the page by position in the same order the titles were added. With uctype "1": 0
         * catalogue, 1 handouts, 2 class image, 3 teacher image, and anything else the comments.
         * Otherwise: 0 class image, 1 catalogue, 2 handouts, 3 teacher image, and anything else
         * the comments. Storing the new instances in the outer fields lets later refreshPayfor
         * calls reach the pages on screen.
         */
        @Override
        public Fragment getItem(int position) {
            if("1".equals(reference.get().uctype)) {
                if (position == 0) {
                    reference.get().muluFragment = TcMuluFragment.newInstance(reference.get().classId,reference.get().uctype);
                    return reference.get().muluFragment;
                } else if (position == 1) {
                    reference.get().jyFragment = TcJYFragment.newInstance(reference.get().classId, reference.get().uctype);
                    return reference.get().jyFragment;
                } else if (position == 2) {
                    return ClassImgFragment.newInstance(reference.get().classImg);
                } else if (position == 3) {
                    return TeacherImgFragment.newInstance(reference.get().teacherImg);
                }
                // Position 4 (and any higher one) falls through to the comment page.
                reference.get().commonFragment = ClassCommonFragment.newInstance(reference.get().classId, reference.get().uctype, 1);
                return reference.get().commonFragment;
            }else {
                if (position == 0) {
                    return ClassImgFragment.newInstance(reference.get().classImg);
                } else if (position == 1) {
                    reference.get().muluFragment = TcMuluFragment.newInstance(reference.get().classId,reference.get().uctype);
                    return reference.get().muluFragment;
                } else if (position == 2) {
                    reference.get().jyFragment = TcJYFragment.newInstance(reference.get().classId, reference.get().uctype);
                    return reference.get().jyFragment;
                } else if (position == 3) {
                    return TeacherImgFragment.newInstance(reference.get().teacherImg);
                }
                reference.get().commonFragment = ClassCommonFragment.newInstance(reference.get().classId, reference.get().uctype, 1);
                return reference.get().commonFragment;
            }
        }
    }

    /**
     * A null bean means the package is no longer offered: the else branch shows a warning and
     * leaves the screen.
     */
    @Override
    public void onDataUpdated(TcDetailBean tcDetailBean) {
        if (tcDetailBean != null) {
            regionType = tcDetailBean.getRegionType();
            classImg = tcDetailBean.getIntroduceImg();
            teacherImg = tcDetailBean.getTeacherImg();
        uctype = tcDetailBean.getUctype();
        // These first instances give refreshPayfor a target even before the pager has built the
        // pages; getItem overwrites them when it creates each page.
        muluFragment = TcMuluFragment.newInstance(classId,uctype);
        jyFragment = TcJYFragment.newInstance(classId,uctype);
        commonFragment = ClassCommonFragment.newInstance(classId, uctype, 1);
        // Enrolled users see the catalogue first, others see the introduction first. This order
        // must match the position mapping in MainPagerAdapter.getItem.
        if("1".equals(uctype)) {
            mDataList.add("课程目录");
            mDataList.add("讲义查看");
            mDataList.add("课程介绍");
            mDataList.add("老师简介");
            mDataList.add("观后有言");
        }else {
            mDataList.add("课程介绍");
            mDataList.add("课程目录");
            mDataList.add("讲义查看");
            mDataList.add("老师简介");
            mDataList.add("观后有言");
        }
        WeakReference<TcDetailFragment> TcDetailFragmentWeakReference = new WeakReference<>(this);
        MainPagerAdapter adapter = new MainPagerAdapter(getChildFragmentManager(), TcDetailFragmentWeakReference);
        // A limit of 4 with five pages keeps every created page alive, so the fragments stored by
        // getItem are not destroyed while the user switches tabs.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(adapter);

        // Called only after mViewPager has its adapter and mDataList holds the titles, because the
        // indicator reads both.
        initIndicator();
            // The cover is loaded as a Bitmap so its real size is known, and the image view is
            // resized in the callback.
            Glide.with(this)
                .asBitmap()
                .load("https://media.example/" + tcDetailBean.getImg())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    ivBacg.setImageBitmap(resource);
                    // scale the image to the screen width, keeping its aspect ratio
                    float scale =  (float) ScreenUtil.getScreenWidth(ivBacg.getContext()) / resource.getWidth();
                    int width = (int) (resource.getWidth() * scale);
                    int height = (int) (resource.getHeight() * scale);
                    ViewGroup.LayoutParams layoutParams = ivBacg.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    ivBacg.setLayoutParams(layoutParams);
                    }
                });

        // jcversion is a comma-separated list. A single known edition gets its own badge and
        // label; a single unknown value gets the h_rjb background with a custom label; two or more
        // values get the multi-version badge. A null value is handled like an unknown single
        // value. For example, "人教版,北师大版" splits into two parts and shows 多版本.
        String jcversion = tcDetailBean.getJcversion();
        if(jcversion != null) {
            String[] split = jcversion.split(",");
            if (split.length == 1) {
                if (jcversion.equals("人教版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_rjb);
                    tvBanben.setText("人教版");
                } else if (jcversion.equals("通用版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_tyb);
                    tvBanben.setText("通用版");
                } else if (jcversion.equals("北师大版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_bsd);
                    tvBanben.setText("北师大版");
                } else if (jcversion.equals("人教部编版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_rjbbb);
                    tvBanben.setText("人教部编版");
                } else if (jcversion.equals("鲁教版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_lujb);
                    tvBanben.setText("鲁教版");
                } else if (jcversion.equals("仁爱版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_rab);
                    tvBanben.setText("仁爱版");
                } else if (jcversion.equals("沪科版")) {
                    tvBanben.setBackgroundResource(R.drawable.h_ljb);
                    tvBanben.setText("沪科版");
                } else {
                    tvBanben.setBackgroundResource(R.drawable.h_rjb);
                    tvBanben.setText("定制版");
                }
            } else {
                tvBanben.setBackgroundResource(R.drawable.h_dbb);
                tvBanben.setText("多版本");
            }
        }else {
            tvBanben.setBackgroundResource(R.drawable.h_rjb);
            tvBanben.setText("定制版");
        }

        // Sets the star icon with the same null-or-"0" rule that clickStar uses, so the first tap
        // flips from this state.
        collect = tcDetailBean.getCollect();
        if(collect != null && !"0".equals(collect))
            ivStar.setImageResource(R.drawable.ha_star_fu);
        else
            ivStar.setImageResource(R.drawable.img_star);

        String classes = tcDetailBean.getName();
        tvClaName.setText(classes);

        // Old tag views are removed first so that repeated updates do not stack tags.
        aflLayout.removeAllViews();
        String classAttr = "";
        if (!TextUtils.isEmpty(classAttr)) {
            String[] attrs = classAttr.split(",");
            for (String attr :
                    attrs) {
                View view = LayoutInflater.from(aflLayout.getContext()).inflate(R.layout.attribute_item, null);
                TextView tvAttrTag = view.findViewById(R.id.tv_attr_tag);
                tvAttrTag.setText(attr);
                aflLayout.addView(view);
            }
        }
        aflLayout.setVisibility(View.GONE);

        // The start time is placed into the text_kktm format string as it is, with no date
        // parsing.
        String curriculumStart = tcDetailBean.getCurriculumStart();
        String kktm = String.format(getResources().getString(R.string.text_kktm), curriculumStart);
        tvTime.setText(kktm);

        // The teacher name and photo are filled but then hidden.
        String name = tcDetailBean.getName();
            tvTeaName.setText(name);
            tvTeaName.setVisibility(View.GONE);
            ivTeacher.setVisibility(View.GONE);
        // Concatenating with "" turns the purchase count into a String for the text_ybm format.
        String purchasej = tcDetailBean.getPurchaseJ()+"";
        String ybm = String.format(getResources().getString(R.string.text_ybm), purchasej);
        tvBmCount.setText(ybm);

            strPrice = tcDetailBean.getPrice();
        // Enrolled packages show the enrolled label and hide the price, and no click listener is
        // set in this branch.
        if("1".equals(uctype)) {
            btnBm.setText("已报名");
            tvPrice.setTextColor(Color.GRAY);
            tvPrice.setText("￥" + strPrice);
            tvPrice.setVisibility(View.INVISIBLE);
        }else {
            // strPrice must be numeric here. "0" or "0.00" takes the free path with a 120dp green
            // button; "19.9" takes the paid path and shows the price.
            if (Double.parseDouble(strPrice) <= 0) {
                tvPrice.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnBm.getLayoutParams();
                layoutParams.width = SizeUtil.dp2px(120);
                btnBm.setLayoutParams(layoutParams);
                btnBm.setBackgroundColor(Color.parseColor("#0BE687"));
                btnBm.setTextColor(Color.WHITE);
                btnBm.setText("免费报名");
                btnBm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Captures the package name so that turnBaoMing can send it as
                        // productName.
                        turnBaoMing(classes);
                    }
                });
            } else {
                tvPrice.setVisibility(View.VISIBLE);
                btnBm.setText("立即报名");
                tvPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvPrice.setText("￥" + strPrice);
                btnBm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the stored profile at tap time, so a name and class saved through
                        // the popup after this listener was set are seen on the next tap.
                        String realName = PreferenceUtils.getRealName();
                        String banji = PreferenceUtils.getBanji();
                        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(banji)) {
                            getdata();
                        } else {
                            // keshiCount is read when the user taps, so it already holds the value
                            // set further down in this method. type 2 and regionType are passed to
                            // BaoMingFragment along with the whole bean.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data",tcDetailBean);
                            bundle.putInt("type",2);
                            bundle.putInt("keshiCount",keshiCount);
                            bundle.putString("regionType", regionType);
                            start(BaoMingFragment.newInstance(bundle));
                        }
                    }
                });
            }
        }
        // With no included courses, the course row and the lesson count are hidden and keshiCount
        // keeps its previous value.
        List<PackageCurrs> packageCurrs = tcDetailBean.getPackageCurrs();
        if (packageCurrs == null || packageCurrs.size() == 0) {
            rlTc.setVisibility(View.GONE);
            tvKeshi.setVisibility(View.GONE);
        } else {
            String outlineNum = tcDetailBean.getOutlineNum();
            // outlineNum must be an integer string here. For example, 3 courses and "24" show
            // 共3门课程24课时.
            keshiCount = Integer.parseInt(outlineNum);
            int size = packageCurrs.size();

            rlTc.setVisibility(View.VISIBLE);
            tvKeshi.setVisibility(View.VISIBLE);
            tvKeshi.setText("共" + size + "门课程" + outlineNum + "课时");
            initRecycleView(packageCurrs);
        }
        }else {
            RxToast.warning("套餐包已下架！");
            pop();
        }
    }

    /**
     * Free enrollment. If the stored name or class is missing, it goes through getdata and the
     * popup instead. Otherwise it posts productId, price, productType "2" and productName as JSON.
     * On status 0 it marks the package enrolled and refreshes the three child fragments; on any
     * other status it shows the server's msg.
     */
    private void turnBaoMing(String name) {
        String realName = PreferenceUtils.getRealName();
        String banji = PreferenceUtils.getBanji();
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(banji)) {
            getdata();
        } else {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productId",classId);
        jsonObject.put("price",strPrice);
        jsonObject.put("productType","2");
        jsonObject.put("productName",name);
        PostRequest postRequest = (PostRequest) OkGo.post("https://api.example/User-Server/payZero")
                .upJson(jsonObject.toJSONString());
        postRequest.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Does nothing once the fragment is no longer added, so views are not touched
                // after the fragment leaves its activity.
                if(isAdded()) {
                    JSONObject object = JSON.parseObject(response.body());
                    int intValue = object.getIntValue("status");
                    if (intValue == 0) {
                        uctype = "1";
                        if (getActivity() != null) {
                            RxToast.success("报名成功！");
                            btnBm.setText("已报名");
                            tvPrice.setVisibility(View.INVISIBLE);
                            muluFragment.refreshPayfor(uctype);
                            jyFragment.refreshPayfor(uctype);
                            commonFragment.refreshPayfor(uctype);
                        } else {
                            // The enrollment went through but the views were not updated, so the
                            // user is asked to reload.
                            RxToast.error("报名成功，请从新刷新页面！");
                        }
                    } else {
                        RxToast.error("报名失败，" + object.getString("msg"));
                    }
                }
            }
        });
    }
    }

    /**
     * Fetches the user's saved grade, region and school before showing the profile popup. Each id
     * starts at -1 and stays -1 when its section is missing. City is read only when a province is
     * present, and county only when a city is present. If status is not 0, the popup still opens
     * with all ids at -1.
     */
    private void getdata() {
        PostRequest postRequest = (PostRequest) OkGo.post("https://api.example/User-Server/userInfoSupplyHx").tag(this);
        postRequest.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                int gradeId = -1, provinceId = -1, cityId = -1, countyId = -1, schoolId = -1;
                JSONObject object = JSON.parseObject(response.body());
                int intValue = object.getIntValue("status");
                if (intValue == 0) {
                    JSONObject data = object.getJSONObject("data");
                    data.getJSONArray("AllProvince");
                    JSONObject userInfo = data.getJSONObject("userInfo");
                    JSONObject userProvince = data.getJSONObject("userProvince");
                    JSONObject userCity = data.getJSONObject("userCity");
                    JSONObject userCounty = data.getJSONObject("userCounty");
                    JSONObject userSchool = data.getJSONObject("userSchool");
                    if (userInfo != null) {
                        gradeId = userInfo.getIntValue("gradeId");
                    }
                    if (userProvince != null) {
                        provinceId = userProvince.getIntValue("id");
                        if (userCity != null) {
                            cityId = userCity.getIntValue("id");
                            if (userCounty != null) {
                                countyId = userCounty.getIntValue("id");
                            }
                        }
                    }
                    if (userSchool != null) {
                        schoolId = userSchool.getIntValue("schoolId");
                    }
                }
                showDialog(gradeId, provinceId, cityId, countyId, schoolId);
            }
        });
    }

    /**
     * Opens the popup only while the fragment is added. On submit it sends just the fields that
     * are known. The province, city and county ids are sent together only when countyId is 0 or
     * more, which getdata allows only when all three were found. For example, province 5, city 12
     * and county -1 send no region at all.
     */
    private void showDialog(final int gradeId, final int provinceId, final int cityId,
                            final int countyId, final int schoolId) {
        if(isAdded()) {
            new XPopup.Builder(getContext())
                    .asCustom(new InfoWsPopup(_mActivity, new OnSubmitClick() {
                        @Override
                        public void onSubSuccess(String banji, String name) {
                            final JSONObject jsonObject = new JSONObject();
                            if (countyId >= 0) {
                                jsonObject.put("provinceId", provinceId);
                                jsonObject.put("cityId", cityId);
                                jsonObject.put("countyId", countyId);
                            }
                            if (schoolId >= 0)
                                jsonObject.put("schoolId", schoolId);
                            if (gradeId >= 0)
                                jsonObject.put("gradeId", gradeId);
                            if (!TextUtils.isEmpty(name))
                                jsonObject.put("userName", name);
                            if (!TextUtils.isEmpty(banji))
                                jsonObject.put("clbum", banji);
                            // Inside this anonymous OnSubmitClick, this refers to the callback
                            // object, so the request is tagged with it and not with the fragment.
                            PostRequest postRequest = (PostRequest) OkGo.post("https://api.example/User-Server/userInfoSupply").tag(this)
                                    .upJson(jsonObject.toJSONString());
                            postRequest.execute(new JsonCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    JSONObject object = JSON.parseObject(response.body());
                                    int intValue = object.getIntValue("status");
                                    // Saving the name and class locally lets the next enroll tap
                                    // pass the profile check in turnBaoMing or in the paid
                                    // button's listener.
                                    if (intValue == 0) {
                                        PreferenceUtils.setRealName(name);
                                        PreferenceUtils.setBanji(banji);
                                        RxToast.success("保存成功！");
                                    } else {
                                        RxToast.error(object.getString("msg"));
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    // The error toast is shown only when OkGo's response carries a
                                    // message.
                                    if (response.message() != null)
                                        RxToast.error("保存信息失败，请重试，原因：" + response.message());
                                }
                            });
                        }
                    }))
                    .show();
        }
    }

    /**
     * Lays out the included courses in one horizontal row. A new DeboDecoration is added on each
     * call.
     */
    private void initRecycleView(List<PackageCurrs> list) {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTc.setLayoutManager(manager);
        rvTc.addItemDecoration(new DeboDecoration());
        adapter.setItems(list);
        rvTc.setAdapter(adapter);
    }

    /**
     * Runs on the main thread because it changes views. On success it marks the package enrolled,
     * disables the button and refreshes the three child fragments. On failure it opens the order
     * list through post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent message) {
        if(message.isPaySuccess()) {
            uctype = "1";
            btnBm.setText("已报名");
            btnBm.setEnabled(false);
            tvPrice.setVisibility(View.INVISIBLE);
            muluFragment.refreshPayfor(uctype);
            jyFragment.refreshPayfor(uctype);
            commonFragment.refreshPayfor(uctype);
        }else {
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
        // Unregisters before super.onDestroyView, so no PayEvent reaches onEvent after the bound
        // views are released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void clickstar() {
    }

}
