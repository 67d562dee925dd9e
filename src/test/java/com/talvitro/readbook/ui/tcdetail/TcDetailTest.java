/*
 * Robolectric tests for the teaching-package detail screen, opened from MainFragment against
 * canned answers for package 5's detail and outline paths. open() registers those answers, builds
 * MainActivity, starts a TcDetailFragment, idles the main looper and settles, and stores the
 * activity in the static field that later fragment lookups read. Each test therefore calls open
 * first and then checks the header, the five-page pager, the catalogue and handout lists, taps on
 * locked or bought handouts, the first tab's images, the null-data removal and an empty catalogue.
 */
package com.talvitro.readbook.ui.tcdetail;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ServerTestBase;
import com.talvitro.readbook.ui.cladetail.ClassImgFragment;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.pdf.PdfFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A teaching package as the home page opens it: MainFragment.start(TcDetailFragment.newInstance(id)). */
@RunWith(RobolectricTestRunner.class)
public class TcDetailTest extends ServerTestBase {

    /**
     * One unit holding one lesson and one handout. The catalogue rows ("Unit 1", "Lesson A") and
     * the handout row ("Handout A") that the tests look for all come from this single answer.
     */
    static final String OUTLINE = "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"name\":\"Unit 1\","
            + "\"curriculumOutlines\":[{\"id\":21,\"name\":\"Lesson A\",\"type\":\"3\",\"startTime\":\"2020-01-01 08:00:00\"}],"
            + "\"curriculumTextbooks\":[{\"name\":\"Handout A\",\"textbook\":\"a.pdf\"}]}]}";

    /**
     * Only uctype varies. Tests pass "0" where handouts stay locked and "1" where a handout opens.
     */
    public static String detail(String uctype) {
        return "{\"status\":0,\"msg\":\"ok\",\"data\":{\"name\":\"Pack A\",\"uctype\":\"" + uctype + "\",\"price\":\"199\","
                + "\"purchaseJ\":2,\"collect\":\"0\",\"outlineNum\":\"1\",\"packageCurrs\":[{\"id\":3,\"name\":\"Course C\"}]}}";
    }

    /**
     * Overwritten by every open call, so a test that opens twice keeps only the last activity.
     * Checks for PdfFragment read it after open.
     */
    public static MainActivity activity;

    /** Opens package 5 from the main screen and lets its pages load. */
    public static TcDetailFragment open(String answer) throws Exception {
        // Uses the default one-unit OUTLINE.
        return open(answer, OUTLINE);
    }

    public static TcDetailFragment open(String answer, String outline) throws Exception {
        // Both answers are registered before the activity and fragment exist, so they are in place
        // by the time package 5 is requested.
        answer("/curriculum/getCPDetails/5", answer);
        answer("/curriculum/getUserCurrOutline/5", outline);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling first lets MainActivity add its fragments. find skips fragments that are not
        // added and would otherwise return null here.
        shadowOf(Looper.getMainLooper()).idle();
        MainFragment main = (MainFragment) find(activity.getSupportFragmentManager().getFragments(), MainFragment.class);
        TcDetailFragment detail = TcDetailFragment.newInstance(5);
        main.start(detail);
        shadowOf(Looper.getMainLooper()).idle();
        // The second idle runs the start transaction. settle then lets the server answers and the
        // pager's child pages arrive before the test looks for them.
        settle();
        return detail;
    }

