package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

/**
 * Small videos (census §3), the content items of type 1: the feeds paged one video at a time
 * (recommend and following), a user's video homepage and works/collected/liked lists, search of
 * videos and users, publishing. Likes, collections, comments and follows go through ContentApi
 * and AccountApi.
 */
public class SmallVideoApi {

    private final Store store;
    private final ContentApi content;

    public SmallVideoApi(Store store) {
        this.store = store;
        this.content = new ContentApi(store);
    }

    public void register(Map<String, Handler> routes) {
        routes.put("/video/one", this::one);
        routes.put("/info/homepage", this::homepage);
        routes.put("/user/video/list", this::userList);
        routes.put("/video/search", this::search);
        routes.put("/video/add", this::add);
    }

    /** Small videos, newest first. */
    private List<Info> videos() {
        List<Info> list = new ArrayList<>();
        for (Info info : store.infos) {
            if (info.type == Info.SMALL_VIDEO) {
                list.add(info);
            }
        }
        list.sort(Comparator.comparing((Info i) -> i.create_time).thenComparing(i -> i.id).reversed());
        return list;
    }

    /** The user of the uid parameter, or the signed-in user when there is none. */
    private User owner(Call c) throws ApiException {
        User owner = c.has("uid") ? store.user(c.num("uid", 0)) : c.user();
        if (owner == null) {
            throw ApiException.bad("用户不存在");
        }
        return owner;
    }

    private int fansNum(int uid) {
        int n = 0;
        for (User other : store.users) {
            n += other.follows.contains(uid) ? 1 : 0;
        }
        return n;
    }

    /**
     * The page-th video of a feed (one per page) as the app's ArticleDetailBean: type 1 the
     * videos of the users the viewer follows, any other type all of them (the uid sent is the
     * author on screen and does not narrow the feed). Past the end the url is empty, which the
     * app reads as no more.
     */
    private Reply one(Call c) throws ApiException {
        List<Info> feed = videos();
        if (c.num("type", 0) == 1) {
            User user = c.user();
            feed.removeIf(i -> !user.follows.contains(i.uid));
        }
        List<Info> page = Json.page(feed, c.page(), 1);
        if (page.isEmpty()) {
            return Reply.ok("没有更多视频了", Json.map("url", ""));
        }
        return Reply.ok(content.detailView(page.get(0), c.viewer()));
    }

    /** A user's video homepage header: profile, counts and whether the viewer follows them. */
    private Reply homepage(Call c) throws ApiException {
        User viewer = c.viewer();
        User owner = owner(c);
        int collects = 0;
        int likes = 0;
        for (Info i : videos()) {
            collects += i.collects.contains(owner.uid) ? 1 : 0;
            likes += i.likes.contains(owner.uid) ? 1 : 0;
        }
        int lives = 0;
        for (JsonObject room : Json.objects(Json.arr(store.seed("live").getAsJsonObject(), "rooms"))) {
            lives += Json.num(room, "uid") == owner.uid ? 1 : 0;
        }
        boolean self = viewer != null && viewer.uid == owner.uid;
        return Reply.ok(Json.map("uid", owner.uid, "nickname", owner.nickname, "avatar", owner.avatar,
                "signature", owner.signature, "background_image", owner.background_image,
                "video_num", store.infoCount(owner.uid, Info.SMALL_VIDEO), "collect_num", collects,
                "like_num", likes, "fans_num", fansNum(owner.uid), "follow_num", owner.follows.size(),
                "live_num", lives, "is_self", self ? 1 : 0,
                "is_follow", viewer != null && viewer.follows.contains(owner.uid) ? 1 : 0));
    }

    /** A user's small videos by tab: type 1 works, 2 collected, 3 liked. */
    private Reply userList(Call c) throws ApiException {
        User viewer = c.viewer();
        User owner = owner(c);
        int type = c.num("type", 1);
        List<Info> found = new ArrayList<>();
        for (Info i : videos()) {
            if (type == 2 ? i.collects.contains(owner.uid) : type == 3 ? i.likes.contains(owner.uid) : i.uid == owner.uid) {
                found.add(i);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Info i : Json.page(found, c.page(), c.limit())) {
            rows.add(content.row(i, viewer));
        }
        return Reply.ok(rows);
    }

    /** Users whose nickname and small videos whose title hold the keyword, one page of each. */
    private Reply search(Call c) {
        User viewer = c.viewer();
        String keyword = c.str("keyword");
        List<User> users = new ArrayList<>();
        for (User u : store.users) {
            if (u.nickname.contains(keyword)) {
                users.add(u);
            }
        }
        List<Map<String, Object>> userRows = new ArrayList<>();
        for (User u : Json.page(users, c.page(), c.limit())) {
            userRows.add(Json.map("uid", u.uid, "nickname", u.nickname, "avatar", u.avatar, "fans_num", fansNum(u.uid),
                    "is_follow", viewer != null && viewer.follows.contains(u.uid) ? 1 : 0));
        }
        List<Info> videos = new ArrayList<>();
        for (Info i : videos()) {
            if (i.title.contains(keyword)) {
                videos.add(i);
            }
        }
        List<Map<String, Object>> videoRows = new ArrayList<>();
        for (Info i : Json.page(videos, c.page(), c.limit())) {
            videoRows.add(content.row(i, viewer));
        }
        return Reply.ok(Json.map("user", userRows, "video", videoRows));
    }

    /**
     * Publishes an uploaded video (url from /video/upload) as the user's small video, first in
     * the feed and their works. The same url sent again (a retried POST) adds nothing.
     */
    private Reply add(Call c) throws ApiException {
        User user = c.user();
        String title = c.need("title", "请输入视频标题");
        String url = c.need("url", "请先上传视频");
        for (Info i : store.infos) {
            if (i.type == Info.SMALL_VIDEO && i.uid == user.uid && i.url.equals(url)) {
                return Reply.ok("发布成功");
            }
        }
        Info info = new Info();
        for (Info other : store.infos) {
            info.id = Math.max(info.id, other.id);
        }
        info.id++;
        info.type = Info.SMALL_VIDEO;
        info.uid = user.uid;
        info.title = title;
        info.url = url;
        info.cover.add(Json.str(store.seed("video").getAsJsonObject(), "cover"));
        info.create_time = Store.now();
        store.infos.add(info);
        return Reply.ok("发布成功");
    }
}
