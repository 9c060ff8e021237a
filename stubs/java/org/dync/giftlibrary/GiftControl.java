package org.dync.giftlibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.dync.giftlibrary.widget.GiftModel;
import org.dync.giftlibrary.widget.ICustormAnim;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the gift library's controller (not served by any registry). Each gift becomes a row
 * (sender avatar and name, gift name and picture, "x count") added to the given LinearLayout, at
 * most maxCount rows at once; later gifts wait in a queue. A row stays SHOW_MILLIS, then goes and
 * the next queued gift takes its place. The same sender sending the same gift again while its row
 * (or queued entry) is there adds to that count and restarts the row's time (a combo). The listener
 * hears showbg when a row comes in and cancelbg when one goes.
 */
public class GiftControl {
    private static final long SHOW_MILLIS = 3000;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Row> rows = new ArrayList<>();
    private final List<GiftModel> queue = new ArrayList<>();
    private LinearLayout giftLayout;
    private int maxCount;
    private boolean hideMode;
    private ICustormAnim custormAnim;
    private showGiftListener listener;

    public GiftControl(Activity activity) {
        this.activity = activity;
    }

    public GiftControl setGiftLayout(LinearLayout giftLayout, int maxCount) {
        this.giftLayout = giftLayout;
        this.maxCount = maxCount;
        return this;
    }

    /** true hides the whole gift layout while no row is shown; false leaves it as it is. */
    public GiftControl setHideMode(boolean hideMode) {
        this.hideMode = hideMode;
        return this;
    }

    public GiftControl setCustormAnim(ICustormAnim custormAnim) {
        this.custormAnim = custormAnim;
        return this;
    }

    public void setmListener(showGiftListener listener) {
        this.listener = listener;
    }

    public void loadGift(GiftModel gift) {
        for (Row row : rows) {
            if (sameGift(row.gift, gift)) {
                row.gift.setGiftCount(row.gift.getGiftCount() + gift.getGiftCount());
                row.countView.setText("x" + row.gift.getGiftCount());
                if (custormAnim != null) {
                    custormAnim.comboAnim(row.countView).start();
                }
                handler.removeCallbacks(row.hideTask);
                handler.postDelayed(row.hideTask, SHOW_MILLIS);
                return;
            }
        }
        for (GiftModel waiting : queue) {
            if (sameGift(waiting, gift)) {
                waiting.setGiftCount(waiting.getGiftCount() + gift.getGiftCount());
                return;
            }
        }
        if (rows.size() < maxCount) {
            show(gift);
        } else {
            queue.add(gift);
        }
    }

    private static boolean sameGift(GiftModel a, GiftModel b) {
        return String.valueOf(a.getGiftId()).equals(String.valueOf(b.getGiftId()))
                && String.valueOf(a.getSendUserId()).equals(String.valueOf(b.getSendUserId()));
    }

    private void show(GiftModel gift) {
        Row row = new Row(gift);
        rows.add(row);
        giftLayout.setVisibility(View.VISIBLE);
        giftLayout.addView(row.view);
        if (custormAnim != null) {
            custormAnim.startAnim(row.view).start();
        }
        if (listener != null) {
            listener.showbg();
        }
        handler.postDelayed(row.hideTask, SHOW_MILLIS);
    }

    private void hide(Row row) {
        if (custormAnim == null) {
            remove(row);
            return;
        }
        Animator end = custormAnim.endAnim(row.view);
        end.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                remove(row);
            }
        });
        end.start();
    }

    private void remove(Row row) {
        rows.remove(row);
        giftLayout.removeView(row.view);
        if (listener != null) {
            listener.cancelbg();
        }
        if (!queue.isEmpty()) {
            show(queue.remove(0));
        } else if (rows.isEmpty() && hideMode) {
            giftLayout.setVisibility(View.GONE);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    /** One shown gift and its views. */
    private class Row {
        final GiftModel gift;
        final LinearLayout view;
        final TextView countView;
        final Runnable hideTask = () -> hide(this);

        Row(GiftModel gift) {
            this.gift = gift;
            view = new LinearLayout(activity);
            view.setOrientation(LinearLayout.HORIZONTAL);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setPadding(dp(4), dp(2), dp(12), dp(2));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0x80000000);
            background.setCornerRadius(dp(20));
            view.setBackground(background);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rowParams.topMargin = dp(6);
            view.setLayoutParams(rowParams);

            ImageView avatar = new ImageView(activity);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.addView(avatar, new LinearLayout.LayoutParams(dp(36), dp(36)));
            Glide.with(activity).load(gift.getSendUserPic()).into(avatar);

            TextView text = new TextView(activity);
            text.setTextColor(Color.WHITE);
            text.setTextSize(12);
            text.setText(gift.getSendUserName() + "\n送出 " + gift.getGiftName());
            text.setPadding(dp(6), 0, dp(6), 0);
            view.addView(text);

            ImageView picture = new ImageView(activity);
            picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.addView(picture, new LinearLayout.LayoutParams(dp(40), dp(40)));
            Glide.with(activity).load(gift.getGiftPic()).into(picture);

            countView = new TextView(activity);
            countView.setTextColor(0xFFFFD54F);
            countView.setTextSize(20);
            countView.setText("x" + gift.getGiftCount());
            countView.setPadding(dp(6), 0, 0, 0);
            view.addView(countView);
        }
    }

    public interface showGiftListener {
        void showbg();

        void cancelbg();
    }
}
