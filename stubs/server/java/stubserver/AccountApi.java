package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Sign-in and the user's own data (census §1): SMS codes, phone and WeChat sign-in, profile,
 * follows, referrer, real-name check, daily check-in, anchor tags.
 */
public class AccountApi {

    private final Store store;

    public AccountApi(Store store) {
        this.store = store;
    }

    public void register(Map<String, Handler> routes) {
        routes.put("/register/verify", this::registerVerify);
        routes.put("/phone/verify", this::phoneVerify);
        routes.put("/login/mobile", this::loginMobile);
        routes.put("/wechat_login", this::wechatLogin);
        routes.put("/wechat_login/bind_phone", this::bindPhone);
        routes.put("/user/reset_password", this::resetPassword);
        routes.put("/user/info", this::info);
        routes.put("/user/im_info", this::imInfo);
        routes.put("/user/update_info", this::updateInfo);
        routes.put("/user/handle_follow", this::handleFollow);
        routes.put("/user/follow_list", c -> followList(c, true));
        routes.put("/user/fans_list", c -> followList(c, false));
        routes.put("/user/bind_recommend", this::bindRecommend);
        routes.put("/user/real/check_verify", this::realCheckVerify);
        routes.put("/user/real/auth", this::realAuth);
        routes.put("/user/sign/index", this::signIndex);
        routes.put("/user/sign/log", this::signLog);
        routes.put("/user/tag/list", c -> Reply.ok(Json.arr(store.config, "anchor_tags")));
    }

    static String phone(Call c) throws ApiException {
        String phone = c.str("phone");
        if (!phone.matches("1\\d{10}")) {
            throw ApiException.bad(phone.isEmpty() ? "请输入手机号" : "请输入正确的手机号码");
        }
        return phone;
    }

    private void checkCode(String phone, Call c) throws ApiException {
        String captcha = c.str("captcha");
        if (captcha.isEmpty()) {
            throw ApiException.bad("请输入验证码");
        }
        if (!store.checkCode(phone, captcha)) {
            throw ApiException.bad("验证码错误");
        }
    }

    /** Sends a code to the phone given; the reply carries it, as no SMS goes out. */
    private Reply registerVerify(Call c) throws ApiException {
        String phone = phone(c);
        return Reply.ok("验证码已发送", Json.map("code", store.sendCode(phone)));
    }

    /** Sends a code to the signed-in user's own phone (type withdrawal or auth). */
    private Reply phoneVerify(Call c) throws ApiException {
        User user = c.user();
        if (user.phone.isEmpty()) {
            throw ApiException.bad("请先绑定手机号");
        }
        return Reply.ok("验证码已发送", Json.map("code", store.sendCode(user.phone)));
    }

    /** Token reply in the shape of the app's LoginBean: {token, expires_time}. */
    private Reply token(User user) {
        Object[] session = store.signIn(user);
        return Reply.ok("登录成功", Json.map("token", session[0], "expires_time", session[1]));
    }

    /** Phone + code sign-in; the first sign-in of a phone makes its account. */
    private Reply loginMobile(Call c) throws ApiException {
        String phone = phone(c);
        checkCode(phone, c);
        User user = store.userByPhone(phone);
        if (user == null) {
            user = store.createUser(phone, "", "");
        }
        return token(user);
    }

    /** The WeChat account an auth code stands for: the one seeded with that code, else the first. */
    private JsonObject wechatAccount(String code) {
        for (JsonObject account : store.wechat) {
            if (Json.str(account, "code").equals(code)) {
                return account;
            }
        }
        return store.wechat.get(0);
    }

    /**
     * CodeBean reply: a WeChat account bound to a user gets {token: {token, expires_time}, openid: ""};
     * an unbound one gets {token: {}, openid}, and the app then asks for a phone to bind.
     */
    private Reply wechatLogin(Call c) throws ApiException {
        String openid = Json.str(wechatAccount(c.need("code", "code不能为空")), "openid");
        for (User user : store.users) {
            if (user.openid.equals(openid)) {
                Object[] session = store.signIn(user);
                return Reply.ok("登录成功", Json.map("token",
                        Json.map("token", session[0], "expires_time", String.valueOf(session[1])), "openid", ""));
            }
        }
        return Reply.ok("请绑定手机号", Json.map("token", Json.map(), "openid", openid));
    }

