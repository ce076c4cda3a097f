package com.zenvolio.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ShopEndpoints): the shop's things as the
 * app's beans read them (GoodsDetails, Goods, GoodsFootprints, ShoppingCartResponse.List, Order,
 * OrderSettleResponse.Coupons, AddressListResponse.Address, BusinessUser, CommissionBill,
 * BonusBill). Callers hold the Store's lock.
 */
final class ShopJson {

    private ShopJson() {
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }

    /** The parts of an address JSON {"province","city","county","detail"} joined, as the app shows it. */
    static String addressText(String json) {
        if (json == null) {
            return "";
        }
        try {
            @SuppressWarnings("unchecked")
            Map<String, Object> a = Json.GSON.fromJson(json, Map.class);
            StringBuilder sb = new StringBuilder();
            for (String part : new String[]{"province", "city", "county", "detail"}) {
                Object v = a.get(part);
                if (v != null) {
                    sb.append(v);
                }
            }
            return sb.toString();
        } catch (RuntimeException e) {
            return json;
        }
    }

    static List<Object> praisers(ShopStore.Goods g, int max) {
        List<Object> out = new ArrayList<>();
        List<Long> rids = new ArrayList<>(g.praises.keySet());
        for (int i = rids.size() - 1; i >= 0 && out.size() < max; i--) {
            Store.Role r = Store.get().role(rids.get(i));
            if (r != null) {
                out.add(Json.obj("rid", r.id, "img_path", r.imgPath));
            }
        }
        return out;
    }

    /** GoodsDetails (the home list). */
    static Map<String, Object> goodsDetails(ShopStore.Goods g, long viewer) {
        Map<String, Object> m = Json.obj("id", g.id, "name", g.name, "desc", g.desc, "image", g.image(),
                "price", g.price, "realPrice", g.realPrice, "sacle_count", g.saleCount,
                "browse_count", g.browseCount, "comment_count", g.comments.size(),
                "cheer_count", g.praises.size(), "praises", praisers(g, 10), "commission", g.commission,
                "isPraise", g.praises.containsKey(viewer));
        if (!g.recommends.isEmpty()) {
            ShopStore.Recommend r = g.recommends.get(g.recommends.size() - 1);
            Store.Role role = Store.get().role(r.rid);
            m.put("recomm_text", Json.obj("id", r.id, "rid", r.rid, "content", r.content,
                    "nickname", role == null ? null : role.nickname, "img_path", role == null ? null : role.imgPath,
                    "createTime", r.createTime));
        }
        return m;
    }

    /** Goods (lists by type, search, goods types). */
    static Map<String, Object> goods(ShopStore.Goods g, ShopStore.Seller viewerShop) {
        return Json.obj("id", g.id, "name", g.name, "image", g.image(), "desc", g.desc,
                "collect_count", g.praises.size(), "realPrice", g.realPrice, "price", g.price,
                "sale_count", g.saleCount, "commission", g.commission, "carriage", g.carriage,
                "isInShop", viewerShop != null && viewerShop.shopGoods.contains(g.id),
                "comment_count", g.comments.size(), "cheer_count", g.praises.size(),
                "status", g.status, "number", g.number);
    }

    /** GoodsFootprints: the goods as the footprint list reads them (its id is the goods id). */
    static Map<String, Object> footprint(ShopStore.Goods g, long viewedAt) {
        return Json.obj("id", g.id, "iid", g.iid, "name", g.name, "keyWord", g.keyWord, "desc", g.desc,
                "image", g.image(), "images", String.join(",", g.images()), "type_id", g.typeId,
                "status", g.status, "number", g.number, "brand_id", g.brandId, "carriage", (int) g.carriage,
                "create_time", viewedAt, "online_time", g.onlineTime, "collect_count", g.praises.size(),
                "comment_count", g.comments.size(), "price", g.price, "realPrice", g.realPrice,
                "sale_count", g.saleCount, "goodsId", String.valueOf(g.id), "commission", g.commission,
                "cheer_count", g.praises.size());
    }

    /** ShoppingCartResponse.List; status 2 when the goods can no longer be bought. */
    static Map<String, Object> cartItem(ShopStore.CartItem c, ShopStore.Goods g) {
        Map<String, Object> info = Json.obj("id", g.id, "iid", g.iid, "name", g.name, "desc", g.desc,
                "type_id", g.typeId, "brand_id", g.brandId, "number", g.number, "create_time", g.onlineTime,
                "online_time", g.onlineTime, "status", g.status, "image", g.image(), "price", g.price,
                "sale_count", g.saleCount, "realPrice", g.realPrice, "carriage", g.carriage,
                "profit", g.commission);
        double cut = c.addedPrice > g.realPrice ? ShopStore.round(c.addedPrice - g.realPrice) : 0;
        return Json.obj("id", c.id, "iid", g.iid, "rid", c.rid, "goods_id", g.id, "property", c.property,
                "num", c.num, "cut_price", cut, "create_time", c.createTime, "update_time", c.updateTime,
                "type", 0, "goods_info", info, "deGoodsId", String.valueOf(g.id),
                "status", g.status == 1 && g.number > 0 ? 1 : 2);
    }

