package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Home page and content items (census §2): lists, detail with view log, likes, dislikes,
 * collections, comments, votes, quizzes, reading rewards, paid watching and WeChat moments cards.
 */
public class ContentApi {

    private final Store store;

    public ContentApi(Store store) {
        this.store = store;
    }

    public void register(Map<String, Handler> routes) {
        routes.put("/info/index", this::index);
        routes.put("/info/list", this::list);
        routes.put("/info/list/recommend", this::recommend);
        routes.put("/info/detail", this::detail);
        routes.put("/info/come_out", this::comeOut);
        routes.put("/info/like", c -> mark(c, "like"));
        routes.put("/info/dislike", c -> mark(c, "dislike"));
        routes.put("/info/collect", c -> mark(c, "collect"));
        routes.put("/info/comment", this::comment);
        routes.put("/info/comment/like", this::commentLike);
        routes.put("/info/comment/list", this::commentList);
        routes.put("/info/vote", this::vote);
        routes.put("/info/vote/join", this::voteJoin);
        routes.put("/info/question", this::question);
        routes.put("/info/answer", this::answer);
        routes.put("/info/reward/receive", this::rewardReceive);
        routes.put("/info/audio/background", this::audioBackground);
        routes.put("/share_wechat", this::shareWechat);
        routes.put("/user/pay_watch", this::payWatch);
    }

    private Info need(int id) throws ApiException {
        Info info = store.info(id);
        if (info == null) {
            throw ApiException.bad("内容不存在");
        }
        return info;
    }

    private int commentNum(int id) {
        int n = 0;
        for (Comment comment : store.comments) {
            n += comment.id == id ? 1 : 0;
        }
        return n;
    }

    private static int flag(List<Integer> uids, User viewer) {
        return viewer != null && uids.contains(viewer.uid) ? 1 : 0;
    }

    private static int follows(User viewer, int uid) {
        return viewer != null && viewer.follows.contains(uid) ? 1 : 0;
    }

    /** A list row; the cover is a list for articles and one address for the other types. */
    Map<String, Object> row(Info i, User viewer) {
        Object cover = i.type == Info.ARTICLE ? new ArrayList<>(i.cover.subList(0, Math.min(3, i.cover.size()))) : i.firstCover();
        return Json.map("info_id", i.id, "id", i.id, "type", i.type, "uid", i.uid, "title", i.title, "intro", i.intro,
                "cover", cover, "duration", i.duration, "create_time", i.create_time, "user", store.brief(i.uid),
                "view_num", i.view_num, "like_num", i.like_num, "comment_num", commentNum(i.id),
                "is_like", flag(i.likes, viewer), "is_follow", follows(viewer, i.uid));
    }

    /** Items of a type (0 any), newest first. */
    private List<Info> items(int type) {
        List<Info> list = new ArrayList<>();
        for (Info info : store.infos) {
            if (type == 0 || info.type == type) {
                list.add(info);
            }
        }
        list.sort(Comparator.comparing((Info i) -> i.create_time).thenComparing(i -> i.id).reversed());
        return list;
    }

    private Reply index(Call c) {
        User viewer = c.viewer();
        JsonObject home = Json.obj(store.config, "home");
        List<Info> audios = items(Info.AUDIO);
        audios.sort(Comparator.comparing((Info i) -> i.view_num).reversed());
        List<Map<String, Object>> audioList = new ArrayList<>();
        for (Info i : Json.page(audios, 1, Math.max(1, Json.num(home, "audio_num")))) {
            audioList.add(Json.map("id", i.id, "title", i.title, "cover", i.firstCover(), "view_num", i.view_num));
        }
        return Reply.ok(Json.map("banner", Json.arr(home, "banner"), "little_banner", Json.str(home, "little_banner"),
                "little_banner_type", Json.num(home, "little_banner_type"), "menu", Json.arr(home, "menu"),
                "audio_list", audioList, "msg_num", MessageApi.unread(store, viewer, 0)));
    }

    /** Items of a type, filtered by cate_id and keyword; paged when page is sent, else all. */
    private Reply list(Call c) {
        User viewer = c.viewer();
        int cate = c.num("cate_id", 0);
        String keyword = c.str("keyword");
        List<Info> found = new ArrayList<>();
        for (Info i : items(c.num("type", 0))) {
            if ((cate == 0 || i.cate_id == cate) && (keyword.isEmpty() || i.title.contains(keyword))) {
                found.add(i);
            }
        }
        if (c.has("page")) {
            found = Json.page(found, c.page(), c.limit());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Info i : found) {
            rows.add(row(i, viewer));
        }
        return Reply.ok(rows);
    }

