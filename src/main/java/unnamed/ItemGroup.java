package unnamed;

import java.util.ArrayList;

/**
 * The type an R8-merged case of MultiCallback names (one group of an InsetsHolder). The library
 * keeps it internal, and nothing in this program creates it.
 */
public final class ItemGroup {
    public final ArrayList entries = new ArrayList();
}
