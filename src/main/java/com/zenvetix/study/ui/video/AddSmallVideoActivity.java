/*
 * Lets the user pick one video, compress it, upload the compressed file and then register it under
 * a typed title. selectVideo opens the gallery picker with request code 188, and onActivityResult
 * stores the preview, duration and local path. pushVideo checks the title and duration, then
 * compresses the video into a time-stamped mp4 in the public Downloads directory. When compression
 * succeeds it calls videoUpload. onSuccess tells the two server replies apart by URL: the upload
 * reply supplies the remote URL for addVideo, and the add reply opens the user's video page and
 * closes this screen. The fields path, duration and title carry state between these separate
 * steps.
 */
package com.zenvetix.study.ui.video;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.UserInfoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.picselector.GlideEngine;
import com.zenvetix.study.ui.video.bean.PushVideo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.vincent.videocompressor.VideoCompress;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 视频添加
 */
@ViewInject(contentViewId = R.layout.activity_add_small_video)
public class AddSmallVideoActivity extends WrapperBaseActivity {

    @BindView(R.id.iv_video_image)
    ImageView ivVideoImage;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_upload)
    AutoLinearLayout llUpload;
    private UserInfoBean userInfoBean;
    /**
     * Local source file chosen in onActivityResult and used as the compression input.
     */
    private String path;
    /**
     * Resolved once when the activity object is created; every compressed file goes here.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    /**
     * Milliseconds from the picked media; it stays 0 until a video is picked, so pushVideo rejects
     * a push made before any selection.
     */
    private long duration;
    /**
     * Kept in a field because addVideo runs later, after the upload reply, and still needs the
     * title typed here.
     */
    private String title;
    /**
     * Stays 0 when no user info is stored, and that value is passed on to the video page.
     */
    private int uid;

    @Override
    protected void initDataAndEvent() {
        userInfoBean = Hawk.get("userinfobean");
        if (userInfoBean != null)
            uid = userInfoBean.getUid();
    }

    @OnClick({R.id.rl_back, R.id.rl_push, R.id.rl_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_push:
                pushVideo();
                break;
            case R.id.rl_add:
                selectVideo();
                break;
        }
    }

    private void pushVideo() {
        title = etTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入视频标题");
            return;
        }
        // Duration is in milliseconds: 4999 is rejected here, 5000 and 60000 reach compression,
        // and 60001 falls to the else branch below.
        if (duration < (1000 * 5)) {
            showToast("视频时长必须大于5s");
            return;
        }
        if (duration <= (1000 * 60)) {
            // The name has one-second resolution, so two pushes within the same second write to
            // the same destination path.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale());
            String fileName = "VID_" + sdf.format(new Date()) + ".mp4";
            String destPath = outputDir + File.separator + fileName;
            // The callbacks drive the upload panel: shown on start, text updated with progress,
            // hidden on failure or after the upload request is started.
            VideoCompress.compressVideoLow(path, destPath, new VideoCompress.CompressListener() {
                @Override
                public void onStart() {
                    llUpload.setVisibility(View.VISIBLE);
                    pbBar.setVisibility(View.VISIBLE);
                    tvMsg.setText("视频压缩中....");
                }

                @Override
                public void onSuccess() {
                    videoUpload(destPath);
                    llUpload.setVisibility(View.GONE);
                }

                @Override
                public void onFail() {
                    showToast("视频压缩失败");
                    llUpload.setVisibility(View.GONE);
                }

                @Override
                public void onProgress(float percent) {
                    // The float percent is truncated, so 42.7 is shown as "42%".
                    tvMsg.setText(((int) percent) + "%视频压缩中");
                }
            });
        } else {
            showToast("视频时长必须小于60s");
        }
    }

    private void selectVideo() {
        // Only one video can be chosen; 188 is the request code that onActivityResult checks.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(2)
                .maxSelectNum(1)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // Each returned item overwrites preview, duration and path, so if several came back
            // the last one would win.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                Glide.with(this).load(media.getPath()).into(ivVideoImage);
                duration = media.getDuration();
                // On API 29 and above the path comes from getAndroidQToPath, while the preview
                // always loads from getPath.
                if (Build.VERSION.SDK_INT >= 29) {
                    path = media.getAndroidQToPath();
                } else {
                    path = media.getPath();
                }
            }
        }
    }

    private void videoUpload(String path) {
        File file = new File(path);
        RequestParams params = new RequestParams()
                .put("file", file);
        // The reply comes back through onSuccess, which recognises it by the "/video/upload" URL.
        getPostReal(this, "/video/upload", params.get(), PushVideo.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        // Replies are dispatched by substring of the request URL, so both branches depend on these
        // exact path strings.
        if (url.contains("/video/upload")) {
            PushVideo video = (PushVideo) vo;
            // A null reply body ends the flow here without calling addVideo.
            if (video != null) {
                addVideo(video.getUrl());
            }
        } else if (url.contains("/video/add")) {
            showToast("视频上传成功");
            // The user id travels under "user_uid".
            Intent intent = new Intent(this, UserVideoInfoActivity.class);
            intent.putExtra("user_uid", uid);
            startActivity(intent);
            finish();
        }
    }

    private void addVideo(String url) {
        RequestParams params = new RequestParams()
                .put("title", title).put("url", url);
        // Its reply is handled by the "/video/add" branch of onSuccess.
        getPostRealNoLoading(this, "/video/add", params.get(), BaseVo.class);
    }

    /**
     * On Android N and above the first entry of the configuration's locale list is used; older
     * versions read the deprecated single locale field.
     */
    private Locale getLocale() {

        final Configuration configuration = getResources().getConfiguration();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return getSystemLocale(configuration);
        } else {
            return getSystemLocaleLegacy(configuration);
        }

    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }
}
