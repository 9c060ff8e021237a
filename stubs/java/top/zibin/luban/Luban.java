package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Luban (not served by any registry): compresses images one by one on a background
 * thread into JPEGs (halved until the longest side is at most MAX_SIDE pixels; quality QUALITY) in the cache folder's
 * "luban_disk_cache". Images of at most ignoreBy KB, and paths the filter rejects, are passed
 * through as they are.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> paths) {
            this.paths.addAll(paths);
            return this;
        }

        /** Images of at most this many KB are not compressed. */
        public Builder ignoreBy(int kb) {
            this.ignoreKb = kb;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            MAIN.post(listener::onStart);
            new Thread(() -> {
                for (int i = 0; i < paths.size(); i++) {
                    String path = paths.get(i);
                    try {
                        File result = compress(path, new File(dir, System.currentTimeMillis() + "_" + i + ".jpg"));
                        MAIN.post(() -> listener.onSuccess(result));
                    } catch (IOException e) {
                        MAIN.post(() -> listener.onError(e));
                    }
                }
            }).start();
        }

        private File compress(String path, File target) throws IOException {
            File source = new File(path);
            if ((filter != null && !filter.apply(path)) || source.length() <= ignoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longest = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Halves the decode until the longest side is at most MAX_SIDE: a 4000-pixel side
            // gives 2000, then 1000, so inSampleSize is 4. This is a simpler rule than Luban's own
            // side-length bands, and this stub does not turn JPEGs upright by their Exif
            // orientation as Luban does.
            while (longest / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode image " + path);
            }
            target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
