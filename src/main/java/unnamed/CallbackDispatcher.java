/*
 * Forwards page-change events in one of two ways chosen by the constructor. Mode 0 keeps a list of
 * PageChangeCallback objects and relays every event to each of them in list order. Mode 1 holds a
 * PagerController and answers page selection and scroll-state changes by calling refresh(false),
 * ignoring scroll offsets. Because callbacks holds either the list or the controller, mode and
 * callbacks must stay in step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class CallbackDispatcher extends PageChangeCallback
{
    /**
     * An ArrayList of PageChangeCallback in mode 0 and a PagerController in mode 1; each method
     * casts it according to mode.
     */
    public final Object callbacks;

    public final int mode;

    public CallbackDispatcher() {
        super();
        this.mode = 0;
        // The list starts empty; the capacity of 3 only sizes the backing array.
        this.callbacks = new ArrayList(3);
    }

    public CallbackDispatcher(final PagerController controller) {
        super();
        this.mode = 1;
        this.callbacks = controller;
    }

    @Override
    public final void onPageSelected(final int n) {
        final int mode = this.mode;
        final Object callbacks = this.callbacks;
        // Any mode other than 0 is treated as the controller case.
        switch (mode) {
            default: {
                ((PagerController)callbacks).refresh(false);
                return;
            }
            case 0: {
                try {
                    final ArrayList list = (ArrayList)callbacks;
                    // The size is read once before the loop, and each callback gets the same page
                    // index in list order. A ConcurrentModificationException raised inside is
                    // rethrown as IllegalStateException with the original as its cause.
                    for (int size = list.size(), i = 0; i < size; ++i) {
                        ((PageChangeCallback)list.get(i)).onPageSelected(n);
                    }
                    return;
                }
                catch (ConcurrentModificationException ex) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(final int position, final float n, final int n2) {
        switch (this.mode) {
            case 0: {
                try {
                    final ArrayList list = (ArrayList)this.callbacks;
                    for (int size = list.size(), i = 0; i < size; ++i) {
                        ((PageChangeCallback)list.get(i)).onPageScrolled(position, n, n2);
                    }
                    return;
                }
                catch (ConcurrentModificationException ex) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
                }
            }
            // In controller mode scroll offsets are dropped, so only selection and scroll-state
            // changes lead to refresh(false).
            default:
                return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(final int n) {
        final int mode = this.mode;
        final Object callbacks = this.callbacks;
        switch (mode) {
            default: {
                ((PagerController)callbacks).refresh(false);
                return;
            }
            case 0: {
                try {
                    final ArrayList list = (ArrayList)callbacks;
                    for (int size = list.size(), i = 0; i < size; ++i) {
                        ((PageChangeCallback)list.get(i)).onPageScrollStateChanged(n);
                    }
                    return;
                }
                catch (ConcurrentModificationException ex) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
                }
            }
        }
    }
}
