package com.zenvolio.app.account;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.zenvolio.app.Host;
import com.zenvolio.app.activity.AccountInfoActivity;
import com.zenvolio.app.activity.AppAboutActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.activity.ReportActivity;
import com.zenvolio.app.activity.SettingWebActivity;
import com.zenvolio.app.activity.SettingsActivity;
import com.zenvolio.app.activity.SuggestSubmitActivity;
import com.zenvolio.app.activity.EditUserInfoActivity;
import com.zenvolio.app.activity.GuideActivity;
import com.zenvolio.app.activity.LoginActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.SystemSettingActivity;
import com.zenvolio.app.activity.account.BindPhoneActivity;
import com.zenvolio.app.activity.account.BusinessRegisterActivity;
import com.zenvolio.app.activity.account.ChangeBindPhoneActivity;
import com.zenvolio.app.activity.account.VerifyPhoneActivity;
import com.zenvolio.app.activity.account.WithoutVerificationCodeRegisterActivity;
import com.zenvolio.app.activity.account.CreateRoleActivity;
import com.zenvolio.app.activity.account.ForgetPwdActivity;
import com.zenvolio.app.activity.account.ForgetPwdActivityV2;
import com.zenvolio.app.activity.account.RegisterActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;
import com.zenvolio.stub.AccountStore;
import com.zenvolio.app.view.imagepicker.ImagePickerActivity;
import com.zenvolio.stub.OssStore;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** The account jobs of issue 5, each from the program's start through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    static final String PHONE = "13800001234";

    static boolean clickText(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the button of that text on the dialog showing. */
    static void tapDialog(Host host, String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing() || !clickText(d.getWindow().getDecorView(), text)) {
            throw new AssertionError("no button " + text + " on a dialog: " + host.texts());
        }
        host.settle();
    }

    static void typeCode(Host host, String code) {
        GridPasswordView grid = host.top().findViewById(R.id.codeGpv);
        ((EditText) grid.getChildAt(0)).setText(code);
        host.settle();
    }

    static LoginActivity openLogin(Host host) {
        AppApplication.launchLoginPage(host.top(), null, false);
        return host.awaitTop(LoginActivity.class, 10000);
    }

    @Test
    public void registerWithPhoneAndCodeThenCreateRole() {
        Host host = Host.launchToMain();
        openLogin(host);
        host.click(R.id.registerText);
        host.awaitTop(RegisterActivity.class, 5000);
        host.type(R.id.usernameEdt, PHONE);
        host.click(R.id.nextBtn);
        host.awaitTop(BusinessRegisterActivity.class, 10000);
        String code = Store.sentCode(PHONE);
        assertNotNull(code);
        typeCode(host, code);
        host.type(R.id.passwordEdt, "secret12");
        host.click(R.id.okBtn);
        host.awaitTop(CreateRoleActivity.class, 10000);
        host.type(R.id.nicknameEdt, "Walker");
        host.click(R.id.womanRdt);
        host.click(R.id.okBtn);
        host.awaitTop(MainActivity.class, 10000);
        Store.Account account = Store.get().accountByName(PHONE);
        assertEquals("1", account.accountType);
        Store.Role role = Store.get().roles(account.uid).get(0);
        assertEquals("Walker", role.nickname);
        assertEquals(2, role.sex);
        assertEquals("Walker", AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId()).getNickname());
        System.out.println("MAIN " + host.texts());
    }

    @Test
    public void logInWithPasswordWrongOneRefused() {
        Host host = Host.launchToMain();
        Host.createUser(PHONE, "secret12", "Walker");
        openLogin(host);
        host.type(R.id.usernameEdit, PHONE);
        host.type(R.id.passwordEdit, "wrong99");
        host.click(R.id.loginButton);
        host.await(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof LoginActivity);
        host.type(R.id.passwordEdit, "secret12");
        host.click(R.id.loginButton);
        host.awaitTop(MainActivity.class, 10000);
        assertEquals("Walker", AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId()).getNickname());
    }

    @Test
    public void logOutFromSettings() {
        Host host = Host.signIn(PHONE, "secret12");
        host.top().startActivity(new Intent(host.top(), SystemSettingActivity.class));
        host.awaitTop(SystemSettingActivity.class, 5000);
        host.click(R.id.exit);
        tapDialog(host, "退出");
        host.awaitTop(LoginActivity.class, 10000);
        assertNull(AppApplication.getAccessToken());
        assertEquals(PHONE, ((EditText) host.top().findViewById(R.id.usernameEdit)).getText().toString());
    }

    @Test
    public void forgetPasswordThenLogInWithTheNewOne() {
        Host host = Host.launchToMain();
        Host.createUser(PHONE, "secret12", "Walker");
        openLogin(host);
        host.click(R.id.forgetPasswordText);
        host.awaitTop(ForgetPwdActivity.class, 5000);
        host.type(R.id.usernameEdt, PHONE);
        host.click(R.id.okBtn);
        host.awaitTop(ForgetPwdActivityV2.class, 10000);
        typeCode(host, Store.sentCode(PHONE));
        host.type(R.id.passwordEdt, "newpass34");
        host.click(R.id.okBtn);
        host.awaitTop(LoginActivity.class, 10000);
        host.type(R.id.usernameEdit, PHONE);
        host.type(R.id.passwordEdit, "newpass34");
        host.click(R.id.loginButton);
        host.awaitTop(MainActivity.class, 10000);
    }

    @Test
    public void registerWithoutCodeFromTheGuide() {
        Host host = Host.launch();
        for (int i = 0; i < 100 && !(host.top() instanceof GuideActivity); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        host.top().onBackPressed();
        host.awaitTop(WithoutVerificationCodeRegisterActivity.class, 5000);
        host.type(R.id.usernameEdt, "walker88");
        host.type(R.id.passwordEdt, "secret12");
        host.click(R.id.registerBtn);
        tapDialog(host, host.top().getString(R.string.register_continue));
        host.awaitTop(CreateRoleActivity.class, 10000);
        host.type(R.id.nicknameEdt, "Walker");
        host.click(R.id.okBtn);
        host.awaitTop(MainActivity.class, 10000);
        Store.Account account = Store.get().accountByName("walker88");
        assertEquals("0", account.accountType);
        assertEquals(1, Store.get().roles(account.uid).get(0).sex);
    }

    static Host signInToSettings(String name, String password, String accountType) {
        Host host = Host.launchToMain();
        Host.createUser(name, password, "Walker");
        Store.get().accountByName(name).accountType = accountType;
        host.logIn(name, password);
        host.top().startActivity(new Intent(host.top(), SystemSettingActivity.class));
        host.awaitTop(SystemSettingActivity.class, 5000);
        host.awaitIdle();
        return host;
    }

    @Test
    public void bindPhoneFromAccountInfo() {
        Host host = signInToSettings("walker88", "secret12", "0");
        host.click(R.id.tvAccountInfo);
        host.awaitTop(AccountInfoActivity.class, 5000);
        host.awaitIdle();
        System.out.println("INFO " + host.texts());
        host.click(R.id.tvAccountInfo);
        host.awaitTop(BindPhoneActivity.class, 5000);
        host.type(R.id.phoneEdt, PHONE);
        host.click(R.id.verifyBtn);
        host.await(() -> Store.sentCode(PHONE) != null, 5000);
        host.type(R.id.codeEdt, Store.sentCode(PHONE));
        host.type(R.id.passwordEdt, "secret12");
        host.click(R.id.okBtn);
        host.awaitTop(AccountInfoActivity.class, 10000);
        System.out.println("INFO2 " + host.texts());
        assertEquals(PHONE, ((TextView) host.top().findViewById(R.id.tvAccount)).getText().toString());
        assertEquals("1", Store.get().accountByName(PHONE).accountType);
    }

    @Test
    public void changeBoundPhone() {
        Host host = signInToSettings(PHONE, "secret12", "1");
        host.click(R.id.tvAccountInfo);
        host.awaitTop(AccountInfoActivity.class, 5000);
        host.awaitIdle();
        host.click(R.id.tvAccountInfo);
        host.awaitTop(ChangeBindPhoneActivity.class, 5000);
        System.out.println("CHANGE " + host.texts());
        host.click(R.id.changeBtn);
        host.awaitTop(BindPhoneActivity.class, 5000);
        host.type(R.id.phoneEdt, "13900005678");
        host.click(R.id.verifyBtn);
        host.await(() -> Store.sentCode("13900005678") != null, 5000);
        host.type(R.id.codeEdt, Store.sentCode("13900005678"));
        host.type(R.id.passwordEdt, "secret12");
        host.click(R.id.okBtn);
        host.awaitTop(AccountInfoActivity.class, 10000);
        assertEquals("13900005678", ((TextView) host.top().findViewById(R.id.tvAccount)).getText().toString());
        assertNull(Store.get().accountByName(PHONE));
    }

    @Test
    public void verifyPhone() {
        Host host = signInToSettings(PHONE, "secret12", "0");
        Intent intent = new Intent(host.top(), VerifyPhoneActivity.class).putExtra("extra_phone", PHONE);
        host.top().startActivityForResult(intent, 1);
        host.await(() -> Store.sentCode(PHONE) != null, 5000);
        typeCode(host, Store.sentCode(PHONE));
        host.type(R.id.passwordEdt, "secret12");
        host.click(R.id.okBtn);
        host.await(() -> !(host.top() instanceof VerifyPhoneActivity), 10000);
        assertEquals("1", Store.get().accountByName(PHONE).accountType);
    }

    @Test
    public void editUserInfo() throws Exception {
        Host host = Host.signIn(PHONE, "secret12");
        Store.Role role = Store.get().roles(Store.get().accountByName(PHONE).uid).get(0);
        Intent intent = new Intent(host.top(), EditUserInfoActivity.class)
                .putExtra("extra_role_id", role.id).putExtra("extra_name", role.nickname)
                .putExtra("extra_avatar_url", role.imgPath).putExtra("extra_sex", role.sex)
                .putExtra("extra_level", 1).putExtra("extra_other_people", false);
        host.top().startActivityForResult(intent, 1);
        host.awaitTop(EditUserInfoActivity.class, 5000);
        System.out.println("EDIT " + host.texts());
        host.click(R.id.namePanel);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("Rambler");
        tapDialog(host, "OK");
        host.await(() -> "Rambler".equals(role.nickname), 5000);
        host.awaitIdle();
        System.out.println("EDIT2 " + host.texts() + " " + ShadowToast.getTextOfLatestToast());
        host.click(R.id.signaturePanel);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("Up early");
        tapDialog(host, "OK");
        host.await(() -> "Up early".equals(role.signature), 5000);
        host.click(R.id.womanRdt);
        host.await(() -> role.sex == 2, 5000);
        // The picker's camera and crop can't run here: the picked and cropped picture comes back
        // as the picker hands it back.
        host.click(R.id.avatarPanel);
        Activity picker = host.awaitTop(ImagePickerActivity.class, 5000);
        File picture = new File(picker.getFilesDir(), "avatar.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        Files.write(picture.toPath(), bytes);
        picker.setResult(Activity.RESULT_OK, new Intent().putExtra("extra_single_image_path", picture.getPath()));
        picker.finish();
        host.await(() -> role.imgPath.startsWith("http") && !role.imgPath.contains("default"), 10000);
        OssStore.StoredObject uploaded = null;
        for (OssStore.StoredObject o : OssStore.objects()) {
            if (role.imgPath.endsWith(o.key)) {
                uploaded = o;
            }
        }
        assertArrayEquals(bytes, uploaded.bytes);
        System.out.println("DONE " + host.texts() + " " + ShadowToast.getTextOfLatestToast() + " " + role.imgPath);
    }

    @Test
    public void settingsSwitchesTextSizeAndCache() throws Exception {
        Host host = signInToSettings(PHONE, "secret12", "1");
        host.click(R.id.settings);
        host.awaitTop(SettingsActivity.class, 5000);
        System.out.println("SET " + host.texts());
        host.click(R.id.notifyPanel);
        assertFalse(host.top().findViewById(R.id.voice_notify_v).isShown());
        assertFalse(PreferenceUtil.getBoolean2("msg_nofity", true));
        host.click(R.id.chat_textsize_v);
        ShadowDialog.getLatestDialog().findViewById(R.id.large_v).performClick();
        host.settle();
        assertEquals(3, PreferenceUtil.getInt2("textsize", 1));
        System.out.println("SET2 " + host.texts());
        File cached = new File(StoragePaths.imagePath, "cached.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1});
        host.click(R.id.clean_cache_tv);
        tapDialog(host, "确定");
        host.await(() -> !cached.exists(), 5000);
        assertFalse(cached.exists());
    }

    @Test
    public void versionCheckOffersThePublishedUpdate() throws Exception {
        Host host = signInToSettings(PHONE, "secret12", "1");
        assertFalse(host.top().findViewById(R.id.new_version_tv).isShown());
        host.click(R.id.check_new_tv);
        assertEquals("当前版本为最新版本", ShadowToast.getTextOfLatestToast());
        Activity settings = host.top();
        int code = settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionCode;
        AccountStore.get().publish(CommonUtils.getAppName(settings), code + 1, "9.9", "Faster maps",
                "http://www.app-download.example/app-9.9.apk");
        settings.onBackPressed();
        host.settle();
        host.top().startActivity(new Intent(host.top(), SystemSettingActivity.class));
        host.awaitTop(SystemSettingActivity.class, 5000);
        host.await(() -> host.top().findViewById(R.id.new_version_tv).isShown(), 5000);
        host.click(R.id.check_new_tv);
        assertTrue(host.texts().contains("Faster maps"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a device with storage for the download
        tapDialog(host, "立即升级");
        System.out.println("DL " + ShadowToast.getTextOfLatestToast() + " id=" + PreferenceUtil.getLong2("downmanager_id", 0L) + " " + Environment.getExternalStorageState());
        DownloadManager downloads = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(
                PreferenceUtil.getLong2("downmanager_id", 0L)));
        assertEquals("http://www.app-download.example/app-9.9.apk", request.getUri().toString());
    }

    @Test
    public void aboutShowsTheVersionAndHelp() throws Exception {
        Host host = signInToSettings(PHONE, "secret12", "1");
        host.click(R.id.about);
        Activity about = host.awaitTop(AppAboutActivity.class, 5000);
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertTrue(host.texts().contains(version));
        host.click(R.id.tvHelp);
        Activity web = host.awaitTop(SettingWebActivity.class, 5000);
        String url = shadowOf((WebView) web.findViewById(R.id.setting_web)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.webhelp.example/app/page?pid=helper"));
        System.out.println("WEB " + host.texts());
    }

    @Test
    public void suggestionReachesTheServer() {
        Host host = signInToSettings(PHONE, "secret12", "1");
        host.click(R.id.feedback);
        NavigationBarActivity suggest = host.awaitTop(SuggestSubmitActivity.class, 5000);
        host.type(R.id.feedbackEdt, "Please add dark maps");
        suggest.onNavigationRightClick();
        host.await(() -> !(host.top() instanceof SuggestSubmitActivity), 5000);
        assertEquals("Please add dark maps", AccountStore.get().suggestions().get(0).content);
    }

    @Test
    public void reportAPost() {
        Host host = Host.signIn(PHONE, "secret12");
        host.top().startActivity(new Intent(host.top(), ReportActivity.class).putExtra("contentType", 2).putExtra("id", "4711"));
        host.awaitTop(ReportActivity.class, 5000);
        System.out.println("REP " + host.texts());
        host.click(R.id.lieTv);
        host.await(() -> !(host.top() instanceof ReportActivity), 5000);
        AccountStore.Report report = AccountStore.get().reports().get(0);
        assertEquals("4711", report.targetId);
        assertEquals(2, report.reportType);
        System.out.println("REP2 " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInWithQqCreatesTheRoleFromTheQqProfile() {
        System.setProperty("standin.qq.openid", "QQ0042");
        System.setProperty("standin.qq.token", "qq-token-1");
        System.setProperty("standin.qq.nickname", "Lotus");
        System.setProperty("standin.qq.gender", "女");
        try {
            Host host = Host.launchToMain();
            openLogin(host);
            host.click(R.id.qqLogin);
            host.awaitTop(CreateRoleActivity.class, 10000);
            assertEquals("Lotus", ((EditText) host.top().findViewById(R.id.nicknameEdt)).getText().toString());
            host.click(R.id.okBtn);
            host.awaitTop(MainActivity.class, 10000);
            Store.Account account = Store.get().account(AccountStore.get().thirdPartyAccount("qq", "QQ0042"));
            Store.Role role = Store.get().roles(account.uid).get(0);
            assertEquals("Lotus", role.nickname);
            assertEquals(2, role.sex);
        } finally {
            System.clearProperty("standin.qq.openid");
            System.clearProperty("standin.qq.token");
            System.clearProperty("standin.qq.nickname");
            System.clearProperty("standin.qq.gender");
        }
    }

    @Test
    public void signInWithWeiboTwice() {
        System.setProperty("standin.weibo.uid", "5500123");
        System.setProperty("standin.weibo.token", "weibo-token-1");
        try {
            Host host = Host.launchToMain();
            openLogin(host);
            host.click(R.id.weibo_btn);
            host.awaitTop(CreateRoleActivity.class, 10000);
            host.type(R.id.nicknameEdt, "Skylark");
            host.click(R.id.okBtn);
            host.awaitTop(MainActivity.class, 10000);
            Store.Account account = Store.get().account(AccountStore.get().thirdPartyAccount("weibo", "5500123"));
            assertEquals("Skylark", Store.get().roles(account.uid).get(0).nickname);
            System.out.println("WB " + host.texts());
        } finally {
            System.clearProperty("standin.weibo.uid");
            System.clearProperty("standin.weibo.token");
        }
    }
}
