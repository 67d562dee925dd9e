/*
 * Drives MainActivity's home feed under Robolectric against canned server answers, then taps its
 * rows and menu cells and checks which screen, toast or started activity each tap produces.
 * startHome registers the feed answer, builds MainActivity and finds the HomeAllFragment list. row
 * and clickMenu then reach into that list by adapter position. Each tap is followed by step, so
 * queued main-looper work finishes before the assertions run. A screen's own endpoint is answered
 * before the tap that opens it, because the request goes out as the screen starts.
 */
package com.talvitro.readbook.ui.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ServerTestBase;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.pdf.PdfDetailFragment;
import com.talvitro.readbook.ui.pdf.PdfFragment;
import com.talvitro.readbook.ui.sygh.SyghFragment;
import com.talvitro.readbook.ui.xueqing.XQDetailFragment;
import com.talvitro.readbook.ui.xunlianying.XLYStartFragment;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.UrlUtils;
import com.tamsiree.rxui.activity.ActivityWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static com.talvitro.readbook.ui.grow.AppPages.rows;
import static com.talvitro.readbook.ui.grow.AppPages.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that the home feed's rows and menu open: article, knowledge card, video, menu pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest extends ServerTestBase {

    /**
     * Path the home feed is fetched from; startHome answers it before MainActivity is built, since
     * the feed request goes out during setup.
     */
    private static final String INDEX = "/contentStyle/getUserCoupons";
    /**
     * Three feed sections, in order an article (type 13), a knowledge card (type 16) and a lesson
     * row (type 2). The tests reach them at adapter positions 1, 3 and 4, so reordering the
     * sections or changing how the adapter lays them out moves those positions.
     */
    private static final String ROWS = "{\"status\":0,\"msg\":\"ok\",\"data\":["
            + "{\"type\":13,\"id\":\"9\",\"headline\":\"文章\",\"isMore\":\"0\",\"contentStyleContents\":["
            + "{\"contentId\":\"21\",\"type\":\"5\",\"name\":\"好文\",\"img\":\"a.png\",\"issueTime\":\"2026-12-01\"}]},"
            + "{\"type\":16,\"id\":\"11\",\"headline\":\"积累\",\"isMore\":\"0\",\"contentStyleContents\":["
            + "{\"contentStyleId\":\"11\",\"id\":\"31\",\"type\":\"1\",\"name\":\"一鸣惊人\",\"img\":\"c.png\"}]},"
            + "{\"type\":2,\"id\":\"12\",\"headline\":\"\",\"isMore\":\"0\",\"contentStyleContents\":["
            + "{\"contentId\":\"12\",\"outlineId\":\"3\",\"type\":\"2\",\"name\":\"第一讲\",\"title\":\"第一讲\"}]}]}";
    /**
     * One menu section with two cells; clickMenu(0) and clickMenu(1) address them in this order.
     */
    private static final String MENU = "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"type\":0,\"contentStyleContents\":["
            + "{\"id\":\"2\",\"name\":\"精选\",\"type\":\"0\"},{\"id\":\"3\",\"name\":\"规划\",\"type\":\"0\"}]}]}";
    /**
     * Three cells whose indexes 0, 1 and 2 are what the openStudy callers pass to reach the
     * appraisal, training camp and textbook screens.
     */
    private static final String STUDY_MENU = "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"type\":0,\"contentStyleContents\":["
            + "{\"id\":\"8\",\"name\":\"学情\",\"type\":\"0\"},{\"id\":\"7\",\"name\":\"训练营\",\"type\":\"0\"},"
            + "{\"id\":\"4\",\"name\":\"电子书\",\"type\":\"0\"}]}]}";
    /**
     * Textbook list path; its recorded request bodies show which version id each list request
     * asked for.
     */
    private static final String BOOKS = "/textbook/getTextbooks";

    private MainActivity activity;
    /**
     * Stays null if MainFragment has no HomeAllFragment child, and row then throws a
     * NullPointerException.
     */
    private RecyclerView list;

    /**
     * Idles the main looper for one second, calls settle, then idles again, so main-thread work
     * queued both before and after settle runs before the test asserts; one idle alone could leave
     * callbacks posted during settle pending.
     */
    private static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void startHome(String index) throws InterruptedException {
        answer(INDEX, index);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        step();
        // The feed list sits in a child fragment of MainFragment, so it is searched among that
        // fragment's children rather than the activity's.
        for (Fragment f : activity.findFragment(MainFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeAllFragment) {
                list = f.getView().findViewById(R.id.rv);
            }
        }
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so an
     * off-screen row such as position 4 needs a scrollToPosition and a step first.
     */
    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(Fragment f) {
        return ((TextView) f.getView().findViewById(R.id.tv_title)).getText().toString();
    }

    private void clickMenu(int cell) throws InterruptedException {
        // The menu is adapter position 0; its tl_menu group holds a RecyclerView of cells as its
        // first child, and cell is a position in that inner adapter.
        RecyclerView cells = (RecyclerView) ((ViewGroup) row(0).findViewById(R.id.tl_menu)).getChildAt(0);
        assertTrue(cells.findViewHolderForAdapterPosition(cell).itemView.performClick());
        step();
    }

    @Test
    public void anArticleOpensAsRichText() throws Exception {
        startHome(ROWS);
        // Answer keyed by the article's contentId 21 from ROWS.
        answer("/contentStyle/getArticleDetails/21", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"content\":\"<p>正文</p>\"}}");
        assertTrue(row(1).performClick());
        step();
        RichFragment rich = activity.findFragment(RichFragment.class);
        assertNotNull(rich);
        assertEquals("好文", title(rich));
        // web_base is a container whose first child is the WebView; the article HTML is checked
        // through loadDataWithBaseURL, not through a loaded URL.
        ViewGroup x5 = rich.getView().findViewById(R.id.web_base);
        WebView web = (WebView) x5.getChildAt(0);
        assertEquals("<p>正文</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aDeletedArticleSaysSoAndCloses() throws Exception {
        startHome(ROWS);
        // Status 0 with null data is the deleted-article case: a toast is shown and no
        // RichFragment is pushed.
        answer("/contentStyle/getArticleDetails/21", "{\"status\":0,\"msg\":\"ok\",\"data\":null}");
        assertTrue(row(1).performClick());
        step();
        assertEquals("此文章已被删除！", ShadowToast.getTextOfLatestToast());
        assertNull(activity.findFragment(RichFragment.class));
    }

    @Test
    public void aKnowledgeCardOpensWithItsContent() throws Exception {
        startHome(ROWS);
        // The path ends with the card's own id 31, not its contentStyleId 11; the single type 4
        // item becomes one text row.
        answer("/contentStyle/getContentStyleAccumulationDetails/31",
                "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"type\":4,\"content\":\"比喻平时没有表现\"}]}");
        assertTrue(row(3).performClick());
        step();
        JiLeiFragment jiLei = activity.findFragment(JiLeiFragment.class);
        assertNotNull(jiLei);
        // The title is fixed by the screen, not taken from the row's name in ROWS.
        assertEquals("每日成语", title(jiLei));
        RecyclerView rv = jiLei.getView().findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        TextView text = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_txt);
        assertEquals("比喻平时没有表现", text.getText().toString());
    }

    @Test
    public void eachQuestionOfAQuizIsAnsweredOnItsOwn() throws Exception {
        startHome(ROWS);
        // Option 甲 is right in the first question and 丁 in the second, so position 2 is a right
        // answer, and position 5 is a wrong one whose question's right answer sits at 6.
        answer("/contentStyle/getContentStyleAccumulationDetails/31", "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"type\":5,\"content\":["
                + "{\"accumulationId\":\"31\",\"topic\":\"一\",\"optionList\":[{\"option\":\"甲\",\"isAnswer\":\"1\"},{\"option\":\"乙\",\"isAnswer\":\"0\"}]},"
                + "{\"accumulationId\":\"31\",\"topic\":\"二\",\"optionList\":[{\"option\":\"丙\",\"isAnswer\":\"0\"},{\"option\":\"丁\",\"isAnswer\":\"1\"}]}]}]}");
        assertTrue(row(3).performClick());
        step();
        RecyclerView rv = activity.findFragment(JiLeiFragment.class).getView().findViewById(R.id.rv);
        // Rows: the quiz header, then each topic followed by its two options.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        step();
        // Tapping position 2 answers only the first question.
        assertEquals("the first answer shows its marks", View.VISIBLE, mark(rv, 2));
        // Scrolling to 6 and rebinding every row checks that holders reused for the second
        // question carry no marks from the first.
        rv.scrollToPosition(6);
        rv.getAdapter().notifyDataSetChanged();
        step();
        assertEquals("the second question stays unanswered", View.INVISIBLE, mark(rv, 6));
        // Tapping the wrong option 丙 at position 5 reveals marks on both options of that question,
        // as the next two assertions check.
        rv.findViewHolderForAdapterPosition(5).itemView.performClick();
        step();
        assertEquals(View.VISIBLE, mark(rv, 5));
        assertEquals(View.VISIBLE, mark(rv, 6));
    }

    /**
     * Visibility of a row's iv_wot mark, used as the answered flag: INVISIBLE before the question
     * is answered, VISIBLE after.
     */
    private static int mark(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_wot).getVisibility();
    }

    @Test
    public void aLessonOfARowPlaysFullScreen() throws Exception {
        startHome(ROWS);
        // Play URL path built from the lesson's contentId 12 and outlineId 3.
        answer("/lbCurriculum/getPlayUrl/12/3", "{\"status\":0,\"msg\":\"ok\",\"data\":\"https://media.example/1.mp4\"}");
        // Position 4 lies below the first screen, so it is scrolled to and laid out before row(4).
        list.scrollToPosition(4);
        step();
        RecyclerView inner = row(4).findViewById(R.id.rv1);
        assertTrue(inner.findViewHolderForAdapterPosition(0).itemView.performClick());
        step();
        // Exactly one play URL request goes out for the tap.
        assertEquals(1, requests("/lbCurriculum/getPlayUrl/12/3").size());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://media.example/1.mp4", intent.getStringExtra("URL"));
        assertEquals("第一讲", intent.getStringExtra("title"));
        // The started intent is replayed into a real FullScreenActivity to check that its video
        // view shows with these extras.
        FullScreenActivity player = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        assertTrue(player.findViewById(R.id.video_view).isShown());
    }

    @Test
    public void menuPagesOpenAndEntryThreeOpensEvenWhenNotUsable() throws Exception {
        startHome(MENU);
        // isUsable "1" lets cell 0 open ClassJXFragment, and its back button pops it again.
        answer("/curriculum/getIsUsable", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"isUsable\":\"1\"}}");
        clickMenu(0);
        ClassJXFragment jx = activity.findFragment(ClassJXFragment.class);
        assertNotNull(jx);
        assertTrue(jx.getView().findViewById(R.id.iv_back).performClick());
        step();
        assertNull(activity.findFragment(ClassJXFragment.class));

        // With isUsable "0", cell 1 still opens, but as ActivityWebView with URL_ZYTB followed by
        // the stored user id, and no SyghFragment is pushed.
        answer("/curriculum/getIsUsable", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"isUsable\":\"0\"}}");
        PreferenceUtils.setUserId(13800000001L);
        clickMenu(1);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), web.getComponent().getClassName());
        assertEquals(UrlUtils.URL_ZYTB + "13800000001", web.getStringExtra("URL"));
        assertNull("the page opens in the web view in its place", activity.findFragment(SyghFragment.class));
    }

    /** Opens the study menu's cell, its module usable, and returns the screen it starts. */
    private <T extends me.yokeyword.fragmentation.SupportFragment> T openStudy(int cell, Class<T> screen) throws InterruptedException {
        // Each call builds a fresh MainActivity, so callers register the opened screen's endpoint
        // before calling; that request goes out when the cell is tapped.
        startHome(STUDY_MENU);
        answer("/curriculum/getIsUsable", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"isUsable\":\"1\"}}");
        clickMenu(cell);
        T found = activity.findFragment(screen);
        assertNotNull(found);
        return found;
    }

    @Test
    public void appraisalsSayWhichAreTaken() throws Exception {
        // isDone "1" shows the taken label, and "0" shows the question count with its unit, as the
        // expected rows show.
        answer("/appraisal/getAppraisal", "{\"status\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":1,\"name\":\"Habits\",\"isDone\":\"1\",\"questionNum\":20},"
                + "{\"id\":2,\"name\":\"Skills\",\"isDone\":\"0\",\"questionNum\":30}]}");
        XQDetailFragment xq = openStudy(0, XQDetailFragment.class);
        // rows, from AppPages, reads the shown text of each list row.
        assertEquals(Arrays.asList("Habits 已测评", "Skills 30题"), rows(xq.getView().findViewById(R.id.rv)));
    }

    @Test
    public void trainingCampsListWithTheirDates() throws Exception {
        // The row joins the start and end time with a separator, as the expected text shows.
        answer("/User-Server/queryTrainingCamp", "{\"status\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":2,\"name\":\"Reading\",\"startTime\":\"2026-12-01\",\"endTime\":\"2026-12-21\"}]}");
        XLYStartFragment xly = openStudy(1, XLYStartFragment.class);
        assertEquals(Collections.singletonList("Reading 2026-12-01至2026-12-21"), rows(xly.getView().findViewById(R.id.rv)));
    }

    /**
     * Answers the version list, the book list and book b1's document request, then opens cell 2.
     * url is the raw body for the document request, so a caller can pass either a success or an
     * error status.
     */
    private PdfDetailFragment openTextbooks(String url) throws InterruptedException {
        answer("/textbook/getTextbookVersions", "{\"status\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":\"v1\",\"name\":\"Version A\"},{\"id\":\"v2\",\"name\":\"Version B\"}]}");
        answer(BOOKS, "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"id\":\"b1\",\"name\":\"Book One\",\"img\":\"b1.jpg\"}]}");
        answer("/textbook/getUrl/b1", url);
        return openStudy(2, PdfDetailFragment.class);
    }

    @Test
    public void aTextbookOfTheChosenVersionOpensItsDocument() throws Exception {
        PdfDetailFragment books = openTextbooks("{\"status\":0,\"msg\":\"ok\",\"data\":\"https://cdn.readbook.example/b1.pdf\"}");
        // The first version in the answer is selected by default and sent as versionId v1 in the
        // first book request.
        assertEquals("Version A", ((TextView) books.getView().findViewById(R.id.tv_version)).getText().toString());
        assertTrue(requests(BOOKS).get(0).getBody().readUtf8().contains("\"versionId\":\"v1\""));
        // Tapping the version label opens a chooser in the activity window. Picking Version B
        // sends a second book request with v2 and updates the label.
        assertTrue(books.getView().findViewById(R.id.tv_version).performClick());
        withText(activity.getWindow().getDecorView(), "Version B").performClick();
        step();
        assertTrue(requests(BOOKS).get(1).getBody().readUtf8().contains("\"versionId\":\"v2\""));
        assertEquals("Version B", ((TextView) books.getView().findViewById(R.id.tv_version)).getText().toString());
        RecyclerView rv = books.getView().findViewById(R.id.rv);
        assertEquals(Collections.singletonList("Book One"), rows(rv));

        assertTrue(rv.findViewHolderForAdapterPosition(0).itemView.performClick());
        step();
        PdfFragment pdf = activity.findFragment(PdfFragment.class);
        assertEquals("Book One", title(pdf));
        WebView web = (WebView) ((ViewGroup) pdf.getView().findViewById(R.id.web_base)).getChildAt(0);
        // Unlike the article, the document is loaded by URL, so getLastLoadedUrl is what gets
        // checked.
        assertEquals("https://cdn.readbook.example/b1.pdf", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aTextbookWithoutItsDocumentSaysWhy() throws Exception {
        // With status 1 the server's msg is shown as a toast and no PdfFragment is pushed.
        PdfDetailFragment books = openTextbooks("{\"status\":1,\"msg\":\"该教材已下架\"}");
        RecyclerView rv = books.getView().findViewById(R.id.rv);
        assertTrue(rv.findViewHolderForAdapterPosition(0).itemView.performClick());
        step();
        assertEquals("该教材已下架", ShadowToast.getTextOfLatestToast());
        assertNull(activity.findFragment(PdfFragment.class));
    }

    @Test
    public void aMenuErrorStatusShowsTheMessage() throws Exception {
        startHome(MENU);
        // A non-zero status from the usability check shows the server's msg and opens no screen.
        answer("/curriculum/getIsUsable", "{\"status\":1,\"msg\":\"请先登录\"}");
        clickMenu(0);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(activity.findFragment(ClassJXFragment.class));
    }
}
