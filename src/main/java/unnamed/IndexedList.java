/*
 * Pairs an Integer index, which may be null, with an untyped list. Both are fixed when the object
 * is built.
 */
package unnamed;

import java.util.List;

public final class IndexedList {
    public final Integer index;
    public final List entries;

    public IndexedList(Integer num, List list) {
        this.index = num;
        this.entries = list;
    }
}
