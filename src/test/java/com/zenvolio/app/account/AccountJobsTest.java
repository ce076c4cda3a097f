package com.zenvolio.app.account;

import static com.zenvolio.app.account.Accounts.PASSWORD;
import static com.zenvolio.app.account.Accounts.PHONE;
import static com.zenvolio.app.account.Accounts.openLogin;
import static com.zenvolio.app.account.Accounts.signInToSettings;
import static com.zenvolio.app.account.Accounts.typeCode;
import static com.zenvolio.app.account.Accounts.uploaded;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.AccountInfoActivity;
import com.zenvolio.app.activity.AppAboutActivity;
import com.zenvolio.app.activity.FeedDetailActivity;
import com.zenvolio.app.activity.LoginActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.ReportActivity;
import com.zenvolio.app.activity.SettingWebActivity;
import com.zenvolio.app.activity.SettingsActivity;
import com.zenvolio.app.activity.SuggestSubmitActivity;
import com.zenvolio.app.activity.SystemSettingActivity;
import com.zenvolio.app.activity.account.BindPhoneActivity;
import com.zenvolio.app.activity.account.BusinessRegisterActivity;
import com.zenvolio.app.activity.account.ChangeBindPhoneActivity;
import com.zenvolio.app.activity.account.CreateRoleActivity;
import com.zenvolio.app.activity.account.ForgetPwdActivity;
import com.zenvolio.app.activity.account.ForgetPwdActivityV2;
import com.zenvolio.app.activity.account.RegisterActivity;
import com.zenvolio.app.activity.account.VerifyPhoneActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.login.WeiboTokenStore;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.zenvolio.stub.AccountStore;
import com.zenvolio.stub.FeedStore;
import com.zenvolio.stub.FriendsStore;
import com.zenvolio.stub.Json;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The account jobs, each from the program's start through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // uCrop crops the bitmap
    public void registerWithPhoneAndCodeThenCreateRole() throws Exception {
        Host host = Host.launchToMain();
        openLogin(host);
        host.click(R.id.registerText);
        host.awaitTop(RegisterActivity.class, 5000);
        host.type(R.id.usernameEdt, PHONE);
        host.click(R.id.nextBtn);
        host.awaitTop(BusinessRegisterActivity.class, 10000);
        typeCode(host, Store.sentCode(PHONE));
        host.type(R.id.passwordEdt, PASSWORD);
        host.click(R.id.okBtn);
        host.awaitTop(CreateRoleActivity.class, 10000);
        host.type(R.id.nicknameEdt, "Walker");
        host.click(R.id.womanRdt);
        byte[] picture = Files.readAllBytes(host.pickAndCrop(R.id.avatarIv).toPath());
        host.click(R.id.okBtn);
        host.awaitTop(MainActivity.class, 10000);

        Store.Account account = Store.get().accountByName(PHONE);
        assertEquals("1", account.accountType);
        Store.Role role = Store.get().roles(account.uid).get(0);
        assertEquals("Walker", role.nickname);
        assertEquals(2, role.sex);
        assertArrayEquals(picture, uploaded(role.imgPath));
        android.graphics.Bitmap avatar = android.graphics.BitmapFactory.decodeByteArray(picture, 0, picture.length);
        assertEquals("cropped 1:1 from 640x480", avatar.getWidth(), avatar.getHeight());
        assertEquals("Walker", AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId()).getNickname());
    }

    @Test
    public void registerWithoutCodeFromTheGuide() {
        Host host = Host.launch();
        Accounts.leaveTheGuideEarly(host);
        host.type(R.id.usernameEdt, "walker88");
        host.type(R.id.passwordEdt, PASSWORD);
        host.click(R.id.registerBtn);
        host.clickText(host.top().getString(R.string.register_continue));
        host.awaitTop(CreateRoleActivity.class, 10000);
        host.type(R.id.nicknameEdt, "Walker");
        host.click(R.id.okBtn);
        host.awaitTop(MainActivity.class, 10000);

        Store.Account account = Store.get().accountByName("walker88");
        assertEquals("0", account.accountType);
        assertEquals("Walker", Store.get().roles(account.uid).get(0).nickname);
    }

    @Test
    public void logInWithPasswordAndAWrongOneIsRefused() {
        Host host = Host.launchToMain();
        Host.createUser(PHONE, PASSWORD, "Walker");
        openLogin(host);
        host.type(R.id.usernameEdit, PHONE);
        host.type(R.id.passwordEdit, "wrong99");
        host.click(R.id.loginButton);
        host.await(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof LoginActivity);

        host.type(R.id.passwordEdit, PASSWORD);
        host.click(R.id.loginButton);
        host.awaitTop(MainActivity.class, 10000);
        assertEquals("Walker", AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId()).getNickname());
    }

    @Test
    public void logOutFromSettingsBackToTheLogin() {
        Host host = signInToSettings(PHONE, "1");
        host.click(R.id.exit);
        host.clickText("退出");
        host.awaitTop(LoginActivity.class, 10000);
        assertNull(AppApplication.getAccessToken());
        assertEquals(PHONE, ((EditText) host.top().findViewById(R.id.usernameEdit)).getText().toString());
    }

    @Test
    public void forgetPasswordThenLogInWithTheNewOne() {
        Host host = Host.launchToMain();
        Host.createUser(PHONE, PASSWORD, "Walker");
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
        assertEquals("newpass34", Store.get().accountByName(PHONE).password);

        host.type(R.id.usernameEdit, PHONE);
        host.type(R.id.passwordEdit, "newpass34");
        host.click(R.id.loginButton);
        host.awaitTop(MainActivity.class, 10000);
    }

    @Test
    public void bindAPhoneFromAccountInfo() {
        Host host = signInToSettings("walker88", "0");
        host.click(R.id.tvAccountInfo);
        host.awaitTop(AccountInfoActivity.class, 5000);
        host.awaitIdle();
        assertEquals("立即绑定", ((TextView) host.top().findViewById(R.id.tvAccount)).getText().toString());
        host.click(R.id.tvAccountInfo);
        host.awaitTop(BindPhoneActivity.class, 5000);
        host.type(R.id.phoneEdt, PHONE);
        host.click(R.id.verifyBtn);
        host.await(() -> Store.sentCode(PHONE) != null, 5000);
        host.type(R.id.codeEdt, Store.sentCode(PHONE));
        host.type(R.id.passwordEdt, PASSWORD);
        host.click(R.id.okBtn);
        host.awaitTop(AccountInfoActivity.class, 10000);

        assertEquals(PHONE, ((TextView) host.top().findViewById(R.id.tvAccount)).getText().toString());
        assertEquals("1", Store.get().accountByName(PHONE).accountType);
    }

    @Test
    public void changeTheBoundPhone() {
        Host host = signInToSettings(PHONE, "1");
        host.click(R.id.tvAccountInfo);
        host.awaitTop(AccountInfoActivity.class, 5000);
        host.awaitIdle();
        host.click(R.id.tvAccountInfo);
        host.awaitTop(ChangeBindPhoneActivity.class, 5000);
        assertTrue(host.texts().toString(), host.texts().contains("Bound phone number: 138 - 0000 - 1234"));
        host.click(R.id.changeBtn);
        host.awaitTop(BindPhoneActivity.class, 5000);
        host.type(R.id.phoneEdt, "13900005678");
        host.click(R.id.verifyBtn);
        host.await(() -> Store.sentCode("13900005678") != null, 5000);
        host.type(R.id.codeEdt, Store.sentCode("13900005678"));
        host.type(R.id.passwordEdt, PASSWORD);
        host.click(R.id.okBtn);
        host.awaitTop(AccountInfoActivity.class, 10000);

        assertEquals("13900005678", ((TextView) host.top().findViewById(R.id.tvAccount)).getText().toString());
        assertNull(Store.get().accountByName(PHONE));
    }

    @Test
    public void changePasswordFromAccountInfo() {
        Host host = signInToSettings(PHONE, "1");
        host.click(R.id.tvAccountInfo);
        host.awaitTop(AccountInfoActivity.class, 5000);
        host.awaitIdle();
        host.click(R.id.tvEditPwd);
        host.awaitTop(ForgetPwdActivityV2.class, 5000);
        host.await(() -> Store.sentCode(PHONE) != null, 5000);
        typeCode(host, Store.sentCode(PHONE));
        host.type(R.id.passwordEdt, "newpass34");
        host.click(R.id.okBtn);
        host.awaitTop(AccountInfoActivity.class, 10000);
        assertEquals("newpass34", Store.get().accountByName(PHONE).password);
    }

    /** A number registered without a code is verified from the account's info. */
    @Test
    public void verifyThePhone() {
        Host host = signInToSettings(PHONE, "0");
        host.click(R.id.tvAccountInfo);
        host.awaitTop(AccountInfoActivity.class, 5000);
        host.awaitIdle();
        host.click(R.id.tvAccountInfo);
        host.awaitTop(VerifyPhoneActivity.class, 5000);
        host.await(() -> Store.sentCode(PHONE) != null, 5000);
        typeCode(host, Store.sentCode(PHONE));
        host.type(R.id.passwordEdt, PASSWORD);
        host.click(R.id.okBtn);
        host.awaitTop(AccountInfoActivity.class, 10000);
        assertEquals("1", Store.get().accountByName(PHONE).accountType);
        assertEquals(PHONE, ((TextView) host.top().findViewById(R.id.tvAccount)).getText().toString());
    }

    @Test
    public void editNicknameSignatureAndGender() {
        Host host = Host.signIn(PHONE, PASSWORD);
        Store.Role role = Store.get().roles(Store.get().accountByName(PHONE).uid).get(0);
        Accounts.openEditProfile(host);
        host.click(R.id.namePanel);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("Rambler");
        host.clickText("OK");
        host.await(() -> "Rambler".equals(role.nickname), 5000);
        host.awaitIdle();
        assertEquals("Rambler", ((TextView) host.top().findViewById(R.id.nameTv)).getText().toString());

        host.click(R.id.signaturePanel);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("Up early");
        host.clickText("OK");
        host.await(() -> "Up early".equals(role.signature), 5000);
        host.click(R.id.womanRdt);
        host.await(() -> role.sex == 2, 5000);
        host.awaitIdle();
        assertEquals("Up early", ((TextView) host.top().findViewById(R.id.signatureTv)).getText().toString());
        assertEquals("Rambler", AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId()).getNickname());
    }

    @Test
    public void aProfileWithoutAPictureIsRenamedAndShowsTheNewName() {
        Host host = Host.launchToMain();
        Store.Role role;
        synchronized (Store.get()) {
            Store.Account account = Store.get().createAccount("13800000077", PASSWORD, "1", false);
            role = Store.get().createRole(account, Store.get().defaultInterest(), "Lin", null, 1);
        }
        host.logIn("13800000077", PASSWORD);
        Accounts.openEditProfile(host);
        host.click(R.id.namePanel);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input)).setText("Rambler");
        host.clickText("OK");
        host.await(() -> "Rambler".equals(role.nickname), 5000);
        host.awaitIdle();
        host.click(R.id.navigationLeftIcon);
        host.awaitTop(MainActivity.class, 5000);
        host.awaitText("Rambler");
    }

    @Test
    public void settingsSwitchesTextSizeAndCache() throws Exception {
        Host host = signInToSettings(PHONE, "1");
        host.click(R.id.settings);
        host.awaitTop(SettingsActivity.class, 5000);
        host.click(R.id.notifyPanel);
        assertFalse(host.top().findViewById(R.id.voice_notify_v).isShown());
        assertFalse(PreferenceUtil.getBoolean("msg_nofity", true));

        host.click(R.id.chat_textsize_v);
        ShadowDialog.getLatestDialog().findViewById(R.id.large_v).performClick();
        host.settle();
        assertEquals(3, PreferenceUtil.getInt("textsize", 1));
        assertTrue(host.texts().contains("大"));

        File cached = new File(StoragePaths.imagePath, "cached.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1});
        host.click(R.id.clean_cache_tv);
        host.clickText("确定");
        host.await(() -> !cached.exists(), 5000);
        assertFalse(cached.exists());
    }

    @Test
    public void versionCheckOffersThePublishedUpdate() throws Exception {
        Host host = signInToSettings(PHONE, "1");
        assertFalse(host.top().findViewById(R.id.new_version_tv).isShown());
        host.click(R.id.check_new_tv);
        assertEquals("当前版本为最新版本", ShadowToast.getTextOfLatestToast());

        Activity settings = host.top();
        int code = settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionCode;
        AccountStore.get().publish(CommonUtils.getAppName(settings), code + 1, "9.9", "Faster maps",
                "http://www.app-download.example/app-9.9.apk");
        settings.onBackPressed();
        host.settle();
        Accounts.openSettings(host);
        host.await(() -> host.top().findViewById(R.id.new_version_tv).isShown(), 5000);
        host.click(R.id.check_new_tv);
        assertTrue(host.texts().contains("Faster maps"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensHelp() throws Exception {
        Host host = signInToSettings(PHONE, "1");
        host.click(R.id.about);
        Activity about = host.awaitTop(AppAboutActivity.class, 5000);
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertTrue(host.texts().contains(version));
        host.click(R.id.tvHelp);
        Activity web = host.awaitTop(SettingWebActivity.class, 5000);
        String url = shadowOf((WebView) web.findViewById(R.id.setting_web)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.webhelp.example/app/page?pid=helper"));
    }

    @Test
    public void suggestionReachesTheServer() {
        Host host = signInToSettings(PHONE, "1");
        host.click(R.id.feedback);
        host.awaitTop(SuggestSubmitActivity.class, 5000);
        host.type(R.id.feedbackEdt, "Please add dark maps");
        host.click(R.id.navigationRightTextView);
        host.awaitTop(SystemSettingActivity.class, 5000);
        assertEquals("Please add dark maps", AccountStore.get().suggestions().get(0).content);
    }

    /** The welcome dialog recommends Ann; once followed, her post shows in the feed and is reported from its menu. */
    @Test
    public void reportAPost() {
        Host host = Host.launchToMain();
        Store.Role ann = Host.createUser("ann@example.org", PASSWORD, "Ann");
        FeedStore.Feed post = FeedStore.get().addFeed(ann.id, 1, Json.obj("text", "Ann's lake"), null, ann.id, false,
                null, "android", null);
        Store.Role me = Host.createUser(PHONE, PASSWORD, "Walker");
        openLogin(host);
        host.type(R.id.usernameEdit, PHONE);
        host.type(R.id.passwordEdit, PASSWORD);
        host.click(R.id.loginButton);
        host.clickText(host.top().getString(R.string.main_welcome_follow_all));
        host.await(() -> FriendsStore.get().follows(me.id, ann.id), 5000);
        host.swipe(((MainActivity) host.top()).getFragmentForTab(0).getView().findViewById(R.id.pull_refresh_list), 5, 600);
        host.tapInRow("Ann's lake", R.id.ivShare);
        host.clickText("举报");
        host.awaitTop(ReportActivity.class, 5000);
        host.click(R.id.lieTv);
        host.awaitTop(MainActivity.class, 5000);
        AccountStore.Report report = AccountStore.get().reports().get(0);
        assertEquals(String.valueOf(post.id), report.targetId);
        assertEquals(2, report.contentType);
        assertEquals(2, report.reportType);
    }

    @Test
    public void signInWithQqMakesTheRoleFromTheQqProfile() {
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
    public void signInWithWeiboThenLogOutAndBackIn() {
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
            assertTrue(WeiboTokenStore.readToken(host.top()).isSessionValid());

            Accounts.openSettings(host);
            host.click(R.id.exit);
            host.clickText("退出");
            host.awaitTop(LoginActivity.class, 10000);
            assertFalse(WeiboTokenStore.readToken(host.top()).isSessionValid());

            host.click(R.id.weibo_btn);
            host.await(() -> host.top() instanceof MainActivity && AppApplication.getAccessToken() != null, 10000);
            assertEquals("Skylark", AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId()).getNickname());
        } finally {
            System.clearProperty("standin.weibo.uid");
            System.clearProperty("standin.weibo.token");
        }
    }

    @Test
    public void signInWithWeChatCancelledThenAsTheWeChatAccountsRole() {
        System.setProperty("standin.weixin.client", "true");
        try {
            Host host = Host.launchToMain();
            openLogin(host);
            host.click(R.id.wxLogin);
            host.awaitTop(LoginActivity.class, 5000);
            assertTrue(com.zenvolio.app.util.AppStateUtil.isGuestMode());

            System.setProperty("standin.weixin.openid", "wx-open-7");
            host.click(R.id.wxLogin);
            host.awaitTop(CreateRoleActivity.class, 10000);
            host.type(R.id.nicknameEdt, "Heron");
            host.click(R.id.okBtn);
            host.awaitTop(MainActivity.class, 10000);
            Store.Account account = Store.get().account(AccountStore.get().thirdPartyAccount("weixin", "wx-open-7"));
            assertEquals("Heron", Store.get().roles(account.uid).get(0).nickname);

            Accounts.openSettings(host);
            host.click(R.id.exit);
            host.clickText("退出");
            host.awaitTop(LoginActivity.class, 10000);
            host.click(R.id.wxLogin);
            host.await(() -> host.top() instanceof MainActivity && AppApplication.getAccessToken() != null, 10000);
            assertEquals(account.uid, AppApplication.getLoginUserId().longValue());
            assertEquals("Heron", AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId()).getNickname());
        } finally {
            System.clearProperty("standin.weixin.client");
            System.clearProperty("standin.weixin.openid");
        }
    }

    @Test
    public void shareAPostToQqWeChatAndWeibo() {
        System.setProperty("standin.weixin.client", "true");
        System.setProperty("standin.weibo.client", "true");
        try {
            Host host = Host.launchToMain();
            Store.Role me = Host.createUser(PHONE, PASSWORD, "Walker");
            FeedStore.get().addFeed(me.id, 1, Json.obj("text", "Summit at dawn"), null, me.id, false, null, "android", null);
            host.logIn(PHONE, PASSWORD);
            Tencent.sharedBundles.clear();
            WXAPIFactory.sentRequests.clear();
            host.tapRow("Summit at dawn");
            host.awaitTop(FeedDetailActivity.class, 5000);
            host.awaitIdle();

            host.click(R.id.shareTv);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvShareQQ).performClick();
            host.awaitIdle();
            Bundle qq = Tencent.sharedBundles.get(0);
            String url = qq.getString(QQShare.SHARE_TO_QQ_TARGET_URL);
            assertTrue(url, url.startsWith("http://www.share.example/app/page?pid=feed&feedId="));

            host.click(R.id.shareTv);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvShareWx).performClick();
            host.await(() -> !WXAPIFactory.sentRequests.isEmpty(), 5000);
            SendMessageToWX.Req wx = (SendMessageToWX.Req) WXAPIFactory.sentRequests.get(0);
            assertEquals(url, ((WXWebpageObject) wx.message.mediaObject).webpageUrl);
            assertEquals(SendMessageToWX.Req.WXSceneSession, wx.scene);

            WeiboShareSDK.sentRequests.clear();
            host.click(R.id.shareTv);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvShareWeibo).performClick();
            host.await(() -> !WeiboShareSDK.sentRequests.isEmpty(), 5000);
            WeiboMultiMessage weibo = ((SendMultiMessageToWeiboRequest) WeiboShareSDK.sentRequests.get(0)).multiMessage;
            assertEquals(url, ((WebpageObject) weibo.mediaObject).actionUrl);
        } finally {
            System.clearProperty("standin.weixin.client");
            System.clearProperty("standin.weibo.client");
        }
    }
}