    /**
     * Returns the first fragment that is both of the given type and added, or null. A removed
     * fragment that is still listed does not count.
     */
    public static Fragment find(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isAdded()) {
                return f;
            }
        }
        return null;
    }

    /** The shown view whose text is exactly text, under root. */
    public static TextView text(View root, String text) {
        // Depth-first, pre-order search on exact text equality only, returning the first match.
        // Partial text does not match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The page fragment must already be a child of the detail's fragment manager, which depends on
     * open having settled the pager. A missing page fails here by its class name rather than with
     * a null pointer.
     */
    private static RecyclerView list(TcDetailFragment detail, Class<?> page) {
        Fragment f = find(detail.getChildFragmentManager().getFragments(), page);
        assertNotNull(page.getSimpleName() + " is a page", f);
        return f.getView().findViewById(R.id.rv);
    }

    @Test
    public void packageShowsItsCatalogueAndHandouts() throws Exception {
        TcDetailFragment detail = open(detail("0"));
        assertEquals("Pack A", ((TextView) detail.getView().findViewById(R.id.tv_cla_name)).getText().toString());
        // Five pages in the pager adapter, whatever page is on screen.
        assertEquals(5, ((ViewPager) detail.getView().findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("共1门课程1课时", ((TextView) detail.getView().findViewById(R.id.tv_keshi)).getText().toString());
        assertEquals("立即报名", ((TextView) detail.getView().findViewById(R.id.btn_bm)).getText().toString());
        RecyclerView mulu = list(detail, TcMuluFragment.class);
        assertNotNull(text(mulu, "Unit 1"));
        assertNotNull(text(mulu, "Lesson A"));
        RecyclerView jy = list(detail, TcJYFragment.class);
        assertNotNull(text(jy, "Handout A"));
    }

    @Test
    public void unboughtPackageKeepsHandoutsLocked() throws Exception {
        TcDetailFragment detail = open(detail("0"));
        RecyclerView jy = list(detail, TcJYFragment.class);
        TextView scan = text(jy, "报名后可观看");
        assertNotNull(scan);
        // The lock label and the handout row are both tapped. Neither tap may add a PdfFragment to
        // the activity.
        scan.performClick();
        ((View) text(jy, "Handout A").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(find(activity.getSupportFragmentManager().getFragments(), PdfFragment.class) != null);
    }

    @Test
    public void boughtPackageOpensAHandout() throws Exception {
        TcDetailFragment detail = open(detail("1"));
        RecyclerView jy = list(detail, TcJYFragment.class);
        // click asserts that the view has a click listener, so a missing button fails here rather
        // than silently.
        click(text(jy, "查看"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(activity.getSupportFragmentManager().getFragments(), PdfFragment.class) != null);
    }

    private static int firstTabImages(TcDetailFragment detail) {
        Fragment first = find(detail.getChildFragmentManager().getFragments(), ClassImgFragment.class);
        // The image page must be the visible first tab before its images are counted.
        assertTrue(first.getUserVisibleHint());
        return ((RecyclerView) first.getView().findViewById(R.id.rv_img)).getAdapter().getItemCount();
    }

    @Test
    public void aPackagesFirstTabShowsItsImagesOrNoneWithoutThem() throws Exception {
        // String.replace inserts introduceImg before every "name" key, which covers the package
        // object and its packageCurrs entry. The comma-separated value "a.png,b.png" is expected
        // as two images. The second open rebuilds the activity with no images and expects zero.
        assertEquals(2, firstTabImages(open(detail("0").replace("\"name\"", "\"introduceImg\":\"a.png,b.png\",\"name\""))));
        assertEquals(0, firstTabImages(open(detail("0"))));
    }

    @Test
    public void packageOffTheShelfCloses() throws Exception {
        // A null data object makes the detail show the toast and remove itself.
        TcDetailFragment detail = open("{\"status\":0,\"msg\":\"ok\",\"data\":null}");
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("套餐包已下架！"));
        assertFalse(detail.isAdded());
    }

    @Test
    public void emptyCatalogueShowsNoRows() throws Exception {
        // An empty data array leaves the catalogue adapter with zero items.
        TcDetailFragment detail = open(detail("1"), "{\"status\":0,\"msg\":\"ok\",\"data\":[]}");
        assertEquals(0, list(detail, TcMuluFragment.class).getAdapter().getItemCount());
    }

    /** Taps v and lets the tap finish: ButterKnife takes no second tap until the main looper has run. */
    public static void click(View v) {
        // Fails when the view has no click listener.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
