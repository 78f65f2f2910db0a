/*
 * Drives the account tab of the home screen with the device steps of AppTest: each test logs in
 * (or not), switches to the tab and checks what it shows or which screen a tap asks for.
 * accountTab leaves the logged-in home screen on its account tab, icon reads which drawable
 * resource a view's background was loaded from, and opened reads the class name of the screen the
 * app asked for without starting it. Sign-in tests compare the app's toasts and button state with
 * the gold balance the backend server reports.
 */
package com.synedex.coach.jobs;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;

import com.synedex.coach.R;
import com.synedex.coach.host.AppTest;
import com.synedex.coach.view.activity.AboutUsActivity;
import com.synedex.coach.view.activity.AchievementActivity;
import com.synedex.coach.view.activity.CaptureActivity;
import com.synedex.coach.view.activity.GoldRecordActivity;
import com.synedex.coach.view.activity.HomeActivity;
import com.synedex.coach.view.activity.LoginActivity;
import com.synedex.coach.view.activity.MyFriendsActivity;
import com.synedex.coach.view.activity.MySettingActivity;
import com.synedex.coach.view.activity.MyStudentActivity;
import com.synedex.coach.view.activity.NoticeCenterHomeActivity;
import com.synedex.coach.view.fragment.AccountFragment;
import com.synedex.coach.view.fragment.CoachFragment;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    private Activity accountTab(String phone) {
        Activity home = home(phone);
        click(home, R.id.rb_home_account);
        return home;
    }

    private static int icon(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so a second call sees only
     * screens asked for after the first.
     */
    private String opened() {
        return nextIntent().getComponent().getClassName();
    }

    /**
     * The fragments are looked up by tag before and after each switch; assertSame shows that
     * switching back shows the same coach fragment again instead of a new one.
     */
    @Test
    public void theTabsSwitchAndKeepTheirFragments() {
        HomeActivity home = (HomeActivity) home(COACH_PHONE);
        Fragment coach = home.getSupportFragmentManager().findFragmentByTag("/fragment/coach");
        click(home, R.id.rb_home_account);
        Fragment account = home.getSupportFragmentManager().findFragmentByTag("/fragment/account");
        assertTrue(account instanceof AccountFragment && account.isVisible());
        assertTrue(coach instanceof CoachFragment && coach.isHidden());
        click(home, R.id.rb_home_coach);
        assertSame(coach, home.getSupportFragmentManager().findFragmentByTag("/fragment/coach"));
        assertTrue(coach.isVisible() && account.isHidden());
    }

    @Test
    public void theHeaderShowsTheStoredUserAndOpensTheSettings() {
        // After login the header holds the user's name, school, sex icon and the verified icon.
        Activity home = accountTab(COACH_PHONE);
        List<String> texts = texts(home);
        assertTrue(texts.contains("李强"));
        assertTrue(texts.contains("蓝鲸驾校"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.image_sex).getVisibility());
        assertEquals(R.mipmap.icon_auth, shadowOf(((android.widget.ImageView) home.findViewById(R.id.image_account_auth)).getDrawable()).getCreatedFromResId());
        click(home, R.id.rl_my_userinfo_container);
        assertEquals(MySettingActivity.class.getName(), opened());
    }

    @Test
    public void loggedOutTheHeaderAsksToLogIn() {
        // No login step runs here, so the account tab opens in its logged-out form and the header
        // tap leads to the login screen instead of the settings.
        Activity home = launch(HomeActivity.class);
        click(home, R.id.rb_home_account);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_my_username).getVisibility());
        click(home, R.id.rl_my_userinfo_container);
        assertEquals(LoginActivity.class.getName(), opened());
    }

    /**
     * A tap on the enabled sign button adds gold once, then the button is disabled and shows the
     * signed icon.
     */
    @Test
    public void signingInAddsGoldOnceADay() {
        Activity home = accountTab(COACH_PHONE);
        ImageButton sign = home.findViewById(R.id.image_btn_sign);
        assertTrue(sign.isEnabled());
        click(sign);
        assertEquals("签到成功，获得5金币", toast());
        assertEquals(125, server.api().gold(COACH_ID));
        assertFalse(sign.isEnabled());
        assertEquals(R.mipmap.icon_account_sign, icon(sign));

        // Coming back to the tab the same day, the check agrees: signed, nothing to tap.
        comeBack(home);
        assertFalse(sign.isEnabled());
        assertEquals(R.mipmap.icon_account_sign, icon(sign));
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() {
        Activity home = accountTab(COACH_PHONE);
        // The day is already signed on the backend, so the app's tap is refused and the balance
        // stays at the 125 that one sign-in gives in the test above.
        server.api().signInElsewhere(COACH_ID);
        click(home, R.id.image_btn_sign);
        assertEquals("今天已经签到过了，明天再来吧", toast());
        assertEquals(125, server.api().gold(COACH_ID));
    }

    @Test
    public void unreadMessagesLightTheMessageIconWhichOpensTheNoticeCentre() {
        Activity home = accountTab(COACH_PHONE);
        // The button is looked up inside the account toolbar, so the id resolves to that toolbar's
        // button.
        ImageButton message = home.findViewById(R.id.tool_bar_my).findViewById(R.id.left_image_btn);
        assertEquals(R.mipmap.icon_account_has_msg_black, shadowOf(message.getDrawable()).getCreatedFromResId());
        // A touch at the button's centre goes through the window's dispatch, as a finger would,
        // rather than calling performClick.
        tap(message, message.getWidth() / 2f, message.getHeight() / 2f);
        assertEquals(NoticeCenterHomeActivity.class.getName(), opened());
    }

    @Test
    public void theScanIconOpensTheScannerWithTheCamera() {
        Activity home = accountTab(COACH_PHONE);
        View scan = home.findViewById(R.id.tool_bar_my).findViewById(R.id.right_image_button1);
        // Without the camera permission the first tap only asks for it, so no scanner starts yet.
        click(scan);
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clearing the queue lets opened() see only what the second tap starts.
        shadowOf(app).clearNextStartedActivities();
        click(scan);
        assertEquals(CaptureActivity.class.getName(), opened());
    }

    @Test
    public void theMenuOpensItsFiveScreens() {
        Activity home = accountTab(COACH_PHONE);
        // names and screens are parallel: the menu row with the text names[i] must open
        // screens[i].
        String[] names = {"我的学员", "我的成就", "我的好友", "金币", "关于我们"};
        Class<?>[] screens = {MyStudentActivity.class, AchievementActivity.class, MyFriendsActivity.class,
                GoldRecordActivity.class, AboutUsActivity.class};
        for (int i = 0; i < names.length; i++) {
            // Each round's opened() takes its own intent off the queue, so the next row's check
            // does not see it.
            click(withText(home, names[i]));
            assertEquals(screens[i].getName(), opened());
        }
    }
}
