/*
 * Pairs a new, empty list of items with the TrimPathContent that owns them.
 */
package unnamed;

import com.airbnb.lottie.animation.content.TrimPathContent;

import java.util.ArrayList;

public final class ItemList
{
    public final ArrayList items;
    public final TrimPathContent owner;

    public ItemList(TrimPathContent owner)
    {
        this.items = new ArrayList();
        this.owner = owner;
    }
}
