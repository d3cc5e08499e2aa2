/*
 * Keeps an indexed min-heap of ints in parallel arrays, and through the same Object-typed fields
 * also stores parsed ConstraintState entries and runs a callback. In the heap, values holds the
 * ordered ints and positions maps each heap slot to a stable handle. entries maps each handle back
 * to its slot, and free handles form a chain through entries starting at freeHead. add and swap
 * keep entries[positions[k]] equal to k for every occupied slot k. parse needs entries to be a
 * SparseArray, and invokeCallback needs positions to be a Function1 and entries a LayoutNodeBase.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.SparseArray;

import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class ConstraintStates {
    public Object entries;
    public Object positions;
    public Object values;
    public int size;
    public int freeHead;

    // Inserts the value into the min-heap and returns the handle of the new entry.
    public final int add(final int i) {
        final int[] array = (int[])this.values;
        // values and positions grow together by doubling once the next insert would overflow them,
        // so slot indices stay valid in both.
        if (this.size + 1 > array.length) {
            final int n = array.length * 2;
            final int[] grownValues = new int[n];
            final int[] grownPositions = new int[n];
            ArraysKt.q(array, grownValues, 0, 0, 14);
            ArraysKt.q((int[])this.positions, grownPositions, 0, 0, 14);
            this.values = grownValues;
            this.positions = grownPositions;
        }
        int index = this.size;
        this.size = index + 1;
        final int length = ((int[])this.entries).length;
        // When the free chain reaches the end of entries, a doubled array is filled with j + 1 so
        // each new handle links to the next, before ArraysKt.q is applied with the old entries.
        // For example, length 4 gives handles 4 to 7 chaining to 5 to 8.
        if (this.freeHead >= length) {
            final int n = length * 2;
            final int[] grownEntries = new int[n];
            for (int j = 0; j < n; j++) {
                grownEntries[j] = j + 1;
            }
            ArraysKt.q((int[])this.entries, grownEntries, 0, 0, 14);
            this.entries = grownEntries;
        }
        // The handle is taken from the head of the free chain, and entries[handle] is then reused
        // to store its heap slot.
        final int handle = this.freeHead;
        final int[] entries = (int[])this.entries;
        this.freeHead = entries[handle];
        final int[] values = (int[])this.values;
        values[index] = i;
        ((int[])this.positions)[index] = handle;
        entries[handle] = index;
        final int value = values[index];
        // This is a sift-up in which the parent of slot i is ((i + 1) >> 1) - 1, so slot 5 goes to
        // 2 and slot 2 goes to 0. It stops at a parent that is not larger, so equal values are
        // never swapped.
        while (index > 0) {
            final int parent = ((index + 1) >> 1) - 1;
            if (values[parent] <= value) {
                break;
            }
            this.swap(parent, index);
            index = parent;
        }
        // The returned handle stays tied to the inserted value while later swaps move that value
        // between slots.
        return handle;
    }

    public final Map getMap() {
        return (Map)this.values;
    }

    /**
     * Exchanges two heap slots in values and positions, then rewrites entries for both handles so
     * the handle-to-slot map stays in step.
     */
    public final void swap(final int n, final int n2) {
        final int[] array = (int[])this.values;
        final int[] array2 = (int[])this.positions;
        final int[] array3 = (int[])this.entries;
        final int n3 = array[n];
        array[n] = array[n2];
        array[n2] = n3;
        final int n4 = array2[n];
        array2[n] = array2[n2];
        array2[n2] = n4;
        array3[array2[n]] = n;
        array3[array2[n2]] = n2;
    }

    public final int getFreeHead() {
        return this.freeHead;
    }

    public final Function1 getCallback() {
        return null;
    }

    public final int getSize() {
        return this.size;
    }

    public final void parse(final Context context, final XmlResourceParser xmlResourceParser) {
        final ConstraintState state = new ConstraintState();
        for (int attributeCount = xmlResourceParser.getAttributeCount(), i = 0; i < attributeCount; ++i) {
            final String attributeName = xmlResourceParser.getAttributeName(i);
            final String attributeValue = xmlResourceParser.getAttributeValue(i);
            // Only the first attribute named id is used. After it, the state is loaded, stored and
            // the method returns; if there is no id attribute, nothing is stored.
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                // 47 is the slash character. When the value contains one, the part after it is
                // looked up as an id resource in this package.
                final int index = attributeValue.indexOf(47);
                int identifier;
                if (index != -1) {
                    final String substring = attributeValue.substring(index + 1);
                    identifier = context.getResources().getIdentifier(substring, "id", context.getPackageName());
                }
                else {
                    identifier = -1;
                }
                // If identifier is still -1, the value after its first character is parsed as a
                // decimal int, so "#12" gives 12, and a non-numeric rest throws
                // NumberFormatException. A one-character value only logs an error, and the state
                // is stored under -1.
                if (identifier == -1) {
                    if (attributeValue.length() > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1));
                    }
                    else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                state.load(context, xmlResourceParser);
                ((SparseArray)this.entries).put(identifier, state);
                return;
            }
        }
    }

    public final void invokeCallback() {
        ((Function1)this.positions).invoke(((LayoutNodeBase)this.entries).scope);
    }
}
