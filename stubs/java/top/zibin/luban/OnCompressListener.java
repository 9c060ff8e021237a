package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for Luban's listener (not served by any registry). All calls come on the main thread.
 */
public interface OnCompressListener {
    /** Once, before the first image. */
    void onStart();

    /** Once per image: the compressed file, or the original when it was passed through. */
    void onSuccess(File file);

    /** Once per image that could not be read or written. */
    void onError(Throwable e);
}
