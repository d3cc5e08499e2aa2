/*
 * Wraps an int mode, with equality and hashing based on that int. toString names 0 to 3 as None,
 * All, Weight and Style, and any other value as Invalid.
 */
package unnamed;

public final class FontAxisMode {

    public final int mode;

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FontAxisMode) && this.mode == ((FontAxisMode) obj).mode;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.mode);
    }

    @Override
    public final String toString() {
        int i = this.mode;
        if (i == 0) {
            return "None";
        }
        return i == 1 ? "All" : i == 2 ? "Weight" : i == 3 ? "Style" : "Invalid";
    }

    public FontAxisMode(int mode) {
        this.mode = mode;
    }
}
