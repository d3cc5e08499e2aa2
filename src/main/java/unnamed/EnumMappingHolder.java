/*
 * Builds an int table with one entry per StateKind value, giving case numbers 1 to 5 to positions
 * 2, 3, 4, 0 and 1 in that order. Every other position stays 0 and so matches no case.
 */
package unnamed;

public abstract class EnumMappingHolder {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[StateKind.values().length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[4] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[0] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 5;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
