package com.zenvolio.app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.zenvolio.app.Host;
import com.zenvolio.app.activity.ActivityActivitiyerListActivity;
import com.zenvolio.app.activity.EventInfoActivity;
import com.zenvolio.app.activity.OrderInfoActivity;
import com.zenvolio.app880.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.zenvolio.app.barcode.BarcodeCaptureActivity;
import com.zenvolio.stub.EventStore;
import com.zenvolio.stub.Store;
import com.zenvolio.app.activity.MyActivitiesActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The jobs of the events: their list and page, signing up, what is due and paying it, who signed up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPage.Recorder.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class EventJobsTest {

    static final long DAY = 24 * 3600_000L;

    /** Signs in and adds the community's event (as its organiser does on the server). */
    static Host withEvent(String title, double price, EventStore.Event[] made) {
        return Outdoors.signIn("13800000011", "Wen", () -> {
            made[0] = EventStore.get().addEvent(Outdoors.IID, title, price, System.currentTimeMillis() + 3 * DAY);
            made[0].begAddr = "North gate";
            made[0].endAddr = "Summit";
            made[0].description = "A day on the ridge";
        });
    }

    /** From the Outdoors tab to the event's page. */
    static WebPage openEvent(Host host, String title) {
        host.tab("Outdoors");
        host.awaitText(title);
        host.tapRow(title);
        EventInfoActivity info = host.awaitTop(EventInfoActivity.class, 10000);
        return WebPage.open(host, info.findViewById(R.id.webView));
    }

    @Test
    public void theEventsListStaysWhenItsBannersAreGone() {
        Host host = Outdoors.signIn("13800000011", "Wen", () -> {
            EventStore.get().addEvent(Outdoors.IID, "Ridge walk", 50, System.currentTimeMillis() + 3 * DAY);
            EventStore.get().addBanner(Outdoors.IID, Outdoors.EVENTS, "News", "http://images.example/banners/news.png", "{}");
            EventStore.get().addBanner(Outdoors.IID, Outdoors.EVENTS, "Maps", "http://images.example/banners/maps.png", "{}");
        });
        host.tab("Outdoors");
        host.awaitText("Ridge walk");
        com.zenvolio.app.view.BannerView banner = Host.find(host.top().getWindow().getDecorView(),
                com.zenvolio.app.view.BannerView.class);
        assertTrue(banner.isAutoPlaying());
        banner.setAdvs(new java.util.ArrayList<>());
        long end = System.currentTimeMillis() + 3000;
        host.await(() -> System.currentTimeMillis() > end, 6000); // the banners would have turned on
        assertTrue(host.texts().contains("Ridge walk"));
    }

    @Test
    public void eventListAndInfo() {
        EventStore.Event[] made = new EventStore.Event[1];
        Host host = withEvent("Ridge walk", 50, made);
        host.tab("Outdoors");
        host.awaitText("Ridge walk");
        List<String> list = host.texts();
        assertTrue(list.toString(), list.contains("North gate - Summit") && list.contains("￥50") && list.contains("暂时没有人报名"));

        WebPage page = openEvent(host, "Ridge walk");
        assertTrue(page.text(), page.text().contains("A day on the ridge") && page.text().contains("Price: 50.00 a person"));
        assertEquals("Ridge walk", ((android.widget.TextView) host.top().findViewById(R.id.navigationTitle)).getText().toString());
    }

    @Test
    public void aTripOverTheYearsEndCountsItsDays() {
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.set(2027, java.util.Calendar.DECEMBER, 31, 12, 0);
        Host host = Outdoors.signIn("13800000011", "Wen", () -> {
            EventStore.Event trip = EventStore.get().addEvent(Outdoors.IID, "New year walk", 50, start.getTimeInMillis());
            trip.endTime = start.getTimeInMillis() + DAY; // 2028-01-01, a leap year
            trip.tripDur = 0;
        });
        host.tab("Outdoors");
        host.awaitText("New year walk");
        assertTrue(host.texts().toString(), host.texts().contains("2027-12-31 出发 /2天"));
    }

    @Test
    public void signUpSeeWhatIsDueAndPay() {
        EventStore.Event[] made = new EventStore.Event[1];
        Host host = withEvent("Ridge walk", 50, made);
        WebPage page = openEvent(host, "Ridge walk");
        page.submit("join", Map.of("name", "Wen Li", "phone", "13800000011", "joinNum", "2"));
        assertTrue(page.text(), page.text().contains("You signed up Wen Li for Ridge walk (2 people)"));

        host.awaitTop(OrderInfoActivity.class, 10000);
        host.awaitText("￥100");
        assertTrue(host.texts().toString(), host.texts().contains("报名人员：Wen Li") && host.texts().contains("活动名称:Ridge walk"));

        host.click(R.id.okBtn);
        host.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        EventStore.Join join = EventStore.get().joins(made[0].id).get(0);
        assertEquals(0, join.payState);
        assertEquals("100.00", EventStore.get().orders().get(0).amount);

        // Paid only by the test's own call: the payment service reports the next order paid.
        EventStore.get().payNextOrder();
        PayTask.setNextResultForTest("resultStatus={9000};memo={};result={}");
        host.click(R.id.okBtn);
        host.await(() -> host.top() instanceof EventInfoActivity && join.payState == 1, 10000);
        assertEquals(1, join.payState);
        assertEquals("报名活动成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myEventsAndWhatIsDue() {
        EventStore.Event[] made = new EventStore.Event[2];
        Host host = Outdoors.signIn("13800000011", "Wen", () -> {
            made[0] = EventStore.get().addEvent(Outdoors.IID, "Ridge walk", 50, System.currentTimeMillis() + 3 * DAY);
            made[1] = EventStore.get().addEvent(Outdoors.IID, "Lake camp", 30, System.currentTimeMillis() + 5 * DAY);
        });
        Store.Role wen = Store.get().role(Store.get().accountByName("13800000011").uid, Outdoors.IID);
        SeedHelper.joinEvent(wen, made[0].id, "Wen Li", 1);
        SeedHelper.joinEvent(wen, made[1].id, "Wen Li", 2);
        EventStore.get().joins(made[0].id).get(0).payState = 1; // paid before, by the test's own call

        host.tab("Me");
        // the row answers once the profile has loaded
        host.await(() -> {
            host.top().findViewById(R.id.rl_activity).performClick();
            host.settle();
            return host.top() instanceof MyActivitiesActivityV2;
        }, 10000);
        host.awaitTop(MyActivitiesActivityV2.class, 1000);
        host.awaitText("Lake camp");
        List<String> joined = Outdoors.pageTexts(host, 0);
        List<String> toPay = Outdoors.pageTexts(host, 1);
        assertTrue(joined.toString(), joined.contains("Ridge walk") && !joined.contains("Lake camp"));
        assertTrue(toPay.toString(), toPay.contains("Lake camp") && toPay.contains("实付 ￥60.00")
                && toPay.contains("报名2人") && !toPay.contains("Ridge walk"));

        host.clickText(host.top().getString(R.string.my_activities_need_pay));
        host.tapRow("Lake camp");
        host.awaitTop(OrderInfoActivity.class, 10000);
        host.awaitText("￥60");
    }

    @Test
    public void checkInWithTheEventsCode() {
        EventStore.Event[] made = new EventStore.Event[1];
        Host host = withEvent("Ridge walk", 50, made);
        Store.Role wen = Store.get().role(Store.get().accountByName("13800000011").uid, Outdoors.IID);
        SeedHelper.joinEvent(wen, made[0].id, "Wen Li", 1);
        // the code the organiser shows at the start: the app's scheme, type 3 (check-in) and the event's check-in id
        String code = "http://www.events.example/app/page?pid=checkin&info={\"schemeName\":\"" + host.top().getPackageName()
                + "-1000\",\"type\":3,\"data\":{\"iid\":" + Outdoors.IID + ",\"checkInId\":" + made[0].checkInId + "}}";

        BarcodeCaptureActivity scanner = scan(host, code);
        host.await(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        assertEquals("Please pay for Ridge walk before you check in", ShadowToast.getTextOfLatestToast());
        assertTrue(!EventStore.get().joins(made[0].id).get(0).checkedIn);
        scanner.finish();
        host.settle();

        EventStore.get().joins(made[0].id).get(0).payState = 1; // paid, by the test's own call
        scan(host, code);
        host.await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertTrue(EventStore.get().joins(made[0].id).get(0).checkedIn);
    }

    /** The scanner opens from the Me tab's QR card and the camera reads the code. */
    static BarcodeCaptureActivity scan(Host host, String code) {
        ShadowToast.reset();
        host.backTo(com.zenvolio.app.activity.MainActivity.class);
        host.openScanner();
        BarcodeCaptureActivity scanner = host.awaitTop(BarcodeCaptureActivity.class, 10000);
        host.awaitIdle();
        scanner.barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        return scanner;
    }

    @Test
    public void whoSignedUp() {
        EventStore.Event[] made = new EventStore.Event[1];
        Host host = withEvent("Lake camp", 0, made);
        WebPage page = openEvent(host, "Lake camp");
        page.submit("join", Map.of("name", "Wen Li", "phone", "13800000011", "joinNum", "1"));
        assertTrue(page.text(), page.text().contains("You signed up Wen Li") && !page.text().contains("Due"));
        page.tapLink("Who signed up");
        host.awaitTop(ActivityActivitiyerListActivity.class, 5000);
        host.awaitText("Wen Li");
        assertTrue(host.texts().toString(), host.texts().contains("手机号码:13800000011"));
    }
}
