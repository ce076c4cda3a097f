package com.zenvolio.stub;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): what the shop server keeps (see
 * ShopEndpoints and ShopOrderEndpoints). The catalogue (goods types, brands, goods, the home page's
 * sort tabs, the questions of the invite-code application) is the server's own data, seeded here
 * like the interests of Store; everything else comes from what the app sends: likes,
 * recommendations, footprints, carts, addresses, orders, comments, coupons given out, the shop
 * keepers (distributors) with their invite codes, teams, commission and bonus bills and payout
 * accounts, the goods of their little shops, the searched words.
 *
 * A payment is set paid only by a test's own call, payForTest (as the payment service's notice
 * would); shipping an order is the merchant's back office, shipForTest. The shop runs in its own
 * interest (SHOP_IID, operate type 15, with the shop home tab), which shopInterest() adds to the
 * Store.
 */
public final class ShopStore {

    /** The interest that runs the shop. */
    public static final long SHOP_IID = 3;
    /**
     * The AES key of the app's shop ids (CryptoUtils: goods ids "goodsId_sellerRid_time", and
     * OrderCreateParam's ridKey "rid@SHOPPAY@time"), which the server shares with the app.
     */
    public static final String ID_KEY = "REPLACE_WITH_KEY";

    /** Order states, as OrderDetailActivity shows them. */
    public static final int WAIT_PAY = 1, WAIT_SEND = 2, WAIT_RECEIVE = 3, WAIT_COMMENT = 4, DELETED = 5,
            CANCELLED = 6, DONE = 7, PAID_CLAIMED = 10;
    /** Coupon states of the coupon list's tabs. */
    public static final int COUPON_UNUSED = 1, COUPON_EXPIRED = 2, COUPON_USED = 3;

    public static final class Type {
        public final long id;
        public final long parentId;
        public final String name;

        Type(long id, long parentId, String name) {
            this.id = id;
            this.parentId = parentId;
            this.name = name;
        }
    }

    public static final class Goods {
        public final long id;
        public long iid = SHOP_IID;
        public String name;
        public String desc;
        public String keyWord;
        public long typeId;
        public long brandId;
        public double price;
        public double realPrice;
        public double commission;
        public double carriage;
        /** Stock. */
        public int number;
        public int saleCount;
        public int browseCount;
        /** 1 on sale, 2 taken off the shelves. */
        public int status = 1;
        /** The choices of a property ("Colour" -> ["Red", "Blue"]); empty when there are none. */
        public final Map<String, List<String>> properties = new LinkedHashMap<>();
        public final long onlineTime;
        /** Role ids that liked the goods, with the time, newest last. */
        public final Map<Long, Long> praises = new LinkedHashMap<>();
        public final List<Recommend> recommends = new ArrayList<>();
        public final List<Comment> comments = new ArrayList<>();

        Goods(long id, long onlineTime) {
            this.id = id;
            this.onlineTime = onlineTime;
        }

        public String image() {
            return "http://images.example/goods/" + id + "/cover.png";
        }

        /** The pictures of the goods page (and of the goods images download). */
        public List<String> images() {
            return Arrays.asList(image(), "http://images.example/goods/" + id + "/1.png",
                    "http://images.example/goods/" + id + "/2.png");
        }
    }

    public static final class Recommend {
        public final long id;
        public final long rid;
        public final String content;
        public final long createTime = System.currentTimeMillis();

        Recommend(long id, long rid, String content) {
            this.id = id;
            this.rid = rid;
            this.content = content;
        }
    }

    public static final class Comment {
        public long id;
        public long rid;
        public long indentId;
        public String content;
        public String images;
        public String property;
        public boolean show;
        public final long createTime = System.currentTimeMillis();
    }

    public static final class CartItem {
        public final long id;
        public final long rid;
        public final long goodsId;
        public String property;
        public int num;
        /** The price when the goods went into the cart (a drop since then is the cut price). */
        public final double addedPrice;
        /** The seller whose shared goods page it was added from, 0 for none. */
        public final long sellerRid;
        public final long createTime = System.currentTimeMillis();
        public long updateTime = createTime;

