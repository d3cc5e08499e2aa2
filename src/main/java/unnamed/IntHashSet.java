/*
 * Open-addressing set of ints that keeps one control byte per slot, packed eight to a long, beside
 * a parallel int key array. Each hash is split into hash1, which picks where probing starts, and a
 * 7-bit tag stored in the slot's control byte. Groups of eight control bytes are tested at once
 * with word arithmetic. Control 128 marks an empty slot, 254 a deleted one, 255 the sentinel at
 * index capacity, and values below 128 a full slot. When growthLeft runs out, add either rehashes
 * in place or grows through allocate.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class IntHashSet extends BaseHashSet {
    /**
     * Filling an empty slot lowers this, reusing a deleted slot does not, and removeAt never
     * raises it.
     */
    public int growthLeft;

    /**
     * Starts on the shared sentinel arrays, which allocate then replaces; a negative request is
     * rejected through Logger3.fail before anything is allocated.
     */
    public IntHashSet(int initialCapacity) {
        this.controlBytes = HashControlBytes.sentinelControlBytes;
        this.keys = EmptyHashMetadata.emptyKeys;
        if (initialCapacity < 0) {
            Logger3.fail("Capacity must be a positive value.");
            throw null;
        }
        allocate(HashControlBytes.growthToCapacity(initialCapacity));
    }

    /**
     * Returns true only for a new element; a present one is rewritten in its own slot, size is
     * unchanged, and the result is false.
     */
    public final boolean add(int element) {
        int previousSize = this.size;
        int hashValue = Integer.hashCode(element) * -862048943;
        int mixedHash = hashValue ^ hashValue << 16;
        // hash1 is the upper 25 bits of the mixed hash; hash2 keeps the low 7 bits, so a tag is
        // always below 128 and never collides with the empty, deleted or sentinel values.
        int hash1 = mixedHash >>> 7;
        int hash2 = mixedHash & 0x7f;
        int mask = this.capacityMask;
        int probeIndex = hash1 & mask;
        int probeOffset = 0;
        while (true) {
            long[] controlBytes = this.controlBytes;
            int wordIndex = probeIndex >> 3;
            int bitShift = (probeIndex & 7) << 3;
            long lowBits = controlBytes[wordIndex] >>> bitShift;
            // Reads eight control bytes from an unaligned probeIndex by splicing in the next word;
            // the sign mask is zero when bitShift is 0, because a Java shift by 64 leaves the
            // value unshifted and would corrupt the group.
            long group = -(long) bitShift >> 63 & controlBytes[wordIndex + 1] << 64 - bitShift | lowBits;
            long tag = hash2;
            // Multiplying by 0x0101010101010101 copies the tag into all eight bytes, so a byte
            // here is zero where the control byte equals the tag.
            long matches = group ^ tag * 72340172838076673L;
            // Sets the high bit of candidate bytes; a stray hit is possible, so each candidate is
            // confirmed against keys.
            long bitMask = matches - 72340172838076673L & ~matches & 0x8080808080808080L;
            while (true) {
                int index;
                if (bitMask != 0L) {
                    // Trailing zeros divided by 8 give the byte position, e.g. 23 gives byte 2,
                    // which is slot probeIndex + 2 wrapped by mask.
                    index = (Long.numberOfTrailingZeros(bitMask) >> 3) + probeIndex & mask;
                    if (this.keys[index] != element) {
                        bitMask &= bitMask - 1L;
                        continue;
                    }
                } else {
                    // no empty slot in this group: keep probing
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        // Offsets grow by 8 each round, so starts move 8, then 16, then 24 slots
                        // past the previous one.
                        probeOffset += 8;
                        probeIndex = probeIndex + probeOffset & mask;
                        break;
                    }
                    // An empty byte in the group proves the element is absent; the insert goes to
                    // the first empty or deleted slot on hash1's path.
                    index = findEmptySlot(hash1);
                    // Room is needed only when no growth is left and the chosen slot is not
                    // deleted, since reusing a deleted slot costs no growth.
                    if (this.growthLeft == 0 && (this.controlBytes[index >> 3] >> ((index & 7) << 3) & 0xffL) != 254L) {
                        // Taken when capacity exceeds 8 and size*32 is at most capacity*25, e.g.
                        // capacity 31 with size 24 gives 768 ≤ 775. The sign-bit xor makes
                        // Long.compare compare unsigned.
                        if (this.capacityMask > 8 && Long.compare(UnsignedLongs.times(this.size, 32L) ^ 0x8000000000000000L,
                                UnsignedLongs.times(this.capacityMask, 25L) ^ 0x8000000000000000L) <= 0) {
                            // rehash in place, reclaiming deleted slots
                            long[] oldControls = this.controlBytes;
                            int oldCapacity = this.capacityMask;
                            int[] oldKeys = this.keys;
                            // From here the loop treats 128 as free space and 254 as a key still
                            // waiting to be placed.
                            HashControlBytes.convertDeletedToEmpty(oldControls, oldCapacity);
                            int slot = 0;
                            int swapSlot = -1;
                            while (slot != oldCapacity) {
                                int slotWord = slot >> 3;
                                long slotControls = oldControls[slotWord];
                                int slotShift = (slot & 7) << 3;
                                long control = slotControls >> slotShift & 0xffL;
                                if (control == 128L) {
                                    swapSlot = slot;
                                    slot++;
                                    continue;
                                }
                                if (control != 254L) {
                                    slot++;
                                    continue;
                                }
                                int keyHash = Integer.hashCode(oldKeys[slot]) * -862048943;
                                int keyMixed = keyHash ^ keyHash << 16;
                                // Both branches give keyMixed >>> 7, the same hash1 that add uses.
                                int keyHash1 = keyHash >>> 7 == 0 ? keyMixed >>> 7 : keyMixed >>> 7;
                                int target = findEmptySlot(keyHash1);
                                int groupStart = keyHash1 & oldCapacity;
                                // If the new slot falls in the same probe group as the current
                                // one, counted from the key's home slot, the key stays and only
                                // its control byte is set to the tag.
                                if ((target - groupStart & oldCapacity) / 8 == (slot - groupStart & oldCapacity) / 8) {
                                    oldControls[slotWord] = oldControls[slotWord] & ~(255L << slotShift) | (long) (keyMixed & 0x7f) << slotShift;
                                    // Refreshes the last word, which copies the first seven
                                    // control bytes for groups that read past the end.
                                    oldControls[ArraysKt.getLastIndex(oldControls)] = oldControls[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    slot++;
                                    continue;
                                }
                                int targetWord = target >> 3;
                                long targetControls = oldControls[targetWord];
                                int targetShift = (target & 7) << 3;
                                // Target is free, so the key moves there and its old slot becomes
                                // the next swap space.
                                if ((targetControls >> targetShift & 0xffL) == 128L) {
                                    oldControls[targetWord] = (long) (keyMixed & 0x7f) << targetShift | targetControls & ~(255L << targetShift);
                                    oldControls[slotWord] = oldControls[slotWord] & ~(255L << slotShift) | 128L << slotShift;
                                    oldKeys[target] = oldKeys[slot];
                                    oldKeys[slot] = 0;
                                    swapSlot = slot;
                                } else {
                                    // Target holds an unplaced key: the two keys are exchanged
                                    // through swapSlot, and the slot is stepped back so the key it
                                    // received is processed too.
                                    oldControls[targetWord] = (long) (keyMixed & 0x7f) << targetShift | targetControls & ~(255L << targetShift);
                                    if (swapSlot == -1) {
                                        swapSlot = HashControlBytes.findAvailableSlot(oldControls, slot + 1, oldCapacity);
                                    }
                                    oldKeys[swapSlot] = oldKeys[target];
                                    oldKeys[target] = oldKeys[slot];
                                    oldKeys[slot] = oldKeys[swapSlot];
                                    slot--;
                                }
                                oldControls[ArraysKt.getLastIndex(oldControls)] = oldControls[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                slot++;
                            }
                            // No deleted marks remain, so growth is recomputed from capacity minus
                            // live entries.
                            this.growthLeft = HashControlBytes.capacityToGrowth(this.capacityMask) - this.size;
                        } else {
                            // grow and reinsert every full slot
                            int newCapacity = HashControlBytes.nextCapacity(this.capacityMask);
                            long[] oldControls = this.controlBytes;
                            int[] oldKeys = this.keys;
                            int oldCapacity = this.capacityMask;
                            // allocate already subtracts the unchanged size from the new
                            // growthLeft, so the reinsertion loop does no growth bookkeeping.
                            allocate(newCapacity);
                            long[] newControls = this.controlBytes;
                            int[] newKeys = this.keys;
                            int newMask = this.capacityMask;
                            for (int i = 0; i < oldCapacity; i++) {
                                // Only full slots, with control below 128, carry keys.
                                if ((oldControls[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                                    int key = oldKeys[i];
                                    int keyHash = Integer.hashCode(key) * -862048943;
                                    int keyMixed = keyHash ^ keyHash << 16;
                                    int target = findEmptySlot(keyMixed >>> 7);
                                    int targetWord = target >> 3;
                                    int targetShift = (target & 7) << 3;
                                    // The same word is also stored at the index for the copy area
                                    // past the sentinel, keeping both copies in step.
                                    newControls[(target - 7 & newMask) + (newMask & 7) >> 3] = newControls[targetWord] = newControls[targetWord] & ~(255L << targetShift)
                                            | (long) (keyMixed & 0x7f) << targetShift;
                                    newKeys[target] = key;
                                }
                            }
                        }
                        // Restructuring invalidates the earlier slot, so it is searched again.
                        index = findEmptySlot(hash1);
                    }
                    this.size++;
                    int growth = this.growthLeft;
                    long[] insertControls = this.controlBytes;
                    int insertWord = index >> 3;
                    long currentControls = insertControls[insertWord];
                    int insertShift = (index & 7) << 3;
                    // E.g. filling a slot marked 128 drops growthLeft from 3 to 2; filling one
                    // marked 254 leaves it at 3.
                    this.growthLeft = growth - ((currentControls >> insertShift & 0xffL) == 128L ? 1 : 0);
                    int currentMask = this.capacityMask;
                    insertControls[(index - 7 & currentMask) + (currentMask & 7) >> 3] = insertControls[insertWord] = currentControls & ~(255L << insertShift) | tag << insertShift;
                }
                this.keys[index] = element;
                return this.size != previousSize;
            }
        }
    }

    /**
     * Resets the control words unless they are the shared sentinel array, rewrites the 255
     * sentinel at byte capacity, and restores full growth.
     */
    public final void clear() {
        this.size = 0;
        long[] controlBytes = this.controlBytes;
        if (controlBytes != HashControlBytes.sentinelControlBytes) {
            ArraysKt.u(controlBytes);
            long[] controls = this.controlBytes;
            int capacity = this.capacityMask;
            int wordIndex = capacity >> 3;
            long word = controls[wordIndex];
            long sentinel = 255L << ((capacity & 7) << 3);
            controls[wordIndex] = word & ~sentinel | sentinel;
        }
        this.growthLeft = HashControlBytes.capacityToGrowth(this.capacityMask) - this.size;
    }

    /**
     * Requires at least one empty or deleted slot to exist, or the loop never ends. The test keeps
     * bytes with the high bit set and the lowest bit clear, which matches 128 and 254 but not 255.
     */
    public final int findEmptySlot(int hash1) {
        int mask = this.capacityMask;
        int index = hash1 & mask;
        int probeIndex = 0;
        while (true) {
            long[] controlBytes = this.controlBytes;
            int wordIndex = index >> 3;
            int bitShift = (index & 7) << 3;
            long lowBits = controlBytes[wordIndex] >>> bitShift;
            long group = controlBytes[wordIndex + 1] << 64 - bitShift & -(long) bitShift >> 63 | lowBits;
            long bitmask = group & ~group << 7 & 0x8080808080808080L;
            if (bitmask != 0L) {
                return index + (Long.numberOfTrailingZeros(bitmask) >> 3) & mask;
            }
            probeIndex += 8;
            index = index + probeIndex & mask;
        }
    }

    /**
     * A nonpositive request gives capacity 0; otherwise capacity is at least 7. The control array
     * holds (capacity + 15 & ~7) / 8 words, e.g. capacity 7 gives 2 words: 7 slots, the sentinel
     * and 8 bytes of copy space. keys is replaced, so callers keep the old arrays to reinsert
     * from.
     */
    public final void allocate(int toAllocate) {
        int capacity;
        if (toAllocate > 0) {
            capacity = Math.max(7, HashControlBytes.highestBitMask(toAllocate));
        } else {
            capacity = 0;
        }
        this.capacityMask = capacity;
        long[] controls;
        if (capacity == 0) {
            controls = HashControlBytes.sentinelControlBytes;
        } else {
            controls = new long[(capacity + 15 & ~7) >> 3];
            ArraysKt.u(controls);
        }
        this.controlBytes = controls;
        int wordIndex = capacity >> 3;
        long word = controls[wordIndex];
        long sentinel = 255L << ((capacity & 7) << 3);
        controls[wordIndex] = word & ~sentinel | sentinel;
        // Uses the current size, so growing keeps existing entries counted.
        this.growthLeft = HashControlBytes.capacityToGrowth(this.capacityMask) - this.size;
        this.keys = new int[capacity];
    }

    /**
     * Expects a full slot and does not check. Marking it 254 rather than empty keeps later keys
     * reachable along probe chains; the key value is left in place.
     */
    public final void removeAt(int index) {
        this.size--;
        long[] controls = this.controlBytes;
        int capacity = this.capacityMask;
        int wordIndex = index >> 3;
        int bitShift = (index & 7) << 3;
        controls[(index - 7 & capacity) + (capacity & 7) >> 3] = controls[wordIndex] = controls[wordIndex] & ~(255L << bitShift) | 254L << bitShift;
    }

    public IntHashSet() {
        this(6);
    }
}
