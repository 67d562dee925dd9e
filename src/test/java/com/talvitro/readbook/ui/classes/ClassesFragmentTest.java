/*
 * Checks the classes and learn tabs of MainActivity's MainFragment. The classes tab loads type,
 * filter and course lists, queries again when a grade is picked, and opens and closes its grade
 * bar and version list. The learn tab starts ClassDetailActivity, which lists the user's courses
 * and opens a course detail in its container when a card is tapped. Each test builds its own
 * activity, with replies registered before the tab is tapped so the first requests find them.
 */
package com.talvitro.readbook.ui.classes;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ServerTestBase;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.talvitro.readbook.ui.tcdetail.TcDetailTest.text;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassesFragmentTest extends ServerTestBase {

    /**
     * Two grades and one version; picking the second grade must send gradeId "8".
     */
    private static final String FILTERS = "{\"status\":0,\"msg\":\"ok\",\"data\":{\"grades\":["
            + "{\"id\":7,\"name\":\"七年级\"},{\"id\":8,\"name\":\"八年级\"}],\"versions\":[{\"id\":1,\"name\":\"人教版\"}]}}";

    /**
     * One live course named by the argument, no packages and one other course; the first test
     * expects four list rows from this reply.
     */
    private static String courses(String live) {
        return "{\"status\":0,\"msg\":\"ok\",\"data\":{\"zbCurrs\":[{\"id\":\"3\",\"courseName\":\"" + live
                + "\",\"price\":\"59\",\"purchaseJ\":9}],\"packages\":[],\"lbCurrs\":[{\"id\":\"1\",\"name\":\"朗读\",\"price\":\"0\"}]}}";
    }

    /**
     * Moves the main looper's clock on one second so delayed posts run, then waits on the server.
     */
    private static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    @Test
    public void theClassesTabListsCoursesAndAGradeFiltersThem() throws Exception {
        answer("/lbCurriculum/getLbcurriculumType", "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"id\":\"1\",\"name\":\"阅读\"}]}");
        answer("/lbCurriculum/getLbGradeAndSubjectAndVersion", FILTERS);
        answer("/curriculum/getAllBySearch", courses("数学A"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment main = activity.findFragment(MainFragment.class);
        assertTrue(main.getView().findViewById(R.id.tv_tab_classes).performClick());
        step();
        ClassesFragment classes = null;
        // ClassesFragment lives in MainFragment's child manager, not in the activity's.
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof ClassesFragment) {
                classes = (ClassesFragment) f;
            }
        }
        View page = classes.getView();
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv_type)).getAdapter().getItemCount());
        RecyclerView list = page.findViewById(R.id.rv);
        // The count assumes exactly the shape of the courses reply; adding entries to it changes
        // this number.
        assertEquals("a title and a card of each kind", 4, list.getAdapter().getItemCount());
        assertNotNull(text(list, "数学A"));

        // The new reply is registered before the grade is picked, so the second search returns
        // only the new course. That second request carries the picked id as the string "8", tv_nj
        // shows the grade's name and the grade panel closes.
        answer("/curriculum/getAllBySearch", courses("物理B"));
        assertTrue(page.findViewById(R.id.tv_nj).performClick());
        assertTrue(text(page.findViewById(R.id.mc_nj), "八年级").performClick());
        step();
        String body = requests("/curriculum/getAllBySearch").get(1).getBody().readUtf8();
        assertTrue(body, body.contains("\"gradeId\":\"8\""));
        assertEquals("八年级", ((TextView) page.findViewById(R.id.tv_nj)).getText().toString());
        assertFalse(page.findViewById(R.id.mc_nj).isShown());
        assertNotNull(text(list, "物理B"));
        assertNull(text(list, "数学A"));
    }

    @Test
    public void theLearnTabListsTheUsersCourses() throws Exception {
        // One course with id "5"; the learn tab does not swap a fragment but starts
        // ClassDetailActivity, and the started intent is fed back to buildActivity to run it.
        answer("/User-Server/myCurr", "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"id\":\"5\",\"courseName\":\"语法入门\","
                + "\"name\":\"王老师\",\"curriculumStart\":\"2026-05-01 19:00:00\",\"type\":\"0\",\"jcversion\":\"人教版\"}]}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findFragment(MainFragment.class).getView().findViewById(R.id.tv_tab_learn).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), started.getComponent().getClassName());
        ClassDetailActivity learn = Robolectric.buildActivity(ClassDetailActivity.class, started).setup().get();
        step();
        RecyclerView list = learn.findViewById(R.id.rv);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(text(list, "王老师"));
        // The container stays hidden until a card is tapped; it then holds a ClassDetailFragment
        // whose int argument classid is 5, taken from the string id "5".
        assertFalse(learn.findViewById(R.id.fl_container).isShown());
        // getChildAt(0) works because step has laid the single row out.
        assertTrue(list.getChildAt(0).findViewById(R.id.cv_parent).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(learn.findViewById(R.id.fl_container).isShown());
        assertEquals(5, learn.findFragment(ClassDetailFragment.class).getArguments().getInt("classid"));
    }

    @Test
    public void theClassesTabOpensAndClosesItsGradeBarAndVersionList() throws Exception {
        // No replies are registered; this test only checks the panels. The grade tap shows mc_nj
        // and selects tv_nj at once, while the version list is checked after idling, with its
        // arrow turned to 180 degrees.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MainFragment main = activity.findFragment(MainFragment.class);
        assertTrue(main.getView().findViewById(R.id.tv_tab_classes).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        ClassesFragment classes = null;
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof ClassesFragment) {
                classes = (ClassesFragment) f;
            }
        }
        assertNotNull(classes);
        assertTrue(classes.isVisible());
        View grades = classes.getView().findViewById(R.id.mc_nj);
        View versions = classes.getView().findViewById(R.id.rv_bb);
        assertFalse(grades.isShown());
        assertTrue(classes.getView().findViewById(R.id.tv_nj).performClick());
        assertTrue(grades.isShown());
        assertTrue(classes.getView().findViewById(R.id.tv_nj).isSelected());
        assertFalse(versions.isShown());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(classes.getView().findViewById(R.id.cl_bb_c).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(versions.isShown());
        assertEquals(180f, classes.getView().findViewById(R.id.iv_bb).getRotation(), 0f);
    }

    @Test
    public void theDetailActivityShowsTheCourseOfItsId() throws Exception {
        // The ID_ extra alone makes the activity open straight into the detail, with the container
        // shown.
        Intent intent = new Intent().putExtra("ID_", "5");
        ClassDetailActivity detail = Robolectric.buildActivity(ClassDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.findViewById(R.id.fl_container).isShown());
        assertNotNull(detail.findFragment(ClassDetailFragment.class));
    }
}