    /** Binds a WeChat account to a phone (making the account if the phone has none) and signs in. */
    private Reply bindPhone(Call c) throws ApiException {
        String openid = c.need("openid", "缺少openid");
        JsonObject account = null;
        for (JsonObject a : store.wechat) {
            if (Json.str(a, "openid").equals(openid)) {
                account = a;
            }
        }
        if (account == null) {
            throw ApiException.bad("微信账号无效");
        }
        String phone = phone(c);
        checkCode(phone, c);
        User user = store.userByPhone(phone);
        if (user != null && !user.openid.isEmpty() && !user.openid.equals(openid)) {
            throw ApiException.bad("该手机号已绑定其他微信");
        }
        if (user == null) {
            user = store.createUser(phone, Json.str(account, "nickname"), Json.str(account, "avatar"));
        }
        user.openid = openid;
        return token(user);
    }

    private Reply resetPassword(Call c) throws ApiException {
        User user = c.user();
        checkCode(user.phone, c);
        String password = c.str("password");
        if (password.length() < 6) {
            throw ApiException.bad("密码长度不能少于6位");
        }
        user.password = password;
        return Reply.ok("密码修改成功");
    }

    /** The profile in the shape of the app's UserInfoBean. */
    static Map<String, Object> userInfo(User u) {
        return Json.map("uid", u.uid, "phone", u.phone, "nickname", u.nickname, "avatar", u.avatar,
                "sex", u.sex, "signature", u.signature, "province", u.province, "city", u.city,
                "level", u.level, "sn", u.sn, "is_anchor", u.is_anchor, "check_real", u.check_real,
                "balance", u.balance, "integral", u.integral, "coupon_num", u.coupon_num);
    }

    private Reply info(Call c) throws ApiException {
        return Reply.ok(userInfo(c.user()));
    }

    /** The IM identity: the user's uid, or for a guest the im_uid it already has or a new guest id. */
    private Reply imInfo(Call c) {
        User user = c.viewer();
        String id;
        if (user != null) {
            id = String.valueOf(user.uid);
        } else if (c.has("im_uid")) {
            id = c.str("im_uid");
        } else {
            id = String.valueOf(store.newGuestIm());
        }
        return Reply.ok(Json.map("user_id", id, "user_sig", "sig-" + id));
    }

    private Reply updateInfo(Call c) throws ApiException {
        User user = c.user();
        String value = c.str("value");
        switch (c.str("type")) {
            case "nickname":
                if (value.isEmpty()) {
                    throw ApiException.bad("昵称不能为空");
                }
                user.nickname = value;
                break;
            case "signature":
                user.signature = value;
                break;
            case "avatar":
                if (value.isEmpty()) {
                    throw ApiException.bad("请上传头像");
                }
                user.avatar = value;
                break;
            case "sex":
                // The app sends its 0/1 (male/female) plus one.
                if (!value.equals("1") && !value.equals("2")) {
                    throw ApiException.bad("请选择性别");
                }
                user.sex = Integer.parseInt(value) - 1;
                break;
            case "area":
                int dot = value.indexOf('.');
                if (dot < 0) {
                    throw ApiException.bad("请选择地区");
                }
                user.province = value.substring(0, dot);
                user.city = value.substring(dot + 1);
                break;
            default:
                throw ApiException.bad("未知的修改类型");
        }
        return Reply.ok("修改成功");
    }

    private Reply handleFollow(Call c) throws ApiException {
        User user = c.user();
        User target = store.user(c.num("follow_uid", 0));
        if (target == null) {
            throw ApiException.bad("用户不存在");
        }
        if (target.uid == user.uid) {
            throw ApiException.bad("不能关注自己");
        }
        if (c.num("type", 1) == 1) {
            if (!user.follows.contains(target.uid)) {
                user.follows.add(target.uid);
                Lives lives = Lives.of(store);
                for (JsonObject live : lives.lives()) {
                    if (Json.num(live, "uid") == target.uid && Json.num(live, "status") == Lives.ON_AIR) {
                        lives.pushNotice(live, "Follow", user, "关注了主播");
                    }
                }
            }
            return Reply.ok("关注成功");
        }
        user.follows.remove(Integer.valueOf(target.uid));
        return Reply.ok("已取消关注");
    }

    int fansNum(int uid) {
        int n = 0;
        for (User other : store.users) {
            n += other.follows.contains(uid) ? 1 : 0;
        }
        return n;
    }

    /** A row of the follow and fans lists (the app's FollowInfo), seen by the viewer. */
    private Map<String, Object> followInfo(User row, User viewer) {
        boolean follows = viewer != null && viewer.follows.contains(row.uid);
        boolean back = viewer != null && row.follows.contains(viewer.uid);
        return Json.map("uid", row.uid, "nickname", row.nickname, "avatar", row.avatar,
                "fans_num", fansNum(row.uid), "video_num", store.infoCount(row.uid, Info.SMALL_VIDEO),
                "is_follow", follows ? 1 : 0, "mutual_follow", follows && back ? 1 : 0);
    }

