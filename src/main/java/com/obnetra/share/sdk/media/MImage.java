/*
 * Turns one of four image sources into share data: a resource id, a Bitmap or a File is compressed
 * into a byte array under a size limit by MImageUtils, while a String is kept as a URL. Every
 * constructor hands its source to one private dispatcher, which checks the context and the limit
 * before choosing a branch by runtime type. On any failure both fields stay null and only a log
 * entry records it.
 */
package com.obnetra.share.sdk.media;

import android.content.Context;
import android.graphics.Bitmap;

import com.obnetra.share.sdk.utils.MImageUtils;
import com.obnetra.share.sdk.utils.MLog;

import java.io.File;

/*
 *  支持四种图片来源
 *  本地资源
 *  Bitmap
 *  本地图片文件
 *  url
 */
public class MImage extends BaseMMObject {
    public static final String TAG = "MImage";

    /**
     * Filled only for resource, File or Bitmap sources, and stays null when a check fails or the
     * compression helper returns null.
     */
    public byte[] imgByte = null;
    /**
     * Set only by the String constructor; the URL is stored as given and never compressed.
     */
    public String imageUrl = null;

    public MImage(Context context, int resId, int compressionLimit) {
        dealImageByType(context, resId, compressionLimit);
    }

    public MImage(Context context, Bitmap bitmap, int compressionLimit) {
        dealImageByType(context, bitmap, compressionLimit);

    }

    public MImage(Context context, File image, int compressionLimit) {
        dealImageByType(context, image, compressionLimit);
    }

    public MImage(Context context, String urlStr) {
        // URL sources pass a fixed limit of 300, which is inside the accepted range, so only a
        // null context stops the URL from being stored.
        dealImageByType(context, urlStr, 300);
    }

    private void dealImageByType(Context context, Object imageObj,final int compressionLimit) {
        if (context == null) {
            MLog.e(TAG, "withImage context is null");
            return;
        }
        // An out-of-range limit such as 500 or -1 returns before any source is read, leaving both
        // fields null.
        if (compressionLimit < 0 || compressionLimit > 450) {
            MLog.e("图片压缩值设置最大不能超过450kb,当前压缩值为:" + compressionLimit);
            return;
        }
        // Branches on runtime type; the int resId arrives boxed as Integer, and an object of any
        // other type sets nothing.
        if (imageObj instanceof Integer) {
            imgByte = MImageUtils.getByteByResWithCompression(context, (Integer) imageObj, compressionLimit);
            if (imgByte == null) {
                MLog.e(TAG, "本地资源图片解析失败");
            }
        } else if (imageObj instanceof File) {
            imgByte = MImageUtils.getByteByFileWithCompression((File) imageObj, compressionLimit);
            if (imgByte == null) {
                MLog.e(TAG, "本地图片解析失败,地址:" + ((File) imageObj).getPath());
            }

        } else if (imageObj instanceof Bitmap) {
            imgByte = MImageUtils.getByteByBitWithCompression((Bitmap) imageObj, compressionLimit);
            if (imgByte == null) {
                MLog.e(TAG, "Bitmap图片解析失败");
            }
        } else if (imageObj instanceof String) {
            imageUrl = (String) imageObj;
        }
    }
}