    /** One page of each section: articles, short videos, videos and lives on now. */
    private Reply recommend(Call c) {
        User viewer = c.viewer();
        List<Map<String, Object>> articles = new ArrayList<>();
        for (Info i : Json.page(items(Info.ARTICLE), c.page(), c.limit())) {
            articles.add(row(i, viewer));
        }
        List<Map<String, Object>> shorts = new ArrayList<>();
        for (Info i : Json.page(items(Info.SMALL_VIDEO), c.page(), c.limit())) {
            shorts.add(Json.map("info_id", i.id, "title", i.title, "cover", i.firstCover()));
        }
        List<Map<String, Object>> videos = new ArrayList<>();
        for (Info i : Json.page(items(Info.VIDEO), c.page(), c.limit())) {
            videos.add(row(i, viewer));
        }
        List<JsonObject> onAir = new ArrayList<>();
        for (JsonObject room : Json.objects(Json.arr(store.seed("live").getAsJsonObject(), "rooms"))) {
            if (Json.num(room, "status") == 1) {
                onAir.add(room);
            }
        }
        List<Map<String, Object>> lives = new ArrayList<>();
        for (JsonObject room : Json.page(onAir, c.page(), c.limit())) {
            lives.add(Json.map("id", Json.num(room, "id"), "title", Json.str(room, "title"), "image", Json.str(room, "image"),
                    "view_num", Json.num(room, "view_num"), "like_num", Json.num(room, "like_num"),
                    "user", store.brief(Json.num(room, "uid"))));
        }
        return Reply.ok(Json.map("article", articles, "short_video", shorts, "video", videos, "live", lives));
    }

    /** A paid item is open to its author and to whoever paid. */
    private static boolean open(Info i, User viewer) {
        return i.charge_num == 0 || viewer != null && (viewer.uid == i.uid || i.paid.contains(viewer.uid));
    }

    /** The item as the app's ArticleDetailBean; opening it counts a view and starts a view log. */
    Map<String, Object> detailView(Info i, User viewer) {
        i.view_num++;
        int logId = store.viewLogs.size() + 1;
        store.viewLogs.add(Json.map("log_id", logId, "uid", viewer == null ? 0 : viewer.uid, "info_id", i.id,
                "in_time", Store.now(), "out_time", ""));
        List<Map<String, Object>> recommend = new ArrayList<>();
        for (Info other : items(i.type)) {
            if (other.id != i.id && recommend.size() < 4) {
                recommend.add(Json.map("info_id", other.id, "title", other.title,
                        "cover", new ArrayList<>(other.cover), "create_time", other.create_time,
                        "duration", other.duration, "user", store.brief(other.uid)));
            }
        }
        List<Map<String, Object>> stages = new ArrayList<>();
        if (viewer != null) {
            for (JsonElement time : Json.arr(Json.obj(store.config, "reward"), "stages")) {
                if (!i.claims.contains(viewer.uid + ":" + time.getAsInt())) {
                    stages.add(Json.map("time", time.getAsInt()));
                }
            }
        }
        boolean open = open(i, viewer);
        return Json.map("id", i.id, "uid", i.uid, "type", i.type, "cate_id", i.cate_id, "title", i.title,
                "cover", i.firstCover(), "content", i.content, "url", open ? i.url : i.trial_url,
                "duration", i.duration, "create_time", i.create_time, "user", store.brief(i.uid),
                "like_num", i.like_num, "comment_num", commentNum(i.id), "share_num", i.share_num,
                "charge_num", open ? 0 : i.charge_num, "is_like", flag(i.likes, viewer),
                "is_dislike", flag(i.dislikes, viewer), "is_collect", flag(i.collects, viewer),
                "is_follow", follows(viewer, i.uid), "log_id", logId, "question_id", i.question_id,
                "vote_id", i.vote_id, "reward_info", Json.map("reward", stages), "recommend", recommend);
    }

    private Reply detail(Call c) throws ApiException {
        return Reply.ok(detailView(need(c.num("id", 0)), c.viewer()));
    }

    private Reply comeOut(Call c) {
        for (Map<String, Object> log : store.viewLogs) {
            if (String.valueOf(log.get("log_id")).equals(c.str("log_id"))) {
                log.put("out_time", Store.now());
            }
        }
        return Reply.ok("ok");
    }

