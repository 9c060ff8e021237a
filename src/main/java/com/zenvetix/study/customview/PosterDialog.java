/*
 * Shows a centered dialog that previews a poster image loaded from the posterImage string and
 * offers two actions on it: save it to storage or send it to a WeChat chat. onCreate lays out the
 * window, initView starts a Glide load into the preview and finds the two action views, and
 * initEvent routes both of them to onClick. Each action reloads the image as a Bitmap through
 * Glide and finishes in an asynchronous callback. That callback either writes the image to a file
 * through saveImg or builds a WeChat image request through shareToWXImage.
 */
package com.zenvetix.study.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.utils.WxUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class PosterDialog extends Dialog implements View.OnClickListener {
private View view;

        private TextView mSavePic;
        private TextView mSharePic;
/**
 * Model passed to Glide for the preview and for both Bitmap loads; the constructor sets it once.
 */
private String posterImage;
        public PosterDialog(Context context,String posterImage) {
        super(context);
        this.posterImage=posterImage;

        }

@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_poster,null);
        setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        window.setContentView(view, layoutParams);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.6f;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Full screen width, with the height following the inflated layout and the window centered
        // by the gravity above.
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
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
        initEvent();

        }

private void initView() {
       Log.e("posterImage:",posterImage+"postImage");
        ImageView imageView = view.findViewById(R.id.iv_poster_pic);

        // Glide fetches and decodes posterImage off the UI thread and sets it on the ImageView
        // when it is ready.
        RequestBuilder<Drawable> requestBuilder = Glide.with(getContext())
                .load(posterImage);
        requestBuilder.into(imageView);
        mSavePic = view.findViewById(R.id.tv_save_pic);
        mSharePic = view.findViewById(R.id.tv_share_pic);
        }

private void initEvent() {
        mSavePic.setOnClickListener(this);
        mSharePic.setOnClickListener(this);
        }

@Override
public void onClick(View v) {

        // Both cases only start a load. The save or share itself happens later in onResourceReady,
        // after the dismiss at the end of this method has already run.
        switch (v.getId()) {
        case R.id.tv_save_pic: {
                Glide.with(getContext())
            .asBitmap()
            .load(posterImage)
            .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Toasts only on success. saveImg shows its own toast when the
                                // file already exists, and on an I/O error it only prints the
                                // stack trace.
                                if (saveImg(resource, "海报.png", getContext())) {
                                      Toast.makeText(getContext(), "保存成功!", Toast.LENGTH_SHORT).show();
                                    }
                            }
                    });

             break;
           }
        case R.id.tv_share_pic: {
                // Posts an EventMsg carrying "1000" before the Bitmap load starts, so subscribers
                // receive it even if the load never reaches onResourceReady.
                EventBus.getDefault().post(new EventMsg("1000"));

                Glide.with(getContext())
            .asBitmap()
            .load(posterImage)
            .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                shareToWXImage(resource);
                        }
                    });
             break;
           }
   }
        // Closes the dialog as soon as either load has been started.
        dismiss();

        }

/**
 * Static, because it needs only the Bitmap and MyApp.api. The full bitmap becomes the image and a
 * copy scaled to exactly 120x120 becomes the thumbnail, so a 1080x1920 poster is squeezed into a
 * 120x120 square.
 */
public static void shareToWXImage(Bitmap bitmap) {
        //创建多媒体对象（图片）
        WXImageObject imageObject = new WXImageObject(bitmap);

        //创建message对象，并将多媒体对象设置进去
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        //设置图片缩略图
        msg.thumbData = WxUtil.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, 120, 120, true), true);

        //创建req，也就是请求，并发送至微信
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; //发送到会话，朋友

       MyApp.api.sendReq(req);

        }

/**
 * Returns true only after the file has been written and the scan broadcast sent. It returns false
 * if the file already exists or cannot be opened or written. Other exceptions propagate to the caller.
 */
public boolean saveImg(Bitmap bmp, String name, Context context) {

        // The directory is the external storage root when media is mounted and the app cache dir
        // otherwise, with the same fixed subfolder in both cases. For example, with no SD card the
        // file lands in getCacheDir()/<subfolder>/<name>.
        try {
        String storePath;
        //判断sd卡是否存在
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                storePath = Environment.getExternalStorageDirectory().getPath() + "/积土学吧";
            } else {
                storePath = context.getCacheDir().getPath() + "/积土学吧";
            }
        File appDir = new File(storePath);
        if (!appDir.exists()) {
                // mkdirs also creates any missing parent directories.
                appDir.mkdirs();
            }
        //图片文件
        File file = new File(appDir, name);
        // Existing files are never overwritten: saving the same name twice writes the file the
        // first time, then shows this toast and returns false the second time.
        if (file.exists()) {
            /**
             * 图片已存在
             */
            Toast.makeText(context, "该图片已存在!", Toast.LENGTH_SHORT).show();
                return false;
            }

        //输出文件流
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // Writes JPEG at quality 100. close sits in finally, so the stream is released even
            // when compress or flush throws.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }

        //保存图片后发送广播通知更新数据库
        Uri uri = Uri.fromFile(file);
        // The media-scanner broadcast lets gallery apps index the new file; it is reached only
        // after the stream has closed without an IOException.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        } catch (FileNotFoundException e) {
        e.printStackTrace();
        return false;
        } catch (IOException e) {
        e.printStackTrace();
        return false;
        }
        return true;
}

}
