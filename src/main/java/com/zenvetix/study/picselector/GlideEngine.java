/*
 * Adapts PictureSelector's image loading to Glide, with sizing chosen per use: plain loads,
 * fixed-size cropped thumbnails for folders and the grid, and a preview load. The preview load
 * picks between a normal image view and a zoomable long-image view once the bitmap's size is
 * known. The class keeps no state besides its single shared instance.
 */
package com.zenvetix.study.picselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image engine (the library's own ImageEngine interface), loading every picture
 * through Glide. One shared instance comes from createGlideEngine().
 */
public class GlideEngine implements com.luck.picture.lib.engine.ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Loads at Glide's default sizing straight into the view, with no crop or size override.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview: a very tall picture goes into the scrolling long-image view (shown from its top),
     * any other into imageView; the callback frames the load.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // The loading indicator shows before the request starts and hides in both onResourceReady
        // and onLoadFailed, so it closes whether the load succeeds or fails.
        if (callback != null) {
            callback.onShowLoading();
        }
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // When no long-image view is passed, isLong is false whatever the bitmap's size,
                // so the bitmap falls back to imageView; exactly one of the two views is left
                // visible.
                boolean isLong = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                if (longImageView != null) {
                    longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                }
                if (isLong) {
                    longImageView.setZoomEnabled(true);
                    longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            // Nothing is released here; the bitmap stays in whichever view it was set on.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Album cover in the folder list.
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decodes at 180 by 180 pixels and centre-crops to fill, so folder covers never load at
        // full resolution.
        Glide.with(context).load(url).centerCrop().override(180, 180).into(imageView);
    }

    /**
     * Thumbnail in the picking grid.
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid thumbnails use 200 by 200, a little larger than folder covers, with the same centre
        // crop.
        Glide.with(context).load(url).centerCrop().override(200, 200).into(imageView);
    }
}
