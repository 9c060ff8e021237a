package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Checkout and orders (census §4): confirm (a priced draft kept under cache_key), create, pay
 * (balance pays at once; WeChat Pay and Alipay get the pay_res their SDKs take), lists and counts
 * by status, detail, cancel, delete, delivery reminder (the stand-in merchant ships on it),
 * receipt, parcels, reviews, and after-sales (refund only is refunded at once; a return is
 * refunded once the buyer sends the parcel).
 */
public class OrderApi {

    private final Store store;
    private final Shop shop;

    public OrderApi(Store store) {
        this.store = store;
        this.shop = Shop.of(store);
    }

    public void register(Map<String, Handler> routes) {
        put(routes, "/order/confirm", this::confirm);
        put(routes, "/order/create", this::create);
        put(routes, "/order/pay", this::pay);
        put(routes, "/order/list", this::list);
        put(routes, "/order/count", this::count);
        put(routes, "/order/detail", this::detail);
        put(routes, "/order/cancel/reason", c -> Reply.ok(Json.arr(shop.data, "cancel_reasons")));
        put(routes, "/order/cancel", this::cancel);
        put(routes, "/order/del", this::delete);
        put(routes, "/order/remind", this::remind);
        put(routes, "/order/receive", this::receive);
        put(routes, "/order/express", this::express);
        put(routes, "/order/express/info", this::expressInfo);
        put(routes, "/order/comment/product", this::commentProducts);
        put(routes, "/order/comment", this::comment);
        put(routes, "/order/refund/reason", c -> Reply.ok(Json.arr(shop.data, "refund_reasons")));
        put(routes, "/order/refund/product", this::refundProducts);
        put(routes, "/order/refund/apply", this::refundApply);
        put(routes, "/order/refund/list", this::refundList);
        put(routes, "/order/refund/detail", this::refundDetail);
        put(routes, "/order/refund/cancel", this::refundCancel);
        put(routes, "/order/refund/deliver", this::refundDeliver);
        put(routes, "/order/refund/express", this::refundExpress);
    }

    private void put(Map<String, Handler> routes, String path, Handler handler) {
        routes.put(path, c -> {
            shop.sweep();
            return handler.handle(c);
        });
    }

    // ---- checkout ----

