/*
 * Immutable pairing of an int position with a ScopedJob.
 */
package unnamed;

public final class IndexedItem
{
    public final int index;
    public final ScopedJob item;

    public IndexedItem(final int index, final ScopedJob item) {
        this.index = index;
        this.item = item;
    }
}
