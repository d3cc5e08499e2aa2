/*
 * Binding for a layout with an included toolbar layout and a WebView, mapped into three slots:
 * root at 0, toolbar at 1 and WebView at 2. Invalidation, pending checks, execution and the
 * lifecycle owner are all forwarded to the toolbar binding. The constructor links the toolbar back
 * to this binding before marking it dirty and executing.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class ToolbarWebViewBinding extends DataBindingBase {
  public static final IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_ID_MAP;

  static {
    // Three slots in all; the include declared on root slot 0 puts layout_toolbar in slot 1.
    INCLUDES = new IncludedLayouts(3);
    INCLUDES.setIncludes(0, 
            new String[] {"layout_toolbar"},
                new int[] {1},
                new int[] {R.layout.layout_toolbar});
    VIEW_ID_MAP = new SparseIntArray();
    // The WebView fills slot 2.
    VIEW_ID_MAP.put(R.id.webview, 2);
  }

  public long dirtyFlags;

  public final ToolbarBinding toolbarBinding;

  public final WebView webView;

  public ToolbarWebViewBinding(View root) {
    super(1, root, 
            null);
    final Object[] bindings = mapBindings(root, 3, INCLUDES, VIEW_ID_MAP);
    this.toolbarBinding = (ToolbarBinding) bindings[1];

    this.webView = (WebView) bindings[2];


    this.dirtyFlags = -1L;

    ((ConstraintLayout) bindings[0]).setTag(null);

    if (toolbarBinding != null) {
      toolbarBinding.containingBinding = this;
    }

    setRootTag(root);

    synchronized(this) {
      dirtyFlags = 0x2L;
    }

    // The toolbar is invalidated first, so its bindings are pending when executeBindings runs
    // them.
    toolbarBinding.invalidateBindings();
    executePendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }

    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
    // Executing this binding also flushes the toolbar's pending bindings.
    toolbarBinding.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }

    // Pending work in the toolbar counts as pending here, even when this binding's own flag is 0.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);

    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }
}
