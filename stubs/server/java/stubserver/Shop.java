package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * The shop's state (census §4 and §8), shared by ShopApi, OrderApi and InvoiceApi and kept per
 * Store while the server runs: the catalog of goods.json and categories.json, coupon templates of
 * coupons.json, and from shop.json the marketing activities (seckill slots, bargains, group buys),
 * the seeded per-user state (addresses, cart rows, coupons, collections, orders) and the texts.
 * Money is held in cents; one 积土币 coin is worth one yuan.
 */
public class Shop {

    private static final Map<Store, Shop> SHOPS = Collections.synchronizedMap(new WeakHashMap<>());

    /** Seconds an unpaid order waits before it is cancelled. */
    static final int PAY_SECONDS = 30 * 60;

    public static class Attr {
        public String attr_name = "";
        public List<String> attr_value = new ArrayList<>();
    }

    public static class Sku {
        public int id;
        /** The attribute values joined by commas, in the order of the product's attrs. */
        public String sku = "";
        public String price = "0.00";
        public int stock;
        public String image = "";
        /** Coins the SKU may be paid with on top of its price. */
        public int integral;
    }

    /** A product of goods.json; its price and stock are those of its SKUs. */
    public static class Product {
        public int id;
        public int cate_id;
        public String title = "";
        public String info = "";
        public String keyword = "";
        public String image = "";
        public List<String> images = new ArrayList<>();
        public String del_price = "0.00";
        public int sales;
        public String unit_name = "";
        public String postage = "0.00";
        public int is_postage = 1;
        public int is_best;
        public int is_hot;
        public int is_new;
        public int is_good;
        public int is_integral;
        public int is_share;
        public String share_profit = "0.00";
        public int spec_type;
        public String video_link = "";
        /** 0 once taken off sale. */
        public int is_show = 1;
        public String description = "";
        public String ship_prov = "";
        public String ship_city = "";
        public List<Map<String, String>> params = new ArrayList<>();
        public List<Attr> attrs = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();

        Sku sku(int id) {
            for (Sku s : skus) {
                if (s.id == id) {
                    return s;
                }
            }
            return null;
        }

        int stock() {
            int n = 0;
            for (Sku s : skus) {
                n += s.stock;
            }
            return n;
        }

        /** The lowest SKU price, in cents. */
        int price() {
            int min = Integer.MAX_VALUE;
            for (Sku s : skus) {
                min = Math.min(min, cents(s.price));
            }
            return skus.isEmpty() ? 0 : min;
        }

        int integral() {
            return skus.isEmpty() ? 0 : skus.get(0).integral;
        }

        int postageCents() {
            return is_postage == 1 ? 0 : cents(postage);
        }
    }

    public static class Coupon {
        public int id;
        public String title = "";
        public String coupon_price = "0";
        public String use_min_price = "0";
        /** 0 for any goods, 1 for a category (cate_id), 2 for one product (product_id). */
        public int type;
        public int cate_id;
        public int product_id;
        /** Coins taken when the coupon is received. */
        public int use_integral;
        public String remark = "";
        public String start_time = "";
        public String end_time = "";
        public int remain;
    }

    /** A coupon a user holds. */
    public static class UserCoupon {
        public int id;
        public int uid;
        public int coupon_id;
        /** 0 unused, 1 used. */
        public int status;
        public String add_time = "";
        public String use_time = "";
    }

    public static class Address {
        public int id;
        public int uid;
        public String receiver = "";
        public String mobile = "";
        public String province = "";
        public String city = "";
        public String district = "";
        public String address = "";
        public int is_default;
    }

    public static class CartRow {
        public int id;
        public int uid;
        public int product_id;
        public int attr_id;
        public int num;
    }

    /** A product review (order comment). */
    public static class Review {
        public int id;
        public int uid;
        public int product_id;
        public int order_product_id;
        public String sku = "";
        public int star;
        public String comment = "";
        public List<String> pics = new ArrayList<>();
        public int is_anonymous;
        public String add_time = "";
        public String merchant_reply_content = "";
        public String merchant_reply_time = "";
        public List<Integer> likes = new ArrayList<>();
    }

