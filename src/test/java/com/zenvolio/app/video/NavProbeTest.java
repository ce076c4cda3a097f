package com.zenvolio.app.video;

import com.zenvolio.app.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavProbeTest {
    @Test
    public void nav() throws Exception {
        Host host = Host.signIn("rec@example.com", "secret1");
        System.out.println("MAIN " + host.texts());
        Screens.tap(host, "Me");
        host.awaitIdle();
        System.out.println("ME " + host.top() + host.texts());
    }
}
