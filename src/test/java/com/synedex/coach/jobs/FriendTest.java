/*
 * Covers the friends list, friend search and requests, and chat, all reached by logging in as the
 * coach and opening the friends page. Helpers find views through the shown rows. deleteButton
 * climbs two parents from a name to its row, and messages subtracts the chat list's pull header
 * from the adapter count. The fake server is queried to confirm deletes, requests and sent
 * messages. setOnline and the dropped path list make requests fail on purpose, so retries and
 * error pages can be checked.
 */
package com.synedex.coach.jobs;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.synedex.coach.R;
import com.synedex.coach.bean.ChatMsgBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.host.AppTest;
import com.synedex.coach.view.activity.AddFriendActivity;
import com.synedex.coach.view.activity.AddFriendMsgActivity;
import com.synedex.coach.view.activity.ChatActivity;
import com.synedex.coach.view.activity.MyFriendsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FriendTest extends AppTest {

    private MyFriendsActivity friends() {
        login(COACH_PHONE);
        return launch(MyFriendsActivity.class);
    }

    private ChatActivity chatWithXiaoMing() {
        click(withText(friends(), "小明"));
        return (ChatActivity) next();
    }

    private static int messages(ChatActivity chat) {
        // The pull header stands before the messages.
        return ((ListView) chat.findViewById(R.id.chat_listview)).getAdapter().getCount() - 1;
    }

    private static View deleteButton(MyFriendsActivity friends, String name) {
        // The name's text view sits two levels below the row that also holds its swipe delete
        // button.
        return ((View) withText(friends, name).getParent().getParent()).findViewById(R.id.btnDelete);
    }

    @Test
    public void friendsAreSortedByPinyinUnderTheirLetters() {
        MyFriendsActivity friends = friends();
        List<String> rows = texts(friends.findViewById(R.id.recycler_my_friends));
        // Each group is a letter header, then a name and its delete label. A name of digits only
        // falls under # at the end, after the letters.
        assertEquals(java.util.Arrays.asList("F", "芳芳教练", "删除", "N", "娜娜", "删除", "X", "小明", "删除", "#", "007", "删除"), rows);
        // The badge sits in the name's direct parent, and it is checked as visible for the coach
        // friend.
        View coachBadge = ((View) withText(friends, "芳芳教练").getParent()).findViewById(R.id.ivCoach);
        assertEquals(View.VISIBLE, coachBadge.getVisibility());
    }

    @Test
    public void aReloadListsTheFriendsOnce() {
        MyFriendsActivity friends = friends();
        setOnline(false);
        // Deleting while offline leaves the error page with its reload button.
        click(deleteButton(friends, "娜娜"));
        click(dialog().findViewById(R.id.btn_dialog_right));
        setOnline(true);
        click(withText(friends, "重新加载"));
        // Eight items are four letter headers plus four friends. So the reload filled the list
        // once rather than appending, and the offline delete removed nobody.
        assertEquals(8, ((RecyclerView) friends.findViewById(R.id.recycler_my_friends)).getAdapter().getItemCount());
    }

    @Test
    public void deletingAFriendAsksAndRemovesThem() {
        MyFriendsActivity friends = friends();
        click(deleteButton(friends, "娜娜"));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("是否删除该好友"));
        click(dialog().findViewById(R.id.btn_dialog_right));
        assertNull(dialog());
        assertFalse(texts(friends).contains("娜娜"));
        // Friend id 12 is the one just deleted, and the server must drop the link too.
        assertFalse(server.api().areFriends(COACH_ID, 12));

        // The next delete asks again, and 取消 keeps the friend.
        click(deleteButton(friends, "小明"));
        click(dialog().findViewById(R.id.btn_dialog_left));
        assertNull(dialog());
        assertTrue(texts(friends).contains("小明"));
    }

    @Test
    @Config(qualifiers = "land")
    public void theLetterIndexScrollsToItsRows() {
        MyFriendsActivity friends = friends();
        View list = friends.findViewById(R.id.recycler_my_friends);
        assertFalse(texts(list).contains("007"));
        View index = friends.findViewById(R.id.slidbar_selcect_friends);
        // "#" is the index's last letter.
        tap(index, index.getWidth() / 2f, index.getHeight() - 1);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("#", "007")));
    }

    @Test
    public void aSearchedPersonGetsAFriendRequest() {
        MyFriendsActivity friends = friends();
        click(friends.findViewById(R.id.guagua_tool_bar).findViewById(R.id.right_image_button1));
        AddFriendActivity search = (AddFriendActivity) next();
        type(search, R.id.et_search, "强");
        click(search, R.id.bt_search);
        // Searching for oneself shows 自己 in place of an add button.
        assertTrue(texts(search).contains("自己"));
        type(search, R.id.et_search, "伟");
        click(search, R.id.bt_search);
        // Another person's result offers 加好友.
        assertTrue(texts(search).contains("加好友"));
        click(withText(search, "伟哥"));
        // The message page is started for a result, so its intent is launched by hand and its
        // result is fed back to the search page below.
        Intent request = nextIntent();
        Activity message = launch(request);
        assertTrue(message instanceof AddFriendMsgActivity);
        click(message, R.id.btSend);
        // The server now holds a request from the coach to user 13.
        assertEquals(1, server.api().requestStatus(COACH_ID, 13));
        // receiveResult replays the result delivery with the message page's result code. settle
        // lets the refresh finish before the label is read.
        shadowOf(search).receiveResult(request, shadowOf(message).getResultCode(), null);
        settle();
        assertTrue(texts(search).contains("等待验证"));
    }

    @Test
    public void theChatShowsTheLatestPageAndOlderOnesOnAPull() {
        ChatActivity chat = chatWithXiaoMing();
        ListView list = chat.findViewById(R.id.chat_listview);
        // Row 0 is the pull header; the messages follow, oldest first.
        assertEquals(10, messages(chat));
        // Only the latest page of ten is shown: position 1 is the oldest of that page and position
        // 10 the newest.
        assertEquals("好的，需要带什么吗？", message(list, 1).getContent());
        assertEquals("谢谢教练", message(list, 10).getContent());
        // Mine are drawn on the sending side, the friend's on the receiving one.
        assertEquals(0, list.getAdapter().getItemViewType(9));
        assertEquals(1, list.getAdapter().getItemViewType(10));

        // The list has to be at its top before the pull header can be dragged.
        list.setSelection(0);
        settle();
        setOnline(false);
        pullDown(list);
        // An offline pull only shows the toast and adds nothing.
        assertEquals("网络不可用", toast());
        setOnline(true);
        pullDown(list);
        // The online pull prepends two older messages for twelve in all. The earliest is now at
        // position 1 and the newest is still last.
        assertEquals(12, messages(chat));
        assertEquals("教练，明天几点到训练场？", message(list, 1).getContent());
        assertEquals("谢谢教练", message(list, 12).getContent());
    }

    private static ChatMsgBean message(ListView list, int position) {
        return (ChatMsgBean) list.getAdapter().getItem(position);
    }

    @Test
    public void aTypedMessageWithAnEmojiIsSent() {
        ChatActivity chat = chatWithXiaoMing();
        type(chat, R.id.chat_et_input, "明天见");
        click(chat, R.id.btn_select_emoji);
        pass(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.emojiview).getVisibility());
        click(withText(chat, "\uD83D\uDE00"));
        assertEquals("明天见\uD83D\uDE00", ((EditText) chat.findViewById(R.id.chat_et_input)).getText().toString());
        // Dropping the save path makes this first send fail. The input keeps its text, so nothing
        // typed is lost.
        dropped.add("/oa/chat/save");
        click(chat, R.id.chat_bt_send);
        assertEquals("明天见\uD83D\uDE00", ((EditText) chat.findViewById(R.id.chat_et_input)).getText().toString());
        dropped.clear();
        click(chat, R.id.chat_bt_send);
        // After the real send, the list grows from ten to eleven.
        assertEquals(11, messages(chat));
        assertTrue(server.api().chat(COACH_ID, 11).contains("明天见\uD83D\uDE00"));
    }

    @Test
    public void anEmptyMessageIsRefused() {
        ChatActivity chat = chatWithXiaoMing();
        click(chat, R.id.chat_bt_send);
        assertEquals("消息内容不能为空", toast());
        assertEquals(10, messages(chat));
    }

    @Test
    public void anIncomingMessageOfThisFriendShowsUp() {
        ChatActivity chat = chatWithXiaoMing();
        // The running-task list is faked so the chat page is reported as the top activity when the
        // broadcast arrives.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, ChatActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        server.api().sendMessage(11, COACH_ID, "教练我到了");
        // The broadcast carries only the chat id. The message was placed on the server beforehand,
        // so the page has to fetch it.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(Const.INTENT_ACTION_CHAT).putExtra("chatId", 11));
        settle();
        assertEquals(11, messages(chat));
        assertTrue(texts(chat).contains("教练我到了"));
    }
}
