package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Callback to be invoked when a bitmap load is completed. */
public interface BitmapLoadCallback {
    /**
     * bitmap may be null even on this success call, so check it before use.
     */
    void onBitmapLoaded(@NonNull final LoadTarget loadTarget, @Nullable Bitmap bitmap);

    void onLoadFailed();
}
