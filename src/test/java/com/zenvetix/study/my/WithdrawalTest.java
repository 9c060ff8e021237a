/*
 * Robolectric tests that withdraw the cash balance through an SMS code and a real-name check, and
 * withdraw gift income (魅力豆) into the balance. They also read the earnings statement that lists
 * the income by source. Gift income is built up with anchorWithGifts, which runs a whole live
 * through backend calls: create, start, give gifts, then stop. Store values are seeded through
 * store(). Screens load asynchronously, so results are awaited with Backend.waitUntil and then
 * checked against the backend's own replies.
 */
package com.zenvetix.study.my;

import static com.zenvetix.study.my.MineTest.open;
import static com.zenvetix.study.my.MineTest.shows;
import static com.zenvetix.study.my.MineTest.started;
import static com.zenvetix.study.my.MineTest.tap;
import static com.zenvetix.study.my.MineTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.live.dialog.RealNameDialog;
import com.zenvetix.study.ui.live.ui.MyProfitActivityNew;
import com.zenvetix.study.ui.live.ui.RealNameActivity;
import com.zenvetix.study.ui.my.MyWalletActivity;
import com.zenvetix.study.ui.my.PhoneCodeActivity;
import com.zenvetix.study.ui.my.WithdrawalActivity;
import com.zenvetix.study.ui.my.WithdrawalMldActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Withdrawals of the balance and of gift income (魅力豆), and the earnings statement. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {

    /**
     * Shorthand used throughout this class for the backend's store, whose user records and SMS
     * codes the tests read and write.
     */
    private static Store store() throws Exception {
        return Backend.start().store();
    }

    /**
     * Makes the phone's account an anchor whose live (title) got two 100-bean gifts from a viewer,
     * so it has 200 魅力豆 of gift income worth 10 yuan; the live is over.
     */
    private static void anchorWithGifts(String phone, String viewer, String title) throws Exception {
        // The anchor's and the viewer's tokens are used only for direct backend calls here.
        String token = MineTest.token(phone);
        store().userByPhone(phone).is_anchor = 1;
        String live = Backend.post("/anchor/live/create", token, "image", store().url("/media/red.png"), "title", title,
                "start_time", "0").get("id").getAsString();
        Backend.post("/anchor/live/start", token, "id", live);
        String fan = MineTest.token(viewer);
        // Gives the viewer 200 beans, enough for two of gift 3 at 100 each.
        store().userByPhone(viewer).virtual_money = 200;
        Backend.post("/user/live/give_gift", fan, "live_id", live, "gift_id", "3", "num", "2");
        // Stops the live after the gifts, so its income counts as that of a finished live.
        Backend.post("/anchor/live/stop", token, "id", live);
    }

    @Test
    public void aWithdrawalNeedsTheRealNameCheckAndTakesTheBalance() throws Exception {
        String phone = "13800014005";
        String token = MineTest.login(phone);
        store().userByPhone(phone).balance = "100.00";
        WithdrawalActivity form = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        // The form prints the 100.00 balance as "100.0" after "￥ ".
        Backend.waitUntil("the balance", () -> text(form, R.id.tixian_money).equals("￥ 100.0"));
        EditText amount = form.findViewById(R.id.tixian_et);
        // Asks for one cent over the balance, which the form refuses before any request with a
        // toast naming the maximum.
        amount.setText("100.01");
        tap(form.findViewById(R.id.tixian_qd));
        assertEquals("最大提现金额100.0", ShadowToast.getTextOfLatestToast());

        amount.setText("20");
        // A valid amount of 20 moves on to the SMS code screen.
        PhoneCodeActivity code = open(form, R.id.tixian_qd);
        // The countdown text shows that a code was sent, and the backend store records it under
        // the phone number.
        Backend.waitUntil("the SMS code", () -> text(code, R.id.daojishi).endsWith("s后重新发送"));
        // The code is typed into the first child of the ppet view.
        EditText captcha = (EditText) ((ViewGroup) code.findViewById(R.id.ppet)).getChildAt(0);
        captcha.setText(store().codes.get(phone));
        tap(code.findViewById(R.id.queding));
        // With no real-name check done, confirming brings up RealNameDialog instead of
        // withdrawing.
        Backend.waitUntil("the real-name prompt", () -> ShadowDialog.getLatestDialog() instanceof RealNameDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.commit_bt));
        assertEquals(RealNameActivity.class.getName(), started().getComponent().getClassName());

        // Completes the real-name check through the API with the same SMS code, then confirms
        // again.
        Backend.post("/user/real/auth", token, "name", "张三", "card", "110101199001011234", "phone", phone,
                "captcha", store().codes.get(phone));
        tap(code.findViewById(R.id.queding));
        Backend.waitUntil("the withdrawal", () -> code.findViewById(R.id.zong_er).getVisibility() == View.VISIBLE);
        // Worked numbers: 100.00 − 20 = 80.00 left on the server.
        assertEquals("80.00", Backend.post("/user/wallet", token).get("balance").getAsString());
    }

    @Test
    public void tapsBeforeTheAmountsArriveLeaveTheFormsOpen() throws Exception {
        String phone = "13800014010";
        MineTest.login(phone);
        store().userByPhone(phone).balance = "30.00";
        WithdrawalActivity form;
        WithdrawalMldActivity beans;
        // The server answers nothing while its store is held, so the taps come before the amounts.
        synchronized (store()) {
            form = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
            // Taps "all", enters 20 and confirms before the balance is known; both forms have to
            // stay open through this.
            tap(form.findViewById(R.id.tixian_quanbu));
            ((EditText) form.findViewById(R.id.tixian_et)).setText("20");
            tap(form.findViewById(R.id.tixian_qd));
            beans = Robolectric.buildActivity(WithdrawalMldActivity.class).setup().get();
            tap(beans.findViewById(R.id.tx_mld_tv_si));
        }
        Backend.waitUntil("the balance", () -> text(form, R.id.tixian_money).equals("￥ 30.0"));
        tap(form.findViewById(R.id.tixian_quanbu));
        // Once the balance has arrived, "all" fills in the whole 30.0.
        assertEquals("30.0", text(form, R.id.tixian_et));
        // This account has no gift income, so the bean form shows 0.
        Backend.waitUntil("the gift income", () -> text(beans, R.id.tx_mld_tv_yi).equals("0"));
    }

    @Test
    public void giftIncomeIsWithdrawnIntoTheBalance() throws Exception {
        anchorWithGifts("13800014006", "13800014007", "魅力豆提现课");
        String token = MineTest.login("13800014006");
        WithdrawalMldActivity beans = Robolectric.buildActivity(WithdrawalMldActivity.class).setup().get();
        // Two gifts of 100 give 200 魅力豆.
        Backend.waitUntil("the gift income", () -> text(beans, R.id.tx_mld_tv_yi).equals("200"));
        // 200 beans are shown as worth 10.0 yuan, which is 20 beans per yuan.
        assertEquals("=10.0", text(beans, R.id.tx_mld_tv_er));
        tap(beans.findViewById(R.id.tx_mld_tv_wu));
        // Confirming with no amount only toasts a prompt.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());

        ((CheckBox) beans.findViewById(R.id.cb_tixian)).setChecked(true);
        ((EditText) beans.findViewById(R.id.tx_mld_et)).setText("300");
        tap(beans.findViewById(R.id.tx_mld_tv_wu));
        // 300 is more than the 200 held, and the server refuses it.
        Backend.waitUntil("the refusal", () -> "魅力豆不足".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) beans.findViewById(R.id.tx_mld_et)).setText("100");
        tap(beans.findViewById(R.id.tx_mld_tv_wu));
        // The bean form finishes itself after a successful withdrawal.
        Backend.waitUntil("the withdrawal", beans::isFinishing);
        assertEquals("提现成功，5.00元已转入余额", ShadowToast.getTextOfLatestToast());
        // Worked numbers: 100 beans become 5.00 yuan, and 200 − 100 = 100 beans remain.
        assertEquals(100, Backend.post("/user/out_gift", token).get("gift_amount").getAsInt());
        // The anchor's balance was never seeded, so the 5.00 from the beans is all of it.
        assertEquals("5.00", Backend.post("/user/wallet", token).get("balance").getAsString());
    }

    @Test
    public void theEarningsShowTheLivesGiftsBySource() throws Exception {
        anchorWithGifts("13800014008", "13800014009", "收益课");
        MineTest.login("13800014008");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        MyProfitActivityNew profit = open(wallet, R.id.wallet_ck_san);
        // Each gift row is labelled with the live's title in 《》 and shows the 10.00 it earned.
        Backend.waitUntil("the earnings", () -> shows(profit, "直播礼物 《收益课》") && shows(profit, "10.00"));
        assertEquals("10", text(profit, R.id.tv_total_profit));
        assertEquals("10", text(profit, R.id.tv_live_gift_profit));
        assertEquals("0", text(profit, R.id.tv_spread_profit));

        tap(profit.findViewById(R.id.ck_sx));
        Dialog filter = ShadowDialog.getLatestDialog();
        ViewGroup sources = filter.findViewById(R.id.screen_rlv);
        // Ticks the 直播带货 source in the filter list, so the gift rows fall outside the filter.
        for (int i = 0; i < sources.getChildCount(); i++) {
            if (shows(sources.getChildAt(i), "直播带货")) {
                tap(sources.getChildAt(i));
            }
        }
        tap(filter.findViewById(R.id.screen_wc));
        // Applying the filter with screen_wc reloads the list without the gift row and closes the
        // dialog.
        Backend.waitUntil("the live sales rows (none)", () -> !shows(profit, "直播礼物 《收益课》"));
        assertTrue(!filter.isShowing());
    }
}
