/*
 * Loads images with Glide into Android views through static helpers. One family of load overloads
 * takes any model object and a plain View; each shorter form fills in -1 defaults until the
 * six-argument form builds RequestOptions. That form then hands the drawable to a SimpleTarget,
 * which sets it as the image of an ImageView or the background of any other view. A second family
 * takes a String URL and an ImageView, tidies the string, and hands it to a RequestManager so
 * Glide loads into the view itself. setGlideim sizes a view to the screen width and the image's
 * aspect ratio before showing it as the background.
 */
package com.zenvetix.study.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.tools.ScreenUtils;

public class ImageManager {

    private static ImageManager instance = null;

    private ImageManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static ImageManager getDefault() {
        if (instance == null) {
            synchronized (ImageManager.class) {
                instance = new ImageManager();
            }
        }
        return instance;
    }

    public static void load(Context context, Object url, View view) {
        load(context, url, -1, view);
    }

    public static void load(Context context, Object url, int loadingId, View view) {
        load(context, url, loadingId, null, view);
    }

    public static void load(Context context, Object url, int loadingId, BitmapTransformation transformation, View view) {
        load(context, url, loadingId, -1, transformation, view);
    }

    public static void load(Context context, Object url, int loadingId, int errorId, BitmapTransformation transformation, final View targetView) {
        RequestOptions sOptions = new RequestOptions();

        // Both 0 and -1 mean no placeholder and no error image. For example, load(context, url,
        // view) arrives here with loadingId -1, errorId -1 and no transformation, so the options
        // stay empty.
        if (loadingId != 0 && loadingId != -1)
            sOptions.placeholder(loadingId); //加载中占位图
        if (transformation != null) sOptions.transform(transformation); //加载时转换
        if (errorId != 0 && errorId != -1) sOptions.error(errorId); //错误占位图

        //Glide加载，ImageView设置图片，其他View设置背景
        Glide.with(context)
                .load(url)
                .apply(sOptions)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // An ImageView gets the drawable as its content; any other View, such as a
                        // layout, gets it as its background.
                        if (targetView instanceof ImageView) {
                            ((ImageView) targetView).setImageDrawable(resource);
                        } else
                            targetView.setBackground(resource);
                    }
                });

    }

    public static void setGlideim(final Context context, final View view, String path) {

        Glide.with(context)
                .load(path)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The drawable's minimum size supplies the aspect ratio for the height
                        // below.
                        int minimumWidth = resource.getMinimumWidth();
                        int minimumHeight = resource.getMinimumHeight();
                        // 宽度铺满屏幕，高度按图片比例缩放
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenWidth(context) * minimumHeight / minimumWidth);
                        // Height is screenWidth * minimumHeight / minimumWidth in integer math,
                        // multiplied first so the ratio is not truncated away: a 1080-pixel screen
                        // and a 540x270 image give 1080 * 270 / 540 = 540. These LinearLayout
                        // params replace the view's current ones.
                        view.setLayoutParams(linearParams);
                        view.setBackground(resource);
                    }
                });

    }

    public static void load(Context context, ImageView view, String url) {
        // Starts the String chain with no placeholder; it passes through the four-argument
        // overload, so it also gets the first-URL split.
        load(context, view, url, -1);
    }


    public static void load(Context context, ImageView view, String url, int loadingId) {
        // Only this overload applies getImageUrl, so "a.jpg;b.jpg" loads just "a.jpg". Calling the
        // five- or six-argument forms directly loads the string as given.
        load(context, view, getImageUrl(url), loadingId, -1);
    }

    public static void load(Context context, ImageView view, String url, int loadingId, int errorId) {
        load(context, view, url, null, loadingId, errorId);
    }

    public static void load(Context context, ImageView view, String url, BitmapTransformation transformation, int loadingId, int errorId) {
        // Gets Glide's request manager for the context and delegates, so callers that already hold
        // a RequestManager can call the next overload directly.
        RequestManager requestManager = Glide.with(context);
        load(requestManager, view, url, transformation, loadingId, errorId);
    }

    public static void load(RequestManager requestManager, ImageView view, String strUrl, BitmapTransformation transformation, int loadingId, int errorId) {


        // A null URL becomes an empty string so the startsWith checks below cannot throw.
        String url = strUrl == null ? "" : strUrl;

        if (!url.startsWith("http")) {
            url = String.format("%1$s%2$s", "", url.startsWith("/") ? url.substring(1, url.length()) : url);
        }

        RequestOptions sOptions = new RequestOptions();

        if (loadingId != 0 && loadingId != -1) sOptions.placeholder(loadingId); //加载中占位图
        if (transformation != null) sOptions.transform(transformation); //加载时转换
        if (errorId != 0 && errorId != -1)
            sOptions.error(errorId); //错误占位图

        // Glide targets the ImageView itself here, so the placeholder and error drawables set
        // above are applied to it.
        requestManager.load(url)
                .apply(sOptions)
                .into(view);
    }

    // 多张图片以";"分隔时取第一张
    private static String getImageUrl(String url) {
        String imageUrl = url;
        // Null and empty input both give "", so this never returns null.
        if (TextUtils.isEmpty(url)) {
            imageUrl = "";
        } else {
            // split drops trailing empty pieces: "a;b" gives "a" and ";b" gives "". A lone ";"
            // yields no pieces, so the input comes back unchanged.
            String[] strings = url.split(";");
            if (strings.length > 0) {
                imageUrl = strings[0];
            }
        }
        return imageUrl;
    }


}
