/*
 * Decodes images through the platform ImageDecoder, with type choosing the input kind: 0 for
 * ByteBuffer, 1 for InputStream, and any other value for ImageDecoder.Source. For 0 and 1, handles
 * accepts only animated WebP (or animated AVIF on API 31 and up) as judged by the ParserHolder's
 * header parsers, and decode goes through ParserHolder.decodeAnimated. For other types, every
 * source is accepted and decoded into a bitmap wrapped with the BitmapPool. data holds a
 * ParserHolder or a BitmapPool depending on the constructor, and each branch's cast depends on
 * that pairing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoderAdapter implements ImageDecoder2 {
    public final Object data;
    /**
     * Selects the branch in both handles and decode; the no-argument constructor sets 2.
     */
    public final int type;

    public ImageDecoderAdapter() {
        this.type = 2;
        this.data = new BitmapPool(21);
    }

    @Override
    public final boolean handles(Object obj, Options2 options) {
        switch (this.type) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                ParserHolder holder = (ParserHolder) this.data;
                ImageHeaderParser$ImageType bufferType = ImageTypeParser.getTypeFromBuffer(holder.parsers, byteBuffer);
                if (bufferType == ImageHeaderParser$ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && bufferType == ImageHeaderParser$ImageType.ANIMATED_AVIF)) {
                    return true;
                }
                return false;
            case 1:
                InputStream inputStream = (InputStream) obj;
                ParserHolder streamHolder = (ParserHolder) this.data;
                ImageHeaderParser$ImageType streamType = ImageTypeParser.getTypeFromStream(streamHolder.parsers, inputStream, streamHolder.arrayPool);
                if (streamType == ImageHeaderParser$ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && streamType == ImageHeaderParser$ImageType.ANIMATED_AVIF)) {
                    return true;
                }
                return false;
            default:
                ImageDecoder.Source source = (ImageDecoder.Source) obj;
                return true;
        }
    }

    @Override
    public final Poolable decode(Object obj, int i, int i2, Options2 options) throws IOException {
        switch (this.type) {
            case 0:
                return ParserHolder.decodeAnimated(ImageDecoder.createSource((ByteBuffer) obj), i, i2, options);
            case 1:
                // The stream is first turned into a form createSource accepts.
                return ParserHolder.decodeAnimated(ImageDecoder.createSource(StreamUtils.fromStream((InputStream) obj)), i, i2, options);
            default:
                return decodeSource((ImageDecoder.Source) obj, i, i2, options);
        }
    }

    /**
     * DecodeListener receives the requested size and options. The log line fires only when verbose
     * logging is enabled for the tag.
     */
    public DecodedImage decodeSource(ImageDecoder.Source source, int i, int i2, Options2 options) throws IOException {
        Bitmap decodeBitmap = ImageDecoder.decodeBitmap(source, new DecodeListener(i, i2, options));
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            Log.v("BitmapImageDecoder", "Decoded [" + decodeBitmap.getWidth() + "x" + decodeBitmap.getHeight() + "] for [" + i + "x" + i2 + "]");
        }
        return new DecodedImage((BitmapPool) this.data, decodeBitmap);
    }

    /**
     * Meant for types 0 and 1; any other type would cast this holder to BitmapPool in
     * decodeSource.
     */
    public ImageDecoderAdapter(ParserHolder holder, int i) {
        this.type = i;
        this.data = holder;
    }
}
