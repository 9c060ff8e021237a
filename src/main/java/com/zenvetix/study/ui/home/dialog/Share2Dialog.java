/*
 * Shares content to WeChat in two ways, started by the host rather than by the dialog's own
 * buttons. setShareInfoBean starts LoadPicThread, which downloads ShareInfoBean.image and
 * compresses it to a JPEG thumbnail. The thread posts the bytes to the handler, which stores them
 * in bytes and calls shareMinProgram to send a mini program card to a chat. setPosterImage calls
 * shareCircle, which loads the poster image with Glide and posts a web page to the timeline. The
 * two bottom-sheet tiles only notify the Callback and close the dialog.
 */
package com.zenvetix.study.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.model.bean.ShareInfoBean;
import com.zenvetix.study.ui.home.bean.ShareWechatCircle;
import com.zenvetix.study.utils.WxUtil;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Share2Dialog extends Dialog implements View.OnClickListener {

    /**
     * Read by shareMinProgram; replaced by the constructor and by setShareInfoBean.
     */
    private ShareInfoBean shareInfoBean;
    private Callback callback;

    /**
     * Must be set before a tile is clicked, because onClick calls it without a null check.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private AutoLinearLayout mWeChat;
    private AutoLinearLayout mPoster;

    private View view;
    /**
     * JPEG thumbnail written only by the handler and read by shareMinProgram as the card's
     * thumbData.
     */
    private byte[] bytes;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the dialog, so the
     * bytes are stored and the share is sent there rather than on the download thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            bytes = (byte[]) msg.obj;
            KLog.d(bytes.length);
            shareMinProgram();
        }
    };

    public Share2Dialog(Context context, ShareInfoBean shareInfoBean, ShareWechatCircle wechatCircle) {
        super(context, R.style.MyDialogStyle);
        this.shareInfoBean = shareInfoBean;
        this.wechatCircle = wechatCircle;
    }

    /**
     * Each call starts a new download, and thread points to the most recent one; image must be a
     * fetchable URL or nothing is shared.
     */
    public void setShareInfoBean(ShareInfoBean shareInfoBean) {
        this.shareInfoBean = shareInfoBean;
        thread = new LoadPicThread(shareInfoBean.image);
        thread.start();
    }

    /**
     * Shares at once with no background thread, because Glide loads the image asynchronously.
     */
    public void setPosterImage( ShareWechatCircle wechatCircle) {
        this.wechatCircle = wechatCircle;
        shareCircle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share2, null);
        setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        window.setContentView(view, layoutParams);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.6f;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Full width with a height scaled by AutoUtils from a design size of 300, placed at the
        // bottom so it appears as a bottom sheet.
        attributes.height = AutoUtils.getPercentHeightSize(300);
        window.setAttributes(attributes);
        View decorView = getWindow().getDecorView();
        // Zero padding and a transparent decor view let the inflated layout reach the window edges
        // and show its own background.
        decorView.setPadding(0, 0, 0, 0);
        decorView.setBackgroundColor(Color.TRANSPARENT);
        dismiss();
        initView();
    }

    private void initView() {
        mWeChat = view.findViewById(R.id.all_wechat);
        mPoster = view.findViewById(R.id.all_poster);
        mWeChat.setOnClickListener(this);
        mPoster.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two tiles fall to default, so any click still ends in dismiss.
        int id = v.getId();
        switch (id) {
            case R.id.all_wechat:
                callback.weChatData();
                break;
            case R.id.all_poster:
                callback.pictureData();
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * WeChat is brought to the front before the request is sent; without WeChat nothing is sent.
     * NEW_TASK is needed because the start comes
     * from a dialog context, not an Activity.
     */
    private void shareMinProgram() {
        // Null when WeChat is not installed; the method then returns before building or sending
        // the request.
        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            return;
        }
        Intent intent1 = new Intent(Intent.ACTION_MAIN);
        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent1.setComponent(intent.getComponent());
        getContext().startActivity(intent1);

        // Every field is copied unchanged from shareInfoBean, so it must be set before the
        // download finishes.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = shareInfoBean.webpageUrl; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = shareInfoBean.miniprogramType;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = shareInfoBean.userName;     // 小程序原始id
        miniProgramObj.path = shareInfoBean.path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareInfoBean.title;                    // 小程序消息title
        msg.description = shareInfoBean.description;               // 小程序消息desc
        // Set by the handler just before this method runs.
        msg.thumbData = bytes;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Fixed string, unlike the time-stamped transaction that shareCircle builds.
        req.transaction = "miniProgram";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        MyApp.api.sendReq(req);
    }

    public LoadPicThread thread;

    public class LoadPicThread extends Thread {
        private String url;

        private LoadPicThread(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                // A null or malformed url throws here; the catch below only prints it, so no
                // message reaches the handler and nothing is shared.
                URL netfile = new URL(url);
                conn = (HttpURLConnection) netfile.openConnection();
                conn.setConnectTimeout(6000);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                conn.connect();
                is = conn.getInputStream();
                // decodeStream returns null for data it cannot decode; the compress call then
                // throws and ends up in the catch, so no message is sent.
                Bitmap bmp = BitmapFactory.decodeStream(is);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int quality = 100;
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);  // 质量压缩方法

                // Passes run at 100, 100, 90 and so on down to 20; when quality reaches 10 the
                // loop stops without a pass at 10, so the result can still exceed IMAGE_SIZE.
                while (baos.toByteArray().length > Share2Dialog.IMAGE_SIZE) {
                    if (quality == 10) {
                        break;
                    }
                    baos.reset();
                    bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    quality -= 10;
                }
                // Only the byte array is kept, so the decoded bitmap is freed before the message
                // is sent.
                bmp.recycle();
                byte[] bytes = baos.toByteArray();
                baos.close();

                // The message carries a new local array; the field bytes is assigned only in
                // handleMessage.
                Message msg = handler.obtainMessage();
                msg.obj = bytes;
                msg.sendToTarget();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    private static final int THUMB_SIZE = 150;     // 微信分享图片大小
    /**
     * 32 × 1024 = 32768 bytes, the size the compression loop aims for.
     */
    public static final int IMAGE_SIZE = 32 * 1024;  //小程序封面的大小上限  单位B
    private ShareWechatCircle wechatCircle;

    private void shareCircle() {
        WXWebpageObject Object = new WXWebpageObject();
        Object.webpageUrl = wechatCircle.getUrl();
        WXMediaMessage msg = new WXMediaMessage(Object);
        msg.mediaTagName = "积土学吧";
        msg.title = wechatCircle.getTitle();
        msg.description = wechatCircle.getDescription();
        // Only onResourceReady is overridden, so if the load fails nothing is shared.
        Glide.with(getContext())
                .asBitmap()
                .load(wechatCircle.getImage())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Scales to exactly 150 by 150 pixels, so images that are not square are
                        // stretched.
                        Bitmap bmp = Bitmap.createScaledBitmap(resource, THUMB_SIZE, THUMB_SIZE, true);
                        // The flag is true only when createScaledBitmap made a new bitmap rather
                        // than returning resource itself.
                        msg.thumbData = WxUtil.bmpToByteArray(bmp, bmp != resource);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline; // 分享到朋友圈
                        MyApp.api.sendReq(req);
                    }
                });
    }

    private String buildTransaction(String type) {
        // Appends the current time in milliseconds, so a clock of 12345 turns "webpage" into
        // "webpage12345"; a null type yields just the number.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (thread != null) {
            thread = null;
        }
        if (handler != null) {
            // Passing null removes every pending message, so a thumbnail queued before the stop
            // does not trigger shareMinProgram.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * weChatData is called for the all_wechat tile and pictureData for the all_poster tile.
     */
    public interface Callback {
        void weChatData();

        void pictureData();
    }

}
