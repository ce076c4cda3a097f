package com.zenvolio.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.Host;
import com.zenvolio.app.activity.FlashActivity;
import com.zenvolio.app.activity.GuideActivity;
import com.zenvolio.app.activity.LoginActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.TransitionImageActivity;
import com.zenvolio.app.activity.SystemSettingActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.ContactDbManager;
import com.zenvolio.app.fragment.CircleFragment;
import com.zenvolio.app.fragment.MessageFragment;
import com.zenvolio.app.util.AppStateUtil;
import com.zenvolio.app880.R;
import com.zenvolio.stub.ApiServer;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The program's start (splash, guide, guest login, login screen, main screen) and the main
 * screen's tabs, run from the launcher against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private static UserRole currentRole() {
        return AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId());
    }

    @Test
    public void firstLaunchGoesThroughTheGuideToTheMainScreenAsAGuest() {
        Host host = Host.launch();
        assertTrue(host.top() instanceof FlashActivity);
        assertTrue(host.texts().contains("Zenvolio"));
        host.finishGuide(host.awaitTop(GuideActivity.class, 10000));
        host.awaitTop(MainActivity.class, 10000);

        assertEquals(1, Store.get().allRoles().size());
        Store.Role guest = Store.get().allRoles().get(0);
        assertTrue(Store.get().account(guest.uid).guest);
        assertEquals(guest.id, (long) currentRole().getId());
        assertEquals(guest.nickname, currentRole().getNickname());
        assertTrue(AppStateUtil.isGuestMode());
        assertTrue(host.texts().containsAll(Arrays.asList("Home", "Circles", "Messages", "Me")));
        host.awaitText("你的好友一定在潜水눈‸눈"); // the guest's empty Home timeline says why
    }

    @Test
    public void laterLaunchOpensTheMainScreenAsTheStoredRole() {
        Host host = Host.signIn("13800000001", "secret1");
        long role = Store.get().accountByName("13800000001").lastUsedRole;
        int roles = Store.get().allRoles().size();

        host.relaunch();
        assertTrue(host.top() instanceof FlashActivity);
        host.awaitTop(MainActivity.class, 10000);
        host.awaitIdle();

        assertTrue(host.top() instanceof MainActivity);
        assertEquals(role, (long) currentRole().getId());
        assertEquals(roles, Store.get().allRoles().size());
        assertFalse(AppStateUtil.isGuestMode());
    }

    @Test
    public void laterLaunchWithoutASessionSignsInAsANewGuest() {
        Host host = Host.launchToMain();
        long first = currentRole().getId();
        AppApplication.setAccessToken(null); // the session is gone, as after a logout

        host.relaunch();
        host.awaitTop(MainActivity.class, 10000);

        assertEquals(2, Store.get().allRoles().size());
        Store.Role second = Store.get().allRoles().get(1);
        assertNotEquals(first, second.id);
        assertEquals(second.id, (long) currentRole().getId());
        assertEquals(second.uid, Store.get().accountByToken(AppApplication.getAccessToken()).uid);
    }

    @Test
    public void withoutASessionAndNoServerTheStartOpensTheLoginScreen() {
        Host host = Host.launchToMain();
        AppApplication.setAccessToken(null);
        ApiServer.stop();
        try {
            host.relaunch();
            host.awaitTop(LoginActivity.class, 20000);
        } finally {
            ApiServer.start();
        }
    }

    @Test
    public void aSessionTheServerEndedLeadsToTheLoginScreen() {
        Host host = Host.signIn("13800000002", "secret2");
        Store.get().revokeToken(AppApplication.getAccessToken());

        host.relaunch();
        host.awaitTop(LoginActivity.class, 20000);
    }

    @Test
    public void signingInWithFriendsOnTheServerKeepsThemAsContactsOfTheRole() throws Exception {
        Host host = Host.launchToMain();
        Store store = Store.get(); // both roles in another interest than the guest's
        Store.Role me = store.createRole(store.createAccount("13800000005", "secret5", "1", false),
                store.interest(2), "Walker", "http://images.example/avatars/walker.png", 1);
        Store.Role ann = store.createRole(store.createAccount("13800000006", "secret6", "1", false),
                store.interest(2), "Ann", "http://images.example/avatars/ann.png", 2);
        askFriend(ann, me);
        askFriend(me, ann); // the second ask makes them friends

        host.logIn("13800000005", "secret5");
        assertEquals("Ann", ContactDbManager.getInstance().getContacts(me.id).get(0).getNickename());
    }

    /** The role asks the other to be friends from its own phone (GET /v1/friends/apply). */
    private static void askFriend(Store.Role from, Store.Role to) throws java.io.IOException {
        String token;
        synchronized (Store.get()) {
            token = Store.get().issueToken(Store.get().account(from.uid));
        }
        java.net.URLConnection c = new java.net.URL("http://api.service.example/v1/friends/apply?applyId="
                + to.id + "&message=hi&token=" + token).openConnection();
        assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("\"success\":true"));
    }

    @Test
    public void tabsSwitchScreensKeepTheirFragmentsAndTheBarFollowsTheTab() {
        Host host = Host.signIn("13800000003", "secret3");
        MainActivity main = (MainActivity) host.top();
        Fragment home = main.getFragmentForTab(0);
        TextView title = main.findViewById(R.id.navigationTitle);
        assertEquals("Home", title.getText().toString());
        assertEquals(null, main.getFragmentForTab(2));

        host.clickText("Messages");
        assertTrue(main.getFragmentForTab(2) instanceof MessageFragment);
        assertTrue(home.isHidden());
        assertEquals("Messages", title.getText().toString());

        host.clickText("Home");
        assertSame(home, main.getFragmentForTab(0));
        assertFalse(home.isHidden());
        assertTrue(main.getFragmentForTab(2).isHidden());
        assertEquals("Home", title.getText().toString());

        host.clickText("Me"); // its bar's right icon opens the settings
        host.click(R.id.navigationRightIcon);
        host.awaitTop(SystemSettingActivity.class, 5000);
    }

    @Test
    public void theTappedTabShowsSelected() {
        Host host = Host.signIn("13800000003", "secret3");
        MainActivity main = (MainActivity) host.top();
        host.clickText("Messages");
        android.view.ViewGroup bar = main.findViewById(R.id.tabBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView title = bar.getChildAt(i).findViewById(R.id.tab_title);
            String name = title.getText().toString();
            assertEquals(name, name.equals("Messages"), title.isSelected());
            assertEquals(name, name.equals("Messages"), bar.getChildAt(i).createAccessibilityNodeInfo().isSelected()); // what a screen reader hears
        }
    }

    @Test
    public void aGuestOpensTheFeedTabsButLogsInForTheirOwn() {
        Host host = Host.launchToMain();
        MainActivity main = (MainActivity) host.top();

        host.clickText("Circles");
        assertTrue(main.getFragmentForTab(1) instanceof CircleFragment);
        assertTrue(main.getFragmentForTab(0).isHidden());

        host.clickText("Me");
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals(null, main.getFragmentForTab(3));
    }

    @Test
    public void switchingToAnotherRoleInTheDrawerOpensItsMainScreen() {
        Host host = Host.launchToMain();
        Store store = Store.get();
        Store.Role walker = Host.createUser("13800000004", "secret4", "Walker");
        Store.Role shooter = store.createRole(store.account(walker.uid), store.interest(2), "Shooter",
                "http://images.example/avatars/shooter.png", 2);
        Store.Interest talk = new Store.Interest(5, "Talk");
        store.addInterest(talk);
        Store.Role chatter = store.createRole(store.account(walker.uid), talk, "Chatter",
                "http://images.example/avatars/chatter.png", 1);
        store.account(walker.uid).lastUsedRole = walker.id;
        host.logIn("13800000004", "secret4");
        MainActivity first = (MainActivity) host.top();

        host.drawFrames(true); // the drawer slides open and its roles fly in while the phone draws
        host.click(R.id.navigationLeftIcon);
        host.awaitIdle();
        assertTrue(host.texts().contains("Photography"));
        host.clickText("Photography");
        host.awaitTop(TransitionImageActivity.class, 10000);
        host.await(() -> host.top() instanceof MainActivity && host.top() != first, 10000);

        assertEquals(shooter.id, (long) currentRole().getId());
        assertEquals(2L, ((MainActivity) host.top()).getBindIid());

        MainActivity second = (MainActivity) host.top(); // a second switch, from the reopened main screen
        host.click(R.id.navigationLeftIcon);
        host.clickText("Talk");
        assertTrue(host.await(() -> host.top() instanceof MainActivity && host.top() != second, 10000));
        assertEquals(chatter.id, (long) currentRole().getId());
        assertEquals(5L, ((MainActivity) host.top()).getBindIid());
    }

    @Test
    public void theThemeOfTheRolesInterestArrivesAfterSignInAndSkinsTheScreens() {
        Host host = Host.launchToMain();
        Store.get().defaultInterest().androidStyle = "trail";
        Host.createUser("13800000005", "secret5", "Walker");
        host.logIn("13800000005", "secret5");
        // the theme's colour for the app's "blue" (stubs/theme), once downloaded, unpacked and in force
        assertTrue(host.await(() -> host.top().getResources().getColor(R.color.blue) == 0xFF2E9D5A, 20000));

        assertTrue(new java.io.File(host.top().getDir("theme", 0), "trail/theme.apk").isFile());
        assertTrue(host.top().getResources().getDrawable(R.drawable.skin_tag_bg)
                instanceof android.graphics.drawable.GradientDrawable);
        assertEquals(0xFFE84A3C, host.top().getResources().getColor(R.color.red));
    }
}
