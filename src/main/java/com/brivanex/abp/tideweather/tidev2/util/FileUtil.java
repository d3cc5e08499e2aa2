/*
 * Reads, writes and deletes text files kept in the folder /globaltide/Protocol/ under a static
 * root shared by all callers, which the constructor can move. Reads and writes first check that
 * external storage is mounted. Writes also need at least one whole megabyte free, measured on the
 * external storage directory rather than on the root. delWeatherFile removes the folder together
 * with everything in it.
 */
package com.brivanex.abp.tideweather.tidev2.util;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.brivanex.util.Global;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 *保存文件路径(String类型json)
 *FileUtil.SDCARD_ROOT_PATH + "/globaltide/Protocol/"
 */
public class FileUtil {
    /**
     * 路径
     */
    public static final String FILE_PATH = "/globaltide/Protocol/";
    private static String tag = "FileUtil";
    /**
     * android存储卡根路径
     */
    public static String SDCARD_ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

    public FileUtil() {
        // This overwrites the static root for every later caller, including the static
        // delWeatherFile and creatFile callers. Before any instance exists, the root is the
        // external storage directory; after one is created, it is the app's external cache
        // directory when that is available.
        File cacheDir = Global.CONTEXT.getExternalCacheDir();
        if (cacheDir != null) {
            SDCARD_ROOT_PATH = cacheDir.getAbsolutePath();
        }
    }

    /**
     * 读取文本文件内容
     *
     * @param FileName 文件路径和名称
     * @return String
     */
    public String readSDFile(String FileName) {

        // Returns null when storage is not mounted. It returns an empty string when the file is
        // missing or unreadable, because every exception is swallowed below.
        String res = "";
        if (!ExistSDCard()) {
            return null;
        }

        // The extra "//" gives a doubled separator, which java.io.File collapses when it
        // normalizes the path.
        File file = new File(SDCARD_ROOT_PATH + FILE_PATH + "//" + FileName);
        Log.i(tag, "file=" + file.getAbsolutePath());
        try {
            FileInputStream fin = new FileInputStream(file);

            BufferedReader reader = new BufferedReader(new InputStreamReader(fin, "utf-8"));
            String line = null;

            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so lines are joined directly: a file holding a, a
                // newline, then b reads as "ab".
                res += line;
            }
            //读完后将数据关闭。
            fin.close();

        } catch (Exception e) {
        }
        return res;
    }

    /**
     * 获取鱼获协议缓存文件
     *
     * @param fileName 文件名称
     * @return File
     */
    public File getCatchProtocolsFile(String fileName) {

        // Creates the folder if needed but not the file; the returned File may not exist yet.
        return creatFile(SDCARD_ROOT_PATH + FILE_PATH, fileName);
    }

    public static void delWeatherFile() {
        File path = new File(SDCARD_ROOT_PATH + FILE_PATH);
        // Removes the Protocol folder itself as well as its contents.
        delete(path);
    }

    /**
     * 删除文件
     *
     * @param file sdcard文件
     */
    public static void delete(File file) {
        // Recursion deletes children before their directory because File.delete removes only empty
        // directories. Each delete result is ignored, so an entry that cannot be removed stays
        // without notice.
        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            // listFiles returns null on an I/O error; both null and an empty listing lead straight
            // to deleting the directory.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }

            for (int i = 0; i < childFiles.length; i++) {
                delete(childFiles[i]);
            }
            file.delete();
        }
    }

    /**
     * 添加数据至文件
     *
     * @param content 往文件保存json格式
     * @param fileName 文件名称
     *
     * @return boolean
     */
    public boolean addFile(String content, String fileName) {
        if (!ExistSDCard()) {
            return false;
        }
        // getSDFreeSize truncates to whole megabytes, so this test is true exactly when under 1 MB
        // is free; 900 KB gives 0 and returns false.
        if (getSDFreeSize() <= 0.01) {
            return false;
        }
        File saveFileName = creatFile(SDCARD_ROOT_PATH + FILE_PATH, fileName);
        FileOutputStream write;
        try {
            // Uses the platform default charset. Empty content writes nothing yet still returns
            // true, leaving any earlier file as it was.
            byte[] bytes = content.getBytes();
            if(bytes!=null){
                if(bytes.length>0){
                    // Opens without append, so an existing file is replaced.
                    write = new FileOutputStream(saveFileName);
                    write.write(content.getBytes());
                    write.close();
                    Log.i(tag, "创建文件--" + fileName);
                }
            }
        } catch (FileNotFoundException e) {
            Log.e(tag, "创建文件失败");
            e.printStackTrace();
            return false;

        } catch (IOException e) {
            Log.e(tag, "文件写入");
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 生成文件
     *
     * @param getUrlPath         文件路径 例如：Environment.getExternalStorageDirectory() +
     *                           "/globaltide/Protocol/"
     * @param getVersionFileName 文件名称
     * @return File
     */

    public static File creatFile(String getUrlPath, String getVersionFileName) {
        // The mkdirs result is not checked. If the folder cannot be made, writing to the returned
        // File throws FileNotFoundException, which addFile turns into false.
        File Folderpath = new File(getUrlPath);
        if (!Folderpath.exists()) {
            Folderpath.mkdirs();
        }
        File File = new File(getUrlPath, getVersionFileName);
        return File;
    }

    /**
     * 判断SD卡是否存在； true存在，false不存在
     *
     * @return boolean
     */
    public boolean ExistSDCard() {
        // Only MEDIA_MOUNTED counts; a read-only mount returns false, which also blocks reading.
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取SD卡空闲大小(MB)
     *
     * @return long
     */
    public long getSDFreeSize() {
        // 取得SD卡文件路径
        File path = Environment.getExternalStorageDirectory();
        // Example: 262144 free blocks of 4096 bytes is 1073741824 bytes, returned as 1024 MB. The
        // product is taken in long because freeBlocks is a long.
        StatFs sf = new StatFs(path.getPath());
        // 获取单个数据块的大小(Byte)
        long blockSize = sf.getBlockSize();
        // 空闲的数据块的数量
        long freeBlocks = sf.getAvailableBlocks();
        // 返回SD卡空闲大小
        long blockSize1 = freeBlocks * blockSize;
        // 单位换成MB
        return (blockSize1 / 1024 / 1024);
    }
}
