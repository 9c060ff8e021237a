/*
 * Sends signed GET and POST requests through OkGo and turns the JSON replies into callback events.
 * getPostReal and getGetReal hand the caller's map to postCode or getCode. Those sign the map,
 * copy the supported values into HttpParams, resolve the URL against AppConfig.apiBase(), add the
 * auth and client headers and run the request. A reply with status 200 has its data field parsed
 * into the caller's BaseVo class for onSuccess. Other statuses go to onStatusError and failures go
 * to onError. uploadFile shares the URL and header rules but sends one unsigned file.
 */
package com.zenvetix.study.net;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvetix.study.common.AppConfig;
import com.zenvetix.study.utils.AppVersion;
import com.zenvetix.study.utils.MD5Utils;
import com.luck.picture.lib.tools.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class WrapperNetWorker {

    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";

    /**
     * Configures the shared OkGo instance that every request in this class goes through, so it has
     * to run once before any of them.
     */
    public static void init(Application application) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //全局的读取超时时间
        builder.readTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);

        // 全局的缓存模式
        OkGo.getInstance().init(application) //必须调用初始化
                .setOkHttpClient(builder.build()) //必须设置OkHttpClient
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)//全局缓存时间
                .setRetryCount(3);//全局超时重试次数
    }

    /**
     * Entry point for signed POST requests; the caller's map is changed in place, because a sign
     * entry is added to it.
     */
    public static void getPostReal(Context context, String url, LinkedHashMap<String, Serializable> params,
                                   final WrapperNetCallback callback, final Class<? extends BaseVo> baseVoClass) {

        postCode(context, url, params, callback, baseVoClass);

    }

    /**
     * Entry point for signed GET requests; params gains a sign entry, so reusing the same map
     * later puts the old sign value into the next signature input.
     */
    public static void getGetReal(Context context, String url, LinkedHashMap<String, Serializable> params,
                                  final WrapperNetCallback callback, final Class<? extends BaseVo> baseVoClass) {

        getCode(context, url, params, callback, baseVoClass);
    }

    /**
     * Signs params, sends them as a GET query and dispatches the JSON reply to callback;
     * baseVoClass is the type the data field is parsed into.
     */
    private static void getCode(Context context, String url, LinkedHashMap<String, Serializable> params,
                                final WrapperNetCallback callback, final Class<? extends BaseVo> baseVoClass) {
        //签名
        StringBuffer stringBuffer = new StringBuffer();
        // The signature input is every value, ordered by key and appended with no separator, so
        // {b:"x", a:1} gives "1x"; a null value appends the text null.
        for (Map.Entry<String, Serializable> mapping : sortMap(params)) {
            stringBuffer.append(mapping.getValue());
        }
        KLog.e(stringBuffer);
        KLog.e("请求地址== " + url);

        // Double MD5: the joined values plus a fixed key string are hashed, then that hash plus a
        // second fixed string is hashed again.
        String signStr = MD5Utils.MD5(stringBuffer + "YOUR_SIGN_KEY");
        signStr = MD5Utils.MD5(signStr + "YOUR_SIGN_SECRET");
        // sign is added only after the hash is computed, and it travels as an ordinary parameter
        // beside the others.
        params.put("sign", signStr);
        KLog.json(new Gson().toJson(params));
        HttpParams httpParams = new HttpParams();
        // Only Integer, File, String, Double and Long values are copied; any other type, such as
        // Boolean, still counts in the signature but is not sent.
        for (Map.Entry<String, Serializable> mapping : params.entrySet()) {
            if (mapping.getValue() instanceof Integer) {
                httpParams.put(mapping.getKey(), (Integer) mapping.getValue());
            } else if (mapping.getValue() instanceof File) {
                httpParams.put(mapping.getKey(), (File) mapping.getValue());
            } else if (mapping.getValue() instanceof String) {
                httpParams.put(mapping.getKey(), (String) mapping.getValue());
            } else if (mapping.getValue() instanceof Double) {
                httpParams.put(mapping.getKey(), (Double) mapping.getValue());
            } else if (mapping.getValue() instanceof Long) {
                httpParams.put(mapping.getKey(), (Long) mapping.getValue());
            }
        }
        // A url beginning with http, which includes https, is used as is; anything else is
        // appended to AppConfig.apiBase(), so "user/info" becomes apiBase() + "user/info".
        String requestUrl = url.startsWith("http") ? url : String.format("%1$s%2$s", AppConfig.apiBase(), url);
        // The token is read from SPUtils; when it is absent the auth header is sent empty,
        // otherwise as Bearer followed by the token.
        OkGo.<String>get(requestUrl)
                .params(httpParams)
                .headers("Authori-zation", SPUtils.getInstance().getString("token") == null ?
                        "" : "Bearer " + SPUtils.getInstance().getString("token"))
                .headers("platform", "1")
                .headers("version", AppVersion.getVersion(context))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // When isSuccessful is false, none of the callback methods is invoked from
                        // this method.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                KLog.d(response.body());
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    // status and msg are required. A body without them, or one
                                    // that isn't JSON, ends in the catch, which calls onError.
                                    ResponseInfo responseInfo = new ResponseInfo(jsonObject.getInt("status"), jsonObject.getString("msg"), jsonObject.optString("sign"), baseVoClass);
                                    responseInfo.setUrl(url);
                                    // Only status 200 counts as success; data is read with
                                    // optString, so a missing data field hands an empty string to
                                    // BaseVo.parseDataVo.
                                    if (responseInfo.getState() == 200) {
                                        BaseVo baseVo = BaseVo.parseDataVo(jsonObject.optString("data"), responseInfo.getDataClass());
                                        callback.onSuccess(responseInfo, baseVo);
                                    } else {
                                        callback.onStatusError(responseInfo);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onError(null, "网络不稳定!");
                                }
                            } else {
                                // A null body is reported through onStatusError under a synthetic
                                // status of 200 and a fixed message, not through onError.
                                ResponseInfo responseInfo = new ResponseInfo(200, "网络不稳定", null, null);
                                responseInfo.setUrl(url);
                                callback.onStatusError(responseInfo);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A body that parses with status, msg and sign yields a ResponseInfo for
                        // onError; sign is required here, unlike the success path, and no url is
                        // set on it. Any other case passes null.
                        if (response != null && !TextUtils.isEmpty(response.body())) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                ResponseInfo responseInfo = new ResponseInfo(jsonObject.getInt("status"), jsonObject.getString("msg"), jsonObject.getString("sign"), baseVoClass);
                                callback.onError(responseInfo, "网络不稳定!");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onError(null, "网络不稳定!");
                            }
                        } else {
                            callback.onError(null, "网络不稳定!");
                        }
                    }
                });
    }


    /**
     * Same signing, parameter copying, URL and header steps as getCode, but sent as a multipart
     * POST so File values upload as parts.
     */
    private static void postCode(Context context, String url, LinkedHashMap<String, Serializable> params,
                                 final WrapperNetCallback callback, final Class<? extends BaseVo> baseVoClass) {
        //签名
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<String, Serializable> mapping : sortMap(params)) {
            stringBuffer.append(mapping.getValue());
        }
        KLog.e(stringBuffer);
        KLog.i(url);

        String signStr = MD5Utils.MD5(stringBuffer + "YOUR_SIGN_KEY");
        signStr = MD5Utils.MD5(signStr + "YOUR_SIGN_SECRET");
        // As in getCode, the caller's map keeps this sign entry after the call returns.
        params.put("sign", signStr);
        KLog.json(new Gson().toJson(params));
        HttpParams httpParams = new HttpParams();
        // Any value type outside these five is dropped from the request here too, though it was
        // part of the signed string.
        for (Map.Entry<String, Serializable> mapping : params.entrySet()) {
            if (mapping.getValue() instanceof Integer) {
                httpParams.put(mapping.getKey(), (Integer) mapping.getValue());
            } else if (mapping.getValue() instanceof File) {
                httpParams.put(mapping.getKey(), (File) mapping.getValue());
            } else if (mapping.getValue() instanceof String) {
                httpParams.put(mapping.getKey(), (String) mapping.getValue());
            } else if (mapping.getValue() instanceof Double) {
                httpParams.put(mapping.getKey(), (Double) mapping.getValue());
            } else if (mapping.getValue() instanceof Long) {
                httpParams.put(mapping.getKey(), (Long) mapping.getValue());
            }
        }

        String requestUrl = url.startsWith("http") ? url : String.format("%1$s%2$s", AppConfig.apiBase(), url);
        OkGo.<String>post(requestUrl)
                .params(httpParams)
                .isMultipart(true)
                .headers("Authori-zation", SPUtils.getInstance().getString("token") == null ?
                        "" : "Bearer " + SPUtils.getInstance().getString("token"))
                .headers("platform", "1")
                .headers("version", AppVersion.getVersion(context))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // As with GET, a non-successful response calls nothing, and status 200
                        // alone leads to onSuccess with the parsed data.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                KLog.d(response.body());
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    ResponseInfo responseInfo = new ResponseInfo(jsonObject.getInt("status"), jsonObject.getString("msg"), jsonObject.optString("sign"), baseVoClass);
                                    responseInfo.setUrl(url);
                                    if (responseInfo.getState() == 200) {
                                        BaseVo baseVo = BaseVo.parseDataVo(jsonObject.optString("data"), responseInfo.getDataClass());
                                        callback.onSuccess(responseInfo, baseVo);
                                    } else {
                                        callback.onStatusError(responseInfo);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onError(null, "网络不稳定!");
                                }
                            } else {
                                // A null body again goes to onStatusError under status 200 with a
                                // fixed message.
                                ResponseInfo responseInfo = new ResponseInfo(200, "网络不稳定", null, null);
                                responseInfo.setUrl(url);
                                callback.onStatusError(responseInfo);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (response != null && !TextUtils.isEmpty(response.body())) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                ResponseInfo responseInfo = new ResponseInfo(jsonObject.getInt("status"), jsonObject.getString("msg"), jsonObject.getString("sign"), baseVoClass);
                                callback.onError(responseInfo, "网络不稳定!");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onError(null, "网络不稳定!");
                            }
                        } else {
                            // With no body, the message passed on is the response's exception text
                            // rather than the fixed text getCode uses.
                            callback.onError(null, response.getException().toString());
                        }
                    }
                });
    }

    /**
     * Returns the entries as a new list sorted by key, leaving the map and its order untouched;
     * the map order is what the request carries, and only the signature uses this sorted list.
     */
    public static List<Map.Entry<String, Serializable>> sortMap(LinkedHashMap<String, Serializable> oriMap) {
        List<Map.Entry<String, Serializable>> entryList = new ArrayList<>(oriMap.entrySet());

        Collections.sort(entryList, new Comparator<Map.Entry<String, Serializable>>() {
            @Override
            public int compare(Map.Entry<String, Serializable> obj1,
                               Map.Entry<String, Serializable> obj2) {
                // String compareTo is case-sensitive, so keys "page", "Id", "age" come out as
                // "Id", "age", "page".
                return (obj1.getKey()).toString().compareTo(obj2.getKey());
            }
        });
        return entryList;
    }

    /**
     * Posts one file as multipart field file with the same URL and header rules, but with no
     * signature, timestamp or other params, and hands the raw string reply to callBack.
     */
    public static void uploadFile(Context context, String url, File file, StringCallback callBack) {
        url = url.startsWith("http") ? url : String.format("%1$s%2$s", AppConfig.apiBase(), url);
        OkGo.<String>post(url).params("file", file).isMultipart(true)
                .headers("Authori-zation", SPUtils.getInstance().getString("token") == null ? "" : "Bearer " + SPUtils.getInstance().getString("token"))
                .headers("platform", "1")
                .headers("version", AppVersion.getVersion(context))
                .execute(callBack);
    }

}
