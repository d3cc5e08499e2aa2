/*
 * Helpers for files: listing a directory filtered by name and sorted newest first, naming files by
 * the current time, creating files under parents that may not exist, decoding a bitmap from a
 * path, expanding gzip data to a file, reading a text file into one string, and copying a stream
 * to a .zip file in Global.APP_FILES_PATH. Streams opened here are released in finally blocks
 * through closeQuitely, which ignores null and only prints close failures. saveFile relies on
 * Global.init having set APP_FILES_PATH first.
 */
package com.brivanex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

public class FileOperateUtil {
	public static final String TAG = "FileOperateUtil";

	public static final int ROOT = 0;
	public static final int TYPE_IMAGE = 1;
	public static final int TYPE_THUMBNAIL = 2;
	public static final int TYPE_VIDEO = 3;
	public static List<File> listFiles(String rootDir, final String extension,
			final String content) {
		return listFiles(new File(rootDir), extension,content);
	}

	public static List<File> listFiles(String rootDir, final String extension) {
		return listFiles(new File(rootDir), extension,null);
	}

	/**
	 * 
	 * @param rootDir
	 *            要遍历的根目录
	 * @param extension
	 *            需要的扩展名
	 * @param content
	 *            文件名需包含的内容
	 * @return 按修改时间从近到远排序的文件列表，目录无效时返回null
	 */
	public static List<File> listFiles(File rootDir, final String extension,final String content) {
		File[] tmpFiles;
		if (rootDir == null || !rootDir.exists() || !rootDir.isDirectory()) {
			return null;
		}
		tmpFiles = rootDir.listFiles(new FilenameFilter() {

			@Override
			public boolean accept(File dir, String filename) {
				// With no extension, a null content accepts every name, and so does an empty
				// content, because contains("") is always true.
				if (TextUtils.isEmpty(extension)) {
					return content == null || filename.contains(content);
				}
				// endsWith is a plain suffix test, so extension "jpg" also matches "ajpg". For
				// example, extension ".jpg" with content "IMG" accepts IMG_1.jpg and rejects
				// a.jpg.
				if (content == null || content.equals("")) {
					return filename.endsWith(extension);
				}else {
					return filename.contains(content)&&filename.endsWith(extension);
				}
			}
		});

		// File.listFiles returns null on an I/O error, and that null is passed on to the caller
		// instead of an empty list.
		if (tmpFiles == null) {
			return null;
		}
		List<File> listFile = new ArrayList<File>(Arrays.asList(tmpFiles));
		sortList(listFile, false); // 从近到远排序
		return listFile;
	}

	public static void sortList(List<File> files, final boolean isAsc) {
		// 按照文件修改日期排序
		Collections.sort(files, new Comparator<File>() {

			@Override
			public int compare(File lhs, File rhs) {
				// With isAsc false the larger lastModified sorts first, so the newest files lead.
				// Equal times compare as 0 and keep their list order, because Collections.sort is
				// stable.
				if (lhs.lastModified() > rhs.lastModified()) {
					if (isAsc) {
						return 1;
					} else {
						return -1;
					}
				} else if (lhs.lastModified() == rhs.lastModified()) {
					return 0;
				} else {
					if (isAsc) {
						return -1;
					} else {
						return 1;
					}
				}
			}
		});
	}

	public static String createFileNmae(String extension) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss",
				Locale.getDefault());
		String result = sdf.format(new Date());
		// A dot is added only when missing, so "jpg" and ".jpg" both give the 14-digit timestamp
		// plus ".jpg". A null extension throws, and two calls in the same second give the same
		// name.
		if (!extension.startsWith(".")) {
			extension = "." + extension;
		}
		return result + extension;

	}

	public static Bitmap getLoacalBitmap(String url) {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(url);
			// decodeStream returns null when the bytes are not a decodable image; the stream is
			// closed in finally either way.
			return BitmapFactory.decodeStream(fis); // 把流转化为Bitmap图片

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} finally {
			closeQuitely(fis);
		}
	}

	/**
	 * 创建文件如果父目录不存在也会新建
	 * 
	 * @param parentFilePath
	 * @param fileName
	 * @return 返回文件对象，注意文件并不一定物理存在，有可能需要新建。
	 */
	public static File createFile(String parentFilePath, String fileName) {
		return creatFile(parentFilePath, fileName);
	}

	public static File creatFile(String parentFilePath, String fileName) {
		File dirFile = new File(parentFilePath);
		if (!dirFile.exists()) {
			// The result of mkdirs is ignored and the file itself is not created; the caller must
			// create or write it.
			dirFile.mkdirs();
		}
		File file = new File(parentFilePath, fileName);
		return file;
	}

	public static boolean unzip(File fromFile, File toFile) {
		GZIPInputStream gzip = null;
		FileOutputStream fos = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(fromFile);
			// Expects gzip-compressed data, not a zip archive. A failure after toFile is opened
			// can leave it partly written while false is returned.
			gzip = new GZIPInputStream(fis);
			fos = new FileOutputStream(toFile);
			byte[] buff = new byte[1024];
			int i = 0;

			while ((i = gzip.read(buff)) != -1) {
				fos.write(buff, 0, i);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuitely(gzip);
			closeQuitely(fis);
			closeQuitely(fos);
		}
		return false;
	}

	public static void closeQuitely(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 按行读取文件并拼接为字符串，失败返回null
	 * 
	 */
	public static String readFileSdcardFile(String fileName) throws IOException {
		BufferedReader reader = null;
		try {
			File file = new File(fileName);
			reader = new BufferedReader(new FileReader(file));
			StringBuffer buffer = new StringBuffer();
			String line = null;
			// readLine drops line breaks, so a file holding "a" and "b" on two lines gives "ab".
			// Any exception yields null instead of propagating.
			while ((line = reader.readLine()) != null) {
				Loger.i(TAG, "readline:" + line);
				buffer.append(line);
			}
			reader.close();
			Loger.i(TAG, "读取成功：" + buffer.toString());
			return buffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuitely(reader);
		}
		return null;
	}

	/**
	 * 将输入流保存为应用文件目录下的zip文件
	 * 
	 * @param in
	 *            输入流
	 * @param model
	 *            文件名（不含扩展名）
	 * @return 保存后的文件路径，失败返回null
	 */
	public static String saveFile(InputStream in, String model) {
		File file = null;
		FileOutputStream fs = null;
		try {
			// An existing file with this name is overwritten. If APP_FILES_PATH is still null, the
			// name resolves against the working directory.
			file = new File(Global.APP_FILES_PATH, model + ".zip");
			fs = new FileOutputStream(file);
			BufferedInputStream is = new BufferedInputStream(in);
			byte[] buffer = new byte[1024];
			int len = 0;
			while ((len = is.read(buffer)) != -1) {
				fs.write(buffer, 0, len);
				fs.flush();
			}
			fs.close();
			is.close();
			in.close();
			Loger.i(TAG, "存储成功：" + file.getAbsolutePath());
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuitely(fs);
			// The caller's stream is closed on both success and failure, so the caller must not
			// reuse it.
			closeQuitely(in);
		}
		return null;
	}

}
