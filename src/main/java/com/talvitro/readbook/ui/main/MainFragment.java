package com.talvitro.readbook.ui.main;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.model.event.TabSelectedEvent;
import com.talvitro.readbook.ui.classes.ClassesFragment;
import com.talvitro.readbook.ui.grow.GrowFragment;
import com.talvitro.readbook.ui.home.HomeAllFragment;
import com.talvitro.readbook.ui.learn.LearnFragment;
import com.talvitro.readbook.ui.main.bean.PlayingBean;
import com.talvitro.readbook.ui.mine.MineFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.tamsiree.rxkit.RxTimeTool;

import java.text.SimpleDateFormat;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app's frame: five tab pages (home, classes, learn, grow, mine) over a bottom tab bar. All
 * five are added to the child container at once and one is shown at a time, so a page keeps its
 * state while hidden and gets onHiddenChanged when it is shown again. Pages open their full
 * screens through this fragment: ((MainFragment) getParentFragment()).start(...). A
 * TabSelectedEvent switches to the page at its position. On start it loads the user's courses of
 * the day (URL_DATA_CLASS) and, when one of them is live now (type "1"), shows CustomPlayingPopup
 * over the tabs.
 */
public class MainFragment extends BaseMvpFragment<MainPresenter> implements MainContract.View {

    public static final int TAB_HOME = 0;
    public static final int TAB_CLASSES = 1;
    public static final int TAB_LEARN = 2;
    public static final int TAB_GROW = 3;
    public static final int TAB_MINE = 4;

    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_classes)
    TextView tvTabClasses;
    @BindView(R.id.tv_tab_learn)
    TextView tvTabLearn;
    @BindView(R.id.tv_tab_grow)
    TextView tvTabGrow;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;

    @Inject
    HomeAllFragment homeAllFragment;
    @Inject
    ClassesFragment classesFragment;
    @Inject
    LearnFragment learnFragment;
    @Inject
    GrowFragment growFragment;
    @Inject
    MineFragment mineFragment;

    private Fragment[] mPages;
    private TextView[] mTabs;
    private int mCurrent = TAB_HOME;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        mTabs = new TextView[]{tvTabHome, tvTabClasses, tvTabLearn, tvTabGrow, tvTabMine};
        mPages = new Fragment[]{homeAllFragment, classesFragment, learnFragment, growFragment, mineFragment};
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(tag(TAB_HOME)) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < mPages.length; i++) {
                ft.add(R.id.fl_tab_container, mPages[i], tag(i));
                if (i != mCurrent) {
                    ft.hide(mPages[i]);
                }
            }
            ft.commit();
        } else {
            // Restored: the pages are the ones the child manager kept, not the injected ones.
            for (int i = 0; i < mPages.length; i++) {
                mPages[i] = fm.findFragmentByTag(tag(i));
                if (!mPages[i].isHidden()) {
                    mCurrent = i;
                }
            }
        }
        selectTab(mCurrent);
        EventBus.getDefault().register(this);
        OkGo.<String>get(UrlUtils.URL_DATA_CLASS).tag(this).params("date", RxTimeTool.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd")))
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONArray courses = JSON.parseObject(response.body()).getJSONArray("data");
                        Items live = new Items();
                        for (int i = 0; courses != null && i < courses.size(); i++) {
                            if ("1".equals(courses.getJSONObject(i).getString("type"))) {
                                live.add(courses.getJSONObject(i).toJavaObject(PlayingBean.class));
                            }
                        }
                        if (!live.isEmpty() && isAdded()) {
                            new XPopup.Builder(_mActivity).asCustom(new CustomPlayingPopup(_mActivity, MainFragment.this, live)).show();
                        }
                    }
                });
    }

    private static String tag(int position) {
        return "main_tab_" + position;
    }

    /**
     * Shows the page at position and hides the one shown before; the position's tab is marked.
     */
    public void showTab(int position) {
        if (position != mCurrent) {
            getChildFragmentManager().beginTransaction()
                    .show(mPages[position])
                    .hide(mPages[mCurrent])
                    .commit();
            mCurrent = position;
        }
        selectTab(position);
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == position);
        }
    }

    @OnClick(R.id.tv_tab_home)
    void clickHome() {
        showTab(TAB_HOME);
    }

    @OnClick(R.id.tv_tab_classes)
    void clickClasses() {
        showTab(TAB_CLASSES);
    }

    @OnClick(R.id.tv_tab_learn)
    void clickLearn() {
        showTab(TAB_LEARN);
    }

    @OnClick(R.id.tv_tab_grow)
    void clickGrow() {
        showTab(TAB_GROW);
    }

    @OnClick(R.id.tv_tab_mine)
    void clickMine() {
        showTab(TAB_MINE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelected(TabSelectedEvent event) {
        showTab(event.getPosition());
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
