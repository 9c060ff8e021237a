package com.zenvetix.study.picselector;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Image loading contract with plain, long-image and callback-reporting variants; the long-image
 * form without a callback is deprecated in favour of the callback form.
 */
public interface ImageEngine {
    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    void loadImage(Context context, String url, ImageView imageView);

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param imageView
     * @param longImageView
     */
    @Deprecated
    void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView);

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param imageView
     * @param longImage
     */
    void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImage, OnImageCompleteCallback callback);

    /**
     * 加载相册目录图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    void loadFolderImage(Context context, String url, ImageView imageView);

    /**
     * 加载gif
     *
     * @param context
     * @param url
     * @param imageView
     */
    void loadAsGifImage(Context context, String url, ImageView imageView);

    /**
     * 加载图片列表图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    void loadGridImage(Context context, String url, ImageView imageView);
}
