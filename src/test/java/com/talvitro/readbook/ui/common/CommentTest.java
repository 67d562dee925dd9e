/*
 * Checks comments in two places: the course detail's teacher sheet, and the fifth tab of a
 * teaching package opened with TcDetailTest's helpers and its shared activity. commentTab
 * registers the comment list, opens package 5 with the given uctype and switches the pager.
 * openForm builds on it with uctype "1" and taps the write button to reach CommonClassFragment.
 * The tests send the form with a feeling and text, expect it to refuse locally when either is
 * missing, and keep it open on a refused reply.
 */
package com.talvitro.readbook.ui.common;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ServerTestBase;
import com.talvitro.readbook.ui.cladetail.ClassCommonFragment;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.tcdetail.TcDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.talvitro.readbook.ui.tcdetail.TcDetailTest.activity;
import static com.talvitro.readbook.ui.tcdetail.TcDetailTest.click;
import static com.talvitro.readbook.ui.tcdetail.TcDetailTest.detail;
import static com.talvitro.readbook.ui.tcdetail.TcDetailTest.find;
import static com.talvitro.readbook.ui.tcdetail.TcDetailTest.open;
import static com.talvitro.readbook.ui.tcdetail.TcDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Comments: a course lists them in its sheet, a teaching package in its last tab; bought ones open the form to write one. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest extends ServerTestBase {

    /**
     * One comment, whose content and name the tests look for as shown text.
     */
    private static final String COMMENTS = "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"id\":1,\"name\":\"Zhang\","
            + "\"content\":\"Clear lessons\",\"createTime\":\"2026-03-01\",\"great\":4}]}";

    /** Opens package 5 and its comment tab. */
    private View commentTab(String uctype) throws Exception {
        // The list reply must be registered before open so the tab's first request finds it.
        // setCurrentItem(4) picks the fifth page, and idle then settle let its fragment be created
        // and load. That fragment is found in the detail's child manager.
        answer("/curriculum/getComment", COMMENTS);
        TcDetailFragment detail = open(detail(uctype));
        ((ViewPager) detail.getView().findViewById(R.id.viewpager)).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        settle();
        return find(detail.getChildFragmentManager().getFragments(), ClassCommonFragment.class).getView();
    }

    private CommonClassFragment openForm() throws Exception {
        // uctype "1" makes the write button tv_ganyan available. The form opens over the detail,
        // so it is looked up in the activity's manager.
        View tab = commentTab("1");
        click(tab.findViewById(R.id.tv_ganyan));
        shadowOf(Looper.getMainLooper()).idle();
        CommonClassFragment form = (CommonClassFragment) find(activity.getSupportFragmentManager().getFragments(), CommonClassFragment.class);
        assertNotNull("the comment form opens", form);
        return form;
    }

    @Test
    public void courseCommentSheetListsAndWrites() throws Exception {
        answer("/curriculum/getComment", COMMENTS);
        // The course is bought, with an empty outline. The teacher button opens the sheet in the
        // window, and the list request carries type "0" as a string. iv_bad gives degree 0, and
        // the insert body holds course id 7 and type 0 as numbers.
        answer("/curriculum/getCurrDetails/7", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"courseName\":\"Math A\","
                + "\"price\":\"99\",\"ustype\":\"1\",\"curriculumOutlines\":[]}}");
        answer("/curriculum/insertComment", "{\"status\":0,\"msg\":\"ok\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ClassDetailFragment detail = ClassDetailFragment.newInstance(7);
        ((MainFragment) find(main.getSupportFragmentManager().getFragments(), MainFragment.class)).start(detail);
        shadowOf(Looper.getMainLooper()).idle();
        settle();
        click(detail.getView().findViewById(R.id.tv_jj_teacher));
        settle();
        View sheet = main.getWindow().getDecorView();
        assertTrue(requests("/curriculum/getComment").get(0).getBody().readUtf8().contains("\"type\":\"0\""));
        assertNotNull(text(sheet, "Clear lessons"));
        click(sheet.findViewById(R.id.tv_ganyan));
        CommonClassFragment form = (CommonClassFragment) find(main.getSupportFragmentManager().getFragments(), CommonClassFragment.class);
        click(form.getView().findViewById(R.id.iv_bad));
        ((EditText) form.getView().findViewById(R.id.et_gy)).setText("Too fast");
        click(form.getView().findViewById(R.id.btn_fabu));
        settle();
        String body = requests("/curriculum/insertComment").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"id\":7") && body.contains("\"type\":0") && body.contains("\"degree\":0"));
    }

    @Test
    public void commentTabListsComments() throws Exception {
        // An unbought package still loads and lists its comments, with one request.
        View tab = commentTab("0");
        assertEquals(1, requests("/curriculum/getComment").size());
        assertNotNull(text(tab, "Clear lessons"));
        assertNotNull(text(tab, "Zhang"));
    }

    @Test
    public void unboughtPackageCannotBeCommented() throws Exception {
        View tab = commentTab("0");
        // For an unbought package tv_ganyan is GONE and tv_ganyan2 shows in its place.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_ganyan).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_ganyan2).getVisibility());
    }

    @Test
    public void writtenCommentIsSentAndTheFormCloses() throws Exception {
        answer("/curriculum/insertComment", "{\"status\":0,\"msg\":\"ok\"}");
        CommonClassFragment form = openForm();
        // tv_gs_good gives degree 1, and the body carries package id 5; on success the form is
        // removed.
        click(form.getView().findViewById(R.id.tv_gs_good));
        ((EditText) form.getView().findViewById(R.id.et_gy)).setText("Very good");
        click(form.getView().findViewById(R.id.btn_fabu));
        settle();
        String body = requests("/curriculum/insertComment").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"content\":\"Very good\"") && body.contains("\"degree\":1") && body.contains("\"id\":5"));
        assertTrue(!form.isAdded());
    }

    @Test
    public void formRefusesWithoutAFeelingOrText() throws Exception {
        // The feeling is checked before the text. Text but no feeling gives the feeling prompt.
        // With a feeling and whitespace-only text the text prompt shows, so blank text counts as
        // empty. No insert request is sent either time.
        CommonClassFragment form = openForm();
        ((EditText) form.getView().findViewById(R.id.et_gy)).setText("Very good");
        click(form.getView().findViewById(R.id.btn_fabu));
        assertEquals("请选择上课感受！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.getView().findViewById(R.id.et_gy)).setText("  ");
        click(form.getView().findViewById(R.id.tv_gs_bad));
        click(form.getView().findViewById(R.id.btn_fabu));
        assertEquals("请填写上课感言！", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(requests("/curriculum/insertComment").isEmpty());
    }

    @Test
    public void refusedCommentKeepsTheForm() throws Exception {
        // A status 1 reply shows the publish-failure toast and leaves the form added so it can be
        // sent again.
        answer("/curriculum/insertComment", "{\"status\":1,\"msg\":\"no\"}");
        CommonClassFragment form = openForm();
        click(form.getView().findViewById(R.id.iv_good));
        ((EditText) form.getView().findViewById(R.id.et_gy)).setText("Fine");
        click(form.getView().findViewById(R.id.btn_fabu));
        settle();
        assertTrue(ShadowToast.showedToast("发表失败！"));
        assertTrue(form.isAdded());
    }
}
