/*
 * Copies an InputStream into a named file under Global.APP_FILES_PATH, creating the directory when
 * needed, through a lazily created single instance.
 */
package com.brivanex.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CacheUtil {
    private static CacheUtil instance;

    private CacheUtil() {
    }

    /**
     * Created on the first call without locking; the instance holds no state, so an extra copy
     * from a racing first call changes nothing.
     */
    public static CacheUtil getInstance() {
        if (instance == null) {
            instance = new CacheUtil();
        }
        return instance;
    }

    /**
     * Returns true only after the whole stream is copied. An existing file of the same name is
     * overwritten. Both streams are closed in finally on every path, so the caller must not reuse
     * in afterwards.
     */
    public boolean writeToCache(InputStream in, String fileName) {
        FileOutputStream fos = null;
        try {
            File cacheDir = new File(Global.APP_FILES_PATH);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File cacheFile = new File(Global.APP_FILES_PATH, fileName);
            fos = new FileOutputStream(cacheFile);
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            byte[] bys = new byte[1024];
            int len = 0;
            while ((len = in.read(bys)) != -1) {
                fos.write(bys, 0, len);
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtil.closeIO(in);
            IOUtil.closeIO(fos);
        }
        return false;
    }
}
