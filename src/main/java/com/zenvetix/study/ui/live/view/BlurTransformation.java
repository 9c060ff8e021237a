/*
 * Blurs a Glide bitmap cheaply by working on a shrunken copy. transform draws the source scaled
 * down by sampling into a pooled ARGB_8888 bitmap and copies its pixels into one int array. It
 * then runs boxBlur along rows and then columns three times over that array, and writes the result
 * back. equals, hashCode and updateDiskCacheKey all depend on radius and sampling, so Glide's
 * caches keep blurs made with different settings apart.
 */
package com.zenvetix.study.ui.live.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the picture, for blurred backdrops: the image is shrunk by
 * sampling, then box-blurred with the given radius (in pixels of the shrunk image).
 */
public class BlurTransformation extends BitmapTransformation {
    /**
     * Prefix of the cache key and the hash, so this transformation's entries differ from those of
     * other transformations.
     */
    private static final String ID = "com.zenvetix.study.ui.live.view.BlurTransformation";

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division, floored at 1 pixel: a 400x300 image with sampling 4 becomes 100x75,
        // and an image narrower than sampling still gets one column.
        int width = Math.max(toTransform.getWidth() / sampling, 1);
        int height = Math.max(toTransform.getHeight() / sampling, 1);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas makes the whole source land in the smaller bitmap; the filter flag
        // smooths the shrink instead of picking single pixels.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        // Row-major copy with stride width, so pixel (x, y) sits at y * width + x, the indexing
        // boxBlur uses.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Three box passes come close to a Gaussian blur.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, width, height, true);
            boxBlur(pixels, width, height, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One running-sum pass along rows (horizontal) or columns, edges clamped.
     */
    private void boxBlur(int[] pixels, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Copy of the current row or column, so the running sum keeps reading unblurred values
        // while pixels is overwritten in place.
        int[] line = new int[length];
        int window = radius * 2 + 1;
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            // Seeds the sum for output 0 with the window -radius..radius, clamping off-image
            // indexes to the ends: with radius 2, line[0] counts three times plus line[1] and
            // line[2]. Alpha is taken with an unsigned shift so its top bit does not spread.
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int c = line[Math.min(Math.max(i, 0), length - 1)];
                a += c >>> 24;
                r += (c >> 16) & 0xFF;
                g += (c >> 8) & 0xFF;
                b += c & 0xFF;
            }
            // After output i is written the window slides by one: line[i - radius] leaves and
            // line[i + radius + 1] enters, both clamped, so each pixel costs the same work
            // whatever the radius. The division truncates, so averages round down.
            for (int i = 0; i < length; i++) {
                pixels[horizontal ? l * width + i : i * width + l] =
                        ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int out = line[Math.max(i - radius, 0)];
                int in = line[Math.min(i + radius + 1, length - 1)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal exactly when both settings match, which Glide's memory cache
        // relies on.
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The digest takes the id followed by both numbers as text, so the disk cache key changes
        // with the settings.
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
