/*
 * Encodes a Bitmap into PNG bytes and can recycle it afterwards; PNG is lossless, so the quality
 * value 100 is ignored.
 */
package com.zenvetix.study.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WxUtil {
    private static final String TAG = "SDK_Sample.Util";
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens after compress, once the pixels are already in the stream; the caller
        // must not use the bitmap after this.
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
