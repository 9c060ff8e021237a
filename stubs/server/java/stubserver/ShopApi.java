package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

/**
 * The shop's catalog and the user's shop state (census §4 less orders): shop home, categories,
 * goods lists and search with hot words, goods detail and specs, reviews, cart, collections,
 * addresses, coupons, pickup stores, location, 积土币 goods, and the seckill, bargain and
 * group-buy activities.
 */
public class ShopApi {

    private final Store store;
    private final Shop shop;

    public ShopApi(Store store) {
        this.store = store;
        this.shop = Shop.of(store);
    }

    public void register(Map<String, Handler> routes) {
        put(routes, "/index", this::home);
        put(routes, "/category", this::category);
        put(routes, "/products", this::products);
        put(routes, "/store/hot_words", this::hotWords);
        put(routes, "/product/detail", this::productDetail);
        put(routes, "/product/spec", this::productSpec);
        put(routes, "/reply/list", this::replyList);
        put(routes, "/store/reply/like", this::replyLike);
        put(routes, "/store_list", this::storeList);
        put(routes, "/location", this::location);
        put(routes, "/integral/index", this::integralIndex);
        put(routes, "/integral/rule", c -> Reply.ok(Json.map("rule", Json.str(Json.obj(store.config, "agreements"), "integral"))));
        put(routes, "/cart/add", this::cartAdd);
        put(routes, "/cart/count", this::cartCount);
        put(routes, "/cart/list", this::cartList);
        put(routes, "/cart/edit", this::cartEdit);
        put(routes, "/cart/del", this::cartDel);
        put(routes, "/cart/move", this::cartMove);
        put(routes, "/collect/add", c -> collect(c, true));
        put(routes, "/collect/del", c -> collect(c, false));
        put(routes, "/collect/list", this::collectList);
        put(routes, "/address/list", this::addressList);
        put(routes, "/address/default", this::addressDefault);
        put(routes, "/address/default/set", this::addressSetDefault);
        put(routes, "/address/edit", this::addressEdit);
        put(routes, "/address/del", this::addressDel);
        put(routes, "/coupons/index", c -> Reply.ok(Json.obj(shop.data, "coupon_center")));
        put(routes, "/coupons", this::couponCenter);
        put(routes, "/coupon/receive", this::couponReceive);
        put(routes, "/coupons/user", this::myCoupons);
        put(routes, "/coupons/user/count", this::myCouponCount);
        put(routes, "/seckill/index", this::seckillIndex);
        put(routes, "/seckill/list", this::seckillList);
        put(routes, "/seckill/detail", this::seckillDetail);
        put(routes, "/seckill/remind", this::seckillRemind);
        put(routes, "/bargain/config", c -> Reply.ok(Json.obj(shop.data, "bargain_config")));
        put(routes, "/bargain/list", this::bargainList);
        put(routes, "/bargain/detail", this::bargainDetail);
        put(routes, "/bargain/start", this::bargainStart);
        put(routes, "/bargain/join/info", this::bargainJoinInfo);
        put(routes, "/bargain/help", this::bargainHelp);
        put(routes, "/bargain/user/list", this::bargainUserList);
        put(routes, "/bargain/user/cancel", this::bargainUserCancel);
        put(routes, "/combination/list", this::combinationList);
        put(routes, "/combination/detail", this::combinationDetail);
        put(routes, "/combination/join/list", this::combinationJoinList);
        put(routes, "/combination/join/info", this::combinationJoinInfo);
    }

    /** Every shop call first brings time-bound state (unpaid orders, bargains, groups) up to date. */
    private void put(Map<String, Handler> routes, String path, Handler handler) {
        routes.put(path, c -> {
            shop.sweep();
            return handler.handle(c);
        });
    }

    private static int percent(int part, int whole) {
        return whole <= 0 ? 0 : Math.min(100, part * 100 / whole);
    }

    // ---- home, categories, goods ----

    /** A goods list row (the app's GoodsBean.DataBean). */
    Map<String, Object> goodsRow(Shop.Product p) {
        return Json.map("id", p.id, "image", p.image, "title", p.title, "cate_id", String.valueOf(p.cate_id),
                "price", Shop.yuan(p.price()), "del_price", p.del_price, "sales", String.valueOf(p.sales),
                "stock", p.stock(), "is_good", p.is_good, "is_best", p.is_best, "is_new", p.is_new,
                "is_hot", p.is_hot, "spec_type", p.spec_type, "is_share", p.is_share,
                "share_profit", p.share_profit, "integral", p.integral(), "activity", Json.map("id", p.id, "type", "0"));
    }

    private Reply home(Call c) {
        JsonObject home = Json.obj(shop.data, "home");
        List<Map<String, Object>> categories = new ArrayList<>();
        categories.add(Json.map("id", 0, "cate_name", "全部", "pic", Json.str(home, "all_category_pic")));
        for (JsonObject cate : shop.categories) {
            if (Json.num(cate, "pid") == 0) {
                categories.add(Json.map("id", Json.num(cate, "id"), "cate_name", Json.str(cate, "cate_name"),
                        "pic", Json.str(cate, "pic")));
            }
        }
        List<Map<String, Object>> seckill = new ArrayList<>();
        int seckillMin = Integer.MAX_VALUE;
        for (Shop.Seckill s : shop.seckills) {
            if (shop.seckillStatus(s) == 1) {
                seckill.add(seckillRow(s));
                seckillMin = Math.min(seckillMin, Shop.cents(s.price));
            }
        }
        List<Map<String, Object>> combination = new ArrayList<>();
        int groupMin = Integer.MAX_VALUE;
        for (Shop.Combination comb : shop.combinations) {
            combination.add(combinationRow(comb));
            groupMin = Math.min(groupMin, Shop.cents(comb.price));
        }
        List<Map<String, Object>> bargain = new ArrayList<>();
        int bargainMin = Integer.MAX_VALUE;
        for (Shop.Bargain b : shop.bargains) {
            bargain.add(bargainRow(b, null));
            bargainMin = Math.min(bargainMin, Shop.cents(b.price));
        }
        Map<String, Object> text = Json.map("id", 1,
                "bargin_info", bargain.isEmpty() ? "敬请期待" : "砍到" + Shop.yuan(bargainMin) + "元",
                "seckill_Info", seckill.isEmpty() ? "暂无秒杀" : "秒杀价" + Shop.yuan(seckillMin) + "元起",
                "group_info", combination.isEmpty() ? "敬请期待" : "最低" + Shop.yuan(groupMin) + "元");
        List<Map<String, Object>> texts = new ArrayList<>();
        texts.add(text);
        return Reply.ok(Json.map("coupon_banner", Json.str(home, "coupon_banner"),
                "little_banner_info", Json.obj(home, "little_banner_info"), "banner", Json.arr(home, "banner"),
                "category", categories, "menus", Json.arr(home, "menus"), "text_info", texts,
                "goods_info", Json.map("seckill", seckill, "combination", combination, "bargain", bargain)));
    }

    private Map<String, Object> categoryNode(JsonObject cate) {
        List<Map<String, Object>> children = new ArrayList<>();
        for (JsonObject child : shop.categories) {
            if (Json.num(child, "pid") == Json.num(cate, "id")) {
                children.add(Json.map("id", Json.num(child, "id"), "cate_name", Json.str(child, "cate_name"),
                        "pic", Json.str(child, "pic")));
            }
        }
        return Json.map("id", Json.num(cate, "id"), "pid", 0, "cate_name", Json.str(cate, "cate_name"),
                "pic", Json.str(cate, "pic"), "children", children);
    }

