package com.fenmevo.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具
 */
public class BitmapUtils {

    /**
     * Bitmap转换为PNG字节数组；null 时返回 null
     */
    public static byte[] convertBitmap2Bytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 把图片按比例缩小到不高于 limitHeight，返回PNG字节数组。不高于 limitHeight 的图片原样返回。
     */
    public static byte[] writeSmall(byte[] bytes, int limitHeight) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null || limitHeight <= 0 || bitmap.getHeight() <= limitHeight) {
            return bytes;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * (float) limitHeight / bitmap.getHeight()));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, limitHeight, true);
        return convertBitmap2Bytes(small);
    }
}
