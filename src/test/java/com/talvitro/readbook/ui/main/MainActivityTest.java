/*
 * Starts the main activity and checks that its tab bar switches between five child pages. TABS and
 * PAGES are matched by index, so the tab at i must select the page at i. For a given index,
 * assertShown checks that all five pages stay added, that only the matching page is visible and
 * that only its tab is selected.
 */
package com.talvitro.readbook.ui.main;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.classes.ClassesFragment;
import com.talvitro.readbook.ui.grow.GrowFragment;
import com.talvitro.readbook.ui.home.HomeAllFragment;
import com.talvitro.readbook.ui.learn.LearnFragment;
import com.talvitro.readbook.ui.mine.MineFragment;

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
public class MainActivityTest {

    /**
     * Same order as PAGES; the index links each tab to its page.
     */
    private static final int[] TABS = {R.id.tv_tab_home, R.id.tv_tab_classes, R.id.tv_tab_learn,
            R.id.tv_tab_grow, R.id.tv_tab_mine};
    private static final Class<?>[] PAGES = {HomeAllFragment.class, ClassesFragment.class,
            LearnFragment.class, GrowFragment.class, MineFragment.class};

    /**
     * Runs setup, drains the main looper so the fragments are attached, then picks MainFragment
     * out of the activity's fragments.
     */
    private MainFragment start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MainFragment main = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                main = (MainFragment) f;
            }
        }
        assertNotNull("MainActivity loads MainFragment as its root", main);
        return main;
    }

    private static void assertShown(MainFragment main, int position) {
        for (int i = 0; i < PAGES.length; i++) {
            Fragment page = null;
            for (Fragment f : main.getChildFragmentManager().getFragments()) {
                if (PAGES[i].isInstance(f)) {
                    page = f;
                }
            }
            assertNotNull(PAGES[i].getSimpleName() + " is added", page);
            // Pages are hidden rather than removed, so each must still be found, and only the
            // chosen index may be visible with its tab selected.
            assertEquals(PAGES[i].getSimpleName() + " shown", i == position, page.isVisible());
            assertEquals(i == position, main.getView().findViewById(TABS[i]).isSelected());
        }
    }

    @Test
    public void launcherShowsHomeBehindTheTabBar() {
        MainFragment main = start();
        assertTrue(main.isVisible());
        for (int tab : TABS) {
            assertTrue(main.getView().findViewById(tab).isShown());
        }
        assertShown(main, 0);
    }

    @Test
    public void eachTabShowsItsPage() {
        MainFragment main = start();
        // Visits every other tab and ends on 0, so returning home after leaving it is checked as
        // well.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            View tab = main.getView().findViewById(TABS[i]);
            assertTrue(tab.performClick());
            shadowOf(Looper.getMainLooper()).idle();
            assertShown(main, i);
        }
        assertFalse(main.getChildFragmentManager().getFragments().isEmpty());
    }
}
