/*
 * Zero-argument Kotlin function that runs one of seven static boolean checks on a
 * SafeWindowLayoutComponentProvider, chosen by the index fixed at construction, and returns the
 * result boxed as a Boolean.
 */
package unnamed;

import androidx.window.layout.SafeWindowLayoutComponentProvider;

import kotlin.jvm.functions.Function0;

public final class FoldingFeatureCheck implements Function0 {
    /**
     * Selector fixed for the lifetime of the instance.
     */
    public final int index;
    public final SafeWindowLayoutComponentProvider provider;

    public FoldingFeatureCheck(SafeWindowLayoutComponentProvider safeWindowLayoutComponentProvider, int i) {
        this.index = i;
        this.provider = safeWindowLayoutComponentProvider;
    }

    @Override
    public final Object invoke() {
        boolean c;
        // Indices 0 to 5 each pick their own check. Every other value, including negatives and
        // anything above 5, falls through to the default branch, so an out-of-range index never
        // throws here.
        switch (this.index) {
            case 0:
                c = SafeWindowLayoutComponentProvider.c(this.provider);
                return Boolean.valueOf(c);
            case 1:
                c = SafeWindowLayoutComponentProvider.d(this.provider);
                return Boolean.valueOf(c);
            case 2:
                c = SafeWindowLayoutComponentProvider.g(this.provider);
                return Boolean.valueOf(c);
            case 3:
                c = SafeWindowLayoutComponentProvider.e(this.provider);
                return Boolean.valueOf(c);
            case 4:
                c = SafeWindowLayoutComponentProvider.a(this.provider);
                return Boolean.valueOf(c);
            case 5:
                c = SafeWindowLayoutComponentProvider.b(this.provider);
                return Boolean.valueOf(c);
            default:
                c = SafeWindowLayoutComponentProvider.f(this.provider);
                return Boolean.valueOf(c);
        }
    }
}
