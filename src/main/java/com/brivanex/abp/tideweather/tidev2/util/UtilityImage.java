/*
 * Static helpers that load images from app resources, scale, rotate and mask them to rounded or
 * circular shapes, write them to or copy them on storage, shrink JPEG output and read EXIF
 * rotation. They also work out display sizes from a size code embedded in image and video URLs. No
 * state is shared apart from the log tag. The resource overloads of getRatioBitmap decode through
 * readBitMap, both saveMyBitmap overloads and copyFile get their target File from creatFile, and
 * isUrlContainsImageSize tests the same pattern that buildWidthAndHight parses.
 */
package com.brivanex.abp.tideweather.tidev2.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Log;

import com.brivanex.abp.tideweather.tidev2.arithmetic.util.NumberConvert;
import com.brivanex.util.Loger;
import com.brivanex.util.PaintUtils;
import com.brivanex.util.StringUtils;
import com.brivanex.util.system.DensityUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 图片相关操作工具类
 */
public class UtilityImage {

	/**
	 * Log tag used by every logging call in this class.
	 */
	private static String tag = "UtilityImage";

	/**
	 * 计算画笔画的字的高宽rect
	 * 
	 * @param paint
	 * @param strText
	 * @return
	 */
	public static Rect getRect(Paint paint, String strText) {
		Rect rect = new Rect();
		// Fills the bounds of the full string as measured with the paint's current size and
		// typeface, so the result changes whenever the text size is changed.
		paint.getTextBounds(strText, 0, strText.length(), rect);
		return rect;
	}

	public static float paintSize(float w, String strText) {
		Paint paint = PaintUtils.getInstance().makeTextPaint(Color.RED, 1.0f);
		// Grows the size one unit at a time from 1 and returns the last size whose text width
		// still fits in w; for example, if size 14 first exceeds w, 13 is returned.
		while (true) {
			paint.setTextSize(paint.getTextSize() + 1.0f);
			if (getRect(paint, strText).width() > w) {
				return paint.getTextSize() - 1.0f;
			}
		}
	}

	public static Bitmap getBitmap(int resourceId, Context context) {
		InputStream is = context.getResources().openRawResource(resourceId);
		// The drawable decodes the stream in its constructor, so closing the stream afterwards
		// does not affect the returned bitmap; close errors are ignored.
		BitmapDrawable bmpDraw = new BitmapDrawable(context.getResources(), is);
		try {
			is.close();
		} catch (IOException e) {
		}
		Bitmap bmp = bmpDraw.getBitmap();
		return bmp;
	}

	public static Bitmap readBitMap(int resourceId, Context context) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 uses two bytes per pixel and has no alpha channel, so transparent areas of the
		// resource are not kept.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// 获取资源图片
		InputStream is = context.getResources().openRawResource(resourceId);
		try {
			// The finally block closes the stream whether decoding succeeds or throws.
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * 获取缩放后的图片
	 * 
	 * @param resourceId
	 *            图片id
	 * @param fRatio
	 *            缩放比例
	 * @param context
	 * @return
	 */
	public static Bitmap getRatioBitmap(int resourceId, float fRatio,
			Context context) {
		Bitmap bmp = readBitMap(resourceId, context);
		Matrix matrix = new Matrix();
		matrix.postScale(fRatio, fRatio); // 长和宽放大缩小的比例

		// The output size is the source size times the ratio, e.g. 200x100 at 1.5 gives 300x150;
		// the last argument enables filtering while scaling.
		Bitmap resizeBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
				bmp.getHeight(), matrix, true);
		return resizeBmp;
	}

