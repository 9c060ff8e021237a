package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.StandInIMServer;

/**
 * The live streaming state (census §5), shared by LiveApi and AnchorApi and kept per Store. The
 * lives themselves are the objects of live.json "rooms", the same ones ContentApi and MiscApi
 * read: {id, uid, title, image, introduce, status (0 trailer, 1 on air, 2 ended), room_id (the
 * anchor's IM group), sn, horizontal, password, push_url, pull_url, back_url, trial_url,
 * playback_charge, paid [uids], start_time, end_time, view_num, like_num, share_num,
 * product_click_num, is_hidden, notice, subscribers [uids]}. Around them: anchor applications,
 * room managers, muted users, live products, the gift log, red packets, co-host calls, treasure
 * boxes and fans' intimacy.
 */
public class Lives {

    private static final Map<Store, Lives> LIVES = Collections.synchronizedMap(new WeakHashMap<>());

    static final int TRAILER = 0;
    static final int ON_AIR = 1;
    static final int ENDED = 2;

    /** An anchor application; status 1 under review, 2 approved, 3 refused. */
    public static class Anchor {
        public int uid;
        public int status;
        public List<String> tags = new ArrayList<>();
        public String reason = "";
        public String remark = "";
        public String add_time = "";
        public int call_status;
        public int only_fans_call;
        public int only_invite_call;
    }

    public static class Manager {
        public int anchor_uid;
        public int uid;
        public String add_time = "";
    }

    /** A user muted in a room until end_sec (unix seconds). */
    public static class Mute {
        public int room_id;
        public int uid;
        public int end_sec;
    }

    /** A product added to a live; activity_type "0" plain, else the shop activity it is sold in. */
    public static class LiveProduct {
        public int id;
        public int live_id;
        public int product_id;
        public int activity_id;
        public String activity_type = "0";
        public int is_release;
        public String push_time = "";
    }

    /** A gift sent in a live; amount is the 金豆 it cost (price times num). */
    public static class Gift {
        public int uid;
        public int anchor_uid;
        public int live_id;
        public int gift_id;
        public int num;
        public int amount;
        public String add_time = "";
    }

    /**
     * A red packet: type 0 to grab, 1 shared; status 0 waiting for its payment, 1 out. total in
     * cents, shared out in num parts.
     */
    public static class Packet {
        public int id;
        public int live_id;
        public int uid;
        public int type;
        public int num;
        public int total;
        public int need_follow;
        public int status;
        public int order_id;
        public String add_time = "";
    }

    public static class Receipt {
        public int packet_id;
        public int uid;
        public int amount;
        public String add_time = "";
    }

    /** A co-host call: type 1 voice, 2 video; status 0 asked, 1 connected, 2 over. */
    public static class Call {
        public int id;
        public int live_id;
        public int anchor_uid;
        public int uid;
        public int type;
        public boolean from_anchor;
        public int status;
        public String add_time = "";
    }

    final Store store;
    final JsonObject data;
    /** live.json rooms, shared with the other areas; new lives are added to it. */
    final JsonArray rooms;
    final List<JsonObject> gifts;
    final List<Anchor> anchors;
    final List<Manager> managers;
    final List<Mute> mutes = new ArrayList<>();
    final List<LiveProduct> products = new ArrayList<>();
    final List<Gift> giftLog;
    final List<Packet> packets = new ArrayList<>();
    final List<Receipt> receipts = new ArrayList<>();
    final List<Call> calls = new ArrayList<>();
    /** Treasure progress per "live:uid": {box index, second its countdown started, 1 when ready}. */
    final Map<String, int[]> treasures = new HashMap<>();
    /** Intimacy per "anchor:uid". */
    final Map<String, Integer> intimacy = new HashMap<>();
    /** Intimacy earned per "day:anchor:uid:task", against the task's daily limit. */
    final Map<String, Integer> daily = new HashMap<>();
    /** Who has entered which live, as "live:uid" or "live:g<im id>", counted once. */
    final Set<String> entered = new HashSet<>();
    /** Users brought into a live by a sharer, per "live:sharer". */
    final Map<String, Set<Integer>> invites = new HashMap<>();
    private int nextId = 100;

