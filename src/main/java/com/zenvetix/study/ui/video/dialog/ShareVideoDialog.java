/*
 * Shows a bottom sheet for a video article that offers WeChat sharing, collect and report toggles,
 * and saving the video file. The constructor builds the window and views straight away. Each click
 * goes through onClick to one of three paths: shareVideo, which loads the cover with Glide and
 * then sends a WeChat request; the host's Callback, for collect and report, which need a login and
 * otherwise open LoginActivity; or saveVideo, which starts an Aria download into the public
 * Download folder. Download events arrive only between onStart and onStop, while the dialog is
 * registered with Aria. The is_collect field of articleDetailBean is shared state, and the dialog
 * updates it after each collect toggle.
 */
package com.zenvetix.study.ui.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.ui.home.bean.ArticleDetailBean;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.utils.WxUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.io.IOException;

public class ShareVideoDialog extends Dialog implements View.OnClickListener {

    /**
     * Side length in pixels of the square WeChat thumbnail. Every cover is forced to 150x150,
     * whatever its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    private Callback callback;
    private TextView tvClose,tv_collect,tv_friends_circle,tv_friends,tv_qq_circle,tv_qq_friends,tv_report,tv_save;
    /**
     * Overwritten by each share click, but read only later inside the Glide callback. A second
     * share click before the cover loads changes the scene that the pending request uses.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession; //0:聊天界面 1:朋友圈
    private View view;
    private ArticleDetailBean articleDetailBean;
    /**
     * Worked out once per dialog. The trailing slash lets a file name be appended directly, and
     * isInDownloadDir measures paths against this same base.
     */
    private String downloadPath = Environment.getExternalStorageDirectory()+"/Download/";

    /**
     * initView reads is_collect during construction, so articleDetailBean must not be null.
     */
    public ShareVideoDialog(@NonNull Context context, ArticleDetailBean articleDetailBean) {
        super(context, R.style.MyDialogStyle);
        this.articleDetailBean = articleDetailBean;
        initDialog();
    }

