package unnamed;

import java.util.Iterator;

/**
 * Error for a loop over a list that is expected to stay empty (ListUpdateHandler's listener list):
 * names the element that was found.
 */
public final class IterationErrors {
    private IterationErrors() {
    }

    public static IllegalStateException unexpectedElement(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
