/*
 * Contract for mapping a resource URL to a local cache path, given a Context.
 */
package com.zenvetix.study.picselector;

import android.content.Context;

public interface CacheResourcesEngine {
    String onCachePath(Context context, String url);
}
