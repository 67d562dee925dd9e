/*
 * Drives the sign-in screen's three code-based flows against a stubbed server: code login,
 * registration and password reset. Each test stubs replies with answer and opens a screen through
 * openFromLogin. Then sendCode and submit enter a phone and a code, and settle lets the requests
 * finish before requests inspects what reached each path. The same checkPhone reply means opposite
 * things by flow: status 0 lets registration send a code but stops code login, and status 1 does
 * the reverse. Registration and reset both end on PassSetFragment, where passwordScreen and
 * setPassword carry the flow on to the new password.
 */
package com.talvitro.readbook.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ServerTestBase;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import me.yokeyword.fragmentation.SupportFragment;

import static com.talvitro.readbook.ui.login.LoginTest.click;
import static com.talvitro.readbook.ui.login.LoginTest.idle;
import static com.talvitro.readbook.ui.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SMS login, register and find-password: checkPhone, sendSms, then login2 or checkMsg. */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeTest extends ServerTestBase {

    /**
     * Reply with status 0; checkPhone gives this for a number not yet taken, and the other paths
     * take it as success.
     */
    private static final String OK = "{\"status\":0,\"msg\":\"ok\",\"data\":null}";
    /**
     * Reply with status 1, which checkPhone gives for a number already in use; its msg text is
     * never asserted.
     */
    private static final String REGISTERED = "{\"status\":1,\"msg\":\"已注册\",\"data\":null}";

    /**
     * Rebuilt before every test, so each test starts on a fresh sign-in screen.
     */
    private LoginActivity activity;

    @Before
    public void signInScreen() {
        // The permissions are granted and the permission flag is cleared before the activity is
        // built, so its setup already sees both.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PreferenceUtils.setIsShowPermission(false);
        activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        // Lets queued main-thread work run so the sign-in fragment is in place before any test
        // looks it up.
        idle();
    }

    /** Clicks the link on the sign-in screen and gives the screen it opens. */
    private <T extends SupportFragment> T openFromLogin(int link, Class<T> screen) {
        click(activity.findFragment(LoginFragment.class), link);
        T f = activity.findFragment(screen);
        // Fails early if the link did not bring its screen to the front.
        assertTrue(f.isVisible());
        return f;
    }

    /**
     * Types the phone and taps the send-code button; settle waits for checkPhone and, when the
     * reply allows it, for sendSms.
     */
    private void sendCode(SupportFragment f, String phone) throws Exception {
        type(f, R.id.edit_sign_up_phone, phone);
        click(f, R.id.btn_msg);
        settle();
    }

    /**
     * Types the code and taps the main button; the agreement box exists only on some screens, so
     * it is ticked where found and skipped elsewhere.
     */
    private void submit(SupportFragment f, String code) throws Exception {
        type(f, R.id.edit_sign_up_msg, code);
        CheckBox agree = f.getView().findViewById(R.id.cb_check);
        if (agree != null) {
            agree.setChecked(true);
        }
        click(f, R.id.btn_login);
        settle();
    }

    @Test
    public void smsLoginSendsACodeAndSignsIn() throws Exception {
        answer("/User-Server/checkPhone", REGISTERED);
        answer("/User-Server/sendSms", OK);
        answer("/User-Server/login2", LoginTest.USER);
        LoginDXFragment dx = openFromLogin(R.id.tv_title, LoginDXFragment.class);
        sendCode(dx, "13800000001");

        // The phone number is part of the request path, so these counts show each call was made
        // once for this exact number.
        assertEquals(1, requests("/User-Server/checkPhone/13800000001").size());
        assertEquals(1, requests("/User-Server/sendSms/13800000001").size());
        assertEquals("验证码发送成功！", ShadowToast.getTextOfLatestToast());
        // Two seconds into the countdown the button shows the remaining-seconds text and stays
        // unclickable, so a second code cannot be requested yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView btn = dx.getView().findViewById(R.id.btn_msg);
        assertTrue(btn.getText().toString(), btn.getText().toString().endsWith("秒重新获取"));
        assertFalse(btn.isClickable());

        submit(dx, "123456");
        // login2 gets the phone as account and the typed code as msgCode in its JSON body.
        String body = requests("/User-Server/login2").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"msgCode\":\"123456\"") && body.contains("\"account\":\"13800000001\""));
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        // A successful login stores the flag and the token from the stubbed user reply.
        assertTrue(PreferenceUtils.getAppFlag());
        assertEquals("tok-1", PreferenceUtils.getAppAuthorization());
        // The main screen starts only after a short delay, so the looper is advanced before the
        // started intent is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsLoginRefusesAnUnregisteredNumberAndAShortOne() throws Exception {
        // Status 0 from checkPhone means the number is not registered, so code login stops before
        // sendSms.
        answer("/User-Server/checkPhone", OK);
        LoginDXFragment dx = openFromLogin(R.id.tv_title, LoginDXFragment.class);
        sendCode(dx, "13800000009");
        assertEquals("该手机号未注册！", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("/User-Server/sendSms").isEmpty());

        // An eight-digit number is refused on the client: no login2 request is made and the flag
        // stays unset.
        type(dx, R.id.edit_sign_up_phone, "12345678");
        submit(dx, "123456");
        assertTrue(requests("/User-Server/login2").isEmpty());
        assertFalse(PreferenceUtils.getAppFlag());
    }

    @Test
    public void registerChecksTheNumberVerifiesTheCodeAndAsksForAPassword() throws Exception {
        answer("/User-Server/checkPhone", OK);
        answer("/User-Server/sendSms", OK);
        answer("/User-Server/checkMsg", OK);
        RegisterFragment reg = openFromLogin(R.id.tv_regist, RegisterFragment.class);
        assertEquals("注册", ((TextView) reg.getView().findViewById(R.id.tv_title1)).getText().toString());
        // Here checkPhone's status 0 is what allows the code to be sent.
        sendCode(reg, "13800000009");
        assertEquals(1, requests("/User-Server/sendSms/13800000009").size());

        // checkMsg receives the phone and the code, and the password screen opens only after it
        // succeeds.
        submit(reg, "654321");
        String body = requests("/User-Server/checkMsg").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"phone\":\"13800000009\"") && body.contains("\"msgCode\":\"654321\""));
        PassSetFragment pass = activity.findFragment(PassSetFragment.class);
        assertTrue(pass.isVisible());
        // type 0 marks the registration case for PassSetFragment, and the register screen is
        // removed rather than left underneath.
        assertEquals(0, pass.getArguments().getInt("type"));
        assertEquals("13800000009", pass.getArguments().getString("phone"));
        assertNull(activity.findFragment(RegisterFragment.class));
    }

    @Test
    public void registerRefusesATakenNumberAndAWrongCode() throws Exception {
        // Status 1 makes registration refuse the number, and checkMsg answers with a non-zero
        // status and its own message.
        answer("/User-Server/checkPhone", REGISTERED);
        answer("/User-Server/checkMsg", "{\"status\":1,\"msg\":\"验证码已过期\",\"data\":null}");
        RegisterFragment reg = openFromLogin(R.id.tv_regist, RegisterFragment.class);
        sendCode(reg, "13800000001");
        assertEquals("该手机号已注册！", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("/User-Server/sendSms").isEmpty());

        // Even with no code sent, submit reaches checkMsg; its msg text becomes the toast and the
        // screen stays where it is.
        submit(reg, "000000");
        assertEquals("验证码已过期", ShadowToast.getTextOfLatestToast());
        assertTrue(reg.isVisible());
        assertNull(activity.findFragment(PassSetFragment.class));
    }

    @Test
    public void findPasswordSendsToARegisteredNumberAndOpensTheReset() throws Exception {
        // Reset needs a registered number, so status 1 here lets sendSms go ahead.
        answer("/User-Server/checkPhone", REGISTERED);
        answer("/User-Server/sendSms", OK);
        answer("/User-Server/checkMsg", OK);
        FindMsgFragment find = openFromLogin(R.id.tv_find, FindMsgFragment.class);
        assertEquals("找回密码", ((TextView) find.getView().findViewById(R.id.tv_title1)).getText().toString());
        sendCode(find, "13800000001");
        assertEquals(1, requests("/User-Server/sendSms/13800000001").size());
        assertEquals("验证码发送成功！", ShadowToast.getTextOfLatestToast());

        submit(find, "111222");
        PassSetFragment pass = activity.findFragment(PassSetFragment.class);
        assertTrue(pass.isVisible());
        // type 1 marks the reset case, and the accepted code is passed along in the arguments.
        assertEquals(1, pass.getArguments().getInt("type"));
        assertEquals("111222", pass.getArguments().getString("msgCode"));
    }

    /** Opens the password screen the way a user gets there: a code sent and accepted. */
    private PassSetFragment passwordScreen(int link, String phone) throws Exception {
        // The caller stubs checkPhone, because the reply that lets a code be sent differs between
        // the two flows. Any link other than the register one opens the reset screen, and code
        // 123456 is what the register body is later expected to carry.
        answer("/User-Server/sendSms", OK);
        answer("/User-Server/checkMsg", OK);
        Class<? extends SupportFragment> screen = link == R.id.tv_regist ? RegisterFragment.class : FindMsgFragment.class;
        SupportFragment form = openFromLogin(link, screen);
        sendCode(form, phone);
        submit(form, "123456");
        return activity.findFragment(PassSetFragment.class);
    }

    /**
     * Fills both password fields and taps commit; settle waits for any request this starts.
     */
    private void setPassword(PassSetFragment pass, String first, String second) throws Exception {
        type(pass, R.id.et_pass, first);
        type(pass, R.id.et_pass2, second);
        click(pass, R.id.btn_commit);
        settle();
    }

    /**
     * After a successful password step the app returns to the sign-in screen, and this reads the
     * phone field there.
     */
    private String loginPhone() {
        LoginFragment login = activity.findFragment(LoginFragment.class);
        assertTrue(login.isVisible());
        return ((TextView) login.getView().findViewById(R.id.edit_sign_up_phone)).getText().toString();
    }

    @Test
    public void registerSetsThePasswordTwiceAndReturnsToLoginWithThePhone() throws Exception {
        answer("/User-Server/checkPhone", OK);
        answer("/User-Server/register", OK);
        PassSetFragment pass = passwordScreen(R.id.tv_regist, "13800000009");
        // Mismatched entries put an error on the second field and send nothing.
        setPassword(pass, "secret1", "secret2");
        assertEquals("两次输入的密码不一致", ((TextView) pass.getView().findViewById(R.id.et_pass2)).getError().toString());
        assertTrue(requests("/User-Server/register").isEmpty());

        // The register body combines the phone and code from the earlier screen with the chosen
        // password.
        setPassword(pass, "secret1", "secret1");
        String body = requests("/User-Server/register").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"phone\":\"13800000009\"") && body.contains("\"msgCode\":\"123456\"")
                && body.contains("\"password\":\"secret1\""));
        assertEquals("注册成功，请登录！", ShadowToast.getTextOfLatestToast());
        // Success pops the password screen and leaves the phone filled in on sign-in.
        assertNull(activity.findFragment(PassSetFragment.class));
        assertEquals("13800000009", loginPhone());
    }

    @Test
    public void resetRefusesAnEmptyPasswordAndShowsTheServersReason() throws Exception {
        answer("/User-Server/checkPhone", REGISTERED);
        answer("/User-Server/forgetPassword", "{\"status\":1,\"msg\":\"验证码错误\",\"data\":null}");
        PassSetFragment pass = passwordScreen(R.id.tv_find, "13800000001");
        // Empty entries put an error on the first field and send nothing.
        setPassword(pass, "", "");
        assertEquals("请输入密码", ((TextView) pass.getView().findViewById(R.id.et_pass)).getError().toString());
        assertTrue(requests("/User-Server/forgetPassword").isEmpty());

        // A status-1 reply shows the server's msg as the toast and keeps the user on the password
        // screen.
        setPassword(pass, "newpass1", "newpass1");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(pass.isVisible());

        // Restubbing replaces the reply; index 1 is the second forgetPassword request, because the
        // refused one is index 0.
        answer("/User-Server/forgetPassword", OK);
        setPassword(pass, "newpass1", "newpass1");
        String body = requests("/User-Server/forgetPassword").get(1).getBody().readUtf8();
        assertTrue(body, body.contains("\"phone\":\"13800000001\"") && body.contains("\"password\":\"newpass1\""));
        // The reset flow never uses the register path.
        assertTrue(requests("/User-Server/register").isEmpty());
        assertEquals("密码已重置，请登录！", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000001", loginPhone());
    }
}
