/*
 * Builds and edits Android bitmaps for display and sharing: scaling by target size or ratio,
 * clipping to rounded corners, adding a red count badge, stacking a screenshot above a QR image,
 * and rendering text into grey rounded labels. It also saves a bitmap as a JPEG under the app's
 * DCIM/Camera folder and writes GPS position and time into an image's EXIF data. The EXIF path
 * runs coordinates through toGps and then decimalToDMS before the attributes are saved. The badge
 * methods return the drawable's own bitmap when the count is zero, and the rounded-corner helper
 * returns its input if drawing throws.
 */
package com.brivanex.util.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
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
import android.location.Location;
import android.media.ExifInterface;
import android.util.Log;

import com.AppPath;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.brivanex.R;
import com.brivanex.util.FileOperateUtil;
import com.brivanex.util.Global;
import com.brivanex.util.LanguageUtil;
import com.brivanex.util.Loger;
import com.brivanex.util.PaintUtils;
import com.brivanex.util.system.SystemTool;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BitmapUtils {
	/**
	 * Log tag shared by the Log.i and Loger.i calls in this class.
	 */
	static String tag = "BitmapUtils";

	/**
	 * 缩放Bitmap到指定大小
	 * @param bitmap
	 * @param newWidth
	 * @param newHeight
	 * @return
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap,int newWidth,int newHeight){
		// A null input yields null here; the other methods in this class dereference their bitmap
		// arguments without a check.
		if(bitmap==null)
			return null;
		//取得图片大小
		int height = bitmap.getHeight();
		int width = bitmap.getWidth();
		//计算压缩的比率
		float scaleWidth = ((float)newWidth)/width;
		float scaleHeight = ((float)newHeight)/height;
		//获取想要缩放的matrix
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		//获取新的bitmap
		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
	}
	/**
	 * 从本地获取一张图片
	 * @param resId
	 * @param context
	 */
	public Bitmap getBitMap(int resId, Context context){
		BitmapFactory.Options options=new BitmapFactory.Options();
		// RGB_565 is requested for every resource decoded through this method, including the QR
		// image used by getShareBitmap.
		options.inPreferredConfig = Bitmap.Config.RGB_565; 
		options.inPurgeable = true;
		options.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(resId);
		// The finally block closes the raw resource stream whether decoding returns or throws; a
		// failure to close is only printed.
		try {
			return BitmapFactory.decodeStream(is,null,options);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 从本地按比例获取一张图片
	 * @param resId
	 * @param context
	 */
	public Bitmap getRatioBitmap(int resId,float ratioNumber, Context context){
		Bitmap bit=getBitMap(resId, context);
		Matrix matrix = new Matrix();
		matrix.postScale(ratioNumber, ratioNumber); //长和宽放大缩小的比例
		// Filtering is on, so a ratio of 0.5 turns a 200x100 resource into a smoothed 100x50
		// bitmap.
		Bitmap resizeBmp = Bitmap.createBitmap(bit,0,0,bit.getWidth(),bit.getHeight(),matrix,true);
		return resizeBmp;
	}
	/**
	 * 按比例缩小图片
	 *
	 * @param origin
	 *            原图
	 * @param ratio
	 *            比例
	 * @return 新的bitmap
	 */
	public Bitmap getRatioBitmap(Bitmap origin, float ratio) {
		int width = origin.getWidth();
		int height = origin.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(ratio, ratio); // 长和宽放大缩小的比例
		// Both axes share one factor, keeping the aspect ratio; a ratio above 1 enlarges the
		// image.
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix,
				true);
		return newBM;
	}

	/**
	 * 按比例缩小图片
	 *
	 * @param origin
	 *            原图
	 * @param ratio
	 *            比例
	 * @return 新的bitmap
	 */
	public static Bitmap getRatioBitmap(Bitmap origin, float ratio,
										Context context) {
		int width = origin.getWidth();
		int height = origin.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(ratio, ratio); // 长和宽放大缩小的比例
		// Same scaling as the instance overload: a ratio of 2 turns 50x40 into 100x80.
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix,
				true);
		return newBM;
	}
	/**
	 * 根据一张图片获取一个带圆角的bitmap
	 * @param bitmap
	 * @param roundPx
	 * @return
	 */
	public Bitmap toRoundCorner(Bitmap bitmap, int roundPx) { 
	    // ARGB_8888 gives the output an alpha channel, which the transparent corners need.
	    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(),Bitmap.Config.ARGB_8888); 
	    Canvas canvas = new Canvas(output); 

	    final int color = 0xff424242; 
	    final Paint paint = new Paint(); 
	    final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); 
	    final RectF rectF = new RectF(rect); 
	    final float roundPX = roundPx; 
	    paint.setAntiAlias(true); 
	    // Clears the canvas to fully transparent so that only the rounded rectangle drawn next
	    // carries alpha.
	    canvas.drawARGB(0, 0, 0, 0); 
	    paint.setColor(color); 
	    canvas.drawRoundRect(rectF, roundPX, roundPX, paint); 
	    // SRC_IN keeps source pixels only where the mask already has alpha, so the picture
	    // replaces the grey mask inside the rounded rectangle and the corners stay transparent.
	    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); 
	    canvas.drawBitmap(bitmap, rect, rect, paint); 
	    return output; 
	}
	public Bitmap drawableToBitmap(BitmapDrawable bd,int number,Context context) {
		// A count of zero skips the badge and returns the drawable's bitmap itself, not a new
		// bitmap.
		if(number==0){
			return bd.getBitmap();
		}else{
			Paint cirClePaint=PaintUtils.getInstance().makeTextPaint(Color.RED, context.getResources().getDimension(R.dimen.dp_15));
			Paint textPaint=PaintUtils.getInstance().makeTextPaint(Color.WHITE, context.getResources().getDimension(R.dimen.dp_15));
			// The canvas is 20 percent larger on each axis: a 100x100 icon gives a 120x120 canvas,
			// leaving room at the top and right for the badge.
			int w=(int) (1.2f*bd.getBitmap().getWidth());
			int h=(int) (1.2f*bd.getBitmap().getHeight());
			Bitmap mBitmap= Bitmap.createBitmap(w, h , Config.ARGB_4444);//创建和原来等比例的空间
			Canvas cas=new Canvas(mBitmap);
			cas.drawColor(Color.TRANSPARENT);
			Bitmap bmp = bd.getBitmap();
			Rect src = new Rect();//第一个矩形区域
			src.left = 0;
			src.top = 0;
			src.right = bmp.getWidth();
			src.bottom = bmp.getHeight();

			Rect dst = new Rect();//第二个矩形区域
			dst.left = 0;
			// The icon is anchored bottom-left; for the 100x100 example it lands at
			// (0,20)-(100,120).
			dst.top = h - bd.getBitmap().getHeight();
			dst.right = bd.getBitmap().getWidth() ;
			dst.bottom = h;
			cas.drawBitmap(bmp, src, dst, textPaint);
			// The badge oval spans the right 45 percent of the width and the top 40 percent of the
			// height, e.g. x 66 to 120 and y 0 to 48 on a 120x120 canvas.
			RectF rect=new RectF(mBitmap.getWidth()*0.55f,0,mBitmap.getWidth(),mBitmap.getHeight()*0.4f);
			cas.drawOval(rect, cirClePaint);
			String num;
			// Counts above 99 are shown as "99+" to fit inside the oval.
			if(number>99){
				num="99+";
			}else{
				num=number +"";
			}
			Rect rectTxt = PaintUtils.getInstance().getRect(textPaint, num);
			// The baseline sits half the spare height below the oval top plus the text height, and
			// x is centred within the oval width before the 55 percent offset is added.
			float y = (rect.height() - rectTxt.height())/2+rectTxt.height();
			float x=(rect.width() - rectTxt.width())/2;
			cas.drawText(num, x+mBitmap.getWidth()*0.55f, y, textPaint);
			cas.save();
			cas.restore();
			return mBitmap;
		}
	}

	/**
	 * 获取分享的bitmap
	 * @param bd1 所要绘制的图片
	 * @param bd2 二维码图片
	 * @param radio 二维码顶部的纵坐标
	 * @return
	 */
	public static Bitmap getShareBitmap(Bitmap bd1,Bitmap bd2,int radio) {
			// Output has bd1's size, so any part of bd2 drawn below bd1's bottom edge is cut off.
			Paint textPaint=PaintUtils.getInstance().makeTextPaint(Color.WHITE, 12);
			Bitmap mBitmap= Bitmap.createBitmap(bd1.getWidth(), bd1.getHeight() , Config.ARGB_4444);//创建和原来等比例的空间
			Canvas cas=new Canvas(mBitmap);
			cas.drawBitmap(bd1, 0, 0, textPaint);
			int x = 0;
			int y = radio;
			cas.drawBitmap(bd2, x, y, textPaint);
			return mBitmap;
	}

	/**
	 * 获取分享的bitmap
	 * @param bd1 所要绘制的图片
	 * @param top 顶部所需要裁剪掉的高度
	 * @param bottom 底部所需要裁剪掉的高度
	 * @param context
	 * @return
	 */
	public static Bitmap getShareBitmap(Bitmap bd1, int top, int bottom, Context context) {
        // Picks the Chinese or English QR artwork from the device language.
        int shareResId = LanguageUtil.isChina(context) ? R.drawable.qrcode_globaltide_share_cn : R.drawable.qrcode_globaltide_share_en;
		Bitmap bd2 = new BitmapUtils().getBitMap(shareResId, context);
		// Output height is the cropped screenshot plus the QR image: a 1920-high screenshot with
		// top 100, bottom 200 and a 400-high QR image gives 2020.
		int h = bd1.getHeight() + bd2.getHeight() - top - bottom;
		Bitmap mBitmap= Bitmap.createBitmap(bd1.getWidth(),h , Config.ARGB_4444);//创建和原来等比例的空间
		Canvas cas=new Canvas(mBitmap);
		cas.drawColor(0x00ffffff);
		// Paints the background opaque white, replacing the transparent fill from the line above.
		cas.drawARGB(255, 255, 255, 255);
		// Rows top to height minus bottom of bd1 are copied to the top of the output, e.g. rows
		// 100 to 1720 land at 0 to 1620.
		Rect src = new Rect(0, top, bd1.getWidth(), bd1.getHeight() - bottom);
		Rect dst = new Rect(0, 0, bd1.getWidth(), bd1.getHeight() -top - bottom);
		Paint textPaint = PaintUtils.getInstance().makeTextPaint(Color.WHITE, 12);
		cas.drawBitmap(bd1,src, dst, textPaint);
		// The QR image is centred horizontally and placed directly below the cropped screenshot,
		// at y equal to dst's height.
		cas.drawBitmap(bd2, (bd1.getWidth()-bd2.getWidth()) / 2 , dst.height(), textPaint);
		// bd2 was decoded inside this method and is not returned, so recycling it after drawing
		// frees its pixels.
		if(!bd2.isRecycled())
			bd2.recycle();
		return mBitmap;
	}
	
	@SuppressWarnings("deprecation")
	public Bitmap drawableToBitmap2(BitmapDrawable bd,int num,Context context,float radiu) {
		// A count of zero returns the drawable's bitmap unchanged, without rounding its corners.
		if(num==0){
			return bd.getBitmap();
		}else{
			 // Corners are rounded first and the drawable is rebuilt around the result, so the
			 // later drawing uses the rounded bitmap.
			 Bitmap bitmap = GetRoundedCornerBitmap(bd.getBitmap(), radiu);
	           bd=new BitmapDrawable(context.getResources(), bitmap);
			Paint cirClePaint=PaintUtils.getInstance().makeTextPaint(Color.RED, context.getResources().getDimension(R.dimen.dp_15));
			Paint textPaint=PaintUtils.getInstance().makeTextPaint(Color.WHITE, context.getResources().getDimension(R.dimen.dp_15));
			// Only the width grows, by 10 percent: a 100x100 icon gives a 110x100 canvas.
			int w=(int) (1.1f*bd.getBitmap().getWidth());
			int h=(int) (1.0f*bd.getBitmap().getHeight());
			Bitmap mBitmap= Bitmap.createBitmap(w, h , Config.ARGB_4444);//创建和原来等比例的空间
			Canvas cas=new Canvas(mBitmap);
			cas.drawColor(Color.TRANSPARENT);
			Bitmap bmp = bd.getBitmap();
			Rect src = new Rect();//第一个矩形区域
			src.left = 0;
			src.top = 0;
			src.right = bmp.getWidth();
			src.bottom = bmp.getHeight();

			Rect dst = new Rect();//第二个矩形区域
			dst.left = 0;
			// Because h equals the icon height, dst.top is 0 and the icon fills the full canvas
			// height from the left edge.
			dst.top = h - bd.getBitmap().getHeight();
			dst.right = bd.getBitmap().getWidth() ;
			dst.bottom = h;
			cas.drawBitmap(bmp, src, dst, textPaint);
			// The badge oval covers the right half and the top 30 percent, e.g. x 55 to 110 and y
			// 0 to 30 on a 110x100 canvas.
			RectF rect=new RectF(mBitmap.getWidth()*0.5f,0,mBitmap.getWidth(),mBitmap.getHeight()*0.3f);
			cas.drawOval(rect, cirClePaint);
			String numStr;
			if(num>99){
				numStr="99+";
			}else{
				numStr=num +"";
			}
			Rect rectTxt = PaintUtils.getInstance().getRect(textPaint, numStr);
			float y = (rect.height() - rectTxt.height())/2+rectTxt.height();
			float x=(rect.width() - rectTxt.width())/2;
			cas.drawText(numStr, x+mBitmap.getWidth()*0.5f, y, textPaint);
			cas.save();
			cas.restore();
			return mBitmap;
		}
	}
	/**
	 * create a roundedconer bitmap
	 *
	 * @param bitmap
	 * @param maxValue
	 * @return RoundedCornerBitmap
	 */
	public Bitmap GetRoundedCornerBitmap(Bitmap bitmap,float maxValue) {
		try
		{
			// Same mask-then-SRC_IN technique as toRoundCorner, with an opaque black mask and a
			// float radius.
			Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
					bitmap.getHeight(), Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(),
					bitmap.getHeight()));
			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(Color.BLACK);
			canvas.drawRoundRect(rectF, maxValue, maxValue, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(),
					bitmap.getHeight()), rect, paint);
			return output;
		}
		catch (Exception e)
		{
			// On any exception the original bitmap is returned, so callers may receive their input
			// object back instead of a copy.
			return bitmap;
		}
	}

	/**
	 * Converts the point as if it were GPS, measures the shift the converter applies, and
	 * subtracts that shift from the input. Example: if (30.0, 120.0) converts to (29.998,
	 * 120.005), the result is (30.002, 119.995). On any exception the input pair is returned
	 * unchanged.
	 */
	private double[] toGps(double latitude, double longitude) {
		Context context = Global.CONTEXT;
		CoordinateConverter converter  = new CoordinateConverter(context);
// CoordType.GPS 待转换坐标类型
		converter.from(CoordinateConverter.CoordType.GPS);
// sourceLatLng待转换坐标点 DPoint类型
		DPoint desLatLng = new DPoint();
		desLatLng.setLatitude(latitude);
		desLatLng.setLongitude(longitude);
		try {
			converter.coord(desLatLng);
			// 执行转换操作
			DPoint converted = converter.convert();
			// 按转换偏移量反向修正坐标
			return new double[] {
					latitude + (latitude - converted.getLatitude()),
					longitude + (longitude - converted.getLongitude())
			};
		} catch (Exception e ) {
			e.printStackTrace();
		}
		return new double[] {latitude, longitude};
	}


	public static  String  saveExifBitmap(Bitmap bitmap, Context context) {
		Log.i(tag, "bmpW:"+bitmap.getWidth() + "bmpH:"+bitmap.getHeight());
		// The file name is the current time in milliseconds followed by "c.jpg", inside the
		// DCIM/Camera folder under the app root path.
		File f = FileOperateUtil.creatFile(AppPath.getRootPath(context) + "/DCIM/Camera",System.currentTimeMillis()+"c.jpg");
		String newcameraPath = f.getPath();
		FileOutputStream fOut = null;
		boolean saved = false;
		try {
			fOut = new FileOutputStream(f);
			// Closing the buffered stream also closes fOut, so the close in finally runs on a
			// stream that may already be closed.
			BufferedOutputStream bos = new BufferedOutputStream(fOut);
			boolean compressed = bitmap.compress( CompressFormat.JPEG, 100,bos );

			bos.flush();
			bos.close();
			saved = compressed;
			Log.i(tag,"------------------------------------>执行了!!!!!!!!!!!!!!!");
			// The media scan runs once flushing succeeds, even when compress reported false.
			SystemTool.scanPhotos(newcameraPath, context);

		} catch (FileNotFoundException e) {
			Log.i(tag, "生成图片错误0");
			e.printStackTrace();
		} catch (Exception e ) {
			Log.i(tag, "生成图片错误1");
			e.printStackTrace();
		} finally {
			// Closes the file stream on the exception paths, where bos.close was never reached.
			if (fOut != null) {
				try {
					fOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		Log.i(tag, "newcameraPath："+newcameraPath);
		// The path is returned only when writing succeeded; otherwise null is returned.
		return saved ? newcameraPath : null;
	}

	// -------------添加经纬度------------
	public String decimalToDMS(double decimalDegree) {
		// Example: 10.375 gives degree "10", minutes 22.5, min 22 and sec 30000, producing
		// "10/1,22/1,30000/1000".
		String degree = String.valueOf((int) decimalDegree); // Whole number portion gives degrees.
		double minutes = decimalDegree % 1 * 60; // multiply the decimal part by 60 to get minutes
		double fraction = minutes % 1;
		int min = (int) minutes;
		// Minutes and seconds are made positive, while the degree part keeps its sign; callers
		// here pass absolute values.
		String minute = String.valueOf((min >=0?min:min*(-1)));
		// Seconds are multiplied by 1000 and truncated, matching the /1000 denominator, so
		// precision stops at milliseconds of arc.
		int sec = (int) (fraction * 60 * 1000); // seconds scaled by 1000
		String second = String.valueOf(sec >=0?sec:sec*(-1));
		return degree+"/1,"+minute+"/1,"+second+"/1000";
	}
	
	/**
	 *添加GPS到图片
	 */
	public void setPictureExif(File imageFile,double latitude, double longitude) {
		// latitude   lat     纬度
		// longitude  lon     经度
		double gpslatlon [] = toGps(latitude, longitude)	;//转换成gps
		// From here on the corrected coordinates replace the arguments for both the position and
		// its N/S and E/W references.
		latitude = gpslatlon[0];
		longitude = gpslatlon[1];
		try 
		{		
			// The EXIF interface is opened on the canonical path; an IOException here or on save
			// is printed and the file is left as it was.
			ExifInterface exif = new ExifInterface(imageFile.getCanonicalPath());


			double alat = Math.abs(latitude);
			String dms = Location.convert(alat, Location.FORMAT_SECONDS);// Re-format latitude from decimal to DMS (degree minute second) format
			
				         		 
			 String  latitude1 = exif
						.getAttribute(ExifInterface.TAG_GPS_LATITUDE);//TAG_GPS_LATITUDE="GPSLatitude"
			 String  longitude1 = exif
						.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);//TAG_GPS_LONGITUDE="GPSLongitude"
			
			 
			// Position is written only when neither coordinate tag exists, so an existing location
			// in the image is not overwritten.
			if ((latitude1 == null) && (longitude1 == null)) { // No location stored in exif metadata yet
	
				exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE,
						 decimalToDMS(alat));
				
				// Only strictly positive values get N or E, so a latitude of zero is labelled S
				// and a longitude of zero W.
				exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF,
						latitude > 0 ? "N" : "S");
				exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE,
						decimalToDMS(Math.abs(longitude)
							));
				exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF,
						longitude > 0 ? "E" : "W");
			}

			Date time = new Date();
			Calendar cal = Calendar.getInstance();
			// The GPS time fields are zero-padded, so 09:05:03 GMT becomes "09:05:03".
			cal.setTimeZone(TimeZone.getTimeZone("GMT"));
			cal.setTime(time);
			String timeStr = String.format(Locale.US, "%02d:%02d:%02d",
					cal.get(Calendar.HOUR_OF_DAY),
					cal.get(Calendar.MINUTE),
					cal.get(Calendar.SECOND));
			Loger.i(tag, "原始："+timeStr);
			// The GPS date stamp is formatted in GMT to match the GMT time stamp.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd");
			sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
			// sdf2 keeps the device's default time zone, so TAG_DATETIME holds local time while
			// the GPS fields hold GMT.
			SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
			String dateStr = sdf.format(time);
			exif.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, timeStr);//TAG_GPS_TIMESTAMP="GPSTimeStamp"
			exif.setAttribute(ExifInterface.TAG_GPS_DATESTAMP, dateStr);//TAG_GPS_DATESTAMP="GPSDateStamp"
			exif.setAttribute(ExifInterface.TAG_DATETIME,
					sdf2.format(time));
			Loger.i(tag, "dateStr:"+dateStr+"timeStr:"+timeStr+"----&&&&&&&3"+sdf2.format(time));

			// Nothing is written to the file until this call.
			exif.saveAttributes();// Saving exif data in the image
						     
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses the "D/1,M/1,S/1000" rational form that decimalToDMS produces: "10/1,22/1,30000/1000"
	 * gives 10 + 22/60 + 30/3600 = 10.375. Fewer than three comma parts, or a part without a
	 * slash, throws an index exception.
	 */
	private static double convertToDegree(String stringDMS){
		Double result = (double) 0;
		String[] DMS = stringDMS.split(",", 3);

		String[] stringD = DMS[0].split("/", 2);
		Double D0 = new Double(stringD[0]);
		Double D1 = new Double(stringD[1]);
		Double FloatD = D0/D1;

		String[] stringM = DMS[1].split("/", 2);
		Double M0 = new Double(stringM[0]);
		Double M1 = new Double(stringM[1]);
		Double FloatM = M0/M1;

		String[] stringS = DMS[2].split("/", 2);
		Double S0 = new Double(stringS[0]);
		Double S1 = new Double(stringS[1]);
		Double FloatS = S0/S1;

		result = new Double(FloatD + (FloatM/60) + (FloatS/3600));

		return result;
	};










	public static Bitmap getNameBitmap(String name, float size) {
		// Concatenation turns a null name into the text "null" instead of throwing.
		String draw=""+name;
		Paint textPaint=new Paint();
		textPaint.setColor(Color.BLACK);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(size);
		Rect bounds= new Rect();
		textPaint.getTextBounds(draw, 0, draw.length(), bounds);
		int width=(int)( textPaint.measureText(draw));
		int height=bounds.height();
		// The bitmap is 10 pixels wider and taller than the text, but the background rectangle is
		// 20 larger, so its right and bottom corners fall outside the bitmap and are cut off.
		Bitmap mBitmap= Bitmap.createBitmap(width+10, height+10 , Config.ARGB_4444);//创建和原来等比例的空间
		Canvas cas=new Canvas(mBitmap);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);//设置填充效果
		paint.setColor(Color.LTGRAY);//设置颜色
		paint.setAntiAlias(true);//去锯齿
		RectF fRect = new RectF(0,0,width+20, height+20);
		cas.drawRoundRect(fRect, 15, 15, paint);//第二个参数是x半径，第三个参数是y半径
		// Baseline height minus bounds.bottom plus 10 puts the glyph top at y 10 and the glyph
		// bottom at the bitmap's bottom edge, giving 10 pixels of top padding and none below.
		cas.drawText(draw, bounds.left+10, height-bounds.bottom+10, textPaint);
		return mBitmap;
	}





	public static Bitmap getMapNameBitmap(String name, float size) {
		String draw=""+name;
		Paint textPaint=new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(size);
		Rect bounds= new Rect();
		textPaint.getTextBounds(draw, 0, draw.length(), bounds);
		// The 20 extra pixels of width leave roughly 10 on each side of the text, since drawing
		// starts at bounds.left plus 10.
		int width=(int)( textPaint.measureText(draw))+20;
		int height=bounds.height();
		Bitmap mBitmap= Bitmap.createBitmap(width, height+20 , Config.ARGB_4444);//创建和原来等比例的空间
		Canvas cas=new Canvas(mBitmap);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);//设置填充效果
		paint.setColor(Color.GRAY);//设置颜色
		paint.setAntiAlias(true);//去锯齿
		RectF fRect = new RectF(0,0,width, height+20);
		cas.drawRoundRect(fRect, 15, 15, paint);//第二个参数是x半径，第三个参数是y半径
		// With a bitmap height of text height plus 20, the glyphs span y 10 to height plus 10,
		// leaving 10 pixels above and below inside a background whose four rounded corners all
		// fit.
		cas.drawText(draw, bounds.left+10, height-bounds.bottom+10, textPaint);
		return mBitmap;
	}



}
