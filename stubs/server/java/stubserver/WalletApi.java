package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

/**
 * The wallet (census §6): balance, 金豆 (virtual money), coins and 魅力豆 (gift income) with
 * their records, 金豆 packages and recharges (by balance at once; WeChat Pay and Alipay orders
 * stay unpaid until their SDK pays), balance withdrawal (minimum, SMS code, real-name check
 * 410005), 魅力豆 withdrawal into the balance, promotion commission and the profit statement.
 * Records of shop orders and check-ins are read from those areas' state.
 */
public class WalletApi {

    private final Store store;

    public WalletApi(Store store) {
        this.store = store;
    }

    private Wallet wallet() {
        return Wallet.of(store);
    }

    public void register(Map<String, Handler> routes) {
        routes.put("/user/wallet", this::wallet);
        routes.put("/user/info/balance", c -> Reply.ok(Json.map("balance", c.user().balance)));
        routes.put("/user/balance_list", this::balanceList);
        routes.put("/user/integral_list", this::integralList);
        routes.put("/user/virtual_money_list", this::virtualList);
        routes.put("/user/virtual_money/recharge_config", this::rechargeConfig);
        routes.put("/user/virtual_money/recharge", this::recharge);
        routes.put("/user/withdrawal", this::withdrawal);
        routes.put("/user/withdrawal/apply", this::withdrawalApply);
        routes.put("/user/gift/index", this::giftIndex);
        routes.put("/user/gift/count", this::giftCount);
        routes.put("/user/gift/list", this::giftList);
        routes.put("/user/out_gift", this::outGift);
        routes.put("/user/out_gift/apply", this::outGiftApply);
        routes.put("/user/commission", this::commission);
        routes.put("/user/spread_people", this::spreadPeople);
        routes.put("/user/profit_count", this::profitCount);
        routes.put("/user/profit_list", this::profitList);
    }

    /** A list row {add_time, mark, number, is_income, icon, pay_type}. */
    private Map<String, Object> row(String time, String mark, String number, boolean income, String payType) {
        JsonObject icons = Json.obj(wallet().data, "icons");
        return Json.map("add_time", time, "mark", mark, "number", number, "is_income", income ? 1 : 0,
                "icon", Json.str(icons, income ? "income" : "expense"), "pay_type", payType);
    }

