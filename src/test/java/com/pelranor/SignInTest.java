/*
 * Drives the sign-in and registration screens under Robolectric against the server that Net
 * starts. Each test checks which activity opens next, what APP holds as the user and session, what
 * SP stores as the token, and which toasts show. The type and click helpers fill fields and press
 * views. click() then runs the main looper so work posted by handlers happens before the next
 * check. next() polls through Net.await because server replies arrive later. register() goes
 * through the UI, while account() creates a user by posting straight to the register endpoint;
 * each test uses a distinct phone number.
 */
package com.pelranor;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pelranor.Enterprise.Info.EnterpriseInfoActivity;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.pelranor.Login.RegisterActivity_EE;
import com.pelranor.Login.RegisterActivity_PE;
import com.pelranor.Personal.PersonInfo.EditResumeActivity;
import com.pelranor.Zzzz.Tool.Okhttp;
import com.pelranor.Zzzz.Tool.SP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 启动与登录：注册求职者/招聘方、再次登录、密码错误、空手机号、已保存的登录。 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test has the server running before any screen or request
        // needs it.
        Net.startServer();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs everything queued on the main looper, including dialogs and UI updates
        // posted by the click handler, so callers can assert right after click() returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 等到 a 打开下一个界面 */
    private static Intent next(Activity a) {
        // The one-slot array lets the lambda keep what it polled, because a local captured by a
        // lambda must be effectively final.
        Intent[] i = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one must be
        // stored here rather than fetched again afterwards.
        Net.await(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    /** 从登录页打开注册页，取验证码（从控制台上的短信读），注册，返回打开的主页 */
    private Intent register(int registerButton, Class<? extends Activity> screen, String tel) {
        Activity in = Robolectric.buildActivity(InActivity.class).setup().get();
        click(in, registerButton);
        // This is read right after the click with no polling, so the assertion below needs the
        // register screen to have been started during the click.
        Intent open = shadowOf(in).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        // Building the screen from the started intent gives it the same extras the login page put
        // in.
        Activity reg = Robolectric.buildActivity(screen, open).setup().get();
        type(reg, R.id.tel, tel);
        // Net.sms performs the send-code click and returns the code that was sent to tel while it
        // ran.
        String code = Net.sms(tel, () -> click(reg, R.id.textView24));
        assertNotEquals(code, ShadowToast.getTextOfLatestToast()); // 验证码只在短信里
        type(reg, R.id.verify, code);
        type(reg, R.id.pwd, "secret1");
        click(reg, R.id.register);
        // The home screen opens only after the server answers the register request, so this waits
        // instead of reading once.
        return next(reg);
    }

    /** 只在服务器上注册一个账号（注册页的请求） */
    private void account(String tel, String userType) {
        Map<String, String> m = new HashMap<>();
        m.put("username", tel);
        m.put("password", "secret1");
        m.put("tel", tel);
        // The code comes from Net here rather than from the screen's send-code button, because no
        // screen is involved.
        m.put("verifyCode", Net.verifyCode(tel));
        // "1" is used for the employer account in savedAccountLogsInAgain, which signs in with the
        // employer toggle and lands on the Enterprise home; "0" accounts sign in without it and
        // land on the Personal home.
        m.put("userType", userType);
        Net.Answer answer = new Net.Answer();
        Okhttp.post(InterfaceConstants.register, m, answer);
        // Fails the test unless the server's reply has its flag set, so later sign-ins can count
        // on the account existing.
        assertTrue(answer.get().isFlag());
    }

    private InActivity signIn(String tel, String pwd, boolean employer) {
        InActivity in = Robolectric.buildActivity(InActivity.class).setup().get();
        type(in, R.id.tel, tel);
        type(in, R.id.pwd, pwd);
        // The employer toggle must be pressed before login, because the login click sends the
        // request with whatever is selected then.
        if (employer) click(in, R.id.employer);
        click(in, R.id.login);
        return in;
    }

    @Test
    public void workerRegistersAndLandsOnWorkerHomeWhichAsksForResume() {
        Intent home = register(R.id.registerPE, RegisterActivity_PE.class, "13505000001");
        assertEquals(com.pelranor.Personal.HomePage.HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("13505000001", APP.getUserInfo().getTel());

        // Setting up the worker home makes it open the resume editor by itself, which next() waits
        // for.
        Activity homeScreen = Robolectric.buildActivity(com.pelranor.Personal.HomePage.HomeActivity.class, home).setup().get();
        assertEquals(EditResumeActivity.class.getName(), next(homeScreen).getComponent().getClassName());
    }

    @Test
    public void employerRegistersChoosesCompanyAndLandsOnCompanyProfile() {
        Intent home = register(R.id.registerEE, RegisterActivity_EE.class, "13505000002");
        assertEquals(com.pelranor.Enterprise.Home.HomeActivity.class.getName(), home.getComponent().getClassName());

        Activity homeScreen = Robolectric.buildActivity(com.pelranor.Enterprise.Home.HomeActivity.class, home).setup().get();
        // The company home shows a chooser dialog on setup; picking type2 should set publishType
        // to 2 and open the company profile.
        Dialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        chooser.findViewById(R.id.type2).performClick();
        assertEquals(EnterpriseInfoActivity.class.getName(), next(homeScreen).getComponent().getClassName());
        assertEquals(Short.valueOf((short) 2), APP.getUserInfo().getPublishType());
    }

    @Test
    public void savedAccountLogsInAgainFromTheSignInScreen() {
        account("13505000003", "1");
        InActivity in = signIn("13505000003", "secret1", true);
        assertEquals(com.pelranor.Enterprise.Home.HomeActivity.class.getName(), next(in).getComponent().getClassName());
        // The token saved in SP must equal the session token, which is what
        // savedSessionSkipsSignIn depends on.
        assertEquals(APP.getLoginUser().getToken(), SP.get(in, "token", ""));
        assertEquals("13505000003", APP.getUserInfo().getTel());
    }

    @Test
    public void wrongPasswordStaysWithTheServersMessage() {
        account("13505000004", "0");
        InActivity in = signIn("13505000004", "wrong11", false);
        // The server's message shows only after the reply arrives, so this polls for it.
        Net.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(in).getNextStartedActivity());
        assertFalse(in.isFinishing());
        // A refused login must leave no user in APP.
        assertNull(APP.getUserInfo());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyCall() {
        InActivity in = signIn("", "secret1", false);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // The wait dialog not showing proves no request was started, so the refusal needs no
        // polling.
        assertFalse(in.waitDialog.isShowing());
        assertNull(shadowOf(in).getNextStartedActivity());
    }

    @Test
    public void loginOnAnotherDeviceClearsTheSessionAndReturnsToSignIn() {
        account("13505000006", "0");
        Activity home = Robolectric.buildActivity(com.pelranor.Personal.HomePage.HomeActivity.class, next(signIn("13505000006", "secret1", false))).setup().get();
        // This takes whatever the worker home opens first (the resume editor), so the later
        // next(home) sees only the screen opened by the logout.
        next(home);
        //环信服务通知：账号在其他设备登录（替身没有第二台设备，这里直接通知主页登记的监听器）
        List<EMConnectionListener> listeners = ReflectionHelpers.getField(EMClient.getInstance(), "connectionListeners");
        listeners.get(listeners.size() - 1).onDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog is what makes the home clear the session and go back to sign-in.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(InActivity.class.getName(), next(home).getComponent().getClassName());
        assertNull(APP.getUserInfo());
        // The stored token is emptied, so a fresh sign-in screen will not skip ahead.
        assertEquals("", SP.get(home, "token", ""));
    }

    @Test
    public void savedSessionSkipsSignIn() {
        account("13505000005", "0");
        // Waiting for the home screen makes sure the session and token are saved before a new
        // sign-in screen is built.
        next(signIn("13505000005", "secret1", false));

        Activity again = Robolectric.buildActivity(InActivity.class).setup().get();
        assertEquals(com.pelranor.Personal.HomePage.HomeActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // With a saved session, the sign-in screen starts the home during setup and finishes
        // itself; the missing login view shows its layout was never shown.
        assertTrue(again.isFinishing());
        assertNull(again.findViewById(R.id.login));
    }
}