        CartItem(long id, long rid, long goodsId, double addedPrice, long sellerRid) {
            this.id = id;
            this.rid = rid;
            this.goodsId = goodsId;
            this.addedPrice = addedPrice;
            this.sellerRid = sellerRid;
        }
    }

    public static final class Address {
        public final long id;
        public final long rid;
        public long iid;
        public String name;
        public String mobile;
        /** {"province","city","county","detail"} as the app sends it. */
        public String address;
        public boolean isDefault;
        public long updateTime = System.currentTimeMillis();

        Address(long id, long rid) {
            this.id = id;
            this.rid = rid;
        }
    }

    public static final class OrderLine {
        public long goodsId;
        public String name;
        public String image;
        public String property;
        public int num;
        public double price;
        public double realPrice;
        public long sellerRid;
        public boolean commented;
    }

    public static final class Order {
        public final long id;
        public final long rid;
        public final long iid;
        public final String uid;
        public int type;
        public String name;
        public String phone;
        public String address;
        public String remark;
        public int status = WAIT_PAY;
        public final List<OrderLine> lines = new ArrayList<>();
        public double goodsPrice;
        public double carriage;
        public double discount;
        public double totalPrice;
        public Coupon coupon;
        public final long createTime;
        public long paymentTime;
        public long sendTime;
        public long finishTime;
        public long closeTime;
        public String transportCompany;
        public String transportNumber;
        /** Tracking entries, oldest first: [time, text]. */
        public final List<String[]> trace = new ArrayList<>();
        public String payChannel;

        Order(long id, long rid, long iid, long createTime) {
            this.id = id;
            this.rid = rid;
            this.iid = iid;
            this.createTime = createTime;
            this.uid = String.format(Locale.ROOT, "%tY%<tm%<td%06d", createTime, id % 1000000);
        }

        public int totalNum() {
            int n = 0;
            for (OrderLine l : lines) {
                n += l.num;
            }
            return n;
        }
    }

    public static final class Coupon {
        public final long id;
        public final long rid;
        public String name;
        public String code;
        public double fullPrice;
        public double minusPrice;
        public long startTime;
        public long endTime;
        public boolean used;
        public int type = 1;

        Coupon(long id, long rid) {
            this.id = id;
            this.rid = rid;
        }

        public int status(long now) {
            return used ? COUPON_USED : now > endTime ? COUPON_EXPIRED : COUPON_UNUSED;
        }
    }

    /** A shop keeper (distributor): a role that sells the shop's goods on commission. */
    public static final class Seller {
        public final long rid;
        public final long iid;
        public final String sellerCode;
        /** The invite code it opened its shop with ("" for the shop's own first keeper). */
        public final String parentCode;
        public final long superRid1;
        public final long superRid2;
        public String payAccount;
        public int accountType;
        public String accountName;
        public String contactMobile;
        /** Goods ids of its little shop. */
        public final List<Long> shopGoods = new ArrayList<>();
        public final long createTime = System.currentTimeMillis();

        Seller(long rid, long iid, String sellerCode, String parentCode, long superRid1, long superRid2) {
            this.rid = rid;
            this.iid = iid;
            this.sellerCode = sellerCode;
            this.parentCode = parentCode;
            this.superRid1 = superRid1;
            this.superRid2 = superRid2;
        }
    }

    /** A commission (level 0, the seller's own sale) or bonus (level 1 or 2, a team member's sale). */
    public static final class Bill {
        public final long sellerRid;
        public final int level;
        public final Order order;
        public final OrderLine line;
        public final double amount;

        Bill(long sellerRid, int level, Order order, OrderLine line, double amount) {
            this.sellerRid = sellerRid;
            this.level = level;
            this.order = order;
            this.line = line;
            this.amount = amount;
        }
    }

