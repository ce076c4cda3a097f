/*
 * Holds process-wide login state in static fields: the access token, login user id, current
 * interest id, cached avatars and roles, and lazily opened database sessions. Most values load on
 * first read from preferences or the account database, and changes are written back to them. Each
 * read through getRoles reorders the role list so the current interest's role comes first, and
 * most role methods are synchronized on the class. onCreate sets the context that the static
 * methods read, so they depend on it having run. The methods near the end only forward to the
 * others.
 */
package com.zenvolio.app.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.request.target.ViewTarget;
import com.squareup.picasso.Picasso;
import com.garvarel.api.domain.Avatar;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.activity.LoginActivity;
import com.zenvolio.app.activity.shopping.signin.GuideViewActivity;
import com.zenvolio.app.database.dao.DaoMaster;
import com.zenvolio.app.database.dao.DaoSession;
import com.zenvolio.app.database.dao.SchemaOpenHelper;
import com.zenvolio.app.database.dao.UpgradeOpenHelper;
import com.zenvolio.app.database.manager.AccountDbManager;
import com.zenvolio.app.database.manager.LocalAvatarManager;
import com.zenvolio.app.login.WeiboShareHelper;
import com.zenvolio.app.network.restful.RequestManager;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.theme.ThemeLoader;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;
import com.talvevik.android.env.EnvResManager;
import com.talvevik.android.env.impl.SharedPrefSetup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppApplication extends MultiDexApplication {

    private static DaoMaster userDatabase;//用户DaoMaster

    private static DaoMaster globalDatabase;//全局DaoMaster

    private static DaoSession userDaoSession;

    private static DaoSession globalDaoSession;

    private static Context appContext;

    /**
     * Null means not yet read from the "login_token" preference.
     */
    private static String accessToken;

    /**
     * Zero means not yet read from the "login_userid" preference.
     */
    private static long loginUserId;

    /**
     * Zero means unset; the getter then falls back to the company interest.
     */
    private static long currentInterestId;

    private static List<Avatar> avatars;

    /**
     * Null means not loaded; once loaded it is the live list handed to callers.
     */
    private static List<UserRole> roles;

    private static int skinType;

    public static String gateAction = "gate.finger.press";

    public static boolean debugEnabled = false;

    private Picasso imageLoader;

    /**
     * While the field is 0, each read asks for the company interest id; if that is also 0, the
     * lookup repeats on every call.
     */
    public static long getCurrentInterestId() {
        if (currentInterestId == 0) {
            currentInterestId = CommonUtils.getCompanyInterestId(appContext);
        }
        return currentInterestId;
    }

    /**
     * The context must belong to this application, whose loader is created in onCreate.
     */
    public static Picasso getImageLoader(Context context) {
        return ((AppApplication) context.getApplicationContext()).imageLoader;
    }

    /**
     * Matches the exact interest name and returns the first hit, or null when none matches or no
     * roles are stored.
     */
    public static synchronized UserRole getRoleByInterestName(String interestName) {
        roles = getRoles();
        if (roles != null) {
            for (int i = 0; i < roles.size(); i++) {
                if (roles.get(i).getInterestName().equals(interestName)) {
                    return roles.get(i);
                }
            }
        }
        return null;
    }

    public static void setSkinType(int skinType) {
        AppApplication.skinType = skinType;
    }

    public static void setCurrentInterestId(long currentInterestId) {
        AppApplication.currentInterestId = currentInterestId;
    }

    /**
     * Company type "15" opens the guide screen and any other type opens the login screen. Both get
     * extra "from" set to 2 when launched by redirect and 3 otherwise.
     */
    public static void launchLoginPage(Context context, UserRole loginRole, boolean isLaunchFromRedirect) {
        Intent intent;
        if (TextUtils.equals(context.getString(R.string.company_type), "15")) {
            intent = new Intent(context, GuideViewActivity.class);
            if (isLaunchFromRedirect)
                intent.putExtra("from", 2);
            else
                intent.putExtra("from", 3);
        } else {
            intent = new Intent(context, LoginActivity.class);
            if (isLaunchFromRedirect)
                intent.putExtra("from", 2);
            else
                intent.putExtra("from", 3);
        }

        // A context that is not an activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Replaces the cached copy in place, then writes the role to the account database.
     */
    public static synchronized void updateRole(UserRole role) {
        replaceRole(role);
        AccountDbManager.updateUserRole(role);
    }

    /**
     * A null role sets the stored current role id to 0 and resets the interest to the company one,
     * leaving the list as it is. Otherwise the role's interest becomes current and its id is
     * stored. A role whose id is already cached is saved only when saveToDb is true, while a new
     * id is appended and saved.
     */
    public static synchronized void switchRole(UserRole role, boolean saveToDb) {
        if (role == null) {
            PreferenceUtil.putLong("current_role_id", 0L);
            setCurrentInterestId(CommonUtils.getCompanyInterestId(appContext));
            return;
        }
        setCurrentInterestId(role.getInterestId());
        PreferenceUtil.putLong("current_role_id", role.getId());
        List<UserRole> userRoles = getRoles();
        boolean isExist = false;
        for (int i = 0; i < userRoles.size(); i++) {
            UserRole element = userRoles.get(i);
            if (role.getId().longValue() == element.getId().longValue()) {
                isExist = true;
                break;
            }
        }
        if (isExist) {
            if (saveToDb)
                updateRole(role);
        } else {
            addRole(role);
        }
    }

    public static void refreshSkin(boolean isSkinValid) {
        // An invalid skin applies an empty path together with a checker that reports every skin as
        // invalid.
        if (isSkinValid) {
            applySkin(ThemeLoader.getCurrentThemePath(), true);
        } else {
            applySkin("", false);
        }
    }

    private static void applySkin(final String customStorageRoot, final boolean valid) {
        // The path is written into the setup before the setup is handed to the resource manager,
        // and the checker is set last.
        final SharedPrefSetup sharedPrefSetup = SharedPrefSetup.getGlobal();
        sharedPrefSetup.setSkinPath(appContext, customStorageRoot);
        EnvResManager.getGlobal().setEnvSetup(sharedPrefSetup);
        EnvResManager.getGlobal().setSkinChecker(new SkinValidityChecker(valid));
    }

    public static int getSkinType() {
        return skinType;
    }

    /**
     * A null list only empties the cache, so the next lookup reloads stored avatars; a non-null
     * list is also persisted.
     */
    public static synchronized void setAvatars(List<Avatar> avs) {
        avatars = avs;
        if (avatars != null) {
            LocalAvatarManager.saveAvatars(avatars);
        }
    }

    /**
     * A null or empty cache is reloaded from local storage for the login user before searching;
     * returns null when no avatar has the interest id.
     */
    public static synchronized Avatar getAvatarByInterestId(long interestId) {
        if (avatars == null || avatars.size() == 0) {
            avatars = LocalAvatarManager.getAvatars(getLoginUserId());
        }
        if (avatars != null) {
            Iterator<Avatar> iterator = avatars.iterator();
            while (iterator.hasNext()) {
                Avatar av = iterator.next();
                if (av.getInterestId() == interestId) {
                    return av;
                }
            }
        }
        return null;
    }

    /**
     * The file is named after the login user id, so user 42 opens "42_finger.db"; it stays cached
     * until setLoginUserId clears it.
     */
    private static DaoMaster getUserDatabase(Context context) {
        if (null == userDatabase) {
            SchemaOpenHelper checkOpenHelper = new UpgradeOpenHelper(context, getLoginUserId() + "_finger.db", null);
            userDatabase = new DaoMaster(checkOpenHelper.getWritableDatabase());
        }
        return userDatabase;
    }

    private static DaoMaster getGlobalDatabase(Context context) {
        if (null == globalDatabase) {
            SchemaOpenHelper upgradeOpenHelper = new UpgradeOpenHelper(context, "global_finger.db", null);
            globalDatabase = new DaoMaster(upgradeOpenHelper.getWritableDatabase());
        }
        return globalDatabase;
    }

    /**
     * The session belongs to the database of whoever was logged in at first call; setLoginUserId
     * drops both so the next call opens the new user's file.
     */
    public static synchronized DaoSession getUserDaoSession() {
        if (userDaoSession == null) {
            if (userDatabase == null) {
                userDatabase = getUserDatabase(AppApplication.getAppContext());
            }
            userDaoSession = userDatabase.newSession();
        }
        return userDaoSession;
    }

    public static synchronized DaoSession getGlobalDaoSession() {
        if (globalDaoSession == null) {
            if (globalDatabase == null) {
                globalDatabase = getGlobalDatabase(AppApplication.getAppContext());
            }
            globalDaoSession = globalDatabase.newSession();
        }
        return globalDaoSession;
    }

    /**
     * The replacement keeps the old role's position; nothing happens when the cache is not loaded
     * or no cached role has the same id.
     */
    public static synchronized void replaceRole(UserRole role) {
        if (roles == null) {
            return;
        }
        for (int i = 0; i < roles.size(); i++) {
            if (roles.get(i).getId().longValue() == role.getId().longValue()) {
                roles.remove(i);
                roles.add(i, role);
                break;
            }
        }
    }

    /**
     * With saveRole true, the whole cached list is persisted, and saveRoles moves the current role
     * first. With false, the list is only reordered in memory.
     */
    public static synchronized void setCurrentRole(UserRole role, boolean saveRole) {
        switchRole(role, false);
        if (saveRole)
            saveRoles(roles);
        else
            moveCurrentRoleFirst(roles);
    }

    public static void saveCurrentRole(UserRole role) {
        switchRole(role, true);
    }

    /**
     * The cached login user id and roles are cleared, so both reload from preferences and the
     * database on the next read. A null token also clears the stored bind phone.
     */
    public static synchronized void setAccessToken(String accessToken) {
        MessageService.closeClient("setAccessToken");
        if (accessToken == null) {
            PreferenceUtil.putString("account_bind_phone", null);
        }
        PreferenceUtil.putString("login_token", accessToken);
        AppApplication.accessToken = accessToken;
        AppApplication.loginUserId = 0;
        roles = null;
    }

    public static synchronized UserRole getRoleById(long id) {
        roles = getRoles();
        if (roles != null) {
            for (int i = 0; i < roles.size(); i++) {
                if (roles.get(i).getId() == id) {
                    return roles.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Moves the first role with the current interest id to index 0, so [A,B,C] with B current
     * becomes [B,A,C]. It returns early when that role or its interest is missing.
     */
    private static synchronized void moveCurrentRoleFirst(List<UserRole> roles) {
        if (roles == null || getCurrentUserRole(AppApplication.getCurrentInterestId()) == null || getCurrentUserRole(AppApplication.getCurrentInterestId()).getInterest() == null) {
            return;
        }
        for (int i = 0; i < roles.size(); i++) {
            if (roles.get(i).getInterestId().equals(getCurrentUserRole(AppApplication.getCurrentInterestId()).getInterestId())) {
                if (i != 0) {
                    UserRole role = roles.get(i);
                    roles.remove(i);
                    roles.add(0, role);
                }
                break;
            }
        }
    }

    /**
     * Needs a current role; getCurrentUserRole returns null when none matches the current
     * interest.
     */
    public static Avatar getCurrentAvatar() {
        return getAvatarByInterestId(getCurrentUserRole(AppApplication.getCurrentInterestId()).getInterestId());
    }

    public static synchronized UserRole getRoleByInterest(long interestId) {
        List<UserRole> roles = getRoles();
        if (roles != null) {
            for (int i = 0; i < roles.size(); i++) {
                UserRole role = roles.get(i);
                if (interestId == role.getInterestId()) return role;
            }
        }
        return null;
    }

    /**
     * Returns 0 when no cached role has the interest.
     */
    public static synchronized long getRoleIdByInterestId(long interestId) {
        List<UserRole> roles = getRoles();
        if (roles != null) {
            for (int i = 0; i < roles.size(); i++) {
                UserRole role = roles.get(i);
                if (interestId == role.getInterestId())
                    return role.getId();
            }
        }
        return 0;
    }

    /**
     * The first call loads from the account database, and every call moves the current role first.
     * The live cached list is returned, so changes by callers change the cache.
     */
    public static synchronized List<UserRole> getRoles() {
        if (roles == null) {
            roles = new ArrayList<>();
            roles.addAll(AccountDbManager.getUserRoles());
        }
        moveCurrentRoleFirst(roles);
        return roles;
    }

    /**
     * A null list empties and drops the cache so the next read reloads from the database. Another
     * list is copied into the cached list in place, so holders of the cache see the new roles. The
     * given list is reordered, then persisted.
     */
    public static synchronized void saveRoles(List<UserRole> rs) {
        roles = getRoles();
        moveCurrentRoleFirst(rs);
        if (rs == null) {
            roles.clear();
            roles = null;
        } else {
            if (roles != rs) {
                roles.clear();
                roles.addAll(rs);
            }
        }
        AccountDbManager.saveUserRoleList(rs);
    }

    /**
     * getRoles always returns a list, so the role is appended to the cache and then saved.
     */
    public static synchronized void addRole(UserRole role) {
        roles = getRoles();
        if (roles != null) {
            roles.add(role);
        }
        AccountDbManager.saveUserRole(role);
    }

    /**
     * The append is skipped when ms is the cache itself, which would double its entries; each role
     * is then saved one by one.
     */
    public static synchronized void addRoles(List<UserRole> ms) {
        roles = getRoles();
        if (roles != null && ms != null && roles != ms) {
            roles.addAll(ms);
        }
        if (ms != null) {
            for (int i = 0; i < ms.size(); i++) {
                AccountDbManager.saveUserRole(ms.get(i));
            }
        }
    }

    /**
     * Zero triggers a read of the stored id, which itself defaults to 0 when none is stored.
     */
    public static synchronized Long getLoginUserId() {
        if (loginUserId == 0) {
            loginUserId = PreferenceUtil.getLong("login_userid", 0);
        }
        return loginUserId;
    }

    /**
     * The cached user database and session are dropped first because their file name comes from
     * this id.
     */
    public static synchronized void setLoginUserId(long loginUserId) {
        userDatabase = null;
        userDaoSession = null;
        AppApplication.loginUserId = loginUserId;
        PreferenceUtil.putLong("login_userid", loginUserId);
    }

    public static synchronized String getAccessToken() {
        if (accessToken == null) {
            accessToken = PreferenceUtil.getString("login_token", null);
        }
        return accessToken;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Scans through getRoleList instead of getRoles: getRoles calls moveCurrentRoleFirst, which
     * calls this method, so using it would recurse without end. Returns null and logs when no role
     * has the interest id.
     */
    public static synchronized UserRole getCurrentUserRole(long interestId) {
        UserRole currentRole = null;
        List<UserRole> roles = getRoleList();
        for (int i = 0; i < roles.size(); i++) {
            currentRole = roles.get(i);
            if (interestId == currentRole.getInterestId()) {
                break;
            } else {
                currentRole = null;
            }
        }
        if (currentRole == null) {
            com.zenvolio.app.util.LogHelper.log("Application getCurrentUserRole", "currentUserRole is null");
        }
        return currentRole;
    }

    /**
     * The same lazy load as getRoles, but without reordering.
     */
    private static synchronized List<UserRole> getRoleList() {
        if (roles == null) {
            roles = new ArrayList<>();
            roles.addAll(AccountDbManager.getUserRoles());
        }
        return roles;
    }

    // The callers name the same state in other words too; these forward to the methods above.

    private static AppApplication instance;
    /**
     * Set once the Glide tag id is registered so onCreate does it at most once a process.
     */
    private static boolean glideTagIdSet;

    /**
     * Null until onCreate has run.
     */
    public static AppApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    public static Long getCurrentUserId() {
        return getLoginUserId();
    }

    public static void saveUserId(long userId) {
        setLoginUserId(userId);
    }

    public static String getToken() {
        return getAccessToken();
    }

    /**
     * The access token of the logged-in user (null when logged out).
     */
    public static String getCurrentUser() {
        return getAccessToken();
    }

    public static void setToken(String token) {
        setAccessToken(token);
    }

    public static void saveAccessToken(String token) {
        setAccessToken(token);
    }

    public static void saveAvatars(List<Avatar> avs) {
        setAvatars(avs);
    }

    public static long getInterestId() {
        return getCurrentInterestId();
    }

    /**
     * The interest id of the company the app is built for.
     */
    public static Long getCompanyId() {
        return CommonUtils.getCompanyInterestId(appContext);
    }

    public static UserRole getUserRole(long interestId) {
        return getCurrentUserRole(interestId);
    }

    public static UserRole getRole(long interestId) {
        return getCurrentUserRole(interestId);
    }

    public static UserRole getCurrentRole(long interestId) {
        return getCurrentUserRole(interestId);
    }

    public static UserRole getCurUserRole(long interestId) {
        return getCurrentUserRole(interestId);
    }

    /**
     * The role the user acts as right now, the one of the current interest.
     */
    public static UserRole getServiceRole() {
        return getCurrentUserRole(getCurrentInterestId());
    }

    public static UserRole getRoleByInterestId(long interestId) {
        return getRoleByInterest(interestId);
    }

    public static UserRole findRole(long interestId) {
        return getRoleByInterest(interestId);
    }

    public static UserRole findRoleByIid(long interestId) {
        return getRoleByInterest(interestId);
    }

    /**
     * The user's role in the interest, null when the user has not joined it.
     */
    public static UserRole getJoinedInterest(long interestId) {
        return getRoleByInterest(interestId);
    }

    public static long getRoleId(long interestId) {
        return getRoleIdByInterestId(interestId);
    }

    public static UserRole getUserRoleById(long roleId) {
        return getRoleById(roleId);
    }

    public static List<UserRole> getUserRoles() {
        return getRoles();
    }

    public static void saveUserRole(UserRole role) {
        updateRole(role);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        imageLoader = Picasso.with(this);
        // Glide keeps its request under its own tag id, so the views' own tags stay free; Glide
        // takes it once a process.
        if (!glideTagIdSet) {
            ViewTarget.setTagId(R.id.glide_view_tag_id);
            glideTagIdSet = true;
        }
        // Must be set before RequestManager.init below, which reads it through getAppContext.
        appContext = getApplicationContext();

        SDKInitializer.initialize(this);

       RequestManager.init(AppApplication.getAppContext());

        WeiboShareHelper.getInstance().register();

        // Bundled themes are copied in an AsyncTask so onCreate does not wait for the copy.
        CommonUtils.executeAsyncTask(new ThemeUnzipTask(this));
    }

}
