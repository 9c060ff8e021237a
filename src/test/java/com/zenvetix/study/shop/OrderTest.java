/*
 * Robolectric tests of the order screens, built on orders the test creates through the server
 * rather than through the UI. order chains /order/confirm, whose cache_key feeds /order/create
 * with the default address that buyer added. received and completed then step an order through
 * /order/remind, /order/receive and /order/comment to the state a test needs. Screens are opened
 * and tapped, and each outcome is checked against /order/detail or the list endpoints. tab
 * switches the pager before it reads a tab's list, because the tab's fragment needs a view first.
 */
package com.zenvetix.study.shop;

import static com.zenvetix.study.shop.Shopping.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.gson.JsonElement;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.invoice.InvoiceActivity;
import com.zenvetix.study.ui.invoice.InvoiceDetailActivity;
import com.zenvetix.study.ui.shop.ui.AfterSaleActivity;
import com.zenvetix.study.ui.shop.ui.EvaluateActivity;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;
import com.zenvetix.study.ui.shop.ui.LogisticsActivity;
import com.zenvetix.study.ui.shop.ui.LogisticsDetailActivity;
import com.zenvetix.study.ui.shop.ui.OrderDetailsActivity;
import com.zenvetix.study.ui.shop.ui.OrderListActivity;
import com.zenvetix.study.ui.shop.ui.RefundActivity;
import com.zenvetix.study.ui.shop.ui.RefundDetailActivity;
import com.zenvetix.study.ui.shop.ui.SelectRefundActivity;
import com.zenvetix.study.ui.shop.ui.WriteExpressActivity;
import com.zenvetix.study.wxapi.WXPayEntryActivity;