    /** A daily seckill slot from hour for hours. */
    public static class SeckillTime {
        public int id;
        public int hour;
        public int hours;
    }

    public static class Seckill {
        public int id;
        public int product_id;
        public int time_id;
        public String price = "0.00";
        public int stock;
        public int sales;
        /** How many one user may buy, 0 for no limit. */
        public int quota;
    }

    public static class Bargain {
        public int id;
        public int product_id;
        /** The lowest price the cuts reach. */
        public String price = "0.00";
        /** How many friends' cuts take the price to the bottom. */
        public int people;
        /** Hours a started bargain stays open. */
        public int hours;
        public int stock;
        public int sales;
        public int quota;
        public int is_hot;
    }

    /** One user's bargain: status 1 cutting, 3 at the bottom price, 5 failed, 7 bought, -1 cancelled. */
    public static class BargainJoin {
        public int id;
        public int uid;
        public int bargain_id;
        public int start_time;
        public int stop_time;
        /** The price now, in cents. */
        public int price;
        public int status;
        public List<Map<String, Object>> helps = new ArrayList<>();
    }

    public static class Combination {
        public int id;
        public int product_id;
        public String price = "0.00";
        /** Members a group needs. */
        public int people;
        /** Hours a group stays open. */
        public int effective_time;
        public int stock;
        public int sales;
        public int quota;
        public int is_hot;
    }

    /** A group of a group buy: status 1 open, 3 formed, 4 failed; the first member started it. */
    public static class Group {
        public int id;
        public int combination_id;
        public List<Integer> members = new ArrayList<>();
        public int start_time;
        public int stop_time;
        public int status = 1;
    }

    public static class OrderItem {
        public int id;
        public int order_id;
        public int product_id;
        public int attr_id;
        public String sku = "";
        public String title = "";
        public String image = "";
        public int num;
        /** Cash price and coin part of one unit. */
        public int unit_price;
        public int unit_integral;
        /** This item's share of what the order was paid with: outside money, balance, coins. */
        public int pay_cash;
        public int pay_balance;
        public int pay_integral;
        public int is_comment;
        /** 0 none, 1 after-sale in progress, 2 refunded. */
        public int refund_status;
        public int express_id;
    }

    /**
     * An order: status 0 to pay, 1 paid (delivery_status 0 not shipped, 1 shipped), 2 received,
     * 3 completed (all reviewed), -1 cancelled, -2 refunded or group failed.
     */
    public static class Order {
        public int id;
        public int uid;
        public String order_sn = "";
        /** 0 normal, 1 seckill, 2 bargain, 3 group buy. */
        public int type;
        public int activity_id;
        public int join_id;
        public int status;
        public int delivery_status;
        /** 0 courier, 1 store pickup. */
        public int express_type;
        public String receiver = "";
        public String mobile = "";
        public String province = "";
        public String city = "";
        public String district = "";
        public String address = "";
        public int store_id;
        public int postage;
        public int total_price;
        public int total_integral;
        public int coupon_id;
        public int use_coupon;
        public int use_integral;
        public int use_balance;
        public int pay_amount;
        /** 1 Alipay, 2 WeChat, 3 balance. */
        public int pay_type;
        public String remark = "";
        public int live_id;
        public int share_uid;
        public String create_time = "";
        public int create_sec;
        public String pay_time = "";
        public String cancel_time = "";
        public String cancel_reason = "";
        public String receive_time = "";
        public String complete_time = "";
        public String verify_code = "";
        public int invoice_id;
        public boolean deleted;
        public List<OrderItem> items = new ArrayList<>();
        /** The parcel once shipped: {id, name, sn, state, traces [{info, time}]}. */
        public Map<String, Object> express;
    }

    /**
     * An after-sale request for one order item: type 1 refund only, 2 goods returned; status 1
     * waiting (for the return parcel), 3 goods returned, 4 refunded, -1 cancelled by the buyer.
     */
    public static class Refund {
        public int id;
        public int uid;
        public int order_id;
        public int order_product_id;
        public int type;
        public int status;
        public String reason = "";
        public String remark = "";
        public String images = "";
        public int refund_cash;
        public int refund_balance;
        public int refund_integral;
        public String create_time = "";
        public List<Map<String, Object>> log = new ArrayList<>();
        /** The return parcel: {name, sn, time}. */
        public Map<String, Object> parcel;
    }

