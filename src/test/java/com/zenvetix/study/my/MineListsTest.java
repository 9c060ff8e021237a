/*
 * Drives the Mine tab's list screens under Robolectric against the stub backend, with a user
 * signed in through MineTest.login. Each test sets up data either by server calls or by writing
 * straight into the server's in-memory Store. It then builds one screen and polls until the views
 * show the expected text. Afterwards it reads the Store again to check that the screen's actions
 * reached the server. The tests cover the coupon tabs, removing and clearing collections, feedback
 * with an uploaded picture, and binding a referrer's invitation code.
 */
package com.zenvetix.study.my;

import static com.zenvetix.study.my.MineTest.shows;
import static com.zenvetix.study.my.MineTest.started;
import static com.zenvetix.study.my.MineTest.tap;
import static com.zenvetix.study.my.MineTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.my.ExtensionActivity;
import com.zenvetix.study.ui.my.FeedBackActivtiy;
import com.zenvetix.study.ui.my.MyCollectActivity;
import com.zenvetix.study.ui.my.MyCoupon;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Info;
import stubserver.Store;

/** The Mine tab's lists: coupons, collections, feedback and promotion. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

    /**
     * Backend.start returns the running stub server; its Store is shared by every test and can be
     * read or changed directly, without HTTP.
     */
    private static Store store() throws Exception {
        return Backend.start().store();
    }

    /** Taps the n-th item of a list or tab strip. */
    private static void tapItem(ViewGroup list, int n) {
        // getChildAt counts only laid-out children, so n must be an item that is already on
        // screen.
        tap(list.getChildAt(n));
    }

    @Test
    public void myCouponsAreSortedIntoUnusedAndUsedTabs() throws Exception {
        String token = MineTest.login("13800014010");
        Backend.post("/coupon/receive", token, "id", "1");
        // Two coupons are received; the one the order takes below becomes used, and the pen coupon
        // stays unused.
        Backend.post("/coupon/receive", token, "id", "4");
        // An order of two books takes the 新人专享券 (the pen coupon does not fit).
        JsonObject draft = Backend.post("/order/confirm", token, "product_id", "1", "attr_id", "101", "num", "2");
        // The first valid coupon of the draft's first order is the one the order will spend.
        String coupon = draft.getAsJsonArray("order").get(0).getAsJsonObject().getAsJsonObject("coupons")
                .getAsJsonArray("valid").get(0).getAsJsonObject().get("id").getAsString();
        // Creating the order with coupon_id is what moves that coupon to used.
        Backend.post("/order/create", token, "cache_key", draft.get("cache_key").getAsString(), "express_type", "1",
                "store_id", "1", "receiver", "小张", "mobile", "13800014010", "pay_type", "2", "coupon_id", coupon);

        MyCoupon coupons = Robolectric.buildActivity(MyCoupon.class).setup().get();
        // The tab titles carry counts, so one unused, one used and none expired are shown by the
        // titles alone.
        Backend.waitUntil("the unused coupon", () -> shows(coupons, "未使用(1)") && shows(coupons, "中性笔专享券"));
        assertTrue(shows(coupons, "已使用(1)") && shows(coupons, "已过期(0)"));
        // The tab layout's first child holds the tab views; index 1 is the 已使用 tab, whose list
        // must then show the spent coupon.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) coupons.findViewById(R.id.tab_layout)).getChildAt(0);
        tapItem(tabs, 1);
        Backend.waitUntil("the used coupon", () -> shows(coupons, "新人专享券"));
    }

    @Test
    public void whatWasCollectedShowsAndRemovingItRemovesItOnTheServer() throws Exception {
        String token = MineTest.login("13800014011");
        Backend.post("/info/collect", token, "id", "1", "type", "1");
        // Two collections are made through two routes: one for the article on tab 0 and one for
        // the goods on tab 4.
        Backend.post("/collect/add", token, "ids", "1", "type", "1");
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ViewPager pages = collect.findViewById(R.id.viewPager);
        Backend.waitUntil("the collected article", () -> shows(pages.getChildAt(0), "如何高效学习：番茄工作法"));

        // The title button turns on selection, without which the rows' cb_check boxes cannot be
        // ticked.
        tap(collect.findViewById(R.id.tv_right_title));
        View article = pages.getChildAt(0);
        tap(((RecyclerView) article.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.cb_check));
        // The delete button's label counts the ticked rows: one ticked gives 删除(1).
        assertEquals("删除(1)", text(article, R.id.tv_delete));
        tap(article.findViewById(R.id.tv_delete));
        Backend.waitUntil("the removal", () -> !shows(article, "如何高效学习"));
        int uid = store().userByPhone("13800014011").uid;
        // The user's uid must be gone from info 1's collects in the Store, proving the removal
        // reached the server.
        assertFalse(store().info(1).collects.contains(uid));

        pages.setCurrentItem(4);
        Backend.waitUntil("the collected goods", () -> shows(collect, "高考作文素材精选"));
    }

    @Test
    public void moreThanTenCollectedItemsAllShowAndClearRemovesThemAll() throws Exception {
        MineTest.login("13800014019");
        int uid = store().userByPhone("13800014019").uid;
        // twelve of each: articles, audios, videos and small videos, the first four tabs' types
        int[] types = {Info.ARTICLE, Info.AUDIO, Info.VIDEO, Info.SMALL_VIDEO};
        // Each n from 0 to 47 gets type types[n / 12]: ids 400 to 411 are articles, 412 to 423
        // audios, 424 to 435 videos, 436 to 447 small videos.
        for (int n = 0; n < 48; n++) {
            Info item = new Info();
            item.id = 400 + n;
            item.type = types[n / 12];
            item.uid = 10002;
            item.title = "收藏" + n;
            item.cover.add(store().url("/media/grey.png"));
            item.create_time = "2024-04-01 00:00:00";
            // Adding the user's uid to collects is what marks each item as collected by this user.
            item.collects.add(uid);
            // Items go straight into the Store's list, so the screen reads them as if they had
            // been collected earlier.
            store().infos.add(item);
        }
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ViewPager pages = collect.findViewById(R.id.viewPager);
        tap(collect.findViewById(R.id.tv_right_title));
        for (int tab = 0; tab < 4; tab++) {
            pages.setCurrentItem(tab);
            View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(tab).getView();
            BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter();
            // Twelve is more than ten, so a tab that loaded only ten would never pass this wait.
            Backend.waitUntil("all twelve in tab " + tab, () -> rows.getData().size() == 12);
            tap(page.findViewById(R.id.tv_clear));
            // Clearing empties the adapter; the loop over the Store below then checks that the
            // server also dropped every collection.
            Backend.waitUntil("the clear of tab " + tab, () -> rows.getData().isEmpty());
        }
        for (Info i : store().infos) {
            // Each failure message is the item's title, naming the item still collected.
            assertFalse(i.title, i.collects.contains(uid));
        }
    }

    @Test
    public void feedbackSendsTypeTextAndImagesAndRefusesAnEmptyText() throws Exception {
        MineTest.login("13800014012");
        FeedBackActivtiy feedback = Robolectric.buildActivity(FeedBackActivtiy.class).setup().get();
        RecyclerView types = feedback.findViewById(R.id.rv_tabs);
        Backend.waitUntil("the problem types", () -> shows(types, "体验问题"));
        // The type is checked before the text: with neither, the type toast comes first; with a
        // type and no text, the text toast comes next.
        tap(feedback.findViewById(R.id.tv_save));
        assertEquals("请选择问题类别", ShadowToast.getTextOfLatestToast());
        // Item 1 of the type list is 体验问题, which the saved feedback must carry.
        tapItem(types, 1);
        tap(feedback.findViewById(R.id.tv_save));
        assertEquals("请输入意见反馈内容", ShadowToast.getTextOfLatestToast());

        RecyclerView images = feedback.findViewById(R.id.rv_image);
        // The first cell of the image grid opens the gallery; started() takes the picker intent it
        // started.
        tap(images.getChildAt(0).findViewById(R.id.iv_image));
        Intent gallery = started();
        File picked = File.createTempFile("picked", ".png");
        // The stub image is copied to a temp file so the app gets a real file path to upload.
        Files.copy(new File("stubs/server/media/red.png").toPath(), picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
        LocalMedia media = new LocalMedia();
        media.setRealPath(picked.getPath());
        media.setPath(picked.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // receiveResult hands the picked media back to the screen as the gallery's answer, under
        // the extra key the screen reads.
        shadowOf(feedback).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", result));
        // The grid grows from one cell to two only after the upload has answered.
        Backend.waitUntil("the uploaded image", () -> images.getAdapter().getItemCount() == 2);

        ((EditText) feedback.findViewById(R.id.et_content)).setText("视频播放时会卡顿");
        tap(feedback.findViewById(R.id.tv_save));
        Backend.waitUntil("the feedback", feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The feedback just sent is the last one in the Store's list.
        Map<String, Object> sent = store().feedbacks.get(store().feedbacks.size() - 1);
        assertEquals("体验问题", sent.get("type"));
        assertEquals("视频播放时会卡顿", sent.get("content"));
        // The image field holds a URL under the server's /media/ path, so the picture went through
        // the upload, not as a local path.
        assertTrue(String.valueOf(sent.get("image")).startsWith(store().url("/media/")));
    }

    /**
     * Opens the bind dialog, types the code and confirms; the dialog is taken as the latest one
     * shown.
     */
    private static void bind(ExtensionActivity promotion, String code) {
        tap(promotion.findViewById(R.id.tv_bangding));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.bd_et)).setText(code);
        tap(dialog.findViewById(R.id.bd_qd));
    }

    @Test
    public void aReferrersCodeIsBoundAndTheReferrerSeesTheInvitee() throws Exception {
        String referrer = MineTest.token("13800014013");
        JsonObject who = Backend.post("/user/info", referrer);
        MineTest.login("13800014014");
        ExtensionActivity promotion = Robolectric.buildActivity(ExtensionActivity.class).setup().get();
        Backend.waitUntil("the promotion", () -> text(promotion, R.id.tv_bangding).equals("绑定推荐人"));
        // A blank code is refused locally; the dialog is then dismissed by hand so the next bind
        // opens a fresh one.
        bind(promotion, " ");
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();
        // An unknown code goes to the server, which refuses it with 邀请码不存在.
        bind(promotion, "NOCODE");
        Backend.waitUntil("the server's refusal", () -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The referrer's sn serves as the invitation code; binding it shows the referrer's
        // nickname.
        bind(promotion, who.get("sn").getAsString());
        Backend.waitUntil("the referrer", () -> text(promotion, R.id.extension_tv_tuijianren)
                .equals("我的推荐人：" + who.get("nickname").getAsString()));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // Signing in again as the referrer replaces the stored session, so the next screen shows
        // the referrer's side.
        MineTest.login("13800014013");
        String invitee = store().userByPhone("13800014014").nickname;
        ExtensionActivity mine = Robolectric.buildActivity(ExtensionActivity.class).setup().get();
        // The referrer's screen must count one invitee, list the invitee's nickname, and show
        // +0.00 earned.
        Backend.waitUntil("the invitee", () -> text(mine, R.id.extension_tv_ren).equals("1")
                && shows(mine, invitee) && shows(mine, "+0.00"));
    }
}