    /** Whom a user follows, or who follows them; uid defaults to the viewer. */
    private Reply followList(Call c, boolean following) throws ApiException {
        User viewer = c.viewer();
        User owner = c.has("uid") ? store.user(c.num("uid", 0)) : c.user();
        if (owner == null) {
            throw ApiException.bad("用户不存在");
        }
        List<User> rows = new ArrayList<>();
        for (User other : store.users) {
            if (following ? owner.follows.contains(other.uid) : other.follows.contains(owner.uid)) {
                rows.add(other);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (User row : Json.page(rows, c.page(), c.limit())) {
            list.add(followInfo(row, viewer));
        }
        return Reply.ok(list);
    }

    /** Binds the user whose invite code (sn) is given as the referrer. */
    private Reply bindRecommend(Call c) throws ApiException {
        User user = c.user();
        String code = c.need("code", "请输入邀请码");
        if (user.spread_uid != 0) {
            throw ApiException.bad("已绑定推荐人");
        }
        User referrer = null;
        for (User other : store.users) {
            if (other.sn.equalsIgnoreCase(code)) {
                referrer = other;
            }
        }
        if (referrer == null) {
            throw ApiException.bad("邀请码不存在");
        }
        if (referrer.uid == user.uid) {
            throw ApiException.bad("不能绑定自己的邀请码");
        }
        user.spread_uid = referrer.uid;
        return Reply.ok("绑定成功", Json.map("nickname", referrer.nickname));
    }

    private Reply realCheckVerify(Call c) throws ApiException {
        c.user();
        checkCode(phone(c), c);
        return Reply.ok("验证成功");
    }

    private Reply realAuth(Call c) throws ApiException {
        User user = c.user();
        checkCode(phone(c), c);
        String name = c.need("name", "请输入真实姓名");
        String card = c.str("card");
        if (!card.matches("\\d{17}[\\dXx]")) {
            throw ApiException.bad("请输入正确的身份证号");
        }
        user.real_name = name;
        user.id_card = card;
        user.check_real = 1;
        return Reply.ok("认证成功");
    }

    /**
     * Opening the check-in screen signs the day: the first call of a day extends the streak (or
     * starts it again after a missed day), credits the day's reward and returns it; later calls
     * that day return the state without a reward.
     */
    private Reply signIndex(Call c) throws ApiException {
        User user = c.user();
        JsonObject sign = Json.obj(store.config, "sign");
        JsonArray days = Json.arr(sign, "days");
        String today = Store.today();
        Map<String, Object> reward = null;
        if (!today.equals(user.sign_last)) {
            String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
            user.sign_num = yesterday.equals(user.sign_last) ? user.sign_num + 1 : 1;
            user.sign_last = today;
            user.total_sign_num++;
            int day = (user.sign_num - 1) % days.size() + 1;
            JsonObject entry = days.get(day - 1).getAsJsonObject();
            String logReward;
            if (Json.num(entry, "special") == 1) {
                JsonObject coupon = Json.obj(sign, "special_reward");
                reward = Json.map("type", 2, "title", Json.str(coupon, "title"), "integral", 0,
                        "coupon_price", Json.str(coupon, "coupon_price"),
                        "use_min_price", Json.str(coupon, "use_min_price"), "desc", Json.str(coupon, "desc"));
                user.coupon_num++;
                logReward = Json.str(coupon, "coupon_price") + "元优惠券";
            } else {
                int value = Json.num(entry, "value");
                reward = Json.map("type", 1, "title", "签到成功", "integral", value,
                        "desc", "获得" + value + "积土币");
                user.integral += value;
                logReward = String.valueOf(value);
            }
            user.sign_log.add(0, Json.map("title", "第" + day + "天签到", "reward", logReward, "add_time", Store.now()));
        }
        int position = (user.sign_num - 1) % days.size() + 1;
        int specialDay = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= days.size(); i++) {
            JsonObject entry = days.get(i - 1).getAsJsonObject();
            boolean special = Json.num(entry, "special") == 1;
            if (special && specialDay == 0 && i >= position) {
                specialDay = i;
            }
            list.add(Json.map("day", i, "is_sign", i <= position ? 1 : 0, "special", special ? 1 : 0,
                    "value", Json.num(entry, "value")));
        }
        Map<String, Object> data = Json.map("integral", user.integral, "sign_num", user.sign_num,
                "total_sign_num", user.total_sign_num,
                "special_day", specialDay == 0 ? 0 : specialDay - position, "sign_list", list);
        if (reward != null) {
            data.put("reward", reward);
        }
        return Reply.ok(data);
    }

    private Reply signLog(Call c) throws ApiException {
        return Reply.ok(Json.page(c.user().sign_log, c.page(), c.limit()));
    }
}
