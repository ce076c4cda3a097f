package com.zenvolio.app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.ChooseConversationActivity;
import com.zenvolio.app.activity.InfoPageActivity;
import com.zenvolio.app.activity.WebActivity;
import com.zenvolio.app.view.BannerView;
import com.zenvolio.app880.R;
import com.zenvolio.stub.EventStore;
import com.zenvolio.stub.Store;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Web pages open in the app's web views, and their bridge calls reach the app's handlers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPage.Recorder.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPageJobsTest {

    @Test
    public void bannerPageWithAppInfoAndShare() throws Exception {
        Host host = Outdoors.signIn("13800000011", "Wen", () -> {
            EventStore.Event e = EventStore.get().addEvent(Outdoors.IID, "Ridge walk", 50, System.currentTimeMillis() + 86400000L);
            e.shareDesc = "Come along on Sunday";
            // the operator's banner over the events opens the event's news page (operate action 2)
            EventStore.get().addBanner(Outdoors.IID, Outdoors.EVENTS, "News", "http://images.example/banners/news.png",
                    "{\"aid\":2,\"p\":\"https://www.portal.example/app/page?pid=news&aid=" + e.id + "\"}");
        });
        host.tab("Outdoors");
        host.awaitText("Ridge walk");
        android.support.v4.view.ViewPager banners = Host.find(host.top().getWindow().getDecorView(), BannerView.class)
                .findViewById(R.id.adv_pager);
        banners.getChildAt(0).performClick();
        WebActivity web = host.awaitTop(WebActivity.class, 5000);

        WebPage page = WebPage.open(host, web.findViewById(R.id.webView));
        assertTrue(page.text(), page.text().contains("Come along on Sunday"));
        assertTrue(host.texts().contains("Ridge walk"));
        JSONObject appInfo = new JSONObject(page.answers.get("getAppInfo")).getJSONObject("appInfo");
        assertEquals("android", appInfo.getString("os"));
        assertEquals(host.top().getPackageManager().getPackageInfo(host.top().getPackageName(), 0).versionName,
                appInfo.getString("version"));

        page.tapButton("Share (finger)");
        host.awaitTop(ChooseConversationActivity.class, 5000);
    }

    @Test
    public void communityPageOpensAModule() throws Exception {
        Host host = Outdoors.signIn("13800000011", "Wen", null);
        host.tab("Outdoors");
        host.clickText("Our page");
        host.awaitIdle();
        WebPage page = WebPage.open(host, Host.find(host.top().getWindow().getDecorView(), WebView.class));
        assertTrue(page.text(), page.text().contains("Hikes, trips and notes from the trail")
                && page.text().contains("Get-togethers") && !page.text().contains("Our page"));
        Store.Role wen = Store.get().role(Store.get().accountByName("13800000011").uid, Outdoors.IID);
        assertEquals(wen.id, new JSONObject(page.answers.get("getUserInfo")).getJSONObject("userInfo").getLong("rid"));

        page.tapLink("Notes");
        InfoPageActivity module = host.awaitTop(InfoPageActivity.class, 5000);
        assertEquals("Notes", ((android.widget.TextView) module.findViewById(R.id.navigationTitle)).getText().toString());
    }
}