    private Lives(Store store) {
        this.store = store;
        JsonElement seed = store.seed("live");
        data = seed.isJsonObject() ? seed.getAsJsonObject() : new JsonObject();
        if (!data.has("rooms")) {
            data.add("rooms", new JsonArray());
        }
        rooms = data.getAsJsonArray("rooms");
        for (JsonObject live : Json.objects(rooms)) {
            nextId = Math.max(nextId, Json.num(live, "id"));
            // A seeded live on air has been on air since the server started.
            if (Json.num(live, "status") == ON_AIR) {
                live.addProperty("start_time", Store.now());
            }
        }
        gifts = Json.objects(store.seed("gifts").getAsJsonArray());
        anchors = list("anchors", Anchor.class);
        JsonObject call = Json.obj(data, "call_default");
        for (Anchor a : anchors) {
            a.call_status = Json.num(call, "call_status");
            a.only_fans_call = Json.num(call, "only_fans_call");
            a.only_invite_call = Json.num(call, "only_invite_call");
        }
        managers = list("managers", Manager.class);
        for (JsonObject p : Json.objects(Json.arr(data, "products"))) {
            LiveProduct lp = new LiveProduct();
            lp.id = newId();
            lp.live_id = Json.num(p, "live_id");
            lp.product_id = Json.num(p, "product_id");
            lp.is_release = Json.num(p, "is_release");
            products.add(lp);
        }
        giftLog = list("gift_log", Gift.class);
        for (Gift g : giftLog) {
            JsonObject gift = gift(g.gift_id);
            g.amount = gift == null ? 0 : Json.num(gift, "price") * g.num;
            String key = g.anchor_uid + ":" + g.uid;
            intimacy.put(key, intimacy.getOrDefault(key, 0) + g.amount);
        }
    }

    /** The live state of a server, made on first use. */
    public static Lives of(Store store) {
        synchronized (LIVES) {
            return LIVES.computeIfAbsent(store, Lives::new);
        }
    }

    private <T> List<T> list(String key, Class<T> type) {
        List<T> list = store.gson.fromJson(Json.arr(data, key), TypeToken.getParameterized(List.class, type).getType());
        return list == null ? new ArrayList<>() : list;
    }

    int newId() {
        return ++nextId;
    }

    // ---- lives ----

    List<JsonObject> lives() {
        return Json.objects(rooms);
    }

    JsonObject live(int id) {
        return Json.find(rooms, "id", id);
    }

    JsonObject need(int id) throws ApiException {
        JsonObject live = live(id);
        if (live == null) {
            throw ApiException.bad("直播不存在");
        }
        return live;
    }

    /** A live of the signed-in anchor. */
    JsonObject own(int id, User user) throws ApiException {
        JsonObject live = need(id);
        if (Json.num(live, "uid") != user.uid) {
            throw ApiException.bad("无权操作该直播");
        }
        return live;
    }

    /**
     * A group system message to the live's IM group (e.g. {type: "LiveEnd", ...}), as the backend
     * sends it through the IM service; it reaches the IM stand-in when the app runs in this
     * process, as in the tests.
     */
    void push(JsonObject live, Map<String, Object> message) {
        StandInIMServer.groupSystemMessage(String.valueOf(Json.num(live, "room_id")), store.gson.toJson(message));
    }

    /** A custom message of a kind (desc, e.g. "CallNum") to the live's IM group, as push sends. */
    void push(JsonObject live, String desc, Map<String, Object> message) {
        StandInIMServer.groupCustomMessage(String.valueOf(Json.num(live, "room_id")), desc, store.gson.toJson(message));
    }

    /** A viewer's notice to the live's group (EnterRoom, Follow): {type, level, level_name, nick, text}. */
    void pushNotice(JsonObject live, String type, User viewer, String text) {
        Map<String, Object> intimacy = intimacyView(Json.num(live, "uid"), viewer.uid);
        push(live, Json.map("type", type, "level", intimacy.get("level"), "level_name", intimacy.get("level_name"),
                "nick", viewer.nickname, "text", text));
    }

    static void add(JsonObject live, String key, int by) {
        live.addProperty(key, Json.num(live, key) + by);
    }

    /** The uids of a live's array (paid, subscribers). */
    static List<Integer> uids(JsonObject live, String key) {
        List<Integer> list = new ArrayList<>();
        for (JsonElement e : Json.arr(live, key)) {
            list.add(e.getAsInt());
        }
        return list;
    }

    static void setUids(JsonObject live, String key, List<Integer> uids) {
        JsonArray array = new JsonArray();
        for (int uid : uids) {
            array.add(uid);
        }
        live.add(key, array);
    }

    /** A playback the viewer may watch in full: free, their own, or paid for. */
    static boolean open(JsonObject live, User viewer) {
        return Json.num(live, "playback_charge") == 0
                || viewer != null && (Json.num(live, "uid") == viewer.uid || uids(live, "paid").contains(viewer.uid));
    }

    /** The IM group of an anchor's room. */
    static int roomId(int uid) {
        return 600000 + uid;
    }

