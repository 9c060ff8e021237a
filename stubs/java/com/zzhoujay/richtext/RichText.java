package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for RichText (not served by any registry): shows HTML in a TextView through
 * android.text.Html, with clickable links. Images (<img src="http...">) are downloaded on a
 * background thread into the cache folder (initCacheDir, or the app's cache) and put in place
 * when they arrive.
 */
public class RichText {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    // Pending image loads per tag (the TextView's context), so clear(tag) can drop them.
    private static final Map<Object, List<RichText>> LOADS = new WeakHashMap<>();
    private static File cacheDir;

    private final String source;
    private int imageWidth = Integer.MIN_VALUE;
    private int imageHeight = Integer.MIN_VALUE;
    private boolean autoFix;
    private volatile boolean cleared;

    private RichText(String source) {
        this.source = source;
    }

    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
        cacheDir.mkdirs();
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    /**
     * Stops image loads started for TextViews of this tag (an activity or its context); the text
     * already shown stays.
     */
    public static void clear(Object tag) {
        List<RichText> loads = LOADS.remove(tag);
        if (loads != null) {
            for (RichText load : loads) {
                load.cleared = true;
            }
        }
    }

    /**
     * Image size in pixels. Integer.MAX_VALUE as width means the TextView's width;
     * Integer.MIN_VALUE means the image's own size (for the height: keep the width's aspect).
     */
    public RichText size(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        return this;
    }

    /** true shrinks images wider than the TextView to its width. */
    public RichText autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    public void into(TextView textView) {
        List<ImageHolder> images = new ArrayList<>();
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, src -> {
            ImageHolder holder = new ImageHolder(src);
            images.add(holder);
            return holder;
        }, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (images.isEmpty()) {
            return;
        }
        synchronized (LOADS) {
            List<RichText> loads = LOADS.get(textView.getContext());
            if (loads == null) {
                loads = new ArrayList<>();
                LOADS.put(textView.getContext(), loads);
            }
            loads.add(this);
        }
        File dir = cacheDir != null ? cacheDir : new File(textView.getContext().getCacheDir(), "richText");
        new Thread(() -> {
            dir.mkdirs();
            for (ImageHolder holder : images) {
                if (cleared) {
                    return;
                }
                Bitmap bitmap = load(holder.src, dir);
                if (bitmap != null) {
                    MAIN.post(() -> {
                        if (!cleared) {
                            holder.setImage(new BitmapDrawable(textView.getResources(), bitmap), textView);
                        }
                    });
                }
            }
        }).start();
    }

    /** Reads the image from the cache, downloading it first if needed; null when that fails. */
    private static Bitmap load(String src, File dir) {
        File file = new File(dir, Integer.toHexString(src.hashCode()) + "_" + src.length());
        try {
            if (!file.exists()) {
                File part = new File(dir, file.getName() + ".part");
                try (InputStream in = new URL(src).openStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                part.renameTo(file);
            }
            return BitmapFactory.decodeFile(file.getPath());
        } catch (Exception e) {
            return null;
        }
    }

    /** Stands in the text for an image: empty until the image has loaded. */
    private class ImageHolder extends Drawable {
        final String src;
        private Drawable image;

        ImageHolder(String src) {
            this.src = src;
            setBounds(0, 0, 0, 0);
        }

        void setImage(Drawable image, TextView textView) {
            int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (available <= 0) {
                available = textView.getResources().getDisplayMetrics().widthPixels;
            }
            int width = image.getIntrinsicWidth();
            int height = image.getIntrinsicHeight();
            int newWidth = width;
            if (imageWidth == Integer.MAX_VALUE) {
                newWidth = available;
            } else if (imageWidth != Integer.MIN_VALUE) {
                newWidth = imageWidth;
            }
            if (autoFix && newWidth > available) {
                newWidth = available;
            }
            int newHeight = imageHeight == Integer.MIN_VALUE || imageHeight == Integer.MAX_VALUE
                    ? (width > 0 ? height * newWidth / width : height) : imageHeight;
            this.image = image;
            image.setBounds(0, 0, newWidth, newHeight);
            setBounds(0, 0, newWidth, newHeight);
            // Setting the same text again makes the TextView measure the image's new size.
            textView.setText(textView.getText());
        }

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
