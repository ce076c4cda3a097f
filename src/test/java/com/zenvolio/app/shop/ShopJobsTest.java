package com.zenvolio.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.GoodsListActivity;
import com.zenvolio.app.activity.SearchGoodsActivity;
import com.zenvolio.app.activity.SortGoodsActivity;
import com.zenvolio.app.activity.shopping.GoodDetailActivity;
import com.zenvolio.app.activity.shopping.GoodsFootprintsActivity;
import com.zenvolio.app.activity.shopping.BusinessLogisticsActivity;
import com.zenvolio.app.activity.shopping.ConfirmOrderActivity;
import com.zenvolio.app.activity.shopping.CouponsListActivity;
import com.zenvolio.app.activity.shopping.CouponsRulesActivity;
import com.zenvolio.app.activity.shopping.UsableCouponActivity;
import com.zenvolio.app.activity.shopping.OrderCommentActivity;
import com.zenvolio.app.activity.shopping.GoodsLikerActivity;
import com.zenvolio.app.activity.shopping.GoodsOrdersActivity;
import com.zenvolio.app.activity.shopping.OrderDetailActivity;
import com.zenvolio.app.activity.shopping.ShoppingCartActivity;
import com.zenvolio.app.activity.shopping.address.AddressEditActivity;
import com.zenvolio.app.activity.shopping.address.AddressManageActivity;
import com.zenvolio.app.activity.shopping.address.ChooseAddressActivity;
import com.zenvolio.app.events.WebPage;
import com.zenvolio.app880.R;
import com.zenvolio.stub.ShopStore;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPage.Recorder.class)
public class ShopJobsTest {

    /** The first of the names that the screen shows, in the order shown. */
    static String firstShown(Host host, String... names) {
        List<String> texts = host.texts();
        for (String t : texts) {
            for (String n : names) {
                if (t.equals(n)) {
                    return n;
                }
            }
        }
        return null;
    }

    @Test
    public void goodsHomeBySortAndDetail() {
        Host host = Shop.signIn("13800000101", "Lin", null);
        Shop.seek(host, "Leather hiking boots", 15000);
        assertEquals("Leather hiking boots", firstShown(host, "Leather hiking boots", "Storm shell jacket"));
        host.clickText("Best sellers");
        host.await(() -> "Storm shell jacket".equals(firstShown(host, "Leather hiking boots", "Storm shell jacket")), 10000);
        assertEquals("Storm shell jacket", firstShown(host, "Leather hiking boots", "Storm shell jacket"));

        host.clickText("Storm shell jacket");
        GoodDetailActivity detail = Shop.screen(host, GoodDetailActivity.class);
        WebPage page = WebPage.open(host, detail.findViewById(R.id.webView));
        assertEquals(200, page.status);
        assertTrue(page.text(), page.text().contains("Storm shell jacket"));
        host.top().onBackPressed();
        host.tab("Me");
        host.awaitIdle();
        host.click(R.id.tvMyFootprint);
        Shop.screen(host, GoodsFootprintsActivity.class);
        Shop.awaitText(host, "Storm shell jacket", 10000);
    }

    @Test
    public void likeGoodsAndSeeLikers() {
        Host host = Shop.signIn("13800000103", "Qiao", null);
        Shop.seek(host, "Leather hiking boots", 15000);
        ShopStore.Goods boots = ShopStore.get().goodsByName("Leather hiking boots");
        host.clickText("\u559c\u6b22");
        host.awaitIdle();
        assertEquals(1, boots.praises.size());
        host.clickText("Leather hiking boots");
        GoodDetailActivity detail = Shop.screen(host, GoodDetailActivity.class);
        WebPage.open(host, detail.findViewById(R.id.webView)).tapButton("Likes");
        Shop.screen(host, GoodsLikerActivity.class);
        Shop.awaitText(host, "Qiao", 10000);
    }

    @Test
    public void searchWithHotKeys() {
        Host host = Shop.signIn("13800000104", "Ran", null);
        Shop.awaitText(host, "Search", 15000);
        host.tapRow("Search");
        Shop.screen(host, SearchGoodsActivity.class);
        Shop.awaitText(host, "tent", 10000);
        host.clickText("tent");
        Shop.awaitText(host, "Ultralight tarp", 10000);
        assertTrue(Shop.shows(host, "Two-person dome tent"));
        assertTrue(!Shop.shows(host, "Storm shell jacket"));
        host.type(R.id.tv_search_edit, "shell");
        host.click(R.id.tv_search_action);
        Shop.awaitText(host, "Storm shell jacket", 10000);
        assertTrue(!Shop.shows(host, "Ultralight tarp"));
    }

