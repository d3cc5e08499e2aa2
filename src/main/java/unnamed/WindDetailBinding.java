/*
 * Binds a layout that spans several root views. mapBindingsFromArray fills a 14-slot array from
 * all roots, and the constructor keeps thirteen slots in fields and clears the tags of slots 0 to
 * 11. It then binds every root before marking the binding dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanex.R;

public final class WindDetailBinding extends DataBindingBase {
    /**
     * Only two ids are mapped, angle to slot 12 and direction to slot 13; the constructor still
     * reads slots 0 to 11 from the same array.
     */
    public static final SparseIntArray VIEW_IDS;
    public final ImageView compassIcon;
    public long mDirtyFlags;
    public final TextView speedText;
    public final TextView windSpeedText;
    public final TextView windLevelText;
    public final TextView beaufortText;
    public final TextView windDirectionText;
    public final TextView windDescText;
    public final TextView windScaleText;
    public final TextView gustSpeedText;
    public final TextView angleText;
    public final ImageView directionIcon;
    public final LinearLayout container;
    public final TextView directionText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.angle, 12);
        sparseIntArray.put(R.id.direction, 13);
    }

    public WindDetailBinding(View[] roots) {
        // The first root serves as the base class's root view, so roots must hold at least one
        // element.
        super(0, roots[0], null);
        this.mDirtyFlags = -1;
        // The slot count 14 covers indexes 0 to 13; the highest, 13, holds directionText.
        Object[] idList = DataBindingBase.mapBindingsFromArray(roots, 14, null, VIEW_IDS);
        TextView textView = (TextView) idList[6];
        this.speedText = textView;
        TextView textView2 = (TextView) idList[4];
        this.windSpeedText = textView2;
        TextView textView3 = (TextView) idList[5];
        TextView textView4 = (TextView) idList[11];
        TextView textView5 = (TextView) idList[8];
        TextView textView6 = (TextView) idList[7];
        TextView textView7 = (TextView) idList[9];
        TextView textView8 = (TextView) idList[10];
        TextView textView9 = (TextView) idList[12];
        this.windLevelText = textView3;
        this.beaufortText = textView4;
        this.windDirectionText = textView5;
        this.windDescText = textView6;
        this.windScaleText = textView7;
        this.gustSpeedText = textView8;
        this.angleText = textView9;
        this.compassIcon = (ImageView) idList[2];
        this.directionIcon = (ImageView) idList[3];
        this.container = (LinearLayout) idList[0];
        this.directionText = (TextView) idList[13];
        ImageView imageView = (ImageView) idList[1];
        // Tags are cleared for slots 0 to 11, while angleText and directionText, in slots 12 and
        // 13, keep theirs.
        this.speedText.setTag(null);
        this.windSpeedText.setTag(null);
        this.windLevelText.setTag(null);
        this.beaufortText.setTag(null);
        this.windDirectionText.setTag(null);
        this.windDescText.setTag(null);
        this.windScaleText.setTag(null);
        this.gustSpeedText.setTag(null);
        this.compassIcon.setTag(null);
        this.directionIcon.setTag(null);
        this.container.setTag(null);
        imageView.setTag(null);
        // All roots are bound, not only roots[0], before markDirty requests the first rebind.
        bindRootViews(roots);
        markDirty();
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending; the constructor leaves the flag at 1.
            long j = this.mDirtyFlags;
            boolean z = true;
            if (j == 0) {
                z = false;
            }
            return z;
        }
    }

    public final void markDirty() {
        synchronized (this) {
            // The flag is set inside the lock, and requestRebind runs after the lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
