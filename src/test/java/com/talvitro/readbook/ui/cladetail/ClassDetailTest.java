/*
 * Opens ClassDetailFragment for course 7 the way the home page does, by having MainActivity's
 * MainFragment start it, with the detail reply canned per test. The tests vary ustype and price to
 * check locking, replays, practice, starring, signing up and the free path, and they also feed
 * null, error and unparsable replies. open stores activity and detail, which view, row and shows
 * then read. Every test calls open, and replies the screen fetches only after a tap can be
 * registered before or after it.
 */
package com.talvitro.readbook.ui.cladetail;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ServerTestBase;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.grow.AppPages;
import com.talvitro.readbook.ui.pay.BaoMingFragment;
import com.talvitro.readbook.ui.questionbank.QueTjFragment;
import com.talvitro.readbook.ui.questionbank.QuestDetailFragment;
import com.talvitro.readbook.ui.tcdetail.TcDetailTest;
import com.talvitro.readbook.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course detail as the home page opens it: MainFragment.start(ClassDetailFragment.newInstance(id)). */
@RunWith(RobolectricTestRunner.class)
public class ClassDetailTest extends ServerTestBase {

    /**
     * Builds a detail reply: ustype "1" is treated below as bought and "0" as not, and price "0"
     * turns the button into the free sign-up. The outline holds lesson 11 of type "3" with a
     * length, expected to show the replay label, and lesson 12 of type "0" with a start time,
     * expected to show the not-started label.
     */
    private static String detail(String ustype, String price) {
        return "{\"status\":0,\"msg\":\"ok\",\"data\":{\"courseName\":\"Math A\",\"name\":\"Teacher Li\","
                + "\"price\":\"" + price + "\",\"ustype\":\"" + ustype + "\",\"collect\":\"0\",\"purchaseJ\":3,"
                + "\"curriculumStart\":\"2026-01-01\",\"gradeId\":4,\"subjectId\":2,"
                + "\"curriculumOutlines\":[{\"id\":11,\"name\":\"Lesson 1\",\"type\":\"3\",\"length\":\"60\"},"
                + "{\"id\":12,\"name\":\"Lesson 2\",\"type\":\"0\",\"startTime\":\"2026-02-01\"}]}}";
    }

    private MainActivity activity;
    private ClassDetailFragment detail;

