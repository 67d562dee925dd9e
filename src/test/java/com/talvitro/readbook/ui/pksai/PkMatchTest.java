/*
 * Plays a PK match through the test's SocketServer: startMatch opens the match screen as a season
 * tap would, taps start and waits for the connection. Each test then sends match messages with
 * send and reads what the app sent back with next, calling run after each step so the view checks
 * see its effect. The server is shared by every test in the class and cleared by reset before each
 * one, while the screen is destroyed after each test so its socket closes before the next test
 * connects.
 */
package com.talvitro.readbook.ui.pksai;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.pksai.pop.PkEndPopup;
import com.talvitro.readbook.ui.pksai.pop.PkResultPopup;
import com.talvitro.readbook.util.PreferenceUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.talvitro.readbook.ui.smoment.ClassRingTest.find;
import static com.talvitro.readbook.ui.smoment.ClassRingTest.run;
import static com.talvitro.readbook.ui.smoment.ClassRingTest.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The PK match, which runs over the socket only: PkDetailActivity as a season's tap starts it. */
@RunWith(RobolectricTestRunner.class)
public class PkMatchTest {

    /**
     * Static, so one server serves every test in the class; it is started and closed once.
     */
    private static SocketServer socket;

    @BeforeClass
    public static void startSocket() throws Exception {
        socket = new SocketServer();
    }

    @AfterClass
    public static void stopSocket() throws Exception {
        socket.close();
    }

    private ActivityController<PkDetailActivity> screen;

    @Before
    public void forgetLastMatch() {
        // Clears what the previous match left on the server, so open and next only see this test's
        // traffic.
        socket.reset();
    }

    /** Leaves the screen, which closes its socket: the next test's screen opens its own. */
    @After
    public void leave() {
        if (screen != null) screen.destroy();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A type 0 message: rival user 77 and two questions worth 10 each; in q1 the first option is
     * right, in q2 the second.
     */
    static final String MATCH = "{\"type\":\"0\",\"value\":{\"user\":{\"userId\":\"77\",\"nickName\":\"小明\",\"userImg\":\"u.png\"},"
        + "\"pkContent\":{\"questionType\":\"1\",\"timingRules\":\"1\",\"duration\":60,\"questionList\":["
        + "{\"questionId\":\"q1\",\"source\":\"10\",\"topic\":\"1+1=?\",\"optionList\":[{\"value\":\"2\",\"isAnswer\":\"1\"},{\"value\":\"3\",\"isAnswer\":\"0\"}]},"
        + "{\"questionId\":\"q2\",\"source\":\"10\",\"topic\":\"2+2=?\",\"optionList\":[{\"value\":\"5\",\"isAnswer\":\"0\"},{\"value\":\"4\",\"isAnswer\":\"1\"}]}]}}}";

    /** PkDetailActivity as a season's tap starts it, its start button tapped: the socket opens. */
    PkDetailActivity startMatch() throws Exception {
        PreferenceUtils.setUserId(5);
        PreferenceUtils.setAppAuthorization("tok");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PkDetailActivity.class);
        // ID_ 4 is the season id that ends the socket path.
        intent.putExtra("ID_", "4");
        intent.putExtra("NAME", "古诗赛道");
        screen = Robolectric.buildActivity(PkDetailActivity.class, intent).setup();
        PkDetailActivity activity = screen.get();
        run();
        assertEquals("古诗赛道", text(activity.getWindow().getDecorView(), R.id.tv_sd));
        activity.findViewById(R.id.tv_start).performClick();
        assertTrue("the match socket opens", socket.open());
        // The path joins user id 5 and token tok, then season id 4.
        assertEquals("/websocket/5:tok/4", socket.path);
        return activity;
    }

    @Test
    public void pkMatchRunsOverTheSocket() throws Exception {
        PkDetailActivity activity = startMatch();
        socket.send(MATCH);
        run();
        View decor = activity.getWindow().getDecorView();
        assertEquals("退出比赛", text(decor, R.id.tv_title));
        // The matching page shows the rival's nickName from the type 0 message.
        assertEquals("the rival", "小明", text(activity.piPeiFragment.getView(), R.id.tv1));
        PkDetailFragment match = activity.pkDetailFragment;
        assertNotNull("the questions come after the match", match);
        RecyclerView rv = match.getView().findViewById(R.id.rv_detail);
        // Row 0 is the topic and rows 1 and 2 the options, so position 1 is the first option.
        assertEquals("the topic and its two options", 3, rv.getAdapter().getItemCount());
        assertNotNull(find(rv, TextView.class, "B"));

        // This taps option "2" of q1, the right one: progress becomes one of two questions, 50,
        // and the score becomes q1's source, 10.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_click).performClick();
        String sent = socket.next();
        assertNotNull(sent);
        for (String part : new String[]{"\"type\":\"0\"", "\"toUserId\":\"77\"", "\"rateOfProgress\":\"50\"", "\"source\":\"10\"",
                "\"rightQuestionNum\":\"1\"", "\"isRobot\":\"0\""}) {
            assertTrue(sent, sent.contains(part));
        }
        // tv2 shows the player's own score, 10.
        assertEquals("10", text(match.getView(), R.id.tv2));
        run();
        // After run the second question is shown.
        assertEquals("第2题", text(match.getView(), R.id.tv_count));
        // Position 1 is now option "5" of q2, a wrong one, so progress reaches 100 while the score
        // stays 10 and the right count stays 1.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_click).performClick();
        sent = socket.next();
        assertTrue(sent, sent.contains("\"rateOfProgress\":\"100\"") && sent.contains("\"source\":\"10\"") && sent.contains("\"rightQuestionNum\":\"1\""));
        run();
        assertNotNull("the last answer ends the match", find(decor, PkEndPopup.class, null));

        // A type 2 message carries the rival's progress; its source 0 shows in tv1.
        socket.send("{\"type\":\"2\",\"value\":{\"userId\":\"77\",\"rateOfProgress\":50,\"source\":\"0\"}}");
        run();
        assertEquals("0", text(match.getView(), R.id.tv1));

        // A type 3 message is the final result, here with 2 trophies.
        socket.send("{\"type\":\"3\",\"value\":{\"result\":\"0\",\"trophiesNum\":\"2\",\"userMessage\":{\"source\":\"20\",\"rightQuestionNum\":\"2\",\"duration\":30},"
                + "\"rivalMessage\":{\"source\":\"0\",\"rightQuestionNum\":\"0\",\"duration\":40}}}");
        run();
        assertNull("the result replaces the end", find(decor, PkEndPopup.class, null));
        View result = find(decor, PkResultPopup.class, null);
        assertNotNull("the result is shown", result);
        assertEquals("太棒了！本次获得奖励", text(result, R.id.tv_result));
        // 2/2 matches the 2 right answers in userMessage and the two questions sent.
        assertEquals("2/2", text(result, R.id.tv_right_count));
        assertEquals("奖杯X2", text(result, R.id.tv_jb));
    }

    @Test
    public void failedMatchingSaysSoAndLeaves() throws Exception {
        PkDetailActivity activity = startMatch();
        // A type 5 message with value 1 means matching failed; the screen toasts and finishes.
        socket.send("{\"type\":\"5\",\"value\":\"1\"}");
        run();
        assertTrue(toasted("匹配失败，请稍后重试！"));
        assertTrue(activity.isFinishing());
    }
}