    @Test
    public void browseTheCategories() {
        Host host = Shop.signIn("13800000112", "Gu", null);
        // the screen's cached categories (none yet) come before the server's, as a phone's disk
        // answers before its network: the server answers once the store is free
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        synchronized (Store.get()) {
            host.click(R.id.navigationRightTextView);
        }
        ShadowPausedAsyncTask.overrideExecutor(null);
        Shop.screen(host, SortGoodsActivity.class);
        host.tapRow("Clothing");
        Shop.awaitText(host, "Boots", 10000);
        host.tapInRow("Boots", R.id.start_more);
        Shop.screen(host, GoodsListActivity.class);
        Shop.awaitText(host, "Trail running shoes", 10000);
        assertTrue(!Shop.shows(host, "Storm shell jacket"));
    }

    @Test
    public void goodsOfATypeBySort() {
        Host host = Shop.signIn("13800000105", "Su", null);
        Shop.awaitText(host, "Boots", 15000);
        host.tapRow("Boots");
        Shop.screen(host, GoodsListActivity.class);
        Shop.awaitText(host, "Trail running shoes", 10000);
        assertTrue(!Shop.shows(host, "Ultralight tarp"));
        host.click(R.id.price);
        host.await(() -> "Trail running shoes".equals(firstShown(host, "Leather hiking boots", "Trail running shoes")), 5000);
        assertEquals("Trail running shoes", firstShown(host, "Leather hiking boots", "Trail running shoes"));
        host.click(R.id.price);
        host.await(() -> "Leather hiking boots".equals(firstShown(host, "Leather hiking boots", "Trail running shoes")), 5000);
        assertEquals("Leather hiking boots", firstShown(host, "Leather hiking boots", "Trail running shoes"));
    }

    /** Opens the goods page of the goods (a row of the shop home) as the user taps it. */
    static WebPage goodsPage(Host host, String name) {
        Shop.seek(host, name, 15000);
        host.clickText(name);
        GoodDetailActivity detail = Shop.screen(host, GoodDetailActivity.class);
        return WebPage.open(host, detail.findViewById(R.id.webView));
    }

    @Test
    public void cartAddChangeCountAndRemove() {
        Host host = Shop.signIn("13800000106", "Tao", null);
        Store.Role tao = Store.get().roleByNickname("Tao", ShopStore.SHOP_IID);
        WebPage page = goodsPage(host, "Leather hiking boots");
        page.submit("cart", Map.of("num", "2"));
        assertTrue(page.text(), page.text().contains("is in your cart"));
        page.tapButton("Go to cart");
        Shop.screen(host, ShoppingCartActivity.class);
        Shop.awaitText(host, "Leather hiking boots", 10000);
        assertTrue(host.texts().toString(), Shop.shows(host, "\u00a5 1998.00"));

        host.click(R.id.addIv);
        host.awaitIdle();
        assertEquals(3, ShopStore.get().cart(tao.id).get(0).num);
        assertTrue(host.texts().toString(), Shop.shows(host, "\u00a5 2997.00"));

        // goods without size or colour: the form sends an empty property, the cart line has none
        host.backTo(com.zenvolio.app.activity.MainActivity.class);
        page = goodsPage(host, "Ultralight tarp");
        page.submit("cart", Map.of("num", "1"));
        page.tapButton("Go to cart");
        Shop.screen(host, ShoppingCartActivity.class);
        android.view.View line = Host.find(host.top().getWindow().getDecorView(), "Ultralight tarp");
        while (line.findViewById(R.id.addIv) == null) {
            line = (android.view.View) line.getParent();
        }
        line.findViewById(R.id.addIv).performClick();
        host.awaitIdle();
        long tarp = ShopStore.get().goodsByName("Ultralight tarp").id;
        assertEquals(2, ShopStore.get().cart(tao.id).stream().filter(c -> c.goodsId == tarp).findFirst().get().num);

        host.clickText(host.top().getString(R.string.edit));
        host.clickText(host.top().getString(R.string.shop_select_all));
        host.click(R.id.deleteTv);
        host.clickText(host.top().getString(R.string.sure));
        host.awaitIdle();
        assertTrue(ShopStore.get().cart(tao.id).isEmpty());
        Shop.awaitText(host, host.top().getString(R.string.shopping_cart_alert), 5000);
    }

