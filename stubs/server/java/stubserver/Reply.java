package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The reply envelope {status, msg, data, sign}. data is an object or a list, never null.
 */
public class Reply {

    public final int status;
    public final String msg;
    public final Object data;

    public Reply(int status, String msg, Object data) {
        this.status = status;
        this.msg = msg == null ? "" : msg;
        this.data = data == null ? new LinkedHashMap<String, Object>() : data;
    }

    public static Reply ok(Object data) {
        return new Reply(200, "ok", data);
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(200, msg, data);
    }

    public static Reply ok(String msg) {
        return new Reply(200, msg, null);
    }

    Map<String, Object> envelope() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", status);
        map.put("msg", msg);
        map.put("data", data);
        // The app checks no signature; the key is there because error bodies are only read with it.
        map.put("sign", "");
        return map;
    }
}
