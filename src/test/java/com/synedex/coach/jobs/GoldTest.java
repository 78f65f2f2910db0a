/*
 * Checks the gold record page, its link to the store and a sign-in from the account tab, all as
 * the logged-in coach. Records load page by page from the fake server. Adding a path to dropped
 * makes one load fail, so the tests can see that a failed page adds nothing and that the next
 * swipe retries it.
 */
package com.synedex.coach.jobs;

import android.app.Activity;
import android.webkit.WebView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.synedex.coach.R;
import com.synedex.coach.host.AppTest;
import com.synedex.coach.view.activity.CreditActivity;
import com.synedex.coach.view.activity.GoldRecordActivity;
import com.sylatia.utils.DateUtil;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoldTest extends AppTest {

    private static int rows(IRecyclerView list) {
        // Subtracting three leaves only record rows. The other three items are the refresh header,
        // the added header and the load-more footer.
        return list.getAdapter().getItemCount() - 3;
    }

    @Test
    public void theRecordsComeNewestFirstPageByPage() {
        login(COACH_PHONE);
        Activity gold = launch(GoldRecordActivity.class);
        assertEquals("120", text(gold, R.id.tv_gold_count));
        IRecyclerView records = gold.findViewById(R.id.recycler_gold_order);
        assertEquals(10, rows(records));
        List<String> texts = texts(records);
        assertEquals("每日签到", texts.get(0));
        assertTrue(texts.contains("10个"));
        // With the list path dropped, this swipe's load fails and the count stays at ten.
        dropped.add("/act/gold/list");
        swipeUp(records);
        assertEquals(10, rows(records));
        dropped.clear();
        swipeUp(records);
        // The retried swipe adds the remaining two, making twelve.
        assertEquals(12, rows(records));
        swipeUp(records);
        // A third swipe finds nothing more, and the footer says so while the oldest record is
        // listed.
        assertTrue(texts(records).contains("新教练奖励"));
        assertTrue(texts(records).contains("没有更多了"));
    }

    @Test
    public void aSignInShowsUpAsTheNewestRecord() {
        Activity home = home(COACH_PHONE);
        click(home, R.id.rb_home_account);
        click(home, R.id.image_btn_sign);
        Activity gold = launch(GoldRecordActivity.class);
        // The sign-in adds five gold, from 120 to 125, and puts its record first with the current
        // time as its stamp.
        assertEquals("125", text(gold, R.id.tv_gold_count));
        List<String> texts = texts(gold.findViewById(R.id.recycler_gold_order));
        assertEquals("每日签到", texts.get(0));
        assertEquals(DateUtil.timestampStr17(System.currentTimeMillis()), texts.get(1));
        assertEquals("5个", texts.get(2));
    }

    @Test
    public void theStoreOpensInItsPage() {
        login(COACH_PHONE);
        Activity gold = launch(GoldRecordActivity.class);
        click(gold, R.id.right_btn);
        Activity store = next();
        assertTrue(store instanceof CreditActivity);
        assertTrue(texts(store).contains("金币商城"));
        WebView page = store.findViewById(R.id.my_webView);
        // The store page loads the server's store path with user id 1 as its query.
        assertEquals(server.url() + "/store?uid=1", shadowOf(page).getLastLoadedUrl());
    }
}
