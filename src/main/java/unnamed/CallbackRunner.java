/*
 * A Runnable that performs one of several deferred actions chosen by kind, handing the stored int
 * value to the target. Each specialised constructor fixes a kind together with a matching target
 * type, and run casts the target to the type that kind expects. A mismatched pair passed to the
 * general constructor therefore fails with ClassCastException only when run executes.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.datepicker.MaterialCalendar;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunner implements Runnable {

    /**
     * Not final, so it can be changed after construction and before run executes.
     */
    public int value;
    public final int kind;
    public final Object target;

    public CallbackRunner(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        // Kinds 0 to 4 have their own branches; 5 and every other value fall to the default, which
        // casts the target to RecyclerView.
        switch (kind) {
            case 0:
                ((com.google.android.material.slider.b) target).h.w(value, 4);
                return;
            case 1:
                PayResult payResult = (PayResult) target;
                WindSmallWidgetUpdater windSmallWidgetUpdater = (WindSmallWidgetUpdater) payResult.updater;
                // A null updater makes this kind do nothing.
                if (windSmallWidgetUpdater != null) {
                    windSmallWidgetUpdater.update(value);
                    return;
                }
                return;
            case 2:
                ArrayList arrayList = (ArrayList) target;
                int size = arrayList.size();
                // A value of 1 reports success to every listener, anything else a failure.
                if (value != 1) {
                    for (int index = 0; index < size; index++) {
                        ((InitListener) arrayList.get(index)).onFailed();
                    }
                    return;
                }
                for (int index = 0; index < size; index++) {
                    ((InitListener) arrayList.get(index)).onInitialized();
                }
                return;
            case 3:
                ((MaterialCalendar) target).j.l0(value);
                return;
            case 4:
                ((SystemForegroundService) target).e.cancel(value);
                return;
            default:
                ((RecyclerView) target).l0(value);
                return;
        }
    }

    public CallbackRunner(int value, ScrollableList list) {
        this.kind = 5;
        this.value = value;
        this.target = list;
    }

    /**
     * Kind 0 always starts with value -1 unless the public field is changed before run.
     */
    public CallbackRunner(com.google.android.material.slider.b slider) {
        this.kind = 0;
        this.target = slider;
        this.value = -1;
    }

    /**
     * Kind 2 reports success to every listener when value is 1 and failure for any other value.
     */
    public CallbackRunner(List list, int value, Throwable th) {
        this.kind = 2;
        AppContext.checkNotNull(list, "initCallbacks cannot be null");
        // The listeners are copied into a new ArrayList, so later changes to the caller's list
        // don't change who is notified.
        this.target = new ArrayList(list);
        this.value = value;
    }
}
