/*
 * Each test opens LoginActivity by its route, fills the phone field and agreement box through the
 * binding, taps submit, and waits while pumping the main looper for the UI or the stored login to
 * change. One StubServer serves the whole class: captchaFor gives the code it issued to a mobile,
 * and httpStatus calls it directly with a token. Login state lives in KVUtils and is cleared
 * before every test.
 */
package com.dalvano.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;


import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.login.act.LoginActivity;
import com.dalvano.login.databinding.ActLoginBinding;
import com.dalvano.nest_tree.common.act.CommonBrowserActivity;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_net.RetrofitHelper;
import com.dalvano.nest_tree.widget_ui.SubmitButton;
import com.dalvano.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

/**
 * SMS login through the login screen, from the app's start, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String MAIN_PATH = "/chart/main/MainActivity";

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        // The property is set before any screen opens, so every request in the class goes to this
        // one server, whose records the tests read back.
        System.setProperty(RetrofitHelper.SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // It is cleared before the server stops, so nothing afterwards keeps its URL.
        System.clearProperty(RetrofitHelper.SERVER_PROPERTY);
        server.stop();
    }

    @Before
    public void loggedOut() {
        // Each test starts logged out; otherwise the waits for getLoginBean to become non-null
        // would pass at once on a login kept from an earlier test.
        KVUtils.getInstance().removeKey(KVUtils.LOGIN_INFO);
    }

    @Test
    public void smsCodeLogsInAndOpensMainScreen() throws Exception {
        LoginActivity activity = openLogin();
        ActLoginBinding b = activity.getBinding();
        String mobile = "13911112222";

        b.cbAgreement.setChecked(true);
        b.includeInputPhone.loginInputPhone.setText(mobile);
        b.loginBtnSubmit.performClick();
        // Submitting a mobile with the agreement ticked asks for a code, and the code panel
        // becoming visible marks the reply.
        waitFor(() -> b.includeInputVerficationCode.getRoot().getVisibility() == View.VISIBLE);

        // This is the code the server issued to this mobile, or null if none was requested, which
        // the terms test relies on.
        String code = server.captchaFor(mobile);
        assertNotNull(code);
        b.includeInputVerficationCode.loginInputVerificationCode.setText(code);
        b.loginBtnSubmit.performClick();
        waitFor(() -> KVUtils.getInstance().getLoginBean() != null);

        LoginBean login = KVUtils.getInstance().getLoginBean();
        assertEquals(mobile, login.getMobile());
        // A POST carrying the saved token must get 200, which ties the stored login to a session
        // the server knows.
        assertEquals(200, httpStatus("api/user/img/collect?time=1&page=1&page_size=20&accesstoken=" + login.getAccess_token()));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(app()).getNextStartedActivity();
        // Which outcome holds depends on whether the main route is registered in this build.
        if (hasRoute(MAIN_PATH)) {
            assertEquals("com.dalvano.nest_tree.moudle_main.MainActivity", next.getComponent().getClassName());
        } else {
            // MainActivity is not in the build yet: ARouter finds no route and starts nothing
            assertNull(next);
        }
    }

    /** A mobile whose account was cancelled ("注销") is offered the restore, and then logs in to that same account. */
    @Test
    public void cancelledAccountIsOfferedRestore() throws Exception {
        String mobile = "13911115555";
        // The first login creates the account. The server call with its token then cancels it, and
        // the local login is dropped, so the next code request meets a cancelled account.
        LoginBean first = logInBySms(mobile);
        assertEquals(200, httpStatus("api/user/account/logout?time=1&accesstoken=" + first.getAccess_token()));
        KVUtils.getInstance().removeKey(KVUtils.LOGIN_INFO);

        ActLoginBinding b = openLogin().getBinding();
        b.cbAgreement.setChecked(true);
        b.includeInputPhone.loginInputPhone.setText(mobile);
        b.loginBtnSubmit.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the dialog accepts the restore; the test then waits until the latest toast
        // shows the expected text.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        waitFor(() -> "恢复数据成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // The same user_id shows the restore kept the original account rather than creating a new
        // one.
        assertEquals(first.getUser_id(), logInBySms(mobile).getUser_id());
    }

    @Test
    public void termsNotAgreedAsksForThemAndSendsNoCode() {
        LoginActivity activity = openLogin();
        ActLoginBinding b = activity.getBinding();
        String mobile = "13911113333";

        b.includeInputPhone.loginInputPhone.setText(mobile);
        b.loginBtnSubmit.performClick();
        // One idle lets the click's posted work run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No code was issued and the code panel stays hidden, so the request never reached the
        // server.
        assertNull(server.captchaFor(mobile));
        assertEquals(View.GONE, b.includeInputVerficationCode.getRoot().getVisibility());
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity activity = openLogin();
        ActLoginBinding b = activity.getBinding();
        String mobile = "13911114444";

        b.cbAgreement.setChecked(true);
        b.includeInputPhone.loginInputPhone.setText(mobile);
        b.loginBtnSubmit.performClick();
        waitFor(() -> b.includeInputVerficationCode.getRoot().getVisibility() == View.VISIBLE);

        // This builds a code unlike the real one because its first character differs: a real
        // "0427" gets "1111" and a real "5930" gets "0000".
        String wrong = "0".equals(server.captchaFor(mobile).substring(0, 1)) ? "1111" : "0000";
        b.includeInputVerficationCode.loginInputVerificationCode.setText(wrong);
        b.loginBtnSubmit.performClick();
        // The button's error state is the sign that the refusal has been handled.
        waitFor(() -> b.loginBtnSubmit.getState() == SubmitButton.STATE_ERROR);

        assertNull(KVUtils.getInstance().getLoginBean());
        assertFalse(activity.isFinishing());
        assertEquals("", b.includeInputVerficationCode.loginInputVerificationCode.getText().toString());
    }

    @Test
    public void shortMobileCannotAskForCode() {
        ActLoginBinding b = openLogin().getBinding();

        b.cbAgreement.setChecked(true);
        // With seven digits, submit stays disabled, so no code can be asked for.
        b.includeInputPhone.loginInputPhone.setText("1391111");

        assertFalse(b.loginBtnSubmit.isEnabled());
    }

    @Test
    public void policyLinkOpensBrowserWithItsUrl() {
        LoginActivity activity = openLogin();
        Spanned agreement = (Spanned) activity.getBinding().tvAgreement.getText();
        ClickableSpan[] links = agreement.getSpans(0, agreement.length(), ClickableSpan.class);

        // The second clickable span of the agreement text is the policy link, and calling its
        // onClick acts as the tap.
        links[1].onClick(activity.getBinding().tvAgreement);

        Intent intent = shadowOf(app()).getNextStartedActivity();
        String url = activity.getString(R.string.SLIPCASE_POLICY_URL);
        assertEquals(CommonBrowserActivity.class.getName(), intent.getComponent().getClassName());
        // The link passes its URL as the "url" extra, and the browser screen built from that
        // intent loads exactly that URL into its WebView.
        assertEquals(url, intent.getStringExtra("url"));
        CommonBrowserActivity browser = Robolectric.buildActivity(CommonBrowserActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(browser.getBinding().wvBrowserView).getLastLoadedUrl());
    }

    /** Logs the mobile in through the login screen with the code the server sent. */
    private static LoginBean logInBySms(String mobile) {
        ActLoginBinding b = openLogin().getBinding();
        b.cbAgreement.setChecked(true);
        b.includeInputPhone.loginInputPhone.setText(mobile);
        b.loginBtnSubmit.performClick();
        waitFor(() -> b.includeInputVerficationCode.getRoot().getVisibility() == View.VISIBLE);
        // The wait for the code panel comes first because captchaFor has nothing until the code
        // request has gone through.
        b.includeInputVerficationCode.loginInputVerificationCode.setText(server.captchaFor(mobile));
        b.loginBtnSubmit.performClick();
        waitFor(() -> KVUtils.getInstance().getLoginBean() != null);
        return KVUtils.getInstance().getLoginBean();
    }

    /** The login screen as the app opens it: by its route. */
    private static LoginActivity openLogin() {
        // NAV.navigate starts from the application, so the started intent is taken from its shadow
        // and then built and resumed.
        NAV.navigate("/login/LoginAct");
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static boolean hasRoute(String path) {
        try {
            // completion throws NoRouteFoundException for a path with no registered route, which
            // is taken as false.
            LogisticsCenter.completion(ARouter.getInstance().build(path));
            return true;
        } catch (NoRouteFoundException e) {
            return false;
        }
    }

    private static int httpStatus(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // This is an empty POST where only the status code matters, and the connection is closed
        // whatever it returns.
        c.setRequestMethod("POST");
        try {
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls for up to ten seconds, running due main-looper work every 20 ms so callbacks
        // posted from network threads take effect; after the deadline, fail ends the test.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
