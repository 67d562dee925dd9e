package com.talvitro.readbook.ui.mine;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ServerTestBase;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.util.PreferenceUtils;

import org.robolectric.Robolectric;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app with a signed-in user and opens the Mine tab, for the tests of its pages. */
public abstract class MineTestBase extends ServerTestBase {

    static final String INFO = "{\"status\":0,\"msg\":\"ok\",\"data\":{\"nickName\":\"小明\","
            + "\"photoUrl\":\"a.jpg\",\"motto\":\"天天向上\",\"birthday\":\"2010-01-01\"}}";
    static final String NO_HIS = "{\"status\":0,\"msg\":\"ok\",\"data\":[]}";

    MainActivity activity;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app signed in (the token a login stores) and opens the Mine tab. */
    MineFragment openMine() throws Exception {
        PreferenceUtils.setAppAuthorization("tok-1");
        PreferenceUtils.setUserId(13800000001L);
        PreferenceUtils.setAppFlag(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        MainFragment main = activity.findFragment(MainFragment.class);
        assertTrue(main.getView().findViewById(R.id.tv_tab_mine).performClick());
        idle();
        settle();
        MineFragment mine = null;
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        assertNotNull(mine);
        assertTrue(mine.isVisible());
        return mine;
    }

    /** The fragment on top of the activity's stack. */
    SupportFragment top() {
        List<Fragment> fs = activity.getSupportFragmentManager().getFragments();
        return (SupportFragment) fs.get(fs.size() - 1);
    }

}
