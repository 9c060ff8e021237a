/*
 * Robolectric tests of the shop's marketing screens: seckill slots, bargains, group buys and the
 * 积土币 exchange. They use the static helpers of Shopping to sign in, open screens, wait for text,
 * tap, follow started activities and query the backend. Shopping.fresh runs before each test and
 * Shopping.close after it. Some tests add their own records to the stub Shop's lists through
 * shop(name) and remove them in a finally block, so later tests see the seeded data unchanged.
 */
package com.zenvetix.study.shop;

import static com.zenvetix.study.shop.Shopping.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.BargainDialog;
import com.zenvetix.study.customview.PosterDialog;
import com.zenvetix.study.ui.shop.ui.BargainDetailsActivity;
import com.zenvetix.study.ui.shop.ui.ConfirmOrderActivity;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;
import com.zenvetix.study.ui.shop.ui.GroupBookingDetailActivity;
import com.zenvetix.study.ui.shop.ui.MyBargainActivity;
import com.zenvetix.study.ui.shop.ui.PaySucceedActivity;
import com.zenvetix.study.ui.shop.ui.SecKillActivity;
import com.zenvetix.study.ui.shop.ui.SharingMakesActivity;
import com.zenvetix.study.ui.shop.ui.SoilCoinChangeActivity;
import com.zenvetix.study.ui.shop.ui.SuperBargainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Shop;

