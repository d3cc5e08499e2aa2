/*
 * Declares ways to read an image's type, its orientation and whether it has alpha, each from
 * either a ByteBuffer or an InputStream. Orientation and alpha also take std$Options, and only the
 * alpha methods declare ImageReadException.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser2 {
    int getOrientationFromBuffer(ByteBuffer byteBuffer, std$Options options);

    int getOrientationFromStream(InputStream inputStream, std$Options options);

    boolean hasAlphaFromBuffer(ByteBuffer byteBuffer, std$Options options) throws ImageReadException;

    boolean hasAlphaFromStream(InputStream inputStream, std$Options options) throws ImageReadException;

    ImageHeaderParser$ImageType getTypeFromBuffer(ByteBuffer byteBuffer);

    ImageHeaderParser$ImageType getTypeFromStream(InputStream inputStream);
}
