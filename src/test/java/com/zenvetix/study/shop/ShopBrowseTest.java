/*
 * Robolectric tests drive the shop tab, category tree, search and goods page, and check each
 * screen against the server's data. Every test begins with Shopping.fresh() and ends with
 * Shopping.close(). In between, it opens or follows an activity, taps views and polls with await
 * until the expected state appears. It then compares what is shown with server data read through
 * data(...). The two static helpers dig the goods lists out of the fragment tree so the tests can
 * read titles.
 */
package com.zenvetix.study.shop;

import static com.zenvetix.study.shop.Shopping.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.StartApp;
import com.zenvetix.study.customview.PosterDialog;
import com.zenvetix.study.model.bean.GoodsBean;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.fragment.ShopFragment;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.shop.fragment.ShopHomeGoodsFragment;
import com.zenvetix.study.ui.shop.ImageBrowseActivity;
import com.zenvetix.study.ui.shop.ui.CategoryActivity;
import com.zenvetix.study.ui.shop.ui.CommentActivity;
import com.zenvetix.study.ui.shop.ui.ConfirmOrderActivity;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;
import com.zenvetix.study.ui.shop.ui.SearchHistoryActivity;
import com.zenvetix.study.ui.shop.ui.SearchResultActivity;
import com.zenvetix.study.ui.shop.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The shop tab, categories, search and the goods page: what the app shows is what the server has. */
@RunWith(RobolectricTestRunner.class)
public class ShopBrowseTest {

    /**
     * JUnit runs this before each test, so each test starts from the state Shopping.fresh() sets
     * up.
     */
    @Before
    public void fresh() throws Exception {
        Shopping.fresh();
    }

    /**
     * Runs after each test, passing or failing, so whatever Shopping.close() tears down never
     * carries into the next test.
     */
    @After
    public void close() throws InterruptedException {
        Shopping.close();
    }