    /** Like, dislike or collect (type 1) and undo (type 0); a like and a dislike exclude each other. */
    private Reply mark(Call c, String what) throws ApiException {
        User user = c.user();
        Info i = need(c.num("id", 0));
        boolean on = c.num("type", 1) == 1;
        List<Integer> set = what.equals("like") ? i.likes : what.equals("dislike") ? i.dislikes : i.collects;
        Integer uid = user.uid;
        if (on && !set.contains(uid)) {
            set.add(uid);
            if (what.equals("like")) {
                i.like_num++;
                i.dislikes.remove(uid);
            } else if (what.equals("dislike") && i.likes.remove(uid)) {
                i.like_num--;
            }
            if (!what.equals("dislike") && i.uid != user.uid) {
                store.notify(i.uid, 3, Json.map("title", user.nickname + (what.equals("like") ? "赞了你的作品" : "收藏了你的作品"),
                        "desc", i.title, "image", i.firstCover(), "send_uid", user.uid,
                        "jump_params", Json.map("jump_type", 4, "type", i.type, "value", String.valueOf(i.id))));
            }
        } else if (!on && set.remove(uid) && what.equals("like")) {
            i.like_num--;
        }
        String done = what.equals("like") ? "点赞" : what.equals("dislike") ? "不喜欢" : "收藏";
        return Reply.ok(on ? done + "成功" : "已取消" + done);
    }

    private Map<String, Object> commentUser(int uid) {
        Map<String, Object> user = store.brief(uid);
        User u = store.user(uid);
        JsonObject level = Json.find(Json.arr(store.config, "levels"), "level", u == null ? 1 : u.level);
        user.put("level", level == null ? Json.map() : level);
        return user;
    }

    private Map<String, Object> replyView(Comment r) {
        return Json.map("comment_id", r.comment_id, "content", r.content, "create_time", r.create_time,
                "user", commentUser(r.uid));
    }

    Map<String, Object> commentView(Comment cm, User viewer) {
        List<Map<String, Object>> replies = new ArrayList<>();
        for (Comment r : store.comments) {
            if (r.parent == cm.comment_id) {
                replies.add(replyView(r));
            }
        }
        return Json.map("comment_id", cm.comment_id, "id", cm.id, "content", cm.content, "create_time", cm.create_time,
                "like_num", cm.like_num, "is_like", flag(cm.likes, viewer), "user", commentUser(cm.uid), "reply", replies);
    }

    private Comment findComment(int commentId) throws ApiException {
        for (Comment cm : store.comments) {
            if (cm.comment_id == commentId) {
                return cm;
            }
        }
        throw ApiException.bad("评论不存在");
    }

    /** A comment on an item, or with comment_id a reply to a comment (replies hang on the top comment). */
    private Reply comment(Call c) throws ApiException {
        User user = c.user();
        Info i = need(c.num("id", 0));
        String content = c.need("content", "请输入评论内容");
        Comment parent = null;
        if (c.num("comment_id", 0) > 0) {
            parent = findComment(c.num("comment_id", 0));
            if (parent.parent != 0) {
                parent = findComment(parent.parent);
            }
        }
        Comment cm = new Comment();
        for (Comment other : store.comments) {
            cm.comment_id = Math.max(cm.comment_id, other.comment_id);
        }
        cm.comment_id++;
        cm.id = i.id;
        cm.uid = user.uid;
        cm.parent = parent == null ? 0 : parent.comment_id;
        cm.content = content;
        cm.create_time = Store.now();
        store.comments.add(cm);
        int to = parent == null ? i.uid : parent.uid;
        if (to != user.uid) {
            store.notify(to, 4, Json.map("title", user.nickname + (parent == null ? "评论了你的作品" : "回复了你的评论"),
                    "desc", i.title, "image", i.firstCover(), "send_uid", user.uid, "comment", Json.map("content", content),
                    "jump_params", Json.map("jump_type", 4, "type", i.type, "value", String.valueOf(i.id))));
        }
        return Reply.ok("评论成功", parent == null ? commentView(cm, user) : replyView(cm));
    }

    private Reply commentLike(Call c) throws ApiException {
        User user = c.user();
        Comment cm = findComment(c.num("comment_id", 0));
        Integer uid = user.uid;
        if (c.num("type", 1) == 1) {
            if (!cm.likes.contains(uid)) {
                cm.likes.add(uid);
                cm.like_num++;
            }
            return Reply.ok("点赞成功");
        }
        if (cm.likes.remove(uid)) {
            cm.like_num--;
        }
        return Reply.ok("已取消点赞");
    }

