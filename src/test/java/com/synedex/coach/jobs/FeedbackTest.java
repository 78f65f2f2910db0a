/*
 * Exercises the complaint, feedback and about pages, each reached by logging in as the coach
 * account and launching the page directly. Submitted data is checked against the complaints and
 * opinions stored by the fake server. Refusals are checked through their toasts, with the page
 * left open.
 */
package com.synedex.coach.jobs;

import android.app.Activity;

import com.synedex.coach.R;
import com.synedex.coach.host.AppTest;
import com.synedex.coach.view.activity.AboutUsActivity;
import com.synedex.coach.view.activity.ConfideActivity;
import com.synedex.coach.view.activity.OnlineComplainActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeedbackTest extends AppTest {

    private Activity complain() {
        login(COACH_PHONE);
        return launch(OnlineComplainActivity.class);
    }

    @Test
    public void aPickedCoachOrSchoolIsComplainedAbout() {
        Activity complain = complain();
        // The list opens on schools. Tapping the coach tab swaps the same list view over to
        // coaches.
        List<String> texts = texts(complain.findViewById(R.id.lvCustom));
        assertEquals(Arrays.asList("蓝鲸驾校", "东方驾校"), texts);
        click(complain, R.id.tv_complain_coach);
        assertEquals(Arrays.asList("李强", "王芳", "赵磊"), texts(complain.findViewById(R.id.lvCustom)));
        click(withText(complain, "赵磊"));
        type(complain, R.id.etOnlineComplain, "上课迟到");
        click(complain, R.id.btSubmit);
        Map<String, Object> complaint = server.api().complaints().get(0);
        assertEquals("COACH", complaint.get("type"));
        // The stored target id is a long, hence 3L. The third listed coach carries id 3 in the
        // fixture.
        assertEquals(3L, complaint.get("targetId"));
        assertEquals("上课迟到", complaint.get("content"));
        assertTrue(complain.isFinishing());
    }

    @Test
    public void aComplaintNeedsAChoiceAndAText() {
        Activity complain = complain();
        // Checks run text first and choice second: with neither filled in, only the content toast
        // appears.
        click(complain, R.id.btSubmit);
        assertEquals("请先填写投诉内容再提交~~", toast());
        type(complain, R.id.etOnlineComplain, "教练态度差");
        click(complain, R.id.btSubmit);
        assertEquals("请先选择投诉的驾校或教练后再提交~~", toast());
        // Neither refused submit reached the server, and the page stays open for another try.
        assertTrue(server.api().complaints().isEmpty());
        assertFalse(complain.isFinishing());
    }

    @Test
    public void feedbackIsSentWithItsText() {
        login(COACH_PHONE);
        Activity confide = launch(ConfideActivity.class);
        click(confide, R.id.bt_submit_confide);
        assertEquals("反馈内容不能为空", toast());
        type(confide, R.id.clearet_confide, "希望增加夜间练车时段");
        click(confide, R.id.bt_submit_confide);
        assertEquals(Arrays.asList("希望增加夜间练车时段"), server.api().opinions());
        assertEquals("吐槽成功", toast());
        assertTrue(confide.isFinishing());
    }

    @Test
    public void theAboutPageShowsNameVersionAndPhone() {
        // The about page is launched without logging in.
        List<String> texts = texts(launch(AboutUsActivity.class));
        assertTrue(texts.contains("蓝鲸教练"));
        assertTrue(texts.contains("版本 1.0.0"));
        assertTrue(texts.contains("客服电话 400-555-0100"));
    }
}
