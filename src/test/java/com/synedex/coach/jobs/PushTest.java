/*
 * Robolectric tests feed the app's push receiver the broadcasts the push SDK sends for a received
 * message and for a tapped notification, and check what the app does with each "msg" payload. push
 * builds the extras the receiver reads: title, summary, and an extraMap JSON that holds msg when
 * one is given. It then settles. tap sends the opened action and returns the next intent started,
 * or null if nothing started. The msg "type" field picks the reaction: reloading orders, updating
 * an open chat, or opening the notice centre, an order, a web page or an in-app link.
 */
package com.synedex.coach.jobs;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.aspsine.irecyclerview.IRecyclerView;
import com.synedex.coach.R;
import com.synedex.coach.global.Const;
import com.synedex.coach.host.AppTest;
import com.synedex.coach.view.activity.ChatActivity;
import com.synedex.coach.view.activity.ConfideActivity;
import com.synedex.coach.view.activity.MyFriendsActivity;
import com.synedex.coach.view.activity.MyWebViewActivity;
import com.synedex.coach.view.activity.NoticeCenterHomeActivity;
import com.synedex.coach.view.activity.PracticeCarDetailActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {

    /** The push channel delivers a notification whose "msg" is this JSON, or taps it. */
    private void push(String action, String msg) throws Exception {
        // extraMap is sent as a JSON string. With a null msg it is an empty object, which the
        // missing-msg test relies on.
        JSONObject extras = new JSONObject();
        if (msg != null) {
            extras.put("msg", msg);
        }
        // setPackage limits delivery of the broadcast to this app's own receivers.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra("title", "通知").putExtra("summary", "内容").putExtra("extraMap", extras.toString()));
        settle();
    }

    private Intent tap(String msg) throws Exception {
        push(MessageReceiver.ACTION_NOTIFICATION_OPENED, msg);
        return nextIntent();
    }

    @Test
    public void anOrderPushReloadsTheDaysOrders() throws Exception {
        Activity home = home(COACH_PHONE);
        // The course is booked on the server after home has loaded, so it is not listed until
        // something makes home reload.
        long order = server.api().bookCourse(COACH_ID, 13, "07:00-08:00");
        assertFalse(texts(home).contains("07:00-08:00"));
        // A second page is listed when the push comes; the first page then replaces both.
        IRecyclerView orders = home.findViewById(R.id.second_state_layout);
        // A second page is loaded first to show that the push replaces the list. Afterwards the
        // adapter holds 8 items, which is 5 orders plus 3 other items, rather than both pages.
        swipeUp(orders);
        push(MessageReceiver.ACTION_RECEIVE, "{\"type\":3,\"orderId\":" + order + ",\"orderType\":\"COURSE\"}");
        assertEquals(5, orders.getAdapter().getItemCount() - 3);
        orders.scrollToPosition(0);
        settle();
        assertTrue(texts(home).contains("07:00-08:00"));
    }

    @Test
    public void aChatPushShowsTheMessageInTheOpenChat() throws Exception {
        login(COACH_PHONE);
        click(withText(launch(MyFriendsActivity.class), "小明"));
        ChatActivity chat = (ChatActivity) next();
        // The activity manager is made to report the chat as the top task, the state in which the
        // pushed message is expected inside the open chat.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, ChatActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        // The message is already on the server, and the push carries only the chat type and sender
        // id 11, so the chat must fetch the message itself.
        server.api().sendMessage(11, COACH_ID, "教练，我在门口");
        push(MessageReceiver.ACTION_RECEIVE, "{\"type\":9,\"id\":11}");
        assertTrue(texts(chat).contains("教练，我在门口"));
    }

    @Test
    public void tapsOpenTheirScreens() throws Exception {
        login(COACH_PHONE);
        int[] types = {1, 2, 4, 8, 9};
        for (int type : types) {
            // Types 1, 2, 4, 8 and 9 all open the notice centre and pass the type through as its
            // "type" extra.
            Intent centre = tap("{\"type\":" + type + "}");
            assertEquals(NoticeCenterHomeActivity.class.getName(), centre.getComponent().getClassName());
            assertEquals(type, centre.getIntExtra("type", 0));
        }
        // Type 3 opens the order detail screen, and launching that intent shows order 302.
        Intent order = tap("{\"type\":3,\"orderId\":302,\"orderType\":\"COURSE\"}");
        assertEquals(PracticeCarDetailActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(texts(launch(order)).contains("李娜"));

        // Type 6 opens the web view with the msg's url and title carried as extras.
        Intent page = tap("{\"type\":6,\"url\":\"https://www.example.com/a\",\"title\":\"活动\"}");
        assertEquals(MyWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.example.com/a", page.getStringExtra(Const.WEBVIEW_URL));
        assertEquals("活动", page.getStringExtra("viewTitle"));

        // Type 7 carries an in-app link, and launching the tapped intent must in turn start the
        // confide screen.
        Intent link = tap("{\"type\":7,\"url\":\"coach://app/activity/confide\"}");
        launch(link);
        assertEquals(ConfideActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void aMissingOrMalformedMsgOpensNothing() throws Exception {
        login(COACH_PHONE);
        // Nothing may start for a missing msg, for text that is not JSON, or for a received
        // payload that breaks off mid-object.
        assertNull(tap(null));
        assertNull(tap("not json"));
        push(MessageReceiver.ACTION_RECEIVE, "{type:");
        assertNull(nextIntent());
    }
}
