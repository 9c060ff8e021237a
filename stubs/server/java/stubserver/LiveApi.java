package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.gson.JsonObject;

/**
 * Live streaming for viewers (census §5, /user/live/*): banners, live and trailer lists, search,
 * entering a room (live, trailer or playback; 410006 asks for the room password), likes, gifts
 * paid in 金豆 (410007 when short), rankings, red packets, trailer subscriptions, treasure boxes,
 * the user card and co-host calls.
 */
public class LiveApi {

    private final Store store;
    private final Random random = new Random();

    public LiveApi(Store store) {
        this.store = store;
    }

    private Lives lives() {
        return Lives.of(store);
    }

    public void register(Map<String, Handler> routes) {
        routes.put("/user/live/banner", this::banner);
        routes.put("/user/live/list", this::list);
        routes.put("/user/live/trailer", this::trailer);
        routes.put("/user/live/search", this::search);
        routes.put("/user/live/room", this::room);
        routes.put("/user/live/like", this::like);
        routes.put("/user/live/gift_list", this::giftList);
        routes.put("/user/live/give_gift", this::giveGift);
        routes.put("/user/live/ranking", this::ranking);
        routes.put("/user/live/product", this::product);
        routes.put("/user/live/red_packet/log", this::redPacketLog);
        routes.put("/user/live/red_packet/receive", this::redPacketReceive);
        routes.put("/user/live/subscribe", this::subscribe);
        routes.put("/user/live/treasure/receive", this::treasureReceive);
        routes.put("/user/live/user_info", this::userInfo);
        routes.put("/user/live/intimacy/task", this::intimacyTask);
        routes.put("/user/live/call/invite", this::callInvite);
        routes.put("/user/live/call/accept", this::callAccept);
        routes.put("/user/live/call/finish", this::callFinish);
    }

