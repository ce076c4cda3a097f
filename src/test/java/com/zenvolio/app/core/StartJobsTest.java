package com.zenvolio.app.core;

import static org.junit.Assert.assertTrue;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void firstRunReachesMain() {
        Host host = Host.launchToMain();
        System.out.println("MAIN " + host.texts());
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void signIn() {
        Host host = Host.signIn("13800000001", "secret1");
        System.out.println("SIGNED " + host.texts());
        assertTrue(host.top() instanceof MainActivity);
    }
}
