package com.xuexiang.xupdate;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for XUpdate's UpdateManager (not served by any registry): download(url, listener)
 * fetches the file with OkHttp into the apk cache folder (the app's external files folder unless
 * set), named after the URL's last path segment. onStart is called at once; onProgress (fraction
 * 0 to 1, total bytes or -1 if unknown), onCompleted and onError come on the main thread.
 * onCompleted's result (true: install the file) is not acted on; the caller installs.
 */
public class UpdateManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final String apkCacheDir;

    private UpdateManager(Builder builder) {
        this.context = builder.context;
        this.apkCacheDir = builder.apkCacheDir;
    }

    public void download(String url, OnFileDownloadListener listener) {
        File dir = apkCacheDir != null ? new File(apkCacheDir) : context.getExternalFilesDir(null);
        String name = Uri.parse(url).getLastPathSegment();
        File file = new File(dir, name != null ? name : "update.apk");
        listener.onStart();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    dir.mkdirs();
                    long total = body.contentLength();
                    long done = 0;
                    int reported = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[64 * 1024];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Reported at each whole percent when the size is known.
                            if (total > 0 && done * 100 / total > reported) {
                                reported = (int) (done * 100 / total);
                                float progress = done / (float) total;
                                MAIN.post(() -> listener.onProgress(progress, total));
                            }
                        }
                    }
                    MAIN.post(() -> listener.onCompleted(file));
                } catch (IOException e) {
                    file.delete();
                    MAIN.post(() -> listener.onError(e));
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private String apkCacheDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
