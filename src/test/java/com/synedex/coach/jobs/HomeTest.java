/*
 * Drives the home page as a logged-in coach: the coach tab with its date bar, the train-order and
 * teach-plan lists, the authentication and logout links, and the back-key exit. The date bar is
 * read through day(), which picks a child of the scroll bar's single content view. Each day pick
 * reloads both lists from the fake server. Failures are provoked either by going offline or by
 * adding a request path to dropped. Recovery is then checked through the reload button or a later
 * swipe.
 */
package com.synedex.coach.jobs;

import android.Manifest;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.aspsine.irecyclerview.IRecyclerView;
import com.synedex.coach.R;
import com.synedex.coach.dao.DaoManager;
import com.synedex.coach.host.AppTest;
import com.synedex.coach.view.activity.AuthenticationUnFinishActivity;
import com.synedex.coach.view.activity.HomeActivity;
import com.synedex.coach.view.activity.LoginActivity;
import com.synedex.coach.view.activity.PracticeCarDetailActivity;
import com.sylatia.utils.PreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    private static int rows(IRecyclerView list) {
        // The refresh header, the added headers and the load-more footer stand around the rows.
        return list.getAdapter().getItemCount() - 3;
    }

    /** The day so many places along the date bar, which starts the day before today. */
    private static View day(Activity home, int index) {
        // Index 0 is yesterday, index 1 today and index 2 tomorrow.
        return ((android.view.ViewGroup) ((android.view.ViewGroup) home.findViewById(R.id.horizontal_scroll_bar)).getChildAt(0)).getChildAt(index);
    }

    @Test
    public void launchWhileLoggedInLandsOnTheCoachTab() {
        Activity home = home(COACH_PHONE);
        assertTrue(home instanceof HomeActivity);
        assertTrue(((RadioButton) home.findViewById(R.id.rb_home_coach)).isChecked());
        assertTrue(texts(home).contains("王小明"));
    }

    @Test
    public void anUnauthenticatedCoachAuthenticatesOrLogsOut() {
        // This phone logs in a coach who is not yet authenticated, so home shows the link.
        Activity home = home("13800000002");
        View goAuthenticate = withText(home, "去认证");
        click(goAuthenticate);
        // Without the camera permission, the click asks for it. The request, not the camera page,
        // is the next started intent.
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextIntent().getAction());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(goAuthenticate);
        // Once the permissions are granted, the same click opens the authentication page.
        assertEquals(AuthenticationUnFinishActivity.class.getName(), nextIntent().getComponent().getClassName());

        click(withText(home, "退出登录"));
        // Logging out clears both the login flag and the stored user before it returns to login.
        assertFalse(PreferenceManager.getBoolean(app, "isLogin", false));
        assertNull(DaoManager.getInstance().getUserBasicInfoBean());
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void backTwiceWithinTheWindowLeavesTheApp() {
        Activity home = home(COACH_PHONE);
        // The clock is moved on first, so the first press counts as a first press and only shows
        // the hint.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(home.isFinishing());
        // Three seconds later the window has lapsed, so this press only starts a new one. The
        // press right after falls inside it and finishes the page.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse("the window has passed", home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void pickingAnotherDayReloadsBothLists() {
        Activity home = home(COACH_PHONE);
        List<String> texts = texts(home);
        assertTrue(texts.contains("李娜"));
        click(withText(home, "教学安排"));
        assertTrue(texts(home).contains("西区考场"));

        // The bar starts on today, the second of its days; the third is tomorrow.
        View tomorrow = day(home, 2);
        click(tomorrow);
        assertTrue(tomorrow.isSelected());
        // Tomorrow's plans replace today's, and nothing is left over from the earlier day.
        assertFalse(texts(home).contains("西区考场"));
        assertTrue(texts(home).contains("东区训练场"));
        click(withText(home, "训练订单"));
        IRecyclerView orders = home.findViewById(R.id.second_state_layout);
        // Tomorrow has a single order, for a different student than today's first order.
        assertEquals(1, rows(orders));
        assertTrue(texts(orders).contains("王小明"));
        assertFalse(texts(orders).contains("李娜"));
    }

    @Test
    public void ordersComePageByPageAndRefresh() {
        Activity home = home(COACH_PHONE);
        IRecyclerView orders = home.findViewById(R.id.second_state_layout);
        // Five rows is the first page. The dropped path makes the next page fail and leaves five,
        // and the retry adds two for seven.
        assertEquals(5, rows(orders));
        dropped.add("/crm/coach/trainPlan");
        swipeUp(orders);
        assertEquals(5, rows(orders));
        dropped.clear();
        swipeUp(orders);
        assertEquals(7, rows(orders));
        swipeUp(orders);
        assertTrue(texts(orders).contains("没有更多了"));
        assertTrue(texts(orders).contains("黄磊"));

        // Back at the top, a pull refresh reloads the first page alone, so the count drops back to
        // five rather than keeping seven.
        orders.scrollToPosition(0);
        settle();
        pullDown(orders);
        assertEquals(5, rows(orders));
    }

    @Test
    public void aDayWithoutOrdersOrPlansSaysSo() {
        Activity home = home(COACH_PHONE);
        View inTwoDays = day(home, 3);
        click(inTwoDays);
        // An empty day shows each list's own empty text.
        assertTrue(texts(home).contains(app.getString(R.string.no_train_order)));
        click(withText(home, "教学安排"));
        assertTrue(texts(home).contains(app.getString(R.string.no_teach_plan)));
    }

    @Test
    public void aFailedLoadOffersAReloadThatLoads() {
        login(COACH_PHONE);
        setOnline(false);
        // MainActivity sends a logged-in user on to home, which is the next started activity.
        launch(com.synedex.coach.view.activity.MainActivity.class);
        Activity home = next();
        View trainOrders = home.findViewById(R.id.state_train_order);
        assertTrue(texts(trainOrders).contains("重新加载"));
        setOnline(true);
        click(withText(trainOrders, "重新加载"));
        assertTrue(texts(home).contains("王小明"));
    }

    @Test
    public void aDroppedDayListOffersAReloadThatLoads() {
        login(COACH_PHONE);
        // Dropping only the available-dates request is enough to put the order list into its error
        // state.
        dropped.add("/crm/coach/coachAbleDate");
        launch(com.synedex.coach.view.activity.MainActivity.class);
        Activity home = next();
        View trainOrders = home.findViewById(R.id.state_train_order);
        assertTrue(texts(trainOrders).contains("重新加载"));
        dropped.clear();
        click(withText(trainOrders, "重新加载"));
        assertTrue(texts(home).contains("王小明"));
    }

    @Test
    public void leavingWhileADayLoadsClosesQuietly() {
        Activity home = home(COACH_PHONE);
        View tomorrow = day(home, 2);
        // The day is picked and the page closed straight after, so the load is still under way
        // when the page goes.
        tomorrow.performClick();
        close(home);
        // Settling afterwards lets the late response arrive. The page must end up destroyed, with
        // no error thrown.
        settle();
        assertTrue(home.isDestroyed());
    }

    @Test
    public void confirmingAStudentOnBoardTakesTheButtonAway() {
        Activity home = home(COACH_PHONE);
        click(withText(home, "确认上车"));
        click(dialog().findViewById(R.id.btn_dialog_right));
        // Course 301 is this order's course on the server.
        assertTrue(server.api().courseConfirmed(301));

        // The row keeps its old state until a pull refresh brings the new status.
        assertFalse(texts(home).contains("已上车"));
        pullDown(home.findViewById(R.id.second_state_layout));
        assertTrue(texts(home).contains("已上车"));
    }

    @Test
    public void anOrderRowOpensItsDetail() {
        Activity home = home(COACH_PHONE);
        click(withText(home, "李娜"));
        Activity detail = next();
        assertTrue(detail instanceof PracticeCarDetailActivity);
        List<String> texts = texts(detail);
        assertTrue(texts.contains("待上车"));
        assertTrue(texts.contains("西区考场"));
        assertTrue(texts.contains("蓝鲸驾校"));
        assertTrue(texts.contains("VIP班"));
        assertTrue(texts.contains("科目三"));
        assertTrue(texts.contains("李娜"));
        assertTrue(texts.contains("学员已付款"));

        // Confirming here reloads the coach tab's orders too.
        click(detail.findViewById(R.id.rl_detail_bottom_right));
        click(dialog().findViewById(R.id.btn_dialog_right));
        assertTrue(server.api().courseConfirmed(302));
        assertTrue(texts(detail).contains("已上车"));
        // The detail page hides its confirm button once the student is on board.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_detail_bottom_right).getVisibility());
        assertTrue(texts(home).contains("已上车"));
    }
}