    private void open(String answer) throws Exception {
        // The reply is registered before the activity is built; settle after start lets the
        // details request be answered.
        answer("/curriculum/getCurrDetails/7", answer);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // If no MainFragment is found, main stays null and the start call throws.
        MainFragment main = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                main = (MainFragment) f;
            }
        }
        detail = ClassDetailFragment.newInstance(7);
        main.start(detail);
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }

    private View view(int id) {
        return detail.getView().findViewById(id);
    }

    private RecyclerView.ViewHolder row(int position) {
        RecyclerView rv = (RecyclerView) view(R.id.rv_list);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so row is only used
        // on the first positions of short lists.
        return rv.findViewHolderForAdapterPosition(position);
    }

    /**
     * Only the activity's own fragment manager is searched, not child managers; a screen counts
     * when an instance of it is added.
     */
    static boolean shows(FragmentActivity activity, Class<?> screen) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (screen.isInstance(f) && f.isAdded()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void detailShowsTheCourseAndItsOutline() throws Exception {
        open(detail("0", "99"));
        assertEquals(1, requests("/curriculum/getCurrDetails/7").size());
        assertEquals("Math A", ((TextView) view(R.id.tv_cla_name)).getText().toString());
        assertEquals("Teacher Li", ((TextView) view(R.id.tv_tea_name)).getText().toString());
        // The lesson count is the size of the outline array, 2 here.
        assertEquals("共2课时", ((TextView) view(R.id.tv_ml_count)).getText().toString());
        assertEquals(2, ((RecyclerView) view(R.id.rv_list)).getAdapter().getItemCount());
        assertEquals("Lesson 1", ((TextView) row(0).itemView.findViewById(R.id.tv_mulu_name)).getText().toString());
        assertEquals("看回放", ((TextView) row(0).itemView.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("未开课", ((TextView) row(1).itemView.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void aCourseWithoutOutlineStillShows() throws Exception {
        // The regex cuts the outline array out of the data object; the screen still fills its
        // header and the list has 0 rows.
        open(detail("0", "99").replaceAll(",\"curriculumOutlines\":\\[.*\\]\\}\\}$", "}}"));
        assertEquals("Math A", ((TextView) view(R.id.tv_cla_name)).getText().toString());
        assertEquals(0, ((RecyclerView) view(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void unboughtCourseStaysLocked() throws Exception {
        // For an unbought course each of the three taps must hit a listener, yet none of them
        // requests a replay or opens practice, and the detail stays.
        open(detail("0", "99"));
        assertEquals("立即报名", ((TextView) view(R.id.btn_bm)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.rl_bottom).getVisibility());
        TextView look = row(0).itemView.findViewById(R.id.tv_look);
        assertEquals("尚未报名", look.getText().toString());
        click(row(0).itemView);
        click(look);
        click(view(R.id.tv_lx));
        settle();
        assertTrue("no replay is asked for", requests("/curriculum/getUrl").isEmpty());
        assertFalse("no practice opens", shows(activity, QueTjFragment.class));
        assertTrue(detail.isAdded());
    }

    @Test
    public void boughtCourseOpensItsReplay() throws Exception {
        // For a bought course the bottom bar is GONE, and tapping row 0 asks for the replay of
        // lesson 11 by its id in the path.
        open(detail("1", "99"));
        assertEquals("已报名", ((TextView) view(R.id.btn_bm)).getText().toString());
        assertEquals(View.GONE, view(R.id.rl_bottom).getVisibility());
        click(row(0).itemView);
        settle();
        assertEquals(1, requests("/curriculum/getUrl/11").size());
        click(view(R.id.tv_lx));
        assertTrue("practice opens", shows(activity, QueTjFragment.class));
    }

    @Test
    public void practiceListsTheCourseCataloguesAndOpensOne() throws Exception {
        // The catalogue request carries gradeId "4" and subjectId "2" as strings, though the
        // detail reply holds them as numbers. The one row renders as name plus question count, and
        // tapping it opens QuestDetailFragment with type "1", catalogue id "c1" and the name as
        // arguments.
        answer("/questionBank/getCataloguesByTitleHolderId", "{\"status\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":\"c1\",\"name\":\"Numbers\",\"questionNum\":3}]}");
        open(detail("1", "99"));
        click(view(R.id.tv_lx));
        settle();
        String sent = requests("/questionBank/getCataloguesByTitleHolderId").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"gradeId\":\"4\"") && sent.contains("\"subjectId\":\"2\""));
        RecyclerView rv = TcDetailTest.find(activity.getSupportFragmentManager().getFragments(), QueTjFragment.class)
                .getView().findViewById(R.id.rv);
        assertEquals(Collections.singletonList("Numbers 3题"), AppPages.rows(rv));
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        QuestDetailFragment questions = activity.findFragment(QuestDetailFragment.class);
        assertEquals("1", questions.getArguments().getString("titleHolderTypeId"));
        assertEquals("c1", questions.getArguments().getString("catalogueIdOrTitleHolderId"));
        assertEquals("Numbers", questions.getArguments().getString("titleName"));
    }

    @Test
    public void starSendsTheCollect() throws Exception {
        open(detail("0", "99"));
        // The collect request body holds currId 7 as a number, taken from the id the fragment was
        // created with.
        click(view(R.id.iv_star));
        settle();
        assertEquals(1, requests("/curriculum/insertCurrCollect").size());
        assertTrue(requests("/curriculum/insertCurrCollect").get(0).getBody().readUtf8().contains("\"currId\":7"));
    }

    @Test
    public void courseOffTheShelfCloses() throws Exception {
        // A null data field shows the off-the-shelf toast and removes the detail screen.
        open("{\"status\":0,\"msg\":\"ok\",\"data\":null}");
        assertEquals("该课程已下架！", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isAdded());
    }

    @Test
    public void errorStatusShowsTheMessage() throws Exception {
        // With a non-zero status, the server's msg is shown as it is.
        open("{\"status\":1,\"msg\":\"server busy\",\"data\":null}");
        assertTrue(ShadowToast.showedToast("server busy"));
    }

    @Test
    public void failedLoadKeepsTheScreen() throws Exception {
        // An unparsable reply keeps the screen, with an empty outline list.
        open("not json");
        assertTrue(detail.isAdded());
        assertEquals(0, ((RecyclerView) view(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void signUpAsksForTheProfileThenOpensTheSignUpPage() throws Exception {
        // Without a stored real name the first sign-up tap does not open BaoMingFragment; the
        // profile form shows in the window instead. get(1) reads the second request listed for
        // userInfoSupply, and its body joins the typed name, the picked class "12" and gradeId 4
        // from the userInfoSupplyHx reply. Once the form stores the real name, a second tap opens
        // the sign-up page.
        answer("/User-Server/userInfoSupplyHx", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"userInfo\":{\"gradeId\":4}}}");
        answer("/User-Server/userInfoSupply", "{\"status\":0,\"msg\":\"ok\"}");
        open(detail("0", "99"));
        click(view(R.id.btn_bm));
        settle();
        assertFalse(shows(activity, BaoMingFragment.class));
        View form = activity.getWindow().getDecorView();
        ((TextView) form.findViewById(R.id.et_name)).setText("Wang");
        click(form.findViewById(R.id.tv_bj));
        click(TcDetailTest.text(form, "12"));
        click(form.findViewById(R.id.tv_commit));
        settle();
        String body = requests("/User-Server/userInfoSupply").get(1).getBody().readUtf8();
        assertTrue(body, body.contains("\"userName\":\"Wang\"") && body.contains("\"clbum\":\"12\"") && body.contains("\"gradeId\":4"));
        assertEquals("Wang", PreferenceUtils.getRealName());
        click(view(R.id.btn_bm));
        assertTrue(shows(activity, BaoMingFragment.class));
    }

    @Test
    public void freeSignUpAsksTheServerAndReloads() throws Exception {
        // The stored real name and class let the free sign-up go straight to payZero, whose body
        // carries productId 7. A refused reply shows the failure toast with msg and leaves the
        // details unfetched again. Registering status 0 afterwards makes the second tap succeed,
        // and the details are fetched a second time.
        PreferenceUtils.setRealName("Wang");
        PreferenceUtils.setBanji("3");
        answer("/User-Server/payZero", "{\"status\":1,\"msg\":\"full\"}");
        open(detail("0", "0"));
        assertEquals("免费报名", ((TextView) view(R.id.btn_bm)).getText().toString());
        click(view(R.id.btn_bm));
        settle();
        assertTrue(requests("/User-Server/payZero").get(0).getBody().readUtf8().contains("\"productId\":7"));
        assertEquals("报名失败，full", ShadowToast.getTextOfLatestToast());
        assertEquals(1, requests("/curriculum/getCurrDetails/7").size());
        answer("/User-Server/payZero", "{\"status\":0,\"msg\":\"ok\"}");
        click(view(R.id.btn_bm));
        settle();
        assertEquals(2, requests("/curriculum/getCurrDetails/7").size());
    }

    /** Taps v and lets the tap finish: ButterKnife takes no second tap until the main looper has run. */
    static void click(View v) {
        // The assertion fails on a view with no click listener, where performClick returns false.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
