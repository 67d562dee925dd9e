/*
 * Drives the home tab of MainActivity against the test server. The feed from INDEX fills a list
 * with several row types. Rows, the menu cell, the search box and the scan icon each open another
 * screen, which the tests find with activity.findFragment. Each test sets answers before the
 * action that sends the request, then calls step so the request is answered and delayed UI work
 * runs. Popups are read as direct children of the window's decor view. The scan test registers an
 * EventBus subscriber to see the code the scanner posts.
 */
package com.talvitro.readbook.ui.home;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ServerTestBase;
import com.talvitro.readbook.model.event.QRCodeEvent;
import com.talvitro.readbook.ui.card.BindCardFragment;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.code.ScanerCodeActivity;
import com.talvitro.readbook.ui.home.pop.ShouFeiPopup;
import com.talvitro.readbook.ui.main.CustomPlayingPopup;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.mine.member.MemberFragment;
import com.talvitro.readbook.ui.sousuo.SousuoFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: its feed from the server and the screens its rows, menu, search and scan open. */
@RunWith(RobolectricTestRunner.class)
public class HomeAllTest extends ServerTestBase {

    /**
     * The path of the feed request sent when the home tab loads or refreshes.
     */
    private static final String INDEX = "/contentStyle/getUserCoupons";
    /**
     * Three sections: a type 1 banner, a type 0 menu with one cell named "签到", and a type 3 course
     * section with id "7" and a "more" link. The list shows four rows: the section's header row
     * holds tv_enter and its course is row 3.
     */
    private static final String HOME = "{\"status\":0,\"msg\":\"ok\",\"data\":["
            + "{\"type\":1,\"contentStyleContents\":[{\"id\":1,\"type\":\"0\",\"img\":\"b.png\",\"imgurl\":\"5\"}]},"
            + "{\"type\":0,\"contentStyleContents\":[{\"id\":\"16\",\"name\":\"签到\",\"type\":\"0\",\"img\":\"n.png\"}]},"
            + "{\"type\":3,\"id\":\"7\",\"headline\":\"精品课程\",\"isMore\":\"1\",\"contentStyleContents\":["
            + "{\"contentId\":\"5\",\"type\":\"0\",\"name\":\"课程A\",\"price\":\"99\"}]}]}";
    /**
     * Sign-in details; QianDaoFragment asks for them when it opens and again after a successful
     * sign-in.
     */
    private static final String SIGN_IN = "/contentStyle/getUserSignInDetails";

    private MainActivity activity;
    private HomeAllFragment home;

    private static void step() throws InterruptedException {
        // Idling a second before and after settle lets delayed posts run on both sides of the
        // server answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void startHome(String index) throws InterruptedException {
        // With null no feed answer is set, which is the failed-load case.
        if (index != null) {
            answer(INDEX, index);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        step();
        // Every child is scanned and the last HomeAllFragment wins; the assertion below fails if
        // there is none.
        for (Fragment f : activity.findFragment(MainFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeAllFragment) {
                home = (HomeAllFragment) f;
            }
        }
        assertNotNull(home);
    }

    private RecyclerView list() {
        return home.getView().findViewById(R.id.rv);
    }

    private SmartRefreshLayout refresh(Fragment f) {
        return f.getView().findViewById(R.id.layout_refresh);
    }

    private View row(int position) {
        // Throws NullPointerException if the row at that position is not laid out.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Collects the texts of shown TextViews in depth-first order, so hidden views never match
     * contains checks.
     */
    private static List<String> texts(View v) {
        List<String> found = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            found.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return found;
    }

    /** The popup of that class shown over the window, or null. */
    private <T extends View> T popup(Class<T> type) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (type.isInstance(decor.getChildAt(i))) {
                return type.cast(decor.getChildAt(i));
            }
        }
        return null;
    }

    private void clickMenu() throws InterruptedException {
        // Row 1 is the menu row; its first child is the grid of menu cells.
        ViewGroup menu = row(1).findViewById(R.id.tl_menu);
        RecyclerView cells = (RecyclerView) menu.getChildAt(0);
        assertTrue(texts(cells).contains("签到"));
        // Clicking the "签到" cell first asks whether the module is usable; the tests answer that
        // request differently to choose the outcome.
        assertTrue(cells.findViewHolderForAdapterPosition(0).itemView.performClick());
        step();
    }