    /** type 1: the top categories; type 2: the tree, or with id only the top category of that id. */
    private Reply category(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        int id = c.num("id", 0);
        int top = id == 0 ? 0 : shop.parentOf(id) == 0 ? id : shop.parentOf(id);
        for (JsonObject cate : shop.categories) {
            if (Json.num(cate, "pid") != 0 || top != 0 && Json.num(cate, "id") != top) {
                continue;
            }
            if (c.num("type", 1) == 2) {
                list.add(categoryNode(cate));
            } else {
                list.add(Json.map("id", Json.num(cate, "id"), "pid", 0, "cate_name", Json.str(cate, "cate_name")));
            }
        }
        return Reply.ok(list);
    }

    /**
     * Goods on sale, filtered by the flags sent as 1 (is_best, is_hot, is_new, is_good,
     * is_integral, is_share), the categories cid and sid (a top category takes its children) and a
     * keyword; sorted by price when priceOrder is asc or desc, else hot goods by sales, new goods
     * newest first, the rest in catalog order. A keyword search counts toward the hot words.
     */
    private Reply products(Call c) {
        String keyword = c.str("keyword");
        if (!keyword.isEmpty() && c.page() == 1) {
            shop.hotWords.merge(keyword, 1, Integer::sum);
        }
        List<Shop.Product> found = new ArrayList<>();
        for (Shop.Product p : shop.products) {
            if (p.is_show != 1
                    || c.num("is_best", 0) == 1 && p.is_best != 1
                    || c.num("is_hot", 0) == 1 && p.is_hot != 1
                    || c.num("is_new", 0) == 1 && p.is_new != 1
                    || c.num("is_good", 0) == 1 && p.is_good != 1
                    || c.num("is_integral", 0) == 1 && p.is_integral != 1
                    || c.num("is_share", 0) == 1 && p.is_share != 1
                    || c.num("cid", 0) > 0 && !shop.inCategory(p, c.num("cid", 0))
                    || c.num("sid", 0) > 0 && !shop.inCategory(p, c.num("sid", 0))
                    || !keyword.isEmpty() && !(p.title.contains(keyword) || p.keyword.contains(keyword)
                        || p.info.contains(keyword))) {
                continue;
            }
            found.add(p);
        }
        String order = c.str("priceOrder");
        if (order.equals("asc")) {
            found.sort(Comparator.comparingInt(Shop.Product::price));
        } else if (order.equals("desc")) {
            found.sort(Comparator.comparingInt(Shop.Product::price).reversed());
        } else if (c.num("is_hot", 0) == 1) {
            found.sort(Comparator.comparingInt((Shop.Product p) -> p.sales).reversed());
        } else if (c.num("is_new", 0) == 1) {
            found.sort(Comparator.comparingInt((Shop.Product p) -> p.id).reversed());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Shop.Product p : Json.page(found, c.page(), c.limit())) {
            rows.add(goodsRow(p));
        }
        return Reply.ok(rows);
    }

