/*
 * Shares a WeChat mini-program card with a small JPEG thumbnail in two stages. getShareBytes
 * stores the context and share bean in static fields and starts LoadPicThread, which downloads the
 * bean's image, recompresses it and posts the bytes to the static handler. The handler then calls
 * shareMinProgram, which reads those same static fields to build the request and send it through
 * MyApp.api. Because all of this state is static, calling getShareBytes again before the thread
 * posts replaces the context and bean that the earlier result is shared with.
 */
package com.zenvetix.study.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.model.bean.ShareInfoBean;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * @describe: 小程序分享工具类
 */
public class MinProgramShareUtil {
    private static LoadPicThread thread;
    public static Context mContext;
    public static ShareInfoBean mShareInfoBean;
    public static byte[] bytes;

    /**
     * 分享缩略图大小上限（字节）
     */
    public static final int IMAGE_SIZE = 32768;
    /**
     * Receives the thumbnail bytes from LoadPicThread; an image still larger than IMAGE_SIZE after
     * recompression ends the share here, leaving only the length in the log.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            bytes = (byte[]) msg.obj;
            KLog.d(bytes.length);
            if (bytes.length > IMAGE_SIZE) {
                return;
            }
            shareMinProgram();
        }
    };

    public static void getShareBytes(Context mContext, ShareInfoBean mShareInfoBean) {
        MinProgramShareUtil.mContext = mContext;
        MinProgramShareUtil.mShareInfoBean = mShareInfoBean;
        thread = new LoadPicThread(mShareInfoBean.image);
        thread.start();

    }

    public static void shareMinProgram() {
        // A null launch intent means the "com.tencent.mm" package is not installed or has no
        // launcher activity, so nothing is launched or sent.
        Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (launchIntent == null) {
            return;
        }
        // Brings WeChat's launcher activity to the front before the request is sent;
        // FLAG_ACTIVITY_NEW_TASK is needed because mContext may be a non-Activity context.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(launchIntent.getComponent());
        mContext.startActivity(intent);

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = mShareInfoBean.webpageUrl;
        miniProgramObj.miniprogramType = mShareInfoBean.miniprogramType;
        miniProgramObj.userName = mShareInfoBean.userName;
        miniProgramObj.path = mShareInfoBean.path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = mShareInfoBean.title;                    // 小程序消息title
        msg.description = mShareInfoBean.description;               // 小程序消息desc
        // 小程序消息封面图片
        msg.thumbData = bytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram";

        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
        MyApp.api.sendReq(req);

    }

    public static class LoadPicThread extends Thread {

        private String url;

        private LoadPicThread(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            try {
                // 子线程采用同步访问
                URL urlObject = new URL(url);
                connection = (HttpURLConnection) urlObject.openConnection();
                connection.setConnectTimeout(6 * 1000);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                connection.connect();
                inputStream = connection.getInputStream();
                // decodeStream yields null for data it cannot decode; the compress call below then
                // throws, the catch only prints it, and no message reaches the handler, so the
                // share never starts.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // Quality steps down by 10 per pass: the loop compresses at 100, 90, … 20 and
                // stops once the output fits IMAGE_SIZE or options reaches 10. Quality 10 is never
                // tried, so the final bytes may still exceed the limit, and the handler then drops
                // them.
                int options = 100;
                // 微信分享缩略图大小
                while (baos.toByteArray().length > IMAGE_SIZE && options != 10) {
                    KLog.e(options);
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    options -= 10;
                }
                bitmap.recycle();
                byte[] byteArray = baos.toByteArray();
                baos.close();
                // obtainMessage ties the message to handler, so sendToTarget delivers the bytes on
                // the handler's thread rather than on this worker thread.
                Message message = handler.obtainMessage();
                message.obj = byteArray;
                message.sendToTarget();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
