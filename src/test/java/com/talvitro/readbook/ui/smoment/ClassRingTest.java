/*
 * Tests the class ring and the home nav cells that lead to it, using static helpers that other
 * tests can call too. openNav() answers the home nav and the usability check, starts MainActivity
 * and taps a nav cell. run() lets HTTP replies arrive while moving the main looper's clock on.
 * fragment() searches the fragment managers of the screens on the stack as well, and find() walks
 * a view tree by type and text. toasted() reads and clears the toast record, so the many field
 * checks in a form each see only their own toast.
 */
package com.talvitro.readbook.ui.smoment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ServerTestBase;
import com.talvitro.readbook.ui.home.bean.NavBean;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.smoment.tk.TkWebActivity;
import com.talvitro.readbook.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassRingTest extends ServerTestBase {

    /**
     * The nav cells in order: class ring, PK match and question bank. openNav's index counts these
     * positions, so 0 opens the class ring and 2 opens the question bank.
     */
    static final String HOME = "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"type\":0,\"contentStyleContents\":["
            + "{\"id\":\"13\",\"name\":\"班级圈\",\"type\":\"0\"},{\"id\":\"17\",\"name\":\"PK赛\",\"type\":\"0\"},"
            + "{\"id\":\"15\",\"name\":\"题库\",\"type\":\"0\"}]}]}";
    /**
     * An unterminated prefix: callers append the data and the closing brace, e.g. OK + "null}" is
     * status 0 with null data.
     */
    static final String OK = "{\"status\":0,\"msg\":\"ok\",\"data\":";

    /** Lets requests come back, with the clock moving on so delayed steps and animations run. */
    public static void run() throws InterruptedException {
        // 20 rounds of a 50 ms sleep and 200 ms of looper time give about 1 s of real time and 4 s
        // of clock. The sleeps let replies come back on the network threads, and the clock jumps
        // run delayed steps and animations.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /** The last fragment of the type on the activity's stack, or among the pages of a screen on it. */
    public static <T> T fragment(MainActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    public static <T> T fragment(FragmentManager manager, Class<T> type) {
        T found = null;
        for (Fragment f : manager.getFragments()) {
            // getChildFragmentManager fails on a fragment with no host, so children are searched
            // only while it is attached.
            T inner = f.getHost() == null ? null : fragment(f.getChildFragmentManager(), type);
            // The fragment itself wins over a match among its children, a child match beats an
            // earlier result, and later fragments override earlier ones. So the result is the last
            // match in list order.
            found = type.isInstance(f) ? type.cast(f) : inner != null ? inner : found;
        }
        return found;
    }

    public static View find(View root, Class<?> type, String text) {
        // With text null, any view of the type matches. With text given, the root is cast to
        // TextView, so type must then be TextView or a subclass.
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) return root;
        if (root instanceof ViewGroup) {
            // Depth first in child order; the first match found is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Starts the app and taps the home page's nav cell at index, the server saying whether it is usable. */
    public static MainActivity openNav(int index, String usable) throws Exception {
        answer("/contentStyle/getUserCoupons", HOME);
        // usable is the isUsable string: "1" opens the cell's screen, and "0" leads to a popup
        // instead, as unusableClassRingDoesNotOpen shows.
        answer("/curriculum/getIsUsable", OK + "{\"isUsable\":\"" + usable + "\"}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run();
        tapNav(activity, index);
        return activity;
    }

    /** Taps the home page's nav cell at index. */
    public static void tapNav(MainActivity activity, int index) throws Exception {
        // The nav grid is the first child of R.id.tl_menu. The cell at index must be laid out, or
        // findViewHolderForAdapterPosition returns null.
        RecyclerView grid = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.tl_menu)).getChildAt(0);
        assertTrue(grid.findViewHolderForAdapterPosition(index).itemView.performClick());
        run();
    }

    /** Pushes a screen the way its caller does, on the app's main fragment. */
    static <T extends SupportFragment> T push(MainActivity activity, T screen) throws Exception {
        // run() after start lets the pushed screen make its first requests and show their replies.
        fragment(activity, MainFragment.class).start(screen);
        run();
        return screen;
    }

    /** Whether this message was shown since the last look (the tab pages behind show their own). */
    public static boolean toasted(String text) {
        // showedToast looks at every toast since the last reset, so without the reset an earlier
        // identical toast would pass a later check.
        boolean shown = ShadowToast.showedToast(text);
        ShadowToast.reset();
        return shown;
    }

    @Test
    public void classRingOpensFromTheHomeNavWhenUsable() throws Exception {
        MainActivity activity = openNav(0, "1");
        // The usability request names the class ring cell.
        assertTrue(requests("/curriculum/getIsUsable").get(0).getBody().readUtf8().contains("班级圈"));
        SMomHomeFragment ring = fragment(activity, SMomHomeFragment.class);
        assertNotNull(ring);
        assertTrue(ring.isVisible());
        assertNotNull(find(ring.getView(), TextView.class, "发布"));
        assertNotNull(find(ring.getView(), TextView.class, "班级"));
        ring.getView().findViewById(R.id.iv_back).performClick();
        run();
        // Back removes the ring from every fragment manager that fragment() searches.
        assertNull(fragment(activity, SMomHomeFragment.class));
    }

    @Test
    public void unusableClassRingDoesNotOpen() throws Exception {
        MainActivity activity = openNav(0, "0");
        assertNull(fragment(activity, SMomHomeFragment.class));
        // Refused, the ring does not open and some popup is shown on the window instead.
        assertNotNull(find(activity.getWindow().getDecorView(), BasePopupView.class, null));
    }

    /** Stores the grade list as the app keeps it and picks one in the create screen's picker. */
    private static View chooseGrade(MainActivity activity, CreateBjFragment create, String grade) throws Exception {
        List<NavBean> grades = new ArrayList<>();
        // Ids follow list position: the first entry gets 0, 一年级 gets 1 and 二年级 gets 2, which is
        // why picking 一年级 sends gradeId "1" in refusedCreateShowsTheMessageAndStays.
        for (String name : new String[]{"全部", "一年级", "二年级"}) {
            NavBean g = new NavBean();
            g.setId(grades.size());
            g.setName(name);
            grades.add(g);
        }
        PreferenceUtils.setNjItems(grades);
        return pickGrade(activity, create, grade);
    }

    /** Picks a grade in the create screen's picker, which shows the picker. */
    private static View pickGrade(MainActivity activity, CreateBjFragment create, String grade) throws Exception {
        create.getView().findViewById(R.id.tv_nj_chose).performClick();
        run();
        // The picker is taken to be the first popup in the window's view tree.
        View picker = find(activity.getWindow().getDecorView(), BasePopupView.class, null);
        find(picker, TextView.class, grade).performClick();
        run();
        return picker;
    }

    @Test
    public void questionBankNavOpensItsWebPage() throws Exception {
        MainActivity activity = openNav(2, "1");
        // Nav index 2 leaves the fragments and starts TkWebActivity. That intent is then used to
        // build the activity and check the page its web view loaded.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TkWebActivity.class.getName(), next.getComponent().getClassName());
        TkWebActivity web = Robolectric.buildActivity(TkWebActivity.class, next).setup().get();
        assertEquals("https://tk.app.example/#/", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    private static void submit(CreateBjFragment f) throws Exception {
        f.getView().findViewById(R.id.tv_sub).performClick();
        run();
    }

    /** Opens the class ring from home and turns to its 班级 page. */
    static SMomBjFragment openClasses() throws Exception {
        MainActivity activity = openNav(0, "1");
        // The 班级 label switches the ring to its classes page, which is then searched for like any
        // other fragment.
        find(fragment(activity, SMomHomeFragment.class).getView(), TextView.class, "班级").performClick();
        run();
        return fragment(activity, SMomBjFragment.class);
    }

    @Test
    public void theRingListsTheUsersClassesAndOneOpensWithItsHomework() throws Exception {
        // The list shows the classes from getClassRingUserClass first (row 0, labelled 老师), then
        // those from getClassRingStudentClass (row 1, labelled 学生).
        answer("/classRing/getClassRingUserClass", OK + "[{\"id\":\"7\",\"name\":\"三班\",\"serialNumber\":\"1024\","
                + "\"gradeName\":\"二年级\",\"classUserNum\":\"45\"}]}");
        answer("/classRing/getClassRingStudentClass", OK + "[{\"id\":\"9\",\"name\":\"兴趣班\",\"serialNumber\":\"1030\","
                + "\"gradeName\":\"二年级\",\"classUserNum\":\"12\"}]}");
        answer("/classRing/getClassRingStudentClassDetails", OK + "{\"id\":\"9\",\"name\":\"兴趣班\",\"serialNumber\":\"1030\","
                + "\"gradeId\":\"2\",\"gradeName\":\"二年级\",\"userNum\":\"12\",\"classUserNum\":\"12\",\"isCreator\":\"0\","
                + "\"issueNum\":\"2\",\"submitNum\":\"1\",\"issueList\":{\"hasNextPage\":false,\"list\":["
                + "{\"issueId\":\"1\",\"title\":\"口算\",\"teacherName\":\"李老师\",\"isOff\":\"0\",\"isSubmit\":\"1\"},"
                + "{\"issueId\":\"2\",\"title\":\"听写\",\"teacherName\":\"李老师\",\"isOff\":\"1\",\"isSubmit\":\"0\"}]}}}");
        SMomBjFragment classes = openClasses();
        RecyclerView rv = classes.getView().findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The row text is 编号 and serialNumber, then ·, gradeName, ·, and classUserNum with 人.
        assertNotNull(find(rv.getChildAt(0), TextView.class, "编号1024·二年级·45人"));
        assertNotNull(find(rv.getChildAt(0), TextView.class, "老师"));
        assertNotNull(find(rv.getChildAt(1), TextView.class, "学生"));

        // Tapping the student class opens its detail with sfType "2", and the details request
        // carries that class's id 9.
        rv.getChildAt(1).performClick();
        run();
        BxqBjDetailFragment detail = fragment((MainActivity) classes.getActivity(), BxqBjDetailFragment.class);
        assertEquals("2", detail.getArguments().getString("sfType"));
        assertTrue(requests("/classRing/getClassRingStudentClassDetails").get(0).getBody().readUtf8().contains("\"id\":\"9\""));
        RecyclerView homework = detail.getView().findViewById(R.id.rv);
        assertEquals("the progress row and two homeworks", 3, homework.getAdapter().getItemCount());
        // 50% is submitNum 1 out of issueNum 2.
        assertNotNull(find(homework, TextView.class, "作业进度50%"));
        assertNotNull(find(homework.getChildAt(1), TextView.class, "口算"));
        // isSubmit "1" gives the first homework its submitted label. isOff "1" marks the second
        // one as closed.
        assertNotNull(find(homework.getChildAt(1), TextView.class, "已提交"));
        assertNotNull(find(homework.getChildAt(2), TextView.class, "已截止"));
    }

    @Test
    public void createClassFromTheRingChecksEachFieldInOrderThenSendsIt() throws Exception {
        // The grade picker lists every grade this answer returns; the id 2 of 二年级 becomes gradeId
        // in the request body.
        answer("/User-Server/getStageGrades", OK + "[{\"id\":1,\"name\":\"一年级\"},{\"id\":2,\"name\":\"二年级\"}]}");
        // An empty list, so the request count for this path can go from the first load to the
        // reload after creating.
        answer("/classRing/getClassRingUserClass", OK + "[]}");
        SMomBjFragment classes = openClasses();
        MainActivity activity = (MainActivity) classes.getActivity();
        classes.getView().findViewById(R.id.tv_create).performClick();
        run();
        CreateBjFragment create = fragment(activity, CreateBjFragment.class);
        View v = create.getView();

        // Each submit shows only the first missing field, in the order name, grade, student count,
        // remark and contact permission. No create request is sent until all five are set.
        submit(create);
        assertTrue(toasted("请输入班级名称！"));
        ((EditText) v.findViewById(R.id.et_name)).setText("三班");
        submit(create);
        assertTrue(toasted("请选择年级！"));
        View grades = pickGrade(activity, create, "二年级");
        assertNotNull("every grade loaded is a choice", find(grades, TextView.class, "一年级"));
        View decor = activity.getWindow().getDecorView();
        assertEquals("二年级", ((TextView) v.findViewById(R.id.tv_nj_chose)).getText().toString());
        submit(create);
        assertTrue(toasted("请设置学生数量！"));
        ((EditText) v.findViewById(R.id.et_count)).setText("40");
        submit(create);
        assertTrue(toasted("请输入老师备注"));
        ((EditText) v.findViewById(R.id.et_bz)).setText("班主任");
        submit(create);
        assertTrue(toasted("请设置通讯录查看权限！"));
        assertTrue(requests("/classRing/addClassRingClass").isEmpty());

        // The create path is answered only now, with data "1024" as the new class's number, which
        // the success dialog shows.
        answer("/classRing/addClassRingClass", OK + "\"1024\"}");
        // Choosing tv_qx_a shows its tick, hides iv_qx_t and sends isShow "1". tv_qx_c, used in
        // refusedCreateShowsTheMessageAndStays, sends "0".
        v.findViewById(R.id.tv_qx_a).performClick();
        run();
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_qx_a).getVisibility());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.iv_qx_t).getVisibility());
        submit(create);
        String body = requests("/classRing/addClassRingClass").get(0).getBody().readUtf8();
        for (String part : new String[]{"\"name\":\"三班\"", "\"gradeId\":\"2\"", "\"userNum\":\"40\"", "\"isShow\":\"1\"", "\"classIdentity\":\"班主任\""}) {
            assertTrue(body, body.contains(part));
        }
        // The success dialog shows the name and number. Its tv_sure closes the create screen and
        // reloads the class list.
        assertNotNull(find(decor, TextView.class, "三班\n班级编号：1024"));
        decor.findViewById(R.id.tv_sure).performClick();
        run();
        assertNull(fragment(activity, CreateBjFragment.class));
        assertEquals("the class list is loaded again", 2, requests("/classRing/getClassRingUserClass").size());
    }

    @Test
    public void publishingSendsTheChosenClassesAndTitle() throws Exception {
        answer("/classRing/getTeacherClass", OK + "[{\"id\":\"7\",\"name\":\"三班\"},{\"id\":\"9\",\"name\":\"兴趣班\"}]}");
        answer("/classRing/addTeacherIssue", "{\"status\":0,\"msg\":\"发布成功\"}");
        MainActivity activity = openNav(0, "1");
        // tv_fb on the ring's publish page opens the homework form.
        fragment(activity, SMomFbFragment.class).getView().findViewById(R.id.tv_fb).performClick();
        run();
        BxqFbFragment form = fragment(activity, BxqFbFragment.class);
        View v = form.getView();
        // Submitting with no class chosen shows only the class toast.
        v.findViewById(R.id.tv_sub).performClick();
        run();
        assertTrue(toasted("请选择班级！"));
        ((RecyclerView) v.findViewById(R.id.rv)).getChildAt(0).performClick();
        run();
        View picker = find(activity.getWindow().getDecorView(), BasePopupView.class, null);
        ((View) find(picker, TextView.class, "三班").getParent()).performClick();
        ((View) find(picker, TextView.class, "兴趣班").getParent()).performClick();
        picker.findViewById(R.id.tv_sure).performClick();
        run();
        // The form then shows how many classes were chosen.
        assertNotNull(find(v, TextView.class, "已选2个"));
        v.findViewById(R.id.tv_sub).performClick();
        run();
        assertTrue(toasted("请输入作业标题！"));
        assertTrue(requests("/classRing/addTeacherIssue").isEmpty());

        ((EditText) v.findViewById(R.id.et_title)).setText("预习第五课");
        v.findViewById(R.id.tv_sub).performClick();
        run();
        String body = requests("/classRing/addTeacherIssue").get(0).getBody().readUtf8();
        // The chosen class ids are sent joined by a comma in the picker's order, 7 then 9.
        assertTrue(body, body.contains("\"classIds\":\"7,9\"") && body.contains("\"title\":\"预习第五课\""));
        assertTrue(toasted("发布成功"));
        assertNull(fragment(activity, BxqFbFragment.class));
        assertEquals("the issued list is loaded again", 2, requests("/classRing/getTeacherIssue").size());
    }

    @Test
    public void refusedCreateShowsTheMessageAndStays() throws Exception {
        // A status 1 reply to the create request, whose msg must surface as a toast.
        answer("/classRing/addClassRingClass", "{\"status\":1,\"msg\":\"班级名称已存在\"}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pushed straight onto the main fragment with an empty bundle, without going through the
        // ring.
        CreateBjFragment create = push(activity, CreateBjFragment.newInstance(new Bundle()));
        View v = create.getView();
        ((EditText) v.findViewById(R.id.et_name)).setText("三班");
        chooseGrade(activity, create, "一年级");
        ((EditText) v.findViewById(R.id.et_count)).setText("40");
        ((EditText) v.findViewById(R.id.et_bz)).setText("班主任");
        // tv_qx_c picks the other permission, sent as isShow "0".
        v.findViewById(R.id.tv_qx_c).performClick();
        run();
        submit(create);
        String body = requests("/classRing/addClassRingClass").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"gradeId\":\"1\"") && body.contains("\"isShow\":\"0\""));
        assertTrue(toasted("班级名称已存在"));
        // A refused create keeps the form on screen and shows no dialog.
        assertTrue(create.isVisible());
        assertNull(find(activity.getWindow().getDecorView(), BasePopupView.class, null));
    }

    /**
     * A class the user created (isCreator "1"), with two teacher images, userNum 40 and two open
     * homeworks. Tests reuse it, and one of them drops userNum to make it incomplete.
     */
    static final String DETAIL = OK + "{\"id\":\"7\",\"name\":\"三班\",\"img\":\"c.png\",\"serialNumber\":\"1024\",\"gradeId\":\"2\","
            + "\"gradeName\":\"二年级\",\"userNum\":\"40\",\"classUserNum\":\"45\",\"isCreator\":\"1\",\"teacherNum\":\"2\","
            + "\"teacherImgs\":\"a.png,b.png\",\"isShow\":\"1\",\"issueList\":{\"hasNextPage\":false,\"list\":["
            + "{\"issueId\":\"1\",\"title\":\"口算\",\"deadline\":\"2026-12-20\",\"isOff\":\"0\"},"
            + "{\"issueId\":\"2\",\"title\":\"听写\",\"deadline\":\"2026-12-21\",\"isOff\":\"0\"}]}}}";

    /**
     * bjId 7 matches the id the detail request has to send, and sfType "1" opens it as the class
     * creator.
     */
    static BxqBjDetailFragment openDetail(MainActivity activity) throws Exception {
        Bundle args = new Bundle();
        args.putString("bjId", "7");
        args.putString("sfType", "1");
        return push(activity, BxqBjDetailFragment.newInstance(args));
    }

    @Test
    public void classDetailShowsItsHeaderIssuesMembersAndInvite() throws Exception {
        answer("/classRing/getClassDetails", DETAIL);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BxqBjDetailFragment detail = openDetail(activity);
        String body = requests("/classRing/getClassDetails").get(0).getBody().readUtf8();
        // The first load asks for page 1.
        assertTrue(body, body.contains("\"id\":\"7\"") && body.contains("\"page\":1"));
        View v = detail.getView();
        assertEquals("三班", ((TextView) v.findViewById(R.id.tv_name)).getText().toString());
        // Built as 编号 and serialNumber, then ·, gradeName, ·, userNum with 学生, two spaces, and
        // classUserNum with 人 in brackets.
        assertEquals("编号1024·二年级·40学生  (45人)", ((TextView) v.findViewById(R.id.tv_b_count)).getText().toString());
        assertEquals("共2位老师", ((TextView) v.findViewById(R.id.tv_t_count)).getText().toString());
        // Two teacher images show iv_t2 and leave iv_t3 invisible.
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_t2).getVisibility());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.iv_t3).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_more).getVisibility());
        assertEquals(2, ((RecyclerView) v.findViewById(R.id.rv)).getAdapter().getItemCount());

        // Tapping the teacher count opens the members screen with the class id, number and creator
        // flag.
        v.findViewById(R.id.tv_t_count).performClick();
        run();
        StudentFragment members = fragment(activity, StudentFragment.class);
        assertNotNull(members);
        assertEquals("7", members.getArguments().getString("classId"));
        assertEquals("1024", members.getArguments().getString("bjBh"));
        assertEquals("1", members.getArguments().getString("isCreate"));
        // The members screen is popped, so the invite tap below acts on the detail screen again.
        members.pop();
        run();

        v.findViewById(R.id.iv_yq2).performClick();
        run();
        BxqShareFragment invite = fragment(activity, BxqShareFragment.class);
        assertNotNull(invite);
        assertEquals("三班", invite.getArguments().getString("bjName"));
        assertEquals("1024", invite.getArguments().getString("bjBh"));
    }

    @Test
    public void incompleteClassSendsItsCreatorToEditItAndTheHeaderTakesTheResult() throws Exception {
        // Without userNum the class counts as incomplete, so its creator gets a toast and the edit
        // screen, filled from the details.
        answer("/classRing/getClassDetails", DETAIL.replace("\"userNum\":\"40\",", ""));
        answer("/classRing/updateClassRingClass", OK + "null}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BxqBjDetailFragment detail = openDetail(activity);
        assertTrue(toasted("请完善班级信息！"));
        CreateBjFragment edit = fragment(activity, CreateBjFragment.class);
        assertNotNull(edit);
        View v = edit.getView();
        assertEquals("三班", ((TextView) v.findViewById(R.id.et_name)).getText().toString());
        assertEquals("二年级", ((TextView) v.findViewById(R.id.tv_nj_chose)).getText().toString());
        // In edit mode the remark field is hidden, and the permission tick comes from isShow "1".
        assertEquals(View.GONE, v.findViewById(R.id.et_bz).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_qx_a).getVisibility());

        // The missing count blocks the update just as it blocks a create.
        submit(edit);
        assertTrue(toasted("请设置学生数量！"));
        assertTrue(requests("/classRing/updateClassRingClass").isEmpty());
        ((EditText) v.findViewById(R.id.et_count)).setText("42");
        submit(edit);
        String body = requests("/classRing/updateClassRingClass").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"id\":\"7\"") && body.contains("\"userNum\":\"42\"") && body.contains("\"isShow\":\"1\""));
        assertTrue(toasted("修改成功！"));
        assertNull(fragment(activity, CreateBjFragment.class));
        // After the edit the header shows the count without the 学生 word that the loaded header
        // has, as this string requires.
        assertEquals("编号1024·二年级·42  (45人)", ((TextView) detail.getView().findViewById(R.id.tv_b_count)).getText().toString());
    }

    @Test
    public void classDetailErrorShowsTheMessageAndKeepsTheScreen() throws Exception {
        // A status 1 reply shows its msg, keeps the screen and leaves the homework list empty.
        answer("/classRing/getClassDetails", "{\"status\":1,\"msg\":\"班级不存在\"}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BxqBjDetailFragment detail = openDetail(activity);
        assertTrue(toasted("班级不存在"));
        assertTrue(detail.isVisible());
        assertEquals(0, ((RecyclerView) detail.getView().findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
