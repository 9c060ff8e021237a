/*
 * Collects request parameters in insertion order through chained setters, with a variant that
 * skips blank values.
 */
package com.zenvetix.study.net;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class RequestParams {
    /**
     * Insertion order is kept, and putting an existing key replaces its value without moving its
     * position.
     */
    LinkedHashMap<String, Serializable> params = new LinkedHashMap<>();

    //链式调用
    public RequestParams put(String key, Serializable value) {
        params.put(key, value);
        return this;
    }

    /**
     * Skips null, whitespace-only strings and Integer -1, so putWithoutEmpty("page", -1) adds
     * nothing, while 0 or a Long -1 is still added.
     */
    public RequestParams putWithoutEmpty(String key, Serializable value) {
        if (value != null) {
            if (value instanceof String) {
                if (((String) value).trim().length() == 0) {
                    return this;
                }
            }
            if (value instanceof Integer) {
                if ((Integer) value == -1) {
                    return this;
                }
            }
            params.put(key, value);
        }
        return this;
    }

    public Serializable get(String key) {
        return params.get(key);
    }


    public LinkedHashMap<String, Serializable> get() {
        // Each call overwrites timestamp with the current seconds since the epoch as a String and
        // returns the live map, not a copy.
        params.put("timestamp",String.valueOf(System.currentTimeMillis()/1000));
        return params;
    }

    /**
     * Returns the same live map without touching timestamp.
     */
    public LinkedHashMap<String, Serializable> getNull() {
        return params;
    }
}
