/*
 * Robolectric tests for XinLiDetailActivity, started the way the FM pages start it. fmPage output
 * is parsed by Gson into XinLiFMBean, and its list goes into a Bundle that becomes the intent's
 * "DATA" extra. Tests reach the private mPlayer field by reflection to check play state and window
 * index. They press the control bar by child index and drive the play queue by posting
 * PlayerEvent(1, 0) on EventBus. The sleep timer runs on a hand-built TimeService, and collecting
 * and commenting are checked through the requests the server received. close() tears down whatever
 * activity a test set up.
 */
package com.talvitro.readbook.ui.xinlifm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ServerTestBase;
import com.talvitro.readbook.model.bean.xinliFm.XinLiFMBean;
import com.talvitro.readbook.model.event.PlayerEvent;
import com.talvitro.readbook.ui.xinlifm.playlist.PlayQueueFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The FM player screen, started with the list the FM pages put in its intent. */
@RunWith(RobolectricTestRunner.class)
public class XinLiPlayerTest extends ServerTestBase {

    /**
     * Set by open and used by player(), text() and control().
     */
    private XinLiDetailActivity activity;
    private org.robolectric.android.controller.ActivityController<XinLiDetailActivity> controller;

    @org.junit.After
    public void close() {
        // controller stays null when a test fails before setup, so nothing is torn down then.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static void step() throws InterruptedException {
        XinLiFMTest.step();
    }

