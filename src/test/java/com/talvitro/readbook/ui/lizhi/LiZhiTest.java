/*
 * Tests the motivational video flow: the list reached from the home feed's title row, paged
 * loading, and LiZhiDetailActivity's details, playback URL, likes, collects and comments.
 * Responses are registered with answer before each screen starts, because the screens make their
 * requests while being created. XinLiFMTest's step, find and fragment helpers advance the main
 * looper and search views. The detail activity is built through a controller kept in a field, so
 * close can pause, stop and destroy it after a test, unless the test has done so and cleared the
 * field.
 */
package com.talvitro.readbook.ui.lizhi;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ServerTestBase;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.xinlifm.XinLiFMTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The motivational videos: their list from the home page and a video's detail screen (a tall
 * screen, so the comments show below the video and its text). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class LiZhiTest extends ServerTestBase {

    /**
     * One type 11 section with isMore "1", which gives the home feed a title row with a tv_enter
     * view that opens LiZhiFragment.
     */
    private static final String HOME = "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"type\":11,\"id\":\"8\",\"headline\":\"励志课堂\","
            + "\"isMore\":\"1\",\"contentStyleContents\":[{\"contentId\":\"5\",\"type\":\"3\",\"name\":\"追梦\"}]}]}";
    /**
     * Counts checked later: praiseCount 7 feeds the like label, collectNumJ 3 the collect label
     * and commentNum 1 the comment label.
     */
    private static final String DETAILS = "{\"status\":0,\"msg\":\"ok\",\"data\":{\"name\":\"追梦\",\"createTime\":\"2026-12-01\","
            + "\"introduce\":\"为梦想\",\"collect\":0,\"collectNumJ\":3,\"great\":0,\"praiseCount\":7,\"commentNum\":1,\"playNumJ\":100}}";
    private static final String COMMENTS = "{\"status\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"list\":["
            + "{\"id\":9,\"name\":\"小明\",\"content\":\"加油\",\"createTime\":\"2026-12-02\"}]}}";

    /**
     * Lets close tear down a detail activity left open; null when none was built or the test
     * already destroyed it.
     */
    private ActivityController<LiZhiDetailActivity> controller;

    @After
    public void close() {
        // A test that destroys the activity itself sets controller to null, so the activity is not
        // destroyed twice.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Builds one list page in which each id becomes an item named after it, with praiseCount equal
     * to the id; total is the server's item count. For example, page(3, 5, 6) gives two of three
     * items, so one more page can load. With no ids the list is empty.
     */
    private static String page(int total, int... ids) {
        StringBuilder list = new StringBuilder();
        for (int id : ids) {
            // Adds a comma only between items, never before the first.
            if (list.length() > 0) list.append(',');
            list.append("{\"id\":").append(id).append(",\"name\":\"视频").append(id)
                    .append("\",\"playNumJ\":10,\"praiseCount\":").append(id).append(",\"commentNum\":0}");
        }
        return "{\"status\":0,\"msg\":\"ok\",\"data\":{\"total\":" + total + ",\"list\":[" + list + "]}}";
    }

    /**
     * Steps first so the home feed has loaded, then taps the first tv_enter view found in the
     * window.
     */
    private static LiZhiFragment openList(MainActivity activity) throws Exception {
        XinLiFMTest.step();
        View more = XinLiFMTest.find(activity.getWindow().getDecorView(), R.id.tv_enter, null);
        assertNotNull("home shows the motivational title row", more);
        assertTrue(more.performClick());
        XinLiFMTest.step();
        LiZhiFragment list = XinLiFMTest.fragment(activity, LiZhiFragment.class);
        assertNotNull(list);
        return list;
    }

    /**
     * All three detail endpoints are answered before setup because the activity requests them
     * while it is created; the controller is kept for close.
     */
    private LiZhiDetailActivity openDetail(Intent intent) throws Exception {
        answer("/motivational/getLZClassDetails", DETAILS);
        answer("/motivational/getVideoUrl", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"highUrl\":\"h.mp4\",\"lowUrl\":\"l.mp4\"}}");
        answer("/motivational/getLZClassCommentDetails", COMMENTS);
        controller = Robolectric.buildActivity(LiZhiDetailActivity.class, intent).setup();
        XinLiFMTest.step();
        return controller.get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listLoadsPageByPageAndOpensAVideoWithItsDetailsAndComments() throws Exception {
        answer("/contentStyle/getUserCoupons", HOME);
        // A total of 3 with two items leaves one more page to fetch.
        answer("/motivational/getLZClassList", page(3, 5, 6));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiZhiFragment list = openList(activity);
        RecyclerView rv = list.getView().findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertNotNull(XinLiFMTest.find(rv, R.id.tv_name, "视频6"));

        // The second answer carries one item; autoLoadMore triggers the load, and the recorded
        // body carries page 2.
        answer("/motivational/getLZClassList", page(3, 7));
        ((SmartRefreshLayout) list.getView().findViewById(R.id.layout_refresh)).autoLoadMore();
        XinLiFMTest.step();
        assertEquals(3, rv.getAdapter().getItemCount());
        assertTrue(requests("/motivational/getLZClassList").get(1).getBody().readUtf8().contains("\"page\":2"));

        // Position 1 holds id 6, which reaches the detail screen as the ID_ extra.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(6, intent.getIntExtra("ID_", -1));
        LiZhiDetailActivity detail = openDetail(intent);
        assertTrue(requests("/motivational/getLZClassDetails").get(0).getBody().readUtf8().contains("\"id\":6"));
        assertEquals("追梦", text(detail, R.id.tv_lz_name));
        assertEquals("7", text(detail, R.id.tv_zan));
        // The video URL path ends with the id; either the high or the low URL may be used, so only
        // the .mp4 ending is checked.
        assertEquals(1, requests("/motivational/getVideoUrl/6").size());
        assertTrue(((VideoView<?>) detail.findViewById(R.id.video_view)).getUrl().endsWith(".mp4"));
        assertNotNull(XinLiFMTest.find(detail.findViewById(R.id.rv), R.id.tv_content, "加油"));

        // A like made there shows in the list once the detail screen closes.
        detail.findViewById(R.id.tv_zan).performClick();
        // The list row is checked only after the detail activity is destroyed. The row for id 6
        // started at 6 likes from page(), so after one like it reads 7.
        controller.pause().stop().destroy();
        controller = null;
        XinLiFMTest.step();
        assertEquals("7", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_zan)).getText().toString());
    }

    @Test
    public void likeCollectAndCommentOnAVideo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiZhiDetailActivity.class);
        intent.putExtra("ID_", 5);
        intent.putExtra("INDEX", 0);
        LiZhiDetailActivity detail = openDetail(intent);
        // Like and collect are answered after the activity is open; they are requested only on
        // tap.
        answer("/motivational/insertGreat", "{\"status\":0,\"msg\":\"ok\"}");
        answer("/motivational/insertLZClassCollect", "{\"status\":0,\"msg\":\"ok\"}");

        // Like: 7 becomes 8, and a second tap changes neither the label nor the request count.
        detail.findViewById(R.id.tv_zan).performClick();
        XinLiFMTest.step();
        assertEquals("8", text(detail, R.id.tv_zan));
        detail.findViewById(R.id.tv_zan).performClick();
        XinLiFMTest.step();
        assertEquals("a like is never taken back", "8", text(detail, R.id.tv_zan));
        assertEquals(1, requests("/motivational/insertGreat").size());

        // Collect toggles: 3 becomes 4 and then 3 again, and each tap sends a request with
        // motivationalId 5.
        detail.findViewById(R.id.tv_star).performClick();
        XinLiFMTest.step();
        assertEquals("4", text(detail, R.id.tv_star));
        detail.findViewById(R.id.tv_star).performClick();
        XinLiFMTest.step();
        assertEquals("3", text(detail, R.id.tv_star));
        assertEquals(2, requests("/motivational/insertLZClassCollect").size());
        assertTrue(requests("/motivational/insertLZClassCollect").get(0).getBody().readUtf8().contains("\"motivationalId\":5"));

        // tv_ganyan in the comment list opens the comment form (contain); back closes the form
        // without posting, so the count stays 1.
        XinLiFMTest.find(detail.findViewById(R.id.rv), R.id.tv_ganyan, null).performClick();
        XinLiFMTest.step();
        detail.onBackPressed();
        XinLiFMTest.step();
        assertEquals("closing the form adds no comment", "1", text(detail, R.id.tv_common));
        assertEquals(View.GONE, detail.findViewById(R.id.contain).getVisibility());
        XinLiFMTest.find(detail.findViewById(R.id.rv), R.id.tv_ganyan, null).performClick();
        XinLiFMTest.step();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.contain).getVisibility());
        ((EditText) detail.findViewById(R.id.et_gy)).setText("很棒");
        answer("/motivational/insertComment", "{\"status\":0,\"msg\":\"ok\"}");
        // Posting sends the text, raises the count to 2, hides the form and reloads the comments,
        // hence the second comment-details request.
        detail.findViewById(R.id.btn_fabu).performClick();
        XinLiFMTest.step();
        assertTrue(requests("/motivational/insertComment").get(0).getBody().readUtf8().contains("很棒"));
        assertEquals("2", text(detail, R.id.tv_common));
        assertEquals(View.GONE, detail.findViewById(R.id.contain).getVisibility());
        assertEquals(2, requests("/motivational/getLZClassCommentDetails").size());
    }

    @Test
    public void anErrorStatusKeepsTheDetailScreenAndPlaysNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiZhiDetailActivity.class);
        intent.putExtra("ID_", 5);
        answer("/motivational/getLZClassCommentDetails", COMMENTS);
        // Details fail with status 1 while the comments still succeed.
        answer("/motivational/getLZClassDetails", "{\"status\":1,\"msg\":\"没有这个视频\"}");
        controller = Robolectric.buildActivity(LiZhiDetailActivity.class, intent).setup();
        XinLiFMTest.step();
        LiZhiDetailActivity detail = controller.get();
        // The toast is a fixed load-error text, not the server's msg. No video URL is requested,
        // the activity stays open, and the comments load on their own.
        assertEquals("加载错误", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("/motivational/getVideoUrl").isEmpty());
        assertTrue(!detail.isFinishing());
        assertNotNull(XinLiFMTest.find(detail.findViewById(R.id.rv), R.id.tv_content, "加油"));
    }

    @Test
    public void aFailedListRequestShowsTheLoadFailedRow() throws Exception {
        // No answer is registered for the list path, so its single request gets no page. The
        // adapter then holds one row, the load-failed row, and the fragment stays shown.
        answer("/contentStyle/getUserCoupons", HOME);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiZhiFragment list = openList(activity);
        RecyclerView rv = list.getView().findViewById(R.id.rv);
        assertEquals(1, requests("/motivational/getLZClassList").size());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(list.isVisible());
    }
}
