package com.zenvolio.app.feeds;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.app.Host;
import com.zenvolio.app.activity.FeedDetailActivity;
import com.zenvolio.app.fragment.InterestingFeedFragment;
import com.zenvolio.app880.R;
import com.zenvolio.stub.FeedStore;
import com.zenvolio.stub.Json;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedProbe2Test {
    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickText(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void probe() throws Exception {
        Host host = Host.launchToMain();
        Store.Role me = Host.createUser("walker@example.org", "secret1", "Walker");
        Store.Role ann = Host.createUser("ann@example.org", "secret1", "Ann");
        FeedStore.Feed post = FeedStore.get().addFeed(me.id, 1, Json.obj("text", "Summit at dawn"), null, me.id, false, null, "android", null);
        FeedStore.get().addComment(post, ann.id, "Lovely view", null);
        host.logIn("walker@example.org", "secret1");
        com.zenvolio.app.activity.MainActivity main = (com.zenvolio.app.activity.MainActivity) host.top();
        InterestingFeedFragment ff = (InterestingFeedFragment) main.getFragmentForTab(0);
        PullToRefreshListView ptr = ff.getView().findViewById(R.id.pull_refresh_list);
        ListView lv = ptr.getRefreshableView();
        System.out.println("LIST " + host.texts());
        lv.performItemClick(lv.getChildAt(1), 1, 0);
        FeedDetailActivity detail = host.awaitTop(FeedDetailActivity.class, 5000);
        host.awaitIdle();
        System.out.println("DETAIL " + host.texts());
        host.click(R.id.commentTv);
        host.type(R.id.etComment, "Thanks!");
        host.click(R.id.btnSend);
        host.awaitIdle();
        System.out.println("AFTER COMMENT " + host.texts() + " toast " + ShadowToast.getTextOfLatestToast());
        ListView cl = detail.findViewById(R.id.pull_refresh_list_comments);
        for (int i = 0; i < cl.getAdapter().getCount(); i++) {
            Object it = cl.getAdapter().getItem(i);
            System.out.println("  row " + i + " " + it);
        }
        host.click(R.id.likeTv);
        host.awaitIdle();
        System.out.println("AFTER LIKE " + host.texts() + " store praise " + FeedStore.get().feed(post.id).cheers + " comments " + FeedStore.get().feed(post.id).comments.size());
        detail.onBackPressed();
        host.awaitIdle();
        System.out.println("BACK " + host.top() + " " + host.texts());
    }
}
