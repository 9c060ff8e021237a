package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Stand-in for OkGo's request builder base (not served by any registry): collects parameters and
 * headers, sends the call through the OkHttpClient set on OkGo, retries a call that fails on the
 * network up to OkGo's retry count, and delivers the result on the main thread. A 2xx reply goes to
 * onSuccess; any other reply goes to onError with its body and an IOException naming the code; a
 * network failure goes to onError with the exception and no body.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R headers(String key, String value) {
        // A null value leaves the header out, as OkHttp rejects null header values.
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    /**
     * Builds the method, URL and body of the OkHttp request.
     */
    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(final Callback<T> callback) {
        okhttp3.Request.Builder builder = generateRequest();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        final int retryCount = OkGo.getInstance().getRetryCount();
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            private int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                if (retried < retryCount && !call.isCanceled()) {
                    retried++;
                    call.clone().enqueue(this);
                    return;
                }
                deliver(callback, Response.<T>error(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    T body = callback.convertResponse(response);
                    if (response.isSuccessful()) {
                        result = Response.success(body);
                    } else {
                        result = Response.error(body, new IOException("HTTP " + response.code() + " " + response.message()));
                    }
                } catch (Throwable t) {
                    result = Response.error(null, t);
                } finally {
                    response.close();
                }
                deliver(callback, result);
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
