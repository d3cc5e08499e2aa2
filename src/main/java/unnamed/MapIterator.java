/*
 * Walks a flat array of alternating keys and values two slots at a time. Kind 0 yields key-value
 * pairs, kind 1 yields keys, and any other kind yields values.
 */
package unnamed;

public final class MapIterator extends BaseIterator {
    public final int kind;

    public MapIterator(int kind) {
        super();
        this.kind = kind;
    }

    @Override // unnamed.BaseIterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                // index always sits on a key slot; at index 4, entries 4 and 5 form the pair and
                // index becomes 6.
                int keyIndex = this.index;
                this.index = keyIndex + 2;
                Object[] entries = this.array;
                return new Pair2(entries[keyIndex], entries[keyIndex + 1]);
            case 1:
                int keyPosition = this.index;
                this.index = keyPosition + 2;
                return this.array[keyPosition];
            default:
                int valuePosition = this.index;
                this.index = valuePosition + 2;
                return this.array[valuePosition + 1];
        }
    }
}