    private static int activityType(String type) {
        try {
            int t = Integer.parseInt(type.trim());
            return t >= 1 && t <= 3 ? t : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void checkStock(Shop.Sku sku, int num) throws ApiException {
        if (num < 1) {
            throw ApiException.bad("请输入购买数量");
        }
        if (num > sku.stock) {
            throw ApiException.bad("库存不足");
        }
    }

    private Shop.Line line(Shop.Product p, Shop.Sku sku, int num, int unitPrice, int unitIntegral) {
        Shop.Line line = new Shop.Line();
        line.product = p;
        line.sku = sku;
        line.num = num;
        line.unit_price = unitPrice;
        line.unit_integral = unitIntegral;
        return line;
    }

    /** The lines of a buy-now (action 1, maybe an activity) or of cart rows (action 2), checked. */
    private Shop.Draft draft(Call c, User user) throws ApiException {
        Shop.Draft d = new Shop.Draft();
        d.uid = user.uid;
        if (c.num("action", 1) == 2) {
            for (String id : c.need("cart_ids", "请选择商品").split(",")) {
                Shop.CartRow row = null;
                for (Shop.CartRow r : shop.carts) {
                    if (String.valueOf(r.id).equals(id.trim()) && r.uid == user.uid) {
                        row = r;
                    }
                }
                if (row == null) {
                    throw ApiException.bad("购物车商品不存在");
                }
                Shop.Product p = shop.onSale(row.product_id);
                Shop.Sku sku = p.sku(row.attr_id);
                if (sku == null) {
                    throw ApiException.bad(p.title + "的规格已失效");
                }
                checkStock(sku, row.num);
                d.lines.add(line(p, sku, row.num, Shop.cents(sku.price), sku.integral));
                d.cart_ids.add(row.id);
            }
            return d;
        }
        d.type = activityType(c.str("activity_type"));
        d.activity_id = c.num("activity_id", 0);
        int num = c.num("num", 1);
        switch (d.type) {
            case 1: {
                Shop.Seckill s = shop.seckill(d.activity_id);
                if (s == null) {
                    throw ApiException.bad("秒杀商品不存在");
                }
                if (shop.seckillStatus(s) != 1) {
                    throw ApiException.bad("秒杀未开始或已结束");
                }
                if (s.quota > 0 && shop.bought(user.uid, 1, s.id) + num > s.quota) {
                    throw ApiException.bad("每人限购" + s.quota + "件");
                }
                if (num > s.stock) {
                    throw ApiException.bad("秒杀商品已抢完");
                }
                Shop.Product p = shop.onSale(s.product_id);
                Shop.Sku sku = shop.pickSku(p, c.str("attr_id"));
                checkStock(sku, num);
                d.lines.add(line(p, sku, num, Shop.cents(s.price), 0));
                break;
            }
            case 2: {
                Shop.BargainJoin j = shop.join(c.num("join_id", 0));
                if (j == null || j.uid != user.uid) {
                    throw ApiException.bad("砍价不存在");
                }
                if (j.status != 3) {
                    throw ApiException.bad(j.status == 7 ? "该砍价已下单" : "还未砍到底价");
                }
                Shop.Bargain b = shop.bargain(j.bargain_id);
                if (b == null || b.stock < 1) {
                    throw ApiException.bad("商品已砍完");
                }
                Shop.Product p = shop.onSale(b.product_id);
                Shop.Sku sku = p.sku(c.num("attr_id", 0));
                if (sku == null && !p.skus.isEmpty()) {
                    sku = p.skus.get(0);
                }
                if (sku == null) {
                    throw ApiException.bad("商品规格不存在");
                }
                checkStock(sku, 1);
                d.activity_id = b.id;
                d.join_id = j.id;
                d.lines.add(line(p, sku, 1, j.price, 0));
                break;
            }
            case 3: {
                Shop.Combination comb = shop.combination(d.activity_id);
                if (comb == null) {
                    throw ApiException.bad("拼团商品不存在");
                }
                int joinId = c.num("join_id", 0);
                if (joinId > 0) {
                    Shop.Group g = shop.group(joinId);
                    if (g == null || g.combination_id != comb.id || g.status != 1 || g.members.size() >= comb.people) {
                        throw ApiException.bad("该团已结束，请参与其他拼团");
                    }
                    if (g.members.contains(user.uid)) {
                        throw ApiException.bad("您已在该团中");
                    }
                }
                if (comb.quota > 0 && shop.bought(user.uid, 3, comb.id) + num > comb.quota) {
                    throw ApiException.bad("每人限购" + comb.quota + "件");
                }
                if (num > comb.stock) {
                    throw ApiException.bad("拼团商品已售罄");
                }
                Shop.Product p = shop.onSale(comb.product_id);
                Shop.Sku sku = shop.pickSku(p, c.str("attr_id"));
                checkStock(sku, num);
                d.join_id = joinId;
                d.lines.add(line(p, sku, num, Shop.cents(comb.price), 0));
                break;
            }
            default: {
                Shop.Product p = shop.onSale(c.num("product_id", 0));
                Shop.Sku sku = shop.pickSku(p, c.str("attr_id"));
                checkStock(sku, num);
                d.activity_id = 0;
                d.lines.add(line(p, sku, num, Shop.cents(sku.price), sku.integral));
                break;
            }
        }
        return d;
    }

    private static int goods(Shop.Draft d) {
        int n = 0;
        for (Shop.Line line : d.lines) {
            n += (line.unit_price + line.unit_integral * 100) * line.num;
        }
        return n;
    }

    private static int coins(Shop.Draft d) {
        int n = 0;
        for (Shop.Line line : d.lines) {
            n += line.unit_integral * line.num;
        }
        return n;
    }

    /** Each product's own postage once, nothing for free-shipping goods. */
    private static int postage(Shop.Draft d) {
        int n = 0;
        List<Integer> seen = new ArrayList<>();
        for (Shop.Line line : d.lines) {
            if (!seen.contains(line.product.id)) {
                seen.add(line.product.id);
                n += line.product.postageCents();
            }
        }
        return n;
    }

    /** Why a held coupon can't be used on a draft, or null when it can. */
    private String unusable(Shop.UserCoupon uc, Shop.Coupon coupon, Shop.Draft d) {
        if (d.type != 0) {
            return "活动商品不可使用优惠券";
        }
        if (!shop.fits(coupon, d.lines)) {
            return "所选商品不可使用该券";
        }
        if (goods(d) < Shop.cents(coupon.use_min_price)) {
            return "未满" + coupon.use_min_price + "元";
        }
        return null;
    }

    private Map<String, Object> couponView(Shop.UserCoupon uc, Shop.Coupon coupon, String why) {
        Map<String, Object> m = Json.map("id", uc.id, "coupon_title", coupon.title,
                "coupon_price", Shop.dbl(Shop.cents(coupon.coupon_price)),
                "use_min_price", Shop.dbl(Shop.cents(coupon.use_min_price)),
                "use_start_time", Shop.seconds(coupon.start_time), "use_end_time", Shop.seconds(coupon.end_time),
                "use_time", Shop.useTime(coupon), "status", 0, "remark", shop.couponRemark(coupon), "type", coupon.type,
                "use_integral", coupon.use_integral, "category_id", coupon.cate_id, "cover_price", 0,
                "product_id", new ArrayList<String>(), "use_id", new ArrayList<String>());
        if (why == null) {
            m.put("isUse", false);
        } else {
            m.put("unable_remark", why);
        }
        return m;
    }

    /** Prices a checkout and keeps it under a new cache_key for /order/create. */
    private Reply confirm(Call c) throws ApiException {
        User user = c.user();
        Shop.Draft d = draft(c, user);
        d.key = UUID.randomUUID().toString().replace("-", "");
        shop.drafts.put(d.key, d);
        int goods = goods(d);
        int postage = postage(d);
        int total = goods + postage;
        int canCoins = Math.min(user.integral, coins(d));
        int canBalance = Math.min(Shop.balance(user), total - canCoins * 100);
        List<Map<String, Object>> valid = new ArrayList<>();
        List<Map<String, Object>> invalid = new ArrayList<>();
        for (Shop.UserCoupon uc : shop.couponsOf(user.uid)) {
            Shop.Coupon coupon = shop.coupon(uc.coupon_id);
            if (coupon == null || uc.status != 0 || shop.expired(coupon)) {
                continue;
            }
            String why = unusable(uc, coupon, d);
            (why == null ? valid : invalid).add(couponView(uc, coupon, why));
        }
        List<Map<String, Object>> products = new ArrayList<>();
        int num = 0;
        for (Shop.Line line : d.lines) {
            Shop.Product p = line.product;
            int top = shop.parentOf(p.cate_id);
            products.add(Json.map("postage", p.postageCents() / 100, "selectedCouponId", 0, "product_id", p.id,
                    "attr_id", line.sku.id, "mer_id", 1, "cate_pid", top == 0 ? p.cate_id : top,
                    "cate_id", String.valueOf(p.cate_id), "num", line.num,
                    "image", line.sku.image.isEmpty() ? p.image : line.sku.image, "activity_id", d.activity_id,
                    "activity_type", d.type, "title", p.title, "sku", line.sku.sku, "price", Shop.dbl(line.unit_price),
                    "share_profit", p.share_profit, "integral", line.unit_integral * line.num, "dec_price", 0,
                    "subtotal_price", Shop.dbl((line.unit_price + line.unit_integral * 100) * line.num),
                    "subtotal_dec_price", 0, "subtotal_integral", line.unit_integral * line.num));
            num += line.num;
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        groups.add(Json.map("selectedCouponId", 0, "coupons", Json.map("valid", valid, "invalid", invalid),
                "mer_id", 1, "temp_id", "", "postage", Shop.dbl(postage), "subtotal_price", Shop.dbl(goods),
                "subtotal_dec_price", 0, "subtotal_integral", coins(d), "subtotal_num", num, "product", products));
        return Reply.ok(Json.map("can_use_balance", Shop.dbl(canBalance), "can_use_integral", canCoins,
                "can_pick", 1, "user_integral", user.integral, "user_balance", Shop.dbl(Shop.balance(user)),
                "cache_key", d.key, "total_dec_price", 0, "total_integral", coins(d),
                "total_postage", Shop.dbl(postage), "total_price", Shop.dbl(total), "total_num", num,
                "order", groups, "pay_type", Json.arr(shop.data, "pay_types")));
    }

    /** Spreads an amount over the items by their value; the last item takes what rounding leaves. */
    private static int[] spread(int amount, List<Shop.OrderItem> items) {
        int[] parts = new int[items.size()];
        long whole = 0;
        for (Shop.OrderItem item : items) {
            whole += (long) (item.unit_price + item.unit_integral * 100) * item.num;
        }
        int given = 0;
        for (int i = 0; i < items.size(); i++) {
            Shop.OrderItem item = items.get(i);
            parts[i] = i == items.size() - 1 || whole == 0 ? amount - given
                    : (int) (amount * (long) ((item.unit_price + item.unit_integral * 100) * item.num) / whole);
            given += parts[i];
        }
        return parts;
    }

    /**
     * Turns a draft into an order: the coupon, coins and balance chosen are taken at once (and
     * given back if the order is cancelled), stock is held, the cart rows are removed. An order
     * the balance covers is paid at once (pay_amount 0); otherwise pay_res is what the chosen
     * payment SDK takes.
     */
    private Reply create(Call c) throws ApiException {
        User user = c.user();
        Shop.Draft d = shop.drafts.get(c.str("cache_key"));
        if (d == null || d.uid != user.uid) {
            throw ApiException.bad("订单已过期，请重新下单");
        }
        int payType = c.num("pay_type", 0);
        if (payType != 1 && payType != 2) {
            throw ApiException.bad("请选择支付方式");
        }
        Shop.Order o = new Shop.Order();
        o.express_type = c.num("express_type", 0) == 1 ? 1 : 0;
        if (o.express_type == 0) {
            Shop.Address address = null;
            for (Shop.Address a : shop.addresses) {
                if (a.id == c.num("address_id", 0) && a.uid == user.uid) {
                    address = a;
                }
            }
            if (address == null) {
                throw ApiException.bad("请选择收货地址");
            }
            o.receiver = address.receiver;
            o.mobile = address.mobile;
            o.province = address.province;
            o.city = address.city;
            o.district = address.district;
            o.address = address.address;
        } else {
            JsonObject pickup = Json.find(store.seed("stores").getAsJsonArray(), "id", c.num("store_id", 0));
            if (pickup == null) {
                throw ApiException.bad("请选择自提门店");
            }
            o.store_id = Json.num(pickup, "id");
            o.receiver = c.need("receiver", "请输入提货人");
            o.mobile = c.str("mobile");
            if (!o.mobile.matches("1\\d{10}")) {
                throw ApiException.bad("预留手机号码错误");
            }
            o.address = Json.str(pickup, "address");
        }
        // The stock, activity and coupon rules are checked again: time has passed since confirm.
        for (Shop.Line line : d.lines) {
            if (line.product.is_show != 1) {
                throw ApiException.bad(line.product.title + "已下架");
            }
            checkStock(line.sku, line.num);
        }
        if (d.type == 1 && shop.seckillStatus(shop.seckill(d.activity_id)) != 1) {
            throw ApiException.bad("秒杀已结束");
        }
        if (d.type == 2 && shop.join(d.join_id).status != 3) {
            throw ApiException.bad("该砍价已下单");
        }
        if (d.type == 3 && d.join_id > 0 && shop.group(d.join_id).status != 1) {
            throw ApiException.bad("该团已结束，请参与其他拼团");
        }
        boolean useCoins = c.num("use_integral", 0) == 1;
        Shop.UserCoupon uc = null;
        Shop.Coupon coupon = null;
        if (c.has("coupon_id") && c.num("coupon_id", 0) > 0) {
            uc = shop.userCoupon(c.num("coupon_id", 0), user.uid);
            coupon = uc == null ? null : shop.coupon(uc.coupon_id);
            if (coupon == null || uc.status != 0 || shop.expired(coupon)) {
                throw ApiException.bad("优惠券不可用");
            }
            String why = unusable(uc, coupon, d);
            if (why != null) {
                throw ApiException.bad(why);
            }
            if (useCoins) {
                throw ApiException.bad("优惠券不可与积土币同时使用");
            }
        }
        int goods = goods(d);
        o.postage = postage(d);
        int total = goods + o.postage;
        o.use_coupon = coupon == null ? 0 : Math.min(total, Shop.cents(coupon.coupon_price));
        o.use_integral = useCoins ? Math.min(user.integral, coins(d)) : 0;
        int payable = total - o.use_coupon - o.use_integral * 100;
        o.use_balance = c.num("use_balance", 0) == 1 ? Math.min(Shop.balance(user), payable) : 0;
        o.pay_amount = payable - o.use_balance;

        o.id = shop.newId();
        o.uid = user.uid;
        o.order_sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.type = d.type;
        o.activity_id = d.activity_id;
        o.join_id = d.join_id;
        o.total_price = 0;
        o.total_integral = coins(d);
        o.coupon_id = uc == null ? 0 : uc.id;
        o.pay_type = payType;
        o.live_id = c.num("live_id", 0);
        o.share_uid = c.num("share_uid", 0);
        o.create_sec = Shop.now();
        o.create_time = Shop.time(o.create_sec);
        try {
            JsonElement remarks = JsonParser.parseString(c.str("remark"));
            if (remarks.isJsonArray() && remarks.getAsJsonArray().size() > 0) {
                o.remark = remarks.getAsJsonArray().get(0).getAsString();
            }
        } catch (RuntimeException e) {
            o.remark = c.str("remark");
        }
        for (Shop.Line line : d.lines) {
            Shop.OrderItem item = new Shop.OrderItem();
            item.id = shop.newId();
            item.order_id = o.id;
            item.product_id = line.product.id;
            item.attr_id = line.sku.id;
            item.sku = line.sku.sku;
            item.title = line.product.title;
            item.image = line.sku.image.isEmpty() ? line.product.image : line.sku.image;
            item.num = line.num;
            item.unit_price = line.unit_price;
            item.unit_integral = line.unit_integral;
            o.items.add(item);
            o.total_price += line.unit_price * line.num;
            line.sku.stock -= line.num;
        }
        int[] cash = spread(o.pay_amount, o.items);
        int[] balance = spread(o.use_balance, o.items);
        int[] coins = spread(o.use_integral, o.items);
        for (int i = 0; i < o.items.size(); i++) {
            o.items.get(i).pay_cash = cash[i];
            o.items.get(i).pay_balance = balance[i];
            o.items.get(i).pay_integral = coins[i];
        }
        int units = d.lines.get(0).num;
        if (d.type == 1) {
            shop.seckill(d.activity_id).stock -= units;
        } else if (d.type == 2) {
            shop.bargain(d.activity_id).stock -= units;
            shop.join(d.join_id).status = 7;
        } else if (d.type == 3) {
            shop.combination(d.activity_id).stock -= units;
        }
        Shop.addBalance(user, -o.use_balance);
        user.integral -= o.use_integral;
        if (uc != null) {
            uc.status = 1;
            uc.use_time = Store.now();
            user.coupon_num = Math.max(0, user.coupon_num - 1);
        }
        shop.carts.removeIf(row -> d.cart_ids.contains(row.id));
        shop.drafts.remove(d.key);
        shop.orders.add(o);
        if (o.pay_amount == 0) {
            shop.paid(o, 3);
        }
        return Reply.ok(o.pay_amount == 0 ? "支付成功" : "订单创建成功", Json.map("main_order_sn", o.order_sn,
                "order_id", o.id, "pay_amount", Shop.dbl(o.pay_amount), "pay_res", payRes(o, payType)));
    }

    /** Pays an unpaid order again with WeChat Pay (2) or Alipay (1). */
    private Reply pay(Call c) throws ApiException {
        User user = c.user();
        Shop.Order o = shop.ownOrder(c, user);
        if (o.status != 0) {
            throw ApiException.bad(o.status > 0 ? "订单已支付" : "订单已取消");
        }
        o.pay_type = c.num("pay_type", 2) == 1 ? 1 : 2;
        return Reply.ok(Json.map("main_order_sn", o.order_sn, "order_id", o.id,
                "pay_amount", Shop.dbl(o.pay_amount), "pay_res", payRes(o, o.pay_type)));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Parameters joined as k=v&k=v in key order, values encoded when asked. */
    private static String joined(Map<String, String> params, boolean encode) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (s.length() > 0) {
                s.append('&');
            }
            try {
                s.append(e.getKey()).append('=').append(encode ? URLEncoder.encode(e.getValue(), "UTF-8") : e.getValue());
            } catch (java.io.UnsupportedEncodingException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return s.toString();
    }

    /**
     * What the payment SDK takes for an order still to pay: for Alipay the signed order string,
     * for WeChat Pay the PayReq fields signed with the merchant key of shop.json. Nothing is left
     * to pay: {} or "".
     */
    private Object payRes(Shop.Order o, int payType) {
        if (o.pay_amount == 0) {
            return payType == 1 ? (Object) "" : Json.map();
        }
        int now = Shop.now();
        String title = o.items.isEmpty() ? "订单" + o.order_sn : o.items.get(0).title;
        if (payType == 1) {
            JsonObject ali = Json.obj(shop.data, "alipay");
            Map<String, String> params = new TreeMap<>();
            params.put("app_id", Json.str(ali, "app_id"));
            params.put("biz_content", store.gson.toJson(Json.map("out_trade_no", o.order_sn,
                    "total_amount", Shop.yuan(o.pay_amount), "subject", title, "product_code", "QUICK_MSECURITY_PAY")));
            params.put("charset", "utf-8");
            params.put("format", "JSON");
            params.put("method", "alipay.trade.app.pay");
            params.put("notify_url", store.url("/api/pay/notify/alipay"));
            params.put("sign_type", "RSA2");
            params.put("timestamp", Shop.time(now));
            params.put("version", "1.0");
            // Alipay's RSA2 sign type is an RSA signature with SHA-256, made with the app's
            // private key and Base64-encoded. This stub instead sets sign to an MD5 hex digest of
            // the unencoded parameter string with the shop.json key appended, so the result only
            // has the shape of an Alipay order string.
            String sign = md5(joined(params, false) + Json.str(ali, "key"));
            return joined(params, true) + "&sign=" + sign;
        }
        JsonObject wx = Json.obj(shop.data, "wx_pay");
        Map<String, String> params = new TreeMap<>();
        params.put("appid", Json.str(wx, "appid"));
        params.put("noncestr", md5(o.order_sn + now).substring(0, 32));
        params.put("package", "Sign=WXPay");
        params.put("partnerid", Json.str(wx, "partnerid"));
        // In WeChat Pay, the prepayid comes back from the merchant's unified order request to
        // WeChat. This stub builds its own from the day and time plus the order number, without
        // any call to WeChat.
        params.put("prepayid", "wx" + new SimpleDateFormat("ddHHmmss").format(new Date(now * 1000L)) + o.order_sn);
        params.put("timestamp", String.valueOf(now));
        String sign = md5(joined(params, false) + "&key=" + Json.str(wx, "key")).toUpperCase();
        return Json.map("appid", params.get("appid"), "partnerid", params.get("partnerid"),
                "prepayid", params.get("prepayid"), "noncestr", params.get("noncestr"), "timestamp", now, "sign", sign);
    }

    // ---- orders ----

    private List<Shop.Order> ordersOf(int uid) {
        List<Shop.Order> list = new ArrayList<>();
        for (Shop.Order o : shop.orders) {
            if (o.uid == uid && !o.deleted) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingInt((Shop.Order o) -> o.id).reversed());
        return list;
    }

    private boolean groupWaiting(Shop.Order o) {
        Shop.Group g = o.type == 3 ? shop.group(o.join_id) : null;
        return g != null && g.status == 1;
    }

    /** The order list tab an order belongs to: 1 to pay, 2 to ship, 3 to receive, 4 to review, 0 none. */
    private static int tab(Shop.Order o) {
        if (o.status == 0) {
            return 1;
        } else if (o.status == 1) {
            return o.express_type == 0 && o.delivery_status > 0 ? 3 : 2;
        } else if (o.status == 2) {
            return 4;
        }
        return 0;
    }

    private static boolean canComment(Shop.Order o) {
        if (o.status != 2) {
            return false;
        }
        for (Shop.OrderItem item : o.items) {
            if (item.is_comment == 0) {
                return true;
            }
        }
        return false;
    }

    private String[] statusText(Shop.Order o) {
        switch (o.status) {
            case 0:
                return new String[]{"待付款", "请在" + Shop.PAY_SECONDS / 60 + "分钟内完成支付，超时订单将自动取消"};
            case 1:
                if (groupWaiting(o)) {
                    return new String[]{"待成团", "拼团中，成团后商家将尽快发货"};
                } else if (o.express_type == 1) {
                    return new String[]{"待提货", "请凭提货码到门店提货"};
                }
                return o.delivery_status > 0 ? new String[]{"待收货", "商品已发货，请注意查收"}
                        : new String[]{"待发货", "商家正在备货，请耐心等待"};
            case 2:
                return canComment(o) ? new String[]{"待评价", "订单已收货，快去评价吧"} : new String[]{"已收货", "订单已收货"};
            case 3:
                return new String[]{"已完成", "感谢您的购买，欢迎再次光临"};
            case -2:
                return new String[]{"已退款", o.cancel_reason.isEmpty() ? "款项已原路退回" : o.cancel_reason};
            default:
                return new String[]{"已取消", o.cancel_reason};
        }
    }

    private static String refundName(int status) {
        return status == 1 ? "售后中" : status == 2 ? "已退款" : "";
    }

    private static String payName(Shop.Order o) {
        if (o.status == 0 || o.status == -1 && o.pay_time.isEmpty()) {
            return "";
        }
        return o.pay_type == 1 ? "支付宝" : o.pay_type == 2 ? "微信支付" : "余额支付";
    }

    private Map<String, Object> itemRow(Shop.Order o, Shop.OrderItem item) {
        return Json.map("id", item.id, "product_id", item.product_id, "num", item.num, "sku", item.sku,
                "title", item.title, "image", item.image, "use_coupon", "0.00",
                "use_integral", String.valueOf(item.pay_integral), "use_balance", Shop.yuan(item.pay_balance),
                "pay_amount", Shop.yuan(item.pay_cash), "subtotal_price", Shop.dbl(item.unit_price * item.num),
                "subtotal_integral", item.unit_integral * item.num, "unit_price", Shop.yuan(item.unit_price),
                "unit_integral", String.valueOf(item.unit_integral), "status", o.status, "status_name", statusText(o)[0],
                "is_comment", item.is_comment, "refund_status", item.refund_status,
                "refund_status_name", refundName(item.refund_status), "express_id", item.express_id);
    }

    private Map<String, Object> orderRow(Shop.Order o) {
        String[] text = statusText(o);
        int goodsNum = 0;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Shop.OrderItem item : o.items) {
            goodsNum += item.num;
            items.add(itemRow(o, item));
        }
        return Json.map("_msg", text[1], "_status", text[0],
                "surplus_time", o.status == 0 ? (long) Math.max(0, o.create_sec + Shop.PAY_SECONDS - Shop.now()) : 0L,
                "id", o.id, "uid", o.uid, "order_sn", o.order_sn, "receiver", o.receiver, "address", o.address,
                "city", o.city, "district", o.district, "province", o.province, "mobile", o.mobile, "type", o.type,
                "total_amount", Shop.yuan(o.total_price), "total_integral", String.valueOf(o.total_integral),
                "pay_amount", Shop.yuan(o.pay_amount), "postage", Shop.yuan(o.postage),
                "use_coupon", Shop.yuan(o.use_coupon), "use_integral", String.valueOf(o.use_integral),
                "use_balance", Shop.yuan(o.use_balance), "pay_type", o.pay_type, "status", o.status,
                "delivery_status", o.delivery_status, "express_type", o.express_type, "join_id", o.join_id,
                "activity_id", o.activity_id, "cancel_reason", o.cancel_reason, "remark", o.remark,
                "goods_num", goodsNum, "can_cancel_combination", 0, "live_id", o.live_id,
                "can_comment", canComment(o) ? 1 : 0, "product", items, "count_express", o.express == null ? 0 : 1,
                "invoice_id", o.invoice_id);
    }

    /** type: 0 all, 1 to pay, 2 to ship, 3 to receive, 4 to review. */
    private Reply list(Call c) throws ApiException {
        User user = c.user();
        int type = c.num("type", 0);
        List<Shop.Order> found = new ArrayList<>();
        for (Shop.Order o : ordersOf(user.uid)) {
            if (type == 0 || tab(o) == type && (type != 4 || canComment(o))) {
                found.add(o);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Shop.Order o : Json.page(found, c.page(), c.limit())) {
            rows.add(orderRow(o));
        }
        return Reply.ok(rows);
    }

    private Reply count(Call c) throws ApiException {
        User user = c.user();
        int[] n = new int[5];
        for (Shop.Order o : ordersOf(user.uid)) {
            if (tab(o) != 4 || canComment(o)) {
                n[tab(o)]++;
            }
        }
        int afterSales = 0;
        for (Shop.Refund r : shop.refunds) {
            afterSales += r.uid == user.uid && r.status >= 1 && r.status <= 3 ? 1 : 0;
        }
        return Reply.ok(Json.map("wait_pay_count", n[1], "wait_delivery_count", n[2], "wait_receive_count", n[3],
                "wait_comment_count", n[4], "after_sales_count", afterSales));
    }

    @SuppressWarnings("unchecked")
    private Reply detail(Call c) throws ApiException {
        Shop.Order o = shop.ownOrder(c, c.user());
        Map<String, Object> row = orderRow(o);
        Map<String, Object> d = Json.map();
        for (String key : new String[]{"_msg", "_status", "type", "id", "order_sn", "mobile", "status", "delivery_status",
                "receiver", "province", "city", "address", "district", "postage", "express_type", "use_balance",
                "use_coupon", "use_integral", "remark", "uid", "activity_id", "goods_num", "total_amount",
                "total_integral", "pay_amount", "live_id", "join_id", "can_comment", "invoice_id"}) {
            d.put(key, row.get(key));
        }
        d.put("create_time", o.create_time);
        d.put("pay_time", o.pay_time);
        d.put("receive_time", o.receive_time);
        d.put("complete_time", o.complete_time);
        d.put("cancel_time", o.cancel_time);
        d.put("pay_type", payName(o));
        d.put("discount", "0.00");
        if (o.express != null) {
            List<Map<String, Object>> traces = (List<Map<String, Object>>) o.express.get("traces");
            d.put("express", Json.map("time", traces.get(0).get("time"), "info", traces.get(0).get("info"), "count_express", 1));
        }
        if (o.express_type == 1) {
            JsonObject pickup = Json.find(store.seed("stores").getAsJsonArray(), "id", o.store_id);
            d.put("store_info", Json.map("id", o.store_id, "name", Json.str(pickup, "name"), "day_time", Json.str(pickup, "day_time"),
                    "range", Json.str(pickup, "range"), "address", Json.str(pickup, "address"), "phone", Json.str(pickup, "phone")));
            if (!o.verify_code.isEmpty()) {
                d.put("verification", Json.map("image", Json.str(shop.data, "pickup_qr"), "code", o.verify_code,
                        "desc", "请到门店出示提货码", "is_use", 0));
            }
        }
        d.put("product", row.get("product"));
        return Reply.ok(d);
    }

    private Reply cancel(Call c) throws ApiException {
        Shop.Order o = shop.ownOrder(c, c.user());
        if (o.status != 0) {
            throw ApiException.bad("只有待付款的订单可以取消");
        }
        shop.cancel(o, c.has("reason") ? c.str("reason") : "用户取消");
        return Reply.ok("取消订单成功");
    }

    private Reply delete(Call c) throws ApiException {
        Shop.Order o = shop.ownOrder(c, c.user());
        if (o.status >= 0 && o.status != 3) {
            throw ApiException.bad("该订单暂不能删除");
        }
        o.deleted = true;
        return Reply.ok("删除成功");
    }

    /** A delivery reminder: the stand-in merchant ships the order at once. */
    private Reply remind(Call c) throws ApiException {
        Shop.Order o = shop.ownOrder(c, c.user());
        if (o.status != 1 || o.express_type != 0 || o.delivery_status != 0) {
            throw ApiException.bad("该订单无需提醒发货");
        }
        if (groupWaiting(o)) {
            throw ApiException.bad("拼团成功后才会发货");
        }
        Map<String, Object> express = shop.ship(o);
        store.notify(o.uid, 2, Json.map("title", "您的订单已发货", "desc", express.get("name") + " " + express.get("sn"),
                "image", o.items.isEmpty() ? "" : o.items.get(0).image, "send_uid", 0,
                "jump_params", Json.map("jump_type", 1, "type", 0, "value", String.valueOf(o.id))));
        return Reply.ok("提醒发货成功，商家已发货");
    }

    private Reply receive(Call c) throws ApiException {
        Shop.Order o = shop.ownOrder(c, c.user());
        if (o.status != 1 || o.express_type != 0 || o.delivery_status == 0) {
            throw ApiException.bad("订单尚未发货");
        }
        o.status = 2;
        o.receive_time = Store.now();
        o.express.put("state", "已签收");
        Shop.trace(o.express, "已签收，签收人：" + o.receiver);
        return Reply.ok("确认收货成功");
    }

    /** The parcels of an order (one per order here). */
    private Reply express(Call c) throws ApiException {
        Shop.Order o = shop.ownOrder(c, c.user());
        List<Map<String, Object>> rows = new ArrayList<>();
        if (o.express != null) {
            List<Map<String, Object>> products = new ArrayList<>();
            int num = 0;
            for (Shop.OrderItem item : o.items) {
                products.add(Json.map("express_id", item.express_id, "image", item.image, "product_id", item.product_id,
                        "title", item.title));
                num += item.num;
            }
            rows.add(Json.map("product_num", num, "express", Json.map("express_id", o.express.get("id"),
                    "express_info", lastTrace(o.express), "express_name", o.express.get("name"),
                    "express_sn", o.express.get("sn"), "state", o.express.get("state")), "product", products));
        }
        return Reply.ok(rows);
    }

    @SuppressWarnings("unchecked")
    private static String lastTrace(Map<String, Object> express) {
        List<Map<String, Object>> traces = (List<Map<String, Object>>) express.get("traces");
        return traces.isEmpty() ? "" : String.valueOf(traces.get(0).get("info"));
    }

    private Reply expressInfo(Call c) throws ApiException {
        Shop.Order o = shop.ownOrder(c, c.user());
        if (o.express == null || ((Number) o.express.get("id")).intValue() != c.num("express_id", 0)) {
            throw ApiException.bad("暂无物流信息");
        }
        int num = 0;
        for (Shop.OrderItem item : o.items) {
            num += item.num;
        }
        return Reply.ok(Json.map("image", o.items.isEmpty() ? "" : o.items.get(0).image, "num", num,
                "express_sn", o.express.get("sn"), "express_name", o.express.get("name"), "order_sn", o.order_sn,
                "state", o.express.get("state"), "express_info", o.express.get("traces")));
    }

    // ---- reviews ----

    private Reply commentProducts(Call c) throws ApiException {
        Shop.Order o = shop.ownOrder(c, c.user());
        List<Map<String, Object>> rows = new ArrayList<>();
        if (o.status == 2) {
            for (Shop.OrderItem item : o.items) {
                if (item.is_comment == 0) {
                    rows.add(Json.map("title", item.title, "image", item.image, "order_product_id", item.id,
                            "order_id", o.id));
                }
            }
        }
        return Reply.ok(rows);
    }

    /** Reviews of received items; an order whose items are all reviewed is completed. */
    private Reply comment(Call c) throws ApiException {
        User user = c.user();
        JsonArray list;
        try {
            list = JsonParser.parseString(c.need("list", "请填写评价内容")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw ApiException.bad("评价内容格式错误");
        }
        if (list.size() == 0) {
            throw ApiException.bad("请填写评价内容");
        }
        List<Shop.Order> touched = new ArrayList<>();
        for (JsonObject entry : Json.objects(list)) {
            Shop.Order o = shop.order(Json.num(entry, "order_id"));
            if (o == null || o.uid != user.uid || o.status != 2) {
                throw ApiException.bad("订单不存在或不可评价");
            }
            Shop.OrderItem item = null;
            for (Shop.OrderItem i : o.items) {
                if (i.id == Json.num(entry, "order_product_id")) {
                    item = i;
                }
            }
            if (item == null || item.is_comment == 1) {
                throw ApiException.bad("该商品已评价");
            }
            String text = Json.str(entry, "comment").trim();
            if (text.isEmpty()) {
                throw ApiException.bad("请填写评价内容");
            }
            Shop.Review r = new Shop.Review();
            r.id = shop.newId();
            r.uid = user.uid;
            r.product_id = item.product_id;
            r.order_product_id = item.id;
            r.sku = item.sku;
            r.star = Math.max(1, Math.min(5, Math.round(entry.has("star") ? entry.get("star").getAsFloat() : 5)));
            r.comment = text;
            for (JsonElement pic : Json.arr(entry, "pics")) {
                r.pics.add(pic.getAsString());
            }
            r.is_anonymous = Json.num(entry, "is_anonymous");
            r.add_time = Store.now();
            shop.reviews.add(r);
            item.is_comment = 1;
            if (!touched.contains(o)) {
                touched.add(o);
            }
        }
        for (Shop.Order o : touched) {
            if (!canComment(o)) {
                o.status = 3;
                o.complete_time = Store.now();
            }
        }
        return Reply.ok("评价成功");
    }

    // ---- after-sales ----

    private Shop.Order refundableOrder(Call c, User user) throws ApiException {
        Shop.Order o = shop.ownOrder(c, user);
        if (o.status < 1 || o.status > 3) {
            throw ApiException.bad("该订单不可申请售后");
        }
        return o;
    }

    /** The order's items named by ids (comma list), each free of any after-sale. */
    private List<Shop.OrderItem> refundItems(Shop.Order o, String ids) throws ApiException {
        List<Shop.OrderItem> items = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (Shop.OrderItem item : o.items) {
                if (String.valueOf(item.id).equals(id.trim())) {
                    if (item.refund_status != 0) {
                        throw ApiException.bad(item.title + "已申请过售后");
                    }
                    items.add(item);
                }
            }
        }
        if (items.isEmpty()) {
            throw ApiException.bad("请选择退款商品");
        }
        return items;
    }

    /** Without ids: the items that may be refunded; with ids: what refunding them gives back. */
    private Reply refundProducts(Call c) throws ApiException {
        Shop.Order o = refundableOrder(c, c.user());
        if (!c.has("ids")) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Shop.OrderItem item : o.items) {
                if (item.refund_status == 0) {
                    rows.add(Json.map("id", item.id, "order_id", o.id, "sku", item.sku, "title", item.title,
                            "image", item.image, "show_integral", item.pay_integral,
                            "show_price", Shop.yuan(item.pay_cash + item.pay_balance)));
                }
            }
            return Reply.ok(rows);
        }
        int cash = 0;
        int balance = 0;
        int coins = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Shop.OrderItem item : refundItems(o, c.str("ids"))) {
            cash += item.pay_cash;
            balance += item.pay_balance;
            coins += item.pay_integral;
            rows.add(Json.map("id", item.id, "title", item.title, "image", item.image, "num", item.num,
                    "pay_amount", Shop.yuan(item.pay_cash + item.pay_balance),
                    "subtotal_amount", Shop.yuan(item.unit_price * item.num),
                    "subtotal_integral", String.valueOf(item.unit_integral * item.num), "sku", item.sku, "order_id", o.id));
        }
        return Reply.ok(Json.map("refund_integral", String.valueOf(coins), "refund_amount", Shop.yuan(cash + balance),
                "refund_balance", Shop.yuan(balance), "refund_type", "原路退回", "list", rows));
    }

    private void log(Shop.Refund r, int status, String name, String remark) {
        r.log.add(0, Json.map("status", status, "status_name", name, "remark", remark, "create_time", Store.now()));
    }

    /** The stand-in merchant refunds: balance and coins go back, the item is closed. */
    private void refunded(Shop.Refund r) {
        Shop.Order o = shop.order(r.order_id);
        User user = store.user(r.uid);
        if (user != null) {
            Shop.addBalance(user, r.refund_balance);
            user.integral += r.refund_integral;
        }
        r.status = 4;
        log(r, 4, "退款成功", "退款" + Shop.yuan(r.refund_cash + r.refund_balance) + "元已原路退回");
        if (o == null) {
            return;
        }
        boolean all = true;
        for (Shop.OrderItem item : o.items) {
            if (item.id == r.order_product_id) {
                item.refund_status = 2;
                shop.restock(o, item, item.num);
            }
            all &= item.refund_status == 2;
        }
        if (all) {
            o.status = -2;
        }
    }

    /**
     * One after-sale per item: type 0 (not received, refund only) is refunded at once; 1 and 2
     * (received, goods returned) wait for the buyer's return parcel.
     */
    private Reply refundApply(Call c) throws ApiException {
        User user = c.user();
        Shop.Order o = refundableOrder(c, user);
        List<Shop.OrderItem> items = refundItems(o, c.need("ids", "请选择退款商品"));
        String reason = c.need("reason", "请选择退款原因");
        int type = c.num("type", 0) == 0 ? 1 : 2;
        for (Shop.OrderItem item : items) {
            Shop.Refund r = new Shop.Refund();
            r.id = shop.newId();
            r.uid = user.uid;
            r.order_id = o.id;
            r.order_product_id = item.id;
            r.type = type;
            r.status = 1;
            r.reason = reason;
            r.remark = c.str("remark");
            r.images = c.str("images");
            r.refund_cash = item.pay_cash;
            r.refund_balance = item.pay_balance;
            r.refund_integral = item.pay_integral;
            r.create_time = Store.now();
            log(r, 1, "提交申请", type == 1 ? "买家申请仅退款：" + reason : "买家申请退货退款：" + reason);
            item.refund_status = 1;
            shop.refunds.add(r);
            if (type == 1) {
                refunded(r);
            } else {
                log(r, 1, "商家已同意", "请将商品寄回并填写快递单号");
            }
        }
        return Reply.ok("申请成功");
    }

    private Shop.Refund ownRefund(Call c, User user) throws ApiException {
        for (Shop.Refund r : shop.refunds) {
            if (r.id == c.num("id", 0) && r.uid == user.uid) {
                return r;
            }
        }
        throw ApiException.bad("售后单不存在");
    }

    private static String[] refundText(Shop.Refund r) {
        switch (r.status) {
            case 1:
                return new String[]{"待寄回", "商家已同意退货，请寄回商品", "待买家寄回"};
            case 3:
                return new String[]{"已寄回", "商家已收到退货", "待商家退款"};
            case 4:
                return new String[]{"退款成功", "退款已原路退回", "已完成"};
            default:
                return new String[]{"已撤销", "您已撤销本次售后申请", "已关闭"};
        }
    }

    private Shop.OrderItem item(Shop.Refund r) {
        Shop.Order o = shop.order(r.order_id);
        if (o != null) {
            for (Shop.OrderItem item : o.items) {
                if (item.id == r.order_product_id) {
                    return item;
                }
            }
        }
        Shop.OrderItem none = new Shop.OrderItem();
        none.id = r.order_product_id;
        return none;
    }

    private Reply refundList(Call c) throws ApiException {
        User user = c.user();
        List<Shop.Refund> mine = new ArrayList<>();
        for (Shop.Refund r : shop.refunds) {
            if (r.uid == user.uid) {
                mine.add(r);
            }
        }
        mine.sort(Comparator.comparingInt((Shop.Refund r) -> r.id).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Shop.Refund r : Json.page(mine, c.page(), c.limit())) {
            Shop.Order o = shop.order(r.order_id);
            Shop.OrderItem item = item(r);
            String[] text = refundText(r);
            rows.add(Json.map("id", r.id, "order_product_id", r.order_product_id,
                    "refund_amount", Math.round(Shop.dbl(r.refund_cash + r.refund_balance)),
                    "type", r.type - 1, "status", r.status, "_status", text[0], "_type", r.type == 1 ? "仅退款" : "退货退款",
                    "order_sn", o == null ? "" : o.order_sn, "state", text[2],
                    "product", Json.map("sku", item.sku, "title", item.title, "image", item.image, "num", item.num, "id", item.id),
                    "activity_type", o == null ? 0 : o.type, "address", Json.str(shop.data, "refund_address")));
        }
        return Reply.ok(rows);
    }

    private Reply refundDetail(Call c) throws ApiException {
        Shop.Refund r = ownRefund(c, c.user());
        Shop.Order o = shop.order(r.order_id);
        Shop.OrderItem item = item(r);
        String[] text = refundText(r);
        List<String> remark = new ArrayList<>();
        if (r.status == 1) {
            remark.add("请在7天内寄回商品并填写快递单号");
            remark.add("逾期未寄回，申请将自动关闭");
        } else if (r.status == 4) {
            remark.add("退款金额已原路退回");
            remark.add("使用的余额与积土币已返还账户");
        } else if (r.status == -1) {
            remark.add("您已撤销本次售后申请");
            remark.add("如仍有问题可再次申请");
        } else {
            remark.add("商家已收到您寄回的商品");
            remark.add("退款将尽快原路退回");
        }
        return Reply.ok(Json.map("id", r.id, "order_sn", o == null ? "" : o.order_sn, "uid", r.uid, "images", r.images,
                "post_btn", r.type == 2 && r.status == 1 ? 1 : 0, "reason", r.reason, "status", r.status,
                "create_time", r.create_time, "_status", text[0], "_msg", text[1], "refuse_reason", "",
                "type", r.type, "express_btn", r.parcel != null ? 1 : 0, "remark", r.remark, "refund_type", "原路退回",
                "refund_amount", Shop.yuan(r.refund_cash + r.refund_balance), "refund_balance", Shop.yuan(r.refund_balance),
                "refund_integral", String.valueOf(r.refund_integral), "cancel_btn", r.status == 1 ? 1 : 0,
                "again_btn", r.status == -1 && item.refund_status == 0 ? 1 : 0, "order_id", r.order_id,
                "order_product_id", r.order_product_id, "activity_type", o == null ? 0 : o.type,
                "product", Json.map("image", item.image, "title", item.title, "sku", item.sku, "num", item.num),
                "explain", Json.map("title", text[1], "remark", remark,
                        "address", r.type == 2 ? Json.str(shop.data, "refund_address") : ""),
                "log", r.log));
    }

    private Reply refundCancel(Call c) throws ApiException {
        Shop.Refund r = ownRefund(c, c.user());
        if (r.status != 1) {
            throw ApiException.bad("该售后单不能撤销");
        }
        r.status = -1;
        log(r, -1, "买家已撤销", "买家撤销了售后申请");
        Shop.OrderItem item = item(r);
        item.refund_status = 0;
        return Reply.ok("已撤销申请");
    }

    /** The buyer's return parcel: the stand-in merchant receives it and refunds. */
    private Reply refundDeliver(Call c) throws ApiException {
        Shop.Refund r = ownRefund(c, c.user());
        if (r.type != 2 || r.status != 1) {
            throw ApiException.bad("该售后单无需寄回商品");
        }
        String name = c.need("express_name", "请填写快递公司");
        String sn = c.need("express_sn", "请填写快递单号");
        r.parcel = Json.map("name", name, "sn", sn, "time", Store.now());
        r.status = 3;
        log(r, 3, "买家已寄回", name + " " + sn);
        refunded(r);
        return Reply.ok("提交成功");
    }

    private Reply refundExpress(Call c) throws ApiException {
        Shop.Refund r = ownRefund(c, c.user());
        if (r.parcel == null) {
            throw ApiException.bad("暂无物流信息");
        }
        Shop.Order o = shop.order(r.order_id);
        Shop.OrderItem item = item(r);
        List<Map<String, Object>> traces = new ArrayList<>();
        if (r.status == 4) {
            traces.add(Json.map("info", "商家已签收", "time", r.log.get(0).get("create_time")));
        }
        traces.add(Json.map("info", "买家已寄出，快递员已揽件", "time", r.parcel.get("time")));
        return Reply.ok(Json.map("image", item.image, "num", item.num, "express_sn", r.parcel.get("sn"),
                "express_name", r.parcel.get("name"), "order_sn", o == null ? "" : o.order_sn,
                "state", r.status == 4 ? "已签收" : "运输中", "express_info", traces));
    }
}
