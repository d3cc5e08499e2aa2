/*
 * Turns one Poolable into another and also contributes to a MessageDigest.
 */
package unnamed;

import android.content.Context;

public interface ResourceTransformation extends DigestUpdatable {
    Poolable transform(Context context, Poolable poolable, int i, int i2);
}
