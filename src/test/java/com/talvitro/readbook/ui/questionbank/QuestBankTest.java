package com.talvitro.readbook.ui.questionbank;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The question bank, the mock test and the question filter, as the grow tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class QuestBankTest extends AppPages {

    static final String USABLE = "{\"status\":0,\"msg\":\"ok\",\"data\":{\"isUsable\":\"1\"}}";
    static final String FILTER = "{\"status\":0,\"msg\":\"ok\",\"data\":{"
            + "\"questionTypes\":[{\"questionTypeId\":\"t1\",\"questionTypeName\":\"Single\"},{\"questionTypeId\":\"t2\",\"questionTypeName\":\"Multi\"}],"
            + "\"questionNums\":[{\"numId\":\"n10\",\"numName\":\"10 q\"},{\"numId\":\"n20\",\"numName\":\"20 q\"}]}}";

    <T> T top(MainFragment main, Class<T> type) {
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
        MainFragment main = openGrow();
        grow(main).getView().findViewById(id).performClick();
        settleAll();
        return main;
    }

    @Test
    public void aiEntryOpensTheQuestionBankWhenUsable() throws Exception {
        answerReport();
        answer("/curriculum/getIsUsable", USABLE);
        MainFragment main = tap(R.id.tv_ai);
        assertTrue(requests("/curriculum/getIsUsable").get(0).getBody().readUtf8().contains("AI刷题"));
        QuestBankFragment bank = top(main, QuestBankFragment.class);
        assertNotNull(bank);
        ViewPager pager = bank.getView().findViewById(R.id.vp_quest);
        assertEquals(3, pager.getAdapter().getCount());
        withText(bank.getView().findViewById(R.id.magic_indicator), "错题本").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        bank.getView().findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(top(main, QuestBankFragment.class));
        assertTrue(grow(main).isVisible());
    }

    @Test
    public void mockEntryOpensTheMockTestWhenUsable() throws Exception {
        answerReport();
        answer("/curriculum/getIsUsable", "{\"status\":0,\"msg\":\"ok\"}");
        MainFragment main = tap(R.id.tv_mk);
        assertTrue(requests("/curriculum/getIsUsable").get(0).getBody().readUtf8().contains("模拟考试"));
        assertNotNull(top(main, MockTestFragment.class));
    }

    @Test
    public void notUsableShowsTheMembershipPopup() throws Exception {
        answerReport();
        answer("/curriculum/getIsUsable", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"isUsable\":\"0\"}}");
        MainFragment main = tap(R.id.tv_ai2);
        assertNotNull(popup(ShouFeiPopup.class));
        assertNull(top(main, QuestBankFragment.class));
        popup(ShouFeiPopup.class).findViewById(R.id.btn_cancel).performClick();

        answer("/curriculum/getIsUsable", "{\"status\":1,\"msg\":\"check failed\"}");
        grow(main).getView().findViewById(R.id.tv_mk).performClick();
        settleAll();
        assertTrue(ShadowToast.showedToast("check failed"));
        assertNotNull(popup(ShouFeiPopup.class));
        assertNull(top(main, MockTestFragment.class));
    }

    @Test
    public void recordCardFilterOpensTheChosenQuestions() throws Exception {
        answerReport();
        answer("/curriculum/getIsUsable", USABLE);
        answer("/questionBank/getQuestionBankQuestionFilter", FILTER);
        MainFragment main = tap(R.id.tv1_zt);
        String sent = requests("/questionBank/getQuestionBankQuestionFilter").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"catalogueIdOrTitleHolderId\":\"c9\"") && sent.contains("\"titleHolderTypeId\":\"2\""));
        QuestFilterPopup filter = popup(QuestFilterPopup.class);
        assertNotNull(filter);
        assertNull(popup(LoadingPopupView.class));
        assertNotNull(withText(filter, "题型（可多选）"));

        filter.findViewById(R.id.tv_sure).performClick();
        assertTrue(ShadowToast.showedToast("请选择题型"));
        row(filter, "Single");
        row(filter, "Multi");
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.tv_sure).performClick();
        assertTrue(ShadowToast.showedToast("请选择题量"));
        row(filter, "10 q");
        row(filter, "20 q");
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(popup(QuestFilterPopup.class));
        QuestDetailFragment detail = top(main, QuestDetailFragment.class);
        assertNotNull(detail);
        assertEquals("t1,t2", detail.getArguments().getString("questionTypeIds"));
        assertEquals("n20", detail.getArguments().getString("numId"));
        assertEquals("c9", detail.getArguments().getString("catalogueIdOrTitleHolderId"));
        assertEquals("Paper 1", text(detail, R.id.tv_title));
    }

    @Test
    public void filterFailuresTellTheUser() throws Exception {
        answerReport();
        answer("/curriculum/getIsUsable", USABLE);
        MainFragment main = tap(R.id.tv1_zt);
        assertTrue(ShadowToast.showedToast("暂无查询到数据！"));
        assertNull(popup(QuestFilterPopup.class));
        assertNull(popup(LoadingPopupView.class));

        answer("/questionBank/getQuestionBankQuestionFilter", "{\"status\":1,\"msg\":\"no questions here\"}");
        grow(main).getView().findViewById(R.id.tv1_zt).performClick();
        settleAll();
        assertTrue(ShadowToast.showedToast("no questions here"));
        assertNull(popup(LoadingPopupView.class));
        assertNull("nothing to choose from", withText(popup(QuestFilterPopup.class), "题量"));
    }
}