    @Test
    public void confirmOrderPayUnpaidThenPaidByTheTest() {
        Host host = Shop.signIn("13800000107", "Wei", role -> ShopStore.get().addAddress(role.id, "Wei Zhang",
                "13800000107", "Zhejiang", "Hangzhou", "Xihu", "12 Lake Road"));
        Store.Role wei = Store.get().roleByNickname("Wei", ShopStore.SHOP_IID);
        goodsPage(host, "Leather hiking boots").tapButton("Buy now");
        Shop.screen(host, ConfirmOrderActivity.class);
        Shop.awaitText(host, "12 Lake Road", 10000);
        assertTrue(host.texts().toString(), Shop.shows(host, "\u00a5 999.00"));
        host.click(R.id.alipayPanel);
        host.click(R.id.okBtn);
        Shop.screen(host, OrderDetailActivity.class);
        Shop.awaitText(host, "\u5f85\u4ed8\u6b3e", 10000);
        ShopStore.Order order = ShopStore.get().orders(wei.id).get(0);
        assertEquals(ShopStore.WAIT_PAY, order.status);
        assertEquals("alipay", ShopStore.get().paySession(order.id));
        assertTrue(com.alipay.sdk.app.PayTask.getLastOrderInfoForTest().contains(order.uid));
        assertEquals("\u652f\u4ed8\u5931\u8d25", Shop.toast());

        assertTrue(ShopStore.get().payForTest(order.id));
        host.backTo(com.zenvolio.app.activity.MainActivity.class);
        host.tab("Me");
        host.awaitIdle();
        assertEquals("1", ((android.widget.TextView) host.top().findViewById(R.id.tvMyOrderCount)).getText().toString());
        host.click(R.id.tvMyOrder);
        Shop.screen(host, GoodsOrdersActivity.class);
        Shop.tapPageRow(host, "Leather hiking boots");
        Shop.screen(host, OrderDetailActivity.class);
        Shop.awaitText(host, "\u5f85\u53d1\u8d27", 10000);
    }

    @Test
    public void weChatPaymentAnswersNotPaidAndTheOrderStaysUnpaid() {
        Host host = Shop.signIn("13800000109", "Lu", role -> ShopStore.get().addAddress(role.id, "Lu Ming",
                "13800000109", "Fujian", "Xiamen", "Siming", "9 Harbour Road"));
        Store.Role lu = Store.get().roleByNickname("Lu", ShopStore.SHOP_IID);
        goodsPage(host, "Leather hiking boots").tapButton("Buy now");
        Shop.screen(host, ConfirmOrderActivity.class);
        Shop.awaitText(host, "9 Harbour Road", 10000);
        host.click(R.id.weixinPayPanel);
        System.setProperty("standin.weixin.client", "true");
        try {
            host.click(R.id.okBtn);
            Shop.screen(host, OrderDetailActivity.class);
        } finally {
            System.clearProperty("standin.weixin.client");
        }
        Shop.awaitText(host, "\u5f85\u4ed8\u6b3e", 10000);
        ShopStore.Order order = ShopStore.get().orders(lu.id).get(0);
        assertEquals("wechat", ShopStore.get().paySession(order.id));
        assertEquals(ShopStore.WAIT_PAY, order.status);
    }

    /** A user with an address and orders made (each goods name ordered once), on the list of their orders. */
    static Host ordersOf(String phone, String nickname, long[] orderIds, String... goods) {
        Host host = Shop.signIn(phone, nickname, role -> {
            ShopStore.get().addAddress(role.id, nickname, phone, "Jiangsu", "Suzhou", "Gusu", "3 Canal Street");
            for (int i = 0; i < goods.length; i++) {
                orderIds[i] = ShopStore.get().orderForTest(role.id, goods[i], 1).id;
            }
        });
        return host;
    }

    static void openOrders(Host host) {
        host.backTo(com.zenvolio.app.activity.MainActivity.class);
        host.tab("Me");
        host.awaitIdle();
        host.click(R.id.tvMyOrder);
        Shop.screen(host, GoodsOrdersActivity.class);
    }

