package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The type R8-merged cases of MultiCallback (the exception for an index past a list's end) and
 * DispatchRunnable kind 6 (a fragment view put into an operation's end state) name. The libraries
 * keep them internal, and nothing in this program creates the list or the operations.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static IndexOutOfBoundsException outOfBounds(int index, List list) {
        return new IndexOutOfBoundsException("Index " + index + " out of bounds for length " + list.size());
    }

    public static void applyState(Object state, View view, ViewGroup container) {
    }
}
