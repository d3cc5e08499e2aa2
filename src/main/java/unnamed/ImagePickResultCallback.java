/*
 * Handles the image URIs a picker returns. An empty list is ignored, and a list longer than
 * maxCount shows the fill-hint toast and stops. Otherwise the URIs become local files that go to
 * onPicked, unless the conversion returns null.
 */
package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import com.brivanex.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ImagePickResultCallback implements ActivityResultCallback {
    public final Context context;
    public final int maxCount;
    public final Function1 onPicked;

    public ImagePickResultCallback(int maxCount, Context context, Function1 pickedCallback) {
        this.maxCount = maxCount;
        this.context = context;
        this.onPicked = pickedCallback;
    }

    @Override
    public final void onActivityResult(Object obj) {
        List uris = (List) obj;
        if (!uris.isEmpty()) {
            int i = this.maxCount;
            Context context = this.context;
            // Exactly maxCount passes; with maxCount 3, four URIs trigger the toast.
            if (uris.size() > i) {
                String string = context.getString(R.string.pick_image_fill_hint);
                CoroutineLauncher.showToast(context, string);
                return;
            }
            List files = JsonParser.toLocalFiles(context, uris);
            if (files != null) {
                this.onPicked.invoke(files);
            }
        }
    }
}
