/*
 * Shared base for the grow-tab tests. It starts MainActivity under Robolectric and holds canned
 * server answers for the three report requests. It also offers lookups for fragments, texts, list
 * rows and popups. A test registers its answers first, then calls start or openGrow, which sets
 * the activity field that popup reads; settleAll then lets pending work and the delayed closes
 * run. The view searches go depth first and skip views that are not shown, so hidden layouts never
 * match.
 */
package com.talvitro.readbook.ui.grow;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ServerTestBase;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the grow tab and the screens it opens share: the app's start and lookups. */
public abstract class AppPages extends ServerTestBase {

    /**
     * Answer for the report header: greeting, catchphrase and the total and range durations.
     * GrowTest expects "120" to appear in tv_all_time.
     */
    protected static final String TOP = "{\"status\":0,\"msg\":\"ok\",\"data\":{\"greetings\":\"Hello Lin\",\"catchphrase\":\"Keep going\","
            + "\"img\":\"bg.png\",\"fontColor\":\"#333333\",\"total\":\"120\",\"sevenDays\":\"30\",\"thirtyDays\":\"90\"}}";
    /**
     * Score answer whose data is a bare string; it appears as "88" in tv_xf.
     */
    protected static final String XF = "{\"status\":0,\"msg\":\"ok\",\"data\":\"88\"}";
    /**
     * Report body. Record correctNum 7 of objectiveItemNum 9 gives 7/9 = 77.78%, and the score
     * record (7 of 9, totalPoints 100) gives the same percentage and "Math：100分". The four
     * currNames fill rv_km, and the two subjects fill rv_fb and rv_color.
     */
    protected static final String BODY = "{\"status\":0,\"msg\":\"ok\",\"data\":{"
            + "\"playAndBackDetials\":{\"subjects\":[{\"subjectName\":\"Math\",\"duration\":30},{\"subjectName\":\"Art\",\"duration\":10}],"
            + "\"currNames\":[{\"id\":\"1\",\"name\":\"C1\",\"duration\":\"10\"},{\"id\":\"2\",\"name\":\"C2\",\"duration\":\"9\"},"
            + "{\"id\":\"3\",\"name\":\"C3\",\"duration\":\"8\"},{\"id\":\"4\",\"name\":\"C4\",\"duration\":\"7\"}]},"
            + "\"currAndFmAndClassAndQuestion\":{\"userCurrDuration\":\"12\",\"questionNum\":\"34\",\"fmAndClassDuration\":\"56\"},"
            + "\"questionBankRecord\":[{\"catalogueIdOrTitleHolderId\":\"c9\",\"catalogueIdOrTitleHolderName\":\"Paper 1\",\"type\":\"2\","
            + "\"objectiveItemNum\":\"9\",\"correctNum\":\"7\",\"createTime\":\"2026-12-01\"}],"
            + "\"questionBankSubjectNum\":[{\"subjectName\":\"Math\",\"questionNum\":\"3\"},{\"subjectName\":\"Art\",\"questionNum\":\"1\"}],"
            + "\"questionBankScoreRecord\":[{\"subjectName\":\"Math\",\"subjectImg\":\"m.png\",\"totalPoints\":\"100\",\"testScores\":\"80\","
            + "\"questionNum\":\"9\",\"correctNum\":\"7\",\"catalogueNum\":\"5\",\"createTime\":\"2026-12-02\"}],"
            + "\"comment\":\"Good work\"}}";

    /**
     * Set by start; popup and the Robolectric shadow lookups read it, so they need start to have
     * run.
     */
    protected MainActivity activity;

    /**
     * setup() drives the activity through create, start and resume. The idle runs posted work,
     * such as pending fragment commits, before the search. Only the activity's top-level fragments
     * are scanned; with no MainFragment there, the test fails with an AssertionError rather than a
     * null.
     */
    protected MainFragment start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                return (MainFragment) f;
            }
        }
        throw new AssertionError("no MainFragment");
    }

    /**
     * Looks only in MainFragment's child manager, where the tab fragments live, and returns the
     * first GrowFragment found.
     */
    protected static GrowFragment grow(MainFragment main) {
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof GrowFragment) {
                return (GrowFragment) f;
            }
        }
        throw new AssertionError("no GrowFragment");
    }

    /**
     * The body answer is registered under the path ending in a slash, while the tests count
     * requests at /2, /3 and /4, so the range code follows that slash.
     */
    protected void answerReport() {
        answer("/play/getGrowUpTop", TOP);
        answer("/curriculum/getUserScoreAmount", XF);
        answer("/play/getGrowUpBodyXin/", BODY);
    }

    /** Settles, then lets the delayed closes (loading box, 100-200 ms) run. */
    protected static void settleAll() throws InterruptedException {
        settle();
        // The 300 ms idle covers the longest delayed close of 200 ms with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    protected static String text(Fragment f, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if the
        // fragment has no view yet.
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /**
     * Returns the first shown TextView whose text equals the argument exactly, in child order, or
     * null. Callers click the result directly, so a missing label fails the test with a
     * NullPointerException.
     */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The texts of each row of the list, a row's texts joined by spaces (null for a row not laid out). */
    public static List<String> rows(RecyclerView rv) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // This is null for a row with no laid-out holder, which keeps the list aligned with
            // adapter positions.
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            // Each text ends in a space, so trim drops only the final one; a row showing "C1" and
            // "10" becomes "C1 10".
            rows.add(holder == null ? null : texts(holder.itemView).trim());
        }
        return rows;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            // A hidden TextView adds nothing, so rows list only visible texts.
            return view.isShown() ? ((TextView) view).getText() + " " : "";
        }
        StringBuilder all = new StringBuilder();
        // For a plain View the loop condition is false at once, giving an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The popup of the given type on the activity's window, or null. */
    protected <T> T popup(Class<T> type) {
        // Only direct children of the decor view are checked, which is where these popups attach;
        // the first instance of the type wins.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (type.isInstance(decor.getChildAt(i))) {
                return type.cast(decor.getChildAt(i));
            }
        }
        return null;
    }

    protected MainFragment openGrow() throws Exception {
        MainFragment main = start();
        // Settling before the click lets the launch requests finish and the loading box close, so
        // the tab takes the touch.
        settleAll();
        main.getView().findViewById(R.id.tv_tab_grow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
