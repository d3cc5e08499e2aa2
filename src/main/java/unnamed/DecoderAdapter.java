/*
 * Adapts three decode paths to one decoder interface, chosen by kind. Kinds 0 and 1 hand a
 * ByteBuffer or a ParcelFileDescriptor to the BitmapDownsampler held as source. Any other kind
 * wraps the bitmap of a BitmapSource together with the BitmapCache held as source.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class DecoderAdapter implements ImageDecoder2 {
    public final Object source;

    public final int kind;

    public DecoderAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean canDecode(Object data, Options2 options) {
        switch (this.kind) {
            default:
                return true;
            case 1:
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) data;
                String manufacturer = Build.MANUFACTURER;
                // Only kind 1 can refuse. A HUAWEI or HONOR device, in any letter case, with a
                // descriptor over 536870912 bytes (e.g. 600000000) is refused, as is any build
                // whose fingerprint is exactly "robolectric".
                return (!("HUAWEI".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer)) || descriptor.getStatSize() <= 536870912L) && !"robolectric".equals(Build.FINGERPRINT);
            case 0:
                break;
        }
        return true;
    }

    @Override
    public final Poolable decode(Object data, int width, int height, Options2 options) {
        switch (this.kind) {
            case 0: {
                ByteBuffer buffer = (ByteBuffer) data;
                BitmapDownsampler downsampler = (BitmapDownsampler) this.source;
                return downsampler.decode(new CurveTriple(buffer, downsampler.parsers, downsampler.arrayPool, 17), width, height, options, BitmapDownsampler.EMPTY_CALLBACKS);
            }
            case 1: {
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) data;
                BitmapDownsampler downsampler = (BitmapDownsampler) this.source;
                return downsampler.decode(new CurveTriple(descriptor, downsampler.parsers, downsampler.arrayPool), width, height, options, BitmapDownsampler.EMPTY_CALLBACKS);
            }
        }
        // On this path source must be a BitmapCache and data a BitmapSource, or the casts fail.
        Bitmap bitmap = ((BitmapSource) data).getBitmap();
        return DecodedImage.obtain((BitmapCache) this.source, bitmap);
    }
}
