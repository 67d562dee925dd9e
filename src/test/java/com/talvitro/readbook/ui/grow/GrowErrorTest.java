/*
 * Covers what happens when the report requests that MainActivity sends at launch fail, while the
 * grow tab is still hidden. The cases are: no answer at all, an error status, a signed-out status
 * and an empty body. Each checks that the loading box closes and that the launcher keeps working
 * afterwards. Only the signed-out status leaves the app, by opening the login screen and clearing
 * the app flag.
 */
package com.talvitro.readbook.ui.grow;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lxj.xpopup.impl.LoadingPopupView;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The grow tab's report requests run at launch, while the tab is hidden; their failures. */
@RunWith(RobolectricTestRunner.class)
public class GrowErrorTest extends AppPages {

    @Test
    public void loadingBoxOverTheLauncherClosesWhenTheReportFails() throws Exception {
        // no answers: the server says 404 to everything
        MainFragment main = start();
        // Looked up before any settling, so this catches the box while the request is still open.
        LoadingPopupView box = popup(LoadingPopupView.class);
        assertNotNull("the hidden grow tab's loading box is up at launch", box);
        settleAll();
        assertNull(popup(LoadingPopupView.class));
        // The launch request uses range /4, and exactly one is sent even though it fails.
        assertEquals(1, requests("/play/getGrowUpBodyXin/4").size());
        assertTrue(main.getView().findViewById(R.id.tv_tab_home).isSelected());
        // the launcher takes touches again
        assertTrue(main.getView().findViewById(R.id.tv_tab_grow).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(grow(main).isVisible());
    }

    @Test
    public void errorStatusShowsTheMessageAndKeepsTheTab() throws Exception {
        answer("/play/getGrowUpTop", TOP);
        // Status 1 is a plain error; no answer is set for the score request.
        answer("/play/getGrowUpBodyXin/", "{\"status\":1,\"msg\":\"report busy\",\"data\":null}");
        GrowFragment grow = grow(openGrow());
        assertTrue(ShadowToast.showedToast("report busy"));
        assertNull(popup(LoadingPopupView.class));
        assertTrue(grow.isVisible());
        assertEquals("Hello Lin", text(grow, R.id.tv_wel));
        // The record block stays hidden because the failed body brought no records, while the
        // header from TOP still shows.
        assertEquals(View.GONE, grow.getView().findViewById(R.id.cl_zt_1).getVisibility());
        // No new screen is started, unlike status 2 below.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signedOutStatusOpensLogin() throws Exception {
        // Set to true first so the later false proves the signed-out answer cleared it.
        PreferenceUtils.setAppFlag(true);
        // Status 2 with no data field is the signed-out case; it leads to LoginActivity.
        answer("/play/getGrowUpBodyXin/", "{\"status\":2,\"msg\":\"please sign in\"}");
        start();
        settleAll();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PreferenceUtils.getAppFlag());
        assertTrue(ShadowToast.showedToast("please sign in"));
        assertNull(popup(LoadingPopupView.class));
    }

    @Test
    public void emptyAnswerStillFreesTheLauncher() throws Exception {
        // An empty body must still count as a finished request so the loading box closes.
        answer("/play/getGrowUpBodyXin/", "");
        MainFragment main = start();
        settleAll();
        assertEquals(1, requests("/play/getGrowUpBodyXin/4").size());
        assertNull("no loading box is left over the launcher", popup(LoadingPopupView.class));
        assertTrue(main.isVisible());
    }
}