    /** An invoice request: status 0 waiting, 1 issued, -1 withdrawn. */
    public static class Invoice {
        public int id;
        public int uid;
        public int order_id;
        public int type;
        public int title_type;
        public String title = "";
        public String user_phone = "";
        public String bank_name = "";
        public String bank_account = "";
        public String company_address = "";
        public String company_phone = "";
        public int address_id;
        public int amount;
        public int status;
        public String apply_time = "";
    }

    /** A priced checkout kept under its cache_key for /order/create. */
    public static class Draft {
        public String key;
        public int uid;
        public int type;
        public int activity_id;
        public int join_id;
        public List<Integer> cart_ids = new ArrayList<>();
        public List<Line> lines = new ArrayList<>();
    }

    /** One product line of a checkout. */
    public static class Line {
        public Product product;
        public Sku sku;
        public int num;
        public int unit_price;
        public int unit_integral;
    }

    final Store store;
    final JsonObject data;
    final List<Product> products;
    final List<JsonObject> categories;
    final List<Coupon> coupons;
    final List<UserCoupon> userCoupons;
    final List<Address> addresses;
    final List<CartRow> carts;
    /** Collected product ids per uid, newest first. */
    final Map<Integer, List<Integer>> goodsCollects = new HashMap<>();
    final List<Review> reviews;
    /** Search words and how often they were searched. */
    final Map<String, Integer> hotWords = new LinkedHashMap<>();
    final List<SeckillTime> seckillTimes;
    final List<Seckill> seckills;
    /** Seckill reminders as "uid:seckill id". */
    final Set<String> reminds = new LinkedHashSet<>();
    final List<Bargain> bargains;
    final List<BargainJoin> joins = new ArrayList<>();
    final List<Combination> combinations;
    final List<Group> groups = new ArrayList<>();
    final Map<String, Draft> drafts = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Refund> refunds = new ArrayList<>();
    final List<Invoice> invoices = new ArrayList<>();
    private int nextId = 10000;

    private Shop(Store store) {
        this.store = store;
        JsonElement seed = store.seed("shop");
        data = seed.isJsonObject() ? seed.getAsJsonObject() : new JsonObject();
        products = store.gson.fromJson(store.seed("goods"), new TypeToken<List<Product>>() { }.getType());
        categories = Json.objects(store.seed("categories").getAsJsonArray());
        coupons = store.gson.fromJson(store.seed("coupons"), new TypeToken<List<Coupon>>() { }.getType());
        userCoupons = list("user_coupons", UserCoupon.class);
        addresses = list("addresses", Address.class);
        carts = list("carts", CartRow.class);
        reviews = list("reviews", Review.class);
        seckillTimes = list("seckill_times", SeckillTime.class);
        seckills = list("seckills", Seckill.class);
        bargains = list("bargains", Bargain.class);
        combinations = list("combinations", Combination.class);
        for (JsonObject c : Json.objects(Json.arr(data, "collects"))) {
            goodsCollects.computeIfAbsent(Json.num(c, "uid"), k -> new ArrayList<>()).add(Json.num(c, "product_id"));
        }
        for (Map.Entry<String, JsonElement> e : Json.obj(data, "hot_words").entrySet()) {
            hotWords.put(e.getKey(), e.getValue().getAsInt());
        }
        int now = now();
        // Seeded groups started some minutes ago, still open.
        for (JsonObject g : Json.objects(Json.arr(data, "groups"))) {
            Group group = new Group();
            group.id = Json.num(g, "id");
            group.combination_id = Json.num(g, "combination_id");
            for (JsonElement uid : Json.arr(g, "members")) {
                group.members.add(uid.getAsInt());
            }
            Combination combination = combination(group.combination_id);
            group.start_time = now - Json.num(g, "minutes_ago") * 60;
            group.stop_time = group.start_time + (combination == null ? 24 : combination.effective_time) * 3600;
            groups.add(group);
        }
        for (JsonObject j : Json.objects(Json.arr(data, "bargain_joins"))) {
            Bargain bargain = bargain(Json.num(j, "bargain_id"));
            Product product = bargain == null ? null : product(bargain.product_id);
            if (product == null) {
                continue;
            }
            BargainJoin join = new BargainJoin();
            join.id = Json.num(j, "id");
            join.uid = Json.num(j, "uid");
            join.bargain_id = bargain.id;
            join.start_time = now - Json.num(j, "minutes_ago") * 60;
            join.stop_time = join.start_time + bargain.hours * 3600;
            join.price = product.price();
            join.status = 1;
            joins.add(join);
        }
        for (JsonObject spec : Json.objects(Json.arr(data, "orders"))) {
            seedOrder(spec, now);
        }
    }

