/*
 * Mutable int holder; both the validity check and the string form read its one public field.
 */
package unnamed;

public final class LocationHolder {

    /** A value of Integer.MIN_VALUE marks an invalid location. */
    public int location;

    public LocationHolder(int location) {
        super();
        this.location = location;
    }

    public final boolean hasLocation() {
        return this.location != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        // Appends to the default Object string, so a value of 5 ends in "{ location = 5 }".
        sb.append("{ location = " + location + " }");
        return sb.toString();
    }
}
