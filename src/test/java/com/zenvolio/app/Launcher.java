package com.zenvolio.app;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): Robolectric creates AppApplication from the manifest, then this
 * starts the launcher activity with the stand-ins running, lets the app run and shows each screen
 * it reaches: the activity, its visible texts and a screenshot (target/screen.png, or
 * -Dlaunch.screenshot). Each run is a fresh install, so the app shows its first-run guide; the
 * user's part there (paging to the last page and tapping it once the guide's guest login is done)
 * is played unless -Dlaunch.guide=stay, and the app goes on to the main screen.
 * Surefire leaves it out of the test run; -Dtest=Launcher runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        File screenshot = new File(System.getProperty("launch.screenshot", "target/screen.png"));
        Host host = Host.launch();
        show("Screen", host);
        long millis = Long.getLong("launch.millis", 6000L);
        host.await(() -> false, millis);
        Activity top = host.top();
        if (top instanceof com.zenvolio.app.activity.GuideActivity && !"stay".equals(System.getProperty("launch.guide"))) {
            show("Screen", host);
            File guide = new File(screenshot.getParentFile(), screenshot.getName().replaceFirst("(\\.png)?$", "-guide.png"));
            System.out.println("== Screenshot: " + host.screenshot(guide).getAbsolutePath());
            System.out.println("== The user pages to the guide's last page and taps it");
            host.finishGuide(top);
            host.await(() -> false, millis);
        }
        show("Screen reached", host);
        System.out.println("== Screenshot: " + host.screenshot(screenshot).getAbsolutePath());
    }

    private static void show(String what, Host host) {
        System.out.println("== " + what + ": " + host.top().getClass().getName());
        for (String text : host.texts()) {
            System.out.println("   " + text);
        }
    }
}
