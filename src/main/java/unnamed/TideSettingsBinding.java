/*
 * Binding for the tide settings screen. Its id table covers 26 views: four option groups (old_lat,
 * msl, lat, mllw), each with a wrapper, title, subtitle, description and check, plus content,
 * scroll, container, expand, expand_icon and desc. Unlike the other bindings here, its constructor
 * only forwards to DataBindingBase; it maps no child views and runs no binding pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.brivanex.R;

/**
 * DataBindingBase implementation
 */
public final class TideSettingsBinding extends DataBindingBase {
    /**
     * Id-to-slot table numbered 1 to 26 in declaration order.
     */
    public static final SparseIntArray viewIdToResource;

    static {
        SparseIntArray sV = new SparseIntArray();
        viewIdToResource = sV;
        sV.put(R.id.content, 1);
        sV.put(R.id.scroll, 2);
        sV.put(R.id.container, 3);
        sV.put(R.id.old_lat_wrapper, 4);
        sV.put(R.id.old_lat_title, 5);
        sV.put(R.id.old_lat_sub_title, 6);
        sV.put(R.id.old_lat_desc, 7);
        sV.put(R.id.old_lat_check, 8);
        sV.put(R.id.msl_wrapper, 9);
        sV.put(R.id.msl_title, 10);
        sV.put(R.id.msl_sub_title, 11);
        sV.put(R.id.msl_desc, 12);
        sV.put(R.id.msl_check, 13);
        sV.put(R.id.lat_wrapper, 14);
        sV.put(R.id.lat_title, 15);
        sV.put(R.id.lat_sub_title, 16);
        sV.put(R.id.lat_desc, 17);
        sV.put(R.id.lat_check, 18);
        sV.put(R.id.mllw_wrapper, 19);
        sV.put(R.id.mllw_title, 20);
        sV.put(R.id.mllw_sub_title, 21);
        sV.put(R.id.mllw_desc, 22);
        sV.put(R.id.mllw_check, 23);
        sV.put(R.id.expand, 24);
        sV.put(R.id.expand_icon, 25);
        sV.put(R.id.desc, 26);
    }

    /**
     * Guarded by the instance lock. Nothing in this class sets it to a nonzero value.
     */
    public long dirtyFlags;

    @Override
    public void resetDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Arguments pass straight to DataBindingBase, unchanged.
     */
    public TideSettingsBinding(int i, View view, Object o) {
        super(i, view, o);
    }
}
