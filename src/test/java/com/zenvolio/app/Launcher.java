package com.zenvolio.app;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): Robolectric creates AppApplication from the manifest, then this
 * starts the launcher activity with the stand-ins running, lets the app run for a while and shows
 * the screen it reaches: the activity, its visible texts and a screenshot in target/screen.png.
 * Surefire leaves it out of the test run; -Dtest=Launcher runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Host host = Host.launch();
        long millis = Long.getLong("launch.millis", 6000L);
        host.await(() -> false, millis);
        Activity top = host.top();
        System.out.println("== Screen reached: " + top.getClass().getName());
        for (String text : host.texts()) {
            System.out.println("   " + text);
        }
        System.out.println("== Screenshot: " + host.screenshot(new File(System.getProperty("launch.screenshot", "target/screen.png"))).getAbsolutePath());
    }
}
