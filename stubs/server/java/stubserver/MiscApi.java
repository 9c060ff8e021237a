package stubserver;

import java.util.Map;

import com.google.gson.JsonObject;

/**
 * Configuration and odds and ends (census §9): version and start image, about, agreements,
 * rules, share cards and posters, report and feedback, and the two uploads.
 */
public class MiscApi {

    private final Store store;

    public MiscApi(Store store) {
        this.store = store;
    }

    public void register(Map<String, Handler> routes) {
        routes.put("/version", c -> Reply.ok(Json.obj(store.config, "version")));
        routes.put("/about_us", c -> Reply.ok(Json.obj(store.config, "about")));
        routes.put("/agreement", this::agreement);
        routes.put("/rule_explain", this::rule);
        routes.put("/share_info", this::shareInfo);
        routes.put("/share_img", this::shareImg);
        routes.put("/report/reason", c -> Reply.ok(Json.arr(store.config, "report_reasons")));
        routes.put("/user/report", this::report);
        routes.put("/user/feedback/problem", c -> Reply.ok(Json.arr(store.config, "feedback_problems")));
        routes.put("/user/feedback", this::feedback);
        routes.put("/upload/image", this::uploadImage);
        routes.put("/video/upload", this::uploadVideo);
        routes.put("/test", c -> Reply.ok("ok"));
    }

    /** An agreement's HTML by type (user, pay, anchor, integral); any other type is the privacy policy. */
    private Reply agreement(Call c) {
        JsonObject agreements = Json.obj(store.config, "agreements");
        String type = agreements.has(c.str("type")) ? c.str("type") : "privacy";
        return Reply.ok(Json.map("type", type, "link_type", "html", "value", Json.str(agreements, type)));
    }

    /** A rule text by type (withdrawal, spread, sign, live), with its banner image. */
    private Reply rule(Call c) throws ApiException {
        JsonObject rules = Json.obj(store.config, "rules");
        if (!rules.has(c.str("type"))) {
            throw ApiException.bad("未知的规则类型");
        }
        JsonObject rule = Json.obj(rules, c.str("type"));
        return Reply.ok(Json.map("rule", Json.str(rule, "rule"), "banner", Json.str(rule, "banner")));
    }

    /**
     * The card shared to a WeChat mini program: type 6 content, 7 invite (the viewer's code),
     * 2 goods, 1 bargain and 4 group buy (of a goods id), 5 live or trailer. Anything not found
     * gets the general card of config.share.
     */
    private Reply shareInfo(Call c) {
        JsonObject share = Json.obj(store.config, "share");
        String title = Json.str(share, "title");
        String description = Json.str(share, "description");
        String image = Json.str(share, "image");
        String path = "pages/index/index";
        int id = c.num("id", 0);
        switch (c.num("type", 0)) {
            case 6:
                Info info = store.info(id);
                if (info != null) {
                    title = info.title;
                    description = info.intro;
                    image = info.cover.isEmpty() ? image : info.cover.get(0);
                    path = "pages/info/detail?id=" + id;
                }
                break;
            case 7:
                User user = c.viewer();
                if (user != null) {
                    title = user.nickname + Json.str(share, "invite_title");
                    path = "pages/index/index?sn=" + user.sn;
                }
                break;
            case 1:
            case 2:
            case 4:
                JsonObject goods = Json.find(store.seed("goods").getAsJsonArray(), "id", id);
                if (goods != null) {
                    title = Json.str(goods, "title");
                    description = Json.str(goods, "info");
                    image = Json.str(goods, "image");
                    path = "pages/goods/detail?id=" + id + "&join_id=" + c.num("join_id", 0);
                }
                break;
            case 5:
                JsonObject live = Json.find(Json.arr(store.seed("live").getAsJsonObject(), "rooms"), "id", id);
                if (live != null) {
                    title = Json.str(live, "title");
                    description = Json.str(live, "introduce");
                    image = Json.str(live, "image");
                    path = "pages/live/room?id=" + id;
                }
                break;
            default:
                break;
        }
        return Reply.ok(Json.map("title", title, "description", description, "image", image, "path", path,
                "webpageUrl", store.url("/share/" + path), "userName", Json.str(share, "userName"),
                "miniprogramType", Json.num(share, "miniprogramType")));
    }

    /** The poster image shared as a picture. */
    private Reply shareImg(Call c) {
        return Reply.ok(Json.map("image", Json.str(Json.obj(store.config, "share"), "poster")));
    }

    private Reply report(Call c) throws ApiException {
        User user = c.user();
        String reportId = c.need("report_id", "缺少举报对象");
        String reason = c.str("reason");
        if (reason.isEmpty() || reason.equals("[]")) {
            throw ApiException.bad("请选择举报原因");
        }
        store.reports.add(Json.map("uid", user.uid, "report_id", reportId, "type", c.str("type"),
                "reason", reason, "remark", c.str("remark"), "image", c.str("image"), "create_time", Store.now()));
        return Reply.ok("举报成功");
    }

    private Reply feedback(Call c) throws ApiException {
        User user = c.user();
        String type = c.need("type", "请选择问题类别");
        String content = c.need("content", "请输入意见反馈内容");
        store.feedbacks.add(Json.map("uid", user.uid, "type", type, "content", content,
                "image", c.str("image"), "create_time", Store.now()));
        return Reply.ok("感谢您的反馈");
    }

    /** Keeps an image sent as the file part "file": {name, url}. */
    private Reply uploadImage(Call c) throws ApiException {
        c.user();
        Multipart.Part file = c.files.get("file");
        if (file == null || file.bytes.length == 0) {
            throw ApiException.bad("请选择图片");
        }
        String url = store.saveUpload(file, "jpg");
        return Reply.ok("上传成功", Json.map("name", url.substring(store.url("/media/").length()), "url", url));
    }

    /** Keeps a video sent as the file part "file": {url}. */
    private Reply uploadVideo(Call c) throws ApiException {
        c.user();
        Multipart.Part file = c.files.get("file");
        if (file == null || file.bytes.length == 0) {
            throw ApiException.bad("请选择视频");
        }
        return Reply.ok("上传成功", Json.map("url", store.saveUpload(file, "mp4")));
    }
}