	/**
	 * 获取缩放后的图片
	 * 
	 * @param bmp
	 * @param fRatio
	 *            缩放比例
	 * @param context
	 * @return
	 */
	public static Bitmap getRatioBitmap(Bitmap bmp, float fRatio,
			Context context) {
		Matrix matrix = new Matrix();
		matrix.postScale(fRatio, fRatio); // 长和宽放大缩小的比例

		Bitmap resizeBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
				bmp.getHeight(), matrix, true);
		return resizeBmp;
	}

	/**
	 * 获取缩放后图片
	 * 
	 * @param resourceId
	 *            图片id
	 * @param fRatioW
	 *            缩放宽度
	 * @param fRatioH
	 *            缩放高度
	 * @param context
	 * @return
	 */
	public static Bitmap getRatioBitmap(int resourceId, float fRatioW,
			float fRatioH, Context context) {
		Bitmap bmp = readBitMap(resourceId, context);
		Matrix matrix = new Matrix();
		matrix.postScale(fRatioW, fRatioH); // 长和宽放大缩小的比例
		// Width and height scale independently here, so the aspect ratio changes when fRatioW and
		// fRatioH differ.
		Bitmap resizeBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
				bmp.getHeight(), matrix, true);
		return resizeBmp;
	}

	/**
	 * 按比例缩放
	 * 
	 * @param bmp
	 * @param fRatio
	 * @return
	 */
	public static Bitmap getRatioBitmap2(Bitmap bmp, float fRatio) {
		Matrix matrix = new Matrix();
		matrix.postScale(fRatio, fRatio);
		Bitmap resizeBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
				bmp.getHeight(), matrix, true);
		return resizeBmp;
	}

	/**
	 * 生成圆角bitmap
	 * 
	 * @param resBitmap
	 * @param pixels
	 * @return
	 */
	public static Bitmap GetRoundedCornerBitmap(Bitmap resBitmap, float pixels) {
		Bitmap output = null;
		try {
			output = Bitmap.createBitmap(resBitmap.getWidth(),
					resBitmap.getHeight(), Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(output);

			final int color = 0xff000000;
			final Paint paint = new Paint();
			final Rect rect = new Rect(0, 0, resBitmap.getWidth(),
					resBitmap.getHeight());
			final RectF rectF = new RectF(new Rect(0, 0, resBitmap.getWidth(),
					resBitmap.getHeight()));

			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(color);

			// Draws an opaque mask with corner radius pixels on a transparent canvas; SRC_IN below
			// keeps source pixels only inside that mask, so the corners end up transparent.
			canvas.drawRoundRect(rectF, pixels, pixels, paint);

			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(resBitmap, new Rect(0, 0, resBitmap.getWidth(),
					resBitmap.getHeight()), rect, paint);
		} catch (Exception e) {
			// On any failure the input bitmap is returned unchanged, so callers can get either a
			// new bitmap or the original.
			return resBitmap;
		}
		return output;
	}

	// 将bitmap转化为圆形的bitmap
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		// 圆形bitmap半径
		float roundPx;

		Bitmap roundConcerImage = null;

		int width = bitmap.getWidth();

		int height = bitmap.getHeight();

		float clipSize, sx;
		// 取最短边做边长
		if (width <= height) {
			roundPx = width / 2;

			sx = 0;
			clipSize = width;
		} else {
			roundPx = height / 2;

			sx = (width - height) / 2;
			clipSize = height;
		}

		// 初始化要画的圆形
		roundConcerImage = Bitmap.createBitmap((int) clipSize, (int) clipSize,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(roundConcerImage);
		int left = 0, top = 0;

		Paint paint = new Paint();
		// src spans sx to width - sx horizontally and 0 to clipSize vertically, a square of side
		// clipSize that is drawn 1:1 into dst.
		Rect src = new Rect((int) sx, top, (int) (width - sx),
				(int) clipSize);
		Rect dst = new Rect(left, top, (int) clipSize,
				(int) clipSize);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		final int color = 0xff424242;
		paint.setColor(color);
		// The circle acts as the mask for the SRC_IN draw below: pixels outside it stay
		// transparent and the mask colour is replaced by the bitmap.
		canvas.drawCircle(roundPx, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);

		return roundConcerImage;
	}

	/**
	 * 在存储器上打开文件,创建文件夹
	 * 
	 * @param dirPath
	 * @param fileName
	 * @return
	 */
	public static File creatFile(String dirPath, String fileName) {

		File file = new File(dirPath);
		// Returns null only when the folder is missing and cannot be created; the file itself is
		// not created here, only its File object.
		if (!file.exists()) {
			if (!file.mkdirs()) {
				return null;
			}
		}

		File mediaFile = new File(dirPath, fileName);
		return mediaFile;
	}

	/**
	 * 保存bitmap
	 * 
	 * @param bitmap
	 * @return
	 */
	public static String saveMyBitmap(Bitmap bitmap) {
		String filepath = "";
		// The name comes from the current time in milliseconds, so saves made in the same
		// millisecond share one file name.
		File f = creatFile(Environment.getExternalStorageDirectory()
				+ "/DCIM/Camera", System.currentTimeMillis() + ".jpg");

		if (f != null) {
			filepath = f.getPath();
			File file = new File(filepath);
			FileOutputStream fOut = null;
			try {
				fOut = new FileOutputStream(file);
				BufferedOutputStream bos = new BufferedOutputStream(fOut);
				// Writes at full JPEG quality, so any alpha in the bitmap is lost.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				bos.flush();
				bos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// The bitmap is recycled whether or not the write succeeded, so callers must not
				// use it afterwards; when creatFile returns null it is not recycled and an empty
				// path is returned.
				bitmap.recycle();
			}
		}
		// The path is returned even when writing threw, since the exceptions are only printed.
		return filepath;
	}

	/**
	 * 自定义路径和文件名Bitmap
	 * 
	 * @param bitmap
	 * @param dirPath
	 * @param fileName
	 * @return
	 */
	public static String saveMyBitmap(Bitmap bitmap, String dirPath,
			String fileName) {
		String filepath = "";
		File f = creatFile(dirPath, fileName);

		if (f != null) {
			filepath = f.getPath();
			File file = new File(filepath);
			FileOutputStream fOut = null;
			try {
				fOut = new FileOutputStream(file);
				BufferedOutputStream bos = new BufferedOutputStream(fOut);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				bos.flush();
				bos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				bitmap.recycle();
			}
		}
		return filepath;
	}

	public static void copyFile(String strOldFilePath, String name) {
		try {
			// 根据路径读取文件
			File file = new File(strOldFilePath);
			// name is the target folder; the copy keeps the source file's name. If the folder
			// cannot be made, mediaFile is null, and the exception from using it is caught and
			// logged below.
			File mediaFile = creatFile(name, file.getName());

			// A missing source file does nothing and logs nothing.
			if (file.exists()) {
				InputStream inStream = new FileInputStream(strOldFilePath);
				FileOutputStream fs = null;
				try {
					// 输入流 写到文件outputStream中
					fs = new FileOutputStream(mediaFile.getPath());
					// 每次读取的长度
					int length;
					// 每次最多读取1444个字节 length 表示缓存长度
					byte[] buffer = new byte[1444];
					// 记录文件备份的总字节大小
					int byteSum = 0;
					// 如果文件读不完
					while ((length = inStream.read(buffer)) != -1) {
						// 累加
						byteSum += length;
						System.out.println(byteSum);
						// 将缓存的数据写入outputStream中
						fs.write(buffer, 0, length);
					}
				} finally {
					try {
						inStream.close();
					} catch (IOException e) {
					}
					if (fs != null) {
						fs.close();
					}
				}
				Loger.i(tag, "复制单个文件成功");
			}
		} catch (Exception e) {
			Loger.i(tag, "复制单个文件操作出错");
			e.printStackTrace();
		}
	}

	public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		// 旋转图片 动作
		Matrix matrix = new Matrix();
		// Rotation is about the origin; createBitmap sizes the result to the rotated bounds, so a
		// 90 degree turn of w x h gives h x w.
		matrix.postRotate(angle);
		// 创建新的图片
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}

	/**
	 * 读取图片属性：旋转的角度
	 * 
	 * @param path
	 *            图片绝对路径
	 * @return degree旋转的角度
	 */
	public static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Only the three pure rotation values map to a degree; normal, flipped, transposed or
			// missing orientation and any IOException all give 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/*
	 * 将图片压缩为JPEG，并逐步降低质量直到不超过100kb
	 */
	public static ByteArrayOutputStream compress(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// The first pass uses quality 80; the loop only runs when that result is above 100 KB.
		image.compress(Bitmap.CompressFormat.JPEG, 80, baos);// 以质量80压缩
		int options = 99;
		// Integer division: output stops shrinking at 103423 bytes or fewer, since 103423 / 1024
		// is 100, which is not greater than 100.
		while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩

			// options runs 96, 93, ... down to 0 (99 - 3 * 33), then the loop ends even if the
			// output is still larger than 100 KB.
			if (!(options - 3 >= 0)) {
				break;
			}
			baos.reset();// 重置baos即让下一次的写入覆盖之前的内容
			options -= 3;// 图片质量每次减少3
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 将压缩后的图片保存到baos中
		}
		return baos;
	}

	public static int[] buildWidthAndHight(Context context, String url) {
		return buildWidthAndHight(context, url, false);
	}

	/**
	 * 根据图片的URL判断是否含图片尺寸信息
	 * 
	 * @param url
	 * @return
	 */
	public static boolean isUrlContainsImageSize(String url) {
		// Matches when some hyphen is followed by 2 to 5 letters or digits and then a dot with
		// more text, e.g. "x-abc.jpg"; find() returns true exactly when buildWidthAndHight would
		// take its parsed branch.
		Pattern p = Pattern.compile(".+-([0-9A-Za-z]{2,5})\\..+");
		Log.i(tag, "原图地址为：" + url);
		Matcher m = p.matcher(url);
		if (m.find()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 根据图片的URL获取约束后的图片大小
	 * 
	 * @param context
	 * @param url
	 * @param big
	 * @return
	 */
	public static int[] buildWidthAndHight(Context context, String url,
			boolean big) {

		Pattern p = Pattern.compile(".+-([0-9A-Za-z]{2,5})\\..+");
		int[] widthAndHight = new int[2];
		Log.i(tag, "原图地址为：" + url);
		Matcher m = p.matcher(url);
		if (m.find()) {
			String str = m.group(1);
			Log.i(tag, "截取后的为：" + str);
			// The captured code is read as a base 62 number and rewritten in base 11, whose digit
			// a is then used as the separator between width and height.
			String hightAndWidth = NumberConvert._10_to_any(
					NumberConvert._any_to_10(str, 62), 11);

			if (!StringUtils.isStringNull(hightAndWidth)
					&& hightAndWidth.contains("a")) {
				// String.split drops trailing empty parts, so text such as "360a" yields one
				// element and both defaults of 360 and 480 stay in use.
				String[] arr = hightAndWidth.split("a");
				int width = 360;
				int hight = 480;
				if (arr != null && arr.length == 2) {
					// If a part fails to parse, values already set stay and the rest keep their
					// defaults.
					try {
						if (!StringUtils.isStringNull(arr[0])) {
							width = Integer.parseInt(arr[0]);
						}
						if (!StringUtils.isStringNull(arr[1])) {
							hight = Integer.parseInt(arr[1]);
						}
					} catch (Exception e) {
					}
				}

				Log.i(tag, "原大小--width:" + width + "hight:" + hight);
				if (big) {
					int widthNew = DensityUtils.dip2px(context, 140);
					// Scales both sides so the width becomes widthNew; e.g. width 360, height 480
					// and widthNew 180 give ratio 0.5 and a result of 180x240, larger or smaller
					// than the source.
					float ratio = (float) widthNew / (float) width;
					widthNew = (int) (width * ratio);
					int hightNew = (int) (hight * ratio);
					widthAndHight[0] = widthNew;
					widthAndHight[1] = hightNew;
				} else {
					int widthAndhightMAX = DensityUtils.dip2px(context, 214);
					int widthNew = width;
					int hightNew = hight;
					// Only images whose longer side reaches the limit are shrunk; e.g. with a
					// limit of 428, 856x600 gives ratio 2 and 428x300, while 300x200 is kept as
					// is.
					if (width > hight) {
						float ratio = (float) width / (float) widthAndhightMAX;
						if (ratio >= 1) {
							hightNew = Math.round(hight / ratio);
							widthNew = widthAndhightMAX;
						}
					} else {
						float ratio = (float) hight / (float) widthAndhightMAX;
						if (ratio >= 1) {
							widthNew = Math.round(width / ratio);
							hightNew = widthAndhightMAX;
						}
					}
					widthAndHight[0] = widthNew;
					widthAndHight[1] = hightNew;
					Log.i(tag, "更改后大小--width:" + widthNew + "hight:"
							+ hightNew);
				}
			} else {
				// A matched code that converts to text without the separator gives a fixed
				// 480x320.
				widthAndHight[0] = 480;
				widthAndHight[1] = 320;
			}
		} else {
			// 地址中无尺寸信息时，按是否含"-w"使用默认大小428*241或241*428
			if (url.indexOf("-w") != -1) {
				widthAndHight[0] = 428;
				widthAndHight[1] = 241;
			} else {
				widthAndHight[0] = 241;
				widthAndHight[1] = 428;
			}
		}
		return widthAndHight;
	}

	/**
	 * 根据视频的URL获取宽、高和时长
	 * 
	 * @param url
	 * @return
	 */
	public static int[] getVideoWHL(String url) {
		// Defaults of width 480, height 360 and length 0 are returned unchanged when the URL does
		// not match.
		int[] widthAndHightAndLength = { 480, 360, 0 };
		Log.i(tag, "视频原图地址为：" + url);
		// Greedy groups take the last hyphen that still leaves an underscore before ".mp4", and
		// then the last underscore; e.g. "v-AbC_15.mp4" gives "AbC" and "15".
		Pattern pattern2 = Pattern.compile("^.*\\-(.*)_(.*)\\.mp4$");
		Matcher matcher2 = pattern2.matcher(url);
		if (matcher2.find()) {
			Loger.i(tag, "Found value0: " + matcher2.group(0));
			Loger.i(tag, "Found value1: " + matcher2.group(1));
			String str = matcher2.group(1);
			String hightAndWidth = NumberConvert._10_to_any(
					NumberConvert._any_to_10(str, 62), 11);
			Loger.i(tag, "转换后: " + hightAndWidth);
			if (!StringUtils.isStringNull(hightAndWidth)
					&& hightAndWidth.contains("a")) {
				String[] whh = hightAndWidth.split("a");
				widthAndHightAndLength[0] = StringUtils.toInt(whh[0]);
				// When the converted text ends with the separator, split leaves one element and
				// the default height is kept.
				if (whh.length > 1) {
					widthAndHightAndLength[1] = StringUtils.toInt(whh[1]);
				}
			}
			Loger.i(tag, "Found value2: " + matcher2.group(2));
			String lengthe = matcher2.group(2);
			// The length is taken from the part after the underscore whether or not the size code
			// held a separator.
			widthAndHightAndLength[2] = StringUtils.toInt(lengthe);

		} else {
			Loger.i(tag, "NO MATCH");

		}

		return widthAndHightAndLength;
	}

}
