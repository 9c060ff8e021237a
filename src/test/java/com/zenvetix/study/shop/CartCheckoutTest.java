/*
 * Robolectric tests that drive the shop's cart, checkout, address, coupon and payment screens and
 * then read the server's state back to confirm what the screens did. Each test starts from
 * Shopping.fresh() and ends with Shopping.close(), then signs in a numbered account. It seeds data
 * through Backend.post or by inserting rows into the server's collections, opens a screen and taps
 * its views. It waits with await or waitFor for each asynchronous reply before asserting. Screens
 * that a tap launches are picked up with follow or started(), and a picker's result reaches its
 * caller through giveBack. Assertions compare the visible text with the JSON that data() returns
 * for the same account.
 */
package com.zenvetix.study.shop;

import static com.zenvetix.study.shop.Shopping.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.coupon.CouponCenterActivity;
import com.zenvetix.study.ui.my.IntegralActivity;
import com.zenvetix.study.ui.shop.ui.AddShippingAddressActivity;
import com.zenvetix.study.ui.shop.ui.ConfirmOrderActivity;
import com.zenvetix.study.ui.shop.ui.CouponActivity;
import com.zenvetix.study.ui.shop.ui.OrderListActivity;
import com.zenvetix.study.ui.shop.ui.PaySucceedActivity;
import com.zenvetix.study.ui.shop.ui.SelectStoreActivity;
import com.zenvetix.study.ui.shop.ui.ShippingAddressActivity;
import com.zenvetix.study.ui.shop.ui.ShoppingCartActivity;
import com.zenvetix.study.utils.CartSkuDialog;
import com.zenvetix.study.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Shop;