    @Test
    public void ordersByStateAndCancel() {
        long[] ids = new long[2];
        Host host = ordersOf("13800000108", "Xu", ids, "Fleece mid layer", "Ultralight tarp");
        ShopStore.get().payForTest(ids[1]);
        openOrders(host);
        Shop.awaitText(host, "Ultralight tarp", 10000);
        assertTrue(Shop.shows(host, "Fleece mid layer"));
        host.clickText("\u5f85\u4ed8\u6b3e");
        host.await(() -> Shop.pageShows(host, "Fleece mid layer"), 10000);
        assertTrue(!Shop.pageShows(host, "Ultralight tarp"));

        Shop.tapPageRow(host, "Fleece mid layer");
        Shop.screen(host, OrderDetailActivity.class);
        Shop.awaitText(host, "3 Canal Street", 10000);
        host.click(R.id.tv_cancel_order);
        host.clickText("\u662f");
        host.awaitIdle();
        assertEquals(ShopStore.CANCELLED, ShopStore.get().order(ids[0]).status);
        Shop.awaitText(host, "\u8ba2\u5355\u5df2\u5931\u6548", 5000);
        assertEquals(40, ShopStore.get().goodsByName("Fleece mid layer").number);
        host.click(R.id.tv_status_cancel);
        host.clickText("\u662f");
        Shop.screen(host, GoodsOrdersActivity.class);
        assertEquals(ShopStore.DELETED, ShopStore.get().order(ids[0]).status);
        assertTrue(host.texts().toString(), !Shop.pageShows(host, "Fleece mid layer"));
    }

    @Test
    public void receiveTrackAndCommentWithAnImage() throws Exception {
        long[] ids = new long[1];
        Host host = ordersOf("13800000109", "Yan", ids, "Ultralight tarp");
        ShopStore.get().payForTest(ids[0]);
        ShopStore.get().shipForTest(ids[0], "SF Express", "SF1001");
        openOrders(host);
        Shop.tapPageRow(host, "Ultralight tarp");
        Shop.screen(host, OrderDetailActivity.class);
        Shop.awaitText(host, "\u5f85\u6536\u8d27", 10000);
        host.click(R.id.tv_view_carry);
        Shop.screen(host, BusinessLogisticsActivity.class);
        Shop.awaitText(host, "Picked up by SF Express", 10000);
        host.top().onBackPressed();
        host.settle();
        host.click(R.id.tv_accept);
        host.clickText("\u662f");
        host.awaitIdle();
        assertEquals(ShopStore.WAIT_COMMENT, ShopStore.get().order(ids[0]).status);

        host.click(R.id.tv_comment_order);
        OrderCommentActivity comment = Shop.screen(host, OrderCommentActivity.class);
        host.click(R.id.tv_comment);
        host.type(R.id.et_comment, "Kept us dry all night");
        java.io.File photo = new java.io.File(comment.getExternalFilesDir(null), "DCIM/tarp.png");
        photo.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.zenvolio.app.video.MediaStoreProvider.install();
        com.zenvolio.app.video.MediaStoreProvider.addImage(photo, 40, 30);
        android.widget.GridView grid = comment.findViewById(R.id.gridview);
        grid.getChildAt(0).findViewById(R.id.imageView).performClick();
        host.pickPictures(1);
        host.click(R.id.btn_comment);
        host.await(() -> ShopStore.get().order(ids[0]).status == ShopStore.DONE, 15000);
        ShopStore.Comment c = ShopStore.get().goodsByName("Ultralight tarp").comments.get(0);
        assertEquals("Kept us dry all night", c.content);
        assertTrue(c.images, c.images.contains("aliyuncs.com"));
    }

    @Test
    public void addressesAddEditChooseDelete() {
        Host host = Shop.signIn("13800000110", "Zhou", null);
        Store.Role zhou = Store.get().roleByNickname("Zhou", ShopStore.SHOP_IID);
        host.tab("Me");
        host.awaitIdle();
        host.click(R.id.tvAddressMgr);
        Shop.screen(host, AddressManageActivity.class);
        host.click(R.id.addBtn);
        Shop.screen(host, AddressEditActivity.class);
        host.type(R.id.nameEdt, "Zhou Min");
        host.type(R.id.phoneEdt, "1380000");
        host.type(R.id.detailEdt, "8 West Lake Road");
        host.click(R.id.saveBtn);
        assertEquals(host.top().getString(R.string.address_phone_invalid), Shop.toast());
        host.type(R.id.phoneEdt, "13800000110");
        host.click(R.id.regionTv);
        host.tapRow("\u6d59\u6c5f\u7701");
        host.tapRow("\u676d\u5dde\u5e02");
        host.tapRow("\u897f\u6e56\u533a");
        host.click(R.id.saveBtn);
        Shop.screen(host, AddressManageActivity.class);
        Shop.awaitText(host, "8 West Lake Road", 10000);
        assertEquals(1, ShopStore.get().addresses(zhou.id).size());

        host.click(R.id.editTv);
        Shop.screen(host, AddressEditActivity.class);
        host.type(R.id.detailEdt, "9 West Lake Road");
        host.click(R.id.saveBtn);
        Shop.screen(host, AddressManageActivity.class);
        Shop.awaitText(host, "9 West Lake Road", 10000);

        ShopStore.get().addAddress(zhou.id, "Zhou Min", "13800000110", "Sichuan", "Chengdu", "Wuhou", "5 Bamboo Lane");
        goodsOfCartForChoosing(host);
        host.click(R.id.headerPanel);
        Shop.screen(host, ChooseAddressActivity.class);
        host.tapRow("SichuanChengduWuhou5 Bamboo Lane");
        Shop.screen(host, ConfirmOrderActivity.class);
        Shop.awaitText(host, "5 Bamboo Lane", 5000);

        host.backTo(com.zenvolio.app.activity.MainActivity.class);
        host.tab("Me");
        host.click(R.id.tvAddressMgr);
        Shop.screen(host, AddressManageActivity.class);
        host.click(R.id.deleteTv);
        host.clickText("\u786e\u5b9a");
        host.awaitIdle();
        assertEquals(1, ShopStore.get().addresses(zhou.id).size());
    }

