package com.zenvolio.app.circles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.CircleAllMembersActivity;
import com.zenvolio.app.activity.CircleDetailsActivity;
import com.zenvolio.app.activity.CircleMemberForbidTimeActivity;
import com.zenvolio.app.activity.CircleMembersActivity;
import com.zenvolio.app.activity.CircleSettingForbidActivity;
import com.zenvolio.app880.R;
import com.zenvolio.stub.ClubStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the circle jobs rest on, as a manager meets them: whom a manager may remove and
 * silence, the silence periods offered and shown, and what the circle search makes of its input.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleRulesTest {

    static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void aManagerManagesMembersOnly() {
        Peer[] bob = new Peer[1];
        Peer[] dan = new Peer[1];
        long[] cid = new long[1];
        Host host = Circles.signIn("Ann", "13800000001", ann -> {
            bob[0] = Peer.of("Bob", "13800000002", 1);
            cid[0] = bob[0].createCircle("Ridgeway", 31.2310, 121.4740);
            bob[0].setJoinType(cid[0], ClubStore.JOIN_FREE);
            ann.join(cid[0]);
            Peer.of("Cara", "13800000003", 2).join(cid[0]);
            dan[0] = Peer.of("Dan", "13800000004", 1);
            dan[0].join(cid[0]);
            bob[0].post(Peer.CLUBAPP + "club/members/update", "cid", cid[0], "modifyRid", ann.role.id, "clubRole", 2);
            bob[0].post(Peer.SERVICE + "silence/add", "cid", cid[0], "modifyRid", dan[0].role.id,
                    "waitTime", DAY + 2 * 60 * 60 * 1000L + 30 * 60 * 1000L);
        });
        CircleJobsTest.openMyCircle(host, "Ridgeway");
        host.click(R.id.member_ll_parent);
        host.awaitTop(CircleMembersActivity.class, 10000);
        host.awaitText("Dan");
        assertEquals(View.GONE, kickButton(host, "Bob"));
        assertEquals(View.GONE, kickButton(host, "Ann"));
        assertEquals(View.VISIBLE, kickButton(host, "Cara"));
        host.top().onBackPressed();
        host.settle();

        host.click(R.id.navigationRightIcon);
        host.awaitTop(CircleDetailsActivity.class, 10000);
        assertEquals(View.GONE, host.top().findViewById(R.id.ll_set_manager).getVisibility());
        host.click(R.id.ll_set_forbid);
        host.awaitTop(CircleSettingForbidActivity.class, 10000);
        host.awaitText("1天2小时30分钟后解除禁言");
        host.click(R.id.ll_one_forbid);
        host.awaitTop(CircleAllMembersActivity.class, 10000);
        host.tapRow("Bob");
        assertEquals("Bob是创建者，你没有权限对他禁言", ShadowToast.getTextOfLatestToast());
        host.tapRow("Ann");
        assertEquals("不能对自己禁言", ShadowToast.getTextOfLatestToast());
        host.tapRow("Cara");
        host.awaitTop(CircleMemberForbidTimeActivity.class, 10000);

        host.click(R.id.ll_custom);
        host.click(R.id.ok);
        host.click(R.id.ok_time);
        assertEquals(host.top().getString(R.string.silence_time_empty), ShadowToast.getTextOfLatestToast());
        host.click(R.id.ll_tw_hour);
        host.click(R.id.ok_time);
        host.awaitTop(CircleSettingForbidActivity.class, 10000);
        host.awaitText("Cara");
        ClubStore.Silence s = CircleJobsTest.silence(ClubStore.get().club(cid[0]), Circles.role("13800000003").id);
        assertEquals(12 * 60 * 60 * 1000L, s.waitTime);
    }

    static int kickButton(Host host, String name) {
        View row = Host.find(host.top().getWindow().getDecorView(), name);
        while (row.findViewById(R.id.kick_tv) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.kick_tv).getVisibility();
    }

    @Test
    public void circleSearchIgnoresSpacesAndCaseAndClearsOnEmpty() {
        Host host = Circles.signIn("Ann", "13800000001", ann -> {
            Peer bob = Peer.of("Bob", "13800000002", 1);
            bob.createCircle("Ridgeway", 31.2310, 121.4740);
            bob.createCircle("Lake Loop", 31.2320, 121.4750);
        });
        Circles.openCircleSearch(host);
        host.type(R.id.insert_search_et, " RID ge ");
        host.awaitText("Ridgeway");
        assertFalse(host.texts().contains("Lake Loop"));
        host.click(R.id.clear_iv);
        host.awaitIdle();
        assertFalse(host.texts().contains("Ridgeway"));
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.insert_search_tv).getVisibility());
    }
}
