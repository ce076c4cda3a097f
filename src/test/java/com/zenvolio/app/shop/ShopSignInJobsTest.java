package com.zenvolio.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.account.BusinessForgetPwdActivity;
import com.zenvolio.app.activity.shopping.OpenStoreActivity;
import com.zenvolio.app.activity.shopping.signin.ApplyInviteActivity;
import com.zenvolio.app.activity.shopping.signin.BuyerLoginActivity;
import com.zenvolio.app.activity.shopping.signin.BuyerRegisterActivity;
import com.zenvolio.app.activity.shopping.signin.GuideViewActivity;
import com.zenvolio.app.activity.shopping.signin.ShopKeeperLoginActivity;
import com.zenvolio.app.activity.shopping.signin.ShopKeeperRegisterActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app880.R;
import com.zenvolio.stub.ShopStore;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@RunWith(RobolectricTestRunner.class)
public class ShopSignInJobsTest {

    /**
     * The app built as the shop's own app: its company_type resource reads "15", every other
     * resource as built. The tests of the shop's sign-in run it with Config(shadows = ShopBuild.class).
     */
    @Implements(Resources.class)
    public static class ShopBuild extends ShadowResources {
        @RealObject
        Resources real;

        @Implementation
        protected CharSequence getText(int id) {
            return id == R.string.company_type ? "15" : reflector(Built.class, real).getText(id);
        }

        @ForType(Resources.class)
        interface Built {
            @Direct
            CharSequence getText(int id);
        }
    }

    /**
     * The shop's sign-in guide, as the app built for the shop opens it for a guest: from the
     * guest's main screen the user taps the Me tab (AppApplication.launchLoginPage).
     */
    static Host guide() {
        Host host = Host.launchToMain();
        ShopStore.shopInterest();
        host.tab("Me");
        Shop.screen(host, GuideViewActivity.class);
        return host;
    }

    static void awaitMainAs(Host host, String nickname) {
        if (!host.await(() -> host.top() instanceof MainActivity && AppApplication.getCurrentUserRole(
                AppApplication.getCurrentInterestId()) != null && nickname.equals(AppApplication.getCurrentUserRole(
                AppApplication.getCurrentInterestId()).getNickname()), 20000)) {
            throw new AssertionError("not on the main screen as " + nickname + ": "
                    + host.top().getClass().getSimpleName() + " " + host.texts());
        }
    }

    @Test
    @Config(shadows = ShopBuild.class)
    public void shopKeeperRegistersWithAnInviteCode() {
        Host host = guide();
        ShopStore.Seller boss = ShopStore.get().openShopForTest(Shop.user("13800000301", "Chen").id);
        host.click(R.id.shopKeeperRegisterBtn);
        Shop.screen(host, ShopKeeperRegisterActivity.class);
        host.type(R.id.usernameEdt, "13800000302");
        host.click(R.id.verifyBtn);
        host.awaitIdle();
        host.type(R.id.verifyEdt, Store.sentCode("13800000302"));
        host.type(R.id.passwordEdt, "keeper1");
        host.type(R.id.inviteEdt, boss.sellerCode);
        host.click(R.id.registerBtn);
        awaitMainAs(host, "Keeper0302");
        Store.Role keeper = Store.get().roleByNickname("Keeper0302", ShopStore.SHOP_IID);
        assertEquals(boss.rid, ShopStore.get().seller(keeper.id).superRid1);
    }

    @Test
    @Config(shadows = ShopBuild.class)
    public void shopKeeperLogsIn() {
        Host host = guide();
        ShopStore.get().openShopForTest(Shop.user("13800000303", "Dai").id);
        host.click(R.id.shopKeeperLoginBtn);
        Shop.screen(host, ShopKeeperLoginActivity.class);
        host.type(R.id.usernameEdt, "13800000303");
        host.type(R.id.passwordEdt, "wrong-password");
        host.click(R.id.loginBtn);
        host.awaitIdle();
        assertEquals("Incorrect password", Shop.toast());
        host.type(R.id.passwordEdt, Shop.PASSWORD);
        host.click(R.id.loginBtn);
        awaitMainAs(host, "Dai");
        assertTrue(AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId()).getIsSeller());
    }

    @Test
    @Config(shadows = ShopBuild.class)
    public void shopKeeperResetsAForgottenPassword() {
        Host host = guide();
        ShopStore.get().openShopForTest(Shop.user("13800000305", "Fei").id);
        host.click(R.id.shopKeeperLoginBtn);
        Shop.screen(host, ShopKeeperLoginActivity.class);
        host.type(R.id.usernameEdt, "13800000305");
        host.click(R.id.forgetPasswordTv);
        Shop.screen(host, BusinessForgetPwdActivity.class);
        host.click(R.id.verifyTv); // to the number typed on the login screen
        host.await(() -> Store.sentCode("13800000305") != null, 5000);
        host.type(R.id.codeEdt, Store.sentCode("13800000305"));
        host.type(R.id.passwordEdt, "keeper22");
        host.click(R.id.okBtn);
        Shop.screen(host, ShopKeeperLoginActivity.class);
        assertEquals("keeper22", Store.get().accountByName("13800000305").password);
    }

    @Test
    @Config(shadows = ShopBuild.class)
    public void buyerLogsIn() {
        Host host = guide();
        Shop.user("13800000304", "Du");
        host.click(R.id.buyerLoginBtn);
        Shop.screen(host, BuyerLoginActivity.class);
        host.type(R.id.usernameEdt, "13800000304");
        host.type(R.id.passwordEdt, Shop.PASSWORD);
        host.click(R.id.loginBtn);
        awaitMainAs(host, "Du");
    }

    @Test
    @Config(shadows = ShopBuild.class)
    public void buyerRegisters() {
        Host host = guide();
        host.click(R.id.buyerRegisterBtn);
        Shop.screen(host, BuyerRegisterActivity.class);
        host.type(R.id.usernameEdt, "13800000305");
        host.click(R.id.verifyBtn);
        host.awaitIdle();
        host.type(R.id.verifyEdt, Store.sentCode("13800000305"));
        host.type(R.id.passwordEdt, "buyer12");
        host.click(R.id.registerBtn);
        Shop.screen(host, com.zenvolio.app.activity.account.CreateRoleActivity.class);
        host.type(R.id.nicknameEdt, "Hua");
        host.click(R.id.okBtn);
        awaitMainAs(host, "Hua");
        assertEquals("1", Store.get().accountByName("13800000305").accountType);
    }

    @Test
    public void applyForAnInviteCode() {
        Host host = Shop.signIn("13800000306", "Kong", null);
        host.tab("Me");
        host.awaitIdle();
        host.click(R.id.tvStartStore);
        Shop.screen(host, OpenStoreActivity.class);
        host.click(R.id.btn_apply);
        Shop.screen(host, ApplyInviteActivity.class);
        Shop.awaitText(host, "One to three years", 10000);
        host.type(R.id.nameEdt, "Kong Li");
        host.type(R.id.phoneEdt, "13800000306");
        host.click(R.id.submitBtn);
        assertEquals(host.top().getString(R.string.apply_answer_all), Shop.toast());
        host.tapRow("One to three years");
        host.tapRow("50 to 200");
        host.click(R.id.submitBtn);
        host.awaitIdle();
        assertEquals(1, ShopStore.get().applications().size());
        ShopStore.Application a = ShopStore.get().applications().get(0);
        assertEquals("13800000306", a.mobile);
        assertTrue(a.answers, a.answers.contains("One to three years") && a.answers.contains("50 to 200"));
    }
}