    public static final class Application {
        public final String name;
        public final String mobile;
        public final String answers;
        public final long iid;
        public final long uid;

        Application(String name, String mobile, String answers, long iid, long uid) {
            this.name = name;
            this.mobile = mobile;
            this.answers = answers;
            this.iid = iid;
            this.uid = uid;
        }
    }

    /** The home page's sort tabs: title and sort column (1 newest, 2 most viewed, 3 best selling, 4 price). */
    public static final String[][] SORTS = {{"New", "1"}, {"Popular", "2"}, {"Best sellers", "3"}, {"Price", "4"}};
    /** Commission shares of the sale price for the first and second level above a seller. */
    public static final double BONUS_RATE_1 = 0.05, BONUS_RATE_2 = 0.02;

    final Map<Long, Type> types = new LinkedHashMap<>();
    final Map<Long, String> brands = new LinkedHashMap<>();
    final Map<Long, Goods> goods = new LinkedHashMap<>();
    final List<Object[]> questions = new ArrayList<>();
    /** Searched words with their counts (the hot keys). */
    final Map<String, Integer> searches = new LinkedHashMap<>();
    /** Footprints: role id -> goods id -> last view time. */
    final Map<Long, Map<Long, Long>> footprints = new LinkedHashMap<>();
    final Map<Long, CartItem> carts = new LinkedHashMap<>();
    final Map<Long, Address> addresses = new LinkedHashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<Long, Coupon> coupons = new LinkedHashMap<>();
    final Map<Long, Seller> sellers = new LinkedHashMap<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Application> applications = new ArrayList<>();
    /** Roles that got the new member's coupon. */
    final List<Long> welcomed = new ArrayList<>();
    /** The payment sessions the app opened: order id -> channel. */
    final Map<Long, String> paySessions = new LinkedHashMap<>();
    /** Orders whose payment the payment service confirmed (a test's payForTest). */
    final List<Long> paid = new ArrayList<>();

    private ShopStore() {
        types.put(1L, new Type(1, 0, "Outdoor gear"));
        types.put(11L, new Type(11, 1, "Backpacks"));
        types.put(12L, new Type(12, 1, "Tents"));
        types.put(2L, new Type(2, 0, "Clothing"));
        types.put(21L, new Type(21, 2, "Jackets"));
        types.put(22L, new Type(22, 2, "Boots"));
        brands.put(1L, "Peakline");
        brands.put(2L, "Trailhead");
        long t = System.currentTimeMillis() - 10 * 86_400_000L;
        addGoods("Summit 40L backpack", "A light pack for day hikes", "backpack", 11, 1, 399, 349, 35, 0, 30, 120, 500, t, "Colour", "Red", "Blue");
        addGoods("Ridge 65L backpack", "For multi-day trips", "backpack", 11, 2, 699, 629, 60, 10, 8, 40, 260, t + 1, "Colour", "Grey");
        addGoods("Two-person dome tent", "Stands up in two minutes", "tent", 12, 1, 899, 799, 80, 0, 12, 75, 900, t + 2);
        addGoods("Ultralight tarp", "Rain cover for the trail", "tent", 12, 2, 159, 139, 12, 8, 50, 15, 120, t + 3);
        addGoods("Storm shell jacket", "Waterproof and breathable", "jacket", 21, 1, 1299, 1099, 110, 0, 20, 200, 1500, t + 4, "Size", "M", "L", "XL");
        addGoods("Fleece mid layer", "Warm under a shell", "jacket", 21, 2, 299, 259, 25, 8, 40, 60, 300, t + 5, "Size", "M", "L");
        addGoods("Trail running shoes", "Grip on wet rock", "boots", 22, 2, 599, 529, 50, 0, 25, 95, 700, t + 6, "Size", "41", "42", "43");
        addGoods("Leather hiking boots", "Made for long days", "boots", 22, 1, 1099, 999, 100, 0, 5, 30, 420, t + 7, "Size", "42", "43");
        questions.add(new Object[]{"How long have you been hiking?", Arrays.asList("Less than a year", "One to three years", "More than three years")});
        questions.add(new Object[]{"How many people could you share goods with?", Arrays.asList("Fewer than 50", "50 to 200", "More than 200")});
    }