    /** Seconds the live was (or has been) on air. */
    static int duration(JsonObject live) {
        int start = Shop.seconds(Json.str(live, "start_time"));
        int end = Json.str(live, "end_time").isEmpty() ? Shop.now() : Shop.seconds(Json.str(live, "end_time"));
        return Json.num(live, "status") == TRAILER || start == 0 ? 0 : Math.max(0, end - start);
    }

    static String clock(int seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** A start time as the app sends it (unix seconds, or "0" for now) or as a date text. */
    static String startTime(String value) {
        if (value.matches("\\d+")) {
            long sec = Long.parseLong(value);
            return sec == 0 ? Store.now() : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sec * 1000));
        }
        return Shop.seconds(value) > 0 ? value : "";
    }

    /** A row's short start time, e.g. "05-10 19:00". */
    static String shortTime(JsonObject live) {
        String t = Json.str(live, "start_time");
        return t.length() >= 16 ? t.substring(5, 16) : t;
    }

    // ---- people ----

    Anchor anchor(int uid) {
        for (Anchor a : anchors) {
            if (a.uid == uid) {
                return a;
            }
        }
        return null;
    }

    /** An approved anchor's call settings and tags; defaults for one without an application. */
    Anchor anchorOrDefault(int uid) {
        Anchor a = anchor(uid);
        if (a == null) {
            a = new Anchor();
            a.uid = uid;
            JsonObject call = Json.obj(data, "call_default");
            a.call_status = Json.num(call, "call_status");
            a.only_fans_call = Json.num(call, "only_fans_call");
            a.only_invite_call = Json.num(call, "only_invite_call");
            anchors.add(a);
        }
        return a;
    }

    boolean isManager(int anchorUid, int uid) {
        for (Manager m : managers) {
            if (m.anchor_uid == anchorUid && m.uid == uid) {
                return true;
            }
        }
        return false;
    }

    /** The live's anchor, or a manager of that anchor's room. */
    void checkManage(JsonObject live, User user) throws ApiException {
        int anchor = Json.num(live, "uid");
        if (anchor != user.uid && !isManager(anchor, user.uid)) {
            throw ApiException.bad("无权操作该直播间");
        }
    }

    static int follows(User viewer, int uid) {
        return viewer != null && viewer.follows.contains(uid) ? 1 : 0;
    }

    /** {uid, nickname, avatar, is_follow} as the viewer sees it. */
    Map<String, Object> person(int uid, User viewer) {
        Map<String, Object> p = store.brief(uid);
        p.put("is_follow", follows(viewer, uid));
        return p;
    }

    int fans(int uid) {
        int n = 0;
        for (User u : store.users) {
            n += u.follows.contains(uid) ? 1 : 0;
        }
        return n;
    }

    // ---- gifts and intimacy ----

    JsonObject gift(int id) {
        for (JsonObject g : gifts) {
            if (Json.num(g, "id") == id) {
                return g;
            }
        }
        return null;
    }

    /** Gift income (魅力豆) an anchor has received in all. */
    int giftIncome(int anchorUid) {
        int n = 0;
        for (Gift g : giftLog) {
            n += g.anchor_uid == anchorUid ? g.amount : 0;
        }
        return n;
    }

    int intimacyOf(int anchorUid, int uid) {
        return intimacy.getOrDefault(anchorUid + ":" + uid, 0);
    }

    /** Adds intimacy for a task within its daily limit (intimacy_tasks); returns what was added. */
    int addIntimacy(int anchorUid, int uid, String task, int times) {
        JsonObject t = task(task);
        if (t == null || anchorUid == uid) {
            return 0;
        }
        String key = Store.today() + ":" + anchorUid + ":" + uid + ":" + task;
        int done = daily.getOrDefault(key, 0);
        int add = Math.max(0, Math.min(times, Json.num(t, "limit") - done));
        daily.put(key, done + add);
        intimacy.put(anchorUid + ":" + uid, intimacyOf(anchorUid, uid) + add * Json.num(t, "num"));
        return add;
    }

    JsonObject task(String task) {
        for (JsonObject t : Json.objects(Json.arr(data, "intimacy_tasks"))) {
            if (Json.str(t, "task").equals(task)) {
                return t;
            }
        }
        return null;
    }

    /** The level row (intimacy_levels) a value reaches; null below the first. */
    JsonObject level(int value) {
        JsonObject reached = null;
        for (JsonObject l : Json.objects(Json.arr(data, "intimacy_levels"))) {
            if (value >= Json.num(l, "num")) {
                reached = l;
            }
        }
        return reached;
    }

    /** {level, level_name, num} of a fan towards an anchor. */
    Map<String, Object> intimacyView(int anchorUid, int uid) {
        int value = intimacyOf(anchorUid, uid);
        JsonObject l = level(value);
        return Json.map("level", l == null ? 0 : Json.num(l, "level"), "level_name", l == null ? "" : Json.str(l, "name"),
                "num", value);
    }

    /**
     * Fans of an anchor ranked: type 1 by today's gifts, 2 by all gifts, 3 by intimacy. Rows
     * {index, num, uid, user {uid, nickname, avatar, is_follow, intimacy}}, best first.
     */
    List<Map<String, Object>> ranking(int anchorUid, int type, User viewer) {
        Map<Integer, Integer> sums = new HashMap<>();
        if (type == 3) {
            String prefix = anchorUid + ":";
            for (Map.Entry<String, Integer> e : intimacy.entrySet()) {
                if (e.getKey().startsWith(prefix) && e.getValue() > 0) {
                    sums.put(Integer.parseInt(e.getKey().substring(prefix.length())), e.getValue());
                }
            }
        } else {
            String today = Store.today();
            for (Gift g : giftLog) {
                if (g.anchor_uid == anchorUid && (type != 1 || g.add_time.startsWith(today))) {
                    sums.put(g.uid, sums.getOrDefault(g.uid, 0) + g.amount);
                }
            }
        }
        List<Map.Entry<Integer, Integer>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort((a, b) -> b.getValue().equals(a.getValue()) ? a.getKey() - b.getKey() : b.getValue() - a.getValue());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : sorted) {
            Map<String, Object> user = person(e.getKey(), viewer);
            user.put("intimacy", intimacyView(anchorUid, e.getKey()));
            rows.add(Json.map("index", rows.size() + 1, "num", e.getValue(), "uid", e.getKey(), "user", user));
        }
        return rows;
    }

    // ---- products ----

    List<LiveProduct> productsOf(int liveId) {
        List<LiveProduct> list = new ArrayList<>();
        for (LiveProduct lp : products) {
            if (lp.live_id == liveId) {
                list.add(lp);
            }
        }
        return list;
    }

    LiveProduct liveProduct(int liveId, int id) throws ApiException {
        for (LiveProduct lp : products) {
            if (lp.live_id == liveId && lp.id == id) {
                return lp;
            }
        }
        throw ApiException.bad("直播商品不存在");
    }

    /** Replaces a live's products with a JSON array [{product_id, activity_id, activity_type}]. */
    void setProducts(int liveId, String json) throws ApiException {
        List<LiveProduct> chosen = new ArrayList<>();
        if (!json.trim().isEmpty()) {
            JsonArray array;
            try {
                array = JsonParser.parseString(json).getAsJsonArray();
            } catch (RuntimeException e) {
                throw ApiException.bad("商品数据格式错误");
            }
            for (JsonObject p : Json.objects(array)) {
                int productId = Json.num(p, "product_id");
                Shop.of(store).onSale(productId);
                LiveProduct lp = null;
                for (LiveProduct old : productsOf(liveId)) {
                    lp = old.product_id == productId ? old : lp;
                }
                if (lp == null) {
                    lp = new LiveProduct();
                    lp.id = newId();
                    lp.live_id = liveId;
                    lp.product_id = productId;
                }
                lp.activity_id = Json.num(p, "activity_id");
                lp.activity_type = Json.str(p, "activity_type").isEmpty() ? "0" : Json.str(p, "activity_type");
                chosen.add(lp);
            }
        }
        products.removeIf(lp -> lp.live_id == liveId);
        products.addAll(chosen);
    }

    /**
     * A product row of a live, for both reply beans the app parses it into: id and product_id
     * the goods id, live_product_id the row, with price, stock, sales, percent, share_profit,
     * activity {id, type}, is_release.
     */
    Map<String, Object> productRow(LiveProduct lp) {
        Shop.Product p = Shop.of(store).product(lp.product_id);
        Map<String, Object> row = catalogRow(p);
        row.put("live_product_id", lp.id);
        row.put("activity", Json.map("id", lp.activity_id, "type", lp.activity_type));
        row.put("is_release", lp.is_release);
        row.put("is_choose", 1);
        return row;
    }

    /** A goods row of the catalog (products/choose), activity {0, "0"}. */
    static Map<String, Object> catalogRow(Shop.Product p) {
        if (p == null) {
            return Json.map("id", 0, "product_id", 0, "title", "", "image", "", "price", "0.00", "del_price", "0.00",
                    "integral", 0, "stock", 0, "sales", 0, "percent", 0, "share_profit", 0, "tag", "",
                    "activity", Json.map("id", 0, "type", "0"), "is_choose", 0);
        }
        int stock = p.stock();
        String tag = p.is_hot == 1 ? "hot" : p.is_best == 1 ? "best" : p.is_good == 1 ? "good" : p.is_new == 1 ? "new" : "";
        return Json.map("id", p.id, "product_id", p.id, "title", p.title, "image", p.image,
                "price", Shop.yuan(p.price()), "del_price", p.del_price, "integral", p.integral(), "stock", stock,
                "sales", p.sales, "percent", p.sales + stock == 0 ? 0 : p.sales * 100 / (p.sales + stock),
                "share_profit", Shop.dbl(Shop.cents(p.share_profit)), "tag", tag,
                "activity", Json.map("id", 0, "type", "0"), "is_choose", 0);
    }

    /**
     * What a live sold, from the shop's paid orders placed in it: per goods id {num, amount
     * (cents), rebate (cents: the goods' share profit per unit)}.
     */
    Map<Integer, int[]> sales(int liveId) {
        return sales(liveId, false);
    }

    /** As sales(liveId); unreceived keeps only orders paid and not yet received (status 1). */
    Map<Integer, int[]> sales(int liveId, boolean unreceived) {
        Shop shop = Shop.of(store);
        Map<Integer, int[]> sales = new HashMap<>();
        for (Shop.Order o : shop.orders) {
            if (o.live_id != liveId || o.status < 1 || unreceived && o.status != 1) {
                continue;
            }
            for (Shop.OrderItem item : o.items) {
                Shop.Product p = shop.product(item.product_id);
                int[] s = sales.computeIfAbsent(item.product_id, k -> new int[3]);
                s[0] += item.num;
                s[1] += item.pay_cash + item.pay_balance;
                s[2] += (p == null ? 0 : Shop.cents(p.share_profit)) * item.num;
            }
        }
        return sales;
    }

    /** {sale_num, sale_amount, sale_rebate} of a live in all. */
    Map<String, Object> saleTotals(int liveId) {
        int num = 0;
        int amount = 0;
        int rebate = 0;
        for (int[] s : sales(liveId).values()) {
            num += s[0];
            amount += s[1];
            rebate += s[2];
        }
        return Json.map("sale_num", num, "sale_amount", Shop.yuan(amount), "sale_rebate", Shop.yuan(rebate));
    }

    /** 金豆 the live's playback has earned (viewers who paid times its price). */
    static int backAmount(JsonObject live) {
        return uids(live, "paid").size() * Json.num(live, "playback_charge");
    }

    /** Gift 金豆 received in a live. */
    int giftAmount(int liveId) {
        int n = 0;
        for (Gift g : giftLog) {
            n += g.live_id == liveId ? g.amount : 0;
        }
        return n;
    }

    // ---- red packets and calls ----

    Packet packet(int id) {
        for (Packet p : packets) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    List<Receipt> receiptsOf(int packetId) {
        List<Receipt> list = new ArrayList<>();
        for (Receipt r : receipts) {
            if (r.packet_id == packetId) {
                list.add(r);
            }
        }
        return list;
    }

    /** The live's latest shared red packet that still has parts, or null. */
    Packet sharePacket(int liveId) {
        Packet found = null;
        for (Packet p : packets) {
            if (p.live_id == liveId && p.type == 1 && p.status == 1 && receiptsOf(p.id).size() < p.num) {
                found = p;
            }
        }
        return found;
    }

    /** A viewer's chances at a live's shared packets: one, plus one per person they brought in, less those used. */
    int shareChances(int liveId, int uid) {
        int used = 0;
        for (Receipt r : receipts) {
            Packet p = packet(r.packet_id);
            used += r.uid == uid && p != null && p.live_id == liveId && p.type == 1 ? 1 : 0;
        }
        return Math.max(0, 1 + invites.getOrDefault(liveId + ":" + uid, Collections.emptySet()).size() - used);
    }

    Call call(int id) throws ApiException {
        for (Call c : calls) {
            if (c.id == id) {
                return c;
            }
        }
        throw ApiException.bad("连麦不存在");
    }

    String callPush(Call c) {
        return store.url("/live/push/call-" + c.id);
    }

    String callPull(Call c) {
        return store.url("/media/clip.mp4");
    }

    /** Ends a live's calls that are asked or connected. */
    void endCalls(int liveId) {
        for (Call c : calls) {
            if (c.live_id == liveId && c.status < 2) {
                c.status = 2;
            }
        }
    }
}
