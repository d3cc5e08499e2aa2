/*
 * Data binding for a wind layout: a ConstraintLayout root holding content, a RadioGroup of four
 * RadioButtons, a WindWaveView chart, and an included layout_empty_wrapper bound as emptyLayout.
 * It has no variables of its own. invalidateAll, executeBindings, hasPendingBindings and
 * setLifecycleOwner each handle this binding first and then pass the same step to emptyLayout, so
 * the include is invalidated, executed, checked and given an owner together with its parent.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneria.tide.ui.views.WindWaveView;
import com.brivanex.R;

public final class WindFragmentBinding extends DataBindingBase {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayoutBinding emptyLayout;
    public long mDirtyFlags;
    public final RadioGroup typeGroup;
    public final WindWaveView chart;
    public final ConstraintLayout content;

    public WindFragmentBinding(View rootView) {
        super(1, rootView, null);
        // Nine binding slots: 0 is the root, 1 is the include, and 2 to 8 are the views mapped by
        // ID in the static block.
        Object[] bindings = mapBindings(rootView, 9, WindFragmentBinding.sIncludes, sViewsWithIds);
        FrameLayoutBinding frameLayoutBinding = (FrameLayoutBinding) bindings[1];
        this.emptyLayout = frameLayoutBinding;
        this.content = (ConstraintLayout) bindings[2];
        RadioButton oceanRadio = (RadioButton) bindings[4];
        RadioButton swell1Radio = (RadioButton) bindings[6];
        RadioButton swell2Radio = (RadioButton) bindings[7];
        this.typeGroup = (RadioGroup) bindings[3];
        WindWaveView windWaveView = (WindWaveView) bindings[8];
        this.chart = windWaveView;
        RadioButton windRadio = (RadioButton) bindings[5];
        this.mDirtyFlags = -1;
        DataBindingBase binding = this.emptyLayout;
        if (binding != null) {
            binding.containingBinding = this;
        }
        View view = (View) bindings[0];
        ((ConstraintLayout) view).setTag(null);
        setRootTag(rootView);
        // The constructor uses the same dirty value as invalidateAll, then invalidates the include
        // and requests a rebind, so both bindings start out pending.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.emptyLayout.invalidateBindings();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidates the include together with this one.
        this.emptyLayout.invalidateBindings();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // This binding's flag is cleared under the lock, and the include's pending bindings run
        // afterwards, outside it.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        emptyLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's flag is checked under the lock first; the include is asked only when this
        // binding is clean.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner encoder) {
        // Passing the owner on keeps the include under the same lifecycle as this binding.
        super.setLifecycleOwner(encoder);
        FrameLayoutBinding frameLayoutBinding = this.emptyLayout;
        frameLayoutBinding.setLifecycleOwner(encoder);
    }

    static {
        IncludedLayouts includes = new IncludedLayouts(9);
        sIncludes = includes;
        // The single include sits under root index 0, and layout_empty_wrapper fills binding slot
        // 1.
        includes.setIncludes(0, new String[]{"layout_empty_wrapper"}, new int[]{1}, new int[]{R.layout.layout_empty_wrapper});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // These entries fill slots 2 to 8 to match the constructor's casts: main becomes content,
        // tabs becomes typeGroup, and wave becomes the chart.
        viewsWithIds.put(R.id.main, 2);
        viewsWithIds.put(R.id.tabs, 3);
        viewsWithIds.put(R.id.ocean, 4);
        viewsWithIds.put(R.id.wind, 5);
        viewsWithIds.put(R.id.swell_1, 6);
        viewsWithIds.put(R.id.swell_2, 7);
        viewsWithIds.put(R.id.wave, 8);
    }
}