    private void addGoods(String name, String desc, String keyWord, long typeId, long brandId, double price,
                          double realPrice, double commission, double carriage, int number, int saleCount,
                          int browseCount, long onlineTime, String... property) {
        Goods g = new Goods(Store.get().nextId(), onlineTime);
        g.name = name;
        g.desc = desc;
        g.keyWord = keyWord;
        g.typeId = typeId;
        g.brandId = brandId;
        g.price = price;
        g.realPrice = realPrice;
        g.commission = commission;
        g.carriage = carriage;
        g.number = number;
        g.saleCount = saleCount;
        g.browseCount = browseCount;
        if (property.length > 0) {
            g.properties.put(property[0], Arrays.asList(Arrays.copyOfRange(property, 1, property.length)));
        }
        goods.put(g.id, g);
    }

    /** The shop's store of the current Store (made on first use). */
    public static ShopStore get() {
        return Store.get().part(ShopStore.class);
    }

    /**
     * The shop's interest in the Store, added on first call after each Store.reset(): its tabs
     * are the shop home, discover, messages and me (types 7, 6, 3, 4).
     */
    public static Store.Interest shopInterest() {
        Store store = Store.get();
        synchronized (store) {
            Store.Interest interest = store.interest(SHOP_IID);
            if (interest == null) {
                interest = new Store.Interest(SHOP_IID, "Trail Shop");
                interest.desc = "Gear for the trail, from shop keepers you know";
                interest.operateType = 15;
                interest.menu.addAll(Arrays.asList(
                        new Store.MenuItem(0, 7, "Shop", 0),
                        new Store.MenuItem(1, 6, "Discover", 0),
                        new Store.MenuItem(2, 3, "Messages", 0),
                        new Store.MenuItem(3, 4, "Me", 0)));
                store.addInterest(interest);
            }
            return interest;
        }
    }

    // ---- for tests (and the back office)

    public List<Goods> goods() {
        synchronized (Store.get()) {
            return new ArrayList<>(goods.values());
        }
    }

    public Goods goods(long id) {
        synchronized (Store.get()) {
            return goods.get(id);
        }
    }

    public Goods goodsByName(String name) {
        synchronized (Store.get()) {
            for (Goods g : goods.values()) {
                if (g.name.equals(name)) {
                    return g;
                }
            }
            return null;
        }
    }

    public List<Order> orders(long rid) {
        synchronized (Store.get()) {
            List<Order> out = new ArrayList<>();
            for (Order o : orders.values()) {
                if (o.rid == rid) {
                    out.add(o);
                }
            }
            return out;
        }
    }

    public Order order(long id) {
        synchronized (Store.get()) {
            return orders.get(id);
        }
    }

    public List<CartItem> cart(long rid) {
        synchronized (Store.get()) {
            List<CartItem> out = new ArrayList<>();
            for (CartItem c : carts.values()) {
                if (c.rid == rid) {
                    out.add(c);
                }
            }
            return out;
        }
    }

    public List<Address> addresses(long rid) {
        synchronized (Store.get()) {
            List<Address> out = new ArrayList<>();
            for (Address a : addresses.values()) {
                if (a.rid == rid) {
                    out.add(a);
                }
            }
            return out;
        }
    }

    public List<Coupon> coupons(long rid) {
        synchronized (Store.get()) {
            List<Coupon> out = new ArrayList<>();
            for (Coupon c : coupons.values()) {
                if (c.rid == rid) {
                    out.add(c);
                }
            }
            return out;
        }
    }

    public Seller seller(long rid) {
        synchronized (Store.get()) {
            return sellers.get(rid);
        }
    }

