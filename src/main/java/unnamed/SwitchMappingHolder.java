/*
 * Builds a lookup table with one slot per entry of StringUtils.values(4), mapping positions 0 to 3
 * to the case numbers 1 to 4; any further slots stay 0.
 */
package unnamed;

public abstract class SwitchMappingHolder {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[StringUtils.values(4).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
