/*
 * ViewModelBase subclass that keeps the HolderOwner it was constructed with.
 */
package unnamed;

public abstract class ScopedBase extends ViewModelBase {
    public final HolderOwner owner;

    public ScopedBase(HolderOwner owner) {
        super();
        this.owner = owner;
    }
}
