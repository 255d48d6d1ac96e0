package com.obnetra.share.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Turns an image into JPEG bytes of at most limit KB; null when it can't be decoded.
 */
public class MImageUtils {

    public static byte[] getByteByResWithCompression(Context context, int resId, int limit) {
        return getByteByBitWithCompression(BitmapFactory.decodeResource(context.getResources(), resId), limit);
    }

    public static byte[] getByteByFileWithCompression(File file, int limit) {
        return getByteByBitWithCompression(BitmapFactory.decodeFile(file.getPath()), limit);
    }

    public static byte[] getByteByBitWithCompression(Bitmap bitmap, int limit) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > limit * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (out.size() > limit * 1024) {
            // Too big even at the lowest quality: halve the size and try again.
            if (bitmap.getWidth() < 2 || bitmap.getHeight() < 2) {
                return null;
            }
            return getByteByBitWithCompression(Bitmap.createScaledBitmap(bitmap,
                    bitmap.getWidth() / 2, bitmap.getHeight() / 2, true), limit);
        }
        return out.toByteArray();
    }
}
