/*
 * Abstract navigation host that owns entries, built with null, null and zero.
 */
package unnamed;

public abstract class AbstractNavigationEntry extends BaseNavigationHost implements NavigationEntryOwner
{
    protected AbstractNavigationEntry() {
        super(null, null, 0);
    }
}
