/*
 * Checks the PK entry screen reached through the main navigation: its header figures from
 * getPkContestTop, the seasons list from getPkContestList and the player's record list from
 * getUserPkContentList, then the level popup and error handling. Each test sets replies, opens the
 * screen with openNav and finds the entry page and its child pages by class, using helpers from
 * ClassRingTest. Some tests leave paths without a reply and check only the parts they answered.
 */
package com.talvitro.readbook.ui.pksai;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ServerTestBase;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.pksai.pop.PkDwPopup;
import com.talvitro.readbook.ui.smoment.ClassRingTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.talvitro.readbook.ui.smoment.ClassRingTest.find;
import static com.talvitro.readbook.ui.smoment.ClassRingTest.fragment;
import static com.talvitro.readbook.ui.smoment.ClassRingTest.openNav;
import static com.talvitro.readbook.ui.smoment.ClassRingTest.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PkSaiTest extends ServerTestBase {

    /**
     * The shared head of a success reply; each answer appends its data and the closing brace.
     */
    static final String OK = "{\"status\":0,\"msg\":\"ok\",\"data\":";

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void pkEntryShowsTheUsersFiguresAndTheSeasonsAndOpensOne() throws Exception {
        // Header figures: gold 120, dan 青铜, trophies 8 and rank 15, each expected in its own text
        // view.
        answer("/pkContest/getPkContestTop", OK + "{\"danName\":\"青铜\",\"danImg\":\"d.png\",\"goldAmount\":\"120\","
                + "\"trophiesAmount\":\"8\",\"rank\":\"15\"}}");
        answer("/pkContest/getPkContestList", OK + "[{\"id\":\"3\",\"name\":\"口算赛道\",\"coverImg\":\"c3.png\"},"
                + "{\"id\":\"4\",\"name\":\"古诗赛道\",\"coverImg\":\"c4.png\"}]}");
        answer("/pkContest/getUserPkContentList", OK + "{\"hasNextPage\":false,\"list\":[{\"id\":\"9\",\"pkName\":\"口算赛道\","
                + "\"nickName\":\"我\",\"source\":\"30\",\"rival\":\"小明\",\"rivalSource\":\"20\",\"result\":\"0\",\"createTime\":\"2026-12-01 10:20:00\"}]}}");
        MainActivity activity = openNav(1, "1");
        PkSaiEnterFragment enter = fragment(activity, PkSaiEnterFragment.class);
        assertNotNull(enter);
        View v = enter.getView();
        assertEquals("PK赛场", text(v, R.id.tv_title));
        assertEquals("120", text(v, R.id.tv_xb));
        assertEquals("青铜", text(v, R.id.tv_dw));
        assertEquals("8", text(v, R.id.tv_jb));
        assertEquals("15", text(v, R.id.tv_pm));
        // The search covers the whole window, so any popup view there fails the check.
        assertNull("no dan in the answer, no dan popup", find(activity.getWindow().getDecorView(), BasePopupView.class, null));

        RecyclerView records = fragment(activity, PkSaiSJFragment.class).getView().findViewById(R.id.rv);
        assertEquals(1, records.getAdapter().getItemCount());
        assertNotNull(find(records, TextView.class, "小明"));
        // The record list asks for page 1 first.
        assertTrue(requests("/pkContest/getUserPkContentList").get(0).getBody().readUtf8().contains("\"page\":1"));

        PkSaiSDFragment seasons = fragment(activity, PkSaiSDFragment.class);
        RecyclerView rv = seasons.getView().findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Position 1 is the second season, id 4, whose id and name go to PkDetailActivity as
        // extras.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PkDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("ID_"));
        assertEquals("古诗赛道", next.getStringExtra("NAME"));
    }

    @Test
    public void pkOpenedAgainShowsBothListsAgain() throws Exception {
        answer("/pkContest/getPkContestList", OK + "[{\"id\":\"3\",\"name\":\"口算赛道\",\"coverImg\":\"c3.png\"}]}");
        answer("/pkContest/getUserPkContentList", OK + "{\"hasNextPage\":false,\"list\":[{\"id\":\"9\",\"pkName\":\"口算赛道\","
                + "\"source\":\"30\",\"rival\":\"小明\",\"rivalSource\":\"20\",\"result\":\"0\",\"createTime\":\"2026-12-01 10:20:00\"}]}}");
        MainActivity activity = openNav(1, "1");
        // The entry page is popped and the same nav item tapped again; the page found afterwards
        // must show both lists again.
        fragment(activity, PkSaiEnterFragment.class).pop();
        ClassRingTest.run();
        ClassRingTest.tapNav(activity, 1);
        PkSaiEnterFragment again = fragment(activity, PkSaiEnterFragment.class);
        // The child pages are looked up in the new page's own fragment manager.
        FragmentManager pages = again.getChildFragmentManager();
        assertEquals(1, ((RecyclerView) fragment(pages, PkSaiSDFragment.class).getView().findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) fragment(pages, PkSaiSJFragment.class).getView().findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void theLevelShowsWhatTheNextOneNeeds() throws Exception {
        // trophiesAmount 12 is what the player holds and trophiesNum 30 what the next level, 白银,
        // needs.
        answer("/pkContest/getUserPkContentDetails", OK + "{\"danName\":\"青铜\",\"danImg\":\"d.png\",\"trophiesAmount\":\"12\","
                + "\"trophiesNum\":\"30\",\"pname\":\"白银\"}}");
        MainActivity activity = openNav(1, "1");
        // Tapping gr_dw opens the level popup, which loads the details reply.
        fragment(activity, PkSaiEnterFragment.class).getView().findViewById(R.id.gr_dw).performClick();
        ClassRingTest.run();
        View level = find(activity.getWindow().getDecorView(), PkDwPopup.class, null);
        assertNotNull(level);
        assertEquals("青铜", ((TextView) level.findViewById(R.id.tv_current)).getText().toString());
        // 18 is 30 minus 12, the trophies still missing for the next level.
        assertEquals("距离晋级\"白银\"还需奖杯18个", ((TextView) level.findViewById(R.id.tv_next)).getText().toString());
    }

    @Test
    public void pkEntryErrorsShowTheServersMessages() throws Exception {
        // One error with a message and one with an empty message, while getUserPkContentList gets
        // no reply.
        answer("/pkContest/getPkContestTop", "{\"status\":1,\"msg\":\"请先登录\"}");
        answer("/pkContest/getPkContestList", "{\"status\":1,\"msg\":\"\"}");
        MainActivity activity = openNav(1, "1");
        PkSaiEnterFragment enter = fragment(activity, PkSaiEnterFragment.class);
        assertTrue(enter.isVisible());
        // The test expects both the generic load-failure text and the server's own message.
        assertTrue(ShadowToast.showedToast("加载失败，请检查网络"));
        assertTrue(toasted("请先登录"));
        // A failed season load leaves the seasons list empty.
        assertEquals(0, ((RecyclerView) fragment(activity, PkSaiSDFragment.class).getView().findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
