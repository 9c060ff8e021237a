package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

/**
 * The user's messages (census §7): categories with unread counts (the first three are the
 * header rows of the app's message screen), the messages of a category, clearing unread.
 */
public class MessageApi {

    private final Store store;

    public MessageApi(Store store) {
        this.store = store;
    }

    public void register(Map<String, Handler> routes) {
        routes.put("/user/msg/index", this::index);
        routes.put("/user/msg/list", this::list);
        routes.put("/user/msg/clear_unread", this::clearUnread);
    }

    private static int num(Map<String, Object> m, String key) {
        Object value = m.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** The user's messages of a category (0 all), newest first. */
    static List<Map<String, Object>> of(Store store, User user, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : store.messages) {
            if (user != null && num(m, "uid") == user.uid && (type == 0 || num(m, "type") == type)) {
                list.add(0, m);
            }
        }
        return list;
    }

    /** Unread messages of a category (0 all); 0 for a guest. */
    static int unread(Store store, User user, int type) {
        int n = 0;
        for (Map<String, Object> m : of(store, user, type)) {
            n += num(m, "read") == 0 ? 1 : 0;
        }
        return n;
    }

    /** The categories of config.msg_categories, each with its newest title as desc and its unread count. */
    private Reply index(Call c) throws ApiException {
        User user = c.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject category : Json.objects(Json.arr(store.config, "msg_categories"))) {
            int type = Json.num(category, "type");
            List<Map<String, Object>> messages = of(store, user, type);
            rows.add(Json.map("type", type, "name", Json.str(category, "name"), "icon", Json.str(category, "icon"),
                    "desc", messages.isEmpty() ? Json.str(category, "desc") : messages.get(0).get("title"),
                    "unread_num", unread(store, user, type)));
        }
        return Reply.ok(rows);
    }

    /** One page of a category's messages (the app's MsgListBean rows); reading marks them read. */
    private Reply list(Call c) throws ApiException {
        User user = c.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : Json.page(of(store, user, c.num("type", 0)), c.page(), c.limit())) {
            m.put("read", 1);
            Object comment = m.get("comment");
            Object jump = m.get("jump_params");
            rows.add(Json.map("id", num(m, "id"), "type", num(m, "type"), "title", m.get("title"), "desc", m.get("desc"),
                    "image", m.get("image"), "create_time", m.get("create_time"),
                    "send_user", store.brief(num(m, "send_uid")),
                    "comment", comment == null ? Json.map() : comment,
                    "jump_params", jump == null ? Json.map("jump_type", -1, "type", 0, "value", "") : jump));
        }
        return Reply.ok(rows);
    }

    private Reply clearUnread(Call c) throws ApiException {
        for (Map<String, Object> m : of(store, c.user(), 0)) {
            m.put("read", 1);
        }
        return Reply.ok("已全部标为已读");
    }
}
