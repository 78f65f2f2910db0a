/*
 * Robolectric tests cover the settings screen and the screens it opens. They check how the stored
 * user is shown, sex and avatar changes, the authentication row, rebinding the phone with an SMS
 * code, and logging out. settings logs in with a phone and opens the screen. COACH_PHONE is an
 * authenticated coach, and UNAUTHENTICATED is an account the server knows as user 2. The checks
 * compare the screen, toasts and started intents with the server's stored fields and the local
 * user store.
 */
package com.synedex.coach.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;

import com.synedex.coach.R;
import com.synedex.coach.dao.DaoManager;
import com.synedex.coach.host.AppTest;
import com.synedex.coach.view.activity.AuthenticationFinishActivity;
import com.synedex.coach.view.activity.AuthenticationUnFinishActivity;
import com.synedex.coach.view.activity.LoginActivity;
import com.synedex.coach.view.activity.MySettingActivity;
import com.synedex.coach.view.activity.UpDatePhoneActivity;
import com.sylatia.utils.PreferenceManager;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTest {

    private static final String UNAUTHENTICATED = "13800000002";

    private MySettingActivity settings(String phone) {
        login(phone);
        return launch(MySettingActivity.class);
    }

    /**
     * A checked man box is how the screen shows the stored sex as male.
     */
    private static boolean man(Activity settings) {
        return ((CheckBox) settings.findViewById(R.id.cb_my_setting_sex_man)).isChecked();
    }

    /**
     * Granted before tapping, so the steps that need the camera or storage go ahead.
     */
    private void grantCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void theSettingsShowTheStoredUser() {
        MySettingActivity settings = settings(COACH_PHONE);
        // The real name is masked after its first character, and the 11-digit phone keeps its
        // first 3 and last 4 digits with 4 stars between.
        assertEquals("李*", text(settings, R.id.tv_my_setting_real_name_authentication));
        assertEquals("138****0001", text(settings, R.id.tv_my_setting_phone));
        assertTrue(man(settings));
    }

    @Test
    public void aSexChangeIsSentAndStays() {
        MySettingActivity settings = settings(UNAUTHENTICATED);
        assertFalse(man(settings));
        // A click on the man box is sent at once as MALE and is still shown after the screen is
        // reopened.
        click(settings, R.id.cb_my_setting_sex_man);
        assertEquals("MALE", server.api().userField(2, "sex"));
        assertTrue(man(launch(MySettingActivity.class)));
    }

    @Test
    public void anAuthenticatedUserCannotChangeSex() {
        MySettingActivity settings = settings(COACH_PHONE);
        // For an authenticated coach the woman box is refused with a toast: both boxes keep their
        // state and the server keeps MALE.
        click(settings, R.id.cb_my_setting_sex_woman);
        assertEquals("您的信息已认证通过,不能修改信息了哦,如果您需要修改认证信息请联系驾校工作人员", toast());
        assertTrue(man(settings));
        assertFalse(((CheckBox) settings.findViewById(R.id.cb_my_setting_sex_woman)).isChecked());
        assertEquals("MALE", server.api().userField(COACH_ID, "sex"));
    }

    @Test
    public void anAvatarPickedFromTheAlbumIsUploaded() throws Exception {
        MySettingActivity settings = settings(UNAUTHENTICATED);
        grantCamera();
        click(settings, R.id.iv_my_setting_head);
        // The dialog's button_check choice starts an ACTION_PICK for a result, which is the album
        // path.
        click(dialog().findViewById(R.id.button_check));
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // An 8 by 8 PNG is written to the cache and returned as the pick's data URI.
        File picture = new File(app.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning RESULT_OK with the file's URI drives the upload. After settling, the server's
        // logo lies under its /files/ path, and the local user store holds the same address.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
        String logo = server.api().userField(2, "logo");
        assertTrue(logo.startsWith(server.url() + "/files/"));
        assertEquals(logo, DaoManager.getInstance().getUserBasicInfoBean().getLogo());
    }

    @Test
    public void theAuthenticationRowOpensTheFinishedOrTheCameraPage() {
        // An authenticated account opens the finished page. The unauthenticated one, with camera
        // access granted, opens the unfinished page.
        click(settings(COACH_PHONE), R.id.re_my_setting_real_name_authentication);
        assertEquals(AuthenticationFinishActivity.class.getName(), nextIntent().getComponent().getClassName());

        MySettingActivity settings = settings(UNAUTHENTICATED);
        grantCamera();
        click(settings, R.id.re_my_setting_real_name_authentication);
        assertEquals(AuthenticationUnFinishActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void aNewPhoneIsBoundWithItsCodeAndLogsIn() {
        MySettingActivity settings = settings(COACH_PHONE);
        click(settings, R.id.re_my_setting_phone);
        Activity update = next();
        assertTrue(update instanceof UpDatePhoneActivity);
        assertEquals("获取验证码", text(update, R.id.btn_update_phone_get_verify_code));

        // A 5-digit number is rejected with the phone error text, and only the valid number gets a
        // code sent.
        type(update, R.id.et_update_new_phone, "12345");
        click(update, R.id.btn_update_phone_get_verify_code);
        assertEquals(app.getString(R.string.login_phone_error_tip), toast());
        type(update, R.id.et_update_new_phone, "13800000009");
        click(update, R.id.btn_update_phone_get_verify_code);
        assertEquals("验证码发送成功", toast());
        // One second after sending, the button shows a countdown ending in s.
        pass(Duration.ofSeconds(1));
        assertTrue(text(update, R.id.btn_update_phone_get_verify_code).endsWith("s"));
        // The user reads the SMS in another app and comes back while the countdown runs.
        comeBack(update);
        // Sixty more seconds after coming back let the countdown finish, so the button offers to
        // resend.
        pass(Duration.ofSeconds(60));
        assertEquals("重新发送", text(update, R.id.btn_update_phone_get_verify_code));

        // Binding with an empty code field is refused with a prompt.
        click(update, R.id.btn_update_phone_bind);
        assertEquals("请输入验证码", toast());
        // The code the server last sent to the new number binds it. The server stores the phone,
        // the login screen opens, and both the update and settings screens finish.
        type(update, R.id.et_update_phone_verify_code, server.api().lastSmsCode("13800000009"));
        click(update, R.id.btn_update_phone_bind);
        assertEquals("13800000009", server.api().userField(COACH_ID, "phone"));
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(update.isFinishing());
        assertTrue(settings.isFinishing());

        // The new phone now logs in and sets the isLogin preference.
        login("13800000009");
        assertTrue(PreferenceManager.getBoolean(app, "isLogin", false));
    }

    @Test
    public void aWrongCodeDoesNotBindThePhone() {
        MySettingActivity settings = settings(COACH_PHONE);
        click(settings, R.id.re_my_setting_phone);
        Activity update = next();
        type(update, R.id.et_update_new_phone, "13800000009");
        click(update, R.id.btn_update_phone_get_verify_code);
        String code = server.api().lastSmsCode("13800000009");
        // The typed code always differs from the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(update, R.id.et_update_phone_verify_code, code.equals("000000") ? "111111" : "000000");
        click(update, R.id.btn_update_phone_bind);
        // A wrong code keeps the old phone, leaves the screen open and keeps bind enabled for
        // another try.
        assertEquals("验证码错误", toast());
        assertEquals(COACH_PHONE, server.api().userField(COACH_ID, "phone"));
        assertFalse(update.isFinishing());
        assertTrue(update.findViewById(R.id.btn_update_phone_bind).isEnabled());
    }

    @Test
    public void loggingOutClearsTheUserAndOpensLogin() {
        MySettingActivity settings = settings(COACH_PHONE);
        click(settings, R.id.btn_my_setting_logout);
        // The logout dialog's right button confirms. Logging out clears the preference and the
        // stored user, opens login and finishes settings.
        click(dialog().findViewById(R.id.btn_dialog_right));
        assertFalse(PreferenceManager.getBoolean(app, "isLogin", false));
        assertNull(DaoManager.getInstance().getUserBasicInfoBean());
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
