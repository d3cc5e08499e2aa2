/*
 * Small helpers: copying a stream into a file, decimal rounding, a free-price test on RegionPrice,
 * and formatting a size given in kilobytes.
 */
package com.brivanex.util;

import com.brivanex.db.publicDB.model.RegionPrice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

public class FileUtil {
	private static final String TAG = "FileUtil";

	public static void writeToFile(InputStream from, File toFile) {
		FileOutputStream fos = null;
		try {
			String parentFilePath = toFile.getParent();
			File parentFile = new File(parentFilePath);
			if (!parentFile.exists()) {
				parentFile.mkdirs();
			}
			// toFile must have a parent path. Both streams, including the caller's from, are
			// closed in finally, and a copy failure is only printed.
			fos = new FileOutputStream(toFile);
			byte[] buff = new byte[1024];
			int i = 0;
			while ((i = from.read(buff)) != -1) {
				fos.write(buff, 0, i);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IOUtil.closeIO(from);
			IOUtil.closeIO(fos);
		}

	}

	public static double round(double v, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		// The string form keeps the decimal as it is printed. round(1.005, 2) gives 1.01, while
		// the exact binary value of 1.005 lies slightly below it and would give 1.0.
		BigDecimal b = new BigDecimal(Double.toString(v)); // 参数必须使用String
		BigDecimal one = new BigDecimal("1");
		return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static boolean whetherFree(RegionPrice regionPrice) {
		if (regionPrice.getUsd()!=null&&regionPrice.getUsd() > 0) {
			return false;
		}
		if (regionPrice.getCny()!=null&&regionPrice.getCny() > 0) {
			return false;
		}
		return true;
	}

	public static String roundSize(double sizeK) {
		// Above 1024 the size is shown in megabytes with one decimal: 1536 gives "1.5M", while
		// exactly 1024 gives "1024k" and 512.6 gives "513k".
		if (sizeK > 1024) {
			return round(sizeK / 1024, 1) + "M";
		}
		return Math.round(sizeK) + "k";

	}
}