    /**
     * A past order paid with balance, from {uid, address_id, product_id, attr_id, num,
     * minutes_ago, state}: state "paid", "shipped" or "received".
     */
    private void seedOrder(JsonObject spec, int now) {
        Product p = product(Json.num(spec, "product_id"));
        Sku sku = p == null ? null : p.sku(Json.num(spec, "attr_id"));
        Address a = null;
        for (Address address : addresses) {
            if (address.id == Json.num(spec, "address_id")) {
                a = address;
            }
        }
        if (sku == null || a == null) {
            return;
        }
        Order o = new Order();
        o.id = newId();
        o.uid = Json.num(spec, "uid");
        o.create_sec = now - Json.num(spec, "minutes_ago") * 60;
        o.create_time = time(o.create_sec);
        o.order_sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.create_sec * 1000L)) + o.id;
        o.receiver = a.receiver;
        o.mobile = a.mobile;
        o.province = a.province;
        o.city = a.city;
        o.district = a.district;
        o.address = a.address;
        OrderItem item = new OrderItem();
        item.id = newId();
        item.order_id = o.id;
        item.product_id = p.id;
        item.attr_id = sku.id;
        item.sku = sku.sku;
        item.title = p.title;
        item.image = sku.image.isEmpty() ? p.image : sku.image;
        item.num = Json.num(spec, "num");
        item.unit_price = cents(sku.price);
        o.items.add(item);
        o.postage = p.postageCents();
        o.total_price = item.unit_price * item.num;
        o.use_balance = o.total_price + o.postage;
        item.pay_balance = o.use_balance;
        o.pay_type = 3;
        o.status = 1;
        o.pay_time = time(o.create_sec + 60);
        String state = Json.str(spec, "state");
        if (state.equals("shipped") || state.equals("received")) {
            ship(o);
        }
        if (state.equals("received")) {
            o.status = 2;
            o.express.put("state", "已签收");
            trace(o.express, "已签收，签收人：" + o.receiver);
            o.receive_time = Store.now();
        }
        orders.add(o);
    }

    /** The shop of a server, made on first use. */
    public static Shop of(Store store) {
        synchronized (SHOPS) {
            return SHOPS.computeIfAbsent(store, Shop::new);
        }
    }

    private <T> List<T> list(String key, Class<T> type) {
        List<T> list = store.gson.fromJson(Json.arr(data, key), TypeToken.getParameterized(List.class, type).getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** A fresh id for any new record. */
    int newId() {
        return ++nextId;
    }

    // ---- money and time ----

    static int cents(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Cents as a yuan string with two decimals, e.g. 3990 as "39.90". */
    static String yuan(int cents) {
        return BigDecimal.valueOf(cents).movePointLeft(2).setScale(2, RoundingMode.UNNECESSARY).toPlainString();
    }

    /** Cents as a yuan number, e.g. 3990 as 39.9. */
    static double dbl(int cents) {
        return BigDecimal.valueOf(cents).movePointLeft(2).doubleValue();
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static String time(int sec) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sec * 1000L));
    }

    /** "yyyy-MM-dd HH:mm:ss" as unix seconds (held to the int range), 0 when it does not parse. */
    static int seconds(String time) {
        try {
            return (int) Math.min(Integer.MAX_VALUE, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    // ---- catalog ----

    /** The first element that matches, or null. */
    static <T> T first(List<T> list, Predicate<T> match) {
        for (T t : list) {
            if (match.test(t)) {
                return t;
            }
        }
        return null;
    }

    Product product(int id) {
        return first(products, p -> p.id == id);
    }

    /** A product that is on sale; a missing or withdrawn one answers 400. */
    Product onSale(int id) throws ApiException {
        Product p = product(id);
        if (p == null || p.is_show != 1) {
            throw ApiException.bad("商品不存在或已下架");
        }
        return p;
    }

    JsonObject category(int id) {
        return first(categories, c -> Json.num(c, "id") == id);
    }

    int parentOf(int cateId) {
        JsonObject c = category(cateId);
        return c == null ? 0 : Json.num(c, "pid");
    }

    /** Whether a product is in a category or one of its children. */
    boolean inCategory(Product p, int cateId) {
        return p.cate_id == cateId || parentOf(p.cate_id) == cateId;
    }

    /** The SKU a line buys: the one named, or the only one when the product has no choice. */
    Sku pickSku(Product p, String attrId) throws ApiException {
        int id;
        try {
            id = Integer.parseInt(attrId.trim());
        } catch (NumberFormatException e) {
            id = 0;
        }
        Sku sku = id > 0 ? p.sku(id) : null;
        if (sku == null && p.skus.size() == 1 && id <= 0) {
            sku = p.skus.get(0);
        }
        if (sku == null) {
            throw ApiException.bad(id > 0 ? "商品规格不存在" : "请选择商品规格");
        }
        return sku;
    }

    // ---- users' money ----

    static int balance(User u) {
        return cents(u.balance);
    }

    static void addBalance(User u, int cents) {
        u.balance = yuan(balance(u) + cents);
    }

    // ---- coupons ----

    Coupon coupon(int id) {
        return first(coupons, c -> c.id == id);
    }

    boolean expired(Coupon c) {
        int end = seconds(c.end_time);
        return end > 0 && end < now();
    }

    /** A user coupon's validity period as the app shows it, e.g. "2024.01.01-2099.12.31". */
    static String useTime(Coupon c) {
        return c.start_time.substring(0, Math.min(10, c.start_time.length())).replace('-', '.') + "-"
                + c.end_time.substring(0, Math.min(10, c.end_time.length())).replace('-', '.');
    }

    /** What a coupon applies to, e.g. "满50减10" or "图书可用". */
    String couponRemark(Coupon c) {
        if (!c.remark.isEmpty()) {
            return c.remark;
        }
        if (c.type == 1) {
            JsonObject cate = category(c.cate_id);
            return (cate == null ? "指定分类" : Json.str(cate, "cate_name")) + "可用";
        } else if (c.type == 2) {
            Product p = product(c.product_id);
            return p == null ? "指定商品可用" : "仅限" + p.title;
        }
        return "全场通用";
    }

    /** Whether a coupon's goods rule fits any of the lines. */
    boolean fits(Coupon c, List<Line> lines) {
        for (Line line : lines) {
            if (c.type == 0 || c.type == 1 && inCategory(line.product, c.cate_id)
                    || c.type == 2 && line.product.id == c.product_id) {
                return true;
            }
        }
        return false;
    }

    List<UserCoupon> couponsOf(int uid) {
        List<UserCoupon> list = new ArrayList<>();
        for (UserCoupon uc : userCoupons) {
            if (uc.uid == uid) {
                list.add(uc);
            }
        }
        Collections.reverse(list);
        return list;
    }

    UserCoupon userCoupon(int id, int uid) {
        for (UserCoupon uc : userCoupons) {
            if (uc.id == id && uc.uid == uid) {
                return uc;
            }
        }
        return null;
    }

    // ---- seckill slots ----

    /** Today's start of a slot, in unix seconds. */
    static int slotStart(SeckillTime t) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, t.hour);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return (int) (cal.getTimeInMillis() / 1000);
    }

    static int slotStop(SeckillTime t) {
        return slotStart(t) + t.hours * 3600;
    }

    /** 0 ended, 1 selling, 2 not started. */
    static int slotStatus(SeckillTime t) {
        int now = now();
        return now < slotStart(t) ? 2 : now >= slotStop(t) ? 0 : 1;
    }

    static String slotState(int status) {
        return status == 1 ? "抢购中" : status == 2 ? "即将开始" : "已结束";
    }

    SeckillTime seckillTime(int id) {
        return first(seckillTimes, t -> t.id == id);
    }

    Seckill seckill(int id) {
        return first(seckills, s -> s.id == id);
    }

    int seckillStatus(Seckill s) {
        SeckillTime t = seckillTime(s.time_id);
        return t == null ? 0 : slotStatus(t);
    }

    // ---- bargains and groups ----

    Bargain bargain(int id) {
        return first(bargains, b -> b.id == id);
    }

    BargainJoin join(int id) {
        return first(joins, j -> j.id == id);
    }

    Combination combination(int id) {
        return first(combinations, c -> c.id == id);
    }

    Group group(int id) {
        return first(groups, g -> g.id == id);
    }

    /** How many units of an activity a user has bought in orders still standing. */
    int bought(int uid, int type, int activityId) {
        int n = 0;
        for (Order o : orders) {
            if (o.uid == uid && o.type == type && o.activity_id == activityId && o.status >= 0) {
                for (OrderItem item : o.items) {
                    n += item.num;
                }
            }
        }
        return n;
    }

    // ---- orders ----

    Order order(int id) {
        return first(orders, o -> o.id == id && !o.deleted);
    }

    /** A signed-in user's own order; another's or a missing one answers 400. */
    Order ownOrder(Call c, User user) throws ApiException {
        Order o = order(c.num("order_id", 0));
        if (o == null || o.uid != user.uid) {
            throw ApiException.bad("订单不存在");
        }
        return o;
    }

    /**
     * Brings time-bound state up to date before a call reads it: unpaid orders past their time
     * are cancelled, open bargains and groups past their end fail.
     */
    void sweep() {
        int now = now();
        for (Order o : orders) {
            if (o.status == 0 && o.create_sec + PAY_SECONDS <= now) {
                cancel(o, "超时未支付，系统自动取消");
            }
        }
        for (BargainJoin j : joins) {
            if (j.status == 1 && j.stop_time <= now) {
                j.status = 5;
            }
        }
        for (Group g : groups) {
            if (g.status == 1 && g.stop_time <= now) {
                failGroup(g);
            }
        }
    }

    /** Cancels an unpaid order: stock, coupon, balance and coins taken at creation go back. */
    void cancel(Order o, String reason) {
        o.status = -1;
        o.cancel_time = Store.now();
        o.cancel_reason = reason;
        restock(o);
        User user = store.user(o.uid);
        if (user != null) {
            addBalance(user, o.use_balance);
            user.integral += o.use_integral;
        }
        UserCoupon uc = userCoupon(o.coupon_id, o.uid);
        if (uc != null && uc.status == 1) {
            uc.status = 0;
            uc.use_time = "";
            if (user != null) {
                user.coupon_num++;
            }
        }
        if (o.type == 2) {
            BargainJoin join = join(o.join_id);
            if (join != null && join.status == 7) {
                join.status = 3;
            }
        }
    }

    /** Puts an order's units back into stock. */
    void restock(Order o) {
        for (OrderItem item : o.items) {
            restock(o, item, item.num);
        }
    }

    void restock(Order o, OrderItem item, int num) {
        Product p = product(item.product_id);
        Sku sku = p == null ? null : p.sku(item.attr_id);
        if (sku != null) {
            sku.stock += num;
        }
        if (o.type == 1) {
            Seckill s = seckill(o.activity_id);
            if (s != null) {
                s.stock += num;
            }
        } else if (o.type == 2) {
            Bargain b = bargain(o.activity_id);
            if (b != null) {
                b.stock += num;
            }
        } else if (o.type == 3) {
            Combination c = combination(o.activity_id);
            if (c != null) {
                c.stock += num;
            }
        }
    }

    /** Everything that follows a payment: the order is paid, sales count, activities move on. */
    void paid(Order o, int payType) {
        o.status = 1;
        o.pay_type = payType;
        o.pay_time = Store.now();
        for (OrderItem item : o.items) {
            Product p = product(item.product_id);
            if (p != null) {
                p.sales += item.num;
            }
            if (o.type == 1) {
                Seckill s = seckill(o.activity_id);
                if (s != null) {
                    s.sales += item.num;
                }
            } else if (o.type == 2) {
                Bargain b = bargain(o.activity_id);
                if (b != null) {
                    b.sales += item.num;
                }
            } else if (o.type == 3) {
                Combination c = combination(o.activity_id);
                if (c != null) {
                    c.sales += item.num;
                }
            }
        }
        if (o.express_type == 1) {
            o.verify_code = String.format("%08d", o.id * 7919 % 100000000);
        }
        if (o.type == 2) {
            BargainJoin join = join(o.join_id);
            if (join != null) {
                join.status = 7;
            }
        } else if (o.type == 3) {
            joinGroup(o);
        }
        store.notify(o.uid, 2, Json.map("title", "订单支付成功", "desc", "订单" + o.order_sn + "已支付，商家正在备货",
                "image", o.items.isEmpty() ? "" : o.items.get(0).image, "send_uid", 0,
                "jump_params", Json.map("jump_type", 1, "type", 0, "value", String.valueOf(o.id))));
    }

    /** A paid group-buy order starts a group (join_id 0) or joins the one named. */
    private void joinGroup(Order o) {
        Combination c = combination(o.activity_id);
        Group g = group(o.join_id);
        if (g == null || g.status != 1 || g.members.contains(o.uid)) {
            g = new Group();
            g.id = newId();
            g.combination_id = o.activity_id;
            g.start_time = now();
            g.stop_time = g.start_time + (c == null ? 24 : c.effective_time) * 3600;
            groups.add(g);
        }
        g.members.add(o.uid);
        o.join_id = g.id;
        if (c != null && g.members.size() >= c.people) {
            g.status = 3;
            for (int uid : g.members) {
                store.notify(uid, 5, Json.map("title", "拼团成功", "desc", "您参与的拼团已成团，商家将尽快发货",
                        "image", store.url("/media/red.png"), "send_uid", 0,
                        "jump_params", Json.map("jump_type", 8, "type", 0, "value", String.valueOf(g.id))));
            }
        }
    }

    /** A group that ran out of time fails; its paid orders are refunded. */
    private void failGroup(Group g) {
        g.status = 4;
        for (Order o : orders) {
            if (o.type == 3 && o.join_id == g.id && o.status == 1) {
                refundWhole(o, "拼团失败，已原路退款");
            }
        }
    }

    /** Gives back all an order was paid with and closes it as refunded, saying why. */
    void refundWhole(Order o, String reason) {
        User user = store.user(o.uid);
        if (user != null) {
            addBalance(user, o.use_balance + o.pay_amount);
            user.integral += o.use_integral;
        }
        for (OrderItem item : o.items) {
            item.refund_status = 2;
        }
        restock(o);
        o.status = -2;
        o.cancel_time = Store.now();
        o.cancel_reason = reason;
    }

    /** The parcel of a shipped order, as a list with one entry per express id. */
    Map<String, Object> ship(Order o) {
        Map<String, Object> express = Json.map("id", o.id, "name", Json.str(Json.obj(data, "express"), "name"),
                "sn", Json.str(Json.obj(data, "express"), "prefix") + String.format("%010d", o.id),
                "state", "运输中", "traces", new ArrayList<Map<String, Object>>());
        trace(express, "商家已发货，快递员已揽件");
        o.express = express;
        o.delivery_status = 1;
        for (OrderItem item : o.items) {
            item.express_id = o.id;
        }
        return express;
    }

    @SuppressWarnings("unchecked")
    static void trace(Map<String, Object> express, String info) {
        ((List<Map<String, Object>>) express.get("traces")).add(0, Json.map("info", info, "time", Store.now()));
    }

    /** Money an order was paid with in all, outside money and balance. */
    static int paidMoney(Order o) {
        return o.pay_amount + o.use_balance;
    }
}