    private void initDialog() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.share_video_dialog, null);
        setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        window.setContentView(view, layoutParams);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.6f;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 550 design units, scaled by AutoUtils to the screen height.
        attributes.height = AutoUtils.getPercentHeightSize(550);
        window.setAttributes(attributes);
        View decorView = getWindow().getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        decorView.setBackgroundColor(Color.TRANSPARENT);
        dismiss();
        initView();
        initListener();
    }

    /**
     * Collect and report clicks by a logged-in user call this callback without a null check, so it
     * must be set before the dialog is shown.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers this dialog for Aria download events while it shows; completions come back
        // through taskComplete via the generated listener proxy.
        Aria.download(this).register();
    }

    @Override
    protected void onStop() {
        // Unregisters before the superclass stops, pairing with the register in onStart, so no
        // completion reaches a dialog that has stopped.
        Aria.download(this).unRegister();
        super.onStop();
    }

    private void initView() {

        tvClose = view.findViewById(R.id.tv_close);
        tv_friends_circle = view.findViewById(R.id.tv_friends_circle);
        tv_friends = view.findViewById(R.id.tv_friends);
        tv_qq_circle = view.findViewById(R.id.tv_qq_circle);
        tv_qq_friends = view.findViewById(R.id.tv_qq_friends);
        tv_report = view.findViewById(R.id.tv_report);
        tv_save = view.findViewById(R.id.tv_save);
        tv_collect = view.findViewById(R.id.tv_collect);

        // Only the value 1 counts as collected; any other value shows the default icon.
        if(articleDetailBean.getIs_collect()==1){
            setCollectImage(R.mipmap.video_collect);
        }else {
            setCollectImage(R.mipmap.def_video_collect);
        }

    }

    /**
     * setCompoundDrawables draws nothing without bounds, so bounds are set from the drawable's
     * minimum size. The icon goes above the text.
     */
    private void setCollectImage(int resource){

        Drawable drawable = getContext().getResources().getDrawable(resource);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tv_collect.setCompoundDrawables(null,drawable,null,null);
        tv_collect.setCompoundDrawablePadding(AutoUtils.getPercentHeightSize(15));

    }

    private void initListener() {
        tvClose.setOnClickListener(this);
        tv_friends_circle.setOnClickListener(this);
        tv_friends.setOnClickListener(this);
        tv_qq_circle.setOnClickListener(this);
        tv_qq_friends.setOnClickListener(this);
        tv_report.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_collect.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;

            case R.id.tv_friends_circle:
                // Scene 1 sends to the Moments timeline and 0 to a chat, matching the field's
                // comment.
                mTargetScene = 1;
                shareVideo();//朋友圈
                break;

            case R.id.tv_friends:
                mTargetScene = 0;
                shareVideo();//朋友
                break;

            case R.id.tv_collect:

                // Sends the new status to the host (1 to collect, 0 to uncollect) and flips the
                // local flag and icon without waiting for a server reply. A logged-out user is
                // sent to login instead. The dialog closes in both cases.
                if(MyApp.isLogin()){
                    if(articleDetailBean.getIs_collect()==0){//没收藏就收藏
                        callback.onCollect(articleDetailBean.getId(),1);
                        articleDetailBean.setIs_collect(1);
                        setCollectImage(R.mipmap.video_collect);
                    }else {//收藏了就取消
                        callback.onCollect(articleDetailBean.getId(),0);
                        articleDetailBean.setIs_collect(0);
                        setCollectImage(R.mipmap.def_video_collect);
                    }
                }else {
                    login();
                }

                dismiss();
                break;

            case R.id.tv_report:

                // Reporting also needs a login, and the dialog closes whether or not the user is
                // logged in.
                if(MyApp.isLogin()){
                    callback.onReport(articleDetailBean.getId());
                }else {
                    login();
                }


                dismiss();

                break;

            // Unlike the other actions, saving leaves the dialog open.
            case R.id.tv_save:

               saveVideo();

                break;
        }
    }

    private void login(){
        Intent intent = new Intent(getContext(), LoginActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * The message text is built at once, but the request is sent only from onResourceReady. If the
     * cover never loads, nothing is shared.
     */
    private void shareVideo(){

        WXVideoObject video = new WXVideoObject();
        video.videoUrl = articleDetailBean.getUrl();//要分享视频的地址
        WXMediaMessage msg = new WXMediaMessage(video);//用 WXVideoObject 初始化一个 WXMediaMessage
        msg.mediaTagName = "积土学吧";
        msg.title = articleDetailBean.getTitle();//这里设置分享的视频标题
        msg.description = articleDetailBean.getContent();//这里设置分享的视频内容

        Glide.with(getContext()).asBitmap().load(articleDetailBean.getCover())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        // A 600x400 cover becomes 150x150 and is stretched. createScaledBitmap can
                        // return the source itself when the size already matches, which is why the
                        // recycle flag below compares the two by identity.
                        Bitmap mbitmap = Bitmap.createScaledBitmap(resource,THUMB_SIZE,THUMB_SIZE,true);
                        // The full-size cover belongs to Glide's cache and is left to it; only a
                        // separate scaled copy is recycled.
                        msg.thumbData = WxUtil.bmpToByteArray(mbitmap,mbitmap != resource);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();//构造一个 Req
                        // Gives a value such as "video" followed by the current milliseconds, so
                        // each request gets a different tag.
                        req.transaction = buildTransaction("video");//请求的唯一标识
                        req.message = msg;
                        req.scene = mTargetScene;//发送目标场景
                        MyApp.api.sendReq(req);//发送给微信
                    }
                });



    }

    /**
     * The file name is the article title plus ".mp4". A title holding path parts, such as
     * "a/../../x", resolves outside Download, fails the check below, and returns with no message.
     */
    private void saveVideo(){

        String filePath = downloadPath+articleDetailBean.getTitle()+".mp4";

        File file = new File(filePath);

        if(!isInDownloadDir(file)){
            return;
        }

        // An existing file only gets a toast. Otherwise Aria downloads to filePath, and the
        // success toast appears only if the dialog is still registered when the task completes.
        if(file.exists()){
            Toast.makeText(MyApp.getAppContext(),"文件已经存在",Toast.LENGTH_SHORT).show();
        }else {
            Aria.download(this)
                    .load(articleDetailBean.getUrl())
                    .setFilePath(filePath)
                    .create();
        }

    }

    /**
     * The separator appended to base stops a sibling folder such as "Download2" from passing the
     * prefix test. Any IOException while resolving paths counts as outside.
     */
    private boolean isInDownloadDir(File file){
        try {
            String base = new File(downloadPath).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Package-private so the generated proxy can call it. It ignores the task, so every completion
     * that reaches this dialog shows the same toast.
     */
    void taskComplete(DownloadTask task) {
        Toast.makeText(MyApp.getAppContext(),"下载成功",Toast.LENGTH_SHORT).show();
    }

     /**
        构造一个用于请求的 唯一标识
      */
    private String buildTransaction(final String type) {
        // A null type gives the bare millisecond timestamp.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Implemented by the host. onCollect gets the article id and the new status, 1 or 0. onReport
     * gets the article id.
     */
    public interface Callback {
        void onCollect(int id,int status);
        void onReport(int id);
    }

}
