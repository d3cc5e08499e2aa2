/*
 * Binds the feedback screen's layout through a seven-slot array. The root is at 0 and the included
 * toolbar binding at 1; the contact and content inputs, feedback type, media list and submit view
 * sit at 2 to 6. Only the toolbar is a child binding. After the constructor links and invalidates
 * it, rebinding, pending checks and the lifecycle owner all reach this binding first and then the
 * toolbar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.brivanex.R;

public final class FeedbackBinding extends DataBindingBase {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final ToolbarBinding toolbar;
    public final EditText contactInput;
    public final EditText contentInput;
    public final TextView feedbackType;
    public final RecyclerView mediaList;
    public final TextView submit;
    public long dirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(7);
        // The root (slot 0) includes layout_toolbar into slot 1; the casts in the constructor
        // depend on these slot numbers matching viewsWithIds.
        includes.setIncludes(0, new String[] { "layout_toolbar" }, new int[] { 1 }, new int[] { R.layout.layout_toolbar });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.contact_input, 2);
        viewsWithIds.put(R.id.content_input, 3);
        viewsWithIds.put(R.id.feedback_type, 4);
        viewsWithIds.put(R.id.media_list, 5);
        viewsWithIds.put(R.id.submit, 6);
    }

    public FeedbackBinding(View root) {
        this(root, mapBindings(root, 7, includes, viewsWithIds));
    }

    private FeedbackBinding(View root, Object[] bindings) {
        super(1, root, null);
        this.toolbar = (ToolbarBinding) bindings[1];
        this.contactInput = (EditText) bindings[2];
        this.contentInput = (EditText) bindings[3];
        this.feedbackType = (TextView) bindings[4];
        this.mediaList = (RecyclerView) bindings[5];
        this.submit = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        toolbar.containingBinding = this;
        setRootTag(root);
        // Marked dirty under the same lock the readers take and before requestRebind, so a pending
        // check made before the first pass sees work to do.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // This binding's flag is cleared first; the toolbar then runs its own pending bindings,
        // which the constructor's invalidateAll set up.
        toolbar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The toolbar is asked only when this binding's own flag is 0.
        return toolbar.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
    }
}
