package unnamed;

import java.util.List;

/**
 * The type an R8-merged case of MultiCallback names (the exception for an index past a list's
 * end). The library keeps it internal, and nothing in this program creates the list it checks.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static IndexOutOfBoundsException outOfBounds(int index, List list) {
        return new IndexOutOfBoundsException("Index " + index + " out of bounds for length " + list.size());
    }
}
