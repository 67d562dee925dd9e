/*
 * Tests the question bank, the mock test and the question filter, each reached from a cell of the
 * grow page. A test first answers the usability check and whichever lists it needs. tap() then
 * opens the grow page and taps one cell. top() finds the screen shown on MainFragment's stack, and
 * the test checks that screen's pager pages, list rows, popups, toasts and request bodies. The
 * JSON constants are shared between tests, so changing one changes the rows several tests expect.
 */
package com.talvitro.readbook.ui.questionbank;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.impl.LoadingPopupView;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.grow.AppPages;
import com.talvitro.readbook.ui.home.pop.ShouFeiPopup;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.questionbank.pop.QuestFilterPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The question bank, the mock test and the question filter, as the grow tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class QuestBankTest extends AppPages {

    /**
     * isUsable "1" lets an entry open its screen; notUsableShowsTheMembershipPopup answers "0" and
     * gets the membership popup instead.
     */
    static final String USABLE = "{\"status\":0,\"msg\":\"ok\",\"data\":{\"isUsable\":\"1\"}}";
    /**
     * Two question types (t1, t2) and two counts (n10, n20). The filter test expects its chosen
     * types to be sent together as "t1,t2" and only n20 as the count.
     */
    static final String FILTER = "{\"status\":0,\"msg\":\"ok\",\"data\":{"
            + "\"questionTypes\":[{\"questionTypeId\":\"t1\",\"questionTypeName\":\"Single\"},{\"questionTypeId\":\"t2\",\"questionTypeName\":\"Multi\"}],"
            + "\"questionNums\":[{\"numId\":\"n10\",\"numName\":\"10 q\"},{\"numId\":\"n20\",\"numName\":\"20 q\"}]}}";

    /**
     * A single paper. Its row reads "Paper A Math 4题", made from name, subjectName and
     * questionNum, and its id p1 is what opening it sends.
     */
    static final String PAPERS = "{\"status\":0,\"msg\":\"ok\",\"data\":["
            + "{\"id\":\"p1\",\"name\":\"Paper A\",\"subjectName\":\"Math\",\"questionNum\":4}]}";

    /** The list of the question bank's page at index. */
    static RecyclerView page(QuestBankFragment bank, int index) {
        ViewPager pager = bank.getView().findViewById(R.id.vp_quest);
        // The page fragment must already have a view, so the page has to have been created by the
        // pager before this is called.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rv);
    }

    <T> T top(MainFragment main, Class<T> type) {
        // Keeps the last visible fragment that is not a MainFragment, and returns it only if it
        // has the wanted type. A null result can therefore mean no other screen is visible, or
        // that a screen of another type is on top.
        Fragment found = null;
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f.isVisible() && !(f instanceof MainFragment)) {
                found = f;
            }
        }
        return type.isInstance(found) ? type.cast(found) : null;
    }

    /** Taps the filter row that shows the text. */
    static void row(View filter, String text) {
        ((View) withText(filter, text).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    MainFragment tap(int id) throws Exception {
        // The MainFragment is returned so tests can pass it to top() and grow() after the tap.
        MainFragment main = openGrow();
        // settleAll lets the usability reply and any lists loaded by the new screen arrive before
        // the test looks.
        grow(main).getView().findViewById(id).performClick();
        settleAll();
        return main;
    }

    @Test
    public void aiEntryOpensTheQuestionBankWhenUsable() throws Exception {
        answerReport();
        answer("/curriculum/getIsUsable", USABLE);
        answer("/questionBank/getQuestionBankTitleHolders", PAPERS);
        answer("/questionBank/getUserQuestionMistakeAndNum", "{\"status\":0,\"msg\":\"ok\",\"data\":["
                + "{\"catalogueId\":\"c1\",\"catalogueName\":\"Numbers\",\"num\":2}]}");
        answer("/questionBank/getUserQuestionCollect", "{\"status\":0,\"msg\":\"ok\",\"data\":["
                + "{\"catalogueId\":\"c2\",\"catalogueName\":\"Reading\",\"num\":1}]}");
        MainFragment main = tap(R.id.tv_ai);
        // The usability request names the entry that asked, here the AI practice one, so both grow
        // entries can share one endpoint.
        assertTrue(requests("/curriculum/getIsUsable").get(0).getBody().readUtf8().contains("AI刷题"));
        QuestBankFragment bank = top(main, QuestBankFragment.class);
        assertNotNull(bank);
        ViewPager pager = bank.getView().findViewById(R.id.vp_quest);
        // Three pages: papers, mistakes and collected questions.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(Collections.singletonList("Paper A Math 4题"), rows(page(bank, 0)));
        // Tapping the indicator's mistakes tab moves the pager to index 1; the assert below checks
        // that.
        withText(bank.getView().findViewById(R.id.magic_indicator), "错题本").performClick();
        settleAll();
        assertEquals(1, pager.getCurrentItem());
        // Each row is catalogueName, a space, num and 题, taken from the matching answer.
        assertEquals(Collections.singletonList("Numbers 2题"), rows(page(bank, 1)));
        assertEquals(Collections.singletonList("Reading 1题"), rows(page(bank, 2)));
        // Back pops the bank, after which top() finds no bank and the grow page is visible again.
        bank.getView().findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(top(main, QuestBankFragment.class));
        assertTrue(grow(main).isVisible());
    }

    @Test
    public void aPaperOfTheStockOpensItsQuestions() throws Exception {
        answerReport();
        answer("/curriculum/getIsUsable", USABLE);
        answer("/questionBank/getQuestionBankTitleHolders", PAPERS);
        MainFragment main = tap(R.id.tv_ai);
        // Tapping the first row of page 0 opens that paper's questions.
        page(top(main, QuestBankFragment.class), 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        settleAll();
        QuestDetailFragment detail = top(main, QuestDetailFragment.class);
        assertNotNull(detail);
        assertEquals("Paper A", text(detail, R.id.tv_title));
        String sent = requests("/questionBank/getQuestionBankQuestionByFilter").get(0).getBody().readUtf8();
        // Opening from a paper sends titleHolderTypeId "2" together with the paper's id p1.
        assertTrue(sent, sent.contains("\"titleHolderTypeId\":\"2\"") && sent.contains("\"catalogueIdOrTitleHolderId\":\"p1\""));
    }

    @Test
    public void refusedFailedAndEmptyListsSaySo() throws Exception {
        answerReport();
        answer("/curriculum/getIsUsable", USABLE);
        // A status 1 reply shows its msg as a toast and puts the failure row on page 0, and an
        // empty data list gives page 1 its empty row.
        answer("/questionBank/getQuestionBankTitleHolders", "{\"status\":1,\"msg\":\"no papers today\"}");
        answer("/questionBank/getUserQuestionMistakeAndNum", "{\"status\":0,\"msg\":\"ok\",\"data\":[]}");
        QuestBankFragment bank = top(tap(R.id.tv_ai), QuestBankFragment.class);
        assertTrue(ShadowToast.showedToast("no papers today"));
        assertEquals(Collections.singletonList("加载失败，下拉刷新试试"), rows(page(bank, 0)));
        assertEquals(Collections.singletonList("暂无内容"), rows(page(bank, 1)));
        // Switching to the collected tab makes page 2 load; settleAll lets that request finish.
        withText(bank.getView().findViewById(R.id.magic_indicator), "收藏").performClick();
        settleAll();
        // no answer for the collected questions: the request fails
        assertEquals(Collections.singletonList("加载失败，下拉刷新试试"), rows(page(bank, 2)));
    }

    @Test
    public void mockEntryOpensTheMockTestWhenUsable() throws Exception {
        answerReport();
        // This body has no data at all, yet the mock test still opens, as the lookups below need a
        // MockTestFragment to be found.
        answer("/curriculum/getIsUsable", "{\"status\":0,\"msg\":\"ok\"}");
        answer("/questionBank/getQuestionBankGradeAndSubject", "{\"status\":0,\"msg\":\"ok\",\"data\":["
                + "{\"gradeId\":7,\"gradeName\":\"Grade 7\",\"subjects\":[{\"subjectName\":\"Math\"},{\"subjectName\":\"Art\"}]}]}");
        answer("/questionBank/getUserQuestionScoreRecord", "{\"status\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":3,\"subjectName\":\"Math\",\"createTime\":\"2026-12-12\",\"testScores\":85,\"totalPoints\":100}]}");
        MainFragment main = tap(R.id.tv_mk);
        // Here the usability body names the mock test entry instead.
        assertTrue(requests("/curriculum/getIsUsable").get(0).getBody().readUtf8().contains("模拟考试"));
        MockTestFragment mock = top(main, MockTestFragment.class);
        // A grade row is the grade name, a space, then its subject names joined by 、.
        assertEquals(Collections.singletonList("Grade 7 Math、Art"), rows(mock.getView().findViewById(R.id.rv_grade)));
        // A history row is subjectName, two spaces, createTime, a space, then score/total followed
        // by 分.
        assertEquals(Collections.singletonList("Math  2026-12-12 85/100分"), rows(mock.getView().findViewById(R.id.rv_his)));
    }

    @Test
    public void notUsableShowsTheMembershipPopup() throws Exception {
        answerReport();
        answer("/curriculum/getIsUsable", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"isUsable\":\"0\"}}");
        MainFragment main = tap(R.id.tv_ai2);
        assertNotNull(popup(ShouFeiPopup.class));
        assertNull(top(main, QuestBankFragment.class));
        // The popup is cancelled before the second attempt, so the popup asserted later comes from
        // that attempt.
        popup(ShouFeiPopup.class).findViewById(R.id.btn_cancel).performClick();

        // The same path is answered again; the next tap gets this status 1 reply, as the toast
        // check shows.
        answer("/curriculum/getIsUsable", "{\"status\":1,\"msg\":\"check failed\"}");
        grow(main).getView().findViewById(R.id.tv_mk).performClick();
        settleAll();
        assertTrue(ShadowToast.showedToast("check failed"));
        // A failed check also ends in the membership popup, and the mock test does not open.
        assertNotNull(popup(ShouFeiPopup.class));
        assertNull(top(main, MockTestFragment.class));
    }

    @Test
    public void recordCardFilterOpensTheChosenQuestions() throws Exception {
        answerReport();
        answer("/curriculum/getIsUsable", USABLE);
        answer("/questionBank/getQuestionBankQuestionFilter", FILTER);
        answer("/questionBank/getQuestionBankQuestionByFilter", "{\"status\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":\"q1\",\"questionTypeName\":\"Single\",\"content\":\"1 + 2 = ?\",\"options\":[\"A. 3\",\"B. 4\"]},"
                + "{\"id\":\"q2\",\"questionTypeName\":\"Multi\",\"content\":\"2 + 2 = ____\",\"options\":[]}]}");
        MainFragment main = tap(R.id.tv1_zt);
        String sent = requests("/questionBank/getQuestionBankQuestionFilter").get(0).getBody().readUtf8();
        // The filter request names catalogue c9 with titleHolderTypeId "2". The same c9 reaches
        // the detail arguments below.
        assertTrue(sent, sent.contains("\"catalogueIdOrTitleHolderId\":\"c9\"") && sent.contains("\"titleHolderTypeId\":\"2\""));
        QuestFilterPopup filter = popup(QuestFilterPopup.class);
        assertNotNull(filter);
        // The loading popup must be gone once the filter has arrived.
        assertNull(popup(LoadingPopupView.class));
        assertNotNull(withText(filter, "题型（可多选）"));

        // Types are checked before counts: with nothing chosen, Sure only asks for a type.
        filter.findViewById(R.id.tv_sure).performClick();
        assertTrue(ShadowToast.showedToast("请选择题型"));
        // Both types stay chosen, and they are sent joined by a comma in list order, "t1,t2".
        row(filter, "Single");
        row(filter, "Multi");
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.tv_sure).performClick();
        assertTrue(ShadowToast.showedToast("请选择题量"));
        // Counts take one choice: the second tap replaces the first, so n20 is the one passed on.
        row(filter, "10 q");
        row(filter, "20 q");
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A complete choice closes the filter and opens QuestDetailFragment, with the choices in
        // its arguments.
        assertNull(popup(QuestFilterPopup.class));
        QuestDetailFragment detail = top(main, QuestDetailFragment.class);
        assertNotNull(detail);
        assertEquals("t1,t2", detail.getArguments().getString("questionTypeIds"));
        assertEquals("n20", detail.getArguments().getString("numId"));
        assertEquals("c9", detail.getArguments().getString("catalogueIdOrTitleHolderId"));
        assertEquals("Paper 1", text(detail, R.id.tv_title));
        // The question request is made by the detail screen after it opens, so it is read only
        // after settling.
        settleAll();
        sent = requests("/questionBank/getQuestionBankQuestionByFilter").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"questionTypeIds\":\"t1,t2\"") && sent.contains("\"numId\":\"n20\""));
        // Each row is the index with a dot, the type, the content and then the options joined by
        // newlines. An empty options list adds nothing, as the second row shows.
        assertEquals(Arrays.asList("1. Single 1 + 2 = ? A. 3\nB. 4", "2. Multi 2 + 2 = ____"),
                rows(detail.getView().findViewById(R.id.rv)));
    }

    @Test
    public void filterFailuresTellTheUser() throws Exception {
        answerReport();
        answer("/curriculum/getIsUsable", USABLE);
        // The filter path has no answer here, so the request fails: a toast, no filter popup, and
        // no loading popup left behind.
        MainFragment main = tap(R.id.tv1_zt);
        assertTrue(ShadowToast.showedToast("暂无查询到数据！"));
        assertNull(popup(QuestFilterPopup.class));
        assertNull(popup(LoadingPopupView.class));

        // A status 1 reply instead shows its msg as the toast.
        answer("/questionBank/getQuestionBankQuestionFilter", "{\"status\":1,\"msg\":\"no questions here\"}");
        grow(main).getView().findViewById(R.id.tv1_zt).performClick();
        settleAll();
        assertTrue(ShadowToast.showedToast("no questions here"));
        assertNull(popup(LoadingPopupView.class));
        // Whether a popup shows or not, it must offer no count heading to choose from.
        assertNull("nothing to choose from", withText(popup(QuestFilterPopup.class), "题量"));
    }
}