    /** Top comments of an item, newest first, each with its replies. */
    private Reply commentList(Call c) throws ApiException {
        User viewer = c.viewer();
        Info i = need(c.num("id", 0));
        List<Comment> top = new ArrayList<>();
        for (Comment cm : store.comments) {
            if (cm.id == i.id && cm.parent == 0) {
                top.add(0, cm);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment cm : Json.page(top, c.page(), c.limit())) {
            rows.add(commentView(cm, viewer));
        }
        return Reply.ok(rows);
    }

    private JsonObject find(List<JsonObject> list, int id, String msg) throws ApiException {
        for (JsonObject o : list) {
            if (Json.num(o, "id") == id) {
                return o;
            }
        }
        throw ApiException.bad(msg);
    }

    private static int choice(JsonObject o, String key, User viewer) {
        JsonObject choices = Json.obj(o, key);
        return viewer != null && choices.has(String.valueOf(viewer.uid)) ? choices.get(String.valueOf(viewer.uid)).getAsInt() : 0;
    }

    /** The app's VoteBean: percentages (of 100, as text) show once the viewer voted or the vote ended. */
    private Map<String, Object> voteView(JsonObject v, User viewer) {
        int left = Json.num(v, "left_num");
        int right = Json.num(v, "right_num");
        int leftPercent = left + right == 0 ? 50 : (int) Math.round(left * 100.0 / (left + right));
        int chosen = choice(v, "choices", viewer);
        boolean ended = Json.str(v, "end_time").compareTo(Store.now()) < 0;
        return Json.map("id", Json.num(v, "id"), "title", Json.str(v, "title"), "end_time", Json.str(v, "end_time"),
                "join_num", left + right, "show_result", chosen > 0 || ended ? 1 : 0,
                "left_option", Json.str(v, "left_option"), "left_percent", String.valueOf(leftPercent),
                "right_option", Json.str(v, "right_option"), "right_percent", String.valueOf(100 - leftPercent),
                "choose_type", chosen);
    }

    private Reply vote(Call c) throws ApiException {
        return Reply.ok(voteView(find(store.votes, c.num("vote_id", 0), "投票不存在"), c.viewer()));
    }

    /** Votes 1 (left) or 2 (right), once per user, while the vote is open. */
    private Reply voteJoin(Call c) throws ApiException {
        User user = c.user();
        JsonObject v = find(store.votes, c.num("vote_id", 0), "投票不存在");
        int type = c.num("type", 0);
        if (type != 1 && type != 2) {
            throw ApiException.bad("请选择投票选项");
        }
        if (choice(v, "choices", user) > 0) {
            throw ApiException.bad("您已经投过票了");
        }
        if (Json.str(v, "end_time").compareTo(Store.now()) < 0) {
            throw ApiException.bad("投票已结束");
        }
        if (!v.has("choices")) {
            v.add("choices", new JsonObject());
        }
        v.getAsJsonObject("choices").addProperty(String.valueOf(user.uid), type);
        String key = type == 1 ? "left_num" : "right_num";
        v.addProperty(key, Json.num(v, key) + 1);
        return Reply.ok("投票成功", voteView(v, user));
    }

    /** The app's Question; the right answer shows once the viewer has answered. */
    private Map<String, Object> questionView(JsonObject q, User viewer) {
        int chosen = choice(q, "answers", viewer);
        int join = Json.num(q, "join_num");
        List<Map<String, Object>> options = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.arr(q, "option_list"))) {
            options.add(Json.map("index", Json.num(o, "index"), "option", Json.str(o, "option"), "text", Json.str(o, "text"),
                    "is_right", chosen > 0 && Json.num(o, "index") == Json.num(q, "answer") ? 1 : 0));
        }
        return Json.map("id", Json.num(q, "id"), "title", Json.str(q, "title"), "join_num", join,
                "right_num", Json.num(q, "right_num"),
                "right_percent", join == 0 ? 0 : Math.round(Json.num(q, "right_num") * 100f / join),
                "answer", chosen > 0 ? Json.num(q, "answer") : 0, "has_answer", chosen > 0 ? 1 : 0,
                "choose_index", chosen, "option_list", options);
    }

    private Reply question(Call c) throws ApiException {
        return Reply.ok(questionView(find(store.questions, c.num("id", 0), "题目不存在"), c.viewer()));
    }

    /** Credits coins within the day's limit; returns what was credited. */
    private int credit(User user, int amount) {
        if (!Store.today().equals(user.coin_day)) {
            user.coin_day = Store.today();
            user.coin_today = 0;
        }
        int given = Math.max(0, Math.min(amount, dayLimit() - user.coin_today));
        user.coin_today += given;
        user.integral += given;
        return given;
    }

    private int dayLimit() {
        return Json.num(Json.obj(store.config, "reward"), "day_limit");
    }

    /** Answers a quiz once (index is 1-based); a right answer earns coins. */
    private Reply answer(Call c) throws ApiException {
        User user = c.user();
        JsonObject q = find(store.questions, c.num("question_id", 0), "题目不存在");
        int index = c.num("index", 0);
        if (index < 1 || index > Json.arr(q, "option_list").size()) {
            throw ApiException.bad("请选择答案");
        }
        if (choice(q, "answers", user) > 0) {
            throw ApiException.bad("您已经答过这道题了");
        }
        if (!q.has("answers")) {
            q.add("answers", new JsonObject());
        }
        q.getAsJsonObject("answers").addProperty(String.valueOf(user.uid), index);
        q.addProperty("join_num", Json.num(q, "join_num") + 1);
        boolean right = index == Json.num(q, "answer");
        int amount = 0;
        if (right) {
            q.addProperty("right_num", Json.num(q, "right_num") + 1);
            amount = credit(user, Json.num(Json.obj(store.config, "reward"), "answer_amount"));
        }
        String rightOption = "";
        for (JsonObject o : Json.objects(Json.arr(q, "option_list"))) {
            if (Json.num(o, "index") == Json.num(q, "answer")) {
                rightOption = Json.str(o, "option");
            }
        }
        return Reply.ok(right ? "回答正确" : "回答错误", Json.map("result", right ? 1 : 0, "amount", amount,
                "pre_receive_num", String.valueOf(user.coin_today), "day_limit_num", String.valueOf(dayLimit()),
                "right_option", rightOption));
    }

    /** Takes the reward of one timer stage (time in seconds) of an item, once, within the day's limit. */
    private Reply rewardReceive(Call c) throws ApiException {
        User user = c.user();
        Info i = need(c.num("id", 0));
        int time = c.num("time", 0);
        JsonObject reward = Json.obj(store.config, "reward");
        boolean stage = false;
        for (JsonElement t : Json.arr(reward, "stages")) {
            stage |= t.getAsInt() == time;
        }
        if (!stage) {
            throw ApiException.bad("阅读时间不足");
        }
        String claim = user.uid + ":" + time;
        if (i.claims.contains(claim)) {
            throw ApiException.bad("奖励已领取");
        }
        int given = credit(user, Json.num(reward, "amount"));
        if (given == 0) {
            throw ApiException.bad("今日奖励已达上限");
        }
        i.claims.add(claim);
        return Reply.ok("领取成功", Json.map("amount", String.valueOf(given),
                "pre_receive_num", String.valueOf(user.coin_today), "day_limit_num", String.valueOf(dayLimit())));
    }

    private Reply audioBackground(Call c) {
        JsonObject backgrounds = Json.obj(store.config, "audio_backgrounds");
        String key = backgrounds.has(c.str("cate_id")) ? c.str("cate_id") : "default";
        return Reply.ok(Json.obj(backgrounds, key));
    }

    /** The card shared to WeChat moments for an item. */
    private Reply shareWechat(Call c) throws ApiException {
        Info i = need(c.num("id", 0));
        return Reply.ok(Json.map("title", i.title, "description", i.intro, "image", i.firstCover(),
                "url", store.url("/share/info/" + i.id)));
    }

    /**
     * Pays virtual money to watch: type 1 a paid video, type 2 a live's playback. Not enough money
     * gives status 410007; an item already paid for just gives its address again.
     */
    private Reply payWatch(Call c) throws ApiException {
        User user = c.user();
        int id = c.num("id", 0);
        if (c.num("type", 1) == 2) {
            JsonObject room = Json.find(Json.arr(store.seed("live").getAsJsonObject(), "rooms"), "id", id);
            if (room == null || Json.str(room, "back_url").isEmpty()) {
                throw ApiException.bad("回放不存在");
            }
            if (!room.has("paid")) {
                room.add("paid", new JsonArray());
            }
            JsonArray paid = room.getAsJsonArray("paid");
            boolean has = false;
            for (JsonElement e : paid) {
                has |= e.getAsInt() == user.uid;
            }
            if (!has && Json.num(room, "uid") != user.uid) {
                pay(user, Json.num(room, "playback_charge"));
                paid.add(user.uid);
            }
            return Reply.ok("支付成功", Json.map("url", Json.str(room, "back_url")));
        }
        Info i = need(id);
        if (!open(i, user)) {
            pay(user, i.charge_num);
            i.paid.add(user.uid);
        }
        return Reply.ok("支付成功", Json.map("url", i.url));
    }

    private static void pay(User user, int amount) throws ApiException {
        if (user.virtual_money < amount) {
            throw new ApiException(410007, "金豆不足，请先充值");
        }
        user.virtual_money -= amount;
    }
}
