package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for KLog (not served by any registry): writes to android.util.Log, tagged with the
 * calling class's simple name; json pretty-prints a JSON object or array.
 */
public final class KLog {

    private KLog() {
    }

    public static void d(Object msg) {
        Log.d(callerTag(), String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(callerTag(), String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(callerTag(), String.valueOf(msg));
    }

    public static void json(String json) {
        String text = String.valueOf(json).trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(4);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(4);
            }
        } catch (JSONException e) {
            // Not valid JSON: logged as given.
        }
        Log.d(callerTag(), text);
    }

    private static String callerTag() {
        // [0] is this method, [1] the KLog method, [2] its caller.
        String className = new Throwable().getStackTrace()[2].getClassName();
        className = className.substring(className.lastIndexOf('.') + 1);
        int inner = className.indexOf('$');
        return inner > 0 ? className.substring(0, inner) : className;
    }
}
