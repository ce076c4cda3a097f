package com.zenvolio.stub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in for the app's shop servers (store.example, api.store.example,
 * shop.api.example, the distributor call of api.social-app.example, the shop's web pages on
 * www.app-host.example, www.shop.example, www.shopweb.example, www.shop-portal.example and the
 * goods pictures on images.example), answered from ShopStore. Orders, payment, addresses and
 * coupons are in ShopOrderEndpoints. Every call names the acting role as "rid" (one of the token's
 * account's roles); browsing works for a guest, buying and selling need a registered account.
 * A user's own profile (AccountEndpoints) in a shop's interest (operate type 15) gets
 * "order_num", the orders still under way.
 * <ul>
 * <li>pageShow/list: the shop home's sections: a type 3 grid (search, aid 29; goods of each type,
 *   aid 27 {"typeId"}) and a type 9 section whose items are the sort tabs
 *   {"title","sortColumn"} (ShopStore.SORTS).</li>
 * <li>homePage/goods/list (sortColumn 1 newest, 2 most viewed, 3 best selling, 4 cheapest first;
 *   pageNumber, pageSize): {"goods_info":[GoodsDetails],"size"}.</li>
 * <li>shop.api goods/list (typeId, a parent type taking its sub-types too; brandId; sortColumn
 *   1 commission, 2 sales, 3 price, 4 popularity, else newest; sortType "1" ascending, else
 *   descending) and search/goodsInfo (content: words of name, description or key word; same
 *   sorts; the search is counted for the hot keys): {"goods_info":[Goods],"size","brand_image"}.</li>
 * <li>hot/search: {"ret":[the most searched words, else the goods' key words]}.</li>
 * <li>search/goods/type/list (typeId, 0 for the top): the types under it, each with its goods.</li>
 * <li>praise (type 1 goods, type 2 a recommendation; key its id): liked once; a second like
 *   fails. praise/list (key, pageNumber, 20 a page): the likers, newest first.</li>
 * <li>recommend/add (goodsId, content) and recommend/list (goodsId, pages):
 *   {"images","recommends"}.</li>
 * <li>footprint/list, footprint/clear: the goods the role viewed (its goods pages), newest first.</li>
 * <li>goods/images/get (goodsId): {"ret":[picture urls]}; images.example/goods/ID/NAME.png
 *   serves them (and /coupon/*, /shop/* the coupons' and shop keepers' pictures).</li>
 * <li>POST www.app-host.example/app/cart/add (the goods page's form: goodsId plain or encrypted,
 *   num, property, the page's uid and rid): adds to the role's cart, or to its line of the same
 *   goods and property; the page then calls addCartNum.</li>
 * <li>api.app.example/v1/registerV2/create_user/shop (loginName, verifyCode, password,
 *   sellerCode): a shop keeper's new account and role, its shop open under the code's keeper.</li>
 * <li>distributor/apply (code, rid): opens the role's shop under the keeper of that invite
 *   code; an account without a verified phone fails with subCode not_mobile_cannot_be_seller.
 *   distributor/get, myTeam/get (level 1), myTeam1/get (queryRid's level 1, or level 2),
 *   commission/bill/get, bonus/bill/get, invite/friend ({"ret": the invite code}),
 *   payAccount/get, bind/payAccount, unbind/payAccount, little/shop/add and /delete.</li>
 * <li>apply/info/get: the application's questions; code/apply (name, mobile, applyInfo) keeps
 *   the application for the back office (ShopStore.applications()).</li>
 * <li>The web pages, in the form of WebPageEndpoints (bridge calls listed in "bridge-calls",
 *   buttons with data-bridge-call): app/page?pid=goods&goodsId=KEY&uid=&rid= (the goods page, see
 *   goodsPage), pid=myshop&rid= (the keeper's little shop), pid=coupon, pid=reward, and the
 *   commission rules.</li>
 * </ul>
 */
public final class ShopEndpoints implements Endpoints, AccountEndpoints.ProfilePart {

    static final String STORE = "store.example";
    static final String API_STORE = "api.store.example";
    static final String SHOP_API = "shop.api.example";

    @Override
    public void register(Routes routes) {
        routes.any(STORE, "/api/shop/pageShow/list", ShopEndpoints::pageShow);
        routes.any(STORE, "/api/shop/homePage/goods/list", ShopEndpoints::homeGoods);
        routes.any(SHOP_API, "/api/shop/goods/list", r -> goodsList(r, false));
        routes.any(STORE, "/api/shop/search/goodsInfo", r -> goodsList(r, true));
        routes.any(SHOP_API, "/api/shop/hot/search", ShopEndpoints::hotKeys);
        routes.any(STORE, "/api/shop/search/goods/type/list", ShopEndpoints::types);
        routes.any(STORE, "/api/shop/praise", ShopEndpoints::praise);
        routes.any(STORE, "/api/shop/praise/list", ShopEndpoints::likers);
        routes.any(STORE, "/api/shop/recommend/add", ShopEndpoints::recommend);
        routes.any(STORE, "/api/shop/recommend/list", ShopEndpoints::recommends);
        routes.any(STORE, "/api/shop/footprint/list", ShopEndpoints::footprints);
        routes.any(STORE, "/api/shop/footprint/clear", ShopEndpoints::clearFootprints);
        routes.any(STORE, "/api/shop/goods/images/get", ShopEndpoints::goodsImages);
        routes.get("images.example", "/goods/*", ShopEndpoints::picture);
        routes.get("images.example", "/coupon/*", ShopEndpoints::picture);
        routes.get("images.example", "/shop/*", ShopEndpoints::picture);
        routes.post("www.app-host.example", "/app/cart/add", ShopEndpoints::cartAdd);
        routes.any("api.social-app.example", "/v1/distributor/apply", ShopEndpoints::distributorApply);
        routes.post("api.app.example", "/v1/registerV2/create_user/shop", ShopEndpoints::registerShopKeeper);
        routes.any(STORE, "/api/shop/distributor/get", ShopEndpoints::distributor);
        routes.any(STORE, "/api/shop/distributor/myTeam/get", r -> team(r, false));
        routes.any(STORE, "/api/shop/distributor/myTeam1/get", r -> team(r, true));
        routes.any(STORE, "/api/shop/distributor/commission/bill/get", r -> bills(r, false));
        routes.any(STORE, "/api/shop/distributor/bonus/bill/get", r -> bills(r, true));
        routes.any(STORE, "/api/shop/distributor/invite/friend", ShopEndpoints::inviteCode);
        routes.any(STORE, "/api/shop/distributor/payAccount/get", ShopEndpoints::payAccount);
        routes.any(API_STORE, "/api/shop/distributor/bind/payAccount", ShopEndpoints::bindPayAccount);
        routes.any(API_STORE, "/api/shop/distributor/unbind/payAccount", ShopEndpoints::unbindPayAccount);
        routes.any(SHOP_API, "/api/shop/little/shop/add", r -> littleShop(r, true));
        routes.any(SHOP_API, "/api/shop/little/shop/delete", r -> littleShop(r, false));
        routes.any(SHOP_API, "/api/distributor/apply/info/get", ShopEndpoints::applyQuestions);
        routes.any(SHOP_API, "/api/distributor/code/apply", ShopEndpoints::applyForCode);
        routes.get("www.app-host.example", "/app/page", ShopEndpoints::page);
        routes.get("www.shop.example", "/app/page", ShopEndpoints::page);
        routes.get("www.shopweb.example", "/app/page", ShopEndpoints::page);
        routes.get("www.shop-portal.example", "/*", ShopEndpoints::page);
        ShopOrderEndpoints.register(routes);
    }

    /** A user's own profile counts the orders still under way (the "My orders" badge). */
    @Override
    @SuppressWarnings("unchecked")
    public void addToProfile(Map<String, Object> profile, Store.Role role, Store.Account viewer) {
        Store.Interest interest = Store.get().interest(role.interestId);
        if (viewer == null || viewer.uid != role.uid || interest == null || interest.operateType != 15
                || !(profile.get("dynamic") instanceof Map)) {
            return;
        }
        int open = 0;
        for (ShopStore.Order o : ShopStore.get().orders(role.id)) {
            open += o.status <= ShopStore.WAIT_COMMENT || o.status == ShopStore.PAID_CLAIMED ? 1 : 0;
        }
        ((Map<String, Object>) profile.get("dynamic")).put("order_num", open);
    }

    // ---- who asks

    /** The role named by "rid" (else the caller's role), which must be one of the caller's. */
    static Store.Role role(StubRequest r) {
        Store.Account account = r.account();
        Long rid = r.longParam("rid");
        Store.Role role = rid == null || rid <= 0 ? r.role() : Store.get().role(rid);
        if (role == null || role.uid != account.uid) {
            throw new Fail(Json.invalid("no_permission", "No permission"));
        }
        return role;
    }

    /** As role(), for a call that needs a registered account (buying, selling). */
    static Store.Role member(StubRequest r) {
        Store.Role role = role(r);
        if (Store.get().account(role.uid).guest) {
            throw new Fail(Json.needLogin());
        }
        return role;
    }

    /** The role of "rid" when the caller may act as it, else none (0): browsing needs no role. */
    static long viewer(StubRequest r) {
        Store.Account account = r.accountOrNull();
        Long rid = r.longParam("rid");
        if (account == null || rid == null) {
            return 0;
        }
        Store.Role role = Store.get().role(rid);
        return role != null && role.uid == account.uid ? rid : 0;
    }

    static ShopStore.Goods goods(ShopStore shop, Long id) {
        ShopStore.Goods g = id == null ? null : shop.goods.get(id);
        if (g == null) {
            throw new Fail(Json.notFound("goods_not_exist", "This goods does not exist"));
        }
        return g;
    }

    static ShopStore.Seller sellerOf(ShopStore shop, Store.Role role) {
        ShopStore.Seller s = shop.sellers.get(role.id);
        if (s == null) {
            throw new Fail(Json.invalid("not_seller", "You have not opened a shop"));
        }
        return s;
    }

    static int page(StubRequest r, String name) {
        Integer p = r.intParam(name);
        return p == null || p < 1 ? 1 : p;
    }

    static int size(StubRequest r, String name, int def) {
        Integer s = r.intParam(name);
        return s == null || s < 1 ? def : Math.min(s, 200);
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min((page - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    // ---- goods home, lists and search

    static StubResponse pageShow(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            long iid = r.longParam("iid") == null ? ShopStore.SHOP_IID : r.longParam("iid");
            List<Object> grid = new ArrayList<>();
            grid.add(Json.obj("iid", iid, "title", "Search", "image", "http://images.example/goods/search.png",
                    "action", Json.obj("aid", 29)));
            for (ShopStore.Type t : shop.types.values()) {
                if (t.parentId != 0) {
                    grid.add(Json.obj("iid", iid, "title", t.name, "image", "http://images.example/goods/type" + t.id + ".png",
                            "action", Json.obj("aid", 27, "p", Json.GSON.toJson(Json.obj("typeId", t.id)))));
                }
            }
            List<Object> sorts = new ArrayList<>();
            for (String[] s : ShopStore.SORTS) {
                sorts.add(Json.obj("iid", iid, "title", s[0], "sortColumn", Integer.parseInt(s[1])));
            }
            long now = System.currentTimeMillis();
            List<Object> sections = new ArrayList<>();
            sections.add(Json.obj("id", 1, "create_time", now, "sortNum", 1, "type", 3, "status", 1, "iid", iid,
                    "title", Json.obj("text", "Categories", "showType", 0), "content", grid));
            sections.add(Json.obj("id", 2, "create_time", now, "sortNum", 2, "type", 9, "status", 1, "iid", iid,
                    "content", sorts));
            Map<String, Object> answer = Json.ok();
            answer.put("page_show", sections);
            return StubResponse.json(answer);
        }
    }

    static StubResponse homeGoods(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            long viewer = viewer(r);
            List<ShopStore.Goods> list = onSale(shop);
            String column = r.param("sortColumn", "1");
            Comparator<ShopStore.Goods> order;
            switch (column) {
                case "2":
                    order = Comparator.comparingInt((ShopStore.Goods g) -> g.browseCount).reversed();
                    break;
                case "3":
                    order = Comparator.comparingInt((ShopStore.Goods g) -> g.saleCount).reversed();
                    break;
                case "4":
                    order = Comparator.comparingDouble((ShopStore.Goods g) -> g.realPrice);
                    break;
                default:
                    order = Comparator.comparingLong((ShopStore.Goods g) -> g.onlineTime).reversed();
                    break;
            }
            list.sort(order);
            List<Object> out = new ArrayList<>();
            for (ShopStore.Goods g : slice(list, page(r, "pageNumber"), size(r, "pageSize", 20))) {
                out.add(ShopJson.goodsDetails(g, viewer));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("goods_info", out);
            answer.put("size", list.size());
            return StubResponse.json(answer);
        }
    }

    static List<ShopStore.Goods> onSale(ShopStore shop) {
        List<ShopStore.Goods> list = new ArrayList<>();
        for (ShopStore.Goods g : shop.goods.values()) {
            if (g.status == 1) {
                list.add(g);
            }
        }
        return list;
    }

    static StubResponse goodsList(StubRequest r, boolean search) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            long viewer = viewer(r);
            List<ShopStore.Goods> list = onSale(shop);
            if (search) {
                String content = r.param("content", "").trim().toLowerCase(Locale.ROOT);
                if (content.isEmpty()) {
                    throw new Fail(Json.invalid("content_empty", "Please enter what to search for"));
                }
                String[] words = content.split("\\s+");
                list.removeIf(g -> {
                    String text = (g.name + " " + g.desc + " " + g.keyWord).toLowerCase(Locale.ROOT);
                    for (String w : words) {
                        if (!text.contains(w)) {
                            return true;
                        }
                    }
                    return false;
                });
                shop.searches.merge(content, 1, Integer::sum);
            } else {
                Long typeId = r.longParam("typeId");
                Long brandId = r.longParam("brandId");
                if (typeId != null && typeId > 0) {
                    list.removeIf(g -> g.typeId != typeId && shop.types.get(g.typeId).parentId != typeId);
                }
                if (brandId != null && brandId > 0) {
                    list.removeIf(g -> g.brandId != brandId);
                }
            }
            Comparator<ShopStore.Goods> order;
            switch (r.param("sortColumn", "")) {
                case "1":
                    order = Comparator.comparingDouble(g -> g.commission);
                    break;
                case "2":
                    order = Comparator.comparingInt(g -> g.saleCount);
                    break;
                case "3":
                    order = Comparator.comparingDouble(g -> g.realPrice);
                    break;
                case "4":
                    order = Comparator.comparingInt(g -> g.browseCount);
                    break;
                default:
                    order = Comparator.comparingLong(g -> g.onlineTime);
                    break;
            }
            list.sort("1".equals(r.param("sortType")) ? order : order.reversed());
            ShopStore.Seller viewerShop = shop.sellers.get(viewer);
            List<Object> out = new ArrayList<>();
            for (ShopStore.Goods g : slice(list, page(r, "pageNumber"), size(r, "pageSize", 20))) {
                out.add(ShopJson.goods(g, viewerShop));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("goods_info", out);
            answer.put("size", list.size());
            Long brandId = r.longParam("brandId");
            if (!search && brandId != null && shop.brands.containsKey(brandId)) {
                answer.put("brand_image", "http://images.example/goods/brand" + brandId + ".png");
            }
            return StubResponse.json(answer);
        }
    }

    static StubResponse hotKeys(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            List<Map.Entry<String, Integer>> searched = new ArrayList<>(shop.searches.entrySet());
            searched.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
            List<String> keys = new ArrayList<>();
            for (Map.Entry<String, Integer> e : searched) {
                keys.add(e.getKey());
            }
            for (ShopStore.Goods g : onSale(shop)) {
                if (!keys.contains(g.keyWord)) {
                    keys.add(g.keyWord);
                }
            }
            Map<String, Object> answer = Json.ok();
            answer.put("ret", keys.subList(0, Math.min(10, keys.size())));
            return StubResponse.json(answer);
        }
    }

    static StubResponse types(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            long parent = r.longParam("typeId") == null ? 0 : r.longParam("typeId");
            ShopStore.Seller viewerShop = shop.sellers.get(viewer(r));
            List<Object> out = new ArrayList<>();
            for (ShopStore.Type t : shop.types.values()) {
                if (t.parentId != parent) {
                    continue;
                }
                List<Object> goods = new ArrayList<>();
                for (ShopStore.Goods g : onSale(shop)) {
                    if (g.typeId == t.id) {
                        goods.add(ShopJson.goods(g, viewerShop));
                    }
                }
                out.add(Json.obj("type_id", t.id, "parent_id", t.parentId, "name", t.name,
                        "image", "http://images.example/goods/type" + t.id + ".png", "goods", goods));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("goods_type", out);
            return StubResponse.json(answer);
        }
    }

    // ---- likes, recommendations, footprints

    static StubResponse praise(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            Store.Role role = role(r);
            Long key = r.longParam("key");
            if ("2".equals(r.param("type"))) {
                for (ShopStore.Goods g : shop.goods.values()) {
                    for (ShopStore.Recommend rec : g.recommends) {
                        if (key != null && rec.id == key) {
                            return StubResponse.json(Json.ok());
                        }
                    }
                }
                throw new Fail(Json.notFound("recommend_not_exist", "This recommendation does not exist"));
            }
            ShopStore.Goods g = goods(shop, key);
            if (g.praises.containsKey(role.id)) {
                throw new Fail(Json.invalid("already_praised", "You already like this"));
            }
            g.praises.put(role.id, System.currentTimeMillis());
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse likers(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore.Goods g = goods(ShopStore.get(), r.longParam("key"));
            List<Map.Entry<Long, Long>> all = new ArrayList<>(g.praises.entrySet());
            java.util.Collections.reverse(all);
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Long, Long> e : slice(all, page(r, "pageNumber"), 20)) {
                Store.Role p = store.role(e.getKey());
                if (p != null) {
                    out.add(Json.obj("rid", p.id, "nickname", p.nickname, "img_path", p.imgPath,
                            "signature", p.signature, "sex", p.sex, "createTime", e.getValue()));
                }
            }
            Map<String, Object> answer = Json.ok();
            answer.put("praiseInfos", out);
            return StubResponse.json(answer);
        }
    }

    static StubResponse recommend(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role role = member(r);
            ShopStore.Goods g = goods(ShopStore.get(), r.longParam("goodsId"));
            String content = r.param("content", "").trim();
            if (content.isEmpty()) {
                throw new Fail(Json.invalid("content_empty", "Please write something"));
            }
            g.recommends.add(new ShopStore.Recommend(store.nextId(), role.id, content));
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse recommends(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore.Goods g = goods(ShopStore.get(), r.longParam("goodsId"));
            List<ShopStore.Recommend> all = new ArrayList<>(g.recommends);
            java.util.Collections.reverse(all);
            List<Object> out = new ArrayList<>();
            for (ShopStore.Recommend rec : slice(all, page(r, "pageNumber"), size(r, "pageSize", 20))) {
                Store.Role p = store.role(rec.rid);
                out.add(Json.obj("cheerCount", 0, "content", rec.content, "createTime", rec.createTime,
                        "goods_id", g.id, "id", rec.id, "iid", g.iid, "img_path", p == null ? null : p.imgPath,
                        "isPraise", false, "level", p == null ? 1 : p.level, "nickname", p == null ? null : p.nickname,
                        "rid", rec.rid, "sex", p == null ? 0 : p.sex));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("images", g.images());
            answer.put("recommends", out);
            return StubResponse.json(answer);
        }
    }

    static StubResponse footprints(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            Store.Role role = role(r);
            List<Map.Entry<Long, Long>> all = new ArrayList<>(
                    shop.footprints.getOrDefault(role.id, new LinkedHashMap<>()).entrySet());
            all.sort(Map.Entry.<Long, Long>comparingByValue().reversed());
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Long, Long> e : slice(all, page(r, "pageNumber"), size(r, "pageSize", 10))) {
                ShopStore.Goods g = shop.goods.get(e.getKey());
                if (g != null) {
                    out.add(ShopJson.footprint(g, e.getValue()));
                }
            }
            Map<String, Object> answer = Json.ok();
            answer.put("goods_info", out);
            return StubResponse.json(answer);
        }
    }

    static StubResponse clearFootprints(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore.get().footprints.remove(role(r).id);
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse goodsImages(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            role(r);
            Map<String, Object> answer = Json.ok();
            answer.put("ret", goods(ShopStore.get(), r.longParam("goodsId")).images());
            return StubResponse.json(answer);
        }
    }

    /** A plain picture for a goods image url: its colour comes from the path. */
    static StubResponse picture(StubRequest r) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x40_80_c0 ^ (r.path().hashCode() & 0x3f3f3f)));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return StubResponse.bytes(200, "image/png", out.toByteArray());
    }

    // ---- the goods page's cart call

    static StubResponse cartAdd(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            Store.Role role = r.longParam("rid") == null ? null : store.role(r.longParam("rid"));
            Long uid = r.longParam("uid");
            if (role == null || uid == null || role.uid != uid || store.account(uid).guest) {
                throw new Fail(Json.needLogin());
            }
            long[] key = ShopStore.parseGoodsKey(r.param("goodsId"));
            ShopStore.Goods g = goods(shop, key == null ? null : key[0]);
            int num = r.intParam("num") == null ? 1 : r.intParam("num");
            String property = r.param("property", null);
            if (g.status != 1 || num < 1 || num > g.number) {
                throw new Fail(Json.invalid("stock_not_enough", "Only " + g.number + " left"));
            }
            for (ShopStore.CartItem c : shop.carts.values()) {
                if (c.rid == role.id && c.goodsId == g.id && java.util.Objects.equals(c.property, property)) {
                    if (c.num + num > g.number) {
                        throw new Fail(Json.invalid("stock_not_enough", "Only " + g.number + " left"));
                    }
                    c.num += num;
                    c.updateTime = System.currentTimeMillis();
                    return added(g);
                }
            }
            ShopStore.CartItem c = new ShopStore.CartItem(store.nextId(), role.id, g.id, g.realPrice,
                    key[1] != role.id ? key[1] : 0);
            c.property = property;
            c.num = num;
            shop.carts.put(c.id, c);
            return added(g);
        }
    }

    /** The goods page after adding to the cart: it tells the app (addCartNum) and offers the cart. */
    static StubResponse added(ShopStore.Goods g) {
        return html(g.name, "<p id=\"added\">" + esc(g.name) + " is in your cart</p>"
                + button("Go to cart", "toCart", "{}"), "[{\"handlerName\":\"addCartNum\",\"data\":\"{}\"}]");
    }

    // ---- shop keepers

    static StubResponse distributorApply(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            Store.Role role = member(r);
            Store.Account account = store.account(role.uid);
            if (!"1".equals(account.accountType)) {
                throw new Fail(Json.invalid("not_mobile_cannot_be_seller", "Please bind your phone number first"));
            }
            ShopStore.Seller parent = shop.sellerByCode(r.param("code", "").trim());
            if (parent == null) {
                throw new Fail(Json.invalid("invite_code_error", "This invite code does not exist"));
            }
            if (shop.sellers.containsKey(role.id)) {
                throw new Fail(Json.invalid("already_seller", "You have opened your shop already"));
            }
            shop.openShop(role, parent);
            return StubResponse.json(Json.ok());
        }
    }

    /**
     * A shop keeper's own account: the phone's code, a password and the invite code of the keeper
     * it opens under; a role "Keeper" + the phone's last four digits in the shop's interest, with
     * its shop open; answers as the login does.
     */
    static StubResponse registerShopKeeper(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            String phone = r.param("loginName", "").trim();
            String password = r.param("password", "");
            if (store.accountByName(phone) != null) {
                throw new Fail(Json.fail("5", "login_name_not_unique", "This account already exists"));
            }
            if (password.length() < 6) {
                throw new Fail(Json.invalid("password_too_short", "The password must have at least 6 characters"));
            }
            ShopStore.Seller parent = shop.sellerByCode(r.param("sellerCode", "").trim());
            if (parent == null) {
                throw new Fail(Json.invalid("invite_code_error", "This invite code does not exist"));
            }
            if (!store.useCode(phone, r.param("verifyCode", "").trim())) {
                throw new Fail(Json.invalid("verify_code_error", "Wrong verification code"));
            }
            Store.Account account = store.createAccount(phone, password, "1", false);
            String nickname = "Keeper" + phone.substring(Math.max(0, phone.length() - 4));
            Store.Role role = store.createRole(account, ShopStore.shopInterest(), nickname, AccountEndpoints.DEFAULT_AVATAR_MAN, 0);
            shop.openShop(role, parent);
            return StubResponse.json(AccountEndpoints.loginAnswer(account, store.issueToken(account)));
        }
    }

    static StubResponse distributor(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            Map<String, Object> answer = Json.ok();
            answer.put("distributor", ShopJson.seller(shop, sellerOf(shop, role(r))));
            answer.put("time", System.currentTimeMillis());
            return StubResponse.json(answer);
        }
    }

    /** Level 1 of the caller, or of queryRid (a member of the caller's level 1), as level 2. */
    static StubResponse team(StubRequest r, boolean ofMember) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            ShopStore.Seller me = sellerOf(shop, role(r));
            ShopStore.Seller head = me;
            if (ofMember) {
                Long q = r.longParam("queryRid");
                ShopStore.Seller member = q == null ? null : shop.sellers.get(q);
                if (member != null && member.superRid1 == me.rid) {
                    head = member;
                } else if (member != null && member.rid != me.rid) {
                    throw new Fail(Json.invalid("no_permission", "This shop keeper is not in your team"));
                }
            }
            List<ShopStore.Seller> members = new ArrayList<>();
            for (ShopStore.Seller s : shop.sellers.values()) {
                if (ofMember && head == me ? s.superRid2 == me.rid : s.superRid1 == head.rid) {
                    members.add(s);
                }
            }
            List<Object> out = new ArrayList<>();
            for (ShopStore.Seller s : slice(members, page(r, "pageNumber"), size(r, "pageSize", 10))) {
                out.add(ShopJson.seller(shop, s));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("distributors", out);
            answer.put("distributor", ShopJson.seller(shop, head));
            return StubResponse.json(answer);
        }
    }

    static StubResponse bills(StubRequest r, boolean bonus) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            ShopStore.Seller me = sellerOf(shop, role(r));
            List<ShopStore.Bill> mine = new ArrayList<>();
            for (int i = shop.bills.size() - 1; i >= 0; i--) {
                ShopStore.Bill b = shop.bills.get(i);
                if (b.sellerRid == me.rid && (b.level > 0) == bonus) {
                    mine.add(b);
                }
            }
            List<Object> out = new ArrayList<>();
            for (ShopStore.Bill b : slice(mine, page(r, "pageNumber"), size(r, "pageSize", 10))) {
                out.add(ShopJson.bill(b, me));
            }
            Map<String, Object> answer = Json.ok();
            answer.put(bonus ? "bBills" : "cBills", out);
            return StubResponse.json(answer);
        }
    }

    static StubResponse inviteCode(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            return StubResponse.json(Json.obj("success", true, "ret", sellerOf(shop, role(r)).sellerCode));
        }
    }

    static StubResponse payAccount(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            Map<String, Object> answer = Json.ok();
            answer.put("distributor", ShopJson.seller(shop, sellerOf(shop, role(r))));
            return StubResponse.json(answer);
        }
    }

    static StubResponse bindPayAccount(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            ShopStore.Seller me = sellerOf(shop, member(r));
            String account = r.param("payAccount", "").trim();
            String name = r.param("name", "").trim();
            if (account.isEmpty() || name.isEmpty()) {
                throw new Fail(Json.invalid("account_empty", "Please enter the account and its owner's name"));
            }
            me.payAccount = account;
            me.accountName = name;
            me.accountType = r.intParam("payType") == null ? 1 : r.intParam("payType");
            me.contactMobile = r.param("contactMobile", null);
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse unbindPayAccount(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore.Seller me = sellerOf(ShopStore.get(), member(r));
            me.payAccount = null;
            me.accountName = null;
            me.accountType = 0;
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse littleShop(StubRequest r, boolean add) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            ShopStore.Seller me = sellerOf(shop, member(r));
            ShopStore.Goods g = goods(shop, r.longParam(add ? "id" : "goodsId"));
            if (add && !me.shopGoods.contains(g.id)) {
                me.shopGoods.add(g.id);
            } else if (!add) {
                me.shopGoods.remove(g.id);
            }
            return StubResponse.json(Json.obj("success", true, "ret", g.id));
        }
    }

    static StubResponse applyQuestions(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            List<Object> out = new ArrayList<>();
            for (Object[] q : ShopStore.get().questions) {
                out.add(Json.obj("question", q[0], "answers", q[1]));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("ret", out);
            return StubResponse.json(answer);
        }
    }

    static StubResponse applyForCode(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = r.account();
            String name = r.param("name", "").trim();
            String mobile = r.param("mobile", "").trim();
            String answers = r.param("applyInfo", "");
            if (name.isEmpty() || !mobile.matches("[0-9]{11}")) {
                throw new Fail(Json.invalid("apply_info_error", "Please enter your name and phone number"));
            }
            List<?> given;
            try {
                given = Json.GSON.fromJson(answers, List.class);
            } catch (RuntimeException e) {
                given = null;
            }
            if (given == null || given.size() != ShopStore.get().questions.size()) {
                throw new Fail(Json.invalid("apply_info_error", "Please answer every question"));
            }
            Long iid = r.longParam("iid");
            ShopStore.get().applications.add(new ShopStore.Application(name, mobile, answers,
                    iid == null ? ShopStore.SHOP_IID : iid, account.uid));
            return StubResponse.json(Json.ok());
        }
    }

    // ---- the shop's web pages

    static String esc(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** A button that makes the bridge call (see WebPageEndpoints). */
    static String button(String text, String handler, String data) {
        return "<button type=\"button\" data-bridge-call=\""
                + esc(Json.GSON.toJson(Json.obj("handlerName", handler, "data", data))) + "\">" + esc(text) + "</button>";
    }

    /** A page with its title, body and the bridge calls it makes when loaded (a JSON list). */
    static StubResponse html(String title, String body, String calls) {
        return StubResponse.text(200, "text/html; charset=UTF-8", "<html><head><title>" + esc(title)
                + "</title></head><body>" + body + "<script type=\"application/json\" id=\"bridge-calls\">"
                + calls.replace("</", "<\\/") + "</script><script>" + WebPageEndpoints.BRIDGE_SCRIPT
                + "</script></body></html>");
    }

    static StubResponse notFound(String what) {
        return StubResponse.text(404, "text/html; charset=UTF-8", "<html><body>" + esc(what) + "</body></html>");
    }

    static StubResponse page(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            String pid = r.param("pid", "");
            if (r.host().startsWith("www.shop-portal")) {
                return html("Commission rules", "<h1>Commission rules</h1><p>A shop keeper earns the commission of"
                        + " each goods bought through a page it shared, paid out once the buyer has received the goods"
                        + " and a payout account is bound.</p>", "[]");
            }
            switch (pid) {
                case "goods":
                    return goodsPage(r, store, shop);
                case "myshop": {
                    Long rid = r.longParam("rid");
                    ShopStore.Seller s = rid == null ? null : shop.sellers.get(rid);
                    if (s == null) {
                        return notFound("No such shop");
                    }
                    StringBuilder list = new StringBuilder("<ul>");
                    for (Long id : s.shopGoods) {
                        list.append("<li>").append(esc(shop.goods.get(id).name)).append("</li>");
                    }
                    return html(store.role(s.rid).nickname, "<h1>" + esc(store.role(s.rid).nickname) + "</h1>"
                            + list + "</ul>", "[]");
                }
                case "coupon":
                    return html("Coupon rules", "<h1>Coupon rules</h1><p>A coupon takes its amount off an order whose"
                            + " goods cost at least its threshold, once, before it expires. Shop keepers do not use"
                            + " coupons.</p>", "[]");
                case "reward":
                    return html("Team rewards", "<h1>Team rewards</h1><p>You earn "
                            + (int) (ShopStore.BONUS_RATE_1 * 100) + "% of the sales of the shop keepers you invited and "
                            + (int) (ShopStore.BONUS_RATE_2 * 100) + "% of those they invited.</p>", "[]");
                default:
                    return notFound("No such page");
            }
        }
    }

    /**
     * The goods page: the key is decrypted as the app encrypts it; a viewing role leaves a
     * footprint and a view. It asks the app for the cart count (getCartNum) and offers to buy now
     * (buyItNow, with the first choice of each property), to add to the cart (a form), the cart
     * (toCart), the likers (favoriteList) and the pictures (downloadMaterial).
     */
    static StubResponse goodsPage(StubRequest r, Store store, ShopStore shop) {
        String key = r.param("goodsId", "");
        long[] parsed = ShopStore.parseGoodsKey(key);
        ShopStore.Goods g = parsed == null ? null : shop.goods.get(parsed[0]);
        if (g == null) {
            return notFound("No such goods");
        }
        Long rid = r.longParam("rid");
        Store.Role viewer = rid == null ? null : store.role(rid);
        if (viewer != null) {
            g.browseCount++;
            shop.footprints.computeIfAbsent(rid, k -> new LinkedHashMap<>()).put(g.id, System.currentTimeMillis());
        }
        Map<String, Object> property = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : g.properties.entrySet()) {
            property.put(e.getKey(), e.getValue().get(0));
        }
        String propertyJson = Json.GSON.toJson(property);
        StringBuilder body = new StringBuilder();
        body.append("<h1>").append(esc(g.name)).append("</h1><p>").append(esc(g.desc)).append("</p><p>&#165; ")
                .append(esc(g.realPrice)).append("</p><p>").append(g.praises.size()).append(" likes, ")
                .append(g.saleCount).append(" sold, ").append(g.number).append(" in stock</p>");
        for (String image : g.images()) {
            body.append("<img src=\"").append(esc(image)).append("\">");
        }
        body.append("<form id=\"cart\" method=\"post\" action=\"/app/cart/add\">")
                .append("<input name=\"goodsId\" type=\"hidden\" value=\"").append(esc(key)).append("\">")
                .append("<input name=\"uid\" type=\"hidden\" value=\"").append(esc(r.param("uid", ""))).append("\">")
                .append("<input name=\"rid\" type=\"hidden\" value=\"").append(esc(r.param("rid", ""))).append("\">")
                .append("<input name=\"property\" type=\"hidden\" value=\"").append(esc(property.isEmpty() ? "" : propertyJson))
                .append("\"><input name=\"num\" type=\"number\" value=\"1\"><input type=\"submit\" value=\"Add to cart\"></form>");
        body.append(button("Buy now", "buyItNow", Json.GSON.toJson(Json.obj("type", 1, "goodsId", key, "num", 1,
                "property", property))));
        body.append(button("Go to cart", "toCart", "{}"));
        body.append(button("Likes", "favoriteList", Json.GSON.toJson(Json.obj("goodsId", key))));
        body.append(button("Download pictures", "downloadMaterial", Json.GSON.toJson(Json.obj("goodsId", key))));
        return html(g.name, body.toString(), "[{\"handlerName\":\"getCartNum\",\"data\":\"{}\"}]");
    }
}