    /** Lives that lists show: on air, trailers, and playbacks the anchor has not hidden. */
    private List<JsonObject> shown() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject live : lives().lives()) {
            int status = Json.num(live, "status");
            if (status != Lives.ENDED || !Json.str(live, "back_url").isEmpty() && Json.num(live, "is_hidden") == 0) {
                list.add(live);
            }
        }
        return list;
    }

    /** A row of the live lists (LiveShowBean); a trailer's view_num is how many subscribed. */
    private Map<String, Object> row(JsonObject live) {
        int status = Json.num(live, "status");
        int uid = Json.num(live, "uid");
        return Json.map("id", Json.num(live, "id"), "uid", uid, "title", Json.str(live, "title"),
                "image", Json.str(live, "image"), "status", status,
                "view_num", status == Lives.TRAILER ? Lives.uids(live, "subscribers").size() : Json.num(live, "view_num"),
                "like_num", Json.num(live, "like_num"), "user", store.brief(uid));
    }

    /** The lives on air, as banners opening their room. */
    private Reply banner(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject live : lives().lives()) {
            if (Json.num(live, "status") == Lives.ON_AIR) {
                rows.add(Json.map("live_id", Json.num(live, "id"), "banner", Json.str(live, "image"),
                        "title", Json.str(live, "title")));
            }
        }
        return Reply.ok(rows);
    }

    /**
     * type 0 all (on air, then trailers, then playbacks), 1 recommended (on air and playbacks by
     * likes), 2 hot (on air by viewers), 3 playbacks (newest first), 4 lives of followed anchors.
     */
    private Reply list(Call c) {
        User viewer = c.viewer();
        int type = c.num("type", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject live : shown()) {
            int status = Json.num(live, "status");
            boolean in;
            switch (type) {
                case 1:
                    in = status != Lives.TRAILER;
                    break;
                case 2:
                    in = status == Lives.ON_AIR;
                    break;
                case 3:
                    in = status == Lives.ENDED;
                    break;
                case 4:
                    in = viewer != null && viewer.follows.contains(Json.num(live, "uid"));
                    break;
                default:
                    in = true;
                    break;
            }
            if (in) {
                found.add(live);
            }
        }
        Comparator<JsonObject> order;
        if (type == 1) {
            order = Comparator.comparingInt((JsonObject l) -> Json.num(l, "like_num")).reversed();
        } else if (type == 2) {
            order = Comparator.comparingInt((JsonObject l) -> Json.num(l, "view_num")).reversed();
        } else if (type == 3) {
            order = Comparator.comparing((JsonObject l) -> Json.str(l, "start_time")).reversed();
        } else {
            // On air first, then trailers, then playbacks; newest first within each.
            order = Comparator.comparingInt((JsonObject l) -> Json.num(l, "status") == Lives.ON_AIR ? 0
                    : Json.num(l, "status") == Lives.TRAILER ? 1 : 2)
                    .thenComparing(Comparator.comparing((JsonObject l) -> Json.str(l, "start_time")).reversed());
        }
        found.sort(order);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject live : Json.page(found, c.page(), c.limit())) {
            rows.add(row(live));
        }
        return Reply.ok(rows);
    }

    /** Trailers, soonest first (LiveTrailerBean). */
    private Reply trailer(Call c) {
        User viewer = c.viewer();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject live : lives().lives()) {
            if (Json.num(live, "status") == Lives.TRAILER) {
                found.add(live);
            }
        }
        found.sort(Comparator.comparing((JsonObject l) -> Json.str(l, "start_time")));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject live : Json.page(found, c.page(), c.limit())) {
            int uid = Json.num(live, "uid");
            rows.add(Json.map("id", Json.num(live, "id"), "title", Json.str(live, "title"), "image", Json.str(live, "image"),
                    "start_time", Lives.shortTime(live), "user", store.brief(uid), "is_follow", Lives.follows(viewer, uid),
                    "is_subscribe", viewer != null && Lives.uids(live, "subscribers").contains(viewer.uid) ? 1 : 0));
        }
        return Reply.ok(rows);
    }

    /** type 0 users and lives (first page of each), 1 users, 3 lives; by nickname or title. */
    private Reply search(Call c) {
        User viewer = c.viewer();
        String keyword = c.str("keyword");
        int type = c.num("type", 0);
        List<Map<String, Object>> users = new ArrayList<>();
        List<Map<String, Object>> found = new ArrayList<>();
        if (type != 3) {
            List<User> matched = new ArrayList<>();
            for (User u : store.users) {
                if (!keyword.isEmpty() && (u.nickname.contains(keyword) || u.sn.equalsIgnoreCase(keyword))) {
                    matched.add(u);
                }
            }
            for (User u : Json.page(matched, c.page(), c.limit())) {
                users.add(Json.map("uid", u.uid, "nickname", u.nickname, "avatar", u.avatar,
                        "fans_num", lives().fans(u.uid), "is_follow", Lives.follows(viewer, u.uid)));
            }
        }
        if (type != 1) {
            List<JsonObject> matched = new ArrayList<>();
            for (JsonObject live : shown()) {
                if (!keyword.isEmpty() && Json.str(live, "title").contains(keyword)) {
                    matched.add(live);
                }
            }
            for (JsonObject live : Json.page(matched, c.page(), c.limit())) {
                found.add(row(live));
            }
        }
        return Reply.ok(Json.map("user", users, "live", found));
    }

    /**
     * Enters a live; the reply has the fields of the three beans the app reads it into, by the
     * live's status: on air (UserRoomBean: pull_url, ranking, treasure boxes, red packets,
     * calls), trailer (TrailerDetailsBean: surplus_time, is_subscribe) or playback (BackPayBean:
     * back_url, playback_charge left to pay). A room with a password answers 410006 until the
     * right one is sent. The first entry of a person counts a view.
     */
    private Reply room(Call c) throws ApiException {
        Lives lives = lives();
        User viewer = c.viewer();
        JsonObject live = lives.need(c.num("id", 0));
        int id = Json.num(live, "id");
        int anchor = Json.num(live, "uid");
        int status = Json.num(live, "status");
        boolean owner = viewer != null && viewer.uid == anchor;
        if (status == Lives.ENDED && (Json.num(live, "is_hidden") == 1 || Json.str(live, "back_url").isEmpty()) && !owner) {
            throw ApiException.bad(Json.num(live, "is_hidden") == 1 ? "该回放已隐藏" : "回放生成中");
        }
        String password = Json.str(live, "password");
        if (!password.isEmpty() && !owner && !password.equals(c.str("password"))) {
            throw new ApiException(410006, c.has("password") ? "密码错误，请重新输入" : "请输入直播间密码");
        }
        boolean entering = false;
        if (status != Lives.TRAILER) {
            String who = viewer != null ? String.valueOf(viewer.uid) : "g" + c.str("im_uid");
            if (!owner && lives.entered.add(id + ":" + who)) {
                Lives.add(live, "view_num", 1);
                entering = true;
            }
        }
        int sharer = c.num("share_uid", 0);
        if (viewer != null && sharer != 0 && sharer != viewer.uid && store.user(sharer) != null) {
            lives.invites.computeIfAbsent(id + ":" + sharer, k -> new HashSet<>()).add(viewer.uid);
        }
        Map<String, Object> room = Json.map("id", id, "status", status, "title", Json.str(live, "title"),
                "image", Json.str(live, "image"), "introduce", Json.str(live, "introduce"),
                "horizontal", Json.num(live, "horizontal"), "room_id", Json.num(live, "room_id"), "sn", Json.str(live, "sn"),
                "view_num", Json.num(live, "view_num"), "like_num", Json.num(live, "like_num"),
                "anchor", lives.person(anchor, viewer));
        if (status == Lives.TRAILER) {
            int surplus = Shop.seconds(Json.str(live, "start_time")) - Shop.now();
            room.put("start_time", Json.str(live, "start_time"));
            room.put("surplus_time", Math.max(0, surplus));
            room.put("is_subscribe", viewer != null && Lives.uids(live, "subscribers").contains(viewer.uid) ? 1 : 0);
        } else if (status == Lives.ENDED) {
            boolean open = Lives.open(live, viewer);
            String trial = Json.str(live, "trial_url");
            room.put("back_url", open || trial.isEmpty() ? Json.str(live, "back_url") : trial);
            room.put("playback_charge", open ? 0 : Json.num(live, "playback_charge"));
        } else {
            if (viewer != null) {
                lives.addIntimacy(anchor, viewer.uid, "watch", 1);
                if (entering) {
                    lives.pushNotice(live, "EnterRoom", viewer, "进入直播间");
                }
            }
            room.put("pull_url", Json.str(live, "pull_url"));
            room.put("notice", Json.str(live, "notice"));
            room.put("is_manager", viewer != null && lives.isManager(anchor, viewer.uid) ? 1 : 0);
            room.put("intimacy", viewer == null ? Json.map() : lives.intimacyView(anchor, viewer.uid));
            room.put("gift_ranking", Json.page(lives.ranking(anchor, 1, viewer), 1, 3));
            Lives.Packet share = lives.sharePacket(id);
            room.put("has_share_red_packet", share == null ? 0 : 1);
            room.put("shareRedPacket", share == null ? Json.map()
                    : Json.map("send_id", share.id, "num", viewer == null ? 0 : lives.shareChances(id, viewer.uid)));
            room.put("treasure", viewer == null ? Json.map("current_index", 0, "list", new ArrayList<>())
                    : treasure(id, viewer.uid));
            List<Map<String, Object>> calls = new ArrayList<>();
            for (Lives.Call call : lives.calls) {
                if (call.live_id == id && call.status == 1) {
                    calls.add(Json.map("call_id", call.id, "uid", call.uid, "type", call.type, "pull_url", lives.callPull(call)));
                }
            }
            room.put("live_call", calls);
        }
        return Reply.ok(room);
    }

    /** The viewer's treasure boxes in a live, starting the first countdown on first sight. */
    private Map<String, Object> treasure(int liveId, int uid) {
        List<JsonObject> boxes = Json.objects(Json.arr(lives().data, "treasures"));
        int[] state = lives().treasures.computeIfAbsent(liveId + ":" + uid, k -> new int[]{0, Shop.now(), 0});
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < boxes.size(); i++) {
            JsonObject box = boxes.get(i);
            int time = Json.num(box, "time");
            int status;
            if (i < state[0]) {
                status = 3;
            } else if (i == state[0]) {
                time = Math.max(0, time - (Shop.now() - state[1]));
                status = state[2] == 1 || time == 0 ? 2 : 1;
                time = status == 2 ? 0 : time;
            } else {
                status = 1;
            }
            list.add(Json.map("treasure_id", Json.num(box, "treasure_id"), "name", Json.str(box, "name"),
                    "image", Json.str(box, "image"), "time", time, "status", status));
        }
        return Json.map("current_index", state[0], "list", list);
    }

    private JsonObject onAir(Call c, String key) throws ApiException {
        JsonObject live = lives().need(c.num(key, 0));
        if (Json.num(live, "status") != Lives.ON_AIR) {
            throw ApiException.bad("直播已结束");
        }
        return live;
    }

    /** Adds the taps sent (num) to the live's likes. */
    private Reply like(Call c) throws ApiException {
        User user = c.user();
        JsonObject live = onAir(c, "live_id");
        int num = Math.max(1, Math.min(c.num("num", 1), 100));
        Lives.add(live, "like_num", num);
        lives().addIntimacy(Json.num(live, "uid"), user.uid, "like", num);
        lives().push(live, Json.map("type", "Like", "num", num, "im_uid", String.valueOf(user.uid), "nick", user.nickname));
        return Reply.ok("点赞成功", Json.map("like_num", Json.num(live, "like_num")));
    }

    private Reply giftList(Call c) {
        User viewer = c.viewer();
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (JsonObject g : lives().gifts) {
            gifts.add(Json.map("id", Json.num(g, "id"), "name", Json.str(g, "name"), "image", Json.str(g, "image"),
                    "amount", Json.num(g, "price"), "num", 0, "selected", false));
        }
        return Reply.ok(Json.map("gift_list", gifts, "quick_num", Json.arr(lives().data, "quick_num"),
                "user_virtual_amount", String.valueOf(viewer == null ? 0 : viewer.virtual_money)));
    }

    /** Sends num of a gift: its 金豆 leave the viewer (410007 when short) and become the anchor's 魅力豆. */
    private Reply giveGift(Call c) throws ApiException {
        User user = c.user();
        Lives lives = lives();
        JsonObject live = onAir(c, "live_id");
        JsonObject gift = lives.gift(c.num("gift_id", 0));
        if (gift == null) {
            throw ApiException.bad("礼物不存在");
        }
        int num = c.num("num", 1);
        if (num < 1) {
            throw ApiException.bad("请选择礼物数量");
        }
        int anchor = Json.num(live, "uid");
        if (anchor == user.uid) {
            throw ApiException.bad("不能给自己送礼物");
        }
        int amount = Json.num(gift, "price") * num;
        if (user.virtual_money < amount) {
            throw new ApiException(410007, "金豆不足，请先充值");
        }
        user.virtual_money -= amount;
        Lives.Gift g = new Lives.Gift();
        g.uid = user.uid;
        g.anchor_uid = anchor;
        g.live_id = Json.num(live, "id");
        g.gift_id = Json.num(gift, "id");
        g.num = num;
        g.amount = amount;
        g.add_time = Store.now();
        lives.giftLog.add(g);
        lives.addIntimacy(anchor, user.uid, "gift", amount);
        lives.push(live, Json.map("type", "Gift", "uid", user.uid, "nick", user.nickname, "text", Json.str(gift, "name"),
                "gift_id", g.gift_id, "num", num, "image", Json.str(gift, "image"), "avatar", user.avatar,
                "gift_sn", String.valueOf(Json.num(gift, "sn"))));
        return Reply.ok("赠送成功", Json.map("user_virtual_amount", String.valueOf(user.virtual_money)));
    }

    /** type 1 today's gifts, 2 all gifts, 3 intimacy: {list, user_ranking {index ("-" when absent), num}}. */
    private Reply ranking(Call c) {
        User viewer = c.viewer();
        int type = c.num("type", 1);
        List<Map<String, Object>> rows = lives().ranking(c.num("anchor_uid", 0), type, viewer);
        Map<String, Object> mine = Json.map("index", "-", "num", 0);
        for (Map<String, Object> row : rows) {
            if (viewer != null && row.get("uid").equals(viewer.uid)) {
                mine = Json.map("index", String.valueOf(row.get("index")), "num", row.get("num"));
            }
        }
        return Reply.ok(Json.map("list", rows, "user_ranking", mine));
    }

    /** The live's products on the shelf. */
    private Reply product(Call c) throws ApiException {
        Lives lives = lives();
        JsonObject live = lives.need(c.num("id", 0));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Lives.LiveProduct lp : lives.productsOf(Json.num(live, "id"))) {
            if (lp.is_release == 1) {
                rows.add(lives.productRow(lp));
            }
        }
        return Reply.ok(rows);
    }

    private static String packetName(int type) {
        return type == 0 ? "抢红包" : "分享红包";
    }

    /** The viewer's red packets taken in a live, newest first. */
    private Reply redPacketLog(Call c) throws ApiException {
        User user = c.user();
        Lives lives = lives();
        int liveId = c.num("live_id", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Lives.Receipt r : lives.receipts) {
            Lives.Packet p = lives.packet(r.packet_id);
            if (r.uid == user.uid && p != null && p.live_id == liveId) {
                rows.add(0, Json.map("add_time", r.add_time, "amount", Shop.yuan(r.amount), "type", p.type,
                        "type_name", packetName(p.type)));
            }
        }
        return Reply.ok(rows);
    }

    /**
     * Opens a red packet: a random part of what is left (the last part takes the rest) goes to
     * the viewer's balance. Amount 0 when none is left. A shared packet takes one of the viewer's
     * chances; a packet for followers needs the anchor followed.
     */
    private Reply redPacketReceive(Call c) throws ApiException {
        User user = c.user();
        Lives lives = lives();
        Lives.Packet p = lives.packet(c.num("send_id", 0));
        if (p == null || p.status != 1 || p.live_id != c.num("live_id", 0)) {
            throw ApiException.bad("红包不存在");
        }
        if (p.need_follow == 1 && !user.follows.contains(p.uid)) {
            throw ApiException.bad("关注主播后才能领取");
        }
        List<Lives.Receipt> taken = lives.receiptsOf(p.id);
        int given = 0;
        for (Lives.Receipt r : taken) {
            given += r.amount;
            if (p.type == 0 && r.uid == user.uid) {
                throw ApiException.bad("您已领取过该红包");
            }
        }
        if (p.type == 1 && lives.shareChances(p.live_id, user.uid) == 0) {
            throw ApiException.bad("分享直播间邀请好友可获得开红包机会");
        }
        int left = p.num - taken.size();
        int amount = 0;
        if (left > 0) {
            int rest = p.total - given;
            // Each part at least 1 cent; a random part takes up to twice the average of what is left.
            amount = left == 1 ? rest : 1 + random.nextInt(Math.max(1, (rest - left) * 2 / left));
        }
        if (amount > 0) {
            Lives.Receipt r = new Lives.Receipt();
            r.packet_id = p.id;
            r.uid = user.uid;
            r.amount = amount;
            r.add_time = Store.now();
            lives.receipts.add(r);
            Shop.addBalance(user, amount);
            Wallet.of(store).add(user.uid, Wallet.BALANCE, Shop.yuan(amount), true, "领取" + packetName(p.type), "");
        }
        return Reply.ok(amount > 0 ? "领取成功" : "来晚了，红包已被抢完", Json.map("amount", Shop.dbl(amount)));
    }

    /** type 1 subscribes to a trailer, 0 cancels. */
    private Reply subscribe(Call c) throws ApiException {
        User user = c.user();
        JsonObject live = lives().need(c.num("id", 0));
        if (Json.num(live, "status") != Lives.TRAILER) {
            throw ApiException.bad("直播已开始");
        }
        List<Integer> subscribers = Lives.uids(live, "subscribers");
        boolean on = c.num("type", 1) == 1;
        subscribers.remove(Integer.valueOf(user.uid));
        if (on) {
            subscribers.add(user.uid);
        }
        Lives.setUids(live, "subscribers", subscribers);
        return Reply.ok(on ? "预约成功" : "已取消预约");
    }

    /**
     * status 0 reports the current box's countdown done (it becomes ready), status 1 opens the
     * ready box: its 金豆 reward is credited and the next box's countdown starts.
     */
    private Reply treasureReceive(Call c) throws ApiException {
        User user = c.user();
        Lives lives = lives();
        JsonObject live = onAir(c, "id");
        List<JsonObject> boxes = Json.objects(Json.arr(lives.data, "treasures"));
        int[] state = lives.treasures.get(Json.num(live, "id") + ":" + user.uid);
        if (state == null || state[0] >= boxes.size()) {
            throw ApiException.bad("宝箱已全部领取");
        }
        JsonObject box = boxes.get(state[0]);
        if (Json.num(box, "treasure_id") != c.num("treasure_id", 0)) {
            throw ApiException.bad("请按顺序开启宝箱");
        }
        // Two seconds' grace for the app's own timer.
        boolean due = Shop.now() - state[1] + 2 >= Json.num(box, "time");
        if (!due && state[2] == 0) {
            throw ApiException.bad("宝箱倒计时未结束");
        }
        if (c.num("status", 0) == 0) {
            state[2] = 1;
            return Reply.ok("宝箱可以领取了");
        }
        int reward = Json.num(box, "reward");
        user.virtual_money += reward;
        Wallet.of(store).add(user.uid, Wallet.VIRTUAL, String.valueOf(reward), true, "直播间宝箱奖励", "");
        state[0]++;
        state[1] = Shop.now();
        state[2] = 0;
        return Reply.ok("恭喜获得" + Json.str(box, "name"), Json.map("reward", reward));
    }

    /** The card of a user tapped in a room (InfoBean); tags are an anchor's application tags. */
    private Reply userInfo(Call c) throws ApiException {
        User viewer = c.viewer();
        User u = store.user(c.num("uid", 0));
        if (u == null) {
            throw ApiException.bad("用户不存在");
        }
        Lives.Anchor anchor = lives().anchor(u.uid);
        return Reply.ok(Json.map("uid", u.uid, "nickname", u.nickname, "avatar", u.avatar, "signature", u.signature,
                "fans_num", lives().fans(u.uid), "follow_num", u.follows.size(), "is_follow", Lives.follows(viewer, u.uid),
                "tags", anchor == null ? new ArrayList<>() : anchor.tags));
    }

    /** The viewer's intimacy with an anchor and today's tasks (IntimacyAllBean). */
    private Reply intimacyTask(Call c) throws ApiException {
        User user = c.user();
        Lives lives = lives();
        int anchor = c.num("anchor_uid", 0);
        int value = lives.intimacyOf(anchor, user.uid);
        JsonObject level = lives.level(value);
        JsonObject next = null;
        for (JsonObject l : Json.objects(Json.arr(lives.data, "intimacy_levels"))) {
            if (next == null && Json.num(l, "num") > value) {
                next = l;
            }
        }
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (JsonObject t : Json.objects(Json.arr(lives.data, "intimacy_tasks"))) {
            int done = lives.daily.getOrDefault(Store.today() + ":" + anchor + ":" + user.uid + ":" + Json.str(t, "task"), 0);
            tasks.add(Json.map("title", Json.str(t, "title"), "icon", Json.str(t, "icon"), "num", Json.num(t, "num"),
                    "limit", Json.num(t, "limit"), "complete_num", done, "is_complete", done >= Json.num(t, "limit") ? 1 : 0));
        }
        return Reply.ok(Json.map("intimacy", Json.map("current_level_num", value,
                "current_level_max", next == null ? value : Json.num(next, "num"),
                "current_level_name", level == null ? "" : Json.str(level, "name"),
                "next_level_name", next == null ? "" : Json.str(next, "name")), "list", tasks));
    }

    /** Asks the anchor for a co-host call (type 1 voice, 2 video), within the anchor's call settings. */
    private Reply callInvite(Call c) throws ApiException {
        User user = c.user();
        Lives lives = lives();
        JsonObject live = onAir(c, "live_id");
        int anchor = Json.num(live, "uid");
        Lives.Anchor set = lives.anchorOrDefault(anchor);
        if (set.call_status == 0) {
            throw ApiException.bad("主播未开启连麦");
        }
        if (set.only_invite_call == 1) {
            throw ApiException.bad("主播仅接受邀请连麦");
        }
        if (set.only_fans_call == 1 && !user.follows.contains(anchor)) {
            throw ApiException.bad("关注主播后才能申请连麦");
        }
        for (Lives.Call call : lives.calls) {
            if (call.live_id == Json.num(live, "id") && call.uid == user.uid && call.status < 2) {
                throw ApiException.bad("您已在连麦中");
            }
        }
        int type = c.num("type", 1) == 2 ? 2 : 1;
        Lives.Call call = new Lives.Call();
        call.id = lives.newId();
        call.live_id = Json.num(live, "id");
        call.anchor_uid = anchor;
        call.uid = user.uid;
        call.type = type;
        call.add_time = Store.now();
        lives.calls.add(call);
        // The anchor's count of call requests goes up by one.
        lives.push(live, "CallNum", Json.map("num", 1, "type", 1));
        return Reply.ok("连麦申请已发送", Json.map("call_id", call.id));
    }

    /** Accepts the anchor's invitation: the call connects and the viewer gets a push address. */
    private Reply callAccept(Call c) throws ApiException {
        User user = c.user();
        Lives.Call call = lives().call(c.num("call_id", 0));
        if (call.uid != user.uid || !call.from_anchor) {
            throw ApiException.bad("无权操作该连麦");
        }
        if (call.status != 0) {
            throw ApiException.bad("连麦已结束");
        }
        call.status = 1;
        return Reply.ok("连麦成功", Json.map("call_id", call.id, "push_url", lives().callPush(call)));
    }

    /** Cancels (type 1) or hangs up (type 2) the viewer's call. */
    private Reply callFinish(Call c) throws ApiException {
        User user = c.user();
        Lives lives = lives();
        Lives.Call call = lives.call(c.num("call_id", 0));
        if (call.uid != user.uid) {
            throw ApiException.bad("无权操作该连麦");
        }
        if (call.status == 0 && !call.from_anchor) {
            // A request taken back before the anchor answered leaves the anchor's count.
            lives.push(lives.need(call.live_id), "CallNum", Json.map("num", 1, "type", 0));
        }
        call.status = 2;
        return Reply.ok(call.type == 2 ? "视频连麦已结束" : "语音连麦已结束");
    }
}
