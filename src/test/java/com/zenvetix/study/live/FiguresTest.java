/*
 * Robolectric tests of an anchor's figures. The first test builds its data through server calls
 * only. An anchor creates and starts a live with one product. A viewer enters, claims the first
 * treasure box in two posts, and gives five of gift 1. `MyLiveRoom` and the screens it opens must
 * then show that viewer and those amounts in the gift, intimacy, reward and profit views, and a
 * sales ranking for the live must list the product. The second test checks that a user who is not
 * an anchor gets the server's refusal as a toast.
 */
package com.zenvetix.study.live;

import static com.zenvetix.study.live.LiveTabTest.next;
import static com.zenvetix.study.live.LiveTabTest.tap;
import static com.zenvetix.study.live.LiveTabTest.waitFor;

import android.content.Intent;

import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.live.ui.MyLiveRoom;
import com.zenvetix.study.ui.live.ui.MyProfitActivityNew;
import com.zenvetix.study.ui.live.ui.RewardDetailsActivity;
import com.zenvetix.study.ui.live.ui.SalesRankingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An anchor's figures: the gift and intimacy rankings, the goods' sales, gift income and profit. */
@RunWith(RobolectricTestRunner.class)
public class FiguresTest {

    @Test
    public void aViewersGiftsShowInTheAnchorsRankingsIncomeAndProfit() throws Exception {
        String token = HostingTest.anchor("13800001315");
        // A `start_time` of "0" and one product entry give a live that can start now and has goods
        // for the sales ranking.
        String id = Backend.post("/anchor/live/create", token, "image", "a.png", "title", "周六答疑", "start_time", "0",
                "products", "[{\"product_id\":1,\"activity_id\":0,\"activity_type\":\"0\"}]").get("id").getAsString();
        Backend.post("/anchor/live/start", token, "id", id);
        // A viewer opens the room's first treasure box and sends its five 金豆 as flowers.
        String viewer = LiveWatchTest.serverSignIn("13800001394");
        Backend.post("/user/live/room", viewer, "id", id);
        // Just over a second passes between entering the room and claiming the treasure box. The
        // box is posted first with status 0 and then with status 1.
        Thread.sleep(1100);
        Backend.post("/user/live/treasure/receive", viewer, "id", id, "treasure_id", "1", "status", "0");
        Backend.post("/user/live/treasure/receive", viewer, "id", id, "treasure_id", "1", "status", "1");
        Backend.post("/user/live/give_gift", viewer, "live_id", id, "gift_id", "1", "num", "5");

        MyLiveRoom room = Robolectric.buildActivity(MyLiveRoom.class).setup().get();
        // The five flowers appear as 5 charm beans of gift income.
        waitFor(room, "礼物收益5魅力豆");
        tap(room, R.id.live_room_ck_gift);
        SalesRankingActivity gifts = next(SalesRankingActivity.class);
        waitFor(gifts, "学员1394");
        waitFor(gifts, "5");
        tap(room, R.id.live_room_ck_Intimacy);
        SalesRankingActivity fans = next(SalesRankingActivity.class);
        waitFor(fans, "亲密度排行榜");
        waitFor(fans, "6");
        tap(room, R.id.live_room_ck_Reward);
        RewardDetailsActivity reward = next(RewardDetailsActivity.class);
        waitFor(reward, "学员1394 送出鲜花×5");
        tap(room, R.id.live_room_ck_profit);
        MyProfitActivityNew profit = next(MyProfitActivityNew.class);
        waitFor(profit, "直播礼物 《周六答疑》");
        // The profit row names the live by its title in brackets and shows 0.25 for the five
        // flowers.
        waitFor(profit, "0.25");

        // Built directly with the live's id and a type of "0", the ranking screen shows goods
        // sales for that live.
        SalesRankingActivity sales = Robolectric.buildActivity(SalesRankingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SalesRankingActivity.class).putExtra("id", id)
                        .putExtra("type", "0")).setup().get();
        waitFor(sales, "商品销量排行榜");
        waitFor(sales, "高考作文素材精选");
    }

    @Test
    public void aUserWhoIsNoAnchorGetsTheServersRuleOnTheRanking() throws Exception {
        LiveTabTest.signIn("13800001316");
        // An empty id and a type of "1" from a user who never became an anchor. The screen must
        // show the server's message as it is.
        Robolectric.buildActivity(SalesRankingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SalesRankingActivity.class).putExtra("id", "").putExtra("type", "1")).setup();
        Backend.waitUntil("the server's rule", () -> "请先申请成为主播".equals(ShadowToast.getTextOfLatestToast()));
    }
}
