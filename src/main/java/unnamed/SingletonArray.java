/*
 * Holds a list of JSON items and reads it as a single value only when it has exactly one element.
 * asInt and asString both delegate to that sole element. Equality and hash code use the list
 * contents, so two arrays with equal items in the same order are equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SingletonArray extends JsonItem implements Iterable<JsonItem> {
    public final ArrayList items = new ArrayList();

    @Override // unnamed.JsonItem
    public final int asInt() {
        return getSingleElement().asInt();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof SingletonArray) && ((SingletonArray) obj).items.equals(this.items));
    }

    @Override // unnamed.JsonItem
    public final String asString() {
        return getSingleElement().asString();
    }

    @Override // java.lang.Iterable
    public final Iterator<JsonItem> iterator() {
        return this.items.iterator();
    }

    public final JsonItem getSingleElement() {
        int size = this.items.size();
        if (size == 1) {
            return (JsonItem) this.items.get(0);
        }
        // Any other size, including an empty list, logs an error and returns null. asInt and
        // asString then throw NullPointerException.
        Logger2.error(MapFactory.appendNumber(size, "Array must have size 1, but has size "));
        return null;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }
}
