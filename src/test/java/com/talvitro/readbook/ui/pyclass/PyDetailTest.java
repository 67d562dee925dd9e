/*
 * Drives the recorded-course detail screen under Robolectric. Each test answers the detail request
 * for course 9 with a canned body, opens the screen through open() the way the home page does,
 * then taps its views and checks texts, toasts and the requests the server saw. The bodies built
 * by detail() differ only in ustype, which decides whether tapping a chapter asks for a play URL
 * or only shows a toast. open() must run first in every test, because it sets py, which chapters()
 * and the assertions read.
 */
package com.talvitro.readbook.ui.pyclass;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A recorded course as the home page opens it: MainFragment.start(PyDetailFragment.newInstance(bundle with "pyId")). */
@RunWith(RobolectricTestRunner.class)
public class PyDetailTest extends ServerTestBase {

    /**
     * Builds a detail body with two top-level outline entries, the second holding one child, so
     * the outline list shows 2 rows and opening the second shows 1 part. Only ustype varies: the
     * tests pass "0" for a course that refuses to play and "1" for one that requests chapter 31's
     * play URL.
     */
    private static String detail(String ustype) {
        return "{\"status\":0,\"msg\":\"ok\",\"data\":{\"name\":\"Reading B\",\"price\":\"10\",\"ustype\":\"" + ustype + "\","
                + "\"collect\":\"0\",\"purchase\":\"8\",\"classNum\":\"2\",\"playNum\":\"30\",\"teacherName\":\"Ms Zhao\",\"teacherId\":\"8\",\"introduce\":\"About reading\","
                + "\"lboutlineId\":\"31\",\"lbOutlines\":[{\"id\":\"31\",\"name\":\"Chapter 1\",\"playUrl\":\"1\"},"
                + "{\"id\":\"32\",\"name\":\"Chapter 2\",\"playUrl\":\"0\",\"child\":[{\"id\":\"33\",\"name\":\"Part 1\",\"playUrl\":\"1\"}]}]}}";
    }

    private PyDetailFragment py;

    /**
     * The answered path ends in 9, the same id put under "pyId" below; if the two differ, the
     * detail request gets no canned body.
     */
    private void open(String answer) throws Exception {
        answer("/lbCurriculum/getLbCurrDetails/9", answer);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The looper has to run before the fragment search, or MainFragment may not be attached
        // yet and main stays null, so main.start throws.
        shadowOf(Looper.getMainLooper()).idle();
        MainFragment main = null;
        // The last MainFragment in the list wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                main = (MainFragment) f;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("pyId", "9");
        py = PyDetailFragment.newInstance(bundle);
        main.start(py);
        // The first idle lets the pushed fragment be created. settle() then lets the detail reply
        // reach the views before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }

    private RecyclerView chapters() {
        return py.getView().findViewById(R.id.rl_ml);
    }

    @Test
    public void recordedCourseShowsItsDetailAndOutline() throws Exception {
        open(detail("0"));
        assertEquals("Reading B", ((TextView) py.getView().findViewById(R.id.tv_cla_name)).getText().toString());
        assertEquals("Ms Zhao", ((TextView) py.getView().findViewById(R.id.tv_tea_name)).getText().toString());
        // Only the two top-level entries count here; Part 1 sits inside Chapter 2 and is not a row
        // of this list.
        assertEquals(2, chapters().getAdapter().getItemCount());
        // Position 1 is Chapter 2, the entry with a child, so its tap fills R.id.rv with that
        // single part.
        click(chapters().findViewHolderForAdapterPosition(1).itemView);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView parts = py.getView().findViewById(R.id.rv);
        assertEquals(1, parts.getAdapter().getItemCount());
    }

    @Test
    public void introAndTeacherPagesOpen() throws Exception {
        open(detail("0"));
        click(py.getView().findViewById(R.id.rl_kc_jj));
        TextView intro = py.getActivity().getWindow().getDecorView().findViewById(R.id.tv_js);
        assertEquals("About reading", intro.getText().toString());
        click(py.getView().findViewById(R.id.rl_tea_jj));
        PyTeacherFragment teacher = ((me.yokeyword.fragmentation.SupportActivity) py.getActivity()).findFragment(PyTeacherFragment.class);
        assertTrue(teacher != null && teacher.isAdded());
        assertEquals("8", teacher.getArguments().getString("teacherId"));
    }

    @Test
    public void unboughtCourseDoesNotPlay() throws Exception {
        open(detail("0"));
        // Position 0 is Chapter 1 (id 31). With ustype "0", the tap gives the toast and sends no
        // play-URL request.
        click(chapters().findViewHolderForAdapterPosition(0).itemView);
        settle();
        assertEquals("购买后才可以观看哦！", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("/lbCurriculum/getPlayUrl").isEmpty());
    }

    @Test
    public void boughtCoursePlaysAChapter() throws Exception {
        open(detail("1"));
        // Counted before the tap, so the check is on an increase of exactly one, whatever open()
        // itself sent.
        int before = requests("/lbCurriculum/getPlayUrl/9/31").size();
        click(chapters().findViewHolderForAdapterPosition(0).itemView);
        settle();
        // The path carries the course id 9 and the id 31 of the tapped chapter.
        assertEquals(before + 1, requests("/lbCurriculum/getPlayUrl/9/31").size());
    }

    @Test
    public void starSendsTheCollect() throws Exception {
        open(detail("0"));
        click(py.getView().findViewById(R.id.iv_star));
        settle();
        assertEquals(1, requests("/curriculum/insertOrDelCollect").size());
    }

    @Test
    public void errorStatusShowsTheMessage() throws Exception {
        // Status 1 with null data: the msg becomes the toast, and the fragment must stay added
        // rather than close.
        open("{\"status\":1,\"msg\":\"gone\",\"data\":null}");
        assertEquals("gone", ShadowToast.getTextOfLatestToast());
        assertTrue(py.isAdded());
    }

    /** Taps v and lets the tap finish: ButterKnife takes no second tap until the main looper has run. */
    static void click(View v) {
        // performClick returns false when no click listener handled the tap, so this assert also
        // catches a view with nothing wired to it.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