    @Test
    public void homeShowsTheServerSections() throws Exception {
        startHome(HOME);
        assertEquals(1, requests(INDEX).size());
        // Four rows from three sections, because the course section adds a header row plus one
        // course row.
        assertEquals(4, list().getAdapter().getItemCount());
        assertEquals(1, list().getAdapter().getItemViewType(0));
        assertEquals(0, list().getAdapter().getItemViewType(1));
        List<String> shown = texts(list());
        assertTrue(shown.toString(), shown.contains("精品课程"));
        assertTrue(shown.toString(), shown.contains("课程A"));
        // The price "99" is shown as a decimal with a currency sign.
        assertTrue(shown.toString(), shown.contains("￥99.0"));
        // State None means the refresh that started with the load has ended.
        assertEquals(RefreshState.None, refresh(home).getState());
    }

    @Test
    public void aFailedLoadEndsTheRefreshWithAnEmptyList() throws Exception {
        startHome(null);
        assertEquals(1, requests(INDEX).size());
        // With no answer the list stays empty and the refresh still ends.
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(RefreshState.None, refresh(home).getState());
    }

    @Test
    public void pullToRefreshReloadsTheFeed() throws Exception {
        startHome(HOME);
        answer(INDEX, HOME.replace("课程A", "课程B"));
        refresh(home).autoRefresh();
        step();
        assertEquals(2, requests(INDEX).size());
        assertTrue(texts(list()).contains("课程B"));
        // The new answer replaces the whole feed rather than adding to it.
        assertFalse(texts(list()).contains("课程A"));
    }

    @Test
    public void anErrorStatusShowsTheMessageAndKeepsTheFeed() throws Exception {
        startHome(HOME);
        // Status 1 with null data: the message shows as a toast and the old rows stay.
        answer(INDEX, "{\"status\":1,\"msg\":\"服务维护中\",\"data\":null}");
        refresh(home).autoRefresh();
        step();
        assertEquals("服务维护中", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(list()).contains("课程A"));
        assertEquals("the refresh ends", RefreshState.None, refresh(home).getState());
    }

    @Test
    public void aCourseOpensItsDetail() throws Exception {
        startHome(HOME);
        // Row 3 is the course row; clicking it opens ClassDetailFragment.
        assertTrue(row(3).performClick());
        step();
        ClassDetailFragment detail = activity.findFragment(ClassDetailFragment.class);
        assertNotNull(detail);
        assertTrue(detail.isVisible());
    }