    public List<Application> applications() {
        synchronized (Store.get()) {
            return new ArrayList<>(applications);
        }
    }

    /** The channel ("alipay", "wechat") of the payment the app opened for the order, or null. */
    public String paySession(long orderId) {
        synchronized (Store.get()) {
            return paySessions.get(orderId);
        }
    }

    /** Puts the goods in the role's cart, as the goods page's cart form does. */
    public CartItem addToCartForTest(long rid, String goodsName, int num) {
        Store store = Store.get();
        synchronized (store) {
            Goods g = goodsByName(goodsName);
            CartItem c = new CartItem(store.nextId(), rid, g.id, g.realPrice, 0);
            c.num = num;
            carts.put(c.id, c);
            return c;
        }
    }

    /** Adds an address to the role's (its first is the default). */
    public Address addAddress(long rid, String name, String mobile, String province, String city, String county,
                              String detail) {
        Store store = Store.get();
        synchronized (store) {
            Address a = new Address(store.nextId(), rid);
            a.iid = SHOP_IID;
            a.name = name;
            a.mobile = mobile;
            a.address = Json.GSON.toJson(Json.obj("province", province, "city", city, "county", county, "detail", detail));
            a.isDefault = addresses(rid).isEmpty();
            addresses.put(a.id, a);
            return a;
        }
    }

    /** Gives the role a coupon: minus off an order of at least full, valid for the days. */
    public Coupon addCoupon(long rid, String name, double full, double minus, int days) {
        Store store = Store.get();
        synchronized (store) {
            Coupon c = new Coupon(store.nextId(), rid);
            c.name = name;
            c.fullPrice = full;
            c.minusPrice = minus;
            c.startTime = System.currentTimeMillis() - 60_000;
            c.endTime = c.startTime + days * 86_400_000L;
            c.code = "C" + c.id;
            coupons.put(c.id, c);
            return c;
        }
    }

    /**
     * Makes the role a shop keeper (as the shop's back office does for its first keepers); its
     * invite code lets others open their shops under it.
     */
    public Seller openShopForTest(long rid) {
        Store store = Store.get();
        synchronized (store) {
            return openShop(store.role(rid), null);
        }
    }

    /**
     * An order of the goods that the role made as the app makes it (sent to its default address),
     * waiting for payment.
     */
    public Order orderForTest(long rid, String goodsName, int num) {
        return orderForTest(rid, goodsName, num, 0);
    }

