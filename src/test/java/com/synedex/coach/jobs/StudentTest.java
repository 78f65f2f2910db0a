/*
 * Robolectric tests cover the coach's student list and a student's detail page. students logs in
 * and opens the list. student clicks a name on the coach's list and takes the detail screen that
 * opens. rows counts the real rows of a paged list. The tests check paging, retry after a failed
 * page, the empty page, scores and records, and messaging or calling the student, against the
 * screen, the server and the started intents.
 */
package com.synedex.coach.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.synedex.coach.R;
import com.synedex.coach.host.AppTest;
import com.synedex.coach.view.activity.AddFriendMsgActivity;
import com.synedex.coach.view.activity.ChatActivity;
import com.synedex.coach.view.activity.MyStudentActivity;
import com.synedex.coach.view.activity.StudentInfoActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StudentTest extends AppTest {

    /**
     * Three adapter items are not students, so 8 items mean 5 students.
     */
    private static int rows(IRecyclerView list) {
        return list.getAdapter().getItemCount() - 3;
    }

    private MyStudentActivity students(String phone) {
        login(phone);
        return launch(MyStudentActivity.class);
    }

    private Activity student(String name) {
        click(withText(students(COACH_PHONE), name));
        return next();
    }

    @Test
    public void studentsComePageByPage() {
        MyStudentActivity students = students(COACH_PHONE);
        IRecyclerView list = students.findViewById(R.id.state_layout);
        assertEquals(5, rows(list));
        List<String> texts = texts(list);
        assertTrue(texts.contains("王小明"));
        assertTrue(texts.contains("科目二学习中"));
        assertTrue(texts.contains("已学9个课时"));
        // While the student list path is in dropped, the swipe adds nothing. Once it is cleared,
        // the next swipe brings the second page's 2 students.
        dropped.add("/crm/coach/myStudents");
        swipeUp(list);
        assertEquals(5, rows(list));
        dropped.clear();
        swipeUp(list);
        assertEquals(7, rows(list));
        // Two more swipes go past the end, where the footer says there is nothing more.
        swipeUp(list);
        swipeUp(list);
        assertTrue(texts(list).contains("没有更多了"));
    }

    @Test
    public void noStudentsShowsTheEmptyPage() {
        assertTrue(texts(students("13800000002")).contains("您还没有在训学员"));
    }

    @Test
    public void aReloadAfterALoadMoreAsksForTheFirstPage() {
        login(COACH_PHONE);
        // The screen is launched offline, so nothing is listed when onLoadMore is called directly.
        setOnline(false);
        MyStudentActivity students = launch(MyStudentActivity.class);
        // The list's end is reached while nothing is listed.
        students.onLoadMore();
        setOnline(true);
        // Back online, the reload must bring the first page, which includes the checked student.
        click(withText(students, "重新加载"));
        assertTrue(texts(students).contains("王小明"));
    }

    @Test
    public void aStudentsPageShowsTheStudentScoresAndRecords() {
        Activity student = student("王小明");
        assertTrue(student instanceof StudentInfoActivity);
        List<String> texts = texts(student);
        assertTrue(texts.contains("王小明"));
        assertTrue(texts.contains("普通班"));
        assertTrue(texts.contains("C1"));
        assertTrue(texts.contains("已约9课时"));
        // The sign-up line is matched only by its trailing label.
        assertTrue(texts.stream().anyMatch(t -> t.endsWith(" 报名")));
        // A passing score is drawn in the main colour and a failed exam in red, while an exam
        // without a score shows its own text.
        TextView passed = (TextView) withText(student, "95分");
        assertEquals(ContextCompat.getColor(app, R.color.old_coach_main_color), passed.getCurrentTextColor());
        TextView failed = (TextView) withText(student, "未通过");
        assertEquals(ContextCompat.getColor(app, R.color.red_color), failed.getCurrentTextColor());
        assertTrue(texts.contains("暂无成绩"));

        IRecyclerView records = student.findViewById(R.id.state_layout);
        // The records list pages like the student list: 5 rows, then 7 after a swipe.
        assertEquals(5, rows(records));
        swipeUp(records);
        assertEquals(7, rows(records));
    }

    @Test
    public void aStudentPageOpenedWithoutItsStudentStillOpens() {
        login(COACH_PHONE);
        // Opened with no extras, the page must not finish itself.
        Activity student = launch(StudentInfoActivity.class);
        assertFalse(student.isFinishing());
    }

    @Test
    public void aFriendStudentIsMessagedInTheChat() {
        Activity student = student("王小明");
        // For a student who is already a friend, the message button opens the chat showing their
        // name.
        click(student, R.id.ll_send_msg);
        Activity chat = next();
        assertTrue(chat instanceof ChatActivity);
        assertTrue(texts(chat).contains("王小明"));
    }

    @Test
    public void aStudentWhoIsNoFriendIsOfferedAFriendRequest() {
        Activity student = student("张伟");
        // For a student who is not a friend, the message button asks first. Confirming opens the
        // request screen, and sending leaves the request from the coach to user 13 with status 1.
        click(student, R.id.ll_send_msg);
        click(dialog().findViewById(R.id.btn_dialog_right));
        Activity request = next();
        assertTrue(request instanceof AddFriendMsgActivity);
        click(request, R.id.btSend);
        assertEquals(1, server.api().requestStatus(COACH_ID, 13));
    }

    @Test
    public void callingTheStudentDialsTheirPhone() {
        Activity student = student("王小明");
        // The first tap only requests CALL_PHONE. Once it is granted, the second tap asks for
        // confirmation and then dials the student's number with ACTION_CALL, leaving the page
        // open.
        click(student, R.id.ll_communication_phone);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(student).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(student, R.id.ll_communication_phone);
        click(dialog().findViewById(R.id.btn_dialog_right));
        Intent call = shadowOf(student).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000011", call.getDataString());
        assertFalse(student.isFinishing());
    }
}