/** The marketing activities: seckill, bargains, group buys and the 积土币 exchange. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    @Before
    public void fresh() throws Exception {
        Shopping.fresh();
    }

    @After
    public void close() throws InterruptedException {
        Shopping.close();
    }

    /**
     * Selects the page first, then looks up its fragment through the FragmentPagerAdapter and
     * finds the list in that fragment's view.
     */
    static RecyclerView page(ViewPager pager, int page, int list) {
        pager.setCurrentItem(page);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(list);
    }

    @Test
    public void seckillShowsTheTimeSlotsAndTheirGoodsAndSetsAReminder() throws Exception {
        String token = signIn(30);
        // The seeded slots follow the clock; one starting at midnight is always still to come.
        Shop.SeckillTime midnight = new Shop.SeckillTime();
        // A slot starting at hour 24 and lasting 2 hours; id 99 links it to the seckill below
        // through time_id.
        midnight.id = 99;
        midnight.hour = 24;
        midnight.hours = 2;
        Shop.Seckill early = new Shop.Seckill();
        early.id = 99;
        early.product_id = 9;
        early.time_id = 99;
        early.price = "16.00";
        early.stock = 20;
        Shopping.<Shop.SeckillTime>shop("seckillTimes").add(midnight);
        Shopping.<Shop.Seckill>shop("seckills").add(early);
        try {
            SecKillActivity seckill = open(SecKillActivity.class, new Intent());
            ViewPager slots = seckill.findViewById(R.id.vp_sec_kill);
            // The slot adapter reports six slot tabs.
            await(seckill, "the slots", () -> slots.getAdapter() != null && slots.getAdapter().getCount() == 6);
            String shown = texts(seckill);
            // At least one slot is selling now and one is still to come.
            assertTrue(shown, shown.contains("抢购中") && shown.contains("即将开始"));
            await(seckill, "the hot goods", () -> count(seckill.findViewById(R.id.rv_sec_kill_hot)) == 4);
            RecyclerView selling = page(slots, slots.getCurrentItem(), R.id.rv_sec_kill);
            await(seckill, "the goods selling", () -> count(selling) == 2);

            // Page 5, the last tab, holds the midnight slot with its single product.
            RecyclerView later = page(slots, 5, R.id.rv_sec_kill);
            await(seckill, "the goods to come", () -> count(later) == 1);
            assertTrue(texts(row(later, 0)), texts(row(later, 0)).contains("红楼梦（青少版）") && texts(row(later, 0)).contains("即将开始"));
            tap(row(later, 0));
            GoodsDetailsActivity goods = follow(GoodsDetailsActivity.class);
            // The goods page offers a reminder for the 24:00 start, and tapping it switches the
            // button to 取消提醒.
            waitFor(goods, "24:00提醒我");
            tap(goods.findViewById(R.id.tv_goto_bargain));
            waitFor(goods, "取消提醒");
            // The server records the reminder as remind_status 1.
            assertEquals(1, data("/seckill/detail", token, "id", "99").getAsJsonObject().get("remind_status").getAsInt());
        } finally {
            Shopping.<Shop.SeckillTime>shop("seckillTimes").remove(midnight);
            Shopping.<Shop.Seckill>shop("seckills").remove(early);
        }
    }

    @Test
    public void aSoldOutRowScrolledAwayShowsTheNextGoodsOnSale() throws Exception {
        signIn(38);
        Shop.SeckillTime allDay = new Shop.SeckillTime();
        allDay.id = 98;
        // A slot lasting 24 hours, so its goods are on sale whatever the time.
        allDay.hours = 24;
        List<Shop.Seckill> goods = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            Shop.Seckill s = new Shop.Seckill();
            s.id = 90 + i;
            s.product_id = 1 + i;
            s.time_id = 98;
            // Only the first of the eight goods is sold out.
            s.stock = i == 0 ? 0 : 20;
            goods.add(s);
        }
        Shopping.<Shop.SeckillTime>shop("seckillTimes").add(allDay);
        Shopping.<Shop.Seckill>shop("seckills").addAll(goods);
        try {
            SecKillActivity seckill = open(SecKillActivity.class, new Intent());
            ViewPager slots = seckill.findViewById(R.id.vp_sec_kill);
            await(seckill, "the slots", () -> slots.getAdapter() != null && slots.getAdapter().getCount() == 6);
            RecyclerView list = page(slots, 5, R.id.rv_sec_kill);
            await(seckill, "the goods", () -> count(list) == 8);
            // A window one row high: scrolling down binds the sold-out row's view to goods below.
            int high = row(list, 0).getHeight();
            // Lays the list out 1080 wide and exactly one row high, so it holds one row at a time.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(high, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, high);
            // Seven scrolls of one row each: every newly bound last child must show goods on sale
            // and not carry over the sold-out label.
            for (int i = 1; i < 8; i++) {
                list.scrollBy(0, high);
                String shown = texts(list.getChildAt(list.getChildCount() - 1));
                assertFalse(shown, shown.contains("已售罄"));
            }
        } finally {
            Shopping.<Shop.SeckillTime>shop("seckillTimes").remove(allDay);
            Shopping.<Shop.Seckill>shop("seckills").removeAll(goods);
        }
    }

    @Test
    public void aBargainIsStartedCutAndListedInMyBargains() throws Exception {
        String token = signIn(31);
        SharingMakesActivity sharing = open(SharingMakesActivity.class, new Intent());
        ViewPager shareTabs = sharing.findViewById(R.id.vp_sharing_makes);
        await(sharing, "the tabs", () -> shareTabs.getAdapter() != null);
        RecyclerView shareable = page(shareTabs, 0, R.id.rv_sec_kill);
        // The sharing screen lists two goods in its first tab.
        await(sharing, "the goods to share", () -> count(shareable) == 2);

        SuperBargainActivity bargains = open(SuperBargainActivity.class, new Intent());
        ViewPager tabs = bargains.findViewById(R.id.vp_bargain);
        await(bargains, "the tabs", () -> tabs.getAdapter() != null);
        RecyclerView all = page(tabs, 0, R.id.rv_super_bargain);
        await(bargains, "the bargains", () -> count(all) == 2);
        tap(row(all, 0));
        GoodsDetailsActivity goods = follow(GoodsDetailsActivity.class);
        waitFor(goods, "唐诗三百首（注音版）");
        // tv_goto_bargain starts the bargain; the wait ends when the next activity has been
        // started.
        tap(goods.findViewById(R.id.tv_goto_bargain));
        await(goods, "the bargain started", () -> shadowOf(goods).peekNextStartedActivity() != null);
        BargainDetailsActivity detail = follow(BargainDetailsActivity.class);
        // Opening one's own bargain makes the first cut.
        await(detail, "the first cut", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof BargainDialog));
        Dialog cut = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BargainDialog).findFirst().get();
        // Worked numbers: a 5.03 cut leaving 10.07 means the bargain started from 15.10.
        assertTrue(texts(cut.getWindow().getDecorView()).contains("成功砍掉5.03元，还剩10.07元"));
        waitFor(detail, "共有1个好友帮你砍掉5.03元");
        // Its invite button shares as the page's own: the poster is fetched and shown.
        tap(cut.findViewById(R.id.tv_invite_friend_bargain));
        // all_poster in the share dialog asks for the poster.
        tap(dialog().findViewById(R.id.all_poster));
        await(detail, "the poster", () -> ShadowDialog.getLatestDialog() instanceof PosterDialog);

        tap(bargains.findViewById(R.id.iv_my_bargain));
        MyBargainActivity mine = follow(MyBargainActivity.class);
        RecyclerView going = mine.findViewById(R.id.rv_bargaining);
        await(mine, "my bargain", () -> count(going) == 1);
        // My bargains repeats the cut and the remaining amount of the first cut.
        assertTrue(texts(row(going, 0)), texts(row(going, 0)).contains("已砍5.03元，还差10.07元"));
        // The server lists exactly one bargain for this user under type 1.
        assertEquals(1, data("/bargain/user/list", token, "type", "1").getAsJsonArray().size());
    }

    @Test
    public void leavingMyBargainsStopsTheirCountdowns() throws Exception {
        String token = signIn(39);
        Shop.BargainJoin join = new Shop.BargainJoin();
        join.id = 599;
        // The join belongs to the signed-in user, so it appears in their list.
        join.uid = user(token).uid;
        join.bargain_id = 1;
        join.start_time = (int) (System.currentTimeMillis() / 1000);
        // Ends 24 hours after it starts, so the countdown has time left to show.
        join.stop_time = join.start_time + 24 * 3600;
        join.price = 2000;
        join.status = 1;
        Shopping.<Shop.BargainJoin>shop("joins").add(join);
        try {
            ActivityController<MyBargainActivity> screen = Robolectric.buildActivity(MyBargainActivity.class).setup();
            MyBargainActivity mine = screen.get();
            RecyclerView going = mine.findViewById(R.id.rv_bargaining);
            await(mine, "my bargain", () -> count(going) == 1);
            TextView sec = row(going, 0).findViewById(R.id.tv_sec);
            await(mine, "the countdown", () -> sec.getText().length() > 0);
            // Tears the screen down fully, then records the countdown text.
            screen.pause().stop().destroy();
            String left = sec.getText().toString();
            // Two seconds of main-looper time would change a running countdown; the text staying
            // the same shows the timer stopped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(left, sec.getText().toString());
        } finally {
            Shopping.<Shop.BargainJoin>shop("joins").remove(join);
        }
    }

    @Test
    public void aGroupIsJoinedFromTheGoodsPageAndShowsItsMembersAndCountdown() throws Exception {
        String token = OrderTest.buyer(32);
        GoodsDetailsActivity goods = open(GoodsDetailsActivity.class, new Intent().putExtra("id", 2).putExtra("type", "3"));
        // Goods 2 opened with type "3" shows one group that can be joined.
        waitFor(goods, "1人正在参与拼团，可直接参与");
        tap(row(goods.findViewById(R.id.rv_group), 0).findViewById(R.id.tv_go_to_group));
        // The join dialog names the group's host and says two more people are needed.
        assertTrue(texts(dialog()), texts(dialog()).contains("知识主播|还差2人拼团成功"));
        tap(dialog().findViewById(R.id.tv_join));
        // Joining before a spec is chosen only toasts.
        assertTrue(toasted("请选择规格"));
        tap(view(dialog(), "方格"));
        tap(dialog().findViewById(R.id.btn_buy));
        // The started intent carries activity type "3" and the group's join_id 602.
        Intent buy = started();
        assertEquals("3", buy.getStringExtra("activity_type"));
        assertEquals(602, buy.getIntExtra("join_id", 0));
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, buy);
        waitFor(confirm, "￥0.0");
        row(confirm.findViewById(R.id.rv_confirm_order), 0);
        tap(confirm.findViewById(R.id.tv_confirm_order));
        await(confirm, "paid", confirm::isFinishing);
        follow(PaySucceedActivity.class);

        GroupBookingDetailActivity group = open(GroupBookingDetailActivity.class, new Intent().putExtra("id", 602));
        // With this buyer in, the three-person group needs one more.
        waitFor(group, "还差1人拼团成功");
        assertTrue(texts(group), texts(group).contains("邀请好友参团") && texts(group).contains("3人团"));
        // Two member avatars: the host and this buyer.
        assertEquals(2, count(group.findViewById(R.id.rv_users_icon)));
        // The seconds field shows two digits once the countdown runs.
        await(group, "the countdown", () -> ((TextView) group.findViewById(R.id.tv_secend)).getText().toString().matches("\\d\\d"));
        assertEquals(2, data("/combination/join/info", token, "join_id", "602").getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void aGroupEndingInThirtyDaysCountsDown() throws Exception {
        signIn(37);
        Shop.Group month = new Shop.Group();
        month.id = 699;
        month.combination_id = 1;
        month.members.add(10003);
        month.start_time = (int) (System.currentTimeMillis() / 1000);
        // Ends 30 days after it starts.
        month.stop_time = month.start_time + 30 * 24 * 3600;
        Shopping.<Shop.Group>shop("groups").add(month);
        try {
            GroupBookingDetailActivity group = open(GroupBookingDetailActivity.class, new Intent().putExtra("id", 699));
            // Worked numbers: 30 × 24 = 720 hours, which can already read 719 once a second
            // passes, so the pattern accepts 71x or 720.
            await(group, "the countdown", () -> ((TextView) group.findViewById(R.id.tv_hour)).getText().toString().matches("71\\d|720"));
        } finally {
            Shopping.<Shop.Group>shop("groups").remove(month);
        }
    }

    @Test
    public void eachBargainTabListsItsOwnCategory() throws Exception {
        signIn(36);
        SuperBargainActivity bargains = open(SuperBargainActivity.class, new Intent());
        ViewPager tabs = bargains.findViewById(R.id.vp_bargain);
        await(bargains, "the tabs", () -> tabs.getAdapter() != null);
        // Both bargains are books (图书, tab 1); 文具 (tab 2) has none.
        RecyclerView books = page(tabs, 1, R.id.rv_super_bargain);
        await(bargains, "the books", () -> count(books) == 2);
        RecyclerView stationery = page(tabs, 2, R.id.rv_super_bargain);
        // The empty tab shows a 暂无数据 row, while count still reports 0.
        await(bargains, "no stationery", () -> row(stationery, 0) != null && texts(row(stationery, 0)).contains("暂无数据"));
        assertEquals(0, count(stationery));
    }

    @Test
    public void soilCoinGoodsAreExchangedForTheCoins() throws Exception {
        String token = OrderTest.buyer(33);
        // Gives the buyer 50 积土币 on the store record before the exchange screen loads.
        user(token).integral = 50;
        SoilCoinChangeActivity exchange = open(SoilCoinChangeActivity.class, new Intent());
        waitFor(exchange, "50");
        ViewPager tabs = exchange.findViewById(R.id.vp_soil_coin);
        await(exchange, "the tabs", () -> tabs.getAdapter() != null);
        RecyclerView coinGoods = page(tabs, 0, R.id.rv_sec_kill);
        await(exchange, "the coin goods", () -> count(coinGoods) == 2);
        tap(row(coinGoods, 0));
        GoodsDetailsActivity goods = follow(GoodsDetailsActivity.class);
        // The goods page states that 10 积土币 cover 10 yuan.
        waitFor(goods, "10积土币可抵扣10元");
        tap(goods.findViewById(R.id.tv_buy_now));
        tap(dialog().findViewById(R.id.btn_buy));
        ConfirmOrderActivity confirm = follow(ConfirmOrderActivity.class);
        waitFor(confirm, "可抵扣10.0");
        row(confirm.findViewById(R.id.rv_confirm_order), 0);
        tap(confirm.findViewById(R.id.tv_confirm_order));
        await(confirm, "exchanged", confirm::isFinishing);
        follow(PaySucceedActivity.class);
        // Worked numbers: 50 − 10 = 40 积土币 left after the exchange.
        assertEquals(40, user(token).integral);
        // The order appears among type 2 orders labelled as a 积土币 exchange of 错题本.
        assertTrue(data("/order/list", token, "type", "2").toString().contains("积土币兑换：错题本"));
    }
}