    @Test
    public void moreOpensTheListPageByPage() throws Exception {
        startHome(HOME);
        answer("/contentStyle/getContentStyleContent", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"hasNextPage\":true,\"list\":["
                + "{\"contentId\":\"5\",\"type\":\"0\",\"name\":\"课程A\",\"price\":\"0\"},"
                + "{\"contentId\":\"6\",\"type\":\"0\",\"name\":\"课程C\",\"price\":\"0\"}]}}");
        assertTrue(row(2).findViewById(R.id.tv_enter).performClick());
        step();
        LoadMoreFragment more = activity.findFragment(LoadMoreFragment.class);
        assertNotNull(more);
        RecyclerView rv = more.getView().findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        String first = requests("/contentStyle/getContentStyleContent").get(0).getBody().readUtf8();
        // The first page request carries page 1, the section id "7" and the section type "3" from
        // the feed.
        assertTrue(first, first.contains("\"page\":1") && first.contains("\"contentStyleId\":\"7\"")
                && first.contains("\"type\":\"3\""));
        answer("/contentStyle/getContentStyleContent", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"hasNextPage\":false,\"list\":["
                + "{\"contentId\":\"8\",\"type\":\"0\",\"name\":\"课程D\",\"price\":\"0\"}]}}");
        // hasNextPage was true, so loading more sends page 2.
        refresh(more).autoLoadMore();
        step();
        assertEquals(2, requests("/contentStyle/getContentStyleContent").size());
        assertTrue(requests("/contentStyle/getContentStyleContent").get(1).getBody().readUtf8().contains("\"page\":2"));
        // 2 rows from page one plus 1 from page two give 3.
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void signInFromTheMenu() throws Exception {
        startHome(HOME);
        answer("/curriculum/getIsUsable", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"isUsable\":\"1\"}}");
        answer(SIGN_IN, "{\"status\":0,\"msg\":\"ok\",\"data\":{\"ifSignIn\":\"0\",\"goldAmount\":\"30\"}}");
        clickMenu();
        // The usability check sends the menu cell's name "签到" in its body.
        assertTrue(requests("/curriculum/getIsUsable").get(0).getBody().readUtf8().contains("签到"));
        QianDaoFragment qianDao = activity.findFragment(QianDaoFragment.class);
        assertNotNull(qianDao);
        TextView button = qianDao.getView().findViewById(R.id.btn_qd);
        // ifSignIn "0" leaves the button enabled with its sign-in label.
        assertEquals("立即签到", button.getText().toString());
        assertTrue(button.isEnabled());
        // tv_xb shows goldAmount.
        assertEquals("30", ((TextView) qianDao.getView().findViewById(R.id.tv_xb)).getText().toString());

        answer("/contentStyle/addUserSignIn", "{\"status\":0,\"msg\":\"ok\"}");
        answer(SIGN_IN, "{\"status\":0,\"msg\":\"ok\",\"data\":{\"ifSignIn\":\"1\",\"goldAmount\":\"35\"}}");
        assertTrue(button.performClick());
        step();
        assertEquals(1, requests("/contentStyle/addUserSignIn").size());
        // A successful sign-in asks for the details again, which gives two requests in total.
        assertEquals(2, requests(SIGN_IN).size());
        assertEquals("已签到", button.getText().toString());
        // ifSignIn "1" disables the button and changes its label.
        assertFalse(button.isEnabled());
        assertEquals("35", ((TextView) qianDao.getView().findViewById(R.id.tv_xb)).getText().toString());
    }

    @Test
    public void aRefusedSignInShowsTheMessage() throws Exception {
        startHome(HOME);
        // No data field here, and the sign-in page still opens.
        answer("/curriculum/getIsUsable", "{\"status\":0,\"msg\":\"ok\"}");
        answer(SIGN_IN, "{\"status\":0,\"msg\":\"ok\",\"data\":{\"ifSignIn\":\"0\",\"goldAmount\":\"30\"}}");
        clickMenu();
        QianDaoFragment qianDao = activity.findFragment(QianDaoFragment.class);
        answer("/contentStyle/addUserSignIn", "{\"status\":1,\"msg\":\"今日已签到\"}");
        assertTrue(qianDao.getView().findViewById(R.id.btn_qd).performClick());
        step();
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        // A refused sign-in does not ask for the details again, so there is still only one
        // request.
        assertEquals(1, requests(SIGN_IN).size());
    }

    @Test
    public void aModuleNotUsableShowsTheMembershipPopup() throws Exception {
        startHome(HOME);
        // isUsable "0" shows the membership popup instead of the sign-in page.
        answer("/curriculum/getIsUsable", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"isUsable\":\"0\"}}");
        clickMenu();
        assertNull(activity.findFragment(QianDaoFragment.class));
        ShouFeiPopup popup = popup(ShouFeiPopup.class);
        assertNotNull(popup);
        assertTrue(popup.isShow());
        // Confirming closes the popup and opens MemberFragment.
        assertTrue(popup.findViewById(R.id.btn_conform).performClick());
        step();
        assertFalse(popup.isShow());
        assertNotNull(activity.findFragment(MemberFragment.class));
    }

    private SousuoFragment openSearch() throws InterruptedException {
        startHome(HOME);
        assertTrue(home.getView().findViewById(R.id.tv_search).performClick());
        step();
        SousuoFragment search = activity.findFragment(SousuoFragment.class);
        assertNotNull(search);
        assertTrue(search.isVisible());
        return search;
    }

    @Test
    public void searchOpensAndGoesBack() throws Exception {
        SousuoFragment search = openSearch();
        assertTrue(search.getView().findViewById(R.id.iv_back).performClick());
        step();
        assertNull(activity.findFragment(SousuoFragment.class));
        assertTrue(home.isVisible());
    }

    @Test
    public void aSearchFindsACourseAndOpensIt() throws Exception {
        SousuoFragment search = openSearch();
        answer("/curriculum/getAllBySearch", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"zbCurrs\":[{\"id\":\"3\","
                + "\"courseName\":\"数学A\",\"price\":\"0\"}],\"packages\":[],\"lbCurrs\":[]}}");
        ((EditText) search.getView().findViewById(R.id.et_search)).setText(" 数学 ");
        assertTrue(search.getView().findViewById(R.id.tv_search).performClick());
        step();
        List<RecordedRequest> sent = requests("/curriculum/getAllBySearch");
        String body = sent.get(sent.size() - 1).getBody().readUtf8();
        // The input " 数学 " is trimmed before it is sent.
        assertTrue(body, body.contains("\"name\":\"数学\""));
        RecyclerView found = search.getView().findViewById(R.id.rv);
        // Two rows for one course; position 1 is the course and opens it.
        assertEquals(2, found.getAdapter().getItemCount());
        assertTrue(texts(found).contains("数学A"));
        assertTrue(found.findViewHolderForAdapterPosition(1).itemView.performClick());
        step();
        // The course's id "3" reaches the detail page as the int argument classid.
        assertEquals(3, activity.findFragment(ClassDetailFragment.class).getArguments().getInt("classid"));
    }

    @Test
    public void anEmptySearchIsRefused() throws Exception {
        SousuoFragment search = openSearch();
        // Requests counted before the click, so a new one would show.
        int sent = requests("/curriculum/getAllBySearch").size();
        ((EditText) search.getView().findViewById(R.id.et_search)).setText("  ");
        assertTrue(search.getView().findViewById(R.id.tv_search).performClick());
        step();
        // A blank input after trimming sends no request and shows a prompt.
        assertEquals(sent, requests("/curriculum/getAllBySearch").size());
        assertEquals("请输入课程名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLiveCourseOfTheDayShowsInThePopupAndOpens() throws Exception {
        // Two courses for the day, of type "1" and type "0"; only the type "1" course is listed.
        answer("/User-Server/queryDayMyCurr", "{\"status\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":\"3\",\"courseName\":\"物理直播\",\"name\":\"刘老师\",\"type\":\"1\"},"
                + "{\"id\":\"4\",\"courseName\":\"英语晚课\",\"name\":\"王老师\",\"type\":\"0\"}]}");
        startHome(HOME);
        // The day's course request carries a date query parameter.
        assertTrue(requests("/User-Server/queryDayMyCurr").get(0).getPath().contains("date="));
        CustomPlayingPopup popup = popup(CustomPlayingPopup.class);
        assertNotNull(popup);
        assertTrue(popup.isShow());
        RecyclerView courses = popup.findViewById(R.id.rv_playing);
        assertEquals("only the course that is live now", 1, courses.getAdapter().getItemCount());
        assertTrue(texts(courses).contains("物理直播"));
        // Entering the course closes the popup and opens its detail page with classid 3.
        assertTrue(courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_enter).performClick());
        step();
        assertFalse(popup.isShow());
        assertEquals(3, activity.findFragment(ClassDetailFragment.class).getArguments().getInt("classid"));
    }

    /**
     * EventBus subscriber that records each QRCodeEvent the scanner posts.
     */
    public static class Codes {
        final List<QRCodeEvent> got = new ArrayList<>();

        @Subscribe
        public void onEvent(QRCodeEvent event) {
            got.add(event);
        }
    }

    @Test
    public void aCardCodeScannedFromHomeOpensTheBindCardPage() throws Exception {
        startHome(HOME);
        // Camera and storage are granted so that clicking the scan icon starts the scanner.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(home.getView().findViewById(R.id.iv_scan).performClick());
        step();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanerCodeActivity.class.getName(), intent.getComponent().getClassName());

        // The scanner is started from the captured intent, so it runs with the same extras the
        // home tab sent.
        ScanerCodeActivity scanner = Robolectric.buildActivity(ScanerCodeActivity.class, intent).setup().get();
        Codes codes = new Codes();
        EventBus.getDefault().register(codes);
        try {
            // An empty code field posts nothing and leaves the scanner open.
            assertTrue(scanner.findViewById(R.id.btn_decode).performClick());
            assertTrue(codes.got.isEmpty());
            assertFalse(scanner.isFinishing());
            ((EditText) scanner.findViewById(R.id.et_code)).setText(" CARD-42 ");
            assertTrue(scanner.findViewById(R.id.btn_decode).performClick());
            assertEquals(1, codes.got.size());
            // The typed code is trimmed, and the event carries type 3.
            assertEquals("CARD-42", codes.got.get(0).getQrResult());
            assertEquals(3, codes.got.get(0).getType());
            assertTrue(scanner.isFinishing());
            step();
            // After step, the event has been handled on the home side and the bind-card page is
            // open with the code as its id argument.
            BindCardFragment bind = activity.findFragment(BindCardFragment.class);
            assertNotNull("the card code opens the bind-card page", bind);
            assertEquals("CARD-42", bind.getArguments().getString("id"));
        } finally {
            // Unregistering in finally keeps this subscriber from staying on the shared default
            // bus after the test.
            EventBus.getDefault().unregister(codes);
        }
    }
}
