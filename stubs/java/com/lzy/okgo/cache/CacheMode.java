package com.lzy.okgo.cache;

/**
 * Stand-in for OkGo's cache modes (not served by any registry). Only NO_CACHE is used: every
 * request goes to the network.
 */
public enum CacheMode {
    NO_CACHE
}