    /** Order, with its goods ("property") and its discount. */
    static Map<String, Object> order(ShopStore.Order o) {
        List<Object> lines = new ArrayList<>();
        for (ShopStore.OrderLine l : o.lines) {
            lines.add(Json.obj("goodsId", l.goodsId, "goodsName", l.name, "image", l.image,
                    "property", l.property, "num", l.num, "price", l.price, "realPrice", l.realPrice,
                    "status", l.commented ? 1 : 0));
        }
        List<Object> discounts = new ArrayList<>();
        if (o.coupon != null) {
            Map<String, Object> d = new HashMap<>();
            d.put("type", "1");
            d.put("minusPrice", o.discount);
            d.put("name", o.coupon.name);
            discounts.add(d);
        }
        int evaluated = 0;
        for (ShopStore.OrderLine l : o.lines) {
            evaluated += l.commented ? 1 : 0;
        }
        return Json.obj("id", o.id, "iid", o.iid, "indent_uid", o.uid, "remark", o.remark, "name", o.name,
                "phone", o.phone, "rid", o.rid, "address", o.address, "type", o.type,
                "create_time", o.createTime, "close_time", o.closeTime, "send_goods_time", o.sendTime,
                "finish_time", o.finishTime, "status", o.status, "total_num", o.totalNum(),
                "transport_number", o.transportNumber, "transport_company", o.transportCompany,
                "total_price", o.totalPrice, "pay_number", o.paymentTime > 0 ? 1 : 0,
                "payment_time", o.paymentTime, "evaluate_number", evaluated, "carriage", o.carriage,
                "property", lines, "discountDesc", discounts);
    }

    static Map<String, Object> coupon(ShopStore.Coupon c, long now) {
        return Json.obj("id", c.id, "name", c.name, "image", "http://images.example/coupon/" + c.id + ".png",
                "code", c.code, "fullPrice", c.fullPrice, "minusPrice", c.minusPrice,
                "startTime", c.startTime, "endTime", c.endTime, "status", c.status(now), "type", c.type);
    }

    static Map<String, Object> address(ShopStore.Address a) {
        return Json.obj("id", a.id, "rid", a.rid, "iid", a.iid, "address", a.address, "mobile", a.mobile,
                "name", a.name, "isDefault", a.isDefault ? 1 : 0);
    }

    /** The bill's state as the bill lists show it: 0 waiting, 1 paid out, 3 no payout account, 4 refunded. */
    static int billStatus(ShopStore.Bill b, ShopStore.Seller s) {
        int st = b.order.status;
        if (st == ShopStore.CANCELLED || st == 8 || st == 9) {
            return 4;
        }
        if (st == ShopStore.WAIT_COMMENT || st == ShopStore.DONE) {
            return s != null && s.payAccount != null ? 1 : 3;
        }
        return 0;
    }

    static Map<String, Object> bill(ShopStore.Bill b, ShopStore.Seller s) {
        int status = billStatus(b, s);
        Map<String, Object> m = Json.obj("goodsId", b.line.goodsId, "goodsName", b.line.name,
                "image", b.line.image, "orderId", b.order.id, "orderTime", b.order.createTime,
                "sendTime", status == 1 ? b.order.finishTime : null, "status", status);
        if (b.level == 0) {
            m.put("commission", b.amount);
        } else {
            m.put("bonus", b.amount);
            m.put("level", b.level);
        }
        return m;
    }

    /** BusinessUser: a shop keeper with its sums, made from its bills. */
    static Map<String, Object> seller(ShopStore store, ShopStore.Seller s) {
        Store.Role role = Store.get().role(s.rid);
        Store.Account account = role == null ? null : Store.get().account(role.uid);
        double totalCommission = 0, hasCommission = 0, totalBonus = 0, hasBonus = 0, team1Bonus = 0;
        double totalSales = 0, monthSales = 0, monthIncome = 0;
        long totalSalesNum = 0, monthSalesNum = 0;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long monthStart = c.getTimeInMillis();
        for (ShopStore.Bill b : store.bills) {
            if (b.sellerRid != s.rid || billStatus(b, s) == 4) {
                continue;
            }
            boolean settled = billStatus(b, s) == 1;
            boolean thisMonth = b.order.paymentTime >= monthStart;
            if (b.level == 0) {
                totalCommission += b.amount;
                hasCommission += settled ? b.amount : 0;
                totalSales += b.line.realPrice * b.line.num;
                totalSalesNum += b.line.num;
                if (thisMonth) {
                    monthSales += b.line.realPrice * b.line.num;
                    monthSalesNum += b.line.num;
                }
            } else {
                totalBonus += b.amount;
                hasBonus += settled ? b.amount : 0;
                team1Bonus += b.level == 1 ? b.amount : 0;
            }
            monthIncome += thisMonth ? b.amount : 0;
        }
        int team1 = 0, team = 0;
        for (ShopStore.Seller m : store.sellers.values()) {
            team1 += m.superRid1 == s.rid ? 1 : 0;
            team += m.superRid1 == s.rid || m.superRid2 == s.rid ? 1 : 0;
        }
        return Json.obj("account", s.payAccount, "accountType", s.accountType, "createTime", s.createTime,
                "hasBonus", ShopStore.round(hasBonus), "hasCommission", ShopStore.round(hasCommission),
                "iid", s.iid, "img_path", role == null ? null : role.imgPath,
                "label", role == null ? null : role.label, "loginName", account == null ? null : account.loginName,
                "monthIncome", ShopStore.round(monthIncome), "monthSales", ShopStore.round(monthSales),
                "monthSalesNum", monthSalesNum, "nickname", role == null ? null : role.nickname,
                "parentCode", s.parentCode, "payAccount", s.payAccount, "rid", s.rid,
                "sellerCode", s.sellerCode, "sex", role == null ? 0 : role.sex, "superRid1", s.superRid1,
                "superRid2", s.superRid2, "team1Bonus", ShopStore.round(team1Bonus), "team1Num", team1,
                "teamNum", team, "totalBonus", ShopStore.round(totalBonus),
                "totalCommission", ShopStore.round(totalCommission),
                "totalIncome", ShopStore.round(totalCommission + totalBonus),
                "totalSales", ShopStore.round(totalSales), "totalSalesNum", totalSalesNum,
                "updateTime", s.createTime);
    }
}
