/*
 * An immutable pair of any value and an int index.
 */
package unnamed;

public final class TaggedValue {

    public final Object value;
    public final int index;

    public TaggedValue(Object value, int index) {
        this.value = value;
        this.index = index;
    }
}
