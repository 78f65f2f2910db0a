/*
 * Robolectric tests drive the notice centre end to end against the test server. Each test logs in,
 * opens the centre on the tab chosen by the "type" extra, and acts on rows, tab frames and the
 * mark-read button. It then checks both the red dots on screen and the read state the server
 * reports. Two helpers find the visible tab's list and the dot beside a row's text.
 * assertDotsFollowTheServer ties each known system notice id to its row text, so dots can be
 * compared with the server after any change.
 */
package com.synedex.coach.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.synedex.coach.R;
import com.synedex.coach.host.AppTest;
import com.synedex.coach.view.activity.ChatActivity;
import com.synedex.coach.view.activity.NoticeCenterHomeActivity;
import com.synedex.coach.view.activity.PracticeCarDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NoticeTest extends AppTest {

    /**
     * Logs in before launching, so the centre loads that account's notices. The tests pass 1 for
     * system notices, 3 for orders, 4 for friend requests and 9 for chats.
     */
    private NoticeCenterHomeActivity centre(String phone, int type) {
        login(phone);
        return launch(new Intent(app, NoticeCenterHomeActivity.class).putExtra("type", type));
    }

    private static IRecyclerView list(NoticeCenterHomeActivity centre) {
        // Only the fragment currently visible is searched, so after a tab switch this returns the
        // new tab's list. If no fragment is visible, findFirst is empty and get throws
        // NoSuchElementException.
        return (IRecyclerView) centre.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isVisible()).findFirst().get().getView().findViewById(R.id.state_layout);
    }

    private static View dotOfRow(View text, int dotId) {
        // The dot is looked up among the siblings of the row's text view, so it is found only when
        // text and dot share the same parent layout.
        return ((View) text.getParent()).findViewById(dotId);
    }

    /** Each system row on screen shows its unread dot exactly while the server holds its notice unread. */
    private void assertDotsFollowTheServer(IRecyclerView list) {
        // rows and ids are parallel arrays: rows[i] is the text of the notice the server knows as
        // ids[i], so the first text belongs to 1021 and the fourth to 1022.
        String[] rows = {"训练场2月9日至2月17日休息，请提前安排学员。", "伟哥请求添加您为好友", "洋洋请求添加您为好友",
                "您的实名认证已通过审核。", "下周三科目二考试，请通知学员准时到场。", "雨天练车请减速慢行。", "请于月底前提交教练证年审材料。"};
        long[] ids = {1021, 1023, 1024, 1022, 1025, 1026, 1027};
        for (int i = 0; i < rows.length; i++) {
            View row = withText(list, rows[i]);
            // Rows that are scrolled out of view or absent from the current tab come back null and
            // are skipped, so only what is on screen is checked.
            if (row != null) {
                // A read notice must show an INVISIBLE dot, not GONE, and an unread one a VISIBLE
                // dot. The row text serves as the failure message.
                assertEquals(rows[i], server.api().noticeRead(ids[i]) ? View.INVISIBLE : View.VISIBLE,
                        dotOfRow(row, R.id.iv_notice_center_item_red_point).getVisibility());
            }
        }
    }

    @Test
    public void theCentreOpensFromTheAccountTabWithItsRedDots() {
        // Reaches the centre the way a user does, from the toolbar button on the account tab, and
        // takes the activity that click started.
        Activity home = home(COACH_PHONE);
        click(home, R.id.rb_home_account);
        click(home.findViewById(R.id.tool_bar_my).findViewById(R.id.left_image_btn));
        NoticeCenterHomeActivity centre = (NoticeCenterHomeActivity) next();
        // All three tab dots start visible because this account holds unread notices of each kind.
        assertEquals(View.VISIBLE, centre.mIvOrderRedPoint.getVisibility());
        assertEquals(View.VISIBLE, centre.mIvSystemRedPoint.getVisibility());
        assertEquals(View.VISIBLE, centre.mIvChatRedPoint.getVisibility());
        assertTrue(texts(list(centre)).contains("王小明预约了今天08:00-10:00的课程"));
        // Clicking a tab frame swaps the visible fragment, so list(centre) is called again after
        // each click.
        click(centre, R.id.fl_notice_center_system);
        assertTrue(texts(list(centre)).contains("训练场2月9日至2月17日休息，请提前安排学员。"));
        click(centre, R.id.fl_notice_center_chat);
        assertTrue(texts(list(centre)).contains("教练，我想改约到下午"));
    }

    @Test
    public void markingATabReadReadsThatTabOnly() {
        NoticeCenterHomeActivity centre = centre(COACH_PHONE, 1);
        // right_btn marks only the open tab read. The system notice 1021 becomes read, the order
        // notice 1001 stays unread, and the order and chat dots stay visible.
        click(centre.findViewById(R.id.right_btn));
        assertEquals(View.INVISIBLE, centre.mIvSystemRedPoint.getVisibility());
        assertTrue(server.api().noticeRead(1021));
        assertFalse(server.api().noticeRead(1001));
        assertEquals(View.VISIBLE, centre.mIvOrderRedPoint.getVisibility());
        assertEquals(View.VISIBLE, centre.mIvChatRedPoint.getVisibility());

        // On the chat tab the same button clears only the chat dot; the order dot stays visible.
        click(centre, R.id.fl_notice_center_chat);
        click(centre.findViewById(R.id.right_btn));
        assertEquals(View.INVISIBLE, centre.mIvChatRedPoint.getVisibility());
        assertEquals(View.VISIBLE, centre.mIvOrderRedPoint.getVisibility());
    }

    @Test
    public void orderNoticesPageAndOpenTheirOrders() {
        NoticeCenterHomeActivity centre = centre(COACH_PHONE, 3);
        IRecyclerView list = list(centre);
        // The adapter holds three items besides the notices, so 13 items mean the first page of
        // 10.
        assertEquals(10, list.getAdapter().getItemCount() - 3);
        // While the notice list path is in dropped, the load-more swipe leaves the count at 10.
        // Once it is cleared, the next swipe appends the second page's 2 notices, giving 12.
        dropped.add("/oa/notification/getNotificationLs");
        swipeUp(list);
        assertEquals(10, list.getAdapter().getItemCount() - 3);
        dropped.clear();
        swipeUp(list);
        assertEquals(12, list.getAdapter().getItemCount() - 3);
        // Past the end, a pull reloads the first page and the pages come again.
        swipeUp(list);
        // Scrolling to the top and settling lets the pull-down gesture start from the head of the
        // list.
        list.scrollToPosition(0);
        settle();
        pullDown(list);
        assertEquals(10, list.getAdapter().getItemCount() - 3);
        swipeUp(list);
        assertEquals(12, list.getAdapter().getItemCount() - 3);

        list.scrollToPosition(0);
        settle();
        // Back at the top, clicking order notice 1001 reads only that notice on the server. It
        // opens the order detail screen with orderId 301 and hides that row's own dot.
        View notice = withText(list, "王小明预约了今天08:00-10:00的课程");
        assertEquals(View.VISIBLE, dotOfRow(notice, R.id.iv_notice_center_item_red_point).getVisibility());
        click(notice);
        assertTrue(server.api().noticeRead(1001));
        assertFalse(server.api().noticeRead(1002));
        Intent order = nextIntent();
        assertEquals(PracticeCarDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(301, order.getLongExtra("orderId", 0));
        assertEquals(View.INVISIBLE, dotOfRow(withText(list, "王小明预约了今天08:00-10:00的课程"),
                R.id.iv_notice_center_item_red_point).getVisibility());
    }

    @Test
    public void aSystemNoticeIsReadInADialog() {
        NoticeCenterHomeActivity centre = centre(COACH_PHONE, 1);
        // Clicking a system row marks only that notice, 1025, read and shows a dialog with a title
        // and the full text.
        click(withText(list(centre), "下周三科目二考试，请通知学员准时到场。"));
        assertTrue(server.api().noticeRead(1025));
        assertFalse(server.api().noticeRead(1021));
        List<String> dialog = texts(dialog().getWindow().getDecorView());
        assertTrue(dialog.contains("考试安排"));
        assertTrue(dialog.contains("下周三科目二考试，请通知学员准时到场。"));
        // Closing must dismiss the dialog completely, and the list's dots must then match the
        // server.
        click(withText(dialog().getWindow().getDecorView(), "关闭"));
        assertNull(dialog());
        assertDotsFollowTheServer(list(centre));
    }

    @Test
    @Config(qualifiers = "+land")
    public void friendRequestsAreAgreedOrRefused() {
        // The landscape qualifier is added for this test, so any landscape resources apply while
        // the requests are handled.
        NoticeCenterHomeActivity centre = centre(COACH_PHONE, 4);
        IRecyclerView list = list(centre);
        // The agree and refuse buttons sit in the same parent as the request text, just like the
        // dots.
        View agree = ((View) withText(list, "伟哥请求添加您为好友").getParent()).findViewById(R.id.btn_notice_center_item_agree);
        click(agree);
        // Agreeing makes the coach and user 13 friends and relabels the row; the dots must still
        // follow the server's read state.
        assertTrue(server.api().areFriends(COACH_ID, 13));
        assertTrue(texts(list).contains("已是好友"));
        assertDotsFollowTheServer(list);
        View refuse = ((View) withText(list, "洋洋请求添加您为好友").getParent()).findViewById(R.id.btn_notice_center_item_refuse);
        click(refuse);
        assertFalse(server.api().areFriends(COACH_ID, 14));
        // Refusing leaves them unfriended, the server reports status 3 for the request from 14 to
        // the coach, and the row is relabelled.
        assertEquals(3, server.api().requestStatus(14, COACH_ID));
        assertTrue(texts(list).contains("已拒绝"));
        assertDotsFollowTheServer(list);
    }

    @Test
    public void anUnreadChatIsReadAndOpened() {
        NoticeCenterHomeActivity centre = centre(COACH_PHONE, 9);
        IRecyclerView list = list(centre);
        View row = withText(list, "娜娜");
        // Opening an unread chat clears both its row dot and the chat tab dot, and starts
        // ChatActivity.
        assertEquals(View.VISIBLE, dotOfRow(row, R.id.iv_notice_center_chat_item_red_point).getVisibility());
        click(row);
        assertEquals(View.INVISIBLE, dotOfRow(row, R.id.iv_notice_center_chat_item_red_point).getVisibility());
        assertEquals(View.INVISIBLE, centre.mIvChatRedPoint.getVisibility());
        assertEquals(ChatActivity.class.getName(), nextIntent().getComponent().getClassName());
        // Switching to orders and back must not bring the chat tab dot back.
        click(centre, R.id.fl_notice_center_order);
        click(centre, R.id.fl_notice_center_chat);
        assertEquals(View.INVISIBLE, centre.mIvChatRedPoint.getVisibility());
    }

    @Test
    public void noNoticesShowTheEmptyPage() {
        // This second account has no order notices, so the empty page text is shown instead of a
        // list.
        NoticeCenterHomeActivity centre = centre("13800000002", 3);
        assertTrue(texts(centre).contains("还没有消息哦~"));
    }
}
