package com.zenvolio.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.GoodsListActivity;
import com.zenvolio.app.activity.SearchGoodsActivity;
import com.zenvolio.app.activity.shopping.GoodDetailActivity;
import com.zenvolio.app.activity.shopping.GoodsFootprintsActivity;
import com.zenvolio.app.activity.shopping.GoodsLikerActivity;
import com.zenvolio.app.activity.shopping.ShoppingCartActivity;
import com.zenvolio.app.events.WebPage;
import com.zenvolio.app880.R;
import com.zenvolio.stub.ShopStore;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        Shop.awaitText(host, "Leather hiking boots", 15000);
        assertEquals("Leather hiking boots", firstShown(host, "Leather hiking boots", "Storm shell jacket"));
        Shop.tapText(host, "Best sellers");
        host.await(() -> "Storm shell jacket".equals(firstShown(host, "Leather hiking boots", "Storm shell jacket")), 10000);
        assertEquals("Storm shell jacket", firstShown(host, "Leather hiking boots", "Storm shell jacket"));

        Shop.tapText(host, "Storm shell jacket");
        GoodDetailActivity detail = Shop.screen(host, GoodDetailActivity.class);
        WebPage page = WebPage.open(host, detail.findViewById(R.id.webView));
        assertEquals(200, page.status);
        assertTrue(page.text(), page.text().contains("Storm shell jacket"));
        Store.Role lin = Store.get().roleByNickname("Lin", ShopStore.SHOP_IID);
        host.top().finish();
        Shop.tab(host, "Me");
        host.awaitIdle();
        host.click(R.id.tvMyFootprint);
        Shop.screen(host, GoodsFootprintsActivity.class);
        Shop.awaitText(host, "Storm shell jacket", 10000);
        assertTrue(lin != null);
    }

    @Test
    public void likeGoodsAndSeeLikers() {
        Host host = Shop.signIn("13800000103", "Qiao", null);
        Shop.awaitText(host, "Leather hiking boots", 15000);
        ShopStore.Goods boots = ShopStore.get().goodsByName("Leather hiking boots");
        Shop.tapText(host, "\u559c\u6b22");
        host.awaitIdle();
        assertEquals(1, boots.praises.size());
        Shop.tapText(host, "Leather hiking boots");
        GoodDetailActivity detail = Shop.screen(host, GoodDetailActivity.class);
        WebPage.open(host, detail.findViewById(R.id.webView)).tapButton("Likes");
        Shop.screen(host, GoodsLikerActivity.class);
        Shop.awaitText(host, "Qiao", 10000);
    }

    @Test
    public void searchWithHotKeys() {
        Host host = Shop.signIn("13800000104", "Ran", null);
        Shop.awaitText(host, "Search", 15000);
        Shop.tapRow(host, "Search");
        Shop.screen(host, SearchGoodsActivity.class);
        Shop.awaitText(host, "tent", 10000);
        Shop.tapText(host, "tent");
        Shop.awaitText(host, "Ultralight tarp", 10000);
        assertTrue(Shop.shows(host, "Two-person dome tent"));
        assertTrue(!Shop.shows(host, "Storm shell jacket"));
        host.type(R.id.tv_search_edit, "shell");
        host.click(R.id.tv_search_action);
        Shop.awaitText(host, "Storm shell jacket", 10000);
        assertTrue(!Shop.shows(host, "Ultralight tarp"));
    }

    @Test
    public void goodsOfATypeBySort() {
        Host host = Shop.signIn("13800000105", "Su", null);
        Shop.awaitText(host, "Boots", 15000);
        Shop.tapRow(host, "Boots");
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
        Shop.awaitText(host, name, 15000);
        Shop.tapText(host, name);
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

        ((ShoppingCartActivity) host.top()).onNavigationRightClick();
        host.settle();
        host.click(R.id.deleteTv);
        Shop.tapText(host, host.top().getString(R.string.sure));
        host.awaitIdle();
        assertTrue(ShopStore.get().cart(tao.id).isEmpty());
        Shop.awaitText(host, host.top().getString(R.string.shopping_cart_alert), 5000);
    }
}
