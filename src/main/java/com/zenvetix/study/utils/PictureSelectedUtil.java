/*
 * Opens the PictureSelector gallery for a single image, with camera, preview, a fixed-ratio crop
 * and compression, and reports the resulting file path through IPathCallback. A lazily created
 * shared instance keeps the crop ratio in its fields, so a ratio set by one call carries into
 * later calls, and picSelector(activity, callback) reuses whatever was last set, 1:1 if nothing
 * was. Each overload builds nearly the same selector chain and hands the result to
 * MyPictureResultCallback. That callback picks the cropped, compressed or original path and, for
 * the ImageView overload, also shows the image with Glide.
 */
package com.zenvetix.study.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvetix.study.R;
import com.zenvetix.study.picselector.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class PictureSelectedUtil {

    /**
     * 注释说明
     * 方法：  picSelector(Activity activity, String mode, IPathCallback callback)
     * <p>
     * Activity      activity               用于吊起系统相册
     * String        mode                   SHARE_MODE：1：1比例；HOME_MODE 3：2比例；或者直接传入比例参数
     * IPathCallback callback 在能够拿到地址或者失败的情况下调用
     **/

    public static final String SHARE_MODE = "SHARE_MODE";
    public static final String HOME_MODE = "HOME_MODE";
    /**
     * Crop ratio shared by all overloads; it starts at 1:1 and is changed only by a picSelector
     * call, never reset.
     */
    private int aspect_ratio_x = 1;
    private int aspect_ratio_y = 1;

    private static PictureSelectedUtil instance;

    private PictureSelectedUtil() {
    }

    /**
     * Creates the single instance on first use; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static PictureSelectedUtil getInstance() {
        if (instance == null) {
            synchronized (PictureSelectedUtil.class) {
                if (instance == null) {
                    instance = new PictureSelectedUtil();
                }
            }
        }
        return instance;
    }

    /**
     * mode must not be null, because equals is called on it; a mode matching neither constant
     * keeps the ratio from the previous call. Here HOME_MODE gives x = 2, y = 3. The ImageView is
     * made visible before the gallery opens, so it stays visible even if the user cancels.
     */
    public void  picSelector(Activity activity, ImageView imageView, String mode, IPathCallback callback) {

        if (mode.equals(SHARE_MODE)) {
            aspect_ratio_x = 1;
            aspect_ratio_y = 1;
        } else if (mode.equals(HOME_MODE)) {
            aspect_ratio_x = 2;
            aspect_ratio_y = 3;
        }
        imageView.setVisibility(View.VISIBLE);
        // Unlike the other overloads, this chain passes false to freeStyleCropEnabled and gives
        // MyPictureResultCallback the ImageView to load the result into.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWeChatStyle(false)
                .isUseCustomCamera(false)
                .setLanguage(-1)
                .maxSelectNum(1)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(1) // 单选
                .isSingleDirectReturn(true)
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .isEnableCrop(true) // 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                // 裁剪比例
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .isOpenClickSound(false)// 是否开启点击声音
                .isPreviewEggs(false) // 预览图片时 是否增强左右滑动图片体验
                .cutOutQuality(90) // 裁剪压缩质量
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .forResult(new MyPictureResultCallback(activity,imageView, callback));
    }

    /**
     * Here HOME_MODE gives x = 3, y = 2, and the result callback gets no ImageView, so the path is
     * only reported.
     */
    @Deprecated
    public void picSelector(Activity activity, String mode, IPathCallback callback) {

        if (mode.equals(SHARE_MODE)) {
            aspect_ratio_x = 1;
            aspect_ratio_y = 1;
        } else if (mode.equals(HOME_MODE)) {
            aspect_ratio_x = 3;
            aspect_ratio_y = 2;
        }
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWeChatStyle(false)
                .isUseCustomCamera(false)
                .setLanguage(-1)
                .maxSelectNum(1)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(1) // 单选
                .isSingleDirectReturn(true)
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .isEnableCrop(true) // 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                // 裁剪比例
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .isOpenClickSound(false)// 是否开启点击声音
                .isPreviewEggs(false) // 预览图片时 是否增强左右滑动图片体验
                .cutOutQuality(90) // 裁剪压缩质量
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .forResult(new MyPictureResultCallback(activity,callback));
    }

    /**
     * 用于调用简化裁剪比例方法之后进行裁剪
     *
     * @param activity
     * @param callback
     */
    public void picSelector(Activity activity, IPathCallback callback) {
        // Uses the ratio stored by the last picSelector call; for example picSelector(activity, 4,
        // 3, cb) followed later by picSelector(activity, cb) crops at 4:3 again.
        picSelector(activity, aspect_ratio_x, aspect_ratio_y, callback);
    }

    /**
     * x y表示裁剪比例
     *
     * @param activity
     * @param x
     * @param y
     * @param callback
     */
    public void picSelector(Activity activity, int x, int y, IPathCallback callback) {
        // Stored in the shared fields so that a later picSelector(activity, callback) repeats this
        // ratio.
        aspect_ratio_x = x;
        aspect_ratio_y = y;
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWeChatStyle(false)
                .isUseCustomCamera(false)
                .setLanguage(-1)
                .maxSelectNum(1)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(1) // 单选
                .isSingleDirectReturn(true)
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .isEnableCrop(true) // 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                // 裁剪比例
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .isOpenClickSound(false)// 是否开启点击声音
                .isPreviewEggs(false) // 预览图片时 是否增强左右滑动图片体验
                .cutOutQuality(90) // 裁剪压缩质量
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .forResult(new MyPictureResultCallback(activity,callback));
    }

    /**
     * One instance per selector launch; it carries the activity for Glide, the optional target
     * view and the caller's callback.
     */
    private class MyPictureResultCallback implements OnResultCallbackListener<LocalMedia> {

        private Activity mActivity;
        private ImageView mImage;
        private IPathCallback mCallback;

        public MyPictureResultCallback(Activity mActivity,ImageView mImage, IPathCallback callback) {
            this.mActivity = mActivity;
            this.mImage = mImage;
            this.mCallback = callback;
        }

        /**
         * Leaves mImage null, which makes onResult skip the Glide load and only report the path.
         */
        public MyPictureResultCallback(Activity activity, IPathCallback callback) {
            this.mActivity = activity;
            this.mCallback = callback;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Only the first item is read, since every chain sets maxSelectNum(1); a null item or
            // empty path returns without calling either method of mCallback.
            LocalMedia media = result.get(0);
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            String originalPath;
            // Picks the path of the last processing step: cut but not compressed gives getCutPath;
            // compressed, with or without a cut, gives getCompressPath, because the second test
            // reduces to isCompressed(); neither gives getPath. So a cropped and compressed image
            // reports its compress path, not its cut path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                originalPath = media.getCutPath();
            } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                originalPath = media.getCompressPath();
            } else {
                // 原图
                originalPath = media.getPath();
            }
            if(null != mImage){
                // A content URI string is parsed into a Uri only for the untouched original, while
                // cut or compressed results are passed as plain path strings;
                // DiskCacheStrategy.ALL caches both the source and the transformed image.
                Glide.with(mActivity)
                        .load(PictureMimeType.isContent(originalPath) && !media.isCut() && !media.isCompressed() ? Uri.parse(originalPath) : originalPath)
                        .centerCrop()
                        .placeholder(R.color.colorWhite)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mImage);
            }
            // Called whether or not an image view was given; the Glide load above is asynchronous,
            // so the path can arrive before the image is shown.
            mCallback.onResult(originalPath);
        }

        @Override
        public void onCancel() {
            mCallback.OnCancel();
        }

    }

    /**
     * 添加回调内容
     * onResult  实现后的结果回调
     * OnCancel 失败回调
     */
    public interface IPathCallback {
        /**
         * Receives the final path chosen in MyPictureResultCallback.onResult.
         */
        void onResult(String path);

        /**
         * Called when the user leaves the selector without choosing.
         */
        void OnCancel();
    }
}
