package com.zenvolio.stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's shop servers (see ShopEndpoints): the cart, settling and
 * making orders, paying, the orders' states, comments, logistics, customer service, addresses and
 * coupons, answered from ShopStore. Amounts: goods at their member price (realPrice) times the
 * count; carriage the highest of the goods' carriages; a coupon takes minusPrice off an order
 * whose goods cost at least its fullPrice, never more than goods and carriage together (as
 * ConfirmOrderActivity shows it); the total is goods - discount + carriage. Shop keepers use no
 * coupons.
 * <ul>
 * <li>carts/get (num, queryTime older than, isLt): {"list":[cart lines]}, newest first; a line
 *   whose goods went off sale or out of stock has status 2. cart/update (id, num): more than the
 *   stock fails with the stock as "ret". cart/delete (id: comma-separated).</li>
 * <li>order/settle and shopCart/settle (type 1 key a goods id with property and num; type 2 key
 *   (cartIds) the cart lines): {"totlePrice","carriage","address" (the default, else the newest),
 *   "goods","coupons" (the usable ones)}.</li>
 * <li>indentV1/add (type, key: an encrypted goods key or cart ids, num, property, name, phone,
 *   address JSON, remark, couponId, ridKey: "rid@SHOPPAY@time" encrypted): a new order waiting
 *   for payment, the stock taken, ordered cart lines gone, the coupon used; {"ret": its id}.</li>
 * <li>order.alipay.create and order.wechat.create (gid: the order id): open a payment of a
 *   waiting order and answer what the pay SDK takes (Alipay: the order string in "ret"; WeChat:
 *   prepay id "ret1", nonce "ret", "timestamp", "sign"). Neither makes it paid: that only the
 *   payment service's notice does, here ShopStore.payForTest.</li>
 * <li>indent/list (status 1..4, 2 taking the paid-claimed 10 too; else all but deleted; num,
 *   queryTime: created before) and indent/get (id).</li>
 * <li>indent/update (id, status): 6 cancels a waiting order (stock and coupon back); 4 confirms
 *   the receipt of a sent order; 5 deletes a closed one (6, 7, 9, 11); 10, the app's word that it
 *   paid, holds only for an order the payment service confirmed, else fails "order_not_paid";
 *   anything else fails.</li>
 * <li>comment/add (indentId, goodsId, property, content, type): comments a received order's
 *   goods; when all are commented the order is done (7).</li>
 * <li>logistics/query (company, transportNumber): the tracking of the order sent so.</li>
 * <li>customer/service/get: the shop's service role.</li>
 * <li>address/list, /add, /update, /delete (name, mobile of 11 digits, address JSON with a
 *   province and a detail, isDefault); the first address is the default, one default a role.</li>
 * <li>coupon/list (status 1 unused, 2 expired, 3 used; pages). A role gets the new member's
 *   coupon on its first look at coupons, settling or ordering.</li>
 * </ul>
 */
final class ShopOrderEndpoints {

    private ShopOrderEndpoints() {
    }

