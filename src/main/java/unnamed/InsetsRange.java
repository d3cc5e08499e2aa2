package unnamed;

import androidx.core.graphics.Insets;

/**
 * The type an R8-merged case of MultiCallback names (two window insets taken together). The
 * library keeps it internal, and nothing in this program creates an InsetsHolder that uses it.
 */
public final class InsetsRange {
    public final Insets first;
    public final Insets second;

    private InsetsRange(Insets first, Insets second) {
        this.first = first;
        this.second = second;
    }

    public static InsetsRange combine(Insets first, Insets second) {
        return new InsetsRange(first, second);
    }
}
