/*
 * Tracks which entries of a counter array have crossed between zero and a positive count, and
 * reports those crossings once per dirty period. The counts array and the dirty flag are public
 * and are set outside this class. takeChanges compares each count with the state saved last time,
 * fills a shared change array and marks the result computed.
 */
package unnamed;

import java.util.Arrays;

public final class ChangeTracker {
    /**
     * An entry is active when its count is above zero; a count of zero or below is inactive.
     */
    public final long[] counts;
    public boolean computed;
    public boolean dirty;
    /**
     * Holds the active state seen at the last computation; every entry starts false.
     */
    public final boolean[] previousStates;
    /**
     * The same array is overwritten and returned on every computation, so a caller must read it
     * before the next one.
     */
    public final int[] changes;

    public ChangeTracker(int size) {
        long[] initialCounts = new long[size];
        this.counts = initialCounts;
        this.previousStates = new boolean[size];
        this.changes = new int[size];
        Arrays.fill(initialCounts, 0L);
        Arrays.fill(this.previousStates, false);
    }

    // Per entry: 1 = became active, 2 = became inactive, 0 = unchanged
    public final int[] takeChanges() {
        synchronized (this) {
            // Returns null when nothing is dirty or a result was already computed; once computed
            // is set, later calls return null.
            if (!this.dirty || this.computed) {
                return null;
            }
            int length = this.counts.length;
            for (int index = 0; index < length; index++) {
                boolean active = this.counts[index] > 0;
                boolean[] previous = this.previousStates;
                boolean wasActive = previous[index];
                int change = 1;
                // Example: count 3 with previous false gives 1, count 0 with previous true gives
                // 2, and count 5 with previous true gives 0.
                if (active != wasActive) {
                    int[] changeCodes = this.changes;
                    if (!active) {
                        change = 2;
                    }
                    changeCodes[index] = change;
                } else {
                    this.changes[index] = 0;
                }
                // Saving the new state means the next computation reports only later crossings.
                previous[index] = active;
            }
            this.computed = true;
            this.dirty = false;
            return this.changes;
        }
    }
}
