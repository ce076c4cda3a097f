package com.zenvolio.app.events;

import com.zenvolio.app.Host;
import com.zenvolio.app880.R;
import com.zenvolio.stub.EventStore;
import com.zenvolio.stub.NoteStore;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPage.Recorder.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ProbeEventsTest {

    @Test
    public void probe() {
        Host host = Outdoors.signIn("13800000011", "Wen", () -> {
            Store.Role ada = Outdoors.otherUser("13900000022", "Ada");
            SeedHelper.mate(ada, "Sunday ride", "Old bridge");
            SeedHelper.mate(ada, "Night walk", "Park");
            SeedHelper.post(ada, "https://api.service.example/v1/mate/getList", "queryKey", "ride");
            SeedHelper.post(ada, "https://api.service.example/v1/mate/getList", "queryKey", "ride");
            SeedHelper.post(ada, "https://api.service.example/v1/mate/getList", "queryKey", "walk");
        });
        android.content.Intent intent = new android.content.Intent(host.top(), com.zenvolio.app.activity.outdoors.OutdoorSearchActivity.class);
        intent.putExtra("id", Outdoors.MATES);
        host.top().startActivity(intent);
        host.settle();
        host.await(() -> false, 2000);
        System.out.println("SEARCH " + host.top().getClass().getSimpleName() + " " + host.texts());
        Outdoors.tapText(host, "Get-togethers");
        host.await(() -> false, 2000);
        System.out.println("SEARCH2 " + host.texts());
        Outdoors.tapText(host, "ride");
        host.await(() -> false, 2000);
        System.out.println("SEARCH3 " + host.texts());
    }
}
