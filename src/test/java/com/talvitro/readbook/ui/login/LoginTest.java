/*
 * Exercises LoginActivity's sign-in against canned server answers and checks what each outcome
 * leaves behind: toasts, PreferenceUtils values, users stored through DaoLitepal and the next
 * screen started. Each test opens the screen with open, which also accepts the terms notice, then
 * fills the form with the static type and click helpers, which idle the main looper after each
 * action. The tests map answers to screens: the complete user opens MainActivity, gradeId 0 opens
 * the profile form, a seven-digit account opens LoginLinShiFragment and a missing userId opens
 * BindCardFragment. grantStorage runs before each test.
 */
package com.talvitro.readbook.ui.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ServerTestBase;
import com.talvitro.readbook.db.DaoLitepal;
import com.talvitro.readbook.ui.card.BindCardFragment;
import com.talvitro.readbook.ui.login.bean.UserBean;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.tcdetail.TcDetailTest;
import com.talvitro.readbook.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTestBase {

    /**
     * The complete login answer, with a non-zero gradeId, a userId, an Authorization token and a
     * nickName; the other tests edit this string to get their cases.
     */
    static final String USER = "{\"status\":0,\"msg\":\"ok\",\"data\":{\"gradeId\":7,\"schoolId\":\"12\","
            + "\"clbum\":\"3\",\"userId\":\"501\",\"Phone\":\"13800000001\",\"photoUrl\":\"a.jpg\","
            + "\"Authorization\":\"tok-1\",\"id\":\"s501\",\"nickName\":\"小明\"}}";

    private LoginActivity activity;

    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // DaoLitepal is an enum: its database outlives one test's application
        for (UserBean b : DaoLitepal.INSTANCE.getAllUserInfo("")) {
            // Deletes every stored user by phone, so each test starts with no saved accounts.
            DaoLitepal.INSTANCE.deleteUserInfo(b.getPhone());
        }
    }

    /** Starts the sign-in screen as the screens that need a user do, and agrees to the terms notice. */
    private LoginFragment open() {
        activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        // Idles so the terms notice is in the window before it is looked up.
        idle();
        View agree = activity.getWindow().getDecorView().findViewById(R.id.btn_conform);
        assertNotNull("the terms notice shows on the first start", agree);
        agree.performClick();
        idle();
        // Agreeing clears this flag, so the notice is not shown again.
        assertFalse(PreferenceUtils.IsShowPermission());
        return activity.findFragment(LoginFragment.class);
    }

    /**
     * Runs only tasks already due on the main looper; delayed ones, such as the start of
     * MainActivity, need idleFor.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(SupportFragment f, int id) {
        // performClick returns false when the view has no click listener, so the assertion catches
        // a tap on a view that does nothing.
        assertTrue(f.getView().findViewById(id).performClick());
        idle();
    }

    static void type(SupportFragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
        idle();
    }

    /**
     * Ticks the terms checkbox, without which the click only shows the terms toast (see
     * theFormIsCheckedBeforeAnythingIsSent). settle follows the click so the login outcome is in
     * place before assertions.
     */
    private void fillAndLogin(LoginFragment login, String account, String pass) throws Exception {
        type(login, R.id.edit_sign_up_phone, account);
        type(login, R.id.edit_sign_up_pass, pass);
        ((CheckBox) login.getView().findViewById(R.id.cb_check)).setChecked(true);
        click(login, R.id.btn_login);
        settle();
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensMain() throws Exception {
        answer("/User-Server/login", USER);
        LoginFragment login = open();
        fillAndLogin(login, "13800000001", "secret1");

        assertEquals(1, requests("/User-Server/login").size());
        String body = requests("/User-Server/login").get(0).getBody().readUtf8();
        // The account and password go out as JSON fields.
        assertTrue(body, body.contains("\"account\":\"13800000001\"") && body.contains("\"password\":\"secret1\""));
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(PreferenceUtils.getAppFlag());
        assertEquals("tok-1", PreferenceUtils.getAppAuthorization());
        // The answer's Phone string is kept as the numeric user id.
        assertEquals(13800000001L, PreferenceUtils.getUserId());
        assertEquals("小明", PreferenceUtils.getUserName());
        // The saved account keeps the phone, password and userId 501 for the account list.
        UserBean saved = DaoLitepal.INSTANCE.getAllUserInfo("").get(0);
        assertEquals("13800000001", saved.getPhone());
        assertEquals("secret1", saved.getPass());
        assertEquals(501L, saved.getUserId());

        // MainActivity is started after a delay, so the looper is advanced 200 ms before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStoresNothing() throws Exception {
        answer("/User-Server/login", "{\"status\":1,\"msg\":\"密码错误\",\"data\":null}");
        LoginFragment login = open();
        fillAndLogin(login, "13800000001", "badpass");

        // The toast puts a fixed failure text before the server's msg.
        assertEquals("登录失败！密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceUtils.getAppFlag());
        assertEquals("", PreferenceUtils.getAppAuthorization());
        assertTrue(DaoLitepal.INSTANCE.getAllUserInfo("").isEmpty());
        // Idling 500 ms, longer than the success path's delay, shows that no screen is started
        // later either.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(login.isVisible());
    }

    /** Taps the shown text in the activity's window (a popup's row). */
    private void tap(String shown) throws Exception {
        // Finds the view by its text through TcDetailTest.text, so a popup row is reached by its
        // label.
        View v = TcDetailTest.text(activity.getWindow().getDecorView(), shown);
        assertNotNull(shown + " is shown", v);
        assertTrue(v.performClick());
        idle();
        settle();
    }

    @Test
    public void incompleteProfileIsCompletedThenTheMainScreenOpens() throws Exception {
        // gradeId 0 gives an incomplete profile: the token is saved, but the app flag stays false
        // until the form is sent.
        answer("/User-Server/login", USER.replace("\"gradeId\":7", "\"gradeId\":0"));
        LoginFragment login = open();
        fillAndLogin(login, "13800000001", "secret1");

        assertEquals("请完善个人信息", ShadowToast.getTextOfLatestToast());
        LoginWanShanFragment form = activity.findFragment(LoginWanShanFragment.class);
        assertTrue(form.isVisible());
        assertNull(activity.findFragment(LoginFragment.class));
        assertEquals("tok-1", PreferenceUtils.getAppAuthorization());
        assertFalse(PreferenceUtils.getAppFlag());

        // The checks run in order, name first, then area and school, and nothing is sent while
        // either is missing.
        click(form, R.id.btn_login);
        assertEquals("请输入姓名！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name, "王小明");
        click(form, R.id.btn_login);
        assertEquals("请选择地区和学校！", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(requests("/User-Server/userInfoSupply").isEmpty());

        // Regions chain by parent id: 0 lists the province with id 1, 1 the city with id 11 and 11
        // the county with id 111, whose school list gives school 9. Each tap loads the next level.
        answer("/User-Server/queryRegionByPid/0", "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"id\":1,\"name\":\"山东省\"}]}");
        answer("/User-Server/queryRegionByPid/1", "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"id\":11,\"name\":\"济南市\"}]}");
        answer("/User-Server/queryRegionByPid/11", "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"id\":111,\"name\":\"历下区\"}]}");
        answer("/User-Server/querySchoolByArea/111", "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"schoolId\":9,\"schoolname\":\"第一中学\"}]}");
        answer("/User-Server/getStageGrades", "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"id\":7,\"name\":\"七年级\"}]}");
        answer("/User-Server/userInfoSupply", "{\"status\":0,\"msg\":\"ok\",\"data\":null}");
        click(form, R.id.tv_area);
        settle();
        for (String place : new String[]{"山东省", "济南市", "历下区", "第一中学"}) {
            tap(place);
        }
        // tv_commit confirms the area picker shown in the window.
        assertTrue(activity.getWindow().getDecorView().findViewById(R.id.tv_commit).performClick());
        idle();
        click(form, R.id.tv_nj);
        settle();
        tap("七年级");
        click(form, R.id.tv_bj);
        tap("3");
        click(form, R.id.btn_login);
        settle();

        // The form's request carries the saved token as the Authorization header, plus the ids
        // chosen from the chain above.
        RecordedRequest sent = requests("/User-Server/userInfoSupply").get(0);
        assertEquals("tok-1", sent.getHeader("Authorization"));
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"userName\":\"王小明\"") && body.contains("\"provinceId\":1")
                && body.contains("\"countyId\":111") && body.contains("\"schoolId\":9")
                && body.contains("\"gradeId\":7") && body.contains("\"clbum\":\"3\""));
        assertEquals("王小明", PreferenceUtils.getRealName());
        assertEquals("3", PreferenceUtils.getBanji());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTemporaryAccountTakesAPhoneAndAPasswordThenSignsInAgain() throws Exception {
        answer("/User-Server/login", USER);
        LoginFragment login = open();
        // With this seven-digit account, the same complete answer leads to LoginLinShiFragment.
        // The token is saved, no user is stored and the flag stays false.
        fillAndLogin(login, "1234567", "secret1");

        LoginLinShiFragment linShi = activity.findFragment(LoginLinShiFragment.class);
        assertTrue(linShi.isVisible());
        assertEquals("tok-1", PreferenceUtils.getAppAuthorization());
        assertFalse(PreferenceUtils.getAppFlag());
        assertTrue(DaoLitepal.INSTANCE.getAllUserInfo("").isEmpty());

        answer("/User-Server/sendSms", "{\"status\":0,\"msg\":\"ok\",\"data\":null}");
        answer("/User-Server/updateTemporaryAccount", "{\"status\":0,\"msg\":\"ok\",\"data\":null}");
        type(linShi, R.id.et_phone, "13800000009");
        // The SMS request puts the phone in its path.
        click(linShi, R.id.btn_msg);
        settle();
        assertEquals(1, requests("/User-Server/sendSms/13800000009").size());
        // Committing without a code sets an error on et_code.
        click(linShi, R.id.btn_commit);
        assertEquals("请输入验证码", ((EditText) linShi.getView().findViewById(R.id.et_code)).getError().toString());
        type(linShi, R.id.et_code, "123456");
        type(linShi, R.id.et_pass, "newpass1");
        click(linShi, R.id.btn_commit);
        settle();

        RecordedRequest sent = requests("/User-Server/updateTemporaryAccount").get(0);
        assertEquals("tok-1", sent.getHeader("Authorization"));
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"account\":\"1234567\"") && body.contains("\"phone\":\"13800000009\"")
                && body.contains("\"msgCode\":\"123456\"") && body.contains("\"password\":\"newpass1\""));
        // After the update the temporary screen is popped, and the sign-in form holds the new
        // phone.
        assertNull(activity.findFragment(LoginLinShiFragment.class));
        assertEquals("13800000009", ((EditText) login.getView().findViewById(R.id.edit_sign_up_phone)).getText().toString());
    }

    @Test
    public void anAccountWithoutACardGoesToBindOne() throws Exception {
        // Removing the userId field leads to BindCardFragment, with no stored user and the flag
        // unset.
        answer("/User-Server/login", USER.replace("\"userId\":\"501\",", ""));
        LoginFragment login = open();
        fillAndLogin(login, "13800000001", "secret1");

        assertTrue(activity.findFragment(BindCardFragment.class).isVisible());
        assertFalse(PreferenceUtils.getAppFlag());
        assertTrue(DaoLitepal.INSTANCE.getAllUserInfo("").isEmpty());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() throws Exception {
        LoginFragment login = open();
        type(login, R.id.edit_sign_up_phone, "13800000001");
        type(login, R.id.edit_sign_up_pass, "secret1");
        // With the terms checkbox unticked, the click shows the terms toast and sends nothing.
        click(login, R.id.btn_login);
        assertEquals("请仔细阅读并同意《使用条款和隐私政策》", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.getView().findViewById(R.id.cb_check)).setChecked(true);
        // A five-character password fails the length check with a field error.
        type(login, R.id.edit_sign_up_pass, "12345");
        click(login, R.id.btn_login);
        assertEquals("密码必须大于6位小于24位",
                ((EditText) login.getView().findViewById(R.id.edit_sign_up_pass)).getError().toString());
        settle();
        assertTrue(requests("/User-Server/login").isEmpty());
    }

    @Test
    public void aNetworkFailureSaysSoAndStoresNothing() throws Exception {
        // No login answer is registered, so the one request fails and the network toast shows.
        LoginFragment login = open();
        fillAndLogin(login, "13800000001", "secret1");

        assertEquals(1, requests("/User-Server/login").size());
        assertEquals("网络连接中断，请检查网络！", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceUtils.getAppFlag());
        assertTrue(DaoLitepal.INSTANCE.getAllUserInfo("").isEmpty());
    }

    private static RecyclerView accountList(Activity activity) {
        RecyclerView list = activity.getWindow().getDecorView().findViewById(R.id.list);
        assertNotNull("the account list shows", list);
        // Measured and laid out by hand at 1080×1920 so that getChildAt returns its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theAccountListFillsTheFormAndForgetsAnAccount() throws Exception {
        DaoLitepal.INSTANCE.addUserInfo("13800000001", new UserBean(501, "13800000001", "pass111", "a.jpg"));
        // The short sleep separates the two additions, and the test expects the list to show the
        // later account first, so child 1 is the first-added account.
        Thread.sleep(5);
        DaoLitepal.INSTANCE.addUserInfo("13900000002", new UserBean(502, "13900000002", "pass222", "b.jpg"));
        LoginFragment login = open();

        // The phone field's end icon opens the account list.
        assertTrue(login.getView().findViewById(com.google.android.material.R.id.text_input_end_icon).performClick());
        idle();
        RecyclerView list = accountList(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        idle();
        assertEquals("13800000001", ((EditText) login.getView().findViewById(R.id.edit_sign_up_phone)).getText().toString());
        assertEquals("pass111", ((EditText) login.getView().findViewById(R.id.edit_sign_up_pass)).getText().toString());

        // Typing a prefix filters the list to the matching accounts, here one.
        type(login, R.id.edit_sign_up_phone, "139");
        list = accountList(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        // Deleting removes the account from storage and from the list, and the other account stays
        // stored.
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        idle();
        List<UserBean> left = DaoLitepal.INSTANCE.getAllUserInfo("");
        assertEquals(1, left.size());
        assertEquals("13800000001", left.get(0).getPhone());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
