package unnamed;

import java.util.ArrayList;

/**
 * The type an R8-merged case of MultiCallback names (the last window insets seen and the item
 * groups they are passed to). The library keeps it internal, and nothing in this program creates
 * it.
 */
public final class InsetsHolder {
    public final ArrayList items = new ArrayList();
    public InsetsRange lastInsets;
    public InsetsRange lastStableInsets;
}