    /** The most searched words, most first. */
    private Reply hotWords(Call c) {
        List<Map.Entry<String, Integer>> words = new ArrayList<>(shop.hotWords.entrySet());
        words.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : Json.page(words, 1, Math.max(1, c.num("limit", 10)))) {
            list.add(e.getKey());
        }
        return Reply.ok(list);
    }

    private List<Integer> collected(int uid) {
        return shop.goodsCollects.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    /** storeInfo of a goods detail for a plain product; the activity details change some fields. */
    private Map<String, Object> storeInfo(Shop.Product p, User viewer) {
        int cate = shop.parentOf(p.cate_id);
        List<String> slider = p.images.isEmpty() ? new ArrayList<>() : new ArrayList<>(p.images);
        if (slider.isEmpty()) {
            slider.add(p.image);
        }
        return Json.map("join_id", 0, "current_time", Shop.now(), "id", p.id, "product_id", p.id,
                "image", p.image, "is_postage", p.is_postage, "keyword", p.keyword, "postage", p.postage,
                "price", Shop.yuan(p.price()), "people", 0, "sales", p.sales, "sort", 0, "stock", p.stock(),
                "info", p.info, "title", p.title, "unit_name", p.unit_name, "spec_type", p.spec_type,
                "video_link", p.video_link, "is_share", p.is_share, "share_profit", p.share_profit,
                "integral", p.integral(), "cate_id", p.cate_id, "cate_pid", cate == 0 ? p.cate_id : cate,
                "del_price", p.del_price, "image_base", "", "code_base", "", "description", p.description,
                "ship_prov", p.ship_prov, "ship_city", p.ship_city, "can_buy_num", p.stock(),
                "user_collect", viewer != null && collected(viewer.uid).contains(p.id) ? 1 : 0,
                "start_time", 0, "stop_time", 0, "user_order", 0, "slider_image", slider, "params", p.params);
    }

    /** The attributes to choose from, those of the SKU given checked. */
    private List<Map<String, Object>> productAttr(Shop.Product p, Shop.Sku current) {
        List<Map<String, Object>> list = new ArrayList<>();
        String[] chosen = current == null ? new String[0] : current.sku.split(",");
        for (int i = 0; i < p.attrs.size(); i++) {
            Shop.Attr attr = p.attrs.get(i);
            List<Map<String, Object>> values = new ArrayList<>();
            for (String value : attr.attr_value) {
                values.add(Json.map("attr", value, "check", i < chosen.length && chosen[i].equals(value) ? 1 : 0));
            }
            list.add(Json.map("product_id", p.id, "attr_name", attr.attr_name, "type", 0, "attr_value", values));
        }
        return list;
    }

    /** The SKU goods info (the app's GoodsInfoBean), at a given price (-1 its own) and stock cap. */
    Map<String, Object> skuInfo(Shop.Product p, Shop.Sku s, int price, int stockCap, int canBuy) {
        int stock = Math.min(s.stock, stockCap);
        return Json.map("id", s.id, "product_id", p.id, "sku", s.sku, "stock", stock, "sales", p.sales,
                "price", Shop.yuan(price < 0 ? Shop.cents(s.price) : price), "image", s.image.isEmpty() ? p.image : s.image,
                "quota", 0, "quota_show", 0, "share_profit", p.share_profit, "integral", price < 0 ? s.integral : 0,
                "del_price", p.del_price, "can_buy_num", Math.min(stock, canBuy), "attr_id", s.id);
    }

    private List<Map<String, Object>> productValue(Shop.Product p, int price, int stockCap, int canBuy) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (p.attrs.isEmpty()) {
            return list;
        }
        for (Shop.Sku s : p.skus) {
            list.add(Json.map("sku", s.sku, "goods_info", skuInfo(p, s, price, stockCap, canBuy)));
        }
        return list;
    }

    /** A review as the app shows it (CommentBean.DataBean and GoodsDetailsBean.ReplyBean). */
    private Map<String, Object> review(Shop.Review r, User viewer) {
        User author = store.user(r.uid);
        boolean hidden = r.is_anonymous == 1 || author == null;
        JsonObject level = null;
        for (JsonObject l : Json.objects(Json.arr(store.config, "levels"))) {
            if (author != null && Json.num(l, "level") == author.level) {
                level = l;
            }
        }
        return Json.map("id", r.id, "avatar", hidden ? Json.str(Json.obj(store.config, "new_user"), "avatar") : author.avatar,
                "name", hidden ? "匿名用户" : author.nickname, "comment", r.comment, "add_time", r.add_time,
                "merchant_reply_content", r.merchant_reply_content, "merchant_reply_time", r.merchant_reply_time,
                "sku", r.sku, "pics", r.pics, "is_like", viewer != null && r.likes.contains(viewer.uid) ? 1 : 0,
                "star", r.star, "level_name", Json.str(level, "name"), "level_icon", Json.str(level, "icon"),
                "like_num", r.likes.size());
    }

    private List<Shop.Review> reviewsOf(int productId) {
        List<Shop.Review> list = new ArrayList<>();
        for (Shop.Review r : shop.reviews) {
            if (r.product_id == productId) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparingInt((Shop.Review r) -> r.id).reversed());
        return list;
    }

    /** The whole goods detail around a storeInfo. */
    private Map<String, Object> detail(Shop.Product p, User viewer, Map<String, Object> info,
                                       List<Map<String, Object>> attrs, List<Map<String, Object>> values) {
        List<Shop.Review> reviews = reviewsOf(p.id);
        int good = 0;
        for (Shop.Review r : reviews) {
            good += r.star >= 4 ? 1 : 0;
        }
        List<Map<String, Object>> replies = new ArrayList<>();
        for (Shop.Review r : Json.page(reviews, 1, 3)) {
            replies.add(review(r, viewer));
        }
        List<Map<String, Object>> coupons = new ArrayList<>();
        List<Shop.Line> lines = new ArrayList<>();
        Shop.Line line = new Shop.Line();
        line.product = p;
        lines.add(line);
        for (Shop.Coupon coupon : shop.coupons) {
            if (coupon.remain > 0 && !shop.expired(coupon) && shop.fits(coupon, lines)) {
                coupons.add(Json.map("id", coupon.id, "desc", "满" + coupon.use_min_price + "减" + coupon.coupon_price));
            }
        }
        return Json.map("uid", viewer == null ? 0 : viewer.uid, "waiting", Json.map("count", 0, "list", new ArrayList<>()),
                "storeInfo", info, "replyCount", reviews.size(),
                "replyChance", reviews.isEmpty() ? "100%" : percent(good, reviews.size()) + "%",
                "productAttr", attrs, "productValue", values, "coupons", coupons, "reply", replies,
                "isSeckillEnd", Json.map(), "remind_status", 0,
                "customer_service_url", Json.str(shop.data, "customer_service_url"));
    }

    private Reply productDetail(Call c) throws ApiException {
        Shop.Product p = shop.onSale(c.num("id", 0));
        User viewer = c.viewer();
        return Reply.ok(detail(p, viewer, storeInfo(p, viewer), productAttr(p, null),
                productValue(p, -1, Integer.MAX_VALUE, Integer.MAX_VALUE)));
    }

    /** The specs of a cart row's product, the row's SKU checked. */
    private Reply productSpec(Call c) throws ApiException {
        Shop.Product p = shop.onSale(c.num("product_id", 0));
        Shop.Sku current = p.sku(c.num("attr_id", 0));
        return Reply.ok(Json.map("productAttr", productAttr(p, current),
                "productValue", productValue(p, -1, Integer.MAX_VALUE, Integer.MAX_VALUE)));
    }

    private Reply replyList(Call c) {
        User viewer = c.viewer();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Shop.Review r : Json.page(reviewsOf(c.num("id", 0)), c.page(), c.limit())) {
            rows.add(review(r, viewer));
        }
        return Reply.ok(rows);
    }

    private Reply replyLike(Call c) throws ApiException {
        User user = c.user();
        for (Shop.Review r : shop.reviews) {
            if (r.id == c.num("id", 0)) {
                r.likes.remove(Integer.valueOf(user.uid));
                if (c.num("type", 1) == 1) {
                    r.likes.add(user.uid);
                    return Reply.ok("点赞成功");
                }
                return Reply.ok("已取消点赞");
            }
        }
        throw ApiException.bad("评价不存在");
    }

    private Reply storeList(Call c) {
        return Reply.ok(Json.page(Json.objects(store.seed("stores").getAsJsonArray()), c.page(), c.limit()));
    }

    /** Reverse geocoding: the known place nearest to the point. */
    private Reply location(Call c) throws ApiException {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(c.need("latitude", "缺少纬度"));
            lng = Double.parseDouble(c.need("longitude", "缺少经度"));
        } catch (NumberFormatException e) {
            throw ApiException.bad("坐标格式错误");
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject place : Json.objects(Json.arr(shop.data, "places"))) {
            double dLat = lat - place.get("latitude").getAsDouble();
            double dLng = (lng - place.get("longitude").getAsDouble()) * Math.cos(Math.toRadians(lat));
            double d = dLat * dLat + dLng * dLng;
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        if (nearest == null) {
            throw ApiException.bad("无法定位");
        }
        return Reply.ok(Json.map("province", Json.str(nearest, "province"), "city", Json.str(nearest, "city"),
                "district", Json.str(nearest, "district"), "address", Json.str(nearest, "address")));
    }

    private Reply integralIndex(Call c) {
        User viewer = c.viewer();
        return Reply.ok(Json.map("banner", Json.str(shop.data, "integral_banner"),
                "integral", viewer == null ? 0 : viewer.integral));
    }

    // ---- cart ----

    private List<Shop.CartRow> cartOf(int uid) {
        List<Shop.CartRow> list = new ArrayList<>();
        for (Shop.CartRow row : shop.carts) {
            if (row.uid == uid) {
                list.add(row);
            }
        }
        list.sort(Comparator.comparingInt((Shop.CartRow r) -> r.id).reversed());
        return list;
    }

    private Shop.CartRow cartRow(Call c, User user) throws ApiException {
        for (Shop.CartRow row : shop.carts) {
            if (row.id == c.num("id", 0) && row.uid == user.uid) {
                return row;
            }
        }
        throw ApiException.bad("购物车商品不存在");
    }

    /** Why a cart row can't be bought, or null when it can. */
    private String invalid(Shop.CartRow row) {
        Shop.Product p = shop.product(row.product_id);
        if (p == null || p.is_show != 1) {
            return "商品已下架，请另选商品";
        }
        Shop.Sku s = p.sku(row.attr_id);
        if (s == null) {
            return "商品规格已失效，请重新选择";
        }
        return s.stock <= 0 ? "商品已售罄" : null;
    }

    private Reply cartAdd(Call c) throws ApiException {
        User user = c.user();
        Shop.Product p = shop.onSale(c.num("product_id", 0));
        Shop.Sku sku = shop.pickSku(p, c.str("attr_id"));
        int num = c.num("num", 1);
        if (num < 1) {
            throw ApiException.bad("请输入购买数量");
        }
        Shop.CartRow row = null;
        for (Shop.CartRow r : shop.carts) {
            if (r.uid == user.uid && r.product_id == p.id && r.attr_id == sku.id) {
                row = r;
            }
        }
        int total = num + (row == null ? 0 : row.num);
        if (total > sku.stock) {
            throw ApiException.bad("库存不足");
        }
        if (row == null) {
            row = new Shop.CartRow();
            row.id = shop.newId();
            row.uid = user.uid;
            row.product_id = p.id;
            row.attr_id = sku.id;
            shop.carts.add(row);
        }
        row.num = total;
        return Reply.ok("添加购物车成功", Json.map("cart_id", row.id));
    }

    private Reply cartCount(Call c) throws ApiException {
        int n = 0;
        for (Shop.CartRow row : cartOf(c.user().uid)) {
            n += invalid(row) == null ? row.num : 0;
        }
        return Reply.ok(Json.map("count", n));
    }

    private Reply cartList(Call c) throws ApiException {
        List<Map<String, Object>> valid = new ArrayList<>();
        List<Map<String, Object>> invalid = new ArrayList<>();
        for (Shop.CartRow row : cartOf(c.user().uid)) {
            Shop.Product p = shop.product(row.product_id);
            Shop.Sku s = p == null ? null : p.sku(row.attr_id);
            String why = invalid(row);
            if (why == null) {
                valid.add(Json.map("id", row.id, "product_id", p.id, "attr_id", s.id, "num", row.num, "sku", s.sku,
                        "spec_type", p.spec_type, "title", p.title,
                        "goods_info", skuInfo(p, s, -1, Integer.MAX_VALUE, Integer.MAX_VALUE)));
            } else {
                invalid.add(Json.map("id", row.id, "product_id", row.product_id, "attr_id", row.attr_id,
                        "sku", s == null ? "" : s.sku, "num", row.num, "title", p == null ? "" : p.title,
                        "image", p == null ? "" : p.image, "remark", why));
            }
        }
        return Reply.ok(Json.map("valid", valid, "invalid", invalid));
    }

    /** Sets a row's quantity, and its SKU when attr_id names another one. */
    private Reply cartEdit(Call c) throws ApiException {
        User user = c.user();
        Shop.CartRow row = cartRow(c, user);
        Shop.Product p = shop.onSale(row.product_id);
        Shop.Sku sku = c.has("attr_id") ? p.sku(c.num("attr_id", 0)) : p.sku(row.attr_id);
        if (sku == null && c.has("sku")) {
            for (Shop.Sku s : p.skus) {
                if (s.sku.equals(c.str("sku"))) {
                    sku = s;
                }
            }
        }
        if (sku == null) {
            throw ApiException.bad("商品规格不存在");
        }
        int num = c.num("num", row.num);
        if (num < 1) {
            throw ApiException.bad("数量不能少于1");
        }
        if (num > sku.stock) {
            throw ApiException.bad("库存不足");
        }
        for (Shop.CartRow other : new ArrayList<>(shop.carts)) {
            if (other != row && other.uid == user.uid && other.product_id == p.id && other.attr_id == sku.id) {
                num += other.num;
                shop.carts.remove(other);
            }
        }
        row.attr_id = sku.id;
        row.num = Math.min(num, sku.stock);
        return Reply.ok("修改成功");
    }

    /** The caller's cart rows named by ids (comma list). */
    private List<Shop.CartRow> rows(Call c, User user) throws ApiException {
        List<Shop.CartRow> list = new ArrayList<>();
        for (String id : c.need("ids", "请选择商品").split(",")) {
            for (Shop.CartRow row : shop.carts) {
                if (String.valueOf(row.id).equals(id.trim()) && row.uid == user.uid) {
                    list.add(row);
                }
            }
        }
        if (list.isEmpty()) {
            throw ApiException.bad("购物车商品不存在");
        }
        return list;
    }

    private Reply cartDel(Call c) throws ApiException {
        shop.carts.removeAll(rows(c, c.user()));
        return Reply.ok("删除成功");
    }

    /** Moves rows into the goods collection. */
    private Reply cartMove(Call c) throws ApiException {
        User user = c.user();
        List<Shop.CartRow> moved = rows(c, user);
        for (Shop.CartRow row : moved) {
            List<Integer> ids = collected(user.uid);
            ids.remove(Integer.valueOf(row.product_id));
            ids.add(0, row.product_id);
        }
        shop.carts.removeAll(moved);
        return Reply.ok("已移入收藏");
    }

    // ---- collections: type 1 goods, 2 small video, 3 video, 4 audio, 5 article ----

    /** The content type of a collection type (2-5), or 0 for goods. */
    private static int infoType(int collectType) {
        return collectType >= 2 && collectType <= 5 ? collectType - 1 : 0;
    }

    private Reply collect(Call c, boolean add) throws ApiException {
        User user = c.user();
        int type = c.num("type", 1);
        for (String part : c.need("ids", "请选择收藏").split(",")) {
            int id;
            try {
                id = Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                continue;
            }
            if (type == 1) {
                if (add && shop.product(id) == null) {
                    throw ApiException.bad("商品不存在");
                }
                List<Integer> ids = collected(user.uid);
                ids.remove(Integer.valueOf(id));
                if (add) {
                    ids.add(0, id);
                }
            } else {
                Info info = store.info(id);
                if (info == null || info.type != infoType(type)) {
                    throw ApiException.bad("内容不存在");
                }
                info.collects.remove(Integer.valueOf(user.uid));
                if (add) {
                    info.collects.add(user.uid);
                }
            }
        }
        return Reply.ok(add ? "收藏成功" : "已取消收藏");
    }

    /** A collected content item (info) in the shape the collection tabs read. */
    private Map<String, Object> infoRow(Info i) {
        int comments = 0;
        for (Comment comment : store.comments) {
            comments += comment.id == i.id ? 1 : 0;
        }
        Object cover = i.type == Info.ARTICLE ? new ArrayList<>(i.cover.subList(0, Math.min(3, i.cover.size()))) : i.firstCover();
        return Json.map("info_id", i.id, "id", i.id, "type", i.type, "title", i.title, "intro", i.intro,
                "cover", cover, "duration", i.duration, "create_time", i.create_time, "user", store.brief(i.uid),
                "view_num", i.view_num, "like_num", i.like_num, "comment_num", comments);
    }

    private Reply collectList(Call c) throws ApiException {
        User user = c.user();
        int type = c.num("type", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (type == 1) {
            for (int id : collected(user.uid)) {
                Shop.Product p = shop.product(id);
                if (p != null) {
                    Map<String, Object> info = goodsRow(p);
                    info.put("share_profit", Shop.cents(p.share_profit) == 0 ? "0" : p.share_profit);
                    rows.add(Json.map("value", id, "info", info));
                }
            }
            return Reply.ok(c.has("page") ? Json.page(rows, c.page(), c.limit()) : rows);
        }
        List<Info> infos = new ArrayList<>();
        for (Info i : store.infos) {
            if (i.type == infoType(type) && i.collects.contains(user.uid)) {
                infos.add(i);
            }
        }
        infos.sort(Comparator.comparing((Info i) -> i.create_time).reversed());
        for (Info i : Json.page(infos, c.page(), c.limit())) {
            rows.add(Json.map("value", i.id, "info", infoRow(i)));
        }
        return Reply.ok(rows);
    }

    // ---- addresses ----

    private List<Shop.Address> addressesOf(int uid) {
        List<Shop.Address> list = new ArrayList<>();
        for (Shop.Address a : shop.addresses) {
            if (a.uid == uid) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingInt((Shop.Address a) -> -a.is_default).thenComparing(a -> -a.id));
        return list;
    }

    static Map<String, Object> addressRow(Shop.Address a) {
        return Json.map("id", a.id, "province", a.province, "city", a.city, "district", a.district,
                "address", a.address, "mobile", a.mobile, "receiver", a.receiver, "is_default", a.is_default);
    }

    private Shop.Address ownAddress(Call c, User user) throws ApiException {
        for (Shop.Address a : shop.addresses) {
            if (a.id == c.num("id", 0) && a.uid == user.uid) {
                return a;
            }
        }
        throw ApiException.bad("地址不存在");
    }

    private Reply addressList(Call c) throws ApiException {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Shop.Address a : Json.page(addressesOf(c.user().uid), c.page(), c.limit())) {
            rows.add(addressRow(a));
        }
        return Reply.ok(rows);
    }

    /** The default address, or {} when the user has none. */
    private Reply addressDefault(Call c) throws ApiException {
        for (Shop.Address a : addressesOf(c.user().uid)) {
            if (a.is_default == 1) {
                return Reply.ok(addressRow(a));
            }
        }
        return Reply.ok(Json.map());
    }

    private void makeDefault(Shop.Address chosen) {
        for (Shop.Address a : shop.addresses) {
            if (a.uid == chosen.uid) {
                a.is_default = a == chosen ? 1 : 0;
            }
        }
    }

    private Reply addressSetDefault(Call c) throws ApiException {
        makeDefault(ownAddress(c, c.user()));
        return Reply.ok("设置成功");
    }

    /** Adds an address, or changes the one named by id; the first address is the default. */
    private Reply addressEdit(Call c) throws ApiException {
        User user = c.user();
        String receiver = c.need("receiver", "请输入收货人姓名");
        String mobile = c.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw ApiException.bad(mobile.isEmpty() ? "请输入手机号" : "请输入正确的手机号码");
        }
        String province = c.need("province", "请选择所在地区");
        String city = c.need("city", "请选择所在地区");
        String address = c.need("address", "请输入详细地址");
        Shop.Address a;
        if (c.has("id")) {
            a = ownAddress(c, user);
        } else {
            a = new Shop.Address();
            a.id = shop.newId();
            a.uid = user.uid;
            shop.addresses.add(a);
        }
        a.receiver = receiver;
        a.mobile = mobile;
        a.province = province;
        a.city = city;
        a.district = c.str("district");
        a.address = address;
        boolean hasDefault = false;
        for (Shop.Address other : addressesOf(user.uid)) {
            hasDefault |= other != a && other.is_default == 1;
        }
        if (c.num("is_default", 0) == 1 || !hasDefault) {
            makeDefault(a);
        } else {
            a.is_default = 0;
        }
        return Reply.ok(c.has("id") ? "修改成功" : "添加成功", Json.map("id", a.id));
    }

    private Reply addressDel(Call c) throws ApiException {
        User user = c.user();
        Shop.Address a = ownAddress(c, user);
        shop.addresses.remove(a);
        List<Shop.Address> rest = addressesOf(user.uid);
        if (a.is_default == 1 && !rest.isEmpty()) {
            rest.sort(Comparator.comparingInt((Shop.Address x) -> x.id).reversed());
            makeDefault(rest.get(0));
        }
        return Reply.ok("删除成功");
    }

    // ---- coupons ----

    private boolean holds(int uid, int couponId) {
        for (Shop.UserCoupon uc : shop.userCoupons) {
            if (uc.uid == uid && uc.coupon_id == couponId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The coupon center: tab 0 every coupon, tab n the coupons of type n-1; with product_id (the
     * goods page) only the coupons that goods can use.
     */
    private Reply couponCenter(Call c) {
        User viewer = c.viewer();
        int tab = c.num("type", 0);
        List<Shop.Line> lines = new ArrayList<>();
        if (c.has("product_id")) {
            lines.add(new Shop.Line());
            lines.get(0).product = shop.product(c.num("product_id", 0));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Shop.Coupon coupon : shop.coupons) {
            if (shop.expired(coupon) || tab > 0 && coupon.type != tab - 1
                    || !lines.isEmpty() && (lines.get(0).product == null || !shop.fits(coupon, lines))) {
                continue;
            }
            rows.add(Json.map("id", coupon.id, "title", coupon.title, "coupon_price", coupon.coupon_price,
                    "use_min_price", coupon.use_min_price, "use_time", Shop.useTime(coupon),
                    "remark", shop.couponRemark(coupon), "type", coupon.type,
                    "is_receive", viewer != null && holds(viewer.uid, coupon.id) ? 1 : 0,
                    "use_integral", coupon.use_integral));
        }
        return Reply.ok(rows);
    }

    /** Takes a coupon from the center: once per user, while some remain, paying its coins. */
    private Reply couponReceive(Call c) throws ApiException {
        User user = c.user();
        Shop.Coupon coupon = shop.coupon(c.num("id", 0));
        if (coupon == null || shop.expired(coupon)) {
            throw ApiException.bad("优惠券不存在或已过期");
        }
        if (holds(user.uid, coupon.id)) {
            throw ApiException.bad("您已领取过该优惠券");
        }
        if (coupon.remain <= 0) {
            throw ApiException.bad("优惠券已领完");
        }
        if (user.integral < coupon.use_integral) {
            throw ApiException.bad("积土币不足");
        }
        user.integral -= coupon.use_integral;
        if (coupon.use_integral > 0) {
            Wallet.of(store).add(user.uid, Wallet.INTEGRAL, String.valueOf(coupon.use_integral), false, "兑换优惠券 " + coupon.title, "");
        }
        coupon.remain--;
        Shop.UserCoupon uc = new Shop.UserCoupon();
        uc.id = shop.newId();
        uc.uid = user.uid;
        uc.coupon_id = coupon.id;
        uc.add_time = Store.now();
        shop.userCoupons.add(uc);
        user.coupon_num++;
        return Reply.ok("领取成功");
    }

    /** 1 unused, 2 used, 3 expired. */
    private int state(Shop.UserCoupon uc) {
        Shop.Coupon coupon = shop.coupon(uc.coupon_id);
        return uc.status == 1 ? 2 : coupon == null || shop.expired(coupon) ? 3 : 1;
    }

    private Reply myCoupons(Call c) throws ApiException {
        User user = c.user();
        int type = c.num("type", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Shop.UserCoupon uc : shop.couponsOf(user.uid)) {
            Shop.Coupon coupon = shop.coupon(uc.coupon_id);
            if (coupon != null && state(uc) == type) {
                rows.add(Json.map("id", uc.id, "coupon_price", coupon.coupon_price, "use_min_price", coupon.use_min_price,
                        "coupon_title", coupon.title, "use_time", Shop.useTime(coupon), "type", coupon.type,
                        "is_receive", 1, "use_integral", coupon.use_integral, "remark", shop.couponRemark(coupon)));
            }
        }
        return Reply.ok(c.has("page") ? Json.page(rows, c.page(), c.limit()) : rows);
    }

    private Reply myCouponCount(Call c) throws ApiException {
        int[] n = new int[4];
        for (Shop.UserCoupon uc : shop.couponsOf(c.user().uid)) {
            n[state(uc)]++;
        }
        return Reply.ok(Json.map("not_used_num", n[1], "has_used_num", n[2], "overdue_num", n[3]));
    }

    // ---- seckill ----

    private Map<String, Object> seckillRow(Shop.Seckill s) {
        Shop.Product p = shop.product(s.product_id);
        return Json.map("id", s.id, "product_id", s.product_id, "image", p == null ? "" : p.image,
                "title", p == null ? "" : p.title, "info", p == null ? "" : p.info, "price", s.price,
                "stock", s.stock, "sales", s.sales, "percent", percent(s.sales, s.sales + s.stock),
                "is_share", p == null ? 0 : p.is_share, "share_profit", p == null ? "0.00" : p.share_profit,
                "integral", 0, "del_price", p == null ? "0.00" : Shop.yuan(p.price()),
                "activity", Json.map("id", s.id, "type", "1"), "status", shop.seckillStatus(s));
    }

    private Reply seckillIndex(Call c) {
        List<Map<String, Object>> times = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < shop.seckillTimes.size(); i++) {
            Shop.SeckillTime t = shop.seckillTimes.get(i);
            int status = Shop.slotStatus(t);
            if (status == 1) {
                index = i;
            }
            times.add(Json.map("id", t.id, "status", status, "continued", t.hours + "小时",
                    "time", String.format("%02d:00", t.hour), "state", Shop.slotState(status), "stop", Shop.slotStop(t)));
        }
        return Reply.ok(Json.map("seckillCont", !times.isEmpty(), "seckillTimeIndex", index, "seckillTime", times,
                "pic", Json.arr(shop.data, "activity_pics")));
    }

    /** One slot's goods; without time, the goods of today's slots not yet over, selling first. */
    private Reply seckillList(Call c) {
        List<Shop.Seckill> found = new ArrayList<>();
        for (Shop.Seckill s : shop.seckills) {
            int status = shop.seckillStatus(s);
            if (c.has("time") ? s.time_id == c.num("time", 0) : status != 0) {
                found.add(s);
            }
        }
        if (!c.has("time")) {
            found.sort(Comparator.comparingInt((Shop.Seckill s) -> shop.seckillStatus(s) == 1 ? 0 : 1));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Shop.Seckill s : Json.page(found, c.page(), c.limit())) {
            rows.add(seckillRow(s));
        }
        return Reply.ok(rows);
    }

    private Reply seckillDetail(Call c) throws ApiException {
        Shop.Seckill s = shop.seckill(c.num("id", 0));
        Shop.Product p = s == null ? null : shop.product(s.product_id);
        Shop.SeckillTime t = s == null ? null : shop.seckillTime(s.time_id);
        if (p == null || t == null) {
            throw ApiException.bad("秒杀商品不存在");
        }
        User viewer = c.viewer();
        int canBuy = s.quota > 0 ? Math.max(0, s.quota - (viewer == null ? 0 : shop.bought(viewer.uid, 1, s.id))) : s.stock;
        int status = Shop.slotStatus(t);
        Map<String, Object> info = storeInfo(p, viewer);
        info.put("id", s.id);
        info.put("price", s.price);
        info.put("integral", 0);
        info.put("stock", s.stock);
        info.put("sales", s.sales);
        info.put("del_price", Shop.yuan(p.price()));
        info.put("can_buy_num", Math.min(canBuy, s.stock));
        info.put("start_time", Shop.slotStart(t));
        info.put("stop_time", Shop.slotStop(t));
        Map<String, Object> detail = detail(p, viewer, info, productAttr(p, null),
                productValue(p, Shop.cents(s.price), s.stock, canBuy));
        int now = Shop.now();
        detail.put("isSeckillEnd", Json.map("state", Shop.slotState(status), "continued", t.hours + "小时",
                "time", String.format("%02d:00", t.hour), "status", status, "id", s.id,
                "start_time", Shop.slotStart(t), "stop_time", Shop.slotStop(t), "current_time", now,
                "surplus_time", status == 1 ? Shop.slotStop(t) - now : status == 2 ? Shop.slotStart(t) - now : 0));
        detail.put("remind_status", viewer != null && shop.reminds.contains(viewer.uid + ":" + s.id) ? 1 : 0);
        return Reply.ok(detail);
    }

    /** type 1 asks to be reminded when the sale starts, 0 withdraws it. */
    private Reply seckillRemind(Call c) throws ApiException {
        User user = c.user();
        Shop.Seckill s = shop.seckill(c.num("id", 0));
        if (s == null) {
            throw ApiException.bad("秒杀商品不存在");
        }
        String key = user.uid + ":" + s.id;
        if (c.num("type", 1) == 1) {
            if (shop.seckillStatus(s) != 2) {
                throw ApiException.bad("秒杀已开始，无需提醒");
            }
            shop.reminds.add(key);
            return Reply.ok("设置提醒成功", Json.map("join_id", 0));
        }
        shop.reminds.remove(key);
        return Reply.ok("已取消提醒", Json.map("join_id", 0));
    }

    // ---- bargain ----

    /** Joins of a bargain that reached the bottom price. */
    private List<Shop.BargainJoin> succeeded(Shop.Bargain b) {
        List<Shop.BargainJoin> list = new ArrayList<>();
        for (Shop.BargainJoin j : shop.joins) {
            if (j.bargain_id == b.id && (j.status == 3 || j.status == 7)) {
                list.add(j);
            }
        }
        return list;
    }

    /** The viewer's own bargain of an activity still cutting or waiting to be bought. */
    private Shop.BargainJoin openJoin(Shop.Bargain b, User viewer) {
        if (viewer != null) {
            for (Shop.BargainJoin j : shop.joins) {
                if (j.bargain_id == b.id && j.uid == viewer.uid && (j.status == 1 || j.status == 3)) {
                    return j;
                }
            }
        }
        return null;
    }

    private Map<String, Object> bargainRow(Shop.Bargain b, User viewer) {
        Shop.Product p = shop.product(b.product_id);
        int joined = 0;
        for (Shop.BargainJoin j : shop.joins) {
            joined += j.bargain_id == b.id ? 1 : 0;
        }
        Shop.BargainJoin own = openJoin(b, viewer);
        return Json.map("id", b.id, "title", p == null ? "" : p.title, "unit_name", p == null ? "" : p.unit_name,
                "image", p == null ? "" : p.image, "price", b.price, "stock", b.stock, "sales", b.sales, "status", 1,
                "is_share", p == null ? 0 : p.is_share, "quota", b.quota, "quota_show", 0, "integral", 0,
                "people", succeeded(b).size(), "activity", Json.map("id", b.id, "type", "2"),
                "share_profit", p == null ? "0.00" : p.share_profit, "percent", percent(b.sales, b.sales + b.stock),
                "desc", "已有" + joined + "人参与", "product_id", b.product_id, "join_id", own == null ? 0 : own.id,
                "del_price", p == null ? "0.00" : Shop.yuan(p.price()), "store_name", p == null ? "" : p.title);
    }

    private Reply bargainList(Call c) {
        User viewer = c.viewer();
        List<Shop.Bargain> found = new ArrayList<>();
        for (Shop.Bargain b : shop.bargains) {
            Shop.Product p = shop.product(b.product_id);
            if (p != null && (c.num("cid", 0) == 0 || shop.inCategory(p, c.num("cid", 0)))
                    && (c.num("is_hot", 0) != 1 || b.is_hot == 1)) {
                found.add(b);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Shop.Bargain b : Json.page(found, c.page(), c.limit())) {
            rows.add(bargainRow(b, viewer));
        }
        return Reply.ok(rows);
    }

    private Shop.Bargain needBargain(int id) throws ApiException {
        Shop.Bargain b = shop.bargain(id);
        if (b == null || shop.product(b.product_id) == null) {
            throw ApiException.bad("砍价商品不存在");
        }
        return b;
    }

    private Reply bargainDetail(Call c) throws ApiException {
        Shop.Bargain b = needBargain(c.num("id", 0));
        Shop.Product p = shop.product(b.product_id);
        User viewer = c.viewer();
        Shop.BargainJoin own = openJoin(b, viewer);
        Map<String, Object> info = storeInfo(p, viewer);
        info.put("id", b.id);
        info.put("price", b.price);
        info.put("integral", 0);
        info.put("stock", b.stock);
        info.put("sales", b.sales);
        info.put("del_price", Shop.yuan(p.price()));
        info.put("people", succeeded(b).size());
        info.put("join_id", own == null ? 0 : own.id);
        info.put("can_buy_num", Math.min(1, b.stock));
        return Reply.ok(detail(p, viewer, info, new ArrayList<>(), new ArrayList<>()));
    }

    /** Starts the user's bargain of an activity, or hands back the one already going. */
    private Reply bargainStart(Call c) throws ApiException {
        User user = c.user();
        Shop.Bargain b = needBargain(c.num("id", 0));
        Shop.BargainJoin own = openJoin(b, user);
        if (own != null) {
            return Reply.ok(Json.map("join_id", own.id));
        }
        if (b.stock <= 0) {
            throw ApiException.bad("商品已砍完");
        }
        if (b.quota > 0 && shop.bought(user.uid, 2, b.id) >= b.quota) {
            throw ApiException.bad("您已达到该商品的购买上限");
        }
        Shop.BargainJoin j = new Shop.BargainJoin();
        j.id = shop.newId();
        j.uid = user.uid;
        j.bargain_id = b.id;
        j.start_time = Shop.now();
        j.stop_time = j.start_time + b.hours * 3600;
        j.price = shop.product(b.product_id).price();
        j.status = 1;
        shop.joins.add(j);
        return Reply.ok("砍价已开始", Json.map("join_id", j.id));
    }

    private Shop.BargainJoin needJoin(int id) throws ApiException {
        Shop.BargainJoin j = shop.join(id);
        if (j == null || shop.bargain(j.bargain_id) == null || shop.product(shop.bargain(j.bargain_id).product_id) == null) {
            throw ApiException.bad("砍价不存在");
        }
        return j;
    }

    private static boolean helped(Shop.BargainJoin j, User viewer) {
        if (viewer != null) {
            for (Map<String, Object> help : j.helps) {
                if (((Number) help.get("uid")).intValue() == viewer.uid) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A bargain as one viewer sees it. status: 1 cutting and the viewer may cut, 2 cutting and the
     * viewer has cut, 3 at the bottom price (seen by others), 5 failed or cancelled, 6 at the
     * bottom price and the owner may buy, 7 bought.
     */
    private Reply bargainJoinInfo(Call c) throws ApiException {
        Shop.BargainJoin j = needJoin(c.num("join_id", 0));
        Shop.Bargain b = shop.bargain(j.bargain_id);
        Shop.Product p = shop.product(b.product_id);
        User viewer = c.viewer();
        boolean own = viewer != null && viewer.uid == j.uid;
        int status;
        if (j.status == 1) {
            status = helped(j, viewer) ? 2 : 1;
        } else if (j.status == 3) {
            status = own ? 6 : 3;
        } else {
            status = j.status == 7 ? 7 : 5;
        }
        int start = p.price();
        int floor = Shop.cents(b.price);
        int done = percent(start - j.price, start - floor);
        String desc;
        if (status == 1 || status == 2) {
            desc = "已砍" + Shop.yuan(start - j.price) + "元，还差" + Shop.yuan(j.price - floor) + "元砍到底价";
        } else if (status == 3 || status == 6) {
            desc = "已砍到底价" + Shop.yuan(floor) + "元";
        } else if (status == 7) {
            desc = "已砍价成功并购买";
        } else {
            desc = "砍价已结束，未砍到底价";
        }
        List<Map<String, Object>> users = new ArrayList<>();
        List<Shop.BargainJoin> done2 = succeeded(b);
        for (Shop.BargainJoin other : Json.page(done2, 1, 10)) {
            User u = store.user(other.uid);
            users.add(Json.map("uid", other.uid, "avatar", u == null ? "" : u.avatar));
        }
        List<Map<String, Object>> helps = new ArrayList<>();
        for (int i = j.helps.size() - 1; i >= 0; i--) {
            Map<String, Object> help = j.helps.get(i);
            Map<String, Object> who = store.brief(((Number) help.get("uid")).intValue());
            helps.add(Json.map("avatar", who.get("avatar"), "nickname", who.get("nickname"),
                    "price", Shop.yuan(((Number) help.get("price")).intValue()), "add_time", help.get("add_time")));
        }
        Map<String, Object> info = Json.map("id", b.id, "description", p.description, "title", p.title,
                "price", b.price, "image", p.image, "unit_name", p.unit_name, "del_price", Shop.yuan(start),
                "is_share", p.is_share, "share_profit", p.share_profit, "stock", b.stock, "sales", b.sales,
                "quota", b.quota, "quota_show", 0, "integral", 0, "stop_time", j.stop_time, "product_id", p.id,
                "uid", j.uid, "can_buy_num", Math.min(1, b.stock), "start_time", j.start_time, "current_time", Shop.now());
        return Reply.ok(Json.map("info", info,
                "bargain", Json.map("status", status, "percent", done, "desc", desc, "is_self", own ? 1 : 0,
                        "surplus_percent", 100 - done, "already_price", Shop.dbl(start - j.price),
                        "surplus_price", Shop.dbl(j.price - floor)),
                "join", Json.map("desc", "已有" + done2.size() + "人砍价成功", "user", users),
                "help", Json.map("count", j.helps.size(), "list", helps), "join_id", j.id));
    }

    /**
     * One cut by the caller (the owner's own first cut counts): the price left above the bottom is
     * shared evenly among the cuts still needed, the last one takes the rest.
     */
    private Reply bargainHelp(Call c) throws ApiException {
        User user = c.user();
        Shop.BargainJoin j = needJoin(c.num("join_id", 0));
        if (j.status != 1) {
            throw ApiException.bad("砍价已结束");
        }
        if (helped(j, user)) {
            throw ApiException.bad("您已经砍过了");
        }
        Shop.Bargain b = shop.bargain(j.bargain_id);
        Shop.Product p = shop.product(b.product_id);
        int floor = Shop.cents(b.price);
        int left = Math.max(1, b.people - j.helps.size());
        int remaining = j.price - floor;
        int cut = left == 1 ? remaining : Math.max(1, remaining / left);
        j.price -= cut;
        j.helps.add(Json.map("uid", user.uid, "price", cut, "add_time", Store.now()));
        if (j.price <= floor) {
            j.status = 3;
            store.notify(j.uid, 5, Json.map("title", "砍价成功", "desc", p.title + "已砍到底价，快去购买吧",
                    "image", p.image, "send_uid", 0,
                    "jump_params", Json.map("jump_type", 7, "type", 0, "value", String.valueOf(j.id))));
        } else if (user.uid != j.uid) {
            store.notify(j.uid, 5, Json.map("title", user.nickname + "帮你砍了" + Shop.yuan(cut) + "元",
                    "desc", p.title, "image", p.image, "send_uid", user.uid,
                    "jump_params", Json.map("jump_type", 7, "type", 0, "value", String.valueOf(j.id))));
        }
        int start = p.price();
        return Reply.ok("砍价成功", Json.map("bargain_price", Shop.dbl(cut), "surplus_price", Shop.dbl(j.price - floor),
                "percent", percent(start - j.price, start - floor), "desc", "成功砍掉" + Shop.yuan(cut) + "元"));
    }

    /** type 1: the user's bargains still cutting; 0: the others. */
    private Reply bargainUserList(Call c) throws ApiException {
        User user = c.user();
        boolean going = c.num("type", 1) == 1;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = shop.joins.size() - 1; i >= 0; i--) {
            Shop.BargainJoin j = shop.joins.get(i);
            Shop.Bargain b = shop.bargain(j.bargain_id);
            Shop.Product p = b == null ? null : shop.product(b.product_id);
            if (j.uid != user.uid || p == null || going != (j.status == 1)) {
                continue;
            }
            int start = p.price();
            int floor = Shop.cents(b.price);
            String statusDesc = j.status == 1 ? "砍价中" : j.status == 3 ? "砍价成功" : j.status == 7 ? "已购买"
                    : j.status == -1 ? "已取消" : "砍价失败";
            rows.add(Json.map("id", j.id, "bargain_id", b.id, "image", p.image, "title", p.title,
                    "desc", "已砍" + Shop.yuan(start - j.price) + "元，还差" + Shop.yuan(j.price - floor) + "元",
                    "current_time", Shop.now(), "start_time", j.start_time, "stop_time", j.stop_time,
                    "percent", percent(start - j.price, start - floor), "is_buy", j.status == 7 ? 1 : 0,
                    "status_desc", statusDesc, "product_id", p.id, "status", j.status == 7 ? 3 : j.status));
        }
        return Reply.ok(rows);
    }

    private Reply bargainUserCancel(Call c) throws ApiException {
        User user = c.user();
        Shop.BargainJoin j = shop.join(c.num("join_id", 0));
        if (j == null || j.uid != user.uid) {
            throw ApiException.bad("砍价不存在");
        }
        if (j.status != 1) {
            throw ApiException.bad("该砍价已结束，无法取消");
        }
        j.status = -1;
        return Reply.ok("已取消砍价");
    }

    // ---- group buy ----

    private Map<String, Object> combinationRow(Shop.Combination comb) {
        Shop.Product p = shop.product(comb.product_id);
        return Json.map("id", comb.id, "image", p == null ? "" : p.image, "title", p == null ? "" : p.title,
                "people", comb.people, "price", comb.price, "sales", comb.sales, "stock", comb.stock,
                "is_hot", comb.is_hot, "effective_time", comb.effective_time, "unit_name", p == null ? "" : p.unit_name,
                "is_share", p == null ? 0 : p.is_share, "quota", comb.quota, "quota_show", 0,
                "share_profit", p == null ? "0.00" : p.share_profit, "integral", 0,
                "percent", percent(comb.sales, comb.sales + comb.stock),
                "del_price", p == null ? "0.00" : Shop.yuan(p.price()), "activity", Json.map("id", comb.id, "type", "3"));
    }

    private Reply combinationList(Call c) {
        List<Shop.Combination> found = new ArrayList<>();
        for (Shop.Combination comb : shop.combinations) {
            Shop.Product p = shop.product(comb.product_id);
            if (p != null && (c.num("cid", 0) == 0 || shop.inCategory(p, c.num("cid", 0)))) {
                found.add(comb);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Shop.Combination comb : Json.page(found, c.page(), c.limit())) {
            rows.add(combinationRow(comb));
        }
        return Reply.ok(rows);
    }

    /** Groups of a group buy still open, the fullest first. */
    private List<Shop.Group> openGroups(Shop.Combination comb) {
        List<Shop.Group> list = new ArrayList<>();
        for (Shop.Group g : shop.groups) {
            if (g.combination_id == comb.id && g.status == 1) {
                list.add(g);
            }
        }
        list.sort(Comparator.comparingInt((Shop.Group g) -> -g.members.size()).thenComparingInt(g -> g.stop_time));
        return list;
    }

    private Map<String, Object> groupRow(Shop.Group g, Shop.Combination comb) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (int uid : g.members) {
            Map<String, Object> who = store.brief(uid);
            users.add(Json.map("avatar", who.get("avatar"), "nickname", who.get("nickname")));
        }
        return Json.map("id", g.id, "add_time", Shop.time(g.start_time),
                "surplus_time", Math.max(0, g.stop_time - Shop.now()),
                "surplus_people", Math.max(0, comb.people - g.members.size()), "join_id", g.id, "user_list", users);
    }

    private Shop.Combination needCombination(int id) throws ApiException {
        Shop.Combination comb = shop.combination(id);
        if (comb == null || shop.product(comb.product_id) == null) {
            throw ApiException.bad("拼团商品不存在");
        }
        return comb;
    }

    private Reply combinationDetail(Call c) throws ApiException {
        Shop.Combination comb = needCombination(c.num("id", 0));
        Shop.Product p = shop.product(comb.product_id);
        User viewer = c.viewer();
        int canBuy = comb.quota > 0
                ? Math.max(0, comb.quota - (viewer == null ? 0 : shop.bought(viewer.uid, 3, comb.id))) : comb.stock;
        Map<String, Object> info = storeInfo(p, viewer);
        info.put("id", comb.id);
        info.put("price", comb.price);
        info.put("integral", 0);
        info.put("people", comb.people);
        info.put("stock", comb.stock);
        info.put("sales", comb.sales);
        info.put("del_price", Shop.yuan(p.price()));
        info.put("can_buy_num", Math.min(canBuy, comb.stock));
        info.put("user_order", comb.sales);
        Map<String, Object> detail = detail(p, viewer, info, productAttr(p, null),
                productValue(p, Shop.cents(comb.price), comb.stock, canBuy));
        List<Map<String, Object>> waiting = new ArrayList<>();
        List<Shop.Group> open = openGroups(comb);
        for (Shop.Group g : Json.page(open, 1, 2)) {
            waiting.add(groupRow(g, comb));
        }
        detail.put("waiting", Json.map("count", open.size(), "list", waiting));
        return Reply.ok(detail);
    }

    private Reply combinationJoinList(Call c) throws ApiException {
        Shop.Combination comb = needCombination(c.num("id", 0));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Shop.Group g : Json.page(openGroups(comb), c.page(), c.limit())) {
            rows.add(groupRow(g, comb));
        }
        return Reply.ok(rows);
    }

    /** A group as one viewer sees it: status 1 open to join, 2 open with the viewer in it, 3 formed, 4 failed. */
    private Reply combinationJoinInfo(Call c) throws ApiException {
        Shop.Group g = shop.group(c.num("join_id", 0));
        Shop.Combination comb = g == null ? null : shop.combination(g.combination_id);
        Shop.Product p = comb == null ? null : shop.product(comb.product_id);
        if (p == null) {
            throw ApiException.bad("拼团不存在");
        }
        User viewer = c.viewer();
        int status = g.status != 1 ? g.status : viewer != null && g.members.contains(viewer.uid) ? 2 : 1;
        int surplus = Math.max(0, comb.people - g.members.size());
        int joined = 0;
        for (Shop.Group other : shop.groups) {
            joined += other.combination_id == comb.id ? other.members.size() : 0;
        }
        List<Map<String, Object>> users = new ArrayList<>();
        for (int uid : g.members) {
            Map<String, Object> who = store.brief(uid);
            users.add(Json.map("avatar", who.get("avatar"), "nickname", who.get("nickname")));
        }
        Map<String, Object> leader = store.brief(g.members.isEmpty() ? 0 : g.members.get(0));
        String info = status == 3 ? "拼团成功" : status == 4 ? "拼团失败，款项将原路退回" : "拼团中，还差" + surplus + "人";
        return Reply.ok(Json.map("product", Json.map("title", p.title, "image", p.image, "price", Shop.dbl(Shop.cents(comb.price)),
                        "integral", 0, "sales", comb.sales, "del_price", Shop.dbl(p.price()),
                        "percent", percent(comb.sales, comb.sales + comb.stock), "product_id", p.id),
                "join_count", joined, "combination_id", comb.id, "join_id", g.id, "people", comb.people,
                "surplus_time", g.status == 1 ? Math.max(0, g.stop_time - Shop.now()) : 0, "surplus_user", surplus,
                "info", info, "join_info", Json.map("user", Json.map("avatar", leader.get("avatar")),
                        "info", leader.get("nickname") + " 发起了拼团"),
                "status", status, "join_user", users));
    }
}
