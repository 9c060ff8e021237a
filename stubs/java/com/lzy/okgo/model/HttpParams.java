package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * Stand-in for OkGo's request parameters (not served by any registry): text values and file
 * values, each kept in insertion order; putting a key again replaces its value.
 */
public class HttpParams {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(HttpParams params) {
        urlParamsMap.putAll(params.urlParamsMap);
        fileParamsMap.putAll(params.fileParamsMap);
    }

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(String key, int value) {
        urlParamsMap.put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        urlParamsMap.put(key, String.valueOf(value));
    }

    public void put(String key, double value) {
        urlParamsMap.put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        fileParamsMap.put(key, file);
    }
}
