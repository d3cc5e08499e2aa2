/*
 * Static helpers for a hash table whose slot metadata is packed eight bytes per long: rewriting
 * those bytes group by group, finding a byte equal to 128, and converting between capacities and
 * growth limits.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public abstract class HashControlBytes {
    public static final long[] sentinelControlBytes = {-9187201950435737345L, -1L};

    static {
        new MutableHashTable(0);
    }

    public static final void convertDeletedToEmpty(long[] metadata, int capacity) {
        // Rounds the slot count up to whole eight-byte groups, so capacity 7 gives 1 group and 15
        // gives 2.
        int groupCount = ((capacity + 7) & (-8)) >> 3;
        // Per byte: special slots (high bit set) become empty, full slots become deleted.
        for (int group = 0; group < groupCount; group++) {
            long highBits = metadata[group] & 0x8080808080808080L;
            metadata[group] = 0xfefefefefefefefeL & (~highBits + (highBits >>> 7));
        }
        int lastIndex = ArraysKt.getLastIndex(metadata);
        int beforeLast = lastIndex - 1;
        // Keeps the low seven bytes of this word and sets its top byte to all ones; the last word
        // then repeats the first word.
        metadata[beforeLast] = (metadata[beforeLast] & 72057594037927935L) | (-72057594037927936L);
        metadata[lastIndex] = metadata[0];
    }

    public static final int findFirstMatchingByte(long[] metadata, int start, int end) {
        while (start < end) {
            // Slot 9, for example, reads word 1 shifted right by 8 bits; the method returns -1
            // when no byte in the range matches or start is not below end.
            if (((metadata[start >> 3] >> ((start & 7) << 3)) & 255) == 128) {
                return start;
            }
            start++;
        }
        return -1;
    }

    public static final int capacityToGrowth(int i) {
        // Example: 15 allows 15 - 1 = 14 entries, while 7 is special-cased to 6.
        return i == 7 ? 6 : i - (i / 8);
    }

    public static final int nextCapacity(int i) {
        return i == 0 ? 6 : (i * 2) + 1;
    }

    public static final int highestBitMask(int i) {
        return i > 0 ? -1 >>> Integer.numberOfLeadingZeros(i) : 0;
    }

    public static final int growthToCapacity(int i) {
        return i == 7 ? 8 : i + ((i - 1) / 7);
    }
}
