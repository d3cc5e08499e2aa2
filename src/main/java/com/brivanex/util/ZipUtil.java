/*
 * Packs a file or a directory tree into a zip archive, and unpacks an archive into a directory.
 * The public zip checks its arguments and prepares the output file. It then hands off to a
 * recursive private zip that writes one entry per regular file, named by its path relative to a
 * base directory. unzip walks the archive's entries and skips directory entries and any entry
 * whose resolved path falls outside the destination. For each remaining entry it creates the
 * parent folders and copies the bytes through a 1024-byte buffer.
 */
package com.brivanex.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * @ClassName: ZipUtil
 * @Description: zip压缩工具
 */

public class ZipUtil {
    private static final String TAG = "ZipUtil";

    /**
     * Walks srcFile depth-first. Directories add no entries of their own, so an empty directory
     * leaves nothing in the archive. Each file becomes one entry named by its path after basePath,
     * or by its full absolute path when it lies outside basePath.
     */
    private static void zip(String basePath, File srcFile, ZipOutputStream zos)
            throws Exception {

        if (srcFile == null)
            return;

        // 如果为文件
        if (srcFile.isFile()) {
            byte[] buf = new byte[1024];


            // 获取文件的绝对路径
            String fileAbsoluteName = srcFile.getAbsolutePath();
            String absBasePath = new File(basePath).getAbsolutePath();
            // 去掉该路径的压缩路径部分
            if (fileAbsoluteName.startsWith(absBasePath + File.separator)) {
                // 精确到文件
                fileAbsoluteName = fileAbsoluteName.substring(absBasePath.length()
                        + File.separator.length());
            }

            ZipEntry zipEntry = new ZipEntry(fileAbsoluteName);
            zos.putNextEntry(zipEntry);
            BufferedInputStream bis = new BufferedInputStream(
                    new FileInputStream(srcFile));
            try {
                int read = 0;
                while ((read = bis.read(buf, 0, 1024)) != -1) {
                    zos.write(buf, 0, read);
                }
            } finally {
                bis.close();
            }
            zos.closeEntry();
        }

        else {
            // 如果为目录则先获取子目录
            File[] list = srcFile.listFiles();
            for (int i = 0; i < list.length; i++) {
                zip(basePath, list[i], zos);

            }

        }

    }

