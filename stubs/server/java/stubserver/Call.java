package stubserver;

import java.util.Map;

/**
 * One API request: its path (without /api), its parameters (query string, then form fields),
 * its file parts and the bearer token, with the readers the handlers use.
 */
public class Call {

    public final String path;
    public final Map<String, String> params;
    public final Map<String, Multipart.Part> files;
    public final String token;
    private final Store store;

    Call(String path, Map<String, String> params, Map<String, Multipart.Part> files, String token,
         Store store) {
        this.path = path;
        this.params = params;
        this.files = files;
        this.token = token;
        this.store = store;
    }

    /** The trimmed text of a parameter, "" when it is absent. */
    public String str(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    public boolean has(String name) {
        return !str(name).isEmpty();
    }

    /** A whole-number parameter, or def when it is absent or not a number. */
    public int num(String name, int def) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A parameter that must be present. */
    public String need(String name, String msg) throws ApiException {
        String value = str(name);
        if (value.isEmpty()) {
            throw ApiException.bad(msg);
        }
        return value;
    }

    public int page() {
        return Math.max(1, num("page", 1));
    }

    public int limit() {
        return Math.max(1, num("limit", 10));
    }

    /** The signed-in user, or null for a guest (no token, an empty one after Bearer, or an unknown one). */
    public User viewer() {
        return store.userByToken(token);
    }

    /** The signed-in user; a guest gets status 410000, which sends the app to its sign-in screen. */
    public User user() throws ApiException {
        User user = viewer();
        if (user == null) {
            throw new ApiException(410000, "请先登录");
        }
        return user;
    }

    /** The viewer's uid, 0 for a guest. */
    public int viewerUid() {
        User user = viewer();
        return user == null ? 0 : user.uid;
    }
}
