package com.zenvolio.app.account;

import android.os.AsyncTask;
import android.widget.EditText;

import com.jungly.gridpasswordview.GridPasswordView;
import com.zenvolio.app.Host;
import com.zenvolio.app.activity.EditUserInfoActivity;
import com.zenvolio.app.activity.GuideActivity;
import com.zenvolio.app.activity.LoginActivity;
import com.zenvolio.app.activity.SystemSettingActivity;
import com.zenvolio.app.activity.account.WithoutVerificationCodeRegisterActivity;
import com.zenvolio.app880.R;
import com.zenvolio.stub.OssStore;
import com.zenvolio.stub.Store;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** What the account tests do on the app's screens. */
final class Accounts {

    static final String PHONE = "13800001234";
    static final String PASSWORD = "secret12";

    private Accounts() {
    }

    /** Types the verification code into the screen's code box. */
    static void typeCode(Host host, String code) {
        GridPasswordView grid = host.top().findViewById(R.id.codeGpv);
        ((EditText) grid.getChildAt(0)).setText(code);
        host.settle();
    }

    /** The login screen, as the app opens it for a guest who taps the Me tab. */
    static LoginActivity openLogin(Host host) {
        host.tab("Me");
        return host.awaitTop(LoginActivity.class, 10000);
    }

    /** The system settings, from the settings icon of the Me tab. */
    static void openSettings(Host host) {
        host.tab("Me");
        host.click(R.id.navigationRightIcon);
        host.awaitTop(SystemSettingActivity.class, 5000);
    }

    /** The editor of the user's profile, from the name on the Me tab once the profile has come. */
    static void openEditProfile(Host host) {
        host.tab("Me");
        android.view.View name = host.top().findViewById(R.id.nameAndSignature);
        host.await(name::hasOnClickListeners, 10000);
        host.click(R.id.nameAndSignature);
        host.awaitTop(EditUserInfoActivity.class, 5000);
    }

    /**
     * A first-time user leaves the guide before it has signed in as a guest: the guide offers
     * to register without a code. The guest login's background save (the guide's
     * SaveLoginInfoTask) waits until the user has pressed back, as on a slow phone.
     */
    static void leaveTheGuideEarly(Host host) {
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        for (int i = 0; i < 100 && !(host.top() instanceof GuideActivity); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        host.top().onBackPressed();
        ShadowPausedAsyncTask.overrideExecutor(null);
        held.forEach(AsyncTask.THREAD_POOL_EXECUTOR::execute);
        host.awaitTop(WithoutVerificationCodeRegisterActivity.class, 5000);
    }

    /**
     * An account on the stand-in (accountType "1" a verified phone, "0" a name registered without
     * a code) signed in, on the system settings (openSettings).
     */
    static Host signInToSettings(String name, String accountType) {
        Host host = Host.launchToMain();
        Host.createUser(name, PASSWORD, "Walker");
        Store.get().accountByName(name).accountType = accountType;
        host.logIn(name, PASSWORD);
        openSettings(host);
        host.awaitIdle();
        return host;
    }

    /** The bytes uploaded to the object storage under the URL, or null. */
    static byte[] uploaded(String url) {
        for (OssStore.StoredObject o : OssStore.objects()) {
            if (url.endsWith("/" + o.key)) {
                return o.bytes;
            }
        }
        return null;
    }
}
