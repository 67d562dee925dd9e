/*
 * Tests the share page that the grow tab opens. The page reloads the report for the range chosen
 * on the tab, fills its own copy of the views, and after a delay shows a picture viewer with a
 * bitmap of itself and closes. From the viewer, share and save each put one JPEG into the picture
 * store. Tests read that store through the shadow content resolver rather than from files. A
 * failed report closes the page without any viewer.
 */
package com.talvitro.readbook.ui.grow;

import android.Manifest;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share page the grow tab opens: the report for the chosen range, shot as a picture. */
@RunWith(RobolectricTestRunner.class)
public class GrowShareTest extends AppPages {

    /**
     * What was put into the phone's picture store. (Writing the picture itself fails under this
     * test JVM, which keeps java.io closed to Robolectric's file descriptors.)
     */
    static List<ShadowContentResolver.InsertStatement> gallery() {
        // Insert statements are recorded on the resolver shadow, so they can be counted even
        // though the file write fails.
        return shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
    }

    /**
     * Searches the manager that holds MainFragment, since the share page sits beside it; returns
     * null once the page has closed.
     */
    GrowShareFragment share(MainFragment main) {
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof GrowShareFragment) {
                return (GrowShareFragment) f;
            }
        }
        return null;
    }

    /**
     * Picks the range on the grow tab and taps share; returns the share page's view, taken before
     * the page closes itself (its chart animation moves the test clock past its 1000 ms).
     */
    View openShare(MainFragment main, String range) throws Exception {
        GrowFragment grow = grow(main);
        // Clicks the range label inside the indicator; settling afterwards lets the tab's reload
        // finish before the page opens.
        withText(grow.getView().findViewById(R.id.magic_indicator), range).performClick();
        settleAll();
        grow.getView().findViewById(R.id.tv_bg).performClick();
        GrowShareFragment share = share(main);
        assertNotNull("the share page is on top", share);
        assertTrue(share.isVisible());
        return share.getView();
    }

    @Test
    public void sharePageShotsTheReportOfTheChosenRange() throws Exception {
        // The class number and name stored here make up the start of the share page's title.
        PreferenceUtils.setRealName("Lin");
        PreferenceUtils.setBanji("3");
        answerReport();
        MainFragment main = openGrow();
        View share = openShare(main, "近30天");
        settle();
        assertTrue(((TextView) share.findViewById(R.id.tv_title)).getText().toString().startsWith("3班Lin同学的学习报告 ("));
        // Two requests use range /3: one from the tab's range click and one from the share page
        // loading the same range.
        assertEquals(2, requests("/play/getGrowUpBodyXin/3").size());
        assertEquals("Paper 1", ((TextView) share.findViewById(R.id.tv1_name)).getText().toString());
        // 1100 ms passes the page's 1000 ms delay, so the shot is taken, the viewer opens and the
        // page closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        CustomImageViewerPopup viewer = popup(CustomImageViewerPopup.class);
        assertNotNull("the picture is shown", viewer);
        assertNotNull(viewer.getBitmap());
        assertNull("the share page has closed", share(main));
        assertTrue(grow(main).isVisible());

        // Share closes the viewer and inserts one JPEG record into the picture store.
        viewer.findViewById(R.id.tv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(popup(CustomImageViewerPopup.class));
        assertEquals("the shot goes to the picture store to be shared", 1, gallery().size());
        assertEquals("image/jpeg", gallery().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void savingThePictureWritesItToTheGallery() throws Exception {
        answerReport();
        MainFragment main = openGrow();
        openShare(main, "全部");
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        CustomImageViewerPopup viewer = popup(CustomImageViewerPopup.class);
        // Storage permissions are granted before saving, because the save path needs them.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        viewer.findViewById(R.id.tv_save).performClick();
        // This is counted right after the click, before any idle; the 600 ms idle below lets the
        // viewer close.
        assertEquals("the shot is saved to the picture store", 1, gallery().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(popup(CustomImageViewerPopup.class));
        assertNull("saving shares nothing", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedReportClosesTheSharePage() throws Exception {
        answerReport();
        MainFragment main = openGrow();
        // Swapped after the tab has loaded, so the range click and the share page's own load both
        // get this failure.
        answer("/play/getGrowUpBodyXin/", "{\"status\":1,\"msg\":\"no report today\"}");
        openShare(main, "全部");
        settle();
        assertTrue(ShadowToast.showedToast("no report today"));
        assertNull(share(main));
        // 2100 ms is well past the 1000 ms shot delay, so no viewer shows up late either.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(popup(CustomImageViewerPopup.class));
    }
}