    static void register(Routes routes) {
        String store = ShopEndpoints.STORE;
        String api = ShopEndpoints.API_STORE;
        routes.any(store, "/api/shop/carts/get", ShopOrderEndpoints::cart);
        routes.any(api, "/api/shop/cart/update", ShopOrderEndpoints::cartUpdate);
        routes.any(store, "/api/shop/cart/delete", ShopOrderEndpoints::cartDelete);
        routes.any(store, "/api/shop/order/settle", ShopOrderEndpoints::settle);
        routes.any(store, "/api/shop/shopCart/settle", ShopOrderEndpoints::settle);
        routes.any(store, "/api/shop/indentV1/add", ShopOrderEndpoints::createOrder);
        routes.any(api, "/api/order.alipay.create", r -> pay(r, "alipay"));
        routes.any(api, "/api/order.wechat.create", r -> pay(r, "wechat"));
        routes.any(ShopEndpoints.SHOP_API, "/api/order.wechat.create", r -> pay(r, "wechat"));
        routes.any(store, "/api/shop/indent/list", ShopOrderEndpoints::orders);
        routes.any(store, "/api/shop/indent/get", ShopOrderEndpoints::order);
        routes.any(store, "/api/shop/indent/update", ShopOrderEndpoints::updateOrder);
        routes.any(api, "/api/shop/indent/update", ShopOrderEndpoints::updateOrder);
        routes.any(store, "/api/shop/comment/add", ShopOrderEndpoints::comment);
        routes.any(store, "/api/shop/logistics/query", ShopOrderEndpoints::logistics);
        routes.any(store, "/api/shop/customer/service/get", ShopOrderEndpoints::customerService);
        routes.any(store, "/api/shop/address/list", ShopOrderEndpoints::addresses);
        routes.any(store, "/api/shop/address/add", r -> saveAddress(r, false));
        routes.any(store, "/api/shop/address/update", r -> saveAddress(r, true));
        routes.any(store, "/api/shop/address/delete", ShopOrderEndpoints::deleteAddress);
        routes.any(store, "/api/shop/coupon/list", ShopOrderEndpoints::coupons);
    }

    // ---- cart

    static StubResponse cart(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            Store.Role role = ShopEndpoints.role(r);
            Long before = r.longParam("queryTime");
            List<ShopStore.CartItem> lines = shop.cart(role.id);
            java.util.Collections.reverse(lines);
            List<Object> out = new ArrayList<>();
            for (ShopStore.CartItem c : lines) {
                if (before != null && before > 0 && c.createTime >= before) {
                    continue;
                }
                if (out.size() >= ShopEndpoints.size(r, "num", 20)) {
                    break;
                }
                out.add(ShopJson.cartItem(c, shop.goods.get(c.goodsId)));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("list", out);
            return StubResponse.json(answer);
        }
    }

    static ShopStore.CartItem cartLine(ShopStore shop, Store.Role role, Long id) {
        ShopStore.CartItem c = id == null ? null : shop.carts.get(id);
        if (c == null || c.rid != role.id) {
            throw new Fail(Json.notFound("cart_not_exist", "This goods is no longer in your cart"));
        }
        return c;
    }

