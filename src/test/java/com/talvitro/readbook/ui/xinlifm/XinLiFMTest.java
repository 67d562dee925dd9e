/*
 * Robolectric tests for the FM list page reached through the home page's FM title row, and for the
 * player it starts. The home answer and FM-list answers are canned per path. step() advances the
 * main looper around settle() so delayed posts and server answers finish. fmPage builds list pages
 * whose fields derive from each id, so later assertions can predict names, hosts and comment
 * counts. One test pages through the list and opens the player; the other covers an error status,
 * an empty list tap and an unparsable body.
 */
package com.talvitro.readbook.ui.xinlifm;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ServerTestBase;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class XinLiFMTest extends ServerTestBase {

    /**
     * A single home section with one content entry and isMore "1". openFm looks for that section's
     * R.id.tv_enter view.
     */
    static final String HOME = "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"type\":12,\"id\":\"7\",\"headline\":\"心理FM\",\"isMore\":\"1\","
            + "\"contentStyleContents\":[{\"contentId\":\"5\",\"type\":\"2\",\"name\":\"晚安\"}]}]}";

    /**
     * Builds one page with the given total and one entry per id, joined by commas. For example,
     * fmPage(5, 1, 2) gives FM1 and FM2, with commentNum 1 and 2, under a total of 5, so more
     * pages remain to load.
     */
    static String fmPage(int total, int... ids) {
        StringBuilder list = new StringBuilder();
        for (int id : ids) {
            if (list.length() > 0) list.append(',');
            list.append("{\"id\":").append(id).append(",\"name\":\"FM").append(id).append("\",\"readingPeople\":\"主播")
                    .append(id).append("\",\"commentNum\":").append(id).append(",\"collect\":\"0\",\"img\":\"i").append(id)
                    .append(".png\",\"fmUrl\":\"a").append(id).append(".mp3\",\"introduce\":\"介绍").append(id).append("\"}");
        }
        return "{\"status\":0,\"msg\":\"ok\",\"data\":{\"total\":" + total + ",\"list\":[" + list + "]}}";
    }

    /**
     * The first second lets delayed work start a request, settle lets answers arrive, and the
     * second second lets posted UI updates run.
     */
    public static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    public static View find(View root, int id, String text) {
        // When text is given the matched view is cast to TextView, so the id must belong to a
        // TextView. A null text matches on id alone.
        if (root.getId() == id && (text == null || ((TextView) root).getText().toString().equals(text))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Keeps the last matching fragment, so the most recently added one wins. Unlike
     * TcDetailTest.find, it does not require isAdded.
     */
    public static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found = type.cast(f);
        }
        return found;
    }

    /** From the home page's FM title row to the FM page, its first server page loaded. */
    static XinLiFMFragment openFm(MainActivity activity) throws Exception {
        step();
        // tv_enter is searched in the whole decor view and the first match is taken.
        View more = find(activity.getWindow().getDecorView(), R.id.tv_enter, null);
        assertNotNull("home shows the FM title row", more);
        assertTrue(more.performClick());
        step();
        XinLiFMFragment fm = fragment(activity, XinLiFMFragment.class);
        assertNotNull(fm);
        return fm;
    }

    @Test
    public void fmListLoadsPageByPageAndOpensThePlayer() throws Exception {
        answer("/contentStyle/getUserCoupons", HOME);
        answer("/mentality/getFMList", fmPage(5, 1, 2));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        XinLiFMFragment fm = openFm(activity);
        RecyclerView rv = fm.getView().findViewById(R.id.rv);
        // Two FMs give three adapter items, so the adapter holds one item beyond the FM rows.
        assertEquals(3, rv.getAdapter().getItemCount());
        // The first list request asks for page 1.
        assertTrue(requests("/mentality/getFMList").get(0).getBody().readUtf8().contains("\"page\":1"));
        assertNotNull(find(rv, R.id.tv_name, "FM2"));

        // Replaces the answer so that the load-more request receives ids 3 and 4. The two new rows
        // take the count from 3 to 5.
        answer("/mentality/getFMList", fmPage(5, 3, 4));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) fm.getView().findViewById(R.id.layout_refresh)).autoLoadMore();
        step();
        assertEquals(5, rv.getAdapter().getItemCount());
        assertTrue(requests("/mentality/getFMList").get(1).getBody().readUtf8().contains("\"page\":2"));

        ((View) find(rv, R.id.tv_name, "FM2").getParent()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(XinLiDetailActivity.class.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<XinLiDetailActivity> controller =
                Robolectric.buildActivity(XinLiDetailActivity.class, next).setup();
        XinLiDetailActivity player = controller.get();
        step();
        assertEquals("FM2", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("主播：主播2", ((TextView) player.findViewById(R.id.tv_teacher)).getText().toString());
        assertEquals("2", ((TextView) player.findViewById(R.id.playing_comments)).getText().toString());
        assertEquals(1, requests("/mentality/insertUserPlayRecorded").size());
        // Tearing down releases the player started by this activity.
        controller.pause().stop().destroy();
    }

    @Test
    public void anErrorStatusShowsItsMessageAndAFailureKeepsThePage() throws Exception {
        answer("/contentStyle/getUserCoupons", HOME);
        // A status of 1 makes the page toast msg and keeps the list empty.
        answer("/mentality/getFMList", "{\"status\":1,\"msg\":\"FM维护中\",\"data\":{\"total\":0}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        XinLiFMFragment fm = openFm(activity);
        assertEquals("FM维护中", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        RecyclerView rv = fm.getView().findViewById(R.id.rv);
        assertEquals(0, rv.getAdapter().getItemCount());

        // With no FMs loaded, tapping rl_day only toasts and starts no activity.
        fm.getView().findViewById(R.id.rl_day).performClick();
        assertEquals("暂无FM", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // An unparsable body must still produce a second request and leave the fragment on screen.
        answer("/mentality/getFMList", "not json");
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) fm.getView().findViewById(R.id.layout_refresh)).autoRefresh();
        step();
        assertEquals(2, requests("/mentality/getFMList").size());
        assertTrue(fm.isVisible());
    }
}