    /** As orderForTest, from the goods page that the shop keeper sellerRid shared. */
    public Order orderForTest(long rid, String goodsName, int num, long sellerRid) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role role = store.role(rid);
            Address a = ShopOrderEndpoints.defaultAddress(this, role);
            long goodsId = goodsByName(goodsName).id;
            ShopOrderEndpoints.Draft d = ShopOrderEndpoints.draft(this, role, 1,
                    sellerRid == 0 ? String.valueOf(goodsId) : goodsKey(goodsId, sellerRid), num, null);
            return ShopOrderEndpoints.place(store, this, role, 1, d, a.name, a.mobile, a.address, null, null);
        }
    }

    /** The role opens its shop under the keeper of the invite code, as DistributorApply does. */
    public Seller joinForTest(long rid, String inviteCode) {
        Store store = Store.get();
        synchronized (store) {
            return openShop(store.role(rid), sellerByCode(inviteCode));
        }
    }

    /** The payment service's notice that the order was paid: it goes on to wait for sending. */
    public boolean payForTest(long orderId) {
        synchronized (Store.get()) {
            Order o = orders.get(orderId);
            if (o == null || o.status != WAIT_PAY) {
                return false;
            }
            paid.add(orderId);
            o.status = WAIT_SEND;
            o.paymentTime = System.currentTimeMillis();
            sold(o);
            return true;
        }
    }

    /** The merchant sends a paid order: it waits for receipt and can be tracked. */
    public boolean shipForTest(long orderId, String company, String number) {
        synchronized (Store.get()) {
            Order o = orders.get(orderId);
            if (o == null || (o.status != WAIT_SEND && o.status != PAID_CLAIMED)) {
                return false;
            }
            o.status = WAIT_RECEIVE;
            o.sendTime = System.currentTimeMillis();
            o.transportCompany = company;
            o.transportNumber = number;
            o.trace.add(new String[]{ShopJson.time(o.sendTime), "Picked up by " + company});
            o.trace.add(new String[]{ShopJson.time(o.sendTime + 1000), "On the way to " + ShopJson.addressText(o.address)});
            return true;
        }
    }

    // ---- rules the endpoints share

    /** Stock, sales and the sellers' commission and bonus once an order is paid. */
    void sold(Order o) {
        for (OrderLine l : o.lines) {
            Goods g = goods.get(l.goodsId);
            if (g != null) {
                g.saleCount += l.num;
            }
            Seller s = l.sellerRid == 0 ? null : sellers.get(l.sellerRid);
            if (s != null && g != null) {
                bills.add(new Bill(s.rid, 0, o, l, round(g.commission * l.num)));
                if (s.superRid1 != 0) {
                    bills.add(new Bill(s.superRid1, 1, o, l, round(l.realPrice * l.num * BONUS_RATE_1)));
                }
                if (s.superRid2 != 0) {
                    bills.add(new Bill(s.superRid2, 2, o, l, round(l.realPrice * l.num * BONUS_RATE_2)));
                }
            }
        }
    }

    Seller openShop(Store.Role role, Seller parent) {
        Seller s = sellers.get(role.id);
        if (s == null) {
            String code = String.format(Locale.ROOT, "%06d", (role.id * 7919) % 1_000_000);
            s = new Seller(role.id, role.interestId, code, parent == null ? "" : parent.sellerCode,
                    parent == null ? 0 : parent.rid, parent == null ? 0 : parent.superRid1);
            sellers.put(role.id, s);
            role.seller = true;
        }
        return s;
    }

    Seller sellerByCode(String code) {
        for (Seller s : sellers.values()) {
            if (s.sellerCode.equals(code)) {
                return s;
            }
        }
        return null;
    }

    /** The new member's coupon, once a role. */
    void welcome(long rid) {
        if (!welcomed.contains(rid)) {
            welcomed.add(rid);
            addCoupon(rid, "New member: 10 off 99", 99, 10, 30);
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- the app's AES ids (CryptoUtils)

    /** CryptoUtils.encrypt: AES with the shared key, upper-case hex. */
    public static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(ID_KEY.getBytes(StandardCharsets.US_ASCII), "AES"));
            byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : out) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** CryptoUtils.decrypt; null for what is not such an id. */
    public static String decrypt(String hex) {
        try {
            byte[] in = new byte[hex.length() / 2];
            for (int i = 0; i < in.length; i++) {
                in[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(ID_KEY.getBytes(StandardCharsets.US_ASCII), "AES"));
            return new String(cipher.doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** An encrypted goods id as the app makes it for a sharing role: "goodsId_rid_time". */
    public static String goodsKey(long goodsId, long rid) {
        return encrypt(goodsId + "_" + rid + "_" + System.currentTimeMillis());
    }

    /**
     * The goods id and the sharing role of a goods key: a plain number is a goods id without a
     * seller; an encrypted key is "goodsId_rid_time". Null when it is neither.
     */
    public static long[] parseGoodsKey(String key) {
        if (key == null || key.trim().isEmpty()) {
            return null;
        }
        String k = key.trim();
        if (k.matches("[0-9]{1,18}")) {
            return new long[]{Long.parseLong(k), 0};
        }
        String plain = decrypt(k);
        if (plain == null) {
            return null;
        }
        String[] parts = plain.split("_");
        try {
            return new long[]{Long.parseLong(parts[0]), parts.length > 2 ? Long.parseLong(parts[1]) : 0};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
