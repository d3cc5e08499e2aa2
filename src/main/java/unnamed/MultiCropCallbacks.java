/*
 * Passes image-view and crop events to a multi-image crop activity. Rotation and progress events
 * write formatted text into the activity's label views when those views exist. Load completion
 * animates M's alpha to 1 over 300 ms, makes Y non-clickable and sets K to false. Each successful
 * crop records its output path on the current item and advances the index. After the last item the
 * activity finishes and returns the whole list; before that, y is called. Load and crop errors go
 * to A, and the activity then finishes with the close animation.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.brivanex.R;
import com.yalantis.ucrop.PictureMultiCuttingActivity;

import java.util.ArrayList;
import java.util.Locale;

public final class MultiCropCallbacks implements ImageTransformListener, CropResultCallback {

    public MultiCropCallbacks(PictureMultiCuttingActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 視圖旋轉回調。更新視圖的旋轉角度。
     */
    @Override
    public void onRotate(float angle) {
        PictureMultiCuttingActivity activity = this.activity;
        TextView view = activity.W;
        if (view != null) {
            // One decimal and a degree sign in the default locale; for example, 12.34 shows as
            // 12.3°.
            view.setText (String.format (Locale.getDefault(), "%.1f\u00b0", angle));
        }
    }

    /**
     * 視圖加載完成回調。
     */
    @Override
    public void onLoadComplete() {
        PictureMultiCuttingActivity   activity = this.activity;
        activity.M.animate().alpha (1.0F).setDuration(300L).setInterpolator(new AccelerateInterpolator());
        activity.Y.setClickable(false);
        activity.K = false;
        activity.t().b();
    }

    /**
     * 裁切完成回調。
     */
    @Override
    public void onImageCropped(Uri resultUri,
                               int offsetX,
                               int offsetY,
                               int imageWidth,
                               int imageHeight) {
        PictureMultiCuttingActivity activity = this.activity;
        activity.N.getTargetAspectRatio();
        ArrayList<CutItem> list = activity.b0;
        try {
            // An out-of-range e0 makes list.get throw. The catch below only prints the stack
            // trace, so the activity stays open.
            CutItem currentImage = list.get(activity.e0);
            String cutPath = resultUri.getPath ();

            currentImage.getClass();
            currentImage.cutPath = cutPath;
            currentImage.cropped = true;
            activity.e0 += 1;
            // After the last item (for example, e0 reaching 3 in a three-item list), the full list
            // is returned with RESULT_OK under the OutputUriList key.
            if (activity.e0 >= list.size()) {
                // 所有圖片處理完成
                Intent data = new Intent().putExtra ("com.yalantis.ucrop.OutputUriList", list);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                // An enter animation of 0 means none, so only the close animation plays.
                activity.overridePendingTransition(0, R.anim.ucrop_close);
                return;
            }
            // At this point e0 already points at the next item.
            activity.y();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCropError(Exception exception) {
        PictureMultiCuttingActivity activity = this.activity;
        activity.A(exception);
        activity.finish();
        activity.overridePendingTransition(0, R.anim.ucrop_close);
    }

    @Override
    public void updateProgress(float progress) {
        PictureMultiCuttingActivity activity = this.activity;
        TextView view = activity.X;
        if (view != null) {
            // progress is a fraction and the cast truncates: 0.456 shows as 45%.
            view.setText (String.format (Locale.getDefault(), "%d%%", (int)(progress * 100f)));
        }
    }

    @Override
    public void onLoadError(Throwable throwable) {
        PictureMultiCuttingActivity activity = this.activity;
        activity.A (throwable);
        activity.finish();
        activity.overridePendingTransition (0, R.anim.ucrop_close);
    }

    public final PictureMultiCuttingActivity activity;
}
