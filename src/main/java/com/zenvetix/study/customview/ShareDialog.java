/*
 * Bottom sheet offering two share routes, with the actual work handed back to the host through
 * Callback: the wechat row calls weChatData, the poster row calls pictureData, and then the sheet
 * closes. setShareInfoBean starts a LoadPicThread that downloads shareInfoBean.image and shrinks
 * it into JPEG bytes. handler receives those bytes on the thread that created the dialog, then
 * launches WeChat and sends a mini-program message built from the bean. setPosterImage instead
 * opens a PosterDialog for the image, and onStop drops the thread reference along with any queued
 * result.
 */
package com.zenvetix.study.customview;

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

import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.model.bean.ShareInfoBean;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private View view;
    private AutoLinearLayout mWeChat;
private AutoLinearLayout mPoster;
private Callback callback;
private ShareInfoBean shareInfoBean;
private String posterImage;
    /**
     * Must be set before the user taps a row, because onClick calls it without a null check.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setShareInfoBean(ShareInfoBean shareInfoBean) {
        this.shareInfoBean = shareInfoBean;
        // Each call starts a new download thread and replaces the reference, so two calls produce
        // two mini-program shares.
        thread=new LoadPicThread(shareInfoBean.image);
        thread.start();
    }
    public void setPosterImage(String posterImage) {
        this.posterImage=posterImage;
        // The new dialog uses this dialog's context and is shown before this one is dismissed.
        new PosterDialog(getContext(),posterImage).show();
        dismiss();
    }
    public interface Callback{
        void weChatData();
        void pictureData();
    }
    public ShareDialog(Context context,ShareInfoBean shareInfoBean, String posterImage) {
        // Applies the MyDialogStyle theme; the setters can later replace shareInfoBean and
        // posterImage.
        super(context, R.style.MyDialogStyle);
        this.shareInfoBean=shareInfoBean;
        this.posterImage=posterImage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share,null);
        setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        window.setContentView(view, layoutParams);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.6f;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is AutoUtils' screen-scaled size for the design value 300, anchored to the bottom
        // by the gravity above.
        attributes.height = AutoUtils.getPercentHeightSize(300);
        //设置窗口大小
        window.setAttributes(attributes);

        //获取对话框窗体的装饰视图
        View deco = getWindow().getDecorView();
        //去掉装饰视图的内边距
        deco.setPadding( 0, 0, 0, 0 );
        //设置透明背景
        deco.setBackgroundColor( Color.TRANSPARENT );
        dismiss();
        initView();
    }
    /**
     * Thumbnail bytes from the most recent finished download; handler writes them before
     * shareMinProgram reads them.
     */
    private byte[] bytes;
    private void initView() {
        mWeChat = view.findViewById(R.id.all_wechat);
        mPoster = view.findViewById(R.id.all_poster);
        mWeChat.setOnClickListener(this);
        mPoster.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_wechat:{
                callback.weChatData();

                break;
            }
            case R.id.all_poster:{
                callback.pictureData();
                break;
            }
        }
        // Dismisses after the callback returns, so anything the callback does with this dialog
        // happens while it is still showing.
        dismiss();
    }

    public LoadPicThread thread;
    /**
     * Size limit for the thumbnail compression loop: 1024 * 32 = 32768 bytes.
     */
    public static final int IMAGE_SIZE = 1024 * 32;

    /**
     * Non-static so that run can reach the outer handler; the private constructor means only
     * setShareInfoBean creates one.
     */
    public class LoadPicThread extends Thread {
        private String url;

        private LoadPicThread(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream ins = null;
            try {
                URL myFileUrl = new URL(url);
                conn = (HttpURLConnection) myFileUrl.openConnection();
                // The 6000 ms limit covers only establishing the connection; no read timeout is
                // set.
                conn.setConnectTimeout(6000);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                conn.connect();
                ins = conn.getInputStream();
                // If decoding fails, bmp is null and the compress call throws. The catch below
                // handles it, so no message is sent and nothing is shared.
                Bitmap bmp = BitmapFactory.decodeStream(ins);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // 逐步降低质量，直到缩略图不超过 IMAGE_SIZE
                int quality = 100;
                // Trace: the first pass recompresses at quality 100, then 90, 80 and so on. If
                // every pass stays above 32768 bytes, the last pass uses quality 20 and the loop
                // ends with quality at 10, leaving the bytes above the limit.
                while (baos.toByteArray().length > IMAGE_SIZE && quality != 10) {
                    baos.reset();
                    bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    quality -= 10;
                }

                // Frees the pixels once the JPEG bytes are in baos, so bmp must not be used after
                // this point.
                bmp.recycle();

                byte[] bytes = baos.toByteArray();
                baos.close();

                // Only this thread posts to handler, so msg.obj is always a byte[] when
                // handleMessage runs.
                Message msg = handler.obtainMessage();
                msg.obj = bytes;
                msg.sendToTarget();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ins != null) {
                    try {
                        ins.close();
                    } catch (Exception ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    /**
     * new Handler() binds to the looper of the thread that constructs the dialog, so handleMessage
     * and the WeChat launch run there and not on the download thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            bytes = (byte[]) msg.obj;
            KLog.d(bytes.length);
            shareMinProgram();
        }
    };
    private void shareMinProgram() {
        //启动微信
        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // No launch intent means WeChat is not installed, and the share is dropped without any
        // message to the user.
        if (intent == null) {
            return;
        }
        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.setComponent(intent.getComponent());
        // Brings WeChat to the front before the request is sent. FLAG_ACTIVITY_NEW_TASK is
        // required when the context is not an Activity.
        getContext().startActivity(launchIntent);
        //初始化一个WXMiniProgramObject，填充相关属性
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = shareInfoBean.webpageUrl;//兼容低版本的网页链接
        miniProgramObj.miniprogramType = shareInfoBean.miniprogramType;//正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = shareInfoBean.userName;     // 小程序原始id

        miniProgramObj.path = shareInfoBean.path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareInfoBean.title;                    // 小程序消息title
        msg.description = shareInfoBean.description;               // 小程序消息desc

        msg.thumbData = bytes;      // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 发送到会话
        MyApp.api.sendReq(req);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Dropping the reference does not interrupt a LoadPicThread that is still running.
        if (thread!=null){
            thread=null;
        }
        // Clears the messages queued at this moment, so a result that has already arrived is not
        // shared after the dialog stops.
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }
}
