package unnamed;

/**
 * The type that the decompiled library internal ExposedDropdownMenuDelegate (the material
 * library's dropdown end-icon delegate, R8-merged into this app) names: an R8-merged runnable that
 * it posts to its field (kind 14 there), which the library keeps internal. Nothing in this program
 * creates it; only the members that delegate uses are declared.
 */
public final class PostRunnable implements Runnable {
    public PostRunnable(Object target, int kind) {
    }

    @Override
    public final void run() {
    }
}
