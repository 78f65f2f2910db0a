/*
 * Walks the login page through several flows: the redirect from the main page when logged out, SMS
 * code login and device registration on first contact. It also covers the agreement web page,
 * input refusals and the hidden logo-tap toggle. The fake server supplies the sent SMS code and
 * tells whether a device token is known. The tests read the login flag, token and stored user back
 * from preferences and the local database.
 */
package com.synedex.coach.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.synedex.coach.R;
import com.synedex.coach.dao.DaoManager;
import com.synedex.coach.host.AppTest;
import com.synedex.coach.view.activity.LoginActivity;
import com.synedex.coach.view.activity.MainActivity;
import com.synedex.coach.view.activity.MyWebViewActivity;
import com.sylatia.utils.PreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void launchWhileLoggedOutLandsOnLogin() {
        MainActivity main = launch(MainActivity.class);
        // With no login flag stored, MainActivity starts the login page and finishes itself.
        Activity landed = next();
        assertTrue(landed instanceof LoginActivity);
        assertTrue(main.isFinishing());
    }

    @Test
    public void logInWithTheSmsCode() {
        Activity login = launch(LoginActivity.class);
        type(login, R.id.et_login_phone, COACH_PHONE);
        click(login, R.id.btn_login_get_code);
        assertEquals("验证码发送成功", toast());
        // The code is read back from what the server sent to this phone.
        type(login, R.id.et_login_code, server.api().lastSmsCode(COACH_PHONE));
        click(login, R.id.btn_login);

        assertTrue(PreferenceManager.getBoolean(app, "isLogin", false));
        assertEquals("李强", DaoManager.getInstance().getUserBasicInfoBean().getName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void anUnknownDeviceRegistersAndItsRequestIsSentAgain() {
        Activity login = launch(LoginActivity.class);
        // No token is held yet, so the first request has to register the device.
        assertNull(PreferenceManager.getString(app, "token", null));
        type(login, R.id.et_login_phone, COACH_PHONE);
        click(login, R.id.btn_login_get_code);

        // After the code request, a token is stored and the server knows it. The sent code and the
        // toast show that the code request went through after the registration.
        String token = PreferenceManager.getString(app, "token", null);
        assertTrue(server.api().knowsDevice(token));
        // The default here is true, so a missing flag would fail the check. Only a stored false
        // passes.
        assertFalse(PreferenceManager.getBoolean(app, "isLogin", true));
        assertNotNull(server.api().lastSmsCode(COACH_PHONE));
        assertEquals("验证码发送成功", toast());
    }

    @Test
    public void theAgreementOpensInTheWebView() {
        Activity login = launch(LoginActivity.class);
        click(login, R.id.tv_login_agreement);
        Activity page = next();
        assertTrue(page instanceof MyWebViewActivity);
        WebView webView = page.findViewById(R.id.my_webView);
        assertEquals(server.url() + "/pages/COACH_AGREEMENT", shadowOf(webView).getLastLoadedUrl());
        assertTrue(texts(page).contains("用户服务协议"));
    }

    @Test
    public void badPhonesAndWrongCodesAreRefused() {
        Activity login = launch(LoginActivity.class);
        click(login, R.id.btn_login_get_code);
        assertEquals(app.getString(R.string.login_phone_null_tip), toast());
        type(login, R.id.et_login_phone, "12345");
        click(login, R.id.btn_login_get_code);
        assertEquals(app.getString(R.string.login_phone_error_tip), toast());
        // A malformed number never reaches the server.
        assertNull(server.api().lastSmsCode("12345"));

        type(login, R.id.et_login_phone, COACH_PHONE);
        click(login, R.id.btn_login_get_code);
        String code = server.api().lastSmsCode(COACH_PHONE);
        // Whatever code was sent, a different six-digit string is typed, so the login is certain
        // to fail.
        type(login, R.id.et_login_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        assertEquals("验证码错误", toast());
        assertFalse(login.isFinishing());
        assertFalse(PreferenceManager.getBoolean(app, "isLogin", false));
    }

    @Test
    public void anEndedSessionIsToldAndSixQuickLogoTapsToggleTheCodeButton() {
        // loginTip set to 1 makes the page show its ended-session notice.
        Activity login = launch(new Intent(app, LoginActivity.class).putExtra("loginTip", 1));
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login_tip).getVisibility());
        // The device has been up for a while.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        View logo = login.findViewById(R.id.iv_login_logo);
        // Five quick taps leave the code button visible, and the sixth toggles it to gone.
        for (int i = 0; i < 5; i++) {
            click(logo);
        }
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login_get_code).getVisibility());
        click(logo);
        assertEquals(View.GONE, login.findViewById(R.id.btn_login_get_code).getVisibility());
    }
}