    /**
     * Finds the ShopFragment among the main activity's fragments and returns its child at index
     * tab as the goods page. It returns null until that child exists, so callers poll it inside
     * await rather than calling it once.
     */
    static ShopHomeGoodsFragment goodsTab(MainActivity main, int tab) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The size check skips a ShopFragment whose pager has not yet added page tab; for tab
            // 0 it needs at least one child, avoiding an index error on get.
            if (f instanceof ShopFragment && f.getChildFragmentManager().getFragments().size() > tab) {
                return (ShopHomeGoodsFragment) f.getChildFragmentManager().getFragments().get(tab);
            }
        }
        return null;
    }

    /** The goods titles a page of a goods pager lists. */
    static List<String> titles(ViewPager pages, int page) {
        List<String> titles = new ArrayList<>();
        // A page whose fragment has no view yet yields an empty list, which lets an await
        // condition such as size() > 0 keep retrying.
        Fragment f = ((FragmentPagerAdapter) pages.getAdapter()).getItem(page);
        if (f.getView() != null) {
            RecyclerView list = f.getView().findViewById(R.id.rv_shop_home_goods);
            // Each adapter item is cast to GoodsBean.DataBean, so the list must hold goods beans
            // only.
            for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                titles.add(((GoodsBean.DataBean) item).title);
            }
        }
        return titles;
    }

    @Test
    public void shopTabShowsTheServersBlocksAndPagesItsGoods() throws Exception {
        // No signIn here, so this test runs as a guest; the cart check further down depends on
        // that.
        MainActivity main = StartApp.start();
        tap(main.findViewById(R.id.ll_tab_shop));
        // Waits for both the fragment and its view before findViewById is called on it below.
        await(main, "the shop tab", () -> goodsTab(main, 0) != null && goodsTab(main, 0).getView() != null);
        RecyclerView goods = goodsTab(main, 0).getView().findViewById(R.id.rv_shop_home_goods);
        // The home is ready once 5 menus, 3 top categories and at least one goods row are listed.
        await(main, "the shop home", () -> count(main.findViewById(R.id.rv_shop_menus)) == 5
                && count(main.findViewById(R.id.rv_shop_category)) == 3 && count(goods) > 0);
        // /index: 3 top categories with 全部, the current seckill slot (2 goods), the first bargain
        // and group buy; the 推荐 tab: the 4 goods marked is_best, then an empty page 2 ends the list.
        assertEquals(2, count(main.findViewById(R.id.rv_sec_kill)));
        // The expected strings join the shown texts with "|", so the seckill check is two titles,
        // each followed by its sale price and original price.
        String shown = texts(main);
        assertTrue(shown, shown.contains("唐诗三百首（注音版）|￥9.90|￥25.00|高考作文素材精选|￥29.90|￥39.90"));
        assertTrue(shown, shown.contains("砍到9.90元"));
        // Row 3 is the fourth and last goods of the first page; the load-more status must then
        // reach End while the data stays at 4.
        row(goods, 3);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) goods.getAdapter();
        await(main, "page 2", () -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(4, adapter.getData().size());

        // A guest's cart is the sign-in screen.
        tap(main.findViewById(R.id.iv_goods_cart));
        // Without a signed-in user, the cart tap starts the sign-in screen instead of a cart.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        // 全部 opens CategoryActivity: the tree; a child opens its goods.
        tap(row(main.findViewById(R.id.rv_shop_category), 0));
        // follow picks up the activity the tap started, here the category tree.
        CategoryActivity categories = follow(CategoryActivity.class);
        waitFor(categories, "教辅");
        RecyclerView tree = categories.findViewById(R.id.rv_category2);
        // Taps the first child listed under the first parent category.
        tap(row(row(tree, 0).findViewById(R.id.rv_category_goods_list), 0));
        SearchResultActivity result = follow(SearchResultActivity.class);
        ViewPager pages = result.findViewById(R.id.vp_goods_list);
        // Opened from a category, the result pager lands on page 1, not page 0 as in a keyword
        // search.
        await(result, "the goods of 教辅", () -> pages.getCurrentItem() == 1 && titles(pages, 1).size() > 0);
        assertEquals("[高考作文素材精选, 英语单词速记卡]", titles(pages, 1).toString());
    }

    @Test
    public void searchRefusesAnEmptyKeywordThenFindsSortsAndOpensGoods() throws Exception {
        // The search screen is opened directly, so only the backend is started, not the whole app.
        Backend.start();
        SearchHistoryActivity search = open(SearchHistoryActivity.class, new Intent());
        await(search, "hot words", () -> count(search.findViewById(R.id.rv_hot)) > 0);
        assertEquals("作文", ((TextView) row(search.findViewById(R.id.rv_hot), 0).findViewById(R.id.tv_title)).getText().toString());
        // Searching with an empty keyword must toast and start no activity.
        tap(search.findViewById(R.id.tv_search));
        assertTrue(toasted("请输入搜索内容"));
        assertNull(started());

        type(search, R.id.et_search, "笔");
        tap(search.findViewById(R.id.tv_search));
        // The keyword is put into the history row before the result screen is followed.
        assertEquals("笔", ((TextView) search.findViewById(R.id.tv_history)).getText().toString());
        SearchResultActivity result = follow(SearchResultActivity.class);
        ViewPager pages = result.findViewById(R.id.vp_goods_list);
        await(result, "goods found", () -> titles(pages, 0).size() > 0);
        assertEquals("[考试专用中性笔（12支装）, A5笔记本（5本装）, 积土币兑换：自动铅笔, 荧光笔套装]", titles(pages, 0).toString());
        // With the 价格 sort, the goods with the lowest cash price, the points one, moves first; the
        // await waits for that reorder.
        tap(result.findViewById(R.id.tv_tab5));
        await(result, "price order", () -> titles(pages, 0).get(0).equals("积土币兑换：自动铅笔"));
        assertEquals("[积土币兑换：自动铅笔, 荧光笔套装, A5笔记本（5本装）, 考试专用中性笔（12支装）]", titles(pages, 0).toString());
        // The search is also counted on the server, so "笔" now appears among the hot words.
        assertTrue(data("/store/hot_words", "").toString().contains("\"笔\""));

        RecyclerView list = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.rv_shop_home_goods);
        tap(row(list, 0));
        GoodsDetailsActivity goods = follow(GoodsDetailsActivity.class);
        // A points goods shows its cash price plus its points cost.
        waitFor(goods, "￥3.00+5积土币");
    }

    @Test
    public void goodsPageChoosesASkuAddsToTheCartCollectsTakesACouponAndBuysNow() throws Exception {
        // signIn returns the token that the data(...) queries below use to read this user's server
        // records.
        String token = signIn(1);
        GoodsDetailsActivity goods = open(GoodsDetailsActivity.class, new Intent().putExtra("id", 1).putExtra("type", "0"));
        waitFor(goods, "产品评价(2)");
        String shown = texts(goods);
        assertTrue(shown, shown.contains("￥39.90|￥59.00") && shown.contains("出版社 页数 ") && shown.contains("销量:320"));

        tap(goods.findViewById(R.id.all_collect));
        // Collecting is checked on the server's collect list, not only in the UI.
        await(goods, "collected", () -> data("/collect/list", token, "type", "1").toString().contains("高考作文素材精选"));

        // CouponDialog lists the coupons this goods can use in its own rows; one is taken.
        tap(goods.findViewById(R.id.all_coupon_bg));
        RecyclerView coupons = dialog().findViewById(R.id.recyclerView);
        await(goods, "coupons", () -> count(coupons) > 0);
        assertEquals(3, count(coupons));
        tap(row(coupons, 0).findViewById(R.id.btn_coupon_get));
        await(goods, "the coupon taken", () -> toasted("领取成功") && texts(row(coupons, 0)).contains("已领取"));
        assertTrue(data("/coupons/user", token, "type", "1").toString().contains("新人专享券"));
        // The coupon dialog is dismissed before the sku view is opened.
        ShadowDialog.getLatestDialog().dismiss();

        // The sku view: 精装版 has its own price and stock; 2 of it go to the cart.
        tap(goods.findViewById(R.id.tv_add_shopping_cart));
        // The same sku view is reused for later adds and buy-now, so its count carries over
        // between openings.
        View rule = dialog();
        tap(view(rule, "精装版"));
        assertTrue(texts(rule), texts(rule).contains("￥49.90|库存:40"));
        // btn_add raises the count from 1 to 2; btn_buy then sends 2 of sku 102.
        tap(rule.findViewById(R.id.btn_add));
        tap(rule.findViewById(R.id.btn_buy));
        TextView badge = goods.findViewById(R.id.tv_cart_num);
        await(goods, "added to the cart", () -> toasted("添加购物车成功") && badge.getText().toString().equals("2"));
        String cart = data("/cart/list", token).toString();
        assertTrue(cart, cart.contains("\"attr_id\":102,\"num\":2"));
        // Another add: the dialog counts on from 2 and the badge is the server's count.
        tap(goods.findViewById(R.id.tv_add_shopping_cart));
        tap(rule.findViewById(R.id.btn_add));
        assertEquals("3", ((TextView) rule.findViewById(R.id.tv_number)).getText().toString());
        // Until the server replies, the badge still shows the earlier 2, not the dialog's 3.
        assertEquals("2", badge.getText().toString());
        tap(rule.findViewById(R.id.btn_buy));
        // After the reply the badge is the server's count: 2 already in the cart plus 3 = 5.
        await(goods, "the server's count", () -> badge.getText().toString().equals("5"));

        tap(goods.findViewById(R.id.tv_buy_now));
        tap(rule.findViewById(R.id.btn_buy));
        Intent confirm = started();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // Buy now passes the chosen sku id as a string and the dialog's count of 3 as an int.
        assertEquals("102", confirm.getStringExtra("attr_id"));
        assertEquals(3, confirm.getIntExtra("num", 0));
    }

    @Test
    public void goodsPageOpensReviewsImagesShareAndService() throws Exception {
        String token = signIn(2);
        GoodsDetailsActivity goods = open(GoodsDetailsActivity.class, new Intent().putExtra("id", 1).putExtra("type", "0"));
        waitFor(goods, "素材很新，分类清楚，孩子很喜欢。");
        RecyclerView reviews = goods.findViewById(R.id.rv_comment);
        // Opens the first picture of the second review in the image viewer.
        tap(row(row(reviews, 1).findViewById(R.id.rv_comment_pic), 0));
        ImageBrowseActivity image = follow(ImageBrowseActivity.class);
        assertTrue(texts(image), texts(image).contains("@ 知识主播|精装版|素材很新，分类清楚，孩子很喜欢。|1/1"));

        tap(goods.findViewById(R.id.check_all_comment));
        CommentActivity all = follow(CommentActivity.class);
        waitFor(all, "内容不错，就是字有点小。");
        RecyclerView list = all.findViewById(R.id.rv_goods_comment);
        tap(row(list, 0).findViewById(R.id.iv_icon));
        await(all, "the like", () -> ((TextView) row(list, 0).findViewById(R.id.tv_like_num)).getText().toString().equals("1"));
        // The like is checked on the server's reply list for goods 1.
        assertTrue(data("/reply/list", token, "id", "1").toString().contains("\"is_like\":1"));

        tap(goods.findViewById(R.id.tv_sharing_makes));
        tap(dialog().findViewById(R.id.all_poster));
        // The share dialog's poster option must lead to a PosterDialog.
        await(goods, "the poster", () -> ShadowDialog.getLatestDialog() instanceof PosterDialog);

        tap(goods.findViewById(R.id.all_service));
        Intent service = started();
        assertEquals(WebViewActivity.class.getName(), service.getComponent().getClassName());
        // The service page URL must be exactly the customer_service_url the product detail
        // returns.
        assertEquals(data("/product/detail", token, "id", "1").getAsJsonObject().get("customer_service_url").getAsString(),
                service.getStringExtra("url"));
    }

    @Test
    public void twoCouponsTakenBeforeEitherReplyAreBothShownTaken() throws Exception {
        // The user is given 1000 points before the goods page opens.
        user(signIn(3)).integral = 1000;
        GoodsDetailsActivity goods = open(GoodsDetailsActivity.class, new Intent().putExtra("id", 1).putExtra("type", "0"));
        waitFor(goods, "产品评价(2)");
        tap(goods.findViewById(R.id.all_coupon_bg));
        RecyclerView coupons = dialog().findViewById(R.id.recyclerView);
        await(goods, "coupons", () -> count(coupons) == 3);
        View first = row(coupons, 0).findViewById(R.id.btn_coupon_get);
        View second = row(coupons, 1).findViewById(R.id.btn_coupon_get);
        // Both clicks go out back to back with no wait, so both requests are pending at once; each
        // row must still end up 已领取, not just one of them.
        first.performClick();
        second.performClick();
        await(goods, "both coupons taken", () -> texts(row(coupons, 0)).contains("已领取") && texts(row(coupons, 1)).contains("已领取"));
    }
}
