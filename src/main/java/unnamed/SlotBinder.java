/*
 * Collects insets per flag bit and later delivers them to subclass callbacks. mapFlagsToSlots must
 * run before applySlots, because applySlots does nothing while slots is null. applySlots calls
 * onPrimary with slots 0 and 1 combined, using the provider's insets for whichever is empty. It
 * then calls onLeft, onRight and onCenter only for slots that were set.
 */
package unnamed;

public abstract class SlotBinder {
    public final WindowInsetsCompat provider;
    public EdgeInsets[] slots;

    public SlotBinder(WindowInsetsCompat provider) {
        this.provider = provider;
    }

    public SlotBinder() {
        this(new WindowInsetsCompat());
    }

    public abstract WindowInsetsCompat createProvider();

    public abstract void onPrimary(EdgeInsets insets);

    public abstract void onSecondary(EdgeInsets insets);

    public final void applySlots() {
        if (this.slots != null) {
            EdgeInsets second = this.slots[1];
            EdgeInsets secondOrDefault = second == null ? this.provider.impl.getInsets(2) : second;
            EdgeInsets first = this.slots[0];
            onPrimary(EdgeInsets.combine(first == null ? this.provider.impl.getInsets(1) : first, secondOrDefault));
            EdgeInsets leftInsets = this.slots[JsonParser.bitIndex(16)];
            if (leftInsets != null) {
                onLeft(leftInsets);
            }
            EdgeInsets rightInsets = this.slots[JsonParser.bitIndex(32)];
            if (rightInsets != null) {
                onRight(rightInsets);
            }
            EdgeInsets centerInsets = this.slots[JsonParser.bitIndex(64)];
            if (centerInsets != null) {
                onCenter(centerInsets);
            }
        }
    }

    public void mapFlagsToSlots(int flags, EdgeInsets insets) {
        if (this.slots == null) {
            // Created on first use with one entry for each bit from 1 to 512, ten in all.
            this.slots = new EdgeInsets[10];
        }
        // A later call overwrites earlier entries for the same bits, and bits above 512 are
        // ignored. For example, flags 48 fills the slots for bits 16 and 32.
        for (int bit = 1; bit <= 512; bit <<= 1) {
            if ((flags & bit) != 0) {
                this.slots[JsonParser.bitIndex(bit)] = insets;
            }
        }
    }

    public void onLeft(EdgeInsets insets) {
    }

    public void onRight(EdgeInsets insets) {
    }

    public void onCenter(EdgeInsets insets) {
    }
}
