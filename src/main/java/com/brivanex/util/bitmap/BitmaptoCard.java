package com.brivanex.util.bitmap;

import android.graphics.Bitmap;

import com.brivanex.util.FileOperateUtil;
import com.brivanex.util.Loger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to the storage card.
 */
public class BitmaptoCard {
    private static final String tag = "BitmaptoCard";

    /**
     * Saves the bitmap as a JPEG of that quality (0-100) under dir/fileName, making the folders
     * and replacing a file of that name. Returns the file's path, or null when it can't be written.
     */
    public static String saveBmpToSd(String dir, Bitmap bitmap, String fileName, int quality) {
        if (bitmap == null) {
            return null;
        }
        File file = FileOperateUtil.creatFile(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return file.getPath();
        } catch (IOException e) {
            Loger.i(tag, "saveBmpToSd failed: " + e);
            return null;
        }
    }
}
