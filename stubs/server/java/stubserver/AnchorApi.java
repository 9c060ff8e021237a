package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Live streaming for anchors (census §5, /anchor/live/*): the application to become an anchor,
 * the room dashboard, creating, editing and deleting trailers, going live and ending it (with its
 * summary), the playback record (hide, price), live goods (choose, add, shelf, push, sales),
 * managers, muted users, red packets, co-host calls and their settings, fan rankings.
 */
public class AnchorApi {

    private final Store store;

    public AnchorApi(Store store) {
        this.store = store;
    }

    private Lives lives() {
        return Lives.of(store);
    }

    public void register(Map<String, Handler> routes) {
        routes.put("/anchor/live/apply", this::apply);
        routes.put("/anchor/live/room", this::room);
        routes.put("/anchor/live/create", this::create);
        routes.put("/anchor/live/edit", this::edit);
        routes.put("/anchor/live/trailer", this::trailer);
        routes.put("/anchor/live/trailer/info", this::trailerInfo);
        routes.put("/anchor/live/trailer/del", this::trailerDel);
        routes.put("/anchor/live/start", this::start);
        routes.put("/anchor/live/stop", this::stop);
        routes.put("/anchor/live/log", this::log);
        routes.put("/anchor/live/data", this::data);
        routes.put("/anchor/live/back/hide", this::backHide);
        routes.put("/anchor/live/back/recharge", this::backRecharge);
        routes.put("/anchor/live/product", this::product);
        routes.put("/anchor/live/products/choose", this::productsChoose);
        routes.put("/anchor/live/product/add", this::productAdd);
        routes.put("/anchor/live/product/release", this::productRelease);
        routes.put("/anchor/live/product/push", this::productPush);
        routes.put("/anchor/live/product/sales", this::productSales);
        routes.put("/anchor/live/ranking", this::ranking);
        routes.put("/anchor/live/manager/list", this::managerList);
        routes.put("/anchor/live/manager/set", this::managerSet);
        routes.put("/anchor/live/forbid_msg/list", this::forbidList);
        routes.put("/anchor/live/forbid_msg/set", this::forbidSet);
        routes.put("/anchor/live/red_packet/send", this::redPacketSend);
        routes.put("/anchor/live/red_packet/log", this::redPacketLog);
        routes.put("/anchor/live/call_set", this::callSet);
        routes.put("/anchor/live/call_set/edit", this::callSetEdit);
        routes.put("/anchor/live/call_status/edit", this::callStatusEdit);
        routes.put("/anchor/live/call/list", this::callList);
        routes.put("/anchor/live/call/invite", this::callInvite);
        routes.put("/anchor/live/call/accept", this::callAccept);
        routes.put("/anchor/live/call/finish", this::callFinish);
    }

    /** The signed-in user, who must be an approved anchor. */
    private User anchor(Call c) throws ApiException {
        User user = c.user();
        if (user.is_anchor != 1) {
            throw ApiException.bad("请先申请成为主播");
        }
        return user;
    }

    /**
     * An application to become an anchor (choose 1: the anchor agreement accepted). It is
     * reviewed at once: approved (status 2) for a user who passed the real-name check, refused
     * (status 3) otherwise; a refused user may apply again.
     */
    private Reply apply(Call c) throws ApiException {
        User user = c.user();
        Lives.Anchor a = lives().anchor(user.uid);
        if (user.is_anchor == 1) {
            throw ApiException.bad("您已经是主播了");
        }
        if (a != null && a.status == 1) {
            throw ApiException.bad("申请审核中，请耐心等待");
        }
        if (c.num("choose", 0) != 1) {
            throw ApiException.bad("请阅读并同意主播协议");
        }
        String avatar = c.need("avatar", "请上传头像");
        String nickname = c.need("nickname", "请输入昵称");
        List<String> tags = new ArrayList<>();
        for (String tag : c.str("tags").split(",")) {
            if (!tag.trim().isEmpty()) {
                tags.add(tag.trim());
            }
        }
        if (tags.isEmpty()) {
            throw ApiException.bad("请选择标签");
        }
        a = lives().anchorOrDefault(user.uid);
        a.tags = tags;
        a.reason = c.str("reason");
        a.add_time = Store.now();
        if (user.check_real != 1) {
            a.status = 3;
            a.remark = "请先完成实名认证";
            return Reply.ok("申请已提交");
        }
        a.status = 2;
        a.remark = "";
        user.is_anchor = 1;
        // The approved application's profile becomes the user's.
        user.avatar = avatar;
        user.nickname = nickname;
        if (c.str("sex").matches("[01]")) {
            user.sex = c.num("sex", 0);
        }
        user.signature = c.str("signature");
        if (c.has("province")) {
            user.province = c.str("province");
            user.city = c.str("city");
        }
        return Reply.ok("申请已提交");
    }

    /** The user's room dashboard (MyLiveRoomBean): apply.status 0 never applied. */
    private Reply room(Call c) throws ApiException {
        User user = c.user();
        Lives lives = lives();
        Lives.Anchor a = lives.anchor(user.uid);
        int status = user.is_anchor == 1 ? 2 : a == null ? 0 : a.status;
        int count = 0;
        int rebate = 0;
        for (JsonObject live : lives.lives()) {
            if (Json.num(live, "uid") == user.uid && Json.num(live, "status") != Lives.TRAILER) {
                count++;
                for (int[] s : lives.sales(Json.num(live, "id")).values()) {
                    rebate += s[2];
                }
            }
        }
        return Reply.ok(Json.map("room_id", Lives.roomId(user.uid),
                "apply", Json.map("status", status, "remark", a == null ? "" : a.remark),
                "user_info", Json.map("uid", user.uid, "avatar", user.avatar, "nickname", user.nickname,
                        "fans_num", lives.fans(user.uid), "identification", user.check_real),
                "remark", Json.map("live", "已直播" + count + "场", "rebate", "带货佣金¥" + Shop.yuan(rebate),
                        "gift", "礼物收益" + lives.giftIncome(user.uid) + "魅力豆")));
    }

    /** Title, cover, time, password, price and products of a create or edit call, set on the live. */
    private void fill(JsonObject live, Call c) throws ApiException {
        String image = c.need("image", "请上传直播封面");
        String title = c.need("title", "请输入直播标题");
        String start = Lives.startTime(c.str("start_time").isEmpty() ? "0" : c.str("start_time"));
        if (start.isEmpty()) {
            throw ApiException.bad("开播时间格式错误");
        }
        int charge = c.has("playback_charge") ? c.num("playback_charge", -1) : 0;
        if (charge < 0) {
            throw ApiException.bad("回放收费须为整数金豆");
        }
        live.addProperty("image", image);
        live.addProperty("title", title);
        live.addProperty("introduce", c.str("introduce"));
        live.addProperty("start_time", start);
        live.addProperty("playback_charge", charge);
        // The create screen sends "0" when no password was set.
        live.addProperty("password", c.str("password").equals("0") ? "" : c.str("password"));
        live.addProperty("horizontal", c.num("horizontal", 0) == 1 ? 1 : 0);
    }

    /**
     * Creates a live, as a trailer until it starts: start_time "0" is now (the app goes straight
     * to the pusher), unix seconds schedule it. Reply {id, horizontal}.
     */
    private Reply create(Call c) throws ApiException {
        User user = anchor(c);
        Lives lives = lives();
        JsonObject live = new JsonObject();
        int id = lives.newId();
        live.addProperty("id", id);
        live.addProperty("uid", user.uid);
        fill(live, c);
        lives.setProducts(id, c.str("products"));
        live.addProperty("status", Lives.TRAILER);
        live.addProperty("room_id", Lives.roomId(user.uid));
        live.addProperty("sn", String.format("L%04d", id));
        live.addProperty("push_url", store.url("/live/push/" + id));
        live.addProperty("pull_url", store.url("/media/clip.mp4"));
        live.addProperty("back_url", "");
        live.addProperty("trial_url", "");
        live.addProperty("end_time", "");
        for (String key : Arrays.asList("view_num", "like_num", "share_num", "product_click_num", "is_hidden")) {
            live.addProperty(key, 0);
        }
        live.addProperty("notice", "");
        live.add("subscribers", new JsonArray());
        lives.rooms.add(live);
        return Reply.ok("创建成功", Json.map("id", String.valueOf(id), "horizontal", String.valueOf(Json.num(live, "horizontal"))));
    }

    private JsonObject ownTrailer(Call c, User user) throws ApiException {
        JsonObject live = lives().own(c.num("id", 0), user);
        if (Json.num(live, "status") != Lives.TRAILER) {
            throw ApiException.bad("直播已开始，不能修改");
        }
        return live;
    }

    private Reply edit(Call c) throws ApiException {
        User user = anchor(c);
        JsonObject live = ownTrailer(c, user);
        fill(live, c);
        lives().setProducts(Json.num(live, "id"), c.str("products"));
        return Reply.ok("保存成功");
    }

    /** The anchor's trailers, soonest first (LiveAnchorlistBean). */
    private Reply trailer(Call c) throws ApiException {
        User user = anchor(c);
        Lives lives = lives();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject live : lives.lives()) {
            if (Json.num(live, "uid") == user.uid && Json.num(live, "status") == Lives.TRAILER) {
                found.add(live);
            }
        }
        found.sort(Comparator.comparing((JsonObject l) -> Json.str(l, "start_time")));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject live : Json.page(found, c.page(), c.limit())) {
            int id = Json.num(live, "id");
            rows.add(Json.map("id", id, "title", Json.str(live, "title"), "image", Json.str(live, "image"),
                    "start_time", Json.str(live, "start_time"), "horizontal", Json.num(live, "horizontal"),
                    "product_count", lives.productsOf(id).size(), "subscribe_num", Lives.uids(live, "subscribers").size()));
        }
        return Reply.ok(rows);
    }

    /** A trailer's form (BookingBean); start_time in unix seconds, as the app sends it back. */
    private Reply trailerInfo(Call c) throws ApiException {
        User user = anchor(c);
        Lives lives = lives();
        JsonObject live = ownTrailer(c, user);
        List<Map<String, Object>> products = new ArrayList<>();
        for (Lives.LiveProduct lp : lives.productsOf(Json.num(live, "id"))) {
            products.add(lives.productRow(lp));
        }
        return Reply.ok(Json.map("id", Json.num(live, "id"), "title", Json.str(live, "title"),
                "image", Json.str(live, "image"), "introduce", Json.str(live, "introduce"),
                "start_time", Shop.seconds(Json.str(live, "start_time")), "password", Json.str(live, "password"),
                "playback_charge", Json.num(live, "playback_charge"), "horizontal", Json.num(live, "horizontal"),
                "products", products));
    }

    private Reply trailerDel(Call c) throws ApiException {
        User user = anchor(c);
        Lives lives = lives();
        JsonObject live = ownTrailer(c, user);
        int id = Json.num(live, "id");
        lives.rooms.remove(live);
        lives.products.removeIf(lp -> lp.live_id == id);
        return Reply.ok("删除成功");
    }

    /**
     * Goes live: the live is on air from now, its subscribers get a live message. Reply
     * {push_url, room_id, sn}.
     */
    private Reply start(Call c) throws ApiException {
        User user = anchor(c);
        Lives lives = lives();
        JsonObject live = lives.own(c.num("id", 0), user);
        int status = Json.num(live, "status");
        if (status == Lives.ENDED) {
            throw ApiException.bad("直播已结束");
        }
        if (status == Lives.TRAILER) {
            for (JsonObject other : lives.lives()) {
                if (other != live && Json.num(other, "uid") == user.uid && Json.num(other, "status") == Lives.ON_AIR) {
                    throw ApiException.bad("您有正在进行的直播，请先结束");
                }
            }
            live.addProperty("status", Lives.ON_AIR);
            live.addProperty("start_time", Store.now());
            for (int uid : Lives.uids(live, "subscribers")) {
                store.notify(uid, 6, Json.map("title", "您预约的直播开始了", "desc", Json.str(live, "title"),
                        "image", Json.str(live, "image"), "send_uid", user.uid,
                        "jump_params", Json.map("jump_type", 6, "type", 0, "value", String.valueOf(Json.num(live, "id")))));
            }
        }
        return Reply.ok("开播成功", Json.map("push_url", Json.str(live, "push_url"), "room_id", Json.num(live, "room_id"),
                "sn", Json.str(live, "sn")));
    }

    /** A live's products in the summary's shape (LiveEndBean.ProductsBean). */
    private List<Map<String, Object>> summaryProducts(int liveId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Lives.LiveProduct lp : lives().productsOf(liveId)) {
            Map<String, Object> row = lives().productRow(lp);
            row.put("index", rows.size() + 1);
            rows.add(row);
        }
        return rows;
    }

    /** Ends the live; its recording becomes the playback. Reply: the summary (LiveEndBean). */
    private Reply stop(Call c) throws ApiException {
        User user = anchor(c);
        Lives lives = lives();
        JsonObject live = lives.own(c.num("id", 0), user);
        if (Json.num(live, "status") != Lives.ON_AIR) {
            throw ApiException.bad("直播未开始或已结束");
        }
        int id = Json.num(live, "id");
        live.addProperty("status", Lives.ENDED);
        live.addProperty("end_time", Store.now());
        live.addProperty("back_url", Json.str(live, "pull_url"));
        lives.endCalls(id);
        Map<String, Object> summary = Json.map("id", id, "image", Json.str(live, "image"),
                "duration", Lives.clock(Lives.duration(live)), "view_num", Json.num(live, "view_num"),
                "like_num", Json.num(live, "like_num"), "products", summaryProducts(id));
        summary.putAll(lives.saleTotals(id));
        lives.push(live, Json.map("type", "LiveEnd", "duration", summary.get("duration"),
                "view_num", Json.num(live, "view_num"), "like_num", Json.num(live, "like_num")));
        return Reply.ok("直播已结束", summary);
    }

    /** The anchor's ended lives, newest first (LiveRecorBean). */
    private Reply log(Call c) throws ApiException {
        User user = anchor(c);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject live : lives().lives()) {
            if (Json.num(live, "uid") == user.uid && Json.num(live, "status") == Lives.ENDED) {
                found.add(live);
            }
        }
        found.sort(Comparator.comparing((JsonObject l) -> Json.str(l, "start_time")).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject live : Json.page(found, c.page(), c.limit())) {
            rows.add(Json.map("id", Json.num(live, "id"), "title", Json.str(live, "title"), "image", Json.str(live, "image"),
                    "start_time", Json.str(live, "start_time"), "duration", Lives.clock(Lives.duration(live)),
                    "view_num", Json.num(live, "view_num"), "is_hidden", Json.num(live, "is_hidden"),
                    "playback_charge", Json.num(live, "playback_charge"),
                    "status", Json.str(live, "back_url").isEmpty() ? 0 : 1, "back_amount", Lives.backAmount(live)));
        }
        return Reply.ok(rows);
    }

    /** A live's figures (LiveMoreBean); duration in seconds. */
    private Reply data(Call c) throws ApiException {
        User user = anchor(c);
        Lives lives = lives();
        JsonObject live = lives.own(c.num("id", 0), user);
        int id = Json.num(live, "id");
        Map<String, Object> data = Json.map("id", id, "image", Json.str(live, "image"), "duration", Lives.duration(live),
                "view_num", Json.num(live, "view_num"), "like_num", Json.num(live, "like_num"),
                "share_num", Json.num(live, "share_num"), "product_click_num", Json.num(live, "product_click_num"),
                "gift_amount", lives.giftAmount(id), "back_amount", Lives.backAmount(live),
                "back_status", Json.str(live, "back_url").isEmpty() ? 0 : 1);
        data.putAll(lives.saleTotals(id));
        return Reply.ok(data);
    }

    private JsonObject ownEnded(Call c, User user) throws ApiException {
        JsonObject live = lives().own(c.num("id", 0), user);
        if (Json.num(live, "status") != Lives.ENDED) {
            throw ApiException.bad("直播尚未结束");
        }
        return live;
    }

    /** type 1 hides the playback from viewers, 0 shows it again. */
    private Reply backHide(Call c) throws ApiException {
        JsonObject live = ownEnded(c, anchor(c));
        boolean hide = c.num("type", 1) == 1;
        live.addProperty("is_hidden", hide ? 1 : 0);
        return Reply.ok(hide ? "已隐藏" : "已取消隐藏");
    }

    /** Sets the playback's price in 金豆 (0 free). */
    private Reply backRecharge(Call c) throws ApiException {
        JsonObject live = ownEnded(c, anchor(c));
        int amount = c.num("amount", -1);
        if (amount < 0) {
            throw ApiException.bad("请输入收费的金豆");
        }
        live.addProperty("playback_charge", amount);
        return Reply.ok(amount == 0 ? "已设为免费观看" : "设置成功");
    }

    /** A live's products: is_release "" all, "0" off the shelf, "1" on it. */
    private Reply product(Call c) throws ApiException {
        Lives lives = lives();
        JsonObject live = lives.need(c.num("id", 0));
        String release = c.str("is_release");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Lives.LiveProduct lp : lives.productsOf(Json.num(live, "id"))) {
            if (release.isEmpty() || release.equals(String.valueOf(lp.is_release))) {
                rows.add(lives.productRow(lp));
            }
        }
        return Reply.ok(rows);
    }

    /**
     * The shop's goods to pick from, is_choose 1 for those already in the live: by category,
     * keyword, price range (yuan), type (1 hot, 2 best, 3 good, 4 new, 5 with share profit) and
     * sort ("sales" by sales, else catalog order).
     */
    private Reply productsChoose(Call c) throws ApiException {
        c.user();
        Lives lives = lives();
        Shop shop = Shop.of(store);
        int cate = c.num("cate_id", 0);
        String keyword = c.str("keyword");
        int min = c.has("min_price") ? Shop.cents(c.str("min_price")) : -1;
        int max = c.has("max_price") ? Shop.cents(c.str("max_price")) : -1;
        int type = c.num("type", 0);
        List<Integer> chosen = new ArrayList<>();
        for (Lives.LiveProduct lp : lives.productsOf(c.num("live_id", 0))) {
            chosen.add(lp.product_id);
        }
        List<Shop.Product> found = new ArrayList<>();
        for (Shop.Product p : shop.products) {
            boolean in = p.is_show == 1 && (cate == 0 || shop.inCategory(p, cate))
                    && (keyword.isEmpty() || p.title.contains(keyword) || p.keyword.contains(keyword))
                    && (min < 0 || p.price() >= min) && (max < 0 || p.price() <= max);
            switch (type) {
                case 1:
                    in &= p.is_hot == 1;
                    break;
                case 2:
                    in &= p.is_best == 1;
                    break;
                case 3:
                    in &= p.is_good == 1;
                    break;
                case 4:
                    in &= p.is_new == 1;
                    break;
                case 5:
                    in &= Shop.cents(p.share_profit) > 0;
                    break;
                default:
                    break;
            }
            if (in) {
                found.add(p);
            }
        }
        if (c.str("sort").equals("sales")) {
            found.sort(Comparator.comparingInt((Shop.Product p) -> p.sales).reversed());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Shop.Product p : Json.page(found, c.page(), c.limit())) {
            Map<String, Object> row = Lives.catalogRow(p);
            row.put("is_choose", chosen.contains(p.id) ? 1 : 0);
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    private JsonObject managed(Call c) throws ApiException {
        User user = c.user();
        JsonObject live = lives().need(c.num("live_id", 0));
        lives().checkManage(live, user);
        return live;
    }

    /** Adds a product to a live (off the shelf), by its anchor or a room manager. */
    private Reply productAdd(Call c) throws ApiException {
        JsonObject live = managed(c);
        Lives lives = lives();
        int liveId = Json.num(live, "id");
        int productId = c.num("product_id", 0);
        Shop.of(store).onSale(productId);
        for (Lives.LiveProduct lp : lives.productsOf(liveId)) {
            if (lp.product_id == productId) {
                throw ApiException.bad("该商品已在直播间");
            }
        }
        Lives.LiveProduct lp = new Lives.LiveProduct();
        lp.id = lives.newId();
        lp.live_id = liveId;
        lp.product_id = productId;
        lp.activity_id = c.num("activity_id", 0);
        lp.activity_type = c.has("activity_type") ? c.str("activity_type") : "0";
        lives.products.add(lp);
        return Reply.ok("添加成功");
    }

    /** Puts a live product on the shelf, or takes it off. */
    private Reply productRelease(Call c) throws ApiException {
        JsonObject live = managed(c);
        Lives.LiveProduct lp = lives().liveProduct(Json.num(live, "id"), c.num("live_product_id", 0));
        lp.is_release = 1 - lp.is_release;
        return Reply.ok(lp.is_release == 1 ? "上架成功" : "下架成功");
    }

    /**
     * Promotes a product on the shelf to the viewers: its card (index: its place on the shelf)
     * shows for 10 seconds.
     */
    private Reply productPush(Call c) throws ApiException {
        JsonObject live = managed(c);
        Lives lives = lives();
        Lives.LiveProduct lp = lives.liveProduct(Json.num(live, "id"), c.num("live_product_id", 0));
        if (lp.is_release != 1) {
            throw ApiException.bad("请先上架该商品");
        }
        lp.push_time = Store.now();
        int index = 1;
        for (Lives.LiveProduct other : lives.productsOf(lp.live_id)) {
            if (other == lp) {
                break;
            }
            index += other.is_release;
        }
        Map<String, Object> row = lives.productRow(lp);
        lives.push(live, Json.map("type", "Goods", "text", "主播正在推荐", "index", index, "image", row.get("image"),
                "title", row.get("title"), "price", row.get("price"), "id", lp.product_id,
                "activity_type", Integer.parseInt(lp.activity_type), "time", 10));
        return Reply.ok("推广成功");
    }

    /** A live's goods by units sold (SalesVolumeBean). */
    private Reply productSales(Call c) throws ApiException {
        User user = anchor(c);
        Lives lives = lives();
        JsonObject live = lives.own(c.num("live_id", 0), user);
        Map<Integer, int[]> sales = lives.sales(Json.num(live, "id"));
        List<Lives.LiveProduct> list = lives.productsOf(Json.num(live, "id"));
        list.sort(Comparator.comparingInt((Lives.LiveProduct lp) -> sales.getOrDefault(lp.product_id, new int[3])[0]).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Lives.LiveProduct lp : list) {
            Shop.Product p = Shop.of(store).product(lp.product_id);
            int[] s = sales.getOrDefault(lp.product_id, new int[3]);
            rows.add(Json.map("ph", rows.size() + 1, "product_id", lp.product_id, "title", p == null ? "" : p.title,
                    "image", p == null ? "" : p.image, "sale_num", s[0], "sale_amount", Shop.yuan(s[1]),
                    "sale_rebate", Shop.yuan(s[2])));
        }
        return Reply.ok(rows);
    }

    /** The anchor's fans ranked: type 1 today's gifts, 2 all gifts, 3 intimacy ({list}). */
    private Reply ranking(Call c) throws ApiException {
        User user = anchor(c);
        return Reply.ok(Json.map("list", Json.page(lives().ranking(user.uid, c.num("type", 1), user), c.page(), c.limit())));
    }

    private Reply managerList(Call c) throws ApiException {
        User user = anchor(c);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Lives.Manager m : lives().managers) {
            if (m.anchor_uid == user.uid) {
                rows.add(Json.map("add_time", m.add_time, "user", store.brief(m.uid)));
            }
        }
        return Reply.ok(rows);
    }

    /** type 1 makes a user a manager of the anchor's room, 0 removes them. */
    private Reply managerSet(Call c) throws ApiException {
        User user = anchor(c);
        Lives lives = lives();
        User target = store.user(c.num("uid", 0));
        if (target == null) {
            throw ApiException.bad("用户不存在");
        }
        if (c.num("type", 1) == 1) {
            if (target.uid == user.uid) {
                throw ApiException.bad("不能设置自己为管理员");
            }
            if (lives.isManager(user.uid, target.uid)) {
                throw ApiException.bad("该用户已是管理员");
            }
            Lives.Manager m = new Lives.Manager();
            m.anchor_uid = user.uid;
            m.uid = target.uid;
            m.add_time = Store.now();
            lives.managers.add(m);
            return Reply.ok("设置管理员成功");
        }
        lives.managers.removeIf(m -> m.anchor_uid == user.uid && m.uid == target.uid);
        return Reply.ok("已取消管理员");
    }

    /** The signed-in user's right over a room: its anchor, or a manager of it. */
    private int roomOf(Call c, User user) throws ApiException {
        int roomId = c.num("room_id", 0);
        int anchorUid = roomId - Lives.roomId(0);
        if (anchorUid != user.uid && !lives().isManager(anchorUid, user.uid)) {
            throw ApiException.bad("无权管理该直播间");
        }
        return roomId;
    }

    /** Users muted in a room until a time still to come. */
    private Reply forbidList(Call c) throws ApiException {
        User user = c.user();
        int roomId = roomOf(c, user);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Lives.Mute m : lives().mutes) {
            if (m.room_id == roomId && m.end_sec > Shop.now()) {
                rows.add(Json.map("end_time", Shop.time(m.end_sec), "user", store.brief(m.uid)));
            }
        }
        return Reply.ok(rows);
    }

    /** type 1 mutes a user for duration seconds, 0 lets them speak again. */
    private Reply forbidSet(Call c) throws ApiException {
        User user = c.user();
        int roomId = roomOf(c, user);
        User target = store.user(c.num("uid", 0));
        if (target == null) {
            throw ApiException.bad("用户不存在");
        }
        Lives lives = lives();
        lives.mutes.removeIf(m -> m.room_id == roomId && m.uid == target.uid);
        if (c.num("type", 1) == 0) {
            return Reply.ok("已解除禁言");
        }
        int duration = c.num("duration", 0);
        if (duration <= 0) {
            throw ApiException.bad("请选择禁言时长");
        }
        if (target.uid == roomId - Lives.roomId(0)) {
            throw ApiException.bad("不能禁言主播");
        }
        Lives.Mute m = new Lives.Mute();
        m.room_id = roomId;
        m.uid = target.uid;
        m.end_sec = Shop.now() + duration;
        lives.mutes.add(m);
        return Reply.ok("禁言成功");
    }

    /**
     * Sends a red packet in the anchor's live: amount yuan in num parts, type 0 to grab, 1
     * shared. With use_balance 1 and enough balance it is paid and out at once; otherwise it
     * waits for the WeChat (pay_type 2) or Alipay (1) payment of the reply's pay_res.
     */
    private Reply redPacketSend(Call c) throws ApiException {
        User user = anchor(c);
        Lives lives = lives();
        JsonObject live = lives.own(c.num("live_id", 0), user);
        if (Json.num(live, "status") != Lives.ON_AIR) {
            throw ApiException.bad("直播未开始或已结束");
        }
        int num = c.num("num", 0);
        int total = Shop.cents(c.str("amount"));
        if (num < 1) {
            throw ApiException.bad("请输入红包个数");
        }
        if (total < num) {
            throw ApiException.bad("单个红包金额不能少于0.01元");
        }
        int payType = c.num("pay_type", 2) == 1 ? 1 : 2;
        boolean byBalance = c.num("use_balance", 0) == 1 && Shop.balance(user) >= total;
        Lives.Packet p = new Lives.Packet();
        p.id = lives.newId();
        p.live_id = Json.num(live, "id");
        p.uid = user.uid;
        p.type = c.num("type", 0) == 1 ? 1 : 0;
        p.num = num;
        p.total = total;
        p.need_follow = c.num("need_follow", 0) == 1 ? 1 : 0;
        p.add_time = Store.now();
        Wallet wallet = Wallet.of(store);
        // The pay type chosen stays on the order when the balance pays it all: the app reads the
        // reply as that type's bean.
        Wallet.Order order = wallet.order(user.uid, "red_packet", p.id, payType, total, byBalance ? 0 : total);
        p.order_id = order.id;
        if (byBalance) {
            Shop.addBalance(user, -total);
            wallet.add(user.uid, Wallet.BALANCE, Shop.yuan(total), false, "发" + (p.type == 0 ? "抢红包" : "分享红包"), "");
            p.status = 1;
        }
        lives.packets.add(p);
        if (byBalance) {
            lives.push(live, Json.map("type", p.type == 0 ? "RandomRedPacket" : "ShareRedPacket", "send_id", p.id));
        }
        return Reply.ok(byBalance ? "发送红包成功" : "请完成支付", wallet.payReply(order, "直播间红包"));
    }

    /** The red packets sent in a live, newest first, with how many parts were taken. */
    private Reply redPacketLog(Call c) throws ApiException {
        User user = anchor(c);
        Lives lives = lives();
        int liveId = Json.num(lives.own(c.num("live_id", 0), user), "id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Lives.Packet p : lives.packets) {
            if (p.live_id == liveId && p.status == 1) {
                rows.add(0, Json.map("add_time", p.add_time, "amount", Shop.yuan(p.total), "num", p.num,
                        "receive_num", lives.receiptsOf(p.id).size(), "type", p.type,
                        "type_name", p.type == 0 ? "抢红包" : "分享红包"));
            }
        }
        return Reply.ok(rows);
    }

    private Reply callSet(Call c) throws ApiException {
        Lives.Anchor a = lives().anchorOrDefault(anchor(c).uid);
        return Reply.ok(Json.map("call_status", a.call_status, "only_fans_call", a.only_fans_call,
                "only_invite_call", a.only_invite_call));
    }

    private Reply callSetEdit(Call c) throws ApiException {
        Lives.Anchor a = lives().anchorOrDefault(anchor(c).uid);
        a.only_fans_call = c.num("only_fans_call", 0) == 1 ? 1 : 0;
        a.only_invite_call = c.num("only_invite_call", 0) == 1 ? 1 : 0;
        return Reply.ok("设置成功");
    }

    /** type 1 opens co-host calls, 0 closes them and ends the calls asked or connected. */
    private Reply callStatusEdit(Call c) throws ApiException {
        User user = anchor(c);
        Lives lives = lives();
        Lives.Anchor a = lives.anchorOrDefault(user.uid);
        a.call_status = c.num("type", 1) == 1 ? 1 : 0;
        if (a.call_status == 0) {
            for (Lives.Call call : lives.calls) {
                if (call.anchor_uid == user.uid && call.status < 2) {
                    call.status = 2;
                }
            }
        }
        return Reply.ok(a.call_status == 1 ? "已开启连麦" : "已关闭连麦");
    }

    /** Viewers' call requests waiting in the live. */
    private Reply callList(Call c) throws ApiException {
        User user = anchor(c);
        int liveId = Json.num(lives().own(c.num("live_id", 0), user), "id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Lives.Call call : lives().calls) {
            if (call.live_id == liveId && call.status == 0 && !call.from_anchor) {
                rows.add(Json.map("call_id", call.id, "type", call.type,
                        "desc", call.type == 2 ? "申请视频连麦" : "申请语音连麦", "user", store.brief(call.uid)));
            }
        }
        return Reply.ok(rows);
    }

    /** Invites a viewer to a call (type 1 voice, 2 video). */
    private Reply callInvite(Call c) throws ApiException {
        User user = anchor(c);
        Lives lives = lives();
        JsonObject live = lives.own(c.num("live_id", 0), user);
        if (Json.num(live, "status") != Lives.ON_AIR) {
            throw ApiException.bad("直播未开始或已结束");
        }
        User target = store.user(c.num("uid", 0));
        if (target == null || target.uid == user.uid) {
            throw ApiException.bad("用户不存在");
        }
        Lives.Call call = new Lives.Call();
        call.id = lives.newId();
        call.live_id = Json.num(live, "id");
        call.anchor_uid = user.uid;
        call.uid = target.uid;
        call.type = c.num("type", 1) == 2 ? 2 : 1;
        call.from_anchor = true;
        call.add_time = Store.now();
        lives.calls.add(call);
        return Reply.ok("连麦邀请已发送", Json.map("call_id", call.id));
    }

    /** Accepts a viewer's request: the call connects; the reply has the viewer's stream to play. */
    private Reply callAccept(Call c) throws ApiException {
        User user = anchor(c);
        Lives lives = lives();
        Lives.Call call = lives.call(c.num("call_id", 0));
        if (call.anchor_uid != user.uid) {
            throw ApiException.bad("无权操作该连麦");
        }
        if (call.status != 0) {
            throw ApiException.bad("连麦已结束");
        }
        call.status = 1;
        return Reply.ok("连麦成功", Json.map("call_id", call.id, "pull_url", lives.callPull(call)));
    }

    /** Cancels (type 1) or hangs up (type 2) a call of the anchor's. */
    private Reply callFinish(Call c) throws ApiException {
        User user = anchor(c);
        Lives.Call call = lives().call(c.num("call_id", 0));
        if (call.anchor_uid != user.uid) {
            throw ApiException.bad("无权操作该连麦");
        }
        call.status = 2;
        return Reply.ok("连麦已结束");
    }
}