    private List<Map<String, Object>> records(int uid, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Wallet.Record r : wallet().of(uid, kind)) {
            rows.add(row(r.add_time, r.mark, r.number, r.is_income == 1, r.pay_type));
        }
        return rows;
    }

    /** Newest first; type 1 keeps expenses, 2 incomes, anything else all. Paged. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, Call c, int expense, int income) {
        rows.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("add_time")).reversed());
        int type = c.num("type", 0);
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            int in = (Integer) r.get("is_income");
            if (type == expense ? in == 0 : type != income || in == 1) {
                kept.add(r);
            }
        }
        return Json.page(kept, c.page(), c.limit());
    }

    private Reply wallet(Call c) throws ApiException {
        User u = c.user();
        return Reply.ok(Json.map("balance", u.balance, "virtual_amount", u.virtual_money, "virtual_money", u.virtual_money,
                "integral", u.integral, "gift_amount", giftLeft(u.uid), "coupon_num", u.coupon_num, "is_anchor", u.is_anchor));
    }

    /** Balance records: the wallet's, and the shop's orders paid (partly) with balance and their refunds. */
    private Reply balanceList(Call c) throws ApiException {
        User u = c.user();
        List<Map<String, Object>> rows = records(u.uid, Wallet.BALANCE);
        Shop shop = Shop.of(store);
        for (Shop.Order o : shop.orders) {
            if (o.uid != u.uid || o.use_balance == 0) {
                continue;
            }
            rows.add(row(o.create_time, "购买商品 " + o.order_sn, Shop.yuan(o.use_balance), false, ""));
            if (o.status == -1) {
                rows.add(row(o.cancel_time, "取消订单退回", Shop.yuan(o.use_balance), true, ""));
            }
        }
        for (Shop.Order o : shop.orders) {
            if (o.uid == u.uid && o.status == -2 && o.cancel_reason.equals("拼团失败，已原路退款") && o.use_balance + o.pay_amount > 0) {
                rows.add(row(o.cancel_time, "拼团失败退款", Shop.yuan(o.use_balance + o.pay_amount), true, ""));
            }
        }
        for (Shop.Refund r : shop.refunds) {
            if (r.uid == u.uid && r.status == 4 && r.refund_balance > 0) {
                rows.add(row(refundTime(r), "售后退款", Shop.yuan(r.refund_balance), true, ""));
            }
        }
        return Reply.ok(page(rows, c, 1, 2));
    }

    private static String refundTime(Shop.Refund r) {
        return r.log.isEmpty() ? r.create_time : String.valueOf(r.log.get(0).get("create_time"));
    }

    /** Coin records (tabs 0 all, 1 spent, 2 earned): the wallet's, check-ins, and coins used in orders. */
    private Reply integralList(Call c) throws ApiException {
        User u = c.user();
        List<Map<String, Object>> rows = records(u.uid, Wallet.INTEGRAL);
        for (Map<String, Object> s : u.sign_log) {
            String reward = String.valueOf(s.get("reward"));
            if (reward.matches("\\d+")) {
                rows.add(row(String.valueOf(s.get("add_time")), "签到奖励（" + s.get("title") + "）", reward, true, ""));
            }
        }
        Shop shop = Shop.of(store);
        for (Shop.Order o : shop.orders) {
            if (o.uid != u.uid || o.use_integral == 0) {
                continue;
            }
            rows.add(row(o.create_time, "购买商品 " + o.order_sn, String.valueOf(o.use_integral), false, ""));
            if (o.status == -1 || o.status == -2 && o.cancel_reason.equals("拼团失败，已原路退款")) {
                rows.add(row(o.cancel_time, "订单取消退回", String.valueOf(o.use_integral), true, ""));
            }
        }
        for (Shop.Refund r : shop.refunds) {
            if (r.uid == u.uid && r.status == 4 && r.refund_integral > 0) {
                rows.add(row(refundTime(r), "售后退回", String.valueOf(r.refund_integral), true, ""));
            }
        }
        int n = 0;
        for (Map<String, Object> r : rows) {
            r.put("id", ++n);
        }
        return Reply.ok(page(rows, c, 1, 2));
    }

    /** 金豆 records (tabs 1 all, 2 recharged, 3 spent): the wallet's and the gifts sent. */
    private Reply virtualList(Call c) throws ApiException {
        User u = c.user();
        List<Map<String, Object>> rows = records(u.uid, Wallet.VIRTUAL);
        Lives lives = Lives.of(store);
        for (Lives.Gift g : lives.giftLog) {
            if (g.uid == u.uid) {
                JsonObject gift = lives.gift(g.gift_id);
                rows.add(row(g.add_time, "送出礼物 " + (gift == null ? "" : Json.str(gift, "name")) + "×" + g.num,
                        String.valueOf(g.amount), false, ""));
            }
        }
        return Reply.ok(page(rows, c, 3, 2));
    }

    private JsonObject rechargePackage(int id) {
        return Json.find(Json.arr(wallet().data, "recharge"), "id", id);
    }

    private Reply rechargeConfig(Call c) throws ApiException {
        User u = c.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject p : Json.objects(Json.arr(wallet().data, "recharge"))) {
            list.add(Json.map("id", Json.num(p, "id"), "num", Json.num(p, "num"), "price", Json.str(p, "price"),
                    "selected", false));
        }
        return Reply.ok(Json.map("recharge_list", list, "user_balance", u.balance,
                "user_virtual_amount", String.valueOf(u.virtual_money)));
    }

    /**
     * Buys a 金豆 package: pay_type 0 with the balance at once (400 when short), 1 Alipay or
     * 2 WeChat Pay as an order to pay through the SDK (the 金豆 come once it is paid).
     */
    private Reply recharge(Call c) throws ApiException {
        User u = c.user();
        JsonObject p = rechargePackage(c.num("recharge_id", 0));
        if (p == null) {
            throw ApiException.bad("请选择充值金额");
        }
        int payType = c.num("pay_type", 2);
        if (payType < 0 || payType > 2) {
            throw ApiException.bad("请选择支付方式");
        }
        int price = Shop.cents(Json.str(p, "price"));
        int num = Json.num(p, "num");
        Wallet wallet = wallet();
        if (payType == 0) {
            if (Shop.balance(u) < price) {
                throw ApiException.bad("余额不足");
            }
            Shop.addBalance(u, -price);
            u.virtual_money += num;
            wallet.add(u.uid, Wallet.BALANCE, Shop.yuan(price), false, "充值" + num + "金豆", "");
            wallet.add(u.uid, Wallet.VIRTUAL, String.valueOf(num), true, "充值金豆", "0");
        }
        Wallet.Order o = wallet.order(u.uid, "recharge", Json.num(p, "id"), payType, price, payType == 0 ? 0 : price);
        return Reply.ok(payType == 0 ? "充值成功" : "请完成支付", wallet.payReply(o, num + "金豆"));
    }

    private JsonObject rule(String key) {
        return Json.obj(wallet().data, key);
    }

    private Reply withdrawal(Call c) throws ApiException {
        User u = c.user();
        JsonObject rule = rule("withdrawal");
        String account = "";
        for (Wallet.Withdrawal w : wallet().withdrawals) {
            account = w.uid == u.uid && w.type.equals("ali") ? w.account : account;
        }
        double balance = Shop.dbl(Shop.balance(u));
        return Reply.ok(Json.map("balance", balance, "lowest_limit", Shop.dbl(Shop.cents(Json.str(rule, "lowest_limit"))),
                "placeholder", Json.str(rule, "placeholder"), "alipay_account", account, "can_withdrawal_amount", balance));
    }

    /**
     * A balance withdrawal to WeChat or Alipay (account and name): real-name checked users only
     * (410005), with the SMS code last sent to the user's phone, at least the minimum and at most
     * the balance, which is taken at once while the request is reviewed.
     */
    private Reply withdrawalApply(Call c) throws ApiException {
        User u = c.user();
        if (u.check_real != 1) {
            throw new ApiException(410005, "请先完成实名认证");
        }
        String captcha = c.str("captcha");
        if (captcha.isEmpty()) {
            throw ApiException.bad("请输入验证码");
        }
        if (!store.checkCode(u.phone, captcha)) {
            throw ApiException.bad("验证码错误");
        }
        int money = Shop.cents(c.str("money"));
        int lowest = Shop.cents(Json.str(rule("withdrawal"), "lowest_limit"));
        if (money <= 0 || money < lowest) {
            throw ApiException.bad("最少提现" + Shop.yuan(lowest) + "元");
        }
        if (money > Shop.balance(u)) {
            throw ApiException.bad("余额不足");
        }
        String type = c.str("type");
        if (!type.equals("wechat") && !type.equals("ali")) {
            throw ApiException.bad("请选择提现方式");
        }
        if (type.equals("ali") && (!c.has("account") || !c.has("name"))) {
            throw ApiException.bad("请输入支付宝账号和收款人姓名");
        }
        Wallet.Withdrawal w = new Wallet.Withdrawal();
        w.id = wallet().newId();
        w.uid = u.uid;
        w.money = money;
        w.type = type;
        w.account = c.str("account");
        w.name = c.str("name");
        w.add_time = Store.now();
        wallet().withdrawals.add(w);
        Shop.addBalance(u, -money);
        wallet().add(u.uid, Wallet.BALANCE, Shop.yuan(money), false, type.equals("ali") ? "提现到支付宝" : "提现到微信", "");
        return Reply.ok("提现申请已提交");
    }

    /** 魅力豆 withdrawn so far. */
    private int giftOut(int uid) {
        int n = 0;
        for (Wallet.Record r : wallet().of(uid, Wallet.GIFT)) {
            n += r.is_income == 0 ? Integer.parseInt(r.number) : 0;
        }
        return n;
    }

    /** 魅力豆 still to withdraw: gifts received less those withdrawn. */
    private int giftLeft(int uid) {
        return Lives.of(store).giftIncome(uid) - giftOut(uid);
    }

    private Reply giftIndex(Call c) throws ApiException {
        User u = c.user();
        return Reply.ok(Json.map("gift_amount", giftLeft(u.uid), "total_gift_amount", Lives.of(store).giftIncome(u.uid),
                "out_gift_amount", giftOut(u.uid)));
    }

    /** 魅力豆 rows of a month ("2024-5" or "2024-05"): gifts received and withdrawals, newest first. */
    private List<Map<String, Object>> giftRows(int uid, String month) {
        String prefix = month;
        try {
            prefix = new SimpleDateFormat("yyyy-MM").format(new SimpleDateFormat("yyyy-M").parse(month));
        } catch (java.text.ParseException e) {
            // Not a month: nothing matches.
        }
        Lives lives = Lives.of(store);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Lives.Gift g : lives.giftLog) {
            if (g.anchor_uid == uid && g.add_time.startsWith(prefix)) {
                JsonObject gift = lives.gift(g.gift_id);
                Map<String, Object> row = row(g.add_time, store.brief(g.uid).get("nickname") + " 送出"
                        + (gift == null ? "礼物" : Json.str(gift, "name")) + "×" + g.num, String.valueOf(g.amount), true, "");
                row.put("icon", gift == null ? row.get("icon") : Json.str(gift, "image"));
                rows.add(row);
            }
        }
        for (Wallet.Record r : wallet().of(uid, Wallet.GIFT)) {
            if (r.add_time.startsWith(prefix)) {
                Map<String, Object> row = row(r.add_time, r.mark, r.number, r.is_income == 1, "");
                row.put("icon", Json.str(Json.obj(wallet().data, "icons"), "gift"));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("add_time")).reversed());
        return rows;
    }

    private Reply giftCount(Call c) throws ApiException {
        User u = c.user();
        int income = 0;
        int expend = 0;
        for (Map<String, Object> r : giftRows(u.uid, c.str("month"))) {
            int n = Integer.parseInt((String) r.get("number"));
            if ((Integer) r.get("is_income") == 1) {
                income += n;
            } else {
                expend += n;
            }
        }
        return Reply.ok(Json.map("income", income, "expend", expend));
    }

    private Reply giftList(Call c) throws ApiException {
        User u = c.user();
        return Reply.ok(Json.page(giftRows(u.uid, c.str("month")), c.page(), c.limit()));
    }

    /** The 魅力豆 to withdraw and what they are worth in yuan at out_gift.rate. */
    private Reply outGift(Call c) throws ApiException {
        User u = c.user();
        JsonObject rule = rule("out_gift");
        int left = giftLeft(u.uid);
        return Reply.ok(Json.map("gift_amount", left, "money", Shop.dbl(worth(left)), "placeholder", Json.str(rule, "placeholder")));
    }

    /** Cents that a number of 魅力豆 is worth. */
    private int worth(int beans) {
        return beans * Shop.cents(Json.str(rule("out_gift"), "rate"));
    }

    /** Withdraws 魅力豆 (a whole number, at least out_gift.lowest) into the balance. */
    private Reply outGiftApply(Call c) throws ApiException {
        User u = c.user();
        String text = c.str("amount");
        if (!text.matches("\\d+")) {
            throw ApiException.bad("请输入正确的魅力豆数量");
        }
        int amount = Integer.parseInt(text);
        int lowest = Json.num(rule("out_gift"), "lowest");
        if (amount < lowest) {
            throw ApiException.bad("最少提现" + lowest + "魅力豆");
        }
        if (amount > giftLeft(u.uid)) {
            throw ApiException.bad("魅力豆不足");
        }
        int money = worth(amount);
        wallet().add(u.uid, Wallet.GIFT, String.valueOf(amount), false, "魅力豆提现", "");
        Shop.addBalance(u, money);
        wallet().add(u.uid, Wallet.BALANCE, Shop.yuan(money), true, "魅力豆提现", "");
        return Reply.ok("提现成功，" + Shop.yuan(money) + "元已转入余额");
    }

    /**
     * Commission per paid shop order (status 1 and up) from the goods' share profit: to the
     * referrer of the buyer (spread) and to the user who shared the goods (share). Rows
     * {uid of the buyer, kind "spread" or "share", cents, pay time or creation time, order
     * status}; a commission is confirmed once its order is received (status 2 and up).
     */
    private List<Object[]> commissions(int uid) {
        Shop shop = Shop.of(store);
        List<Object[]> rows = new ArrayList<>();
        for (Shop.Order o : shop.orders) {
            User buyer = store.user(o.uid);
            if (o.status < 1 || buyer == null) {
                continue;
            }
            int profit = 0;
            for (Shop.OrderItem item : o.items) {
                Shop.Product p = shop.product(item.product_id);
                profit += p == null ? 0 : Shop.cents(p.share_profit) * item.num;
            }
            String time = o.pay_time.isEmpty() ? o.create_time : o.pay_time;
            if (profit > 0 && buyer.spread_uid == uid) {
                rows.add(new Object[]{o.uid, "spread", profit, time, o.status});
            }
            if (profit > 0 && o.share_uid == uid && o.uid != uid) {
                rows.add(new Object[]{o.uid, "share", profit, time, o.status});
            }
        }
        return rows;
    }

    private Reply commission(Call c) throws ApiException {
        User u = c.user();
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        int total = 0;
        int last = 0;
        for (Object[] row : commissions(u.uid)) {
            total += (Integer) row[2];
            last += ((String) row[3]).startsWith(yesterday) ? (Integer) row[2] : 0;
        }
        int people = 0;
        for (User other : store.users) {
            people += other.spread_uid == u.uid ? 1 : 0;
        }
        User referrer = store.user(u.spread_uid);
        return Reply.ok(Json.map("total_profit", Shop.yuan(total), "yesterday_profit", Shop.yuan(last), "spread_people", people,
                "spread_info", referrer == null ? Json.map() : store.brief(referrer.uid),
                "rule", Json.str(Json.obj(Json.obj(store.config, "rules"), "spread"), "rule")));
    }

    /** The users who bound the user's invite code, with the commission they brought and its latest time. */
    private Reply spreadPeople(Call c) throws ApiException {
        User u = c.user();
        Map<Integer, Object[]> brought = new LinkedHashMap<>();
        for (User other : store.users) {
            if (other.spread_uid == u.uid) {
                brought.put(other.uid, new Object[]{0, ""});
            }
        }
        for (Object[] row : commissions(u.uid)) {
            Object[] b = brought.get(row[0]);
            if (b != null && row[1].equals("spread")) {
                b[0] = (Integer) b[0] + (Integer) row[2];
                b[1] = ((String) row[3]).compareTo((String) b[1]) > 0 ? row[3] : b[1];
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Integer, Object[]> e : brought.entrySet()) {
            User other = store.user(e.getKey());
            rows.add(Json.map("uid", other.uid, "nickname", other.nickname, "avatar", other.avatar,
                    "time", e.getValue()[1], "amount", Shop.yuan((Integer) e.getValue()[0])));
        }
        return Reply.ok(rows);
    }

    /**
     * The profit statement's rows by source: 1 goods promotion (referrals), 2 share earnings,
     * 3 live sales rebate, 4 live gifts (魅力豆 at their yuan worth), 5 live playbacks (金豆 at
     * the package rate of the first 金豆 package). Amounts in cents; live sales from the user's lives.
     */
    private List<Object[]> profits(User u) {
        List<Object[]> rows = new ArrayList<>();
        for (Object[] row : commissions(u.uid)) {
            User buyer = store.user((Integer) row[0]);
            rows.add(new Object[]{row[1].equals("spread") ? 1 : 2, row[2], row[3],
                    (row[1].equals("spread") ? "推广佣金 " : "分享赚 ") + (buyer == null ? "" : buyer.nickname)});
        }
        Lives lives = Lives.of(store);
        JsonObject pack = Json.objects(Json.arr(wallet().data, "recharge")).isEmpty() ? null
                : Json.objects(Json.arr(wallet().data, "recharge")).get(0);
        for (JsonObject live : lives.lives()) {
            if (Json.num(live, "uid") != u.uid || Json.num(live, "status") == Lives.TRAILER) {
                continue;
            }
            int rebate = 0;
            for (int[] s : lives.sales(Json.num(live, "id")).values()) {
                rebate += s[2];
            }
            String time = Json.str(live, "start_time");
            String title = "《" + Json.str(live, "title") + "》";
            if (rebate > 0) {
                rows.add(new Object[]{3, rebate, time, "直播带货 " + title});
            }
            int gifts = lives.giftAmount(Json.num(live, "id"));
            if (gifts > 0) {
                rows.add(new Object[]{4, worth(gifts), time, "直播礼物 " + title});
            }
            int back = Lives.backAmount(live);
            if (back > 0 && pack != null) {
                rows.add(new Object[]{5, back * Shop.cents(Json.str(pack, "price")) / Math.max(1, Json.num(pack, "num")), time,
                        "直播回放 " + title});
            }
        }
        return rows;
    }

    /** Totals by source (ProfitallBean: whole yuan) and the sources to filter the list by. */
    private Reply profitCount(Call c) throws ApiException {
        User u = c.user();
        int[] sums = new int[6];
        for (Object[] row : profits(u)) {
            sums[(Integer) row[0]] += (Integer) row[1];
            sums[0] += (Integer) row[1];
        }
        int unconfirmed = 0;
        for (Object[] row : commissions(u.uid)) {
            unconfirmed += (Integer) row[4] == 1 ? (Integer) row[2] : 0;
        }
        Lives lives = Lives.of(store);
        for (JsonObject live : lives.lives()) {
            if (Json.num(live, "uid") != u.uid || Json.num(live, "status") == Lives.TRAILER) {
                continue;
            }
            for (int[] s : lives.sales(Json.num(live, "id"), true).values()) {
                unconfirmed += s[2];
            }
        }
        String[] names = {"全部", "商品推广", "分享赚", "直播带货", "直播礼物", "直播回放"};
        List<Map<String, Object>> sources = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            sources.add(Json.map("index", i, "value", names[i]));
        }
        return Reply.ok(Json.map("profit", Json.map("total_profit", sums[0] / 100, "not_confirm_profit", unconfirmed / 100,
                "spread_profit", sums[1] / 100, "share_profit", sums[2] / 100, "live_sell_profit", sums[3] / 100,
                "live_gift_profit", sums[4] / 100, "live_back_profit", sums[5] / 100), "source", sources));
    }

    /** The profit rows of a source (type, 0 all), newest first (ProfitItemBean). */
    private Reply profitList(Call c) throws ApiException {
        User u = c.user();
        int type = c.num("type", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object[] row : profits(u)) {
            if (type == 0 || (Integer) row[0] == type) {
                rows.add(row((String) row[2], (String) row[3], Shop.yuan((Integer) row[1]), true, ""));
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("add_time")).reversed());
        return Reply.ok(Json.page(rows, c.page(), c.limit()));
    }
}
