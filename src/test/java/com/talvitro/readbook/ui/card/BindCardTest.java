/*
 * Drives LoginActivity under Robolectric against canned server replies until a login answer with
 * gradeId 0 leaves a BindCardFragment added, then checks that card-binding screen. The tests cover
 * asking for the SMS code, refusing empty fields, and sending the whole form. Every test starts
 * with openFromLogin, which sets the activity and bind fields that view and tap read. fillIn may
 * only follow it, since it walks the pickers in the order the screen offers them. Taps go through
 * click so the main looper runs between taps, and settle follows each step that waits on a server
 * reply.
 */
package com.talvitro.readbook.ui.card;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ServerTestBase;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static com.talvitro.readbook.ui.tcdetail.TcDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a study card, reached from login: an account the server knows but has no user for yet. */
@RunWith(RobolectricTestRunner.class)
public class BindCardTest extends ServerTestBase {

    /**
     * One-entry list replies, so every picker has exactly one row at position 0; the school id 9
     * and grade id 4 come back in the bind body that bindSendsTheFormAndReturnsToLogin checks.
     */
    private static final String AREAS = "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"id\":1,\"name\":\"Shandong\"}]}";
    private static final String SCHOOLS = "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"schoolId\":9,\"schoolname\":\"No.1 School\"}]}";
    private static final String GRADES = "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"id\":4,\"name\":\"Grade 4\"}]}";

    private LoginActivity activity;
    private BindCardFragment bind;

