package com.zenvolio.app.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.zenvolio.app.Host;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    @Test
    public void homeTimelineListsPostsNewestFirstAPageAtATime() {
        Host host = Feeds.signIn(null, me -> {
            for (int i = 1; i <= 12; i++) {
                Feeds.post(me, "Walk " + i);
            }
        });
        ListView list = Feeds.feedList(host, 0);
        Feeds.awaitText(host, "Walk 12");
        assertEquals(Arrays.asList("Walk 12", "Walk 11", "Walk 10", "Walk 9", "Walk 8", "Walk 7", "Walk 6", "Walk 5",
                "Walk 4", "Walk 3"), Feeds.postTexts(list));

        while (!host.texts().contains("Walk 1")) {
            Feeds.swipe(host, list, 300, 20);
        }
        List<String> all = Feeds.postTexts(list);
        assertEquals(12, all.size());
        assertEquals("Walk 2", all.get(10));
        assertEquals("Walk 1", all.get(11));
    }
}
