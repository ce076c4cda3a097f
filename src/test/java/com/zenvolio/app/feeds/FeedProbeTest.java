package com.zenvolio.app.feeds;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.app.Host;
import com.zenvolio.app.fragment.InterestingFeedFragment;
import com.zenvolio.stub.FeedStore;
import com.zenvolio.stub.Json;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedProbeTest {
    static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        System.out.print("drag " + v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0)));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        System.out.println(" " + v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, toY, 0)));
    }

    @Test
    public void probe() throws Exception {
        Host host = Host.launchToMain();
        Store.Role me = Host.createUser("walker@example.org", "secret1", "Walker");
        for (int i = 1; i <= 12; i++) {
            FeedStore.get().addFeed(me.id, 1, Json.obj("text", "post " + i), null, me.id, false, null, "android", null);
        }
        host.logIn("walker@example.org", "secret1");
        com.zenvolio.app.activity.MainActivity main = (com.zenvolio.app.activity.MainActivity) host.top();
        InterestingFeedFragment ff = (InterestingFeedFragment) main.getFragmentForTab(0);
        PullToRefreshListView ptr = ff.getView().findViewById(com.zenvolio.app880.R.id.pull_refresh_list);
        ListView lv = ptr.getRefreshableView();
        System.out.println("COUNT " + lv.getCount() + " first " + lv.getFirstVisiblePosition() + " " + host.texts());
        for (int i = 0; i < 8; i++) { drag(lv, 300, 20); host.await(() -> false, 300); System.out.println("  first " + lv.getFirstVisiblePosition() + "/" + lv.getCount()); }
        host.await(() -> false, 2000);
        System.out.println("COUNT " + lv.getCount() + " first " + lv.getFirstVisiblePosition() + " " + host.texts());
        for (int i = 0; i < 8; i++) { drag(lv, 300, 20); host.await(() -> false, 300); }
        System.out.println("COUNT " + lv.getCount() + " first " + lv.getFirstVisiblePosition() + " " + host.texts());
    }
}
