/*
 * Handler whose behavior is selected by kind, with target cast unchecked to the type that kind
 * expects. Kind 2 overrides dispatch so that any message only posts a UiRunnable to the held
 * activity's UI thread. Kind 0 turns button and dismiss messages into calls on the weakly held
 * dialog. Kind 1 applies PagingResult updates to a FishListAdapter, either replacing its items or
 * appending to them, and then tells the list what changed. Any other kind falls through to
 * Handler's default handling.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;

public final class ListUpdateHandler extends Handler {
    // 0: dialog button messages, 1: list updates, 2: runs a task on the activity's UI thread.
    public final int kind;
    public Object target;

    public ListUpdateHandler(Object target, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Uses the current thread's looper with kind 0 and leaves target null.
     */
    public ListUpdateHandler() {
        super();
        this.kind = 0;
    }

    @Override // android.os.Handler
    public void dispatchMessage(Message msg) {
        int i = this.kind;
        // Only kind 2 bypasses handleMessage; the message contents are ignored, and nothing
        // happens when the activity is null.
        if (i != 2) {
            super.dispatchMessage(msg);
            return;
        }
        ActivityHolder activityHolder = (ActivityHolder) this.target;
        Activity activity = activityHolder.activity;
        if (activity != null) {
            activity.runOnUiThread(new UiRunnable(activityHolder, 1));
        }
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        int i = this.kind;
        if (i == 0) {
            // The three DialogInterface button ids (-1, -2, -3) invoke the listener in obj with
            // the dialog from the weak reference and the same id; 1 dismisses the dialog in obj;
            // any other value is dropped.
            switch (msg.what) {
                case -3:
                case -2:
                case -1:
                    ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), msg.what);
                    return;
                case 0:
                default:
                    return;
                case 1:
                    ((DialogInterface) msg.obj).dismiss();
                    return;
            }
        }
        if (i == 1) {
            FishListAdapter fishListAdapter = (FishListAdapter) this.target;
            Lazy emptyHolder = fishListAdapter.emptyHolder;
            super.handleMessage(msg);
            Object obj = msg.obj;
            final PagingResult update = (PagingResult) obj;
            // A what of 0 only checks that the lazily built list is empty; any element there
            // throws.
            if (msg.what == 0) {
                Iterator iterator = ((List) emptyHolder.getValue()).iterator();
                if (iterator.hasNext()) {
                    throw IterationErrors.unexpectedElement(iterator);
                }
            } else {
                List list2 = update.items;
                Iterator iterator = ((List) emptyHolder.getValue()).iterator();
                if (iterator.hasNext()) {
                    throw IterationErrors.unexpectedElement(iterator);
                }
                // Replace clears the items and adds the new ones if there are any, so a null or
                // empty list leaves the adapter empty before the empty state is refreshed.
                if (update.replace) {
                    fishListAdapter.getItems().size();
                    fishListAdapter.getItems().clear();
                    if (list2 != null && !list2.isEmpty()) {
                        fishListAdapter.getItems().addAll(list2);
                    }
                    fishListAdapter.getItems().size();
                    fishListAdapter.refreshEmptyState();
                } else if (list2 != null && !list2.isEmpty()) {
                    // The old count is taken before adding, so the notified range starts there: 5
                    // existing plus 3 new notifies start 5, count 3.
                    int itemCount = fishListAdapter.getItemCount();
                    fishListAdapter.getItems().addAll(list2);
                    WeakReference weakReference = (WeakReference) fishListAdapter.recyclerRef.get();
                    RecyclerView recyclerView = weakReference != null ? (RecyclerView) weakReference.get() : null;
                    // Decorations are invalidated only when the RecyclerView is still reachable
                    // and has some; the assertion throws if this runs during layout or scrolling.
                    if (recyclerView != null && recyclerView.getItemDecorationCount() != 0) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.assertNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout");
                        }
                        recyclerView.invalidateItemDecorations();
                        recyclerView.requestLayout();
                    }
                    fishListAdapter.notifyRangeInserted(itemCount, list2.size());
                }
            }
        } else {
            super.handleMessage(msg);
        }
    }
}