    private void openFromLogin() throws Exception {
        // The login reply's id 55 and the typed password pw1234 both reappear in the bind request
        // body, so the binding screen carries them over from this login.
        answer("/User-Server/login", "{\"status\":0,\"msg\":\"ok\",\"data\":{\"id\":\"55\",\"gradeId\":0}}");
        // The storage permissions are granted on the application before the activity is built, so
        // the screen starts with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(activity.getWindow().getDecorView().findViewById(R.id.btn_conform));
        View login = activity.findFragment(LoginFragment.class).getView();
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        ((EditText) login.findViewById(R.id.edit_sign_up_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.edit_sign_up_pass)).setText("pw1234");
        // The terms box is ticked before btn_login is tapped; settle then lets the login reply
        // arrive so the bind screen can be pushed.
        click(login.findViewById(R.id.btn_login));
        settle();
        // Scans every fragment of the activity and keeps the last added BindCardFragment; if none
        // is added, bind stays null and the assertion below fails with its message.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BindCardFragment && f.isAdded()) {
                bind = (BindCardFragment) f;
            }
        }
        assertNotNull("login opens the card binding", bind);
    }

    /**
     * Searches only the bind screen's own view, so btn_login, which the login form also has,
     * resolves to the bind form's button.
     */
    private View view(int id) {
        return bind.getView().findViewById(id);
    }

    /**
     * Looks the text up in the whole window, because the grade and class lists are not inside the
     * bind fragment's view; a missing entry fails with a message naming the text.
     */
    private void tap(String shown) throws Exception {
        TextView v = text(activity.getWindow().getDecorView(), shown);
        assertNotNull(shown + " is shown", v);
        click(v);
        settle();
    }

    /** Fills every field the way a user does: region and school from the sheet, grade and class from lists. */
    private void fillIn() throws Exception {
        // All three replies are registered before the first tap, so each picker level finds its
        // data when it asks.
        answer("/User-Server/queryRegionByPid", AREAS);
        answer("/User-Server/querySchoolByArea", SCHOOLS);
        answer("/User-Server/getStageGrades", GRADES);
        ((EditText) view(R.id.et_phone)).setText("13800000000");
        ((EditText) view(R.id.et_code)).setText("1234");
        ((EditText) view(R.id.et_name)).setText("Li Lei");
        // tv_area opens the region sheet; each of the four passes looks the window's list up again
        // and idles first so the row at position 0 is bound before it is picked.
        click(view(R.id.tv_area));
        settle();
        for (int level = 0; level < 4; level++) {
            RecyclerView list = activity.getWindow().getDecorView().findViewById(R.id.list);
            shadowOf(Looper.getMainLooper()).idle();
            click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.commentTv));
            settle();
        }
        // tv_commit confirms the sheet's choice before the grade and class pickers are used.
        click(activity.getWindow().getDecorView().findViewById(R.id.tv_commit));
        settle();
        click(view(R.id.tv_nj));
        settle();
        tap("Grade 4");
        // The class list needs no server reply here, so idling the looper is enough before "3" is
        // tapped; that value comes back as clbum "3" in the bind body.
        click(view(R.id.tv_bj));
        shadowOf(Looper.getMainLooper()).idle();
        tap("3");
    }

    /**
     * The code is requested on a path ending with the typed phone, hence the lookup by the full
     * path; on a status 0 reply btn_msg stops being clickable.
     */
    @Test
    public void smsCodeIsAskedForTheEnteredPhone() throws Exception {
        openFromLogin();
        answer("/User-Server/sendSms", "{\"status\":0,\"msg\":\"ok\"}");
        ((EditText) view(R.id.et_phone)).setText("13800000000");
        click(view(R.id.btn_msg));
        settle();
        assertEquals(1, requests("/User-Server/sendSms/13800000000").size());
        assertEquals("验证码发送成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(view(R.id.btn_msg).isClickable());
    }

    /**
     * A status 1 reply shows the failure toast and leaves btn_msg clickable so the code can be
     * asked for again.
     */
    @Test
    public void failedSmsKeepsTheButton() throws Exception {
        openFromLogin();
        answer("/User-Server/sendSms", "{\"status\":1,\"msg\":\"no\"}");
        ((EditText) view(R.id.et_phone)).setText("13800000000");
        click(view(R.id.btn_msg));
        settle();
        assertEquals("验证码发送失败", ShadowToast.getTextOfLatestToast());
        assertTrue(view(R.id.btn_msg).isClickable());
    }

    @Test
    public void bindSendsTheFormAndReturnsToLogin() throws Exception {
        openFromLogin();
        fillIn();
        assertEquals("Grade 4", ((TextView) view(R.id.tv_nj)).getText().toString());
        answer("/User-Server/bindingStudycards", "{\"status\":0,\"msg\":\"ok\"}");
        click(view(R.id.btn_login));
        settle();
        RecordedRequest sent = requests("/User-Server/bindingStudycards").get(0);
        String body = sent.getBody().readUtf8();
        // The checks run on the raw JSON text, so key order is free but types are fixed: schoolId
        // 9 and gradeId 4 as numbers, id "55", clbum "3" and code "1234" as strings.
        assertTrue(body, body.contains("\"id\":\"55\"") && body.contains("\"password\":\"pw1234\"")
                && body.contains("\"schoolId\":9") && body.contains("\"gradeId\":4") && body.contains("\"clbum\":\"3\"")
                && body.contains("\"code\":\"1234\""));
        assertEquals("绑定成功，请登录！", ShadowToast.getTextOfLatestToast());
        // On success the bind fragment is removed, returning to the login screen.
        assertFalse(bind.isAdded());
    }

    @Test
    public void refusedBindShowsTheReasonAndStays() throws Exception {
        openFromLogin();
        fillIn();
        answer("/User-Server/bindingStudycards", "{\"status\":1,\"msg\":\"code wrong\"}");
        click(view(R.id.btn_login));
        settle();
        // The failure toast is a fixed prefix joined to the server's msg, here "code wrong"; the
        // bind screen stays added.
        assertEquals("绑定失败，code wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isAdded());
    }

    @Test
    public void missingFieldsBlockTheBind() throws Exception {
        openFromLogin();
        // No settle is needed between these taps: the form is checked before any request. The
        // phone is checked first, then the region and school after phone, code and name are
        // filled.
        click(view(R.id.btn_login));
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.et_phone)).setText("13800000000");
        ((EditText) view(R.id.et_code)).setText("1234");
        ((EditText) view(R.id.et_name)).setText("Li Lei");
        click(view(R.id.btn_login));
        assertEquals("请选择地区和学校！", ShadowToast.getTextOfLatestToast());
        // settle gives any stray request time to arrive before asserting none was recorded.
        settle();
        assertTrue(requests("/User-Server/binding").isEmpty());
    }

    /** Taps v and lets the tap finish: ButterKnife takes no second tap until the main looper has run. */
    static void click(View v) {
        // performClick returns false when the view has no click listener, so a tap that would do
        // nothing fails the test here.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
