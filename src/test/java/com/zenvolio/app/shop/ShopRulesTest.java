package com.zenvolio.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.shopping.OrderDetailActivity;
import com.zenvolio.app.activity.shopping.ShoppingCartActivity;
import com.zenvolio.app.activity.shopping.address.AddressEditActivity;
import com.zenvolio.app.activity.shopping.address.AddressManageActivity;
import com.zenvolio.app.events.WebPage;
import com.zenvolio.app.util.shop.CryptoUtils;
import com.zenvolio.app880.R;
import com.zenvolio.stub.ShopStore;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules beneath the shop's jobs: goods ids, cart sums, paying, the address form. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPage.Recorder.class)
public class ShopRulesTest {

    @Test
    public void aGoodsIdEncryptedForARoleDecryptsToTheGoods() throws Exception {
        String first = CryptoUtils.encryptWithTimestamp(1234L, 98765L);
        Thread.sleep(2);
        String second = CryptoUtils.encryptWithTimestamp(1234L, 98765L);
        assertNotEquals(first, second);
        assertEquals(1234L, CryptoUtils.decryptGoodId(first));
        assertEquals(1234L, CryptoUtils.decryptGoodId(second));
        assertEquals("1234_98765", CryptoUtils.decrypt(first, "REPLACE_WITH_KEY").replaceAll("_[0-9]+$", ""));
    }

    @Test
    public void theCartSumsOnlyGoodsStillOnSale() {
        Host host = Shop.signIn("13800000401", "Bai", role -> {
            ShopStore.get().addToCartForTest(role.id, "Fleece mid layer", 2);
            ShopStore.get().addToCartForTest(role.id, "Ultralight tarp", 1);
            ShopStore.get().goodsByName("Ultralight tarp").status = 2;
        });
        ShopJobsTest.goodsPage(host, "Leather hiking boots").tapButton("Go to cart");
        Shop.screen(host, ShoppingCartActivity.class);
        Shop.awaitText(host, "Ultralight tarp", 10000);
        host.click(R.id.selectAllCheckBox);
        assertTrue(host.texts().toString(), Shop.shows(host, "\u00a5 518.00"));
        assertTrue(host.texts().toString(), Shop.shows(host, String.format(host.top().getString(R.string.freight_alert), 2)));
    }

    @Test
    public void thePaySdksWordAloneLeavesTheOrderUnpaid() {
        long[] order = new long[1];
        Host host = Shop.signIn("13800000402", "Cui", role -> {
            ShopStore.get().addAddress(role.id, "Cui", "13800000402", "Hunan", "Changsha", "Yuelu", "4 Hill Road");
            order[0] = ShopStore.get().orderForTest(role.id, "Fleece mid layer", 1).id;
        });
        ShopJobsTest.openOrders(host);
        Shop.tapPageRow(host, "Fleece mid layer");
        Shop.screen(host, OrderDetailActivity.class);
        host.click(R.id.tv_pay_order);
        com.alipay.sdk.app.PayTask.setNextResultForTest("resultStatus={9000};memo={};result={}");
        host.clickText(host.top().getString(R.string.shop_alipay));
        host.awaitIdle();
        assertEquals("The payment of this order has not arrived", Shop.toast());
        assertEquals(ShopStore.WAIT_PAY, ShopStore.get().order(order[0]).status);
    }

    @Test
    public void theAddressFormNamesWhatIsMissing() {
        Host host = Shop.signIn("13800000403", "Deng", null);
        host.tab("Me");
        host.awaitIdle();
        host.click(R.id.tvAddressMgr);
        Shop.screen(host, AddressManageActivity.class);
        host.click(R.id.addBtn);
        Shop.screen(host, AddressEditActivity.class);
        host.type(R.id.phoneEdt, "13800000403");
        host.type(R.id.detailEdt, "7 Bridge Street");
        host.click(R.id.saveBtn);
        assertEquals(host.top().getString(R.string.address_name_empty), Shop.toast());
        host.type(R.id.nameEdt, "Deng Hui");
        host.click(R.id.saveBtn);
        assertEquals(host.top().getString(R.string.address_region_empty), Shop.toast());
        assertTrue(ShopStore.get().addresses(Store.get().roleByNickname("Deng", ShopStore.SHOP_IID).id).isEmpty());
    }
}
