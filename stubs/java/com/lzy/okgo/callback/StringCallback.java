package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

import okhttp3.ResponseBody;

/**
 * Stand-in for OkGo's StringCallback (not served by any registry): hands over the reply body as a
 * String.
 */
public abstract class StringCallback implements Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }

    @Override
    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed", response.getException());
    }
}
