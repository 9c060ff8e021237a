package com.zenvetix.study;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.tools.SPUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The backend stand-in for the tests: started once, the app pointed at it. */
public final class Backend {

    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer start() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("study.api", server.base());
        return server;
    }

    /** Posts a form to the server and returns the reply's data object. */
    public static JsonObject post(String path, String token, String... pairs) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(pairs[i]).append('=')
                    .append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(start().base() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("Authori-zation", token == null ? "" : "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : new JsonObject();
        }
    }

    /**
     * Signs the phone in on the server (its first sign-in makes the account) and stores the token
     * and the flag where LoginActivity stores them; returns the token.
     */
    public static String signIn(String phone) throws IOException {
        String code = post("/register/verify", null, "phone", phone).get("code").getAsString();
        String token = post("/login/mobile", null, "phone", phone, "captcha", code).get("token").getAsString();
        SPUtils.getInstance().put("token", token);
        SPUtils.getInstance().put("is_login", true);
        return token;
    }

    /**
     * Runs the main looper until the condition holds: replies (OkHttp) and images (Glide) arrive on
     * other threads and are posted to it.
     */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
