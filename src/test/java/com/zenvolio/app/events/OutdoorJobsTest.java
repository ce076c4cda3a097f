package com.zenvolio.app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.zenvolio.app.Host;
import com.zenvolio.app.activity.outdoors.OutDoorCommentActivity;
import com.zenvolio.app.activity.outdoors.OutdoorDetailActivity;
import com.zenvolio.app.activity.outdoors.OutdoorSearchActivity;
import com.zenvolio.app880.R;
import com.zenvolio.stub.EventStore;
import com.zenvolio.stub.NoteStore;
import com.zenvolio.app.activity.PublishTogertherActivity;
import com.zenvolio.app.activity.outdoors.OutdoorActivity;
import com.zenvolio.app.activity.outdoors.SelectTagsActivity;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The outdoor jobs: the lists of get-togethers and notes, their pages, search, comments and likes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPage.Recorder.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutdoorJobsTest {

    static long[] ids = new long[3];

    /** Wen signs in; Ada has published two get-togethers and a note that the reviewer let online. */
    static Host withAdasPosts() {
        return Outdoors.signIn("13800000011", "Wen", () -> {
            Store.Role ada = Outdoors.otherUser("13900000022", "Ada");
            ids[0] = SeedHelper.mate(ada, "Sunday ride", "Old bridge", "Ride");
            ids[1] = SeedHelper.mate(ada, "Night walk", "City park", "Walk");
            ids[2] = SeedHelper.note(ada, "Three lakes in two days");
            NoteStore.get().review(ids[2], true);
        });
    }

    static OutdoorDetailActivity openFromList(Host host, String page, String title) {
        host.tab("Outdoors");
        host.clickText(page);
        host.awaitText(title);
        host.tapRow(title);
        return host.awaitTop(OutdoorDetailActivity.class, 10000);
    }

    @Test
    public void listsAndDetails() {
        Host host = withAdasPosts();
        OutdoorDetailActivity detail = openFromList(host, "Get-togethers", "Sunday ride");
        WebPage page = WebPage.open(host, detail.findViewById(R.id.webView));
        assertTrue(page.text(), page.text().contains("Starts") && page.text().contains("at Old bridge")
                && page.text().contains("Organiser: Ada") && page.text().contains("Bring water"));
        host.click(R.id.navigationLeftIcon);
        host.settle();

        detail = openFromList(host, "Notes", "Three lakes in two days");
        page = WebPage.open(host, detail.findViewById(R.id.webView));
        assertTrue(page.text(), page.text().contains("By Ada, 2 days") && page.text().contains("We walked around the lakes"));
        assertEquals(1, NoteStore.get().note(ids[2]).readNum);
    }

    @Test
    public void tappingTheRowOverTheNotesOpensNoNote() {
        Host host = withAdasPosts();
        host.tab("Outdoors");
        host.clickText("Notes");
        host.awaitText("Three lakes in two days");
        android.widget.ListView list = (android.widget.ListView) host.row("Three lakes in two days").getParent();
        android.view.View banner = Host.find(list, com.zenvolio.app.view.BannerView.class);
        int position = list.getPositionForView(banner);
        list.performItemClick(banner, position, list.getItemIdAtPosition(position));
        host.settle();
        assertTrue(host.top().getClass().getSimpleName(), !(host.top() instanceof OutdoorDetailActivity));
        host.tapRow("Three lakes in two days");
        host.awaitTop(OutdoorDetailActivity.class, 10000);
    }

    @Test
    public void commentsAndLikes() {
        Host host = withAdasPosts();
        OutdoorDetailActivity detail = openFromList(host, "Get-togethers", "Sunday ride");
        WebPage page = WebPage.open(host, detail.findViewById(R.id.webView));

        host.click(R.id.show_like_layout);
        host.await(() -> "1".equals(text(host, R.id.like_num)), 10000);
        assertEquals("1", text(host, R.id.like_num));

        page.tapButton("Comments");
        host.awaitTop(OutDoorCommentActivity.class, 5000);
        host.awaitText("暂无评论");
        host.type(R.id.etComment, "Count me in");
        host.click(R.id.btnSend);
        host.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(host.texts().toString(), host.texts().contains("Count me in") && text(host, R.id.etComment).isEmpty());
        List<NoteStore.Comment> stored = NoteStore.get().comments("mate_" + ids[0], null);
        assertEquals(1, stored.size());
        assertEquals("Count me in", stored.get(0).comment);

        host.click(R.id.navigationLeftIcon);
        host.awaitTop(OutdoorDetailActivity.class, 5000);
        assertEquals("1", text(host, R.id.comment_num));
    }

    @Test
    public void aTapOrLongPressUnderTheLastCommentKeepsTheComments() {
        Host host = withAdasPosts();
        OutdoorDetailActivity detail = openFromList(host, "Get-togethers", "Sunday ride");
        WebPage.open(host, detail.findViewById(R.id.webView)).tapButton("Comments");
        OutDoorCommentActivity comments = host.awaitTop(OutDoorCommentActivity.class, 5000);
        host.awaitText("暂无评论");
        host.type(R.id.etComment, "Count me in");
        host.click(R.id.btnSend);
        host.awaitText("Count me in");

        // the row under the last comment is the list's footer
        android.widget.ListView rows = comments.findViewById(android.R.id.list);
        int footer = rows.getCount() - 1;
        android.view.View row = rows.getChildAt(footer - rows.getFirstVisiblePosition());
        rows.performItemClick(row, footer, rows.getItemIdAtPosition(footer));
        host.settle();
        assertTrue(rows.getOnItemLongClickListener().onItemLongClick(rows, row, footer, rows.getItemIdAtPosition(footer)));
        host.settle();
        assertEquals(comments, host.top());
        assertTrue(host.texts().toString(), host.texts().contains("Count me in"));
    }

    @Test
    public void searchWithHotWords() {
        Host host = Outdoors.signIn("13800000011", "Wen", () -> {
            Store.Role ada = Outdoors.otherUser("13900000022", "Ada");
            SeedHelper.mate(ada, "Sunday ride", "Old bridge", "Ride");
            SeedHelper.mate(ada, "Night walk", "City park", "Walk");
            // what people searched for makes the hot words
            SeedHelper.post(ada, "https://api.service.example/v1/mate/getList", "queryKey", "walk");
            SeedHelper.post(ada, "https://api.service.example/v1/mate/getList", "queryKey", "walk");
            SeedHelper.post(ada, "https://api.service.example/v1/mate/getList", "queryKey", "lake");
        });
        host.tab("Outdoors");
        host.clickText("Get-togethers");
        host.click(R.id.search_rl);
        host.awaitTop(OutdoorSearchActivity.class, 5000);
        host.awaitText("walk"); // the search opens on the module it came from
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.indexOf("walk") < texts.indexOf("lake"));

        host.clickText("walk");
        host.awaitText("Night walk");
        assertTrue(host.texts().toString(), !host.texts().contains("Sunday ride"));
    }

    @Test
    public void discoverTabShowsTheHotOnesAndSearchesThem() {
        Host host = Outdoors.signIn("13800000011", "Wen", () -> {
            Store.get().interest(Outdoors.IID).menu.add(new Store.MenuItem(4, 6, "Discover", 0));
            Store.Role ada = Outdoors.otherUser("13900000022", "Ada");
            EventStore.get().addEvent(Outdoors.IID, "Lake camp", 0, System.currentTimeMillis() + 86400000L);
            SeedHelper.mate(ada, "Sunday ride", "Old bridge", "Ride");
            long note = SeedHelper.note(ada, "Three lakes in two days");
            NoteStore.get().review(note, true);
            SeedHelper.post(ada, "http://api.app.example/api/praise", "keyPoint", "note_" + note);
            // what people searched for on the tab makes its hot words
            SeedHelper.post(ada, "http://api.service.example/v1/search/activity/search", "queryKey", "lake");
        });
        // the tab's cached hot ones (none yet) come before the server's, as a phone's disk answers
        // before its network: the server answers once the store is free
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        synchronized (Store.get()) {
            host.tab("Discover");
        }
        ShadowPausedAsyncTask.overrideExecutor(null);
        host.awaitText("Sunday ride");
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.indexOf("Three lakes in two days") < texts.indexOf("Sunday ride"));

        host.click(R.id.input_animation_tv);
        host.clickText("lake");
        android.view.View results = host.top().findViewById(R.id.search_result);
        assertTrue(host.await(() -> Host.find(results, "Lake camp") != null, 10000));
        assertTrue(Host.find(results, "Three lakes in two days") != null && Host.find(results, "Sunday ride") == null);
        host.tapRow("Three lakes in two days");
        host.awaitTop(OutdoorDetailActivity.class, 5000);
    }

    @Test
    public void publishAGetTogetherAndOpenIt() {
        Photos.install(android.graphics.Color.BLUE);
        Host host = Outdoors.signIn("13800000011", "Wen", () ->
                // the operator's banner over the events opens the outdoor screen (operate action 28)
                EventStore.get().addBanner(Outdoors.IID, Outdoors.EVENTS, "Go outside", "http://images.example/banners/out.png",
                        "{\"aid\":28,\"p\":\"{\\\"iid\\\":7,\\\"moduleId\\\":" + Outdoors.MATES + "}\"}"));
        host.tab("Outdoors");
        host.awaitIdle();
        android.support.v4.view.ViewPager banners = Host.find(host.top().getWindow().getDecorView(),
                com.zenvolio.app.view.BannerView.class).findViewById(R.id.adv_pager);
        banners.getChildAt(0).performClick();
        host.awaitTop(OutdoorActivity.class, 5000);
        host.clickText("Get-togethers");
        host.click(R.id.navigationRightIcon);
        host.awaitTop(PublishTogertherActivity.class, 5000);

        host.click(R.id.tagsPanel);
        host.awaitTop(SelectTagsActivity.class, 5000);
        host.clickText("Ride");
        host.click(R.id.navigationRightTextView);
        host.awaitTop(PublishTogertherActivity.class, 5000);
        host.type(R.id.input_event_name, "Sunday ride");
        host.type(R.id.event_location, "Old bridge");
        host.click(R.id.click_event_time);
        host.clickText(host.top().getString(R.string.next_step));
        host.clickText(host.top().getString(R.string.sure));
        host.click(R.id.iamge_show);
        Photos.pickOne(host, 0);
        host.awaitTop(PublishTogertherActivity.class, 5000);
        host.click(R.id.navigationRightTextView);

        host.awaitTop(OutdoorActivity.class, 15000);
        assertEquals("发布约伴成功", ShadowToast.getTextOfLatestToast());
        EventStore.Mate mate = EventStore.get().mates(Outdoors.IID).get(0);
        assertEquals("Old bridge", mate.address);
        assertEquals("Ride", mate.tags);
        assertTrue(mate.startTime > System.currentTimeMillis() + 86400000L);
        host.awaitText("Sunday ride");
        host.tapRow("Sunday ride");
        OutdoorDetailActivity detail = host.awaitTop(OutdoorDetailActivity.class, 5000);
        WebPage page = WebPage.open(host, detail.findViewById(R.id.webView));
        assertTrue(page.text(), page.text().contains("Organiser: Wen") && page.text().contains("at Old bridge"));
    }

    static String text(Host host, int id) {
        return ((android.widget.TextView) host.top().findViewById(id)).getText().toString();
    }
}
