/*
 * Evaluates, when invoked, one boolean check on a SafeActivityEmbeddingComponentProvider, chosen
 * by kind, and boxes the result. Kind 0 calls w, kinds 1 to 19 each call a different static method
 * of the provider, and any other kind takes the default branch and calls C. The provider is passed
 * as the only argument, and nothing is cached or changed here.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class ComponentCheck implements Function0 {
    /**
     * Fixed at construction, so one instance always runs the same check.
     */
    public final int kind;

    public final SafeActivityEmbeddingComponentProvider provider;
    public ComponentCheck(SafeActivityEmbeddingComponentProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        SafeActivityEmbeddingComponentProvider safeActivityEmbeddingComponentProvider;
        // Kind 0 breaks out of the switch to share the tail call below. The default label, though
        // written first, only catches values outside 0 to 19.
        switch (this.kind) {
            default:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.C(safeActivityEmbeddingComponentProvider));
            case 19:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.o(safeActivityEmbeddingComponentProvider));
            case 18:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.T(safeActivityEmbeddingComponentProvider));
            case 17:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.e(safeActivityEmbeddingComponentProvider));
            case 16:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.j0(safeActivityEmbeddingComponentProvider));
            case 15:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.b(safeActivityEmbeddingComponentProvider));
            case 14:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.L(safeActivityEmbeddingComponentProvider));
            case 13:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.c0(safeActivityEmbeddingComponentProvider));
            case 12:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.U(safeActivityEmbeddingComponentProvider));
            case 11:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.F(safeActivityEmbeddingComponentProvider));
            case 10:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.l(safeActivityEmbeddingComponentProvider));
            case 9:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.k0(safeActivityEmbeddingComponentProvider));
            case 8:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.d(safeActivityEmbeddingComponentProvider));
            case 7:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.s(safeActivityEmbeddingComponentProvider));
            case 6:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.Z(safeActivityEmbeddingComponentProvider));
            case 5:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.A(safeActivityEmbeddingComponentProvider));
            case 4:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.K(safeActivityEmbeddingComponentProvider));
            case 3:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.n(safeActivityEmbeddingComponentProvider));
            case 2:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.Q(safeActivityEmbeddingComponentProvider));
            case 1:
                safeActivityEmbeddingComponentProvider = this.provider;
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.E(safeActivityEmbeddingComponentProvider));
            case 0:
                break;
        }
        safeActivityEmbeddingComponentProvider = this.provider;
        return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.w(safeActivityEmbeddingComponentProvider));
    }
}
