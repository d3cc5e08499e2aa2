/*
 * Holds typed references to the home page's views and keeps no other state. The static table gives
 * each view id a slot number, and the public constructor has mapBindings fill a slots array from
 * the root. The private constructor then reads each field from its slot. A single dirty flag is
 * set when the binding is built and cleared by executeBindings. No field depends on a variable, so
 * a rebind changes no view and only clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import com.brivanex.R;

public final class ActivityHomeBinding extends DataBindingBase {
    /**
     * Keys are view ids and values are the index into the bindings array that the private
     * constructor reads back. Slot 0, the root, has no entry.
     */
    public static final SparseIntArray viewsWithIds;
    public final ImageView actionButton;
    public final ShapeableImageView backButton;
    public final LinearLayout bottomDockerBar;
    public final ImageView conversionButton;
    public final ImageView icDocker1;
    public final ImageView icDocker2;
    public final ImageView icDocker3;
    public final ImageView icDocker4;
    public final ImageView icDocker5;
    public final ImageView icDocker6;
    public final FrameLayout layoutContainer;
    public final LinearLayout menuButton;
    /** The ad container at the bottom of the page (hidden while a screenshot is taken). */
    public final FrameLayout flAdContainer;
    /** The card that LayoutChangeHandler pads to the width of the page's container. */
    public final View cardView;
    /** The page that a screenshot captures: the root layout. */
    public final ConstraintLayout tvDataSource;
    /**
     * Stays -1 only until the constructor ends: the constructor sets it to 1 and executeBindings
     * sets it to 0. hasPendingBindings reports any nonzero value as pending.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.parameter_settings, 1);
        viewsWithIds.put(R.id.back, 2);
        viewsWithIds.put(R.id.bottom_docker_bar, 3);
        viewsWithIds.put(R.id.conversion, 4);
        viewsWithIds.put(R.id.ic_docker_1, 5);
        viewsWithIds.put(R.id.ic_docker_2, 6);
        viewsWithIds.put(R.id.ic_docker_3, 7);
        viewsWithIds.put(R.id.ic_docker_4, 8);
        viewsWithIds.put(R.id.ic_docker_5, 9);
        viewsWithIds.put(R.id.ic_docker_6, 10);
        viewsWithIds.put(R.id.frame_layout, 11);
        viewsWithIds.put(R.id.menus, 12);
        viewsWithIds.put(R.id.fl_ad_container, 13);
        viewsWithIds.put(R.id.card_view, 14);
    }

    public ActivityHomeBinding(View root) {
        // 15 is the slot count: the root at 0 plus the fourteen ids listed above, which take slots
        // 1 to 14.
        this(root, mapBindings(root, 15, null, viewsWithIds));
    }

    private ActivityHomeBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.actionButton = (ImageView) bindings[1];
        this.backButton = (ShapeableImageView) bindings[2];
        this.bottomDockerBar = (LinearLayout) bindings[3];
        this.conversionButton = (ImageView) bindings[4];
        this.icDocker1 = (ImageView) bindings[5];
        this.icDocker2 = (ImageView) bindings[6];
        this.icDocker3 = (ImageView) bindings[7];
        this.icDocker4 = (ImageView) bindings[8];
        this.icDocker5 = (ImageView) bindings[9];
        this.icDocker6 = (ImageView) bindings[10];
        this.layoutContainer = (FrameLayout) bindings[11];
        this.menuButton = (LinearLayout) bindings[12];
        this.flAdContainer = (FrameLayout) bindings[13];
        this.cardView = (View) bindings[14];
        // tvDataSource is the root itself, slot 0, the same view whose tag is cleared on the next
        // line.
        this.tvDataSource = (ConstraintLayout) bindings[0];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