    /** From the shop home, buys the newest goods now (to the order's confirmation). */
    static void goodsOfCartForChoosing(Host host) {
        host.backTo(com.zenvolio.app.activity.MainActivity.class);
        host.tab("Shop");
        goodsPage(host, "Leather hiking boots").tapButton("Buy now");
        Shop.screen(host, ConfirmOrderActivity.class);
    }

    @Test
    public void couponsTheirRulesAndUse() {
        Host host = Shop.signIn("13800000111", "Fang", role -> ShopStore.get().addAddress(role.id, "Fang Yu",
                "13800000111", "Sichuan", "Chengdu", "Jinjiang", "2 Tea House Road"));
        Store.Role fang = Store.get().roleByNickname("Fang", ShopStore.SHOP_IID);
        host.tab("Me");
        host.awaitIdle();
        host.click(R.id.tvMyAccount);
        CouponsListActivity coupons = Shop.screen(host, CouponsListActivity.class);
        Shop.awaitText(host, "New member: 10 off 99", 10000);
        host.clickText(coupons.getString(R.string.shop_rule));
        com.zenvolio.app.activity.WebActivity web = Shop.screen(host, com.zenvolio.app.activity.WebActivity.class);
        WebPage rules = WebPage.open(host, web.findViewById(R.id.webView));
        assertTrue(rules.text(), rules.text().contains("threshold"));

        goodsOfCartForChoosing(host);
        Shop.awaitText(host, "2 Tea House Road", 10000);
        host.click(R.id.couponPanel);
        Shop.screen(host, UsableCouponActivity.class);
        host.click(R.id.navigationRightTextView);
        Shop.screen(host, CouponsRulesActivity.class);
        host.top().onBackPressed();
        Shop.screen(host, UsableCouponActivity.class);
        host.tapRow("New member: 10 off 99");
        Shop.screen(host, ConfirmOrderActivity.class);
        assertTrue(host.texts().toString(), Shop.shows(host, "\u00a5 989.00"));
        host.click(R.id.weixinPayPanel);
        System.setProperty("standin.weixin.client", "true");
        try {
            host.click(R.id.okBtn);
            host.awaitIdle();
        } finally {
            System.clearProperty("standin.weixin.client");
        }
        ShopStore.Order order = ShopStore.get().orders(fang.id).get(0);
        com.tencent.mm.sdk.modelpay.PayReq pay = (com.tencent.mm.sdk.modelpay.PayReq)
                com.tencent.mm.sdk.openapi.WXAPIFactory.sentRequests.get(com.tencent.mm.sdk.openapi.WXAPIFactory.sentRequests.size() - 1);
        assertEquals("wx" + order.uid, pay.prepayId);
        assertEquals(989.0, order.totalPrice, 0.001);
        assertEquals(ShopStore.COUPON_USED, ShopStore.get().coupons(fang.id).get(0).status(System.currentTimeMillis()));
        assertEquals("wechat", ShopStore.get().paySession(order.id));
        assertEquals(ShopStore.WAIT_PAY, order.status);
        openOrders(host);
        Shop.tapPageRow(host, "Leather hiking boots");
        Shop.screen(host, OrderDetailActivity.class);
        Shop.seek(host, "- \uffe510.0", 10000);
        assertTrue(host.texts().toString(), Shop.shows(host, "\uffe5999.0") && Shop.shows(host, "\uffe5989.0"));
    }
}