    /** Starts the player the way the FM pages do: the list in a Bundle that is the "DATA" extra. */
    private void open(int... ids) throws Exception {
        // The total equals the number of ids, so the page is complete.
        String json = XinLiFMTest.fmPage(ids.length, ids);
        // The response is parsed twice: first into a JsonObject to pull out "data", then that
        // element into the bean, mirroring a list response's envelope.
        XinLiFMBean page = new Gson().fromJson(new Gson().fromJson(json, com.google.gson.JsonObject.class)
                .get("data"), XinLiFMBean.class);
        Bundle args = new Bundle();
        // Gson fills a List field with an ArrayList, which is Serializable, so the cast holds.
        args.putSerializable("DATA", (Serializable) page.getList());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XinLiDetailActivity.class);
        // The Bundle itself, not the list, is the "DATA" extra.
        intent.putExtra("DATA", args);
        controller = Robolectric.buildActivity(XinLiDetailActivity.class, intent).setup();
        activity = controller.get();
        step();
    }

    private SimpleExoPlayer player() throws Exception {
        // Reads the private field by name, so renaming mPlayer in XinLiDetailActivity breaks every
        // test here.
        Field f = XinLiDetailActivity.class.getDeclaredField("mPlayer");
        f.setAccessible(true);
        return (SimpleExoPlayer) f.get(activity);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The control bar's buttons: previous, play/pause, next. */
    private View control(int index) {
        // The bar is play_view's first child, and its children are addressed purely by position.
        ViewGroup bar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.play_view)).getChildAt(0);
        return bar.getChildAt(index);
    }

    @Test
    public void playPauseNextAndPreviousChangeThePlayerAndTheShownFm() throws Exception {
        open(1, 2, 3);
        assertEquals("FM1", text(R.id.tv_title));
        assertTrue(player().isPlaying());
        control(1).performClick();
        // The first tap only clears playWhenReady, and the second tap resumes playback.
        assertFalse(player().getPlayWhenReady());
        control(1).performClick();
        assertTrue(player().isPlaying());

        control(2).performClick();
        step();
        // Next moves to window 1 and shows FM2's fields. It also sends a second play record, with
        // fmId 2, after the one sent on open.
        assertEquals(1, player().getCurrentWindowIndex());
        assertEquals("FM2", text(R.id.tv_title));
        assertEquals("主播：主播2", text(R.id.tv_teacher));
        assertEquals(2, requests("/mentality/insertUserPlayRecorded").size());
        assertTrue(requests("/mentality/insertUserPlayRecorded").get(1).getBody().readUtf8().contains("\"fmId\":2"));

        control(0).performClick();
        step();
        assertEquals("FM1", text(R.id.tv_title));
        control(0).performClick();
        step();
        // Previous from window 0 stays at window 0.
        assertEquals("no previous before the first", 0, player().getCurrentWindowIndex());
    }

    @Test
    public void playQueueSwitchesAndRemovesFms() throws Exception {
        open(1, 2, 3);
        // Nothing in the app's code posts this any more; it is what the queue button sent.
        EventBus.getDefault().post(new PlayerEvent(1, 0));
        step();
        // The queue is found by its "queueFragment" tag.
        PlayQueueFragment queue = (PlayQueueFragment) activity.getSupportFragmentManager().findFragmentByTag("queueFragment");
        assertNotNull(queue);
        View root = queue.getDialog().getWindow().getDecorView();
        assertEquals("播放列表（3）", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = root.findViewById(R.id.rv);
        // Measuring and laying out the list by hand lets it create view holders. Without this,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        assertTrue(rv.findViewHolderForAdapterPosition(1).itemView.performClick());
        step();
        assertEquals("FM2", text(R.id.tv_title));
        assertEquals(1, player().getCurrentWindowIndex());

        // Deleting FM3 while FM2 plays drops the title count from 3 to 2 and removes FM3 from the
        // player, so FM2 is now the last window.
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_del).performClick();
        assertEquals("播放列表（2）", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        assertFalse("FM3 is gone from the player too", player().hasNext());
    }

    @Test
    public void removingTheLastFmStopsPlayback() throws Exception {
        open(1);
        EventBus.getDefault().post(new PlayerEvent(1, 0));
        step();
        PlayQueueFragment queue = (PlayQueueFragment) activity.getSupportFragmentManager().findFragmentByTag("queueFragment");
        RecyclerView rv = queue.getDialog().getWindow().getDecorView().findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // Deleting the only FM must leave the player idle and not playing.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_del).performClick();
        assertEquals(Player.STATE_IDLE, player().getPlaybackState());
        assertFalse(player().isPlaying());
    }

    @Test
    public void sleepTimerCountsDownAndClosesThePlayer() throws Exception {
        open(1, 2);
        activity.findViewById(R.id.playing_timming).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The tv2 entry starts TimeService with time 10, and the later minute-based waits treat
        // that as ten minutes.
        popup.findViewById(R.id.tv2).performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TimeService.class.getName(), start.getComponent().getClassName());
        assertEquals(10, start.getIntExtra("time", 0));
        // Robolectric records a started service but does not run it, so the service is created and
        // given the intent here.
        ServiceController<TimeService> service = Robolectric.buildService(TimeService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // One minute in, the label shows a remaining time starting with "0" and the activity is
        // still open. Ten more minutes reset the label and finish the activity.
        assertTrue(text(R.id.playing_timming).startsWith("0"));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals("定时", text(R.id.playing_timming));
        assertTrue(activity.isFinishing());
        // Destroyed by hand because the service was built outside the activity controller.
        service.destroy();
    }

    @Test
    public void collectAndCommentGoToTheServer() throws Exception {
        open(1, 2);
        activity.findViewById(R.id.playing_fav).performClick();
        step();
        // Collect applies to the FM on screen, FM1.
        assertTrue(requests("/mentality/insertLZClassCollect").get(0).getBody().readUtf8().contains("\"fmId\":1"));

        answer("/mentality/getComment", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"list\":["
                + "{\"id\":9,\"name\":\"小明\",\"content\":\"好听\",\"createTime\":\"2026-12-01\"}]}}");
        // Opening comments shows the contain panel, requests FM1's comments and lists the canned
        // comment.
        activity.findViewById(R.id.playing_comments).performClick();
        step();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contain).getVisibility());
        assertTrue(requests("/mentality/getComment").get(0).getBody().readUtf8().contains("\"fmId\":1"));
        assertNotNull(XinLiFMTest.find(activity.findViewById(R.id.contain), R.id.tv_content, "好听"));

        activity.findViewById(R.id.tv_write).performClick();
        step();
        // Publishing with an empty text only toasts and sends no request.
        activity.findViewById(R.id.btn_fabu).performClick();
        step();
        assertEquals("请填写上课感言！", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("/mentality/insertComment").isEmpty());
        ((EditText) activity.findViewById(R.id.et_gy)).setText("很好");
        answer("/mentality/insertComment", "{\"status\":0,\"msg\":\"ok\"}");
        // Once the text is filled in and an answer is registered, publishing sends the text and
        // hides the panel.
        activity.findViewById(R.id.btn_fabu).performClick();
        step();
        assertTrue(requests("/mentality/insertComment").get(0).getBody().readUtf8().contains("很好"));
        assertEquals("the form closes with the list", View.GONE, activity.findViewById(R.id.contain).getVisibility());
    }
}
