package com.zenvetix.study.ui.live.uitls;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.alipay.sdk.app.PayTask;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.common.AppConfig;
import com.zenvetix.study.model.bean.WeChatRedBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Helpers of the live screens: countdowns on buttons, time formats, WeChat and Alipay payment,
 * keyboard and dialog handling, fan-level badges and input checks.
 */
public class LiveUtils {
    private static final String TAG = "LiveUtils";

    /**
     * Message.what of the Alipay result sent to the caller's Handler; obj is the result map.
     */
    private static final int ALIPAY_RESULT = 10000;

    // The running countdown of each view, so a new one on the same view replaces it.
    private static final Map<TextView, WeakReference<CountDownTimer>> TIMERS = new WeakHashMap<>();

    /**
     * The get-code button after a code was requested: 60 s countdown, then it can be tapped again.
     */
    public static void Downtime(final Button button) {
        start(button, new CountDownTimer(60 * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(millisUntilFinished / 1000 + "s后重新发送");
                button.setClickable(false);
            }

            @Override
            public void onFinish() {
                button.setClickable(true);
                button.setText("获取验证码");
            }
        });
    }

    /**
     * The promote button of a live product: locked for 30 s with the seconds left shown, then
     * back to its own text.
     */
    public static void countdown(final TextView textView) {
        WeakReference<CountDownTimer> previous = TIMERS.get(textView);
        CountDownTimer previousTimer = previous == null ? null : previous.get();
        if (previousTimer != null) {
            previousTimer.onFinish();
        }
        final CharSequence text = textView.getText();
        start(textView, new CountDownTimer(30 * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(millisUntilFinished / 1000 + "s");
                textView.setClickable(false);
            }

            @Override
            public void onFinish() {
                textView.setClickable(true);
                textView.setText(text);
            }
        });
    }

    /**
     * Counts seconds down on textView ("5", "4", ...), then shows endText and lets it be tapped.
     */
    public static void countdowntime(final TextView textView, int seconds, final String endText) {
        start(textView, new CountDownTimer(seconds * 1000L, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(String.valueOf(millisUntilFinished / 1000 + 1));
                textView.setClickable(false);
            }

            @Override
            public void onFinish() {
                textView.setClickable(true);
                textView.setText(endText);
            }
        });
    }

    /**
     * A treasure chest's time left (seconds) as mm:ss, then "待领取".
     */
    public static void countdowntimeitem(final TextView textView, long seconds) {
        start(textView, new CountDownTimer(seconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(new SimpleDateFormat("mm:ss", Locale.getDefault()).format(new Date(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                textView.setText("待领取");
            }
        });
    }

    private static void start(TextView textView, CountDownTimer timer) {
        WeakReference<CountDownTimer> runningRef = TIMERS.put(textView, new WeakReference<>(timer));
        CountDownTimer running = runningRef == null ? null : runningRef.get();
        if (running != null) {
            running.cancel();
        }
        timer.start();
    }

    /**
     * A duration in seconds as text, e.g. 3725 gives "1小时2分5秒", 65 gives "1分5秒".
     */
    public static String cal(long second) {
        long hours = second / 3600;
        long minutes = second % 3600 / 60;
        long seconds = second % 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分" + seconds + "秒";
        }
        if (minutes > 0) {
            return minutes + "分" + seconds + "秒";
        }
        return seconds + "秒";
    }

    /**
     * Elapsed milliseconds as HH:mm:ss, e.g. 67000 gives "00:01:07".
     */
    public static String showTimeCount(long millis) {
        long second = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    /**
     * A local time written "2021年3月5日14时30分00秒" as a Unix timestamp in seconds, the form the
     * live API takes for start_time. Text that does not parse gives "0" (no scheduled time).
     */
    public static String dataOne(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.getDefault()).parse(time);
            return String.valueOf(date.getTime() / 1000);
        } catch (ParseException e) {
            Log.e(TAG, "dataOne: " + time, e);
            return "0";
        }
    }

    /**
     * A Unix timestamp in seconds as text in format ("yyyy-MM-dd HH:mm:ss" when format is empty).
     * A value that is not a number (already a date text) is returned as it is.
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (TextUtils.isEmpty(seconds) || !TextUtils.isDigitsOnly(seconds)) {
            return seconds;
        }
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * Opens WeChat Pay for the order's pay_res through MyApp.api. The result comes back to
     * wxapi.WXPayEntryActivity.
     */
    public static void doWeChatPay(WeChatRedBean bean) {
        WeChatRedBean.PayResBean payRes = bean.getPay_res();
        PayReq req = new PayReq();
        req.appId = payRes.getAppid();
        req.partnerId = payRes.getPartnerid();
        req.prepayId = payRes.getPrepayid();
        req.packageValue = AppConfig.PACKAGE_VALUE;
        req.nonceStr = payRes.getNoncestr();
        req.timeStamp = String.valueOf(payRes.getTimestamp());
        req.sign = payRes.getSign();
        boolean sent = MyApp.api.sendReq(req);
        Log.d(TAG, "doWeChatPay sent: " + sent);
    }

    /**
     * Pays the Alipay order string on a background thread (PayTask blocks) and hands the result
     * map to handler as a message with what 10000, so the caller reads it on its own thread.
     */
    public static void doAliPay(final String orderInfo, final Activity activity, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                Message msg = handler.obtainMessage(ALIPAY_RESULT, result);
                handler.sendMessage(msg);
            }
        }).start();
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftKeyBoard(activity.getWindow());
    }

    public static void hideSoftKeyBoard(Window window) {
        InputMethodManager imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
    }

    /**
     * True when the activity is gone or going: null, finishing or destroyed.
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * True while the activity is resumed, i.e. in front of the user.
     */
    public static boolean isForeground(FragmentActivity activity) {
        return activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * A mainland ID card number: 15 digits, or 17 digits plus a check character (digit or X) that
     * matches the ISO 7064 MOD 11-2 check.
     */
    public static boolean isIDNumber(String number) {
        if (number == null) {
            return false;
        }
        if (number.matches("\\d{15}")) {
            return true;
        }
        if (!number.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(number.charAt(17)) == checks.charAt(sum % 11);
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean validateMobilePhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * Styles a fan-level badge: white text on a rounded background whose colour follows the
     * level (0 the anchor, 1 to 5 fan levels, anything else no level).
     */
    public static void setbg_type(TextView textView, int level, Context context) {
        String color;
        switch (level) {
            case 0:
                color = "#E53C40";
                break;
            case 1:
                color = "#FDBDBE";
                break;
            case 2:
                color = "#55EA94";
                break;
            case 3:
                color = "#DCAFFE";
                break;
            case 4:
                color = "#FF6FB6";
                break;
            case 5:
                color = "#46E1FF";
                break;
            default:
                color = "#999999";
                break;
        }
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(color));
        background.setCornerRadius(8 * density);
        textView.setBackground(background);
        textView.setTextColor(Color.WHITE);
        textView.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
    }

    /**
     * Shows view in dialog as a full-width sheet at the bottom of the screen.
     */
    public static void shouDialog(Dialog dialog, View view, Context context) {
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
    }
}
