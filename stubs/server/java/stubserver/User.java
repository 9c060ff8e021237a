package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An account as the server holds it (seeded from users.json). The profile fields carry the names
 * of the app's UserInfoBean; the rest stay on the server.
 */
public class User {

    public int uid;
    public String phone = "";
    public String nickname = "";
    public String avatar = "";
    /** 0 male, 1 female, as the app shows it. */
    public int sex;
    public String signature = "";
    public String province = "";
    public String city = "";
    /** 1 to 6. */
    public int level = 1;
    /** The user's invite code. */
    public String sn = "";
    public int is_anchor;
    public int check_real;
    public String balance = "0.00";
    public int integral;
    public int coupon_num;
    /** Virtual money for paid media and gifts. */
    public int virtual_money;
    public String background_image = "";

    public String password = "";
    /** The WeChat account bound to this user, "" when none. */
    public String openid = "";
    /** The referrer bound with /user/bind_recommend, 0 when none. */
    public int spread_uid;
    public String real_name = "";
    public String id_card = "";
    /** The uids this user follows. */
    public List<Integer> follows = new ArrayList<>();
    /** Daily check-in: the last day signed (yyyy-MM-dd), the streak and the total. */
    public String sign_last = "";
    public int sign_num;
    public int total_sign_num;
    /** Coins earned from rewards and quizzes on coin_day, against config reward.day_limit. */
    public String coin_day = "";
    public int coin_today;
    /** Check-in records, newest first: {title, reward, add_time}. */
    public List<Map<String, Object>> sign_log = new ArrayList<>();
}
