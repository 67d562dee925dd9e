/*
 * Checks the grow tab with good answers: header and score texts, the percentages derived from the
 * records, and the sizes of its three lists. It also covers switching range tabs, which resends
 * the body request with another range code, shows either the bar chart or the totals block, and
 * switches the empty views depending on whether the answer has records. The last two tests check
 * that lists with more rows than colours still fill, and that the subject list toggles between
 * collapsed and full.
 */
package com.talvitro.readbook.ui.grow;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrowTest extends AppPages {

    @Test
    public void growTabShowsTheReport() throws Exception {
        answerReport();
        // This opens the tab by hand instead of openGrow, after the launch requests have settled.
        MainFragment main = start();
        settleAll();
        main.getView().findViewById(R.id.tv_tab_grow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GrowFragment grow = grow(main);
        assertTrue(grow.isVisible());
        assertEquals("Hello Lin", text(grow, R.id.tv_wel));
        assertEquals("Keep going", text(grow, R.id.tv_content));
        assertEquals("120", text(grow, R.id.tv_all_time));
        assertEquals("88", text(grow, R.id.tv_xf));
        assertEquals("12", text(grow, R.id.tv_tk));
        assertEquals("34", text(grow, R.id.tv_st));
        assertEquals("Paper 1", text(grow, R.id.tv1_name));
        // Derived from 7 correct of 9 objective items: 7/9 = 0.7778, shown with two decimals.
        assertEquals("77.78%", text(grow, R.id.tv1_percent));
        assertEquals("Math：100分", text(grow, R.id.tv1_mk_km));
        assertEquals("77.78%", text(grow, R.id.tv1_per));
        assertEquals("Good work", text(grow, R.id.tv_ly));
        assertEquals(View.GONE, grow.getView().findViewById(R.id.cl_zt_2).getVisibility());
        assertEquals(View.GONE, grow.getView().findViewById(R.id.cl_zt_none).getVisibility());
        // The four currNames give four rows in the collapsed list.
        assertEquals(4, ((RecyclerView) grow.getView().findViewById(R.id.rv_km)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) grow.getView().findViewById(R.id.rv_fb)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) grow.getView().findViewById(R.id.rv_color)).getAdapter().getItemCount());
        assertNull("the loading box is closed", popup(LoadingPopupView.class));
        // Showing the tab sends no second body request; the launch request at /4 is reused.
        assertEquals(1, requests("/play/getGrowUpBodyXin/4").size());
    }

    @Test
    public void rangeTabsReloadTheReport() throws Exception {
        answerReport();
        // The /2 answer gives a list of days instead of the single totals object used by the /4
        // answer.
        answer("/play/getGrowUpBodyXin/2", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"currAndFmAndClassAndQuestion\":["
                + "{\"datatime\":\"2026-12-17\",\"duration\":{\"userCurrDuration\":5,\"questionNum\":2,\"fmAndClassDuration\":1}},"
                + "{\"datatime\":\"2026-12-16\",\"duration\":{\"userCurrDuration\":3,\"questionNum\":4,\"fmAndClassDuration\":6}}]}}");
        GrowFragment grow = grow(openGrow());
        View root = grow.getView();
        withText(root.findViewById(R.id.magic_indicator), "近7天").performClick();
        settleAll();
        assertEquals(1, requests("/play/getGrowUpBodyXin/2").size());
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_bar).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.cl_all).getVisibility());
        BarChart bar = root.findViewById(R.id.chart_bar);
        // Three data sets, one for each duration field of a day.
        assertEquals(3, bar.getData().getDataSetCount());
        // the server's days come last first: the oldest day is the first bar
        assertEquals(3f, bar.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        // The x label at index 0 is that older day's date in month-day form.
        assertEquals("12-16", bar.getXAxis().getValueFormatter().getFormattedValue(0f));
        // no record lists in this answer: each shows its empty view
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_km_none).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_zt_none).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_fb_none).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_mk_none).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.cl_zt_1).getVisibility());

        withText(root.findViewById(R.id.magic_indicator), "近30天").performClick();
        settleAll();
        assertEquals(1, requests("/play/getGrowUpBodyXin/3").size());
        // Range /3 gets the slash-path body, which has totals and records, so the totals block and
        // records come back.
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_all).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_zt_1).getVisibility());
        assertNull(popup(LoadingPopupView.class));
    }

    @Test
    public void moreSubjectsThanColoursAndACountWithoutNumberStillShow() throws Exception {
        answerReport();
        StringBuilder subjects = new StringBuilder();
        // S0 has no questionNum, which is the count without a number the test name refers to.
        StringBuilder counts = new StringBuilder("{\"subjectName\":\"S0\"}");
        for (int i = 0; i < 13; i++) {
            // Builds S0 to S12, 13 subjects each with a duration of 1.
            subjects.append(i == 0 ? "" : ",").append("{\"subjectName\":\"S").append(i).append("\",\"duration\":1}");
            // S1 to S12 each get a count of "1", so the count list also has 13 entries.
            if (i > 0) counts.append(",{\"subjectName\":\"S").append(i).append("\",\"questionNum\":\"1\"}");
        }
        answer("/play/getGrowUpBodyXin/", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"playAndBackDetials\":{\"subjects\":[" + subjects
                + "]},\"questionBankSubjectNum\":[" + counts + "]}}");
        GrowFragment grow = grow(openGrow());
        assertEquals(13, ((RecyclerView) grow.getView().findViewById(R.id.rv_color)).getAdapter().getItemCount());
        assertEquals(13, ((RecyclerView) grow.getView().findViewById(R.id.rv_fb)).getAdapter().getItemCount());
    }

    @Test
    public void subjectListExpandsAndCollapses() throws Exception {
        answerReport();
        GrowFragment grow = grow(openGrow());
        RecyclerView rv = grow.getView().findViewById(R.id.rv_km);
        withText(rv, "查看全部").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Expanding adds one row, 4 to 5, and brings C4 into view.
        assertEquals(5, rv.getAdapter().getItemCount());
        assertNotNull(withText(rv, "C4"));
        withText(rv, "收起").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Collapsing returns to the four-row list.
        assertEquals(4, rv.getAdapter().getItemCount());
    }
}