    static StubResponse cartUpdate(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            ShopStore.CartItem c = cartLine(shop, ShopEndpoints.role(r), r.longParam("id"));
            ShopStore.Goods g = shop.goods.get(c.goodsId);
            Integer num = r.intParam("num");
            if (num == null || num < 1 || num > g.number) {
                Map<String, Object> fail = Json.invalid("stock_not_enough", "Only " + g.number + " left");
                fail.put("ret", String.valueOf(g.number));
                throw new Fail(fail);
            }
            c.num = num;
            c.property = r.param("property", c.property);
            c.updateTime = System.currentTimeMillis();
            return StubResponse.json(Json.obj("success", true, "ret", String.valueOf(num)));
        }
    }

    static StubResponse cartDelete(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            Store.Role role = ShopEndpoints.role(r);
            List<ShopStore.CartItem> lines = new ArrayList<>();
            for (Long id : r.longListParam("id")) {
                lines.add(cartLine(shop, role, id));
            }
            if (lines.isEmpty()) {
                throw new Fail(Json.invalid("cart_empty", "Please choose the goods to remove"));
            }
            for (ShopStore.CartItem c : lines) {
                shop.carts.remove(c.id);
            }
            return StubResponse.json(Json.ok());
        }
    }

    // ---- settle and order

    /** What an order would hold: its lines with prices, carriage and goods total. */
    static final class Draft {
        final List<ShopStore.OrderLine> lines = new ArrayList<>();
        final List<ShopStore.CartItem> cartLines = new ArrayList<>();
        double goodsTotal;
        double carriage;
    }

    /** The draft of a type 1 (goods key, num, property) or type 2 (cart ids) order. */
    static Draft draft(ShopStore shop, Store.Role role, int type, String key, Integer num, String property) {
        Draft d = new Draft();
        if (type == 1) {
            long[] goods = ShopStore.parseGoodsKey(key);
            ShopStore.Goods g = ShopEndpoints.goods(shop, goods == null ? null : goods[0]);
            addLine(d, g, num == null ? 1 : num, property, goods[1] != role.id ? goods[1] : 0);
        } else if (type == 2) {
            for (String id : key == null ? new String[0] : key.split(",")) {
                ShopStore.CartItem c;
                try {
                    c = cartLine(shop, role, Long.valueOf(id.trim()));
                } catch (NumberFormatException e) {
                    throw new Fail(Json.invalid("cart_not_exist", "This goods is no longer in your cart"));
                }
                addLine(d, shop.goods.get(c.goodsId), c.num, c.property, c.sellerRid);
                d.cartLines.add(c);
            }
        } else {
            throw new Fail(Json.invalid("activity_not_exist", "This sale has ended"));
        }
        if (d.lines.isEmpty()) {
            throw new Fail(Json.invalid("goods_empty", "Please choose the goods to buy"));
        }
        d.goodsTotal = ShopStore.round(d.goodsTotal);
        return d;
    }

    static void addLine(Draft d, ShopStore.Goods g, int num, String property, long sellerRid) {
        if (g.status != 1) {
            throw new Fail(Json.invalid("goods_off_sale", g.name + " is no longer on sale"));
        }
        if (num < 1 || num > g.number) {
            throw new Fail(Json.invalid("stock_not_enough", g.name + ": only " + g.number + " left"));
        }
        ShopStore.OrderLine l = new ShopStore.OrderLine();
        l.goodsId = g.id;
        l.name = g.name;
        l.image = g.image();
        l.property = property;
        l.num = num;
        l.price = g.price;
        l.realPrice = g.realPrice;
        l.sellerRid = sellerRid;
        d.lines.add(l);
        d.goodsTotal += g.realPrice * num;
        d.carriage = Math.max(d.carriage, g.carriage);
    }

    static List<ShopStore.Coupon> usableCoupons(ShopStore shop, Store.Role role, double goodsTotal) {
        List<ShopStore.Coupon> out = new ArrayList<>();
        if (shop.sellers.containsKey(role.id)) {
            return out;
        }
        long now = System.currentTimeMillis();
        for (ShopStore.Coupon c : shop.coupons(role.id)) {
            if (c.status(now) == ShopStore.COUPON_UNUSED && c.startTime <= now && c.fullPrice <= goodsTotal) {
                out.add(c);
            }
        }
        return out;
    }

    static StubResponse settle(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            Store.Role role = ShopEndpoints.member(r);
            shop.welcome(role.id);
            int type = r.intParam("type") == null ? 2 : r.intParam("type");
            String key = r.param("key", r.param("cartIds"));
            Draft d = draft(shop, role, type, key, r.intParam("num"), r.param("property", null));
            List<Object> goods = new ArrayList<>();
            for (ShopStore.OrderLine l : d.lines) {
                goods.add(Json.obj("image", l.image, "name", l.name, "num", l.num, "property", l.property,
                        "sellPrice", l.realPrice));
            }
            List<Object> coupons = new ArrayList<>();
            for (ShopStore.Coupon c : usableCoupons(shop, role, d.goodsTotal)) {
                coupons.add(ShopJson.coupon(c, System.currentTimeMillis()));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("totlePrice", d.goodsTotal);
            answer.put("carriage", d.carriage);
            ShopStore.Address a = defaultAddress(shop, role);
            if (a != null) {
                answer.put("address", Json.obj("address", a.address, "id", a.id, "iid", a.iid, "mobile", a.mobile,
                        "name", a.name, "rid", a.rid));
            }
            answer.put("goods", goods);
            answer.put("coupons", coupons);
            return StubResponse.json(answer);
        }
    }

    static StubResponse createOrder(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            Store.Role role = ShopEndpoints.member(r);
            shop.welcome(role.id);
            String ridKey = ShopStore.decrypt(r.param("ridKey", ""));
            if (ridKey == null || !ridKey.startsWith(role.id + "@SHOPPAY@")) {
                throw new Fail(Json.invalid("rid_key_error", "This order can't be made, please try again"));
            }
            String name = r.param("name", "").trim();
            String phone = r.param("phone", "").trim();
            String address = r.param("address", "");
            if (name.isEmpty() || phone.isEmpty() || ShopJson.addressText(address).isEmpty()) {
                throw new Fail(Json.invalid("address_empty", "Please choose where to send the goods"));
            }
            int type = r.intParam("type") == null ? 1 : r.intParam("type");
            Draft d = draft(shop, role, type, r.param("key"), r.intParam("num"), r.param("property", null));
            ShopStore.Coupon coupon = null;
            Long couponId = r.longParam("couponId");
            if (couponId != null) {
                for (ShopStore.Coupon c : usableCoupons(shop, role, d.goodsTotal)) {
                    coupon = c.id == couponId ? c : coupon;
                }
                if (coupon == null) {
                    throw new Fail(Json.invalid("coupon_unusable", "This coupon can't be used for this order"));
                }
            }
            ShopStore.Order o = place(store, shop, role, type, d, name, phone, address, r.param("remark", null), coupon);
            return StubResponse.json(Json.obj("success", true, "ret", String.valueOf(o.id)));
        }
    }

    /** A new order of the draft, waiting for payment: the stock taken, its cart lines gone, the coupon used. */
    static ShopStore.Order place(Store store, ShopStore shop, Store.Role role, int type, Draft d, String name,
                                 String phone, String address, String remark, ShopStore.Coupon coupon) {
        {
            ShopStore.Order o = new ShopStore.Order(store.nextId(), role.id, role.interestId, System.currentTimeMillis());
            o.type = type;
            o.name = name;
            o.phone = phone;
            o.address = address;
            o.remark = remark;
            o.lines.addAll(d.lines);
            o.goodsPrice = d.goodsTotal;
            o.carriage = d.carriage;
            if (coupon != null) {
                coupon.used = true;
                o.coupon = coupon;
                o.discount = Math.min(coupon.minusPrice, d.goodsTotal + d.carriage);
            }
            o.totalPrice = ShopStore.round(d.goodsTotal - o.discount + d.carriage);
            for (ShopStore.OrderLine l : o.lines) {
                shop.goods.get(l.goodsId).number -= l.num;
            }
            for (ShopStore.CartItem c : d.cartLines) {
                shop.carts.remove(c.id);
            }
            shop.orders.put(o.id, o);
            return o;
        }
    }

    static ShopStore.Order ownOrder(ShopStore shop, Store.Role role, Long id) {
        ShopStore.Order o = id == null ? null : shop.orders.get(id);
        if (o == null || o.rid != role.id || o.status == ShopStore.DELETED) {
            throw new Fail(Json.notFound("indent_not_exist", "This order does not exist"));
        }
        return o;
    }

    static StubResponse pay(StubRequest r, String channel) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            Store.Role role = ShopEndpoints.member(r);
            ShopStore.Order o = ownOrder(shop, role, r.longParam("gid"));
            if (o.status != ShopStore.WAIT_PAY) {
                throw new Fail(Json.invalid("indent_status_error", "This order is not waiting for payment"));
            }
            shop.paySessions.put(o.id, channel);
            o.payChannel = channel;
            String subject = o.lines.get(0).name + (o.lines.size() > 1 ? " and more" : "");
            Map<String, Object> answer = Json.ok();
            answer.put("retId", String.valueOf(o.id));
            if (channel.equals("alipay")) {
                answer.put("ret", "out_trade_no=\"" + o.uid + "\"&subject=\"" + subject + "\"&total_fee=\""
                        + o.totalPrice + "\"&notify_url=\"https://api.store.example/api/order.alipay.notify\""
                        + "&sign=\"" + ShopStore.encrypt(o.uid + o.totalPrice) + "\"&sign_type=\"RSA\"");
            } else {
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                answer.put("ret1", "wx" + o.uid);
                answer.put("ret", Long.toHexString(o.id * 31 + o.createTime));
                answer.put("timestamp", timestamp);
                answer.put("sign", ShopStore.encrypt(o.uid + timestamp).substring(0, 32));
            }
            return StubResponse.json(answer);
        }
    }

    static StubResponse orders(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            Store.Role role = ShopEndpoints.role(r);
            Integer status = r.intParam("status");
            Long before = r.longParam("queryTime");
            List<ShopStore.Order> mine = shop.orders(role.id);
            java.util.Collections.reverse(mine);
            List<Object> out = new ArrayList<>();
            for (ShopStore.Order o : mine) {
                boolean shown = status == null ? o.status != ShopStore.DELETED
                        : o.status == status || (status == ShopStore.WAIT_SEND && o.status == ShopStore.PAID_CLAIMED);
                if (!shown || (before != null && before > 0 && o.createTime >= before)) {
                    continue;
                }
                if (out.size() >= ShopEndpoints.size(r, "num", 10)) {
                    break;
                }
                out.add(ShopJson.order(o));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("list", out);
            return StubResponse.json(answer);
        }
    }

    static StubResponse order(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore.Order o = ownOrder(ShopStore.get(), ShopEndpoints.role(r), r.longParam("id"));
            Map<String, Object> answer = Json.ok();
            answer.put("indent", ShopJson.order(o));
            return StubResponse.json(answer);
        }
    }

    static StubResponse updateOrder(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            ShopStore.Order o = ownOrder(shop, ShopEndpoints.member(r), r.longParam("id"));
            int to = r.intParam("status") == null ? 0 : r.intParam("status");
            long now = System.currentTimeMillis();
            if (to == ShopStore.CANCELLED && o.status == ShopStore.WAIT_PAY) {
                o.status = ShopStore.CANCELLED;
                o.closeTime = now;
                for (ShopStore.OrderLine l : o.lines) {
                    shop.goods.get(l.goodsId).number += l.num;
                }
                if (o.coupon != null) {
                    o.coupon.used = false;
                }
            } else if (to == ShopStore.WAIT_COMMENT && o.status == ShopStore.WAIT_RECEIVE) {
                o.status = ShopStore.WAIT_COMMENT;
                o.finishTime = now;
                o.trace.add(new String[]{ShopJson.time(now), "Received by " + o.name});
            } else if (to == ShopStore.DELETED && Arrays.asList(6, 7, 9, 11).contains(o.status)) {
                o.status = ShopStore.DELETED;
            } else if (to == ShopStore.PAID_CLAIMED && (o.status == ShopStore.WAIT_PAY
                    || o.status == ShopStore.WAIT_SEND)) {
                if (!shop.paid.contains(o.id)) {
                    throw new Fail(Json.invalid("order_not_paid", "The payment of this order has not arrived"));
                }
            } else {
                throw new Fail(Json.invalid("indent_status_error", "This can't be done with the order now"));
            }
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse comment(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            Store.Role role = ShopEndpoints.member(r);
            ShopStore.Order o = ownOrder(shop, role, r.longParam("indentId"));
            Long goodsId = r.longParam("goodsId");
            String property = r.param("property", null);
            if (o.status != ShopStore.WAIT_COMMENT) {
                throw new Fail(Json.invalid("indent_status_error", "Only received goods can be commented"));
            }
            String content = r.param("content", "");
            ShopStore.OrderLine line = null;
            for (ShopStore.OrderLine l : o.lines) {
                if (!l.commented && goodsId != null && l.goodsId == goodsId
                        && (property == null || property.equals(l.property) || l.property == null)) {
                    line = l;
                    break;
                }
            }
            if (line == null) {
                throw new Fail(Json.invalid("comment_exists", "This goods has been commented"));
            }
            String text = content;
            String images = null;
            try {
                @SuppressWarnings("unchecked")
                Map<String, Object> parsed = Json.GSON.fromJson(content, Map.class);
                text = parsed.get("text") == null ? "" : String.valueOf(parsed.get("text"));
                images = parsed.get("image") == null ? null : Json.GSON.toJson(parsed.get("image"));
            } catch (RuntimeException e) {
                // plain text
            }
            if (text.trim().isEmpty() && images == null) {
                throw new Fail(Json.invalid("content_empty", "Please write a comment"));
            }
            ShopStore.Comment c = new ShopStore.Comment();
            c.id = store.nextId();
            c.rid = role.id;
            c.indentId = o.id;
            c.content = text;
            c.images = images;
            c.property = line.property;
            c.show = !"0".equals(r.param("isShow"));
            shop.goods.get(line.goodsId).comments.add(c);
            line.commented = true;
            boolean all = true;
            for (ShopStore.OrderLine l : o.lines) {
                all &= l.commented;
            }
            if (all) {
                o.status = ShopStore.DONE;
            }
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse logistics(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            ShopEndpoints.role(r);
            String company = r.param("company", "");
            String number = r.param("transportNumber", "");
            for (ShopStore.Order o : shop.orders.values()) {
                if (number.equals(o.transportNumber) && company.equals(o.transportCompany)) {
                    List<Object> data = new ArrayList<>();
                    for (int i = o.trace.size() - 1; i >= 0; i--) {
                        data.add(Json.obj("time", o.trace.get(i)[0], "context", o.trace.get(i)[1]));
                    }
                    Map<String, Object> answer = Json.ok();
                    answer.put("result", Json.obj("com", company, "nu", number,
                            "state", o.status == ShopStore.WAIT_RECEIVE ? "0" : "3", "data", data));
                    return StubResponse.json(answer);
                }
            }
            throw new Fail(Json.notFound("logistics_not_exist", "No tracking for this number yet"));
        }
    }

    static StubResponse customerService(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopEndpoints.role(r);
            Store.Interest interest = ShopStore.shopInterest();
            Store.Role service = store.roleByNickname("Shop service", interest.iid);
            if (service == null) {
                Store.Account account = store.createAccount("shop-service", null, "1", false);
                service = store.createRole(account, interest, "Shop service", AccountEndpoints.DEFAULT_AVATAR_WOMAN, 2);
                service.label = "Customer service";
            }
            Map<String, Object> answer = Json.ok();
            answer.put("customerServices", Arrays.asList(Json.obj("uid", service.uid, "rid", service.id,
                    "nickname", service.nickname, "img_path", service.imgPath, "label", service.label)));
            return StubResponse.json(answer);
        }
    }

    // ---- addresses

    static ShopStore.Address defaultAddress(ShopStore shop, Store.Role role) {
        ShopStore.Address best = null;
        for (ShopStore.Address a : shop.addresses(role.id)) {
            if (best == null || (a.isDefault && !best.isDefault)
                    || (a.isDefault == best.isDefault && a.updateTime >= best.updateTime)) {
                best = a;
            }
        }
        return best;
    }

    static StubResponse addresses(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            Store.Role role = ShopEndpoints.role(r);
            List<Object> out = new ArrayList<>();
            ShopStore.Address def = defaultAddress(shop, role);
            if (def != null && def.isDefault) {
                out.add(ShopJson.address(def));
            }
            for (ShopStore.Address a : shop.addresses(role.id)) {
                if (a != def || !def.isDefault) {
                    out.add(ShopJson.address(a));
                }
            }
            Map<String, Object> answer = Json.ok();
            answer.put("address", out);
            return StubResponse.json(answer);
        }
    }

    static StubResponse saveAddress(StubRequest r, boolean update) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            Store.Role role = ShopEndpoints.member(r);
            String name = r.param("name", "").trim();
            String mobile = r.param("mobile", "").trim();
            String address = r.param("address", "");
            if (name.isEmpty()) {
                throw new Fail(Json.invalid("name_empty", "Please enter the receiver's name"));
            }
            if (!mobile.matches("[0-9]{11}")) {
                throw new Fail(Json.invalid("mobile_error", "Please enter an 11-digit phone number"));
            }
            Map<?, ?> parts;
            try {
                parts = Json.GSON.fromJson(address, Map.class);
            } catch (RuntimeException e) {
                parts = null;
            }
            if (parts == null || isBlank(parts.get("province")) || isBlank(parts.get("detail"))) {
                throw new Fail(Json.invalid("address_error", "Please enter the region and the street"));
            }
            ShopStore.Address a;
            if (update) {
                Long id = r.longParam("id");
                a = id == null ? null : shop.addresses.get(id);
                if (a == null || a.rid != role.id) {
                    throw new Fail(Json.notFound("address_not_exist", "This address does not exist"));
                }
            } else {
                a = new ShopStore.Address(store.nextId(), role.id);
                shop.addresses.put(a.id, a);
            }
            boolean first = shop.addresses(role.id).size() == 1;
            a.iid = r.longParam("iid") == null ? role.interestId : r.longParam("iid");
            a.name = name;
            a.mobile = mobile;
            a.address = address;
            a.updateTime = System.currentTimeMillis();
            boolean makeDefault = Boolean.TRUE.equals(r.boolParam("isDefault")) || first;
            if (makeDefault) {
                for (ShopStore.Address other : shop.addresses(role.id)) {
                    other.isDefault = false;
                }
            }
            a.isDefault = makeDefault || (a.isDefault && r.boolParam("isDefault") == null);
            return StubResponse.json(Json.obj("success", true, "ret", a.id));
        }
    }

    static boolean isBlank(Object v) {
        return v == null || String.valueOf(v).trim().isEmpty();
    }

    static StubResponse deleteAddress(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            Store.Role role = ShopEndpoints.member(r);
            Long id = r.longParam("id");
            ShopStore.Address a = id == null ? null : shop.addresses.get(id);
            if (a == null || a.rid != role.id) {
                throw new Fail(Json.notFound("address_not_exist", "This address does not exist"));
            }
            shop.addresses.remove(a.id);
            if (a.isDefault) {
                ShopStore.Address next = defaultAddress(shop, role);
                if (next != null) {
                    next.isDefault = true;
                }
            }
            return StubResponse.json(Json.ok());
        }
    }

    // ---- coupons

    static StubResponse coupons(StubRequest r) {
        Store store = Store.get();
        synchronized (store) {
            ShopStore shop = ShopStore.get();
            Store.Role role = ShopEndpoints.role(r);
            if (!store.account(role.uid).guest) {
                shop.welcome(role.id);
            }
            long now = System.currentTimeMillis();
            Integer status = r.intParam("status");
            List<ShopStore.Coupon> list = new ArrayList<>();
            for (ShopStore.Coupon c : shop.coupons(role.id)) {
                if (status == null || c.status(now) == status) {
                    list.add(c);
                }
            }
            java.util.Collections.reverse(list);
            List<Object> out = new ArrayList<>();
            for (ShopStore.Coupon c : ShopEndpoints.slice(list, ShopEndpoints.page(r, "pageNumber"),
                    ShopEndpoints.size(r, "pageSize", 20))) {
                out.add(ShopJson.coupon(c, now));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("coupon", out);
            return StubResponse.json(answer);
        }
    }
}
