package com.zenvolio.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.GoodsListActivity;
import com.zenvolio.app.activity.shopping.BindAccountActivity;
import com.zenvolio.app.activity.shopping.BindThreeMoneyAccountActivity;
import com.zenvolio.app.activity.shopping.BusinessInvitationFriendActivity;
import com.zenvolio.app.activity.shopping.BusinessQRCodeActivity;
import com.zenvolio.app.activity.shopping.CommissionDetailActivity;
import com.zenvolio.app.activity.shopping.DownLoadGoodsImageActivity;
import com.zenvolio.app.activity.shopping.GoodDetailActivity;
import com.zenvolio.app.activity.shopping.MyBusinessAccountActivity;
import com.zenvolio.app.activity.shopping.MyStoreActivity;
import com.zenvolio.app.activity.shopping.MyTeamLevel1;
import com.zenvolio.app.activity.shopping.OpenStoreActivity;
import com.zenvolio.app.activity.shopping.TeamIncomeBonusDetailActivity;
import com.zenvolio.app.activity.shopping.signin.ShopKeeperLoginActivity;
import com.zenvolio.app.events.WebPage;
import com.zenvolio.app880.R;
import com.zenvolio.stub.ShopStore;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPage.Recorder.class)
public class ShopKeeperJobsTest {

    static void me(Host host, int entry) {
        host.backTo(com.zenvolio.app.activity.MainActivity.class);
        host.tab("Me");
        host.awaitIdle();
        host.click(entry);
    }

    @Test
    public void openAStoreWithAnInviteCode() {
        ShopStore.Seller[] bossShop = new ShopStore.Seller[1];
        Host host = Shop.signIn("13800000202", "Gao", role ->
                bossShop[0] = ShopStore.get().openShopForTest(Shop.user("13800000201", "Boss").id));
        Store.Role gao = Store.get().roleByNickname("Gao", ShopStore.SHOP_IID);
        me(host, R.id.tvStartStore);
        Shop.screen(host, OpenStoreActivity.class);
        host.type(R.id.tv_code, "000000");
        host.click(R.id.btn_commit);
        host.awaitIdle();
        assertEquals("This invite code does not exist", Shop.toast());
        host.type(R.id.tv_code, bossShop[0].sellerCode);
        host.click(R.id.btn_commit);
        host.awaitIdle();
        host.clickText("\u786e\u5b9a");
        Shop.screen(host, ShopKeeperLoginActivity.class);
        ShopStore.Seller gaoShop = ShopStore.get().seller(gao.id);
        assertNotNull(gaoShop);
        assertEquals(bossShop[0].rid, gaoShop.superRid1);
        assertTrue(gao.seller);
    }

    @Test
    public void myStoreWithGoodsAddedToIt() {
        Host host = Shop.signIn("13800000203", "He", role -> ShopStore.get().openShopForTest(role.id));
        Store.Role he = Store.get().roleByNickname("He", ShopStore.SHOP_IID);
        host.tapRow("Tents");
        Shop.screen(host, GoodsListActivity.class);
        Shop.awaitText(host, "Ultralight tarp", 10000);
        host.click(R.id.join_goods_store);
        host.awaitIdle();
        assertEquals(1, ShopStore.get().seller(he.id).shopGoods.size());
        me(host, R.id.tvStartStore);
        MyStoreActivity store = Shop.screen(host, MyStoreActivity.class);
        WebPage page = WebPage.open(host, store.findViewById(R.id.webView));
        assertTrue(page.text(), page.text().contains("Two-person dome tent") || page.text().contains("Ultralight tarp"));
    }

    /** Ma keeps a shop, Lu opened one under Ma's code, and a buyer bought a tent from Lu's page and paid. */
    static Store.Role[] team() {
        Store.Role ma = Shop.user("13800000204", "Ma");
        Store.Role lu = Shop.user("13800000206", "Lu");
        Store.Role buyer = Shop.user("13800000205", "Buyer");
        ShopStore.get().addAddress(buyer.id, "Buyer", "13800000205", "Hubei", "Wuhan", "Wuchang", "1 River Road");
        ShopStore.get().joinForTest(lu.id, ShopStore.get().openShopForTest(ma.id).sellerCode);
        ShopStore.get().payForTest(ShopStore.get().orderForTest(buyer.id, "Two-person dome tent", 1, lu.id).id);
        return new Store.Role[]{ma, lu};
    }

