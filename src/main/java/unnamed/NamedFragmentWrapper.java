/*
 * Adds no behaviour: it only passes the owner and string to FragmentStatePagerBase.
 */
package unnamed;

public final class NamedFragmentWrapper extends FragmentStatePagerBase {
    public NamedFragmentWrapper(androidx.fragment.app.m owner, String str) {
        super(owner, str);
    }
}