/** The cart, checkout with addresses, pickup stores, coupons and the balance, and paying. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {

    /**
     * Runs before every test, so each one builds its own carts, addresses and orders on top of the
     * state Shopping.fresh() sets up.
     */
    @Before
    public void fresh() throws Exception {
        Shopping.fresh();
    }

    /**
     * Runs after every test, whether it passed or failed, and hands teardown to Shopping.close().
     */
    @After
    public void close() throws InterruptedException {
        Shopping.close();
    }

    /**
     * Reads a cart row's quantity as text; the await conditions below poll it until the server's
     * reply has redrawn the row.
     */
    static String number(RecyclerView rows, int row) {
        return ((TextView) row(rows, row).findViewById(R.id.tv_number)).getText().toString();
    }

    @Test
    public void cartChangesACountAndASkuThenSettlesMovesAndDeletes() throws Exception {
        // Each test signs in a different account number, so the data one test leaves behind is not
        // counted by another.
        String token = signIn(10);
        Backend.post("/cart/add", token, "product_id", "2", "attr_id", "201", "num", "1");
        Backend.post("/cart/add", token, "product_id", "1", "attr_id", "101", "num", "1");
        // This row is added straight to the server's carts collection instead of through
        // /cart/add, with a fixed id and the signed-in uid, so /cart/list returns it under
        // invalid. The cart therefore shows 失效商品1件 but still counts only the two valid items
        // (共2件商品).
        Shop.CartRow soldOut = new Shop.CartRow();
        soldOut.id = 991210;
        soldOut.uid = user(token).uid;
        soldOut.product_id = 8;
        soldOut.attr_id = 801;
        soldOut.num = 1;
        Shopping.<Shop.CartRow>shop("carts").add(soldOut);

        ShoppingCartActivity cart = open(ShoppingCartActivity.class, new Intent());
        // The list loads asynchronously, so the row lookups below are only valid after this wait.
        waitFor(cart, "失效商品1件");
        assertTrue(texts(cart), texts(cart).contains("共2件商品"));
        RecyclerView rows = cart.findViewById(R.id.rv_shopping_cart);
        // Row 1 is the pen (product 2, attr 201) and row 0 is the book. Plus, minus and plus each
        // round-trip to the server, and each await polls until the count shows; the final count of
        // 2 is then checked in the server's cart list.
        tap(row(rows, 1).findViewById(R.id.btn_add));
        await(cart, "2 pens", () -> number(rows, 1).equals("2"));
        tap(row(rows, 1).findViewById(R.id.btn_sub));
        await(cart, "1 pen", () -> number(rows, 1).equals("1"));
        tap(row(rows, 1).findViewById(R.id.btn_add));
        await(cart, "2 pens", () -> number(rows, 1).equals("2"));
        assertTrue(data("/cart/list", token).toString().contains("\"attr_id\":201,\"num\":2"));

        // CartSkuDialog: the book goes from 普通版 to 精装版.
        tap(row(rows, 0).findViewById(R.id.tv_goods_desc));
        // The sku dialog appears asynchronously, so the test waits until the latest dialog is a
        // CartSkuDialog before it taps the 精装版 option and confirms.
        await(cart, "the sku dialog", () -> ShadowDialog.getLatestDialog() instanceof CartSkuDialog);
        tap(view(dialog(), "精装版"));
        tap(dialog().findViewById(R.id.tv_cart_sku_confirm));
        // The row must show the new sku, its count 1 and the 精装版 unit price 49.9, and the server
        // must now hold attr 102 for the book.
        await(cart, "精装版", () -> texts(row(rows, 0)).contains("精装版|1|￥49.9"));
        assertTrue(data("/cart/list", token).toString().contains("\"attr_id\":102,\"num\":1"));

        // Ticking only the book makes the total its single unit price, ￥49.9. Settling then starts
        // ConfirmOrderActivity with the book's cart id as the ids extra.
        tap(row(rows, 0).findViewById(R.id.cb_shopping_cart));
        assertEquals("￥49.9", ((TextView) cart.findViewById(R.id.tv_amount)).getText().toString());
        tap(cart.findViewById(R.id.tv_confirm));
        Intent settle = started();
        assertEquals(ConfirmOrderActivity.class.getName(), settle.getComponent().getClassName());
        // The expected id is read from the server's valid list, where the book is first, because
        // the intent carries server cart ids, not row positions.
        String bookRow = data("/cart/list", token).getAsJsonObject().getAsJsonArray("valid").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(bookRow, settle.getStringExtra("ids"));

        // The selection moves to the collection; the sold-out row is deleted.
        tap(cart.findViewById(R.id.tv_function));
        tap(cart.findViewById(R.id.tv_collect));
        await(cart, "the book moved", () -> count(rows) == 1);
        assertTrue(data("/collect/list", token, "type", "1").toString().contains("高考作文素材精选"));
        // Deleting invalid rows must clear both the 失效商品 section on screen and the server's
        // invalid array, which then serializes as [].
        tap(cart.findViewById(R.id.tv_invalid_delete));
        await(cart, "the sold-out row gone", () -> !texts(cart).contains("失效商品"));
        assertEquals("[]", data("/cart/list", token).getAsJsonObject().get("invalid").toString());
    }

    /**
     * Changing the sku of a ticked row must reprice the total. Two units of attr 101 total ￥79.8
     * (2 × 39.9); after the switch to 精装版, the same two units total ￥99.8 (2 × 49.9).
     */
    @Test
    public void aTickedRowsNewSkuIsPricedInTheTotal() throws Exception {
        String token = signIn(34);
        Backend.post("/cart/add", token, "product_id", "1", "attr_id", "101", "num", "2");
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, new Intent());
        waitFor(cart, "共1件商品");
        RecyclerView rows = cart.findViewById(R.id.rv_shopping_cart);
        TextView total = cart.findViewById(R.id.tv_amount);
        tap(row(rows, 0).findViewById(R.id.cb_shopping_cart));
        assertEquals("￥79.8", total.getText().toString());
        tap(row(rows, 0).findViewById(R.id.tv_goods_desc));
        await(cart, "the sku dialog", () -> ShadowDialog.getLatestDialog() instanceof CartSkuDialog);
        tap(view(dialog(), "精装版"));
        tap(dialog().findViewById(R.id.tv_cart_sku_confirm));
        await(cart, "精装版", () -> texts(row(rows, 0)).contains("精装版"));
        assertEquals("￥99.8", total.getText().toString());
        // Plus then acts on the new sku.
        tap(row(rows, 0).findViewById(R.id.btn_add));
        await(cart, "3 books", () -> number(rows, 0).equals("3"));
        String held = data("/cart/list", token).toString();
        assertTrue(held, held.contains("\"attr_id\":102,\"num\":3") && !held.contains("\"attr_id\":101"));
    }

    /**
     * Row 0 holds 2 books and row 1 holds 3 markers. Select-all gives ￥102.4, and one more marker
     * gives ￥115.2, so one marker costs 12.8. Unticking the books leaves 4 × 12.8 = ￥51.2, and
     * minus leaves 3 × 12.8 = ￥38.4. The books alone therefore cost 102.4 − 38.4 = 64.0, which is
     * the total once the markers are deleted and the books ticked again.
     */
    @Test
    public void cartTotalIsPriceTimesCountOfTheTickedRowsFollowsPlusAndMinusAndRestartsAfterADelete() throws Exception {
        String token = signIn(15);
        Backend.post("/cart/add", token, "product_id", "10", "attr_id", "1001", "num", "3");
        Backend.post("/cart/add", token, "product_id", "9", "attr_id", "901", "num", "2");
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, new Intent());
        waitFor(cart, "共2件商品");
        RecyclerView rows = cart.findViewById(R.id.rv_shopping_cart);
        TextView total = cart.findViewById(R.id.tv_amount);
        assertTrue(texts(row(rows, 0)), texts(row(rows, 0)).contains("红楼梦（青少版）"));
        // cb_check on the activity is the cart's select-all box, which ticks both rows at once.
        tap(cart.findViewById(R.id.cb_check));
        assertEquals("￥102.4", total.getText().toString());
        tap(row(rows, 1).findViewById(R.id.btn_add));
        await(cart, "4 markers", () -> number(rows, 1).equals("4") && total.getText().toString().equals("￥115.2"));
        tap(row(rows, 0).findViewById(R.id.cb_shopping_cart));
        assertEquals("￥51.2", total.getText().toString());
        tap(row(rows, 1).findViewById(R.id.btn_sub));
        await(cart, "3 markers", () -> number(rows, 1).equals("3") && total.getText().toString().equals("￥38.4"));

        // The ticked markers are deleted: the reloaded cart's total and settled ids hold only what is ticked again.
        tap(cart.findViewById(R.id.tv_function));
        // Deleting the ticked markers reloads the cart with one row and clears the ticks, so the
        // total restarts from whatever is ticked next.
        tap(cart.findViewById(R.id.tv_delete));
        waitFor(cart, "共1件商品");
        // Toggling back restores the settle bar, so tv_confirm below settles instead of acting on
        // the edit actions.
        tap(cart.findViewById(R.id.tv_function));
        tap(row(rows, 0).findViewById(R.id.cb_shopping_cart));
        assertEquals("￥64.0", total.getText().toString());
        tap(cart.findViewById(R.id.tv_confirm));
        // The remaining row's server id must be the whole ids extra, so the deleted markers' id is
        // not carried into settlement.
        String left = data("/cart/list", token).getAsJsonObject().getAsJsonArray("valid").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(left, started().getStringExtra("ids"));
    }

    /**
     * Two pens at 19.8 each cost 39.6. With a balance of 100.00, checkout offers 39.6 from the
     * balance and shows ￥0.0 to pay; after payment the balance is 100.00 − 39.60 = 60.40.
     */
    @Test
    public void payingWithTheBalanceTakesItAndOpensPaySucceed() throws Exception {
        String token = signIn(11);
        // The user record is edited directly, so the balance is set before the confirm screen
        // loads it.
        user(token).balance = "100.00";
        Backend.post("/address/edit", token, "receiver", "李同学", "mobile", "13812000011", "province", "浙江省",
                "city", "杭州市", "district", "西湖区", "address", "文一路1号");
        // Buy-now extras for count 2 of product 2, attr 201. Action 1 is the same value OrderTest
        // sends to /order/confirm for a direct buy, where cart checkouts send 2.
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, new Intent().putExtra("product_id", 2)
                .putExtra("attr_id", "201").putExtra("num", 2).putExtra("activity_type", "0")
                .putExtra("activity_id", 2).putExtra("action", 1));
        waitFor(confirm, "共2件");
        String shown = texts(confirm);
        assertTrue(shown, shown.contains("李同学|13812000011|浙江省杭州市西湖区文一路1号") && shown.contains("当前100.0")
                && shown.contains("￥0.0") && shown.contains("可使用39.6"));
        row(confirm.findViewById(R.id.rv_confirm_order), 0);
        tap(confirm.findViewById(R.id.tv_confirm_order));
        // Paying wholly from the balance finishes the confirm screen and opens PaySucceedActivity
        // directly; no payment app's entry screen is involved.
        await(confirm, "paid", confirm::isFinishing);
        PaySucceedActivity paid = follow(PaySucceedActivity.class);
        assertEquals("60.40", user(token).balance);
        // The paid order lands in list type 2 with use_balance 39.60, and the success screen shows
        // ￥0.0 paid.
        String order = data("/order/list", token, "type", "2").toString();
        assertTrue(order, order.contains("\"use_balance\":\"39.60\"") && texts(paid).contains("实付金额：￥0.0"));
    }

    /**
     * Opens checkout for one unit of product 4 with no attr extra; the address tests use it as a
     * plain one-item purchase.
     */
    static ConfirmOrderActivity buyCards() {
        return open(ConfirmOrderActivity.class, new Intent().putExtra("product_id", 4)
                .putExtra("num", 1).putExtra("activity_type", "0").putExtra("activity_id", 4).putExtra("action", 1));
    }

    /**
     * Account 16 has no address, so the buyer block must be hidden and the add-address prompt
     * shown, without a literal null from empty receiver fields.
     */
    @Test
    public void checkoutWithoutAnAddressOffersToAddOneAndShowsNoEmptyReceiver() throws Exception {
        signIn(16);
        ConfirmOrderActivity confirm = buyCards();
        waitFor(confirm, "共1件");
        await(confirm, "no address", () -> confirm.findViewById(R.id.all_buyer_info).getVisibility() == View.GONE);
        assertTrue(texts(confirm), texts(confirm).contains("添加收货地址") && !texts(confirm).contains("null"));
    }

    /**
     * With two addresses, checkout shows the first one (李同学). Tapping the buyer block opens the
     * address list, and row 1 hands 王同学's address back; the created order must carry 王同学 and not
     * the default.
     */
    @Test
    public void anAddressChosenAtCheckoutIsShownAndTheOrderGoesThere() throws Exception {
        String token = signIn(17);
        user(token).balance = "100.00";
        Backend.post("/address/edit", token, "receiver", "李同学", "mobile", "13812000017", "province", "浙江省",
                "city", "杭州市", "district", "西湖区", "address", "文一路1号");
        Backend.post("/address/edit", token, "receiver", "王同学", "mobile", "13812000018", "province", "江苏省",
                "city", "南京市", "district", "玄武区", "address", "中山路5号");
        ConfirmOrderActivity confirm = buyCards();
        waitFor(confirm, "李同学");
        tap(confirm.findViewById(R.id.all_buyer_info));
        ShippingAddressActivity list = follow(ShippingAddressActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_shopping_address);
        await(list, "the addresses", () -> count(rows) == 2);
        // Tapping a row in the list opened from checkout returns that address. waitFor then checks
        // the receiver, phone and full address joined in one text.
        tap(row(rows, 1));
        waitFor(confirm, "王同学|13812000018|江苏省南京市玄武区中山路5号");
        row(confirm.findViewById(R.id.rv_confirm_order), 0);
        tap(confirm.findViewById(R.id.tv_confirm_order));
        await(confirm, "paid", confirm::isFinishing);
        String order = data("/order/list", token, "type", "2").toString();
        assertTrue(order, order.contains("王同学") && !order.contains("李同学"));
    }

    /**
     * Deleting the only address goes through the confirm alert and must leave the empty-state text
     * 暂无数据 and no rows.
     */
    @Test
    public void deletingTheLastAddressEmptiesTheList() throws Exception {
        String token = signIn(35);
        Backend.post("/address/edit", token, "receiver", "孙同学", "mobile", "13812000035", "province", "浙江省",
                "city", "杭州市", "district", "西湖区", "address", "文二路2号");
        ShippingAddressActivity list = open(ShippingAddressActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.rv_shopping_address);
        await(list, "the address", () -> count(rows) == 1);
        tap(row(rows, 0).findViewById(R.id.tv_del_address));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(list, "暂无数据");
        assertTrue(texts(list), count(rows) == 0 && !texts(list).contains("孙同学"));
    }

    /**
     * Location permission is granted and a last known GPS fix is set before the add screen opens,
     * so the screen fills its area from that fix; the waits on 浙江省杭州市西湖区 depend on it.
     */
    @Test
    public void addressesAreAddedByAreaAndByLocationMadeDefaultAndDeleted() throws Exception {
        String token = signIn(12);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2745);
        here.setLongitude(120.156);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        ShippingAddressActivity list = open(ShippingAddressActivity.class, new Intent());
        waitFor(list, "暂无数据");
        tap(list.findViewById(R.id.tv_function));
        AddShippingAddressActivity add = follow(AddShippingAddressActivity.class);
        waitFor(add, "浙江省杭州市西湖区");
        // Saving the empty form must first toast the missing-receiver message.
        tap(add.findViewById(R.id.tv_function));
        assertTrue(toasted("请填写收货人姓名"));
        type(add, R.id.et_buyer_name, "周同学");
        type(add, R.id.et_buyer_phone, "13812000012");
        // Confirming the area picker without changing it keeps its initial choice, so the saved
        // row reads 北京市北京市东城区 rather than the located area.
        tap(add.findViewById(R.id.tv_buyer_area));
        tap(dialog().findViewById(R.id.tv_area_confirm));
        type(add, R.id.et_buyer_address, "东长安街1号");
        tap(add.findViewById(R.id.tv_function));
        RecyclerView rows = list.findViewById(R.id.rv_shopping_address);
        await(list, "the first address", () -> count(rows) == 1);
        assertTrue(texts(list).contains("周同学|13812000012|北京市北京市东城区东长安街1号"));

        tap(list.findViewById(R.id.tv_function));
        add = follow(AddShippingAddressActivity.class);
        waitFor(add, "浙江省杭州市西湖区");
        type(add, R.id.et_buyer_name, "吴同学");
        type(add, R.id.et_buyer_phone, "13812000013");
        // tv_location fills the address from the fix, and the saved second row must start with
        // 浙江省杭州市西湖区文三路.
        tap(add.findViewById(R.id.tv_location));
        tap(add.findViewById(R.id.tv_function));
        await(list, "the second address", () -> count(rows) == 2);
        assertTrue(texts(list).contains("吴同学|13812000013|浙江省杭州市西湖区文三路"));

        // Making row 1 the default moves 吴同学 to the top, and /address/default must return that
        // receiver. Row 1 then holds 周同学, who is deleted, which leaves one address on the server.
        tap(row(rows, 1).findViewById(R.id.cb_default_address));
        await(list, "吴同学 the default", () -> texts(row(rows, 0)).contains("吴同学"));
        assertEquals("吴同学", data("/address/default", token).getAsJsonObject().get("receiver").getAsString());
        tap(row(rows, 1).findViewById(R.id.tv_del_address));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        await(list, "周同学 deleted", () -> !texts(list).contains("周同学"));
        assertEquals(1, data("/address/list", token).getAsJsonArray().size());
    }

    /**
     * The coupon center lists four coupons. Row 2 costs coins the new account lacks; row 0 is
     * taken and its button turns to 已领取. Checkout of two 精装版 books (99.8) applies that 10.00
     * coupon for ￥89.8, switches to store pickup and pays by WeChat. The payment is cancelled,
     * which leaves the order in list type 1 with express_type 1.
     */
    @Test
    public void aCouponFromTheCenterIsUsedAtCheckoutWithAStorePickupAndWeChatLeavesItUnpaid() throws Exception {
        String token = signIn(13);
        CouponCenterActivity center = open(CouponCenterActivity.class, new Intent());
        RecyclerView coupons = center.findViewById(R.id.recyclerView);
        await(center, "the coupons", () -> count(coupons) == 4);
        tap(row(coupons, 2).findViewById(R.id.btn_button));
        await(center, "no coins", () -> toasted("积土币不足"));
        tap(row(coupons, 0).findViewById(R.id.btn_button));
        await(center, "the coupon taken", () -> toasted("领取成功"));
        assertEquals("已领取", ((TextView) row(coupons, 0).findViewById(R.id.btn_button)).getText().toString());

        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, new Intent().putExtra("product_id", 1)
                .putExtra("attr_id", "102").putExtra("num", 2).putExtra("activity_type", "0")
                .putExtra("activity_id", 1).putExtra("action", 1));
        // Checkout counts one usable coupon, the one just taken.
        waitFor(confirm, "可用优惠券1张");
        RecyclerView groups = confirm.findViewById(R.id.rv_confirm_order);
        // The coupon picker belongs to the first goods group of the confirm list, not to the
        // activity.
        tap(row(groups, 0).findViewById(R.id.all_coupon));
        CouponActivity choose = follow(CouponActivity.class);
        tap(row(choose.findViewById(R.id.rv_coupon_valid), 0));
        tap(choose.findViewById(R.id.tv_confirm));
        // giveBack delivers the picker's result to checkout, which then names 新人专享券 and the
        // reduced total.
        giveBack(confirm, choose);
        assertTrue(texts(confirm), texts(confirm).contains("新人专享券") && texts(confirm).contains("￥89.8"));

        // rb_2 selects store pickup, which the created order records as express_type 1. Row 1 of
        // the two stores is 学习社区城东店.
        tap(confirm.findViewById(R.id.rb_2));
        tap(confirm.findViewById(R.id.tv_store));
        SelectStoreActivity stores = follow(SelectStoreActivity.class);
        RecyclerView storeRows = stores.findViewById(R.id.rv_select_store);
        await(stores, "the stores", () -> count(storeRows) == 2);
        tap(row(storeRows, 1).findViewById(R.id.cb_check));
        giveBack(confirm, stores);
        assertTrue(texts(confirm).contains("学习社区城东店"));
        // Confirming before the pickup name and phone are typed must toast a request for them and
        // create nothing.
        tap(confirm.findViewById(R.id.tv_confirm_order));
        assertTrue(toasted("输入提货人与预留电话"));
        type(confirm, R.id.et_store_name, "郑同学");
        type(confirm, R.id.et_store_phone, "13812000014");
        tap(confirm.findViewById(R.id.tv_confirm_order));
        // Confirming launches the payment; the test opens WXPayEntryActivity with that intent
        // itself. The entry reports a cancel and starts OrderListActivity.
        await(confirm, "WeChat Pay", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        open(WXPayEntryActivity.class, started());
        assertTrue(toasted("支付取消"));
        assertEquals(OrderListActivity.class.getName(), started().getComponent().getClassName());
        String order = data("/order/list", token, "type", "1").toString();
        assertTrue(order, order.contains("\"use_coupon\":\"10.00\"") && order.contains("\"pay_amount\":\"89.80\"")
                && order.contains("\"express_type\":1"));
        // The taken coupon appears in the user's coupon list of type 2, even though payment was
        // cancelled.
        assertTrue(data("/coupons/user", token, "type", "2").toString().contains("新人专享券"));
    }

    /**
     * With 60 coins, coupon row 2 costs 50. The coin records show an entry of - 50, and the user
     * is left with 60 − 50 = 10.
     */
    @Test
    public void aCouponTakenForCoinsIsInTheCoinRecords() throws Exception {
        String token = signIn(18);
        user(token).integral = 60;
        CouponCenterActivity center = open(CouponCenterActivity.class, new Intent());
        RecyclerView coupons = center.findViewById(R.id.recyclerView);
        await(center, "the coupons", () -> count(coupons) == 4);
        tap(row(coupons, 2).findViewById(R.id.btn_button));
        await(center, "the coupon taken", () -> texts(row(coupons, 2)).contains("已领取"));
        IntegralActivity coins = open(IntegralActivity.class, new Intent());
        waitFor(coins, "兑换优惠券 积土币兑换券");
        assertTrue(texts(coins), texts(coins).contains("- 50"));
        assertEquals(10, user(token).integral);
    }

    /**
     * Choosing Alipay in the pay-way dialog sets the label to 支付宝 and the order's pay_type to 1.
     * The payment answer is a failure toast, after which the order list opens and the order stays
     * 待付款.
     */
    @Test
    public void alipayLeavesTheOrderUnpaid() throws Exception {
        String token = signIn(14);
        Backend.post("/address/edit", token, "receiver", "冯同学", "mobile", "13812000015", "province", "北京市",
                "city", "北京市", "district", "海淀区", "address", "学院路2号");
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, new Intent().putExtra("product_id", 4)
                .putExtra("num", 1).putExtra("activity_type", "0").putExtra("activity_id", 4).putExtra("action", 1));
        waitFor(confirm, "冯同学");
        tap(confirm.findViewById(R.id.all_pay_way));
        tap(dialog().findViewById(R.id.rb_ali_pay));
        assertEquals("支付宝", ((TextView) confirm.findViewById(R.id.tv_payment)).getText().toString());
        row(confirm.findViewById(R.id.rv_confirm_order), 0);
        tap(confirm.findViewById(R.id.tv_confirm_order));
        await(confirm, "Alipay's answer", () -> toasted("支付失败"));
        assertEquals(OrderListActivity.class.getName(), started().getComponent().getClassName());
        String order = data("/order/list", token, "type", "1").toString();
        assertTrue(order, order.contains("英语单词速记卡") && order.contains("\"pay_type\":1") && order.contains("待付款"));
    }
}
