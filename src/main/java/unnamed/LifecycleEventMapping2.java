/*
 * ON_DESTROY, ON_RESUME and ON_STOP map to 1, 2 and 3; every other event keeps 0.
 */
package unnamed;

/** Maps lifecycle event ordinals to switch branch indexes. */
public abstract class LifecycleEventMapping2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LifecycleEvent.values().length];
        try {
            // A missing constant throws NoSuchFieldError, which is caught so the remaining entries
            // still fill in.
            mapping[LifecycleEvent.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEvent.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEvent.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
