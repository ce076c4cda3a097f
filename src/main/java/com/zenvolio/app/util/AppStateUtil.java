package com.zenvolio.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.service.MessageService;

/**
 * What the signed-in state allows, and the page the user is looking at.
 * <p>
 * A guest (signed in by the guest login, which keeps an empty "login_username" and, unlike a
 * third-party sign-in, stores no "account_bind_phone") may look but not act: the checks named
 * isActionBlocked, checkGuest, isLocked, isRestricted, isLimited and isRoleCreationSkipped open the
 * login page for a guest and answer true, so the caller does nothing; for a signed-in user they
 * answer false.
 * <p>
 * The single instance (getInstance, getMessageService) keeps the page being viewed: its type (1 a
 * note, 2 a get-together, 3 an event, 4 goods) and the object or id shown, from the moment a
 * screen enters it until the screen clears it.
 */
public class AppStateUtil {

    private static final AppStateUtil instance = new AppStateUtil();

    private int pageType;
    private Object pageObject;

    public static AppStateUtil getInstance() {
        return instance;
    }

    public static AppStateUtil getMessageService() {
        return instance;
    }

    public static boolean isGuestMode() {
        return AppApplication.getAccessToken() != null
                && TextUtils.isEmpty(PreferenceUtil.getString("login_username", null))
                && TextUtils.isEmpty(PreferenceUtil.getString("account_bind_phone", null));
    }

    /**
     * True for a guest, after sending the guest to the login page.
     */
    public static boolean isActionBlocked(Context context) {
        if (!isGuestMode()) {
            return false;
        }
        AppApplication.launchLoginPage(context,
                AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId()), false);
        return true;
    }

    public static boolean checkGuest(Context context) {
        return isActionBlocked(context);
    }

    public static boolean isLocked(Context context) {
        return isActionBlocked(context);
    }

    public static boolean isRestricted(Context context) {
        return isActionBlocked(context);
    }

    public static boolean isLimited(Context context) {
        return isActionBlocked(context);
    }

    public static boolean isRoleCreationSkipped(Context context) {
        return isActionBlocked(context);
    }

    /**
     * A guest's interest menu is taken as it is.
     */
    public static boolean isMenuCheckSkipped() {
        return isGuestMode();
    }

    /**
     * Screens that need a signed-in user close at once without one.
     */
    public static boolean shouldFinish() {
        return AppApplication.getAccessToken() == null;
    }

    /**
     * Page tracking is on whenever someone is signed in.
     */
    public static boolean isEnabled() {
        return AppApplication.getAccessToken() != null;
    }

    /**
     * Whether a detail page (note or get-together) is being viewed.
     */
    public static boolean isActive() {
        return instance.pageType == 1 || instance.pageType == 2;
    }

    public static boolean isChatReady() {
        return MessageService.isConnected();
    }

    public static boolean isMessageServiceRunning() {
        return MessageService.isConnected();
    }

    public synchronized void enterPage(int type, long id) {
        pageType = type;
        pageObject = id;
    }

    public synchronized void exitPage() {
        clear();
    }

    public synchronized void update(int type, Object info) {
        pageType = type;
        pageObject = info;
    }

    public synchronized void dispatch(int type, Object info) {
        update(type, info);
    }

    public synchronized void notifyActivityInfo(int type, Object info) {
        update(type, info);
    }

    public synchronized void stopActivity() {
        clear();
    }

    public synchronized void clear() {
        pageType = 0;
        pageObject = null;
    }
}
