package com.xuexiang.xupdate.service;

import java.io.File;

/**
 * Stand-in for XUpdate's download listener (not served by any registry).
 */
public interface OnFileDownloadListener {
    void onStart();

    /** progress is a fraction from 0 to 1 of total bytes. */
    void onProgress(float progress, long total);

    /** Returns true to have the library install the file (the stand-in does not). */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
