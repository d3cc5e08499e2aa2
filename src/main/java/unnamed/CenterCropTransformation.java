/*
 * Scales a bitmap uniformly until it covers the target size, centres it, and crops the overflow,
 * drawing into a bitmap taken from the pool. All instances are interchangeable: equals accepts any
 * CenterCropTransformation, hashCode is constant, and the disk cache key is one fixed byte string.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CenterCropTransformation extends BitmapTransformationBase {
  public static final byte[] ID_BYTES =
      "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(DigestUpdatable.UTF_8);

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }

  @Override
  public final Bitmap transform(
      BitmapCache pool,
      Bitmap toTransform,
      int outWidth,
      int outHeight) {
    Paint paint = TransformationHelpers.DEFAULT_PAINT;
    // An input already at the exact target size is returned as is, without taking a pool bitmap.
    if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
      return toTransform;
    }
    // scale to fill the target and crop the overflow equally on both sides
    Matrix matrix = new Matrix();
    int widthProduct = toTransform.getWidth() * outHeight;
    int heightProduct = toTransform.getHeight() * outWidth;
    float dx = 0.0F;
    float scale;
    float dy;
    // Comparing cross products avoids division. For 200x100 into 100x100, 20000 > 10000, so the
    // height sets scale to 1.0 and dx is (100 - 200) * 0.5 = -50, trimming 50 pixels from each
    // side.
    if (widthProduct > heightProduct) {
      scale = (float) outHeight / toTransform.getHeight();
      dx = (outWidth - toTransform.getWidth() * scale) * 0.5F;
      dy = 0.0F;
    } else {
      scale = (float) outWidth / toTransform.getWidth();
      dy = (outHeight - toTransform.getHeight() * scale) * 0.5F;
    }
    matrix.setScale(scale, scale);
    matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
    // A source bitmap without a config gets ARGB_8888.
    Bitmap result = pool.acquire(outWidth, outHeight,
        toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
    result.setHasAlpha(toTransform.hasAlpha());
    TransformationHelpers.applyMatrix(toTransform, result, matrix);
    return result;
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof CenterCropTransformation;
  }

  @Override
  public final int hashCode() {
    return -599754482;
  }
}
