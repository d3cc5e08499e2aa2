/*
 * Builds a lookup from ActiveState ordinal to switch case: ON_CREATE maps to 1, ON_DESTROY to 2,
 * and every other constant to 0.
 */
package unnamed;

public abstract class LifecycleEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int length = ActiveState.values().length;
        int[] mapping = new int[length];
        // Catching NoSuchFieldError lets the table load even if a constant is missing at run time.
        try {
            mapping[ActiveState.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ActiveState.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
