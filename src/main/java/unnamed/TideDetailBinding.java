/*
 * Data binding for the tide detail screen. mapBindings fills a 15-slot array, the root plus the 14
 * ids in VIEW_IDS, and typed fields are cast out of it. The root is then tagged and the binding
 * marked dirty. One dirty flag, guarded by the instance lock, is set by invalidateAll, cleared by
 * executeBindings and reported by hasPendingBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivanex.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class TideDetailBinding extends DataBindingBase {
    /**
     * Layout ids map to slots 1 to 14, and slot 0 is kept for the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ShapeableImageView shapeImage;
    public final TextView dateView;
    public final ImageView dateLeftArrow;
    public final Layer dateLeftLayer;
    public final ImageView dateRightArrow;
    public final Layer dateRightLayer;
    public final TextView latLngTextView;
    public final ImageView moreButton;
    public final RecyclerView recyclerView;
    public final TextView tideNameView;
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.close, 2);
        VIEW_IDS.put(R.id.title_lat_lng_wrapper, 3);
        VIEW_IDS.put(R.id.titles, 4);
        VIEW_IDS.put(R.id.tide_name, 5);
        VIEW_IDS.put(R.id.lat_lng, 6);
        VIEW_IDS.put(R.id.menus, 7);
        VIEW_IDS.put(R.id.more, 8);
        VIEW_IDS.put(R.id.date, 9);
        VIEW_IDS.put(R.id.date_left_arrow, 10);
        VIEW_IDS.put(R.id.date_right_arrow, 11);
        VIEW_IDS.put(R.id.date_left_layer, 12);
        VIEW_IDS.put(R.id.date_right_layer, 13);
        VIEW_IDS.put(R.id.recyclerview, 14);
    }

    public TideDetailBinding(
            View root) {
        super(0, root, null);
        // The size 15 has to be larger than the highest slot, which is 14. Adding an id means
        // raising it.
        final Object[] bindings = mapBindings(root, 15, null, VIEW_IDS);

        // This field comes from slot 2, the view with id close. That view must be a
        // ShapeableImageView.
        shapeImage = (ShapeableImageView) bindings[2];
        dateView = (TextView) bindings[9];
        dateLeftArrow = (ImageView) bindings[10];
        dateLeftLayer = (Layer) bindings[12];
        dateRightArrow = (ImageView) bindings[11];
        dateRightLayer = (Layer) bindings[13];
        latLngTextView = (TextView) bindings[6];
        // type-checked only, not kept
        LinearLayout menus = (LinearLayout) bindings[7];
        moreButton = (ImageView) bindings[8];
        recyclerView = (RecyclerView) bindings[14];
        tideNameView = (TextView) bindings[5];
        // type-checked only, not kept
        ConstraintLayout titleLatLngWrapper = (ConstraintLayout) bindings[3];
        // These two views are also only cast, so the layout must keep their types even though no
        // field holds them.
        LinearLayout titles = (LinearLayout) bindings[4];
        ConstraintLayout toolbar = (ConstraintLayout) bindings[1];

        // Replaced by 1 before the constructor ends.
        dirtyFlags = -1L;
        // The root must be a ConstraintLayout. Its tag is cleared before setRootTag attaches this
        // binding.
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        {
            synchronized (this) {
                dirtyFlags = 1L;
            }
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // After this, hasPendingBindings reports true.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flag.
            return dirtyFlags != 0L;
        }
    }
}
