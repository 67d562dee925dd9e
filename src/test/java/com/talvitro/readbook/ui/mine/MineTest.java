/*
 * Tests the Mine tab against a stubbed server: the profile and play history it loads, the pages
 * its rows open, nickname editing, the settings links, logout, the history block and the eye-care
 * toggle. Each test stubs the profile and history paths with answer before openMine, because both
 * are requested when the tab opens. Each click is followed by idle, and by settle where a request
 * is made, before top gives the page now in front. requests then shows what each path received.
 */
package com.talvitro.readbook.ui.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.event.LogoutEvent;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.mine.card.CardFragment;
import com.talvitro.readbook.ui.mine.dingdan.MyDdFragment;
import com.talvitro.readbook.ui.mine.member.MemberFragment;
import com.talvitro.readbook.ui.mine.setting.SettingFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangFragment;
import com.talvitro.readbook.ui.mine.userinfo.UserInfoFragment;
import com.talvitro.readbook.ui.mine.youhui.MyYouHuiFragment;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.UrlUtils;
import com.tamsiree.rxui.activity.ActivityWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest extends MineTestBase {

    @Test
    public void mineShowsTheSignedInUserAndOpensItsPages() throws Exception {
        answer("/User-Server/userSettingHx", INFO);
        answer("/curriculum/getPlayRecords", NO_HIS);
        MineFragment mine = openMine();

        // The profile request carries the stored token as its Authorization header.
        assertEquals("tok-1", requests("/User-Server/userSettingHx").get(0).getHeader("Authorization"));
        assertEquals("小明", ((TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("天天向上", ((TextView) mine.getView().findViewById(R.id.tv_sign)).getText().toString());

        // rows and pages match by index: each click must bring that page to the top, and the page
        // is then popped so the next row is clicked on Mine again.
        int[] rows = {R.id.tv_name, R.id.iv_img_setting, R.id.rl_my_shoucang, R.id.rl_my_youhui,
                R.id.rl_my_order, R.id.rl_my_card, R.id.iv_become_vip};
        Class<?>[] pages = {UserInfoFragment.class, SettingFragment.class, ShouCangFragment.class,
                MyYouHuiFragment.class, MyDdFragment.class, CardFragment.class, MemberFragment.class};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(mine.getView().findViewById(rows[i]).performClick());
            idle();
            settle();
            SupportFragment page = top();
            assertTrue(pages[i].getSimpleName() + " opens", pages[i].isInstance(page));
            assertTrue(page.isVisible());
            page.pop();
            idle();
        }
        // the profile was cached: the name click fetched nothing more
        assertEquals(1, requests("/User-Server/userSettingHx").size());
    }

    @Test
    public void noUserSignedInStartsOneLoginScreen() throws Exception {
        // Both calls get status 2, the reply for a session that is no longer valid, and the stored
        // token is cleared before the tab opens.
        answer("/User-Server/userSettingHx", "{\"status\":2,\"msg\":\"请重新登录\",\"data\":null}");
        answer("/curriculum/getPlayRecords", "{\"status\":2,\"msg\":\"请重新登录\",\"data\":null}");
        PreferenceUtils.setAppAuthorization("");
        openMine();

        assertFalse(PreferenceUtils.getAppFlag());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // both calls ask for the login screen; the system keeps a single one of it
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The launch mode comes from the activity's manifest entry, read through the package
        // manager.
        ActivityInfo info = activity.getPackageManager().getActivityInfo(next.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
    }

    /**
     * Returns the text of the TextView with this id on the page.
     */
    private String text(SupportFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void theEditedNicknameIsSavedAndShowsOnMine() throws Exception {
        // Inserts a school name into the profile JSON ahead of the birthday key, so the info page
        // has a school to show.
        answer("/User-Server/userSettingHx", INFO.replace("\"birthday\"", "\"schoolName\":\"第一中学\",\"birthday\""));
        answer("/curriculum/getPlayRecords", NO_HIS);
        answer("/User-Server/userSetting", "{\"status\":0,\"msg\":\"ok\",\"data\":null}");
        MineFragment mine = openMine();
        assertTrue(mine.getView().findViewById(R.id.tv_name).performClick());
        idle();
        SupportFragment info = top();
        assertEquals("昵称：小明", text(info, R.id.tv_nick));
        assertEquals("座右铭：天天向上", text(info, R.id.tv_motto));
        assertEquals("学校：第一中学", text(info, R.id.tv_school));

        assertTrue(info.getView().findViewById(R.id.tv_nick).performClick());
        idle();
        SupportFragment edit = top();
        // Saving with the field empty sets an error on it, and the single save counted below shows
        // nothing was sent.
        assertTrue(edit.getView().findViewById(R.id.right_btn_txt).performClick());
        idle();
        assertEquals("内容不能为空", ((EditText) edit.getView().findViewById(R.id.et_content)).getError().toString());
        ((EditText) edit.getView().findViewById(R.id.et_content)).setText("小新");
        assertTrue(edit.getView().findViewById(R.id.right_btn_txt).performClick());
        idle();
        settle();

        // The profile fetch path begins with the save path and is listed under it too, so those
        // requests are removed before counting.
        List<RecordedRequest> saves = new ArrayList<>(requests("/User-Server/userSetting"));
        saves.removeAll(requests("/User-Server/userSettingHx"));
        assertEquals(1, saves.size());
        // The body holds only the changed field.
        assertEquals("{\"nickName\":\"小新\"}", saves.get(0).getBody().readUtf8());
        // The info page updates in place, and after it is popped Mine shows the new name as well.
        assertEquals("昵称：小新", text(info, R.id.tv_nick));
        info.pop();
        idle();
        assertEquals("小新", text(mine, R.id.tv_name));
        // opened again, the page shows the new name too
        assertTrue(mine.getView().findViewById(R.id.tv_name).performClick());
        idle();
        assertEquals("昵称：小新", text(top(), R.id.tv_nick));
    }

    @Test
    public void settingsOpenTheirPagesAndShowTheVersion() throws Exception {
        answer("/User-Server/userSettingHx", INFO);
        answer("/curriculum/getPlayRecords", NO_HIS);
        MineFragment mine = openMine();
        assertTrue(mine.getView().findViewById(R.id.iv_img_setting).performClick());
        idle();
        SupportFragment setting = top();
        assertEquals("当前版本：3.7.0", text(setting, R.id.tv_version));
        // Each legal or about row must open the web view activity with its UrlUtils address in the
        // URL extra.
        int[] rows = {R.id.tv_xieyi, R.id.tv_yinsi, R.id.tv_chanquan, R.id.tv_about};
        String[] pages = {UrlUtils.URL_USER_XIEYI, UrlUtils.URL_USER_YINSI, UrlUtils.URL_USER_CHANQUAN, UrlUtils.URL_USER_ABOUT};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(setting.getView().findViewById(rows[i]).performClick());
            idle();
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(ActivityWebView.class.getName(), web.getComponent().getClassName());
            assertEquals(pages[i], web.getStringExtra("URL"));
        }
    }

    /**
     * Collects each LogoutEvent posted on the bus; the handler is public and annotated so EventBus
     * will deliver to it.
     */
    public static class Logouts {
        final List<LogoutEvent> got = new ArrayList<>();

        @Subscribe
        public void onEvent(LogoutEvent e) {
            got.add(e);
        }
    }

    @Test
    public void logoutClearsTheFlagStartsLoginAndTellsTheScreens() throws Exception {
        answer("/User-Server/userSettingHx", INFO);
        answer("/curriculum/getPlayRecords", NO_HIS);
        MineFragment mine = openMine();
        Logouts logouts = new Logouts();
        // Registered only around the click and always unregistered, so the default bus does not
        // keep it for later tests.
        EventBus.getDefault().register(logouts);
        try {
            assertTrue(mine.getView().findViewById(R.id.rl_my_logout).performClick());
            idle();
        } finally {
            EventBus.getDefault().unregister(logouts);
        }
        assertFalse(PreferenceUtils.getAppFlag());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Login starts in a new task, and exactly one logout event reaches subscribers.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(1, logouts.got.size());
    }

    @Test
    public void playHistoryShowsOnlyWhenThereIsSome() throws Exception {
        answer("/User-Server/userSettingHx", INFO);
        // A single record makes the history block visible with one item.
        answer("/curriculum/getPlayRecords", "{\"status\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":\"1\",\"name\":\"语文课\",\"createTime\":\"2026-12-01\",\"img\":\"y.png\",\"type\":\"1\"}]}");
        MineFragment mine = openMine();
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.cl_his).getVisibility());
        RecyclerView his = mine.getView().findViewById(R.id.rv_his);
        assertEquals(1, his.getAdapter().getItemCount());

        // Restubbing with the empty history and calling getHis directly reloads it, and an empty
        // list hides the block.
        answer("/curriculum/getPlayRecords", NO_HIS);
        mine.getHis();
        settle();
        assertEquals(View.GONE, mine.getView().findViewById(R.id.cl_his).getVisibility());

        // "more" goes to the Learn tab
        assertTrue(mine.getView().findViewById(R.id.iv_his_more).performClick());
        idle();
        assertTrue(activity.findFragment(MainFragment.class).getView().findViewById(R.id.tv_tab_learn).isSelected());
    }

    @Test
    public void eyeCareRowTurnsTheFilterOnAndOff() throws Exception {
        answer("/User-Server/userSettingHx", INFO);
        answer("/curriculum/getPlayRecords", NO_HIS);
        MineFragment mine = openMine();
        TextView state = mine.getView().findViewById(R.id.tv_hy_type);
        View row = mine.getView().findViewById(R.id.rl_my_hy);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Child count of the window's decor view before any toggle, so the added overlay can be
        // detected.
        int views = decor.getChildCount();

        // Turning the filter on stores 0 and adds one view over the content; turning it off stores
        // 1 and removes that view again.
        assertTrue(row.performClick());
        idle();
        assertEquals("已开启", state.getText().toString());
        assertEquals(0, PreferenceUtils.getTurnHy());
        assertEquals(views + 1, decor.getChildCount());
        assertTrue(row.performClick());
        idle();
        assertEquals("未开启", state.getText().toString());
        assertEquals(1, PreferenceUtils.getTurnHy());
        assertEquals(views, decor.getChildCount());
    }
}
