/*
 * View binding for the splash layout. The constructor collects the FrameLayout root and five named
 * children into an array through the id table, casts each one to its typed field, and runs one
 * initial binding pass. It binds no variables, so dirtyFlags only marks that first pass as
 * pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneria.tide.ui.views.ClipParentLayout;
import com.brivanex.R;

/**
 * DataBindingBase implementation
 */
public final class SplashBinding extends DataBindingBase {

    /**
     * Id-to-slot table for mapChildViews. Slots 1 to 5 hold the named views, and slot 0 holds the
     * root, which has no entry.
     */
    public static final SparseIntArray viewIdToResource;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdToResource = ids;
        ids.put(R.id.splash, 1);
        ids.put(R.id.clip_parent, 2);
        ids.put(R.id.animate, 3);
        ids.put(R.id.inner_logo, 4);
        ids.put(R.id.location, 5);
    }

    public final ConstraintLayout animateLayout;
    public final ClipParentLayout clipParent;
    public final ImageView innerLogo;
    public final ImageView locationView;
    public final ConstraintLayout splashLayout;
    public long dirtyFlags;

    @Override
    public void resetDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    public SplashBinding(View view) {
        // An array size of 6 covers the root in slot 0 plus the five mapped ids; a smaller size
        // would make the slot 5 read go out of bounds.
        this(view, DataBindingBase.mapChildViews(view, 6, null, viewIdToResource));
    }

    private SplashBinding(View view, Object[] viewObjects) {
        super(0, view, null);

        // Slots follow the table, not field order: 3 is animate, 2 is clip_parent, 4 is
        // inner_logo, 5 is location and 1 is splash.
        this.animateLayout = (ConstraintLayout) viewObjects[3];
        this.clipParent = (ClipParentLayout) viewObjects[2];
        this.innerLogo = (ImageView) viewObjects[4];
        this.locationView = (ImageView) viewObjects[5];
        this.splashLayout = (ConstraintLayout) viewObjects[1];

        // -1 marks every bit dirty while the fields are being wired.
        dirtyFlags = -1;

        ((FrameLayout) viewObjects[0]).setTag(null);

        setRootView(view);

        // Set under the same lock that resetDirtyFlags and hasPendingBindings take, so other
        // threads see the pending pass before executePendingBindings runs.
        synchronized (this) {
            dirtyFlags = 1;
        }

        executePendingBindings();
    }
}
