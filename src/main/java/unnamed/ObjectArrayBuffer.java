/*
 * A growable object array: add stores the item after the last one and enlarges the storage when it
 * is full.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectArrayBuffer extends ObjectArrayBase {
    public ObjectArrayBuffer(int i) {
        this.items = new Object[16];
    }

    public final void add(Object obj) {
        Object[] objArr = this.items;
        int i = this.size + 1;
        if (objArr.length < i) {
            // Grows by half, or to the needed size if that is larger: at 16 items the next add
            // grows the array to 24, then to 36.
            this.items = Arrays.copyOf(objArr, Math.max(i, (objArr.length * 3) / 2));
        }
        Object[] objArr2 = this.items;
        int i2 = this.size;
        objArr2[i2] = obj;
        this.size = i2 + 1;
    }
}
