package com.zenvolio.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvarel.api.domain.ArticleModule;
import com.garvarel.api.domain.Avatar;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.Host;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HistoryAccount;
import com.zenvolio.app.database.bean.RoleNewsCount;
import com.zenvolio.app.database.manager.AccountDbManager;
import com.zenvolio.app.database.manager.HistoryAccountManager;
import com.zenvolio.app.database.manager.LocalAvatarManager;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.TabBottomTool;
import com.zenvolio.app880.R;
import com.zenvolio.stub.AccountEndpoints;
import com.zenvolio.stub.Json;
import com.zenvolio.stub.Store;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.stub.FeedStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the start rests on: the role cache and role switching of AppApplication, the database
 * managers that keep the session, and the config that the splash fetches and merges into the
 * roles.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /** A signed-in user with a role in the app's interest (Walker, last used) and one in Photography (Shooter). */
    private static Host twoRoles(String loginName) {
        Host host = Host.launchToMain();
        Store store = Store.get();
        Store.Role walker = Host.createUser(loginName, "secret1", "Walker" + loginName);
        store.createRole(store.account(walker.uid), store.interest(2), "Shooter" + loginName,
                "http://images.example/avatars/shooter.png", 2);
        store.account(walker.uid).lastUsedRole = walker.id;
        host.logIn(loginName, "secret1");
        return host;
    }

    /** The role as the app reads it from the stand-in's answer. */
    private static UserRole asApp(Store.Role role) {
        return JsonUtils.fromJson(Json.GSON.toJson(AccountEndpoints.roleJson(role)), UserRole.class);
    }

    /** Drops the role cache as a new session does, so the next read comes from the database. */
    private static List<UserRole> storedRoles() {
        AppApplication.setAccessToken(AppApplication.getAccessToken());
        return AppApplication.getRoles();
    }

    private static List<String> nicknames(List<UserRole> roles) {
        List<String> names = new ArrayList<>();
        for (UserRole role : roles) {
            names.add(role.getNickname());
        }
        return names;
    }

    @Test
    public void switchingRolesPutsTheCurrentFirstAndKeepsNewRolesStored() {
        twoRoles("13900000001");
        UserRole walker = AppApplication.getRoles().get(0);
        UserRole shooter = AppApplication.getRoles().get(1);
        assertEquals("Walker13900000001", walker.getNickname());

        AppApplication.switchRole(shooter, false);
        assertEquals(2L, AppApplication.getCurrentInterestId());
        assertEquals((long) shooter.getId(), PreferenceUtil.getLong("current_role_id", 0));
        assertEquals(shooter.getId(), AppApplication.getRoles().get(0).getId());

        Store store = Store.get();
        Store.Interest talk = new Store.Interest(5, "Talk");
        store.addInterest(talk);
        Store.Role chatter = store.createRole(store.account(store.role(walker.getId()).uid), talk, "Chatter",
                "http://images.example/c.png", 1);
        AppApplication.switchRole(asApp(chatter), false);
        assertEquals(Arrays.asList("Chatter", "Walker13900000001", "Shooter13900000001"), nicknames(storedRoles()));

        AppApplication.switchRole(null, false);
        assertEquals(1000L, AppApplication.getCurrentInterestId());
        assertEquals(0L, PreferenceUtil.getLong("current_role_id", -1));
        assertEquals(walker.getId(), AppApplication.getCurrentUserRole(1000L).getId());
    }

    @Test
    public void aSwitchWritesAKnownRoleOnlyWhenAskedTo() {
        twoRoles("13900000002");
        UserRole renamed = JsonUtils.fromJson(JsonUtils.toJson(AppApplication.getRoles().get(1)), UserRole.class);
        renamed.setNickname("Renamed");

        AppApplication.switchRole(renamed, false);
        assertEquals("Shooter13900000002", AppApplication.getRoleById(renamed.getId()).getNickname());
        assertEquals("Shooter13900000002", storedRoles().get(0).getNickname());

        AppApplication.switchRole(renamed, true);
        assertEquals("Renamed", AppApplication.getRoleById(renamed.getId()).getNickname());
        assertEquals("Renamed", storedRoles().get(0).getNickname());
    }

    @Test
    public void theDatabaseKeepsTheLoginsNewestFirstAndTheAvatarsPerUser() {
        Host host = Host.signIn("13900000003", "secret3");
        Store.Role first = Store.get().role(Store.get().accountByName("13900000003").lastUsedRole);
        long firstUid = first.uid;
        Host.createUser("13900000004", "secret4", "Second");
        host.tab("Me"); // the first logs out in the settings, the second logs in
        host.click(R.id.navigationRightIcon);
        host.click(R.id.exit);
        host.clickText("退出");
        host.logIn("13900000004", "secret4");

        List<HistoryAccount> history = HistoryAccountManager.getHistoryAccounts(null);
        assertEquals(Arrays.asList("13900000004", "13900000003"),
                Arrays.asList(history.get(0).getPhone(), history.get(1).getPhone()));
        assertEquals("secret3", history.get(1).getPwd());
        assertEquals(first.imgPath, history.get(1).getUserImg());

        List<Avatar> avatars = LocalAvatarManager.getAvatars(AppApplication.getLoginUserId());
        assertEquals(1, avatars.size());
        assertEquals("Second", avatars.get(0).getNickname());
        assertTrue(LocalAvatarManager.getAvatars(firstUid).isEmpty());

        RoleNewsCount count = new RoleNewsCount();
        count.setRoleId(avatars.get(0).getId());
        count.setCount(3);
        count.setChatCount(1);
        AccountDbManager.saveRoleNewsCount(count);
        assertEquals(3, (int) AccountDbManager.getRoleNewsCount(avatars.get(0).getId()).getCount());
        assertNull(AccountDbManager.getRoleNewsCount(first.id));
    }

    private static List<String> tabs(Host host) {
        TabBottomTool bar = host.top().findViewById(R.id.tabBar);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            names.add(((TabBottomTool.TabChildView) bar.getChildAt(i)).getName());
        }
        return names;
    }

    @Test
    public void aChangedCatalogueReachesTheRolesOnTheNextStartAndAnUnchangedOneIsNotFetchedAgain() {
        Host host = Host.signIn("13900000005", "secret5");
        Store store = Store.get();
        Store.Interest hiking = store.interest(1000);
        hiking.menu.clear();
        hiking.menu.addAll(Arrays.asList(new Store.MenuItem(0, 1, "Home", 0),
                new Store.MenuItem(1, 5, "Friends", 0), new Store.MenuItem(2, 4, "Me", 0)));
        hiking.modules.add(new Store.Module(3, "Camps", 1, "camp", Arrays.asList("Tent")));
        store.addInterest(hiking);

        host.relaunch();
        host.awaitTop(MainActivity.class, 10000);
        assertEquals(Arrays.asList("Home", "Friends", "Me"), tabs(host));
        List<ArticleModule> modules = AppApplication.getCurrentUserRole(1000L).getInterest().getModules();
        assertEquals("Camps", modules.get(modules.size() - 1).getModuleName());
        assertEquals(Arrays.asList("Tent"), modules.get(modules.size() - 1).getTags());

        hiking.menu.add(new Store.MenuItem(3, 7, "Shop", 0)); // the catalogue's timestamp stays
        host.relaunch();
        host.awaitTop(MainActivity.class, 10000);
        assertEquals(Arrays.asList("Home", "Friends", "Me"), tabs(host));
    }

    /** A post of the role's own, put on the stand-in as its other phone would post it. */
    private static void post(Store.Role role, String text) {
        FeedStore.get().addFeed(role.id, 1, Json.obj("text", text), null, role.id, false, null, "android", null);
    }

    @Test
    public void pullingAListDownReloadsItWhetherEmptyOrShowingRows() {
        Host host = Host.signIn("13900000006", "secret6");
        Store.Role me = Store.get().role(Store.get().accountByName("13900000006").lastUsedRole);
        PullToRefreshListView list = ((MainActivity) host.top()).getFragmentForTab(0).getView()
                .findViewById(R.id.pull_refresh_list);
        for (int i = 1; i <= 8; i++) {
            post(me, "Walk " + i);
        }
        host.swipe(list, 5, 600);
        assertTrue(host.texts().toString(), host.texts().contains("Walk 8"));

        list.getRefreshableView().scrollListBy(300); // the user reads on and comes back to the top
        list.getRefreshableView().scrollListBy(-300);
        post(me, "Walk 9");
        host.swipe(list, 5, 600);
        assertTrue(host.texts().toString(), host.texts().contains("Walk 9"));
    }

    @Test
    public void aThemeArchiveUnpacksEachFileUnderItsOwnChineseName() throws Exception {
        java.io.File dir = java.nio.file.Files.createTempDirectory("themes").toFile();
        java.io.File zip = new java.io.File(dir, "themes.zip");
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(zip))) {
            for (String style : new String[] {"山径", "海边"}) {
                out.putNextEntry(new java.util.zip.ZipEntry(style + "/theme.apk"));
                out.write(style.getBytes("UTF-8"));
            }
        }
        com.zenvolio.app.util.ZipUtil.unzip(zip, dir.getPath());
        for (String style : new String[] {"山径", "海边"}) {
            assertEquals(style, new String(java.nio.file.Files.readAllBytes(
                    new java.io.File(dir, style + "/theme.apk").toPath()), "UTF-8"));
        }
    }
}
