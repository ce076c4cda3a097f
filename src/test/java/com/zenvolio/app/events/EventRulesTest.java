package com.zenvolio.app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebViewClient;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.MyActivitiesActivityV2;
import com.zenvolio.app.activity.OrderInfoActivity;
import com.zenvolio.app.activity.outdoors.MyNotesActivity;
import com.zenvolio.app.activity.outdoors.WriteNoteInfoActivity;
import com.zenvolio.app.database.manager.NoteDraftManager;
import com.zenvolio.app.jsbridge.BridgeWebView;
import com.zenvolio.app880.R;
import com.zenvolio.stub.EventStore;
import com.zenvolio.stub.Store;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The rules beneath the events jobs: the bridge's messages, what several sign-ups owe, drafts kept on the phone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPage.Recorder.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventRulesTest {

    static final String FROM_NATIVE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";

    /** The messages the app sent to the page since the mark. */
    static List<JSONObject> toPage(List<String> loads, int mark) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (String load : loads.subList(mark, loads.size())) {
            if (load.startsWith(FROM_NATIVE)) {
                out.add(new JSONObject(load.substring(FROM_NATIVE.length(), load.length() - 3).replace("\\\"", "\"")
                        .replace("\\\\", "\\")));
            }
        }
        return out;
    }

    @Test
    public void bridgeMessagesReachTheirHandlersAndAnswersTheirCallers() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BridgeWebView view = new BridgeWebView(activity);
        List<String> loads = ((WebPage.Recorder) Shadow.extract(view)).loads;
        WebViewClient client = shadowOf(view).getWebViewClient();
        List<String> handled = new ArrayList<>();
        view.registerHandler("echo", (data, reply) -> reply.accept("got " + data));
        view.registerHandler("note", (data, reply) -> handled.add("note " + data));
        view.setDefaultHandler((data, reply) -> handled.add("default " + data));

        // the page announces its queue; the app asks for it
        assertTrue(client.shouldOverrideUrlLoading(view, "vc://__QUEUE_MESSAGE__/"));
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", loads.get(loads.size() - 1));
        int mark = loads.size();
        String queue = "[{\"handlerName\":\"echo\",\"data\":\"a \\\"quoted\\\" 'word'\",\"callbackId\":\"cb_1\"},"
                + "{\"handlerName\":\"note\",\"data\":\"n\"},{\"data\":\"plain\"},"
                + "{\"handlerName\":\"missing\",\"data\":\"m\",\"callbackId\":\"cb_2\"}]";
        assertTrue(client.shouldOverrideUrlLoading(view, "vc://return/_fetchQueue/"
                + URLEncoder.encode(queue, StandardCharsets.UTF_8)));
        assertEquals(List.of("note n", "default plain"), handled);
        List<JSONObject> answers = toPage(loads, mark);
        assertEquals(1, answers.size()); // only the call with a callback id is answered
        assertEquals("cb_1", answers.get(0).getString("responseId"));
        assertEquals("got a \"quoted\" 'word'", answers.get(0).getString("responseData"));

        // the app calls the page's handler; the page's answer reaches the app's callback once
        List<String> fromPage = new ArrayList<>();
        mark = loads.size();
        view.callHandler("updateNumber", "{\"num\":1}", fromPage::add);
        JSONObject call = toPage(loads, mark).get(0);
        assertEquals("updateNumber", call.getString("handlerName"));
        String answer = "[{\"responseId\":\"" + call.getString("callbackId") + "\",\"responseData\":\"done\"}]";
        client.shouldOverrideUrlLoading(view, "vc://__QUEUE_MESSAGE__/");
        client.shouldOverrideUrlLoading(view, "vc://return/_fetchQueue/" + URLEncoder.encode(answer, StandardCharsets.UTF_8));
        assertEquals(List.of("done"), fromPage);
    }

    @Test
    public void severalSignUpsAreDueAndPaidTogether() {
        EventStore.Event[] made = new EventStore.Event[2];
        Host host = Outdoors.signIn("13800000011", "Wen", () -> {
            made[0] = EventStore.get().addEvent(Outdoors.IID, "Ridge walk", 50, System.currentTimeMillis() + 3 * 86400000L);
            made[1] = EventStore.get().addEvent(Outdoors.IID, "Weekly run", 20, System.currentTimeMillis() + 86400000L);
        });
        Store.Role wen = Store.get().role(Store.get().accountByName("13800000011").uid, Outdoors.IID);
        made[1].subType = 2; // every week, on Monday, Wednesday and Friday, led by Wen
        made[1].subTag = 0x15;
        made[1].leaderRid = wen.id;
        SeedHelper.joinEvent(wen, made[0].id, "Wen Li", 1);
        SeedHelper.joinEvent(wen, made[0].id, "Ann Li", 2);
        SeedHelper.joinEvent(wen, made[1].id, "Wen Li", 1);

        host.tab("Me");
        host.await(() -> {
            host.top().findViewById(R.id.rl_activity).performClick();
            host.settle();
            return host.top() instanceof MyActivitiesActivityV2;
        }, 10000);
        host.awaitText("Weekly run");
        List<String> toPay = Outdoors.pageTexts(host, 1);
        // both sign-ups of the ridge walk in one row; the weekly run shows its days to its leader
        assertTrue(toPay.toString(), toPay.contains("实付 ￥150.00") && toPay.contains("报名3人")
                && toPay.contains("开始时间：每周一三五"));

        host.clickText(host.top().getString(R.string.my_activities_need_pay));
        host.tapRow("Ridge walk");
        host.awaitTop(OrderInfoActivity.class, 10000);
        host.awaitText("￥150");
        assertTrue(host.texts().toString(), host.texts().contains("报名人员：Wen Li") && host.texts().contains("报名人员：Ann Li"));
        host.click(R.id.okBtn);
        host.await(() -> !EventStore.get().orders().isEmpty(), 10000);
        EventStore.Order order = EventStore.get().orders().get(0);
        assertEquals("150.00", order.amount);
        List<EventStore.Join> joins = EventStore.get().joins(made[0].id);
        assertEquals(joins.get(0).id + "," + joins.get(1).id, order.joinIds);
    }

    @Test
    public void aDraftIsSavedEveryHalfMinuteAndADiscardedNewNoteLeavesNone() {
        Host host = Outdoors.signIn("13800000011", "Wen", null);
        long rid = Store.get().role(Store.get().accountByName("13800000011").uid, Outdoors.IID).id;
        NoteJobsTest.openMyNotes(host);
        host.click(R.id.navigationRightIcon);
        host.awaitTop(WriteNoteInfoActivity.class, 5000);
        NoteJobsTest.write(host, R.id.titleTv, "Three lakes");
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(host.await(() -> NoteDraftManager.getNoteDraftList(rid).size() == 1, 5000));
        assertEquals("Three lakes", NoteDraftManager.getNoteDraftList(rid).get(0).getTitle());

        // a change after the save: leaving asks, and discarding a new note drops its draft too
        NoteJobsTest.write(host, R.id.daysTv, "2");
        host.click(R.id.navigationLeftIcon);
        host.clickText(host.top().getString(R.string.write_note_leave_discard));
        host.awaitTop(MyNotesActivity.class, 5000);
        assertEquals(0, NoteDraftManager.getNoteDraftList(rid).size());
    }
}