    /**
     * Writes zipName inside the directory zipPath, creating that directory if needed and replacing
     * any existing file of the same name. It returns without writing when StringUtils.isStringNull
     * reports any argument. Exceptions from the copy are rethrown after the stream is closed.
     */
    public static void zip(String srcPath, String zipPath, String zipName) throws Exception {
        if (StringUtils.isStringNull(srcPath) || StringUtils.isStringNull(zipPath) || StringUtils.isStringNull(zipName)) {
        	Loger.i(TAG, "parameter is null");
            return;
        }

        ZipOutputStream zos = null;

        try {
            File srcFile = new File(srcPath);

            // 如果zip目录是原目录的子目录，则直接返回
            if (srcFile.isDirectory() && (new File(zipPath).getCanonicalPath() + File.separator)
                    .startsWith(srcFile.getCanonicalPath() + File.separator)) {
            	// Refuses to run when zipPath is srcPath or lies inside it, which keeps the archive from being
            	// written inside the tree being zipped.
            	Loger.i(TAG, "zipPath must not be the child directory of srcPath.");
            	return ;
            }

            // 如果压缩文件路径不存在则新建
            File zipDir = new File(zipPath);
            if (!zipDir.exists() || !zipDir.isDirectory()) {
                zipDir.mkdirs();
            }

            String zipFileName=zipPath + File.separator + zipName;
            File zipFile = new File(zipFileName);
            if (zipFile.exists()) {
                SecurityManager sm = new SecurityManager();
                sm.checkDelete(zipFileName);
                zipFile.delete();
            }
            CheckedOutputStream cos = new CheckedOutputStream(
                    new FileOutputStream(zipFile), new CRC32());
            zos = new ZipOutputStream(cos);

            // 如果为单个文件则需要去掉前面的压缩跟路径部分
            if (srcFile.isFile()) {
                int index = srcPath.lastIndexOf(File.separator);
                if (index != -1)
                    srcPath = srcPath.substring(0, index);
            }

            zip(srcPath, srcFile, zos);

            zos.flush();

        }
        catch (Exception e) {
            throw e;
        }
        finally {
            // Closing the ZipOutputStream writes the archive's central directory and releases the
            // file, which is why it runs in finally on failure too.
            if (zos != null) {
                try {
                    zos.close();
                }
                catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

    }

    /**
     * Extracts into dstPath, or, with recreateDir, into a subfolder named after the archive
     * without its last extension, so "logs.zip" unpacks into dstPath/logs. Existing files at the
     * target paths are replaced.
     */
    public static void unzip(String zipPath, String dstPath,
                             boolean recreateDir) throws Exception {

        if (StringUtils.isStringNull(zipPath) || StringUtils.isStringNull(dstPath)) {
        	Loger.i(TAG, "parameter is null");
            return;
        }

        File zipFile = new File(zipPath);


        // 如果需要在目的路径下创建和压缩文件名相同的文件夹，则进行目标路径更换
        if (recreateDir) {
            String fileName = zipFile.getName();
            if (!StringUtils.isStringNull(fileName) && fileName.lastIndexOf(".") != -1)
                fileName = fileName.substring(0, fileName.lastIndexOf("."));
            dstPath += File.separator + fileName;

        }

        // 如果目标文件路径不存在，则新建该路径
        File zipDir = new File(dstPath);
        if (!zipDir.exists() || !zipDir.isDirectory()) {
            zipDir.mkdirs();
        }
        // The trailing separator makes the containment check below reject an entry that resolves
        // to a sibling such as "/out2" when the destination is "/out".
        String dstCanonicalPath = zipDir.getCanonicalPath() + File.separator;

        ZipFile zFile = new ZipFile(zipFile);
        String zipEntryName = null;
        File targetY = null;
        int readLen = 0;
        byte[] buf = new byte[1024];

        try {
        // 将压缩文件内容写入到这个文件夹中
        for (Enumeration<?> entries = zFile.entries(); entries.hasMoreElements();) {
            ZipEntry entry = (ZipEntry)entries.nextElement();
            // Directory entries are skipped; the folders a file needs are created from that file's
            // own path further down.
            if (entry.isDirectory()) {
                continue;
            }
            // 获取zip文件里的当前条目
            zipEntryName = entry.getName();

            String outPath = (dstPath + File.separator+zipEntryName);

            // 跳过指向目标目录之外的条目
            if (!new File(outPath).getCanonicalPath().startsWith(dstCanonicalPath)) {
                continue;
            }

            // 判断路径是否存在,不存在则创建文件路径
            String tempDir = "";

            // The parent folder is the text before the last separator of the output path, and it
            // is created before the file is opened.
            if (outPath.lastIndexOf(File.separator) != -1) {
                tempDir = outPath.substring(0, outPath.lastIndexOf(File.separator));
            }

            File fDir = new File(tempDir);
            if (!fDir.exists() || !fDir.isDirectory()) {
                fDir.mkdirs();
            }

            targetY = new File(outPath);

            // 若文件存在则删除
            if (targetY.exists()) {
                SecurityManager sm = new SecurityManager();
                sm.checkDelete(outPath);
                targetY.delete();
            }

            // 将压缩文件内容写入到这个文件中

            OutputStream out = new BufferedOutputStream(
                    new FileOutputStream(targetY));

            try {
                InputStream is = new BufferedInputStream(zFile.getInputStream(entry));
                try {
                    readLen = 0;
                    while ((readLen = is.read(buf, 0, 1024)) != -1) {
                        out.write(buf, 0, readLen);
                    }
                    out.flush();
                } finally {
                    is.close();
                }
            } finally {
                out.close();
            }
        }
        } finally {
            // The archive is closed even when an entry fails, and the exception then propagates to
            // the caller.
            zFile.close();
        }
    }

}
