package com.zenvetix.study.shop;

import static com.zenvetix.study.shop.Shopping.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.shop.ui.LogisticsActivity;
import com.zenvetix.study.ui.shop.ui.LogisticsDetailActivity;
import com.zenvetix.study.ui.shop.ui.OrderDetailsActivity;
import com.zenvetix.study.ui.shop.ui.OrderListActivity;
import com.zenvetix.study.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Orders: the tabs by state, cancel, pay, remind, receipt, delete and logistics; reviews; after-sales. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /** A signed-in account with 100 yuan and an address; returns its token. */
    static String buyer(int n) throws Exception {
        String token = signIn(n);
        user(token).balance = "100.00";
        Backend.post("/address/edit", token, "receiver", "陈同学", "mobile", "13812000020", "province", "浙江省",
                "city", "杭州市", "district", "西湖区", "address", "学院路3号");
        return token;
    }

    /** An order of one unit made through the server, paid with the balance or left to pay; its id. */
    static int order(String token, String product, String attr, boolean balance) throws Exception {
        String key = Backend.post("/order/confirm", token, "action", "1", "product_id", product, "attr_id", attr,
                "num", "1", "activity_type", "0").get("cache_key").getAsString();
        String address = data("/address/default", token).getAsJsonObject().get("id").getAsString();
        return Backend.post("/order/create", token, "cache_key", key, "address_id", address, "pay_type", "2",
                "use_balance", balance ? "1" : "0").get("order_id").getAsInt();
    }

    static RecyclerView tab(ViewPager pager, int tab) {
        pager.setCurrentItem(tab);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
    }

    static String state(String token, int order) {
        return data("/order/detail", token, "order_id", String.valueOf(order)).getAsJsonObject().get("_status").getAsString();
    }

    @Test
    public void theTabsListEachStateAndCancelRemindReceiveAndDelete() throws Exception {
        String token = buyer(20);
        int unpaid = order(token, "2", "201", false);
        int paid = order(token, "4", "401", true);
        OrderListActivity orders = open(OrderListActivity.class, new Intent().putExtra("index", 1));
        ViewPager pager = orders.findViewById(R.id.viewPager);
        RecyclerView toPay = tab(pager, 1);
        await(orders, "to pay", () -> count(toPay) == 1);
        assertTrue(texts(row(toPay, 0)), texts(row(toPay, 0)).contains("待付款") && texts(row(toPay, 0)).contains("考试专用中性笔（12支装）"));
        tap(row(toPay, 0).findViewById(R.id.btn_left));
        await(orders, "the reasons", () -> dialog().findViewById(R.id.tv_confirm) != null);
        tap(dialog().findViewById(R.id.tv_confirm));
        assertEquals("请选择取消订单理由", toast());
        tap(row(dialog().findViewById(R.id.recyclerView), 1).findViewById(R.id.cb_check));
        tap(dialog().findViewById(R.id.tv_confirm));
        await(orders, "cancelled", () -> state(token, unpaid).equals("已取消"));
        assertEquals("商品选错了", data("/order/detail", token, "order_id", String.valueOf(unpaid)).getAsJsonObject().get("_msg").getAsString());

        RecyclerView toShip = tab(pager, 2);
        await(orders, "to ship", () -> count(toShip) == 1);
        tap(row(toShip, 0).findViewById(R.id.btn_right));
        await(orders, "reminded", () -> "提醒发货成功".equals(toast()));
        assertEquals("待收货", state(token, paid));

        RecyclerView toReceive = tab(pager, 3);
        await(orders, "to receive", () -> count(toReceive) == 1);
        tap(row(toReceive, 0).findViewById(R.id.btn_middle));
        LogisticsActivity parcels = follow(LogisticsActivity.class);
        await(parcels, "the parcel", () -> count(parcels.findViewById(R.id.recyclerView)) == 1);
        tap(row(parcels.findViewById(R.id.recyclerView), 0));
        LogisticsDetailActivity tracking = follow(LogisticsDetailActivity.class);
        waitFor(tracking, "快递公司:顺丰速运");
        tap(row(toReceive, 0).findViewById(R.id.btn_right));
        tap(dialog().findViewById(R.id.tv_alert_confirm));
        await(orders, "received", () -> "确认收货成功".equals(toast()));
        assertEquals("待评价", state(token, paid));

        RecyclerView all = tab(pager, 0);
        await(orders, "all", () -> count(all) == 2);
        assertTrue(texts(row(all, 1)), texts(row(all, 1)).contains("已取消") && texts(row(all, 1)).contains("删除订单"));
        tap(row(all, 1).findViewById(R.id.btn_right));
        tap(dialog().findViewById(R.id.tv_alert_confirm));
        await(orders, "deleted", () -> data("/order/list", token, "type", "0").getAsJsonArray().size() == 1);
    }

    @Test
    public void theDetailShowsTheOrderAndPaysWithWeChatLeavingItUnpaid() throws Exception {
        String token = buyer(21);
        int unpaid = order(token, "10", "1002", false);
        OrderDetailsActivity detail = open(OrderDetailsActivity.class, new Intent().putExtra("order_id", unpaid));
        waitFor(detail, "荧光笔套装");
        String shown = texts(detail);
        assertTrue(shown, shown.contains("待付款") && shown.contains("陈同学") && shown.contains("￥22.80") && shown.contains("未支付"));
        tap(detail.findViewById(R.id.tv_right));
        tap(dialog().findViewById(R.id.rb_we_chat));
        tap(dialog().findViewById(R.id.btn_pay));
        await(detail, "WeChat Pay", () -> shadowOf(detail).peekNextStartedActivity() != null);
        open(WXPayEntryActivity.class, started());
        assertEquals("支付取消", toast());
        assertEquals("待付款", state(token, unpaid));
    }
}
