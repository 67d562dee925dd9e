package com.talvitro.readbook.ui.classes;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ServerTestBase;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassesFragmentTest extends ServerTestBase {

    @Test
    public void theClassesTabOpensAndClosesItsGradeBarAndVersionList() throws Exception {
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
        Intent intent = new Intent().putExtra("ID_", "5");
        ClassDetailActivity detail = Robolectric.buildActivity(ClassDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.findViewById(R.id.fl_container).isShown());
        assertNotNull(detail.findFragment(ClassDetailFragment.class));
    }
}
