package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

/**
 * The server's state, held in memory while it runs: seeded from the JSON files of the data dir
 * ({base} in them becomes the server's own http://127.0.0.1:PORT, and {base}/media/ its media
 * port's), then changed by the calls.
 */
public class Store {

    /** How long a sign-in token is said to last, in seconds. */
    private static final int TOKEN_SECONDS = 30 * 24 * 3600;

    public final String root;
    /** Where /media/ is served: http://127.0.0.1:MEDIA_PORT. */
    public final String mediaRoot;
    public final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** Every data file by its name without .json, as loaded. */
    public final Map<String, JsonElement> seeds = new LinkedHashMap<>();
    public final JsonObject config;
    public final List<User> users;
    /** Sign-in tokens to uids. */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, String> codes = new HashMap<>();
    /** WeChat accounts (openid, nickname, avatar, optional code) from wechat.json. */
    public final List<JsonObject> wechat;
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();
    public final List<Info> infos;
    public final List<Comment> comments;
    /** Quizzes: {id, title, answer, option_list [{index, option, text}], join_num, right_num, answers {uid: index}}. */
    public final List<JsonObject> questions;
    /** Votes: {id, title, end_time, left_option, right_option, left_num, right_num, choices {uid: 1|2}}. */
    public final List<JsonObject> votes;
    /** Messages: {id, uid (to), type, title, desc, image, create_time, read, send_uid, comment, jump_params}. */
    public final List<Map<String, Object>> messages;
    /** Detail views: {log_id, uid, info_id, in_time, out_time}. */
    public final List<Map<String, Object>> viewLogs = new ArrayList<>();
    /** Uploaded files by their path under /media/. */
    public final Map<String, Multipart.Part> uploads = new ConcurrentHashMap<>();

    private final Random random = new Random();
    private int uploadCount;
    private int guestIm = 900000;

    public Store(File dataDir, String root, String mediaRoot) throws IOException {
        this.root = root;
        this.mediaRoot = mediaRoot;
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no data dir " + dataDir.getAbsolutePath());
        }
        for (File file : files) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            seeds.put(file.getName().replace(".json", ""), JsonParser.parseString(text.replace("{base}/media/", mediaRoot + "/media/").replace("{base}", root)));
        }
        config = seed("config").getAsJsonObject();
        users = gson.fromJson(seed("users"), new TypeToken<List<User>>() { }.getType());
        wechat = Json.objects(seed("wechat").getAsJsonArray());
        JsonObject contents = seed("contents").getAsJsonObject();
        infos = gson.fromJson(Json.arr(contents, "items"), new TypeToken<List<Info>>() { }.getType());
        comments = gson.fromJson(Json.arr(contents, "comments"), new TypeToken<List<Comment>>() { }.getType());
        questions = Json.objects(Json.arr(contents, "questions"));
        votes = Json.objects(Json.arr(contents, "votes"));
        messages = new ArrayList<>();
        for (JsonObject message : Json.objects(seed("messages").getAsJsonArray())) {
            messages.add(Json.plain(message));
        }
    }

    /** A data file's content; an empty array when there is no such file. */
    public JsonElement seed(String name) {
        JsonElement e = seeds.get(name);
        return e == null ? new JsonArray() : e;
    }

    public User user(int uid) {
        for (User user : users) {
            if (user.uid == uid) {
                return user;
            }
        }
        return null;
    }

    /** {uid, nickname, avatar} of a user ("" for one that is gone). */
    public Map<String, Object> brief(int uid) {
        User user = user(uid);
        return user == null ? Json.map("uid", uid, "nickname", "", "avatar", "")
                : Json.map("uid", uid, "nickname", user.nickname, "avatar", user.avatar);
    }

    public User userByPhone(String phone) {
        for (User user : users) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        Integer uid = token == null || token.isEmpty() ? null : tokens.get(token);
        return uid == null ? null : user(uid);
    }

    public Info info(int id) {
        for (Info info : infos) {
            if (info.id == id) {
                return info;
            }
        }
        return null;
    }

    /** How many items of a type a user made. */
    public int infoCount(int uid, int type) {
        int n = 0;
        for (Info info : infos) {
            n += info.uid == uid && info.type == type ? 1 : 0;
        }
        return n;
    }

    /** Leaves an unread message for a user (types as config.msg_categories). */
    public void notify(int uid, int type, Map<String, Object> message) {
        int id = 0;
        for (Map<String, Object> m : messages) {
            id = Math.max(id, ((Number) m.get("id")).intValue());
        }
        message.put("id", id + 1);
        message.put("uid", uid);
        message.put("type", type);
        message.put("read", 0);
        message.put("create_time", now());
        messages.add(message);
    }

    /** A new account for a phone, with the defaults of config.new_user. */
    public User createUser(String phone, String nickname, String avatar) {
        JsonObject defaults = Json.obj(config, "new_user");
        User user = new User();
        for (User other : users) {
            user.uid = Math.max(user.uid, other.uid);
        }
        user.uid++;
        user.phone = phone;
        user.nickname = nickname.isEmpty() ? Json.str(defaults, "nickname") + phone.substring(phone.length() - 4) : nickname;
        user.avatar = avatar.isEmpty() ? Json.str(defaults, "avatar") : avatar;
        user.background_image = Json.str(defaults, "background_image");
        user.sn = newSn();
        users.add(user);
        return user;
    }

    private String newSn() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sn = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sn.append(letters.charAt(random.nextInt(letters.length())));
            }
            boolean taken = false;
            for (User user : users) {
                taken |= user.sn.equals(sn.toString());
            }
            if (!taken) {
                return sn.toString();
            }
        }
    }

    /** Starts a session for the user: the token, and its expiry in unix seconds. */
    public Object[] signIn(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.uid);
        return new Object[]{token, (int) (System.currentTimeMillis() / 1000) + TOKEN_SECONDS};
    }

    /** Makes and keeps a new 6-digit SMS code for the phone. */
    public String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    /** Whether the code is the last one sent to the phone; a code stays good until the next one is sent. */
    public boolean checkCode(String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone));
    }

    public int newGuestIm() {
        return ++guestIm;
    }

    /** Keeps an uploaded file and gives its absolute address. */
    public String saveUpload(Multipart.Part part, String fallbackExt) {
        String name = part.filename == null ? "" : part.filename;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 && dot < name.length() - 1 ? name.substring(dot + 1).toLowerCase() : fallbackExt;
        String path = "uploads/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + (++uploadCount) + "." + ext;
        uploads.put(path, part);
        return url("/media/" + path);
    }

    /** An absolute address on this server; /media/ paths on its media port. */
    public String url(String path) {
        return (path.startsWith("/media/") ? mediaRoot : root) + path;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
