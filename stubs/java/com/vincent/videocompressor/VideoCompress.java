package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for VideoCompressor (not served by any registry). It does not re-encode: the
 * "compressed" output is a byte-for-byte copy of the source video, written on a background
 * thread. onStart is called at once on the calling thread; onProgress (0 to 100), onSuccess and
 * onFail (the source can't be read or the output can't be written) come on the main thread.
 */
public class VideoCompress {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        listener.onStart();
        new Thread(() -> {
            File src = new File(srcPath);
            File dest = new File(destPath);
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                long total = src.length();
                long done = 0;
                int reported = 0;
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 100;
                    if (percent > reported) {
                        reported = percent;
                        float progress = percent;
                        MAIN.post(() -> listener.onProgress(progress));
                    }
                }
            } catch (Exception e) {
                dest.delete();
                MAIN.post(listener::onFail);
                return;
            }
            MAIN.post(listener::onSuccess);
        }).start();
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }
}
