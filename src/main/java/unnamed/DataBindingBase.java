package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the app's data-binding classes, over the real {@link ViewDataBinding}. It takes the
 * call forms that the bindings use: the constructor (field count, root, component), view mapping
 * with four arguments and no component, and the root-tag and dirty-flag helpers under their names.
 */
public abstract class DataBindingBase extends ViewDataBinding {

    /** Child bindings or views a subclass keeps alive with it; released with the binding. */
    public final List<Object> items = new ArrayList<>();

    /** The binding that includes this one, if any. */
    public ViewDataBinding parentBinding;
    public ViewDataBinding containingBinding;

    /** The root view of the bound layout, as the mapper reads it. */
    public final View rootView;

    protected DataBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = root;
    }

    /** Walks the view tree from {@code root}: slot 0 is the tagged root, the others follow {@code viewsWithIds}. */
    public static Object[] mapBindings(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, numBindings, (IncludedLayouts) includes, viewsWithIds);
    }

    /** The same over several roots (a layout whose root is a merge). */
    public static Object[] mapBindings(View[] roots, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, roots, numBindings, (IncludedLayouts) includes, viewsWithIds);
    }

    public static Object[] mapChildViews(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        return mapBindings(root, numBindings, includes, viewsWithIds);
    }

    public static Object[] collectViews(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        return mapBindings(root, numBindings, includes, viewsWithIds);
    }

    public static Object[] mapBindingsArray(View[] roots, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        return mapBindings(roots, numBindings, includes, viewsWithIds);
    }

    public static Object[] mapBindingsFromArray(View[] roots, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        return mapBindings(roots, numBindings, includes, viewsWithIds);
    }

    public static Object[] mapBindingsFromRoots(View[] roots, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        return mapBindings(roots, numBindings, includes, viewsWithIds);
    }

    /** Tags the root with this binding, so that DataBindingUtil.getBinding finds it. */
    public void setRootView(View root) {
        setRootTag(root);
    }

    public void setRootViews(View[] roots) {
        setRootTag(roots);
    }

    /** Public here, so that the app's mappers can tag the roots of the bindings they build. */
    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }

    @Override
    public void setRootTag(View[] roots) {
        super.setRootTag(roots);
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    public void bindRootView(View root) {
        setRootTag(root);
    }

    public void bindRoot(View root) {
        setRootTag(root);
    }

    public void attachRoot(View root) {
        setRootTag(root);
    }

    public void bindRootViews(View[] roots) {
        setRootTag(roots);
    }

    /** Schedules a rebind of this binding on the next frame. */
    public void markDirty() {
        requestRebind();
    }

    public void markAllDirty() {
        invalidateAll();
    }

    public void scheduleRebind() {
        requestRebind();
    }

    public void invalidateBindings() {
        requestRebind();
    }

    public void runPendingBindings() {
        executePendingBindings();
    }

    public void resetDirtyFlags() {
    }

    public void clearDirtyFlags() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        resetDirtyFlags();
        clearDirtyFlags();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
