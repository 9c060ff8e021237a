package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * The wallet's state (census §6), shared by WalletApi and the live classes and kept per Store:
 * the configuration of wallet.json (金豆 packages, withdrawal and 魅力豆 rules, row icons), the
 * records the live and wallet areas write (seeded from wallet.json), the payment orders of
 * 金豆 recharges and red packets, and the withdrawal requests.
 */
public class Wallet {

    private static final Map<Store, Wallet> WALLETS = Collections.synchronizedMap(new WeakHashMap<>());

    /** Record kinds. */
    static final String BALANCE = "balance";
    static final String VIRTUAL = "virtual_money";
    static final String INTEGRAL = "integral";
    /** 魅力豆: an anchor's gift income. Its income is the gift log; records hold what was withdrawn. */
    static final String GIFT = "gift";

    /** A change of one of a user's amounts; number is yuan for balance, a whole number otherwise. */
    public static class Record {
        public int uid;
        public String kind = "";
        public String number = "0";
        public int is_income;
        public String mark = "";
        /** For 金豆 income: "0" balance, "1" Alipay, "2" WeChat, "" otherwise. */
        public String pay_type = "";
        public String add_time = "";
    }

    /**
     * A payment: a 金豆 recharge (target the package id) or a red packet (target the packet id).
     * pay_type 0 balance, 1 Alipay, 2 WeChat; status 0 unpaid, 1 paid. Amounts in cents.
     */
    public static class Order {
        public int id;
        public String order_sn = "";
        public int uid;
        public String type = "";
        public int target;
        public int pay_type;
        public int total;
        public int pay_amount;
        public int status;
        public String add_time = "";
    }

    /** A withdrawal request: type wechat or ali; status 0 under review. Money in cents. */
    public static class Withdrawal {
        public int id;
        public int uid;
        public int money;
        public String type = "";
        public String account = "";
        public String name = "";
        public int status;
        public String add_time = "";
    }

    final Store store;
    final JsonObject data;
    final List<Record> records;
    final List<Order> orders = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    private int nextId = 5000;

    private Wallet(Store store) {
        this.store = store;
        JsonElement seed = store.seed("wallet");
        data = seed.isJsonObject() ? seed.getAsJsonObject() : new JsonObject();
        List<Record> seeded = store.gson.fromJson(Json.arr(data, "records"), new TypeToken<List<Record>>() { }.getType());
        records = seeded == null ? new ArrayList<>() : seeded;
    }

    /** The wallet of a server, made on first use. */
    public static Wallet of(Store store) {
        synchronized (WALLETS) {
            return WALLETS.computeIfAbsent(store, Wallet::new);
        }
    }

    int newId() {
        return ++nextId;
    }

    /** Writes a record dated now. */
    void add(int uid, String kind, String number, boolean income, String mark, String payType) {
        Record r = new Record();
        r.uid = uid;
        r.kind = kind;
        r.number = number;
        r.is_income = income ? 1 : 0;
        r.mark = mark;
        r.pay_type = payType;
        r.add_time = Store.now();
        records.add(r);
    }

    /** A user's records of a kind, oldest first. */
    List<Record> of(int uid, String kind) {
        List<Record> list = new ArrayList<>();
        for (Record r : records) {
            if (r.uid == uid && r.kind.equals(kind)) {
                list.add(r);
            }
        }
        return list;
    }

    /** A new payment order, paid at once when nothing is left to pay. */
    Order order(int uid, String type, int target, int payType, int total, int payAmount) {
        Order o = new Order();
        o.id = newId();
        o.order_sn = (type.equals("recharge") ? "RC" : "RP") + System.currentTimeMillis() + o.id;
        o.uid = uid;
        o.type = type;
        o.target = target;
        o.pay_type = payType;
        o.total = total;
        o.pay_amount = payAmount;
        o.status = payAmount == 0 ? 1 : 0;
        o.add_time = Store.now();
        orders.add(o);
        return o;
    }

    /**
     * The reply of a payment: {order: {order_id, order_sn, total, pay_amount, pay_type, status},
     * pay_res}. pay_res is what the payment SDK takes while something is left to pay: the signed
     * order string for Alipay, the PayReq fields for WeChat Pay (merchant data of shop.json);
     * "" or {} when nothing is.
     */
    Map<String, Object> payReply(Order o, String subject) {
        Object payRes;
        JsonElement shopSeed = store.seed("shop");
        JsonObject shop = shopSeed.isJsonObject() ? shopSeed.getAsJsonObject() : new JsonObject();
        long now = System.currentTimeMillis() / 1000;
        if (o.pay_amount == 0) {
            payRes = o.pay_type == 2 ? Json.map() : "";
        } else if (o.pay_type == 1) {
            JsonObject ali = Json.obj(shop, "alipay");
            String params = "app_id=" + Json.str(ali, "app_id") + "&biz_content={\"out_trade_no\":\"" + o.order_sn
                    + "\",\"total_amount\":\"" + Shop.yuan(o.pay_amount) + "\",\"subject\":\"" + subject
                    + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}&charset=utf-8&format=JSON&method=alipay.trade.app.pay"
                    + "&notify_url=" + store.url("/api/pay/notify/alipay") + "&sign_type=RSA2&timestamp=" + Shop.time((int) now)
                    + "&version=1.0";
            payRes = params + "&sign=" + md5(params + Json.str(ali, "key"));
        } else {
            JsonObject wx = Json.obj(shop, "wx_pay");
            String nonce = md5(o.order_sn + now);
            String prepay = "wx" + now + o.order_sn;
            String sign = md5("appid=" + Json.str(wx, "appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + Json.str(wx, "partnerid") + "&prepayid=" + prepay + "&timestamp=" + now + "&key=" + Json.str(wx, "key"))
                    .toUpperCase();
            payRes = Json.map("appid", Json.str(wx, "appid"), "partnerid", Json.str(wx, "partnerid"), "prepayid", prepay,
                    "noncestr", nonce, "timestamp", now, "sign", sign);
        }
        return Json.map("order", Json.map("order_id", o.id, "order_sn", o.order_sn, "total", Shop.dbl(o.total),
                "pay_amount", Shop.dbl(o.pay_amount), "pay_type", o.pay_type, "status", o.status), "pay_res", payRes);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