    @Test
    public void commissionAndPayoutAccount() {
        Host host = Host.launchToMain();
        Store.Role lu = team()[1];
        host.logIn("13800000206", Shop.PASSWORD);
        me(host, R.id.tvMyAccount);
        Shop.screen(host, MyBusinessAccountActivity.class);
        Shop.awaitText(host, "799.00", 10000);
        host.click(R.id.ll_commission_detail);
        Shop.screen(host, CommissionDetailActivity.class);
        Shop.awaitText(host, "Two-person dome tent", 10000);
        assertTrue(host.texts().toString(), Shop.shows(host, "80.0"));
        host.top().onBackPressed();
        host.settle();

        host.click(R.id.ll_my_money_account);
        Shop.screen(host, BindThreeMoneyAccountActivity.class);
        host.click(R.id.ll_bind_ali);
        Shop.screen(host, BindAccountActivity.class);
        host.type(R.id.tv_name, "Lu Ming");
        host.type(R.id.tv_phone, "13800000206");
        host.type(R.id.tv_account, "lu@pay.example");
        host.click(R.id.btn_submit);
        Shop.screen(host, BindThreeMoneyAccountActivity.class);
        assertEquals("lu@pay.example", ShopStore.get().seller(lu.id).payAccount);
    }

    @Test
    public void teamAndTeamIncome() {
        Host host = Host.launchToMain();
        team();
        host.logIn("13800000204", Shop.PASSWORD);
        me(host, R.id.tvMyTeam);
        Shop.screen(host, MyTeamLevel1.class);
        Shop.awaitText(host, "Lu", 10000);
        me(host, R.id.tvMyAccount);
        Shop.screen(host, MyBusinessAccountActivity.class);
        host.click(R.id.ll_team_income);
        Shop.screen(host, TeamIncomeBonusDetailActivity.class);
        Shop.awaitText(host, "\uffe539.95", 10000);
    }

    @Test
    public void invitationCodeAndBusinessQrCode() {
        Host host = Shop.signIn("13800000207", "Ye", role -> ShopStore.get().openShopForTest(role.id));
        Store.Role ye = Store.get().roleByNickname("Ye", ShopStore.SHOP_IID);
        me(host, R.id.tvQrCode);
        Shop.screen(host, BusinessInvitationFriendActivity.class);
        Shop.awaitText(host, ShopStore.get().seller(ye.id).sellerCode, 10000);
        host.click(R.id.navigationRightTextView);
        BusinessQRCodeActivity screen = Shop.screen(host, BusinessQRCodeActivity.class);
        Shop.awaitText(host, "Ye", 5000);
        host.await(() -> shareUrl(screen) != null, 10000);
        assertTrue(String.valueOf(shareUrl(screen)), shareUrl(screen).contains("\"rid\":" + ye.id)
                && shareUrl(screen).contains("\"iid\":" + ShopStore.SHOP_IID));
        assertNotNull(((android.widget.ImageView) screen.findViewById(R.id.iv_qr_code)).getDrawable());
        host.click(R.id.save);
        File saved = new File(com.zenvolio.app.storage.StoragePaths.savedImagePath, "code" + ye.id + ".png");
        assertNotNull(android.graphics.BitmapFactory.decodeFile(saved.getPath()));
    }

    /** The address the QR code of the screen encodes (its field shareUrl), once made. */
    static String shareUrl(BusinessQRCodeActivity screen) {
        try {
            java.lang.reflect.Field f = BusinessQRCodeActivity.class.getDeclaredField("shareUrl");
            f.setAccessible(true);
            return (String) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void downloadGoodsImages() {
        Host host = Shop.signIn("13800000208", "Jin", role -> ShopStore.get().openShopForTest(role.id));
        Shop.seek(host, "Leather hiking boots", 15000);
        host.clickText("Leather hiking boots");
        Shop.screen(host, GoodDetailActivity.class);
        host.click(R.id.navigationRightIcon);
        android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.download).performClick();
        Shop.screen(host, DownLoadGoodsImageActivity.class);
        host.clickText("\u5168\u9009");
        host.click(R.id.btn_down);
        long goodsId = ShopStore.get().goodsByName("Leather hiking boots").id;
        java.io.File folder = new java.io.File(com.zenvolio.app.storage.StoragePaths.savedImagePath + "goods/" + goodsId);
        host.await(() -> folder.list() != null && folder.list().length >= 4, 15000);
        assertEquals(4, folder.list().length);
    }
}
