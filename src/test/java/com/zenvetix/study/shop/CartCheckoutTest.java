package com.zenvetix.study.shop;

import static com.zenvetix.study.shop.Shopping.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.shop.ui.ConfirmOrderActivity;
import com.zenvetix.study.ui.shop.ui.PaySucceedActivity;
import com.zenvetix.study.ui.shop.ui.ShoppingCartActivity;
import com.zenvetix.study.utils.CartSkuDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Shop;

/** The cart, checkout with addresses, pickup stores, coupons and the balance, and paying. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {

    static String number(RecyclerView rows, int row) {
        return ((TextView) row(rows, row).findViewById(R.id.tv_number)).getText().toString();
    }

    @Test
    public void cartChangesACountAndASkuThenSettlesMovesAndDeletes() throws Exception {
        String token = signIn(10);
        Backend.post("/cart/add", token, "product_id", "2", "attr_id", "201", "num", "1");
        Backend.post("/cart/add", token, "product_id", "1", "attr_id", "101", "num", "1");
        Shop.CartRow soldOut = new Shop.CartRow();
        soldOut.id = 991210;
        soldOut.uid = user(token).uid;
        soldOut.product_id = 8;
        soldOut.attr_id = 801;
        soldOut.num = 1;
        Shopping.<Shop.CartRow>shop("carts").add(soldOut);

        ShoppingCartActivity cart = open(ShoppingCartActivity.class, new Intent());
        waitFor(cart, "失效商品1件");
        assertTrue(texts(cart), texts(cart).contains("共2件商品"));
        RecyclerView rows = cart.findViewById(R.id.rv_shopping_cart);
        tap(row(rows, 1).findViewById(R.id.btn_add));
        await(cart, "2 pens", () -> number(rows, 1).equals("2"));
        tap(row(rows, 1).findViewById(R.id.btn_sub));
        await(cart, "1 pen", () -> number(rows, 1).equals("1"));
        tap(row(rows, 1).findViewById(R.id.btn_add));
        await(cart, "2 pens", () -> number(rows, 1).equals("2"));
        assertTrue(data("/cart/list", token).toString().contains("\"attr_id\":201,\"num\":2"));

        // CartSkuDialog: the book goes from 普通版 to 精装版.
        tap(row(rows, 0).findViewById(R.id.tv_goods_desc));
        await(cart, "the sku dialog", () -> ShadowDialog.getLatestDialog() instanceof CartSkuDialog);
        tap(view(dialog(), "精装版"));
        tap(dialog().findViewById(R.id.tv_cart_sku_confirm));
        await(cart, "精装版", () -> texts(row(rows, 0)).contains("精装版|1|￥49.9"));
        assertTrue(data("/cart/list", token).toString().contains("\"attr_id\":102,\"num\":1"));

        tap(row(rows, 0).findViewById(R.id.cb_shopping_cart));
        assertEquals("￥49.9", ((TextView) cart.findViewById(R.id.tv_amount)).getText().toString());
        tap(cart.findViewById(R.id.tv_confirm));
        Intent settle = started();
        assertEquals(ConfirmOrderActivity.class.getName(), settle.getComponent().getClassName());
        String bookRow = data("/cart/list", token).getAsJsonObject().getAsJsonArray("valid").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(bookRow, settle.getStringExtra("ids"));

        // The selection moves to the collection; the sold-out row is deleted.
        tap(cart.findViewById(R.id.tv_function));
        tap(cart.findViewById(R.id.tv_collect));
        await(cart, "the book moved", () -> count(rows) == 1);
        assertTrue(data("/collect/list", token, "type", "1").toString().contains("高考作文素材精选"));
        tap(cart.findViewById(R.id.tv_invalid_delete));
        await(cart, "the sold-out row gone", () -> !texts(cart).contains("失效商品"));
        assertEquals("[]", data("/cart/list", token).getAsJsonObject().get("invalid").toString());
    }

    @Test
    public void payingWithTheBalanceTakesItAndOpensPaySucceed() throws Exception {
        String token = signIn(11);
        user(token).balance = "100.00";
        Backend.post("/address/edit", token, "receiver", "李同学", "mobile", "13812000011", "province", "浙江省",
                "city", "杭州市", "district", "西湖区", "address", "文一路1号");
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, new Intent().putExtra("product_id", 2)
                .putExtra("attr_id", "201").putExtra("num", 2).putExtra("activity_type", "0")
                .putExtra("activity_id", 2).putExtra("action", 1));
        waitFor(confirm, "共2件");
        String shown = texts(confirm);
        assertTrue(shown, shown.contains("李同学|13812000011|浙江省杭州市西湖区文一路1号") && shown.contains("当前100.0")
                && shown.contains("￥0.0") && shown.contains("可使用39.6"));
        row(confirm.findViewById(R.id.rv_confirm_order), 0);
        tap(confirm.findViewById(R.id.tv_confirm_order));
        await(confirm, "paid", confirm::isFinishing);
        PaySucceedActivity paid = follow(PaySucceedActivity.class);
        assertEquals("60.40", user(token).balance);
        String order = data("/order/list", token, "type", "2").toString();
        assertTrue(order, order.contains("\"use_balance\":\"39.60\"") && texts(paid).contains("实付金额：￥0.0"));
    }
}
