/*
 * Holds the shared DEFAULT and EMPTY pools, each with its own entry vector backed by an array of
 * 16 SlotEntry.
 */
package unnamed;

public final class SlotPool {
    public static final SlotPool DEFAULT = new SlotPool();
    public static final SlotPool EMPTY = new SlotPool();
    public final ArrayVector entries = new ArrayVector(new SlotEntry[16]);
}
