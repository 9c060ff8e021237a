/*
 * Robolectric tests that drive the wallet screens against the backend from Backend and check the
 * figures shown against the server. Each test signs in its own phone number through
 * MineTest.login. It then writes starting values such as the balance straight into the backend's
 * store and opens activities with Robolectric or through the MineTest open helper. Because the
 * screens load in the background, every check polls with Backend.waitUntil until the expected text
 * appears. The test then confirms the result through a direct call to /user/wallet.
 */
package com.zenvetix.study.my;

import static com.zenvetix.study.my.MineTest.open;
import static com.zenvetix.study.my.MineTest.shows;
import static com.zenvetix.study.my.MineTest.started;
import static com.zenvetix.study.my.MineTest.tap;
import static com.zenvetix.study.my.MineTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.live.dialog.GiftDialog;
import com.zenvetix.study.ui.live.dialog.TopUpJindouDialog;
import com.zenvetix.study.ui.live.ui.LiveWatch;
import com.zenvetix.study.ui.live.ui.MyProfitActivityNew;
import com.zenvetix.study.ui.my.BalanceDetailsActivity;
import com.zenvetix.study.ui.my.IntegralActivity;
import com.zenvetix.study.ui.my.MyWalletActivity;
import com.zenvetix.study.ui.my.RechargeActivity;
import com.zenvetix.study.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet: balances and records, 金豆 recharges (WeChat Pay and Alipay stay unpaid here), coins. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void theWalletShowsBalancesAndTheRecordsOfARechargeByBalance() throws Exception {
        // No other test in this document uses this phone number, so the account starts with only
        // what this test seeds.
        String token = MineTest.login("13800014002");
        // Sets the balance on the store's user record directly, before any screen loads, so the
        // wallet's first fetch already returns it.
        Backend.start().store().userByPhone("13800014002").balance = "100.00";
        // Checks in first so the account has an integral from the check-in when the wallet is
        // compared with the server below.
        Backend.post("/user/sign/index", token);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The wallet fills its fields asynchronously, so the test polls for the seeded balance
        // before reading any field.
        Backend.waitUntil("the wallet", () -> text(wallet, R.id.qian_yue).equals("100.00"));
        // Compares with the server's integral rather than a fixed number, because the server
        // decides the check-in reward.
        assertEquals(Backend.post("/user/wallet", token).get("integral").getAsString(), text(wallet, R.id.qian_jintubi));
        // qian_jinb reads 0 before the account buys any 金豆.
        assertEquals("0", text(wallet, R.id.qian_jinb));

        RechargeActivity recharge = open(wallet, R.id.wallet_ck_yi);
        // The 6.00 package appearing means the package list has loaded.
        Backend.waitUntil("the packages", () -> shows(recharge, "6.00"));
        // Selects rl_balance so the recharge button pays from the wallet balance.
        tap(recharge.findViewById(R.id.rl_balance));
        tap(recharge.findViewById(R.id.recharge_Jindou_Cz));
        Backend.waitUntil("the recharge", () -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject server = Backend.post("/user/wallet", token);
        // Worked numbers: the balance of 100.00 minus the 6.00 package leaves 94.00, and the
        // package credits 60 virtual_money.
        assertEquals("94.00", server.get("balance").getAsString());
        assertEquals(60, server.get("virtual_money").getAsInt());

        Activity balance = open(wallet, R.id.wallet_ck_si);
        // The balance screen formats the same server value with a "¥ " prefix.
        Backend.waitUntil("the balance", () -> text(balance, R.id.tuoyuanyue).equals("¥ 94.00"));
        Activity details = open(balance, R.id.tv_function);
        // The balance record names the 60 beans bought and shows the 6.00 taken as a negative
        // amount.
        Backend.waitUntil("the balance records", () -> shows(details, "充值60金豆") && shows(details, "-6.00"));
        Activity beans = open(wallet, R.id.wallet_ck_wu);
        // The 金豆 records list the recharge together with the balance it was paid from.
        Backend.waitUntil("the 金豆 records", () -> shows(beans, "充值金豆") && shows(beans, "钱包余额"));
    }

    @Test
    public void anAfterSalesRefundIsOneBalanceRecord() throws Exception {
        // This account has 50.00, enough to pay for product 2 from the balance.
        String token = MineTest.login("13800014015");
        Backend.start().store().userByPhone("13800014015").balance = "50.00";
        // /order/confirm returns a cache_key that /order/create needs for the same product, attr
        // and quantity.
        String key = Backend.post("/order/confirm", token, "product_id", "2", "attr_id", "201", "num", "1").get("cache_key").getAsString();
        String order = Backend.post("/order/create", token, "cache_key", key, "express_type", "1", "store_id", "1",
                "receiver", "小张", "mobile", "13800014015", "pay_type", "2", "use_balance", "1").get("order_id").getAsString();
        // The refund names the order's first product row by its id.
        String item = Backend.post("/order/detail", token, "order_id", order).getAsJsonArray("product").get(0).getAsJsonObject()
                .get("id").getAsString();
        Backend.post("/order/refund/apply", token, "order_id", order, "ids", item, "reason", "不想要了", "type", "0");

        // The "type" extra "0" opens the balance records; the bean-record test below passes "1".
        Activity details = Robolectric.buildActivity(BalanceDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BalanceDetailsActivity.class).putExtra("type", "0")).setup().get();
        // The list lives in the first page of the ViewPager, so it is reached through that page's
        // root view.
        RecyclerView all = ((ViewPager) details.findViewById(R.id.balancedetails_viewpager)).getChildAt(0).findViewById(R.id.mingxi);
        Backend.waitUntil("the refund", () -> shows(all, "售后退款"));
        // The purchase and one refund.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size());
        // Purchase and refund cancel out: 50.00 goes down by the price and back up by the refund.
        assertEquals("50.00", Backend.post("/user/wallet", token).get("balance").getAsString());
    }

    @Test
    public void theBalanceRecordsShowAgainWhenTheScreenIsRecreated() throws Exception {
        String token = MineTest.login("13800014031");
        Backend.start().store().userByPhone("13800014031").balance = "10.00";
        // Buys recharge package 1 from the 10.00 balance through the API, so a balance record
        // exists before the screen opens.
        Backend.post("/user/virtual_money/recharge", token, "recharge_id", "1", "pay_type", "0");
        ActivityController<BalanceDetailsActivity> details = Robolectric.buildActivity(BalanceDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BalanceDetailsActivity.class).putExtra("type", "0")).setup();
        Backend.waitUntil("the record", () -> shows(details.get(), "充值60金豆"));
        // recreate destroys the activity and builds a new one, so the rebuilt screen has to load
        // its list again.
        details.recreate();
        // details.get() is called on each poll, so the check reads the new activity and not the
        // destroyed one.
        Backend.waitUntil("the record again", () -> shows(details.get(), "充值60金豆"));
    }

    @Test
    public void theBeanRecordsShowAgainWhenTheScreenIsRecreated() throws Exception {
        String token = MineTest.login("13800014032");
        Backend.start().store().userByPhone("13800014032").balance = "10.00";
        Backend.post("/user/virtual_money/recharge", token, "recharge_id", "1", "pay_type", "0");
        ActivityController<BalanceDetailsActivity> details = Robolectric.buildActivity(BalanceDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BalanceDetailsActivity.class).putExtra("type", "1")).setup();
        Backend.waitUntil("the record", () -> shows(details.get(), "充值金豆"));
        details.recreate();
        Backend.waitUntil("the record again", () -> shows(details.get(), "充值金豆"));
    }

    @Test
    public void theEarningsShowACommissionAndALiveSaleNotYetConfirmed() throws Exception {
        String token = MineTest.login("13800014016");
        // The sharer's uid is what a buyer's order passes as share_uid.
        String sharer = Backend.post("/user/info", token).get("uid").getAsString();
        // is_anchor is set on the store record so that this account may create and start a live.
        Backend.start().store().userByPhone("13800014016").is_anchor = 1;
        String live = Backend.post("/anchor/live/create", token, "image", Backend.start().store().url("/media/red.png"),
                "title", "带货课", "start_time", "0").get("id").getAsString();
        Backend.post("/anchor/live/start", token, "id", live);
        // The backend's /register/verify reply carries the code, which lets the buyer sign in
        // without an SMS.
        String code = Backend.post("/register/verify", null, "phone", "13800014017").get("code").getAsString();
        String buyer = Backend.post("/login/mobile", null, "phone", "13800014017", "captcha", code).get("token").getAsString();
        Backend.start().store().userByPhone("13800014017").balance = "100.00";
        // Places two identical orders, one attributed to the sharer through share_uid and one to
        // the live through live_id.
        for (String[] via : new String[][]{{"share_uid", sharer}, {"live_id", live}}) {
            String key = Backend.post("/order/confirm", buyer, "product_id", "1", "attr_id", "101", "num", "1").get("cache_key").getAsString();
            Backend.post("/order/create", buyer, "cache_key", key, "express_type", "1", "store_id", "1", "receiver", "小李",
                    "mobile", "13800014017", "pay_type", "2", "use_balance", "1", via[0], via[1]);
        }

        // The buyer acted only through direct backend calls, so the screens below show the account
        // that MineTest.login signed in.
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        MyProfitActivityNew profit = open(wallet, R.id.wallet_ck_san);
        // Both orders are paid, not yet received: the 3.00 share commission and the 3.00 live-sale
        // rebate are unconfirmed.
        Backend.waitUntil("the earnings", () -> text(profit, R.id.tv_share_profit).equals("3")
                && text(profit, R.id.tv_live_sell_profit).equals("3"));
        // The unconfirmed total is the sum of both parts: 3 + 3 = 6.
        assertEquals("6", text(profit, R.id.tv_not_confirm_profit));
    }

    @Test
    public void weChatPayAndAlipayLeaveARechargeUnpaid() throws Exception {
        String token = MineTest.login("13800014003");
        // No payment method is chosen, so the first tap on recharge_Jindou_Cz goes through WeChat
        // Pay.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        Backend.waitUntil("the packages", () -> shows(recharge, "68.00"));
        tap(recharge.findViewById(R.id.recharge_Jindou_Cz));
        Backend.waitUntil("WeChat Pay", () -> MineTest.peek() != null);
        // Feeds the intent that was just started to WXPayEntryActivity, which answers with the
        // 支付取消 toast.
        Robolectric.buildActivity(WXPayEntryActivity.class, started()).setup();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());

        // ll_alipay switches the method, and the next recharge ends with Alipay's failure toast.
        tap(recharge.findViewById(R.id.ll_alipay));
        tap(recharge.findViewById(R.id.recharge_Jindou_Cz));
        Backend.waitUntil("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Neither payment went through, so the account still has no 金豆.
        assertEquals(0, Backend.post("/user/wallet", token).get("virtual_money").getAsInt());

        // The top-up dialog of a live room's gift panel.
        LiveWatch live = Robolectric.buildActivity(LiveWatch.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveWatch.class).putExtra("id", "1")).setup().get();
        // The live room has loaded once the anchor's name 知识主播 shows.
        Backend.waitUntil("the live room", () -> shows(live, "知识主播"));
        tap(live.findViewById(R.id.watch_lw_bt));
        Backend.waitUntil("the gifts", () -> ShadowDialog.getLatestDialog() instanceof GiftDialog);
        // vt_cz in the gift panel opens the top-up dialog, whose package list includes 648.00.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.vt_cz));
        Backend.waitUntil("the top-up", () -> ShadowDialog.getLatestDialog() instanceof TopUpJindouDialog
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "648.00"));
        // The dialog's button also pays through WeChat Pay, and cancelling it again credits
        // nothing.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.jindou_tv_cz));
        Backend.waitUntil("WeChat Pay", () -> MineTest.peek() != null);
        Robolectric.buildActivity(WXPayEntryActivity.class, started()).setup();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Backend.post("/user/wallet", token).get("virtual_money").getAsInt());
    }

    @Test
    public void theCoinRecordsShowACheckIn() throws Exception {
        String token = MineTest.login("13800014004");
        JsonObject sign = Backend.post("/user/sign/index", token);
        IntegralActivity coins = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        // Each coin record prints its amount as "+ " followed by the number, so the text is built
        // from the integral in the check-in reply.
        Backend.waitUntil("the check-in's coins", () -> shows(coins, "签到奖励") && shows(coins, "+ " + sign.get("integral").getAsInt()));
    }
}