import per.wsj.library.AndRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Orders: the tabs by state, cancel, pay, remind, receipt, delete and logistics; reviews; after-sales. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Runs before every test, so each test's account data starts from the state Shopping.fresh()
     * builds.
     */
    @Before
    public void fresh() throws Exception {
        Shopping.fresh();
    }

    /**
     * Runs after every test, passed or failed, and hands teardown to Shopping.close().
     */
    @After
    public void close() throws InterruptedException {
        Shopping.close();
    }

    /** A signed-in account with 100 yuan and an address; returns its token. */
    static String buyer(int n) throws Exception {
        String token = signIn(n);
        // With this balance, an order created with use_balance 1 is paid at creation and appears
        // in the to-ship tab, as the first test shows.
        user(token).balance = "100.00";
        Backend.post("/address/edit", token, "receiver", "陈同学", "mobile", "13812000020", "province", "浙江省",
                "city", "杭州市", "district", "西湖区", "address", "学院路3号");
        return token;
    }

    /** An order of one unit made through the server, paid with the balance or left to pay; its id. */
    static int order(String token, String product, String attr, boolean balance) throws Exception {
        // Confirming returns the cache_key that /order/create needs. Action 1 buys one unit of a
        // product directly; receivedFromTheCart sends action 2 with cart ids instead.
        String key = Backend.post("/order/confirm", token, "action", "1", "product_id", product, "attr_id", attr,
                "num", "1", "activity_type", "0").get("cache_key").getAsString();
        // The address id is read from /address/default, so order needs an address added first, as
        // buyer does.
        String address = data("/address/default", token).getAsJsonObject().get("id").getAsString();
        // pay_type 2 with use_balance 0 leaves the order unpaid (待付款); with 1 the balance pays it.
        return Backend.post("/order/create", token, "cache_key", key, "address_id", address, "pay_type", "2",
                "use_balance", balance ? "1" : "0").get("order_id").getAsInt();
    }

    /**
     * The page is selected first so its fragment exists and has a view; the tab's RecyclerView is
     * then read from that view.
     */
    static RecyclerView tab(ViewPager pager, int tab) {
        pager.setCurrentItem(tab);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Returns the state text the server reports for one order, for example 待付款, 待收货 or 已取消.
     */
    static String state(String token, int order) {
        return data("/order/detail", token, "order_id", String.valueOf(order)).getAsJsonObject().get("_status").getAsString();
    }

    /**
     * One unpaid and one balance-paid order are walked through tabs 1 (to pay), 2 (to ship), 3 (to
     * receive) and 0 (all). The unpaid order is cancelled with a reason. The paid one is reminded,
     * which moves it to 待收货, then tracked and received to 待评价. Finally the cancelled order is
     * deleted, which leaves one order in list type 0.
     */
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
        // Confirming with no reason ticked must toast. Ticking reason row 1 then sends 商品选错了 as
        // the cancel message stored in _msg.
        tap(dialog().findViewById(R.id.tv_confirm));
        assertTrue(toasted("请选择取消订单理由"));
        tap(row(dialog().findViewById(R.id.recyclerView), 1).findViewById(R.id.cb_check));
        tap(dialog().findViewById(R.id.tv_confirm));
        await(orders, "cancelled", () -> state(token, unpaid).equals("已取消"));
        assertEquals("商品选错了", data("/order/detail", token, "order_id", String.valueOf(unpaid)).getAsJsonObject().get("_msg").getAsString());

        RecyclerView toShip = tab(pager, 2);
        await(orders, "to ship", () -> count(toShip) == 1);
        tap(row(toShip, 0).findViewById(R.id.btn_right));
        await(orders, "reminded", () -> toasted("提醒发货成功"));
        assertEquals("待收货", state(token, paid));

        RecyclerView toReceive = tab(pager, 3);
        await(orders, "to receive", () -> count(toReceive) == 1);
        // The middle button opens the parcel list; its single parcel leads to tracking, which
        // names the carrier.
        tap(row(toReceive, 0).findViewById(R.id.btn_middle));
        LogisticsActivity parcels = follow(LogisticsActivity.class);
        await(parcels, "the parcel", () -> count(parcels.findViewById(R.id.recyclerView)) == 1);
        tap(row(parcels.findViewById(R.id.recyclerView), 0));
        LogisticsDetailActivity tracking = follow(LogisticsDetailActivity.class);
        waitFor(tracking, "快递公司:顺丰速运");
        // Back on the list, the right button receives the order after the alert's confirm.
        tap(row(toReceive, 0).findViewById(R.id.btn_right));
        tap(dialog().findViewById(R.id.tv_alert_confirm));
        await(orders, "received", () -> toasted("确认收货成功"));
        assertEquals("待评价", state(token, paid));

        RecyclerView all = tab(pager, 0);
        await(orders, "all", () -> count(all) == 2);
        // Row 1 of the all tab is the cancelled order, whose right button now reads 删除订单.
        assertTrue(texts(row(all, 1)), texts(row(all, 1)).contains("已取消") && texts(row(all, 1)).contains("删除订单"));
        tap(row(all, 1).findViewById(R.id.btn_right));
        tap(dialog().findViewById(R.id.tv_alert_confirm));
        await(orders, "deleted", () -> data("/order/list", token, "type", "0").getAsJsonArray().size() == 1);
    }

    /**
     * The all tab is loaded first and shows 待收货. The order is then received from tab 3, and
     * returning to tab 0 must redraw it as 待评价 instead of keeping the row it first loaded.
     */
    @Test
    public void anOrderReceivedInItsTabShowsItsNewStateInTheAllTabLoadedBefore() throws Exception {
        String token = buyer(27);
        int paid = order(token, "4", "401", true);
        Backend.post("/order/remind", token, "order_id", String.valueOf(paid));
        OrderListActivity orders = open(OrderListActivity.class, new Intent());
        ViewPager pager = orders.findViewById(R.id.viewPager);
        RecyclerView all = tab(pager, 0);
        await(orders, "all", () -> count(all) == 1 && texts(row(all, 0)).contains("待收货"));
        RecyclerView toReceive = tab(pager, 3);
        await(orders, "to receive", () -> count(toReceive) == 1);
        tap(row(toReceive, 0).findViewById(R.id.btn_right));
        tap(dialog().findViewById(R.id.tv_alert_confirm));
        await(orders, "received", () -> toasted("确认收货成功"));
        tab(pager, 0);
        await(orders, "all reloaded", () -> texts(row(all, 0)).contains("待评价"));
    }

    @Test
    public void aLoadMoreCutOffByTheNetworkLoadsTheSamePageOnRetryAndAPaymentReloadsPageOne() throws Exception {
        String token = buyer(28);
        // Eleven orders give a first page of 10 and a second page of 1, so the counts 10 and 11
        // below tell the pages apart.
        for (int i = 0; i < 11; i++) {
            order(token, "2", "201", false);
        }
        OrderListActivity orders = open(OrderListActivity.class, new Intent());
        RecyclerView all = tab(orders.findViewById(R.id.viewPager), 0);
        await(orders, "page 1", () -> count(all) == 10);
        BaseLoadMoreModule more = ((BaseQuickAdapter<?, ?>) all.getAdapter()).getLoadMoreModule();
        // Pointing the study.api property at an unreachable local address makes the next load-more
        // request fail with the network toast.
        System.setProperty("study.api", "http://127.0.0.1:1/api");
        try {
            more.loadMoreToLoading();
            await(orders, "the failed page", () -> toasted("网络不稳定!"));
        } finally {
            // Runs in finally, so the backend is started again even if the failure wait throws.
            Backend.start();
        }
        // The retry must request page 2 again, not page 3, so the list reaches 11 rows.
        more.loadMoreToLoading();
        await(orders, "page 2", () -> count(all) == 11);

        // a payment's result reloads the list from page 1
        tap(row(all, 0).findViewById(R.id.btn_right));
        tap(dialog().findViewById(R.id.rb_we_chat));
        tap(dialog().findViewById(R.id.btn_pay));
        await(orders, "WeChat Pay", () -> shadowOf(orders).peekNextStartedActivity() != null);
        open(WXPayEntryActivity.class, started());
        // Waits until the count leaves 11, then requires exactly 10, the size of the first page.
        await(orders, "the list reloaded", () -> count(all) != 11);
        assertEquals(10, count(all));
    }

    /**
     * Product 10 with attr 1002 costs ￥22.80. The detail's right button opens the pay dialog, and
     * a cancelled WeChat payment leaves the order 待付款.
     */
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
        assertTrue(toasted("支付取消"));
        assertEquals("待付款", state(token, unpaid));
    }

    /** An order paid with the balance, shipped and received: ready for review and after-sales. */
    static int received(String token, String product, String attr) throws Exception {
        // Remind runs before receive: remind moves a paid order to 待收货, the state from which
        // receive moves it to 待评价.
        int order = order(token, product, attr, true);
        Backend.post("/order/remind", token, "order_id", String.valueOf(order));
        Backend.post("/order/receive", token, "order_id", String.valueOf(order));
        return order;
    }

    /**
     * The review screen is opened from the to-review tab (index 4). Sending without text must
     * toast. After the text, the 4-star rating and one uploaded image, the to-review list empties
     * both on screen and on the server, and the goods page of product 9 shows the review.
     */
    @Test
    public void aReviewWithStarsTextAndAnImageLeavesTheToReviewTabAndShowsOnTheGoodsPage() throws Exception {
        String token = buyer(22);
        received(token, "9", "901");
        OrderListActivity orders = open(OrderListActivity.class, new Intent().putExtra("index", 4));
        RecyclerView toReview = tab(orders.findViewById(R.id.viewPager), 4);
        await(orders, "to review", () -> count(toReview) == 1);
        tap(view(row(toReview, 0), "去评价"));
        EvaluateActivity evaluate = follow(EvaluateActivity.class);
        RecyclerView rows = evaluate.findViewById(R.id.recyclerView);
        await(evaluate, "the goods to review", () -> count(rows) == 1);
        row(rows, 0);
        tap(evaluate.findViewById(R.id.tv_function));
        assertTrue(toasted("请填写评价内容"));

        // Cell 0 of a row's image grid starts the picker, and an uploaded image raises the grid's
        // count from 1 to 2.
        tap(row(row(rows, 0).findViewById(R.id.rv_image), 0));
        pickImage(evaluate);
        await(evaluate, "the image uploaded", () -> count(row(rows, 0).findViewById(R.id.rv_image)) == 2);
        ((EditText) row(rows, 0).findViewById(R.id.et_content)).setText("故事好看，字也清楚。");
        ((AndRatingBar) row(rows, 0).findViewById(R.id.rb_bar)).setRating(4);
        tap(evaluate.findViewById(R.id.tv_function));
        await(evaluate, "the review sent", () -> toasted("评价成功"));
        await(orders, "the to-review tab emptied", () -> !texts(toReview).contains("红楼梦（青少版）"));
        assertEquals(0, data("/order/list", token, "type", "4").getAsJsonArray().size());
        // The stored review must hold the text, star 4 and a /media/ path for the uploaded image.
        String review = data("/reply/list", token, "id", "9").toString();
        assertTrue(review, review.contains("\"comment\":\"故事好看，字也清楚。\"") && review.contains("/media/") && review.contains("\"star\":4"));

        GoodsDetailsActivity goods = open(GoodsDetailsActivity.class, new Intent().putExtra("id", 9).putExtra("type", "0"));
        waitFor(goods, "故事好看，字也清楚。");
    }

    /** An order of one unit of each product and attr pair made from the cart, paid, shipped and received; its id. */
    static int receivedFromTheCart(String token, String... goods) throws Exception {
        StringBuilder cart = new StringBuilder();
        // goods holds product and attr ids in pairs, so it must have an even length. Each pair
        // adds one cart row, and the ids are joined with commas; for example 5,501,2,201 gives two
        // cart ids.
        for (int i = 0; i < goods.length; i += 2) {
            String id = Backend.post("/cart/add", token, "product_id", goods[i], "attr_id", goods[i + 1], "num", "1").get("cart_id").getAsString();
            cart.append(cart.length() == 0 ? "" : ",").append(id);
        }
        // Action 2 confirms from cart_ids rather than from a single product.
        String key = Backend.post("/order/confirm", token, "action", "2", "cart_ids", cart.toString()).get("cache_key").getAsString();
        String address = data("/address/default", token).getAsJsonObject().get("id").getAsString();
        int order = Backend.post("/order/create", token, "cache_key", key, "address_id", address, "pay_type", "2",
                "use_balance", "1").get("order_id").getAsInt();
        Backend.post("/order/remind", token, "order_id", String.valueOf(order));
        Backend.post("/order/receive", token, "order_id", String.valueOf(order));
        return order;
    }

    /**
     * All three rows get text, and the send must succeed and complete the order (已完成) even when
     * the rows do not all fit on screen.
     */
    @Test
    public void aReviewOfMoreGoodsThanTheScreenHoldsIsSent() throws Exception {
        String token = buyer(29);
        int order = receivedFromTheCart(token, "5", "501", "2", "201", "4", "401");
        EvaluateActivity evaluate = open(EvaluateActivity.class, new Intent().putExtra("order_id", order));
        RecyclerView rows = evaluate.findViewById(R.id.recyclerView);
        await(evaluate, "the goods to review", () -> count(rows) == 3);
        for (int i = 0; i < 3; i++) {
            ((EditText) row(rows, i).findViewById(R.id.et_content)).setText("好评" + i);
        }
        tap(evaluate.findViewById(R.id.tv_function));
        await(evaluate, "the review sent", () -> toasted("评价成功"));
        assertEquals("已完成", state(token, order));
    }

    /**
     * Row 0 picks an image, and row 1's add cell is clicked before the upload ends. The upload
     * must land in row 0 (2 cells), and row 1 must keep only its add cell.
     */
    @Test
    public void anImageStillUploadingWhenAnotherRowIsTappedGoesToTheRowItWasPickedFor() throws Exception {
        String token = buyer(19);
        int order = receivedFromTheCart(token, "5", "501", "2", "201");
        EvaluateActivity evaluate = open(EvaluateActivity.class, new Intent().putExtra("order_id", order));
        RecyclerView rows = evaluate.findViewById(R.id.recyclerView);
        await(evaluate, "the goods to review", () -> count(rows) == 2);
        tap(row(row(rows, 0).findViewById(R.id.rv_image), 0));
        pickImage(evaluate);
        row(row(rows, 1).findViewById(R.id.rv_image), 0).performClick();
        await(evaluate, "the image uploaded", () -> count(row(rows, 0).findViewById(R.id.rv_image)) == 2);
        assertEquals(1, count(row(rows, 1).findViewById(R.id.rv_image)));
    }

    /**
     * The goods row in SelectRefundActivity opens ticked, so the first tap unticks it and
     * confirming toasts 请选择退款商品; ticking it again lets confirm open the refund form.
     */
    @Test
    public void aReturnIsAskedWithTypeReasonAndImageThenItsParcelIsSentBack() throws Exception {
        String token = buyer(23);
        int order = received(token, "5", "501");
        OrderDetailsActivity detail = open(OrderDetailsActivity.class, new Intent().putExtra("order_id", order));
        waitFor(detail, "申请售后");
        tap(detail.findViewById(R.id.tv_left));
        SelectRefundActivity select = follow(SelectRefundActivity.class);
        RecyclerView goods = select.findViewById(R.id.recyclerView);
        await(select, "the goods", () -> count(goods) == 1);
        tap(row(goods, 0).findViewById(R.id.cb_check));
        tap(select.findViewById(R.id.tv_confirm));
        assertTrue(toasted("请选择退款商品"));
        tap(row(goods, 0).findViewById(R.id.cb_check));
        tap(select.findViewById(R.id.tv_confirm));

        RefundActivity refund = follow(RefundActivity.class);
        // The refundable amount shown is product 5's price, ￥25.00.
        waitFor(refund, "￥25.00");
        // tv_type2 chooses return and refund (退货退款), which loads four reasons. Reason row 1 is
        // 商品与描述不符, which the refund detail later shows.
        tap(refund.findViewById(R.id.tv_type2));
        RecyclerView reasons = refund.findViewById(R.id.rv_tabs);
        await(refund, "the reasons", () -> count(reasons) == 4);
        tap(row(reasons, 1));
        tap(row(refund.findViewById(R.id.rv_img), 0));
        pickImage(refund);
        await(refund, "the image uploaded", () -> count(refund.findViewById(R.id.rv_img)) == 2);
        type(refund, R.id.et_remark, "封面有破损");
        tap(refund.findViewById(R.id.btn_confirm));
        // Submitting finishes the form and opens the after-sales list; the server holds the
        // request as 待寄回.
        await(refund, "applied", refund::isFinishing);
        AfterSaleActivity afterSale = follow(AfterSaleActivity.class);
        String asked = data("/order/refund/list", token).toString();
        assertTrue(asked, asked.contains("退货退款") && asked.contains("待寄回"));

        RecyclerView refunds = afterSale.findViewById(R.id.recyclerView);
        await(afterSale, "the after-sale", () -> count(refunds) == 1);
        tap(row(refunds, 0));
        RefundDetailActivity refundDetail = follow(RefundDetailActivity.class);
        waitFor(refundDetail, "商品与描述不符");
        assertTrue(texts(refundDetail), texts(refundDetail).contains("封面有破损") && texts(refundDetail).contains("商家已同意"));
        // With 商家已同意 shown, the second button opens the waybill form. Submitting with no company
        // must toast. With the company and number, the refund becomes 退款成功, and the detail stores
        // them joined as 中通快递 ZT1234567890.
        tap(refundDetail.findViewById(R.id.tv_button2));
        WriteExpressActivity parcel = follow(WriteExpressActivity.class);
        tap(parcel.findViewById(R.id.btn_submit));
        assertTrue(toasted("请填写快递公司"));
        type(parcel, R.id.et_express, "中通快递");
        type(parcel, R.id.et_orderNo, "ZT1234567890");
        tap(parcel.findViewById(R.id.btn_submit));
        await(refundDetail, "refunded", () -> texts(refundDetail).contains("退款成功"));
        assertTrue(data("/order/refund/list", token).toString().contains("退款成功"));
        String refundId = data("/order/refund/list", token).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        assertTrue(data("/order/refund/detail", token, "id", refundId).toString().contains("中通快递 ZT1234567890"));
    }

    @Test
    public void refundSelectAllOpensTickedAndSetsEveryRowToTheBox() throws Exception {
        String token = buyer(25);
        Backend.post("/cart/add", token, "product_id", "5", "attr_id", "501", "num", "1");
        Backend.post("/cart/add", token, "product_id", "2", "attr_id", "201", "num", "1");
        StringBuilder cart = new StringBuilder();
        // Cart ids are taken from the server's valid list in its order and joined with commas for
        // /order/confirm.
        for (JsonElement row : data("/cart/list", token).getAsJsonObject().getAsJsonArray("valid")) {
            cart.append(cart.length() == 0 ? "" : ",").append(row.getAsJsonObject().get("id").getAsString());
        }
        String key = Backend.post("/order/confirm", token, "action", "2", "cart_ids", cart.toString()).get("cache_key").getAsString();
        String address = data("/address/default", token).getAsJsonObject().get("id").getAsString();
        String order = Backend.post("/order/create", token, "cache_key", key, "address_id", address, "pay_type", "2",
                "use_balance", "1").get("order_id").getAsString();
        Backend.post("/order/remind", token, "order_id", order);
        Backend.post("/order/receive", token, "order_id", order);

        SelectRefundActivity select = open(SelectRefundActivity.class, new Intent().putExtra("order_id", Integer.parseInt(order)));
        RecyclerView goods = select.findViewById(R.id.recyclerView);
        await(select, "the goods", () -> count(goods) == 2);
        // The select-all box below the list (the rows' boxes share its id) opens ticked with the rows.
        ViewGroup screen = (ViewGroup) goods.getParent();
        CheckBox selectAll = (CheckBox) screen.getChildAt(screen.indexOfChild(goods) + 1);
        assertEquals(R.id.cb_check, selectAll.getId());
        assertTrue(selectAll.isChecked());
        // Unticking one row clears select-all. Select-all then ticks both rows, and a second tap
        // clears both. With nothing ticked, confirming only toasts and starts nothing.
        tap(row(goods, 0).findViewById(R.id.cb_check));
        assertFalse(selectAll.isChecked());
        tap(selectAll);
        assertTrue(((CheckBox) row(goods, 0).findViewById(R.id.cb_check)).isChecked()
                && ((CheckBox) row(goods, 1).findViewById(R.id.cb_check)).isChecked());
        tap(selectAll);
        assertFalse(((CheckBox) row(goods, 0).findViewById(R.id.cb_check)).isChecked()
                || ((CheckBox) row(goods, 1).findViewById(R.id.cb_check)).isChecked());
        tap(select.findViewById(R.id.tv_confirm));
        assertTrue(toasted("请选择退款商品"));
        assertNull(started());
        tap(selectAll);
        tap(select.findViewById(R.id.tv_confirm));
        // With every row ticked, the next screen gets both order goods as a comma-separated ids
        // extra.
        assertEquals(2, started().getStringExtra("ids").split(",").length);
    }

    /** Opens the order list, waits for its only order and taps its right button; the screen that opens. */
    static <T extends Activity> T fromTheOrderList(Class<T> screen) throws InterruptedException {
        // The wait for a count of 1 means the account must have exactly one order before this
        // helper is called.
        OrderListActivity orders = open(OrderListActivity.class, new Intent());
        RecyclerView all = tab(orders.findViewById(R.id.viewPager), 0);
        await(orders, "the order", () -> count(all) == 1);
        tap(row(all, 0).findViewById(R.id.btn_right));
        return follow(screen);
    }

    /** An order received and reviewed through the server: completed, ready for an invoice. */
    static int completed(String token, String product, String attr) throws Exception {
        // The review is sent as a one-entry JSON list that uses the order_product_id read from
        // /order/comment/product. This completes the order, and the invoice tests then open the
        // invoice form from the list's right button.
        int order = received(token, product, attr);
        String item = data("/order/comment/product", token, "order_id", String.valueOf(order)).getAsJsonArray().get(0)
                .getAsJsonObject().get("order_product_id").getAsString();
        Backend.post("/order/comment", token, "list", "[{\"order_id\":" + order + ",\"order_product_id\":" + item
                + ",\"comment\":\"好用\",\"star\":5}]");
        return order;
    }

    /**
     * Product 4 costs ￥35.90. Row 1 of the type picker switches 电子普通发票 to 纸质普通发票, and submitting
     * without a title must toast. Once the invoice is asked for, the order's invoice_id is above
     * 0, and the same right button now opens the invoice detail in state 开票中.
     */
    @Test
    public void anInvoiceIsAskedForACompletedOrderAndSeenFromTheOrderList() throws Exception {
        String token = buyer(24);
        int order = completed(token, "4", "401");
        InvoiceActivity invoice = fromTheOrderList(InvoiceActivity.class);
        waitFor(invoice, "￥ 35.90");
        waitFor(invoice, "电子普通发票");
        tap(invoice.findViewById(R.id.tv_type));
        tap(row(dialog().findViewById(R.id.recyclerView), 1).findViewById(R.id.tv_type));
        assertTrue(texts(invoice).contains("纸质普通发票"));
        tap(invoice.findViewById(R.id.btn_submit));
        tap(dialog().findViewById(R.id.tv_confirm));
        assertTrue(toasted("请输入发票抬头"));
        type(invoice, R.id.et_header, "陈同学");
        type(invoice, R.id.et_mobile, "13812000024");
        tap(invoice.findViewById(R.id.btn_submit));
        tap(dialog().findViewById(R.id.tv_confirm));
        await(invoice, "asked", () -> data("/order/detail", token, "order_id", String.valueOf(order)).getAsJsonObject()
                .get("invoice_id").getAsInt() > 0);

        InvoiceDetailActivity detail = fromTheOrderList(InvoiceDetailActivity.class);
        waitFor(detail, "开票中");
        assertTrue(texts(detail), texts(detail).contains("纸质普通发票") && texts(detail).contains("陈同学"));
    }

    /**
     * cb_check2 switches the form to a company title. et_mobile then takes the tax number, which
     * the detail shows. Bank, account, address and phone are stored under bank_name, bank_account,
     * company_address and company_phone.
     */
    @Test
    public void aCompanyInvoiceSendsItsTaxNumberAndBankAndTheDetailShowsThem() throws Exception {
        String token = buyer(26);
        int order = completed(token, "4", "401");
        InvoiceActivity invoice = fromTheOrderList(InvoiceActivity.class);
        waitFor(invoice, "电子普通发票");
        tap(invoice.findViewById(R.id.cb_check2));
        waitFor(invoice, "陈同学");
        type(invoice, R.id.et_mobile, "91330106MA2B00001X");
        type(invoice, R.id.et_bank, "工商银行杭州分行");
        type(invoice, R.id.et_bank_no, "6222000000000001");
        type(invoice, R.id.et_address, "杭州市西湖区文三路1号");
        type(invoice, R.id.et_company_mobile, "057188880000");
        tap(invoice.findViewById(R.id.btn_submit));
        tap(dialog().findViewById(R.id.tv_confirm));
        assertTrue(toasted("请输入发票抬头"));
        type(invoice, R.id.et_header, "学习社区科技有限公司");
        tap(invoice.findViewById(R.id.btn_submit));
        tap(dialog().findViewById(R.id.tv_confirm));
        await(invoice, "asked", () -> data("/order/detail", token, "order_id", String.valueOf(order)).getAsJsonObject()
                .get("invoice_id").getAsInt() > 0);
        // The invoice id is read from the order detail, then /order/invoice/detail is read to
        // check the stored company fields.
        String id = data("/order/detail", token, "order_id", String.valueOf(order)).getAsJsonObject().get("invoice_id").getAsString();
        String held = data("/order/invoice/detail", token, "invoice_id", id).toString();
        assertTrue(held, held.contains("\"bank_name\":\"工商银行杭州分行\"") && held.contains("\"bank_account\":\"6222000000000001\"")
                && held.contains("\"company_address\":\"杭州市西湖区文三路1号\"") && held.contains("\"company_phone\":\"057188880000\""));

        InvoiceDetailActivity detail = fromTheOrderList(InvoiceDetailActivity.class);
        waitFor(detail, "学习社区科技有限公司");
        assertTrue(texts(detail), texts(detail).contains("91330106MA2B00001X"));
    }

    /**
     * The invoice is asked for directly with title_type 2 and no address fields, and the detail
     * must still show the buyer's default address from buyer().
     */
    @Test
    public void aCompanyInvoiceDetailShowsWhereTheInvoiceGoes() throws Exception {
        String token = buyer(57);
        int order = completed(token, "4", "401");
        Backend.post("/order/invoice/apply", token, "order_id", String.valueOf(order), "type", "1", "title_type", "2",
                "title", "学习社区科技有限公司", "user_phone", "91330106MA2B00001X");
        InvoiceDetailActivity detail = fromTheOrderList(InvoiceDetailActivity.class);
        waitFor(detail, "学习社区科技有限公司");
        assertTrue(texts(detail), texts(detail).contains("浙江省杭州市西湖区学院路3号"));
    }
}
